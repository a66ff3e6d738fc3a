/*
 * Click handler for the NewEndowment screen, where the action chooses the behaviour. Action 0
 * opens a birth-date dialog, actions 1 and 2 call calculatePlan with "submit" or "pdf", action 3
 * cancels the date dialog, and any other action shows a plan-details dialog. The dialog's day,
 * month and year fields get NewEndowmentFieldWatcher actions 2, 3 and 4, which record the birth
 * date and call showPolicyYears. The dialog and its fields are kept on the activity so those
 * watchers and action 3 can reach them. The details text is chosen by rebateLabel, so one handler
 * serves more than one plan.
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelper;

public final class NewEndowmentClickHandler implements View.OnClickListener {

    public final NewEndowment endowment;
    public final int action;

    public NewEndowmentClickHandler(NewEndowment endowment, int action) {
        this.action = action;
        this.endowment = endowment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                NewEndowment self = endowment;
                // Each open replaces self.dialog, so action 3 cancels the dialog opened last.
                self.dialog = new Dialog(self);
                self.dialog.setContentView(R.layout.egnter_date_dialog);
                self.dayField = self.dialog.findViewById(R.id.DateField);
                self.monthField = self.dialog.findViewById(R.id.monthField);
                self.yearField = self.dialog.findViewById(R.id.yearField);
                // The watchers clear termDisplay whenever a date field is incomplete.
                self.termDisplay = self.dialog.findViewById(R.id.textYears);
                final Button okBtn = self.dialog.findViewById(R.id.okayBtn);

                self.dayField.addTextChangedListener(new NewEndowmentFieldWatcher(self, 2));
                self.monthField.addTextChangedListener(new NewEndowmentFieldWatcher(self, 3));
                self.yearField.addTextChangedListener(new NewEndowmentFieldWatcher(self, 4));
                // The OK button uses action 3 of this same class to close the dialog.
                okBtn.setOnClickListener(new NewEndowmentClickHandler(self, 3));

                self.dialog.show();
                break;
            }
            case 1: {
                endowment.calculatePlan("submit");
                break;
            }
            case 2: {
                endowment.calculatePlan("pdf");
                break;
            }
            case 3: {
                // Depends on endowment.dialog having been set by action 0.
                Dialog picker = endowment.dialog;
                picker.cancel();
                break;
            }
            default: {
                NewEndowment self = endowment;
                Dialog info = new Dialog(self);
                // The view returned by AppHelper.dialogView is used as the info TextView, and its
                // text is replaced below.
                final TextView detailText = (TextView) AppHelper.dialogView(new StringBuilder(""), self.planFullName, info, R.layout.custom_info_dialog, R.id.textinformation);
                Button closeBtn = info.findViewById(R.id.closeDialod);
                String planValue;
                // Any rebateLabel other than the two named here gets the last text.
                if (self.rebateLabel.equals("NewEndowment")) {
                    planValue = "Age Entry : 8-50 yrs \n\nMax Maturity Age : 75 yrs \n\nPolicy Term : 12-35 yrs \n\nSum Assured : 2,00,000-No limit \n\nSum Assured multiples : 5000(2-4.5 lakhs),50,000(5-9 lakhs),1,00,000(from 10 lakhs) \n\nMode of payment  : All Premium  \n\nLoan : After 1 yr \n\nSurrender : After 1 yr \n\nRisk Cover : \nSA+Bonus+FAB \nSumAssured on death is higher of Basic SA or 7 times of annualized premium \nDeath benefit shall not be less than 105% of all the premiums paid \n\nOn Maturity : SA+Bonus+FAB";
                } else if (self.rebateLabel.equals("BimaJyoti")) {
                    planValue = "Age Entry : 0(30 days)-60 yrs \n\nMax Maturity Age : 75 yrs \n\nPolicy Term : 15-20 yrs \n\nPPT : Term-5 yrs \n\nSum Assured : 1,25,000-No limit \n\nSum Assured multiples : 25,000 \n\nMode of payment  : All Premium  \n\nLoan : After 1 yr \n\nSurrender : After 1 yr \n\nRisk Cover : \nSA+GuaranteedAddition \nSumAssured on death is higher of 125% of Basic SA or 7 times of annualized premium \nDeath benefit shall not be less than 105% of all the premiums paid \n\nOn Maturity : SA+GuaranteedAddition";
                } else {
                    // This fallback also covers "JeevanAnand", which NewEndowmentFieldWatcher
                    // handles as its own plan.
                    planValue = "Age Entry : 18-50 yrs \n\nMax Maturity Age : 75 yrs \n\nPolicy Term : 15-35 yrs \n\nSum Assured : 2,00,000-No limit \n\nSum Assured multiples : 5000(2-4.5 lakhs),50,000(5-9 lakhs),1,00,000(from 10 lakhs) \n\nMode of payment  : All Premium \n\nLoan : After 1 yr \n\nSurrender : After 1 yr \n\nRisk Cover : \nSA+Bonus+FAB \nSumAssured on death is higher of 125% of SA or 7 times of annualized premium \nDeath benefit shall not be less than 105% of all the premiums paid \n\nOn Maturity : SA+Bonus+FAB+Life time Risk Cover of Sum Assured";
                }
                detailText.setText(planValue);
                info.show();
                // The close listener receives this handler, the text view, the dialog and the
                // number 14.
                closeBtn.setOnClickListener(new ShareClickListener(this, detailText, info, 14));
                break;
            }
        }
    }
}
