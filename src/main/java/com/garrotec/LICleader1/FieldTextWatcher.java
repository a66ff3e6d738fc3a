/*
 * Watches one of four text fields of a childrenMoneyBack screen, with kind picking the field: 0
 * for month, 1 for year, 2 for age, and any other value for day. For the date fields,
 * afterTextChanged stores the parsed value into the owner and calls updateAge, or blanks
 * ageDisplay when the input is not usable. Focus moves on from day to month and from month to
 * year. The age field is handled in onTextChanged instead, where it sets age and calls
 * calculateBonus.
 */
package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.ads.AppHelper;

// kind selects which input field of childrenMoneyBack this watcher handles
public final class FieldTextWatcher implements TextWatcher {
    /**
     * Fixed at construction; afterTextChanged and onTextChanged each branch on it, so one class
     * serves every field.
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
            // Month: any non-empty text is parsed, so a single digit such as "3" already updates
            // the age.
            case 0: {
                childrenMoneyBack b = this.owner;
                if (b.monthInput.length() != 0) {
                    b.birthMonth = AppHelper.readInt(b.monthInput);
                    b.updateAge();
                } else {
                    b.ageDisplay.setText("");
                }
                // Two typed digits, e.g. "11", finish the month, so focus jumps to yearInput.
                if (b.monthInput.length() == 2) {
                    b.yearInput.requestFocus();
                }
                return;
            }
            case 1: {
                childrenMoneyBack b = this.owner;
                // Year is parsed only at exactly four characters. While typing "199", the age
                // display is blank.
                if (b.yearInput.length() == 4) {
                    b.birthYear = AppHelper.readInt(b.yearInput);
                    b.updateAge();
                } else {
                    b.ageDisplay.setText("");
                }
                return;
            }
            // Age is handled in onTextChanged, so it does nothing here.
            case 2:
                break;
            // Every kind other than 0, 1 and 2 lands here and is treated as the day field.
            default: {
                childrenMoneyBack b = this.owner;
                if (b.dayInput.length() != 0) {
                    b.birthDay = AppHelper.readInt(b.dayInput);
                    b.updateAge();
                } else {
                    b.ageDisplay.setText("");
                }
                // After two day digits, focus moves to monthInput, which completes the day, month,
                // year chain.
                if (b.dayInput.length() == 2) {
                    b.monthInput.requestFocus();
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
        // Only kind 2 reacts here. For kinds 0 and 1 the switch breaks, and for all other kinds it
        // returns, so none of them act.
        switch (this.kind) {
            case 0:
            case 1:
                break;
            case 2: {
                childrenMoneyBack b = this.owner;
                // Empty age text counts as 0, and calculateBonus still runs, so the bonus is
                // recomputed even when the field is cleared.
                b.age = ((b.ageInput.length() != 0) ? AppHelper.readInt(b.ageInput) : 0);
                b.calculateBonus();
                break;
            }
            default:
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
