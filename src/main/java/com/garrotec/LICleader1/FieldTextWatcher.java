package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.ads.qG;

// kind selects which input field of childrenMoneyBack this watcher handles
public final class FieldTextWatcher implements TextWatcher {
    /**
     * 0 is the month field, 1 the year, 2 the age, and any other value the day.
     */
    public final int kind;
    public final childrenMoneyBack owner;

    public FieldTextWatcher(childrenMoneyBack back, int i) {
        this.kind = i;
        this.owner = back;
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        switch (this.kind) {
            // month is updated on every non-empty edit. At two digits focus moves to the year, so
            // typing "07" jumps there.
            case 0: {
                childrenMoneyBack b = this.owner;
                if (b.etMonth.length() != 0) {
                    b.month = qG.f(b.etMonth);
                    b.updateDobResult();
                } else {
                    b.tvDobResult.setText("");
                }
                if (b.etMonth.length() == 2) {
                    b.etYear.requestFocus();
                }
                return;
            }
            case 1: {
                childrenMoneyBack b = this.owner;
                // The year is taken only at exactly four digits. Shorter input clears the result
                // text but leaves the last year value.
                if (b.etYear.length() == 4) {
                    b.year = qG.f(b.etYear);
                    b.updateDobResult();
                } else {
                    b.tvDobResult.setText("");
                }
                return;
            }
            // Age is handled in onTextChanged, so afterTextChanged ignores it.
            case 2:
                break;
            default: {
                childrenMoneyBack b = this.owner;
                if (b.etDay.length() != 0) {
                    b.day = qG.f(b.etDay);
                    b.updateDobResult();
                } else {
                    b.tvDobResult.setText("");
                }
                // Day to month to year forms the focus chain, each step firing at two digits.
                if (b.etDay.length() == 2) {
                    b.etMonth.requestFocus();
                }
                break;
            }
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence s2, final int n2, final int n3, final int n4) {
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int n1, final int n2, final int n3) {
        switch (this.kind) {
            case 0:
            case 1:
                break;
            case 2: {
                childrenMoneyBack b = this.owner;
                // Empty age counts as 0, and the bonus is recalculated on every keystroke.
                b.age = ((b.etAge.length() != 0) ? qG.f(b.etAge) : 0);
                b.calculateBonus();
                break;
            }
            default:
                // The day watcher does nothing on text change; its work happens in
                // afterTextChanged.
                return;
        }
    }

    private void ignoreAfterText(final Editable editable) {
    }

    private void ignoreBeforeChangeA(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }

    private void ignoreBeforeChangeB(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }

    private void ignoreTextChangeA(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }

    private void ignoreTextChangeB(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }

    private void ignoreTextChangeC(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }

    private void ignoreTextChangeD(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }

    private void ignoreTextChangeE(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }
}
