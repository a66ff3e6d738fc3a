/*
 * Handles the SIIP screen's buttons, and action picks the button. One action shows a plan summary
 * chosen by planName, and one builds the date-of-birth dialog and wires SiipFieldWatcher to its
 * fields. One closes that dialog, and the remaining two call calculate with "submit" or "pdf". The
 * dialog is stored on the activity, and its OK button gets a new instance with action 0, so
 * closing relies on the dialog having been built first.
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelper;

public final class SiipClickListener implements View.OnClickListener
{
    public final int action;
    public final SIIP activity;

    public SiipClickListener(SIIP paramSIIP, int paramInt)
    {
        this.action = paramInt;
        this.activity = paramSIIP;
    }

    @Override
    public void onClick(View paramView)
    {
        switch (this.action)
        {
        case 0:
            // Cancels the dialog the activity holds, which is the one the latest action 2 built.
            this.activity.dialog.cancel();
            return;
        case 1:
        {
            SIIP localSIIP1 = this.activity;
            Dialog localDialog = new Dialog(localSIIP1);
            // A new Dialog is made on each click. The view returned by AppHelper.dialogView is
            // cast to TextView to take the summary text.
            TextView localTextView = (TextView)AppHelper.dialogView(new StringBuilder(""), localSIIP1.planFullName, localDialog, R.layout.share_popup, R.id.text_popup);
            Button localButton1 = (Button)localDialog.findViewById(R.id.button_popup);
            // The text depends on planName. Exactly "SIIP" gets the first text, and any other code
            // gets the second.
            localTextView.setText(localSIIP1.planName.equals("SIIP")
                    ? "Age Entry : 0(90 days)-65 yrs \n\nMax Maturity Age : 85 yrs \n\nPolicy Term : 10-25 yrs \n\nPremium : \nMin 40,000 for yly mode \nMin 22,000 for hly mode \nMin 12,000 for qly mode \nMin 4,000 for mly mode  \n\nMode of payment  : ALL \n\nSurrender : After 5 years \n\nRisk Cover : \nHigher of Basic SumAssured(10 times of Annualised Premium) or Unit Fund Value \n\nMaturity : \nUnit Fund Value will be paid"
                    : "Age Entry : 0(90 days)-60 yrs \n\nMax Maturity Age : 85 yrs \n\nPolicy Term : 10-25 yrs \n\nPremium : \nMin 30,000(Term>=15) \nMin 48000(Term<15) for yly mode \nMin 22,000 for hly mode \nMin 12,000 for qly mode \nMin 4,000 for mly mode  \n\nMode of payment  : ALL \n\nSurrender : After 5 years \n\nRisk Cover : \nHigher of Basic SumAssured(10 times of Annualised Premium) or Unit Fund Value \n\nMaturity : \nUnit Fund Value will be paid");
            localDialog.show();
            // Share is wired after show(), and this listener, the text view and the dialog are
            // passed to ShareClickListener.
            localButton1.setOnClickListener(new ShareClickListener(this, localTextView, localDialog, 19));
            return;
        }
        case 2:
        {
            SIIP localSIIP2 = this.activity;
            localSIIP2.dialog = new Dialog(localSIIP2);
            localSIIP2.dialog.setContentView(R.layout.dob_dialog);
            // The day, month and year boxes and the result view are stored as dobEt, policyEt,
            // yearEt and policyTermTv. SiipFieldWatcher reads the birth month from policyEt.
            localSIIP2.dobEt = ((EditText)localSIIP2.dialog.findViewById(R.id.dobDay));
            localSIIP2.policyEt = ((EditText)localSIIP2.dialog.findViewById(R.id.dobMonth));
            localSIIP2.yearEt = ((EditText)localSIIP2.dialog.findViewById(R.id.dobYear));
            localSIIP2.policyTermTv = ((TextView)localSIIP2.dialog.findViewById(R.id.ageView));
            Button localButton2 = (Button)localSIIP2.dialog.findViewById(R.id.dobOk);
            // dobEt gets action 4, which falls to SiipFieldWatcher's default branch. Actions 0
            // and 1 are the policy and year branches.
            localSIIP2.dobEt.addTextChangedListener(new SiipFieldWatcher(localSIIP2, 4));
            localSIIP2.policyEt.addTextChangedListener(new SiipFieldWatcher(localSIIP2, 0));
            localSIIP2.yearEt.addTextChangedListener(new SiipFieldWatcher(localSIIP2, 1));
            // The OK button reuses this class with action 0, whose branch cancels the dialog.
            localButton2.setOnClickListener(new SiipClickListener(localSIIP2, 0));
            localSIIP2.dialog.show();
            return;
        }
        case 3:
            // The two branches differ only in the mode string they pass to calculate.
            this.activity.calculate("submit");
            return;
        default:
            this.activity.calculate("pdf");
            return;
        }
    }
}
