/*
 * Turns typing on BimaRatna's fields into stored numbers, and action names the field. Actions 1, 2
 * and 3 form a day, month and year chain: each stores its value and calls updateAgeText, and a
 * full day or month moves focus to the next field. From onTextChanged, action 0 passes age to
 * setupSpinner, and any action above 3 keeps sumAssured in step with its field.
 */
package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.ads.AppHelper;

public final class BimaRatnaTextWatcher implements TextWatcher
{
    public final int action;
    public final BimaRatna activity;

    public BimaRatnaTextWatcher(BimaRatna paramBimaRatna, int paramInt)
    {
        this.action = paramInt;
        this.activity = paramBimaRatna;
    }

    @Override
    public void afterTextChanged(Editable paramEditable)
    {
        switch (this.action)
        {
        // Action 0 does its work in onTextChanged, so it does nothing here.
        case 0:
            break;
        case 1:
        {
            BimaRatna localBimaRatna = this.activity;
            // An emptied day clears ageResultView, but birthDay keeps its last value.
            if (localBimaRatna.nameInputField.length() != 0)
            {
                localBimaRatna.birthDay = AppHelper.readInt(localBimaRatna.nameInputField);
                localBimaRatna.updateAgeText();
            }
            else
            {
                localBimaRatna.ageResultView.setText("");
            }
            // A second character moves focus to sumAssuredInputField, which this chain reads as
            // the month.
            if (localBimaRatna.nameInputField.length() == 2)
                localBimaRatna.sumAssuredInputField.requestFocus();
            break;
        }
        case 2:
        {
            BimaRatna localBimaRatna = this.activity;
            if (localBimaRatna.sumAssuredInputField.length() != 0)
            {
                localBimaRatna.birthMonth = AppHelper.readInt(localBimaRatna.sumAssuredInputField);
                localBimaRatna.updateAgeText();
            }
            else
            {
                localBimaRatna.ageResultView.setText("");
            }
            if (localBimaRatna.sumAssuredInputField.length() == 2)
                localBimaRatna.yearInputField.requestFocus();
            return;
        }
        case 3:
        {
            BimaRatna localBimaRatna = this.activity;
            // The year is read only at exactly four digits. "199" blanks ageResultView and leaves
            // birthYear at its earlier value, while "1990" stores the year and recalculates.
            if (localBimaRatna.yearInputField.length() == 4)
            {
                localBimaRatna.birthYear = AppHelper.readInt(localBimaRatna.yearInputField);
                localBimaRatna.updateAgeText();
            }
            else
            {
                localBimaRatna.ageResultView.setText("");
            }
            return;
        }
        default:
            return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
    {
    }

    @Override
    public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
    {
        switch (this.action)
        {
        case 0:
        {
            BimaRatna localBimaRatna = this.activity;
            // An empty age field becomes 0, and setupSpinner still runs, so the spinner follows
            // the cleared age.
            localBimaRatna.age = localBimaRatna.ageField.length() != 0 ? AppHelper.readInt(localBimaRatna.ageField) : 0;
            localBimaRatna.setupSpinner();
            return;
        }
        case 1:
        case 2:
        case 3:
            break;
        default:
        {
            BimaRatna localBimaRatna = this.activity;
            // Clearing the field leaves sumAssured at its last parsed value rather than zero.
            if (localBimaRatna.sumAssuredField.length() != 0)
                localBimaRatna.sumAssured = Long.parseLong(""+localBimaRatna.sumAssuredField.getText().toString());
            break;
        }
        }
    }
}
