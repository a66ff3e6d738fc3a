/*
 * Lists plans and opens a per-plan screen when one is tapped, while also showing the user's
 * subscription state. onCreate reads the primary mobile number from the "sms" preferences and
 * calls updateSubscriptionStatus, which picks one of three layouts from the "SubscriptionDetails"
 * preferences. onResume then sends a GET for that number through the Volley queue each time the
 * screen comes back. Each plan handler fills the shared planCode, planFullName and intent fields
 * and then calls launchPlanDetails, which turns them into extras, so intent must be assigned
 * before that call.
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.toolbox.StringRequest;
import com.google.firebase.analytics.FirebaseAnalytics;

import handlers.ErrorCallback;

public class AllPlans extends AppCompatActivity {

    public RelativeLayout unregisteredLayout;
    public RelativeLayout registeredLayout;
    public RelativeLayout expiredLayout;
    public TextView registeredNoText;
    public TextView validTillText;
    public TextView expiredRegisteredNoText;
    public TextView expiredOnText;
    public ImageView helpIcon;
    /**
     * planFullName, planCode and intent hold the last plan tapped; each handler sets all three
     * just before launchPlanDetails reads them.
     */
    public String planFullName;
    public String planCode;
    public Intent intent;
    /**
     * Primary mobile number read once in onCreate and used in the subscription texts, the details
     * URL and the length check in RemoveAds.
     */
    public String mobileNumber;
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allplans);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        unregisteredLayout = findViewById(R.id.unregisteredLayout);
        registeredLayout = findViewById(R.id.registeredLayout);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        TextView nameText = findViewById(R.id.nameText);
        TextView planText = findViewById(R.id.planText);
        TextView valueText = findViewById(R.id.valueText);
        TextView freeText = findViewById(R.id.freeText);
        RatingBar ratingBar = findViewById(R.id.ratingBar);
        TextView reviewsText = findViewById(R.id.reviewsText);
        CardView cardView = findViewById(R.id.cardView);
        helpIcon = findViewById(R.id.helpIcon);
        ImageView playIcon = findViewById(R.id.playIcon);
        registeredNoText = findViewById(R.id.registeredNoText);
        validTillText = findViewById(R.id.validTillText);

        expiredLayout = findViewById(R.id.expiredLayout);
        expiredRegisteredNoText = findViewById(R.id.expiredRegisteredNoText);
        expiredOnText = findViewById(R.id.expiredOnText);



        // Read before updateSubscriptionStatus and onResume, which both use it; a missing key
        // yields an empty number, so the GET goes out with an empty Mobile parameter and RemoveAds
        // takes its dialog path.
        mobileNumber=getSharedPreferences("sms",MODE_PRIVATE).getString("PrimaryMobileNumber","")+"";

        // Must run after the view lookups above, since it toggles those layouts and fills those
        // text views.
        updateSubscriptionStatus();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        helpIcon.setOnClickListener(new SimpleClickListener(0));



    }

    /**
     * Runs after onCreate and on every return to the foreground, so the details are requested
     * again each time; the reply goes to ResponseHandler with this activity, and failures go to
     * ErrorCallback.
     */
    @Override
    public final void onResume()
    {
        super.onResume();

        // method 0 is GET
        StringRequest request = new StringRequest(0,
                "https://plans.example/app/GetDetails.php?Mobile="+mobileNumber,
                new ResponseHandler(this, 0), new ErrorCallback(13)
        );

        // Only queues the request; Volley delivers the response or error later on the main thread,
        // not during this call.
        VolleySingleton.PolicyUploader.getInstance(AllPlans.this).addToRequestQueue(request);
    }
    /**
     * Makes exactly one of the three layouts visible and hides the other two. Status "1" means
     * registered and shows the number and ExpireDate. Status "0" with an ExpireDate longer than
     * five characters means expired. Anything else, including a missing status or "0" with an
     * empty or short date, shows the unregistered layout. Example: "0" with ExpireDate "" gives
     * unregistered, while "0" with a ten-character date gives expired.
     */
    public final void updateSubscriptionStatus()
    {
        if(getSharedPreferences("SubscriptionDetails",MODE_PRIVATE).getString("RegistrationStatus","").equals("1")) {

            registeredLayout.setVisibility(View.VISIBLE);
            expiredLayout.setVisibility(View.GONE);
            unregisteredLayout.setVisibility(View.GONE);
            registeredNoText.setText("Registered No : " + mobileNumber);
            validTillText.setText("Valid Till :" + getSharedPreferences("SubscriptionDetails", MODE_PRIVATE).getString("ExpireDate", ""));
        }
        else if(getSharedPreferences("SubscriptionDetails",MODE_PRIVATE).getString("RegistrationStatus","").equals("0") && getSharedPreferences("SubscriptionDetails",MODE_PRIVATE).getString("ExpireDate","").length()>5)
        {
            expiredLayout.setVisibility(View.VISIBLE);
            registeredLayout.setVisibility(View.GONE);
            unregisteredLayout.setVisibility(View.GONE);
            expiredRegisteredNoText.setText("Registered No : " + mobileNumber);
            expiredOnText.setText("Expired On :" + getSharedPreferences("SubscriptionDetails", MODE_PRIVATE).getString("ExpireDate", ""));
        }
        else
        {
            unregisteredLayout.setVisibility(View.VISIBLE);
            expiredLayout.setVisibility(View.GONE);
            registeredLayout.setVisibility(View.GONE);

        }


    }
    /**
     * Needs intent set first; with a null intent putExtra throws a NullPointerException. Sends the
     * plan code, the full name and an empty type extra to whichever activity the handler chose.
     */
    public final void launchPlanDetails()
    {
        intent.putExtra("plan",planCode);
        intent.putExtra("planFullName",planFullName);
        intent.putExtra("type","");
        startActivity(intent);
    }


    /**
     * Every plan handler has the public void (View) shape an XML onClick attribute requires, and
     * follows the same steps: set planCode and planFullName, build the intent for the target
     * activity, then launch.
     */
    public void AmritBaal(View view) {
        planCode = "AmritBaal";
        planFullName = "774-Amrit Baal";
        intent = new Intent(this, AmritBaal.class);
        launchPlanDetails();
    }

    public void Endowment(View view) {
        planCode = "NewEndowment";
        planFullName = "714-New Endowment";
        intent = new Intent(this, NewEndowment.class);
        launchPlanDetails();
    }

    public void EndowmentPlus(View view) {
        planCode = "EndowmentPlus";
        planFullName = "735-Endowment Plus";
        intent = new Intent(this, EndowmentPlus.class);
        launchPlanDetails();
    }

    /**
     * Both money back handlers open the same activity; only the plan and planFullName extras
     * differ between them.
     */
    public void MoneyBack25(View view) {
        planCode = "moneyBack25";
        planFullName = "721-NewMoneyBack(25yrs)";
        intent = new Intent(this, MoneyBackPlanActivity.class);
        launchPlanDetails();

    }

    public void MoneyBack20(View view) {
        planCode = "moneyBack20";
        planFullName = "720-NewMoneyBack(20yrs)";
        intent = new Intent(this, MoneyBackPlanActivity.class);
        launchPlanDetails();
    }

    public void JeevanShanti(View view) {
        planCode = "jshanti";
        // Unlike the other handlers, this full name comes from a string resource, so it can vary
        // with the resource configuration.
        planFullName = getResources().getString(R.string.jeevanShanti);
        intent = new Intent(this, jeevanShanti.class);
        launchPlanDetails();
    }

    public void JeevanAkshay(View view) {
        planCode = "jeevanAkshay";
        planFullName = "857-Jeevan Akshay VII";
        intent = new Intent(this, jeevanAkshay.class);
        launchPlanDetails();
    }

    /**
     * Opens the registration page only when the stored number is exactly ten characters, handing
     * the saved register_url with the number appended to ACTION_VIEW. Any other length, such as an
     * empty or nine-character number, shows a dialog asking for the primary number instead.
     */
    public void RemoveAds(View view) {

        if(mobileNumber.length()==10)
        {
            String register_url = getSharedPreferences("register_url",MODE_PRIVATE).getString("register_url","");

            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(register_url+mobileNumber)));
        }
        else
        {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialogbox_dashboard);
            TextView dialog_Text = (TextView) dialog.findViewById(R.id.dialog_Text);
            Button button=(Button)dialog.findViewById(R.id.button);

            dialog_Text.setText("Open MyProfile and enter Primary Mobile Number");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

    }

    public void SinglePremiumEndowment(View view) {
        planCode = "singleEndment";
        planFullName = "717-Single Endowment";
        intent = new Intent(this, SingleEndowment.class);
        launchPlanDetails();
    }

    /**
     * BimaJyoti and JeevanAnand also reuse the NewEndowment activity, so that screen receives
     * three different plan codes.
     */
    public void BimaJyoti(View view) {
        planCode = "BimaJyoti";
        planFullName = "760-Bima Jyoti";
        intent = new Intent(this, NewEndowment.class);
        launchPlanDetails();
    }

    public void JeevanAnand(View view) {
        planCode = "JeevanAnand";
        planFullName = "715-New Jeevan Anand";
        intent = new Intent(this, NewEndowment.class);
        launchPlanDetails();
    }

    public void BimaRatna(View view) {
        planCode = "BimaRatna";
        planFullName = "764-Bima Ratna";
        intent = new Intent(this, BimaRatna.class);
        launchPlanDetails();

    }

    public void JeevanLakshya(View view) {
        planCode = "jLakshya";
        planFullName = "733-Jeevan Lakshya";
        intent = new Intent(this, jeevanLakshya.class);
        launchPlanDetails();

    }

    public void JeevanUmang(View view) {
        planCode = "JeevanUmang";
        planFullName = "745-Jeevan Umang";
        intent = new Intent(this, jeevan_umang.class);
        launchPlanDetails();

    }

    public void JeevanLabh(View view) {
        planCode = "jLabh";
        planFullName = "736-Jeevan Labh";
        intent = new Intent(this, jeevanLabh.class);
        launchPlanDetails();
    }

    public void JeevanTarun(View view) {
        planCode = "jTarun";
        planFullName = "734-Jeevan Tarun";
        intent = new Intent(this, JeevanTarun.class);
        launchPlanDetails();
    }

    public void ChildrenMoneyBack(View view) {
        planCode = "chidrenPlan";
        planFullName = "732-Childrens Money Back";
        intent = new Intent(this, childrenMoneyBack.class);
        launchPlanDetails();
    }

    /**
     * Shares the JeevanShree activity with the handler further down; the codes JeevanShreeSingle
     * and JeevanShree tell them apart in the extras.
     */
    public void JeevanShreeSingle(View view) {
        planCode = "JeevanShreeSingle";
        planFullName = "911-Jeevan Shree";
        intent = new Intent(this, JeevanShree.class);
        launchPlanDetails();
    }

    public void BimaShree(View view) {
        planCode = "BimaShree";
        planFullName = "748-Bima Shree";
        intent = new Intent(this, BimaShree.class);
        launchPlanDetails();
    }

    public void JeevanShree(View view) {
        planCode = "JeevanShree";
        planFullName = "912-Jeevan Shree";
        intent = new Intent(this, JeevanShree.class);
        launchPlanDetails();
    }

    public void MicroBachat(View view) {
        planCode = "microBachat";
        planFullName = "751-Micro Bachat";
        intent = new Intent(this, MicroBachat.class);
        launchPlanDetails();
    }

    public void NiveshPlus(View view) {
        planCode = "NiveshPlus";
        planFullName = "749-Nivesh Plus";
        intent = new Intent(this, NiveshPlus.class);
        launchPlanDetails();
    }

    public void BimaKavach(View view) {
        planCode = "BimaKavach";
        planFullName = "887-Bima Kavach";
        intent = new Intent(this, BimaKavach.class);
        launchPlanDetails();
        // finish after starting the plan screen removes this list from the back stack, so Back
        // from that screen does not return here; only this handler and JeevnaAmar do this.
        finish();
    }

    public void BimaLakshmi(View view) {
        planCode = "BimaLakshmi";
        planFullName = "881-Bima Lakshmi";
        intent = new Intent(this, BimaLakshmi.class);
        launchPlanDetails();
    }

    public void JeevnaAmar(View view) {
        planCode = "JeevanAmar";
        planFullName = "955-New Jeevan Amar";
        intent = new Intent(this, JeevanAmar.class);
        launchPlanDetails();
        finish();
    }

    public void ProtectionPlus(View view) {
        planCode = "ProtectionPlus";
        planFullName = "886-ProtectionPlus";
        intent = new Intent(this, ProtectionPlus.class);
        launchPlanDetails();
    }

    public void JeevanAzad(View view) {
        planCode = "JeevanAzad";
        planFullName = "768-Jeevan Azad";
        intent = new Intent(this, JeevanAzad.class);
        launchPlanDetails();
    }

    public void JeevanUtsav(View view) {
        planCode = "JeevanUtsav";
        planFullName = "771-Jeevan Utsav";
        intent = new Intent(this, Jeevan_Utsav.class);
        launchPlanDetails();
    }

    public void PensionPlus(View view) {
        planCode = "PensionPlus";
        planFullName = "867-Pension Plus";
        intent = new Intent(this, PensionPlus.class);
        launchPlanDetails();
    }

    public void SIIP(View view) {
        planCode = "SIIP";
        planFullName = "852-SIIP";
        intent = new Intent(this, SIIP.class);
        launchPlanDetails();
    }
    /**
     * Reuses the SIIP activity, with its own plan code and full name.
     */
    public void IndexPlus(View view) {
        planCode = "IndexPlus";
        planFullName = "873-Index Plus";
        intent = new Intent(this, SIIP.class);
        launchPlanDetails();
    }
    public void SmartPension(View view) {
        planCode = "SmartPension";
        planFullName = "879-SmartPension";
        intent = new Intent(this, SmartPension.class);
        launchPlanDetails();
    }
    public void YuvaTerm(View view) {
        planCode = "YuvaTerm";
        planFullName = "875-Yuva Term";
        intent = new Intent(this, YuvaTerm.class);
        launchPlanDetails();
    }
    public void JanSuraksha(View view) {
        planCode = "JanSuraksha";
        planFullName = "880-Jan Suraksha";
        intent = new Intent(this, JanSuraksha.class);
        launchPlanDetails();
    }
    public void JeevanUtsav_SinglePremium(View view) {
        planCode = "JeevanUtsav_SinglePremium";
        planFullName = "883-Jeevan Utsav SinglePremium";
        intent = new Intent(this, JeevanUtsav_SinglePremium.class);
        launchPlanDetails();
    }

    /**
     * The local intent shadows the intent field, so the plan intent last set is left untouched; it
     * opens the video screen.
     */
    public void ViewCmsn(View view) {
        final Intent intent = new Intent(getApplicationContext(), VideoActivity.class);
        startActivity(intent);
    }

    /**
     * For the Up button it goes back as the Back key would, then still hands the item to the
     * superclass; other items go straight to the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        if(item.getItemId()==android.R.id.home)
        {
            super.onBackPressed();
        }
        return(super.onOptionsItemSelected(item));

    }
}
