/*
 * Reacts to radio group changes on the AmritBaal screen. With a nonzero mode, the choice switches
 * between adult with limited premium and the other option with single premium. It shows or hides
 * the proposer rows, rebuilds the premium-paying-term and plan-option spinners from new lists and
 * adapters, records premiumType, and then refreshes the age options. Mode 0 instead saves the
 * chosen PDF format to shared preferences.
 */
package com.garrotec.LICleader1;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;
import android.view.View;

import java.util.ArrayList;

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
        // Every nonzero mode takes the premium-type branch. Only mode 0 handles the PDF format
        // group.
        if (i != 0) {
            AmritBaal amritBaal = this.owner;
            if (checkedId == R.id.adult) {
                amritBaal.proposerSwitch.setVisibility(View.VISIBLE);
                amritBaal.proposerAgeLayout.setVisibility(View.VISIBLE);
                // New lists and adapters replace the old ones instead of changing them. The
                // spinner then shows only this branch's values: 5, 6 and 7 for limited premium.
                amritBaal.pptOptions = new ArrayList<>();
                amritBaal.pptOptions.add(5);
                amritBaal.pptOptions.add(6);
                amritBaal.pptOptions.add(7);
                amritBaal.pptAdapter = new ArrayAdapter<>(amritBaal, R.layout.amritbaal_ppt_spinner, amritBaal.pptOptions);
                amritBaal.pptAdapter.setDropDownViewResource(17367049);
                amritBaal.pptSpinner.setAdapter(amritBaal.pptAdapter);
                // premiumType holds the literal "limited" or "single", and each branch writes its
                // own value.
                amritBaal.premiumType = "limited";
                amritBaal.planOptions = new ArrayList<>();
                amritBaal.planOptions.add("7 times of Annualised Premium");
                amritBaal.planOptions.add("10 times of Annualised Premium");
                amritBaal.planAdapter = new ArrayAdapter<>(amritBaal, R.layout.amritbaal_ppt_spinner, amritBaal.planOptions);
            } else {
                amritBaal.proposerSwitch.setVisibility(View.GONE);
                amritBaal.proposerAgeLayout.setVisibility(View.GONE);
                amritBaal.pptOptions = new ArrayList<>();
                // Single premium gets a one-entry term list holding 1, so the spinner offers only
                // that value.
                amritBaal.pptOptions.add(1);
                amritBaal.pptAdapter = new ArrayAdapter<>(amritBaal, R.layout.amritbaal_ppt_spinner, amritBaal.pptOptions);
                amritBaal.pptAdapter.setDropDownViewResource(17367049);
                amritBaal.pptSpinner.setAdapter(amritBaal.pptAdapter);
                amritBaal.premiumType = "single";
                amritBaal.planOptions = new ArrayList<>();
                amritBaal.planOptions.add("1.25 times of Single Premium");
                amritBaal.planOptions.add("10 times of Single Premium");
                amritBaal.planAdapter = new ArrayAdapter<>(amritBaal, R.layout.amritbaal_ppt_spinner, amritBaal.planOptions);
            }
            // Both branches leave planAdapter assigned, so this shared dropdown setup works for
            // either choice.
            amritBaal.planAdapter.setDropDownViewResource(17367049);
            amritBaal.planOptionSpinner.setAdapter(amritBaal.planAdapter);
            // The term list depends on the premium type, so it is rebuilt for the new type.
            amritBaal.populateAgeOptions();
        } else if (checkedId == R.id.img1) {
            Context context = this.owner;
            // The format is kept in "pdf_type" under "type", with "1" for img1 and "2" for
            // img2. Other ids write nothing. commit() writes synchronously on the calling
            // thread.
            SharedPreferences.Editor editor = context.getSharedPreferences("pdf_type", 0).edit();
            editor.putString("type", "1");
            editor.commit();
        } else if (checkedId == R.id.img2) {
            Context context = this.owner;
            SharedPreferences.Editor editor = context.getSharedPreferences("pdf_type", 0).edit();
            editor.putString("type", "2");
            editor.commit();
        }
    }
}
