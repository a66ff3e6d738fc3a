/*
 * Handles the clicks on the owner screen, with the mode choosing the action. Mode 1 builds and
 * shows an information popup with a share button, mode 2 builds the date-of-birth dialog, stores
 * it and its inputs on the owner and wires a watcher to each input, and mode 0 is the listener
 * given to that dialog's OK button to cancel it. Mode 3 passes "submit" and any other mode passes
 * "pdf" to the owner's handleAction. Mode 0 relies on mode 2 having stored dobDialog first.
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelper;

public final class PensionPlusClickListener implements View.OnClickListener {
    public final int mode;
    public final PensionPlus owner;

    public PensionPlusClickListener(PensionPlus pensionPlus, int i) {
        this.mode=i;
        this.owner=pensionPlus;
    }


    public final void onClick(View view) {
        View findViewById;
        switch (this.mode) {
            case 0:
                this.owner.dobDialog.cancel();
                return;
            case 1:
                // A new Dialog is built on each click; the view returned by AppHelper.dialogView
                // is used as the popup's text view.
                Dialog dialog = new Dialog(this.owner);
                TextView content= (TextView) AppHelper.dialogView(new StringBuilder(""),owner.title,dialog,R.layout.share_popup,R.id.text_popup);
                findViewById = (Button) dialog.findViewById(R.id.button_popup);
                content.setText("Age Entry : 25-75 yrs \n\nMax Maturity Age : 85 yrs \n\nPolicy Term : 10-42 yrs \n\nPremium : \nMin 1,00,000 for Single Premium \nMin 30,000 for yly mode \nMin 16,000 for hly mode \nMin 9,000 for qly mode \nMin 3,000 for mly mode  \n\nMode of payment  : ALL \n\nSurrender : After 5 years \n\nRisk Cover : \nHigher of 105% of total premiumms paid or Unit Fund Value \n\nMaturity : \nUnit Fund Value will be paid");
                dialog.show();
                // The share listener is attached after show() and is given this listener, the
                // filled text view and the dialog.
                findViewById.setOnClickListener(new ShareClickListener(this, content, dialog, 16));
                return;
            case 2:
                // Date of birth entry dialog
                PensionPlus pensionPlus =this.owner;
                pensionPlus.getClass();
                // A fresh dialog is stored on the owner each time, so mode 0 cancels the one
                // created most recently.
                pensionPlus.dobDialog = new Dialog(pensionPlus);
                pensionPlus.dobDialog.setContentView(R.layout.dob_dialog);
                pensionPlus.dobDayInput = (EditText) pensionPlus.dobDialog.findViewById(R.id.dobDay);
                pensionPlus.dobMonthInput = (EditText) pensionPlus.dobDialog.findViewById(R.id.dobMonth);
                pensionPlus.dobYearInput = (EditText) pensionPlus.dobDialog.findViewById(R.id.dobYear);
                pensionPlus.ageText = (TextView) pensionPlus.dobDialog.findViewById(R.id.ageView);
                findViewById = (Button) pensionPlus.dobDialog.findViewById(R.id.dobOk);
                // Watcher modes 3, 4 and 0 cover day, month and year; they read these inputs and
                // ageText back from the owner, so the fields are assigned above before the
                // watchers are added.
                pensionPlus.dobDayInput.addTextChangedListener(new PensionPlusTextWatcher(pensionPlus, 3));
                pensionPlus.dobMonthInput.addTextChangedListener(new PensionPlusTextWatcher(pensionPlus, 4));
                pensionPlus.dobYearInput.addTextChangedListener(new PensionPlusTextWatcher(pensionPlus, 0));
                // The OK button reuses this class in mode 0, which only cancels dobDialog.
                findViewById.setOnClickListener(new PensionPlusClickListener(pensionPlus, 0));
                pensionPlus.dobDialog.show();
                return;
            case 3:
                // Both remaining modes hand off to handleAction with a fixed action string.
                this.owner.handleAction("submit");
                return;
            default:
                this.owner.handleAction("pdf");
                return;
        }
    }


}
