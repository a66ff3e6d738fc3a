package com.garrotec.LICleader1;

import android.view.View;
import android.widget.AdapterView;

/**
 * Kind 0 is the fund spinner. Any other kind is the premium mode spinner.
 */
public final class PlanSelectionListener implements AdapterView.OnItemSelectedListener {
    // Selects which spinner this shared listener handles.
    public final int kind;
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
                // For SIIP, positions 0 to 3 set growth rate, fund name and risk; a higher
                // position leaves all three unchanged. Other plans offer two choices: position 0,
                // or anything else.
                if (plus.planCode.equals("SIIP")) {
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
                } else if (i == 0) {
                    plus.growthNavField.setText("12");
                    plus.fundType = "Flexi Growth";
                    plus.riskType = "High Risk";
                } else {
                    plus.growthNavField.setText("13");
                    plus.fundType = "Flexi Smart Growth";
                    plus.riskType = "High Risk";
                }
                break;
            default:
                ProtectionPlus plan = this.target;
                String str = plan.termOptions.get(i);
                // Positions start at 0 and modes at 1, so position 0 gives premiumMode 1.
                // termOptions needs an entry for every position.
                plan.premiumMode = i + 1;
                return;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
