/*
 * One watcher class serves three text fields, with the target object cast according to kind. Age
 * and sum-assured input on MoneyBackPlanActivity update dependent fields on each keystroke. The
 * FilterFragment search box filters its policy list on each keystroke and resets the list's
 * adapter. All work happens in onTextChanged.
 */
package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.ads.AppHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Watcher reused for three inputs, with target cast by kind: 0 age and 1 sum assured on a
 * MoneyBackPlanActivity, any other kind the search box of a FilterFragment.
 */
public final class MultiFieldTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public MultiFieldTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private void afterAgeEdited(Editable editable) {
    }

    private void beforeAgeEdited(int start, int before, int count, CharSequence s) {
    }

    private void afterSumAssuredEdited(Editable editable) {
    }

    private void beforeSumAssuredEdited(int start, int before, int count, CharSequence s) {
    }

    private void afterSearchEdited(Editable editable) {
    }

    private void beforeSearchEdited(int start, int before, int count, CharSequence s) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (kind) {
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
        switch (kind) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (kind) {
            case 0:
                MoneyBackPlanActivity moneyBackPlanActivity = (MoneyBackPlanActivity) this.target;
                // An empty field counts as age 0, which hides the switch. For example, "17" hides
                // it and "18" shows it.
                moneyBackPlanActivity.age = moneyBackPlanActivity.ageInput.length() != 0 ? AppHelper.readInt(moneyBackPlanActivity.ageInput) : 0;
                if (moneyBackPlanActivity.age < 18) {
                    moneyBackPlanActivity.termRiderSwitch.setVisibility(View.GONE);
                    return;
                } else {
                    moneyBackPlanActivity.termRiderSwitch.setVisibility(View.VISIBLE);
                    return;
                }
            case 1:
                MoneyBackPlanActivity moneyBackPlanActivity2 = (MoneyBackPlanActivity) this.target;
                // Clearing the field keeps the last sumAssured, as does input Long.parseLong
                // rejects (non-digits or values beyond the long range).
                if (moneyBackPlanActivity2.saInput.length() != 0) {
                    try {
                        moneyBackPlanActivity2.sumAssured = Long.parseLong("" + moneyBackPlanActivity2.saInput.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // The premium code depends on the term and on a 500000 threshold. With term
                    // 20, 450000 gives "36" and 500000 gives "37"; with any other term the same
                    // amounts give "41" and "42".
                    moneyBackPlanActivity2.premiumInput.setText(moneyBackPlanActivity2.term == 20 ? (moneyBackPlanActivity2.sumAssured < 500000 ? "36" : "37") : (moneyBackPlanActivity2.sumAssured < 500000 ? "41" : "42"));
                    return;
                }
                return;
            default:
                // The static result list is replaced on each keystroke, so it reflects only the
                // current query.
                FilterFragment.filteredPolicies = new ArrayList();
                for (int i4 = 0; i4 < FilterFragment.policies.size(); i4++) {
                    // A policy matches on a case-sensitive prefix of PolicyNumber, SumAssured or
                    // Premium, or on Name containing the query. An empty query therefore matches
                    // every policy, because every string starts with "". Each match is also
                    // logged.
                    if (((String) ((HashMap) FilterFragment.policies.get(i4)).get("PolicyNumber")).startsWith("" + charSequence) || ((String) ((HashMap) FilterFragment.policies.get(i4)).get("Name")).contains("" + charSequence) || ((String) ((HashMap) FilterFragment.policies.get(i4)).get("SumAssured")).startsWith("" + charSequence) || ((String) ((HashMap) FilterFragment.policies.get(i4)).get("Premium")).startsWith("" + charSequence)) {
                        Log.e("queryv", "" + ((HashMap) FilterFragment.policies.get(i4)).values().toString());
                        FilterFragment.filteredPolicies.add((HashMap) FilterFragment.policies.get(i4));
                    }
                }
                FilterFragment filterFragment = (FilterFragment) this.target;
                // A new PolicyListAdapter is set each time, presumably reading the static
                // filteredPolicies just rebuilt above.
                filterFragment.listView.setAdapter(new PolicyListAdapter(filterFragment, filterFragment.getActivity()));
                return;
        }
    }
}
