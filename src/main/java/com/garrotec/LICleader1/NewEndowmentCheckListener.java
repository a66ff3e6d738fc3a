/*
 * Handles checked-state changes on the NewEndowment screen, where the action picks the control.
 * Action 0 enables or disables the proposer age input to match its checkbox. Actions 1 to 4 make
 * four rider switches mutually exclusive: turning one on clears the other three, and turning one
 * off changes nothing. Any other action shows or hides the rider term section and fills the rider
 * sum, but only while the fixed-sum-assured radio is checked.
 */
package com.garrotec.LICleader1;

import android.view.View;
import android.widget.CompoundButton;

public final class NewEndowmentCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int action;
    public final NewEndowment endowment;

    public NewEndowmentCheckListener(NewEndowment endowment, int action) {
        this.action = action;
        this.endowment = endowment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (action) {
            case 0: {
                NewEndowment obj = endowment;
                if (isChecked) {
                    // The field and its layout are toggled together so the input and its label
                    // stay in the same enabled state.
                    obj.proposerAgeField.setEnabled(true);
                    obj.proposerAgeLayout.setEnabled(true);
                }
                else {
                    obj.proposerAgeField.setEnabled(false);
                    obj.proposerAgeLayout.setEnabled(false);
                }
                break;
            }
            case 1: {
                // Action 1 belongs to the death rider switch: turning it on clears the twice,
                // three-times and additional rider switches.
                if (isChecked) {
                    NewEndowment obj = endowment;
                    // CompoundButton notifies its listener only when the state actually changes,
                    // so switches that are already off raise no callback here.
                    obj.twiceRiderSwitch.setChecked(false);
                    endowment.threeTimesRiderSwitch.setChecked(false);
                    endowment.additionalRiderSwitch.setChecked(false);
                }
                break;
            }
            case 2: {
                // Action 2 belongs to the twice rider switch and clears the other three.
                if (isChecked) {
                    NewEndowment obj = endowment;
                    obj.deathRiderSwitch.setChecked(false);
                    endowment.threeTimesRiderSwitch.setChecked(false);
                    endowment.additionalRiderSwitch.setChecked(false);
                }
                break;
            }
            case 3: {
                // Action 3 belongs to the three-times rider switch and clears the other three.
                if (isChecked) {
                    NewEndowment obj = endowment;
                    obj.deathRiderSwitch.setChecked(false);
                    endowment.twiceRiderSwitch.setChecked(false);
                    endowment.additionalRiderSwitch.setChecked(false);
                }
                break;
            }
            case 4: {
                // Action 4 belongs to the additional rider switch and clears the other three.
                if (isChecked) {
                    NewEndowment obj = endowment;
                    obj.deathRiderSwitch.setChecked(false);
                    endowment.twiceRiderSwitch.setChecked(false);
                    endowment.threeTimesRiderSwitch.setChecked(false);
                }
                break;
            }
            default: {
                NewEndowment obj = endowment;
                // In fixed-sum mode, the rider section follows the checkbox; in budget mode it is
                // hidden whatever isChecked is; if neither radio is checked, nothing changes.
                if (obj.sumAssuredFixedRadio.isChecked()) {
                    if (isChecked) {
                        obj.termLayout1.setVisibility(View.VISIBLE);
                        obj.riderSumField.setEnabled(true);
                        // The rider sum is copied from the sum assured once, at the moment of
                        // checking, and later edits to sumAssuredField are not carried over.
                        obj.riderSumField.setText("" + obj.sumAssuredField.getText().toString());
                    } else {
                        obj.termLayout1.setVisibility(View.GONE);
                        obj.riderSumField.setEnabled(false);
                        // Unchecking hides the section, disables the rider sum field and empties
                        // it.
                        obj.riderSumField.setText("");
                    }
                } else if (obj.budgetRadio.isChecked()) {
                    obj.termLayout1.setVisibility(View.GONE);
                }
                break;
            }
        }
    }
}
