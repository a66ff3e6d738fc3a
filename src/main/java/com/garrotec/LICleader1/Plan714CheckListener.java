package com.garrotec.LICleader1;

import android.widget.CompoundButton;
import android.view.View;

/**
 * Mode 0 drives the term rider row in sum assured mode. Any other mode enables or disables the
 * proposer age field and its layout together.
 */
public final class Plan714CheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Plan714_715 plan;

    public Plan714CheckListener(Plan714_715 plan, int mode) {
        this.mode = mode;
        this.plan = plan;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        int i = this.mode;
        if (i != 0) {
            Plan714_715 plan = this.plan;
            if (checked) {
                plan.proposerAgeField.setEnabled(true);
                plan.proposerAgeLayout.setEnabled(true);
                return;
            }
            plan.proposerAgeField.setEnabled(false);
            plan.proposerAgeLayout.setEnabled(false);
        } else if (this.plan.sumAssuredTypeGroup.getCheckedRadioButtonId() == R.id.rb_sumAss) {
            Plan714_715 plan = this.plan;
            if (checked) {
                plan.budgetLayout.setVisibility(View.VISIBLE);
                plan.riderSumField.setEnabled(true);
                // A check copies the sum assured text into the rider sum assured. An uncheck
                // clears it.
                plan.riderSumField.setText("" + plan.sumAssuredField.getText().toString());
                return;
            }
            plan.budgetLayout.setVisibility(View.GONE);
            plan.riderSumField.setEnabled(false);
            plan.riderSumField.setText("");
        }
    }
}
