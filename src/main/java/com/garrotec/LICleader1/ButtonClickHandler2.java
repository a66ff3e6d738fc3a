/*
 * Handles clicks on the JeevanAmar screen. The mode fixed at construction picks one of five
 * actions: close the date-of-birth dialog, show the plan details dialog, build and show the
 * date-of-birth dialog, or run the premium calculation for on-screen or PDF output. Mode 2 stores
 * its new dialog and fields in the activity and gives the cancel button a new instance of this
 * class in mode 0, so mode 0 acts on whatever dialog mode 2 last stored. Mode 3 and every mode
 * above it share the static JeevanAmar.sessionCount limit.
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelper;

public final class ButtonClickHandler2 implements View.OnClickListener {
    // Selects which button of the screen this listener serves
    public final int mode;
    /**
     * Activity whose fields and methods every mode reads or writes.
     */
    public final JeevanAmar target;
    
    public ButtonClickHandler2(JeevanAmar activity, int mode) {
        this.mode = mode;
        this.target = activity;
    }
    
    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                JeevanAmar ja0 = this.target;
                // Cancels the dialog that mode 2 assigned to the activity, which is why mode 2
                // attaches this mode to that dialog's cancel button.
                ja0.dialog.cancel();
                break;
            case 1:
                JeevanAmar ja1 = this.target;
                Dialog dialog = new Dialog(ja1);
                // The TextView that AppHelper.dialogView returns from the policy_sub_info layout
                // is the one that receives the fixed plan details below.
                TextView textView = (TextView) AppHelper.dialogView(new StringBuilder(""), ja1.planFullName, dialog, R.layout.policy_sub_info, R.id.text1);
                Button button = (Button) dialog.findViewById(R.id.btnClose);
                textView.setText("Age Entry : 18-65 \n\nMax Maturity Age : 80 yrs\n\nPolicy Term : 10-40 yrs \n\nPPT : 5/10 yrs (Ltd Prem)) \n\nSum Assured : 25,00,000-No limit  \n\nMode of payment  : \nSingle/yly/hly\n\nSurrender : Available for limited/single premium \n\nLoan : NA\n\nOn Death : a) Death Benefit:\nDeath benefit, payable in case of admissrble death claim, before the stipulated Date of Maturity, prowded the policy IS Inforce, shall be \"Sum Assured on Death\".\n\nFor Regular premium and Limited premium payment policy, \"Sum Assured on Death\" IS defined as the highest of\n. 7 times of annualised premium, or\no 105% of all the premiums paid as on the date of death, or . Absolute amount assured to be paid on death\n\nFor Single premium policy, \"Sum Assured on Death\" is defined as the higher of: o 125% of Single Premium\n. Absolute amount assured to be paid on death\n\nPremiums referred above shall not include any extra amount chargeable under the policy due to underwriting decrsxon and nder premium(s), if any\nAbsolute amount assured to be paid on death shall depend on Death Benefit Option chosen at the time of taking this policy and IS as under\n\n- tion\tl: Level Sum Assured \"Absolute amount assured to be paid on death\" shall be an amount equal to Basrc Sum Assured, which shall remain the same throughout the policy term\n\n. Qpfion ll: Increasing Sum Assured \"Absolute amount assured to be paid on death\" shall remain equal to Basrc Sum Assured till completion of fifth policy year Thereafter, It increases by 10% of BaS|C Sum Assured each year from the Sixth policy year till fifteenth policy year till It becomes twrce the Basrc Sum Assured This increase wrll continue under an Inforce policy till the end of policy term, or till the Date of Death, or till the fifteenth policy year, whichever IS earlier From Sixteenth policy year and onwards, the \"Absolute amount assured to be paid on death\" remains constant 1 e twrce the 335K: Sum Assured, till the policy term ends\n \n\nOn Maturity : NA");
                dialog.show();
                // The close button gets a ShareClickListener in mode 7, holding this listener, the
                // text view and the dialog.
                button.setOnClickListener(new ShareClickListener(this, textView, dialog, 7));
                break;
            case 2:
                JeevanAmar ja2 = this.target;
                // A fresh dialog replaces the stored one on each click, and the day, month and
                // year fields and the age label are fetched again from it, so the activity's
                // fields always refer to the latest dialog's views.
                ja2.dialog = new Dialog(ja2);
                ja2.dialog.setContentView(R.layout.dob_input);
                ja2.dayInput = (EditText) ja2.dialog.findViewById(R.id.dbDay);
                ja2.monthInput = (EditText) ja2.dialog.findViewById(R.id.dbMonth);
                ja2.yearInput = (EditText) ja2.dialog.findViewById(R.id.dbYear);
                ja2.ageYearsLabel = (TextView) ja2.dialog.findViewById(R.id.age);
                Button cancelDialog = (Button) ja2.dialog.findViewById(R.id.cancelDialog);
                // Each field gets its own watcher mode: 3 for the day, 0 for the month and 1 for
                // the year.
                ja2.dayInput.addTextChangedListener(new JeevanAmarTextWatcher(ja2, 3));
                ja2.monthInput.addTextChangedListener(new JeevanAmarTextWatcher(ja2, 0));
                ja2.yearInput.addTextChangedListener(new JeevanAmarTextWatcher(ja2, 1));
                // Mode 0 cancels ja2.dialog, which was assigned just above, so this button closes
                // this same dialog.
                cancelDialog.setOnClickListener(new ButtonClickHandler2(ja2, 0));
                ja2.dialog.show();
                break;
            case 3:
                // sessionCount is a static counter shared by every JeevanAmar instance and by both
                // submit and PDF. Once it reaches 6, the screen closes instead of calculating.
                if (JeevanAmar.sessionCount < 6) {
                    // The output type is passed as a string. For example, with sessionCount at 5
                    // this click still calculates and raises it to 6, and the next submit or PDF
                    // click finishes the screen.
                    this.target.calculatePremium("submit");
                    JeevanAmar.sessionCount++;
                } else {
                    this.target.finish();
                }
                break;
            // Every mode other than 0 to 3 asks for PDF output and counts against the same limit
            // as submit.
            default:
                if (JeevanAmar.sessionCount < 6) {
                    this.target.calculatePremium("pdf");
                    JeevanAmar.sessionCount++;
                } else {
                    this.target.finish();
                }
                break;
        }    }
}
