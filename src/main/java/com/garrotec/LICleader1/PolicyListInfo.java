/*
 * Shows one policy record in detail: onCreate reads the "position" extra and binds thirteen text
 * views, and onResume fills them from row position of FilterFragment's static filteredPolicies
 * list. Because filling happens on every resume, the screen reflects that shared list each time
 * the activity returns to the front, and position must still be a valid row then.
 */
package com.garrotec.LICleader1;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class PolicyListInfo extends AppCompatActivity {
    /**
     * Used when the launching Intent carries no "position" extra, which shows the first row.
     */
    public static final int DEFAULT_POSITION = 0;

    public TextView planNumberView;
    public TextView planNameView;
    public TextView nameView;
    public TextView ageView;
    public TextView dobView;
    public TextView issueDateView;
    public TextView policyNumberView;
    public TextView sumAssuredView;
    public TextView termView;
    public TextView premiumView;
    public TextView modeView;
    public TextView mobileView;
    public TextView agentCodeView;

    /**
     * Index into FilterFragment.filteredPolicies, set once in onCreate and read on each resume.
     */
    public int position;

    @Override
    public final void onResume() {
        // String.valueOf turns a missing key into the text "null" rather than throwing.
        planNumberView.setText(String.valueOf(FilterFragment.filteredPolicies.get(position).get("PlanNumber")));
        planNameView.setText(String.valueOf(FilterFragment.filteredPolicies.get(position).get("PlanName")));
        nameView.setText(String.valueOf(FilterFragment.filteredPolicies.get(position).get("Name")));
        ageView.setText(String.valueOf(FilterFragment.filteredPolicies.get(position).get("Age")));
        // Joins three fields with dashes, e.g. Day_DOB 5, Month_DOB 7 and Year_DOB 1990 give
        // "5-7-1990"; a missing part shows as "null" in its place.
        dobView.setText(String.valueOf(FilterFragment.filteredPolicies.get(position).get("Day_DOB") + "-" + FilterFragment.filteredPolicies.get(position).get("Month_DOB") + "-" + FilterFragment.filteredPolicies.get(position).get("Year_DOB")));
        issueDateView.setText(String.valueOf(FilterFragment.filteredPolicies.get(position).get("Day") + "-" + FilterFragment.filteredPolicies.get(position).get("Month") + "-" + FilterFragment.filteredPolicies.get(position).get("Year")));
        policyNumberView.setText(String.valueOf(FilterFragment.filteredPolicies.get(position).get("PolicyNumber")));
        sumAssuredView.setText(String.valueOf(FilterFragment.filteredPolicies.get(position).get("SumAssured")));
        // Shown as term over premium-paying term, e.g. Term 20 and PPT 15 give "20/15".
        termView.setText(String.valueOf(FilterFragment.filteredPolicies.get(position).get("Term") + "/" + FilterFragment.filteredPolicies.get(position).get("PPT")));
        premiumView.setText(String.valueOf(FilterFragment.filteredPolicies.get(position).get("Premium")));
        modeView.setText(String.valueOf(FilterFragment.filteredPolicies.get(position).get("Mode")));
        mobileView.setText(String.valueOf(FilterFragment.filteredPolicies.get(position).get("mobile")));
        agentCodeView.setText(String.valueOf(FilterFragment.filteredPolicies.get(position).get("AgentCode")));

        super.onResume();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_list_info);

        // Must be set here, since onResume follows onCreate and reads position.
        position = getIntent().getIntExtra("position", DEFAULT_POSITION);

        planNumberView = findViewById(R.id.planNumber);
        planNameView = findViewById(R.id.planName);
        nameView = findViewById(R.id.Name);
        ageView = findViewById(R.id.Age);
        dobView = findViewById(R.id.DOB);
        issueDateView = findViewById(R.id.issueDate);
        policyNumberView = findViewById(R.id.PolicyNumber);
        sumAssuredView = findViewById(R.id.SumAssured);
        termView = findViewById(R.id.Term);
        premiumView = findViewById(R.id.Premium);
        modeView = findViewById(R.id.Mode);
        mobileView = findViewById(R.id.mobile);
        agentCodeView = findViewById(R.id.AgentCode);

        Button btealert=(Button)findViewById(R.id.btn_alert);
        Button btecall=(Button)findViewById(R.id.btn_call);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //show back button

        // Both buttons share one listener class, told apart by action ids 0 and 1 and handed this
        // activity.
        btealert.setOnClickListener(new PolicyListClickListener(this, 0));
        btecall.setOnClickListener(new PolicyListClickListener(this, 1));
    }

    //For back button
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and goes back like the
        // system back key.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
