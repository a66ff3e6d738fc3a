/*
 * Routes clicks on the Jeevan_Utsav screen by actionId. Mode 0 opens a plan information dialog, 1
 * opens a date-of-birth dialog, 2 and 3 build the plan table in "submit" or "pdf" mode, and any
 * other value cancels the screen's infoDialog. Despite its name, screen.infoDialog holds the
 * date-of-birth dialog from mode 1; the information dialog from mode 0 stays a local variable. The
 * date-of-birth fields report to JeevanUtsavTextWatcher in modes 1 to 3.
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelper;

public final class ButtonClickHandler implements View.OnClickListener{
    public final int actionId;
    public final Jeevan_Utsav screen;

    public ButtonClickHandler(Jeevan_Utsav jeevan_utsav, int action) {
        this.actionId = action;
        this.screen = jeevan_utsav;
    }

    @Override
    public final void onClick(View view) {

        switch(actionId) {
            case 0:
                // Held only in a local variable, so the default branch can never cancel it; the
                // ShareClickListener on its OK button is handed the dialog instead.
                Dialog infoDialog = new Dialog(screen);
                TextView messageView = (TextView) AppHelper.dialogView(new StringBuilder(""), screen.planFullName, infoDialog, R.layout.info_dialog, R.id.plan_name);
                Button		okButton	= (Button) infoDialog.findViewById(R.id.ok_button);

                messageView.setText("Age Entry : 0(30days)-65 yrs \n\nP.P.T. : 5-16 \n\nSum Assured : 5,00,000-No limit \n\nSum Assured multiples : \n25000(<25 lakkhs SA)  \n1,00,000(>25 lakhs SA) \n\nMode of payment  : All \n\nLoan : After 2 yrs \n\nSurrender : After 2 yrs \n\nRisk Cover : \nSA+Guaranteed Addition \nSumAssured on death is higher of Basic SA or 7 times of annualized premium \nDeath benefit shall not be less than 105% of all the premiums paid\n\nReturns : \n10% of Sum Assured will be given every year after deferement period till survives \n\nOn Maturity :  NA");


                infoDialog.show();

                // 12 is passed through unchanged to ShareClickListener.
                okButton.setOnClickListener(new ShareClickListener(this, messageView, infoDialog, 12));
                return;

            case 1:
                // Date-of-birth dialog used to work out the age
                screen.infoDialog = new Dialog(screen);
                screen.infoDialog.setContentView(R.layout.age_info_dialog);

                // The fields are stored on the screen before the watchers are attached, because
                // JeevanUtsavTextWatcher reads them from the screen.
                screen.birthDayField = (EditText) screen.infoDialog.findViewById(R.id.day_input);
                screen.birthMonthField = (EditText) screen.infoDialog.findViewById(R.id.month_input);
                screen.birthYearField = (EditText) screen.infoDialog.findViewById(R.id.year_input);
                screen.ageView = (TextView) screen.infoDialog.findViewById(R.id.age);

                Button button12 = (Button) screen.infoDialog.findViewById(R.id.ok_button);

                screen.birthDayField.addTextChangedListener(new JeevanUtsavTextWatcher(screen, 1));
                screen.birthMonthField.addTextChangedListener(new JeevanUtsavTextWatcher(screen, 2));
                screen.birthYearField.addTextChangedListener(new JeevanUtsavTextWatcher(screen, 3));
                // Mode 4 has no case of its own and falls to default, which cancels
                // screen.infoDialog, the dialog built just above.
                button12.setOnClickListener(new ButtonClickHandler(screen, 4));
                screen.infoDialog.show();
                return;

            case 2:
                // submitAction is set before either table is built, so the build already runs with
                // the chosen mode; the discount switch then picks the discounted table or the
                // plain one.
                screen.submitAction = "submit";

                if(screen.discountSwitch.isChecked()) {
                    screen.computeDiscountedTable();
                } else {
                    screen.computePlanTable();
                }
                return;

            case 3:
                screen.submitAction = "pdf";

                if(screen.discountSwitch.isChecked()) {
                    screen.computeDiscountedTable();
                } else {
                    screen.computePlanTable();
                }
                return;

            default:
                // Reached for mode 4 or any other unlisted value, and needs screen.infoDialog to
                // have been set by mode 1.
                screen.infoDialog.cancel();
        }
    }
}
