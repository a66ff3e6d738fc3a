/*
 * Turns typing in a JeevanTarun date-of-birth popup into stored birth values and an age. For the
 * day, month and year kinds, afterTextChanged parses the field into birthDay, birthMonth or
 * birthYear and calls updateAge, or clears ageLabel while the field is not usable. onTextChanged
 * acts only for the age kind. Day and month pass focus forward at two characters.
 */
package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.ads.AppHelper;

/**
 * Kind 0 is the month field, 1 the year field and 2 the age field. Any other kind is the day
 * field; JeevanClickListener passes 3 for it.
 */
public final class JeevanDateWatcher implements TextWatcher {
    // Selects which input field this shared watcher handles.
    public final int kind;
    /**
     * Screen whose birth fields, age label and entry age this watcher reads and writes.
     */
    public final JeevanTarun target;

    private void onEditableChangedA(Editable editable) {
    }

    private void onSequenceStepB(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onSequenceStepC(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onSequenceStepD(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onSequenceStepE(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onSequenceStepF(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onSequenceStepG(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onSequenceStepH(int i, int i2, int i3, CharSequence charSequence) {
    }

    public JeevanDateWatcher(JeevanTarun tarun, int i) {
        this.kind = i;
        this.target = tarun;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        JeevanTarun tarun = this.target;
        switch (this.kind) {
            case 0:
                // An empty month clears ageLabel and leaves birthMonth as it was, so readInt runs
                // only on non-empty text.
                if (tarun.birthMonthField.length() != 0) {
                    tarun.birthMonth = AppHelper.readInt(tarun.birthMonthField);
                    tarun.updateAge();
                } else {
                    tarun.ageLabel.setText("");
                }
                // At two characters focus moves to birthYearField, e.g. after typing 1 then 2.
                if (tarun.birthMonthField.length() == 2) {
                    tarun.birthYearField.requestFocus();
                }
                return;
            case 1:
                // Only a full four-character year is stored: typing 1, 9, 9 keeps ageLabel blank,
                // and the final 0 of 1990 sets birthYear.
                if (tarun.birthYearField.length() == 4) {
                    tarun.birthYear = AppHelper.readInt(tarun.birthYearField);
                    tarun.updateAge();
                } else {
                    tarun.ageLabel.setText("");
                }
                return;
            case 2:
                // The age field is handled in onTextChanged instead.
                return;
            default:
                // Every kind other than 0, 1 and 2 lands in this day branch.
                if (tarun.birthDayField.length() != 0) {
                    tarun.birthDay = AppHelper.readInt(tarun.birthDayField);
                    tarun.updateAge();
                } else {
                    tarun.ageLabel.setText("");
                }
                // At two day characters focus moves on to birthMonthField.
                if (tarun.birthDayField.length() == 2) {
                    tarun.birthMonthField.requestFocus();
                }
                return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 2:
                JeevanTarun tarun = this.target;
                // This runs on every edit. An empty age counts as 0 and still updates the terms.
                tarun.entryAge = tarun.ageField.length() != 0 ? AppHelper.readInt(tarun.ageField) : 0;
                tarun.updateTermsAndBonus();
                return;
            default:
                return;
        }
    }
}
