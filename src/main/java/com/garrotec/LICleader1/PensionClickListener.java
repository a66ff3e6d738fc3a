/*
 * Click listener for the SmartPension screen whose action is fixed by the caseIndex given at
 * construction. Case 1 shows a dialog of plan rules, case 2 builds a date-entry dialog on the
 * owner, and case 0 is that dialog's OK handler. Case 3 and every other index call the owner's
 * calculatePlan with "submit" or "pdf". Cases 2 and 0 share the owner's progressDialog and
 * ageYearsText fields, so case 0 needs case 2 to have run first.
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelper;

public final class PensionClickListener implements View.OnClickListener {

    /**
     * Set once in the constructor; the same class serves the options icon, the date icon, the date
     * dialog's OK button, and the submit and pdf buttons.
     */
    public final int caseIndex;
    public final SmartPension owner;

    public PensionClickListener(SmartPension pension, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = pension;
    }

    @Override
    public final void onClick(View view) {
        // The default label sits before case 0, but Java matches labels regardless of their order,
        // and each case ends with break.
        switch(caseIndex) {
            case 1:
                // A new dialog is built on every click, so nothing carries over between openings.
                final Dialog optionsDialog = new Dialog(owner);
                // The helper is given the plan's full name, the dialog and the layout and view
                // ids, and returns the TextView that takes the rule text.
                TextView tV = (TextView) AppHelper.dialogView(new StringBuilder(""), owner.planFullName, optionsDialog, R.layout.show_options, R.id.ss);
                        tV.setText("Min Age Entry : 18 " +
                                "\nMax Age Entry : \n85(Option A,B1,B2,B3,B4,C1,C2,D,G1,G2,H1,H2,I1,I2) " +
                                "\n65 (Option E1,E2) " +
                                "\n70 (E3,E4,E5) " +
                                "\n100 (Option F,J) "+
                                "\n\nSA:1,00,000-No limit  "+
                                "\n\nMode of Payment : Single "+
                                "\n \n\n" +
                                "Mode of Pension : All" +
                                "\n\nMinimum Pension "+
                                "\nYLY  -  12,000 "+
                                "\nHLY  -  6,000 "+
                                "\nQLY  -  3,000 "+
                                "\nMLY  -  1,000"+
                                "\n\nSurrender : Available for options D,E1,E2,E3,E4,E5,F,J " +
                                "\n\nLoan : Loan is allowed after 3 months for option F & J " +
                                "\n\nAnnuity Options : "  +
                                "\nA)Life annuity" +
                                "\nB1)Annuity Certain for 5 years and life thereafter" +
                                "\nB2)Annuity Certain for 10 years and life thereafter" +
                                "\nB3)Annuity Certain for 15 years and life thereafter" +
                                "\nB4)Annuity Certain for 20 years and life thereafter" +
                                "\nC1)Life Annuity increasing at a simple rate of 3% p.a." +
                                "\nC2)Life Annuity increasing at a simple rate of 6% p.a." +
                                "\nD)Life annuity with Return of Balance Purchase Price" +
                                "\nE1)Life annuity with 50% Return of Purchase Price after attaining age 75 years" +
                                "\nE2)Life annuity with 100% Return of Purchase Price after attaining age 75 years"+
                                "\nE3)Life annuity with 50% Return of Purchase Price after attaining age 80 years" +
                                "\nE4)Life annuity with 100% Return of Purchase Price after attaining age 80 years" +
                                "\nE5)Life annuity with 5% Return of Purchase Price each year after attaining age 76 " +
                                "years to 95 years" +
                                "\nF)Life annuity with Return of Purchase Price" +
                                "\nG1)Joint Life annuity with a provision of 50% of annuity to Secondary Annuitant " +
                                "on death of the Primary Annuitant" +
                                "\nG2)Joint Life annuity with a provision of 100% of annuity to Secondary Annuitant " +
                                "on death of the Primary Annuitant" +
                                "\nH1)Joint Life annuity increasing at a simple rate of 3% p.a. with a provision of 50% " +
                                "of annuity to Secondary Annuitant on death of the Primary Annuitant" +
                                "\nH2)Joint Life annuity increasing at a simple rate of 6% p.a. with a provision of 50% " +
                                "of annuity to Secondary Annuitant on death of the Primary Annuitant" +
                                "\nI1)Joint Life annuity increasing at a simple rate of 3% p.a. with a provision of 100% " +
                                "of annuity to Secondary Annuitant on death of the Primary Annuitant" +
                                "\nI2)Joint Life annuity increasing at a simple rate of 6% p.a. with a provision of 100% " +
                                "of annuity to Secondary Annuitant on death of the Primary Annuitant" +
                                "\nJ)Joint Life annuity with a provision of 100% of the annuity payable as long as " +
                                "one of the Annui- tant survives and Return of Purchase Price on death of" +
                                " Last Survivor"
                );
                // The dialog must be shown before its OK button is looked up and wired below.
                optionsDialog.show();
                Button bO = optionsDialog.findViewById(R.id.bok);
                // The close button gets a separate listener, built with this listener, the text
                // view and the dialog, under case 21.
                bO.setOnClickListener(new ShareClickListener(this, tV, optionsDialog, 21));

                break;
            case 2:

                // Stored on the owner rather than locally, so case 0 can later cancel the same
                // dialog.
                owner.progressDialog = new Dialog(owner);
                owner.progressDialog.setContentView(R.layout.layout_progressbar);
                // These day, month and year fields and the age text are also stored on the owner,
                // where the text watchers built below can reach them.
                owner.dayEdit = owner.progressDialog.findViewById(R.id.day);
                owner.monthEdit = owner.progressDialog.findViewById(R.id.month);
                owner.yearEdit = owner.progressDialog.findViewById(R.id.year);
                owner.ageYearsText = owner.progressDialog.findViewById(R.id.ageLayout);
                Button okButton = owner.progressDialog.findViewById(R.id.ok);

                // The watcher cases differ per field: 3 for the day, 0 for the month and 1 for the
                // year.
                owner.dayEdit.addTextChangedListener(new SmartPensionTextWatcher(owner, 3));
                owner.monthEdit.addTextChangedListener(new SmartPensionTextWatcher(owner, 0));
                owner.yearEdit.addTextChangedListener(new SmartPensionTextWatcher(owner, 1));
                // A fresh listener with case 0 handles this dialog's OK button.
                okButton.setOnClickListener(new PensionClickListener(owner, 0));
                owner.progressDialog.show();
                break;

            case 3:
                // The submit button runs the calculation without the pdf step.
                this.owner.calculatePlan("submit");
                break;
            // Any index other than 0 to 3, including the pdf button's, runs the calculation with
            // "pdf".
            default:
                this.owner.calculatePlan("pdf");
                break;
            case 0:
                // Relies on progressDialog and ageYearsText from the last run of case 2; without
                // it these fields would not be set.
                owner.progressDialog.cancel();
                // Copies the age shown in the dialog into the owner's age field as plain text.
                owner.ageEdit.setText("" + owner.ageYearsText.getText().toString());
                break;

        }
    }
}
