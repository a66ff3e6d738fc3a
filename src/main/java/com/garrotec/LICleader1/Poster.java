/*
 * Builds a shareable poster: onCreate picks a background from ThemeImageAdapter's arrays by the
 * "type" and "id" extras, shows the saved profile picture and the user's name, designation and
 * mobile, and a second later posts ActivityTaskRunnable with id 0. loadBitmapFromView draws a view
 * into posterBitmap, and Share writes that bitmap to a time-named file under a LEADER/Posters
 * folder and offers it to other apps through a FileProvider URI. Share depends on posterBitmap
 * having been filled first.
 */
package com.garrotec.LICleader1;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class Poster extends AppCompatActivity{
public LinearLayout posterLayout;
public ImageView posterImage,logoImage;
public TextView detailsText;
public ImageView profileImage;
public SharedPreferences prefs;
    public String posterType;

/**
 * Set by loadBitmapFromView and read by Share; it stays null until a view has been captured.
 */
public Bitmap posterBitmap;
public File shareFile;

public String dayText,monthText,yearText,hourText,minuteText,secondText;


public void Share(View view) {

        Bitmap _bitmap=posterBitmap;
    Calendar calendar = Calendar.getInstance();

    // Calendar.HOUR is the 12-hour field, 0 to 11, so 3 AM and 3 PM give the same hour text.
    dayText = PremiumCalculator.formatField(calendar, Calendar.DATE, new StringBuilder(""));
    monthText = "" + (calendar.get(Calendar.MONTH) + 1);
    yearText = PremiumCalculator.formatField(calendar, Calendar.YEAR, new StringBuilder(""));
    hourText = PremiumCalculator.formatField(calendar, Calendar.HOUR, new StringBuilder(""));
    minuteText = PremiumCalculator.formatField(calendar, Calendar.MINUTE, new StringBuilder(""));
    secondText = PremiumCalculator.formatField(calendar, Calendar.SECOND, new StringBuilder(""));

    // The name is built as day-month-year, a space, hour.minute., then appendTail is given the
    // seconds and the ".jpg" ending.
    String fileName = PremiumCalculator.appendTail(new StringBuilder().append(dayText).append("-").append(monthText).append("-").append(yearText).append(" ").append(hourText).append(".").append(minuteText).append("."), secondText, ".jpg");

    // From API 30 the folder sits under the public Downloads directory; older versions use the
    // root of external storage.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {  //for Android 11 and Above
    File Root = new File(Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_DOWNLOADS) +
        "/LEADER/" + "Posters");
    // The folder is created when missing; shareFile gets the same path in both branches.
    if (!Root.exists()) {
        Root.mkdirs(); //This will create root directory
        shareFile = new File(Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS) +
            "/LEADER/"+ "Posters/" ,fileName);
    } else {
        shareFile = new File(Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS) +
            "/LEADER/"+ "Posters/" ,fileName);
    }
} else {
    File Root = new File(Environment.getExternalStorageDirectory() +
        "/LEADER/"+ "Posters");
    if (!Root.exists()) {
        Root.mkdirs(); //This will create root directory
        shareFile = new File(Environment.getExternalStorageDirectory() +
            "/LEADER/"+ "Posters/" ,fileName);
    } else {
        shareFile = new File(Environment.getExternalStorageDirectory() +
            "/LEADER/"+ "Posters/" ,fileName);
    }
}

    // Save the bitmap to the file
    FileOutputStream out = null;
        try {
        out = new FileOutputStream(shareFile);
        // For PNG the quality argument is ignored, as PNG is lossless.
        _bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
        out.flush();
        out.close();
        if (shareFile.exists()) {
        Intent intentShareFile = new Intent(Intent.ACTION_SEND);

        // The authority is the app package name plus ".provider", which must match a FileProvider
        // the app declares.
        Uri uri = FileProvider.getUriForFile(
            Poster.this,
            Poster.this.getApplicationContext()
                .getPackageName() + ".provider", shareFile);

        intentShareFile.putExtra(Intent.EXTRA_STREAM, uri);
        intentShareFile.setDataAndType(uri, "image/*");
        // Lets the receiving app read the content URI; setFlags replaces any flags already on the
        // intent.
        intentShareFile.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intentShareFile);
    } else {
        Toast.makeText(this, "file does not exist", Toast.LENGTH_SHORT).show();
    }
} catch (IOException e) {
}
}

@Override
public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster);

        posterLayout = (LinearLayout) findViewById(R.id.layoutPoster);
        posterImage = (ImageView) findViewById(R.id.posterHardBck);
        profileImage = (ImageView) findViewById(R.id.profile_image);
        logoImage = (ImageView) findViewById(R.id.company_image);
        detailsText = (TextView) findViewById(R.id.posterText);
    CardView cardview = findViewById(R.id.posterLayout);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final Intent intent = getIntent();

        // getExtras must be non-null and carry "id" and "type"; id indexes the icon array chosen
        // by type, so it must be in range for it.
        int pos= intent.getExtras().getInt("id");
        posterType= intent.getExtras().getString("type");

        ThemeImageAdapter adapter=new ThemeImageAdapter(this, posterType);

        prefs = getSharedPreferences("plans_images", MODE_PRIVATE);
        try {
        String encodedImage = getSharedPreferences("plans_images", MODE_PRIVATE).getString("profile_pic_new", "");

            // An empty stored picture falls back to the default drawable; a Base64 error is caught
            // and leaves the image as the layout set it.
            if (!encodedImage.equalsIgnoreCase("")) {
                    byte[] decodedString = Base64.decode(encodedImage, Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                    profileImage.setImageBitmap(decodedByte);
                } else
                    profileImage.setImageResource(R.drawable.defualt);

            } catch (Exception e) {

            }
        // prefs now points at the "sms" file, from which the name, designation and mobile number
        // are read.
        prefs = getSharedPreferences("sms", MODE_PRIVATE);

        detailsText.setText(prefs.getString("name", "") + "\n" + prefs.getString("designation", "") + "\n" + prefs.getString("PrimaryMobileNumber", ""));

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

    // Makes the card square, 100 pixels narrower than the screen: a 1080 pixel wide screen gives a
    // 980 by 980 card.
    cardview.setLayoutParams(new LinearLayout.LayoutParams(metrics.widthPixels-100, metrics.widthPixels-100));

    posterImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // A type outside these four leaves the background as the layout set it.
        if(posterType.equals("bday"))
                posterImage.setImageResource(adapter.bdayIcons[pos]);

                else if(posterType.equals("thanku"))
                posterImage.setImageResource(adapter.thankYouIcons[pos]);
            else if(posterType.equals("plan"))
                posterImage.setImageResource(adapter.planIcons[pos]);
            else if(posterType.equals("Posters"))
                posterImage.setImageResource(adapter.posterIcons[pos]);

        // Handler() with no looper argument posts to this thread's looper, here the main thread,
        // after 1000 ms.
        new Handler().postDelayed(new ActivityTaskRunnable(this, 0),1000);
    }

    public void loadBitmapFromView(View v) {

        // The view must already be laid out, since a width or height of 0 makes createBitmap
        // throw; at 4 bytes per pixel a 980 by 980 view takes about 3.8 MB.
        posterBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(posterBitmap);
        // Lays the view out at its current bounds before drawing onto the canvas backed by
        // posterBitmap.
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(c);

    }
}
