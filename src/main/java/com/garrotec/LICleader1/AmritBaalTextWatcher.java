/*
 * Keeps an AmritBaal screen's date-of-birth and age values in step with what the user types. The
 * index given at construction picks the field. Index 2 acts in onTextChanged: it stores the typed
 * age and rebuilds the age options. Indexes 0, 1 and any other value act in afterTextChanged: they
 * store the month, year or day and recompute the age. The day and month branches also move focus
 * forward once two characters are in, so entry runs day, month, year.
 */
package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.ads.AppHelper;

public final class AmritBaalTextWatcher implements TextWatcher {
    /**
     * Picks the field this watcher serves: 0 is month, 1 is year, 2 is age, and any other value is
     * treated as day.
     */
    public final int index;
    public final AmritBaal baal;

    public AmritBaalTextWatcher(AmritBaal baal, int index) {
        this.index = index;
        this.baal = baal;
    }

    private void ignoreDayBeforeChange(int start, int count, int after, CharSequence s) {

    }

    private void ignoreDayOnChange(int start, int count, int after, CharSequence s) {

    }

    private void ignoreMonthBeforeChange(int start, int count, int after, CharSequence s) {

    }

    private void ignoreMonthOnChange(int start, int count, int after, CharSequence s) {

    }

    private void ignoreYearBeforeChange(int start, int count, int after, CharSequence s) {

    }

    private void ignoreYearOnChange(int start, int count, int after, CharSequence s) {

    }

    private void ignoreAgeBeforeChange(int start, int count, int after, CharSequence s) {

    }

    private void ignoreAfterChange(Editable s) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (index) {
            case 2 -> {
                // An empty age field stores 0 instead of being read, and the options are then
                // rebuilt for that age.
                baal.age = baal.ageField.length() != 0 ? AppHelper.readInt(baal.ageField) : 0;
                baal.populateAgeOptions();
            }
            default -> {
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (index) {
            case 0 -> {
                // Any non-empty month is read and the age recomputed. Clearing the field blanks
                // the age display instead.
                if (baal.monthField.length() != 0) {
                    baal.birthMonth = AppHelper.readInt(baal.monthField);
                    baal.updateAgeFromBirthDate();
                } else {
                    baal.ageYearsText.setText("");
                }

                // Two characters mean the month is complete, so focus jumps to the year field.
                if (baal.monthField.length() == 2) {
                    baal.yearField.requestFocus();
                }
            }
            case 1 -> {
                // The year is read only at four characters. A partial year such as "19" blanks the
                // age text instead of feeding a calculation.
                if (baal.yearField.length() == 4) {
                    baal.birthYear = AppHelper.readInt(baal.yearField);
                    baal.updateAgeFromBirthDate();
                } else {
                    baal.ageYearsText.setText("");
                }
            }
            // Age edits are already handled in onTextChanged, so nothing is done here.
            case 2 -> {
            }
            default -> {
                if (baal.dayField.length() != 0) {
                    baal.birthDay = AppHelper.readInt(baal.dayField);
                    baal.updateAgeFromBirthDate();
                } else {
                    baal.ageYearsText.setText("");
                }

                // A two-character day hands focus to the month field, e.g. typing "0" then "7"
                // moves on after the 7.
                if (baal.dayField.length() == 2) {
                    baal.monthField.requestFocus();
                }
            }
        }
    }
}
