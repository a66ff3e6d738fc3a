/*
 * Handles clicks on the jeevanLakshya screen by mode. Mode 0 builds and shows a date-of-birth
 * dialog, modes 1 and 2 run the calculation for submit or PDF output, mode 3 closes the dialog,
 * and any other mode shows a plan information popup with a share button. The dialog from mode 0 is
 * stored on the screen, and its OK button gets a mode 3 instance of this class, so mode 3 closes
 * whichever dialog mode 0 built last.
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelper;

public final class JeevanLakshyaClickListener
implements android.view.View.OnClickListener
{

	public final int mode;
	public final jeevanLakshya lakshya;

	public JeevanLakshyaClickListener(jeevanLakshya jeevanlakshya, int i)
	{
		mode = i;
		lakshya = jeevanlakshya;
	}

	public final void onClick(View view)
	{
		TextView textview;
		Button button;
		switch (mode) {
			case 0: // '\0'
				// Each click builds a new dialog and rebinds the day, month, year and age views on
				// the screen. The text watchers with modes 3, 4 and 5 are attached to these new
				// fields.
				lakshya.dialog = new Dialog(lakshya);
				lakshya.dialog.setContentView(R.layout.dob_dialog);
				lakshya.dayInput = (EditText)lakshya.dialog.findViewById(R.id.dobDay);
				lakshya.monthInput = (EditText)lakshya.dialog.findViewById(R.id.dobMonth);
				lakshya.yearInput = (EditText)lakshya.dialog.findViewById(R.id.dobYear);
				lakshya.ageTextView = (TextView)lakshya.dialog.findViewById(R.id.ageView);
				Button button2 = (Button)lakshya.dialog.findViewById(R.id.dobOk);
				lakshya.dayInput.addTextChangedListener(new JeevanLakshyaTextWatcher(lakshya, 3));
				lakshya.monthInput.addTextChangedListener(new JeevanLakshyaTextWatcher(lakshya, 4));
				lakshya.yearInput.addTextChangedListener(new JeevanLakshyaTextWatcher(lakshya, 5));
				button2.setOnClickListener(new JeevanLakshyaClickListener(lakshya, 3));
				lakshya.dialog.show();
				return;

			case 1: // '\001'
				lakshya.enhancedCalculate("submit");
				return;

			case 2: // '\002'
				lakshya.enhancedCalculate("pdf");
				return;

			case 3: // '\003'
				lakshya.dialog.cancel();
				return;
		}
		// Reached for any mode other than 0 to 3, since each of those cases returns.
		Dialog infoDialog = new Dialog(lakshya);
		textview = (TextView)AppHelper.dialogView(new StringBuilder(""), lakshya.planFullName, infoDialog, R.layout.share_popup, R.id.text_popup);
		button = (Button)infoDialog.findViewById(R.id.button_popup);
		textview.setText("Age Entry : 18-50 yrs \n\nMax Maturity Age : 65 yrs \n\nPolicy Term : 13-25 yrs \n\nSum Assured : 2,00,000-No limit \n\nSum Assured multiples : 10000(2-4 lakhs),50,000(Above 4 lakhs) \n\nMode of payment  : All \n\nLoan : After 1 yr \n\nSurrender : After 1 yr \n\nRisk Cover : \n\nNatural Risk Cover: \n10% of SA is given every year till policy year anniversary prior to maturity \n\nAccidental Risk Cover: \nAccidental Sum Assured is given immediately and 10% of SA is given every year till policy year anniversary prior to maturity \n\nAgain 110% of SA+Bonus+FAB is given on maturity date(Both Natural And Accidental) \n\nOn Maturity : SA+Bonus+FAB");
		infoDialog.show();
		// The share listener is attached after the popup is shown. It is passed this listener, the
		// filled text view, the dialog and mode 26.
		button.setOnClickListener(new ShareClickListener(this, textview, infoDialog, 26));
	}
}
