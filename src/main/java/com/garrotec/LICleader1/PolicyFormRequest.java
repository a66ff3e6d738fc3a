/*
 * Sends form-encoded POST requests for three screens and builds each body from that screen when
 * the request runs. The mode set by the constructor picks which fields are read: the typed policy
 * details plus the stored primary mobile number, four profile values read from the "sms" shared
 * preferences, or the stored mobile number with the policy number to delete. The calling screen
 * supplies the response and error listeners and queues the request.
 */
package com.garrotec.LICleader1;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.internal.ads.AppHelper;

import handlers.ErrorCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds one of three form posts. The constructor fixes mode and source together, so getParams() can cast
 * source to the matching screen.
 */
public final class PolicyFormRequest extends StringRequest {
       // 0: add policy, 1: profile details, other: delete policy
       public final int mode;
       /**
        * Typed as the common activity base; getParams casts it back to the screen that matches
        * mode.
        */
       public final AppCompatActivity source;


    /**
     * Only this constructor takes its URL from the caller; the other two post to fixed endpoints.
     */
    public PolicyFormRequest(AddPolicy policy, String url,  AddPolicyResponseListener responseListener,   AddPolicyResponseListener errorListener) {
        // Method 1 is Volley's POST, so the body comes from getParams.
        super(1, url, responseListener, errorListener);
        this.mode=0;
        this.source=policy;
    }


    public PolicyFormRequest(MyProfile profile, ErrorCallback responseListener, ProfileImageHandler errorListener) {
        // Profile details need no screen fields, since everything posted is read from shared
        // preferences.
        super(1, "https://agentportal.example/agent/Post_Details.php", responseListener, errorListener);
        this.mode=1;
        this.source=profile;
    }

    public PolicyFormRequest(PolicyListInfo info, ResponseHandler responseListener, ErrorCallback errorListener) {
        super(1, "https://agentportal.example/agent/PolicyRecord/DeletePolicy.php", responseListener, errorListener);
        this.mode=2;
        this.source=info;
    }

    // Form parameters posted with the request
    @Override
    public final Map getParams() {
        // Volley asks for these values when it builds the body, so widget text is read then, not
        // when the request was constructed.
        switch (mode){
            case 0: {
                Map hashMap = new HashMap();
                StringBuilder sb = new StringBuilder("");
                AddPolicy policy = (AddPolicy) source;
                // The stored primary number is read from the "sms" preferences with an empty
                // default; each typed field below is trimmed and sent as text.
                hashMap.put("Mobile", AppHelper.appendPref(policy.getSharedPreferences("sms", 0), "PrimaryMobileNumber", "", sb));
                hashMap.put("PlanNumber", "" + policy.planCodeInputField.getText().toString().trim());
                hashMap.put("PlanName", "" + policy.planNameInputField.getText().toString().trim());
                hashMap.put("Name", "" + policy.nameInputField.getText().toString().trim());
                hashMap.put("Age", "" + policy.ageInputField.getText().toString().trim());
                hashMap.put("SumAssured", "" + policy.sumAssuredInputField.getText().toString().trim());
                hashMap.put("Term", "" + policy.termInputField.getText().toString().trim());
                hashMap.put("PPT", "" + policy.pptInputField.getText().toString().trim());
                hashMap.put("Premium", "" + policy.premiumInputField.getText().toString().trim());
                hashMap.put("PolicyNumber", "" + policy.policyNumberInputField.getText().toString().trim());
                // Mode is taken from pendingTitle on the screen, not from a text field.
                hashMap.put("Mode", "" + policy.pendingTitle);
                hashMap.put("Day", "" + policy.dayInputField.getText().toString().trim());
                hashMap.put("Month", "" + policy.monthInputField.getText().toString().trim());
                hashMap.put("Year", "" + policy.yearInputField.getText().toString().trim());
                hashMap.put("Day_DOB", "" + policy.dobDayInputField.getText().toString().trim());
                hashMap.put("Month_DOB", "" + policy.dobMonthInputField.getText().toString().trim());
                hashMap.put("Year_DOB", "" + policy.dobYearInputField.getText().toString().trim());
                // Map keys are case-sensitive, so this lower-case "mobile" holds the typed
                // mobileNumberInputField value and sits beside the stored "Mobile" above.
                hashMap.put("mobile", "" + policy.mobileNumberInputField.getText().toString().trim());
                hashMap.put("AgentCode", "" + policy.agentCodeInputField.getText().toString().trim());
                return hashMap;

            }
            case 1: {
                Map hashMap = new HashMap();
                // Shared preferences are reached through the activity as a Context.
                Context context=((MyProfile) source);
                // Each profile value defaults to empty when its preference key is missing.
                hashMap.put("Name", AppHelper.appendPref(context.getSharedPreferences("sms",0), "name",""
                        , new StringBuilder("")));
                hashMap.put("Designation", AppHelper.appendPref(context.getSharedPreferences("sms", 0), "designation",
                        "", new StringBuilder("")));
                hashMap.put("Mobile",AppHelper.appendPref(context.getSharedPreferences("sms", 0), "PrimaryMobileNumber",
                        "", new StringBuilder("")));
                hashMap.put("Email",AppHelper.appendPref(context.getSharedPreferences("sms", 0), "email",
                        "", new StringBuilder("")));
                return hashMap;
            }
            // Mode 2 lands here, as would any mode other than 0 or 1, and source is cast to
            // PolicyListInfo.
            default:
                Map hashMap = new HashMap();
                StringBuilder sb = new StringBuilder("");
                PolicyListInfo info = (PolicyListInfo) source;
                hashMap.put("Mobile", AppHelper.appendPref(info.getSharedPreferences("sms", 0), "PrimaryMobileNumber", "", sb));
                // The policy number comes from the text shown on the list screen, trimmed.
                hashMap.put("PolicyNumber", "" + info.policyNumberView.getText().toString().trim());
                return hashMap;
        }

    }

}
