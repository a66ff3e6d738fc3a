/*
 * Watches the date-of-birth and age fields of a BimaKavach screen, one instance per field, with
 * mode choosing the field: 0 month, 1 year, 2 age, any other value the day. Each date branch
 * stores its part in the activity's birthDay, birthMonth or birthYear before calling computeAge,
 * so that call sees the new value; an emptied field clears ageTV instead. A full day moves focus
 * to the month field and a full month to the year field, giving a day-to-month-to-year chain. The
 * age mode works in onTextChanged, reading ageET and calling populateTermSpinner.
 */
package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.ads.AppHelper;

public final class BimaKavachTextWatcher implements TextWatcher {
    /**
     * Fixed at construction; every callback switches on it, and a mode with no work in a callback
     * just returns.
     */
    public final int mode;
    public final BimaKavach activity;

    public BimaKavachTextWatcher(BimaKavach activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (mode) {
            case 0:
                // Day and month are parsed as soon as one digit is typed; an emptied field clears
                // the age display instead.
                if (activity.monthET.length() != 0) {
                    activity.birthMonth = AppHelper.readInt(activity.monthET);
                    activity.computeAge();
                } else {
                    activity.ageTV.setText("");
                }
                // Typing 1 then 2 stores birthMonth 1 and runs computeAge, then stores 12, runs
                // computeAge again and moves focus to the year field.
                if (activity.monthET.length() == 2) {
                    activity.yearET.requestFocus();
                }
                return;
            case 1:
                // The year is used only at exactly four digits; anything shorter clears the age
                // display.
                if (activity.yearET.length() == 4) {
                    activity.birthYear = AppHelper.readInt(activity.yearET);
                    activity.computeAge();
                } else {
                    activity.ageTV.setText("");
                }
                return;
            case 2:
                return;
            default:
                // Any mode other than 0, 1 or 2 lands here and serves the day field.
                if (activity.dayET.length() != 0) {
                    activity.birthDay = AppHelper.readInt(activity.dayET);
                    activity.computeAge();
                } else {
                    activity.ageTV.setText("");
                }
                if (activity.dayET.length() == 2) {
                    activity.monthET.requestFocus();
                    return;
                }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (mode) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                // An emptied age field gives age 0 rather than parsing empty text, and
                // populateTermSpinner still runs with that 0.
                activity.age = activity.ageET.length() != 0 ? AppHelper.readInt(activity.ageET) : 0;
                activity.populateTermSpinner();
                return;
            default:
                return;
        }
    }

    private final void emptyEditableHandler(Editable s) {
    }

    private final void emptySequenceHandlerA(int i, int i2, int i3, CharSequence s) {
    }

    private final void emptySequenceHandlerB(int i, int i2, int i3, CharSequence s) {
    }

    private final void emptySequenceHandlerC(int i, int i2, int i3, CharSequence s) {
    }

    private final void emptySequenceHandlerD(int i, int i2, int i3, CharSequence s) {
    }

    private final void emptySequenceHandlerE(int i, int i2, int i3, CharSequence s) {
    }

    private final void emptySequenceHandlerF(int i, int i2, int i3, CharSequence s) {
    }

    private final void emptySequenceHandlerG(int i, int i2, int i3, CharSequence s) {
    }
}
