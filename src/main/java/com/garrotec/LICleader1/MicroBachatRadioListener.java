/*
 * Reacts to MicroBachat radio-group changes by action code. Code 0 saves the chosen PDF layout to
 * the private pdf_type preferences. Any other code resets hiddenSwitch and switches between the
 * budget options and the sum-assured input.
 */
package com.garrotec.LICleader1;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioGroup;

public final class MicroBachatRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int action;
    public final MicroBachat bachat;

    public MicroBachatRadioListener(MicroBachat activity, int actionType) {
        action = actionType;
        bachat = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (action){
            case 0:

                SharedPreferences.Editor editor;
                String type;
                // The two PDF radios map to the strings "1" and "2" under the key "type", so
                // choosing pdfType2Radio stores type=2.
                if (checkedId == R.id.pdfType1Radio) {
                    editor = bachat.getSharedPreferences("pdf_type", Context.MODE_PRIVATE).edit();
                    type = "1";
                } else if (checkedId == R.id.pdfType2Radio) {
                    editor = bachat.getSharedPreferences("pdf_type", Context.MODE_PRIVATE).edit();
                    type = "2";
                } else {
                    // Only pdfType1Radio and pdfType2Radio write a value. Any other checked id leaves the stored "type"
                    // as it was.
                    break;
                }
                editor.putString("type", type);
                // commit writes synchronously, so a later read of pdf_type sees the new value once
                // this handler returns.
                editor.commit();
                break;
            default:
                MicroBachat owner = bachat;
                // hiddenSwitch is cleared on every change in this group, whichever button was
                // picked.
                owner.hiddenSwitch.setChecked(false);
                // Exactly one of the two layouts is visible afterwards: budgetRadio shows the
                // options, anything else shows the sum-assured field.
                if (checkedId == R.id.budgetRadio) {
                    owner.optionsContainer.setVisibility(View.VISIBLE);
                    owner.sumAssuredLayout.setVisibility(View.GONE);
                } else {
                    owner.optionsContainer.setVisibility(View.GONE);
                    owner.sumAssuredLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
