/*
 * Keeps the Jeevan_Utsav screen's birth date, age and sum assured in step with what the user
 * types, writing into the screen's fields. afterTextChanged serves the day, month and year fields
 * in modes 1 to 3. onTextChanged reads addressInput as the age in mode 0 and rebuilds the age
 * spinner; it treats any mode outside 0 to 3 as the nomineeInput sum assured field.
 */
package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.ads.AppHelper;

public final class JeevanUtsavTextWatcher implements TextWatcher{
    public final int actionId;
    public final Jeevan_Utsav screen;

    public JeevanUtsavTextWatcher(Jeevan_Utsav jeevan_utsav, int action) {
        this.actionId = action;
        this.screen = jeevan_utsav;
    }



    @Override
    public final void afterTextChanged(Editable arg0) {

        switch(actionId) {
            case 1:
                Jeevan_Utsav screen = this.screen;

                // A non-empty day field stores the day and refreshes the age text; an emptied one
                // clears the age label.
                if(screen.birthDayField.length() != 0) {
                    screen.birthDay = AppHelper.readInt(screen.birthDayField);
                    screen.updateAgeText();
                } else {
                    screen.ageView.setText("");
                }

                // A two-digit day moves focus to the month field, and a two-digit month moves it
                // on to the year field.
                if(screen.birthDayField.length() == 2) {
                    screen.birthMonthField.requestFocus();
                }

                return;

            case 2:
                screen = this.screen;

                if(screen.birthMonthField.length() != 0) {
                    screen.birthMonth = AppHelper.readInt(screen.birthMonthField);
                    screen.updateAgeText();
                } else {
                    screen.ageView.setText("");
                }

                if(screen.birthMonthField.length() == 2) {
                    screen.birthYearField.requestFocus();
                }
                return;

            case 3:
                screen = this.screen;

                // The year is read only at exactly four digits, so partial input such as "198"
                // clears the age label instead.
                if(screen.birthYearField.length() == 4) {
                    screen.birthYear = AppHelper.readInt(screen.birthYearField);
                    screen.updateAgeText();
                } else {
                    screen.ageView.setText("");
                }
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public final void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        Jeevan_Utsav screen;

        switch(actionId) {
            case 0:
                screen = this.screen;

                // An empty field sets age to 0, and setupAgeSpinner runs on every change,
                // including that one.
                if(screen.addressInput.length() != 0) {
                    screen.age = AppHelper.readInt(screen.addressInput);
                } else {
                    screen.age = 0;
                }

                screen.setupAgeSpinner();
                return;

            case 1:
            case 2:
            case 3:
                return;
        }

        screen = this.screen;

        // An empty field keeps the previous sumAssured; non-numeric text makes Long.parseLong
        // throw NumberFormatException.
        if(screen.nomineeInput.length() != 0) {
            screen.sumAssured = Long.parseLong(screen.nomineeInput.getText().toString() + "");
        }
    }
}
