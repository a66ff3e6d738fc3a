/*
 * Keeps the owner screen's numeric fields in step with its text inputs, with one watcher instance
 * per input and the mode choosing which input it serves. Mode 0 parses the age and rebuilds the
 * age spinner, and any mode other than 0 to 3 parses the sum assured. Modes 1 to 3 handle day,
 * month and year of birth after each edit: they store the part, recompute the shown age and move
 * focus to the next part. Every case reads the owner's widgets directly, so those fields must be
 * assigned before the watcher first fires.
 */
package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.ads.AppHelper;

public final class JanSurakshaTextWatcher implements TextWatcher {
    public final int mode;
    public final JanSuraksha owner;


    public JanSurakshaTextWatcher(JanSuraksha janSuraksha, int i) {
        this.mode = i;
        this.owner = janSuraksha;
    }


    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                // An empty field counts as age 0, so clearing the input still rebuilds the spinner
                // from a defined value.
                this.owner.age = this.owner.ageInput.length() != 0 ? AppHelper.readInt(this.owner.ageInput) : 0;
                this.owner.populateAgeSpinner();
                return;
            // The date-of-birth modes do their work in afterTextChanged, so they skip this
            // callback.
            case 1:
            case 2:
            case 3:
                return;
            default:
                JanSuraksha janSuraksha = this.owner;
                // Only a non-empty field updates sumAssured; clearing it leaves the last parsed
                // value in place.
                if (janSuraksha.sumAssuredInput.length() != 0) {
                    janSuraksha.sumAssured = Long.parseLong("" + janSuraksha.sumAssuredInput.getText().toString());
                    return;
                }
                return;
        }
    }

    public final void afterTextChanged(Editable editable) {
        JanSuraksha janSuraksha;
        switch (this.mode) {
            case 1:
                janSuraksha = this.owner;
                if (janSuraksha.dobDayInput.length() != 0) {
                    janSuraksha.birthDay = AppHelper.readInt(janSuraksha.dobDayInput);
                    janSuraksha.refreshAgeDisplay();
                } else {
                    janSuraksha.ageYearsText.setText("");
                }
                // A two-digit day moves focus to the month, so typing 0 then 5 advances after the
                // second key.
                if (janSuraksha.dobDayInput.length() == 2) {
                    janSuraksha.dobMonthInput.requestFocus();
                    return;
                }
                return;
            case 2:
                janSuraksha = this.owner;
                if (janSuraksha.dobMonthInput.length() != 0) {
                    janSuraksha.birthMonth = AppHelper.readInt(janSuraksha.dobMonthInput);
                    janSuraksha.refreshAgeDisplay();
                } else {
                    janSuraksha.ageYearsText.setText("");
                }
                if (janSuraksha.dobMonthInput.length() == 2) {
                    janSuraksha.dobYearInput.requestFocus();
                    return;
                }
                return;
            case 3:
                janSuraksha = this.owner;
                // The year is taken only once all four digits are in; typing 199 blanks the age
                // text, and 1990 stores the year and refreshes it.
                if (janSuraksha.dobYearInput.length() == 4) {
                    janSuraksha.birthYear = AppHelper.readInt(janSuraksha.dobYearInput);
                    janSuraksha.refreshAgeDisplay();
                } else {
                    janSuraksha.ageYearsText.setText("");
                }
                return;
            default:
                return;
        }
    }
}
