/*
 * Computes premiums and a year-by-year benefit table for a 20-year and a 25-year money-back plan.
 * onCreate reads the plan, name and request type from the launching intent, wires the form's views
 * and listeners, and fixes the term and premium-paying term for the chosen plan. calculate reads
 * and validates the fields and, in budget mode, derives the sum assured from the budget. It then
 * builds the modal premiums with rebates and rider loadings and fills the static benefitTable: one
 * row per policy year plus a totals row. In mixing mode saveAndFinish copies the rows and a
 * summary into plan_mixing's lists and closes the screen. Otherwise the results go as intent
 * extras to a display activity.
 */
package com.garrotec.LICleader1;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.internal.ads.AppHelper;
import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.app.AppCompatActivity;
import listeners.ShareTargetActivityP;
import com.garrotec.LICleader1.BenefitRates;
import com.garrotec.LICleader1.FactorTables;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

// Plan 720 = Money Back 20 years plan
// Plan 721 = Money Back 25 years plan

public class MoneyBackPlanActivity extends AppCompatActivity {

    /**
     * Row maps keyed Year, Age, Premium, Natural, Accidental, Returns, Surrender, Loan and CMSN.
     * The list is recreated in onCreate and at each calculate, and only saveAndFinish fills it,
     * handing the same list object to plan_mixing.
     */
    public static ArrayList yearlyRows;
    /**
     * Static grid of 110 rows by 10 columns: 0 year, 1 age, 2 premium paid, 3 and 4 the values
     * saveAndFinish labels Natural and Accidental, 5 returns, 6 surrender, 7 loan, 8 commission;
     * column 9 is never written. Row term+settlementTerm+1 holds the totals, so
     * term+settlementTerm may be at most 108.
     */
    public static final long[][] benefitTable = new long[110][10];

    /**
     * Working sum assured in rupees. sumAssuredValue mirrors it as a double for the premium,
     * rebate and ADDB formulas and is reassigned whenever the budget path changes sumAssured.
     */
    public long sumAssured;
    public double sumAssuredValue;
    /**
     * Per-thousand rate read from premiumInput. Each policy year adds premiumBase per 1000 of sum
     * assured to bonusAmount.
     */
    public long premiumBase;

    public long basicPremium;
    public long accidentalPremium;

    /**
     * Both are recomputed for every year of the benefit loop. After the loop they hold the final
     * policy year's values, which the maturity amount and the last money-back payout use.
     */
    public long bonusAmount;
    public long fabAmount;

    public long maturityValue;
    public long totalPremium;
    public long totalReturns;

    public long guaranteedValue;
    public long bonusValue;

    /**
     * The full set fills the first year's premium cell and the standard set fills the later years.
     * In this class both sets come from the same roundPremium call on the same inputs.
     */
    public long fullYearlyPremium;
    public long fullHalfYearlyPremium;
    public long fullQuarterlyPremium;
    public long fullMonthlyPremium;

    public long standardYearlyPremium;
    public long standardHalfYearlyPremium;
    public long standardQuarterlyPremium;
    public long standardMonthlyPremium;

    /**
     * Set in onCreate to 20/15 or 25/20 by plan code. They bound the table loops and pick the rows
     * of the surrender factor grids.
     */
    public int term;
    public int premiumPayingTerm;

    public int age;
    /**
     * Rider sums assured are reset to zero at the start of every calculate call, so a rider
     * switched off since the last run adds nothing.
     */
    public double termRiderSumAssured = 0;
    public double addbSumAssured;
    public double dabSumAssured;
    public double premiumAmount;
    public double yearlyPremium;
    public double halfYearlyPremium;
    public double quarterlyPremium;
    public double monthlyPremium;

    /**
     * Surrender factor grids taken from FactorTables. The row is chosen by term-10 or term-12 and
     * the column by policy year.
     */
    public double[][] guaranteedRates;
    public double[][] bonusRates;

