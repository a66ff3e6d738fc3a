/*
 * Feeds the day, month and year fields of an agecalculator screen into its birthDay, birthMonth
 * and birthYear values, calling updateAge after each usable edit. One watcher is attached per
 * field, with fieldIndex choosing which one it reads, and the day and month fields pass focus on
 * after two characters so entry runs day, month, year.
 */
package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.ads.AppHelper;

// Watches the day, month or year field of agecalculator, chosen by fieldIndex.
public final class AgeTextWatcher implements TextWatcher {
    public final int fieldIndex;
    public final agecalculator owner;

    public AgeTextWatcher(agecalculator owner, int fieldIndex) {
        this.fieldIndex = fieldIndex;
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // 0 is the day field, 1 the month, and any other index the year.
        switch (fieldIndex) {
            case 0:
                // An emptied field only blanks resultView; the last parsed birthDay stays in
                // owner.
                if (owner.dayInput.length() != 0) {
                    owner.birthDay = AppHelper.readInt(owner.dayInput);
                    owner.updateAge();
                } else {
                    owner.resultView.setText("");
                }
                // Typing "12" stores 1 and updates, then stores 12, updates and moves focus to
                // month.
                if (owner.dayInput.length() == 2) {
                    owner.monthInput.requestFocus();
                }
                break;
            case 1:
                if (owner.monthInput.length() != 0) {
                    owner.birthMonth = AppHelper.readInt(owner.monthInput);
                    owner.updateAge();
                } else {
                    owner.resultView.setText("");
                }
                if (owner.monthInput.length() == 2) {
                    owner.yearInput.requestFocus();
                }
                break;
            default:
                // Only a full four-character year is read, so a partial year such as 199 blanks
                // the result.
                if (owner.yearInput.length() == 4) {
                    owner.birthYear = AppHelper.readInt(owner.yearInput);
                    owner.updateAge();
                } else {
                    owner.resultView.setText("");
                }
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }
}
