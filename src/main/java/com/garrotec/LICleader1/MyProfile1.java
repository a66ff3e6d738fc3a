/*
 * Profile screen that stores the picture as a file path rather than as image data. onCreate fills
 * the fields from the "sms" preferences. It shows a toast with "profile_image1" from the "LEADER"
 * preferences. It then loads the picture from the path under "profile_pic" in "plans_images", or
 * shows the default drawable. Tapping the image or the change-photo text starts an ACTION_PICK
 * gallery intent with request code 2. onActivityResult resolves the picked URI to a file path
 * through MediaStore, shows the image and saves that path, so the next onCreate loads it. The save
 * button is handled by ProfileSaveListener with kind 2.
 */
package com.garrotec.LICleader1;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyProfile1 extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public CircleImageView img;
    public EditText ed_name, ed_designation, ed_primary_number, ed_secondary_number, ed_email;
    public TextView tv, tv_img, tv_change_photo;

    public Button save;
    public LinearLayout bg;
    /**
     * Opened in onCreate and used by onActivityResult, which depends on onCreate having run first.
     */
    public SharedPreferences prefs;

    // Registers an image-only picker and launches it
    public final void launchImagePicker() {
        ActivityResultLauncher<String> launcher = registerForActivityResult(new ActivityResultContracts.GetContent(), new ImagePickTabCallback(3, this));
        String mediaType = "image/*";
        String request;
        request = mediaType;
        launcher.launch(request);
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
        bg = (LinearLayout) findViewById(R.id.bg);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        prefs = this.getSharedPreferences("plans_images",
                Context.MODE_PRIVATE);
        SharedPreferences la = getSharedPreferences("sms", Context.MODE_PRIVATE);

        ed_name.setText(la.getString("name", ""));
        ed_designation.setText(la.getString("designation", ""));
        ed_primary_number.setText(la.getString("PrimaryMobileNumber", ""));
        ed_secondary_number.setText(la.getString("SecondaryMobileNumber", ""));
        ed_email.setText(la.getString("email", ""));

        tv.setText(la.getString("name", ""));
        tv_img.setText(la.getString("designation", ""));

        SharedPreferences sp =getSharedPreferences("LEADER", Context.MODE_PRIVATE);

         Toast.makeText(MyProfile1.this, ""+sp.getString("profile_image1","")
                 , Toast.LENGTH_SHORT).show();




       // The stored path is used only if, after lowercasing, it contains "png", "jpg" or "jpeg".
       // For example, "/a/IMG.JPG" passes, while an empty string falls to the default drawable.
       if(prefs.getString("profile_pic", "").toLowerCase().contains("png")

                || prefs.getString("profile_pic", "").toLowerCase().contains("jpg")
                || prefs.getString("profile_pic", "").toLowerCase().contains("jpeg")
                ) {


           String picturePath = prefs.getString("profile_pic", "");
           Toast.makeText(MyProfile1.this, "picturePath="+picturePath, Toast.LENGTH_SHORT).show();

           // Paths shorter than five characters are skipped, and the image view keeps its layout
           // image. decodeFile returns null for an unreadable file, which clears the view.
           if(picturePath.length() >=5) {
               try {
                   Bitmap bmp = BitmapFactory.decodeFile(picturePath);


                   img.setImageBitmap(bmp);
               } catch (Exception o) {

               }
           }
        } else {

           img.setImageResource(R.drawable.user);

       }


        img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Request code 2 must match the check in onActivityResult, or the result is
                // ignored.
                Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 2);
            }
        });




        tv_change_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 2);
            }
        });


        save.setOnClickListener(new ProfileSaveListener(this, 2));


    }



    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes reach only the superclass. A cancelled pick, where resultCode is not
        // RESULT_OK, changes nothing.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {

                Uri selectedImage = data.getData();
                String[] filePath = { MediaStore.Images.Media.DATA };
                // Asks the provider for the file-path column of the picked item and reads it from
                // the first row.
                Cursor c = getContentResolver().query(selectedImage, filePath, null, null, null);
                c.moveToFirst();
                int columnIndex = c.getColumnIndex(filePath[0]);
                String picturePath = c.getString(columnIndex);
                c.close();
                try {
                Bitmap   iconB = BitmapFactory.decodeFile(picturePath);

                img.setImageBitmap(iconB);
                } catch(Exception o) {

                }
                // The path is saved even when decoding failed above, so the next onCreate tries
                // the same path again.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("profile_pic", picturePath);
                editor.commit();

            }
        }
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
