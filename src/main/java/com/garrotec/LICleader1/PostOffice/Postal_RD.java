/*
 * Computes a recurring-deposit maturity value in which each monthly instalment grows at a
 * quarterly rate for as long as it stays invested. It shares the postal_ppf layout and view fields
 * with the PPF screen. onCreate shows the fixed 6.7 rate, locks the tenure field, and attaches
 * RdInputWatcher, CalcSeekBarListener and RdToggleClickListener instances, each of which receives
 * this activity. calculate reads the rate and compounding fields and writes the maturity value and
 * the interest into two labels.
 */
package com.garrotec.LICleader1.PostOffice;

import app.calc.listeners.CalcSeekBarListener;

import app.form.listeners.RdInputWatcher;
import app.form.listeners.RdToggleClickListener;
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

import util.FundMath;

public class Postal_RD extends AppCompatActivity {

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

	public RdInputWatcher amountWatcher;

	/**
	 * calculate uses this value, not the text of rateValueLabel.
	 */
	public double rate = 6.7; // Base Rate
	/**
	 * When true, calculate treats its t argument as years and multiplies it by 12; when false, t
	 * is taken as months.
	 */
	public boolean compounding = true;
	public double baseRate;

	
	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is the same layout as the PPF screen, so the fields below bind the same ids in the
		// same way.
		setContentView(R.layout.postal_ppf);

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
		
		// The text is set before amountWatcher is attached to this label at the end of onCreate.
		rateValueLabel.setText("6.7");
		rateValueLabel.setEnabled(false);
		tenureInput.setEnabled(false);
		extraLabel.setVisibility(extraLabel.GONE);
		
		rateSeekBar.setOnTouchListener(new SeekBarTouchListener(4));
		
		amountInput.setSelection(amountInput.getText().length());
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		
		amountWatcher = new RdInputWatcher(this, 0);
		
		rateSeekBar.setOnSeekBarChangeListener(new CalcSeekBarListener(this, 8));
		
		amountInput.addTextChangedListener(new RdInputWatcher(this, 1));

		
		hintLabel.setOnClickListener(new RdToggleClickListener(this, 0)
	);

		extraLabel.setOnClickListener(new RdToggleClickListener(this,
				1));
		tenureInput.addTextChangedListener(new RdInputWatcher(this, 2));
		
		rateValueLabel.addTextChangedListener(amountWatcher);
		
	}

	public Postal_RD() {
	}
	 
	/**
	 * Does nothing unless the amount and tenure inputs and the rate label all hold text. Deposit
	 * j, counting from 0, compounds for t - j months, which is (t - j) / 3 quarters at rate / 400.
	 * Example: 100 a month for 1 year at 6.7 makes t 12; the first deposit grows by 1.01675^4 to
	 * about 106.87 and the last by 1.01675^(1/3) to about 100.56.
	 */
	public final void calculate(int amount, int t) {
 		 
 		if (!FundMath.textEquals(amountInput, "") && 
 				!FundMath.textEquals(tenureInput, "")
 				&& !rateValueLabel.getText().toString().equals("")) {

 					if(compounding){	
 			 				t = 12 * t;		
 					}
 					double r = rate;
 		
 					// Quarterly rate; each monthly deposit compounds for its remaining quarters
 					double i = (r / 400);
 					// n_n is a double, so n_n / 12 * 4 keeps fractional quarters instead of
 					// truncating them.
 					double n_n = t;
 					double total = 0;
 						for(int j = 0; j < t; j++){
 						total += Math.pow(1 + i, n_n / 12 * 4) * amount;
 								n_n--;
 					}
 					maturityLabel.setText("" + Math.round(total));
 					// By this point t is the month count, so this subtracts the sum of all
 					// deposits; with t at zero the loop is skipped and both labels show 0.
 					payoutLabel.setText("" + Math.round(total - (t * amount)));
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
