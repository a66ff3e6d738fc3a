/*
 * Keeps a BimaLakshmi screen's date-of-birth fields and its age in step as the user types. One
 * watcher is made per field, and kind picks the branch that runs. For day, month and year,
 * afterTextChanged parses the field into birthDay, birthMonth or birthYear and calls updateAge.
 * For the age kind, onTextChanged reads add into age and calls setupMixingTerm. Day and month pass
 * focus forward at two characters, so entry flows from day to month to year.
 */
package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.ads.AppHelper;

/**
 * Kinds 0, 1 and 2 are the day, month and year fields. Any other kind is the age field, which
 * is handled in onTextChanged.
 */
public final class DateFieldWatcher implements TextWatcher {
    // Selects which input field this shared watcher handles.
    public final int kind;
    /**
     * Screen whose fields this watcher reads and whose birth values, age and views it writes;
     * every watcher made for one screen shares it.
     */
    public final BimaLakshmi target;

    private void onEditableChangedA(Editable editable) {
    }

    private void onSequenceStepB(int i, int i2, int i3, CharSequence charSequence) {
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

    public DateFieldWatcher(BimaLakshmi lakshmi, int i) {
        this.kind = i;
        this.target = lakshmi;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        BimaLakshmi lakshmi = this.target;
        switch (this.kind) {
            case 0:
                // An empty day blanks ageView instead of parsing, so readInt only ever sees
                // non-empty text, and birthDay keeps its last value.
                if (lakshmi.dobDay.length() != 0) {
                    lakshmi.birthDay = AppHelper.readInt(lakshmi.dobDay);
                    lakshmi.updateAge();
                } else {
                    lakshmi.ageView.setText("");
                }
                // At two characters focus jumps to dobMonth, e.g. typing 0 then 7 moves on at the
                // 7; a one-digit day like 7 stays put.
                if (lakshmi.dobDay.length() == 2) {
                    lakshmi.dobMonth.requestFocus();
                }
                return;
            case 1:
                if (lakshmi.dobMonth.length() != 0) {
                    lakshmi.birthMonth = AppHelper.readInt(lakshmi.dobMonth);
                    lakshmi.updateAge();
                } else {
                    lakshmi.ageView.setText("");
                }
                if (lakshmi.dobMonth.length() == 2) {
                    lakshmi.dobYear.requestFocus();
                }
                return;
            case 2:
                // The year is taken only at exactly four characters, so 199 blanks the age and
                // 1990 sets birthYear and recomputes it.
                if (lakshmi.dobYear.length() == 4) {
                    lakshmi.birthYear = AppHelper.readInt(lakshmi.dobYear);
                    lakshmi.updateAge();
                } else {
                    lakshmi.ageView.setText("");
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                return;
            default:
                BimaLakshmi lakshmi = this.target;
                // This runs on every edit of add, and an empty field gives age 0 before
                // setupMixingTerm is called.
                lakshmi.age = lakshmi.add.length() != 0 ? AppHelper.readInt(lakshmi.add) : 0;
                lakshmi.setupMixingTerm();
                return;
        }
    }
}
