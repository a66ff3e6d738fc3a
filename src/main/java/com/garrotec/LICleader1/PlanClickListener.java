/*
 * Routes clicks on a Plan714_715 screen by selector. 0 calculates in "pdf" mode, 1 cancels the
 * stored date dialog, 2 opens a details popup whose text depends on planCode, 3 builds the
 * date-of-birth dialog, and any other value calculates in "submit" mode. Selector 3 stores the
 * dialog and its fields on the plan. That way the Plan714TextWatcher instances and the confirm
 * button, which reuses this class with selector 1, work on the same objects.
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelper;

public final class PlanClickListener implements View.OnClickListener {
    public final int selector;
    public final Plan714_715 plan;

    public PlanClickListener(Plan714_715 plan, int selector) {
        this.selector = selector;
        this.plan = plan;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0 -> plan.calculatePlan("pdf");
            // Cancels the dialog held in plan.dialog, which selector 3 sets on each open.
            case 1 -> plan.dialog.cancel();
            case 2 -> {
                final Dialog dialog = new Dialog(plan);
                // dialogView gets the dialog and the share_popup layout ids, and its result is
                // cast to the text view that receives the details below.
                final TextView text = (TextView) AppHelper.dialogView(new StringBuilder(""), plan.planFullName, dialog, R.layout.share_popup, R.id.text_popup);
                final Button btnShare = dialog.findViewById(R.id.button_popup);
                final String string;
                // Only the key "NewEndowment" gets the first text. Every other planCode falls
                // through to the second set of figures.
                if (plan.planCode.equals("NewEndowment")) {
                    string = "Age Entry : 8-50 yrs \n\n" +
                            "Max Maturity Age : 75 yrs \n\n" +
                            "Policy Term : 12-35 yrs \n\n" +
                            "Sum Assured : 2,00,000-No limit \n\n" +
                            "Sum Assured multiples : " +
                            "5000(2-4.5 lakhs)," +
                            "50,000(5-9 lakhs)," +
                            "1,00,000(from 10 lakhs) \n\n" +
                            "Mode of payment  : All   \n\n" +
                            "Loan : After 1 yr \n\n" +
                            "Surrender : After 1 yr \n\n" +
                            "Risk Cover : \nSA+Bonus+FAB \n"
                            + "SumAssured on death is higher of Basic SA or 7 times of annualized premium \n"
                            + "Death benefit shall not be less than 105% of all the premiums paid \n\n"
                            + "On Maturity : SA+Bonus+FAB";
                } else {
                    // This text differs from the first in entry age, minimum term, the death sum
                    // assured rule and the maturity line.
                    string = "Age Entry : 18-50 yrs \n\n" +
                            "Max Maturity Age : 75 yrs \n\n" +
                            "Policy Term : 15-35 yrs \n\n" +
                            "Sum Assured : 2,00,000-No limit \n\n" +
                            "Sum Assured multiples : " +
                            "5000(2-4.5 lakhs)," +
                            "50,000(5-9 lakhs)," +
                            "1,00,000(from 10 lakhs) \n\n" +
                            "Mode of payment  : All  \n\n" +
                            "Loan : After 1 yr \n\n" +
                            "Surrender : After 1 yr \n\n" +
                            "Risk Cover : \nSA+Bonus+FAB \n"
                            + "SumAssured on death is higher of 125% of SA or 7 times of annualized premium \n"
                            + "Death benefit shall not be less than 105% of all the premiums paid \n\n"
                            + "On Maturity : SA+Bonus+FAB+Life time Risk Cover of Sum Assured";
                }
                text.setText(string);
                dialog.show();
                // The number 17 goes to ShareClickListener together with this popup's text view
                // and dialog.
                btnShare.setOnClickListener(new ShareClickListener(this, text, dialog, 17));
            }
            case 3 -> {
                // A new dialog is stored before any view lookup, so selector 1 later cancels this
                // dialog rather than an older one.
                plan.dialog = new Dialog(plan);
                Dialog dialog = plan.dialog;
                dialog.setContentView(R.layout.date_layout);
                plan.dayField = dialog.findViewById(R.id.day);
                plan.monthField = dialog.findViewById(R.id.month);
                plan.yearField = dialog.findViewById(R.id.year);
                // The age_years view is kept on the plan as termDisplay.
                plan.termDisplay = dialog.findViewById(R.id.age_years);
                Button confirmButton = dialog.findViewById(R.id.dialog_confirm);
                // Day, month and year watchers get 0, 1 and 2; what each index means is defined in
                // Plan714TextWatcher.
                plan.dayField.addTextChangedListener(new Plan714TextWatcher(plan, 0));
                plan.monthField.addTextChangedListener(new Plan714TextWatcher(plan, 1));
                plan.yearField.addTextChangedListener(new Plan714TextWatcher(plan, 2));
                confirmButton.setOnClickListener(new PlanClickListener(plan, 1));
                plan.dialog.show();
            }
            default -> plan.calculatePlan("submit");
        }
    }
}
