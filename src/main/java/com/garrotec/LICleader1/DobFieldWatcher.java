/*
 * Reacts to edits in a policy form and writes parsed values into the shared jeevan_umang fields,
 * with mode picking the field. Age (mode 0), the days value (mode 1) and the premium input (any
 * mode other than 0 to 4) are handled in onTextChanged. The day, month and year fields (modes 2 to
 * 4) are handled in afterTextChanged and refresh the age display. The fee from mode 1 reads age
 * and sumAssured as the other watchers last stored them, so it is recomputed only when the days
 * field itself changes.
 */
package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.ads.AppHelper;

public final class DobFieldWatcher implements TextWatcher {
    /**
     * 0 age, 1 bonusInput, 2 day, 3 month, 4 year; any other value, negatives included, means
     * premiumInput.
     */
    public final int mode;
    public final jeevan_umang owner;

    public DobFieldWatcher(jeevan_umang jeevan_umang, int id) {
        this.mode = id;
        this.owner = jeevan_umang;
    }

    /**
     * No mode does anything before a change.
     */
    @Override
    public final void beforeTextChanged(CharSequence seq, int start, int count, int after) {
        int i = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence seq, int start, int before, int count) {
        switch (this.mode) {
            case 0: {
                jeevan_umang jeevan_umang = this.owner;
                // An empty age field sets age to 0 without calling AppHelper.readInt, and the age-dependent
                // fields are refreshed on every keystroke.
                jeevan_umang.age = jeevan_umang.ageField.length() != 0 ? AppHelper.readInt(jeevan_umang.ageField) : 0;
                jeevan_umang.updateAgeFields();
                return;
            }
            case 1: {
                jeevan_umang jeevan_umang = this.owner;
                // An empty field gives 0, which falls into the days <= 10 branch below and resets
                // fixedFee to 0.
                jeevan_umang.days = jeevan_umang.bonusInput.length() != 0 ? AppHelper.readInt(jeevan_umang.bonusInput) : 0;
                int days = jeevan_umang.days;
                // Fee looked up by term, sum assured band and age band
                if (days > 10) {
                    // Age bands are 14 or less, 15-29, 30-44 and 45-55; an age above 55 matches
                    // none and keeps the previous fee.
                    int age = jeevan_umang.age;
                    // Only days of exactly 15, 20, 25 or 30 set a fee; any other value above 10
                    // leaves fixedFee at whatever it last held.
                    if (days == 15) {
                        // A sum assured of 500000 or more takes the higher fee of each pair. For
                        // example, 15 days and age 20 give 66 at 600000 and 65 at 400000.
                        if (jeevan_umang.sumAssured >= 500000L) {
                            if (age <= 14) {
                                jeevan_umang.fixedFee = 75L;
                            } else if (age >= 15 && age <= 29) {
                                jeevan_umang.fixedFee = 66L;
                            } else if (age >= 30 && age <= 44) {
                                jeevan_umang.fixedFee = 59L;
                            } else if (age >= 45 && age <= 55) {
                                jeevan_umang.fixedFee = 50L;
                            }
                        } else {
                            if (age <= 14) {
                                jeevan_umang.fixedFee = 74L;
                            } else if (age >= 15 && age <= 29) {
                                jeevan_umang.fixedFee = 65L;
                            } else if (age >= 30 && age <= 44) {
                                jeevan_umang.fixedFee = 58L;
                            } else if (age >= 45 && age <= 55) {
                                jeevan_umang.fixedFee = 49L;
                            }
                        }
                    } else if (days == 20) {
                        // The test is written the other way round here but splits the same way:
                        // below 500000 takes the lower fees, so age 35 gives 53, against 54 at
                        // 500000 or more.
                        if (jeevan_umang.sumAssured < 500000L) {
                            if (age <= 14) {
                                jeevan_umang.fixedFee = 68L;
                            } else if (age >= 15 && age <= 29) {
                                jeevan_umang.fixedFee = 60L;
                            } else if (age >= 30 && age <= 44) {
                                jeevan_umang.fixedFee = 53L;
                            } else if (age >= 45 && age <= 55) {
                                jeevan_umang.fixedFee = 48L;
                            }
                        } else {
                            if (age <= 14) {
                                jeevan_umang.fixedFee = 69L;
                            } else if (age >= 15 && age <= 29) {
                                jeevan_umang.fixedFee = 61L;
                            } else if (age >= 30 && age <= 44) {
                                jeevan_umang.fixedFee = 54L;
                            } else if (age >= 45 && age <= 55) {
                                jeevan_umang.fixedFee = 49L;
                            }
                        }
                    } else if (days == 25) {
                        if (jeevan_umang.sumAssured >= 500000L) {
                            if (age <= 14) {
                                jeevan_umang.fixedFee = 64L;
                            } else if (age >= 15 && age <= 29) {
                                jeevan_umang.fixedFee = 55L;
                            } else if (age >= 30 && age <= 44) {
                                jeevan_umang.fixedFee = 49L;
                            } else if (age >= 45 && age <= 55) {
                                jeevan_umang.fixedFee = 48L;
                            }
                        } else {
                            if (age <= 14) {
                                jeevan_umang.fixedFee = 63L;
                            } else if (age >= 15 && age <= 29) {
                                jeevan_umang.fixedFee = 54L;
                            } else if (age >= 30 && age <= 44) {
                                jeevan_umang.fixedFee = 48L;
                            } else if (age >= 45 && age <= 55) {
                                jeevan_umang.fixedFee = 47L;
                            }
                        }
                    } else if (days == 30) {
                        // For 30 days there is no 45-55 band, so any age above 44 keeps the
                        // previous fee.
                        if (jeevan_umang.sumAssured >= 500000L) {
                            if (age <= 14) {
                                jeevan_umang.fixedFee = 59L;
                            } else if (age >= 15 && age <= 29) {
                                jeevan_umang.fixedFee = 49L;
                            } else if (age >= 30 && age <= 44) {
                                jeevan_umang.fixedFee = 48L;
                            }
                        } else {
                            if (age <= 14) {
                                jeevan_umang.fixedFee = 58L;
                            } else if (age >= 15 && age <= 29) {
                                jeevan_umang.fixedFee = 48L;
                            } else if (age >= 30 && age <= 44) {
                                jeevan_umang.fixedFee = 47L;
                            }
                        }
                    }
                } else {
                    jeevan_umang.fixedFee = 0L;
                }
                // The fee, fresh or carried over, is written to limitedPptInput as decimal digits
                // on every edit of the days field.
                jeevan_umang.limitedPptInput.setText("" + jeevan_umang.fixedFee);
                return;
            }
            // Day, month and year react only after the text has changed.
            case 2:
            case 3:
            case 4:
                return;
            // The premium text must be all digits within long range, because Long.parseLong throws
            // NumberFormatException otherwise. An empty field leaves sumAssured unchanged rather
            // than setting it to zero.
            default: {
                jeevan_umang jeevan_umang = this.owner;
                if (jeevan_umang.premiumInput.length() != 0) {
                    jeevan_umang.sumAssured = Long.parseLong("" + jeevan_umang.premiumInput.getText().toString());
                }
                return;
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable e) {
        int i = this.mode;
        // Only modes 2 to 4 act here; modes 0 and 1 skip the switch, and every other mode reaches
        // the empty default.
        if (i != 0) {
            if (i != 1) {
                switch (i) {
                    case 2: {
                        jeevan_umang jeevan_umang = this.owner;
                        // Clearing the day blanks the age view but keeps the old birthDay value.
                        if (jeevan_umang.birthDayField.length() != 0) {
                            jeevan_umang.birthDay = AppHelper.readInt(jeevan_umang.birthDayField);
                            jeevan_umang.updateAgeDisplay();
                        } else {
                            jeevan_umang.ageView.setText("");
                        }
                        // Once two digits are typed, focus jumps to the month field, so a
                        // one-digit day needs a leading zero or a manual move.
                        if (jeevan_umang.birthDayField.length() == 2) {
                            jeevan_umang.birthMonthField.requestFocus();
                        }
                        return;
                    }
                    case 3: {
                        jeevan_umang jeevan_umang = this.owner;
                        // Follows the day field: parse and refresh when the field is non-empty,
                        // blank the age view when it is empty.
                        if (jeevan_umang.birthMonthField.length() != 0) {
                            jeevan_umang.birthMonth = AppHelper.readInt(jeevan_umang.birthMonthField);
                            jeevan_umang.updateAgeDisplay();
                        } else {
                            jeevan_umang.ageView.setText("");
                        }
                        // Two digits move focus on to the year field.
                        if (jeevan_umang.birthMonthField.length() == 2) {
                            jeevan_umang.birthYearField.requestFocus();
                        }
                        return;
                    }
                    case 4: {
                        jeevan_umang jeevan_umang = this.owner;
                        // The year is parsed only at exactly four characters. While one to three
                        // digits are typed, the age view stays blank and birthYear keeps its
                        // earlier value.
                        if (jeevan_umang.birthYearField.length() == 4) {
                            jeevan_umang.birthYear = AppHelper.readInt(jeevan_umang.birthYearField);
                            jeevan_umang.updateAgeDisplay();
                        } else {
                            jeevan_umang.ageView.setText("");
                        }
                        return;
                    }
                    default:
                        return;
                }
            }
        }
    }

    private final void beforePremiumTextChanged(int start, int before, int count, CharSequence s) {
    }

    private final void onDayTextChanged(int start, int before, int count, CharSequence s) {
    }

    private final void onMonthTextChanged(int start, int before, int count, CharSequence s) {
    }

    private final void onYearTextChanged(int start, int before, int count, CharSequence s) {
    }

    private final void beforeMonthTextChanged(int start, int before, int count, CharSequence s) {
    }

    private final void beforeYearTextChanged(int start, int before, int count, CharSequence s) {
    }

    private final void beforeAgeTextChanged(int start, int before, int count, CharSequence s) {
    }

    private final void beforeTermTextChanged(int start, int before, int count, CharSequence s) {
    }

    private final void beforeDayTextChanged(int start, int before, int count, CharSequence s) {
    }

    private final void afterAgeTextChanged(Editable s) {
    }

    private final void afterTermTextChanged(Editable s) {
    }

    private final void afterPremiumTextChanged(Editable s) {
    }
}
