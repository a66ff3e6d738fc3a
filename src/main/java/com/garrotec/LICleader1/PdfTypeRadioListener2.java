/*
 * Does the same two jobs for MoneyBackPlanActivity. Kind 0 stores the chosen PDF type, "1" or "2",
 * in the "pdf_type" preferences. Any other kind clears the term rider and swaps which input layout
 * is shown.
 */
package com.garrotec.LICleader1;

import android.widget.RadioGroup;
import android.view.View;

public final class PdfTypeRadioListener2 implements RadioGroup.OnCheckedChangeListener {
    // Selects which radio group this shared listener handles.
    public final int kind;
    public final MoneyBackPlanActivity owner;

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        MoneyBackPlanActivity plan = this.owner;
        switch (this.kind) {
            case 0:
                // Other ids write nothing, so the type saved before stays.
                if (i == R.id.pdfType1Radio) {
                    plan.getSharedPreferences("pdf_type", 0).edit().putString("type", "1").commit();
                    return;
                } else if (i == R.id.pdfType2Radio) {
                    plan.getSharedPreferences("pdf_type", 0).edit().putString("type", "2").commit();
                    return;
                } else {
                    return;
                }
            default:
                // Every change of input mode first unchecks termRiderSwitch, so a rider chosen in
                // one mode does not carry over to the other.
                plan.termRiderSwitch.setChecked(false);
                // Any id other than radio_form shows the sum assured layout.
                if (i == R.id.budgetRadio) {
                    // budgetRadio shows formLayout and hides sumAssuredLayout; every other id does
                    // the reverse.
                    plan.formLayout.setVisibility(View.VISIBLE);
                    plan.sumAssuredLayout.setVisibility(View.GONE);
                    return;
                }
                plan.formLayout.setVisibility(View.GONE);
                plan.sumAssuredLayout.setVisibility(View.VISIBLE);
                return;
        }
    }

    public PdfTypeRadioListener2(MoneyBackPlanActivity plan, int i) {
        this.kind = i;
        this.owner = plan;
    }
}
