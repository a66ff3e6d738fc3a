/*
 * Handles two radio groups on the owner screen, chosen by mode. Mode 0 stores the chosen PDF
 * layout as "1" or "2" under "type" in the "pdf_type" preferences. Any other mode switches off the
 * rider and shows either the results container or the sum assured input, depending on the checked
 * button.
 */
package com.garrotec.LICleader1;

import android.content.SharedPreferences;
import android.widget.RadioGroup;
import android.view.View;

public final class RadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final jeevanLakshya owner;


    public RadioListener(jeevanLakshya jeevanlakshya, int i) {
         this.mode=i;
         this.owner=jeevanlakshya;

    }


    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        SharedPreferences.Editor edit;
        switch (this.mode) {
            case 0:
                // Remember the chosen PDF layout
                if (i == R.id.pdfType1) {
                    edit = this.owner.getSharedPreferences("pdf_type", 0).edit();
                    edit.putString("type", "1");
                    // commit() writes synchronously, so the choice is stored before this returns.
                    edit.commit();
                    return;
                } else if (i == R.id.pdfType2) {
                    edit = this.owner.getSharedPreferences("pdf_type", 0).edit();
                    edit.putString("type", "2");
                    edit.commit();
                    return;
                } else {
                    // An unrecognised id leaves the stored layout unchanged.
                    return;
                }
            default:
                jeevanLakshya jeevanlakshya = this.owner;
                // The rider is reset on every change in this group, before the layouts are
                // swapped.
                jeevanlakshya.riderSwitch.setChecked(false);
                // radioBudget shows resultsContainer and hides the sum assured input; any other
                // checked id does the reverse.
                if (i == R.id.radioBudget) {
                    jeevanlakshya.resultsContainer.setVisibility(View.VISIBLE);
                    jeevanlakshya.sumAssuredLayout.setVisibility(View.GONE);
                    return;
                } else {
                    jeevanlakshya.resultsContainer.setVisibility(View.GONE);
                    jeevanlakshya.sumAssuredLayout.setVisibility(View.VISIBLE);
                    return;
                }
        }
    }
}
