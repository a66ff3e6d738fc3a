/*
 * Routes the BimaLakshmi screen's buttons by kind: submit, PDF, closing the date-of-birth dialog,
 * plan details, and opening that dialog. Kinds 0 and 1 pass a mode string to the screen's
 * calculate. The default kind builds the age dialog and stores its fields on the owner, where
 * DateFieldWatcher reads them. Its OK button gets a listener of kind 2, which cancels
 * owner.dialog.
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelper;

public final class BimaLakshmiClickListener implements View.OnClickListener {
    public final int kind;
    public final BimaLakshmi owner;

    public BimaLakshmiClickListener(BimaLakshmi bimaLakshmi, int kind) {
        this.kind = kind;
        this.owner = bimaLakshmi;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                this.owner.calculate("submit");
                return;
            case 1:
                this.owner.calculate("pdf");
                return;
            case 2:
                // This cancels whatever dialog is stored in owner.dialog at click time, which is
                // the age dialog most recently built by the default branch.
                this.owner.dialog.cancel();
                return;
            case 3:
                Dialog dialog = new Dialog(owner);
                // AppHelper.dialogView prepares the dialog from the popup_view layout under the
                // plan's full name and returns the plan-details TextView, whose text is filled in
                // next.
                TextView textView = (TextView) AppHelper.dialogView(new StringBuilder(""), owner.planFullName, dialog, R.layout.popup_view, R.id.plandetails);
                Button button = (Button) dialog.findViewById(R.id.btn_ok);
                textView.setText("Age Entry :18-50 yrs \n\nPolicy Term : 25 \n\nPPT : 7-15 \n\nSum Assured : 2,00,000-No limit  \n\nMode of payment  : All   \n\nLoan : After 1 yr \n\nSurrender : After 1 yr\n\nOn Maturity : MaturitySA+GuaranteedAddition\n\nRisk Cover : \nDeathSA+GuaranteedAddition \nSurvival Benefit\nOption-A :\n50% of Basic Sum Assured shall be payable as Survival Benefit at the end of the Premium Payment Term\nOption-A :\nTotal twelve Survival Benefits each at the rate of 7.5% of Basic Sum Assured\nshall be payable at the end of every 2 policy years\nOption-C :\nTotal six Survival Benefits each at the rate of 15% of Basic Sum Assured\nshall be payable at the end of every 4 policy years\nSumAssured on death is higher of Basic SA or 10 times of annualized premium\nDeath benefit shall not be less than 105% of all the premiums paid under Limited Premium");
                dialog.show();
                // The OK button is wired only after show(); ShareClickListener gets this listener,
                // the text view and the dialog, with kind 2.
                button.setOnClickListener(new ShareClickListener(this, textView, dialog, 2));
                return;
            default:
                BimaLakshmi bimaLakshmi = this.owner;
                bimaLakshmi.getClass();
                // Each click builds a new Dialog and replaces owner.dialog, so the cancel in kind
                // 2 always targets the latest one.
                bimaLakshmi.dialog = new Dialog(bimaLakshmi);
                bimaLakshmi.dialog.setContentView(R.layout.age_popup_layout);
                bimaLakshmi.dobDay = (EditText) bimaLakshmi.dialog.findViewById(R.id.ed_popup_day);
                bimaLakshmi.dobMonth = (EditText) bimaLakshmi.dialog.findViewById(R.id.ed_popup_month);
                bimaLakshmi.dobYear = (EditText) bimaLakshmi.dialog.findViewById(R.id.ed_popup_year);
                bimaLakshmi.ageView = (TextView) bimaLakshmi.dialog.findViewById(R.id.age_popup_age);
                Button button2 = (Button) bimaLakshmi.dialog.findViewById(R.id.age_popup_button);
                // Watcher kinds 0, 1 and 2 match the day, month and year fields. The field
                // references are assigned above, before the watchers are attached, so the watchers
                // have them as soon as typing starts.
                bimaLakshmi.dobDay.addTextChangedListener(new DateFieldWatcher(bimaLakshmi, 0));
                bimaLakshmi.dobMonth.addTextChangedListener(new DateFieldWatcher(bimaLakshmi, 1));
                bimaLakshmi.dobYear.addTextChangedListener(new DateFieldWatcher(bimaLakshmi, 2));
                button2.setOnClickListener(new BimaLakshmiClickListener(bimaLakshmi, 2));
                bimaLakshmi.dialog.show();
                return;
        }
    }
}
