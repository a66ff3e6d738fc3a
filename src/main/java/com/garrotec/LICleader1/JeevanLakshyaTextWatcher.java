/*
 * Feeds the owner screen's age, term, premium paying term, sum assured and date-of-birth inputs
 * into its fields, one watcher per input chosen by mode. Mode 1 also derives the premium paying
 * term and picks a bonus rate from the term band and the last stored sum assured, then shows both.
 * Modes 3 to 5 work in afterTextChanged: they store day, month or year of birth, recompute the age
 * and step focus from day to month to year. Because the rate is fixed only when the term changes,
 * a later edit to the sum assured does not change the shown rate until the term is edited again.
 */
package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.ads.AppHelper;

public final  class JeevanLakshyaTextWatcher implements TextWatcher {
    public final int mode;
    public final jeevanLakshya owner;



    public JeevanLakshyaTextWatcher(jeevanLakshya jeevanlakshya, int i) {
       this.mode=i;
        this.owner=jeevanlakshya;
    }


    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                jeevanLakshya jeevanlakshya =this.owner;
                // An empty age field is stored as 0; updateTermHint runs on every edit, including
                // clearing.
                jeevanlakshya.age = jeevanlakshya.ageField.length() != 0 ? AppHelper.readInt(jeevanlakshya.ageField) : 0;
                jeevanlakshya.updateTermHint();
                return;
            case 2:
                jeevanlakshya = this.owner;
                // premiumField is read here as the premium paying term, so a value typed there
                // replaces the term-minus-3 value set by mode 1.
                jeevanlakshya.premiumPayingTerm = jeevanlakshya.premiumField.length() != 0 ? AppHelper.readInt(jeevanlakshya.premiumField) : 0;
                return;
            case 1:
                jeevanlakshya = this.owner;
                // An empty term field is read as 0; that value lies in no rate band below, so
                // bonusRate keeps its previous value.
                jeevanlakshya.term = jeevanlakshya.termField.length() != 0 ? AppHelper.readInt(jeevanlakshya.termField) : 0;
                // Premium paying term is three years shorter than the policy term
                jeevanlakshya.premiumPayingTerm = jeevanlakshya.term - 3;
                // For term 15, PPT is 12. It is shown in the hint and written into premiumField.
                jeevanlakshya.budgetLayout.setHint("PPT : " + jeevanlakshya.premiumPayingTerm);
                AppHelper.setAge(new StringBuilder(""), jeevanlakshya.premiumPayingTerm, jeevanlakshya.premiumField);
                // Rate depends on the term band and whether the sum assured reaches 5 lakhs
                if (jeevanlakshya.term < 11 || jeevanlakshya.term > 15) {
                    // Term 18 with a sum assured of 400000 gives 42; the same term at 500000 gives
                    // 43.
                    if (jeevanlakshya.term >= 16 && jeevanlakshya.term <= 20) {
                        if (jeevanlakshya.sumAssured < 500000) {
                            jeevanlakshya.bonusRate = 42;
                        } else if (jeevanlakshya.sumAssured >= 500000) {
                            jeevanlakshya.bonusRate = 43;
                        }
                    } else if (jeevanlakshya.term >= 21) {
                        // Terms of 21 or more use 46 below 500000 and 47 from 500000 up.
                        if (jeevanlakshya.sumAssured < 500000) {
                            jeevanlakshya.bonusRate = 46;
                        } else if (jeevanlakshya.sumAssured >= 500000) {
                            jeevanlakshya.bonusRate = 47;
                        }
                    }
                } else if (jeevanlakshya.sumAssured < 500000) {
                    // Terms 11 to 15 land here: 38 below 500000, 39 from 500000 up.
                    jeevanlakshya.bonusRate = 38;
                } else if (jeevanlakshya.sumAssured >= 500000) {
                    jeevanlakshya.bonusRate = 39;
                }
                // The chosen rate is echoed as text; for a term under 11 the previous rate is
                // shown again.
                jeevanlakshya.bonusRateField.setText("" + jeevanlakshya.bonusRate);
                return;
            case 3:
            case 4:
            case 5:
                return;
            default:
                // Only sumAssured is stored here; the bonus rate is not recomputed until the term
                // changes.
                jeevanlakshya = this.owner;
                if (jeevanlakshya.sumAssuredField.length() != 0) {
                    jeevanlakshya.sumAssured = Long.parseLong("" + jeevanlakshya.sumAssuredField.getText().toString());
                    return;
                }
                return;
        }
    }

    public final void afterTextChanged(Editable editable) {
        jeevanLakshya jeevanlakshya;
        switch (this.mode) {
            case 3:
                jeevanlakshya = this.owner;
                if (jeevanlakshya.dayInput.length() != 0) {
                    jeevanlakshya.birthDay = AppHelper.readInt(jeevanlakshya.dayInput);
                    jeevanlakshya.calculateAge();
                } else {
                    jeevanlakshya.ageTextView.setText("");
                }
                // Two digits in the day move focus to the month input.
                if (jeevanlakshya.dayInput.length() == 2) {
                    jeevanlakshya.monthInput.requestFocus();
                    return;
                }
                return;
            case 4:
                jeevanlakshya = this.owner;
                if (jeevanlakshya.monthInput.length() != 0) {
                    jeevanlakshya.birthMonth = AppHelper.readInt(jeevanlakshya.monthInput);
                    jeevanlakshya.calculateAge();
                } else {
                    jeevanlakshya.ageTextView.setText("");
                }
                // Two digits in the month move focus to the year input.
                if (jeevanlakshya.monthInput.length() == 2) {
                    jeevanlakshya.yearInput.requestFocus();
                    return;
                }
                return;
            case 5:
                jeevanlakshya = this.owner;
                // The year is used only at four digits; shorter input blanks the age text.
                if (jeevanlakshya.yearInput.length() == 4) {
                    jeevanlakshya.birthYear = AppHelper.readInt(jeevanlakshya.yearInput);
                    jeevanlakshya.calculateAge();
                } else {
                    jeevanlakshya.ageTextView.setText("");
                }
                return;
            default:
                return;
        }
    }


}
