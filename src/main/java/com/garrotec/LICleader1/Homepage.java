/*
 * Home screen that shows the agent's saved profile and routes to the app's other screens. onCreate
 * binds views, asks for storage permissions, shows the installed version and attaches
 * HomepageClickListener with codes 0 to 4 to five views. The remaining public View-taking methods
 * each open one screen, store page or web link. loadProfileInfo fills the picture, name and
 * designation from SharedPreferences; onCreate and onResume both run it, so a first launch loads
 * them twice and every return refreshes them. onResume also sends a GET request built from the
 * stored mobile number.
 */
package com.garrotec.LICleader1;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;

import com.google.android.gms.internal.ads.AppHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.appcompat.app.AppCompatActivity;
import handlers.ErrorCallback;
import insets.InsetsCallback;
import VolleySingleton.PolicyUploader;
import com.android.volley.toolbox.StringRequest;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;

public class Homepage extends AppCompatActivity {

    public TextView versionText;
    public TextView nameText;
    public TextView designationText;

    public TextView linkText;
    public CircleImageView circleImageView;
    public LinearLayout thirdLinearLayout;
    public LinearLayout fourthLinearLayout;

    public FrameLayout frameLayoutBanner;
    public ImageView imageViewPalnHome;
    public ImageView imageViewCombinedCalculatorHome;
    public String mobileNumber;
    public PackageInfo packageInfo = null;


    /**
     * Reads the picture as a Base64 string from "plans_images" and the name and designation from
     * "sms". An empty picture string falls back to the bundled profile_pic drawable.
     * circleImageView, nameText and designationText must already be bound.
     */
    public final void loadProfileInfo() {
        try {
            SharedPreferences sharedPreferencesProfilePicture = getSharedPreferences("plans_images", MODE_PRIVATE);

            String base64Image = sharedPreferencesProfilePicture.getString("profile_pic_new", "");
            if (!base64Image.equalsIgnoreCase("")) {
                // An exception while decoding is caught and dropped, leaving whatever image the
                // view already showed; BitmapFactory returns null for bytes it cannot decode,
                // which clears the image.
                byte[] decodedString = Base64.decode(base64Image, Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                circleImageView.setImageBitmap(decodedByte);
            } else {
                circleImageView.setImageResource(R.drawable.profile_pic);
            }
        } catch (Exception e) {
        }

        SharedPreferences sharedPreferences = getSharedPreferences("sms", MODE_PRIVATE);
        // The "" prefix only turns the stored value into a String; a missing key shows as an empty
        // label.
        nameText.setText("" + sharedPreferences.getString("name", ""));
        designationText.setText("" + sharedPreferences.getString("designation", ""));

        String name = sharedPreferences.getString("name", "");
        String number = sharedPreferences.getString("PrimaryMobileNumber", "");
        String email = sharedPreferences.getString("email", "");


    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage);

        final View rootView = findViewById(R.id.myLayout);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new InsetsCallback(6));

        // Uses request code 1. Homepage does not override onRequestPermissionsResult, so nothing
        // here reacts to the answer.
        ActivityCompat.requestPermissions(this, permissionsStorage, 1);

        PackageManager manager = getPackageManager();

