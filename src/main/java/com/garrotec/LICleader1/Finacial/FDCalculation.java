/*
 * Fixed deposit calculator screen. onCreate binds the views, styles them with one bold font, and
 * attaches listeners from app.calc.listeners, each built with this activity and a kind number.
 * calculate(amount, tenure) reads the shared state isYearMode and interestRate and writes the
 * maturity and interest labels. The views are public fields so those listener objects can reach
 * them. onCreate must run before calculate, because calculate dereferences the bound views.
 */
package com.garrotec.LICleader1.Finacial;

import app.calc.listeners.CalcSeekBarListener;
import app.calc.listeners.FdAmountWatcher;
import app.calc.listeners.FdTypeClickListener;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garrotec.LICleader1.R;

import androidx.appcompat.app.AppCompatActivity;

import util.FundMath;

/**
 * Fixed deposit screen: a lump sum over a tenure in years or months, compounded quarterly.
 */
public class FDCalculation extends AppCompatActivity {
	/**
	 * Shows the rounded maturity; interestLabel shows maturity minus the amount, for example
	 * 107186 and 7186.
	 */
	public TextView maturityLabel;
	public TextView interestLabel;
	public TextView yearOption;
	public TextView monthOption;
	public TextView rateInput;
	public EditText amountInput;
	public EditText tenureInput;
	public SeekBar rateSeekBar;
	public Button calculateButton;
	public TextWatcher rateWatcher;

	public final String placeholder = "-";
	/**
	 * Annual percent rate that calculate turns into the quarterly fraction.
	 */
	public double interestRate;
	public double displayedRate;
	/**
	 * True reads the tenure as years; false reads it as months, which calculate divides by 12.
	 */
	public boolean isYearMode;
	{
		// Defaults: tenure in years and a 7% annual rate.
		this.isYearMode = true;
		this.interestRate = 7.0;
		this.displayedRate = 7.0;
	}

	// The lump sum compounds quarterly until maturity
	public final void calculate(int amount, int tenure) {
		// With any field empty, the old results stay.
		if (!FundMath.textEquals(this.amountInput, "") && !FundMath.textEquals(this.tenureInput, "") && !this.rateInput.getText().toString().equals("")) {
			// Months become years, e.g. 18 months gives 1.5.
			final double years = this.isYearMode ? tenure : tenure / 12.0;
			// Quarterly rate as a fraction: 7 / 400 = 0.0175.
			final double quarterlyRate = this.interestRate / 400.0;
			// Example: 100000 for 1 year at 7% gives 100000 * 1.0175^4 = 107186.
			final double maturity = amount * Math.pow(1.0 + quarterlyRate, 4.0 * years);
			// Math.round gives a long, so both labels show whole units with no decimals.
			this.maturityLabel.setText(String.valueOf(Math.round(maturity)));
			this.interestLabel.setText(String.valueOf(Math.round(maturity - amount)));
		}
	}

	/**
	 * The up arrow acts as back, and super still runs for every item, so its result is returned.
	 */
	@Override
	public final boolean onOptionsItemSelected(final MenuItem menuItem) {
		if (menuItem.getItemId() == android.R.id.home) {
			super.onBackPressed();
		}
		return super.onOptionsItemSelected(menuItem);
	}

	@Override
	public final void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
		this.setContentView(R.layout.activity_fdcalculation);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		this.maturityLabel = (TextView) this.findViewById(R.id.toalpeaixintrerest);
		this.interestLabel = (TextView) this.findViewById(R.id.interestearnedval);
		this.amountInput = (EditText) this.findViewById(R.id.kyamm);
		this.rateInput = (TextView) this.findViewById(R.id.annualtenure);
		this.tenureInput = (EditText) this.findViewById(R.id.myinterest);
		this.yearOption = (TextView) this.findViewById(R.id.add);
		this.monthOption = (TextView) this.findViewById(R.id.sub);
		this.rateSeekBar = (SeekBar) this.findViewById(R.id.SeekBarTest);
		this.calculateButton = (Button) this.findViewById(R.id.uvcalculate);
		// Set before the seek bar listener exists, so no callback fires for this initial value.
		this.rateSeekBar.setProgress(70);
		// Loaded once from assets and shared by every styled view below.
		final Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/poppinsb.ttf");
		this.maturityLabel.setTypeface(typeface);
		this.interestLabel.setTypeface(typeface);
		this.amountInput.setTypeface(typeface);
		this.rateInput.setTypeface(typeface);
		this.tenureInput.setTypeface(typeface);
		this.yearOption.setTypeface(typeface);
		this.monthOption.setTypeface(typeface);
		this.calculateButton.setTypeface(typeface);
		// Moves the cursor to the end of any preset amount text.
		this.amountInput.setSelection(this.amountInput.getText().length());
		// Held in a field, unlike the other listeners, so code outside onCreate can reach the same
		// instance registered on the rate field below.
		this.rateWatcher = new FdAmountWatcher(this, 0);
		this.rateSeekBar.setOnSeekBarChangeListener(new CalcSeekBarListener(this, 1));
		this.yearOption.setOnClickListener(new FdTypeClickListener(this, 0));
		this.monthOption.setOnClickListener(new FdTypeClickListener(this, 1));
		this.amountInput.addTextChangedListener(new FdAmountWatcher(this, 1));
		this.tenureInput.addTextChangedListener(new FdAmountWatcher(this, 2));
		this.rateInput.addTextChangedListener(this.rateWatcher);
	}
}
