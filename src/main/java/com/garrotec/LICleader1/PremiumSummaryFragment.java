/*
 * Shows the policy count, the total sum assured and the yearly premium total for the policies in
 * FilterFragment's shared list. onCreateView binds the count, total and date-range views, points
 * records at FilterFragment.policies and computes the totals at once. It also registers the search
 * button's click handler. updateTotals reads only records, and each record is a map of string
 * fields.
 */
package com.garrotec.LICleader1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class PremiumSummaryFragment extends Fragment {

    /**
     * Both totals are long, so large sums do not overflow int; they are reset at the start of each
     * updateTotals call.
     */
    public long totalSumAssured;
    public long totalPremium;

    public String labelText;
    public String otherLabelText;
    public Date dateFrom;
    public Date dateTo;
    public Date dateAnchor;
    public SimpleDateFormat dateFormat;
    public Button searchButton;
    public EditText firstInput;
    public EditText fifthInput;
    public EditText fourthInput;
    public EditText sixthInput;
    public EditText secondInput;
    public EditText thirdInput;
    /**
     * Static and assigned by reference, so it is the same list object as FilterFragment.policies
     * at creation time.
     */
    public static ArrayList records;
    public TextView premiumView;
    public TextView sumAssuredView;
    public TextView countView;

    /**
     * Rebuilds the totals from records on each call; records must already be set, as onCreateView
     * does before calling it.
     */
    public final void updateTotals() {
        totalPremium = 0;
        totalSumAssured = 0;
        // The count covers every record, including those whose amounts are empty and add nothing.
        countView.setText("" + records.size());
        for (int i = 0; i < records.size(); i++) {
            // An empty SumAssured is skipped, but a non-numeric one makes parseLong throw
            // NumberFormatException.
            if (((String) ((HashMap) records.get(i)).get("SumAssured")).length() != 0) {
                totalSumAssured = totalSumAssured
                                + Long.parseLong((String) ((HashMap) records.get(i)).get("SumAssured"));
            }
            // Premiums are annualised, e.g. 1500 MLY adds 18000. A mode other than the four listed
            // adds nothing.
            if (((String) ((HashMap) records.get(i)).get("Premium")).length() != 0) {
                // annualise the premium according to the payment mode
                if (((String) ((HashMap) records.get(i)).get("Mode")).equals("YLY")) {
                    totalPremium = totalPremium + Long.parseLong((String) ((HashMap) records.get(i)).get("Premium"));
                } else if (((String) ((HashMap) records.get(i)).get("Mode")).equals("HLY")) {
                    totalPremium = totalPremium + Long.parseLong((String) ((HashMap) records.get(i)).get("Premium")) * 2L;
                } else if (((String) ((HashMap) records.get(i)).get("Mode")).equals("QLY"))
                    totalPremium = totalPremium + Long.parseLong((String) ((HashMap) records.get(i)).get("Premium")) * 4L;
                else if (((String) ((HashMap) records.get(i)).get("Mode")).equals("MLY")) {
                    totalPremium = totalPremium + Long.parseLong((String) ((HashMap) records.get(i)).get("Premium")) * 12L;
                }
            }
        }
        // Indian grouping with ".00" stripped, e.g. 150000 shows as 1,50,000 with the currency
        // sign. Written after the loop, so an empty list shows zero totals.
        sumAssuredView.setText("" + NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(totalSumAssured).replace(".00", ""));
        premiumView.setText("" + NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(totalPremium)
                        .replace(".00", ""));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_premium_summary, container, false);
        // The count is written into the view whose id is emptyView.
        countView = (TextView) rootView.findViewById(R.id.emptyView);
        sumAssuredView = (TextView) rootView.findViewById(R.id.totalSumAssured);
        premiumView = (TextView) rootView.findViewById(R.id.totalPremium);
        firstInput = (EditText) rootView.findViewById(R.id.fromDay);
        secondInput = (EditText) rootView.findViewById(R.id.fromMonth);
        thirdInput = (EditText) rootView.findViewById(R.id.fromYear);
        fourthInput = (EditText) rootView.findViewById(R.id.toDay);
        fifthInput = (EditText) rootView.findViewById(R.id.toMonth);
        sixthInput = (EditText) rootView.findViewById(R.id.toYear);
        searchButton = (Button) rootView.findViewById(R.id.dobOk);
        // Must come before updateTotals, which dereferences records.
        records = FilterFragment.policies;
        updateTotals();
        // Registered after the first totals are shown; its behaviour is set by the listener's
        // action 5.
        searchButton.setOnClickListener(new DispatchClickListener(5, this));
        return rootView;
    }
}
