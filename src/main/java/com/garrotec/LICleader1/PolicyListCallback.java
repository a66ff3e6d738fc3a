/*
 * Handles the Volley string response for the PolicyRecord1 screen's policy list and hides its
 * progress bar on both success and error. On success it parses a JSON object whose integer
 * "Status" decides whether the share button shows. When the status is 1 and the "Response" string
 * is longer than five characters, Gson turns that string into FilterFragment.policies, which is
 * reversed and then shown through a MultiViewAdapter in mode 7. The static filteredPolicies is
 * reset to an empty list first, so any other outcome leaves it empty.
 */
package com.garrotec.LICleader1;

import android.util.Log;
import android.widget.Toast;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public final class PolicyListCallback implements Response.Listener<String>, Response.ErrorListener {
    public final PolicyRecord1 policyRecord;
    
    public PolicyListCallback(PolicyRecord1 activity) {
        this.policyRecord = activity;
    }
    
    @Override
    public void onErrorResponse(VolleyError error) {
        PolicyRecord1 ph = this.policyRecord;
        ph.progressBar.setVisibility(View.GONE);
        // The error text goes straight into a long toast, and the request is not retried.
        Toast.makeText(ph, error.toString(), Toast.LENGTH_LONG).show();
    }
    
    @Override
    public void onResponse(String response) {
        PolicyRecord1 ph = this.policyRecord;
        ph.progressBar.setVisibility(View.GONE);
        // The reset happens before parsing, so results from an earlier response are not kept when
        // the status is not 1, the response is short or the JSON throws.
        FilterFragment.filteredPolicies = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(response);
            Log.e("Responsepp", "" + obj.getInt("Status"));
            // Any status other than 1 hides the share button and leaves policies and the list view
            // as they were.
            if (obj.getInt("Status") == 1) {
                ph.shareButton.setVisibility(View.VISIBLE);
                // A Response of five characters or fewer counts as no records, and the share
                // button stays visible.
                if (obj.getString("Response").length() > 5) {
                    // A null value, bare or as the text "null", becomes an empty string; "null"
                    // inside a longer value is kept.
                    String pack = new String("" + obj.getString("Response")).replaceAll(":\\s*(null|\"null\")(?=\\s*[,}\\]])", ":\"\"");
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    Log.e("policy_list", "" + pack);
                    // The Gson type comes from a PolicyRecords_frag$6$1 instance, and the result
                    // is cast to a raw ArrayList.
                    FilterFragment.policies = (ArrayList) gson.fromJson(pack, new PolicyRecords_frag$6$1().getType());
                    // Newest records first
                    Collections.reverse(FilterFragment.policies);
                    // Both static fields now point to the same list object, so a change made
                    // through one shows in the other.
                    FilterFragment.filteredPolicies = FilterFragment.policies;
                    // Example: a response holding twelve records shows "Total Records : 12".
                    ph.headerText.setText("Total Records : " + FilterFragment.policies.size());
                    ph.policyListView.setAdapter(new MultiViewAdapter(ph, 7));
                }
            } else {
                ph.shareButton.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
