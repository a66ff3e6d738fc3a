/*
 * Routes the JeevanShree screen's buttons by kind: validate-and-calculate in submit or PDF mode,
 * closing the age dialog, plan details, and building the date-of-birth dialog. The default kind
 * stores the dialog's fields on the owner for JeevanShreeTextWatcher and gives the OK button a
 * kind-2 listener, which cancels owner.dialog.
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelper;

public final class JeevanShreeClickListener implements View.OnClickListener {
    public final int kind;
    public final JeevanShree owner;

    public JeevanShreeClickListener(JeevanShree jeevanShree, int kind) {
        this.kind = kind;
        this.owner = jeevanShree;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Unlike the other kinds, these two only forward a mode string; any validation
                // happens inside validateAndCalculate.
                this.owner.validateAndCalculate("submit");
                return;
            case 1:
                this.owner.validateAndCalculate("pdf");
                return;
            case 2:
                // Cancels the dialog currently held in owner.dialog, which the default branch
                // replaces on every open.
                this.owner.dialog.cancel();
                return;
            case 3:
                Dialog dialog = new Dialog(owner);
                TextView textView = (TextView) AppHelper.dialogView(new StringBuilder(""), owner.planFullName, dialog, R.layout.popup_view, R.id.plandetails);
                Button button = (Button) dialog.findViewById(R.id.btn_ok);
                // A plan of exactly "JeevanShree" gets the first text. Any other value, including
                // a different letter case, gets the single-premium text.
                textView.setText(owner.plan.equals("JeevanShree") ? "Age Entry :0-60 yrs \n\nMaturity Age : 18-75 yrs \n\nPolicy Term : 10-20 \n\nPPT : 6/8/10/12 \n\nSum Assured : 5,00,000-No limit  \n\nMode of payment  : All   \n\nLoan : After 1 yr \n\nSurrender : After 1 yr\n\nOn Maturity : SA+GuaranteedAddition\n\nRisk Cover : \nSA+GuaranteedAddition \nLimited Premium:Option-1\nSumAssured on death is higher of Basic SA or 7 times of annualized premium\nLimited Premium:Option-2\nSumAssured on death is higher of Basic SA or 10 times of annualized premium\nDeath benefit shall not be less than 105% of all the premiums paid under Limited Premium" : "Age Entry :0-60yrs  (option-1)\n0-40yrs (option-2)\n\nMaturity Age : 18-75 yrs \n\nPolicy Term : 5-20  \n\nSum Assured : 1,00,000-No limit  \n\nMode of payment  : Single  \n\nLoan : After 1 yr \n\nSurrender : After 1 yr\n\nOn Maturity : SA+GuaranteedAddition\n\nRisk Cover : \nSA+GuaranteedAddition \nLimited Premium:Option-1\nSumAssured on death is higher of Basic SA or 7 times of annualized premium\nLimited Premium:Option-2\nSumAssured on death is higher of Basic SA or 10 times of annualized premium\nDeath benefit shall not be less than 105% of all the premiums paid under Limited Premium");
                dialog.show();
                // Kind 9 is passed to ShareClickListener together with the text view and the
                // dialog, so that listener acts on this plan's details.
                button.setOnClickListener(new ShareClickListener(this, textView, dialog, 9));
                return;
            default:
                JeevanShree jeevanShree = this.owner;
                jeevanShree.getClass();
                // A new dialog replaces owner.dialog on every click, so older dialogs are no
                // longer reachable from the owner.
                jeevanShree.dialog = new Dialog(jeevanShree);
                jeevanShree.dialog.setContentView(R.layout.age_popup_layout);
                jeevanShree.dayText = (EditText) jeevanShree.dialog.findViewById(R.id.ed_popup_day);
                jeevanShree.monthText = (EditText) jeevanShree.dialog.findViewById(R.id.ed_popup_month);
                jeevanShree.yearText = (EditText) jeevanShree.dialog.findViewById(R.id.ed_popup_year);
                jeevanShree.ageText = (TextView) jeevanShree.dialog.findViewById(R.id.age_popup_age);
                Button button2 = (Button) jeevanShree.dialog.findViewById(R.id.age_popup_button);
                // Kinds 0, 1 and 2 select the day, month and year handlers in
                // JeevanShreeTextWatcher, which read dayText, monthText and yearText from the
                // owner. Those are assigned above for that reason.
                jeevanShree.dayText.addTextChangedListener(new JeevanShreeTextWatcher(jeevanShree, 0));
                jeevanShree.monthText.addTextChangedListener(new JeevanShreeTextWatcher(jeevanShree, 1));
                jeevanShree.yearText.addTextChangedListener(new JeevanShreeTextWatcher(jeevanShree, 2));
                button2.setOnClickListener(new JeevanShreeClickListener(jeevanShree, 2));
                jeevanShree.dialog.show();
                return;
        }
    }
}
