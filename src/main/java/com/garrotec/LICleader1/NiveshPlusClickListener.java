/*
 * Handles clicks on the NiveshPlus screen by mode. Mode 0 closes the date-of-birth dialog, mode 1
 * shows the plan details popup with a share button, mode 2 builds and shows that dialog, mode 3
 * calculates for submit, and any other mode calculates for PDF output. The dialog from mode 2 is
 * kept on the screen and its OK button gets a mode 0 instance, so mode 0 closes the dialog built
 * most recently.
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelper;

public final class NiveshPlusClickListener
implements android.view.View.OnClickListener
{

	public final int mode;
	public final NiveshPlus plus;

	public NiveshPlusClickListener(NiveshPlus niveshplus, int i)
	{
		mode = i;
		plus = niveshplus;
	}

	public final void onClick(View view)
	{
		switch (mode) {
			case 0: // '\0'
				plus.dialog.cancel();
				return;

			case 1: // '\001'
				Dialog infoDialog = new Dialog(plus);
				TextView textview = (TextView)AppHelper.dialogView(new StringBuilder(""), plus.plan_full_name, infoDialog, R.layout.share_popup, R.id.text_popup);
				Button button = (Button)infoDialog.findViewById(R.id.button_popup);
				// The popup text is fixed here, and the share listener receives this text view
				// together with the dialog and mode 15.
				textview.setText("Age Entry : 0(90 days)-70 yrs \n\nMax Maturity Age : 85 yrs \n\nPolicy Term : 10-25 yrs \n\nPremium : \nMin 1,00,000  \n\nMode of payment  : Single \n\nSurrender : After 5 years \n\nRisk Cover : \nHigher of Basic SumAssured or Unit Fund Value \n\nMaturity : \nUnit Fund Value will be paid");
				infoDialog.show();
				button.setOnClickListener(new ShareClickListener(this, textview, infoDialog, 15));
				return;

			case 2: // '\002'
				// Each click builds a fresh dialog and rebinds the day, month, year and age views
				// on the screen. The day field gets watcher mode 4, while month and year get modes
				// 0 and 1.
				plus.dialog = new Dialog(plus);
				plus.dialog.setContentView(R.layout.dob_dialog);
				plus.dayField = (EditText)plus.dialog.findViewById(R.id.dobDay);
				plus.monthField = (EditText)plus.dialog.findViewById(R.id.dobMonth);
				plus.yearField = (EditText)plus.dialog.findViewById(R.id.dobYear);
				plus.calculatedYearsText = (TextView)plus.dialog.findViewById(R.id.ageView);
				Button button1 = (Button)plus.dialog.findViewById(R.id.dobOk);
				plus.dayField.addTextChangedListener(new NiveshPlusTextWatcher(plus, 4));
				plus.monthField.addTextChangedListener(new NiveshPlusTextWatcher(plus, 0));
				plus.yearField.addTextChangedListener(new NiveshPlusTextWatcher(plus, 1));
				button1.setOnClickListener(new NiveshPlusClickListener(plus, 0));
				plus.dialog.show();
				return;

			case 3: // '\003'
				plus.calculate("submit");
				return;
			default:
				plus.calculate("pdf");
				return;
		}
	}
}
