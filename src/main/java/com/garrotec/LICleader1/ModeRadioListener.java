/*
 * Handles the two radio groups of jeevan_umang. Mode 0 saves the PDF type to SharedPreferences.
 * Any other mode unchecks extraSwitch and then shows one of the details, policy-term or
 * contribution layouts.
 */
package com.garrotec.LICleader1;

import android.view.View;
import android.widget.RadioGroup;

/**
 * Radio-group listener for jeevan_umang:
 *
 *   mode 0 — PDF-type radio group; saves the choice to the "pdf_type" SharedPreferences.
 *   other  — toggles the details / policy term / contribution layouts.
 */
public final class ModeRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final jeevan_umang owner;
    public final int mode;

    public ModeRadioListener(jeevan_umang owner, int mode) { this.owner = owner; this.mode = mode; }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (mode) {
        case 0:
            // Only the pickup and drop ids write a value; other ids leave "type" as it was.
            if (checkedId == R.id.pickup) {
                owner.getSharedPreferences("pdf_type", 0).edit().putString("type", "1").commit();
            } else if (checkedId == R.id.drop) {
                owner.getSharedPreferences("pdf_type", 0).edit().putString("type", "2").commit();
            }
            break;
        default:
            // Runs on every change in this group, before the layouts are switched.
            owner.extraSwitch.setChecked(false);
            if (checkedId == R.id.policyDetailsButton) {
                owner.detailsContainer.setVisibility(View.VISIBLE);
                owner.policyTermLayout.setVisibility(View.GONE);
            } else if (checkedId == R.id.policyTermButton) {
                owner.detailsContainer.setVisibility(View.GONE);
                owner.policyTermLayout.setVisibility(View.VISIBLE);
            } else {
                owner.detailsContainer.setVisibility(View.GONE);
                owner.policyTermLayout.setVisibility(View.GONE);
                owner.contributionLayout.setVisibility(View.VISIBLE);
                // Returning early keeps the contribution layout visible, so only the first two
                // buttons reach the line that hides it.
                return;
            }
            owner.contributionLayout.setVisibility(View.GONE);
            break;
        }
    }
}
