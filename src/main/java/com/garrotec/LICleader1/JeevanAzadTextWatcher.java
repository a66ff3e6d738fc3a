/*
 * Watches the inputs of a JeevanAzad screen, with mode choosing the field: 0 day, 1 month, 2 year,
 * 3 age, 4 term, any other value sum assured. The date modes act in afterTextChanged: they store
 * the part on the activity and then call updateTermLabel, or clear policyTermDisplay when the
 * field is not usable. The other modes act in onTextChanged. ButtonClickListener8 attaches modes 0
 * to 2 to the dialog's day, month and year inputs right after assigning those fields, so the views
 * are set before these callbacks run.
 */
package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.ads.AppHelper;

public final class JeevanAzadTextWatcher implements TextWatcher {
    public final int mode;
    public final JeevanAzad activity;

    public JeevanAzadTextWatcher(JeevanAzad activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (mode) {
            case 0:
                if (activity.dayInput.length() != 0) {
                    activity.birthDay = AppHelper.readInt(activity.dayInput);
                    activity.updateTermLabel();
                } else {
                    activity.policyTermDisplay.setText("");
                }
                // Two digits finish the day, so focus moves to the month field, which in turn
                // hands off to the year field at two digits.
                if (activity.dayInput.length() == 2) {
                    activity.monthInput.requestFocus();
                }
                return;
            case 1:
                if (activity.monthInput.length() != 0) {
                    activity.birthMonth = AppHelper.readInt(activity.monthInput);
                    activity.updateTermLabel();
                } else {
                    activity.policyTermDisplay.setText("");
                }
                if (activity.monthInput.length() == 2) {
                    activity.yearInput.requestFocus();
                }
                return;
            case 2:
                // A partly typed year such as 199 clears the label; 1990 is stored and the label
                // is updated.
                if (activity.yearInput.length() == 4) {
                    activity.birthYear = AppHelper.readInt(activity.yearInput);
                    activity.updateTermLabel();
                } else {
                    activity.policyTermDisplay.setText("");
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No mode does any work before a change.
        switch (mode) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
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
                return;
            case 3:
                // An emptied age field gives age 0 instead of parsing empty text.
                activity.age = activity.ageInput.length() != 0 ? AppHelper.readInt(activity.ageInput) : 0;
                activity.updateAgeFields();
                return;
            case 4:
                activity.term = activity.termInput.length() != 0 ? AppHelper.readInt(activity.termInput) : 0;
                // Premium term is derived from the policy term: a term of 20 gives a premium term
                // of 12, which is then passed with premiumDisplay to AppHelper.setAge.
                activity.premiumTerm = activity.term - 8;
                AppHelper.setAge(new StringBuilder(""), activity.premiumTerm, activity.premiumDisplay);
                return;
            default:
                // An emptied field leaves the previous sumAssured in place; non-empty text must be
                // a plain integer within long range, since Long.parseLong throws
                // NumberFormatException otherwise.
                if (activity.saInput.length() != 0) {
                    activity.sumAssured = Long.parseLong("" + activity.saInput.getText().toString());
                    return;
                }
        }
    }

    private final void emptyEditableHandlerA(Editable s) {
    }

    private final void emptyEditableHandlerB(Editable s) {
    }

    private final void emptyEditableHandlerC(Editable s) {
    }

    private final void emptySequenceHandlerD(int i, int i2, int i3, CharSequence s) {
    }

    private final void emptySequenceHandlerE(int i, int i2, int i3, CharSequence s) {
    }

    private final void emptySequenceHandlerF(int i, int i2, int i3, CharSequence s) {
    }

    private final void emptySequenceHandlerG(int i, int i2, int i3, CharSequence s) {
    }

    private final void emptySequenceHandlerH(int i, int i2, int i3, CharSequence s) {
    }

    private final void emptySequenceHandlerI(int i, int i2, int i3, CharSequence s) {
    }

    private final void emptySequenceHandlerJ(int i, int i2, int i3, CharSequence s) {
    }

    private final void emptySequenceHandlerK(int i, int i2, int i3, CharSequence s) {
    }

    private final void emptySequenceHandlerL(int i, int i2, int i3, CharSequence s) {
    }
}
