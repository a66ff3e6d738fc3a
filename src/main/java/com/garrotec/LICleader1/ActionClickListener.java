/*
 * Handles clicks for the BimaKavach screen, with the integer given at construction choosing one
 * branch of a single switch. Action 0 cancels whatever dialog the activity holds in its dialog
 * field. Action 1 opens a fixed plan-details popup, and action 2 builds the date-entry dialog and
 * wires its fields. Actions 3 and above run the premium calculation as "submit" or "pdf". Action 2
 * stores its dialog on the activity and gives the fetch button an action 0 listener, so that
 * button closes the dialog just built, while actions 3 and above share the static
 * BimaKavach.initCount counter.
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelper;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; 0 to 3 pick their own case and any other value falls through to the
     * pdf calculation.
     */
    public final int action;
    public final BimaKavach activity;

    public ActionClickListener(BimaKavach kavach, int i) {
        this.action = i;
        this.activity = kavach;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The field is read at click time, so this cancels whichever dialog action 2
                // stored most recently, not one captured when the listener was made.
                this.activity.dialog.cancel();
                return;
            case 1:
                BimaKavach kavach = this.activity;
                // This popup lives only in a local variable and never in the activity's dialog
                // field, so an action 0 listener cannot close it.
                Dialog dialog = new Dialog(kavach);
                TextView infoText = (TextView) AppHelper.dialogView(new StringBuilder(""), kavach.planFullName, dialog, R.layout.share_popup, R.id.text_popup);
                View okButton = (Button) dialog.findViewById(R.id.button_popup);
                infoText.setText("Age Entry : 18-65 \n\nMax Maturity Age : 100 yrs\n\nPolicy Term : 10-82 yrs\n\nSum Assured : 2,00,00,000-No limit  \n\nMode of payment  : \nSingle/yly/hly\n\nSurrender : Available for limited/single premium \n\nLoan : NA\n\nOn Death : a) Death Benefit:\nDeath benefit, payable in case of admissrble death claim, before the stipulated Date of Maturity, prowded the policy IS Inforce, shall be \"Sum Assured on Death\".\n\nFor Regular premium and Limited premium payment policy, \"Sum Assured on Death\" IS defined as the highest of\n. 7 times of annualised premium, or\no 105% of all the premiums paid as on the date of death, or . Absolute amount assured to be paid on death\n\nFor Single premium policy, \"Sum Assured on Death\" is defined as the higher of: o 125% of Single Premium\n. Absolute amount assured to be paid on death\n\nPremiums referred above shall not include any extra amount chargeable under the policy due to underwriting decrsxon and nder premium(s), if any\nAbsolute amount assured to be paid on death shall depend on Death Benefit Option chosen at the time of taking this policy and IS as under\n\n- tion\tl: Level Sum Assured \"Absolute amount assured to be paid on death\" shall be an amount equal to Basrc Sum Assured, which shall remain the same throughout the policy term\n\n. Qpfion ll: Increasing Sum Assured \"Absolute amount assured to be paid on death\" shall remain equal to Basrc Sum Assured till completion of fifth policy year Thereafter, It increases by 10% of BaS|C Sum Assured each year from the Sixth policy year till fifteenth policy year till It becomes twrce the Basrc Sum Assured This increase wrll continue under an Inforce policy till the end of policy term, or till the Date of Death, or till the fifteenth policy year, whichever IS earlier From Sixteenth policy year and onwards, the \"Absolute amount assured to be paid on death\" remains constant 1 e twrce the 335K: Sum Assured, till the policy term ends\n \n\nOn Maturity : NA");
                dialog.show();
                // The OK listener is attached after the popup is shown and receives the same text
                // view and dialog, with 1 as its own action number.
                okButton.setOnClickListener(new ShareClickListener(this, infoText, dialog, 1));
                return;
            case 2:
                BimaKavach kavach2 = this.activity;
                // The new dialog is stored on the activity before any field is looked up, because
                // the finds below and the fetch button's action 0 listener all work on this
                // instance.
                kavach2.dialog = new Dialog(kavach2);
                kavach2.dialog.setContentView(R.layout.custom_dialog1);
                kavach2.dayET = (EditText) kavach2.dialog.findViewById(R.id.day);
                kavach2.monthET = (EditText) kavach2.dialog.findViewById(R.id.month);
                kavach2.yearET = (EditText) kavach2.dialog.findViewById(R.id.year);
                kavach2.ageTV = (TextView) kavach2.dialog.findViewById(R.id.age);
                Button button = (Button) kavach2.dialog.findViewById(R.id.fetch);
                // Day, month and year get watchers numbered 3, 0 and 1; the number selects the
                // behaviour inside the watcher.
                kavach2.dayET.addTextChangedListener(new BimaKavachTextWatcher(kavach2, 3));
                kavach2.monthET.addTextChangedListener(new BimaKavachTextWatcher(kavach2, 0));
                kavach2.yearET.addTextChangedListener(new BimaKavachTextWatcher(kavach2, 1));
                button.setOnClickListener(new ActionClickListener(kavach2, 0));
                kavach2.dialog.show();
                return;
            case 3:
                BimaKavach kavach3 = this.activity;
                int i = BimaKavach.initCount;
                // Only a limited number of calculations are allowed before the screen closes
                if (i < 6) {
                    kavach3.calculatePremium("submit");
                    // The counter rises only after a calculation runs; starting from 0, six clicks
                    // calculate (counts 0 to 5) and the seventh sees 6 and closes the activity
                    // instead.
                    BimaKavach.initCount++;
                } else {
                    kavach3.finish();
                }
                return;
            default:
                BimaKavach kavach4 = this.activity;
                int i2 = BimaKavach.initCount;
                // Same limit on the same static counter as action 3, so submit and pdf clicks
                // together count toward the six.
                if (i2 < 6) {
                    kavach4.calculatePremium("pdf");
                    BimaKavach.initCount++;
                } else {
                    kavach4.finish();
                }
                return;
        }
    }
}
