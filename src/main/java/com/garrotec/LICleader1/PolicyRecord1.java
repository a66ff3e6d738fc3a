/*
 * Screen that lists the user's policies fetched from a web API, with filter radio buttons, a share
 * button and row taps. onCreate sets up views, builds the request URL from the stored primary
 * mobile number, clears FilterFragment's shared policies list and starts loadPolicies;
 * PolicyListCallback objects serve as both the success and the error listener.
 */
package com.garrotec.LICleader1;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class PolicyRecord1 extends AppCompatActivity {

    /**
     * Static, so the lists are shared with every other class and outlive this activity instance.
     */
    public static ArrayList<HashMap<String,String>> records,policies;
    public String url="";
    public ListView policyListView;
    public ProgressBar progressBar;
    public RadioGroup filterGroup;
    public ImageButton  shareButton;
    public TextView headerText;

public int pageCount,pageIndex;
    public int day,month,year;

    /**
     * Needs progressBar and url set first, as onCreate does before calling it; the bar is shown
     * here and the request is queued on a shared Volley queue.
     */
    public final void loadPolicies() {
        progressBar.setVisibility(View.VISIBLE);
        Log.e("rrrrrr= ","hh");

        ApiRequest stringRequest = new ApiRequest(0, url, new PolicyListCallback(this), new PolicyListCallback(this));

        VolleySingleton.PolicyUploader.getInstance(getApplicationContext()).addToRequestQueue(stringRequest);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_record1);


        // Any exception in setup ends it without notice, leaving the later steps, such as setting
        // the listeners, not done.
        try {
            ScreenHelper.showInterstitialAd(this);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            policyListView = findViewById(R.id.policyList);
            progressBar = findViewById(R.id.progressPolicy);
            filterGroup = findViewById(R.id.toggleGroup);
            RadioButton radioAll, radioWnpp, radioLnpp, radioLapsd;
            radioAll = findViewById(R.id.radioButton1);
            radioWnpp = findViewById(R.id.radioButton);
            radioLnpp = findViewById(R.id.radioButton2);
            radioLapsd = findViewById(R.id.radioButton3);

            shareButton = findViewById(R.id.btShare);
            headerText = findViewById(R.id.viewtt);

            LanguageChangeListener filterOnCheckedChangeListener = new LanguageChangeListener(5, this);

            Calendar calendar = Calendar.getInstance();

            day = calendar.get(Calendar.DAY_OF_MONTH);
            // Calendar months count from 0, so adding 1 makes January 1 and December 12.
            month = calendar.get(Calendar.MONTH) + 1;
            year = calendar.get(Calendar.YEAR);

            // With no saved number the empty default leaves the Mobile parameter blank in the URL.
            String mobile = getSharedPreferences("sms", MODE_PRIVATE).getString("PrimaryMobileNumber", "");
            url = "https://policy-api.example/api/Get_PolicyData.php?Mobile=" + mobile;

            // Emptied before the load so results from an earlier visit are not mixed in.
            FilterFragment.policies = new ArrayList<>();

            loadPolicies();

            policyListView.setOnItemClickListener(new ItemClickHandler(0, this));

            shareButton.setOnClickListener(new DispatchClickListener(4, this));
            filterGroup.setOnCheckedChangeListener(filterOnCheckedChangeListener);
        } catch (Exception e) {}
    }

    //For back button
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