    /**
     * Charges per 1000 of sum assured, indexed by policy year 1 to 25 (i+1 in the loop). They are
     * zero except in years 20 and 25, and the band depends on the sum assured. Example: SA 500000
     * in the high band at year 20 gives 40*500000/1000 = 20000.
     */
    public final long[] lowSaCharges = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 10, 0, 0, 0, 0, 150};
    public final long[] midSaCharges = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 30, 0, 0, 0, 0, 175};
    public final long[] highSaCharges = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 40, 0, 0, 0, 0, 225};

    /**
     * Tabular rates for ages 13 to 50 (38 entries), indexed by age-13. The premium is
     * SA*rate/200000, so SA 200000 at age 13 gives 15827 before the 100/98 gross-up.
     */
    public final double[] ratesPlan20 = {15827, 15847, 15856, 15866, 15876, 15876, 15886, 15896, 15905, 15915,
            15925, 15935, 15954, 15974, 15994, 16023, 16052, 16082, 16131, 16180,
            16229, 16297, 16366, 16444, 16533, 16621, 16729, 16846, 16964, 17101,
            17248, 17415, 17591, 17777, 17973, 18199, 18424, 18679};

    /**
     * Rates for ages 13 to 45 (33 entries), indexed by age-13, with a divisor of 400000. SA 400000
     * at age 13 gives 24441.
     */
    public final double[] ratesPlan25 = {24441, 24461, 24480, 24520, 24539, 24559, 24578, 24598, 24618, 24657,
            24676, 24716, 24774, 24833, 24892, 24970, 25049, 25147, 25264, 25382,
            25519, 25676, 25833, 26029, 26225, 26440, 26676, 26930, 27205, 27518,
            27852, 28204, 28596};

    /**
     * Medical rider rates per 1000 of sum assured for ages 18 to 50 (33 entries), indexed by
     * age-18.
     */
    public final double[] riderRates20 = {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5,
            1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.6, 1.7, 1.85, 2.0, 2.2,
            2.35, 2.55, 2.75, 3.0, 3.25, 3.5, 3.75};

    /**
     * Medical rider rates for ages 18 to 45 (28 entries), indexed by age-18.
     */
    public final double[] riderRates25 = {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5,
            1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.55, 1.7, 1.8, 1.95, 2.15, 2.3, 2.5, 2.7};

    /**
     * settlementTerm is the number of years over which maturity is paid, copied from
     * ScreenHelper.spinnerPosition at each calculate. The default paymentMode "yly" has no leading
     * tab, so it matches none of the tab-prefixed checks and a budget is then taken as yearly.
     */
    public int settlementTerm = 0;
    public String inputValid = "true";
    public String requestType = "";
    public String paymentMode = "yly";
    public String customerName;
    public String planCode;
    public String planFullName;
    public Intent launchIntent;

    public EditText nameInput, ageInput, saInput, termDisplay, pptDisplay, premiumInput, budgetInput;
    public EditText termRiderInput;

    public ImageView ageHelpIcon, saHelpIcon;
    public Button submitButton, resetButton;

    public RadioGroup modeGroup, pdfTypeGroup;
    public RadioButton sumAssuredRadio, budgetRadio, pdfType1Radio, pdfType2Radio;

    public SwitchCompat termRiderSwitch, medicalRiderSwitch, dabOneSwitch, dabTwoSwitch, dabThreeSwitch, addbSwitch;

    public AlertDialog.Builder alertBuilder;
    public TextInputLayout nameLayout, ageLayout, sumAssuredLayout, termRiderLayout;

    public LinearLayout formLayout;

    /**
     * 125% of the sum assured plus the term rider sum. Example: SA 500000 with a 200000 rider
     * gives 625000 + 200000 = 825000.
     */
    public long medicalSumAssured;


    /**
     * calculate relies on the plan-specific term and premiumPayingTerm set here, as well as on all
     * the view fields found here.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settlement_money_back_plans_pwb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        launchIntent = getIntent();
        planCode = launchIntent.getStringExtra("plan");
        planFullName = launchIntent.getStringExtra("planFullName");
        requestType = launchIntent.getStringExtra("type");

        ScreenHelper.showBannerAd(this);

        ScreenHelper.setupTermSpinner(this, planCode);

        ScreenHelper.showInterstitialAd(this);
        alertBuilder = new AlertDialog.Builder(this);
        pdfTypeGroup = findViewById(R.id.pdfTypeGroup);

        pdfType1Radio = findViewById(R.id.pdfType1Radio);
        pdfType2Radio = findViewById(R.id.pdfType2Radio);

        submitButton = findViewById(R.id.submitButton);
        resetButton = findViewById(R.id.resetButton);


        nameInput = findViewById(R.id.nameInput);
        ageInput = findViewById(R.id.ageInput);
        saInput = findViewById(R.id.saInput);
        termDisplay = findViewById(R.id.termDisplay);
        pptDisplay = findViewById(R.id.pptDisplay);
        premiumInput = findViewById(R.id.premiumInput);
        budgetInput = findViewById(R.id.budgetInput);


        nameLayout = findViewById(R.id.nameInputLayout);
        ageLayout = findViewById(R.id.ageInputLayout);
        sumAssuredLayout = findViewById(R.id.saInputLayout);
        termRiderLayout = findViewById(R.id.termRiderLayout);
        termRiderInput = findViewById(R.id.termRiderInput);
        termRiderSwitch = findViewById(R.id.termRiderSwitch);
        ageHelpIcon = findViewById(R.id.ageHelpIcon);
        medicalRiderSwitch = findViewById(R.id.medicalRiderSwitch);

        saHelpIcon = findViewById(R.id.saHelpIcon);

        dabOneSwitch = findViewById(R.id.dabOneSwitch);
        dabTwoSwitch = findViewById(R.id.dabTwoSwitch);
        dabThreeSwitch = findViewById(R.id.dabThreeSwitch);
        addbSwitch = findViewById(R.id.addbSwitch);

        formLayout = findViewById(R.id.fl05);
        modeGroup = findViewById(R.id.modeGroup);
        sumAssuredRadio = findViewById(R.id.sumAssuredRadio);
        budgetRadio = findViewById(R.id.budgetRadio);

        yearlyRows =new ArrayList<>();
        ArrayList<String> frequencyOptions = new ArrayList<>();
        // Entries carry a leading tab. calculate compares paymentMode against these exact
        // tab-prefixed strings when scaling a budget.
        frequencyOptions.add("\tyly");
        frequencyOptions.add("\thly");
        frequencyOptions.add("\tqly");
        frequencyOptions.add("\tmly");
        Spinner frequencySpinner = findViewById(R.id.frequencySpinner);
        ArrayAdapter frequencyAdapter = new ArrayAdapter(this, R.layout.style_spinner1, frequencyOptions);
        frequencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        frequencySpinner.setAdapter(frequencyAdapter);
        frequencySpinner.setOnItemSelectedListener(new ShareTargetActivityP(this, frequencyOptions, 24));

        modeGroup.setOnCheckedChangeListener(new PdfTypeRadioListener2(this, 1));

        saInput.addTextChangedListener(new MultiFieldTextWatcher(1, this));

        dabOneSwitch.setOnCheckedChangeListener(new PlanCheckListener(this, 1));
        dabTwoSwitch.setOnCheckedChangeListener(new PlanCheckListener(this, 2));
        dabThreeSwitch.setOnCheckedChangeListener(new PlanCheckListener(this, 3));
        addbSwitch.setOnCheckedChangeListener(new PlanCheckListener(this, 0));
        termRiderSwitch.setOnCheckedChangeListener(new PlanCheckListener(this, 4));

        saHelpIcon.setOnClickListener(new PlanDetailsClickListener(this, 3));
        ageHelpIcon.setOnClickListener(new PlanDetailsClickListener(this, 0));

        // Term and premium-paying term are fixed per plan below, so these fields only display
        // them.
        termDisplay.setEnabled(false);
        termDisplay.setFocusable(false);
        pptDisplay.setEnabled(false);
        pptDisplay.setFocusable(false);
        sumAssuredLayout.setHint("Sum Assured (Min:2 lakhs)");

        // from Mixing
        if(requestType.equals("mixing")) {
            // In mixing mode the age comes from the calling screen, and the name and age fields
            // are hidden. calculate therefore validates this passed age rather than a typed one.
            age = launchIntent.getIntExtra("age", 0);
            AppHelper.setAge(new StringBuilder(""), age, ageInput);

            nameLayout.setVisibility(View.GONE);
            nameInput.setVisibility(View.GONE);

            saHelpIcon.setVisibility(View.GONE);

            ageLayout.setVisibility(View.GONE);
            ageInput.setVisibility(View.GONE);
            ageHelpIcon.setVisibility(View.GONE);
        }


        // The codes must match exactly. Any other plan code leaves term and premiumPayingTerm at
        // zero and sets no title.
        if(planCode.equals("moneyBack20")) {
            setTitle("720-New Money Back(20yrs");
            ageLayout.setHint("Age: 13-50");
            termDisplay.setText("20");
            pptDisplay.setText("15");

            // This seeds the per-thousand rate that calculate reads into premiumBase. The choice
            // depends on sumAssured as it stands when onCreate runs.
            premiumInput.setText(sumAssured < 500000 ? "36" : "37");

            term = 20;
            premiumPayingTerm = 15;

        } else if(planCode.equals("moneyBack25")) {
            setTitle("721-New Money Back(25yrs");
            ageLayout.setHint("Age: 13-45");
            termDisplay.setText("25");
            pptDisplay.setText("20");

            premiumInput.setText(sumAssured < 500000 ? "41" : "42");

            term = 25;
            premiumPayingTerm = 20;
        }

        ageInput.addTextChangedListener(new MultiFieldTextWatcher( 0, this));

        // The saved layout choice, "1" by default, checks a radio before pdfTypeGroup's listener
        // is attached, so restoring it does not trigger that listener.
        SharedPreferences prefs = getSharedPreferences("pdf_type", MODE_PRIVATE);
        String pdfType = prefs.getString("type", "1");

        if (pdfType.equals("1")) {
            pdfType1Radio.setChecked(true);
        } else if (pdfType.equals("2")) {
            pdfType2Radio.setChecked(true);
        }


        pdfTypeGroup.setOnCheckedChangeListener(new PdfTypeRadioListener2(this, 0));

        submitButton.setOnClickListener(new PlanDetailsClickListener(this, 1));
        resetButton.setOnClickListener(new PlanDetailsClickListener(this, 2));
    }

    /**
     * Reads and validates the form, computes the premiums and fills benefitTable. It then either
     * saves to mixing or starts the screen chosen by output. Nothing after validation runs if any
     * check fails.
     */
    public final void calculate(String output) {
        yearlyRows=new ArrayList<>();

        // stlmnt Term
        settlementTerm = ScreenHelper.spinnerPosition;
        // Clearing the whole table is required: the totals row is built with +=, and an earlier
        // run with a longer term or settlement could leave stale rows.
        for(int i = 0; i < 110; ++i)
            for (int j = 0; j < 10; ++j)
                benefitTable[i][j] = 0;

        termRiderSumAssured = 0;
        addbSumAssured = 0;
        dabSumAssured = 0;

        customerName = nameInput.getText().toString();
        // With an empty field, sumAssured keeps its previous value. In budget mode it is
        // overwritten later anyway.
        if(saInput.length() != 0) {
            sumAssured = AppHelper.readLong(saInput);
        }
        sumAssuredValue = sumAssured;

        // Throws if the budget is not a number
        if(budgetInput.length() != 0) {
            Long.parseLong(budgetInput.getText().toString());
        }

        // premiumBase falls back to zero when the field is empty, though both plans' validation
        // rejects an empty premium field.
        premiumBase = premiumInput.length() != 0 ?
                AppHelper.readLong(premiumInput)
                : 0;

        // The typed term rider sum is read only in sum-assured mode at ages 18 and over. In budget
        // mode the rider sum is later set equal to sumAssured.
        if(modeGroup.getCheckedRadioButtonId() == R.id.sumAssuredRadio && age >= 18) {
            if(termRiderSwitch.isChecked()) {
                if(termRiderInput.length() != 0)
                    termRiderSumAssured = Double.parseDouble(termRiderInput.getText().toString() + "");
            }
        }

        // Within each plan's chain only the first failing check shows its alert and sets
        // inputValid to "false". The 25-year chain checks the budget before the multiple-of-25000
        // rule. Example: SA 210000 passes the minimum but fails the multiple rule, since 210000 %
        // 25000 = 10000.
        inputValid = "true";
        switch(planCode) {
            case "moneyBack20":
                if (ageInput.length() == 0 || premiumInput.length() == 0) {
                    AppHelper.showAlert(alertBuilder, "please enter all fields", "OK", null);
                    inputValid = "false";
                } else if (age < 13 || age > 50) {
                    AppHelper.showAlert(alertBuilder, "enter age between 13-50", "OK", null);
                    inputValid = "false";
                } else if(saInput.length() == 0 && sumAssuredRadio.isChecked()) {
                    AppHelper.showAlert(alertBuilder, "Please enter Sum Assured", "OK", null);
                    inputValid = "false";
                } else if(sumAssured < 200000 && sumAssuredRadio.isChecked()) {
                    AppHelper.showAlert(alertBuilder, "Min Sum Assured 2 lakhs", "OK", null);
                    inputValid = "false";
                } else if(sumAssured % 25000 != 0 && sumAssuredRadio.isChecked()) {
                    AppHelper.showAlert(alertBuilder, "Sum Assured should be in multiples of 25,000", "OK", null);
                    inputValid = "false";
                } else if(budgetInput.length() == 0 && budgetRadio.isChecked()) {
                    AppHelper.showAlert(alertBuilder, "Please enter your Budget", "OK", null);
                    inputValid = "false";
                } else if (sumAssuredRadio.isChecked() && termRiderSwitch.isChecked() && (termRiderSumAssured < 100000 || termRiderSumAssured > sumAssured)) {
                    alertBuilder.setMessage("Term Rider SA should be - Rs.1,00,000 - " + sumAssured).setPositiveButton("OK", null).show();
                    inputValid = "false";
                } else if (sumAssuredRadio.isChecked() && termRiderSwitch.isChecked() && termRiderSumAssured > 2500000) {
                    AppHelper.showAlert(alertBuilder, "Max Term Rider SA is - Rs.25,00,000", "OK", null);
                    inputValid = "false";
                }
                break;
            case "moneyBack25":
                if (ageInput.length() == 0 || premiumInput.length() == 0) {
                    AppHelper.showAlert(alertBuilder, "please enter all fields", "OK", null);
                    inputValid = "false";
                } else if (age < 13 || age > 45) {
                    AppHelper.showAlert(alertBuilder, "enter age between 13-45", "OK", null);
                    inputValid = "false";
                } else if(saInput.length() == 0 && sumAssuredRadio.isChecked()) {
                    AppHelper.showAlert(alertBuilder, "Please enter Sum Assured", "OK", null);
                    inputValid = "false";
                } else if(sumAssured < 200000 && sumAssuredRadio.isChecked()) {
                    AppHelper.showAlert(alertBuilder, "Min Sum Assured 2 lakhs", "OK", null);
                    inputValid = "false";
                } else if(budgetInput.length() == 0 && budgetRadio.isChecked()) {
                    AppHelper.showAlert(alertBuilder, "Please enter your Budget", "OK", null);
                    inputValid = "false";
                } else if(sumAssured % 25000 != 0 && sumAssuredRadio.isChecked()) {
                    AppHelper.showAlert(alertBuilder, "Sum Assured should be in multiples of 25,000", "OK", null);
                    inputValid = "false";
                } else if (sumAssuredRadio.isChecked() && termRiderSwitch.isChecked() && (termRiderSumAssured < 100000 || termRiderSumAssured > sumAssured)) {
                    alertBuilder.setMessage("Term Rider SA should be - Rs.1,00,000 - " + sumAssured).setPositiveButton("OK", null).show();
                    inputValid = "false";
                } else if (sumAssuredRadio.isChecked() && termRiderSwitch.isChecked() && termRiderSumAssured > 2500000) {
                    AppHelper.showAlert(alertBuilder, "Max Term Rider SA is - Rs.25,00,000", "OK", null);
                    inputValid = "false";
                }
                break;
        }

        if(inputValid.equals("true")) {
            // Sum Assured calculation when Budget given
            if(budgetRadio.isChecked()) {
                // The budget is annualised by payment mode. A half-yearly budget of 10000 becomes
                // 20000, a quarterly one 40000.
                double generatedBudget = Long.parseLong(budgetInput.getText().toString() + "");
                if(paymentMode.equals("\thly"))
                    generatedBudget *= 2;
                else if(paymentMode.equals("\tqly"))
                    generatedBudget *= 4;
                else if(paymentMode.equals("\tmly"))
                    generatedBudget *= 12;

                // Money-Back(20yrs) Plan
                long sa = 0;
                if(planCode.equals("moneyBack20")) {
                    // Trace for a yearly budget of 20000 at age 30 on the 20-year plan:
                    // 20000*200000 = 4000000000, divided by ratesPlan20[17] = 16082, gives 248725.
                    // The rounding below reduces this to 225000.
                    generatedBudget *= 200000;
                    sa = (long) (generatedBudget / ratesPlan20[age - 13]);
                }
                // Money-Back(25yrs) Plan
                else {
                    generatedBudget *= 400000;
                    sa = (long) (generatedBudget / ratesPlan25[age - 13]);
                }
                sumAssured = sa;

                // If Sum Assured not multiple of 25000, then reduce to the lower multiple of 25000
                sumAssured = sumAssured - sumAssured % 25000;
                sumAssuredValue = sumAssured;
                // The 2 lakh floor means a small budget still yields the minimum policy rather
                // than a sum assured below it.
                if(sumAssured < 200000) {  // SA < 2 lakhs then set Min SA of 2 lakhs
                    sumAssured = 200000;
                    sumAssuredValue = 200000;
                }
            }

            // Money-Back(20yrs) Plan
            if(planCode.equals("moneyBack20"))
                premiumAmount = sumAssuredValue * ratesPlan20[age - 13] / 200000;
            else
                premiumAmount = sumAssuredValue * ratesPlan25[age - 13] / 400000;

            // Grosses the tabular premium up by 100/98. SA 500000 at age 30 on the 20-year plan
            // gives 500000*16082/200000 = 40205, then 40205*100/98 ≈ 41025.51.
            premiumAmount *= 100;
            premiumAmount /= 98;

            double modalPremium = premiumAmount;
            // The yearly and half-yearly bases come from lessRate with 2.0 and 1.0 as the rate
            // argument, while quarterly and monthly split the unadjusted modalPremium.
            double yearlyBase = AppHelper.lessRate(modalPremium, 2.0, 100.0, modalPremium);
            double halfYearlyBase = AppHelper.lessRate(modalPremium, 1.0, 100.0, modalPremium);

            // Here sumAssured is a multiple of 25000 and at least 200000, so exactly one branch
            // runs. For SA 500000 the rebate is 500000*3/1000 = 1500.
            if(sumAssured >= 200000 && sumAssured <= 475000) {
                yearlyPremium = yearlyBase;
                halfYearlyPremium = halfYearlyBase / 2;
                quarterlyPremium = modalPremium / 4;
                monthlyPremium = modalPremium / 12;
            } else if(sumAssured >= 500000) {
                // Rebate of 3 per 1000 Sum Assured
                double rebate = sumAssuredValue * 3 / 1000;
                yearlyPremium = yearlyBase - rebate;
                halfYearlyPremium = (halfYearlyBase - rebate) / 2;

                // The rebate comes off modalPremium before the quarterly and monthly split. Yearly
                // and half-yearly subtract it from their own lessRate bases instead.
                modalPremium -= rebate;
                quarterlyPremium = modalPremium / 4;
                monthlyPremium = modalPremium / 12;
            }

            // DAB
            if(age >= 18 && (dabOneSwitch.isChecked() || dabTwoSwitch.isChecked() || dabThreeSwitch.isChecked())) {
                // The multiple comes from the first checked switch in the order one, two, three.
                // The cap is 1 crore: SA 4000000 with the triple option gives 12000000, which is
                // cut to 10000000.
                if(dabOneSwitch.isChecked())
                    dabSumAssured = sumAssured;
                else if(dabTwoSwitch.isChecked())
                    dabSumAssured = sumAssured * 2;
                else
                    dabSumAssured = sumAssured * 3;

                if(dabSumAssured > 10000000)
                    dabSumAssured = 10000000;

                // The DAB loading is 0.5 per 1000 yearly, spread over the modes. SA 1000000 adds
                // 500 yearly, 250 half-yearly, 125 quarterly and about 41.67 monthly.
                yearlyPremium += dabSumAssured / 2000;
                halfYearlyPremium += dabSumAssured / 4000;
                quarterlyPremium += dabSumAssured / 8000;
                monthlyPremium += dabSumAssured / 24000;
            } else
                dabSumAssured = 0;

            // ADDB
            if(age >= 18 && addbSwitch.isChecked()) {
                // ADDB cover is capped at 50 lakhs. On the 20-year plan, SA 500000 adds
                // 500000*1.2/1000 = 600 yearly, 300 half-yearly, 150 quarterly and 50 monthly. The
                // 25-year plan uses 1.15 instead.
                addbSumAssured = sumAssured > 5000000 ? 5000000 : sumAssuredValue;
                // Money-Back(20yrs)
                if(planCode.equals("moneyBack20")) {
                    yearlyPremium += addbSumAssured * 1.2 / 1000;
                    halfYearlyPremium += addbSumAssured * 1.2 / 2000;
                    quarterlyPremium += addbSumAssured * 1.2 / 4000;
                    monthlyPremium += addbSumAssured * 1.2 / 12000;
                } else if(planCode.equals("moneyBack25")) {
                    yearlyPremium += addbSumAssured * 1.15 / 1000;
                    halfYearlyPremium += addbSumAssured * 1.15 / 2000;
                    quarterlyPremium += addbSumAssured * 1.15 / 4000;
                    monthlyPremium += addbSumAssured * 1.15 / 12000;
                }
            } else
                addbSumAssured = 0;

            // Term Rider
            if(termRiderSwitch.isChecked() && age >= 18) {
                // In budget mode the rider sum follows the derived sumAssured. In every mode it is
                // capped at 25 lakhs before pricing.
                if(budgetRadio.isChecked())
                    termRiderSumAssured = sumAssured;

                if(termRiderSumAssured > 2500000)
                    termRiderSumAssured = 2500000;

                // Both plans use the per-1000 rate from BenefitRates.termRiderRates at age-18.
                // Yearly receives 98% of the rider premium, half-yearly 99% halved, and quarterly
                // and monthly the plain quarter and twelfth.
                double termRiderPremium = 0;
                // Money-Back(20yrs)
                if(planCode.equals("moneyBack20"))
                    termRiderPremium = termRiderSumAssured * BenefitRates.termRiderRates[age - 18];
                else
                    termRiderPremium = termRiderSumAssured * BenefitRates.termRiderRates[age - 18];

                termRiderPremium /= 1000;
                yearlyPremium += 98.0 * termRiderPremium / 100;
                halfYearlyPremium += 99.0 * termRiderPremium / 100 / 2;
                quarterlyPremium += termRiderPremium / 4;
                monthlyPremium += termRiderPremium / 12;
            }

            // Medical Rider
            if(age >= 18 && medicalRiderSwitch.isChecked()) {
                // Money-Back(20yrs)
                if(planCode.equals("moneyBack20")) {
                    // sumAssured / 1000 is long division, so SA 525000 counts as 525. At age 30
                    // (rate 1.5) the yearly premium rises by 787.5. The other modes are updated
                    // through addScaled with divisors 2, 4 and 12.
                    yearlyPremium += (sumAssured / 1000) * riderRates20[age - 18];
                    halfYearlyPremium = Interpolation.Interpolator.addScaled(sumAssured / 1000, riderRates20[age - 18], 2, halfYearlyPremium);
                    quarterlyPremium = Interpolation.Interpolator.addScaled(sumAssured / 1000, riderRates20[age - 18], 4, quarterlyPremium);
                    monthlyPremium = Interpolation.Interpolator.addScaled(sumAssured / 1000, riderRates20[age - 18], 12, monthlyPremium);
                }
                // Money-Back(25yrs)
                if(planCode.equals("moneyBack25")) {
                    yearlyPremium += (sumAssured / 1000) * riderRates25[age - 18];
                    halfYearlyPremium = Interpolation.Interpolator.addScaled(sumAssured / 1000, riderRates25[age - 18], 2, halfYearlyPremium);
                    quarterlyPremium = Interpolation.Interpolator.addScaled(sumAssured / 1000, riderRates25[age - 18], 4, quarterlyPremium);
                    monthlyPremium = Interpolation.Interpolator.addScaled(sumAssured / 1000, riderRates25[age - 18], 12, monthlyPremium);
                }
            }

            fullYearlyPremium = PremiumCalculator.roundPremium(yearlyPremium, 0, Math.round(yearlyPremium));
            fullHalfYearlyPremium = PremiumCalculator.roundPremium(halfYearlyPremium, 0, Math.round(halfYearlyPremium));
            fullQuarterlyPremium = PremiumCalculator.roundPremium(quarterlyPremium, 0, Math.round(quarterlyPremium));
            fullMonthlyPremium = PremiumCalculator.roundPremium(monthlyPremium, 0, Math.round(monthlyPremium));

            standardYearlyPremium = PremiumCalculator.roundPremium(yearlyPremium, 0, Math.round(yearlyPremium));
            standardHalfYearlyPremium = PremiumCalculator.roundPremium(halfYearlyPremium, 0, Math.round(halfYearlyPremium));
            standardQuarterlyPremium = PremiumCalculator.roundPremium(quarterlyPremium, 0, Math.round(quarterlyPremium));
            standardMonthlyPremium = PremiumCalculator.roundPremium(monthlyPremium, 0, Math.round(monthlyPremium));

            if(paymentMode.equals("\tyly"))
                ;
            else if(paymentMode.equals("\thly"))
                ;
            else if(paymentMode.equals("\tqly"))
                ;
            else if(paymentMode.equals("\tmly"))
                ;

            // Medical SA
            medicalSumAssured = (sumAssured * 125 / 100) + (long) termRiderSumAssured;

            // Set benefit table's Year and age
            Calendar calendar = Calendar.getInstance();
            // The table starts at the current calendar year and the entry age, filling
            // term+settlementTerm+1 rows. With term 20, settlementTerm 0 and age 30, rows 0 to 20
            // get ages 30 to 50.
            int year = calendar.get(Calendar.YEAR);
            for(int i = 0, a = age; i <= term + settlementTerm; ++i, ++a, ++year) {
                benefitTable[i][0] = year;
                benefitTable[i][1] = a;
            }

            // Basic Premium
            benefitTable[0][2] = fullYearlyPremium;
            // Premiums are paid for premiumPayingTerm rows: row 0 holds the full premium and the
            // later rows hold the standard one.
            for(int i = 1; i < premiumPayingTerm; ++i)
                benefitTable[i][2] = standardYearlyPremium;

            new FactorTables();
            // The guaranteed grid is read at row term-10 (10 or 15) and the bonus grid at row
            // term-12 (8 or 13). Column i is the policy year.
            guaranteedRates = FactorTables.premiumSurrenderFactors;
            bonusRates = FactorTables.bonusSurrenderFactors;
            for(int i = 0; i < term; ++i) {
                long yrs = i + 1;

                // Accrues linearly with the year. Year 20 with premiumBase 37 and SA 500000 gives
                // 20*37*500000/1000 = 370000.
                bonusAmount = yrs * premiumBase * sumAssured / 1000;

                if(sumAssured >= 25001 && sumAssured <= 50000) {
                    fabAmount = (lowSaCharges[i + 1]*sumAssured);
                    fabAmount=fabAmount/1000;

                }
                else if(sumAssured >= 50001 && sumAssured <= 199999) {
                    fabAmount = (midSaCharges[i + 1]*sumAssured);
                    fabAmount=fabAmount/1000;

                }
                else if(sumAssured >= 200000) {
                    fabAmount = (highSaCharges[i + 1]*sumAssured);
                    fabAmount=fabAmount/1000;
                }
                basicPremium = Interpolation.Interpolator.addScaled(sumAssured, 5, 4, bonusAmount) + fabAmount;

                // The DAB and ADDB sums add to the accidental value only when the entry age is at
                // least 18 and the attained age age+i is at most 70.
                if(age >= 18 && age + i <= 70)
                    accidentalPremium = basicPremium + (long) dabSumAssured + (long) addbSumAssured;
                else
                    accidentalPremium = basicPremium ;

                benefitTable[i][3] = basicPremium;
                benefitTable[i][4] = accidentalPremium;

                // The term rider sum raises both values only for adults with the rider switched
                // on. This overwrites the two cells written just above.
                if(age >= 18 && termRiderSwitch.isChecked()) {
                    benefitTable[i][3] = basicPremium + (long) termRiderSumAssured;
                    benefitTable[i][4] = accidentalPremium + (long) termRiderSumAssured;
                }

                // Guaranteed value is the factor percentage of yearlyPremium times the years
                // elapsed. Money-back payouts already made are then deducted. Example: on the
                // 20-year plan at i = 12 with SA 500000, 40% or 200000 is subtracted.
                guaranteedValue = (long) (guaranteedRates[term - 10][i] / 100 * (yearlyPremium * yrs));
                bonusValue = (long) (bonusRates[term - 12][i] / 100 * (bonusAmount + fabAmount));

                if(planCode.equals("moneyBack20")) {
                    if(i >= 5 && i <= 9)
                        guaranteedValue = guaranteedValue - (sumAssured * 20 / 100);
                    else if(i >= 10 && i <= 14)
                        guaranteedValue = guaranteedValue - (sumAssured * 40 / 100);
                    else if(i >= 15 && i <= 19)
                        guaranteedValue = guaranteedValue - (sumAssured * 60 / 100);
                } else {
                    if(i >= 5 && i <= 9)
                        guaranteedValue = guaranteedValue - (sumAssured * 15 / 100);
                    else if(i >= 10 && i <= 14)
                        guaranteedValue = guaranteedValue - (sumAssured * 30 / 100);
                    else if(i >= 15 && i <= 19)
                        guaranteedValue = guaranteedValue - (sumAssured * 45 / 100);
                    else if(i >= 20 && i <= 24)
                        guaranteedValue = guaranteedValue - (sumAssured * 60 / 100);
                }

                // The loan column is 90% of the surrender value: a surrender of 300000 gives a
                // loan of 270000.
                long surrender = (long) (guaranteedValue + bonusValue);

                benefitTable[i][6] = surrender;
                benefitTable[i][7] = (long) (surrender*.90);
            } //for yearly rates and benefit

            // Money Back Returns
            if(planCode.equals("moneyBack20")) {
                // The row index is the policy year of payout. With SA 500000 and premiumBase 37 on
                // the 20-year plan, rows 5, 10 and 15 get 100000 each. Row 20 gets 200000 + 370000
                // + 20000 = 590000.
                benefitTable[5][5] = sumAssured * 20 / 100;
                benefitTable[10][5] = sumAssured * 20 / 100;
                benefitTable[15][5] = sumAssured * 20 / 100;
                benefitTable[20][5] = ((sumAssured * 40 / 100) + bonusAmount+fabAmount);
            } else {
                benefitTable[5][5] = sumAssured * 15 / 100;
                benefitTable[10][5] = sumAssured * 15 / 100;
                benefitTable[15][5] = sumAssured * 15 / 100;
                benefitTable[20][5] = sumAssured * 15 / 100;
                benefitTable[25][5] = ((sumAssured * 40 / 100) + bonusAmount+fabAmount);
            }

            // CMSN
            for(int i = 0; i < premiumPayingTerm; ++i) {
                // Commission is 21% of yearlyPremium in year one, 7.5% in years two to five and 5%
                // afterwards. A yearly premium of 40000 gives 8400, 3000 and 2000.
                if(i == 0)
                    benefitTable[i][8] = Math.round(yearlyPremium * 21 / 100);
                else if(i == 1 || i == 2 || i == 3 || i == 4)
                    benefitTable[i][8] = Math.round(yearlyPremium * 7.5 / 100);
                else
                    benefitTable[i][8] = Math.round(yearlyPremium * 5 / 100);
            }
            // Example: full and standard yearly premiums of 41000 with a premium-paying term of 15
            // give 41000 + 14*41000 = 615000.
            totalPremium = fullYearlyPremium + ((premiumPayingTerm - 1) * standardYearlyPremium);

            // Total premium in the summary row
            benefitTable[term + settlementTerm + 1][2] = totalPremium;

            maturityValue =((sumAssured * 40 / 100) + bonusAmount+fabAmount);
            // Maturity paid in instalments over the settlement term
            for(int i = term; i < term + settlementTerm; i++) {
                // Rows term to term+settlementTerm-1 each receive
                // settlementFactors[settlementTerm] times maturity, divided by 1000 after
                // truncation. This replaces the lump sum at row term. With settlementTerm 0 the
                // loop does not run and the lump sum stays.
                benefitTable[i][5] = ((long) (FactorTables.settlementFactors[settlementTerm] * maturityValue))/ 1000;
            }

            // Sums every returns cell into the totals row, which the clearing at the top left at
            // zero.
            for(int i = 0; i <= term + settlementTerm; i++) {
                benefitTable[term+settlementTerm+1][5] += benefitTable[i][5];
            }
            totalReturns = benefitTable[term+settlementTerm+1][5];

            /*
             * Converting benefit table to string array[][] for displaying by other activity
             * Pass benefit table to other Activity
             * */
            String[][] list = new String[110][10];
            // The long grid is copied into strings so the whole table travels as one serializable
            // Bundle extra.
            for(int i = 0; i < 110; ++i) {
                for(int j = 0; j < 10; ++j)
                    list[i][j] = "" + benefitTable[i][j];
            }

            // If loaded from Mixing then add to Include List
            if(requestType.equals("mixing")) {
                // Mixing mode stores the results and closes this screen instead of opening a
                // display screen.
                saveAndFinish();
            }
            else {
                Intent i;
                // The output argument decides whether FirstPdf or output1 receives the extras.
                if(output == "pdf") {
                    i = new Intent(getApplicationContext(), FirstPdf.class);
                } else {
                    i = new Intent(getApplicationContext(), output1.class);
                }
                // Receiving screens read these keys by name. yly to mly travel as doubles and the
                // F and S keys as longs, so renaming a key or changing a type changes what they
                // get.
                i.putExtra("plan", planCode);

                i.putExtra("name", customerName);
                i.putExtra("age", age);
                i.putExtra("SA", sumAssured);

                i.putExtra("term", term);

                i.putExtra("ppt", premiumPayingTerm);

                i.putExtra("yly", yearlyPremium);
                i.putExtra("hly", halfYearlyPremium);
                i.putExtra("qly", quarterlyPremium);
                i.putExtra("mly", monthlyPremium);
                i.putExtra("Fyly", fullYearlyPremium);
                i.putExtra("Fhly", fullHalfYearlyPremium);
                i.putExtra("Fqly", fullQuarterlyPremium);
                i.putExtra("Fmly", fullMonthlyPremium);
                i.putExtra("Syly", standardYearlyPremium);
                i.putExtra("Shly", standardHalfYearlyPremium);
                i.putExtra("Sqly", standardQuarterlyPremium);
                i.putExtra("Smly", standardMonthlyPremium);

                i.putExtra("maturity", maturityValue);
                i.putExtra("totalPrem", totalPremium);

                i.putExtra("planFullName", planFullName);
                i.putExtra("MedicalSA", medicalSumAssured);
                i.putExtra("cmsnDisable", (String) null);

                i.putExtra("type", requestType);
                i.putExtra("dabSA", (long) dabSumAssured);
                i.putExtra("addbSA", (long) addbSumAssured);
                i.putExtra("trider", (long) termRiderSumAssured);
                i.putExtra("cirSA", (long) 0);
                i.putExtra("pwb", "-");
                i.putExtra("m_stlmnt_term", settlementTerm);


                Bundle bundle = new Bundle();
                bundle.putSerializable("list", list);
                i.putExtras(bundle);


                // These payout extras repeat the lump sums placed in column 5 before any
                // settlement spreading.
                if(planCode.equals("moneyBack20")) {
                    i.putExtra("Bonus", bonusAmount);
                    i.putExtra("FAB",fabAmount);
                    i.putExtra("5th", sumAssured * 20 / 100);
                    i.putExtra("10th", sumAssured * 20 / 100);
                    i.putExtra("15th", sumAssured * 20 / 100);
                    i.putExtra("20th", maturityValue);
                    i.putExtra("totalReturns", benefitTable[term+settlementTerm+1][5]);
                } else if(planCode.equals("moneyBack25")) {
                    i.putExtra("Bonus", bonusAmount);
                    i.putExtra("FAB",fabAmount);
                    i.putExtra("5th", sumAssured * 15 / 100);
                    i.putExtra("10th", sumAssured * 15 / 100);
                    i.putExtra("15th", sumAssured * 15 / 100);
                    i.putExtra("20th", sumAssured * 15 / 100);
                    i.putExtra("25th", maturityValue);
                    i.putExtra("totalReturns", benefitTable[term+settlementTerm+1][5]);
                }
                startActivity(i);
            }
        }
    }


    /**
     * Converts each table row from 0 to term+settlementTerm into a map, then stores the rows and a
     * summary map in plan_mixing. In edit mode both replace the entries at editIndex; otherwise
     * both are appended. finish() then returns to the mixing screen.
     */
    public final void saveAndFinish() {
        for(int i = 0; i <= term + settlementTerm; i++) {

            HashMap map = new HashMap();
            map.put("Year", benefitTable[i][0]);
            map.put("Age", benefitTable[i][1]);
            map.put("Premium", benefitTable[i][2]);
            map.put("Natural", benefitTable[i][3]);
            map.put("Accidental", benefitTable[i][4]);
            map.put("Returns", benefitTable[i][5]);
            map.put("Surrender", benefitTable[i][6]);
            map.put("Loan", benefitTable[i][7]);
            map.put("CMSN", benefitTable[i][8]);
            yearlyRows.add(map);
        }

        // Pass yearly rows and the product to Mixing and finish the activity
        if(plan_mixing.mode.equals("edit")) plan_mixing.planTables.set(plan_mixing.editIndex, yearlyRows);
        else plan_mixing.planTables.add(yearlyRows);

        HashMap map = new HashMap();
        // Plan numbers are stored as longs: 720 for the 20-year plan and 721 otherwise.
        map.put("plan", planCode.equals("moneyBack20") ? 720L : 721L);
        map.put("Age", (long) age);
        map.put("SA", sumAssured);
        map.put("Term", (long) term);
        map.put("m_stlmnt_term", (long) settlementTerm);
        map.put("PPT", (long) premiumPayingTerm);
        // The cast drops the fraction of the yearly premium, so 41025.9 is stored as 41025.
        map.put("yly", (long) yearlyPremium);
        map.put("Fyly", fullYearlyPremium);
        map.put("Fhly", fullHalfYearlyPremium);
        map.put("Fqly", fullQuarterlyPremium);
        map.put("Fmly", fullMonthlyPremium);
        map.put("Syly", standardYearlyPremium);
        map.put("Shly", standardHalfYearlyPremium);
        map.put("Sqly", standardQuarterlyPremium);
        map.put("Smly", standardMonthlyPremium);
        map.put("dabSA", (long) dabSumAssured);
        map.put("addbSA", (long) addbSumAssured);
        map.put("triderSA", (long) termRiderSumAssured);
        map.put("criticalSA",(long)0);
        map.put("MedicalSA", medicalSumAssured);
        map.put("TotalPremium", totalPremium);
        map.put("TotalReturns", totalReturns);
        if(plan_mixing.mode.equals("edit")) plan_mixing.planSummaries.set(plan_mixing.editIndex, map);
        else plan_mixing.planSummaries.add(map);
        finish();
    }


    /**
     * The toolbar's home arrow acts as back. The superclass result is still returned for every
     * item.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
