/*
 * Handles the buttons of a JeevanTarun plan screen, chosen by kind. Kind 1 opens a popup with the
 * plan's rules and a close button. Kind 2 builds the date-of-birth popup, stores its fields on the
 * screen and gives each a JeevanDateWatcher. Kind 0 is that popup's OK button and cancels it. Kind
 * 3 and any other kind run calculate with "submit" or "pdf".
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelper;

public final class JeevanClickListener implements View.OnClickListener {
    // Selects which button this shared listener handles.
    public final int kind;
    /**
     * Screen that owns dialog, the birth fields and calculate. Kind 0 depends on the dialog that
     * kind 2 stores here.
     */
    public final JeevanTarun target;

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        JeevanTarun tarun = this.target;
        switch (i) {
            case 0:
                // Precondition: kind 2 has already run, since this cancels the dialog it put in
                // tarun.dialog.
                tarun.dialog.cancel();
                return;
            case 1:
                Dialog dialog = new Dialog(tarun);
                // The view returned by dialogView is cast to TextView and then given the plan
                // rules text below.
                TextView textView = (TextView) AppHelper.dialogView(new StringBuilder(), tarun.planFullName, dialog, R.layout.info_popup, R.id.title_text);
                Button button = (Button) dialog.findViewById(R.id.close_button);
                textView.setText("Age Entry : 0-12 yrs  \n\nPolicy Term : 25-age yrs \n\nPPT : term-5 yrs \n\nSum Assured : 2,00,000-No limit \n\nSum Assured multiples : \n5000(<=4.95 lakh),50000(>=4.95 && <=9 lakhs),1,00,000(>9 laksh) \n\nMode of payment  : All \n\nLoan : After 1 yr \nSurrender : After 1 yr \n\nRisk Cover : \n\nBefore the date of commencemnt of Risk:\nAn amount equal to total premiums paid excluding taxes,extra premium and rider premium \n\nAfter the date of commencement of Risk:\nSA+Bonus+FAB \nSumAssured on death is higher of 125% of Basic SA or 7 times of annualized premium \nDeath benefit shall not be less than 105% of all the premiums paid\n\nReturns:\n\nOption-1: \nNo MoneyBack,On Maturity SA+Bonus+FAB\n\nOption-2: \n5% of SA every year from child age 20 to 24,on maturity 75% of SA+Bonus+FAB\n\nOption-3: 10% of SA every year from child age 20 to 24,on maturity 50% of SA+Bonus+FAB\n\nOption-4: 15% of SA every year from child age 20 to 24,on maturity 25% of SA+Bonus+FAB");
                dialog.show();
                button.setOnClickListener(new ShareClickListener(this, textView, dialog, 10));
                return;
            case 2:
                // Each press makes a new Dialog, so the fields and watchers set up below always
                // belong to the popup now shown.
                tarun.dialog = new Dialog(tarun);
                tarun.dialog.setContentView(R.layout.dob_popup);
                tarun.birthDayField = (EditText) tarun.dialog.findViewById(R.id.birth_day);
                tarun.birthMonthField = (EditText) tarun.dialog.findViewById(R.id.birth_month);
                tarun.birthYearField = (EditText) tarun.dialog.findViewById(R.id.birth_year);
                tarun.ageLabel = (TextView) tarun.dialog.findViewById(R.id.text_term);
                Button okButton = (Button) tarun.dialog.findViewById(R.id.ok_button);
                // The kinds passed here pick the branch in JeevanDateWatcher, so day, month and
                // year each write their own birth value.
                tarun.birthDayField.addTextChangedListener(new JeevanDateWatcher(tarun, 3));
                tarun.birthMonthField.addTextChangedListener(new JeevanDateWatcher(tarun, 0));
                tarun.birthYearField.addTextChangedListener(new JeevanDateWatcher(tarun, 1));
                // The OK button reuses this class with kind 0, which cancels the dialog just
                // stored in tarun.dialog.
                okButton.setOnClickListener(new JeevanClickListener(tarun, 0));
                tarun.dialog.show();
                return;
            case 3:
                // Kind 3 and the default differ only in the mode string passed to calculate.
                tarun.calculate("submit");
                return;
            default:
                tarun.calculate("pdf");
                return;
        }
    }

    public JeevanClickListener(JeevanTarun tarun, int i) {
        this.kind = i;
        this.target = tarun;
    }
}
