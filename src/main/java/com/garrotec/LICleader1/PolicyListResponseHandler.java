/*
 * Loads and filters the policy list of a FilterFragment. As a Volley listener it parses the server
 * reply into the static FilterFragment.policies, and as a SearchView query listener it filters
 * those into FilterFragment.filteredPolicies. Both paths end by giving listView a new
 * PolicyListAdapter. ContactClickListener2 reads rows from filteredPolicies by position, so the
 * list and the adapter are replaced together. A reply with Status 1 shows the refresh button, and
 * any other Status hides it.
 */
package com.garrotec.LICleader1;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

public final class PolicyListResponseHandler implements Response.ErrorListener, SearchView.OnQueryTextListener, Response.Listener<String> {

    public final FilterFragment fragment;

    public PolicyListResponseHandler(FilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.progressBar.setVisibility(View.GONE);
        Toast.makeText(fragment.getActivity(), error.toString(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(String a) {
        fragment.progressBar.setVisibility(View.GONE);
        // Reset before parsing, so a reply that is not Status 1, has a short Response or fails to
        // parse leaves the filtered list empty, while policies keeps its old contents.
        FilterFragment.filteredPolicies = new ArrayList<>();
        String keyValue;
        try {
            JSONObject jsonObject = new JSONObject(a);
            Log.e("Responsepp", "" + jsonObject.getInt("Status"));
            if (jsonObject.getInt("Status") == 1) {
                fragment.refreshButton.show();
                // The list of records: a Response longer than five characters, or the server's "[]".
                if (jsonObject.getString("Response").length() > 5 || jsonObject.getString("Response").equals("[]")){
                    keyValue = "" + jsonObject.getString("Response");
                    // A null value, bare or as the text "null", becomes an empty string; "null"
                    // inside a longer value is kept.
                    a = new String(keyValue).replaceAll(":\\s*(null|\"null\")(?=\\s*[,}\\]])", ":\"\"");
                    Gson gsonParser = new Gson();
                    Log.e("policy_list", "" + a);
                    FilterFragment.policies = (ArrayList) gsonParser.fromJson(a, new PolicyRecords_frag$6$1().getType());
                    // Reversed so the last record of the reply comes first in the list.
                    Collections.reverse(FilterFragment.policies);
                    // Both statics now name the same list until a search assigns a new one.
                    FilterFragment.filteredPolicies = FilterFragment.policies;
                    fragment.emptyView.setText("Total Records : " + FilterFragment.policies.size());
                    fragment.listView.setAdapter(new PolicyListAdapter(fragment, fragment.getActivity()));
                }
            } else {
                fragment.refreshButton.hide();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets the SearchView take its default action on submit.
        return false;
    }

    // keeps the policies matching the query typed in the search view
    @Override
    public boolean onQueryTextChange(String query) {
        Toast.makeText(fragment.getActivity(), "" + query, Toast.LENGTH_SHORT).show();
        // keep the policies matching the query in any of the listed columns
        FilterFragment.filteredPolicies = new ArrayList<>();
        // An empty query matches every policy, because startsWith and contains with empty text are
        // true. Matching is case-sensitive: Name is matched anywhere, and the other columns only
        // by prefix.
        for (int i = 0; i < FilterFragment.policies.size(); i++) {
            HashMap policy = (HashMap) FilterFragment.policies.get(i);
            if (((String) policy.get("PolicyNumber")).startsWith("" + query)
                    || ((String) policy.get("PlanNumber")).startsWith("" + query)
                    || ((String) policy.get("Name")).contains("" + query)
                    || ((String) policy.get("SumAssured")).startsWith("" + query)
                    || ((String) policy.get("Premium")).startsWith("" + query)
                    || ((String) policy.get("Year")).startsWith("" + query)
                    || ((String) policy.get("AgentCode")).startsWith("" + query)) {
                Log.e("queryv", "" + policy.values().toString());
                FilterFragment.filteredPolicies.add(policy);
            }
        }
        fragment.listView.setAdapter(new PolicyListAdapter(fragment, fragment.getActivity()));
        return true;
    }
}
