package com.garrotec.LICleader1;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelper;

/**
 * One listener class serves several buttons, and mode picks the action. Modes 0 and 1 run the
 * calculation as "submit" or "pdf", 2 cancels dialog, 3 shows the plan-details dialog, and any
 * other value builds the input dialog.
 */
public final class ButtonClickListener8 implements View.OnClickListener {
    public final int mode;
    public final JeevanAzad activity;

    public ButtonClickListener8(JeevanAzad activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                activity.calculatePlan("submit");
                break;
            case 1:
                activity.calculatePlan("pdf");
                break;
            case 2:
                // dialog must already be assigned, as the default branch does; otherwise this
                // call fails on null.
                activity.dialog.cancel();
                break;
            case 3:
                Dialog customDialog = new Dialog(activity);
                // Sets up the dialog layout and returns its message view
                TextView text = (TextView) AppHelper.dialogView(new StringBuilder(""), activity.planFullName, customDialog,
                        R.layout.custom_alert_dialog, R.id.custom_alert_dialog_message);
                Button btnDialog = customDialog.findViewById(R.id.custom_alert_dialog_btn);
                text.setText("Age Entry : 0(30days)-50 yrs" + " " + "\n\n" +
                        "Max Maturity Age : 70 yrs" + " " + "\n\n" +
                        "Policy Term : 15-20 yrs" + " " + "\n\n" +
                        "Sum Assured : 2,00,000-5,00,000" + " " + "\n\n" +
                        "Sum Assured multiples : 25000" + " " + "\n\n" +
                        "Mode of payment  : All   " + " " + "\n\n" +
                        "Loan : After 2 yrs" + " " + "\n\n" +
                        "Surrender : After 2 yrs" + " " + "\n\n" +
                        "Risk Cover :" + " " + "\n" +
                        "SA+Bonus+FAB" + " " + "\n" +
                        "Sum" +
                        "Assured on death is higher of Basic SA or 7 times of annualized premium" + " " + "\n" +
                        "Death benefit shall not be less than 105% of all the premiums paid " + " " + "\n\n" +
                        "On Maturity : SA");
                customDialog.show();
                // The share button receives this message view and dialog, so it acts on the text
                // set above.
                btnDialog.setOnClickListener(new ShareClickListener(this, text, customDialog, 8));
                break;
            default:
                // Each call creates a new Dialog and replaces the dialog reference that mode 2
                // later cancels.
                activity.dialog = new Dialog(activity);
                activity.dialog.setContentView(R.layout.jeevan_azad_dialog);
                // These fields must be set before the watchers below are attached, because the
                // watchers read the inputs through the activity.
                activity.dayInput = activity.dialog.findViewById(R.id.day);
                activity.monthInput = activity.dialog.findViewById(R.id.month);
                activity.yearInput = activity.dialog.findViewById(R.id.year);
                activity.policyTermDisplay = activity.dialog.findViewById(R.id.policyTerm);
                Button calculate = activity.dialog.findViewById(R.id.calculatePlan_btn);
                // Watcher modes 0, 1 and 2 handle day, month and year.
                activity.dayInput.addTextChangedListener(new JeevanAzadTextWatcher(activity, 0));
                activity.monthInput.addTextChangedListener(new JeevanAzadTextWatcher(activity, 1));
                activity.yearInput.addTextChangedListener(new JeevanAzadTextWatcher(activity, 2));
                // The calculate button gets mode 2, so tapping it cancels this dialog.
                calculate.setOnClickListener(new ButtonClickListener8(activity, 2));
                activity.dialog.show();
        }
    }
}
