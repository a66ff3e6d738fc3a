/*
 * Shows policy records fetched for the mobile number saved in the "sms" preferences, and narrows
 * them to policies with a premium due this month, a premium due today, or a holder's birthday
 * today. onCreateView wires the views, builds the request url, empties the shared policies list
 * and calls loadPolicies. onResume then reapplies whichever filterMode is set, but only while the
 * search box is empty. Each filter method reads the static policies list, writes a fresh static
 * filteredPolicies list and puts a new PolicyListAdapter on the list view. Records are maps of
 * string fields such as "Day", "Month", "Mode", "Day_DOB" and "Month_DOB".
 */
package com.garrotec.LICleader1;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import androidx.fragment.app.Fragment;

/**
 * Filter mode, policies and filtered results are static fields, so they are shared by every
 * instance of this fragment and outlive any one view.
 */
public class FilterFragment extends Fragment {

    // configuration
    public String url = "";
    /**
     * Each filter call assigns a new list and never clears the old one in place, so a reference
     * kept from an earlier call still holds the old result.
     */
    public static ArrayList<HashMap<String, String>> filteredPolicies;
    /**
     * onResume recognises "all", "month", "today" and "TodayBdays". Any other value makes it do
     * nothing.
     */
    public static String filterMode = "all";
    public static int filterIndex;

