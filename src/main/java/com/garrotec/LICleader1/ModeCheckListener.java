package com.garrotec.LICleader1;

import android.content.SharedPreferences;
import android.widget.RadioGroup;
import android.view.View;

/**
 * mode chooses the behaviour. 0 stores the pdf type, 1 switches layouts, and any other value also
 * unchecks the bonus switch before switching.
 */
public final class ModeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final JeevanAzad activity;

    public ModeCheckListener(JeevanAzad jeevanAzad, int i) {
        this.mode = i;
        this.activity = jeevanAzad;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.mode) {
            case 0:
                JeevanAzad jeevanAzad = (JeevanAzad) this.activity;
                if (i == R.id.radioPdf1) {
                    // Stores "1" for PDF type 1 and "2" for type 2 under "type" in the "pdf_type"
                    // preferences. commit() writes before returning. Any other checked id leaves
                    // the stored value unchanged.
                    SharedPreferences.Editor edit = jeevanAzad.getSharedPreferences("pdf_type", 0).edit();
                    edit.putString("type", "1");
                    edit.commit();
                    return;
                } else if (i == R.id.radioPdf2) {
                    SharedPreferences.Editor edit2 = jeevanAzad.getSharedPreferences("pdf_type", 0).edit();
                    edit2.putString("type", "2");
                    edit2.commit();
                    return;
                } else {
                    return;
                }
            case 1:
                JeevanAzad jeevanAzad2 = this.activity;
                if (i == R.id.radioBudget) {
                    // 0 is VISIBLE and 8 is GONE, so exactly one of the two layouts shows. Any id
                    // other than radioBudget shows the sum assured layout.
                    jeevanAzad2.resultLayout.setVisibility(View.VISIBLE);
                    jeevanAzad2.saLayout.setVisibility(View.GONE);
                    return;
                }
                jeevanAzad2.resultLayout.setVisibility(View.GONE);
                jeevanAzad2.saLayout.setVisibility(View.VISIBLE);
                return;
            default:
                JeevanAzad jeevanAzad3 = this.activity;
                // Cleared on every change in this mode, before the layouts switch.
                jeevanAzad3.bonusSwitch.setChecked(false);
                if (i == R.id.radioBudget) {
                    jeevanAzad3.resultLayout.setVisibility(View.VISIBLE);
                    jeevanAzad3.saLayout.setVisibility(View.GONE);
                    return;
                }
                jeevanAzad3.resultLayout.setVisibility(View.GONE);
                jeevanAzad3.saLayout.setVisibility(View.VISIBLE);
                return;
        }
    }
}
