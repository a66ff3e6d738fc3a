/*
 * Keeps four MicroBachat rider switches mutually exclusive. Each switch gets its own instance with
 * an action code, and turning that switch on turns the other three off. Turning a switch off
 * changes nothing, so all four may be off at once.
 */
package com.garrotec.LICleader1;

import android.widget.CompoundButton;

public final class MicroBachatCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final MicroBachat bachat;
    public MicroBachatCheckListener(MicroBachat activity, int actionType) {
        action = actionType;
        bachat = activity;
    }
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each case clears every switch except one: code 0 spares accidentalDeathSwitch, 1 spares
        // the double, 2 spares the triple, and any other code spares additionalBenefitSwitch.
        switch (action){
            case 0:
                if (isChecked) {
                    MicroBachat owner = bachat;
                    // If those switches carry this listener, the calls this triggers arrive with
                    // isChecked false and do nothing, so there is no loop.
                    owner.accidentalDeathDoubleSwitch.setChecked(false);
                    owner.accidentalDeathTripleSwitch.setChecked(false);
                    owner.additionalBenefitSwitch.setChecked(false);
                }
                break;
            case 1:
                if (isChecked) {
                    MicroBachat owner = bachat;
                    owner.accidentalDeathSwitch.setChecked(false);
                    owner.accidentalDeathTripleSwitch.setChecked(false);
                    owner.additionalBenefitSwitch.setChecked(false);
                }
                break;
            case 2:
                if (isChecked) {
                    MicroBachat owner = bachat;
                    owner.accidentalDeathSwitch.setChecked(false);
                    owner.accidentalDeathDoubleSwitch.setChecked(false);
                    owner.additionalBenefitSwitch.setChecked(false);
                }
                break;
            default:
                if (isChecked) {
                    MicroBachat owner = bachat;
                    owner.accidentalDeathSwitch.setChecked(false);
                    owner.accidentalDeathDoubleSwitch.setChecked(false);
                    owner.accidentalDeathTripleSwitch.setChecked(false);
                }
                break;
        }
    }
}
