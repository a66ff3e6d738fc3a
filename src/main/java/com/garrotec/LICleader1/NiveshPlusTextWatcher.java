/*
 * Keeps the fields of NiveshPlus in step with its inputs, with kind choosing the input. Kinds 2
 * and 3 parse age and term in onTextChanged; only the age change refreshes the term hint. The
 * remaining kinds work in afterTextChanged on the three date inputs. monthField goes into
 * calYears, yearField into calDays and dayField into calMonths, and each update calls
 * updateYearsLabel. Focus moves from dayField to monthField to yearField as each part reaches full
 * length.
 */
package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.ads.AppHelper;

public final class NiveshPlusTextWatcher implements TextWatcher {
    // selects which input of the screen this watcher serves
    public final int kind;
    public final NiveshPlus plus;

    public NiveshPlusTextWatcher(NiveshPlus niveshPlus, int i) {
        this.kind = i;
        this.plus = niveshPlus;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The default kind reads dayField as the birth day and moves to monthField at two
        // characters. Kind 0 reads monthField as the month and moves to yearField. Kind 1 reads
        // yearField as the year.
        switch (this.kind) {
            case 0:
                NiveshPlus niveshPlus = this.plus;
                // An empty monthField clears calculatedYearsText and keeps the previous calYears.
                if (niveshPlus.monthField.length() != 0) {
                    niveshPlus.calYears = AppHelper.readInt(niveshPlus.monthField);
                    niveshPlus.updateYearsLabel();
                } else {
                    niveshPlus.calculatedYearsText.setText("");
                }
                // Focus moves only after the value is stored, so the second digit is counted
                // before yearField takes over.
                if (niveshPlus.monthField.length() == 2) {
                    niveshPlus.yearField.requestFocus();
                    return;
                }
                return;
            case 1:
                NiveshPlus niveshPlus2 = this.plus;
                // Exactly four characters are needed. For example, 198 clears calculatedYearsText
                // and keeps the previous calDays.
                if (niveshPlus2.yearField.length() == 4) {
                    niveshPlus2.calDays = AppHelper.readInt(niveshPlus2.yearField);
                    niveshPlus2.updateYearsLabel();
                    return;
                } else {
                    niveshPlus2.calculatedYearsText.setText("");
                    return;
                }
            case 2:
            case 3:
                return;
            default:
                NiveshPlus niveshPlus3 = this.plus;
                // Every digit triggers a refresh: typing 25 stores 2 and calls updateYearsLabel,
                // then stores 25 and calls it again.
                if (niveshPlus3.dayField.length() != 0) {
                    niveshPlus3.calMonths = AppHelper.readInt(niveshPlus3.dayField);
                    niveshPlus3.updateYearsLabel();
                } else {
                    niveshPlus3.calculatedYearsText.setText("");
                }
                // At two characters focus moves on, after calMonths has been updated.
                if (niveshPlus3.dayField.length() == 2) {
                    niveshPlus3.monthField.requestFocus();
                    return;
                }
                return;
        }
    }

    @Override 
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

    @Override 
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Kinds 0, 1 and those above 3 do nothing here, because their work is in afterTextChanged.
        // Kinds 2 and 3 in turn do nothing there.
        switch (this.kind) {
            case 0:
            case 1:
                return;
            case 2:
                NiveshPlus niveshPlus = this.plus;
                // An empty age input counts as 0. updateTermHint then runs with the new age.
                niveshPlus.age = niveshPlus.ageField.length() != 0 ? AppHelper.readInt(niveshPlus.ageField) : 0;
                niveshPlus.updateTermHint();
                return;
            case 3:
                NiveshPlus niveshPlus2 = this.plus;
                // An empty term input counts as 0. Unlike the age, nothing is recomputed after the
                // term changes.
                niveshPlus2.term = niveshPlus2.termField.length() != 0 ? AppHelper.readInt(niveshPlus2.termField) : 0;
                return;
            default:
                return;
        }
    }

    private void onTextCommitted(int selectionStart, int selectionEnd, int oldLength, CharSequence text) {
    }

    private void onTextReplaced(int selectionStart, int selectionEnd, int oldLength, CharSequence text) {
    }

    private void onTextInserted(int selectionStart, int selectionEnd, int oldLength, CharSequence text) {
    }

    private void onCleared(Editable editable) {
    }

    private void onTextDeleted(int selectionStart, int selectionEnd, int oldLength, CharSequence text) {
    }

    private void onSettled(Editable editable) {
    }

    private void onPrefixChanged(int selectionStart, int selectionEnd, int oldLength, CharSequence text) {
    }

    private void onCountChanged(int selectionStart, int selectionEnd, int oldLength, CharSequence text) {
    }

    private void onSelectionChanged(int selectionStart, int selectionEnd, int oldLength, CharSequence text) {
    }

    private void onSuffixChanged(int selectionStart, int selectionEnd, int oldLength, CharSequence text) {
    }
}
