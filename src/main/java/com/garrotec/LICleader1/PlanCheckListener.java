/*
 * Keeps MoneyBackPlanActivity rider switches consistent. For kinds 0 to 3, checking one switch
 * unchecks the other three, and unchecking does nothing. For the term rider kind, what happens to
 * termRiderLayout and termRiderInput depends on which input-mode radio is checked.
 */
package com.garrotec.LICleader1;

import android.widget.CompoundButton;
import android.view.View;

/**
 * Kinds 0 to 3 are the addb and three dab switches, which exclude each other. Any other kind is the term
 * rider switch.
 */
public final class PlanCheckListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which check box this shared listener handles.
    public final int kind;
    public final MoneyBackPlanActivity owner;

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                // Only turning a switch on acts. If the other switches use this listener too, the
                // false they receive returns at once, so no chain of updates follows.
                if (isChecked) {
                    MoneyBackPlanActivity plan = this.owner;
                    plan.dabOneSwitch.setChecked(false);
                    plan.dabTwoSwitch.setChecked(false);
                    plan.dabThreeSwitch.setChecked(false);
                }
                return;
            case 1:
                if (isChecked) {
                    MoneyBackPlanActivity plan = this.owner;
                    plan.addbSwitch.setChecked(false);
                    plan.dabTwoSwitch.setChecked(false);
                    plan.dabThreeSwitch.setChecked(false);
                }
                return;
            case 2:
                if (isChecked) {
                    MoneyBackPlanActivity plan = this.owner;
                    plan.addbSwitch.setChecked(false);
                    plan.dabOneSwitch.setChecked(false);
                    plan.dabThreeSwitch.setChecked(false);
                }
                return;
            case 3:
                if (isChecked) {
                    MoneyBackPlanActivity plan = this.owner;
                    plan.addbSwitch.setChecked(false);
                    plan.dabOneSwitch.setChecked(false);
                    plan.dabTwoSwitch.setChecked(false);
                }
                return;
            default:
                MoneyBackPlanActivity plan = this.owner;
                // In sum assured mode the rider input follows the switch. When on, it is shown,
                // enabled and filled from saInput; when off, it is hidden, disabled and emptied.
                if (plan.sumAssuredRadio.isChecked()) {
                    if (isChecked) {
                        plan.termRiderLayout.setVisibility(View.VISIBLE);
                        plan.termRiderInput.setEnabled(true);
                        // The rider amount starts as the current sum assured, e.g. 500000 typed in
                        // saInput appears here as 500000.
                        plan.termRiderInput.setText("" + plan.saInput.getText().toString());
                    } else {
                        plan.termRiderLayout.setVisibility(View.GONE);
                        plan.termRiderInput.setEnabled(false);
                        plan.termRiderInput.setText("");
                    }
                } else if (plan.budgetRadio.isChecked()) {
                    plan.termRiderLayout.setVisibility(View.GONE);
                }
                return;
        }
    }

    public PlanCheckListener(MoneyBackPlanActivity plan, int i) {
        this.kind = i;
        this.owner = plan;
    }
}
