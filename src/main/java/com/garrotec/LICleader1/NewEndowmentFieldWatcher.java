/*
 * Text watcher for NewEndowment fields, where the action chooses the field. Action 0 keeps age in
 * step with the age field and calls updateTermLayout. Action 1 reads the term, sets
 * premiumPayingTerm and picks a bonus rate from the plan, the term and the sum assured, then
 * writes it into premiumField. The default action parses the sum assured and reruns action 1, so
 * the bonus follows the new amount. Actions 2 to 4 run after edits to the date dialog's day, month
 * and year, store the birth parts and call showPolicyYears; all state lives on the NewEndowment
 * instance.
 */
package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.ads.AppHelper;

public final class NewEndowmentFieldWatcher implements TextWatcher {

    public final int action;
    public final NewEndowment endowment;

    public NewEndowmentFieldWatcher(NewEndowment endowment, int action) {
        this.action = action;
        this.endowment = endowment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (action) {
            case 0: {
                break;
            }
            case 1: {
                break;
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (action) {
            case 0: {
                NewEndowment obj = endowment;
                // An empty age field gives 0 before updateTermLayout runs.
                obj.age = obj.ageYearsField.length() != 0 ? AppHelper.readInt(obj.ageYearsField) : 0;
                endowment.updateTermLayout();
                break;
            }
            case 1: {
                NewEndowment obj = endowment;
                if (obj.contactField.length() != 0) {
                    obj.term = AppHelper.readInt(obj.contactField);
                } else {
                    // An empty term field gives 0, which matches no bonus band below, so bonus
                    // keeps its previous value.
                    endowment.term = 0;
                }
                // The premium paying term equals the term unless the BimaJyoti branch overrides
                // it.
                endowment.premiumPayingTerm = endowment.term;
                // Bonus rate depends on the plan, the term and the sum assured
                if (endowment.rebateLabel.equals("NewEndowment")) {
                    // Terms 11 to 15 fall to the outer else-if (35 below a sum assured of 500000,
                    // else 36); terms under 11 match nothing and leave bonus as it was. For
                    // example, term 18 with 300000 gives 39, and term 25 with 600000 gives 46.
                    if (endowment.term < 11 || endowment.term > 15) {
                        if (endowment.term >= 16 && endowment.term <= 20) {
                            if (endowment.sumAssured < 500000) {
                                endowment.bonus = 39;
                            } else if (endowment.sumAssured >= 500000) {
                                endowment.bonus = 40;
                            }
                        } else if (endowment.term >= 21) {
                            if (endowment.sumAssured < 500000) {
                                endowment.bonus = 45;
                            } else if (endowment.sumAssured >= 500000) {
                                endowment.bonus = 46;
                            }
                        }
                    } else if (endowment.sumAssured < 500000) {
                        endowment.bonus = 35;
                    } else if (endowment.sumAssured >= 500000) {
                        endowment.bonus = 36;
                    }
                } else if (endowment.rebateLabel.equals("JeevanAnand")) {
                    // Same bands for JeevanAnand with the same 500000 threshold: 11 to 15 gives 38
                    // or 39, 16 to 20 gives 42 or 43, and 21 and up gives 46 or 47.
                    if (endowment.term < 11 || endowment.term > 15) {
                        if (endowment.term >= 16 && endowment.term <= 20) {
                            if (endowment.sumAssured < 500000) {
                                endowment.bonus = 42;
                            } else if (endowment.sumAssured >= 500000) {
                                endowment.bonus = 43;
                            }
                        } else if (endowment.term >= 21) {
                            if (endowment.sumAssured < 500000) {
                                endowment.bonus = 46;
                            } else if (endowment.sumAssured >= 500000) {
                                endowment.bonus = 47;
                            }
                        }
                    } else if (endowment.sumAssured < 500000) {
                        endowment.bonus = 38;
                    } else if (endowment.sumAssured >= 500000) {
                        endowment.bonus = 39;
                    }
                } else if (endowment.rebateLabel.equals("BimaJyoti")) {
                    // BimaJyoti pays premiums for five years less than the term, so term 15 gives
                    // 10; the bonus is fixed at 50 and premiumField is locked.
                    endowment.premiumPayingTerm = endowment.term - 5;
                    endowment.bonus = 50;
                    endowment.premiumField.setEnabled(false);
                }
                // premiumField receives the bonus value; for any other rebateLabel the bonus is
                // left unchanged but is still written out.
                endowment.premiumField.setText("" + endowment.bonus);
                AppHelper.setAge(new StringBuilder(""), endowment.term, endowment.ageDisplayField);
                break;
            }
            // The date fields do their work in afterTextChanged, so nothing happens here.
            case 2:
            case 3:
            case 4: {
                break;
            }
            default: {
                NewEndowment obj = endowment;
                // An empty field leaves sumAssured unchanged; text Long.parseLong cannot read
                // throws NumberFormatException.
                if (obj.sumAssuredField.length() != 0) {
                    obj.sumAssured = Long.parseLong("" + obj.sumAssuredField.getText().toString());
                }
                // A fresh action-1 watcher recomputes the bonus with the new sum assured. For
                // NewEndowment with term 18, going from 400000 to 500000 moves the bonus from 39
                // to 40.
                new NewEndowmentFieldWatcher(obj, 1).onTextChanged(charSequence, i, i2, i3);
                break;
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (action) {
            case 0: {
                break;
            }
            case 1: {
                break;
            }
            case 2: {
                NewEndowment obj = endowment;
                if (obj.dayField.length() != 0) {
                    obj.birthDay = AppHelper.readInt(obj.dayField);
                    obj.showPolicyYears();
                } else {
                    obj.termDisplay.setText("");
                }
                // Focus moves to the month field as soon as the day has two characters.
                if (endowment.dayField.length() == 2) {
                    endowment.monthField.requestFocus();
                }
                break;
            }
            case 3: {
                NewEndowment obj = endowment;
                if (obj.monthField.length() != 0) {
                    obj.birthMonth = AppHelper.readInt(obj.monthField);
                    obj.showPolicyYears();
                } else {
                    obj.termDisplay.setText("");
                }
                if (endowment.monthField.length() == 2) {
                    endowment.yearField.requestFocus();
                }
                break;
            }
            case 4: {
                NewEndowment obj = endowment;
                // The year is read only at exactly four characters; anything shorter clears
                // termDisplay and leaves birthYear at its last value.
                if (obj.yearField.length() == 4) {
                    obj.birthYear = AppHelper.readInt(obj.yearField);
                    obj.showPolicyYears();
                } else {
                    obj.termDisplay.setText("");
                }
                break;
            }
        }
    }
}
