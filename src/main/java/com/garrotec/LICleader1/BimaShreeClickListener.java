/*
 * Routes clicks on the BimaShree screen by the actionId fixed at construction. Modes 0 and 1 ask
 * the screen to calculate in "submit" or "pdf" mode, 2 cancels the screen's current dialog, 3
 * opens a plan information dialog, and any other value opens a date-of-birth dialog. That
 * date-of-birth dialog stores its day, month and year fields and its age label on the screen, and
 * hooks each field to a BimaShreeTextWatcher. Its OK button gets a listener of this same class in
 * mode 2, so closing the dialog comes back through this switch.
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelper;

public final class BimaShreeClickListener implements View.OnClickListener{
    public final int actionId;
    public final BimaShree screen;

    public BimaShreeClickListener(BimaShree view, int action) {
        this.actionId = action;
        this.screen = view;
    }

    @Override
    public final void onClick(View view) {

        switch(actionId) {
            case 0:
                screen.calculate("submit");

                return;

            case 1:
                screen.calculate("pdf");

                return;

            case 2:
                // Cancels whichever dialog the screen last stored in its dialog field; the default
                // branch below is what puts one there, so mode 2 relies on that branch having run
                // first.
                screen.dialog.cancel();

                return;

            case 3:
                Dialog infoDialog = new Dialog(screen);
                // AppHelper.dialogView is handed the new dialog, the plan name, the info_dialog
                // layout and the plan_name id, and returns the message view; the OK button is
                // looked up on the same dialog only after that call.
                TextView messageView = (TextView) AppHelper.dialogView(new StringBuilder(""), screen.planFullName, infoDialog, R.layout.info_dialog, R.id.plan_name);
                Button		okButton	= (Button) infoDialog.findViewById(R.id.ok_button);

                messageView.setText("Age Entry : 8-55 yrs \n\nMax Maturity Age : 69 yrs \nTerm : \n14/16/18/20/24/28 \nPPT : \nTerm-4 \n\nSum Assured : \n10,00,000-No limit \n\nSum Assured multiples : 50,000 \n\nMode of payment  : All  \n\nLoan : After 1 yr \n\nSurrender : After 1 yr \n\nOn Death : \n\nBefore 5 yrs \nSA+Guaranteed Addition(Rs.50) \n\nAfter 5 yrs \nSA+Guaranteed Addition(Rs.55)+Loyality Addition \nSumAssured on death is higher of 125% of Basic SA or 7 times of annualized premium \nDeath benefit shall not be less than 105% of all the premiums paid \n\nReturns:\n\nFor Term 14:\n10th,12th yr  : 30% of SA \nMaturiry  :  40% of SA+Guaranteed Addition+Loyality Addition\n\nFor Term 16:\n12th,14th yr  : 35% of SA \nMaturiry  :  30% of SA+Guaranteed Addition+Loyality Addition\n\nFor Term 18:\n14th,16th yr  : 40% of SA \nMaturiry  :  20% of SA+Guaranteed Addition+Loyality Addition\n\nFor Term 20:\n16th,18th yr  : 45% of SA \nMaturiry  :  10% of SA+Guaranteed Addition+Loyality Addition\n\nFor Term 24:\n20th,22th yr  : 45% of SA \nMaturiry  :  10% of SA+Guaranteed Addition+Loyality Addition\n\nFor Term 28:\n24th,26th yr  : 45% of SA \nMaturiry  :  10% of SA+Guaranteed Addition+Loyality Addition");


                // The dialog is shown first and only then gets its OK listener, which receives
                // this listener, the message view and the dialog.
                infoDialog.show();
                // 4 is the mode of ShareClickListener that serves this screen.
                okButton.setOnClickListener(new ShareClickListener(this, messageView, infoDialog, 4));
                return;

            default:
                // Date-of-birth dialog used to work out the age
                screen.dialog = new Dialog(screen);
                screen.dialog.setContentView(R.layout.age_info_dialog);

                // The fields are stored on the screen before any watcher is attached, because each
                // BimaShreeTextWatcher reads them back from the screen instead of holding its own
                // reference.
                screen.dayField = (EditText) screen.dialog.findViewById(R.id.day_input);
                screen.monthField = (EditText) screen.dialog.findViewById(R.id.month_input);
                screen.yearField = (EditText) screen.dialog.findViewById(R.id.year_input);
                screen.ageResultText = (TextView) screen.dialog.findViewById(R.id.age);

                Button button15 = (Button) screen.dialog.findViewById(R.id.ok_button);

                // Modes 1, 2 and 3 make the watcher handle the day, month and year fields, and a
                // full day or month field moves focus on to the next one.
                screen.dayField.addTextChangedListener(new BimaShreeTextWatcher(screen, 1));
                screen.monthField.addTextChangedListener(new BimaShreeTextWatcher(screen, 2));
                screen.yearField.addTextChangedListener(new BimaShreeTextWatcher(screen, 3));
                // Mode 2 cancels screen.dialog, which at this point is the date-of-birth dialog
                // built just above.
                button15.setOnClickListener(new BimaShreeClickListener(screen, 2));
                screen.dialog.show();
        }
    }
}
