/*
 * Copies the numbers typed into the JeevanAmar inputs onto the screen's fields. Modes 0 and 1, and
 * every value other than 2, read the month, the year and the day in afterTextChanged. They refresh
 * the years label and move focus on once a field is full. Mode 2 reads the age in onTextChanged
 * and rebuilds the term spinner.
 */
package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.ads.AppHelper;

public final class JeevanAmarTextWatcher implements TextWatcher {
    public final int mode;
    public final JeevanAmar amar;

    public JeevanAmarTextWatcher(JeevanAmar amar, int mode) {
        this.mode = mode;
        this.amar = amar;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
        int i = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the age watcher acts here. An empty age field sets age to 0 and still rebuilds the
        // term spinner.
        if (this.mode != 2) {
            return;
        }
        JeevanAmar jeevanAmar = this.amar;
        jeevanAmar.age = jeevanAmar.ageInput.length() != 0 ? AppHelper.readInt(jeevanAmar.ageInput) : 0;
        jeevanAmar.populateTermSpinner();
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i = this.mode;
        if (i == 0) {
            JeevanAmar jeevanAmar = this.amar;
            if (jeevanAmar.monthInput.length() != 0) {
                jeevanAmar.birthMonth = AppHelper.readInt(jeevanAmar.monthInput);
                jeevanAmar.updateYearsLabel();
            } else {
                jeevanAmar.ageYearsLabel.setText("");
            }
            // Focus moves to the year only after two digits, so a single-digit month such as 3
            // keeps focus until the user moves on.
            if (jeevanAmar.monthInput.length() == 2) {
                jeevanAmar.yearInput.requestFocus();
            }
        } else if (i == 1) {
            JeevanAmar jeevanAmar = this.amar;
            // The year is read only once it has four digits. A partial year such as 199 clears the
            // label, so no age is shown from an incomplete year.
            if (jeevanAmar.yearInput.length() == 4) {
                jeevanAmar.birthYear = AppHelper.readInt(jeevanAmar.yearInput);
                jeevanAmar.updateYearsLabel();
                return;
            }
            jeevanAmar.ageYearsLabel.setText("");
        } else if (i != 2) {
            JeevanAmar jeevanAmar = this.amar;
            if (jeevanAmar.dayInput.length() != 0) {
                jeevanAmar.birthDay = AppHelper.readInt(jeevanAmar.dayInput);
                jeevanAmar.updateYearsLabel();
            } else {
                jeevanAmar.ageYearsLabel.setText("");
            }
            if (jeevanAmar.dayInput.length() == 2) {
                jeevanAmar.monthInput.requestFocus();
            }
        }
    }
}
