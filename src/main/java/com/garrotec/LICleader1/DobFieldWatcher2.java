/*
 * Keeps a ProtectionPlus date-of-birth popup and its age and term fields in step with typing.
 * afterTextChanged handles the popup fields by kind: any kind outside 0 to 3 is the day in
 * firstNameField, 0 is the month in lastNameField and 1 is the year in pinField. Each stores the
 * parsed number and calls updateYearsText, or blanks termText while the input is not usable.
 * onTextChanged handles kind 2, which reads ageField into age, and kind 3, which reads termField
 * into term and premiumPayingTerm; both then rebuild the term spinner.
 */
package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.ads.AppHelper;

public final class DobFieldWatcher2 implements TextWatcher {
    // Selects which input field this shared watcher handles.
    public final int kind;
    /**
     * Screen whose fields are read and written; one instance is shared by all watchers made for
     * one popup.
     */
    public final ProtectionPlus target;

    private void onEditableChangedA(Editable editable) {
    }

    private void onEditableChangedB(Editable editable) {
    }

    private void onSequenceStepC(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onSequenceStepD(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onSequenceStepE(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onSequenceStepF(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onSequenceStepG(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onSequenceStepH(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onSequenceStepI(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onSequenceStepJ(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ProtectionPlus plus = this.target;
        switch (this.kind) {
            case 0:
                // An empty month blanks termText and leaves birthMonth as it was, so readInt only
                // sees non-empty text.
                if (plus.lastNameField.length() != 0) {
                    plus.birthMonth = AppHelper.readInt(plus.lastNameField);
                    plus.updateYearsText();
                } else {
                    plus.termText.setText("");
                }
                // At two month characters focus moves on to pinField, which holds the year.
                if (plus.lastNameField.length() == 2) {
                    plus.pinField.requestFocus();
                }
                return;
            case 1:
                // The year is stored only at exactly four characters; shorter input clears
                // termText rather than storing a partial year such as 199.
                if (plus.pinField.length() == 4) {
                    plus.birthYear = AppHelper.readInt(plus.pinField);
                    plus.updateYearsText();
                } else {
                    plus.termText.setText("");
                }
                return;
            case 2:
            // Kinds 2 and 3 are handled in onTextChanged, so they do nothing here.
            case 3:
                return;
            default:
                if (plus.firstNameField.length() != 0) {
                    plus.birthDay = AppHelper.readInt(plus.firstNameField);
                    plus.updateYearsText();
                } else {
                    plus.termText.setText("");
                }
                // At two day characters focus moves on to lastNameField, which holds the month.
                if (plus.firstNameField.length() == 2) {
                    plus.lastNameField.requestFocus();
                }
                return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        ProtectionPlus plus = this.target;
        switch (this.kind) {
            case 2:
                // An empty age counts as 0. The term hint and then the term spinner are refreshed
                // on every edit.
                plus.age = plus.ageField.length() != 0 ? AppHelper.readInt(plus.ageField) : 0;
                plus.updateTermHint();
                plus.populateTermSpinner();
                return;
            case 3:
                // Premiums are paid every year of the term, and the multiples offered follow it.
                plus.term = plus.termField.length() != 0 ? AppHelper.readInt(plus.termField) : 0;
                plus.premiumPayingTerm = plus.term;
                plus.populateTermSpinner();
                return;
            default:
                return;
        }
    }

    public DobFieldWatcher2(ProtectionPlus plus, int i) {
        this.kind = i;
        this.target = plus;
    }
}
