/*
 * Reacts to edits in the input fields of a ChildEducation screen. One watcher is created per
 * field, and watchIndex picks the branch that parses that field into the screen's shared state and
 * refreshes what depends on it. Indices 0 to 2 act in afterTextChanged: they store d2, m2 and y2,
 * call calculateAge and move focus forward. Index 3 and the default branch parse page2 and age2 in
 * onTextChanged and rewrite the min and max hints for the selected plan. Indices 4 and 5 rebuild
 * the per-age lists behind the plan list from minAge1 and maxAge2.
 */
package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.ads.AppHelper;

import java.util.ArrayList;

/**
 * The watcher keeps only its index; every value it reads or writes lives on education, so what one
 * field stores is seen by branches run for other fields.
 */
public final class ChildEducationWatcher implements TextWatcher {
    /**
     * Picks the branch in both callbacks. Cases 0 to 5 are dedicated; any other value, negative
     * included, does nothing in afterTextChanged and runs the default branch of onTextChanged.
     */
    public final int watchIndex;
    public final ChildEducation education;

    public ChildEducationWatcher(ChildEducation education, int watchIndex) {
        this.watchIndex = watchIndex;
        this.education = education;
    }

    private void validateEditable(Editable editable) {
    }

    private void formatEditable(Editable editable) {
    }

    private void checkEditable(Editable editable) {
    }

    private void trimEditable(Editable editable) {
    }

    private void onBeforeChangeText(int start, int before, int count, CharSequence text) {
    }

    private void onChangeTextRange(int start, int before, int count, CharSequence text) {
    }

    private void onTextInserted(int start, int before, int count, CharSequence text) {
    }

    private void onTextRemoved(int start, int before, int count, CharSequence text) {
    }

    private void onTextReplaced(int start, int before, int count, CharSequence text) {
    }

    private void onSelectionChanged(int start, int before, int count, CharSequence text) {
    }

    private void onCompositionUpdate(int start, int before, int count, CharSequence text) {
    }

    private void onInputCleared(int start, int before, int count, CharSequence text) {
    }

    private void onKeyPressed(int start, int before, int count, CharSequence text) {
    }

