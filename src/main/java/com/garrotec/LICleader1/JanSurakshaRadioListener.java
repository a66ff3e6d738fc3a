/*
 * Handles two radio groups on the JanSuraksha screen, chosen by index. Index 0 saves the chosen
 * PDF type, "1" or "2", under the key "type" in the "pdf_type" preferences. Any other index
 * switches between the extra input fields and the sum assured input.
 */
package com.garrotec.LICleader1;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioGroup;

public final class JanSurakshaRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final int index;
    public final JanSuraksha janSuraksha;

    public JanSurakshaRadioListener(JanSuraksha janSuraksha, int index) {
        this.index = index;
        this.janSuraksha = janSuraksha;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int id) {
        switch (index) {
            case 0 -> {
                String type;
                SharedPreferences.Editor mEditor;
                if (id == R.id.typeOneRadioButton) {
                    mEditor = janSuraksha.getSharedPreferences("pdf_type", Context.MODE_PRIVATE).edit();
                    type = "1";
                } else if (id == R.id.typeTwoRadioButton) {
                    mEditor = janSuraksha.getSharedPreferences("pdf_type", Context.MODE_PRIVATE).edit();
                    type = "2";
                } else {
                    // Any other id, such as -1 when the group is cleared, returns early and leaves
                    // the stored type unchanged.
                    return;
                }
                mEditor.putString("type", type);
                // commit writes synchronously, so the type is stored before this callback returns.
                mEditor.commit();
            }
            default -> {
                // Only budgetRadioButton shows the extra fields. Any other id, including -1 when the group
                // is cleared, shows the sum assured layout.
                if (id == R.id.budgetRadioButton) {
                    janSuraksha.extraFieldsLayout.setVisibility(View.VISIBLE);
                    janSuraksha.sumAssuredLayout.setVisibility(View.GONE);
                } else {
                    janSuraksha.extraFieldsLayout.setVisibility(View.GONE);
                    janSuraksha.sumAssuredLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
