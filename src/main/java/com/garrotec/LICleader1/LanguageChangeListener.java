/*
 * Routes a radio group's selection to one of several screens. The behaviour is picked by the mode
 * fixed at construction, and target is cast to that screen's class. Some modes only swap which
 * layouts are visible, some store a choice with a synchronous SharedPreferences commit, and modes
 * 5 and 6 filter the policy list. Mode 5 reads the static FilterFragment.policies list of string
 * maps and replaces the static FilterFragment.filteredPolicies, so it shares state with
 * FilterFragment. A target that is not the class its mode expects throws ClassCastException on the
 * first change.
 */
package com.garrotec.LICleader1;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shared radio-group listener; the mode selects the screen it serves:
 *
 *   mode 0 — BMIcalculator: switches height unit + field visibility
 *   mode 1 — BimaLakshmi: saves the pdf type to the "pdf_type" SharedPreferences
 *   mode 2 — ChildEducation: toggles sumAssured/income/result visibility
 *   mode 3 — HappyRetirement: toggles term/sumAssured/extra visibility
 *   mode 4 — JeevanShree: saves the pdf type to the "pdf_type" SharedPreferences
 *   mode 5 — PolicyRecord1: rebuilds the filtered policy list for the chosen radio
 *            (all/month/today/birthdays)
 *   mode 6 — FilterFragment: filters and remembers the filter mode
 *   mode 7 — Settings: saves the pdf type to the "pdf_type" SharedPreferences
 *   other  — language or Settings: writes Hindi/English to the "language" SharedPreferences
 */
