/*
 * Fills a list with one row per entry of the static FilterFragment.filteredPolicies, where each
 * entry is a map of string fields such as PolicyNumber, Name and Premium. getCount reads that
 * list's size and getView looks entries up by position directly, so getItem and getItemId carry no
 * data. Each row is inflated from single_policy, filled through chained RoundingUtil.appendRow
 * calls, and given call and share handlers that know the row's position.
 */
package com.garrotec.LICleader1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

public final class PolicyListAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Supplies the layout inflater and the today day and month values; the policy data itself is
     * static on FilterFragment, not on this instance.
     */
    public final FilterFragment dataHolder;

    public PolicyListAdapter(FilterFragment filterFragment, FragmentActivity activity) {
        this.dataHolder = filterFragment;
        this.context = activity;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        // The size is read on each call, so the row count follows the static list as it currently
        // stands.
        return FilterFragment.filteredPolicies.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        // Returns null for every position; rows are built from the static list by index instead.
        return null;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        return 0;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        FilterFragment filterFragment = this.dataHolder;
        LayoutInflater layoutInflater = filterFragment.getLayoutInflater();
        // A new row view is inflated on every call, with no parent attached.
        View inflate = layoutInflater.inflate(R.layout.single_policy, (ViewGroup) null);
        TextView textView = (TextView) inflate.findViewById(R.id.serialNo);
        TextView textView2 = (TextView) inflate.findViewById(R.id.policyNo);
        TextView textView3 = (TextView) inflate.findViewById(R.id.name);
        TextView textView4 = (TextView) inflate.findViewById(R.id.age);
        TextView textView5 = (TextView) inflate.findViewById(R.id.planName);
        TextView textView6 = (TextView) inflate.findViewById(R.id.premiumDate);
        TextView textView7 = (TextView) inflate.findViewById(R.id.sumAssured);
        TextView textView8 = (TextView) inflate.findViewById(R.id.premium);
        TextView textView9 = (TextView) inflate.findViewById(R.id.term);
        View imageView = (ImageView) inflate.findViewById(R.id.call);
        View imageView2 = (ImageView) inflate.findViewById(R.id.share);
        // Serial numbers are 1-based: the int sum is computed before the string join, so position
        // 4 shows "5".
        textView.setText(i + 1 + "");
        // Each helper call sets the accumulated text on a view and starts a new builder with the given prefix
        String premiumDate = RoundingUtil.appendRow(RoundingUtil.appendRow(RoundingUtil.appendRow(new StringBuilder(""), (String) ((HashMap) FilterFragment.filteredPolicies.get(i)).get("PolicyNumber"),
                textView2, ""), (String) ((HashMap) FilterFragment.filteredPolicies.get(i)).get("Name"), textView3, ""),
                (String) ((HashMap) FilterFragment.filteredPolicies.get(i)).get("Age"), textView4, "")
                .append((String) ((HashMap) FilterFragment.filteredPolicies.get(i)).get("Day")).append("-")
                .append((String) ((HashMap) FilterFragment.filteredPolicies.get(i)).get("Month")).append("-")
                .append((String) ((HashMap) FilterFragment.filteredPolicies.get(i)).get("Year")).toString();
        String day = (String) ((HashMap) FilterFragment.filteredPolicies.get(i)).get("Day");
        int todayMonth = filterFragment.todayMonth;
        int todayDay = filterFragment.todayDay;
        // The date view gets Day, Month and Year joined with hyphens from the last builder in the
        // chain above.
        textView6.setText(premiumDate);
        // Following the helper's pattern, the sum assured view gets "SA:" plus its value, the
        // premium view gets the Mode, a ":" and the premium, the term view gets "Term:" plus the
        // term, and the final builder, "Ph: " plus the mobile value, is what lands in the plan
        // name view.
        textView5.setText(RoundingUtil.appendRow(RoundingUtil.appendRow(RoundingUtil.appendRow(new StringBuilder("SA:"), (String) ((HashMap) FilterFragment.filteredPolicies.get(i)).get("SumAssured"),
                textView7, "").append((String) ((HashMap) FilterFragment.filteredPolicies.get(i)).get("Mode")).append(":"),
                (String) ((HashMap) FilterFragment.filteredPolicies.get(i)).get("Premium"), textView8, "Term:"),
                (String) ((HashMap) FilterFragment.filteredPolicies.get(i)).get("Term"), textView9, "Ph: ")
                .append((String) ((HashMap) FilterFragment.filteredPolicies.get(i)).get("mobile")).toString());
        textView6.setVisibility(View.VISIBLE);
        // Both handlers capture position i, with 0 for the call icon and 1 for the share icon, so
        // each acts on its own row's entry.
        imageView.setOnClickListener(new ContactClickListener2(this, i, 0));
        imageView2.setOnClickListener(new ContactClickListener2(this, i, 1));
        return inflate;
    }
}
