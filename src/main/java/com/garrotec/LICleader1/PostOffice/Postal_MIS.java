/*
 * Computes a monthly payout on a single deposit. onCreate binds the form views, shows the fixed
 * 7.4 rate, and attaches MisInputWatcher instances to the amount, tenure and rate views, a
 * CalcSeekBarListener to the seek bar, and MisToggleClickListener instances to the hint and year
 * labels. Each listener receives this activity, whose public fields include monthly and rate.
 * calculate turns an amount into a monthly interest figure and a 60-month total and writes them
 * into two labels.
 */
package com.garrotec.LICleader1.PostOffice;

import app.calc.listeners.CalcSeekBarListener;

import app.form.listeners.MisInputWatcher;
import app.form.listeners.MisToggleClickListener;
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

public class Postal_MIS extends AppCompatActivity {

	public TextView titleLabel;
	public TextView amountLabel, tenureLabel, interestLabel, maturityLabel;
	public TextView payoutLabel, bonusLabel, totalLabel;
	public TextView rateLabel, rateValueLabel, extraLabel;
	public TextView resultLabel, hintLabel;
	public EditText amountInput, tenureInput;
	public SeekBar rateSeekBar;
	public Button submitButton;

	public final String placeholder = "-";

	public final ArrayList frequencies = new ArrayList();

	/**
	 * The watcher with index 0 is kept here and attached to rateValueLabel at the end of onCreate,
	 * not to an input field.
	 */
	public MisInputWatcher amountWatcher;

	/**
	 * Controls how calculate reads period: true takes it as is, false divides it by 12.
	 */
	public boolean monthly = true;
	/**
	 * calculate reads this field, not the text of rateValueLabel; the label only has to be
	 * non-empty.
	 */
	public double rate = 7.4; // Base Rate
	public double baseRate;

	
	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.postal_mis);

		titleLabel = (TextView) findViewById(R.id.titleLabel);
		amountLabel = (TextView) findViewById(R.id.maturityLabel);
		tenureLabel = (TextView) findViewById(R.id.tenureLabel);
		interestLabel = (TextView) findViewById(R.id.interestLabel);
		maturityLabel = (TextView) findViewById(R.id.payableLabel);
		bonusLabel = (TextView) findViewById(R.id.eligibleInterestLabel);
		payoutLabel = (TextView) findViewById(R.id.payoutLabel);
		totalLabel = (TextView) findViewById(R.id.totalLabel);
		rateLabel = (TextView) findViewById(R.id.rateLabel);
		rateValueLabel = (TextView) findViewById(R.id.rateValueLabel);
		resultLabel = (TextView) findViewById(R.id.resultLabel);
		extraLabel = (TextView) findViewById(R.id.yearLabel);
		hintLabel = (TextView) findViewById(R.id.hintLabel);
		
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
		payoutLabel.setTypeface(boldTypeface);
		bonusLabel.setTypeface(boldTypeface);
		totalLabel.setTypeface(boldTypeface);
		rateLabel.setTypeface(boldTypeface);
		rateValueLabel.setTypeface(boldTypeface);
		resultLabel.setTypeface(boldTypeface);
		extraLabel.setTypeface(boldTypeface);
		hintLabel.setTypeface(boldTypeface);
		tenureInput.setTypeface(boldTypeface);
		submitButton.setTypeface(boldTypeface);
		amountInput.setTypeface(boldTypeface);
		
		
		// The text is set before amountWatcher is attached, so this default does not reach that
		// watcher.
		rateValueLabel.setText("7.4");
		rateValueLabel.setEnabled(false);
		// The tenure field cannot be edited, yet calculate needs it non-empty before it writes
		// anything.
		tenureInput.setEnabled(false);
		extraLabel.setVisibility(extraLabel.GONE);
		
		rateSeekBar.setOnTouchListener(new SeekBarTouchListener(1));
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		amountInput.setSelection(amountInput.getText().length());
		amountWatcher = new MisInputWatcher(this, 0);
		
		
		rateSeekBar.setOnSeekBarChangeListener(new CalcSeekBarListener(this, 5));
		
		hintLabel.setOnClickListener(new MisToggleClickListener(this, 0));
		
		extraLabel.setOnClickListener(new MisToggleClickListener(this, 1));
		
		amountInput.addTextChangedListener(new MisInputWatcher(this, 1));
		tenureInput.addTextChangedListener(new MisInputWatcher(this, 2));

		rateValueLabel.addTextChangedListener(amountWatcher);
		
	}

	public Postal_MIS() {
	}

	/**
	 * Does nothing unless the amount and tenure inputs and the rate label all hold text. The
	 * monthly interest is rate / 100 / 12 times amount, and the total is 60 such payments.
	 * Example: amount 100000 at 7.4 gives 0.074 / 12 * 100000 = 616.67 a month, shown as 617, and
	 * a total of 37000. The shown figures depend only on amount and rate.
	 */
	public final void calculate(int amount, int period) {
 		final double baseRate = rate;
		 
 		if (!FundMath.textEquals(amountInput, "") && 
 				!FundMath.textEquals(tenureInput, "")
 				&& !rateValueLabel.getText().toString().equals("")) {
 			double rate2 = baseRate / 100;
 					
 			double ten = monthly ? period : period / 12.0;
 					
 					double MA = (double) amount;
 					// Monthly payout; the total covers 60 months
 					double EI = rate2 / 12 * MA;

 					// The total is rounded from the unrounded monthly figure, so it need not equal
 					// 60 times the shown monthly amount: 60 * 616.67 gives 37000, while 60 * 617
 					// would give 37020.
 					double MV = Math.round(60 * EI);
 					
 					// These entries go to the log at error level under the tags rate2, n_n, ten
 					// and MV.
 					Log.e("rate2", "" + rate2);
 					Log.e("n_n",  "" + 1);
 					Log.e("ten", "" + ten);
 					Log.e("MV", "" + MV);
 					
				amountLabel.setText("" + Math.round(MV));

 					interestLabel.setText("" + Math.round(Math.round(EI)));
 					// maturityLabel is the view with id payableLabel and always gets this fixed
 					// note.
 					maturityLabel.setText(" ( Payable every month, on maturity FD will be returned)");
 		}
 	}
	
	@Override
	public final boolean onOptionsItemSelected(MenuItem item){
		switch (item.getItemId()){
		case android.R.id.home:
			super.onBackPressed();
		}
		
		return super.onOptionsItemSelected(item);
		
	}
}
