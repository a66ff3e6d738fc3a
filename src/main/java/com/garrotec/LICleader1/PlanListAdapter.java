/*
 * List adapter for the ChildEducation screen with two row kinds picked by mode. Mode 0 lists one
 * editable premium row per age from minAge1 to maxAge2, each with an AmountTextWatcher that is
 * given its row position; any other mode shows the computed plan rows held in pendinlist. Every
 * call to getView inflates a fresh row without using convertView, and items carry no object or id.
 */
package com.garrotec.LICleader1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelper;

import java.util.HashMap;

public final class PlanListAdapter extends BaseAdapter {
    /**
     * Source of the age bounds and of pendinlist; both are read from it on every call.
     */
    public final ChildEducation activity;
    public final int mode;

    public PlanListAdapter(ChildEducation c, int mode) {
        this.mode = mode;
        activity = c;
    }

    public int getCount() {
        switch (mode) {
            case 0:
                // Both ends are counted: minAge1 18 and maxAge2 50 give 33 rows.
                return (activity.maxAge2 - activity.minAge1 + 1);
            default:
                // Count follows pendinlist's size at the moment of each call.
                return activity.pendinlist.size();
        }

    }

    public Object getItem(int position) {
        switch (mode) {
            case 0:
            default:
                // No item objects are exposed; rows are built straight from the activity fields.
                return null;
        }

    }

    public long getItemId(int position) {
        switch (mode) {
            case 0:
            default:
                return 0;
        }
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        switch (mode) {
            case 0:
                LayoutInflater mInflater = LayoutInflater.from(activity.getApplicationContext());
                View layout = mInflater.inflate(R.layout.row_premiumgrid, null);
                TextView ageView = layout.findViewById(R.id.ageview);
                EditText premiumView = layout.findViewById(R.id.premiumpaid);

                // Row position 0 is the youngest age, minAge1.
                ageView.setText(String.valueOf(activity.minAge1 + position));

                // Position is handed to the watcher so edits can be tied to this row; each
                // inflated field gets its own watcher.
                premiumView.addTextChangedListener(new AmountTextWatcher(PlanListAdapter.this, premiumView, position, 0));
                return layout;
            default:
                LayoutInflater mInflater1 = LayoutInflater.from(activity.getApplicationContext());
                View rowView1 = mInflater1.inflate(R.layout.row_plan_ivc_result, null);

                TextView planTypeView1 = (TextView) rowView1.findViewById(R.id.plan_type_view);
                TextView rowCountView = (TextView) rowView1.findViewById(R.id.row_count_view);
                TextView sumAssuredView1 = (TextView) rowView1.findViewById(R.id.sum_assured_view);
                TextView premiumView1 = (TextView) rowView1.findViewById(R.id.premium_view);
                TextView maturityView1 = (TextView) rowView1.findViewById(R.id.maturity_view);
                // Rows are numbered from 1 for display while pendinlist is read from 0.
                rowCountView.setText(String.valueOf(position + 1));

                // Each appendRow call returns the builder handed to the next field, so the four
                // fields must stay in this order.
                StringBuilder planBuilder = new StringBuilder("");
                StringBuilder sumAssuredBuilder = RoundingUtil.appendRow(planBuilder, (String) ((HashMap) activity.pendinlist.get(position)).get("Plan/Term"), planTypeView1, "");
                StringBuilder premiumBuilder = RoundingUtil.appendRow(sumAssuredBuilder, (String) ((HashMap) activity.pendinlist.get(position)).get("SumAssured"), sumAssuredView1, "");
                StringBuilder maturityBuilder = RoundingUtil.appendRow(premiumBuilder, (String) ((HashMap) activity.pendinlist.get(position)).get("Premium"), premiumView1, "");

                // Maturity is shown last through AppHelper with the builder returned by the
                // premium step.
                String maturity = (String) ((HashMap) activity.pendinlist.get(position)).get("Maturity");
                AppHelper.appendAndShow(maturityBuilder, maturity, maturityView1);
                return rowView1;
        }

    }
}
