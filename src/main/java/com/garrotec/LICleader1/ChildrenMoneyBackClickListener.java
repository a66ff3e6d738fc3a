/*
 * One click listener serves every button on the childrenMoneyBack screen; the action is chosen by
 * the number given at construction. It reads and writes the owner activity's public fields: the
 * date dialog, its three inputs and the age view. The date dialog must be opened through
 * showDateDialog before cancelDialog can run, because only that step assigns owner.dialog. The
 * dialog's OK button gets a new listener of this same class with action 0, which closes it.
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelper;

public final class ChildrenMoneyBackClickListener implements View.OnClickListener {
   public final childrenMoneyBack owner;
   public final int actionId;

   public ChildrenMoneyBackClickListener(childrenMoneyBack owner, int actionId) {
      this.actionId = actionId;
      this.owner = owner;
   }

   void createPdf(View view) {
      // calculate gets a mode string; "pdf" here and "submit" in submit are the only two values
      // this class passes.
      this.owner.calculate("pdf");
   }

   void submit(View view) {
      this.owner.calculate("submit");
   }

   void showPlanInfo(View view) {
      Dialog dialog = new Dialog(this.owner);
      // The returned view is cast to TextView, so R.id.text_popup must name a TextView inside
      // share_popup.
      TextView infoText = (TextView)AppHelper.dialogView(new StringBuilder(""), this.owner.planFullName, dialog, R.layout.share_popup, R.id.text_popup);
      infoText.setText("Age Entry : 0-12 yrs  \n\nPolicy Term : 25-age yrs \n\nPPT : 25-age yrs \n\nSum Assured : 2,00,000-No limit \n\nSum Assured multiples : 5000(2-4.5 lakhs),50,000(5-9 lakhs),1,00,000(from 10 lakhs) \n\nMode of payment  : All  \n\nLoan : After 1 yr \n\nSurrender : After 1 yr \n\nRisk Cover : \n\nBefore the date of commencemnt of Risk:\nAn amount equal to total premius paid excluding taxes,extra premium and rider premium \n\nAfter the date of commencement of Risk:\nSA+Bonus+FAB \nSumAssured on death is higher of Basic SA or 7 times of annualized premium \nDeath benefit shall not be less than 105% of all the premiums paid\n\nMoney Back: \nAge at 18 : 20% of SA  \nAge at 20 : 20% of SA  \nAge at 22 : 20% of SA\n\nOn Maturity i.e. at Age 25 : 40% of SA+Bonus+FAB\n\nPWB Rider is avaiable, to avail the proposer age should be 18-55");
      dialog.show();
      ((Button)dialog.findViewById(R.id.button_popup)).setOnClickListener(new ShareClickListener(this, infoText, dialog, 23));
   }

   void showDateDialog(View view) {
      // A new Dialog replaces owner.dialog on each call, so cancelDialog acts on the most recently
      // opened date dialog.
      this.owner.dialog = new Dialog(this.owner);
      this.owner.dialog.setContentView(R.layout.dob_dialog);
      this.owner.dayInput = (EditText)this.owner.dialog.findViewById(R.id.dobDay);
      this.owner.monthInput = (EditText)this.owner.dialog.findViewById(R.id.dobMonth);
      this.owner.yearInput = (EditText)this.owner.dialog.findViewById(R.id.dobYear);
      this.owner.ageDisplay = (TextView)this.owner.dialog.findViewById(R.id.ageView);
      Button okButton = (Button)this.owner.dialog.findViewById(R.id.dobOk);
      // Day, month and year inputs get FieldTextWatcher kinds 3, 0 and 1; FieldTextWatcher
      // interprets those numbers.
      this.owner.dayInput.addTextChangedListener(new FieldTextWatcher(this.owner, 3));
      this.owner.monthInput.addTextChangedListener(new FieldTextWatcher(this.owner, 0));
      this.owner.yearInput.addTextChangedListener(new FieldTextWatcher(this.owner, 1));
      // Action 0 only cancels the dialog, so OK closes it without running any calculation itself.
      okButton.setOnClickListener(new ChildrenMoneyBackClickListener(this.owner, 0));
      this.owner.dialog.show();
   }

   void cancelDialog(View view) {
      // owner.dialog is assigned only in showDateDialog within this class, so that must have run
      // first or this call throws NullPointerException.
      this.owner.dialog.cancel();
   }

   @Override
   public void onClick(View view) {
      // actionId selects which button of the screen this listener serves
      switch(this.actionId) {
         case 0:
            this.cancelDialog(view);
            break;
         case 1:
            this.showPlanInfo(view);
            break;
         case 2:
            this.showDateDialog(view);
            break;
         case 3:
            this.submit(view);
            break;
         // Any actionId outside 0 to 3 falls through to PDF creation.
         default:
            this.createPdf(view);
      }

   }
}
