/*
 * Android screen that quotes premiums and builds a year-by-year benefit table for plan 734, for
 * entry ages 0 to 12. onCreate wires the views, spinners and listener objects. In mixing mode it
 * also takes the age from the launching intent and fixes the terms and bonus rate. calculate reads
 * the public fields, validates them, prices the plan for a given sum assured or searches for the
 * sum assured that fits a budget, and fills the static projectionTable. It then either passes the
 * results to plan_mixing through addToPlanMixing and closes, or starts an output or PDF activity
 * with the figures as extras. calculate reads entryAge rather than the age field, so entryAge must
 * be current before it runs.
 */
package com.garrotec.LICleader1;

import android.app.AlertDialog;
import android.app.Dialog;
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.internal.ads.AppHelper;
import com.google.android.material.textfield.TextInputLayout;

import listeners.ShareTargetActivityP;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class JeevanTarun extends AppCompatActivity {
    public String planCode;
    public Intent launchIntent;
    public EditText nameField, birthDayField, birthMonthField, birthYearField, ageField, sumAssuredField, bonusField, budgetField, proposerAgeField;
    public String applicantName;
    public String planFullName;
    public int birthDay, birthMonth, birthYear, currentDay, currentMonth, currentYear, ageInYears;
    public TextView ageLabel;
    public TextInputLayout nameLayout, ageLayout, sumAssuredLayout, proposerAgeLayout;
    public Button calculateButton, clearButton;
    /**
     * policyTerm and premiumPayingTerm are derived from entryAge (25 and 20 minus age).
     * settlementTerm is copied from ScreenHelper.spinnerPosition in calculate and lengthens the
     * table past maturity. Only settlementTerm has an explicit initialiser; the others start at
     * Java's default 0.
     */
    public int entryAge, policyTerm, premiumPayingTerm, proposerAge, settlementTerm = 0;
    public long sumAssured, budget, bonusRate, bonusAmount, fabAmount, deathBenefit, medicalSumAssured, loanValue;
    public double sumAssuredDouble, baseRate, yearlyBenefit, halfYearlyBenefit, quarterlyBenefit, monthlyBenefit;
    public AlertDialog.Builder alertBuilder;
    /**
     * Holds the text "true" or "false" rather than a boolean. calculate resets it to "true" before
     * validating and proceeds only while it still equals "true".
     */
    public String inputValid = "true";
    public Dialog dialog;
    public RadioGroup optionGroup, pdfTypeGroup, modeGroup;
    public SwitchCompat proposerSwitch;
    public RadioButton pdfTypeOneButton, pdfTypeTwoButton, sumAssuredRadio, budgetRadio;
    public long totalPremium;
    /**
     * Static, so every instance of this screen shares one table, and calculate zeroes all 110 rows
     * before refilling it. Columns, in the order addToPlanMixing reads them: 0 year, 1 age, 2
     * premium, 3 natural death benefit, 4 accidental death benefit, 5 returns, 6 surrender value,
     * 7 loan, 8 commission. The row after the last projection year holds the totals.
     */
    public static final long[][] projectionTable = new long[110][10];
    public LinearLayout contentLayout;
    public double[][] surrenderRates;
    public double[][] paidUpRates;
    public String screenType = "";
    /**
     * The F set is the first-year premium per mode and the S set the later-year premium. calculate
     * fills both sets through the same rounding of the same values, so here they match.
     */
    public long fYearlyAmount, fHalfYearlyAmount, fQuarterlyAmount,fMonthlyAmount;
    public long sYearlyAmount, sHalfYearlyAmount, sQuarterlyAmount, sMonthlyAmount;
    public long maturityAmount, totalReturns, survivalPercent;
    public String selectedOption, moneyBackFlag, premiumWaiverBenefit = "";
    public int optionIndex = 0;
    /**
     * calculate compares this against the tab-prefixed spinner entries ("\tyly" etc.). The initial
     * "yly" has no tab, so it matches none of them until it is replaced with a spinner entry.
     */
    public String selectedFrequency = "yly";
    public ImageView ageHelpIcon, sumAssuredHelpIcon;
    /**
     * Per-mille rates indexed by policy year (index = year number, 1 upward), so year 20 of tier 1
     * gives 25 per 1000 of sum assured. calculate picks tier 1 for sum assured 25001 to 50000,
     * tier 2 for 50001 to 199999 and tier 3 from 200000.
     */
    public final long fabRateTier1[]={0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 10L, 15L, 20L, 25L,
            30L, 50L, 100L, 150L, 250L, 350L, 450L, 550L, 650L, 750L, 900L, 1050L, 1200L, 1350L, 1500L, 1650L, 1800L,
            1950L, 2100L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L,
            2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L
    };
    public final long fabRateTier2[]={0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 10L, 15L, 20L, 25L, 30L, 40L,
            50L, 80L, 150L, 230L, 330L, 430L, 540L, 650L, 760L, 900L, 1100L, 1300L, 1550L, 1700L, 1850L, 2050L, 2250L,
            2500L, 2750L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L,
            3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L
    };
    public final long fabRateTier3[]={0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 20L, 25L, 30L, 35L, 50L, 70L,
            100L, 150L, 250L, 350L, 450L, 550L, 670L, 790L, 910L, 1100L, 1300L, 1550L, 1800L, 2050L, 2300L, 2550L,
            2800L, 3050L, 3300L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L,
            3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L
    };
    /**
     * Base premium per 200000 of sum assured, indexed by entry age 0 to 12 (13 entries). There is
     * one table per survival option; the selected radio text chooses the table in calculate.
     */
    public final double noSurvivalRates[] = {9114, 9594, 10153, 10790, 11505, 12328, 13083, 14181, 15464, 16983, 18816, 20217, 22854};
    public final double fivePercentRates[] = {9310, 9820, 10398, 11054, 11809, 12662, 13446, 14592, 15925, 17503, 19414, 20884, 23628};
    public final double tenPercentRates[] = {9516, 10045, 10643, 11329, 12113, 13005, 13818, 15004, 16386, 18032, 20012, 21540, 24392};
    public final double fifteenPercentRates[] = {9722, 10270, 10888, 11603, 12407, 13338, 14190, 15415, 16846, 18551, 20609, 22197, 25166};
    /**
     * Premium waiver rates in percent. The outer index is the proposer-age band chosen in
     * calculate (18-25, 26-30, … 51-55) and the inner index is the premium paying term. For
     * example, proposer age 30 with a paying term of 15 reads row 1, index 15, which is 2.8.
     */
    public final double ageRateTable [][] = new double[][]{
            {0, 0, 0, 0, 0, 1.7, 1.8, 1.9, 1.95, 2.0, 2.2, 2.25, 2.3, 2.45, 2.5, 2.6, 2.7, 2.8, 2.85, 2.9, 3.05, 3.1, 3.2, 3.35, 3.4, 3.5
            },{0, 0, 0, 0, 0, 1.7, 1.85, 1.9, 2.0, 2.1, 2.25, 2.4, 2.45, 2.55, 2.7, 2.8, 2.9, 3.05, 3.15, 3.3, 3.45, 3.55, 3.7, 3.85, 4, 4.15
            },{0, 0, 0, 0, 0, 1.85, 1.95, 2.1, 2.2, 2.3, 2.55, 2.65, 2.8, 2.95, 3.1, 3.3, 3.5, 3.65, 3.85, 4.05, 4.25, 4.45, 4.7, 4.9, 5.15, 5.4
            },{0, 0, 0, 0, 0, 2.1, 2.25, 2.4, 2.6, 2.8, 3.1, 3.3, 3.5, 3.75, 4, 4.35, 4.6, 4.9, 5.2, 5.5, 5.85, 6.15, 6.5, 6.9, 7.25, 7.65
            },{0, 0, 0, 0, 0, 2.45, 2.7, 2.95, 3.25, 3.6, 4.05, 4.4, 4.8, 5.15, 5.55, 6.1, 6.5, 7, 7.45, 7.95, 8.4, 8.95, 9.45, 10, 10.5, 11.05
            },{0, 0, 0, 0, 0, 3.1, 3.55, 4, 4.5, 5, 5.75, 6.35, 6.9, 7.5, 8.15, 8.9, 9.55, 10.25, 10.95, 11.65, 12.35, 13.1, 13.85, 14.65, 15.45
            },{0, 0, 0, 0, 0, 4.1, 4.8, 5.55, 6.3, 7.05, 8.15, 9, 9.85, 10.7, 11.6, 12.75, 13.7, 14.7, 15.75, 16.8},
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout, intent extras and the ad and term-spinner helpers are set up before any view
        // lookup. The helpers receive this activity, and the intent values planCode, planFullName
        // and screenType are read later by calculate.
        setContentView(R.layout.activity_jeevan_tarun);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        launchIntent = getIntent();
        planCode = launchIntent.getStringExtra("plan");
        planFullName = launchIntent.getStringExtra("planFullName");
        screenType = launchIntent.getStringExtra("type");
        ScreenHelper.showBannerAd(JeevanTarun.this);
        ScreenHelper.setupTermSpinner(JeevanTarun.this,planCode);
        ScreenHelper.showInterstitialAd(JeevanTarun.this);
        alertBuilder = new AlertDialog.Builder(JeevanTarun.this);


        pdfTypeGroup = findViewById(R.id.pdfType);
        pdfTypeOneButton = findViewById(R.id.pdfTypeOne);
        pdfTypeTwoButton = findViewById(R.id.pdfTypeTwo);
        calculateButton = findViewById(R.id.calButton);
        clearButton = findViewById(R.id.clearAllButton);
        nameField = findViewById(R.id.editTextName);
        ageField = findViewById(R.id.editTextAge);
        sumAssuredField = findViewById(R.id.editTextSa);
        bonusField = findViewById(R.id.editTextBonus);
        nameLayout = findViewById(R.id.nameTextLayout);
        ageLayout = findViewById(R.id.ageTextLayout);
        sumAssuredLayout = findViewById(R.id.saTextLayout);

        proposerAgeField = findViewById(R.id.editTextProposerAge);
        budgetField = findViewById(R.id.editTextBudget);
        proposerSwitch = findViewById(R.id.proposerSwitch);
        proposerAgeLayout = findViewById(R.id.proposerTextLayout);
        SwitchCompat waiverSwitch = findViewById(R.id.waiverSwitch);
        optionGroup = findViewById(R.id.radioGroupOption);
        ageHelpIcon = findViewById(R.id.imageAgeHelp);
        sumAssuredHelpIcon = findViewById(R.id.imageSaHelp);


        contentLayout = findViewById(R.id.contentJTarun);
        modeGroup = findViewById(R.id.calMode);
        sumAssuredRadio = findViewById(R.id.calSa);
        budgetRadio = findViewById(R.id.calBudget);
        // The saved PDF layout choice defaults to "1" when no preference is stored. A stored value
        // other than "1" or "2" leaves both radio buttons unchecked.
        SharedPreferences pdfPrefs = getSharedPreferences("pdf_type", MODE_PRIVATE);
        if (pdfPrefs.getString("type", "1").equals("1"))
            pdfTypeOneButton.setChecked(true);
        else if (pdfPrefs.getString("type", "1").equals("2"))
            pdfTypeTwoButton.setChecked(true);
        pdfTypeGroup.setOnCheckedChangeListener(new JeevanPdfTypeListener(this, 0));

        // Each entry starts with a tab character. calculate compares selectedFrequency against
        // exactly these strings, so changing the text here also requires changing those
        // comparisons.
        List<String> frequencyOptions = new ArrayList<>();
        frequencyOptions.add("\tyly");
        frequencyOptions.add("\thly");
        frequencyOptions.add("\tqly");
        frequencyOptions.add("\tmly");
        Spinner frequencySpinner = findViewById(R.id.spinnerFrequency);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, R.layout.spinner_items, frequencyOptions);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        frequencySpinner.setAdapter(spinnerAdapter);
        frequencySpinner.setOnItemSelectedListener(new ShareTargetActivityP(this,frequencyOptions,9));
        modeGroup.setOnCheckedChangeListener(new JeevanPdfTypeListener(this, 1));

        sumAssuredHelpIcon.setOnClickListener(new JeevanClickListener(this, 1));

        // The current date is captured once, when the screen is created. updateAge uses it as
        // "today", so the age reflects the date at creation rather than at calculation time.
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        ageHelpIcon.setOnClickListener(new JeevanClickListener(this, 2));

        // The proposer-age input starts disabled. A listener is attached to proposerSwitch further
        // down, and calculate uses proposerAge only while the switch is checked.
        proposerAgeField.setEnabled(false);
        proposerAgeLayout.setEnabled(false);


        sumAssuredLayout.setHint("Sum Assured (Min:2 lakhs)");
        // Mixing mode receives the child age through the intent and hides the name and age inputs.
        // It must set entryAge before updateTermsAndBonus, because that method derives the terms
        // and bonus rate from it.
        if (screenType.equals("mixing")) {
            entryAge = launchIntent.getIntExtra("age", 0);
            ageField.setText("" + entryAge);
            nameLayout.setVisibility(View.GONE);
            nameField.setVisibility(View.GONE);
            sumAssuredHelpIcon.setVisibility(View.GONE);
            ageLayout.setVisibility(View.GONE);
            ageField.setVisibility(View.GONE);
            ageHelpIcon.setVisibility(View.GONE);
            updateTermsAndBonus();
        }
        setTitle("734-Jeevan Tarun");


        ageLayout.setHint("Age: 0(90 days)-12");

        ageField.addTextChangedListener(new JeevanDateWatcher(this, 2));
        sumAssuredField.addTextChangedListener(new JeevanDateWatcher(this, 2));
        proposerSwitch.setOnCheckedChangeListener(new ToggleEnableListener(this, 1));
        calculateButton.setOnClickListener(new JeevanClickListener(this, 3));

        clearButton.setOnClickListener(new JeevanClickListener(this, 4));

    }

    /**
     * Derives both terms from entryAge (age 5 gives a policy term of 20 and a paying term of 15)
     * and writes the bonus rate into bonusField. If a policy term falls outside every band,
     * bonusAmount keeps its previous value.
     */
    public final void updateTermsAndBonus() {
        policyTerm = 25 - entryAge;
        premiumPayingTerm = 20 - entryAge;
        // Picks up the typed sum assured so the bonus band reflects it. An empty field leaves the
        // last parsed value in place.
        if (sumAssuredField.length() != 0)
            sumAssured = Long.parseLong(sumAssuredField.getText().toString());

        // Bands by policy term, each split at a sum assured of 500000. For example, term 20 with
        // 400000 gives 39, and term 23 with 500000 gives 46. Ages 0 to 12 give terms 13 to 25, so
        // only the two upper bands can carry values from validated ages.
        if (policyTerm >= 11 && policyTerm <= 15) {
            if (sumAssured < 500000) {
                bonusAmount = 35;
            } else if (sumAssured >= 500000) {
                bonusAmount = 36;
            }
        } else if (policyTerm >= 16 && policyTerm <= 20) {
            if (sumAssured < 500000) {
                bonusAmount = 39;
            } else if (sumAssured >= 500000) {
                bonusAmount = 40;
            }
        } else if (policyTerm >= 21) {
            if (sumAssured < 500000) {
                bonusAmount = 45;
            } else if (sumAssured >= 500000) {
                bonusAmount = 46;
            }
        }
        bonusField.setText(bonusAmount + "");
    }

    // Display age in text field
    public final void updateAge() {

        // The year field must have exactly four characters before an age is shown; otherwise the
        // label is cleared and ageField is left unchanged.
        if (birthDayField.length() == 0 || birthMonthField.length() == 0 || birthYearField.length() != 4) {
            ageLabel.setText("");
        } else {
            int daysDifference = currentDay - birthDay;
            int monthsDifference = currentMonth - birthMonth;
            int yearsDifference = currentYear - birthYear;
            ageInYears = yearsDifference;
            // Subtracts one year when this year's birthday has not yet come. For example, current
            // month 3 against birth month 8 gives monthsDifference -5, so the shown age is the
            // year difference minus 1. In the same month, a birth day later than today also
            // subtracts one.
            if (monthsDifference < 0 || (monthsDifference == 0 && daysDifference < 0)) {
                ageLabel.setText("" + (ageInYears - 1) + " yrs");
                ageField.setText(""+(ageInYears - 1));

            } else {
                ageLabel.setText("" + (ageInYears) + " yrs");
                ageField.setText(""+(ageInYears));
            }
        }
    }

    /**
     * Copies projection rows 0 through policyTerm + settlementTerm into maps keyed by column name.
     * The totals row is not copied.
     */
    public final void addToPlanMixing() {
        ArrayList<HashMap<String, Object>> dynamicTableList = new ArrayList<>();
        for (int i = 0; i <= policyTerm + settlementTerm; i++) {
            HashMap<String, Object> tableRow = new HashMap<>();
            tableRow.put("Year", projectionTable[i][0]);
            tableRow.put("Age", projectionTable[i][1]);
            tableRow.put("Premium", projectionTable[i][2]);
            tableRow.put("Natural", projectionTable[i][3]);
            tableRow.put("Accidental", projectionTable[i][4]);
            tableRow.put("Returns", projectionTable[i][5]);
            tableRow.put("Surrender", projectionTable[i][6]);
            tableRow.put("Loan", projectionTable[i][7]);
            tableRow.put("CMSN", projectionTable[i][8]);
            dynamicTableList.add(tableRow);
        }

        // In edit mode the table and summary replace the entries at plan_mixing.editIndex;
        // otherwise both are appended. The two lists therefore stay aligned index by index.
        if (plan_mixing.mode.equals("edit")) {
            plan_mixing.planTables.set(plan_mixing.editIndex, (dynamicTableList));
        } else {
            plan_mixing.planTables.add(dynamicTableList);
        }
        // Summary values are all boxed as Long, including the integer terms and the double yearly
        // premium, which is truncated by the cast. Rider sums are fixed at 0, and medical sum
        // assured, total premium and total returns come from the last calculate run.
        HashMap<String, Object> planParams = new HashMap<>();
        planParams.put("plan", (long) 734);
        planParams.put("Age", (long) entryAge);
        planParams.put("SA", sumAssured);
        planParams.put("Term", (long) policyTerm);
        planParams.put("m_stlmnt_term", (long) settlementTerm);
        planParams.put("PPT", (long) premiumPayingTerm);
        planParams.put("yly", (long) yearlyBenefit);
        planParams.put("Fyly", fYearlyAmount);
        planParams.put("Fhly", fHalfYearlyAmount);
        planParams.put("Fqly", fQuarterlyAmount);
        planParams.put("Fmly", fMonthlyAmount);
        planParams.put("Syly", sYearlyAmount);
        planParams.put("Shly", sHalfYearlyAmount);
        planParams.put("Sqly", sQuarterlyAmount);
        planParams.put("Smly", sMonthlyAmount);
        planParams.put("dabSA", 0L);
        planParams.put("addbSA", 0L);
        planParams.put("triderSA", 0L);
        planParams.put("criticalSA", 0L);
        planParams.put("MedicalSA", medicalSumAssured);
        planParams.put("TotalPremium", totalPremium);
        planParams.put("TotalReturns", totalReturns);
        if (plan_mixing.mode.equals("edit")) {
            plan_mixing.planSummaries.set(plan_mixing.editIndex, (planParams));
        } else {
            plan_mixing.planSummaries.add(planParams);
        }
        // Closes this screen after handing over the data, so the plan-mixing caller regains focus.
        finish();
    }

    /**
     * str selects the output screen. It is unused in mixing mode, where results go to
     * addToPlanMixing instead.
     */
    public final void calculate(String str) {

        String[][] expectedResults = new String[110][10];

        // The settlement term is read from the spinner helper's static position. It decides how
        // many extra rows follow maturity.
        settlementTerm = ScreenHelper.spinnerPosition;
        // projectionTable is static and shared, so any values left from an earlier run are cleared
        // before this one writes.
        for (int i = 0; i < 110; i++) {
            for (int j = 0; j < 10; j++) {
                projectionTable[i][j] = 0;
            }
        }
        applicantName = nameField.getText().toString();
        // Empty numeric fields leave the previous field value unchanged, except the bonus rate,
        // which falls back to 0.
        if (sumAssuredField.length() != 0)
            sumAssured = Long.parseLong(sumAssuredField.getText().toString());
        sumAssuredDouble = sumAssured;

        if (budgetField.length() != 0)
            budget = Long.parseLong(budgetField.getText().toString());
        if (proposerAgeField.length() != 0)
            proposerAge = Integer.parseInt(proposerAgeField.getText().toString());
        if (bonusField.length() != 0)
            bonusRate = Long.parseLong(bonusField.getText().toString());
        else bonusRate = 0;

        policyTerm = 25 - entryAge;
        premiumPayingTerm = 20 - entryAge;
        inputValid = "true";
        // The checks run in order and only the first failure shows an alert. The multiple rules
        // depend on the size of the sum assured. For example, 475000 passes the 2-lakh minimum but
        // fails the 50,000-multiple rule, while 455000 is rejected. The amount checks apply only
        // when sum-assured mode is selected.
        if (ageField.length() == 0 || bonusField.length() == 0) {
            alertBuilder.setMessage("please enter all fields").setPositiveButton("OK", null).create().show();
            inputValid = "false";
        } else if (entryAge < 0 || entryAge > 12) {
            alertBuilder.setMessage("enter age between 0-12").setPositiveButton("OK", null).create().show();
            inputValid = "false";
        } else if (sumAssuredField.length() == 0 && sumAssuredRadio.isChecked()) {
            alertBuilder.setMessage("Please enter Sum Assured").setPositiveButton("OK", null).create().show();
            inputValid = "false";
        } else if (sumAssured < 200000 && sumAssuredRadio.isChecked()) {
            alertBuilder.setMessage("Min Sum Assured 2 lakhs").setPositiveButton("OK", null).create().show();
            inputValid = "false";
        } else if (sumAssured <= 450000 && sumAssured % 5000 != 0 && sumAssuredRadio.isChecked()) {
            alertBuilder.setMessage("Sum Assured should be in multiples of 5000").setPositiveButton("OK", null).create().show();
            inputValid = "false";
        } else if (sumAssured > 450000 && sumAssured <= 900000 && sumAssured % 50000 != 0 && sumAssuredRadio.isChecked()) {
            alertBuilder.setMessage("Sum Assured should be in multiples of 50,000").setPositiveButton("OK", null).create().show();
            inputValid = "false";
        } else if (sumAssured > 900000 && sumAssured % 100000 != 0 && sumAssuredRadio.isChecked()) {
            alertBuilder.setMessage("Sum Assured should be in multiples of 1,00,000").setPositiveButton("OK", null).create().show();
            inputValid = "false";
        } else if (budgetField.length() == 0 && budgetRadio.isChecked()) {
            alertBuilder.setMessage("Please enter your Budget").setPositiveButton("OK", null).create().show();
            inputValid = "false";
        } else if(proposerSwitch.isChecked()&&(proposerAge<18||proposerAge>55)){
            alertBuilder.setMessage("please enter proposer age between 18-55").setPositiveButton("OK", null).create().show();
            inputValid = "false";
        }
        if (inputValid.equals("true")) {
            // The checked option's label is matched later, text for text, against the four
            // survival choices. Changing a label breaks both the rate lookup and the maturity
            // branch.
            RadioButton checkedOption = findViewById(optionGroup.getCheckedRadioButtonId());
            selectedOption = checkedOption.getText().toString();

            // In budget mode the sum assured is stepped up until the premium reaches the budget
            int lastBonus = 0;
            // The step size is chosen from the current i, so the steps are 5000 up to 450000,
            // 50000 from 450000 to 900000, and 100000 beyond. In sum-assured mode the loop body
            // runs once and exits at the final check. In budget mode the loop stops at the first i
            // whose premium at the chosen frequency reaches the budget.
            for (int i = 200000; i < 50000000; i = i + lastBonus) {
                if (i >= 450000 && i < 900000) {
                    lastBonus = 50000;
                } else if (i >= 900000) {
                    lastBonus = 100000;
                } else
                    lastBonus = 5000;
                if (budgetRadio.isChecked()) {
                    sumAssured = i;
                    sumAssuredDouble = i;
                }
                if (selectedOption.equals("No Survival.100% SA at Maturity."))
                    baseRate = noSurvivalRates[entryAge];
                else if (selectedOption.equals("5% of SA every year from child age 20 to 24.On Maturity 75% of SA."))
                    baseRate = fivePercentRates[entryAge];
                else if (selectedOption.equals("10% of SA every year from child age 20 to 24.On Maturity 50% of SA."))
                    baseRate = tenPercentRates[entryAge];
                else if (selectedOption.equals("15% of SA every year from child age 20 to 24.On Maturity 25% of SA."))
                    baseRate = fifteenPercentRates[entryAge];
                // The rate is per 200000 of sum assured, grossed up by 100/98. For example, age 0
                // with no survival and 200000 gives 9114 × 100 / 98 ≈ 9300. Yearly and half-yearly
                // then pass through AppHelper.lessRate with 2.0 and 1.0 respectively.
                double grossPremium = sumAssuredDouble * baseRate / 200000 * 100 / 98;
                yearlyBenefit = AppHelper.lessRate(grossPremium, 2.0, 100.0, grossPremium);
                halfYearlyBenefit = AppHelper.lessRate(grossPremium, 1.0, 100.0, grossPremium);
                // Large-amount rebate: 2.5 per 1000 of sum assured from 500000 up to 1000000
                // (500000 loses 1250), and 4 per 1000 from 1000000 (1000000 loses 4000). The
                // half-yearly figure is halved after the rebate, and below 500000 it is only
                // halved.
                if (sumAssured < 500000) {
                    halfYearlyBenefit = halfYearlyBenefit / 2;
                } else if (sumAssured >= 500000 && sumAssured < 1000000) {
                    yearlyBenefit = yearlyBenefit - sumAssuredDouble * 2.5 / 1000;
                    halfYearlyBenefit = (halfYearlyBenefit - sumAssuredDouble * 2.5 / 1000) / 2;
                    grossPremium = grossPremium - sumAssuredDouble * 2.5 / 1000;
                } else if (sumAssured >= 1000000) {
                    yearlyBenefit = yearlyBenefit - sumAssuredDouble * 4.0 / 1000;
                    halfYearlyBenefit = (halfYearlyBenefit - sumAssuredDouble * 4.0 / 1000) / 2;
                    grossPremium = grossPremium - sumAssuredDouble * 4.0 / 1000;
                }
                // Quarterly and monthly come straight from the reduced gross premium, without the
                // AppHelper.lessRate step used for yearly and half-yearly.
                quarterlyBenefit = grossPremium / 4;
                monthlyBenefit = grossPremium / 12;

                // Waiver cover adds a percentage of each modal premium. The proposer-age band
                // selects the outer array and the paying term the inner one; rates at indices 0 to
                // 4 are zero. The yearly and half-yearly additions get the same lessRate step as
                // their base premiums.
                if (proposerSwitch.isChecked() && proposerAge >= 18 && proposerAge <= 55) {
                    premiumWaiverBenefit = "yes";
                    int rateColIndex = 0, rateRowIndex = premiumPayingTerm;
                    if (proposerAge >= 18 && proposerAge <= 25)
                        rateColIndex = 0;
                    else if (proposerAge >= 26 && proposerAge <= 30)
                        rateColIndex = 1;
                    else if (proposerAge >= 31 && proposerAge <= 35)
                        rateColIndex = 2;
                    else if (proposerAge >= 36 && proposerAge <= 40)
                        rateColIndex = 3;
                    else if (proposerAge >= 41 && proposerAge <= 45)
                        rateColIndex = 4;
                    else if (proposerAge >= 46 && proposerAge <= 50)
                        rateColIndex = 5;
                    else if (proposerAge >= 51 && proposerAge <= 55)
                        rateColIndex = 6;
                    double yearlyMWB = yearlyBenefit * ageRateTable[rateColIndex][rateRowIndex] / 100;
                    double halfYearlyMWB = halfYearlyBenefit * ageRateTable[rateColIndex][rateRowIndex] / 100;
                    double quarterlyMWB = quarterlyBenefit * ageRateTable[rateColIndex][rateRowIndex] / 100;
                    double monthlyMWB = monthlyBenefit * ageRateTable[rateColIndex][rateRowIndex] / 100;
                    yearlyMWB = AppHelper.lessRate(yearlyMWB, 2.0, 100.0, yearlyMWB);
                    halfYearlyMWB = AppHelper.lessRate(halfYearlyMWB, 1.0, 100.0, halfYearlyMWB);
                    yearlyBenefit = yearlyBenefit + yearlyMWB;
                    halfYearlyBenefit = halfYearlyBenefit + halfYearlyMWB;
                    quarterlyBenefit = quarterlyBenefit + quarterlyMWB;
                    monthlyBenefit = monthlyBenefit + monthlyMWB;
                } else {
                    premiumWaiverBenefit = "-";
                }


                // Each modal premium is passed through PremiumCalculator.roundPremium with its
                // Math.round value.
                fYearlyAmount = PremiumCalculator.roundPremium(yearlyBenefit, 0.0, Math.round(yearlyBenefit));
                fHalfYearlyAmount = PremiumCalculator.roundPremium(halfYearlyBenefit, 0.0, Math.round(halfYearlyBenefit));
                fQuarterlyAmount = PremiumCalculator.roundPremium(quarterlyBenefit, 0.0, Math.round(quarterlyBenefit));
                fMonthlyAmount = PremiumCalculator.roundPremium(monthlyBenefit, 0.0, Math.round(monthlyBenefit));
                sYearlyAmount = PremiumCalculator.roundPremium(yearlyBenefit, 0.0, Math.round(yearlyBenefit));
                sHalfYearlyAmount = PremiumCalculator.roundPremium(halfYearlyBenefit, 0.0, Math.round(halfYearlyBenefit));
                sQuarterlyAmount = PremiumCalculator.roundPremium(quarterlyBenefit, 0.0, Math.round(quarterlyBenefit));
                sMonthlyAmount = PremiumCalculator.roundPremium(monthlyBenefit, 0.0, Math.round(monthlyBenefit));
                // Stays 0 unless selectedFrequency equals one of the tab-prefixed spinner entries.
                // In budget mode a zero premium meets any budget of 0 or more on the first pass,
                // so the search stops at 200000.
                long premiumAtFrequency = 0;
                if (selectedFrequency.equals("\tyly")) {
                    premiumAtFrequency = fYearlyAmount;
                } else if (selectedFrequency.equals("\thly")) {
                    premiumAtFrequency = fHalfYearlyAmount;
                } else if (selectedFrequency.equals("\tqly")) {
                    premiumAtFrequency = fQuarterlyAmount;
                } else if (selectedFrequency.equals("\tmly")) {
                    premiumAtFrequency = fMonthlyAmount;
                }
                if (budgetRadio.isChecked() && (budget - premiumAtFrequency) <=0) {
                    sumAssured = i;
                    break;
                }
                if(!budgetRadio.isChecked())
                    break;
            }
            // The medical sum assured is 125% of the final sum assured, so 200000 gives 250000.
            medicalSumAssured = sumAssured * 125 / 100;
            long projectionYear = Calendar.getInstance().get(Calendar.YEAR);
            int projectionAge = entryAge;
            // Row i is policy year i+1, with calendar year and age both counting up from the
            // current year and entryAge, through the settlement rows.
            for (int i = 0; i <= policyTerm + settlementTerm; i++) {
                projectionTable[i][0] = (long) projectionYear;
                projectionTable[i][1] = (long) projectionAge;
                projectionYear = projectionYear + 1;
                projectionAge = projectionAge + 1;
            }
            // Premiums fill rows 0 to premiumPayingTerm − 1: the first-year amount first, the
            // later-year amount after it. Rows past the paying term keep 0 from the reset.
            projectionTable[0][2]=fYearlyAmount;
            for(int i=1;i<premiumPayingTerm;i++){
                projectionTable[i][2]=sYearlyAmount;
            }
            // The new FactorTables instance is discarded; only its static surrender and
            // bonus-surrender tables are read, right after construction.
            new FactorTables(0);
            surrenderRates = FactorTables.premiumSurrenderFactors;
            paidUpRates = FactorTables.bonusSurrenderFactors;
            for (int i = 0; i < policyTerm; i++) {
                int projectionRowIndex = i + 1;

                // The bonus accrues linearly: years × rate × SA / 1000. Rate 40 for 5 years on
                // 200000 gives 200 × 200000 / 1000 = 40000. After the loop, bonusAmount and
                // fabAmount hold the final-year values that the maturity branches add.
                bonusAmount = (long) ((long) (projectionRowIndex * bonusRate) * sumAssured / 1000);
                if (sumAssured >= 25001 && sumAssured <= 50000) {
                    fabAmount = (long) (fabRateTier1[projectionRowIndex] * sumAssured / 1000);
                } else if (sumAssured >= 50001 && sumAssured <= 199999) {
                    fabAmount = (long) (fabRateTier2[projectionRowIndex] * sumAssured / 1000);
                } else if (sumAssured >= 200000) {
                    fabAmount = (long) (fabRateTier3[projectionRowIndex] * sumAssured / 1000);
                }
                // For entry ages up to 6 in the first two years, and for age 7 in the first year,
                // the death benefit is the yearly premiums paid so far (years × yearlyBenefit).
                // Otherwise the benefit is Interpolator.addScaled of the sum assured and bonus,
                // plus the FAB.
                if (entryAge <= 6 && i < 2 || entryAge == 7 && i < 1) {
                    deathBenefit = (projectionRowIndex) * (long) yearlyBenefit;
                } else {
                    deathBenefit = (long) (Interpolation.Interpolator.addScaled(sumAssured, 5L, 4L, bonusAmount) + fabAmount);
                }
                projectionTable[i][3] =projectionTable[i][4]= deathBenefit;
                double preFundedAmount = yearlyBenefit * projectionRowIndex;
                // The surrender value has two parts. The premium part scales premiums paid (yearly
                // × years) by a rate from row policyTerm − 10; the bonus part scales bonus + FAB
                // by a rate from row policyTerm − 12. Both rates are percentages indexed by year.
                projectionTable[i][6] = (long) (surrenderRates[policyTerm - 10][i] / 100 * preFundedAmount) + (long) (paidUpRates[policyTerm - 12][i] / 100 * (double) (bonusAmount + fabAmount));
                // The loan is a share of the surrender value by policy term. Terms here run 13 to
                // 25, so only 90% (up to 23) and 80% (24 to 25) occur. An unmatched term would
                // keep the previous loanValue.
                if (policyTerm <= 23) {
                    loanValue = (long) (projectionTable[i][6] * 0.9);
                } else if (policyTerm >= 24 && policyTerm <= 27) {
                    loanValue = (long) (projectionTable[i][6] * 0.8);
                } else if (policyTerm >= 28 && policyTerm <= 31) {
                    loanValue = (long) (projectionTable[i][6] * 0.7);
                } else if (policyTerm >= 32 && policyTerm <= 35) {
                    loanValue = (long) (projectionTable[i][6] * 0.6);
                }
                projectionTable[i][7] = loanValue;
            }
            // Commission is paid only for premium years. For paying terms of 10 to 14, the first
            // year pays 21%, so yearly 10000 gives 2100; years 2–5 pay 7.5% and later years 5%.
            // Paying terms under 10 use 11.2%, 5.5% and 5.5% for the last year, and 15 or more
            // uses 28% first.
            for(int i=0;i<premiumPayingTerm;i++){
                if (i == 0) {
                    if (premiumPayingTerm < 10) {
                        projectionTable[i][8] = Math.round(yearlyBenefit * 11.2 / 100);
                    } else if (premiumPayingTerm >= 10 && premiumPayingTerm < 15) {
                        projectionTable[i][8] = Math.round(yearlyBenefit * 21 / 100);

                    } else
                        projectionTable[i][8] = Math.round(yearlyBenefit * 28 / 100);
                } else if (i == 1 || i == 2 || i == 3 || i == 4) {
                    if (premiumPayingTerm < 10) {
                        projectionTable[i][8] = Math.round(yearlyBenefit * 5.5 / 100);
                    } else
                        projectionTable[i][8] = Math.round(yearlyBenefit * 7.5 / 100);
                } else if (i == premiumPayingTerm - 1) {
                    if (premiumPayingTerm < 10) {
                        projectionTable[i][8] = Math.round(yearlyBenefit * 5.5 / 100);
                    } else
                        projectionTable[i][8] = Math.round(yearlyBenefit * 5 / 100);
                } else
                    projectionTable[i][8] = Math.round(yearlyBenefit * 5 / 100);
            }
            // optionIndex and survivalPercent record the choice for the output screen.
            if (selectedOption.equals("No Survival.100% SA at Maturity.")) {
                optionIndex = 0;
                // With no survival payments, maturity pays the full sum assured plus the
                // final-year bonus and FAB in row policyTerm.
                projectionTable[policyTerm][5] = sumAssured + bonusAmount + fabAmount;
                moneyBackFlag = "no";
                survivalPercent = 0;
            } else if (selectedOption.equals("5% of SA every year from child age 20 to 24.On Maturity 75% of SA.")) {
                optionIndex = 1;
                // Rows policyTerm−5 to policyTerm−1 are ages 20 to 24, since row i holds age
                // entryAge + i and policyTerm = 25 − entryAge. Each pays the option's percentage,
                // and the maturity row pays the remaining share plus bonus and FAB.
                projectionTable[policyTerm - 4 - 1][5] = sumAssured * 5 / 100;
                projectionTable[policyTerm - 4][5] = sumAssured * 5 / 100;
                projectionTable[policyTerm - 3][5] = sumAssured * 5 / 100;
                projectionTable[policyTerm - 2][5] = sumAssured * 5 / 100;
                projectionTable[policyTerm - 1][5] = sumAssured * 5 / 100;
                projectionTable[policyTerm][5] = sumAssured * 75 / 100 + bonusAmount + fabAmount;
                moneyBackFlag = "yes";
                survivalPercent = 5;
            } else if (selectedOption.equals("10% of SA every year from child age 20 to 24.On Maturity 50% of SA.")) {
                optionIndex = 2;
                projectionTable[policyTerm - 4 - 1][5] = sumAssured *10/ 100;
                projectionTable[policyTerm - 4][5] = sumAssured*10/100;
                projectionTable[policyTerm - 3][5] = sumAssured * 10 / 100;
                projectionTable[policyTerm - 2][5] = sumAssured * 10 / 100;
                projectionTable[policyTerm - 1][5] = sumAssured *10/100;
                projectionTable[policyTerm][5] = sumAssured * 50 / 100 + bonusAmount + fabAmount;
                moneyBackFlag = "yes";
                survivalPercent = 10;
            } else if (selectedOption.equals("15% of SA every year from child " +
                    "age 20 to 24.On Maturity 25% of SA.")){
                optionIndex = 3;
                projectionTable[policyTerm - 4 - 1][5] =sumAssured *15/ 100;
                projectionTable[policyTerm - 4][5] = sumAssured *15/100;
                projectionTable[policyTerm - 3][5] = sumAssured * 15 / 100;
                projectionTable[policyTerm - 2][5] = sumAssured * 15 / 100;
                projectionTable[policyTerm - 1][5] = sumAssured *15/100;
                projectionTable[policyTerm][5] = sumAssured * 25 / 100 + bonusAmount + fabAmount;
                moneyBackFlag = "yes";
                survivalPercent = 15;
            }
            // The total premium is one first-year amount plus paying-term − 1 later-year amounts,
            // stored in the totals row just after the last projection row.
            totalPremium = fYearlyAmount + sYearlyAmount * (premiumPayingTerm - 1);
            projectionTable[policyTerm +settlementTerm+1][2] = totalPremium;
            maturityAmount = projectionTable[policyTerm][5];
            // With a settlement term, rows policyTerm to policyTerm + settlementTerm − 1 receive
            // maturityAmount × factor / 1000. That overwrites the lump sum in row policyTerm.
            // maturityAmount itself is read before this loop and keeps the lump sum.
            for (int i = policyTerm ; i <policyTerm+settlementTerm ; i++) {
                projectionTable[i][5] = (long) (maturityAmount * FactorTables.settlementFactors[settlementTerm]) / 1000;
            }
            int recordsCount = 0;
            // Sums column 5 over every projection row into the totals row. That row was zeroed at
            // the start, so the sum starts at 0.
            for (int i = 0; i <= policyTerm + settlementTerm; i++) {
                recordsCount = policyTerm + settlementTerm + 1;
                projectionTable[recordsCount][5] = projectionTable[recordsCount][5] + projectionTable[i][5];
            }
            totalReturns = projectionTable[recordsCount][5];
            // The whole table is converted to strings, including the unused rows, for the output
            // screen's Bundle.
            for (int i = 0; i < 110; i++) {
                for (int j = 0; j < 10; j++) {
                    expectedResults[i][j] = "" + projectionTable[i][j];
                }
            }

            if (screenType.equals("mixing")) {
                addToPlanMixing();
            } else {

                Intent outputIntent;
                // The target is FirstPdf only when str is the "pdf" literal; otherwise it is
                // output1.
                if (str == "pdf") {
                    outputIntent = new Intent(getApplicationContext(), FirstPdf.class);
                } else {
                    outputIntent = new Intent(getApplicationContext(), output1.class);
                }
                // Without waiver cover, "page" carries "-" instead of the proposer age.
                if (proposerSwitch.isChecked())
                    outputIntent.putExtra("page", "" + proposerAge);
                else outputIntent.putExtra("page", "-");
                outputIntent.putExtra("plan", planCode);
                outputIntent.putExtra("name", applicantName);
                outputIntent.putExtra("age", entryAge);
                outputIntent.putExtra("SA", sumAssured);
                outputIntent.putExtra("term", policyTerm);
                outputIntent.putExtra("ppt", premiumPayingTerm);
                outputIntent.putExtra("yly", yearlyBenefit);
                outputIntent.putExtra("hly", halfYearlyBenefit);
                outputIntent.putExtra("qly", quarterlyBenefit);
                outputIntent.putExtra("mly", monthlyBenefit);
                outputIntent.putExtra("Fyly", fYearlyAmount);
                outputIntent.putExtra("Fhly", fHalfYearlyAmount);
                outputIntent.putExtra("Fqly", fQuarterlyAmount);
                outputIntent.putExtra("Fmly", fMonthlyAmount);
                outputIntent.putExtra("Syly", sYearlyAmount);
                outputIntent.putExtra("Shly", sHalfYearlyAmount);
                outputIntent.putExtra("Sqly", sQuarterlyAmount);
                outputIntent.putExtra("Smly", sMonthlyAmount);
                outputIntent.putExtra("survival_benefit_percentage", survivalPercent);
                outputIntent.putExtra("jTarun_otion_no", optionIndex);
                outputIntent.putExtra("maturity", maturityAmount);
                outputIntent.putExtra("totalPrem", totalPremium);
                outputIntent.putExtra("totalReturns",totalReturns);
                outputIntent.putExtra("planFullName",planFullName);
                outputIntent.putExtra("MedicalSA",medicalSumAssured);
                outputIntent.putExtra("cmsnDisable",(String)null);
                outputIntent.putExtra("type",screenType);
                outputIntent.putExtra("m_stlmnt_term", settlementTerm);

                Bundle outputBundle = new Bundle();
                outputBundle.putSerializable("list", expectedResults);
                outputIntent.putExtras(outputBundle);

                outputIntent.putExtra("Bonus", bonusAmount);
                outputIntent.putExtra("FAB", fabAmount);
                outputIntent.putExtra("moneyback", moneyBackFlag);
                // The survival-year keys read rows policyTerm−5 to policyTerm of column 5. In the
                // no-survival option these hold only the maturity amount at the last key, or the
                // settlement instalment when a settlement term is set.
                outputIntent.putExtra("20th", projectionTable[policyTerm - 4 - 1][5]);
                outputIntent.putExtra("21th", projectionTable[policyTerm - 4][5]);
                outputIntent.putExtra("22th", projectionTable[policyTerm - 3][5]);
                outputIntent.putExtra("23th", projectionTable[policyTerm - 2][5]);
                outputIntent.putExtra("24th", projectionTable[policyTerm - 1][5]);
                outputIntent.putExtra("25th", projectionTable[policyTerm][5]);
                outputIntent.putExtra("pwb",premiumWaiverBenefit);
                startActivity(outputIntent);
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like Back. The event is still passed on to the superclass afterwards.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
