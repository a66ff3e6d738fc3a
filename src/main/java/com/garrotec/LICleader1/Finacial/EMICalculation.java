/*
 * Computes a loan's monthly instalment, total repayment and total interest from a principal, a
 * tenure in years or months and an annual rate held in a field, and writes the rounded figures
 * into text views. onCreate inflates the layout, binds each view, applies one asset font to them
 * and sets the seek bar's starting position. It then attaches listener objects that each receive
 * this activity and a selector number. Because the fields are public, those objects can reach
 * every view and the rate. calculate does nothing unless the amount, tenure and interest inputs
 * all hold text.
 */
package com.garrotec.LICleader1.Finacial;

import app.calc.listeners.CalcSeekBarListener;
import app.calc.listeners.EmiAmountWatcher;
import app.calc.listeners.EmiTypeClickListener;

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

public class EMICalculation extends AppCompatActivity {
	public double cachedValue;
	public TextView emiResult;
	public TextView incrementButton;
	public TextView decrementButton;
	public TextView tenureLebale;
	public TextView principalLabel;
	public TextView yearLabel;
	public TextView interestEarnedvalue;
	public TextView emiLabel;
	public TextView paymentValue;
	public TextView tenure;
	public TextView ratePerAnnumValue;
	public EditText interestInput;
	public EditText amountInput;
	public EditText tenureInput;
	public Button calculateButton;
	public SeekBar tenureSeekbar;
	public EmiAmountWatcher tenureWatcher;
	/**
	 * The initializer sets this true, but calculate takes its unit from the inYears argument and
	 * never reads this flag.
	 */
	public boolean isYearMode;
	public final String placeholder = "-";
	/**
	 * Annual rate in percent that calculate reads; the interest input's text is only checked for
	 * emptiness.
	 */
	public double interestRate;
	{
		// Runs before any constructor body, so every instance starts in year mode at 10 percent.
		this.isYearMode = true;
		this.interestRate = 10.0d;
	}

	// EMI = P * r * (1 + r)^n / ((1 + r)^n - 1), with r as the monthly rate
	public final void calculate(final double principal, final boolean inYears, final int tenure) {
		// Empty amount, tenure or interest text leaves all result views as they were; the figures
		// themselves come from the arguments, not from these views.
		if (!FundMath.textEquals(this.amountInput, "") && !FundMath.textEquals(this.tenureInput, "") && !FundMath.textEquals(this.interestInput, "")) {
			double months;
			// A tenure of 5 in years becomes 60 months; in months the value is used as given.
			if (inYears) {
				months = tenure * 12;
			}
			else {
				months = tenure;
			}
			// 10 percent a year gives 10 / 12 / 100 = 0.008333 per month.
			final double monthlyRate = this.interestRate / 12.0 / 100.0;
			final double monthlyInterest = principal * monthlyRate;
			final double growth = 1.0 + monthlyRate;
			final double compound = Math.pow(growth, months);
			// Example: P = 100000, r = 0.008333, n = 12 gives (1 + r)^12 = 1.10471 and EMI =
			// 833.33 * 1.10471 / 0.10471, about 8791.6, shown as 8792. A zero rate splits the
			// principal evenly over the months. A zero tenure makes the divisor zero and the
			// result infinite, which Math.round turns into the largest long.
			final double emi = (monthlyRate == 0.0 && months != 0.0) ? principal / months : compound * monthlyInterest / (compound - 1.0);
			this.emiResult.setText((Math.round(emi) + ""));
			// Total repayment uses the unrounded EMI, so in the example it is 8791.59 * 12 =
			// 105499 rather than the shown 8792 * 12 = 105504.
			final double totalPayment = emi * months;
			this.paymentValue.setText(String.valueOf(Math.round(totalPayment)));
			// Interest subtracts AppHelper.readInt(amountInput), not principal, from the rounded
			// total, so the two must hold the same amount.
			this.interestEarnedvalue.setText((Math.round(totalPayment) - AppHelper.readInt(this.amountInput) + ""));
		}
	}

