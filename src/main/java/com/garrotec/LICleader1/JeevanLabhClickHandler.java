/*
 * Click handler for the jeevanLabh screen, where the action chooses the behaviour. Action 0 builds
 * a birth-date dialog, stores it and its fields on the activity, and attaches
 * JeevanLabhTextWatcher actions 3, 4 and 5 to the day, month and year fields. Its OK button gets
 * this class with action 3, which cancels the stored dialog. Actions 1 and 2 run calculatePlan
 * with "submit" or "pdf". Any other action shows a fixed plan summary in an info dialog whose
 * close button gets a ShareClickListener.
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelper;

public final class JeevanLabhClickHandler implements View.OnClickListener {

    public final int action;
    public final jeevanLabh labh;

    public JeevanLabhClickHandler(jeevanLabh labh, int action) {
        this.action = action;
        this.labh = labh;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                jeevanLabh obj = labh;
                // Each open replaces labh.dialog, so action 3 cancels whichever date dialog was
                // opened last.
                obj.dialog = new Dialog(labh);
                obj.dialog.setContentView(R.layout.egnter_date_dialog);
                // The field references on the activity are overwritten, so later reads of
                // labh.dayField and the others reach this dialog's views.
                labh.dayField = labh.dialog.findViewById(R.id.DateField);
                labh.monthField = labh.dialog.findViewById(R.id.monthField);
                labh.yearField = labh.dialog.findViewById(R.id.yearField);
                labh.yearsText = labh.dialog.findViewById(R.id.textYears);
                final Button okBtn = labh.dialog.findViewById(R.id.okayBtn);

                labh.dayField.addTextChangedListener(new JeevanLabhTextWatcher(labh, 3));
                labh.monthField.addTextChangedListener(new JeevanLabhTextWatcher(labh, 4));
                labh.yearField.addTextChangedListener(new JeevanLabhTextWatcher(labh, 5));
                // The OK button reuses this class with action 3 instead of a separate listener.
                okBtn.setOnClickListener(new JeevanLabhClickHandler(labh, 3));

                labh.dialog.show();
                break;
            }
            case 1: {
                labh.calculatePlan("submit");
                break;
            }
            case 2: {
                labh.calculatePlan("pdf");
                break;
            }
            case 3: {
                // Depends on labh.dialog having been set by action 0 when the date dialog was
                // opened.
                Dialog obj = labh.dialog;
                obj.cancel();
                break;
            }
            default: {
                jeevanLabh obj = labh;
                Dialog obj2 = new Dialog(labh);
                // The view returned by AppHelper.dialogView is used as the info TextView; its text
                // is replaced below by the fixed plan summary.
                final TextView textView = (TextView) AppHelper.dialogView(new StringBuilder(""), obj.planFullName, obj2, R.layout.custom_info_dialog, R.id.textinformation);
                final Button button = obj2.findViewById(R.id.closeDialod);

                String planValue = "";
                planValue = planValue + "Age Entry : 8-59 yrs  \n\nMax Maturity Age : 75 yrs \n\nPolicy Term-PPT : 16-10/21-15/25-16 yrs \n\nSum Assured : 2,00,000-No limit \n\nSum Assured multiples : 10000(SA>=2,00,000 && SA<=4,50,000), 25000(SA>4,50,000) \n\nMode of payment  : All   \n\nLoan : After 2 yrs \n\nSurrender : After 1 yr \n\nOn Death : SA+Bonus+FAB \nSumAssured on death is higher of Basic SA or 7 times of annualized premium \nDeath benefit shall not be less than 105% of all the premiums paid \n\nOn Maturity : SA+Bonus+FAB";

                textView.setText(planValue);
                obj2.show();
                // The close listener is attached after show() and receives this handler, the text
                // view, the dialog and the number 25.
                button.setOnClickListener(new ShareClickListener(this, textView, obj2, 25));
            }
        }
    }
}
