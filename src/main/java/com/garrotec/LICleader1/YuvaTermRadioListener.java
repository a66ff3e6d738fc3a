/*
 * Applies YuvaTerm radio-group changes by action code. Code 0 stores the chosen PDF type, "1" or
 * "2", under the key "type" in the private pdf_type preferences. Any other code shows either the
 * budget options container or the sum-assured field.
 */
package com.garrotec.LICleader1;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioGroup;

public final class YuvaTermRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int action;
    public final YuvaTerm term;
    public YuvaTermRadioListener(YuvaTerm activity, int actionType) {
        action = actionType;
        term = activity;
    }
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (action){
            case 0:
                SharedPreferences.Editor editor;
                String type;
                if (checkedId == R.id.pdfRadioOne) {
                    editor = term.getSharedPreferences("pdf_type", Context.MODE_PRIVATE).edit();
                    type = "1";
                } else if (checkedId == R.id.pdfRadioTwo) {
                    editor = term.getSharedPreferences("pdf_type", Context.MODE_PRIVATE).edit();
                    type = "2";
                } else {
                    // An id other than pdfRadioOne or pdfRadioTwo leaves the saved preference untouched.
                    break;
                }
                editor.putString("type", type);
                // commit is synchronous, so the stored type is in place before the handler
                // returns.
                editor.commit();
                break;
            default:
                YuvaTerm owner = term;
                // Exactly one layout ends up visible: sumassured_budget shows containerLayout, and
                // any other checked id shows sumAssuredLayout.
                if (checkedId == R.id.sumassured_budget) {
                    owner.containerLayout.setVisibility(View.VISIBLE);
                    owner.sumAssuredLayout.setVisibility(View.GONE);
                } else {
                    owner.containerLayout.setVisibility(View.GONE);
                    owner.sumAssuredLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
