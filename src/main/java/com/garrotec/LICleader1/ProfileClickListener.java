/*
 * Handles MyProfile's buttons: modes 0 and 1 both open the content picker for images. Any other
 * mode validates the primary mobile number, saves the profile fields to the "sms" preferences,
 * queues a PolicyFormRequest through the VolleySingleton uploader and closes the screen.
 */
package com.garrotec.LICleader1;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import handlers.ErrorCallback;

public final class ProfileClickListener implements View.OnClickListener {
    public final MyProfile profile;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                ActivityResultLauncher<String> launcher = profile.selectImageFromLauncher;
                String mediaType = "image/*";
                String request;
                request = mediaType;
                launcher.launch(request);
                break;
            }
            case 1: {
                ActivityResultLauncher<String> launcher = profile.selectImageFromLauncher;
                String mediaType = "image/*";
                String request;
                request = mediaType;
                launcher.launch(request);
                break;
            }
            default: {
                MyProfile p = profile;
                // Only the text length is checked; anything other than exactly 10 characters shows
                // a toast and nothing is saved.
                if (p.ed_primary_number.getText().toString().length() != 10)
                    Toast.makeText(p, "Mobile Number should be 10 digits", Toast.LENGTH_SHORT).show();
                else {
                    SharedPreferences.Editor ed = p.getSharedPreferences("sms", 0).edit();
                    ed.putString("name", "" + p.ed_name.getText().toString());
                    ed.putString("designation", "" + p.ed_designation.getText().toString());
                    ed.putString("PrimaryMobileNumber", "" + p.ed_primary_number.getText().toString());
                    ed.putString("SecondaryMobileNumber", "" + p.ed_secondary_number.getText().toString());
                    ed.putString("email", "" + p.ed_email.getText().toString());
                    // commit writes synchronously, so the values are stored before the request is
                    // built and the activity finishes.
                    ed.commit();
                    Toast.makeText(p, "Saved", Toast.LENGTH_SHORT).show();
                    // The request is given an ErrorCallback and a ProfileImageHandler, which
                    // implements Volley's error listener.
                    PolicyFormRequest request = new PolicyFormRequest(p, new ErrorCallback(14), new ProfileImageHandler(p));
                    VolleySingleton.PolicyUploader.getInstance(p).addToRequestQueue(request);
                    // The activity finishes right after queuing, without waiting for the response.
                    p.finish();
                }
            }
        }
    }

    public ProfileClickListener(MyProfile profile, int mode) { this.mode = mode; this.profile = profile; }
}
