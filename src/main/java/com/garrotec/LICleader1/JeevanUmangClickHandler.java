/*
 * Handles clicks on the jeevan_umang screen, with the constructor's mode choosing one of five
 * actions: show the plan details dialog, build the date-of-birth dialog, calculate for on-screen
 * or PDF output, or cancel the date-of-birth dialog. Mode 1 stores the new dialog and its fields
 * in the activity and gives the cancel button a new instance in mode 4, which reaches the default
 * branch and cancels resultDialog. The calculation modes write outputType before calling, so it
 * already holds the requested type when computeSchedule or calculate runs.
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelper;

public final class JeevanUmangClickHandler implements View.OnClickListener {
    // Selects which button of the screen this listener serves
    public final int mode;
    /**
     * Activity whose fields and methods every mode uses.
     */
    public final jeevan_umang target;

    public JeevanUmangClickHandler(jeevan_umang umang, int mode) {
        this.mode = mode;
        this.target = umang;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                jeevan_umang ju2 = this.target;
                Dialog dialog = new Dialog(ju2);
                // The TextView that AppHelper.dialogView returns from the policy_sub_info layout
                // receives the fixed plan details below.
                TextView textView = (TextView) AppHelper.dialogView(new StringBuilder(""), ju2.planFullName, dialog, R.layout.policy_sub_info, R.id.text1);
                Button button = (Button) dialog.findViewById(R.id.btnClose);
                textView.setText("Age Entry : 0(30days)-55 yrs  \n\nPolicy Term : 100-age entry \n\nP.P.T. : 15/20/25/30 \n\nSum Assured : 2,00,000-No limit \n\nSum Assured multiples : 25000 \n\nMode of payment  : All  \n\nLoan : After 1 yr \n\nSurrender : After 1 yr \n\nRisk Cover : \nSA+Bonus+FAB \nSumAssured on death is higher of Basic SA or 7 times of annualized premium \nDeath benefit shall not be less than 105% of all the premiums paid\n\nReturns : \n8% of Sum Assured will be given every year after ppt to Age 100(till survives) \n\nOn Maturity :  \nSA+Bonus+FAB");
                dialog.show();
                // Mode 28 of ShareClickListener serves this screen's info dialog.
                button.setOnClickListener(new ShareClickListener(this, textView, dialog, 28));
                break;
            case 1:
                jeevan_umang umang = this.target;
                // Each click replaces resultDialog and fetches its fields again, so the default
                // branch cancels the dialog opened most recently.
                umang.resultDialog = new Dialog(umang);
                umang.resultDialog.setContentView(R.layout.dob_input);
                umang.birthDayField = (EditText) umang.resultDialog.findViewById(R.id.dbDay);
                umang.birthMonthField = (EditText) umang.resultDialog.findViewById(R.id.dbMonth);
                umang.birthYearField = (EditText) umang.resultDialog.findViewById(R.id.dbYear);
                umang.ageView = (TextView) umang.resultDialog.findViewById(R.id.age);
                Button cancelDialog = (Button) umang.resultDialog.findViewById(R.id.cancelDialog);
                // The day, month and year fields get DobFieldWatcher modes 2, 3 and 4.
                umang.birthDayField.addTextChangedListener(new DobFieldWatcher(umang, 2));
                umang.birthMonthField.addTextChangedListener(new DobFieldWatcher(umang, 3));
                umang.birthYearField.addTextChangedListener(new DobFieldWatcher(umang, 4));
                // Mode 4 falls to the default branch, which cancels the resultDialog assigned
                // above.
                cancelDialog.setOnClickListener(new JeevanUmangClickHandler(umang, 4));
                umang.resultDialog.show();
                break;
            case 2:
                jeevan_umang ju0 = this.target;
                ju0.outputType = "submit";
                // With the limited PPT switch on, computeSchedule runs instead of calculate, and
                // both see outputType set to "submit".
                if (ju0.limitedPptSwitch.isChecked()) {
                    ju0.computeSchedule();
                    break;
                } else {
                    ju0.calculate();
                    break;
                }
            case 3:
                jeevan_umang ju1 = this.target;
                ju1.outputType = "pdf";
                // Same choice as the submit branch, with outputType set to "pdf" first.
                if (ju1.limitedPptSwitch.isChecked()) {
                    ju1.computeSchedule();
                    break;
                } else {
                    ju1.calculate();
                    break;
                }
            default:
                // Mode 4, and any mode above it, cancels the dialog that mode 1 stored.
                this.target.resultDialog.cancel();
                break;
        }    }
}
