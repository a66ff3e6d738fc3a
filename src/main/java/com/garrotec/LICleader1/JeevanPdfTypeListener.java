/*
 * Handles two radio groups on a JeevanTarun screen. Kind 0 saves the chosen PDF layout as "1" or
 * "2" under key "type" in the "pdf_type" preferences. Any other kind switches between
 * contentLayout and sumAssuredLayout.
 */
package com.garrotec.LICleader1;

import android.widget.RadioGroup;
import android.view.View;

public final class JeevanPdfTypeListener implements RadioGroup.OnCheckedChangeListener {
    // Selects which radio group this shared listener handles.
    public final int kind;
    public final JeevanTarun owner;

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.kind) {
            case 0:
                JeevanTarun tarun = this.owner;
                if (i == R.id.pdfTypeOne) {
                    // Mode 0 is Context.MODE_PRIVATE, and commit() writes at once. An id that
                    // matches neither option leaves the stored type unchanged.
                    tarun.getSharedPreferences("pdf_type", 0).edit().putString("type", "1").commit();
                    return;
                } else if (i == R.id.pdfTypeTwo) {
                    tarun.getSharedPreferences("pdf_type", 0).edit().putString("type", "2").commit();
                    return;
                } else {
                    return;
                }
            default:
                JeevanTarun planActivity = this.owner;
                // Any id other than calBudget shows the sum assured layout.
                if (i == R.id.calBudget) {
                    // calBudget shows contentLayout and hides sumAssuredLayout, so only one of the
                    // two is on screen.
                    planActivity.contentLayout.setVisibility(View.VISIBLE);
                    planActivity.sumAssuredLayout.setVisibility(View.GONE);
                    return;
                }
                planActivity.contentLayout.setVisibility(View.GONE);
                planActivity.sumAssuredLayout.setVisibility(View.VISIBLE);
                return;
        }
    }

    public JeevanPdfTypeListener(JeevanTarun tarun, int i) {
        this.kind = i;
        this.owner = tarun;
    }
}
