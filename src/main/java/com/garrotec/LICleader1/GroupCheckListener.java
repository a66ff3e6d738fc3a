package com.garrotec.LICleader1;

import android.content.SharedPreferences;
import android.widget.RadioGroup;
import android.view.View;

/**
 * Radio groups of BimaShree. Kind 0 stores the chosen PDF type; kinds 1 and 2 switch between the
 * sum assured and budget entry, and kind 2 also turns the term rider off first.
 */
public final class GroupCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final BimaShree screen;

    public GroupCheckListener(BimaShree screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (kind) {
            case 0:
                // "1" or "2" under "type" in "pdf_type"; any other id keeps the stored type.
                if (checkedId == R.id.pdfType1Radio) {
                    SharedPreferences.Editor edit = screen.getSharedPreferences("pdf_type", 0).edit();
                    edit.putString("type", "1");
                    edit.commit();
                } else if (checkedId == R.id.pdfType2Radio) {
                    SharedPreferences.Editor edit = screen.getSharedPreferences("pdf_type", 0).edit();
                    edit.putString("type", "2");
                    edit.commit();
                }
                return;
            case 1:
                break;
            default:
                screen.loyaltySwitch.setChecked(false);
                break;
        }
        // The budget radio shows the budget entry; every other id shows the sum assured.
        if (checkedId == R.id.budgetRadio) {
            screen.containerLayout.setVisibility(View.VISIBLE);
            screen.sumAssuredLayout.setVisibility(View.GONE);
        } else {
            screen.containerLayout.setVisibility(View.GONE);
            screen.sumAssuredLayout.setVisibility(View.VISIBLE);
        }
    }
}
