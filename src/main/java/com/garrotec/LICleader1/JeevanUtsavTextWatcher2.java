/*
 * Stores the values typed on JeevanUtsav_SinglePremium as numbers, and action names the field.
 * Actions 0, 1 and 2 serve the date-of-birth dialog's day, month and year: each stores its value
 * and calls calculate, and a full day or month moves focus on. In onTextChanged, action 3 tracks
 * sumAssured and any action above 3 tracks age.
 */
package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.ads.AppHelper;

public final class JeevanUtsavTextWatcher2 implements TextWatcher
{
    /**
     * Action is fixed at construction and picks the branch in both callbacks.
     */
    public final int action;
    public final JeevanUtsav_SinglePremium activity;

    public JeevanUtsavTextWatcher2(JeevanUtsav_SinglePremium paramJeevanUtsav_SinglePremium, int paramInt)
    {
        this.action = paramInt;
        this.activity = paramJeevanUtsav_SinglePremium;
    }

    @Override
    public void afterTextChanged(Editable paramEditable)
    {
        switch (this.action)
        {
        case 0:
        {
            JeevanUtsav_SinglePremium localJeevanUtsav_SinglePremium = this.activity;
            // An empty day blanks resultView without resetting day, so day keeps its earlier
            // value.
            if (localJeevanUtsav_SinglePremium.dayEdit.length() != 0)
            {
                localJeevanUtsav_SinglePremium.day = AppHelper.readInt(localJeevanUtsav_SinglePremium.dayEdit);
                localJeevanUtsav_SinglePremium.calculate();
            }
            else
            {
                localJeevanUtsav_SinglePremium.resultView.setText("");
            }
            // A second day digit moves focus to monthEdit, and a second month digit below moves it
            // to yearEdit.
            if (localJeevanUtsav_SinglePremium.dayEdit.length() == 2)
                localJeevanUtsav_SinglePremium.monthEdit.requestFocus();
            return;
        }
        case 1:
        {
            JeevanUtsav_SinglePremium localJeevanUtsav_SinglePremium = this.activity;
            if (localJeevanUtsav_SinglePremium.monthEdit.length() != 0)
            {
                localJeevanUtsav_SinglePremium.month = AppHelper.readInt(localJeevanUtsav_SinglePremium.monthEdit);
                localJeevanUtsav_SinglePremium.calculate();
            }
            else
            {
                localJeevanUtsav_SinglePremium.resultView.setText("");
            }
            if (localJeevanUtsav_SinglePremium.monthEdit.length() == 2)
                localJeevanUtsav_SinglePremium.yearEdit.requestFocus();
            return;
        }
        case 2:
        {
            JeevanUtsav_SinglePremium localJeevanUtsav_SinglePremium = this.activity;
            // Only a four-digit year is read. "202" blanks resultView, and year stays as it was.
            if (localJeevanUtsav_SinglePremium.yearEdit.length() == 4)
            {
                localJeevanUtsav_SinglePremium.year = AppHelper.readInt(localJeevanUtsav_SinglePremium.yearEdit);
                localJeevanUtsav_SinglePremium.calculate();
            }
            else
            {
                localJeevanUtsav_SinglePremium.resultView.setText("");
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
        // Actions 0 to 2 act only in afterTextChanged.
        switch (this.action)
        {
        case 0:
        case 1:
        case 2:
            break;
        case 3:
        {
            JeevanUtsav_SinglePremium localJeevanUtsav_SinglePremium = this.activity;
            // Empty input leaves sumAssured at its previous value.
            if (localJeevanUtsav_SinglePremium.sumAssuredEdit.length() != 0)
                localJeevanUtsav_SinglePremium.sumAssured = Long.parseLong(""+localJeevanUtsav_SinglePremium.sumAssuredEdit.getText().toString());
            break;
        }
        default:
        {
            JeevanUtsav_SinglePremium localJeevanUtsav_SinglePremium = this.activity;
            // An empty age becomes 0, and onAgeChanged runs on every edit, including that one.
            localJeevanUtsav_SinglePremium.age = localJeevanUtsav_SinglePremium.ageEdit.length() != 0 ? AppHelper.readInt(localJeevanUtsav_SinglePremium.ageEdit) : 0;
            localJeevanUtsav_SinglePremium.onAgeChanged();
            return;
        }
        }
    }
}