public final class LanguageChangeListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * Held as Object because each mode casts it to a different screen class; the caller must pair
     * mode and target correctly.
     */
    public final Object target;
    public final int mode;

    /**
     * Argument order is mode first, then target, unlike the other listeners that take the owner
     * first.
     */
    public LanguageChangeListener(int mode, Object target) { this.mode = mode; this.target = target; }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each instance takes a single branch for its whole life, since mode is final.
        switch (mode) {
            case 0: {
                BMIcalculator ctx = (BMIcalculator) target;
                // Any id other than the feet button selects centimetres, including -1, which
                // RadioGroup reports when the check is cleared.
                if (checkedId == R.id.radio_height_feet) {
                    ctx.heightUnit = "feet";
                    ctx.feetInputLayout.setVisibility(View.VISIBLE);
                    ctx.cmInputLayout.setVisibility(View.GONE);
                } else {
                    ctx.heightUnit = "cm";
                    ctx.feetInputLayout.setVisibility(View.GONE);
                    ctx.cmInputLayout.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 1: {
                Context ctx = (BimaLakshmi) target;
                if (checkedId == R.id.radioButton1) {
                    // Mode 0 here is Context.MODE_PRIVATE; commit() writes before returning, and
                    // an unmatched id leaves the stored "type" unchanged.
                    ctx.getSharedPreferences("pdf_type", 0).edit().putString("type", "1").commit();
                } else if (checkedId == R.id.radioButton2) {
                    ctx.getSharedPreferences("pdf_type", 0).edit().putString("type", "2").commit();
                }
                break;
            }
            case 2: {
                ChildEducation ctx = (ChildEducation) target;
                // Exactly one of the three input layouts is left visible per button; an unmatched
                // id changes nothing.
                if (checkedId == R.id.radioButton2) {
                    ctx.sumAssuredLayout.setVisibility(View.GONE);
                    ctx.layout.setVisibility(View.GONE);
                    ctx.incomeLayout.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.radioButton3) {
                    ctx.sumAssuredLayout.setVisibility(View.GONE);
                    ctx.incomeLayout.setVisibility(View.GONE);
                    ctx.layout.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.radioButton1) {
                    ctx.sumAssuredLayout.setVisibility(View.VISIBLE);
                    ctx.incomeLayout.setVisibility(View.GONE);
                    ctx.layout.setVisibility(View.GONE);
                }
                break;
            }
            case 3: {
                HappyRetirement ctx = (HappyRetirement) target;
                // Same one-of-three visibility pattern as mode 2, keyed on the SA, incomePerAgeRB
                // and incomeRB buttons.
                if (checkedId == R.id.SA) {
                    ctx.pdT.setVisibility(View.GONE);
                    ctx.ll1.setVisibility(View.GONE);
                    ctx.sumAssur.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.incomePerAgeRB) {
                    ctx.pdT.setVisibility(View.GONE);
                    ctx.sumAssur.setVisibility(View.GONE);
                    ctx.ll1.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.incomeRB) {
                    ctx.pdT.setVisibility(View.VISIBLE);
                    ctx.sumAssur.setVisibility(View.GONE);
                    ctx.ll1.setVisibility(View.GONE);
                }
                break;
            }
            case 4: {
                Context ctx = (JeevanShree) target;
                // Stores the same "type" key as modes 1 and 7, so the last screen to write it
                // decides the shared pdf type.
                if (checkedId == R.id.pdfTypeOne) {
                    ctx.getSharedPreferences("pdf_type", 0).edit().putString("type", "1").commit();
                } else if (checkedId == R.id.pdfTypeTwo) {
                    ctx.getSharedPreferences("pdf_type", 0).edit().putString("type", "2").commit();
                }
                break;
            }
            case 5: {
                PolicyRecord1 ctx = (PolicyRecord1) target;
                if (checkedId == R.id.radioButton1) {
                    // The "all" button delegates to the owner instead of filtering here.
                    ctx.loadPolicies();
                } else if (checkedId == R.id.radioButton) {
                    // policies with a premium due in the current month
                    FilterFragment.filteredPolicies = new ArrayList();
                    for (int i = 0; i < FilterFragment.policies.size(); i++) {
                        // The pageCount and pageIndex fields are reused as scratch for the
                        // record's day and month; they keep the last record's values after the
                        // loop.
                        ctx.pageCount = Integer.parseInt((String) ((HashMap) FilterFragment.policies.get(i)).get("Day"));
                        ctx.pageIndex = Integer.parseInt((String) ((HashMap) FilterFragment.policies.get(i)).get("Month"));
                        Integer.parseInt((String) ((HashMap) FilterFragment.policies.get(i)).get("Year"));
                        // A yearly policy matches only in its own month.
                        if (((String) ((HashMap) FilterFragment.policies.get(i)).get("Mode")).equals("YLY")) {
                            if (ctx.month != ctx.pageIndex) continue;
                        } else if (((String) ((HashMap) FilterFragment.policies.get(i)).get("Mode")).equals("HLY")) {
                            // A half-yearly policy matches its month and the month six away, e.g.
                            // Month 3 matches 3 or 9, and Month 8 matches 8 or 2.
                            if (ctx.pageIndex <= 6) {
                                if (ctx.month != ctx.pageIndex && ctx.month != ctx.pageIndex + 6) continue;
                            } else if (ctx.month != ctx.pageIndex && ctx.month != ctx.pageIndex - 6) continue;
                        } else if (((String) ((HashMap) FilterFragment.policies.get(i)).get("Mode")).equals("QLY")) {
                            // A quarterly policy matches four months spaced three apart. For Month
                            // 2 the loop accepts 2, 5, 8 and 11, and Month 5 accepts 5, 8, 2 and
                            // 11. Month 8 accepts 8, 11, 5 and 2, and Month 12 accepts 12, 9, 6
                            // and 3.
                            if (ctx.pageIndex <= 3) {
                                if (ctx.month != ctx.pageIndex && ctx.month != ctx.pageIndex + 3 && ctx.month != ctx.pageIndex + 6 && ctx.month != ctx.pageIndex + 9) continue;
                            } else if (ctx.pageIndex >= 4 && ctx.pageIndex <= 6) {
                                if (ctx.month != ctx.pageIndex && ctx.month != ctx.pageIndex + 3 && ctx.month != ctx.pageIndex - 3 && ctx.month != ctx.pageIndex + 6) continue;
                            } else if (ctx.pageIndex >= 7 && ctx.pageIndex <= 9) {
                                if (ctx.month != ctx.pageIndex && ctx.month != ctx.pageIndex + 3 && ctx.month != ctx.pageIndex - 3 && ctx.month != ctx.pageIndex - 6) continue;
                            } else if (ctx.month != ctx.pageIndex && ctx.month != ctx.pageIndex - 3 && ctx.month != ctx.pageIndex - 6 && ctx.month != ctx.pageIndex - 9) continue;
                        } else if (!((String) ((HashMap) FilterFragment.policies.get(i)).get("Mode")).equals("MLY")) continue;
                        // The same HashMap instance is added, not a copy, so both static lists
                        // hold shared entries.
                        FilterFragment.filteredPolicies.add((HashMap) FilterFragment.policies.get(i));
                    }
                    // The adapter is replaced only after the filtered list is complete.
                    ctx.policyListView.setAdapter(new MultiViewAdapter(ctx, 7));
                    // Logs the whole filtered list at error level under the tag "al".
                    Log.e("al", "" + FilterFragment.filteredPolicies);
                } else if (checkedId == R.id.radioButton2) {
                    // policies with a premium due today
                    FilterFragment.filteredPolicies = new ArrayList();
                    for (int i = 0; i < FilterFragment.policies.size(); i++) {
                        ctx.pageCount = Integer.parseInt((String) ((HashMap) FilterFragment.policies.get(i)).get("Day"));
                        ctx.pageIndex = Integer.parseInt((String) ((HashMap) FilterFragment.policies.get(i)).get("Month"));
                        Integer.parseInt((String) ((HashMap) FilterFragment.policies.get(i)).get("Year"));
                        if (((String) ((HashMap) FilterFragment.policies.get(i)).get("Mode")).equals("YLY")) {
                            // Adds the day check to the month rules above: a record passes only
                            // when its Day equals ctx.day as well.
                            if (ctx.day != ctx.pageCount || ctx.month != ctx.pageIndex) continue;
                        } else if (((String) ((HashMap) FilterFragment.policies.get(i)).get("Mode")).equals("HLY")) {
                            if (ctx.pageIndex <= 6) {
                                // && binds tighter than ||, so this skips when the day differs or
                                // when neither allowed month matches; e.g. Day 15, Month 4 passes
                                // on day 15 of months 4 or 10.
                                if (ctx.day != ctx.pageCount || ctx.month != ctx.pageIndex && ctx.month != ctx.pageIndex + 6) continue;
                            } else if (ctx.day != ctx.pageCount || ctx.month != ctx.pageIndex && ctx.month != ctx.pageIndex - 6) continue;
                        } else if (((String) ((HashMap) FilterFragment.policies.get(i)).get("Mode")).equals("QLY")) {
                            if (ctx.pageIndex <= 3) {
                                // The day is tested first, and the quarterly month sets that
                                // follow are the same as in the month filter.
                                if (ctx.day != ctx.pageCount) continue;
                                if (ctx.month != ctx.pageIndex && ctx.month != ctx.pageIndex + 3 && ctx.month != ctx.pageIndex + 6 && ctx.month != ctx.pageIndex + 9) continue;
                            } else if (ctx.pageIndex >= 4 && ctx.pageIndex <= 6) {
                                if (ctx.day != ctx.pageCount) continue;
                                if (ctx.month != ctx.pageIndex && ctx.month != ctx.pageIndex + 3 && ctx.month != ctx.pageIndex - 3 && ctx.month != ctx.pageIndex + 6) continue;
                            } else if (ctx.pageIndex >= 7 && ctx.pageIndex <= 9) {
                                if (ctx.day != ctx.pageCount) continue;
                                if (ctx.month != ctx.pageIndex && ctx.month != ctx.pageIndex + 3 && ctx.month != ctx.pageIndex - 3 && ctx.month != ctx.pageIndex - 6) continue;
                            } else {
                                if (ctx.day != ctx.pageCount) continue;
                                if (ctx.month != ctx.pageIndex && ctx.month != ctx.pageIndex - 3 && ctx.month != ctx.pageIndex - 6 && ctx.month != ctx.pageIndex - 9) continue;
                            }
                        } else if (((String) ((HashMap) FilterFragment.policies.get(i)).get("Mode")).equals("MLY")) {
                            // A monthly policy passes on its day in any month.
                            if (ctx.day != ctx.pageCount) continue;
                        } else continue;
                        FilterFragment.filteredPolicies.add((HashMap) FilterFragment.policies.get(i));
                    }
                    ctx.policyListView.setAdapter(new MultiViewAdapter(ctx, 7));
                    Log.e("al", "" + FilterFragment.filteredPolicies);
                } else if (checkedId == R.id.radioButton3) {
                    // policy holders whose birthday is today
                    FilterFragment.filteredPolicies = new ArrayList();
                    for (int i = 0; i < FilterFragment.policies.size(); i++) {
                        // Records with a missing or empty Day_DOB or Month_DOB are skipped instead
                        // of reaching parseInt, which would throw on an empty string.
                        if (((HashMap) FilterFragment.policies.get(i)).get("Day_DOB") == null) continue;
                        if (((String) ((HashMap) FilterFragment.policies.get(i)).get("Day_DOB")).length() == 0) continue;
                        ctx.pageCount = Integer.parseInt((String) ((HashMap) FilterFragment.policies.get(i)).get("Day_DOB"));
                        if (((HashMap) FilterFragment.policies.get(i)).get("Month_DOB") == null) continue;
                        if (((String) ((HashMap) FilterFragment.policies.get(i)).get("Month_DOB")).length() == 0) continue;
                        ctx.pageIndex = Integer.parseInt((String) ((HashMap) FilterFragment.policies.get(i)).get("Month_DOB"));
                        // Both the birth day and the birth month must equal ctx.day and ctx.month.
                        if (ctx.day != ctx.pageCount || ctx.month != ctx.pageIndex) continue;
                        FilterFragment.filteredPolicies.add((HashMap) FilterFragment.policies.get(i));
                    }
                    ctx.policyListView.setAdapter(new MultiViewAdapter(ctx, 7));
                    Log.e("al", "" + FilterFragment.filteredPolicies);
                }
                break;
            }
            case 6: {
                FilterFragment ctx = (FilterFragment) target;
                // Each button runs the fragment's own filter and then records a mode string:
                // "all", "month", "today" or "TodayBdays".
                if (checkedId == R.id.radioButton1) {
                    ctx.loadPolicies();
                    ctx.filterMode = "all";
                } else if (checkedId == R.id.radioButton) {
                    ctx.filterByMonth();
                    ctx.filterMode = "month";
                } else if (checkedId == R.id.radioButton2) {
                    ctx.filterByToday();
                    ctx.filterMode = "today";
                } else if (checkedId == R.id.radioButton3) {
                    ctx.filterByBirthdays();
                    ctx.filterMode = "TodayBdays";
                }
                break;
            }
            case 7: {
                Context ctx = (Settings) target;
                if (checkedId == R.id.pdfType1Button) {
                    ctx.getSharedPreferences("pdf_type", 0).edit().putString("type", "1").commit();
                } else if (checkedId == R.id.pdfType2Button) {
                    ctx.getSharedPreferences("pdf_type", 0).edit().putString("type", "2").commit();
                }
                break;
            }
            default: {
                // persist the chosen UI language to the "language" SharedPreferences
                Context ctx = (Context) target;
                if (checkedId == R.id.hindiButton) {
                    ctx.getSharedPreferences("language", 0).edit().putString("language", "hindi").commit();
                } else {
                    ctx.getSharedPreferences("language", 0).edit().putString("language", "english").commit();
                }
                break;
            }
        }
    }
}
