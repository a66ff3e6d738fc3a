/*
 * Routes clicks on the JanSuraksha screen by selector. Selectors 0 and 1 run calculatePlan in
 * "submit" or "pdf" mode, 2 cancels the stored loadingDialog, 3 shows a shareable plan-details
 * popup, and any other value builds the date-of-birth dialog. That dialog and its fields are
 * stored on the JanSuraksha instance, so the JanSurakshaTextWatcher instances attached to them and
 * the selector-2 confirm button reach the same views and dialog.
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelper;

public final class JanSurakshaClickListener implements View.OnClickListener {

    public final int selector;
    public final JanSuraksha janSuraksha;

    public JanSurakshaClickListener(JanSuraksha janSuraksha, int selector) {
        this.selector = selector;
        this.janSuraksha = janSuraksha;
    }


    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0 -> janSuraksha.calculatePlan("submit");
            case 1 -> janSuraksha.calculatePlan("pdf");
            // Cancels whatever dialog loadingDialog holds; the default branch sets it to the date
            // dialog.
            case 2 -> janSuraksha.loadingDialog.cancel();
            case 3 -> {
                final Dialog dialog = new Dialog(janSuraksha);
                // dialogView receives the dialog and the share_popup layout ids, and its result is
                // cast to the text view that gets the plan details; the share button is then found
                // in the same dialog.
                final TextView text = (TextView) AppHelper.dialogView(new StringBuilder(""), janSuraksha.planFullName, dialog, R.layout.share_popup, R.id.text_popup);
                final Button btnShare = dialog.findViewById(R.id.button_popup);
                final String string = "Age Entry : 18-55 yrs \n\n" +
                        "Max Maturity Age : 70 yrs \n\n" +
                        "Policy Term : 12-20 yrs \n\n" +
                        "Sum Assured : 1,00,000-2,00,000 \n\n" +
                        "Sum Assured multiples : 5000 \n\n" +
                        "Mode of payment  : All \n\n" +
                        "Loan : After 1 yr \n\n" +
                        "Surrender : After 1 yr \n\n" +
                        "On Death : SA+Guaranteed Addition \n\n" +
                        "On Maturity : SA+Guaranteed Addition \n\n" +
                        "The Rate Guaranteed Additions shall be 4% of Annualized Premium";
                text.setText(string);
                dialog.show();
                // The share button gets this listener, the text view, the dialog and the number 6,
                // all passed to ShareClickListener.
                btnShare.setOnClickListener(new ShareClickListener(this, text, dialog, 6));
            }
            default -> {
                // Each open builds a new dialog and stores it in loadingDialog, so selector 2
                // cancels the newest one.
                janSuraksha.loadingDialog = new Dialog(janSuraksha);
                janSuraksha.loadingDialog.setContentView(R.layout.date_layout);
                janSuraksha.dobDayInput = janSuraksha.loadingDialog.findViewById(R.id.day);
                janSuraksha.dobMonthInput = janSuraksha.loadingDialog.findViewById(R.id.month);
                janSuraksha.dobYearInput = janSuraksha.loadingDialog.findViewById(R.id.year);
                janSuraksha.ageYearsText = janSuraksha.loadingDialog.findViewById(R.id.age_years);
                Button confirmButton = janSuraksha.loadingDialog.findViewById(R.id.dialog_confirm);
                // Day, month and year watchers get 1, 2 and 3; what each index means is defined in
                // JanSurakshaTextWatcher.
                janSuraksha.dobDayInput.addTextChangedListener(new JanSurakshaTextWatcher(janSuraksha, 1));
                janSuraksha.dobMonthInput.addTextChangedListener(new JanSurakshaTextWatcher(janSuraksha, 2));
                janSuraksha.dobYearInput.addTextChangedListener(new JanSurakshaTextWatcher(janSuraksha, 3));
                // The confirm button reuses this class with selector 2, so confirming cancels the
                // dialog just stored.
                confirmButton.setOnClickListener(new JanSurakshaClickListener(janSuraksha, 2));
                janSuraksha.loadingDialog.show();
            }
        }
    }
}
