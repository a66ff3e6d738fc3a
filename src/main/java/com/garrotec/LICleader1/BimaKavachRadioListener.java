package com.garrotec.LICleader1;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

/**
 * action 0 saves the chosen PDF type, and any other action switches between two option layouts.
 */
public final class BimaKavachRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int action;
    public final BimaKavach activity;

    public BimaKavachRadioListener(final BimaKavach activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup radioGroup, final int checkedId) {
        switch (this.action) {
            case 0: {
                if (checkedId == 2131296418) {
                    // Private (mode 0) "pdf_type" preferences get "1" or "2" through commit(),
                    // which writes synchronously. Any other checked id leaves the stored type
                    // unchanged.
                    final SharedPreferences.Editor edit = this.activity.getSharedPreferences("pdf_type", 0).edit();
                    edit.putString("type", "1");
                    edit.commit();
                }
                else if (checkedId == 2131296419) {
                    final SharedPreferences.Editor edit = this.activity.getSharedPreferences("pdf_type", 0).edit();
                    edit.putString("type", "2");
                    edit.commit();
                }
                return;
            }
            default: {
                if (checkedId == 2131297078) {
                    // 0 is View.VISIBLE and 8 is View.GONE, so exactly one layout shows. The
                    // checked one shows only for this single id.
                    this.activity.checkedOptionLayout.setVisibility(0);
                    this.activity.otherOptionLayout.setVisibility(8);
                }
                else {
                    this.activity.checkedOptionLayout.setVisibility(8);
                    this.activity.otherOptionLayout.setVisibility(0);
                }
                return;
            }
        }
    }
}
