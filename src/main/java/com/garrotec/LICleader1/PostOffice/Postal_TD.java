/*
 * Computes a term deposit return at 6.9 percent by default, compounded quarterly over one year.
 * onCreate binds the views, applies the bold font, and fills and locks the rate. It offers term
 * choices of 1, 2, 3 or 5 in a spinner and attaches listeners that each receive this activity.
 * calculateCompoundReturn runs only when the amount and rate fields have text, and grows the
 * principal over four quarters using the interestRate field. It writes the resulting interest to
 * interestView, and writes a PremiumCalculator.formatAmount result for that interest and
 * paymentFreq to maturityValueView.
 */
package com.garrotec.LICleader1.PostOffice;

import app.calc.listeners.CalcSeekBarListener;

import app.form.listeners.ActionClickListener;
import listeners.ShareTargetActivityP;
import app.form.listeners.TdAmountWatcher;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.view.View;

import com.garrotec.LICleader1.PremiumCalculator;
import com.garrotec.LICleader1.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import util.FundMath;

public class Postal_TD extends AppCompatActivity {

    /**
     * When true, calculateCompoundReturn reads paymentFreq as years, otherwise as months divided
     * by 12; the resulting time is only logged.
     */
    public boolean isAnnual = true;
    public double interestRate=6.9;
    public double tenureValue;
    public TdAmountWatcher rateWatcher;
    public final String separator = "-";
    /**
     * Starts at 1, which matches the spinner's first entry, the one a spinner shows when first
     * filled.
     */
    public int selectedYears =1;
    public TextView maturityValueView, interestView,noteView, frequencyHint, frequencyLabel, titleLabel, depositLabel, tenureLabel, rateLabel, amountLabel, yearsLabel, rateView;
    public EditText amountInput;
    public SeekBar tenureSeekBar;
    public Button submitButton;
    public final ArrayList frequencyOptions = new ArrayList();

    /**
     * With principal 100000: 0.069 / 4 = 0.01725, and 1.01725 raised to 4 is about 1.070806, so mv
     * = 107081 and interest = 7081. The exponent is paymentsPerAnnum alone, so paymentFreq and
     * isAnnual change only the logged time and the formatAmount call, not mv.
     */
    public final void calculateCompoundReturn(int principal, int paymentFreq) {

        if(!FundMath.textEquals(amountInput, "")  && !rateView.getText().toString().equals("")) {

            double interestRateDecimal = interestRate / 100.0; // Convert interest rate to decimal
            int paymentsPerAnnum = 4; // Compounded quarterly
            double time = isAnnual ? paymentFreq : (paymentFreq / 12.0); // Convert months to years if needed
            double cumulativeRD = principal;

            // Calculate the Maturity Value using the formula
            double mv = Math.round(cumulativeRD * Math.pow((1 + interestRateDecimal / paymentsPerAnnum), (paymentsPerAnnum)));

            Log.e("rate2", interestRateDecimal + "");
            Log.e("n_n", paymentsPerAnnum + "");
            Log.e("ten", time + "");
            Log.e("MV",mv+"");

            // mv is already rounded, so the interest is a whole number before the second
            // Math.round.
            double interest = (mv - cumulativeRD);
            interestView.setText(Math.round(interest) + "");
            // The maturity view gets the interest figure, not mv, formatted by
            // PremiumCalculator.formatAmount with paymentFreq and a fresh StringBuilder.
            maturityValueView.setText(PremiumCalculator.formatAmount(interest,paymentFreq,new StringBuilder("")));
            noteView.setText(" ( Payable every year, on maturity FD will be returned)");

        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_td);

        titleLabel = (TextView) findViewById(R.id.titleLabel);
        maturityValueView = (TextView) findViewById(R.id.maturityValueView);
        depositLabel = (TextView) findViewById(R.id.depositLabel);
        interestView = (TextView) findViewById(R.id.interestView);

        tenureLabel = (TextView) findViewById(R.id.tenureLabel);
        rateLabel = (TextView) findViewById(R.id.rateLabel);
        amountLabel = (TextView) findViewById(R.id.amountLabel);

        yearsLabel = (TextView) findViewById(R.id.yearsLabel);


        rateView = (TextView) findViewById(R.id.rateView);
        frequencyLabel = (TextView) findViewById(R.id.frequencyLabel);
        // frequencyHint is bound to the frequencyButton id, and it later receives the
        // ActionClickListener.
        frequencyHint = (TextView) findViewById(R.id.frequencyButton);
        noteView = (TextView) findViewById(R.id.noteView);

        amountInput = (EditText) findViewById(R.id.amountInput);
        tenureSeekBar = (SeekBar) findViewById(R.id.tenureSeekBar);
        submitButton = (Button) findViewById(R.id.submitButton);
        // Set before CalcSeekBarListener is attached, so the starting value of 75 does not reach
        // it.
        tenureSeekBar.setProgress(75);
        this.frequencyOptions.clear();
        this.frequencyOptions.add("MONTHLY");
        this.frequencyOptions.add("QUARTERLY");
        this.frequencyOptions.add("HALF YEARLY");
        this.frequencyOptions.add("YEARLY");
        Typeface createFromAsset = Typeface.createFromAsset(getAssets(), "fonts/poppinsb.ttf");
        this.titleLabel.setTypeface(createFromAsset);
        this.maturityValueView.setTypeface(createFromAsset);
        this.depositLabel.setTypeface(createFromAsset);
        this.interestView.setTypeface(createFromAsset);
        this.tenureLabel.setTypeface(createFromAsset);
        this.rateLabel.setTypeface(createFromAsset);
        this.amountLabel.setTypeface(createFromAsset);
        this.yearsLabel.setTypeface(createFromAsset);
        this.rateView.setTypeface(createFromAsset);
        this.frequencyLabel.setTypeface(createFromAsset);
        this.frequencyHint.setTypeface(createFromAsset);
        this.submitButton.setTypeface(createFromAsset);
        this.amountInput.setTypeface(createFromAsset);
        // Written before rateWatcher is attached at the end of onCreate, so the watcher does not
        // fire for 6.9; the field is then locked against editing.
        this.rateView.setText("6.9");
        this.rateView.setEnabled(false);


        this.amountInput.setSelection(this.amountInput.getText().length());






        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Term choices are boxed Integers. The same list backs the adapter and is passed to
        // ShareTargetActivityP.
        ArrayList freq = new ArrayList();
        freq.add(1);
        freq.add(2);
        freq.add(3);
        freq.add(5);
        // The spinner is found by the noteView4 id and filled from freq through a custom item
        // layout, with the platform's default dropdown layout for the open list.
        Spinner freqSpinner = findViewById(R.id.noteView4);
        ArrayAdapter arrayAdapter7 = new ArrayAdapter(this, R.layout.libre_spinner_layout, freq);
        arrayAdapter7.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        freqSpinner.setAdapter(arrayAdapter7);
        freqSpinner.setOnItemSelectedListener(new ShareTargetActivityP(this,freq,0));






        // Kept in a field and attached to rateView last, after that view's text has been set.
        this.rateWatcher = new TdAmountWatcher(this, 0);
        this.tenureSeekBar.setOnSeekBarChangeListener(new CalcSeekBarListener(this, 11));

        this.frequencyHint.setOnClickListener(new ActionClickListener(0,this));
        this.amountInput.addTextChangedListener(new TdAmountWatcher(this, 1));

        this.rateView.addTextChangedListener(this.rateWatcher);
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
