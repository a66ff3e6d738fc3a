/*
 * Reacts to radio-group changes on the NewEndowment screen, with kind choosing the behavior. Kind
 * 0 saves the chosen PDF layout in shared preferences. Any other kind resets the term rider switch
 * and chooses which of two input layouts is visible.
 */
package com.garrotec.LICleader1;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RadioGroup;
import android.view.View;

public final class EndowmentCheckListener implements RadioGroup.OnCheckedChangeListener {
    // selects which radio group of the screen this listener serves
    public final int kind;
    public final NewEndowment endowment;

    public EndowmentCheckListener(NewEndowment newEndowment, int i) {
        this.kind = i;
        this.endowment = newEndowment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.kind) {
            case 0:
                // The activity serves as the Context for the preferences lookup, and mode 0 is
                // private mode.
                Context context = this.endowment;
                if (i == R.id.pdfTypeOne) {
                    SharedPreferences.Editor edit = context.getSharedPreferences("pdf_type", 0).edit();
                    edit.putString("type", "1");
                    // commit writes synchronously, so a read of "pdf_type" right after the click
                    // already sees "1".
                    edit.commit();
                    return;
                } else if (i == R.id.pdfTypeTwo) {
                    SharedPreferences.Editor edit2 = context.getSharedPreferences("pdf_type", 0).edit();
                    edit2.putString("type", "2");
                    edit2.commit();
                    return;
                } else {
                    // An unknown checked id, such as -1 when the group is cleared, leaves the
                    // stored type unchanged.
                    return;
                }
            default:
                NewEndowment newEndowment = this.endowment;
                // The rider is switched off on every mode change, before the layouts swap.
                newEndowment.termRiderSwitch.setChecked(false);
                // Only this id shows contentLayout; every other id shows sumAssuredLayout instead.
                if (i == R.id.budgetRadio) {
                    newEndowment.contentLayout.setVisibility(View.VISIBLE);
                    newEndowment.sumAssuredLayout.setVisibility(View.GONE);
                    return;
                }
                newEndowment.contentLayout.setVisibility(View.GONE);
                newEndowment.sumAssuredLayout.setVisibility(View.VISIBLE);
                return;
        }
    }
}
