/*
 * Computes the maturity value of a one-time deposit compounded once a year, reusing the postal_mis
 * layout. onCreate binds the views, shows the fixed 7.7 rate, and attaches NscInputWatcher,
 * CalcSeekBarListener and NscToggleClickListener instances, each of which receives this activity.
 * calculate applies the rate field to an amount and period and writes the maturity value and the
 * interest earned into two labels.
 */
package com.garrotec.LICleader1.PostOffice;

import app.calc.listeners.CalcSeekBarListener;

import app.form.listeners.NscInputWatcher;
import app.form.listeners.NscToggleClickListener;
import app.form.listeners.SeekBarTouchListener;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garrotec.LICleader1.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import util.FundMath;

public class Postal_NSC extends AppCompatActivity {

	public TextView titleLabel;
	public TextView amountLabel, tenureLabel, interestLabel, maturityLabel;
	public TextView payoutLabel, bonusLabel;
	public TextView rateLabel, rateValueLabel, extraLabel;
	public TextView resultLabel, hintLabel;
	public EditText amountInput, tenureInput;
	public SeekBar rateSeekBar;
	public Button submitButton;

	public final String placeholder = "-";

	public final ArrayList frequencies = new ArrayList();

	public NscInputWatcher amountWatcher;

	public boolean monthly = true;
	public double rate = 7.7; // Base Rate
	public double baseRate;

	
	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is the same layout the MIS screen uses, so both screens look up the same view ids.
		setContentView(R.layout.postal_mis);

		titleLabel = (TextView) findViewById(R.id.titleLabel);
		amountLabel = (TextView) findViewById(R.id.maturityLabel);
		tenureLabel = (TextView) findViewById(R.id.tenureLabel);
		interestLabel = (TextView) findViewById(R.id.interestLabel);
		// Unlike the MIS screen, maturityLabel here binds eligibleInterestLabel and bonusLabel
		// binds totalLabel.
		maturityLabel = (TextView) findViewById(R.id.eligibleInterestLabel);
		payoutLabel = (TextView) findViewById(R.id.payoutLabel);
		bonusLabel = (TextView) findViewById(R.id.totalLabel);
		rateLabel = (TextView) findViewById(R.id.rateLabel);
		rateValueLabel = (TextView) findViewById(R.id.rateValueLabel);
		resultLabel = (TextView) findViewById(R.id.resultLabel);
		hintLabel = (TextView) findViewById(R.id.hintLabel);
		extraLabel = (TextView) findViewById(R.id.yearLabel);
		
		
		
		amountInput = (EditText) findViewById(R.id.amountInput);
		tenureInput = (EditText) findViewById(R.id.premiumInput);
		rateSeekBar = (SeekBar) findViewById(R.id.rateSeekBar);
		submitButton = (Button) findViewById(R.id.submitButton);

		rateSeekBar.setProgress(75);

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
		
		// The text is set before amountWatcher is attached to this label, so the default does not
		// reach it.
		rateValueLabel.setText("7.7");
		rateValueLabel.setEnabled(false);
		tenureInput.setEnabled(false);
		extraLabel.setVisibility(extraLabel.GONE);

		
		rateSeekBar.setOnTouchListener(new SeekBarTouchListener(2));

		
		
		amountInput.setSelection(amountInput.getText().length());

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		// Index 0 goes to rateValueLabel at the end of onCreate; indices 1 and 2 watch the amount
		// and tenure inputs.
		amountWatcher = new NscInputWatcher(this, 0);
		
		rateSeekBar.setOnSeekBarChangeListener(new CalcSeekBarListener(this, 6));
		
		hintLabel.setOnClickListener(new NscToggleClickListener(this, 0)
	);

		extraLabel.setOnClickListener(new NscToggleClickListener(this,
				1));
		
		amountInput.addTextChangedListener(new NscInputWatcher(this, 1));
		tenureInput.addTextChangedListener(new NscInputWatcher(this, 2));

		rateValueLabel.addTextChangedListener(amountWatcher);
		
	}

	public Postal_NSC() {
	}
	 
	
	/**
	 * Writes nothing unless the amount and tenure inputs and the rate label all hold text. The
	 * value is amount * (1 + rate / 100) ^ years. With monthly true, period already counts years;
	 * with false, it counts months and is divided by 12. Example: 10000 for 5 years at 7.7 gives
	 * 10000 * 1.077^5 = 14490, so the interest is 4490; monthly false with period 60 gives the
	 * same.
	 */
	public final void calculate(int amount, int period) {
 		final double baseRate = rate;
		 
 		if (!FundMath.textEquals(amountInput, "") && 
 				!FundMath.textEquals(tenureInput, "")
 				&& !rateValueLabel.getText().toString().equals("")) {
 			double rate2 = baseRate / 100;
 					
 					double ten = monthly ? period : period / 12.0;
 					// n_n is the number of compoundings per year; changing it alters both the
 					// per-period rate and the exponent.
 					int n_n = 1;

 					double MA = (double) amount;

 					// Compounded n_n times a year over the term
 					double MV = Math.round(Math.pow((1 + (rate2 / n_n)),
 								(ten * n_n)) * MA);
 					
 					Log.e("rate2", "" + rate2);
 					Log.e("n_n",  "" + n_n);
 					Log.e("ten", "" + ten);
 					Log.e("MV", "" + MV);
 					
				// MV was already rounded, so both labels show whole numbers.
				amountLabel.setText("" + Math.round(MV));

 					interestLabel.setText("" + Math.round(MV - MA));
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
