/*
 * Keeps EndowmentPlus's birth date, age and term values in step with typing, the mode saying which
 * field the watcher serves. In afterTextChanged, mode 3 handles the day, 0 the year and every mode
 * outside 0 to 3 the month. Each stores the parsed value and asks the screen to recompute its
 * label, or clears the label when the entry is unusable. In onTextChanged, mode 1 reads the age
 * and refreshes the term hint, and mode 2 reads the term.
 */
package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.ads.AppHelper;

public final class EndowmentTextWatcher implements TextWatcher {
    public final EndowmentPlus endowment;
    public final int mode;

    public EndowmentTextWatcher(EndowmentPlus endowment, int mode) {
        this.mode = mode;
        this.endowment = endowment;
    }

    private final void afterTextChangedMode1(Editable editable) {}

    private final void afterTextChangedMode2(Editable editable) {}

    private final void beforeTextChangedMode0(int start, int count, int after, CharSequence s) {}

    private final void beforeTextChangedMode1(int start, int count, int after, CharSequence s) {}

    private final void beforeTextChangedMode2(int start, int count, int after, CharSequence s) {}

    private final void beforeTextChangedMode3(int start, int count, int after, CharSequence s) {}

    private final void beforeTextChangedMode4(int start, int count, int after, CharSequence s) {}

    private final void onTextChangedMode0(int start, int before, int count, CharSequence s) {}

    private final void onTextChangedMode3(int start, int before, int count, CharSequence s) {}

    private final void onTextChangedMode4(int start, int before, int count, CharSequence s) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (mode) {
            case 0: {
                EndowmentPlus ep = endowment;
                // Only a full four-character year is parsed; shorter text clears the label.
                if (ep.yearInput.length() == 4) {
                    ep.birthYear = AppHelper.readInt(ep.yearInput);
                    ep.updateYearsLabel();
                } else {
                    ep.termLabel.setText("");
                }
                return;
            }
            // Modes 1 and 2 do their work in onTextChanged instead.
            case 1:
            case 2:
                break;
            case 3: {
                EndowmentPlus ep = endowment;
                if (ep.firstInput.length() != 0) {
                    ep.birthDay = AppHelper.readInt(ep.firstInput);
                    ep.updateYearsLabel();
                } else {
                    ep.termLabel.setText("");
                }
                // Two characters in the day field, e.g. "07", move focus to the month field, which
                // in turn hands focus on to the year field.
                if (ep.firstInput.length() == 2) {
                    ep.secondInput.requestFocus();
                }
                break;
            }
            // Reached by mode 4, the month watcher attached by EndowmentClickListener, and by any
            // other unmatched mode.
            default: {
                EndowmentPlus ep = endowment;
                if (ep.secondInput.length() != 0) {
                    ep.birthMonth = AppHelper.readInt(ep.secondInput);
                    ep.updateYearsLabel();
                } else {
                    ep.termLabel.setText("");
                }
                if (ep.secondInput.length() == 2) {
                    ep.yearInput.requestFocus();
                }
                return;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0:
                break;
            case 1: {
                EndowmentPlus ep = endowment;
                // An empty age field gives 0; the term hint is refreshed only after age has been
                // assigned.
                ep.age = ep.ageInput.length() != 0 ? AppHelper.readInt(ep.ageInput) : 0;
                ep.updateTermHint();
                break;
            }
            case 2: {
                EndowmentPlus ep = endowment;
                // An empty term field gives 0; no hint or label is refreshed for the term.
                ep.term = ep.termInput.length() != 0 ? AppHelper.readInt(ep.termInput) : 0;
                return;
            }
            default:
                return;
        }
    }
}
