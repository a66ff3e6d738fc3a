/*
 * Works out the maturity value of a recurring monthly deposit compounded quarterly, together with
 * the interest earned and the total deposited. onCreate binds the layout's views, applies one font
 * and attaches listener objects that each receive this activity and a selector number. calculate
 * takes the deposit and duration as arguments and the annual rate from the interestRate field. The
 * duration is read as years or months according to isYearMode. Nothing is computed while the
 * deposit, rate or duration text is empty.
 */
package com.garrotec.LICleader1.Finacial;

import app.calc.listeners.CalcSeekBarListener;
import app.calc.listeners.RDInputWatcher;
import app.calc.listeners.RDToggleListener;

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

public class RDCalculation extends AppCompatActivity {
	public TextView maturityLabel;
	public TextView maturityAmount;
	public TextView depositLabel;
	public TextView intereatLabel;
	public TextView interestEarned;
	public TextView durationLabel;
	public EditText depositInput;
	public TextView depositValueLabel;
	public TextView durationInput;
	public SeekBar durationSeekBar;
	public TextView durationValueLabel;
	public TextView rateValueLabel;
	public TextView incrementButton;
	public TextView rateLabel;
	public EditText rateInput;
	public Button calculateButton;
	public double unusedAmount;
	/**
	 * The only watcher kept in a field; the others are reachable only through their views.
	 */
	public RDInputWatcher durationWatcher;

	public final String placeholder = "-";
	/**
	 * Annual rate in percent read by calculate; rateInput's text only gates whether calculate
	 * runs.
	 */
	public double interestRate;
	public boolean isYearMode;
	{
		// Every instance starts in year mode at 8 percent before any constructor body runs.
		this.isYearMode = true;
		this.interestRate = 8.0;
	}

	// Each monthly instalment compounds quarterly until maturity
	public final void calculate(int deposit, int tenure) {
		// durationInput is a plain TextView here, so its text is compared directly instead of
		// through FundMath.
		if (!FundMath.textEquals(this.depositInput, "") && !FundMath.textEquals(this.rateInput, "") && !this.durationInput.getText().toString().equals("")) {
			// In year mode a duration of 2 becomes 24 monthly deposits; otherwise the argument
			// already counts months.
			if (this.isYearMode) {
				tenure *= 12;
			}
			// Rate per quarter as a fraction: 8 / 400 = 0.02.
			final double quarterlyRate = this.interestRate / 400.0;
			// Starts at the full term and falls by one per deposit, so the first deposit compounds
			// longest and the last for one month.
			double monthsLeft = tenure;
			double maturity = 0.0;
			for (int i = 0; i < tenure; ++i) {
				// The deposit made with monthsLeft months left compounds for monthsLeft / 3 quarters.
				// With 1000 a month for 12 months at 8%, the first deposit grows to 1000 * 1.02^4 =
				// 1082.43 and the last to 1000 * 1.02^(1/3) = 1006.62.
				maturity += deposit * Math.pow(quarterlyRate + 1.0, 4.0 * (monthsLeft / 12.0));
				--monthsLeft;
			}
			// For the 1000 a month, 12 month, 8 percent case the twelve terms sum to about 12529.
			this.maturityAmount.setText(String.valueOf(Math.round(maturity)));
			// Interest is maturity less total deposited. deposit * tenure is computed in int
			// before widening. A zero duration skips the loop and shows 0 for both.
			this.interestEarned.setText(String.valueOf(Math.round(maturity - deposit * tenure)));
			// This label shows the total deposited, 12000 in the example, so interest there is
			// about 529.
			this.intereatLabel.setText(String.valueOf(deposit * tenure));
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
		super.onCreate(bundle);
		this.setContentView(R.layout.activity_ccompinse_nterest1);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	this.maturityLabel = (TextView) this.findViewById(R.id.maturityAmount);
	this.maturityAmount = (TextView) this.findViewById(R.id.toalpeaixintrerest);
	this.depositLabel = (TextView) this.findViewById(R.id.k3);
	this.interestEarned = (TextView) this.findViewById(R.id.interestearnedval);
	this.durationLabel = (TextView) this.findViewById(R.id.yearchange);
	this.depositValueLabel = (TextView) this.findViewById(R.id.myyear);
	this.durationInput = (TextView) this.findViewById(R.id.annualtenure);
	this.durationValueLabel = (TextView) this.findViewById(R.id.totaltenure);
	this.rateValueLabel = (TextView) this.findViewById(R.id.add);
	this.incrementButton = (TextView) this.findViewById(R.id.sub);
	this.rateLabel = (TextView) this.findViewById(R.id.compratelable);
	this.intereatLabel = (TextView) this.findViewById(R.id.compintrestlable);
	this.depositInput = (EditText) this.findViewById(R.id.kyamm);
	this.rateInput = (EditText) this.findViewById(R.id.myinterest);
	this.durationSeekBar = (SeekBar) this.findViewById(R.id.SeekBarTest);
	this.calculateButton = (Button) this.findViewById(R.id.uvcalculate);
	// Set before the seek bar's listener is attached, so no listener sees this starting progress.
	this.durationSeekBar.setProgress(80);
	final Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/poppinsb.ttf");
	this.maturityLabel.setTypeface(typeface);
	this.maturityAmount.setTypeface(typeface);
	this.depositLabel.setTypeface(typeface);
	this.interestEarned.setTypeface(typeface);
	this.durationLabel.setTypeface(typeface);
	this.rateValueLabel.setTypeface(typeface);
	this.incrementButton.setTypeface(typeface);
	this.depositValueLabel.setTypeface(typeface);
	this.durationInput.setTypeface(typeface);
	this.durationValueLabel.setTypeface(typeface);
	this.rateInput.setTypeface(typeface);
	this.calculateButton.setTypeface(typeface);
	this.depositInput.setTypeface(typeface);
	this.rateLabel.setTypeface(typeface);
	this.intereatLabel.setTypeface(typeface);
	final EditText depositInput = this.depositInput;
	depositInput.setSelection(depositInput.getText().length());
		// Listeners come last, after every view is bound and styled, so the setup calls above fire
		// none of them.
		this.durationWatcher = new RDInputWatcher(this, 0);
		this.durationSeekBar.setOnSeekBarChangeListener(new CalcSeekBarListener(this, 2));
		this.depositInput.addTextChangedListener(new RDInputWatcher(this, 1));
		this.rateValueLabel.setOnClickListener(new RDToggleListener(this, 0));
		this.incrementButton.setOnClickListener(new RDToggleListener(this, 1));
		this.rateInput.addTextChangedListener(new RDInputWatcher(this, 2));
		this.durationInput.addTextChangedListener(this.durationWatcher);
	}


}
