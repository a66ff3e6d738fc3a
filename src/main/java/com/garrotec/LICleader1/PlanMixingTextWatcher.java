/*
 * Watches the inputs of a plan_mixing screen, with mode choosing the field: 0 birth month, 1 birth
 * year, 2 sum assured, 3 age, any other value birth day. The date modes act in afterTextChanged:
 * they store the part on the activity and call populateTermSpinner, or clear yearsTextView when
 * the field is empty or, for the year, not four digits. Day and month move focus on after two
 * digits. Sum assured and age act in onTextChanged and write the static
 * plan_mixing.sumAssuredText, age and planList, so that state is shared across instances. The age
 * mode rebuilds the plan list from the activity's per-plan entry-age bounds and puts it into
 * planSpinner.
 */
package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;

import com.google.android.gms.internal.ads.AppHelper;

import java.util.ArrayList;

public final class PlanMixingTextWatcher implements TextWatcher {
    /**
     * Set once at construction; each callback branches on it, and modes with nothing to do in a
     * callback return at once.
     */
    public final int mode;
    public final plan_mixing activity;

    public PlanMixingTextWatcher(plan_mixing activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (mode) {
            case 0:
                // Typing 0 then 5 stores birthMonth 0 and then 5, calling populateTermSpinner
                // after each, and the second digit moves focus to the year field; an emptied month
                // clears the years text but keeps the old birthMonth.
                if (activity.birthMonthInput.length() != 0) {
                    activity.birthMonth = AppHelper.readInt(activity.birthMonthInput);
                    activity.populateTermSpinner();
                } else {
                    activity.yearsTextView.setText("");
                }
                if (activity.birthMonthInput.length() == 2) {
                    activity.birthYearInput.requestFocus();
                }
                return;
            case 1:
                // Year text short of four digits clears yearsTextView and leaves birthYear at its
                // previous value.
                if (activity.birthYearInput.length() == 4) {
                    activity.birthYear = AppHelper.readInt(activity.birthYearInput);
                    activity.populateTermSpinner();
                } else {
                    activity.yearsTextView.setText("");
                }
                return;
            // Sum assured and age have no work after a change; they are handled in onTextChanged.
            case 2:
                return;
            case 3:
                return;
            default:
                // Any mode not in 0 to 3 lands here and serves the birth-day field.
                if (activity.birthDayInput.length() != 0) {
                    activity.birthDay = AppHelper.readInt(activity.birthDayInput);
                    activity.populateTermSpinner();
                } else {
                    activity.yearsTextView.setText("");
                }
                // Two day digits move focus to the month field, starting the day-to-month-to-year
                // chain.
                if (activity.birthDayInput.length() == 2) {
                    activity.birthMonthInput.requestFocus();
                    return;
                }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No mode does any work before a change.
        switch (mode) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }

    /**
     * Modes 2 and 3 work here, so they react on every keystroke, deletions included.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                // An emptied field leaves the previous sumAssuredText; the text is kept as typed,
                // not parsed.
                if (activity.sumAssuredInput.length() != 0) {
                    // Stored in a static field, so it outlives this watcher and is reachable from
                    // any plan_mixing code that reads it.
                    plan_mixing.sumAssuredText = activity.sumAssuredInput.getText().toString();
                    return;
                }
                return;
            case 3:
                // An emptied age field keeps the previous static age, and the list below is still
                // rebuilt from it.
                if (activity.ageInput.length() != 0) {
                    // Parsed with AppHelper.readInt and stored statically, where the range tests
                    // below read it.
                    plan_mixing.age = AppHelper.readInt(activity.ageInput);
                }
                // Rebuild the list of plans whose entry-age range includes the given age
                plan_mixing.planList = new ArrayList<>();
                // Every test uses inclusive bounds, so an age equal to a plan's min or max adds
                // that plan. The tests are independent, so one age can add many labels, in the
                // order the checks are written.
                if (plan_mixing.age >= activity.newEndowmentMin && plan_mixing.age <= activity.newEndowmentMax) {
                    plan_mixing.planList.add("\t714-New Endowment");
                }
                if (plan_mixing.age >= activity.moneyBack20Min && plan_mixing.age <= activity.moneyBack20Max) {
                    plan_mixing.planList.add("\t720-New MoneyBack(20yrs)");
                }
                if (plan_mixing.age >= activity.moneyBack25Min && plan_mixing.age <= activity.moneyBack25Max) {
                    plan_mixing.planList.add("\t721-New MoneyBack(25yrs)");
                }
                // These plans accept any age from 0 up to the activity's maximum for them.
                if (plan_mixing.age >= 0 && plan_mixing.age <= activity.jeevanTarunMax) {
                    plan_mixing.planList.add("\t734-Jeevan Tarun");
                }
                if (plan_mixing.age >= 0 && plan_mixing.age <= activity.jeevanShree911Max) {
                    plan_mixing.planList.add("\t911-Jeevan Shree");
                }
                if (plan_mixing.age >= 0 && plan_mixing.age <= activity.jeevanShree912Max) {
                    plan_mixing.planList.add("\t912-Jeevan Shree");
                }
                if (plan_mixing.age >= 0 && plan_mixing.age <= activity.bimaJyotiMax) {
                    plan_mixing.planList.add("\t760-Bima Jyoti");
                }
                if (plan_mixing.age >= activity.yuvaTermMin && plan_mixing.age <= activity.yuvaTermMax) {
                    plan_mixing.planList.add("\t875-Yuva Term");
                }
                if (plan_mixing.age >= activity.newJeevanAnandMin && plan_mixing.age <= activity.newJeevanAnandMax) {
                    plan_mixing.planList.add("\t715-New Jeevan Anand");
                }
                if (plan_mixing.age >= activity.bimaShreeMin && plan_mixing.age <= activity.bimaShreeMax) {
                    plan_mixing.planList.add("\t748-BimaShree");
                }
                if (plan_mixing.age >= 0 && plan_mixing.age <= activity.amritBaalMax) {
                    plan_mixing.planList.add("\t774-Amrit Baal");
                }
                if (plan_mixing.age >= 0 && plan_mixing.age <= activity.childrensMoneyBackMax) {
                    plan_mixing.planList.add("\t732-Childrens Money Back");
                }
                if (plan_mixing.age >= activity.jeevanLakshyaMin && plan_mixing.age <= activity.jeevanLakshyaMax) {
                    plan_mixing.planList.add("\t733-Jeevan Lakshya");
                }
                if (plan_mixing.age >= activity.microBachatMin && plan_mixing.age <= activity.microBachatMax) {
                    plan_mixing.planList.add("\t751-Micro Bachat");
                }
                if (plan_mixing.age >= activity.bimaKavachMin && plan_mixing.age <= activity.bimaKavachMax) {
                    plan_mixing.planList.add("\t887-Bima Kavach");
                }
                if (plan_mixing.age >= activity.jeevanLabhMin && plan_mixing.age <= activity.jeevanLabhMax) {
                    plan_mixing.planList.add("\t736-Jeevan Labh");
                }
                if (plan_mixing.age >= 0 && plan_mixing.age <= activity.jeevanAzadMax) {
                    plan_mixing.planList.add("\t768-Jeevan Azad");
                }
                if (plan_mixing.age >= activity.newJeevanAmarMin && plan_mixing.age <= activity.newJeevanAmarMax) {
                    plan_mixing.planList.add("\t955-New Jeevan Amar");
                }
                if (plan_mixing.age >= 0 && plan_mixing.age <= activity.singleEndowmentMax) {
                    plan_mixing.planList.add("\t717-Single Endowment");
                }
                if (plan_mixing.age >= 0 && plan_mixing.age <= activity.jeevanUmangMax) {
                    plan_mixing.planList.add("\t745-Jeevan Umang");
                }
                if (plan_mixing.age >= activity.jeevanAkshayMin && plan_mixing.age <= activity.jeevanAkshayMax) {
                    plan_mixing.planList.add("\t857-Jeevan Akshay VII");
                }
                if (plan_mixing.age >= activity.jeevanShantiMin && plan_mixing.age <= activity.jeevanShantiMax) {
                    plan_mixing.planList.add("\t758-Jeevan Shanti");
                }
                if (plan_mixing.age >= 0 && plan_mixing.age <= activity.jeevanUtsavMax) {
                    plan_mixing.planList.add("\t771-Jeevan Utsav");
                }
                if (plan_mixing.age >= activity.janSurakshaMin && plan_mixing.age <= activity.janSurakshaMax) {
                    plan_mixing.planList.add("\t880-Jan Suraksha");
                }
                if (plan_mixing.age >= activity.bimaLakshmiMin && plan_mixing.age <= activity.bimaLakshmiMax) {
                    plan_mixing.planList.add("\t881-Bima Lakshmi");
                }
                if (plan_mixing.age >= 0 && plan_mixing.age <= activity.bimaRatnaMax) {
                    // If no range includes the age, planList stays empty and the spinner shows no
                    // entries.
                    plan_mixing.planList.add("\t764-Bima Ratna");
                }
                // A new adapter is built over the fresh list on every age edit; earlier adapters
                // keep the list they were given, because planList is replaced rather than cleared.
                ArrayAdapter<String> policyTermsAdapter = new ArrayAdapter<>(activity, R.layout.spinner_layout, plan_mixing.planList);
                policyTermsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // Setting the adapter replaces what the spinner showed, so its entries match the
                // list for the age last entered.
                activity.planSpinner.setAdapter(policyTermsAdapter);
                return;
        }
    }

    private final void emptyEditableHandlerA(Editable s) {
    }

    private final void emptyEditableHandlerB(Editable s) {
    }

    private final void emptySequenceHandlerC(int i, int i2, int i3, CharSequence s) {
    }

    private final void emptySequenceHandlerD(int i, int i2, int i3, CharSequence s) {
    }

    private final void emptySequenceHandlerE(int i, int i2, int i3, CharSequence s) {
    }

    private final void emptySequenceHandlerF(int i, int i2, int i3, CharSequence s) {
    }

    private final void emptySequenceHandlerG(int i, int i2, int i3, CharSequence s) {
    }

    private final void emptySequenceHandlerH(int i, int i2, int i3, CharSequence s) {
    }

    private final void emptySequenceHandlerI(int i, int i2, int i3, CharSequence s) {
    }

    private final void emptySequenceHandlerJ(int i, int i2, int i3, CharSequence s) {
    }
}
