/*
 * Dispatches clicks on the plan_mixing screen, where the action code set at construction decides
 * what a click does. Action 1 builds and shows a date-of-birth dialog. Its three fields get
 * PlanMixingTextWatcher instances, and its OK button gets a new listener with action 0, which
 * cancels the dialog. Action 2 checks that an age was typed and records the static plan_mixing.age
 * in the shared addedAges list. It then matches the spinner text against a fixed list of plan
 * labels and starts that plan's screen with extras marking it as part of a mix. Actions 3, 4 and
 * the default call generateReport on the activity, and the last two differ only in the pdfFlag
 * they set first.
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public final class PlanMixingListener implements View.OnClickListener {
    /**
     * Read only in onClick's switch. Values 0 to 4 have their own branches, and anything else
     * falls into the default PDF branch.
     */
    public final int action;
    /**
     * Every field the branches read or write (dialog, date inputs, age input, spinner, pdfFlag)
     * lives on this activity. Several listener instances share it and are told apart only by
     * action.
     */
    public final plan_mixing activity;

    public PlanMixingListener(final plan_mixing activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                // Action 0 is the OK button wired in action 1. It cancels whatever dialog
                // inputDialog holds, so it depends on action 1 having assigned that field first.
                this.activity.inputDialog.cancel();
                return;
            }
            case 1: {
                final plan_mixing activity = this.activity;
                // A fresh Dialog is built on every click and replaces inputDialog. The activity's
                // date fields and age view are then rebound to this dialog's views, so the
                // watchers and the OK button act on the instance being shown.
                activity.inputDialog = new Dialog(activity);
                activity.inputDialog.setContentView(R.layout.dob_dialog);
                activity.birthDayInput = (EditText)activity.inputDialog.findViewById(R.id.dobDay);
                activity.birthMonthInput = (EditText)activity.inputDialog.findViewById(R.id.dobMonth);
                activity.birthYearInput = (EditText)activity.inputDialog.findViewById(R.id.dobYear);
                activity.yearsTextView = (TextView)activity.inputDialog.findViewById(R.id.ageView);
                final Button button = (Button)activity.inputDialog.findViewById(R.id.dobOk);
                // The codes 4, 0 and 1 for day, month and year are matched inside
                // PlanMixingTextWatcher. Swapping them changes which branch of that watcher each
                // field triggers.
                activity.birthDayInput.addTextChangedListener(new PlanMixingTextWatcher(activity, 4));
                activity.birthMonthInput.addTextChangedListener(new PlanMixingTextWatcher(activity, 0));
                activity.birthYearInput.addTextChangedListener(new PlanMixingTextWatcher(activity, 1));
                button.setOnClickListener(new PlanMixingListener(activity, 0));
                // Shown only after every field and the button are wired, so no input can arrive
                // before its watcher is attached.
                activity.inputDialog.show();
                return;
            }
            case 2: {
                // The static edit flag (mode) is cleared on every click, even when the age check below
                // stops the screen from opening.
                plan_mixing.mode = "";
                final plan_mixing activity = this.activity;
                // Only the length of ageInput is tested, so any non-empty text passes. The age
                // sent on is plan_mixing.age, not text read here.
                if (activity.ageInput.length() == 0) {
                    // This branch returns without touching addedAges or starting a screen. A
                    // refused click records nothing beyond the cleared mode.
                    Toast.makeText(activity.getApplicationContext(), "Plese enter age", Toast.LENGTH_LONG).show();
                }
                else {
                    // The cast needs a String-backed spinner adapter. Each comparison below uses
                    // the full text, leading tab included, so an item whose spacing or tab differs
                    // matches no branch.
                    final String selectedItem = (String)activity.planSpinner.getSelectedItem();
                    // The contains check makes addedAges behave as a set, so an age is recorded
                    // once however many plans are opened for it. The add happens before any label
                    // is matched, so the age is kept even when the selected item matches none of
                    // them.
                    if (!plan_mixing.addedAges.contains(plan_mixing.age)) {
                        plan_mixing.addedAges.add(plan_mixing.age);
                    }
                    // Every branch sends the same five extras, and only the target class, the plan
                    // key and planFullName change. planFullName is mostly the label without its
                    // tab. For example, "\t880-Jan Suraksha" gives "880-Jan Suraksha", but the
                    // money-back entries also drop a space ("720-NewMoneyBack(20yrs)") and 748
                    // gains one ("748-Bima Shree").
                    if (selectedItem.equals("\t714-New Endowment")) {
                        // The application context only names the package for the component.
                        // startActivity is called on the activity itself, so the new screen opens
                        // in the activity's task without a new-task flag.
                        final Intent intent = new Intent(activity.getApplicationContext(), NewEndowment.class);
                        // type "mixing" and an empty edit_delete go out from every branch here, so
                        // the screens opened from this list always receive the same pair.
                        intent.putExtra("type", "mixing");
                        intent.putExtra("edit_delete", "");
                        // age is the static plan_mixing.age, the same value just placed in
                        // addedAges, so the list and the opened screen hold one age.
                        intent.putExtra("age", plan_mixing.age);
                        intent.putExtra("plan", "NewEndowment");
                        intent.putExtra("plan", "NewEndowment");
                        intent.putExtra("planFullName", "714-New Endowment");
                        activity.startActivity(intent);
                    }
                    else if (selectedItem.equals("\t768-Jeevan Azad")) {
                        final Intent intent = new Intent(activity.getApplicationContext(), JeevanAzad.class);
                        intent.putExtra("type", "mixing");
                        intent.putExtra("edit_delete", "");
                        intent.putExtra("age", plan_mixing.age);
                        intent.putExtra("plan", "JeevanAzad");
                        intent.putExtra("planFullName", "768-Jeevan Azad");
                        activity.startActivity(intent);
                    }
                    else if (selectedItem.equals("\t720-New MoneyBack(20yrs)")) {
                        // 720 and 721 both open MoneyBackPlanActivity and differ only in "moneyBack20" versus
                        // "moneyBack25".
                        final Intent intent = new Intent(activity.getApplicationContext(), MoneyBackPlanActivity.class);
                        intent.putExtra("type", "mixing");
                        intent.putExtra("edit_delete", "");
                        intent.putExtra("age", plan_mixing.age);
                        intent.putExtra("plan", "moneyBack20");
                        intent.putExtra("planFullName", "720-NewMoneyBack(20yrs)");
                        activity.startActivity(intent);
                    }
                    else if (selectedItem.equals("\t880-Jan Suraksha")) {
                        final Intent intent = new Intent(activity.getApplicationContext(), JanSuraksha.class);
                        intent.putExtra("type", "mixing");
                        intent.putExtra("edit_delete", "");
                        intent.putExtra("age", plan_mixing.age);
                        intent.putExtra("plan", "JanSuraksha");
                        intent.putExtra("planFullName", "880-Jan Suraksha");
                        activity.startActivity(intent);
                    }
                    else if (selectedItem.equals("\t881-Bima Lakshmi")) {
                        final Intent intent = new Intent(activity.getApplicationContext(), BimaLakshmi.class);
                        intent.putExtra("type", "mixing");
                        intent.putExtra("edit_delete", "");
                        intent.putExtra("age", plan_mixing.age);
                        intent.putExtra("plan", "BimaLakshmi");
                        intent.putExtra("planFullName", "881-Bima Lakshmi");
                        activity.startActivity(intent);
                    }
                    else if (selectedItem.equals("\t721-New MoneyBack(25yrs)")) {
                        final Intent intent = new Intent(activity.getApplicationContext(), MoneyBackPlanActivity.class);
                        intent.putExtra("type", "mixing");
                        intent.putExtra("edit_delete", "");
                        intent.putExtra("age", plan_mixing.age);
                        intent.putExtra("plan", "moneyBack25");
                        intent.putExtra("planFullName", "721-NewMoneyBack(25yrs)");
                        activity.startActivity(intent);
                    }
                    else if (selectedItem.equals("\t732-Childrens Money Back")) {
                        final Intent intent = new Intent(activity.getApplicationContext(), childrenMoneyBack.class);
                        intent.putExtra("type", "mixing");
                        intent.putExtra("edit_delete", "");
                        intent.putExtra("age", plan_mixing.age);
                        intent.putExtra("plan", "chidrenPlan");
                        intent.putExtra("planFullName", "732-Childrens Money Back");
                        activity.startActivity(intent);
                    }
                    else if (selectedItem.equals("\t734-Jeevan Tarun")) {
                        final Intent intent = new Intent(activity.getApplicationContext(), JeevanTarun.class);
                        intent.putExtra("type", "mixing");
                        intent.putExtra("edit_delete", "");
                        intent.putExtra("age", plan_mixing.age);
                        intent.putExtra("plan", "jTarun");
                        intent.putExtra("planFullName", "734-Jeevan Tarun");
                        activity.startActivity(intent);
                    }
                    else if (selectedItem.equals("\t911-Jeevan Shree")) {
                        final Intent intent = new Intent(activity.getApplicationContext(), JeevanShree.class);
                        intent.putExtra("type", "mixing");
                        intent.putExtra("edit_delete", "");
                        intent.putExtra("age", plan_mixing.age);
                        intent.putExtra("plan", "JeevanShreeSingle");
                        intent.putExtra("planFullName", "911-Jeevan Shree");
                        activity.startActivity(intent);
                    }
                    else if (selectedItem.equals("\t912-Jeevan Shree")) {
                        final Intent intent = new Intent(activity.getApplicationContext(), JeevanShree.class);
                        intent.putExtra("type", "mixing");
                        intent.putExtra("edit_delete", "");
                        intent.putExtra("age", plan_mixing.age);
                        intent.putExtra("plan", "JeevanShree");
                        intent.putExtra("planFullName", "912-Jeevan Shree");
                        activity.startActivity(intent);
                    }
                    else if (selectedItem.equals("\t760-Bima Jyoti")) {
                        final Intent intent = new Intent(activity.getApplicationContext(), NewEndowment.class);
                        intent.putExtra("type", "mixing");
                        intent.putExtra("edit_delete", "");
                        intent.putExtra("age", plan_mixing.age);
                        intent.putExtra("plan", "BimaJyoti");
                        intent.putExtra("planFullName", "760-Bima Jyoti");
                        activity.startActivity(intent);
                    }
                    else if (selectedItem.equals("\t748-BimaShree")) {
                        final Intent intent = new Intent(activity.getApplicationContext(), BimaShree.class);
                        intent.putExtra("type", "mixing");
                        intent.putExtra("edit_delete", "");
                        intent.putExtra("age", plan_mixing.age);
                        intent.putExtra("plan", "BimaShree");
                        intent.putExtra("planFullName", "748-Bima Shree");
                        activity.startActivity(intent);
                    }
                    else if (selectedItem.equals("\t749-Nivesh Plus")) {
                        final Intent intent = new Intent(activity.getApplicationContext(), NiveshPlus.class);
                        intent.putExtra("type", "mixing");
                        intent.putExtra("edit_delete", "");
                        intent.putExtra("age", plan_mixing.age);
                        intent.putExtra("plan", "NiveshPlus");
                        intent.putExtra("planFullName", "749-Nivesh Plus");
                        activity.startActivity(intent);
                    }
                    else if (selectedItem.equals("\t873-Index Plus")) {
                        final Intent intent = new Intent(activity.getApplicationContext(), SIIP.class);
                        intent.putExtra("type", "mixing");
                        intent.putExtra("edit_delete", "");
                        intent.putExtra("age", plan_mixing.age);
                        intent.putExtra("plan", "IndexPlus");
                        intent.putExtra("planFullName", "873-Index Plus");
                        activity.startActivity(intent);
                    }
                    else if (selectedItem.equals("\t867-Pension Plus")) {
                        final Intent intent = new Intent(activity.getApplicationContext(), PensionPlus.class);
                        intent.putExtra("type", "mixing");
                        intent.putExtra("edit_delete", "");
                        intent.putExtra("age", plan_mixing.age);
                        intent.putExtra("plan", "PensionPlus");
                        intent.putExtra("planFullName", "867-Pension Plus");
                        activity.startActivity(intent);
                    }
                    else if (selectedItem.equals("\t774-Amrit Baal")) {
                        final Intent intent = new Intent(activity.getApplicationContext(), AmritBaal.class);
                        intent.putExtra("type", "mixing");
                        intent.putExtra("edit_delete", "");
                        intent.putExtra("age", plan_mixing.age);
                        intent.putExtra("plan", "AmritBaal");
                        intent.putExtra("plan", "AmritBaal");
                        intent.putExtra("planFullName", "774-Amrit Baal");
                        activity.startActivity(intent);
                    }
                    else if (selectedItem.equals("\t875-Yuva Term")) {
                        final Intent intent = new Intent(activity.getApplicationContext(), YuvaTerm.class);
                        intent.putExtra("type", "mixing");
                        intent.putExtra("edit_delete", "");
                        intent.putExtra("age", plan_mixing.age);
                        intent.putExtra("plan", "YuvaTerm");
                        intent.putExtra("plan", "YuvaTerm");
                        intent.putExtra("planFullName", "875-Yuva Term");
                        activity.startActivity(intent);
                    }
                    else if (selectedItem.equals("\t715-New Jeevan Anand")) {
                        final Intent intent = new Intent(activity.getApplicationContext(), NewEndowment.class);
                        intent.putExtra("type", "mixing");
                        intent.putExtra("edit_delete", "");
                        intent.putExtra("age", plan_mixing.age);
                        intent.putExtra("plan", "JeevanAnand");
                        intent.putExtra("planFullName", "715-New Jeevan Anand");
                        activity.startActivity(intent);
                    }
                    else if (selectedItem.equals("\t771-Jeevan Utsav")) {
                        final Intent intent = new Intent(activity.getApplicationContext(), Jeevan_Utsav.class);
                        intent.putExtra("type", "mixing");
                        intent.putExtra("edit_delete", "");
                        intent.putExtra("age", plan_mixing.age);
                        intent.putExtra("plan", "JeevanUtsav");
                        intent.putExtra("planFullName", "771-Jeevan Utsav");
                        activity.startActivity(intent);
                    }
                    else if (selectedItem.equals("\t751-Micro Bachat")) {
                        final Intent intent = new Intent(activity.getApplicationContext(), MicroBachat.class);
                        intent.putExtra("type", "mixing");
                        intent.putExtra("edit_delete", "");
                        intent.putExtra("age", plan_mixing.age);
                        intent.putExtra("plan", "microBachat");
                        intent.putExtra("planFullName", "751-Micro Bachat");
                        activity.startActivity(intent);
                    }
                    else if (selectedItem.equals("\t887-Bima Kavach")) {
                        final Intent intent = new Intent(activity.getApplicationContext(), BimaKavach.class);
                        intent.putExtra("type", "mixing");
                        intent.putExtra("edit_delete", "");
                        intent.putExtra("age", plan_mixing.age);
                        intent.putExtra("plan", "BimaKavach");
                        intent.putExtra("planFullName", "887-Bima Kavach");
                        activity.startActivity(intent);
                    }
                    else if (selectedItem.equals("\t733-Jeevan Lakshya")) {
                        final Intent intent = new Intent(activity.getApplicationContext(), jeevanLakshya.class);
                        intent.putExtra("type", "mixing");
                        intent.putExtra("edit_delete", "");
                        intent.putExtra("age", plan_mixing.age);
                        intent.putExtra("plan", "jLakshya");
                        intent.putExtra("planFullName", "733-Jeevan Lakshya");
                        activity.startActivity(intent);
                    }
                    else if (selectedItem.equals("\t736-Jeevan Labh")) {
                        final Intent intent = new Intent(activity.getApplicationContext(), jeevanLabh.class);
                        intent.putExtra("type", "mixing");
                        intent.putExtra("edit_delete", "");
                        intent.putExtra("age", plan_mixing.age);
                        intent.putExtra("plan", "jLabh");
                        intent.putExtra("planFullName", "736-Jeevan Labh");
                        activity.startActivity(intent);
                    }
                    else if (selectedItem.equals("\t955-New Jeevan Amar")) {
                        final Intent intent = new Intent(activity.getApplicationContext(), JeevanAmar.class);
                        intent.putExtra("type", "mixing");
                        intent.putExtra("edit_delete", "");
                        intent.putExtra("age", plan_mixing.age);
                        intent.putExtra("plan", "JeevanAmar");
                        intent.putExtra("planFullName", "955-New Jeevan Amar");
                        activity.startActivity(intent);
                    }
                    else if (selectedItem.equals("\t717-Single Endowment")) {
                        final Intent intent = new Intent(activity.getApplicationContext(), SingleEndowment.class);
                        intent.putExtra("type", "mixing");
                        intent.putExtra("edit_delete", "");
                        intent.putExtra("age", plan_mixing.age);
                        intent.putExtra("plan", "singleEndment");
                        intent.putExtra("planFullName", "717-Single Endowment");
                        activity.startActivity(intent);
                    }
                    else if (selectedItem.equals("\t764-Bima Ratna")) {
                        final Intent intent = new Intent(activity.getApplicationContext(), BimaRatna.class);
                        intent.putExtra("type", "mixing");
                        intent.putExtra("edit_delete", "");
                        intent.putExtra("age", plan_mixing.age);
                        intent.putExtra("plan", "BimaRatna");
                        intent.putExtra("planFullName", "764-Bima Ratna");
                        activity.startActivity(intent);
                    }
                    else if (selectedItem.equals("\t745-Jeevan Umang")) {
                        final Intent intent = new Intent(activity.getApplicationContext(), jeevan_umang.class);
                        intent.putExtra("type", "mixing");
                        intent.putExtra("edit_delete", "");
                        intent.putExtra("age", plan_mixing.age);
                        intent.putExtra("plan", "JeevanUmang");
                        intent.putExtra("planFullName", "745-Jeevan Umang");
                        activity.startActivity(intent);
                    }
                    else if (selectedItem.equals("\t758-Jeevan Shanti")) {
                        final Intent intent = new Intent(activity.getApplicationContext(), jeevanShanti.class);
                        intent.putExtra("type", "mixing");
                        intent.putExtra("edit_delete", "");
                        intent.putExtra("age", plan_mixing.age);
                        intent.putExtra("plan", "jshanti");
                        intent.putExtra("planFullName", "758-Jeevan Shanti");
                        activity.startActivity(intent);
                    }
                    else {
                        // The last label is checked separately. A selection that matches none of
                        // the labels returns here without starting any screen, while the age added
                        // above stays in addedAges.
                        if (!selectedItem.equals("\t857-Jeevan Akshay VII")) {
                            return;
                        }
                        final Intent intent = new Intent(activity.getApplicationContext(), jeevanAkshay.class);
                        intent.putExtra("type", "mixing");
                        intent.putExtra("edit_delete", "");
                        intent.putExtra("age", plan_mixing.age);
                        intent.putExtra("plan", "jeevanAkshay");
                        intent.putExtra("planFullName", "857-Jeevan Akshay VII");
                        activity.startActivity(intent);
                    }
                }
                // Reached after a refused age or after any plan screen is started. Nothing else
                // follows in this branch.
                return;
            }
            case 3: {
                // Action 3 passes "CMSN" rather than "pdf". What that mode produces is decided
                // inside generateReport on the activity.
                this.activity.generateReport("CMSN");
                return;
            }
            case 4: {
                final plan_mixing activity = this.activity;
                // Actions 4 and the default both pass "pdf" and differ only in pdfFlag: empty
                // here, "true" in the default. The flag is assigned before the call, so it is
                // already set when generateReport runs.
                activity.pdfFlag = "";
                activity.generateReport("pdf");
                return;
            }
            // Covers action 5 and any other code. This branch is identical to action 4 except that
            // pdfFlag is set to "true".
            default: {
                final plan_mixing activity = this.activity;
                activity.pdfFlag = "true";
                activity.generateReport("pdf");
                return;
            }
        }
    }
}
