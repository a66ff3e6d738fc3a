/*
 * Handles two ProtectionPlus spinners. Kind 0 is the fund spinner: each position sets the growth
 * rate shown in growthNavField and the fundType and riskType strings. Any other kind reads the
 * selected label from termOptions and stores its leading number in premiumMode. onNothingSelected
 * does nothing, so the last values stay.
 */
package com.garrotec.LICleader1;

import android.view.View;
import android.widget.AdapterView;

public final class PlanSelectionListener implements AdapterView.OnItemSelectedListener {
    // Selects which spinner this shared listener handles.
    public final int kind;
    /**
     * Screen whose fund fields and premiumMode are written. termOptions must list labels in the
     * same order as the spinner shows them.
     */
    public final ProtectionPlus target;

    private void onNothingPickedA(AdapterView<?> adapterView) {
    }

    private void onNothingPickedB(AdapterView<?> adapterView) {
    }

    public PlanSelectionListener(ProtectionPlus plus, int i) {
        this.kind = i;
        this.target = plus;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        switch (this.kind) {
            case 0:
                ProtectionPlus plus = this.target;
                // Positions 0 to 3 set growth rate, fund name and risk of the four unit funds;
                // position 4 is Flexi Growth and anything later Flexi Smart Growth.
                if (i <= 3) {
                    if (i == 0) {
                        plus.growthNavField.setText("15");
                        plus.fundType = "Growth";
                        plus.riskType = "High Risk";
                    } else if (i == 1) {
                        plus.growthNavField.setText("12");
                        plus.fundType = "Balanced";
                        plus.riskType = "Medium Risk";
                    } else if (i == 2) {
                        plus.growthNavField.setText("10");
                        plus.fundType = "Secured";
                        plus.riskType = "Low Risk";
                    } else if (i == 3) {
                        plus.growthNavField.setText("8");
                        plus.fundType = "Bond";
                        plus.riskType = "Low Risk";
                    }
                } else if (i == 4) {
                    plus.growthNavField.setText("12");
                    plus.fundType = "Flexi Growth";
                    plus.riskType = "High Risk";
                } else {
                    plus.growthNavField.setText("13");
                    plus.fundType = "Flexi Smart Growth";
                    plus.riskType = "High Risk";
                }
                // Here break and return have the same effect, since nothing follows the switch.
                break;
            default:
                ProtectionPlus plan = this.target;
                // The selected position i is used directly as the index into termOptions.
                String str = plan.termOptions.get(i);
                // premiumMode is the multiple that starts the label, e.g. 8 for "8 Times ...".
                // termOptions needs an entry for every position.
                plan.premiumMode = Integer.parseInt(str.substring(0, str.indexOf(' ')));
                return;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
