/*
 * Builds the KVP form: it binds the postal_kvp views, sets them in a bold font, shows a default
 * rate of 7.5 in a disabled label, and hands the amount field to a FormTextWatcher and the seek
 * bar to a SeekBarTouchListener. No figures are computed in this class. The views and the
 * frequencies list are public fields, and the watcher receives the activity itself.
 */
package com.garrotec.LICleader1.PostOffice;

import app.form.listeners.FormTextWatcher;
import app.form.listeners.SeekBarTouchListener;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garrotec.LICleader1.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class Postal_KVP extends AppCompatActivity {

	public TextView titleLabel;
	public TextView amountLabel, tenureLabel, interestLabel, maturityLabel;
	public TextView payoutLabel, bonusLabel;
	public TextView rateLabel, rateValueLabel, extraLabel;
	public TextView resultLabel, hintLabel;
	public EditText amountInput, tenureInput;
	public SeekBar rateSeekBar;
	public Button submitButton;

	public final String placeholder = "-";

	/**
	 * Raw list filled in onCreate with four strings, MONTHLY, QUARTERLY, HALF YEARLY and YEARLY,
	 * in that index order.
	 */
	public final ArrayList frequencies = new ArrayList();

	
	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.postal_kvp);

		titleLabel = (TextView) findViewById(R.id.titleLabel);
		// Several field names differ from their view ids: amountLabel binds R.id.maturityLabel,
		// maturityLabel binds eligibleInterestLabel, bonusLabel binds totalLabel and extraLabel
		// binds yearLabel. Go by the id, not the field name, when editing the layout.
		amountLabel = (TextView) findViewById(R.id.maturityLabel);
		tenureLabel = (TextView) findViewById(R.id.tenureLabel);
		interestLabel = (TextView) findViewById(R.id.interestLabel);
		maturityLabel = (TextView) findViewById(R.id.eligibleInterestLabel);
		payoutLabel = (TextView) findViewById(R.id.payoutLabel);
		bonusLabel = (TextView) findViewById(R.id.totalLabel);
		rateLabel = (TextView) findViewById(R.id.rateLabel);
		rateValueLabel = (TextView) findViewById(R.id.rateValueLabel);
		resultLabel = (TextView) findViewById(R.id.resultLabel);
		extraLabel = (TextView) findViewById(R.id.yearLabel);
		hintLabel = (TextView) findViewById(R.id.hintLabel);
		
		amountInput = (EditText) findViewById(R.id.amountInput);
		// tenureInput is the view with id premiumInput.
		tenureInput = (EditText) findViewById(R.id.premiumInput);
		rateSeekBar = (SeekBar) findViewById(R.id.rateSeekBar);
		submitButton = (Button) findViewById(R.id.submitButton);
		
		rateSeekBar.setProgress(75);

		// Clearing first guarantees the list holds exactly these four entries.
		frequencies.clear();
		frequencies.add("MONTHLY");
		frequencies.add("QUARTERLY");
		frequencies.add("HALF YEARLY");
		frequencies.add("YEARLY");
		

		Typeface boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/poppinsb.ttf");

		titleLabel.setTypeface(boldTypeface);
		amountLabel.setTypeface(boldTypeface);
		tenureLabel.setTypeface(boldTypeface);
		interestLabel.setTypeface(boldTypeface);
		maturityLabel.setTypeface(boldTypeface);
		payoutLabel.setTypeface(boldTypeface);
		bonusLabel.setTypeface(boldTypeface);
		rateLabel.setTypeface(boldTypeface);
		rateValueLabel.setTypeface(boldTypeface);
		resultLabel.setTypeface(boldTypeface);
		hintLabel.setTypeface(boldTypeface);
		extraLabel.setTypeface(boldTypeface);
		tenureInput.setTypeface(boldTypeface);
		submitButton.setTypeface(boldTypeface);
		amountInput.setTypeface(boldTypeface);
		
		rateValueLabel.setText("7.5");
		// The rate is display-only: the label is disabled and its text is set in code.
		rateValueLabel.setEnabled(false);

		
		// The argument differs per screen: 0 here, and 1 to 4 in the MIS, NSC, PPF and RD screens.
		rateSeekBar.setOnTouchListener(new SeekBarTouchListener(0));

		// Places the cursor after any text the field already holds.
		amountInput.setSelection(amountInput.getText().length());

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		amountInput.addTextChangedListener(new FormTextWatcher(this, 0));
		rateValueLabel.addTextChangedListener(null);
	}

	/**
	 * The framework creates activities through this no-argument constructor; all view setup waits
	 * for onCreate.
	 */
	public Postal_KVP() {
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item){
		// Home falls out of the switch after onBackPressed, so the result always comes from super.
		switch (item.getItemId()){
		case android.R.id.home:
			super.onBackPressed();
		}
		
		return super.onOptionsItemSelected(item);
		
	}
}
