/*
 * Handles MyProfile1's buttons: modes 0 and 1 start the image picker. Any other mode snapshots the
 * bg view, saves the profile fields and the snapshot as Base64 JPEG text to the "sms" preferences,
 * then closes the screen.
 */
package com.garrotec.LICleader1;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;

public final class ProfileSaveListener implements View.OnClickListener {
    public final MyProfile1 profile;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: profile.launchImagePicker(); break;
            case 1: profile.launchImagePicker(); break;
            default: {
                MyProfile1 p = profile;
                View layout = p.bg;
                // The snapshot is taken from the drawing cache on every save press, before the
                // number is validated.
                layout.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(layout.getDrawingCache());
                // An entry that is not exactly 10 characters long shows a toast and leaves the
                // preferences untouched.
                if (p.ed_primary_number.getText().toString().length() != 10)
                    Toast.makeText(p, "Mobile Number should be 10 digits", Toast.LENGTH_SHORT).show();
                else {
                    SharedPreferences.Editor ed = p.getSharedPreferences("sms", 0).edit();
                    ed.putString("name", "" + p.ed_name.getText().toString());
                    ed.putString("designation", "" + p.ed_designation.getText().toString());
                    ed.putString("PrimaryMobileNumber", "" + p.ed_primary_number.getText().toString());
                    ed.putString("SecondaryMobileNumber", "" + p.ed_secondary_number.getText().toString());
                    ed.putString("email", "" + p.ed_email.getText().toString());
                    StringBuilder sb = new StringBuilder("");
                    String encoded = null;
                    if (bitmap != null) {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // Quality 100 keeps the JPEG at maximum quality; Base64.DEFAULT wraps the
                        // text with line breaks.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        byte[] imageBytes = stream.toByteArray();
                        encoded = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                        // The whole encoded image goes to the debug log.
                        Log.d("Image Log:", encoded);
                    }
                    // The snapshot is stored under myprofile_screenshot alongside the text fields,
                    // in the same commit.
                    ed.putString("myprofile_screenshot", sb.append(encoded).toString());
                    ed.commit();
                    Toast.makeText(p, "Saved", Toast.LENGTH_SHORT).show();
                    p.finish();
                }
            }
        }
    }

    public ProfileSaveListener(MyProfile1 profile, int mode) { this.mode = mode; this.profile = profile; }
}