        try {
            // Looks up the activity's own package; a NameNotFoundException is rethrown unchecked.
            // packageInfo must be set here before versionText is filled below.
            packageInfo = manager.getPackageInfo(
                    getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);



        Calendar calendar = Calendar.getInstance();
        long day = calendar.get(Calendar.DAY_OF_MONTH);
        long month = calendar.get(Calendar.MONTH);
        long year = calendar.get(Calendar.YEAR);


        LinearLayout linearLayout = findViewById(R.id.myLayout);
        LinearLayout linearLayoutLinks = findViewById(R.id.linearLayoutLinks);
        versionText = findViewById(R.id.versionText);
        nameText = findViewById(R.id.nameText);
        designationText = findViewById(R.id.designationText);
        linkText = findViewById(R.id.linkTextId);
        circleImageView = findViewById(R.id.profileImageId);
        ImageView bannerImageView = findViewById(R.id.imageViewBanner);
        LinearLayout infoLayout = findViewById(R.id.infoLayout);
        frameLayoutBanner = findViewById(R.id.frameLayoutBanner);
        imageViewPalnHome = findViewById(R.id.imageViewPalnHome);
        imageViewCombinedCalculatorHome = findViewById(R.id.imageViewCombinedCalculatorHome);
        RelativeLayout relativeLayoutMain = findViewById(R.id.relativeLayoutMain);
        thirdLinearLayout = findViewById(R.id.third_item);
        fourthLinearLayout = findViewById(R.id.fourthLayout);

        getSupportActionBar().hide();

        // Each view gets its own code: 0 the plan image, 1 the combined calculator image, 2 the
        // link text, and 3 and 4 the third and fourth layouts.
        imageViewPalnHome.setOnClickListener(new com.garrotec.LICleader1.HomepageClickListener(this,0));
        imageViewCombinedCalculatorHome.setOnClickListener(new com.garrotec.LICleader1.HomepageClickListener(this,1));
        linkText.setOnClickListener(new com.garrotec.LICleader1.HomepageClickListener(this, 2));
        versionText.setText("V " + packageInfo.versionName);
        loadProfileInfo();

        SharedPreferences keralaSP = getSharedPreferences("keralaSP", MODE_PRIVATE);

        thirdLinearLayout.setOnClickListener(new com.garrotec.LICleader1.HomepageClickListener(this,3));
        fourthLinearLayout.setOnClickListener(new com.garrotec.LICleader1.HomepageClickListener(this,4));
    }

    @Override
    public final void onResume() {
        super.onResume();
        StringBuilder mobilebuilder = new StringBuilder();
        // The stored primary mobile number becomes the query parameter; Uri.encode escapes it so
        // characters such as + or spaces cannot break the URL.
        mobileNumber = AppHelper.appendPref(getSharedPreferences("sms", MODE_PRIVATE), "PrimaryMobileNumber", "", mobilebuilder);
        // Method 0 is Volley's GET. Success goes to ResponseHandler with code 1 and failure to
        // ErrorCallback with code 14, and the request joins the queue returned by
        // PolicyUploader.getInstance.
        StringRequest StringRequest = new StringRequest(0, "https://backend.example/api/GetDetails.php?Mobile=" + Uri.encode(this.mobileNumber), new ResponseHandler(this, 1), new ErrorCallback(14));
        PolicyUploader.getInstance(this).addToRequestQueue(StringRequest);
        loadProfileInfo();
    }

    /**
     * These View-parameter methods have the signature that layout onClick attributes need. Most
     * start one activity, and several add a "class" extra naming the caller.
     */
    public void MyProfile(View view) {
        Intent intent = new Intent(getApplicationContext(), MyProfile.class);
        intent.putExtra("class", "thisClass");
        startActivity(intent);
    }

    public void Update(View view) {
        Intent updateIntent = new Intent(Intent.ACTION_VIEW);
        // Opens this app's store listing; if no app handles market links, the exception is ignored
        // and the tap does nothing.
        updateIntent.setData(Uri.parse("market://details?id=com.garrotec.LICleader1"));
        try {
            startActivity(updateIntent);
        } catch (android.content.ActivityNotFoundException anfe) {
        }
    }

    public void OnlineServices(View view) {
        Intent intent = new Intent(getApplicationContext(), Services.class);
        startActivity(intent);
    }

    public void PremiumCalsi(View view) {
        String mystring = "";

        // An empty saved WebViewURL opens the built-in AllPlans list; any saved URL opens
        // AgentPortal with that URL as the "url" extra.
        String webViewUrlString = this.getSharedPreferences("WebViewURL", MODE_PRIVATE).getString("WebViewURL", mystring);
        StringBuilder mybuilder = new StringBuilder();

        if (webViewUrlString.equals("")) {
            Intent intent = new Intent(getApplicationContext(), AllPlans.class);

            startActivity(intent);
        } else {
            Intent intent = new Intent(getApplicationContext(), AgentPortal.class);
            intent.putExtra("url", AppHelper.appendPref(this.getSharedPreferences("WebViewURL", MODE_PRIVATE), "WebViewURL", mystring, mybuilder));
            startActivity(intent);
        }
    }

