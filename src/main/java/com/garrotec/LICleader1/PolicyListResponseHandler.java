package com.garrotec.LICleader1;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

import parser.GsonParser;

/**
 * Handles the policy-list request. It hides the progress bar on both outcomes and fills the
 * fragment's static lists on success.
 */
public final class PolicyListResponseHandler implements loanSwitch.ErrorListener, callbacks.PolicyListCallback, loanSwitch.ResponseListener {

    public final FilterFragment fragment;

    public PolicyListResponseHandler(FilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(loanSwitch.ServerError error) {
        fragment.progressBar.setVisibility(View.GONE);
        Toast.makeText(fragment.h(), error.toString(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(String a) {
        fragment.progressBar.setVisibility(View.GONE);
        // This is reset first, so an error status, a short Response or a JSON failure leaves the
        // filtered list empty while policies keeps its previous value.
        FilterFragment.filteredPolicies = new ArrayList<>();
        String keyValue;
        try {
            JSONObject jsonObject = new JSONObject(a);
            Log.e("Responsepp", "" + jsonObject.getInt("Status"));
            if (jsonObject.getInt("Status") == 1) {
                fragment.refreshButton.f(true);
                // A Response of five characters or fewer is treated as having no records.
                if (jsonObject.getString("Response").length() > 5){
                    keyValue = "" + jsonObject.getString("Response");
                    a = new String(keyValue).replace("null", "");
                    GsonParser gsonParser = new GsonParser ();
                    Log.e("policy_list", "" + a);
                    FilterFragment.policies = (ArrayList) gsonParser.fromJson(a, new PolicyRecords_frag$6$1().type);
                    Collections.reverse(FilterFragment.policies);
                    // Both static fields now point at the same list, so changing its contents
                    // through one shows through the other.
                    FilterFragment.filteredPolicies = FilterFragment.policies;
                    fragment.emptyView.setText("Total Records : " + FilterFragment.policies.size());
                    fragment.listView.setAdapter(new PolicyListAdapter(fragment, fragment.h()));
                }
            } else {
                fragment.refreshButton.d(true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
