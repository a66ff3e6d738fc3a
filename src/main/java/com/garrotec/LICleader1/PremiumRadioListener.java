/*
 * Reacts to radio-group changes on the JeevanUtsav_SinglePremium screen. With selector 0 it saves
 * "1" for abstract or "2" for elaborate under "type" in the "pdf_type" preferences, and any other
 * id leaves the stored value alone. With any other selector it shows exactly one of three panels,
 * clears resetCheck and hides extraPanel.
 */
package com.garrotec.LICleader1;

import android.view.View;
import android.widget.RadioGroup;

public final class PremiumRadioListener implements RadioGroup.OnCheckedChangeListener {

    // 0: stores the chosen PDF type, anything else: switches the visible panel
    public final int selector;
    public final JeevanUtsav_SinglePremium premium;

    public PremiumRadioListener(JeevanUtsav_SinglePremium premium, int i){
        this.selector=i;
        this.premium=premium;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int id) {
        switch (selector) {
            case 0:
                if (id == R.id.abstractB) {
                    // commit writes synchronously, so the choice is stored before the handler
                    // returns.
                    premium.getSharedPreferences("pdf_type", 0).edit().putString("type", "1").commit();
                }
                if (id == R.id.elaborateB) {
                    premium.getSharedPreferences("pdf_type", 0).edit().putString("type", "2").commit();
                }
                break;
            default:
                premium.resetCheck.setChecked(false);
                if (id == R.id.client) {
                    premium.firstPanel.setVisibility(View.VISIBLE);
                    premium.secondPanel.setVisibility(View.GONE);
                    premium.thirdPanel.setVisibility(View.GONE);
                } else if (id == R.id.agent) {
                    premium.firstPanel.setVisibility(View.GONE);
                    premium.secondPanel.setVisibility(View.VISIBLE);
                    premium.thirdPanel.setVisibility(View.GONE);
                } else {
                    premium.firstPanel.setVisibility(View.GONE);
                    premium.secondPanel.setVisibility(View.GONE);
                    premium.thirdPanel.setVisibility(View.VISIBLE);
                }
                premium.resetCheck.setChecked(false);
                // The extra panel is hidden on every panel switch, whichever panel is chosen.
                premium.extraPanel.setVisibility(View.GONE);
                break;
        }

    }
}
