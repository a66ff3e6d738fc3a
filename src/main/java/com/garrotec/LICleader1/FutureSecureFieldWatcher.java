/*
 * A text watcher for several fields of the FutureSecure914 screen, where the int action picks
 * which field's logic runs. Action 0 reacts to each age edit by reading the entry age and setting
 * the min and max hint text. Actions 1 and 2 store the birth day and month, then move focus on
 * once two characters are typed. Any other action stores the year once four characters are in.
 * Each date branch refreshes the age label through refreshAgeText, or blanks the label when the
 * field is incomplete; all state is written to the FutureSecure914 instance.
 */
package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.ads.AppHelper;

public final class FutureSecureFieldWatcher implements TextWatcher {

    /**
     * Selects the branch in each callback; only afterTextChanged has a default branch, so unlisted
     * values run the year logic there and do nothing in the other two callbacks.
     */
    public final int action;
    public final FutureSecure914 secure;

    public FutureSecureFieldWatcher(FutureSecure914 secure, int action) {
        this.action = action;
        this.secure = secure;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (action) {
            case 0: {
                break;
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (action) {
            case 0: {
                FutureSecure914 obj = secure;
                // An empty age field gives 0, which fails both range checks below and lands in the
                // "Enter Correct Age" branch.
                obj.entryAge = obj.ageField.length() != 0 ? AppHelper.readInt(obj.ageField) : 0;
                obj = secure;
                // Ages 8 to 40 get both hints built by RoundingUtil.appendLimit from the age; 41
                // to 55 get a built min hint and a fixed "(Max:89)"; any other age, including 0,
                // gets "Enter Correct Age" in both.
                if (obj.entryAge >= 8 && obj.entryAge <= 40) {
                    RoundingUtil.appendLimit(secure.entryAge, 12, new StringBuilder("(Min:"), ")", obj.minAgeLayout);
                    RoundingUtil.appendLimit(secure.entryAge, 49, new StringBuilder("(Max:"), ")", obj.maxAgeLayout);
                } else if (obj.entryAge > 40 && obj.entryAge <= 55) {
                    RoundingUtil.appendLimit(secure.entryAge, 12, new StringBuilder("(Min:"), ")", obj.minAgeLayout);
                    secure.maxAgeLayout.setHint("(Max:89)");
                } else {
                    obj.minAgeLayout.setHint("Enter Correct Age");
                    secure.maxAgeLayout.setHint("Enter Correct Age");
                }
                break;
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (action) {
            case 0: {
                break;
            }
            case 1: {
                FutureSecure914 obj = secure;
                // Clearing the day only blanks the label; birthDay keeps its last value.
                if (obj.dayField.length() != 0) {
                    obj.birthDay = AppHelper.readInt(obj.dayField);
                    obj.refreshAgeText();
                } else {
                    obj.ageLabel.setText("");
                }
                // Focus moves to the month field as soon as the day has two characters, whatever
                // those characters parse to.
                if (secure.dayField.length() == 2) {
                    secure.monthField.requestFocus();
                }
                break;
            }
            case 2: {
                FutureSecure914 obj = secure;
                if (obj.monthField.length() != 0) {
                    obj.birthMonth = AppHelper.readInt(obj.monthField);
                    obj.refreshAgeText();
                } else {
                    obj.ageLabel.setText("");
                }
                if (secure.monthField.length() == 2) {
                    secure.yearField.requestFocus();
                }
                break;
            }
            default: {
                FutureSecure914 obj = secure;
                // The year is read only at exactly four characters; shorter text blanks the label
                // and leaves birthYear at its last value.
                if (obj.yearField.length() == 4) {
                    obj.birthYear = AppHelper.readInt(obj.yearField);
                    obj.refreshAgeText();
                } else {
                    obj.ageLabel.setText("");
                }
                break;
            }
        }
    }
}
