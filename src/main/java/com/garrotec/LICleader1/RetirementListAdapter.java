/*
 * Feeds two list views of HappyRetirement, with kind choosing the list. Kind 0 shows one row per
 * age from minAge to maxAge, each with an amount input watched by an AmountTextWatcher. Any other
 * kind shows one row per planList entry, filled from that entry's map. getView inflates a fresh
 * row on every call and ignores the recycled view. getItem and getItemId return only null and 0,
 * so row data is read from retirement directly.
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

public final class RetirementListAdapter extends BaseAdapter {
    // 0: age range rows with amount inputs, otherwise: plan summary rows
    public final int kind;
    public final HappyRetirement retirement;

    public RetirementListAdapter(HappyRetirement retirement, int i) {
        this.kind = i;
        this.retirement = retirement;
    }

    @Override 
    public int getCount() {
        switch (this.kind) {
            case 0:
                // Must equal the number of entries the text watcher puts in rangeValues and
                // summantRyList, one per age from minAge to maxAge.
                return (this.retirement.maxAge - this.retirement.minAge) + 1;
            default:
                // One row per map in planList; an empty list shows no rows.
                return this.retirement.planList.size();
        }
    }

    @Override 
    public Object getItem(int i) {
        switch (this.kind) {
            case 0:
                return null;
            default:
                return null;
        }
    }

    @Override 
    public long getItemId(int i) {
        switch (this.kind) {
            case 0:
                return 0L;
            default:
                return 0L;
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        switch (this.kind) {
            case 0:
                HappyRetirement retirement = this.retirement;
                // convertView is not reused, so each call inflates a new row. In kind 0 each new
                // EditText also gets its own new watcher.
                View inflate = LayoutInflater.from(retirement.getApplicationContext()).inflate(R.layout.row_income_age, (ViewGroup) null);
                TextView textView = (TextView) inflate.findViewById(R.id.rowAgeTV);
                EditText editText = (EditText) inflate.findViewById(R.id.rowIncomeET);
                // Row i shows age minAge + i: with minAge 60, row 2 shows 62.
                textView.setText((retirement.minAge + i) + "");
                // The watcher receives this adapter, the input and the row position i.
                editText.addTextChangedListener(new AmountTextWatcher(this, editText, i, 1));
                return inflate;
            default:
                HappyRetirement retirement2 = this.retirement;
                View inflate2 = LayoutInflater.from(retirement2.getApplicationContext()).inflate(R.layout.row_plan_result, (ViewGroup) null);
                TextView textView2 = (TextView) inflate2.findViewById(R.id.planTermTV);
                TextView textView3 = (TextView) inflate2.findViewById(R.id.row_serial);
                TextView textView4 = (TextView) inflate2.findViewById(R.id.sumAssured);
                TextView textView5 = (TextView) inflate2.findViewById(R.id.row_premium);
                TextView textView6 = (TextView) inflate2.findViewById(R.id.maturityTV);
                // The serial number starts at 1. The other four views take the Plan/Term,
                // SumAssured, Premium and Maturity entries of planList at position i.
                textView3.setText((i + 1) + "");
                // Each planList entry is cast to HashMap and read with four keys, and each value
                // is cast to String, so a value of another type throws ClassCastException. One
                // StringBuilder is passed through the three appendRow calls and the final
                // appendAndShow, each taking one value and its TextView.
                AppHelper.appendAndShow(RoundingUtil.appendRow(RoundingUtil.appendRow(RoundingUtil.appendRow(new StringBuilder(""), (String) ((HashMap) retirement2.planList.get(i)).get("Plan/Term"), textView2, ""), (String) ((HashMap) retirement2.planList.get(i)).get("SumAssured"), textView4, ""), (String) ((HashMap) retirement2.planList.get(i)).get("Premium"), textView5, ""), (String) ((HashMap) retirement2.planList.get(i)).get("Maturity"), textView6);
                return inflate2;
        }
    }
}
