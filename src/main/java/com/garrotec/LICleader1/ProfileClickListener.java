package com.garrotec.LICleader1;
import handlers.ErrorCallback;
import androidx.activity.result.ActivityResultLauncher;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

/**
 * Modes 0 and 1 both open the image picker with the same request; any other mode validates and
 * saves the profile.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final MyProfile profile;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                ActivityResultLauncher<String> launcher = profile.imagePickerLauncher;
                String mediaType = "image/*";
                String request;
                request = mediaType;
                launcher.launch(request);
                break;
            }
            case 1: {
                ActivityResultLauncher<String> launcher = profile.imagePickerLauncher;
                String mediaType = "image/*";
                String request;
                request = mediaType;
                launcher.launch(request);
                break;
            }
            default: {
                MyProfile p = profile;
                // Only the length is checked: exactly 10 characters. Any other length shows a
                // toast and keeps the screen open.
                if (p.primaryMobileField.getText().toString().length() != 10)
                    Toast.makeText(p, "Mobile Number should be 10 digits", Toast.LENGTH_SHORT).show();
                else {
                    SharedPreferences.Editor ed = p.getSharedPreferences("sms", 0).edit();
                    ed.putString("name", "" + p.nameField.getText().toString());
                    ed.putString("designation", "" + p.designationField.getText().toString());
                    ed.putString("PrimaryMobileNumber", "" + p.primaryMobileField.getText().toString());
                    ed.putString("SecondaryMobileNumber", "" + p.secondaryMobileField.getText().toString());
                    ed.putString("email", "" + p.emailField.getText().toString());
                    // commit writes synchronously, so the values are stored before the request
                    // below is queued and the screen finishes.
                    ed.commit();
                    Toast.makeText(p, "Saved", Toast.LENGTH_SHORT).show();
                    // The request is queued before finish(); its callbacks go to a
                    // ProfileImageHandler bound to this screen.
                    PolicyFormRequest request = new PolicyFormRequest(p, new ErrorCallback(14), new ProfileImageHandler(p));
                    VolleySingleton.PolicyUploader.getInstance(p).addToRequestQueue(request);
                    p.finish();
                }
            }
        }
    }

    public ProfileClickListener(MyProfile profile, int mode) { this.mode = mode; this.profile = profile; }
}
