/*
 * Handles clicks on the AmritBaal screen, and the mode fixed at construction picks the action.
 * Mode 2 builds a date-of-birth dialog, stores it and its day, month and year fields on the owner,
 * and wires its OK button to a new mode 0 listener that later closes that stored dialog. Mode 1
 * shows a plan summary popup. Mode 3 and every other value call validateAndCalculate, passing
 * "submit" or "pdf". All shared state lives on the owner, so mode 2 must run before any mode 0
 * click.
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelper;

/**
 * One instance serves each button. Any mode above 3, or a negative one, falls to the default
 * branch and produces a PDF.
 */
public final class AmritBaalActionListener implements View.OnClickListener {
    public final int mode;
    public final AmritBaal owner;

    public AmritBaalActionListener(AmritBaal owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                AmritBaal amritBaal = this.owner;
                // Expects owner.progressDialog to have been set, as mode 2 does. Cancels whichever
                // dialog mode 2 stored last.
                amritBaal.progressDialog.cancel();
                return;
            }
            case 1: {
                AmritBaal amritBaal = this.owner;
                // Each click creates and shows a new Dialog tied to the activity, so popups that
                // were never closed stay on screen underneath.
                Dialog dialog = new Dialog(amritBaal);
                // The returned view is cast to TextView. If the view that AppHelper.dialogView
                // returns is some other type, the cast throws ClassCastException.
                TextView tv = (TextView) AppHelper.dialogView(new StringBuilder(""), amritBaal.planFullName, dialog, R.layout.custom_dialog_popup, R.id.text);
                Button btnclose = (Button) dialog.findViewById(R.id.btnclose);
                // The plan summary popup is rebuilt on every click. Its button is wired to
                // ShareClickListener in mode 0 with this same dialog.
                tv.setText("Age Entry :0-13 yrs \n\nMax Maturity Age : 18-25 yrs \n\nPolicy Term : \nLimted Premium : 10-25 \nSingle Premium : 5-25 \n\nPPT : 5/6/7 \n\nSum Assured : 2,00,000-No limit  \n\nMode of payment  : All   \n\nLoan : After 2 yrs \n\nSurrender : After 2 yrs \n\nOn Maturity : SA+GuaranteedAddition\n\nRisk Cover : \nSA+GuaranteedAddition \nLimited Premium:Option-1\nSumAssured on death is higher of Basic SA or 7 times of annualized premium\nLimited Premium:Option-2\nSumAssured on death is higher of Basic SA or 10 times of annualized premium\nSingle Premium:Option-3\nSumAssured on death is higher of Basic SA or 1.25 times of Single Premium\nSingle Premium:Option-4\nSumAssured on death is higher of Basic SA or 10 times of Single Premium\nDeath benefit shall not be less than 105% of all the premiums paid under Limited Premium");
                // Showing the dialog before the close listener is attached is fine, because a tap
                // can only be dispatched on the UI thread after this handler returns.
                dialog.show();
                btnclose.setOnClickListener(new ShareClickListener(this, tv, dialog, 0));
                return;
            }
            case 2: {
                AmritBaal amritBaal = this.owner;
                amritBaal.progressDialog = new Dialog(amritBaal);
                // The content view must be set before the findViewById calls below, since the
                // dialog's views exist only once its layout is inflated.
                amritBaal.progressDialog.setContentView(R.layout.custom_listdialog_popup);
                amritBaal.dayField = (EditText) amritBaal.progressDialog.findViewById(R.id.datePickerDay);
                amritBaal.monthField = (EditText) amritBaal.progressDialog.findViewById(R.id.datePickerMonth);
                amritBaal.yearField = (EditText) amritBaal.progressDialog.findViewById(R.id.datePickerYear);
                amritBaal.ageYearsText = (TextView) amritBaal.progressDialog.findViewById(R.id.datePickerYears);
                ((Button) amritBaal.progressDialog.findViewById(R.id.dobOk)).setOnClickListener(new AmritBaalActionListener(amritBaal, 0));
                // Watcher modes are 3 for day, 0 for month and 1 for year, which is not the field
                // order. A new field needs its mode matched to AmritBaalTextWatcher.
                amritBaal.dayField.addTextChangedListener(new AmritBaalTextWatcher(amritBaal, 3));
                amritBaal.monthField.addTextChangedListener(new AmritBaalTextWatcher(amritBaal, 0));
                amritBaal.yearField.addTextChangedListener(new AmritBaalTextWatcher(amritBaal, 1));
                amritBaal.progressDialog.show();
                return;
            }
            case 3: {
                AmritBaal amritBaal = this.owner;
                // Mode 3 and the default differ only in the action string passed to
                // validateAndCalculate.
                amritBaal.validateAndCalculate("submit");
                return;
            }
            default: {
                AmritBaal amritBaal = this.owner;
                amritBaal.validateAndCalculate("pdf");
                return;
            }
        }
    }
}
