package com.garrotec.LICleader1;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;

import java.util.ArrayList;

/**
 * Mode 0 stores the chosen output format. Any other mode switches between limited and single
 * premium.
 */
public final class AmritBaalRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final AmritBaal owner;

    public AmritBaalRadioListener(AmritBaal owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int i = this.mode;
        if (i != 0) {
            AmritBaal amritBaal = this.owner;
            // Limited premium shows the waiver and age rows and offers 5, 6 or 7. Any other
            // checked id is treated as single premium.
            if (checkedId == R.id.rb_limited) {
                amritBaal.ll_waiver.setVisibility(0);
                amritBaal.llLimitedAge.setVisibility(0);
                // New lists and adapters are built on every change, so both spinners return to
                // their first entry.
                amritBaal.ppt_options = new ArrayList<>();
                amritBaal.ppt_options.add(5);
                amritBaal.ppt_options.add(6);
                amritBaal.ppt_options.add(7);
                amritBaal.pptAdapter = new ArrayAdapter<>(amritBaal, R.layout.amritbaal_ppt_spinner, amritBaal.ppt_options);
                amritBaal.pptAdapter.setDropDownViewResource(17367049);
                amritBaal.spinPpt.setAdapter(amritBaal.pptAdapter);
                amritBaal.premiumType = "limited";
                amritBaal.plan_options = new ArrayList<>();
                amritBaal.plan_options.add("7 times of Annualised Premium");
                amritBaal.plan_options.add("10 times of Annualised Premium");
                amritBaal.planAdapter = new ArrayAdapter<>(amritBaal, R.layout.amritbaal_ppt_spinner, amritBaal.plan_options);
            } else {
                amritBaal.ll_waiver.setVisibility(8);
                amritBaal.llLimitedAge.setVisibility(8);
                amritBaal.ppt_options = new ArrayList<>();
                // Single premium offers only the value 1 and hides the limited-only rows.
                amritBaal.ppt_options.add(1);
                amritBaal.pptAdapter = new ArrayAdapter<>(amritBaal, R.layout.amritbaal_ppt_spinner, amritBaal.ppt_options);
                amritBaal.pptAdapter.setDropDownViewResource(17367049);
                amritBaal.spinPpt.setAdapter(amritBaal.pptAdapter);
                amritBaal.premiumType = "single";
                amritBaal.plan_options = new ArrayList<>();
                amritBaal.plan_options.add("1.25 times of Single Premium");
                amritBaal.plan_options.add("10 times of Single Premium");
                amritBaal.planAdapter = new ArrayAdapter<>(amritBaal, R.layout.amritbaal_ppt_spinner, amritBaal.plan_options);
            }
            // Both branches assign planAdapter, so this shared step always has one to attach.
            amritBaal.planAdapter.setDropDownViewResource(17367049);
            amritBaal.spinOptions.setAdapter(amritBaal.planAdapter);
        } else if (checkedId == R.id.rb_pdf) {
            Context context = this.owner;
            // The format is kept in "pdf_type" under "type", with "1" for rb_pdf and "2" for
            // rb_excel. Other ids write nothing. commit() writes synchronously on the calling
            // thread.
            SharedPreferences.Editor editor = context.getSharedPreferences("pdf_type", 0).edit();
            editor.putString("type", "1");
            editor.commit();
        } else if (checkedId == R.id.rb_excel) {
            Context context = this.owner;
            SharedPreferences.Editor editor = context.getSharedPreferences("pdf_type", 0).edit();
            editor.putString("type", "2");
            editor.commit();
        }
    }
}
