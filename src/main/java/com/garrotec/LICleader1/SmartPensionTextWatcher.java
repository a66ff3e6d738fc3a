/*
 * Feeds typing on the SmartPension screen into its birth date and age fields. Day, month and year
 * edits each store their value and refresh the age text, and a full day or month field moves focus
 * onward. A change to the age field rebuilds the list of annuity options for that age, and puts it
 * into the frequency spinner with a SpinnerSelectionHandler in mode 7.
 */
package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.google.android.gms.internal.ads.AppHelper;

import java.util.ArrayList;

/**
 * The action mapping differs by method. In afterTextChanged, 0 reads monthEdit into birthMonth, 1
 * reads yearEdit into birthYear, 2 does nothing and any other reads dayEdit into birthDay. onTextChanged acts
 * only for 2, the age field.
 */
public final class SmartPensionTextWatcher implements TextWatcher{
    public final int actionId;
    public final SmartPension screen;

    public SmartPensionTextWatcher(SmartPension view, int action) {
        this.actionId = action;
        this.screen = view;
    }



    @Override
    public final void afterTextChanged(Editable arg0) {

        switch(actionId) {
            case 0:
                SmartPension screen = this.screen;

                // A non-empty month is stored and the age text refreshed; an emptied one clears
                // the age label.
                if(screen.monthEdit.length() != 0) {
                    screen.birthMonth = AppHelper.readInt(screen.monthEdit);
                    screen.updateAgeText();
                } else {
                    screen.ageYearsText.setText("");
                }

                // Two month digits move focus to the year field; the default branch below does the
                // same from day to month.
                if(screen.monthEdit.length() == 2) {
                    screen.yearEdit.requestFocus();
                }
                return;

            case 1:
                screen = this.screen;

                // The year is read only at exactly four digits: "195" clears the label, while
                // "1958" stores 1958 and refreshes it.
                if(screen.yearEdit.length() == 4) {
                    screen.birthYear = AppHelper.readInt(screen.yearEdit);
                    screen.updateAgeText();
                } else {
                    screen.ageYearsText.setText("");
                }
                return;

            case 2:
                return;
        }

        // Reached for any mode other than 0, 1 and 2, which is how the day field is served.
        SmartPension screen = this.screen;

        if(screen.dayEdit.length() != 0) {
            screen.birthDay = AppHelper.readInt(screen.dayEdit);
            screen.updateAgeText();
        } else {
            screen.ageYearsText.setText("");
        }

        if(screen.dayEdit.length() == 2) {
            screen.monthEdit.requestFocus();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public final void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        // Only mode 2 continues; each other mode returns at once, so only the age field rebuilds
        // the options.
        switch(actionId) {
            case 2:
                break;
            default:
                return;
        }

        SmartPension screen = this.screen;

        // An empty age field counts as age 0, which is low enough to offer every option.
        if(screen.ageEdit.length() != 0) {
            screen.age = AppHelper.readInt(screen.ageEdit);
        } else {
            screen.age = 0;
        }

        // Annuity options offered depend on the entry age
        screen.modeOptions = new ArrayList();

        // The limits add up: age 60 gets 8 + 2 + 3 + 1 = 14 options, age 68 gets 12 (E1 and E2
        // drop out), age 80 gets 9, and age 90 gets only F.
        if(screen.age <= 85) {
            screen.modeOptions.add("A)Life annuity");
            screen.modeOptions.add("B1)Annuity Certain for 5 years and life thereafter");
            screen.modeOptions.add("B2)Annuity Certain for 10 years and life thereafter");
            screen.modeOptions.add("B3)Annuity Certain for 15 years and life thereafter");
            screen.modeOptions.add("B4)Annuity Certain for 20 years and life thereafter");
            screen.modeOptions.add("C1)Life Annuity increasing at a simple rate of 3% p.a.");
            screen.modeOptions.add("C2)Life Annuity increasing at a simple rate of 6% p.a.");
            screen.modeOptions.add("D)Life annuity with Return of Balance Purchase Price");
        }

        // The check at 65 is tighter than the check at 70 below, so E1 and E2 are offered only
        // when E3 to E5 are offered too.
        if(screen.age <=65) {
            screen.modeOptions.add("E1)Life annuity with 50% Return of Purchase Price after attaining age 75 years");
            screen.modeOptions.add("E2)Life annuity with 100% Return of Purchase Price after attaining age 75 years");
        }

        if(screen.age <= 70) {
            screen.modeOptions.add("E3)Life annuity with 50% Return of Purchase Price after attaining age 80 years");
            screen.modeOptions.add("E4)Life annuity with 100% Return of Purchase Price after attaining age 80 years");
            screen.modeOptions.add("E5)Life annuity with 5% Return of Purchase Price each year after attaining age 76 years to 95 years");
        }

        // F is added unconditionally, so the spinner is never empty.
        screen.modeOptions.add("F)Life annuity with Return of Purchase Price");

        // The spinner is looked up again on each change, and it receives a fresh adapter over the
        // new list.
        screen.frequencySpinner = (Spinner) screen.findViewById(R.id.frequency);

        ArrayAdapter adapter = new ArrayAdapter(screen, R.layout.spinner_item, screen.modeOptions);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        screen.frequencySpinner.setAdapter(adapter);
        // Mode 7 is the SpinnerSelectionHandler mode attached to this spinner.
        screen.frequencySpinner.setOnItemSelectedListener(new SpinnerSelectionHandler(screen, 7));
    }
}
