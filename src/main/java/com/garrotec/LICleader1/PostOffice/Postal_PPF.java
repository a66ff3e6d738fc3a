/*
 * Computes a PPF maturity figure from a monthly deposit over a fixed 15-year term. onCreate binds
 * the postal_ppf views, presets a 7.1 rate label and a locked tenure of 15, and wires
 * PpfInputWatcher, CalcSeekBarListener and PpfToggleClickListener instances, each of which
 * receives this activity. calculate writes the deposit total plus a fixed interest share into
 * maturityLabel and the interest share alone into payoutLabel.
 */
package com.garrotec.LICleader1.PostOffice;

import app.calc.listeners.CalcSeekBarListener;

import app.form.listeners.PpfInputWatcher;
import app.form.listeners.PpfToggleClickListener;
import app.form.listeners.SeekBarTouchListener;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelper;

import com.garrotec.LICleader1.R;

import androidx.appcompat.app.AppCompatActivity;

import util.FundMath;

/**
 * PPF screen. calculate ignores the rate and period. It works in long from AppHelper.readLong(amountInput) with
 * a fixed 15-year multiplier.
 */
public class Postal_PPF extends AppCompatActivity {

	public TextView titleLabel;
	public TextView maturityLabel, interestLabel, payoutLabel;
	public TextView totalLabel; 
	public TextView extraLabelOne, extraLabelTwo;
	public TextView tenureLabel, rateValueLabel, extraLabel;
	public TextView resultLabel, hintLabel;
	public EditText amountInput, tenureInput;
	public SeekBar rateSeekBar;
	public Button submitButton;

	public final String placeholder = "-";

	public PpfInputWatcher amountWatcher;

	public double baseRate;

	
	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.postal_ppf);

		// Field names here do not match the ids: interestLabel binds tenureLabel, payoutLabel
		// binds interestLabel and tenureLabel binds rateLabel. calculate writes only to
		// maturityLabel and payoutLabel.
		titleLabel = (TextView) findViewById(R.id.headingLabel);
		maturityLabel = (TextView) findViewById(R.id.maturityLabel);
		interestLabel = (TextView) findViewById(R.id.tenureLabel);
		payoutLabel = (TextView) findViewById(R.id.interestLabel);
		extraLabelOne = (TextView) findViewById(R.id.depositLabel);
		extraLabelTwo = (TextView) findViewById(R.id.reservedLabel);
		totalLabel = (TextView) findViewById(R.id.totalLabel);
		tenureLabel = (TextView) findViewById(R.id.rateLabel);
		rateValueLabel = (TextView) findViewById(R.id.rateValueLabel);
		resultLabel = (TextView) findViewById(R.id.resultLabel);
		hintLabel = (TextView) findViewById(R.id.hintLabel);
		extraLabel = (TextView) findViewById(R.id.yearLabel);

		amountInput = (EditText) findViewById(R.id.amountInput);
		tenureInput = (EditText) findViewById(R.id.premiumInput);
		rateSeekBar = (SeekBar) findViewById(R.id.rateSeekBar);
		submitButton = (Button) findViewById(R.id.submitButton);
		
		rateSeekBar.setProgress(80);

		Typeface boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/poppinsb.ttf");

		titleLabel.setTypeface(boldTypeface);
		maturityLabel.setTypeface(boldTypeface);
		interestLabel.setTypeface(boldTypeface);
		payoutLabel.setTypeface(boldTypeface);
		totalLabel.setTypeface(boldTypeface);
		hintLabel.setTypeface(boldTypeface);
		extraLabel.setTypeface(boldTypeface);
		tenureLabel.setTypeface(boldTypeface);
		rateValueLabel.setTypeface(boldTypeface);
		resultLabel.setTypeface(boldTypeface);
		tenureInput.setTypeface(boldTypeface);
		submitButton.setTypeface(boldTypeface);
		amountInput.setTypeface(boldTypeface);
		extraLabelOne.setTypeface(boldTypeface);
		extraLabelTwo.setTypeface(boldTypeface);
		
		rateValueLabel.setText("7.1");
		rateValueLabel.setEnabled(false);
		
		// This is preset before the watchers are attached below, so neither this text nor the rate
		// text set above reaches a watcher; calculate still needs this field non-empty.
		tenureInput.setText("15");
		tenureInput.setEnabled(false);
		extraLabel.setVisibility(extraLabel.GONE);
		
		rateSeekBar.setOnTouchListener(new SeekBarTouchListener(3));
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		amountInput.setSelection(amountInput.getText().length());
		amountWatcher = new PpfInputWatcher(this, 0);
		rateSeekBar.setOnSeekBarChangeListener(new CalcSeekBarListener(this, 7));
		
		amountInput.addTextChangedListener(new PpfInputWatcher(this, 1));
		
		hintLabel.setOnClickListener(new PpfToggleClickListener(this, 0)
	);

		extraLabel.setOnClickListener(new PpfToggleClickListener(this,
				1));
		tenureInput.addTextChangedListener(new PpfInputWatcher(this, 2));
		
		// amountWatcher, with index 0, listens to the rate label rather than to an input.
		rateValueLabel.addTextChangedListener(amountWatcher);
		
	}

	public Postal_PPF() {
	}
	 

	public final void calculate(int amount, int period) {
 		 
 		if (!FundMath.textEquals(amountInput, "") && 
 				!FundMath.textEquals(tenureInput, "")
 				&& !rateValueLabel.getText().toString().equals("")) {
 			
 			// The check uses the amount argument, while the figures below use AppHelper.readLong(amountInput).
 			// Amounts below 10 leave the labels as they were.
 			if(amount >= 10){

 			long DL = AppHelper.readLong(amountInput);
 			// Integer arithmetic: multiplying before dividing keeps two decimals of the 159.94
 			// factor, and the division then truncates. Example: DL 1000 gives 15994 * 1000 / 100 =
 			// 159940 and res = 1000 * 180 + 159940 = 339940, while DL 1 gives 15994 / 100 = 159.
 			// Above about 5.77 * 10^14 the product overflows long.
 			long sh = 15994 * DL / 100;

 			String sshh = "" + sh;
 			sh = Long.parseLong(sshh);

 			// 180 monthly deposits plus the interest
 			long res = DL * 180 + sh;

 			maturityLabel.setText("" + res);

 			payoutLabel.setText("" + sh);


		}
 		}
 		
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
