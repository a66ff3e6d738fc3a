/*
 * Handles check changes for several radio groups of the BimaRatna screen, with theme choosing each
 * instance's behaviour. Theme 0 saves the chosen PDF type as "1" or "2" in the "pdf_type"
 * preferences. Theme 1 swaps between the mixing and sum assured layouts, and any other theme does
 * the same swap after turning off three rider switches.
 */
package com.garrotec.LICleader1;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioGroup;

public final class BimaRatnaCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final BimaRatna self;
    public final int theme;

    public BimaRatnaCheckListener(BimaRatna self, int theme) {
        this.theme = theme;
        this.self = self;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        switch (theme) {
            case 0:
                if (checkedId == R.id.type1) {
                    // commit writes synchronously; a checked id other than type1 or type2 leaves
                    // the stored type unchanged.
                    SharedPreferences.Editor editor = self.getSharedPreferences("pdf_type", Context.MODE_PRIVATE).edit();
                    editor.putString("type", "1");
                    editor.commit();
                } else if (checkedId == R.id.type2) {
                    SharedPreferences.Editor editor = self.getSharedPreferences("pdf_type", Context.MODE_PRIVATE).edit();
                    editor.putString("type", "2");
                    editor.commit();
                }

                break;
            case 1:
                if (checkedId == R.id.bBudget) {
                    self.mixingLayout.setVisibility(View.VISIBLE);
                    self.sumAssuredLayout.setVisibility(View.GONE);
                } else {
                    self.mixingLayout.setVisibility(View.GONE);
                    self.sumAssuredLayout.setVisibility(View.VISIBLE);
                }
                break;
            default:
                // Turning the three switches off first means a mode change never keeps the rider
                // choices made before it.
                self.dabSwitch.setChecked(false);
                self.addbSwitch.setChecked(false);
                self.bonusSwitch.setChecked(false);
                if (checkedId == R.id.bBudget) {
                    self.mixingLayout.setVisibility(View.VISIBLE);
                    self.sumAssuredLayout.setVisibility(View.GONE);
                } else {
                    self.mixingLayout.setVisibility(View.GONE);
                    self.sumAssuredLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
