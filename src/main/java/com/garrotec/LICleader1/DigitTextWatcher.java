/*
 * Watches the day, month or year field of a birth-date entry, chosen by mode 0, 1 or any other
 * value, and keeps shared static state in ScreenHelper up to date. After each edit it stores the
 * parsed field into birthDay, birthMonth or birthYear and asks ScreenHelper to refresh the age
 * label, or blanks the label when the field is empty or incomplete. Day and month also move focus
 * on to the next field once two digits are typed.
 */
package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.ads.AppHelper;

public final class DigitTextWatcher implements TextWatcher {

    /**
     * Selects which field this watcher serves; one instance is needed per field.
     */
    public final int mode;

    public DigitTextWatcher(int mode) {

        this.mode = mode;

    }


    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {


    }

    private void beforeDayChanged(int start, int count, int after, CharSequence sequence) {

    }

    private void beforeMonthChanged(int start, int count, int after, CharSequence sequence) {

    }

    private void beforeYearChanged(int start, int count, int after, CharSequence sequence) {

    }


    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {

    }

    private void onDayChanged(int start, int before, int count, CharSequence sequence) {

    }

    private void onMonthChanged(int start, int before, int count, CharSequence sequence) {

    }

    private void onYearChanged(int start, int before, int count, CharSequence sequence) {

    }

    @Override
    public void afterTextChanged(Editable s) {


        switch (mode) {
            case 0:
                // An empty day blanks the label without touching birthDay, so the last parsed
                // value stays stored.
                if (ScreenHelper.dayInput.length() == 0) {
                    ScreenHelper.ageLabel.setText("");
                } else {
                    ScreenHelper.birthDay = AppHelper.readInt(ScreenHelper.dayInput);
                    ScreenHelper.updateAgeLabel();
                }

                if (ScreenHelper.dayInput.length() == 2) {
                    ScreenHelper.monthInput.requestFocus();
                }
                break;
            case 1:
                if (ScreenHelper.monthInput.length() == 0) {
                    ScreenHelper.ageLabel.setText("");
                } else {
                    ScreenHelper.birthMonth = AppHelper.readInt(ScreenHelper.monthInput);
                    ScreenHelper.updateAgeLabel();
                }

                if (ScreenHelper.monthInput.length() == 2) {
                    ScreenHelper.yearInput.requestFocus();
                }
                break;
            default:
                // The year is parsed only at exactly four digits; 198 blanks the label, 1985
                // updates it.
                if (ScreenHelper.yearInput.length() == 4) {
                    ScreenHelper.birthYear = AppHelper.readInt(ScreenHelper.yearInput);
                    ScreenHelper.updateAgeLabel();
                } else {
                    ScreenHelper.ageLabel.setText("");
                }
                break;
        }


    }
}
