/*
 * Handles the buttons on a policy list entry. Mode 0 opens AddPolicy for editing and closes the
 * list screen. Any other mode asks the user to confirm a delete: "Yes" goes to OnClickDispatcher
 * and "No" to DialogCancelListener.
 */
package com.garrotec.LICleader1;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class PolicyListClickListener implements View.OnClickListener {
    public final int mode;
    public final PolicyListInfo info;

    public PolicyListClickListener(PolicyListInfo info, int mode) {
        this.mode = mode;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        if (this.mode != 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.info);
            builder.setMessage("Would you like to Delete?");
            // A cancelable dialog can also be closed with Back or by tapping outside it, and
            // neither button handler runs then.
            builder.setCancelable(true);
            builder.setPositiveButton("Yes", new OnClickDispatcher(1, this));
            builder.setNegativeButton("No", new DialogCancelListener(1));
            builder.create().show();
            return;
        }
        PolicyListInfo policyListInfo = this.info;
        Intent basicPlan = new Intent(policyListInfo, AddPolicy.class);
        // Only "edit" under "add_edit" is put on the intent, and this listener attaches no policy
        // data.
        basicPlan.putExtra("add_edit", "edit");
        policyListInfo.startActivity(basicPlan);
        // finish() takes this list off the back stack, so pressing Back in AddPolicy does not
        // return to it.
        this.info.finish();
    }
}
