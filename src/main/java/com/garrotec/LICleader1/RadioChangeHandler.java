/*
 * Reacts to radio group changes on the JeevanAmar screen. Mode 0 stores the chosen PDF layout as
 * "1" or "2" under the key "type" in the "pdf_type" preferences. Any other mode switches between
 * the options layout and the sum assured layout.
 */
package com.garrotec.LICleader1;

import android.content.SharedPreferences;
import android.widget.RadioGroup;
import android.view.View;

public final class RadioChangeHandler implements RadioGroup.OnCheckedChangeListener {
    // Selects which radio group of the screen this listener serves
    public final int mode;
    /**
     * Activity whose preferences and layouts the two modes change.
     */
    public final JeevanAmar target;
    
    public RadioChangeHandler(JeevanAmar activity, int mode) {
        this.mode = mode;
        this.target = activity;
    }
    
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (this.mode) {
            case 0:
                JeevanAmar ja0 = this.target;
                // commit writes synchronously, so the choice is saved before the handler returns.
                // Any id other than the two PDF buttons, including -1, changes nothing.
                if (checkedId == R.id.pdf_one) {
                    SharedPreferences.Editor edit = ja0.getSharedPreferences("pdf_type", 0).edit();
                    edit.putString("type", "1");
                    edit.commit();
                    break;
                } else if (checkedId == R.id.pdf_two) {
                    SharedPreferences.Editor edit2 = ja0.getSharedPreferences("pdf_type", 0).edit();
                    edit2.putString("type", "2");
                    edit2.commit();
                    break;
                } else {
                    return;
                }
            default:
                JeevanAmar ja1 = this.target;
                // r_autoSa shows the options and hides the sum assured. Any other id, including -1
                // when the group is cleared, does the reverse.
                if (checkedId == R.id.r_autoSa) {
                    ja1.optionsLayout.setVisibility(View.VISIBLE);
                    ja1.sumAssuredLayout.setVisibility(View.GONE);
                    break;
                } else {
                    ja1.optionsLayout.setVisibility(View.GONE);
                    ja1.sumAssuredLayout.setVisibility(View.VISIBLE);
                    break;
                }
        }    }
}
