/*
 * Reacts to check changes on the JeevanShree screen, with the action code fixed at construction
 * choosing what a change does. Action 0 ties the proposer age field and its layout to the box:
 * checked shows and enables both, unchecked hides and disables both. Actions 1, 2, 3 and the
 * default each belong to one of dabSwitch, dabDoubleSwitch, dabTripleSwitch and adb. Checking that
 * box clears the other three.
 */
package com.garrotec.LICleader1;

import android.widget.CompoundButton;
import android.view.View;

public final class JeevanShreeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final JeevanShree activity;

    public JeevanShreeCheckListener(final JeevanShree activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean checked) {
        switch (this.action) {
            // Field and layout change enabled state together and visibility with the layout, so a
            // hidden age input can never stay enabled.
            case 0: {
                if (checked) {
                    this.activity.proposer_ageInput.setEnabled(true);
                    this.activity.proposerAgeLayout.setEnabled(true);
                    this.activity.proposerAgeLayout.setVisibility(View.VISIBLE);
                }
                else {
                    this.activity.proposer_ageInput.setEnabled(false);
                    this.activity.proposerAgeLayout.setEnabled(false);
                    this.activity.proposerAgeLayout.setVisibility(View.GONE);
                }
                return;
            }
            // Cases 1 to 4 keep the four option boxes mutually exclusive
            case 1: {
                // Only checking acts. Unchecking leaves the others alone, so all four boxes can be
                // off at once. If the cleared boxes carry this listener, their callbacks arrive
                // with checked false and return at once, so the clearing does not cascade.
                if (checked) {
                    this.activity.dabDoubleSwitch.setChecked(false);
                    this.activity.dabTripleSwitch.setChecked(false);
                    this.activity.adb.setChecked(false);
                }
                return;
            }
            case 2: {
                if (checked) {
                    this.activity.dabSwitch.setChecked(false);
                    this.activity.dabTripleSwitch.setChecked(false);
                    this.activity.adb.setChecked(false);
                }
                return;
            }
            case 3: {
                if (checked) {
                    this.activity.dabSwitch.setChecked(false);
                    this.activity.dabDoubleSwitch.setChecked(false);
                    this.activity.adb.setChecked(false);
                }
                return;
            }
            // Action 4 and any other value end here, leaving adb as the one checked box of the
            // four.
            default: {
                if (checked) {
                    this.activity.dabSwitch.setChecked(false);
                    this.activity.dabDoubleSwitch.setChecked(false);
                    this.activity.dabTripleSwitch.setChecked(false);
                }
                return;
            }
        }
    }
}
