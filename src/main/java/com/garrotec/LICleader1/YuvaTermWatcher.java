/*
 * Keeps YuvaTerm's birth-date and age values in step with its EditTexts, one instance per field
 * chosen by mode: 0 birth month, 1 birth year, 2 age, and any other value birth day. Date parts
 * are read in afterTextChanged, and each calls updatePolicyYears, with focus moving from day to
 * month to year as two-digit parts fill. Age is read in onTextChanged and rebuilds the term
 * spinner.
 */
package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.ads.AppHelper;

public final class YuvaTermWatcher implements TextWatcher
{
    public final int mode;
    public final YuvaTerm yuvaTerm;

    public YuvaTermWatcher(YuvaTerm yuvaterm, int i)
    {
        super();
        mode = i;
        yuvaTerm = yuvaterm;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (mode) {
            case 0:
                YuvaTerm yuvaterm = yuvaTerm;
                // An empty month clears policyYearsLabel but keeps the earlier birthMonth.
                if (yuvaterm.birthMonthInput.length() != 0) {
                    yuvaterm.birthMonth = AppHelper.readInt(yuvaterm.birthMonthInput);
                    yuvaterm.updatePolicyYears();
                } else {
                    yuvaterm.policyYearsLabel.setText("");
                }
                if (yuvaTerm.birthMonthInput.length() == 2) {
                    yuvaTerm.birthYearInput.requestFocus();
                }
                break;

            case 1:
                YuvaTerm yuvaterm1 = yuvaTerm;
                // The year is taken only at four digits; anything shorter clears the label and
                // keeps the old birthYear.
                if (yuvaterm1.birthYearInput.length() == 4) {
                    yuvaterm1.birthYear = AppHelper.readInt(yuvaterm1.birthYearInput);
                    yuvaterm1.updatePolicyYears();
                } else {
                    yuvaterm1.policyYearsLabel.setText("");
                }
                break;

            case 2:
                break;

            default:
                // The default branch serves the day field, whose two-digit entry hands focus to
                // the month box.
                YuvaTerm yuvaterm2 = yuvaTerm;
                if (yuvaterm2.birthDayInput.length() != 0) {
                    yuvaterm2.birthDay = AppHelper.readInt(yuvaterm2.birthDayInput);
                    yuvaterm2.updatePolicyYears();
                } else {
                    yuvaterm2.policyYearsLabel.setText("");
                }
                if (yuvaTerm.birthDayInput.length() == 2) {
                    yuvaTerm.birthMonthInput.requestFocus();
                }
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
        switch (mode) {
            case 0:
                break;

            case 1:
                break;

            case 2:
                break;

            default:

        }
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        switch (mode) {
            case 0:
                break;

            case 1:
                break;

            case 2:
                YuvaTerm yuvaterm = yuvaTerm;
                if (yuvaterm.ageInput.length() != 0) {
                    yuvaterm.age = AppHelper.readInt(yuvaterm.ageInput);
                } else {
                    // A cleared age becomes 0, and the spinner is still rebuilt for that value.
                    yuvaterm.age = 0;
                }
                yuvaterm.populateTermSpinner();
                break;

        }
    }
}
