package com.garrotec.LICleader1;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RadioGroup;
import android.view.View;

/**
 * Mode 0 stores the chosen output format. Any other mode switches which row is shown.
 */
public final class JeevanShantiRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final jeevanShanti owner;

    public JeevanShantiRadioListener(jeevanShanti owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int i = this.mode;
        if (i != 0) {
            jeevanShanti jeevanshanti = this.owner;
            // radioButton shows the limit row and hides the sum assured row. Any other id does
            // the reverse, so exactly one row is visible.
            if (checkedId == R.id.radioButton) {
                jeevanshanti.modeLayout.setVisibility(View.VISIBLE);
                jeevanshanti.saLayout.setVisibility(View.GONE);
            } else {
                jeevanshanti.modeLayout.setVisibility(View.GONE);
                jeevanshanti.saLayout.setVisibility(View.VISIBLE);
            }
        } else if (checkedId == R.id.radioButton1) {
            Context context = this.owner;
            // Uses the same "pdf_type"/"type" values as the AmritBaal listener: "1" for radioButton1 and
            // "2" for radioButton2.
            SharedPreferences.Editor editor = context.getSharedPreferences("pdf_type", 0).edit();
            editor.putString("type", "1");
            editor.commit();
        } else if (checkedId == R.id.radioButton2) {
            Context context = this.owner;
            SharedPreferences.Editor editor = context.getSharedPreferences("pdf_type", 0).edit();
            editor.putString("type", "2");
            editor.commit();
        }
    }
}
