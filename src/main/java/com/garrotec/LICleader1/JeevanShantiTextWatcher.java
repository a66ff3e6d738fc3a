/*
 * Keeps the numeric fields of jeevanShanti and its deferment term hint in step with what the user
 * types. Each date part is parsed after its text changes and calls updateAge, and focus moves from
 * day to month to year. An age edit stores age or jointLifeAge and rewrites the hint, so the hint
 * follows whichever age field changed last. Clearing a field resets its stored number to 0 and
 * leaves the hint as it was.
 */
package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.ads.AppHelper;

/**
 * Modes 0, 1 and 2 are day (dayField), month and year in afterTextChanged. Mode 3 is the first age,
 * mode 4 the second age, and any other value the term field in onTextChanged.
 */
public final class JeevanShantiTextWatcher implements TextWatcher {
    public final int mode;
    public final jeevanShanti host;

    public JeevanShantiTextWatcher(jeevanShanti host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
        int i = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The date modes do nothing here, because they are handled in afterTextChanged.
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
                return;
            case 3: {
                jeevanShanti host = this.host;
                if (host.ageField.length() != 0) {
                    host.age = AppHelper.readInt(host.ageField);
                    int firstAge = host.age;
                    int secondAge = host.jointLifeAge;
                    // As calculate checks a single life: 1-5, or 1 to 80 - age where that is
                    // lower (ages 76-79).
                    host.termLayout.setHint("Deferment Term (1-" + (firstAge > 75 && firstAge < 80 ? 80 - firstAge : 5) + ")");
                } else {
                    // Clearing the first age resets only the stored value, and the last hint stays
                    // shown.
                    host.age = 0;
                }
                return;
            }
            case 4: {
                jeevanShanti host = this.host;
                if (host.jointAgeField.length() != 0) {
                    host.jointLifeAge = AppHelper.readInt(host.jointAgeField);
                    int firstAge = host.age;
                    int secondAge = host.jointLifeAge;
                    // The older of the two lives limits the deferment term once past 60
                    if (firstAge > secondAge) {
                        // The term limit comes from the older age. Ages 70 and 65 give "1-10".
                        // With ages 50 and 55, neither is over 60, so the code falls through to
                        // "1-12". Equal ages are checked through the second branch.
                        if (firstAge > 60) {
                            host.termLayout.setHint("Deferment Term (1-" + (80 - host.age) + ")");
                            return;
                        }
                    } else if (secondAge > 60) {
                        host.termLayout.setHint("Deferment Term (1-" + (80 - host.jointLifeAge) + ")");
                        return;
                    }
                    host.termLayout.setHint("Deferment Term (1-12)");
                } else {
                    // Clearing the joint age resets jointLifeAge and leaves the current hint in
                    // place.
                    host.jointLifeAge = 0;
                }
                return;
            }
            default: {
                jeevanShanti host = this.host;
                // Any mode above 4 is the term watcher. An empty field gives deferredTerm the
                // value 0.
                host.deferredTerm = host.termField.length() != 0 ? AppHelper.readInt(host.termField) : 0;
                return;
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                jeevanShanti host = this.host;
                if (host.monthField.length() != 0) {
                    host.birthMonth = AppHelper.readInt(host.monthField);
                    host.updateAge();
                } else {
                    host.ageYearsLabel.setText("");
                }
                // Focus jumps to the month only when the field holds exactly two characters.
                if (host.monthField.length() != 2) {
                    return;
                }
                host.yearField.requestFocus();
            } else if (i == 2) {
                jeevanShanti host = this.host;
                // A year shorter than four digits clears the label, so no age is computed from a
                // partial year.
                if (host.yearField.length() == 4) {
                    host.birthYear = AppHelper.readInt(host.yearField);
                    host.updateAge();
                    return;
                }
                host.ageYearsLabel.setText("");
            }
        } else {
            jeevanShanti host = this.host;
            if (host.dayField.length() != 0) {
                host.birthDay = AppHelper.readInt(host.dayField);
                host.updateAge();
            } else {
                host.ageYearsLabel.setText("");
            }
            if (host.dayField.length() != 2) {
                return;
            }
            host.monthField.requestFocus();
        }
    }
}
