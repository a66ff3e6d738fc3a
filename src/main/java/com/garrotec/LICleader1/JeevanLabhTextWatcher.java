/*
 * Keeps the numeric state of jeevanLabh in step with its text inputs, with kind choosing the
 * input. onTextChanged parses age, term, the displayed sum assured value and the sum assured into
 * fields. The term kind also fills sumAssuredDisplayField and premiumField from fixed tables.
 * afterTextChanged handles the day, month and year of birth, calls updateYearsText, and moves
 * focus forward as each part fills. Each kind acts in only one of the two callbacks: kinds 0 to 2
 * and kinds above 5 in onTextChanged, kinds 3 to 5 in afterTextChanged.
 */
package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.ads.AppHelper;

public final class JeevanLabhTextWatcher implements TextWatcher {
    // selects which input of the screen this watcher serves
    public final int kind;
    public final jeevanLabh labh;

    public JeevanLabhTextWatcher(jeevanLabh jeevanlabh, int i) {
        this.kind = i;
        this.labh = jeevanlabh;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                return;
            case 3:
                jeevanLabh jeevanlabh = this.labh;
                // An empty day clears yearsText but keeps the previous birthDay.
                if (jeevanlabh.dayField.length() != 0) {
                    jeevanlabh.birthDay = AppHelper.readInt(jeevanlabh.dayField);
                    // This runs on every digit, so typing 12 first stores 1 and refreshes, then
                    // stores 12 and refreshes again.
                    jeevanlabh.updateYearsText();
                } else {
                    jeevanlabh.yearsText.setText("");
                }
                // Focus moves only after the day is stored, so the jump to monthField never skips
                // the last digit.
                if (jeevanlabh.dayField.length() == 2) {
                    jeevanlabh.monthField.requestFocus();
                    return;
                }
                return;
            case 4:
                jeevanLabh jeevanlabh2 = this.labh;
                // An empty month clears yearsText and keeps the previous birthMonth.
                if (jeevanlabh2.monthField.length() != 0) {
                    jeevanlabh2.birthMonth = AppHelper.readInt(jeevanlabh2.monthField);
                    jeevanlabh2.updateYearsText();
                } else {
                    jeevanlabh2.yearsText.setText("");
                }
                if (jeevanlabh2.monthField.length() == 2) {
                    jeevanlabh2.yearField.requestFocus();
                    return;
                }
                return;
            case 5:
                jeevanLabh jeevanlabh3 = this.labh;
                // The year is taken only at exactly four characters. A partial year such as 198
                // clears yearsText and keeps the previous birthYear.
                if (jeevanlabh3.yearField.length() == 4) {
                    jeevanlabh3.birthYear = AppHelper.readInt(jeevanlabh3.yearField);
                    jeevanlabh3.updateYearsText();
                    return;
                } else {
                    jeevanlabh3.yearsText.setText("");
                    return;
                }
            default:
                return;
        }
    }

    @Override 
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

    @Override 
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                jeevanLabh jeevanlabh = this.labh;
                // An empty field counts as age 0 instead of being parsed. updateTermHint then runs
                // with the new age.
                jeevanlabh.age = jeevanlabh.ageField.length() != 0 ? AppHelper.readInt(jeevanlabh.ageField) : 0;
                jeevanlabh.updateTermHint();
                return;
            case 1:
                jeevanLabh jeevanlabh2 = this.labh;
                jeevanlabh2.term = jeevanlabh2.termField.length() != 0 ? AppHelper.readInt(jeevanlabh2.termField) : 0;
                // Terms 16, 21 and 25 put 10, 15 and 16 into sumAssuredDisplayField; any other
                // term leaves its text as it was. Kind 2 reads that field into premiumPayingTerm,
                // so this text reaches premiumPayingTerm when a kind 2 watcher is on the field.
                if (jeevanlabh2.term == 16) {
                    jeevanlabh2.sumAssuredDisplayField.setText("10");
                } else if (jeevanlabh2.term == 21) {
                    jeevanlabh2.sumAssuredDisplayField.setText("15");
                } else if (jeevanlabh2.term == 25) {
                    jeevanlabh2.sumAssuredDisplayField.setText("16");
                }
                // The sum assured falls into one of three bands: below 500000, 500000 to 999999,
                // and 1000000 or more. For example, term 21 with sumAssured 750000 gives 45.
                // sumAssured is whatever the default kind last parsed, so typing the term before
                // the sum assured uses the older value.
                if (jeevanlabh2.term == 16) {
                    if (jeevanlabh2.sumAssured < 500000) {
                        jeevanlabh2.bonusAmount = 40L;
                    } else if (jeevanlabh2.sumAssured >= 500000 && jeevanlabh2.sumAssured < 1000000) {
                        jeevanlabh2.bonusAmount = 41L;
                    } else if (jeevanlabh2.sumAssured >= 1000000) {
                        jeevanlabh2.bonusAmount = 42L;
                    }
                } else if (jeevanlabh2.term == 21) {
                    if (jeevanlabh2.sumAssured < 500000) {
                        jeevanlabh2.bonusAmount = 44L;
                    } else if (jeevanlabh2.sumAssured >= 500000 && jeevanlabh2.sumAssured < 1000000) {
                        jeevanlabh2.bonusAmount = 45L;
                    } else if (jeevanlabh2.sumAssured >= 1000000) {
                        jeevanlabh2.bonusAmount = 46L;
                    }
                } else if (jeevanlabh2.term == 25) {
                    if (jeevanlabh2.sumAssured < 500000) {
                        jeevanlabh2.bonusAmount = 47L;
                    } else if (jeevanlabh2.sumAssured >= 500000 && jeevanlabh2.sumAssured < 1000000) {
                        jeevanlabh2.bonusAmount = 48L;
                    } else if (jeevanlabh2.sumAssured >= 1000000) {
                        jeevanlabh2.bonusAmount = 49L;
                    }
                }
                // For a term outside 16, 21 and 25, bonusAmount keeps its previous value, and that
                // value is still written to premiumField.
                jeevanlabh2.premiumField.setText(jeevanlabh2.bonusAmount + "");
                return;
            case 2:
                jeevanLabh jeevanlabh3 = this.labh;
                // An empty display field gives 0.
                jeevanlabh3.premiumPayingTerm = jeevanlabh3.sumAssuredDisplayField.length() != 0 ? AppHelper.readInt(jeevanlabh3.sumAssuredDisplayField) : 0;
                return;
            case 3:
            case 4:
            case 5:
                return;
            default:
                jeevanLabh jeevanlabh4 = this.labh;
                // An empty input keeps the previous sumAssured. Long is used so sums beyond the
                // int range fit. Text that is not a whole number makes parseLong throw
                // NumberFormatException.
                if (jeevanlabh4.sumAssuredField.length() != 0) {
                    jeevanlabh4.sumAssured = Long.parseLong(jeevanlabh4.sumAssuredField.getText().toString() + "");
                    return;
                }
                return;
        }
    }

    private void onTextInserted(int selectionStart, int selectionEnd, int oldLength, CharSequence text) {
    }

    private void onRefreshed(Editable editable) {
    }

    private void onFinished(Editable editable) {
    }

    private void onCountChanged(int selectionStart, int selectionEnd, int oldLength, CharSequence text) {
    }

    private void onTextReplaced(int selectionStart, int selectionEnd, int oldLength, CharSequence text) {
    }

    private void onCleared(Editable editable) {
    }

    private void onTextComposing(int selectionStart, int selectionEnd, int oldLength, CharSequence text) {
    }

    private void onTextDeleted(int selectionStart, int selectionEnd, int oldLength, CharSequence text) {
    }

    private void onSettled(Editable editable) {
    }

    private void onTextRestored(int selectionStart, int selectionEnd, int oldLength, CharSequence text) {
    }

    private void onTextCommitted(int selectionStart, int selectionEnd, int oldLength, CharSequence text) {
    }

    private void onPrefixChanged(int selectionStart, int selectionEnd, int oldLength, CharSequence text) {
    }

    private void onSelectionChanged(int selectionStart, int selectionEnd, int oldLength, CharSequence text) {
    }

    private void onSuffixChanged(int selectionStart, int selectionEnd, int oldLength, CharSequence text) {
    }
}
