package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.ads.qG;

/**
 * Mode picks the field. Modes 0, 1 and 2 are day, month and year in afterTextChanged. Mode 3 is
 * dabPremiumText, and any other value is the age field in onTextChanged.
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
                // An empty field counts as 0 and still runs calculatePlan, so the plan recomputes
                // on every edit, including a clear.
                plan.sumInsured = plan.dabPremiumText.length() != 0 ? qG.f(plan.dabPremiumText) : 0;
                plan.calculatePlan();
                return;
            }
            default: {
                Plan714_715 plan = this.plan;
                plan.age = plan.ageText.length() != 0 ? qG.f(plan.ageText) : 0;
                plan.min_age = plan.age;
                // Minimum term depends on the entry age band of the selected product
                if (plan.selectedProduct.equals("NewEndowment")) {
                    // Ages below 11, and products other than these two, keep the previous
                    // min_term. For example, age 18 gives 39 for NewEndowment and age 30 gives 46
                    // for JeevanAnand.
                    if (plan.age >= 11 && plan.age <= 15) {
                        plan.min_term = 35L;
                    } else if (plan.age >= 16 && plan.age <= 20) {
                        plan.min_term = 39L;
                    } else if (plan.age >= 21) {
                        plan.min_term = 45L;
                    }
                } else if (plan.selectedProduct.equals("JeevanAnand")) {
                    if (plan.age >= 11 && plan.age <= 15) {
                        plan.min_term = 38L;
                    } else if (plan.age >= 16 && plan.age <= 20) {
                        plan.min_term = 42L;
                    } else if (plan.age >= 21) {
                        plan.min_term = 46L;
                    }
                }
                // Every age edit overwrites the term field with min_term, which discards any term
                // typed earlier.
                plan.termText.setText("" + plan.min_term);
                qG.v(new StringBuilder(""), plan.age, plan.tvMinAge);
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
                if (plan.et_day.length() != 0) {
                    plan.day = qG.f(plan.et_day);
                    plan.calculateAge();
                } else {
                    plan.tv_age.setText("");
                }
                // Focus moves on only at exactly two characters, so a one-digit day stays in the
                // field.
                if (plan.et_day.length() != 2) {
                    return;
                }
                plan.et_month.requestFocus();
                return;
            }
            case 1: {
                Plan714_715 plan = this.plan;
                if (plan.et_month.length() != 0) {
                    plan.month = qG.f(plan.et_month);
                    plan.calculateAge();
                } else {
                    plan.tv_age.setText("");
                }
                if (plan.et_month.length() != 2) {
                    return;
                }
                plan.et_year.requestFocus();
                return;
            }
            case 2: {
                Plan714_715 plan = this.plan;
                // The year is read only at four characters. Anything shorter blanks the label, so
                // a partial year never reaches calculateAge.
                if (plan.et_year.length() == 4) {
                    plan.year = qG.f(plan.et_year);
                    plan.calculateAge();
                    return;
                }
                plan.tv_age.setText("");
                return;
            }
            default:
                return;
        }
    }
}