    private void onEditCommitted(int start, int before, int count, CharSequence text) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only indices 0 to 2 work here. The others do their work in onTextChanged, which
        // TextWatcher calls before this method for the same edit.
        switch (this.watchIndex) {
            case 0: {
                ChildEducation education = this.education;
                // An empty field clears the result instead of parsing, so d2 keeps its
                // previous value until new text arrives.
                if (education.firstInputB.length() != 0) {
                    education.d2 = AppHelper.readInt(education.firstInputB);
                    education.calculateAge();
                } else {
                    education.calBTn.setText("");
                }
                // The parse above has already stored the value, so moving focus at two characters
                // loses nothing and lets entry continue without a tap.
                if (education.firstInputB.length() == 2) {
                    education.secondInputB.requestFocus();
                }
                return;
            }
            case 1: {
                ChildEducation education = this.education;
                if (education.secondInputB.length() != 0) {
                    education.m2 = AppHelper.readInt(education.secondInputB);
                    education.calculateAge();
                } else {
                    education.calBTn.setText("");
                }
                // Same auto-advance as the first field, moving on to thirdInputB.
                if (education.secondInputB.length() == 2) {
                    education.thirdInputB.requestFocus();
                }
                return;
            }
            case 2: {
                ChildEducation education = this.education;
                // The year is parsed only at exactly four characters. Any other length clears the
                // result text and leaves y2 as it was.
                if (education.thirdInputB.length() == 4) {
                    education.y2 = AppHelper.readInt(education.thirdInputB);
                    education.calculateAge();
                } else {
                    education.calBTn.setText("");
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        // Reads the index but acts on nothing, so no work happens before a change.
        int index = this.watchIndex;
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Cases 0 to 2 break with no work and are left to afterTextChanged.
        switch (this.watchIndex) {
            case 0:
            case 1:
            case 2:
                break;
            case 3: {
                ChildEducation education = this.education;
                // An empty field sets page2 to 0, which fails every page2 > 18 test below, so the
                // hints keep their previous text.
                education.page2 = education.customerMobile.length() != 0 ? AppHelper.readInt(education.customerMobile) : 0;

                // Shows the allowed range for the selected plan on the two hint layouts.
                if (education.planNameB.equals("Child Education-714")) {
                    int childAge = education.age2;
                    // First band: age2 from 0 to 12 and page2 from 19 to 40, since page2 is an
                    // int. Both hints are set through appendLimit with fixed values 12 and 35
                    // alongside age2.
                    if (childAge >= 0 && childAge <= 12 && education.page2 > 18 && education.page2 <= 40) {
                        RoundingUtil.appendLimit(education.age2, 12, new StringBuilder("(Min:"), ")", education.minageLayout);
                        RoundingUtil.appendLimit(education.age2, 35, new StringBuilder("(Max:"), ")", education.maxageLayout);
                        break;
                    }
                    // Second band for this plan covers page2 from 41 to 55. Input outside both
                    // bands leaves the hints as they were.
                    if (childAge < 0 || childAge > 12 || education.page2 <= 40 || education.page2 > 55) {
                        break;
                    }
                    RoundingUtil.appendLimit(education.age2, 12, new StringBuilder("(Min:"), ")", education.minageLayout);
                    // Here Max depends on page2 instead of a fixed value: page2 45 and age2 5 give
                    // 75 - 45 + 5 = 35, shown as (Max:35).
                    education.maxageLayout.setHint(new StringBuilder("(Max:")
                            .append(75 - education.page2 + education.age2).append(")").toString());
                } else if (education.planNameB.equals("Child Education-715")) {
                    int childAge = education.age2;
                    if (childAge >= 0 && childAge <= 12 && education.page2 > 18 && education.page2 <= 40) {
                        RoundingUtil.appendLimit(education.age2, 15, new StringBuilder("(Min:"), ")", education.minageLayout);
                        RoundingUtil.appendLimit(education.age2, 35, new StringBuilder("(Max:"), ")", education.maxageLayout);
                        break;
                    }
                    // Unlike 714, the second band for this plan stops at page2 50.
                    if (childAge < 0 || childAge > 12 || education.page2 <= 40 || education.page2 > 50) {
                        break;
                    }
                    RoundingUtil.appendLimit(education.age2, 15, new StringBuilder("(Min:"), ")", education.minageLayout);
                    education.maxageLayout.setHint(new StringBuilder("(Max:")
                            .append(75 - education.page2 + education.age2).append(")").toString());
                } else if (education.planNameB.equals("Child Education-733")) {
                    int childAge = education.age2;
                    if (childAge >= 0 && childAge <= 12 && education.page2 > 18 && education.page2 <= 40) {
                        RoundingUtil.appendLimit(education.age2, 13, new StringBuilder("(Min:"), ")", education.minageLayout);
                        RoundingUtil.appendLimit(education.age2, 25, new StringBuilder("(Max:"), ")", education.maxageLayout);
                        break;
                    }
                    // Same band limits as 715, but with different fixed values of 13 and 25.
                    if (childAge < 0 || childAge > 12 || education.page2 <= 40 || education.page2 > 50) {
                        break;
                    }
                    RoundingUtil.appendLimit(education.age2, 13, new StringBuilder("(Min:"), ")", education.minageLayout);
                    // Uses 65 instead of 75: page2 45 and age2 5 give 65 - 45 + 5 = 25.
                    education.maxageLayout.setHint(new StringBuilder("(Max:")
                            .append(65 - education.page2 + education.age2).append(")").toString());
                }
                break;
            }
            case 4: {
                ChildEducation education = this.education;
                // Each bound is parsed only when its field has text, so clearing a field keeps the
                // previous minAge1 or maxAge2.
                if (education.minAge.length() != 0) {
                    education.minAge1 = AppHelper.readInt(education.minAge);
                }
                if (education.maxAge.length() != 0) {
                    education.maxAge2 = AppHelper.readInt(education.maxAge);
                }
                // Rebuilds only once maxAge holds at least two characters, so typing the first
                // digit of a two-digit maximum does not build rows from a partial bound.
                if (education.maxAge.getText().toString().length() >= 2) {
                    // The new lists replace the old ones, so any values already entered in
                    // incomesList are dropped.
                    education.pendinlist = new ArrayList<>();
                    education.incomesList = new ArrayList<>();
                    int i = 0;
                    // Builds maxAge2 - minAge1 + 1 rows. Min 18 and max 21 give ages 18, 19, 20
                    // and 21, each paired with 0 at the same position in incomesList. When maxAge2
                    // is below minAge1, both lists stay empty.
                    while (i < (education.maxAge2 - education.minAge1) + 1) {
                        education.pendinlist.add(Integer.valueOf(education.minAge1 + i));
                        education.incomesList.add(Long.valueOf(0L));
                        i++;
                    }
                    // The adapter is attached only after both lists are filled, so at that point
                    // they have equal length.
                    education.nonScrollListView2.setAdapter(new PlanListAdapter(education, 0));
                }
                return;
            }
            case 5: {
                ChildEducation education = this.education;
                if (education.minAge.length() != 0) {
                    education.minAge1 = AppHelper.readInt(education.minAge);
                }
                if (education.maxAge.length() != 0) {
                    education.maxAge2 = AppHelper.readInt(education.maxAge);
                }
                // Unlike case 4, this rebuilds on every edit, even while maxAge is only partly
                // typed. Each rebuild replaces incomesList with zeros.
                education.pendinlist = new ArrayList<>();
                education.incomesList = new ArrayList<>();
                int i = 0;
                while (i < (education.maxAge2 - education.minAge1) + 1) {
                    education.pendinlist.add(Integer.valueOf(education.minAge1 + i));
                    education.incomesList.add(Long.valueOf(0L));
                    i++;
                }
                education.nonScrollListView2.setAdapter(new PlanListAdapter(education, 0));
                return;
            }
            // Any index other than 0 to 5 lands here.
            default: {
                ChildEducation education = this.education;
                // Case 3 with the roles swapped: this branch updates age2 and reuses the page2
                // stored by case 3. An empty field sets age2 to 0, which still passes the childAge
                // >= 0 tests below.
                education.age2 = education.customerEmail.length() != 0 ? AppHelper.readInt(education.customerEmail) : 0;

                // Shows the allowed range for the selected plan on the two hint layouts.
                if (education.planNameB.equals("Child Education-714")) {
                    int childAge = education.age2;
                    if (childAge >= 0 && childAge <= 12 && education.page2 > 18 && education.page2 <= 40) {
                        RoundingUtil.appendLimit(education.age2, 12, new StringBuilder("(Min:"), ")", education.minageLayout);
                        RoundingUtil.appendLimit(education.age2, 35, new StringBuilder("(Max:"), ")", education.maxageLayout);
                        // Returns instead of breaking because this is the last branch; the effect
                        // is the same as in case 3.
                        return;
                    }
                    // As in case 3, page2 outside 19 to 55 leaves the hints unchanged for this
                    // plan.
                    if (childAge < 0 || childAge > 12 || education.page2 <= 40 || education.page2 > 55) {
                        return;
                    }
                    RoundingUtil.appendLimit(education.age2, 12, new StringBuilder("(Min:"), ")", education.minageLayout);
                    education.maxageLayout.setHint(new StringBuilder("(Max:")
                            .append(75 - education.page2 + education.age2).append(")").toString());
                } else if (education.planNameB.equals("Child Education-715")) {
                    int childAge = education.age2;
                    if (childAge >= 0 && childAge <= 12 && education.page2 > 18 && education.page2 <= 40) {
                        RoundingUtil.appendLimit(education.age2, 15, new StringBuilder("(Min:"), ")", education.minageLayout);
                        RoundingUtil.appendLimit(education.age2, 35, new StringBuilder("(Max:"), ")", education.maxageLayout);
                        return;
                    }
                    // The second band ends at page2 50, matching case 3 for this plan.
                    if (childAge < 0 || childAge > 12 || education.page2 <= 40 || education.page2 > 50) {
                        return;
                    }
                    RoundingUtil.appendLimit(education.age2, 15, new StringBuilder("(Min:"), ")", education.minageLayout);
                    education.maxageLayout.setHint(new StringBuilder("(Max:")
                            .append(75 - education.page2 + education.age2).append(")").toString());
                } else if (education.planNameB.equals("Child Education-733")) {
                    int childAge = education.age2;
                    if (childAge >= 0 && childAge <= 12 && education.page2 > 18 && education.page2 <= 40) {
                        RoundingUtil.appendLimit(education.age2, 13, new StringBuilder("(Min:"), ")", education.minageLayout);
                        RoundingUtil.appendLimit(education.age2, 25, new StringBuilder("(Max:"), ")", education.maxageLayout);
                        return;
                    }
                    // Stops here for an age2 outside 0 to 12 or a page2 outside 41 to 50.
                    if (childAge < 0 || childAge > 12 || education.page2 <= 40 || education.page2 > 50) {
                        return;
                    }
                    RoundingUtil.appendLimit(education.age2, 13, new StringBuilder("(Min:"), ")", education.minageLayout);
                    // Same derivation as case 3: 65 minus page2, plus the age2 just parsed.
                    education.maxageLayout.setHint(new StringBuilder("(Max:")
                            .append(65 - education.page2 + education.age2).append(")").toString());
                }
                return;
            }
        }
    }
}
