/*
 * Makes four switches on the JanSuraksha panel act as one single-choice group. Each switch gets a
 * listener whose mode names it: 0 is basic, 1 double, 2 triple, and any other value the addb
 * switch. Turning one on turns the other three off. Turning one off changes nothing, so all four
 * can end up off.
 */
package com.garrotec.LICleader1;

import android.widget.CompoundButton;

public final class JanSurakshaCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final JanSuraksha panel;

    public JanSurakshaCheckListener(JanSuraksha panel, int mode) {
        this.mode = mode;
        this.panel = panel;
    }

    // Keeps the four options mutually exclusive
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (this.mode) {
            case 0:
                // The switches turned off here call their own listeners with checked false. Those
                // return at once, so the calls do not loop back.
                if (checked) {
                    JanSuraksha janSuraksha = this.panel;
                    janSuraksha.dabDoubleSwitch.setChecked(false);
                    janSuraksha.dabTripleSwitch.setChecked(false);
                    janSuraksha.addbSwitch.setChecked(false);
                    return;
                }
                return;
            case 1:
                if (checked) {
                    JanSuraksha janSuraksha = this.panel;
                    janSuraksha.dabBasicSwitch.setChecked(false);
                    janSuraksha.dabTripleSwitch.setChecked(false);
                    janSuraksha.addbSwitch.setChecked(false);
                    return;
                }
                return;
            case 2:
                if (checked) {
                    JanSuraksha janSuraksha = this.panel;
                    janSuraksha.dabBasicSwitch.setChecked(false);
                    janSuraksha.dabDoubleSwitch.setChecked(false);
                    janSuraksha.addbSwitch.setChecked(false);
                    return;
                }
                return;
            // The default branch covers mode 3 and any other value, and treats the listener as the
            // addb switch's.
            default:
                if (checked) {
                    JanSuraksha janSuraksha = this.panel;
                    janSuraksha.dabBasicSwitch.setChecked(false);
                    janSuraksha.dabDoubleSwitch.setChecked(false);
                    janSuraksha.dabTripleSwitch.setChecked(false);
                    return;
                }
                return;
        }
    }
}
