/*
 * Keeps the state of HappyRetirement in step with its inputs, with kind choosing the input. Kinds
 * 0 to 2 work in afterTextChanged: they store birthDay, birthMonth and birthYear from dd, mm and
 * yy, call updateAge, and move focus forward as parts fill. Kind 3 parses et4 into ageP and
 * refreshes the term hints. Kind 4 and any higher kind read minAge and maxAge from et5 and et6,
 * rebuild rangeValues and summantRyList with one entry per age, and give lv2 a new kind 0
 * RetirementListAdapter. Kind 4 does that rebuild only once et6 holds at least two characters.
 */
package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.ads.AppHelper;

import java.util.ArrayList;

public final class RetirementTextWatcher implements TextWatcher {
    // selects which input of the screen this watcher serves
    public final int kind;
    public final HappyRetirement retirement;

    public RetirementTextWatcher(HappyRetirement retirement, int i) {
        this.kind = i;
        this.retirement = retirement;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                HappyRetirement retirement = this.retirement;
                // An empty day clears the dob text and keeps the previous birthDay.
                if (retirement.dd.length() != 0) {
                    retirement.birthDay = AppHelper.readInt(retirement.dd);
                    retirement.updateAge();
                } else {
                    retirement.dob.setText("");
                }
                // Focus moves only after the day is stored, so the second digit is counted before
                // mm takes over.
                if (retirement.dd.length() == 2) {
                    retirement.mm.requestFocus();
                    return;
                }
                return;
            case 1:
                HappyRetirement retirement2 = this.retirement;
                // An empty month clears the dob text and keeps the previous birthMonth.
                if (retirement2.mm.length() != 0) {
                    retirement2.birthMonth = AppHelper.readInt(retirement2.mm);
                    retirement2.updateAge();
                } else {
                    retirement2.dob.setText("");
                }
                if (retirement2.mm.length() == 2) {
                    retirement2.yy.requestFocus();
                    return;
                }
                return;
            case 2:
                HappyRetirement retirement3 = this.retirement;
                // The year is taken only at exactly four characters, so partial years such as 19
                // or 198 never reach updateAge. Any other length clears the age text and
                // leaves birthYear unchanged.
                if (retirement3.yy.length() == 4) {
                    retirement3.birthYear = AppHelper.readInt(retirement3.yy);
                    retirement3.updateAge();
                    return;
                } else {
                    retirement3.dob.setText("");
                    return;
                }
            // Kinds above 2 do nothing after the text changes.
            default:
        }
    }

    @Override 
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

    @Override 
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // This first switch stops kinds 0 to 2 here. Without it they would fall into the default
        // of the second switch and rebuild the age lists on every date keystroke.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                return;
            default:
                break;
        }
        switch (this.kind) {
            case 3:
                HappyRetirement retirement = this.retirement;
                // An empty et4 counts as age 0. updateTermHints then runs with the new ageP.
                retirement.ageP = retirement.et4.length() != 0 ? AppHelper.readInt(retirement.et4) : 0;
                retirement.updateTermHints();
                return;
            case 4:
                HappyRetirement retirement2 = this.retirement;
                // An empty et5 or et6 keeps the previous minAge or maxAge.
                if (retirement2.et5.length() != 0) {
                    retirement2.minAge = AppHelper.readInt(retirement2.et5);
                }
                if (retirement2.et6.length() != 0) {
                    retirement2.maxAge = AppHelper.readInt(retirement2.et6);
                }
                // The two-character minimum keeps the first digit alone, such as the 6 of 65, from
                // building a range against minAge.
                if (retirement2.et6.getText().toString().length() >= 2) {
                    // Both lists are replaced rather than cleared, so amounts entered earlier are
                    // dropped and each entry starts again at 0L.
                    retirement2.rangeValues = new ArrayList<>();
                    retirement2.summantRyList = new ArrayList<>();
                    // The entry count maxAge - minAge + 1 matches getCount of the kind 0 adapter.
                    // For example, 60 to 65 gives six ages, 60 through 65. If maxAge is below
                    // minAge, the loop adds nothing.
                    for (int i4 = 0; i4 < (retirement2.maxAge - retirement2.minAge) + 1; i4++) {
                        retirement2.rangeValues.add(Integer.valueOf(retirement2.minAge + i4));
                        retirement2.summantRyList.add(0L);
                    }
                    // A new adapter makes lv2 build its rows again for the new range.
                    retirement2.lv2.setAdapter(new RetirementListAdapter(retirement2, 0));
                    return;
                }
                return;
            default:
                HappyRetirement retirement3 = this.retirement;
                if (retirement3.et5.length() != 0) {
                    retirement3.minAge = AppHelper.readInt(retirement3.et5);
                }
                if (retirement3.et6.length() != 0) {
                    retirement3.maxAge = AppHelper.readInt(retirement3.et6);
                }
                // Unlike kind 4, this rebuild runs on every change to the watched field, with no
                // length check on et6.
                retirement3.rangeValues = new ArrayList<>();
                retirement3.summantRyList = new ArrayList<>();
                for (int i5 = 0; i5 < (retirement3.maxAge - retirement3.minAge) + 1; i5++) {
                    retirement3.rangeValues.add(Integer.valueOf(retirement3.minAge + i5));
                    retirement3.summantRyList.add(0L);
                }
                retirement3.lv2.setAdapter(new RetirementListAdapter(retirement3, 0));
                return;
        }
    }

    private void onTextDeleted(int selectionStart, int selectionEnd, int oldLength, CharSequence text) {
    }

    private void onTextReplaced(int selectionStart, int selectionEnd, int oldLength, CharSequence text) {
    }

    private void onCountChanged(int selectionStart, int selectionEnd, int oldLength, CharSequence text) {
    }

    private void onTextCommitted(int selectionStart, int selectionEnd, int oldLength, CharSequence text) {
    }

    private void onPrefixChanged(int selectionStart, int selectionEnd, int oldLength, CharSequence text) {
    }

    private void onSettled(Editable editable) {
    }

    private void onSuffixChanged(int selectionStart, int selectionEnd, int oldLength, CharSequence text) {
    }

    private void onRefreshed(Editable editable) {
    }

    private void onSelectionChanged(int selectionStart, int selectionEnd, int oldLength, CharSequence text) {
    }

    private void onTextInserted(int selectionStart, int selectionEnd, int oldLength, CharSequence text) {
    }

    private void onCleared(Editable editable) {
    }

    private void onTextComposing(int selectionStart, int selectionEnd, int oldLength, CharSequence text) {
    }
}
