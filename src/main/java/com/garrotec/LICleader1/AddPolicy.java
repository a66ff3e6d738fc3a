/*
 * Shows a form for adding or editing a policy record and sends it to a web service. In "edit"
 * mode, onCreate fills every field from the entry of FilterFragment.filteredPolicies at
 * FilterFragment.filterIndex and maps its stored "Mode" onto the payment-mode spinner. The submit
 * button is handed to DispatchClickListener. submitPolicy is the send step: it shows the progress
 * bar and queues a PolicyFormRequest for the given URL on the PolicyUploader singleton. The two
 * URL fields give the edit and add endpoints.
 */
package com.garrotec.LICleader1;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import listeners.ShareTargetActivityP;
import androidx.appcompat.app.AppCompatActivity;
import VolleySingleton.PolicyUploader;

import java.util.ArrayList;

public class AddPolicy extends AppCompatActivity {

    static {
        long[][] termPPTLongs = new long[1000][10];
        long[][] miumTermPPTLongs = new long[1000][10];
    }

    public String addEditAction = "";
    public EditText pptInputField, termInputField, sumAssuredInputField, agentCodeInputField, premiumInputField, planNameInputField,
            planCodeInputField, nameInputField, ageInputField, policyNumberInputField, dayInputField, yearInputField,
            monthInputField, dobYearInputField, dobDayInputField, dobMonthInputField, mobileNumberInputField;

    public final String editPolicyUrl = "https://records.example/api/PolicyRecord/EditPolicy.php", addPolicyUrl = "https://records.example/api/PolicyRecord/AddPolicy.php";

