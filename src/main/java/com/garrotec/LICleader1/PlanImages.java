/*
 * Lets the user pick a plan from a spinner and attach an image to it. The image is stored as
 * Base64 JPEG text in the "plans_images" shared preferences, under the current imageKey. onCreate
 * fills the spinner with a fixed list of plan labels and registers a selection handler and an
 * image tap listener. The image picker launcher sends its results to ResponseHandler.
 */
package com.garrotec.LICleader1;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class PlanImages extends AppCompatActivity {
   /**
    * saveImage reads imageKey when it runs, so the image is stored under whichever key is set at
    * that moment.
    */
   public String imageKey = "";
   public Spinner planSpinner;
   public ImageView planImage;
   public TextView planTitle;
   /**
    * Registering in a field initializer runs during construction, before the activity starts,
    * which registerForActivityResult requires.
    */
   public final ActivityResultLauncher<String> imagePicker = this.registerForActivityResult(new ActivityResultContracts.GetContent(), new ResponseHandler(this, 2));

   public final void saveImage(Bitmap bitmap) {
      // A null bitmap stores nothing.
      if(bitmap != null) {
         ByteArrayOutputStream stream = new ByteArrayOutputStream();
         // Quality 100 keeps the most detail at the largest size. Base64 then adds about a third,
         // so a 300 KB JPEG becomes about 400 KB of text in preferences.
         bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
         String encoded = Base64.encodeToString(stream.toByteArray(), 0);
         SharedPreferences preferences = this.getSharedPreferences("plans_images", 0);
         SharedPreferences.Editor editor = preferences.edit();
         StringBuilder builder = new StringBuilder("");
         // commit writes synchronously on the calling thread.
         editor.putString(this.imageKey, builder.append(encoded).toString()).commit();
         Log.d("Image Log:", encoded);
      }

   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.plan_images);
      ScreenHelper.showBannerAd(this);
      this.planSpinner = (Spinner)this.findViewById(R.id.planImageSpinner);
      this.planImage = (ImageView)this.findViewById(R.id.planImage);
      this.planTitle = (TextView)this.findViewById(R.id.planTermTV);
      this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

      try {
         // The StrictMode method is looked up by name and invoked with a null receiver as a static
         // call. Any failure is only printed, and the screen carries on.
         StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke((Object)null);
      } catch (Exception e) {
         e.printStackTrace();
      }

      this.getSharedPreferences("plans_images", 0).edit();
      ArrayList plans = new ArrayList();
      // Labels appear in this order, so each label's spinner position depends on where it is
      // added.
      plans.add("714-New Endowment");
      plans.add("715-New Jeevan Anand");
      plans.add("720-NewMoneyBack(20yrs)");
      plans.add("721-NewMoneyBack(25yrs)");
      plans.add("733-Jeevan Lakshya");
      plans.add("734-Jeevan Tarun");
      plans.add("768-Jeevan Azad");
      plans.add("732-Childrens Money Back");
      plans.add("736-Jeevan Labh");
      plans.add("745-Jeevan Umang");
      plans.add("760-Bima Jyoti");
      plans.add("717-Single Endowment");
      plans.add("955-New Jeevan Amar");
      // This label comes from a string resource, so it follows the app's locale, unlike the fixed
      // labels.
      plans.add(this.getResources().getString(R.string.jeevanShanti));
      plans.add("867-Pension Plus");
      plans.add("879-Smart Pension");
      plans.add("771-Jeevan Utsav");
      plans.add("912-Jeevan Shree");
      plans.add("873-Index Plus");
      plans.add("880-Jan Suraksha");
      plans.add("881-Bima Lakshmi");
      plans.add("883-Jeevan Utsav SinglePremium");
      plans.add("774-Amrit Baal");
      plans.add("Happy Retirement-714");
      plans.add("Happy Retirement-715");
      plans.add("Happy Retirement-733");
      plans.add("Child Career-733");
      plans.add("Plan Mixing");
      ArrayAdapter adapter = new ArrayAdapter(this, R.layout.spinner_item, plans);
      adapter.setDropDownViewResource(17367049);
      this.planSpinner.setAdapter(adapter);
      this.planImage.setOnClickListener(new DispatchClickListener(3, this));
      // 5 and the 3 above are action numbers read by the listener classes.
      this.planSpinner.setOnItemSelectedListener(new SpinnerSelectionHandler(this, 5));
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      // The Up button is handled as Back.
      if(item.getItemId() == android.R.id.home) {
         super.onBackPressed();
      }

      return super.onOptionsItemSelected(item);
   }
}
