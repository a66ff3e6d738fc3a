/*
 * Radio group listener for the jeevanAkshay screen. Action 0 saves the chosen PDF layout as "1" or
 * "2" under key "type" in the "pdf_type" shared preferences. Any other action switches between
 * showing the pension section and the sum assured section.
 */
package com.garrotec.LICleader1;

import android.view.View;
import android.widget.RadioGroup;

public final class PdfTypeRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final jeevanAkshay akshay;
    public final int action;

    public PdfTypeRadioListener(jeevanAkshay akshay, int action) {
        this.action = action;
        this.akshay = akshay;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (action) {
            case 0: {
                jeevanAkshay helper = akshay;
                switch (checkedId) {
                    case R.id.pdf_type_1:
                        // Mode 0 is Context.MODE_PRIVATE, and commit() writes synchronously; a
                        // checked id other than the two listed leaves the stored type untouched.
                        helper.getSharedPreferences("pdf_type", 0).edit()
                                .putString("type", "1").commit();
                        break;
                    case R.id.pdf_type_2:
                        helper.getSharedPreferences("pdf_type", 0).edit()
                                .putString("type", "2").commit();
                        break;
                }
                break;
            }
            default: {
                jeevanAkshay screen = akshay;
                // Any checked id other than pension_radio, including -1 when the group is cleared,
                // shows the sum assured section.
                if (checkedId == R.id.pension_radio) {
                    screen.pensionLayout.setVisibility(View.VISIBLE);
                    screen.sumAssuredLayout.setVisibility(View.GONE);
                } else {
                    screen.pensionLayout.setVisibility(View.GONE);
                    screen.sumAssuredLayout.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }
}
