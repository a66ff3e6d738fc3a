/*
 * Dispatches YuvaTerm button clicks by action code: 0 cancels the birth-date dialog, 1 shows a
 * plan summary notice, 2 builds and shows the birth-date dialog, 3 calls calculateQuote with
 * "submit", and any other code calls it with "pdf". Both quote codes share the static
 * YuvaTerm.activeFlag counter, so once it reaches six through either button, the next quote click
 * closes the activity instead. The dialog and its inputs live on the activity, so code 0 acts on
 * the dialog most recently built by code 2.
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelper;

public final class YuvaTermClickListener implements View.OnClickListener {
    public final int action;
    public final YuvaTerm term;
    public YuvaTermClickListener(YuvaTerm activity, int actionType) {
        action = actionType;
        term = activity;
    }
    @Override
    public final void onClick(View v) {
        switch (action){
            case 0:
                // dialog is assigned in case 2, and this code expects that case to have run at
                // least once.
                term.dialog.cancel();
                break;
            case 1:
                YuvaTerm activity = term;
                Dialog notice = new Dialog(activity);
                // planFullName is passed along with the heading id, while the summary text set
                // below is fixed and the same on every click.
                final TextView result_info = (TextView) AppHelper.dialogView(new StringBuilder(""), activity.planFullName, notice, R.layout.notice, R.id.heading);
                Button OK_button = (Button) notice.findViewById(R.id.okk);
                result_info.setText("Age Entry : 18-45 \n\nMax Maturity Age : 75 yrs\n\nPolicy Term : 15-40 yrs\n\nSum Assured : 25,00,000-No limit  \n\nMode of payment  : \nSingle/yly/hly\n\nSurrender : Available for limited/single premium \n\nLoan : NA\n\nOn Death : a) Death Benefit:\nDeath benefit, payable in case of admissrble death claim, before the stipulated Date of Maturity, prowded the policy IS Inforce, shall be \"Sum Assured on Death\".\n\nFor Regular premium and Limited premium payment policy, \"Sum Assured on Death\" IS defined as the highest of\n. 7 times of annualised premium, or\no 105% of all the premiums paid as on the date of death, or . Absolute amount assured to be paid on death\n\nFor Single premium policy, \"Sum Assured on Death\" is defined as the higher of: o 125% of Single Premium\n. Absolute amount assured to be paid on death\n\nPremiums referred above shall not include any extra amount chargeable under the policy due to underwriting decrsxon and nder premium(s), if any\nAbsolute amount assured to be paid on death shall depend on Death Benefit Option chosen at the time of taking this policy and IS as under\n\n- tion\tl: Level Sum Assured \"Absolute amount assured to be paid on death\" shall be an amount equal to Basrc Sum Assured, which shall remain the same throughout the policy term\n\n. Qpfion ll: Increasing Sum Assured \"Absolute amount assured to be paid on death\" shall remain equal to Basrc Sum Assured till completion of fifth policy year Thereafter, It increases by 10% of BaS|C Sum Assured each year from the Sixth policy year till fifteenth policy year till It becomes twrce the Basrc Sum Assured This increase wrll continue under an Inforce policy till the end of policy term, or till the Date of Death, or till the fifteenth policy year, whichever IS earlier From Sixteenth policy year and onwards, the \"Absolute amount assured to be paid on death\" remains constant 1 e twrce the 335K: Sum Assured, till the policy term ends\n \n\nOn Maturity : NA");
                notice.show();
                // 22 is the mode of ShareClickListener that serves this screen.
                OK_button.setOnClickListener(new ShareClickListener(this, result_info, notice, 22));
                break;

            case 2:
                YuvaTerm owner = term;
                // Each click builds a new Dialog and rebinds the three birth-date inputs and the
                // result label to its views.
                owner.dialog = new Dialog(owner);
                owner.dialog.setContentView(R.layout.dialog_date_picker);
                owner.birthDayInput = owner.dialog.findViewById(R.id.dob_date_input);
                owner.birthMonthInput = owner.dialog.findViewById(R.id.dob_month_input);
                owner.birthYearInput = owner.dialog.findViewById(R.id.dob_year_input);
                owner.policyYearsLabel = owner.dialog.findViewById(R.id.dob_result_text);
                Button cancelDialogBtn = owner.dialog.findViewById(R.id.proceedBtn);
                // The watcher codes are 3 for day, 0 for month and 1 for year. They select
                // YuvaTermWatcher modes and do not follow the order of the fields.
                owner.birthDayInput.addTextChangedListener(new YuvaTermWatcher(owner, 3));
                owner.birthMonthInput.addTextChangedListener(new YuvaTermWatcher(owner, 0));
                owner.birthYearInput.addTextChangedListener(new YuvaTermWatcher(owner, 1));
                // The proceed button gets code 0 of this class, which cancels this dialog.
                cancelDialogBtn.setOnClickListener(new YuvaTermClickListener(owner, 0));
                owner.dialog.show();
                break;
            case 3:
                // Only a limited number of quotes per session; afterwards the screen closes
                if (YuvaTerm.activeFlag < 6) {
                    term.calculateQuote("submit");
                    // The counter rises only after a quote is requested. If activeFlag starts at
                    // 0, clicks one to six each call calculateQuote and leave it at 1 through 6,
                    // and the seventh click finds 6 and finishes the activity.
                    YuvaTerm.activeFlag++;
                } else
                    term.finish();
                break;
            default:
                // This uses the same limit and the same counter as code 3, so "submit" and "pdf"
                // quotes count together toward six.
                if (YuvaTerm.activeFlag < 6) {
                    term.calculateQuote("pdf");
                    YuvaTerm.activeFlag++;
                } else
                    term.finish();
                break;
        }
    }
}
