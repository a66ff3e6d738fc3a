/*
 * Simulates a monthly investment month by month at a fixed annual rate and shows the maturity
 * value, the returns earned and the total invested. onCreate sets window flags, binds the layout's
 * views, applies one font and attaches listener objects that each receive this activity and a
 * selector number. calculate takes the instalment and duration as arguments and reads the rate
 * from interestRate. isYearMode decides whether the duration counts years or months. Nothing is
 * computed while the investment, returns or duration text is empty.
 */
package com.garrotec.LICleader1.Finacial;

import app.calc.listeners.CalcSeekBarListener;
import app.calc.listeners.SIPInputWatcher;
import app.calc.listeners.SIPToggleListener;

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

public class SIPCalculation extends AppCompatActivity {
	public TextView maturityLabel;
	public TextView maturityAmount;
	public TextView investedLabel;
	public TextView returnsLabel;
	public TextView gainLabel;
	public TextView durationLabel;
	public EditText investmentInput;
	public TextView investmentValueLabel;
	public TextView durationInput;
	public SeekBar durationSeekBar;
	public TextView durationValueLabel;
	public TextView rateLabel;
	public TextView decrementButton;
	public TextView returnsValueLabel;
	public EditText returnsInput;
	public Button calculateButton;
	public double unusedAmount;
	public SIPInputWatcher durationWatcher;

	public final String placeholder = "-";
	/**
	 * Annual rate in percent read by calculate; returnsInput's text only gates the calculation.
	 */
	public double interestRate;
	public boolean isYearMode;
	{
		// Every instance starts in year mode at 12 percent before any constructor body runs.
		this.isYearMode = true;
		this.interestRate = 12.0;
	}

	// Monthly compounding; one more instalment is added after every month
	public final void calculate(final int instalment, final int tenure) {
		// durationInput is a plain TextView, so its text is compared directly rather than through
		// FundMath.
		if (!FundMath.textEquals(this.investmentInput, "") && !FundMath.textEquals(this.returnsInput, "") && !this.durationInput.getText().toString().equals("")) {
			int months;
			// In year mode 3 becomes 36 months. months is an int, so instalment * months below is
			// also int arithmetic.
			if (this.isYearMode) {
				months = tenure * 12;
			}
			else {
				months = tenure;
			}
			// 12 percent a year gives 12 / 1200 = 0.01 per month.
			final double monthlyRate = this.interestRate / 1200.0;
			// The first instalment is already in the balance before the first month's interest is
			// added.
			double balance = instalment;
			double returns = 0.0;
			// balance is the balance at the start of each month and returns the interest so far.
			// The views are rewritten every pass, so only the final month's values remain. A zero duration
			// skips the loop and leaves the old text.
			for (int i = 0; i < months; ++i) {
				// With 1000 a month at 0.01 for 2 months: month one adds 10 interest and shows
				// 1010, then the balance becomes 2010. Month two adds 20.1, shows 2030 and returns
				// of 30.
				returns += balance * monthlyRate;
				this.maturityAmount.setText(String.valueOf(Math.round(balance + balance * monthlyRate)));
				this.returnsLabel.setText(String.valueOf(Math.round(returns)));
				balance = balance + balance * monthlyRate + instalment;
			}
			// Total invested is instalment times months, 2000 in that example, and it is written
			// even when the loop did not run.
			this.gainLabel.setText(String.valueOf(instalment * months));
		}
	}

	@Override
	public final boolean onOptionsItemSelected(final MenuItem menuItem) {
		// The up arrow goes back, and the superclass result is returned for every item.
		if (menuItem.getItemId() == android.R.id.home) {
			super.onBackPressed();
		}
		return super.onOptionsItemSelected(menuItem);
	}

	@Override
	public final void onCreate(final Bundle bundle) {
		// Window flags are set before super.onCreate and before the layout is inflated.
		this.getWindow().setFlags(1024, 1024);
		super.onCreate(bundle);
		this.setContentView(R.layout.activity_sipcalculation);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	this.maturityLabel = (TextView) this.findViewById(R.id.maturityAmount);
	this.maturityAmount = (TextView) this.findViewById(R.id.toalpeaixintrerest);
	this.investedLabel = (TextView) this.findViewById(R.id.k3);
	this.returnsLabel = (TextView) this.findViewById(R.id.interestearnedval);
	this.durationLabel = (TextView) this.findViewById(R.id.yearchange);
	this.investmentValueLabel = (TextView) this.findViewById(R.id.myyear);
	// Bound as a TextView, so its text is read and watched but calculate gets the duration only as
	// an argument.
	this.durationInput = (TextView) this.findViewById(R.id.annualtenure);
	this.durationValueLabel = (TextView) this.findViewById(R.id.totaltenure);
	this.rateLabel = (TextView) this.findViewById(R.id.add);
	this.returnsValueLabel = (TextView) this.findViewById(R.id.sub);
	this.gainLabel = (TextView) this.findViewById(R.id.compintrestlable);
	this.decrementButton = (TextView) this.findViewById(R.id.compratelable);
	this.investmentInput = (EditText) this.findViewById(R.id.kyamm);
	this.returnsInput = (EditText) this.findViewById(R.id.myinterest);
	this.durationSeekBar = (SeekBar) this.findViewById(R.id.SeekBarTest);
	this.calculateButton = (Button) this.findViewById(R.id.uvcalculate);
	// Set before the seek bar gets its listener, so this starting progress reaches no listener.
	this.durationSeekBar.setProgress(120);
	final Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/poppinsb.ttf");
	this.maturityLabel.setTypeface(typeface);
	this.maturityAmount.setTypeface(typeface);
	this.investedLabel.setTypeface(typeface);
	this.returnsLabel.setTypeface(typeface);
	this.durationLabel.setTypeface(typeface);
	this.investmentValueLabel.setTypeface(typeface);
	this.rateLabel.setTypeface(typeface);
	this.returnsValueLabel.setTypeface(typeface);
	this.durationInput.setTypeface(typeface);
	this.durationValueLabel.setTypeface(typeface);
	this.returnsInput.setTypeface(typeface);
	this.calculateButton.setTypeface(typeface);
	this.investmentInput.setTypeface(typeface);
	this.decrementButton.setTypeface(typeface);
	this.gainLabel.setTypeface(typeface);
	final EditText investmentInput = this.investmentInput;
	investmentInput.setSelection(investmentInput.getText().length());
		// The only watcher kept in a field. The two toggles receive this activity with selectors 0
		// and 1.
		this.durationWatcher = new SIPInputWatcher(this, 0);
		this.durationSeekBar.setOnSeekBarChangeListener(new CalcSeekBarListener(this, 4));
		this.investmentInput.addTextChangedListener(new SIPInputWatcher(this, 1));
		this.rateLabel.setOnClickListener(new SIPToggleListener(this, 0));
		this.returnsValueLabel.setOnClickListener(new SIPToggleListener(this, 1));
		this.returnsInput.addTextChangedListener(new SIPInputWatcher(this, 2));
		// Watchers are attached after all setup, so the selection and progress changes above
		// trigger none of them.
		this.durationInput.addTextChangedListener(this.durationWatcher);
	}


}
