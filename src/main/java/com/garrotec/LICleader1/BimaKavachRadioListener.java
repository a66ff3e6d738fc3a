/*
 * Handles checked-change events from radio groups on the BimaKavach screen, with the action code
 * given at construction choosing one of two behaviours. Action 0 saves the chosen PDF type as "1"
 * or "2" under key "type" in the "pdf_type" preferences. Any other action switches between showing
 * plan_type_layout and showing sumAssuredTIL.
 */
package com.garrotec.LICleader1;

import android.content.SharedPreferences;
import android.widget.RadioGroup;
import android.view.View;

public final class BimaKavachRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int action;
    public final BimaKavach activity;

    public BimaKavachRadioListener(final BimaKavach activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup radioGroup, final int checkedId) {
        switch (this.action) {
            case 0: {
                if (checkedId == R.id.type1RB) {
                    // commit() writes the value synchronously before returning, so anything that
                    // opens "pdf_type" afterwards sees the new type. A checkedId that is neither
                    // button writes nothing and keeps the previous value.
                    final SharedPreferences.Editor edit = this.activity.getSharedPreferences("pdf_type", 0).edit();
                    edit.putString("type", "1");
                    edit.commit();
                }
                else if (checkedId == R.id.type2RB) {
                    final SharedPreferences.Editor edit = this.activity.getSharedPreferences("pdf_type", 0).edit();
                    edit.putString("type", "2");
                    edit.commit();
                }
                return;
            }
            // Every action other than 0 lands here, so one listener class serves both groups just
            // by the code passed in.
            default: {
                if (checkedId == R.id.sum_assured_range) {
                    // Exactly one layout shows. The checked one shows only for this single id.
                    this.activity.plan_type_layout.setVisibility(View.VISIBLE);
                    this.activity.sumAssuredTIL.setVisibility(View.GONE);
                }
                else {
                    this.activity.plan_type_layout.setVisibility(View.GONE);
                    this.activity.sumAssuredTIL.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }
}
