package com.garrotec.LICleader1;

import android.view.View;
import android.widget.RadioGroup;

/**
 * Radio groups of SmartPension. Kind 0 saves the chosen PDF type. Any other kind switches between
 * the sum assured field and the minimum pension row.
 */
public final class PlanRadioListener implements RadioGroup.OnCheckedChangeListener {
    // Selects which radio group of the screen this listener serves.
    public final int kind;
    public final SmartPension owner;

    public PlanRadioListener(SmartPension owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (kind) {
            case 0:
                // A checked id other than the two PDF buttons leaves the stored type unchanged.
                if (checkedId == R.id.pdfType1Button) {
                    owner.getSharedPreferences("pdf_type", 0).edit().putString("type", "1").commit();
                } else if (checkedId == R.id.pdfType2Button) {
                    owner.getSharedPreferences("pdf_type", 0).edit().putString("type", "2").commit();
                }
                break;
            default:
                // The minimum pension radio shows its row and hides the sum assured field.
                if (checkedId == R.id.monthlyCheckRadio) {
                    owner.formLayout.setVisibility(View.VISIBLE);
                    owner.saHintLayout.setVisibility(View.GONE);
                } else {
                    owner.formLayout.setVisibility(View.GONE);
                    owner.saHintLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