	@Override
	public final boolean onOptionsItemSelected(final MenuItem menuItem) {
		// The action bar's up arrow reports android.R.id.home and goes back; the superclass result
		// is still returned for every item.
		if (menuItem.getItemId() == android.R.id.home) {
			super.onBackPressed();
		}
		return super.onOptionsItemSelected(menuItem);
	}

	@Override
	public final void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
		// The layout must be set before any findViewById call, or every lookup below returns null.
		this.setContentView(R.layout.activity_emicalculator);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		this.emiResult = (TextView) this.findViewById(R.id.myemi);
		this.principalLabel = (TextView) this.findViewById(R.id.tenureYear);
		this.yearLabel = (TextView) this.findViewById(R.id.k3);
		this.interestEarnedvalue = (TextView) this.findViewById(R.id.interestearnedval);
		this.emiLabel = (TextView) this.findViewById(R.id.tenarepayamount);
		this.paymentValue = (TextView) this.findViewById(R.id.myinr);
		this.tenure = (TextView) this.findViewById(R.id.yearval);
		this.amountInput = (EditText) this.findViewById(R.id.kyamm);
		this.ratePerAnnumValue = (TextView) this.findViewById(R.id.myyear);
		this.tenureInput = (EditText) this.findViewById(R.id.annualtenure);
		this.tenureLebale = (TextView) this.findViewById(R.id.totaltenure);
		this.interestInput = (EditText) this.findViewById(R.id.myinterest);
		this.incrementButton = (TextView) this.findViewById(R.id.add);
		this.decrementButton = (TextView) this.findViewById(R.id.sub);
		this.calculateButton = (Button) this.findViewById(R.id.uvcalculate);
		this.tenureSeekbar = (SeekBar) this.findViewById(R.id.SeekBarTest);
		// Progress is set before the seek bar gets its listener at the end, so this change reaches
		// no listener.
		this.tenureSeekbar.setProgress(100);
		this.getResources().getString(R.string.year);
		final EditText amountInput = this.amountInput;
		// Moves the cursor to the end of any text already in the amount field.
		amountInput.setSelection(amountInput.getText().length());
		// One font is loaded from assets and shared by every view below.
		final Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/poppinsb.ttf");
		this.emiResult.setTypeface(typeface);
		this.principalLabel.setTypeface(typeface);
		this.interestEarnedvalue.setTypeface(typeface);
		this.yearLabel.setTypeface(typeface);
		this.paymentValue.setTypeface(typeface);
		this.emiLabel.setTypeface(typeface);
		this.tenure.setTypeface(typeface);
		this.tenureInput.setTypeface(typeface);
		this.ratePerAnnumValue.setTypeface(typeface);
		this.amountInput.setTypeface(typeface);
		this.tenureLebale.setTypeface(typeface);
		this.interestInput.setTypeface(typeface);
		this.incrementButton.setTypeface(typeface);
		this.decrementButton.setTypeface(typeface);
		this.calculateButton.setTypeface(typeface);

		// Only the tenure watcher is kept in a field; the others are reachable only through the
		// views they are attached to.
		this.tenureWatcher = new EmiAmountWatcher(this, 0);
		this.tenureSeekbar.setOnSeekBarChangeListener(new CalcSeekBarListener(this, 0));
		this.incrementButton.setOnClickListener(new EmiTypeClickListener(this, 0));
		this.decrementButton.setOnClickListener(new EmiTypeClickListener(this, 1));
		this.amountInput.addTextChangedListener(new EmiAmountWatcher(this, 1));
		this.interestInput.addTextChangedListener(new EmiAmountWatcher(this, 2));
		// All listeners are attached after setup, so the progress and selection changes above
		// trigger none of them.
		this.tenureInput.addTextChangedListener(this.tenureWatcher);
	}
}
