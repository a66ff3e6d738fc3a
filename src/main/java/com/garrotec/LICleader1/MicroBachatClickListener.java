/*
 * Handles MicroBachat button clicks by action code. Codes 0 and 1 call generateIllustration with
 * "submit" or "pdf", 2 cancels the date-of-birth dialog, 3 shows a plan summary notice, and any
 * other code builds and shows that date-of-birth dialog. The dialog and its fields are stored on
 * the activity, so code 2 depends on the dialog having been built first.
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelper;

public final class MicroBachatClickListener implements View.OnClickListener {
    public final int action;
    public final MicroBachat bachat;
    public MicroBachatClickListener(MicroBachat activity, int actionType) {
        action = actionType;
        bachat = activity;
    }
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                bachat.generateIllustration("submit");
                break;

            case 1:
                bachat.generateIllustration("pdf");
                break;

            case 2:
                // alertDialog is assigned in the default case, and this case expects that dialog
                // to exist.
                bachat.alertDialog.cancel();
                break;
            case 3:

                MicroBachat activity = bachat;

                Dialog dia = new Dialog(activity);

                final TextView textView = (TextView) AppHelper.dialogView(new StringBuilder(""), activity.planFullName, dia, R.layout.notice, R.id.heading);
                Button OK_button = (Button) dia.findViewById(R.id.okk);
                textView.setText("Age Entry : 18-55 yrs \n\nMax Maturity Age : 70 yrs \n\nPolicy Term : 10-15 yrs \n\nSum Assured : 1,00,000-2,00,000 \n\nSum Assured multiples : 10000(SA<=180000),20000(SA=200000) \n\nMode of payment  : All \n\nGST-NA \n\nLoan : After 1 yr \n\nSurrender : After 1 yr \n\nOn Death : SA+LA \n\nOn Maturity : SA+LA");
                dia.show();
                // The OK listener is attached after the dialog is shown. 13 is the action code
                // this screen passes to ShareClickListener.
                OK_button.setOnClickListener(new ShareClickListener(this, textView, dia, 13));
                break;
            default:
                MicroBachat owner = bachat;
                // Each click replaces any earlier dialog with a new one and rebinds the day, month
                // and year inputs to its views, so the activity no longer refers to an older
                // dialog's fields.
                owner.alertDialog = new Dialog(owner);
                owner.alertDialog.setContentView(R.layout.dialog_date_picker);
                owner.dayInput = owner.alertDialog.findViewById(R.id.dob_date_input);
                owner.monthInput = owner.alertDialog.findViewById(R.id.dob_month_input);
                owner.yearInput = owner.alertDialog.findViewById(R.id.dob_year_input);
                owner.yearsLabel = owner.alertDialog.findViewById(R.id.dob_result_text);
                Button cancelDialogBtn = owner.alertDialog.findViewById(R.id.proceedBtn);
                // Watcher codes 2, 3 and 4 tie day, month and year to separate MicroBachatWatcher
                // modes. The proceed button gets code 2 of this class, which cancels the dialog.
                owner.dayInput.addTextChangedListener(new MicroBachatWatcher(owner, 2));
                owner.monthInput.addTextChangedListener(new MicroBachatWatcher(owner, 3));
                owner.yearInput.addTextChangedListener(new MicroBachatWatcher(owner, 4));
                cancelDialogBtn.setOnClickListener(new MicroBachatClickListener(owner, 2));
                owner.alertDialog.show();
                break;

        }
    }
}
