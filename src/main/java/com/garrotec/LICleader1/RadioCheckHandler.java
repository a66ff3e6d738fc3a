/*
 * Handles radio group changes on the SingleEndowment screen in two modes. Mode 0 saves the chosen
 * PDF type to shared preferences. Any other mode switches between the budget entry layout and the
 * sum assured layout.
 */
package com.garrotec.LICleader1;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioGroup;

public final class RadioCheckHandler implements RadioGroup.OnCheckedChangeListener{
    public final int actionId;
    public final SingleEndowment screen;

    public RadioCheckHandler(SingleEndowment view, int action) {
        this.actionId = action;
        this.screen = view;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

        switch(actionId) {
            case 0:
                SingleEndowment screen = this.screen;
                String value;
                // Only the two type radios produce a value; any other checked id returns early and
                // saves nothing.
                if (checkedId == R.id.type1Radio) {
                    value = "1";
                }
                else if (checkedId != R.id.type2Radio) {
                    return;
                }
                else {
                    value = "2";
                }

                // Saves "1" for type 1 or "2" for type 2 under "type" in the private
                // "pdf_type" preferences. commit() writes before returning.
                SharedPreferences.Editor editor = screen.getSharedPreferences("pdf_type", 0).edit();
                editor.putString("type", value);
                editor.commit();
                return;

            default:
                // Every actionId other than 0 lands here.
                screen = this.screen;

                // Only R.id.budgetRadio shows contentLayout; every other id shows sumAssuredLayout.
                if (checkedId == R.id.budgetRadio) {
                    screen.contentLayout.setVisibility(View.VISIBLE);
                    screen.sumAssuredLayout.setVisibility(View.GONE);
                } else {
                    screen.contentLayout.setVisibility(View.GONE);
                    screen.sumAssuredLayout.setVisibility(View.VISIBLE);
                }
        }
    }
}
