/*
 * Receives the reply of a Volley string request for an output1 screen. An error shows a toast with
 * the error text and hides the progress bar. A non-null reply is logged, the bar is hidden, and
 * the JSON Status field is read and logged.
 */
package com.garrotec.LICleader1;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public final class NewUserStatusResponseHandler implements Response.ErrorListener, Response.Listener<String> {

    public final output1 activity;

    public NewUserStatusResponseHandler(output1 activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "Click Back button and try again" + error.toString(), Toast.LENGTH_SHORT).show();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(String response) {
        output1 output1 = activity;
        Log.e("NewUserStatus_Volley", "" + response);
        // A null reply skips everything and leaves the progress bar as it was.
        if (response != null) {
            try {
                // The bar is hidden before parsing, so a malformed body or a missing Status,
                // caught below as JSONException, still hides it.
                output1.progressBar.setVisibility(View.GONE);
                JSONObject jsonObject = new JSONObject(response);
                Log.e("getUserStatus_Volley", "status=" + jsonObject.getString("Status"));
                if (!jsonObject.getString("Status").equals("1")) {
                    jsonObject.getString("Status").equals("0");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