    /**
     * day and month are scratch values overwritten for each record a filter reads. The three today
     * fields are captured once in onCreateView, so the filters compare against that date and not
     * against a fresh clock read.
     */
    public int day, month, todayDay, todayMonth, todayYear;
    /**
     * Reset to a new empty list on every onCreateView before loadPolicies runs, so a filter
     * applied before anything refills it gives an empty result.
     */
    public static ArrayList policies;
    // ui
    public ListView listView;
    public ProgressBar progressBar;
    public RadioGroup filterGroup;
    public SearchView searchView;
    public EditText inputSearch;
    public FloatingActionButton refreshButton;
    public TextView emptyView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_filter, container, false);
        listView = v.findViewById(R.id.listView);
        progressBar = v.findViewById(R.id.progressBar);
        filterGroup = (RadioGroup) v.findViewById(R.id.filterGroup);
        final RadioButton F_all = v.findViewById(R.id.radioButton1);
        final RadioButton F_today = v.findViewById(R.id.radioButton2);
        final RadioButton F_month = v.findViewById(R.id.radioButton);
        final RadioButton F_tdBdays = v.findViewById(R.id.radioButton3);
        searchView = v.findViewById(R.id.searchView);
        inputSearch = v.findViewById(R.id.inputSearch);
        refreshButton = v.findViewById(R.id.refreshButton);
        emptyView = v.findViewById(R.id.emptyView);

        // get current date
        final Calendar calendar = Calendar.getInstance();
        todayDay = calendar.get(Calendar.DAY_OF_MONTH);
        todayMonth = calendar.get(Calendar.MONTH) + 1; // january is 0
        todayYear = calendar.get(Calendar.YEAR);

        SharedPreferences sharedPreferencesSMS = getActivity().
                getSharedPreferences("sms", Context.MODE_PRIVATE);
        // A missing number yields an empty string, which gives the query "Mobile=" with no value.
        String UserMobileNo = sharedPreferencesSMS.getString("PrimaryMobileNumber",
                "");

        String mobile = "Mobile=" + UserMobileNo;
        // Rebuilt on each onCreateView, and loadPolicies reads it along with progressBar, so
        // loadPolicies must not run before the first onCreateView has set both.
        url = "https://agentportal.example" + "/leader/" + "Get_PolicyData" + ".php?" + mobile;
        policies = new ArrayList();
        // load policies
        loadPolicies();

        // on item click
        listView.setOnItemClickListener(new ItemClickHandler(1, this));

        // on refresh
        refreshButton.setOnClickListener(new DispatchClickListener(6, this));

        // on filter
        filterGroup.setOnCheckedChangeListener(new LanguageChangeListener(6, this));

        // on search text
        inputSearch.addTextChangedListener(new MultiFieldTextWatcher(2, this));

        searchView.setOnQueryTextListener(new PolicyListResponseHandler(this));

        return v;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // the chosen filter only applies while no search text is entered
        if (inputSearch.getText().toString().length() == 0) {

            // On first display onResume follows onCreateView, so with the default "all" mode
            // loadPolicies is called from both.
            if (filterMode.equals("all")) {
                loadPolicies();

            } else if (filterMode.equals("month")) {

                filterByMonth();
            } else if (filterMode.equals("today")) {

                filterByToday();
            } else if (filterMode.equals("TodayBdays")) {
                filterByBirthdays();
            }
        }
    }


    // keeps the policies whose premium falls due in the current month
    public final void filterByMonth() {
        // By Mode, YLY matches only the start month, HLY the start month and the month six away,
        // QLY every third month from the start, and MLY always; any other Mode is dropped. "Day",
        // "Month" and "Year" must parse as integers or NumberFormatException escapes, and a null
        // "Mode" throws NullPointerException.
        filteredPolicies = new ArrayList();

        for (int i = 0; i < policies.size(); i++) {
            day = Integer.parseInt((String) ((HashMap) policies.get(i)).get("Day"));
            month = Integer.parseInt((String) ((HashMap) policies.get(i)).get("Month"));
            int year = Integer.parseInt((String) ((HashMap) policies.get(i)).get("Year"));

            if (((String) ((HashMap) policies.get(i)).get("Mode")).equals("YLY")) {
                if (todayMonth == month) {
                    filteredPolicies.add((HashMap) policies.get(i));
                }

            } else if (((String) ((HashMap) policies.get(i)).get("Mode")).equals("HLY")) {
                // half-yearly: due in the start month and six months apart

                if (month <= 6) {
                    // Example: start month 3 matches in March and September; for start month 8 the
                    // else branch matches August and February.
                    if ((todayMonth == month) || (todayMonth == month + 6)) {
                        filteredPolicies.add((HashMap) policies.get(i));
                    }
                } else {
                    if ((todayMonth == month) || (todayMonth == month - 6))
                        filteredPolicies.add((HashMap) policies.get(i));
                }

            } else if (((String) ((HashMap) policies.get(i)).get("Mode")).equals("QLY")) {
                // quarterly: due every third month starting from the start month
                if (month <= 3) {
                    // The four bands keep every offset inside 1 to 12. Start month 5 matches 2, 5,
                    // 8 and 11; start month 11 matches the same four months through its minus
                    // offsets.
                    if ((todayMonth == month) || (todayMonth == month + 3) || (todayMonth == month + 6) || (todayMonth == month + 9)) {
                        filteredPolicies.add((HashMap) policies.get(i));
                    }

                } else if (month >= 4 && month <= 6) {
                    if ((todayMonth == month) || (todayMonth == month + 3) || (todayMonth == month - 3) || (todayMonth == month + 6))
                        filteredPolicies.add((HashMap) policies.get(i));

                } else if (month >= 7 && month <= 9) {
                    if ((todayMonth == month) || (todayMonth == month + 3) || (todayMonth == month - 3) || (todayMonth == month - 6))
                        filteredPolicies.add((HashMap) policies.get(i));

                } else {

                    if ((todayMonth == month) || (todayMonth == month - 3) || (todayMonth == month - 6) || (todayMonth == month - 9))
                        filteredPolicies.add((HashMap) policies.get(i));
                }

            } else if (((String) ((HashMap) policies.get(i)).get("Mode")).equals("MLY")) {
                // MLY records are kept with no date test at all.
                filteredPolicies.add((HashMap) policies.get(i));
            }


        }
        // A new adapter is made on each call and given this fragment and the activity, not the
        // list itself.
        PolicyListAdapter arrayAdapter = new PolicyListAdapter(this, getActivity());
        listView.setAdapter(arrayAdapter);
        Log.e("al", "" + filteredPolicies);
    }

    // keeps the policies whose premium falls due today
    public final void filterByToday() {

        // Same month rules as filterByMonth with todayDay == day added to every mode, MLY
        // included. Because day is compared exactly, a record with day 31 can match only in a
        // month that has a 31st.
        filteredPolicies = new ArrayList();

        for (int i = 0; i < policies.size(); i++) {
            day = Integer.parseInt((String) ((HashMap) policies.get(i)).get("Day"));
            month = Integer.parseInt((String) ((HashMap) policies.get(i)).get("Month"));
            int year = Integer.parseInt((String) ((HashMap) policies.get(i)).get("Year"));

            if (((String) ((HashMap) policies.get(i)).get("Mode")).equals("YLY")) {
                if (todayDay == day && todayMonth == month) {
                    filteredPolicies.add((HashMap) policies.get(i));
                }

            } else if (((String) ((HashMap) policies.get(i)).get("Mode")).equals("HLY")) {

                if (month <= 6) {
                    if (todayDay == day && ((todayMonth == month) || (todayMonth == month + 6))) {
                        filteredPolicies.add((HashMap) policies.get(i));
                    }
                } else {
                    if (todayDay == day && ((todayMonth == month) || (todayMonth == month - 6)))
                        filteredPolicies.add((HashMap) policies.get(i));
                }

            } else if (((String) ((HashMap) policies.get(i)).get("Mode")).equals("QLY")) {
                if (month <= 3) {
                    if (todayDay == day && ((todayMonth == month) || (todayMonth == month + 3) || (todayMonth == month + 6) || (todayMonth == month + 9))) {
                        filteredPolicies.add((HashMap) policies.get(i));
                    }

                } else if (month >= 4 && month <= 6) {
                    if (todayDay == day && ((todayMonth == month) || (todayMonth == month + 3) || (todayMonth == month - 3) || (todayMonth == month + 6)))
                        filteredPolicies.add((HashMap) policies.get(i));

                } else if (month >= 7 && month <= 9) {
                    if (todayDay == day && ((todayMonth == month) || (todayMonth == month + 3) || (todayMonth == month - 3) || (todayMonth == month - 6)))
                        filteredPolicies.add((HashMap) policies.get(i));

                } else {

                    if (todayDay == day && ((todayMonth == month) || (todayMonth == month - 3) || (todayMonth == month - 6) || (todayMonth == month - 9)))
                        filteredPolicies.add((HashMap) policies.get(i));
                }

            } else if (((String) ((HashMap) policies.get(i)).get("Mode")).equals("MLY")) {
                if (todayDay == day) {
                    filteredPolicies.add((HashMap) policies.get(i));
                }

            }


        }
        PolicyListAdapter arrayAdapter = new PolicyListAdapter(this, getActivity());
        listView.setAdapter(arrayAdapter);
        Log.e("al", "" + filteredPolicies);
    }

    // keeps the policies whose holder has a birthday today
    public final void filterByBirthdays() {
        // Records with a null or empty "Day_DOB" or "Month_DOB" are skipped, but a non-empty,
        // non-numeric value still throws NumberFormatException. The birth year is not read.
        filteredPolicies = new ArrayList();

        for (int i = 0; i < policies.size(); i++) {
            if (((HashMap) policies.get(i)).get("Day_DOB") != null) {
                if (((String) ((HashMap) policies.get(i)).get("Day_DOB")).length() != 0) {
                    day = Integer.parseInt((String) ((HashMap) policies.get(i)).get("Day_DOB"));
                    if (((HashMap) policies.get(i)).get("Month_DOB") != null) {
                        if (((String) ((HashMap) policies.get(i)).get("Month_DOB")).length() != 0) {
                            month = Integer.parseInt((String) ((HashMap) policies.get(i)).get("Month_DOB"));
                            // Example: a holder with Day_DOB "5" and Month_DOB "3" is kept only
                            // when the date captured in onCreateView is 5 March.
                            if ((todayDay == day) && (todayMonth == month)) {
                                filteredPolicies.add((HashMap) policies.get(i));
                            }
                        }

                    }
                }
            }

        }
        PolicyListAdapter arrayAdapter = new PolicyListAdapter(this, getActivity());
        listView.setAdapter(arrayAdapter);
        Log.e("al", "" + filteredPolicies);
    }
    // ----------------------- Network ---------------------------- //

    public final void loadPolicies() {
        // Shows the progress bar and enqueues the request; this method neither hides the bar nor
        // changes policies.
        progressBar.setVisibility(View.VISIBLE);
        Log.e("rrrrrr= ", "hh");


        // Two separate PolicyListResponseHandler instances, both bound to this fragment, are
        // passed as the last two arguments.
        ApiRequest jsObjectRequest = new ApiRequest(0,
                this.url,
                new PolicyListResponseHandler(this),
                new PolicyListResponseHandler(this));

        // Uses getActivity(), which returns null while the fragment is detached, so a call at that
        // time passes null to getInstance.
        VolleySingleton.PolicyUploader.getInstance(this.getActivity()).addToRequestQueue(jsObjectRequest);

    }


}
