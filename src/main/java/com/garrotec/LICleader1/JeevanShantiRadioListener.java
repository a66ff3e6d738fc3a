package com.garrotec.LICleader1;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RadioGroup;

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
            // rbmode shows the payout date row and hides the sum assured row. Any other id does
            // the reverse, so exactly one row is visible.
            if (checkedId == R.id.rbmode) {
                jeevanshanti.llpayoutdate.setVisibility(0);
                jeevanshanti.llsum_assured.setVisibility(8);
            } else {
                jeevanshanti.llpayoutdate.setVisibility(8);
                jeevanshanti.llsum_assured.setVisibility(0);
            }
        } else if (checkedId == R.id.rb_pdf) {
            Context context = this.owner;
            // Uses the same "pdf_type"/"type" values as the AmritBaal listener: "1" for rb_pdf and
            // "2" for rb_excel.
            SharedPreferences.Editor editor = context.getSharedPreferences("pdf_type", 0).edit();
            editor.putString("type", "1");
            editor.commit();
        } else if (checkedId == R.id.rb_excel) {
            Context context = this.owner;
            SharedPreferences.Editor editor = context.getSharedPreferences("pdf_type", 0).edit();
            editor.putString("type", "2");
            editor.commit();
        }
    }
}
