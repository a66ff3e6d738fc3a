/*
 * Watches the JeevanShree date-of-birth fields and age input, chosen by kind: 0 day, 1 month, 2
 * year, any other kind the age field. Date fields store the parsed value on the owner and call
 * updateAge, or clear the age label when the entry is incomplete. Day and month also move focus
 * forward. The age field is handled in onTextChanged instead, and it refreshes the term spinner.
 */
package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.ads.AppHelper;

public final class JeevanShreeTextWatcher implements TextWatcher {
    public final int kind;
    public final JeevanShree owner;

    public JeevanShreeTextWatcher(JeevanShree jeevanShree, int kind) {
        this.kind = kind;
        this.owner = jeevanShree;
    }

    private void afterAgeEdited(Editable editable) {
    }

    private void beforeDayEdited(int start, int before, int count, CharSequence s) {
    }

    private void onYearEdited(int start, int before, int count, CharSequence s) {
    }

    private void beforeMonthEdited(int start, int before, int count, CharSequence s) {
    }

    private void beforeYearEdited(int start, int before, int count, CharSequence s) {
    }

    private void beforeAgeEdited(int start, int before, int count, CharSequence s) {
    }

    private void onDayEdited(int start, int before, int count, CharSequence s) {
    }

    private void onMonthEdited(int start, int before, int count, CharSequence s) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0:
                JeevanShree jeevanShree = this.owner;
                // An empty day clears the shown age instead of parsing. Any non-empty text is
                // parsed with AppHelper.readInt before the age is recomputed.
                if (jeevanShree.dayText.length() != 0) {
                    jeevanShree.birthDay = AppHelper.readInt(jeevanShree.dayText);
                    jeevanShree.updateAge();
                } else {
                    jeevanShree.ageText.setText("");
                }
                // Focus jumps to month once two day characters are present, so a day like "7"
                // waits for the user to move on.
                if (jeevanShree.dayText.length() == 2) {
                    jeevanShree.monthText.requestFocus();
                    return;
                }
                return;
            case 1:
                JeevanShree jeevanShree2 = this.owner;
                if (jeevanShree2.monthText.length() != 0) {
                    jeevanShree2.birthMonth = AppHelper.readInt(jeevanShree2.monthText);
                    jeevanShree2.updateAge();
                } else {
                    jeevanShree2.ageText.setText("");
                }
                if (jeevanShree2.monthText.length() == 2) {
                    jeevanShree2.yearText.requestFocus();
                    return;
                }
                return;
            case 2:
                JeevanShree jeevanShree3 = this.owner;
                // The year counts only at exactly four characters. Typing a year clears the age
                // label on each of the first three keystrokes and computes the age on the fourth.
                if (jeevanShree3.yearText.length() == 4) {
                    jeevanShree3.birthYear = AppHelper.readInt(jeevanShree3.yearText);
                    jeevanShree3.updateAge();
                    return;
                } else {
                    jeevanShree3.ageText.setText("");
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
        switch (kind) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Date-field kinds do nothing here. Any other kind reads ageInput, using 0 when it is
        // empty, and then rebuilds the term choices.
        switch (kind) {
            case 0:
            case 1:
            case 2:
                return;
            default:
                JeevanShree jeevanShree = this.owner;
                jeevanShree.age = jeevanShree.ageInput.length() != 0 ? AppHelper.readInt(jeevanShree.ageInput) : 0;
                jeevanShree.updateTermSpinner();
                return;
        }
    }
}
