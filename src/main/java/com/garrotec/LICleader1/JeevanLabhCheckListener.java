/*
 * Handles switch toggles on the jeevanLabh screen, with kind choosing the switch. Kind 0 enables
 * or disables the proposer age input together with its layout. Kinds 1 to 4 each turn off a
 * different three of adbSwitch, triderSwitch, addbSwitch and criticalSwitch when switched on. Any
 * other kind shows or hides the term rider section, depending on which of sumAssuredRadio or
 * budgetRadio is checked, and fills or empties the rider sum input.
 */
package com.garrotec.LICleader1;

import android.widget.CompoundButton;
import android.view.View;

public final class JeevanLabhCheckListener implements CompoundButton.OnCheckedChangeListener {
    // selects which switch of the screen this listener serves
    public final int kind;
    public final jeevanLabh labh;

    public JeevanLabhCheckListener(jeevanLabh jeevanlabh, int i) {
        this.kind = i;
        this.labh = jeevanlabh;
    }

    @Override 
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                jeevanLabh jeevanlabh = this.labh;
                // The field and its layout are always set to the same enabled state, so the layout
                // never shows as active around a locked field.
                if (z) {
                    jeevanlabh.proposerAgeField.setEnabled(true);
                    jeevanlabh.proposerAgeLayout.setEnabled(true);
                    return;
                } else {
                    jeevanlabh.proposerAgeField.setEnabled(false);
                    jeevanlabh.proposerAgeLayout.setEnabled(false);
                    return;
                }
            case 1:
                // Only switching on clears the other riders; switching off leaves them as they
                // are. If the cleared switches carry listeners of kinds 1 to 4, their false
                // callbacks return at once, so the clearing does not cascade.
                if (z) {
                    jeevanLabh jeevanlabh2 = this.labh;
                    jeevanlabh2.triderSwitch.setChecked(false);
                    jeevanlabh2.addbSwitch.setChecked(false);
                    jeevanlabh2.criticalSwitch.setChecked(false);
                    return;
                }
                return;
            case 2:
                if (z) {
                    jeevanLabh jeevanlabh3 = this.labh;
                    jeevanlabh3.adbSwitch.setChecked(false);
                    jeevanlabh3.addbSwitch.setChecked(false);
                    jeevanlabh3.criticalSwitch.setChecked(false);
                    return;
                }
                return;
            case 3:
                if (z) {
                    jeevanLabh jeevanlabh4 = this.labh;
                    jeevanlabh4.triderSwitch.setChecked(false);
                    jeevanlabh4.adbSwitch.setChecked(false);
                    jeevanlabh4.addbSwitch.setChecked(false);
                    return;
                }
                return;
            case 4:
                if (z) {
                    jeevanLabh jeevanlabh5 = this.labh;
                    jeevanlabh5.triderSwitch.setChecked(false);
                    jeevanlabh5.adbSwitch.setChecked(false);
                    jeevanlabh5.criticalSwitch.setChecked(false);
                    return;
                }
                return;
            default:
                jeevanLabh jeevanlabh6 = this.labh;
                // With neither radio checked nothing changes. With budgetRadio checked the term
                // rider section is hidden whatever z is.
                if (!jeevanlabh6.sumAssuredRadio.isChecked()) {
                    if (jeevanlabh6.budgetRadio.isChecked()) {
                        jeevanlabh6.termRiderLayout.setVisibility(View.GONE);
                    }
                } else if (z) {
                    jeevanlabh6.termRiderLayout.setVisibility(View.VISIBLE);
                    jeevanlabh6.riderSaField.setEnabled(true);
                    // The rider sum starts as a copy of the sum assured text at the moment of
                    // switching on; this listener does not update it after later edits to
                    // sumAssuredField.
                    jeevanlabh6.riderSaField.setText(jeevanlabh6.sumAssuredField.getText().toString() + "");
                } else {
                    // Switching off hides the section, then empties and locks the rider sum, so no
                    // stale value stays in it.
                    jeevanlabh6.termRiderLayout.setVisibility(View.GONE);
                    jeevanlabh6.riderSaField.setEnabled(false);
                    jeevanlabh6.riderSaField.setText("");
                }
                return;
        }
    }
}
