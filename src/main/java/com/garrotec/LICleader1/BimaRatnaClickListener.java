/*
 * Handles the buttons of the BimaRatna screen, with the action code choosing the behaviour. Code 0
 * runs the calculation for "submit" and code 1 runs it for "pdf". Code 2 cancels the screen's
 * current input dialog. Code 3 shows a fixed plan-rules popup. Any other code builds that input
 * dialog, binds its three inputs and result view into fields of the BimaRatna activity, and gives
 * its OK button a listener with code 2. A code-2 click therefore assumes the default branch has
 * already created ratna.dialog.
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelper;

public final class BimaRatnaClickListener implements View.OnClickListener {

    /**
     * Chosen at construction and never changed, so each button gets its own instance.
     */
    public final int action;
    public final  BimaRatna ratna;

    public BimaRatnaClickListener(BimaRatna ratna, int action) {
        this.action = action;
        this.ratna = ratna;
    }

    @Override
    public final void onClick(View view) {
        Dialog rulesDialog;
        switch (action){
            case 0:
                ratna.calculate("submit");
                break;
            case 1:
                ratna.calculate("pdf");
                break;
            case 2:
                // Cancels whatever dialog the default branch stored last; if that branch has not
                // run yet, the dialog is null.
                ratna.dialog.cancel();
                break;
            case 3:
                // Plan rules popup
                rulesDialog = new Dialog(ratna);
                // The popup's content must contain R.id.popupOkButton once this call returns,
                // because the OK button is looked up on rulesDialog next.
                TextView textView = (TextView) AppHelper.dialogView(new StringBuilder(""), ratna.planFullName, rulesDialog, R.layout.ad_layout, R.id.popupTV);
                Button okButton = (Button) rulesDialog.findViewById(R.id.popupOkButton);
                String str = "";
                // The rules text is constant and does not depend on anything entered on the
                // screen.
                textView.setText(str+"Age Entry : 0-55 yrs \n\n"
                                +"Max Maturity Age : 70 yrs \n"
                                +"Term/PPT : \n"
                                +"15/11 \n"
                                +"20/16 \n"
                                +"25/21 \n\n"
                                +"Sum Assured : \n"
                                +"5,00,000-No limit \n\n"
                                +"Sum Assured multiples : 25,000 \n\n"
                                +"Mode of payment  : All  \n\n"
                                +"Loan : After 2 yrs \n\n"
                                +"Surrender : After 2 yrs \n\n"
                                +"Risk Cover :  \n"
                                +"SA+Guaranteed Addition \n"
                                +"SumAssured on death is higher of 125% of Basic SA or 7 times of annualized premium \n"
                                +"Death benefit shall not be less than 105% of all the premiums paid \n\n"
                                +"Returns:\n\n"
                                +"For Term 15:\n"
                                +"13th,14th yr  : 25% of SA \n"
                                +"Maturiry  :  50% of SA+Guaranteed Addition\n\n"
                                +"For Term 20:\n"
                                +"18th,19th yr  : 25% of SA \n"
                                +"Maturiry  :  50% of SA+Guaranteed Addition\n\n"
                                +"For Term 25:\n"
                                +"23th,24th yr  : 25% of SA \n"
                                +"Maturiry  :  50% of SA+Guaranteed Addition");
                rulesDialog.show();
                // The OK listener receives the popup's text view, the dialog and action 3.
                okButton.setOnClickListener(new ShareClickListener(this, textView, rulesDialog, action));

                break;
            default:
                // Date input dialog
                ratna.dialog = new Dialog(ratna);
                ratna.dialog.setContentView(R.layout.bimaratna_input);
                // The views with ids dayInput and monthInput are stored in nameInputField and
                // sumAssuredInputField.
                ratna.nameInputField = (EditText) ratna.dialog.findViewById(R.id.dayInput);
                ratna.sumAssuredInputField = (EditText) ratna.dialog.findViewById(R.id.monthInput);
                ratna.yearInputField = (EditText)  ratna.dialog.findViewById(R.id.yearInput);
                ratna.ageResultView = (TextView) ratna.dialog.findViewById(R.id.ratnaePlanName);
                Button okDialogButton = (Button) ratna.dialog.findViewById(R.id.bimaRatnaOkButton);

                // Watcher indexes 1, 2 and 3 tell BimaRatnaTextWatcher which of the three inputs
                // changed.
                ratna.nameInputField.addTextChangedListener(new BimaRatnaTextWatcher(ratna, 1));
                ratna.sumAssuredInputField.addTextChangedListener(new BimaRatnaTextWatcher(ratna, 2));
                ratna.yearInputField.addTextChangedListener(new BimaRatnaTextWatcher(ratna, 3));

                okDialogButton.setOnClickListener(new BimaRatnaClickListener(ratna, 2));
                ratna.dialog.show();
        }
    }
}
