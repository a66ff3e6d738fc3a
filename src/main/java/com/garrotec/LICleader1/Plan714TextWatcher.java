package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.ads.AppHelper;

/**
 * Mode picks the field. Modes 0, 1 and 2 are day, month and year in afterTextChanged. Mode 3 is
 * the age field, and any other value is the term field in onTextChanged.
 */
public final class Plan714TextWatcher implements TextWatcher {
    public final int mode;
    public final Plan714_715 plan;

    public Plan714TextWatcher(Plan714_715 plan, int mode) {
        this.mode = mode;
        this.plan = plan;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
        int i = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
                return;
            case 3: {
                Plan714_715 plan = this.plan;
                // An empty field counts as 0 and still refreshes the term hint and riders, on every
                // edit, including a clear.
                plan.age = plan.ageDisplayField.length() != 0 ? AppHelper.readInt(plan.ageDisplayField) : 0;
                plan.updateTermLayout();
                return;
            }
            default: {
                Plan714_715 plan = this.plan;
                plan.policyTerm = plan.termField.length() != 0 ? AppHelper.readInt(plan.termField) : 0;
                plan.premiumPayingTerm = plan.policyTerm;
                // The bonus rate depends on the term band of the selected product
                if (plan.planCode.equals("NewEndowment")) {
                    // Terms below 11, and products other than these two, keep the previous
                    // bonus. For example, term 18 gives 39 for NewEndowment and term 30 gives 46
                    // for JeevanAnand.
                    if (plan.policyTerm >= 11 && plan.policyTerm <= 15) {
                        plan.bonus = 35L;
                    } else if (plan.policyTerm >= 16 && plan.policyTerm <= 20) {
                        plan.bonus = 39L;
                    } else if (plan.policyTerm >= 21) {
                        plan.bonus = 45L;
                    }
                } else if (plan.planCode.equals("JeevanAnand")) {
                    if (plan.policyTerm >= 11 && plan.policyTerm <= 15) {
                        plan.bonus = 38L;
                    } else if (plan.policyTerm >= 16 && plan.policyTerm <= 20) {
                        plan.bonus = 42L;
                    } else if (plan.policyTerm >= 21) {
                        plan.bonus = 46L;
                    }
                }
                // Every term edit overwrites the bonus field with the band's rate, which discards
                // any rate typed earlier.
                plan.premiumField.setText("" + plan.bonus);
                AppHelper.setAge(new StringBuilder(""), plan.policyTerm, plan.premiumDisplayField);
                return;
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0: {
                Plan714_715 plan = this.plan;
                // The day is stored and age recalculated as soon as the field is non-empty. An
                // empty field blanks the age label instead.
                if (plan.dayField.length() != 0) {
                    plan.birthDay = AppHelper.readInt(plan.dayField);
                    plan.showPolicyYears();
                } else {
                    plan.termDisplay.setText("");
                }
                // Focus moves on only at exactly two characters, so a one-digit day stays in the
                // field.
                if (plan.dayField.length() != 2) {
                    return;
                }
                plan.monthField.requestFocus();
                return;
            }
            case 1: {
                Plan714_715 plan = this.plan;
                if (plan.monthField.length() != 0) {
                    plan.birthMonth = AppHelper.readInt(plan.monthField);
                    plan.showPolicyYears();
                } else {
                    plan.termDisplay.setText("");
                }
                if (plan.monthField.length() != 2) {
                    return;
                }
                plan.yearField.requestFocus();
                return;
            }
            case 2: {
                Plan714_715 plan = this.plan;
                // The year is read only at four characters. Anything shorter blanks the label, so
                // a partial year never reaches calculateAge.
                if (plan.yearField.length() == 4) {
                    plan.birthYear = AppHelper.readInt(plan.yearField);
                    plan.showPolicyYears();
                    return;
                }
                plan.termDisplay.setText("");
                return;
            }
            default:
                return;
        }
    }
}
