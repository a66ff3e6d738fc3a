/*
 * Routes the Jeevan Akshay screen's button presses through one listener class, choosing the action
 * by the mode fixed at construction. Mode 2 builds the date-of-birth dialog, gives its day, month
 * and year fields AkshayTextWatcher instances and gives its submit button a mode 0 listener. Mode
 * 0 then closes that dialog and copies the computed years label into the age field. Mode 1 shows
 * the plan's rule sheet, mode 3 calculates for display and any other mode calculates for a PDF.
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelper;

public final class AkshayClickListener implements View.OnClickListener {
    public final jeevanAkshay akshay;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // This relies on dialog and yearsLabel having been assigned by a mode 2 press,
                // which is what attaches this listener; the label can still be read after cancel.
                jeevanAkshay a = akshay; a.dialog.cancel();
                TextView ageField = a.ageInput;
                TextView years = a.yearsLabel;
                // The label text is copied unchanged, since the builder starts empty.
                StringBuilder sb = new StringBuilder(""); sb.append(years.getText().toString()); ageField.setText(sb.toString());
                break;
            }
            case 1: {
                Dialog d = new Dialog(akshay);
                TextView msg = (TextView) AppHelper.dialogView(new StringBuilder(""), akshay.planFullName, d, R.layout.plan_customlayout, R.id.TITLE);
                Button ok = (Button) d.findViewById(R.id.okButton);
                msg.setText("Age Entry : 25-85(100 for option f) \n\nSum Assured : \nFrom Age:25-29 SA:10,00,0000-No limit \nFrom Age:30-85 SA:1,00,000-No limit  \n\nMode of Payment : Single \n \n\nMode of Pension : All\n\nMinimum Pension \nYLY  -  12,000 \nHLY  -  6,000 \nQLY  -  3,000 \nMLY  -  1,000\n\nSurrender : Surrender is allowed after 3 months for option F & J \n\nLoan : Loan is allowed after 3 months for option F & J \n\nAnnuity Options : \nA)Annuity for life \nB)Annuity guaranteed for 5 yrs and for life thereafter  \nC)Annuity guaranteed for 10 yrs and for life thereafter  \nD)Annuity guaranteed for 15 yrs and for life thereafter  \nE)Annuity guaranteed for 20 yrs and for life thereafter  \nF)Annuity for life with return of purchase price on death \nG)Annuity for life increasing at a simple rate of 3% P.A. \nH)Annuity for life with a provision for 50% of annuity payable to spouse on death of annuitant \nI)Annuity for life with a provision for 100% of annuity payable to spouse on death of annuitant \nJ)Annuity for life with a provision for 100% of annuity payable to spouse on death of annuitant with return of purchase price on death of last survivor");
                d.show();
                // Pressing OK hands this listener, the message view, the dialog and 24 to
                // ShareClickListener.
                ok.setOnClickListener(new ShareClickListener(this, msg, d, 24));
                break;
            }
            case 2: {
                jeevanAkshay a = akshay;
                // Each press makes a new Dialog and rebinds every field, so later watchers and
                // mode 0 act on the latest dialog.
                a.dialog = new Dialog(a);
                a.dialog.setContentView(R.layout.calendar_maturity180);
                a.birthDayInput = a.dialog.findViewById(R.id.DAY180);
                a.birthMonthInput = a.dialog.findViewById(R.id.MONTH180);
                a.birthYearInput = a.dialog.findViewById(R.id.YEAR180);
                a.yearsLabel = a.dialog.findViewById(R.id.NAV);
                View btn = (Button) a.dialog.findViewById(R.id.submit);
                // Watcher modes 0, 1 and 2 are the day, month and year handlers in
                // AkshayTextWatcher.
                a.birthDayInput.addTextChangedListener(new AkshayTextWatcher(a, 0));
                a.birthMonthInput.addTextChangedListener(new AkshayTextWatcher(a, 1));
                a.birthYearInput.addTextChangedListener(new AkshayTextWatcher(a, 2));
                btn.setOnClickListener(new AkshayClickListener(a, 0));
                a.dialog.show();
                break;
            }
            case 3: akshay.calculate("submit"); break;
            default: akshay.calculate("pdf"); break;
        }
    }

    public AkshayClickListener(jeevanAkshay akshay, int mode) { this.mode = mode; this.akshay = akshay; }
}
