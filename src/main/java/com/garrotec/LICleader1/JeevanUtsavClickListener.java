/*
 * Handles the buttons of the JeevanUtsav_SinglePremium screen, and action picks the button. Two
 * actions set exportMode and call export. One shows a fixed plan summary with a share button, and
 * one builds the date-of-birth dialog. That dialog is stored on the activity, and its OK button
 * gets a new instance with action 1 to cancel it, so action 1 relies on action 3 having run first.
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelper;

public final class JeevanUtsavClickListener implements View.OnClickListener
{
    public final int action;
    public final JeevanUtsav_SinglePremium activity;

    public JeevanUtsavClickListener(JeevanUtsav_SinglePremium paramJeevanUtsav_SinglePremium, int paramInt)
    {
        this.action = paramInt;
        this.activity = paramJeevanUtsav_SinglePremium;
    }

    @Override
    public void onClick(View paramView)
    {
        switch (this.action)
        {
        case 0:
            // exportMode is assigned before export() runs, so the call sees "pdf". The default
            // branch does the same with "submit".
            this.activity.exportMode = "pdf";
            this.activity.export();
            return;
        case 1:
            this.activity.dialog.cancel();
            return;
        case 2:
        {
            JeevanUtsav_SinglePremium localJeevanUtsav_SinglePremium2 = this.activity;
            Dialog localDialog = new Dialog(localJeevanUtsav_SinglePremium2);
            // A new Dialog is made on each click. The view returned by AppHelper.dialogView is
            // cast to TextView and receives the summary text set below.
            TextView localTextView = (TextView)AppHelper.dialogView(new StringBuilder(""), localJeevanUtsav_SinglePremium2.infoTitle, localDialog, R.layout.share_popup, R.id.text_popup);
            Button localButton = (Button)localDialog.findViewById(R.id.button_popup);
            localTextView.setText("Age Entry : 0(30days)-65 yrs \n\nGA Period : 7-17 \n\nSum Assured : 5,00,000-No limit \n\nSum Assured multiples : \n25000(<25 lakkhs SA)  \n50,000(>25 lakhs SA) \n\nMode of payment  : Single \n\nLoan : After 3 months \n\nSurrender : immediately \n\nRisk Cover : \nSA+Guaranteed Addition \nSumAssured on death is higher of Basic SA or 1.25 times of single premium \n\nReturns : \n10% of Sum Assured will be given every year after Guaranteed Addition period till survives \n\nOn Maturity :  SA+GA");
            localDialog.show();
            // The share button is wired after show(), and ShareClickListener gets this listener,
            // the text view and the dialog.
            localButton.setOnClickListener(new ShareClickListener(this, localTextView, localDialog, 11));
            return;
        }
        case 3:
        {
            JeevanUtsav_SinglePremium localJeevanUtsav_SinglePremium1 = this.activity;
            // Each opening replaces the activity's dialog and its four field references, so the
            // watchers and action 1 work on the dialog built most recently.
            localJeevanUtsav_SinglePremium1.dialog = new Dialog(localJeevanUtsav_SinglePremium1);
            localJeevanUtsav_SinglePremium1.dialog.setContentView(R.layout.dob_dialog);
            localJeevanUtsav_SinglePremium1.dayEdit = ((EditText)localJeevanUtsav_SinglePremium1.dialog.findViewById(R.id.dobDay));
            localJeevanUtsav_SinglePremium1.monthEdit = ((EditText)localJeevanUtsav_SinglePremium1.dialog.findViewById(R.id.dobMonth));
            localJeevanUtsav_SinglePremium1.yearEdit = ((EditText)localJeevanUtsav_SinglePremium1.dialog.findViewById(R.id.dobYear));
            localJeevanUtsav_SinglePremium1.resultView = ((TextView)localJeevanUtsav_SinglePremium1.dialog.findViewById(R.id.ageView));
            Button localButton = (Button)localJeevanUtsav_SinglePremium1.dialog.findViewById(R.id.dobOk);
            // The watchers are added only after all four fields are assigned, because
            // JeevanUtsavTextWatcher2 reads the other fields and resultView when it fires. Its
            // actions 0, 1 and 2 are day, month and year.
            localJeevanUtsav_SinglePremium1.dayEdit.addTextChangedListener(new JeevanUtsavTextWatcher2(localJeevanUtsav_SinglePremium1, 0));
            localJeevanUtsav_SinglePremium1.monthEdit.addTextChangedListener(new JeevanUtsavTextWatcher2(localJeevanUtsav_SinglePremium1, 1));
            localJeevanUtsav_SinglePremium1.yearEdit.addTextChangedListener(new JeevanUtsavTextWatcher2(localJeevanUtsav_SinglePremium1, 2));
            localButton.setOnClickListener(new JeevanUtsavClickListener(localJeevanUtsav_SinglePremium1, 1));
            localJeevanUtsav_SinglePremium1.dialog.show();
            return;
        }
        default:
            this.activity.exportMode = "submit";
            this.activity.export();
            return;
        }
    }
}
