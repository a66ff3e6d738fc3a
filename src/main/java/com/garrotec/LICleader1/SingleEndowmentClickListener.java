/*
 * A click listener for the SingleEndowment screen, where the kind value picks the action. Kind 1
 * shows the plan's limits in a dialog, and kinds 3 and above run the owner's calculation with
 * "submit" or "pdf". Kind 2 builds the rider dialog, stores it and its fields on the owner, adds
 * text watchers and shows it. Kind 0 cancels that dialog, so it works only after kind 2 has run;
 * kind 2 attaches it to the dialog's OK button.
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelper;

public final class SingleEndowmentClickListener implements View.OnClickListener {
	public final int kind;
	public final SingleEndowment owner;

	public SingleEndowmentClickListener(SingleEndowment owner,int kind) {
		super();
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		switch (this.kind) {
		case 0:
			// progressDialog must already exist, as created by kind 2.
			owner.progressDialog.cancel();
			break;
		case 1:
			Dialog dialog = new Dialog(owner);
			// AppHelper.dialogView returns the view whose text is set next, and it also shows the
			// plan name.
			TextView message = (TextView) AppHelper.dialogView(new StringBuilder(String.valueOf("")), owner.planFullName, dialog, R.layout.title_name_header, R.id.title);
			Button done = (Button) dialog
					.findViewById(R.id.done);
			message.setText("Age Entry : 0(30 days)-65 yrs \n\n"+
"Max Maturity Age : 18-75 yrs \n\n"+
"Policy Term : 10-25 yrs \n\n"+
"Sum Assured : 1,00,000-No limit \n\n"+
"Sum Assured multiples : 10000 (SA<=2,50,000), 25000(SA>2,50,000) \n\n"+
"Mode of payment  : Single \n\n"+
"Loan : After 3 motnhs \n\n"+
"Surrender : At any time \n\n"+
"On Death : SA+Bonus+FAB \n\n"+
"On Maturity : SA+Bonus+FAB");
			dialog.show();
			// The done button gets a ShareClickListener with kind 20, which receives the message
			// and the dialog.
			done.setOnClickListener(new ShareClickListener(this, message,
					dialog, 20));
			break;
			case 2:
				// Each click makes a new dialog and points the owner's fields at its views, so
				// earlier dialogs are no longer referenced.
				owner.progressDialog = new Dialog(owner);
				owner.progressDialog.setContentView(R.layout.rider_dialog);
				owner.dayField = (EditText) owner.progressDialog
						.findViewById(R.id.number_of_rider);
				owner.monthField = (EditText) owner.progressDialog
						.findViewById(R.id.rider_age);
				owner.yearField = (EditText) owner.progressDialog
						.findViewById(R.id.rider_term);
				owner.ageResultText = (TextView) owner.progressDialog
						.findViewById(R.id.max_rider_age);
				Button ride_ok = (Button) owner.progressDialog
						.findViewById(R.id.ok);
				owner.dayField
						.addTextChangedListener(new SingleEndowmentTextWatcher(
								owner, 3));
				owner.monthField
						.addTextChangedListener(new SingleEndowmentTextWatcher(
								owner, 4));
				owner.yearField
						.addTextChangedListener(new SingleEndowmentTextWatcher(
								owner, 0));
				ride_ok.setOnClickListener(new SingleEndowmentClickListener(owner, 0));
				owner.progressDialog.show();
				break;
		case 3:
			// Kinds 3 and above differ only in the mode string passed to calculatePlan.
			owner.calculatePlan("submit");
			break;
		default:
			owner.calculatePlan("pdf");
			break;
		}
	}
}
