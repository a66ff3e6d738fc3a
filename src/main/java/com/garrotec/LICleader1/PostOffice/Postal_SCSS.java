/*
 * Shows a deposit calculator that pays interest quarterly, at 8.2 percent by default. onCreate
 * binds every view, applies one bundled bold font and makes the rate and years fields read-only.
 * It then attaches seek bar, click and text listeners, each handed this activity so it can reach
 * the public fields. calculateInterest takes the rate from the interestRate field rather than from
 * rateView, and uses the three text fields only as a non-empty check. It writes the quarterly
 * interest and twenty times that amount into two result views, and the action bar's up arrow goes
 * back.
 */
package com.garrotec.LICleader1.PostOffice;

import app.form.listeners.ScssAmountWatcher;
import app.form.listeners.ScssToggleClickListener;
import app.form.listeners.SeekBarTouchListener;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.view.View;

import app.calc.listeners.CalcSeekBarListener;

import com.garrotec.LICleader1.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import util.FundMath;

public class Postal_SCSS extends AppCompatActivity {

    /**
     * Sets how calculateInterest reads its paymentFreq argument: as years when true, or as months
     * divided by 12 when false; the resulting time is only logged.
     */
    public boolean isAnnual = true;
    /**
     * Percent used by calculateInterest; rateView shows the same figure as text, but that text is
     * only checked for emptiness, so changing the rate means changing both.
     */
    public double interestRate=8.2;
    public double tenureValue;
    public ScssAmountWatcher rateWatcher;
    public final String separator = "-";
    public TextView frequencyButton, frequencyHint, frequencyLabel, titleLabel, depositLabel, tenureLabel, rateLabel, amountLabel, yearsLabel, rateView, noteView, maturityValueView, interestView;
    public EditText amountInput, yearsInput;
    public SeekBar tenureSeekBar;
    public Button submitButton;
    public final ArrayList frequencyOptions = new ArrayList();

    /**
     * Skips all output when FundMath.textEquals matches the amount or years input against the
     * empty string, or when rateView's text is empty. With amount 100000: 8.2 / 100 = 0.082, the
     * quarterly interest is 0.082 / 4 * 100000 = 2050, and the maturity view gets Math.round(2050
     * * 20) = 41000.
     */
    public final void calculateInterest(int amount, int paymentFreq) {

        if(!FundMath.textEquals(amountInput, "") && !FundMath.textEquals(yearsInput, "") && !rateView.getText().toString().equals("")) {

            double interestRateDecimal = interestRate / 100.0; // Convert interest rate to decimal
            int paymentsPerAnnum = 4; // Interest is paid out quarterly
            // Only logged below; neither displayed amount depends on it.
            double time = isAnnual ? paymentFreq : (paymentFreq / 12.0); // Convert months to years if needed



            double interest = (interestRateDecimal / paymentsPerAnnum) * amount; // Interest for one quarter
            // Twenty times the quarterly amount, rounded to a whole number; no compounding is
            // applied.
            double mv = (Math.round(interest * 20)); // Proper rounding

            Log.e("rate2", interestRateDecimal + "");
            Log.e("n_n", paymentsPerAnnum + "");
            Log.e("ten", time + "");
            Log.e("MV",mv+"");

            // Display the calculated maturity value with proper rounding
            maturityValueView.setText(Math.round(mv) + "");
            interestView.setText(Math.round(interest) + "");
            noteView.setText(" ( Payable after every 3 months, on maturity FD will be returned)");
        }

    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_scss);
        titleLabel = (TextView) findViewById(R.id.titleLabel);
        maturityValueView = (TextView) findViewById(R.id.maturityValueView);
        depositLabel = (TextView) findViewById(R.id.depositLabel);
        interestView = (TextView) findViewById(R.id.interestView);
        noteView = (TextView) findViewById(R.id.noteView);
        tenureLabel = (TextView) findViewById(R.id.tenureLabel);
        rateLabel = (TextView) findViewById(R.id.rateLabel);
        amountLabel = (TextView) findViewById(R.id.amountLabel);
        yearsLabel = (TextView) findViewById(R.id.yearsLabel);
        rateView = (TextView) findViewById(R.id.rateView);
        frequencyLabel = (TextView) findViewById(R.id.frequencyLabel);
        frequencyHint = (TextView) findViewById(R.id.frequencyHint);
        frequencyButton = (TextView) findViewById(R.id.frequencyButton);
        amountInput = (EditText) findViewById(R.id.amountInput);
        yearsInput = (EditText) findViewById(R.id.yearsInput);
        tenureSeekBar = (SeekBar) findViewById(R.id.tenureSeekBar);
        submitButton = (Button) findViewById(R.id.submitButton);
        // Set before the change listener is attached below, so this starting value of 75 does not
        // reach CalcSeekBarListener.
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
        this.frequencyButton.setTypeface(createFromAsset);
        this.yearsInput.setTypeface(createFromAsset);
        this.submitButton.setTypeface(createFromAsset);
        this.amountInput.setTypeface(createFromAsset);
        // The text is set before rateWatcher is added at the end of onCreate, so the watcher does
        // not fire for this value; disabling the view stops the user from editing it.
        this.rateView.setText("8.2");
        this.rateView.setEnabled(false);
        // The years field cannot be typed into, yet it still gets a text watcher below, so only
        // code can change its text.
        this.yearsInput.setEnabled(false);

        this.frequencyHint.setVisibility(View.GONE);
        this.tenureSeekBar.setOnTouchListener(new SeekBarTouchListener(5));
        // Places the cursor after any text already in the amount field.
        this.amountInput.setSelection(this.amountInput.getText().length());






        // Shows the up arrow, whose home id onOptionsItemSelected turns into a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Unlike the other watchers, this one is kept in a field, and it is attached to rateView
        // last, after that view's text has been set.
        this.rateWatcher = new ScssAmountWatcher(this, 0);
        this.tenureSeekBar.setOnSeekBarChangeListener(new CalcSeekBarListener(this, 9));
        this.frequencyButton.setOnClickListener(new ScssToggleClickListener(this, 0));
        this.frequencyHint.setOnClickListener(new ScssToggleClickListener(this, 1));
        this.amountInput.addTextChangedListener(new ScssAmountWatcher(this, 1));
        this.yearsInput.addTextChangedListener(new ScssAmountWatcher(this, 2));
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
