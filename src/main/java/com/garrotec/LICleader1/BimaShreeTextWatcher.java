/*
 * Keeps the BimaShree screen's birth date, age and sum assured in step with what the user types,
 * writing each value straight into the screen's fields. afterTextChanged serves the date-of-birth
 * fields in modes 1 to 3, and does nothing in any other mode. onTextChanged serves the age field
 * in mode 0, ignores modes 1 to 3, and treats any other mode as the sum assured field.
 */
package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.ads.AppHelper;

public final class BimaShreeTextWatcher implements TextWatcher{
    public final int actionId;
    public final BimaShree screen;

    public BimaShreeTextWatcher(BimaShree view, int action) {
        this.actionId = action;
        this.screen = view;
    }



    @Override
    public final void afterTextChanged(Editable arg0) {

        switch(actionId) {
            case 1:
                BimaShree screen = this.screen;

                // A non-empty day field stores the day and asks the screen to recompute the age;
                // an emptied field clears the age label instead.
                if(screen.dayField.length() != 0) {
                    screen.birthDay = AppHelper.readInt(screen.dayField);
                    screen.updateAge();
                } else {
                    screen.ageResultText.setText("");
                }

                // Two digits complete a day, so focus jumps to the month field: typing "07" moves
                // on, while "7" stays.
                if(screen.dayField.length() == 2) {
                    screen.monthField.requestFocus();
                }

                return;

            case 2:
                screen = this.screen;

                if(screen.monthField.length() != 0) {
                    screen.birthMonth = AppHelper.readInt(screen.monthField);
                    screen.updateAge();
                } else {
                    screen.ageResultText.setText("");
                }

                if(screen.monthField.length() == 2) {
                    screen.yearField.requestFocus();
                }
                return;

            case 3:
                screen = this.screen;

                // The year counts only at exactly four digits: "199" clears the age label, while
                // "1990" stores 1990 and recomputes.
                if(screen.yearField.length() == 4) {
                    screen.birthYear = AppHelper.readInt(screen.yearField);
                    screen.updateAge();
                } else {
                    screen.ageResultText.setText("");
                }
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public final void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        BimaShree screen;

        switch(actionId) {
            case 0:
                screen = this.screen;

                // An empty age field sets age to 0 rather than reading it, and the term spinner is
                // refilled on every change either way.
                if(screen.ageField.length() != 0) {
                    screen.age = AppHelper.readInt(screen.ageField);
                } else {
                    screen.age = 0;
                }

                screen.fillTermSpinner();
                return;

            case 1:
            case 2:
            case 3:
                return;
        }

        screen = this.screen;

        // An empty field leaves the previous sumAssured in place; text that is not a whole number
        // makes Long.parseLong throw NumberFormatException.
        if(screen.sumAssuredField.length() != 0) {
            screen.sumAssured = Long.parseLong(screen.sumAssuredField.getText().toString() + "");
        }
    }
}
