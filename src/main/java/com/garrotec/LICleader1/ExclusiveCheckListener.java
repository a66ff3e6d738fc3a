package com.garrotec.LICleader1;

import android.widget.CompoundButton;

/**
 * Mutually exclusive switches in JeevanAzad:
 *
 *   mode 0 — double checked: uncheck single, triple, additional benefit
 *   mode 1 — triple checked: uncheck single, double, additional benefit
 *   mode 2 — additional benefit checked: uncheck single, double, triple
 *   mode 3 — proposer toggle: enable / disable the proposer views
 *   other  — single checked: uncheck double, triple, additional benefit
 */
public final class ExclusiveCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final JeevanAzad owner;
    public final int mode;

    public ExclusiveCheckListener(JeevanAzad owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (mode) {
        case 0:
            // Acts only when checked. Unchecking leaves the others alone, so all four can be off
            // at once. The setChecked(false) calls re-enter the other listeners with isChecked
            // false, and those do nothing.
            if (isChecked) {
                owner.singleSwitch.setChecked(false);
                owner.tripleSwitch.setChecked(false);
                owner.additionalBenefitSwitch.setChecked(false);
            }
            break;
        case 1:
            if (isChecked) {
                owner.singleSwitch.setChecked(false);
                owner.doubleSwitch.setChecked(false);
                owner.additionalBenefitSwitch.setChecked(false);
            }
            break;
        case 2:
            if (isChecked) {
                owner.singleSwitch.setChecked(false);
                owner.doubleSwitch.setChecked(false);
                owner.tripleSwitch.setChecked(false);
            }
            break;
        case 3:
            // Unlike the switch modes, this mode acts on both states.
            owner.proposerAgeInput.setEnabled(isChecked);
            owner.proposerLayout.setEnabled(isChecked);
            break;
        default:
            // Any mode value not matched above is treated as the single switch.
            if (isChecked) {
                owner.doubleSwitch.setChecked(false);
                owner.tripleSwitch.setChecked(false);
                owner.additionalBenefitSwitch.setChecked(false);
            }
            break;
        }
    }
}
