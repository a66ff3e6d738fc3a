/*
 * Finds the monthly saving needed to reach a target amount by retirement under quarterly
 * compounding, then shows that saving, the total paid in and what growth adds on top. onCreate
 * sets window flags, binds the layout, applies one font and attaches listener objects that each
 * receive this activity and a selector number. calculate takes the target and both ages as
 * arguments and the rate from the annualRate field. It runs only when the expense, both age inputs
 * and the rate label all hold text. When the two ages are equal, it writes the placeholder dash
 * instead of figures.
 */
package com.garrotec.LICleader1.Finacial;

import app.calc.listeners.CalcSeekBarListener;
import app.calc.listeners.RetirementInputWatcher;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garrotec.LICleader1.R;

import androidx.appcompat.app.AppCompatActivity;

import util.FundMath;

public class RetirementCalculation extends AppCompatActivity {
	public TextView currentAgeLabel;
	public TextView corpusLabel;
	public TextView monthlyLabel;
	public TextView savingsLabel;
	public TextView resultLabel;
	public TextView annuityLabel;
	public TextView rateLabel;
	public TextView retirementAgeLabel;
	public EditText currentAgeInput;
	public EditText retirementAgeInput;
	public SeekBar ageSeekBar;
	public TextView expenseLabel;
	public TextView rateValueLabel;
	public EditText expenseInput;
	public Button calculateButton;
	public double unusedAmount;
	public RetirementInputWatcher ageWatcher;

	public final String placeholder = "-";
	/**
	 * Annual rate in percent, 8 from the initializer; calculate reads this, not the rate label's
	 * text.
	 */
	public double annualRate;

	{
		annualRate = 8.0;
	}

	// Instalment needed to reach the target amount over (retirementAge - currentAge) years with
	// quarterly compounding
	public final void calculate(final int target, final int currentAge, final int retirementAge) {
		// rateValueLabel's text only gates the calculation; its value is never parsed here.
		if (!FundMath.textEquals(this.expenseInput, "") && !FundMath.textEquals(this.currentAgeInput, "") && !FundMath.textEquals(this.retirementAgeInput, "") && !this.rateValueLabel.getText().toString().equals("")) {
			// Years left to save. Equal ages give 0, for which no instalment can be derived.
			final double years = retirementAge - currentAge;
			// The early return keeps the factor's division by zero out of the views. A retirement
			// age below the current age is not caught and gives negative years and negative
			// figures.
			if (years == 0.0) {
				this.corpusLabel.setText(this.placeholder);
				this.savingsLabel.setText(this.placeholder);
				this.annuityLabel.setText(this.placeholder);
				return;
			}
			// 8 percent gives 8 / 400 + 1 = 1.02 per quarter.
			final double quarterlyGrowth = this.annualRate / 400.0 + 1.0;
			// Growth over 4 * years quarters, less one, divided by roughly one month's growth (a
			// third of a quarter). For 20 years at 8%: (1.02^80 - 1) / (1 - 1.02^-0.3334) = 3.8754
			// / 0.00658, about 589.
			final double factor = (Math.pow(quarterlyGrowth, 4.0 * years) - 1.0) / (1.0 - Math.pow(quarterlyGrowth, -0.3334));
			// For a target of 100000 over 20 years at 8 percent, this is 100000 / 588.97, about
			// 170 a month.
			final double monthlySaving = target / factor;
			final double contributed = 12.0 * years * monthlySaving;
			this.corpusLabel.setText(String.valueOf(Math.round(monthlySaving)));
			this.savingsLabel.setText(String.valueOf(Math.round(contributed)));
			// In that example 240 instalments pay in about 40749, so the difference shown is about
			// 59251.
			this.annuityLabel.setText(String.valueOf(Math.round(target - contributed)));
		}
	}

	@Override
	public final void onCreate(final Bundle bundle) {
		// Window flags are set before super.onCreate and setContentView, so they are in place
		// before the content is laid out.
		this.getWindow().setFlags(1024, 1024);
		super.onCreate(bundle);
		this.setContentView(R.layout.activity_retirement_dif);
	this.currentAgeLabel = (TextView) this.findViewById(R.id.maturityAmount);
	this.corpusLabel = (TextView) this.findViewById(R.id.toalpeaixintrerest);
	
	this.monthlyLabel = (TextView) this.findViewById(R.id.k3);
	this.savingsLabel = (TextView) this.findViewById(R.id.interestearnedval);
	this.expenseLabel = (TextView) this.findViewById(R.id.yearchange);
	this.expenseInput = (EditText) this.findViewById(R.id.kyamm);
	this.calculateButton = (Button) this.findViewById(R.id.uvcalculate);
	this.ageSeekBar = (SeekBar) this.findViewById(R.id.SeekBarTest);
	this.rateLabel = (TextView) this.findViewById(R.id.annualtenurelable);
	// Despite its field name, this view is bound to the annualtenure id and is watched by
	// ageWatcher below.
	this.rateValueLabel = (TextView) this.findViewById(R.id.annualtenure);
	this.retirementAgeLabel = (TextView) this.findViewById(R.id.currentage);
	this.currentAgeInput = (EditText) this.findViewById(R.id.annualage);
	this.retirementAgeInput = (EditText) this.findViewById(R.id.retirementsage);
	this.annuityLabel = (TextView) this.findViewById(R.id.annulablelibility);
	this.resultLabel = (TextView) this.findViewById(R.id.interestamount);
	// Set before the seek bar gets its listener, so no listener sees this starting value.
	this.ageSeekBar.setProgress(80);
	final Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/poppinsb.ttf");
	this.currentAgeLabel.setTypeface(typeface);
	this.corpusLabel.setTypeface(typeface);
	
	this.monthlyLabel.setTypeface(typeface);
	this.savingsLabel.setTypeface(typeface);
	this.expenseLabel.setTypeface(typeface);
	this.retirementAgeLabel.setTypeface(typeface);
	this.rateLabel.setTypeface(typeface);
	this.currentAgeInput.setTypeface(typeface);
	this.retirementAgeInput.setTypeface(typeface);
	this.resultLabel.setTypeface(typeface);
	this.annuityLabel.setTypeface(typeface);
	this.rateValueLabel.setTypeface(typeface);
	this.calculateButton.setTypeface(typeface);
	this.expenseInput.setTypeface(typeface);
	final EditText expenseInput = this.expenseInput;
	expenseInput.setSelection(expenseInput.getText().length());
		// The only watcher kept in a field. It is attached to the rate label, while the other
		// three watch the expense and age inputs.
		this.ageWatcher = new RetirementInputWatcher(this, 0);
		this.ageSeekBar.setOnSeekBarChangeListener(new CalcSeekBarListener(this, 3));
		this.expenseInput.addTextChangedListener(new RetirementInputWatcher(this, 1));
		this.currentAgeInput.addTextChangedListener(new RetirementInputWatcher(this, 2));
		this.retirementAgeInput.addTextChangedListener(new RetirementInputWatcher(this, 3));
		this.rateValueLabel.addTextChangedListener(this.ageWatcher);
	}

	
}
