/*
 * Keeps the Jeevan Akshay screen's birth date and age values in step with what the user types,
 * with the mode choosing which field this watcher belongs to. Modes 0, 1 and 2 react after each
 * change to the day, month and year fields: each stores the parsed value on the activity and asks
 * it to recompute the years label. Any other mode reads the age field into age while the text
 * changes. The day and month fields move focus onward once two characters are typed.
 */
package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.ads.AppHelper;

public final class AkshayTextWatcher implements TextWatcher {
    public final jeevanAkshay akshay;
    public final int mode;

    public AkshayTextWatcher(jeevanAkshay akshay, int mode) {
        this.mode = mode;
        this.akshay = akshay;
    }

    private final void afterTextChangedMode3(Editable editable) {}

    private final void beforeTextChangedMode0(int start, int count, int after, CharSequence s) {}

    private final void beforeTextChangedMode1(int start, int count, int after, CharSequence s) {}

    private final void beforeTextChangedMode2(int start, int count, int after, CharSequence s) {}

    private final void beforeTextChangedMode3(int start, int count, int after, CharSequence s) {}

    private final void onTextChangedMode0(int start, int before, int count, CharSequence s) {}

    private final void onTextChangedMode1(int start, int before, int count, CharSequence s) {}

    private final void onTextChangedMode2(int start, int before, int count, CharSequence s) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (mode) {
            case 0: {
                jeevanAkshay a = akshay;
                // An emptied field clears the label but leaves birthDay at its previous value.
                if (a.birthDayInput.length() != 0) {
                    a.birthDay = AppHelper.readInt(a.birthDayInput);
                    a.updateYearsLabel();
                } else {
                    a.yearsLabel.setText("");
                }
                // This is checked separately from the parse, so typing a second digit, e.g. "12",
                // both updates the label and moves focus to the month field.
                if (a.birthDayInput.length() == 2) {
                    a.birthMonthInput.requestFocus();
                }
                return;
            }
            case 1: {
                jeevanAkshay a = akshay;
                if (a.birthMonthInput.length() != 0) {
                    a.birthMonth = AppHelper.readInt(a.birthMonthInput);
                    a.updateYearsLabel();
                } else {
                    a.yearsLabel.setText("");
                }
                if (a.birthMonthInput.length() == 2) {
                    a.birthYearInput.requestFocus();
                }
                return;
            }
            case 2: {
                jeevanAkshay a = akshay;
                // The year is parsed only at exactly four characters; "199" clears the label
                // rather than using a partial year.
                if (a.birthYearInput.length() == 4) {
                    a.birthYear = AppHelper.readInt(a.birthYearInput);
                    a.updateYearsLabel();
                } else {
                    a.yearsLabel.setText("");
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0:
            case 1:
            case 2:
                break;
            default: {
                jeevanAkshay a = akshay;
                // An empty age field gives 0 instead of being parsed.
                a.age = a.ageInput.length() != 0 ? AppHelper.readInt(a.ageInput) : 0;
                break;
            }
        }
    }
}