    public void OtherCalculators(View view) {
        Intent intent = new Intent(getApplicationContext(), OtherCalculators.class);
        startActivity(intent);
    }

    public void MyPolicyList(View view) {

        SharedPreferences sharedPreferences = getSharedPreferences("sms", MODE_PRIVATE);

        String number = sharedPreferences.getString("PrimaryMobileNumber", "");

        // Only a stored number of exactly 10 characters opens the policy tabs; anything else,
        // including no number, shows a toast pointing to MyProfile.
        if (number.length() == 10) {
            Intent intent = new Intent(getApplicationContext(), tabs.class);
            startActivity(intent);
        } else {
            Toast.makeText(this, "Please fill details in MyProfile", Toast.LENGTH_SHORT).show();
        }
    }

    public void Instagram(View view) {
        String myUrl = "http://instagram.com/_u/sample_profile";

        Uri uri = Uri.parse(myUrl);
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

        // Tries the Instagram app first; if it is not installed, the ActivityNotFoundException
        // leads to the same profile in a browser.
        likeIng.setPackage("com.instagram.android");

        try {
            startActivity(likeIng);
        } catch (android.content.ActivityNotFoundException anfe) {
            Intent intentWeb = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/sample_profile"));
            startActivity(intentWeb);
        }
    }

    public void Settings(View view) {
        Intent settingsIntent = new Intent(getApplicationContext(), Settings.class);
        startActivity(settingsIntent);
    }

    public void WhatsApp(View view) {
        Intent whatsAppIntent;
        String myUrl = "http://api.whatsapp.com/send?phone=+910000000000&text=";
        whatsAppIntent = new Intent(Intent.ACTION_VIEW);
        whatsAppIntent.setData(Uri.parse(myUrl));
        startActivity(whatsAppIntent);
    }

    public void PdfProblems(View view) {

        Intent intent = new Intent(getApplicationContext(), com.garrotec.LICleader1.pdfProblems.class);
        startActivity(intent);
    }

    public void clubBenefits(View view) {
        Intent intent = new Intent(getApplicationContext(), com.garrotec.LICleader1.clubBenefits.class);
        intent.putExtra("class", "thisClass");
        startActivity(intent);
    }

    public void Gamezone(View view) {
        // Opens the page in a Custom Tab rather than a WebView or plain browser intent.
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.launchUrl(this, Uri.parse("https://YOUR_GAMEZOP_ID.play.gamezop.com/"));

    }

    public void Combination(View view) {
        Intent intent = new Intent(getApplicationContext(), Combination.class);
        startActivity(intent);
    }

    public void language(View view) {
        Intent intent = new Intent(getApplicationContext(), com.garrotec.LICleader1.language.class);
        startActivity(intent);
    }

    public void mdrt(View view) {
        Intent intent = new Intent(getApplicationContext(), mdrt.class);
        intent.putExtra("class", "thisClass");
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        System.exit(0);

        finish();
    }

    public void plan_mixing(View view) {
        Intent intent = new Intent(getApplicationContext(), plan_mixing.class);
        intent.putExtra("class", "Homepage");
        startActivity(intent);
    }

    public void plansInformation(View view) {
        Intent plansInformationIntent = new Intent(getApplicationContext(), plansInformation.class);
        startActivity(plansInformationIntent);
    }

    public void MarketingPosters(View view)
    {

        startActivity(new Intent(com.garrotec.LICleader1.Homepage.this, PostersList.class));
    }

    public void PlanImages(View view)
    {
        Intent intent = new Intent(getApplicationContext(), PlanImages.class);
        startActivity(intent);
    }

    public void CotactUs(View view) {
        Intent intent = new Intent(getApplicationContext(), contact.class);
        startActivity(intent);
    }

    public void LaptopSoftware(View view)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://apps.microsoft.com/store/detail/YOUR_STORE_APP_ID?cid=DevShareMWAPCS"));
        startActivity(intent);
    }

    /**
     * Storage permissions requested by onCreate at start-up.
     */
    public static final String[] permissionsStorage = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    public Homepage() {
        new AtomicBoolean(false);
    }

}
