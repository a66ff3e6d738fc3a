/*
 * Copies the owner screen's text inputs into its numeric fields, one watcher per input chosen by
 * mode. Modes 1 and 2 read age and term as the text changes; age also triggers onAgeChanged.
 * Date-of-birth parts are handled after each edit: mode 3 is the day, mode 0 the year, and any
 * other mode not listed is treated as the month. Each part that reads as valid is stored and the
 * age is refreshed, while an incomplete part blanks the age text.
 */
package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.ads.AppHelper;

public final class PensionPlusTextWatcher implements TextWatcher {
    public final int mode;
    public final PensionPlus owner;


    public PensionPlusTextWatcher(PensionPlus pensionPlus, int i) {
        this.mode = i;
        this.owner =pensionPlus;
    }


    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
        }
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 1:
                // An empty age input is stored as 0, and onAgeChanged runs after every edit,
                // clearing included.
                this.owner.age = this.owner.ageInput.length() != 0 ? AppHelper.readInt(this.owner.ageInput) : 0;
                this.owner.onAgeChanged();
                return;
            case 2:
                // Only term is stored; nothing else is recomputed from it here.
                this.owner.term =this.owner.termInput.length() != 0 ? AppHelper.readInt(this.owner.termInput) : 0;
                return;
            default:
                return;
        }
    }

    public final void afterTextChanged(Editable editable) {
        PensionPlus pensionPlus;
        switch (this.mode) {
            case 0:
                pensionPlus =this.owner;
                // The year counts only at four digits; typing 198 blanks the age text, and 1985
                // stores it and refreshes the age.
                if (pensionPlus.dobYearInput.length() == 4) {
                    pensionPlus.birthYear = AppHelper.readInt(pensionPlus.dobYearInput);
                    pensionPlus.refreshAge();
                    return;
                }
                pensionPlus.ageText.setText("");
                return;
            case 1:
            case 2:
                return;
            case 3:
                pensionPlus =this.owner;
                if (pensionPlus.dobDayInput.length() != 0) {
                    pensionPlus.birthDay = AppHelper.readInt(pensionPlus.dobDayInput);
                    pensionPlus.refreshAge();
                } else {
                    pensionPlus.ageText.setText("");
                }
                // Move on to the month once the day is complete
                if (pensionPlus.dobDayInput.length() == 2) {
                    pensionPlus.dobMonthInput.requestFocus();
                    return;
                }
                return;
            // Mode 4, the month input, lands here, as would any unlisted mode, so a new mode needs
            // its own case above.
            default:
                pensionPlus = this.owner;
                if (pensionPlus.dobMonthInput.length() != 0) {
                    pensionPlus.birthMonth = AppHelper.readInt(pensionPlus.dobMonthInput);
                    pensionPlus.refreshAge();
                } else {
                    pensionPlus.ageText.setText("");
                }
                // Two digits in the month move focus to the year input.
                if (pensionPlus.dobMonthInput.length() == 2) {
                    pensionPlus.dobYearInput.requestFocus();
                    return;
                }
                return;
        }
}}
