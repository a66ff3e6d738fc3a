package com.garrotec.LICleader1;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Toggle listener that enables or disables dependent views:
 *
 *   AmritBaal         -- when toggle on: enable + show, else disable + hide
 *   JeevanTarun       -- enable / disable only
 *   childrenMoneyBack -- enable / disable only
 */
public final class ToggleEnableListener implements CompoundButton.OnCheckedChangeListener {

    public final AppCompatActivity owner;
    public final int mode;

    /** mode 0 — AmritBaal toggle (enable + show/hide). 1 — JeevanTarun toggle (enable only).
     *  other — childrenMoneyBack toggle (enable only). */
    public ToggleEnableListener(AppCompatActivity owner, int mode) { this.owner = owner; this.mode = mode; }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (mode) {
        case 0: {
            // The mode must match the owner's class, or this cast throws ClassCastException.
            AmritBaal ctx = (AmritBaal) owner;
            if (isChecked) {
                ctx.proposerAgeField.setEnabled(true);
                ctx.proposerAgeLayout.setEnabled(true);
                ctx.proposerAgeLayout.setVisibility(View.VISIBLE);
            } else {
                ctx.proposerAgeField.setEnabled(false);
                ctx.proposerAgeLayout.setEnabled(false);
                // GONE also frees the layout's space. When it is shown again, both views are
                // re-enabled at the same time.
                ctx.proposerAgeLayout.setVisibility(View.GONE);
            }
            break;
        }
        case 1: {
            JeevanTarun ctx = (JeevanTarun) owner;
            // Here only the enabled state follows the toggle. The layout stays visible either way.
            ctx.proposerAgeField.setEnabled(isChecked);
            ctx.proposerAgeLayout.setEnabled(isChecked);
            break;
        }
        default: { // childrenMoneyBack — enable/disable dependent views
            // Unknown mode values also land here, so the owner must be a childrenMoneyBack.
            childrenMoneyBack ctx = (childrenMoneyBack) owner;
            ctx.proposerAgeInput.setEnabled(isChecked);
            ctx.budgetLayout.setEnabled(isChecked);
            break;
        }
        }
    }
}
