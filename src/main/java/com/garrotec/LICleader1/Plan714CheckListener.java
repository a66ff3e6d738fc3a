package com.garrotec.LICleader1;

import android.widget.CompoundButton;

/**
 * Mode 0 drives the gender-dependent row. Any other mode enables or disables cpPpt and
 * cb_cp_limitedppt together.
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
                plan.cpPpt.setEnabled(true);
                plan.cb_cp_limitedppt.setEnabled(true);
                return;
            }
            plan.cpPpt.setEnabled(false);
            plan.cb_cp_limitedppt.setEnabled(false);
        } else if (this.plan.rgGender.getCheckedRadioButtonId() == R.id.rb_male) {
            Plan714_715 plan = this.plan;
            if (checked) {
                plan.llPManAge.setVisibility(0);
                plan.cbCorporateSameAs.setEnabled(true);
                // A check copies the corporate_sameas text into the checkbox label. An uncheck
                // clears it.
                plan.cbCorporateSameAs.setText("" + plan.corporate_sameas.getText().toString());
                return;
            }
            plan.llPManAge.setVisibility(8);
            plan.cbCorporateSameAs.setEnabled(false);
            plan.cbCorporateSameAs.setText("");
        }
    }
}