    public String pendingTitle;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.add_policy_fragment);
        // The launching intent must carry the "add_edit" extra: without it this is null and the
        // "edit" check below throws.
        addEditAction = getIntent().getStringExtra("add_edit");
        new AlertDialog.Builder(this);
        Button button = (Button) findViewById(R.id.pftv);
        this.planCodeInputField = (EditText) findViewById(R.id.edRelation);
        this.planNameInputField = (EditText) findViewById(R.id.addFullName);
        this.nameInputField = (EditText) findViewById(R.id.addYear);
        this.ageInputField = (EditText) findViewById(R.id.yearValueET);
        this.sumAssuredInputField = (EditText) findViewById(R.id.edGender);
        this.termInputField = (EditText) findViewById(R.id.maritalValueET);
        this.pptInputField = (EditText) findViewById(R.id.addMarital);
        this.premiumInputField = (EditText) findViewById(R.id.addAge);
        this.policyNumberInputField = (EditText) findViewById(R.id.edRelation2);
        this.dayInputField = (EditText) findViewById(R.id.dayInput);
        this.monthInputField = (EditText) findViewById(R.id.monthInput);
        this.yearInputField = (EditText) findViewById(R.id.yearInput);
        this.dobDayInputField = (EditText) findViewById(R.id.addTitle2);
        this.dobMonthInputField = (EditText) findViewById(R.id.month);
        this.dobYearInputField = (EditText) findViewById(R.id.year);
        this.mobileNumberInputField = (EditText) findViewById(R.id.addNumber);
        this.agentCodeInputField = (EditText) findViewById(R.id.addAddress);
        this.progressBar = (ProgressBar) findViewById(R.id.dialog_progress);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The order of these five entries fixes the spinner positions 0 to 4, which the edit
        // branch relies on when it selects a mode.
        ArrayList arrayList = new ArrayList();
        arrayList.add("YLY");
        arrayList.add("HLY");
        arrayList.add("QLY");
        arrayList.add("MLY");
        arrayList.add("SIngle Premium");
        Spinner editText = (Spinner) findViewById(R.id.editText);
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.spinner_layout, arrayList);
        arrayAdapter.setDropDownViewResource(17367049);
        editText.setAdapter(arrayAdapter);
        editText.setOnItemSelectedListener(new ShareTargetActivityP(this, arrayList, 1));
        // Each value is prefixed with "", so a non-string value becomes its text form and a
        // missing key shows as the text "null".
        if (addEditAction.equals("edit")) {
            // While editing, the policy number is shown but cannot be changed.
            this.policyNumberInputField.setEnabled(false);
            this.planCodeInputField.setText("" + FilterFragment.filteredPolicies.get(FilterFragment.filterIndex).get("PlanNumber"));
            this.planNameInputField.setText("" + FilterFragment.filteredPolicies.get(FilterFragment.filterIndex).get("PlanName"));
            this.nameInputField.setText("" + FilterFragment.filteredPolicies.get(FilterFragment.filterIndex).get("Name"));
            this.ageInputField.setText("" + FilterFragment.filteredPolicies.get(FilterFragment.filterIndex).get("Age"));
            this.dobDayInputField.setText("" + FilterFragment.filteredPolicies.get(FilterFragment.filterIndex).get("Day_DOB"));
            this.dobMonthInputField.setText("" + FilterFragment.filteredPolicies.get(FilterFragment.filterIndex).get("Month_DOB"));
            this.dobYearInputField.setText("" + FilterFragment.filteredPolicies.get(FilterFragment.filterIndex).get("Year_DOB"));
            this.dayInputField.setText("" + FilterFragment.filteredPolicies.get(FilterFragment.filterIndex).get("Day"));
            this.monthInputField.setText("" + FilterFragment.filteredPolicies.get(FilterFragment.filterIndex).get("Month"));
            this.yearInputField.setText("" + FilterFragment.filteredPolicies.get(FilterFragment.filterIndex).get("Year"));
            this.policyNumberInputField.setText("" + FilterFragment.filteredPolicies.get(FilterFragment.filterIndex).get("PolicyNumber"));
            this.sumAssuredInputField.setText("" + FilterFragment.filteredPolicies.get(FilterFragment.filterIndex).get("SumAssured"));
            this.termInputField.setText("" + FilterFragment.filteredPolicies.get(FilterFragment.filterIndex).get("Term"));
            this.pptInputField.setText("" + FilterFragment.filteredPolicies.get(FilterFragment.filterIndex).get("PPT"));
            this.premiumInputField.setText("" + FilterFragment.filteredPolicies.get(FilterFragment.filterIndex).get("Premium"));
            this.mobileNumberInputField.setText("" + FilterFragment.filteredPolicies.get(FilterFragment.filterIndex).get("mobile"));
            this.agentCodeInputField.setText("" + FilterFragment.filteredPolicies.get(FilterFragment.filterIndex).get("AgentCode"));
            // Maps the stored mode to a spinner position: "YLY" gives 0, "HLY" 1, "QLY" 2, "MLY"
            // 3, and any other string gives 4, Single Premium. For example, "MLY" fails the first
            // two checks and the nested ternary yields 3. A record with no "Mode" value throws
            // here.
            if (FilterFragment.filteredPolicies.get(FilterFragment.filterIndex).get("Mode").equals("YLY")) {
                editText.setSelection(0);
            } else if (FilterFragment.filteredPolicies.get(FilterFragment.filterIndex).get("Mode").equals("HLY")) {
                editText.setSelection(1);
            } else {
                editText.setSelection(FilterFragment.filteredPolicies.get(FilterFragment.filterIndex).get("Mode").equals("QLY") ? 2 : FilterFragment.filteredPolicies.get(FilterFragment.filterIndex).get("Mode").equals("MLY") ? 3 : 4);
            }
        }
        button.setOnClickListener(new DispatchClickListener(0, this));
    }

    /**
     * Static, and works on the activity passed in. The progress bar is made visible before the
     * request is queued. Separate AddPolicyResponseListener instances receive the success and
     * error callbacks, so that listener is where the request's outcome is handled. Hiding the bar
     * again is not done in this method.
     */
    public static void submitPolicy(AddPolicy addPolicy, String url) {
        addPolicy.progressBar.setVisibility(View.VISIBLE);
        // Logs the "Record" string held in the "sms" preferences, or an empty string if none is
        // stored.
        Log.e("poooo", "" + addPolicy.getSharedPreferences("sms", 0).getString("Record", ""));
        PolicyFormRequest stringRequest = new PolicyFormRequest(addPolicy, url, new AddPolicyResponseListener(addPolicy), new AddPolicyResponseListener(addPolicy));
        PolicyUploader.getInstance(addPolicy).addToRequestQueue(stringRequest);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The action bar's up arrow behaves like the back button.
        if (menuItem.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
