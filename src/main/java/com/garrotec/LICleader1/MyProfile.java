/*
 * Profile screen. onCreate fills the edit fields and the header from the "sms" preferences. It
 * shows a picture stored as a Base64 JPEG under "profile_pic_new" in "plans_images", or the
 * default user drawable when none is stored. Tapping the image or the change-photo text launches a
 * GetContent picker through selectImageFromLauncher. The picked image is shown and then passed to
 * saveProfileImage, which writes it back under the same key, so the next onCreate shows it. The
 * save button is handled by ProfileClickListener with kind 2.
 */
package com.garrotec.LICleader1;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class MyProfile extends AppCompatActivity {

    public CircleImageView img;
    public EditText ed_name, ed_designation, ed_primary_number, ed_secondary_number, ed_email;
    public TextView tv, tv_img, tv_change_photo;

    public Button save;

    /**
     * Registered as a field initializer, which runs during construction, before the activity is
     * started, as registerForActivityResult requires.
     */
    public final ActivityResultLauncher<String> selectImageFromLauncher
            = registerForActivityResult(new ActivityResultContracts.GetContent(), result -> {

        Uri selectedImageUri = (Uri) result;

        Bitmap bitmap = null;
        try {
            // If reading the image throws IOException, only the stack trace is printed. The shown
            // image and the stored picture stay as they were.
            bitmap = ImagePicker.getBitmapFromUriNew(selectedImageUri, getApplicationContext());
            img.setImageBitmap(bitmap);

            saveProfileImage(bitmap);

        } catch (IOException e) {
            e.printStackTrace();
        }
    });

    /**
     * A null bitmap stores nothing. Otherwise any stored picture is replaced.
     */
    public final void saveProfileImage(Bitmap bitmap) {
        if (bitmap != null) {

            // Convert the image to bytes using a ByteArrayOutputStream
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 100 is the highest JPEG setting, so the stored string grows with the image
            // size.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] imageBytes = baos.toByteArray();

            // Encode the image bytes to a Base64 string
            String base64Image = Base64.encodeToString(imageBytes, Base64.DEFAULT);
            SharedPreferences sharedPreferences = getSharedPreferences("plans_images", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = sharedPreferences.edit();

            // This key must match the one read in onCreate, or the saved picture is never shown.
            editor1.putString("profile_pic_new", base64Image + "");
            // commit writes synchronously before the log line, so the picture is stored even if
            // the activity closes right after.
            editor1.commit();
            Log.d("Image Log:", base64Image);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_profile);
        img = (CircleImageView) findViewById(R.id.img);
        ed_name = (EditText) findViewById(R.id.ed_name);
        ed_designation = (EditText) findViewById(R.id.ed_designation);
        ed_primary_number = (EditText) findViewById(R.id.ed_primary_number);
        ed_secondary_number = (EditText) findViewById(R.id.ed_secondary_number);
        ed_email = (EditText) findViewById(R.id.ed_email);
        tv = (TextView) findViewById(R.id.tv);
        tv_img = (TextView) findViewById(R.id.tv_img);
        tv_change_photo = (TextView) findViewById(R.id.tv_change_photo);
        save = (Button) findViewById(R.id.save);
        LinearLayout bg = (LinearLayout) findViewById(R.id.bg);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        getSharedPreferences("plans_images", Context.MODE_PRIVATE);
        SharedPreferences la = getSharedPreferences("sms", Context.MODE_PRIVATE);


        ed_name.setText(la.getString("name", ""));
        ed_designation.setText(la.getString("designation", ""));
        ed_primary_number.setText(la.getString("PrimaryMobileNumber", ""));
        ed_secondary_number.setText(la.getString("SecondaryMobileNumber", ""));
        ed_email.setText(la.getString("email", ""));

        // The header repeats the stored name and designation. These are not the edit fields, so
        // edits do not update it.
        tv.setText(la.getString("name", ""));
        tv_img.setText(la.getString("designation", ""));


        try {
            SharedPreferences prefs = getSharedPreferences("plans_images", Context.MODE_PRIVATE);
            String imageInSP = prefs.getString("profile_pic_new", "");
            // An empty string means no stored picture, so the default drawable is shown.
            if (!imageInSP.equalsIgnoreCase("")) {

                // Decoded with the same Base64 flag used in saveProfileImage. Any exception thrown
                // here is swallowed, leaving the image view as the layout set it.
                byte[] byteArray = Base64.decode(imageInSP, Base64.DEFAULT);
                Bitmap bmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                img.setImageBitmap(bmp);

            } else {
                img.setImageResource(R.drawable.user);
            }
        } catch (Exception o) {

        }


        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the image and the change-photo text launch the same picker with the same
                // argument.
                selectImageFromLauncher.launch(ImagePicker.INSTANCE.getPhotoGalleryEvent());
            }
        });


        tv_change_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImageFromLauncher.launch(ImagePicker.INSTANCE.getPhotoGalleryEvent());
            }
        });


        save.setOnClickListener(new ProfileClickListener(this, 2));


    }




    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow behaves like the back button.
            case android.R.id.home:
                super.onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
