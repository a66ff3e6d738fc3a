/*
 * Computes a savings scheme maturity at a fixed 8 percent from a monthly amount entered by the
 * user. onCreate binds the views, several of them to ids with other names such as submitButton on
 * the frequencyButton id. It applies the bold font, fills the rate with 8.0 and the years with 21,
 * locks both, and attaches listeners that each receive this activity. calculateSchemeReturn reads
 * only the amount field. For fifteen years it adds twelve monthly deposits and a year's interest,
 * then lets the balance earn interest alone for six more years, and passes the truncated totals to
 * AppHelper.appendAndShow.
 */
package com.garrotec.LICleader1.PostOffice;

import app.form.listeners.SeekBarTouchListener;
import app.form.listeners.SsyAmountWatcher;
import app.form.listeners.SsyToggleClickListener;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.view.View;

import com.google.android.gms.internal.ads.AppHelper;
import com.garrotec.LICleader1.R;

import androidx.appcompat.app.AppCompatActivity;

import app.calc.listeners.CalcSeekBarListener;

public class Postal_SSY extends AppCompatActivity {

    public double tenureValue;
    public SsyAmountWatcher rateWatcher;
    public final String separator = "-";
    public TextView titleLabel, depositLabel, tenureLabel, rateLabel, amountLabel, yearsLabel, rateView, noteLabel, submitButton, tenureLabel2, rateLabel2, hintLabel, maturityValueView, interestView;
    public EditText amountInput, yearsInput, extraInput;
    public SeekBar tenureSeekBar;

    /**
     * Double.parseDouble throws NumberFormatException when the amount field is empty or not a
     * number. The rate is fixed at 8.0 here and is not read from rateView. With 1000 a month, the
     * yearly deposit is 12000. In year 1 the balance of 12000 earns 960, giving 12960. In year 2
     * the balance of 24960 earns 1996.8, giving 26956.8.
     */
    public final void calculateSchemeReturn(int years, int months) {
        double amount = Double.parseDouble(amountInput.getText().toString());
        double yearlyDeposit =  (amount * 12);
        double interestRate = 8.0;
        double totalMaturity = 0.0;
         double totalinterest = 0.0;
        double interest =0;
        // Calculate for the first 15 years
        for (int year = 1; year <= 15; year++) {
            // The deposit is added before interest is taken, so each year's full deposit earns a
            // whole year of interest; interest is not rounded in this phase.
            totalMaturity += yearlyDeposit;
            interest = totalMaturity * interestRate / 100;
            totalinterest += interest;
            totalMaturity += interest;
            Log.e("ssssy",interest+", "+totalMaturity);
        }

        // Interest continues to be accrued for 6 years after deposits stop (years 16 to 21)
        for (int year = 16; year <= 21; year++) {
            interest = totalMaturity * interestRate / 100;
            // From year 16 on, each year's interest is rounded to a whole number before it is
            // added to both totals.
            interest=Math.round(interest);
            totalinterest += interest;
            totalMaturity += interest;
            Log.e("ssssy",totalinterest+", "+totalMaturity);
        }

        // The (long) casts drop any fraction, so a total such as 26956.8 becomes 26956.
        AppHelper.appendAndShow(new StringBuilder(""),(long)totalMaturity,maturityValueView);
        AppHelper.appendAndShow(new StringBuilder(""),(long)totalinterest,interestView);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ssy);

        titleLabel = (TextView) findViewById(R.id.headerLabel);
        maturityValueView = (TextView) findViewById(R.id.maturityValueView);
        depositLabel = (TextView) findViewById(R.id.depositLabel);
        interestView = (TextView) findViewById(R.id.interestView);

        tenureLabel = (TextView) findViewById(R.id.tenureCaption);
        rateLabel = (TextView) findViewById(R.id.rateCaption);
        amountLabel = (TextView) findViewById(R.id.amountLabel);

        yearsLabel = (TextView) findViewById(R.id.yearsLabel);


        rateView = (TextView) findViewById(R.id.rateView);
        // noteLabel, submitButton and hintLabel are bound to the layout's frequency ids, and
        // submitButton is typed as a TextView.
        noteLabel = (TextView) findViewById(R.id.frequencyLabel);
        submitButton = (TextView) findViewById(R.id.frequencyButton);
        hintLabel = (TextView) findViewById(R.id.frequencyHint);

        tenureLabel2 = (TextView) findViewById(R.id.tenureLabel2);
        rateLabel2 = (TextView) findViewById(R.id.rateLabel2);

        amountInput = (EditText) findViewById(R.id.amountInput);
        yearsInput = (EditText) findViewById(R.id.yearsInput);
        extraInput = (EditText) findViewById(R.id.extraInput);

        tenureSeekBar = (SeekBar) findViewById(R.id.tenureSeekBar);
        // Set before CalcSeekBarListener is attached, so the starting value of 80 does not reach
        // it.
        tenureSeekBar.setProgress(80);


        Typeface boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/poppinsb.ttf");
        titleLabel.setTypeface(boldTypeface);
        maturityValueView.setTypeface(boldTypeface);
        depositLabel.setTypeface(boldTypeface);
        interestView.setTypeface(boldTypeface);

        amountLabel.setTypeface(boldTypeface);

        submitButton.setTypeface(boldTypeface);
        hintLabel.setTypeface(boldTypeface);

        yearsLabel.setTypeface(boldTypeface);
        rateView.setTypeface(boldTypeface);
        noteLabel.setTypeface(boldTypeface);

        yearsInput.setTypeface(boldTypeface);
        extraInput.setTypeface(boldTypeface);
        amountInput.setTypeface(boldTypeface);
        tenureLabel.setTypeface(boldTypeface);
        rateLabel.setTypeface(boldTypeface);

        tenureLabel2.setTypeface(boldTypeface);
        rateLabel2.setTypeface(boldTypeface);

        // Both texts are written before their watchers are added below, so those watchers do not
        // fire for 8.0 or 21.
        rateView.setText("8.0");
        rateView.setEnabled(false);
        yearsInput.setText("21");
        yearsInput.setEnabled(false);

        // Starts hidden, though hintLabel still gets its own click listener below.
        hintLabel.setVisibility(View.GONE);
        tenureSeekBar.setOnTouchListener(new SeekBarTouchListener(6));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        amountInput.setSelection(amountInput.getText().length());

        // This instance is kept in rateWatcher and is the one attached to rateView at the end of
        // onCreate.
        rateWatcher = new SsyAmountWatcher(this, 0);
        tenureSeekBar.setOnSeekBarChangeListener(new CalcSeekBarListener(this, 10));
        amountInput.addTextChangedListener(new SsyAmountWatcher(this, 1));
        submitButton.setOnClickListener(new SsyToggleClickListener(this, 0));
        hintLabel.setOnClickListener(new SsyToggleClickListener(this, 1));
        yearsInput.addTextChangedListener(new SsyAmountWatcher(this, 2));
        rateView.addTextChangedListener(rateWatcher);
    }

    /**
     * The home id runs back navigation, and the superclass result is still returned for every
     * item.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
