/*
 * Handles switch toggles on the jeevan_umang screen, with one listener per switch and the mode
 * naming it. Mode 0 shows or hides the limited PPT option row. Modes 1 to 4 make four switches act
 * as one single choice. Mode 5 drives the income row, depending on which of rbMale and
 * rbSelectEnum is checked. Any other mode enables or disables two cp fields together.
 */
package com.garrotec.LICleader1;

import android.widget.CompoundButton;
import android.view.View;

public final class JeevanUmangCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final jeevan_umang panel;

    public JeevanUmangCheckListener(jeevan_umang panel, int mode) {
        this.mode = mode;
        this.panel = panel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (this.mode) {
            case 0:
                // The values 0 and 8 are View.VISIBLE and View.GONE, so the row is shown exactly
                // while the switch is on.
                this.panel.lim_ppt_option_dialog.setVisibility(checked ? 0 : 8);
                return;
            case 1:
                // Turning one of the four on clears the other three, and turning one off leaves
                // them, so none may be on. The switches cleared here call their own listeners with
                // checked false, and those return without further change.
                if (checked) {
                    jeevan_umang umang = this.panel;
                    umang.switchSpecialMonthlyIncome.setChecked(false);
                    umang.switchGuaranteedMonthlyIncome.setChecked(false);
                    umang.switchEnhancedDAB.setChecked(false);
                    return;
                }
                return;
            case 2:
                if (checked) {
                    jeevan_umang umang = this.panel;
                    umang.switchGuaranteedIncome.setChecked(false);
                    umang.switchGuaranteedMonthlyIncome.setChecked(false);
                    umang.switchEnhancedDAB.setChecked(false);
                    return;
                }
                return;
            case 3:
                if (checked) {
                    jeevan_umang umang = this.panel;
                    umang.switchGuaranteedIncome.setChecked(false);
                    umang.switchSpecialMonthlyIncome.setChecked(false);
                    umang.switchEnhancedDAB.setChecked(false);
                    return;
                }
                return;
            case 4:
                if (checked) {
                    jeevan_umang umang = this.panel;
                    umang.switchGuaranteedIncome.setChecked(false);
                    umang.switchSpecialMonthlyIncome.setChecked(false);
                    umang.switchGuaranteedMonthlyIncome.setChecked(false);
                    return;
                }
                return;
            case 5: {
                jeevan_umang umang = this.panel;
                // With rbMale checked, a check shows the row and copies premiumInput into etIncome,
                // and an uncheck hides and clears it. With rbSelectEnum checked the row is only
                // hidden. With neither checked nothing changes.
                if (umang.rbMale.isChecked()) {
                    if (checked) {
                        umang.llIncome.setVisibility(View.VISIBLE);
                        umang.etIncome.setEnabled(true);
                        umang.etIncome.setText("" + umang.premiumInput.getText().toString());
                        return;
                    }
                    umang.llIncome.setVisibility(View.GONE);
                    umang.etIncome.setEnabled(false);
                    umang.etIncome.setText("");
                } else if (umang.rbSelectEnum.isChecked()) {
                    umang.llIncome.setVisibility(View.GONE);
                }
                return;
            }
            // Modes 6 and above land here. The checked state goes straight into both setEnabled
            // calls, so et_cpImt and cb_cp_limitedppt switch together.
            default: {
                jeevan_umang umang = this.panel;
                umang.et_cpImt.setEnabled(checked);
                umang.cb_cp_limitedppt.setEnabled(checked);
                return;
            }
        }
    }
}
