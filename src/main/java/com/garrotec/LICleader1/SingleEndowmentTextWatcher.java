/*
 * Watches the text fields of the single endowment screen, with theme picking which field an
 * instance serves and what it updates. The date-of-birth fields store day, month or year on the
 * activity and call calculateAgeFromDob, clearing the age result while a field is empty. They also
 * move focus from day to month to year as each fills. The age field updates age and refreshes the
 * term hint, and the term field sets term, a premium paying term of 1, and a bonus shown in
 * budgetField.
 */
package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.ads.AppHelper;

public final class SingleEndowmentTextWatcher implements TextWatcher {
    public final int theme;
    public final SingleEndowment self;

    public SingleEndowmentTextWatcher(SingleEndowment self, int theme) {
        this.theme = theme;
        this.self = self;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (theme) {
            case 0:

                break;
            case 1:

                break;
            default:

                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (theme) {
            case 0:

                break;
            case 1:
                // An empty field gives age 0 without calling readInt.
                self.age = self.ageField.length() != 0 ? AppHelper.readInt(self.ageField) : 0;
                self.refreshTermHint();


                break;
            case 2:
                // The bonus depends on the term band and on whether sumAssured, as currently held,
                // is below 500000. Example: term 12 with sumAssured 400000 gives 38, and term 18
                // with 600000 gives 44. A term below 10, including 0 from an empty field, matches
                // no band and leaves bonus at its previous value.
                self.term = self.policyStartField.length() != 0 ? AppHelper.readInt(self.policyStartField) : 0;
                self.premiumPayingTerm = 1;
                if (self.term >= 10 && self.term <= 15) {
                    if (self.sumAssured < 500000) {
                        self.bonus = 38;
                    } else if (self.sumAssured >= 500000) {
                        self.bonus = 39;
                    }
                } else if (self.term >= 16 && self.term <= 20) {
                    if (self.sumAssured < 500000) {
                        self.bonus = 43;
                    } else if (self.sumAssured >= 500000) {
                        self.bonus = 44;
                    }
                } else if (self.term >= 21) {
                    if (self.sumAssured < 500000) {
                        self.bonus = 48;
                    } else if (self.sumAssured >= 500000) {
                        self.bonus = 49;
                    }
                }
                self.budgetField.setText(self.bonus + "");
                self.readOnlyField.setText(1 + "");
                break;
            default:
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (theme) {
            case 0:
                // The year is used only once all four characters are typed; shorter input clears
                // the age result.
                if (self.yearField.length() == 4) {
                    self.birthYear = AppHelper.readInt(self.yearField);
                    self.calculateAgeFromDob();
                } else {
                    self.ageResultText.setText("");
                }
                break;
            case 1:

                break;
            case 2:

                break;
            case 3:
                if (self.dayField.length() != 0) {
                    self.birthDay = AppHelper.readInt(self.dayField);
                    self.calculateAgeFromDob();
                } else {
                    self.ageResultText.setText("");
                }

                // Two characters in the day field move focus to month, and the month branch below
                // moves it on to year, giving a day, month, year typing order.
                if (self.dayField.length() == 2) {
                    self.monthField.requestFocus();
                }
                break;
            default:
                // Reached for theme 4 and any other value not handled above; themes 1 and 2 do
                // nothing here.
                if (self.monthField.length() != 0) {
                    self.birthMonth = AppHelper.readInt(self.monthField);
                    self.calculateAgeFromDob();
                } else {
                    self.ageResultText.setText("");
                }

                if (self.monthField.length() == 2) {
                    self.yearField.requestFocus();
                }
                break;
        }
    }
}
