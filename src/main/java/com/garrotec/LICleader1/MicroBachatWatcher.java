/*
 * Keeps MicroBachat's numeric fields in step with its EditTexts, one watcher per input chosen by
 * mode: 0 age, 1 policy term, 2 birth day, 3 birth month, 4 birth year, and any other value sum
 * assured. Age, term and sum assured are read in onTextChanged. The birth-date parts are read in
 * afterTextChanged, which calls updateYearsLabel and moves focus from day to month to year once
 * two digits are typed. The term branch checks whatever age was last parsed.
 */
package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.ads.AppHelper;

public final class MicroBachatWatcher implements TextWatcher
{
    public final MicroBachat microBachat;
    public final int mode;
    public MicroBachatWatcher(MicroBachat microbachat, int i)
    {
        super();
        mode = i;
        microBachat = microbachat;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch(mode) {
            case 0:
                break;

            case 1:
                break;

            case 2:
                MicroBachat microbachat = microBachat;
                // An empty day clears the label but leaves the earlier birthDay in place.
                if (microbachat.dayInput.length() != 0) {
                    microbachat.birthDay = AppHelper.readInt(microbachat.dayInput);
                    microbachat.updateYearsLabel();
                } else {
                    microbachat.yearsLabel.setText("");
                }
                // Two digits complete the day, so focus jumps to the month box.
                if (microBachat.dayInput.length() == 2) {
                    microBachat.monthInput.requestFocus();
                }
                break;

            case 3:
                MicroBachat microbachat1 = microBachat;
                if (microbachat1.monthInput.length() != 0) {
                    microbachat1.birthMonth = AppHelper.readInt(microbachat1.monthInput);
                    microbachat1.updateYearsLabel();
                } else {
                    microbachat1.yearsLabel.setText("");
                }
                if (microBachat.monthInput.length() == 2) {
                    microBachat.yearInput.requestFocus();
                }
                break;

            case 4:
                MicroBachat microbachat2 = microBachat;
                // The year is parsed only at exactly four digits; shorter or cleared input empties
                // the label and keeps the earlier birthYear.
                if (microbachat2.yearInput.length() == 4) {
                    microbachat2.birthYear = AppHelper.readInt(microbachat2.yearInput);
                    microbachat2.updateYearsLabel();
                } else {
                    microbachat2.yearsLabel.setText("");
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
        switch(mode) {
            case 0:
                break;

            case 1:
                break;

            case 2:
                break;

            case 3:
                break;

            case 4:
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        switch (mode) {
            case 0:
                // An empty age counts as 0, and the term hint is reset on every age edit whatever
                // the value.
                if (microBachat.ageInput.length() != 0) {
                    microBachat.age = AppHelper.readInt(microBachat.ageInput);
                } else {
                    microBachat.age = 0;
                }
                microBachat.termLayout.setHint("Term: 10-15");
                break;

            case 1:
                if (microBachat.termInput.length() != 0) {
                    microBachat.policyTerm = AppHelper.readInt(microBachat.termInput);
                } else {
                    microBachat.policyTerm = 0;
                }
                microBachat.premiumPayingTerm = microBachat.policyTerm;
                // The lookup runs only for ages up to 55 and terms 10 to 15, which keeps the index
                // term - 1 within 9 to 14. For example, term 12 reads bonusPerThousand[11].
                // Outside that range, loyaltyInput keeps its last text.
                if (microBachat.age <= 55 && microBachat.premiumPayingTerm >= 10 && microBachat.premiumPayingTerm <= 15) {
                    microBachat.bonusAmount = (long) microBachat.bonusPerThousand[microBachat.premiumPayingTerm - 1];
                    microBachat.loyaltyInput.setText("" + microBachat.bonusAmount);
                }
                AppHelper.setAge(new StringBuilder(""), microBachat.policyTerm, microBachat.calculatedInput);
                break;

            case 2:
                break;

            case 3:
                break;

            case 4:
                break;

            default:
                // An empty field leaves sumAssured at its previous value.
                if (microBachat.sumAssuredInput.length() != 0) {
                    microBachat.sumAssured = Long.parseLong("" + microBachat.sumAssuredInput.getText().toString());
                }
                break;
        }
    }
}
