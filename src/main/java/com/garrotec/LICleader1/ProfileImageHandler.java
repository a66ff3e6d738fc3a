/*
 * Receives the Uri of a picked image, decodes it to a bitmap for MyProfile.saveProfileImage and
 * shows it in the profile image view with Glide. It also serves as a Volley error listener that
 * asks the user to try again.
 */
package com.garrotec.LICleader1;

import android.content.ContentResolver;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;

public final class ProfileImageHandler implements ActivityResultCallback<Uri>, Response.ErrorListener {
    public final MyProfile profile;

    public ProfileImageHandler(MyProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onActivityResult(Uri obj) {
        Uri uri = (Uri) obj;
        MyProfile profile = this.profile;
        // A null Uri, as when nothing was picked, only shows a toast.
        if (uri == null) {
            Toast.makeText(profile, "No image Selected", Toast.LENGTH_SHORT).show();
        } else {
            try {
                ContentResolver contentResolver = profile.getContentResolver();
                // API 28 and above decode through ImageDecoder, older releases through MediaStore.
                // The view is only updated once the image has been decoded and saved; a failure
                // shows a toast instead.
                profile.saveProfileImage(Build.VERSION.SDK_INT >= 28 ? ImageDecoder.decodeBitmap(ImageDecoder.createSource(contentResolver, uri)) : MediaStore.Images.Media.getBitmap(contentResolver, uri));
                // Glide loads from the Uri again rather than from the decoded bitmap, using the
                // application context.
                Glide.with(profile.getApplicationContext()).load(uri).into(profile.img);
            } catch (Exception e) {
                Toast.makeText(profile, "Could not load image", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(profile, "Pls try again", Toast.LENGTH_SHORT).show();
    }
}
