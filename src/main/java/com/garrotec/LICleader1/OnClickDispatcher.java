/*
 * Dialog button listener whose kind decides both the action and the type of target. Kind 0 treats
 * target as a Mocktest: it opens Result and finishes the test screen. Any other kind treats target
 * as a PolicyListClickListener and uses its info activity. It logs the stored "Record" value and
 * queues a PolicyFormRequest, with ResponseHandler kind 3 for the response and ErrorCallback 14
 * for errors. A target that does not match its kind throws ClassCastException at the cast.
 */
package com.garrotec.LICleader1;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import handlers.ErrorCallback;

public final class OnClickDispatcher implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public OnClickDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                Mocktest mocktest = (Mocktest) this.target;

                mocktest.startActivity(new Intent(mocktest, Result.class));
                // Finishing removes the test from the back stack, so back from Result does not
                // return to it.
                mocktest.finish();
                return;
            default:
                PolicyListClickListener clickListener = (PolicyListClickListener) this.target;


                PolicyListInfo info = clickListener.info;

                SharedPreferences sp = info.getSharedPreferences("sms", android.content.Context.MODE_PRIVATE);


                Log.e("poooo",""+sp.getString("Record",""));
                ResponseHandler res = new ResponseHandler(info, 3);


                ErrorCallback error = new ErrorCallback(14);
                PolicyFormRequest postRequest = new PolicyFormRequest(info, res, error);
                // The request runs asynchronously, and its outcome is handled only by the
                // ResponseHandler and ErrorCallback built above.
                VolleySingleton.PolicyUploader.getInstance(info).addToRequestQueue(postRequest);
        }
    }
}
