/*
 * Keeps four switches on a jeevanLakshya screen mutually exclusive and drives the rider input.
 * Indexes 0 to 3 belong to bonusSwitch, bonusDoubleSwitch, bonusTripleSwitch and
 * additionalBenefitSwitch. Turning one on turns the other three off, while turning one off changes
 * nothing. Any other index shows or hides the rider layout according to the sum assured and budget
 * radio buttons.
 */
package com.garrotec.LICleader1;

import android.view.View;
import android.widget.CompoundButton;

public final class LakshyaCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final jeevanLakshya lakshya;

    public LakshyaCheckedListener(jeevanLakshya lakshya, int index) {
        this.index = index;
        this.lakshya = lakshya;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (index) {
            case 0 -> {
                if (isChecked) {
                    // If the other switches carry listeners of this class, their callbacks get
                    // isChecked false and change nothing, so the cascade stops after one level.
                    lakshya.bonusDoubleSwitch.setChecked(false);
                    lakshya.bonusTripleSwitch.setChecked(false);
                    lakshya.additionalBenefitSwitch.setChecked(false);
                }
            }
            case 1 -> {
                if (isChecked) {
                    lakshya.bonusSwitch.setChecked(false);
                    lakshya.bonusTripleSwitch.setChecked(false);
                    lakshya.additionalBenefitSwitch.setChecked(false);
                }
            }
            case 2 -> {
                if (isChecked) {
                    lakshya.bonusSwitch.setChecked(false);
                    lakshya.bonusDoubleSwitch.setChecked(false);
                    lakshya.additionalBenefitSwitch.setChecked(false);
                }
            }
            case 3 -> {
                if (isChecked) {
                    lakshya.bonusSwitch.setChecked(false);
                    lakshya.bonusDoubleSwitch.setChecked(false);
                    lakshya.bonusTripleSwitch.setChecked(false);
                }
            }
            default -> {
                // In sum assured mode the rider sum starts as a copy of the current sum assured
                // text. It is cleared and disabled when the switch goes off.
                if (lakshya.sumAssuredRadio.isChecked()) {
                    if (isChecked) {
                        lakshya.riderLayout.setVisibility(View.VISIBLE);
                        lakshya.riderSumField.setEnabled(true);
                        lakshya.riderSumField.setText("" + lakshya.sumAssuredField.getText().toString());
                    } else {
                        lakshya.riderLayout.setVisibility(View.GONE);
                        lakshya.riderSumField.setEnabled(false);
                        lakshya.riderSumField.setText("");
                    }
                } else if (lakshya.budgetRadio.isChecked()) {
                    lakshya.riderLayout.setVisibility(View.GONE);
                }
            }
        }
    }
}
