/*
 * Calculates premiums, riders and a year-by-year benefit table for plan 733 from the entered age,
 * term, sum assured or budget, bonus rate and option switches. onCreate binds the form and
 * attaches listener objects. enhancedCalculate validates the input, then searches or uses the sum
 * assured. It fills the two static tables benefitTable and mixTable, and either opens an output
 * screen with Intent extras plus a String copy of mixTable, or hands the result to saveMixingPlan
 * when the screen runs in plan-mixing mode. Both tables are static, so every instance shares them
 * and each calculation clears and overwrites them.
 */
package com.garrotec.LICleader1;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

/**
 * Form state lives in public fields that enhancedCalculate fills in one step and reads in later
 * ones. For example, yearlyIncome is set in the premium loop and reused for surrender values and
 * commission, so the order of steps inside that method matters.
 */
public class jeevanLakshya extends AppCompatActivity {
    // Working table for the policy term and the table passed on for output (110 rows x 10 columns)
    public static final long[][] benefitTable;
    /**
     * Columns as saved by saveMixingPlan are 0 year, 1 age, 2 premium, 3 natural death, 4
     * accidental death, 5 returns, 6 surrender, 7 loan and 8 commission. Row term + settlementTerm
     * + 1 holds the premium and returns totals.
     */
    public static final long[][] mixTable;

    /**
     * The survival fields hold rounded premiums for the years after the first, and the full fields
     * hold those for the first year. In the shown calculation both come from the same rounding of
     * the same income values.
     */
    public long survivalQuarterly;
    public long survivalMonthly;
    public String customerName;
    public String planCode;
    public String planFullName;
    public Intent startIntent;
    public Button calculateButton;
    public Button resetButton;
    public ImageView sumAssuredInfoIcon;
    public ImageView ageInfoIcon;
    public int currentYear;
    public EditText nameField;
    public int birthYear;
    public EditText ageField;
    public int ageYears;
    public EditText sumAssuredField;
    public int currentMonth;
    public EditText termField;
    public int birthMonth;
    public EditText premiumField;
    public int currentDay;
    public EditText bonusRateField;
    public int birthDay;
    public EditText budgetField;
    /**
     * Surrender percentages indexed by [term - 10][policy year index]. They are taken from
     * FactorTables at each calculation.
     */
    public double[][] premiumFactors;
    public EditText riderSumField;
    /**
     * Percentages applied to accrued bonus plus FAB, indexed by [term - 12][policy year index].
     */
    public double[][] bonusFactors;
    public SwitchCompat lifeCoverSwitch;
    /**
     * Set once per policy year from the term band and written to column 7. If no band matches, it
     * keeps the value from the previous year.
     */
    public long loanValue;
    public SwitchCompat pdfSwitch;
    public SwitchCompat riderSwitch;
    public SwitchCompat bonusSwitch;
    public SwitchCompat bonusDoubleSwitch;
    public SwitchCompat bonusTripleSwitch;
    public SwitchCompat additionalBenefitSwitch;
    public int age;
    public SwitchCompat mixingSwitch;
    public int term;
    public AlertDialog.Builder alertBuilder;
    public int premiumPayingTerm;
    public LinearLayout resultsContainer;
    public TextInputLayout termHintLayout;
    public long sumAssured;
    public TextInputLayout sumAssuredLayout;
    public long medicalSumAssured;
    public TextInputLayout ageLayout;
    /**
     * After the surrender loop this holds the bonus for the final policy year, which
     * maturityAmount and the death benefit text use.
     */
    public long bonusAmount;
    public TextInputLayout nameLayout;
    public long bonusRate;
    public TextInputLayout budgetLayout;
    public long maturityAmount;
    public TextInputLayout riderLayout;
    /**
     * Like bonusAmount, this holds the FAB of the last policy year once the loop ends.
     */
    public long fabAmount;
    public RadioGroup modeGroup;
    public long totalPremium;
    public RadioButton sumAssuredRadio;
    public long totalReturns;
    public RadioButton budgetRadio;
    public long budgetAmount;
    public double sumAssuredDouble;
    public Dialog dialog;
    public double yearlyIncome;
    public EditText dayInput;
    public double halfYearlyIncome;
    public EditText monthInput;
    public double quarterlyIncome;
    public EditText yearInput;
    public double monthlyIncome;
    public TextView ageTextView;
    public double accidentalSumAssured;
    public double additionalSumAssured;
    public RadioGroup pdfTypeGroup;
    public long fullYearlyBenefit;
    public RadioButton pdfType1Radio;
    public long fullHalfYearlyBenefit;
    public RadioButton pdfType2Radio;
    public long fullQuarterlyBenefit;
    public long fullMonthlyBenefit;
    public long survivalYearly;
    public long survivalHalfYearly;
    // FAB rates per policy year, by sum assured band
    public final long[] fabRatesSmallSa = {0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 10L, 15L, 20L, 25L,
            30L, 50L, 100L, 150L, 250L, 350L, 450L, 550L, 650L, 750L, 900L, 1050L, 1200L, 1350L, 1500L, 1650L, 1800L,
            1950L, 2100L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L,
            2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L};
    public final long[] fabRatesMediumSa = {0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 10L, 15L, 20L, 25L, 30L, 40L,
            50L, 80L, 150L, 230L, 330L, 430L, 540L, 650L, 760L, 900L, 1100L, 1300L, 1550L, 1700L, 1850L, 2050L, 2250L,
            2500L, 2750L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L,
            3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L};
    /**
     * Used for sum assured of 200000 and above, which covers every value that passes validation.
     * Index 20 gives 70, so SA 500000 in policy year 20 gives FAB 70 * 500000 / 1000 = 35000.
     */
    public final long[] fabRatesLargeSa = {0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 20L, 25L, 30L, 35L, 50L, 70L,
            100L, 150L, 250L, 350L, 450L, 550L, 670L, 790L, 910L, 1100L, 1300L, 1550L, 1800L, 2050L, 2300L, 2550L,
            2800L, 3050L, 3300L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L,
            3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L};
    // Additional benefit rate per term
    public final double[] ROW20 = {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.25, 1.2, 1.2, 1.15,
            1.15, 1.15, 1.15, 1.1, 1.1, 1.1, 1.1, 1.1, 1.1};
    // Life cover rate by [age - 18][term - 13]
    public final double[][] ROW25 = {{1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.6},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.6, 1.7},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.55, 1.65, 1.75, 1.85},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.55, 1.65, 1.8, 1.9, 2.0},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.6, 1.7, 1.8, 1.95, 2.05, 2.2},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.6, 1.7, 1.85, 2.0, 2.1, 2.25, 2.35},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.65, 1.75, 1.9, 2.0, 2.15, 2.3, 2.45, 2.55},
            {1.5, 1.5, 1.5, 1.55, 1.65, 1.8, 1.95, 2.05, 2.2, 2.35, 2.5, 2.65},
            {1.5, 1.5, 1.55, 1.7, 1.85, 2.0, 2.1, 2.25, 2.4, 2.55, 2.7},
            {1.5, 1.6, 1.75, 1.85, 2.0, 2.15, 2.3, 2.5, 2.65, 2.8},
            {1.65, 1.75, 1.9, 2.05, 2.2, 2.4, 2.55, 2.7, 2.9},
            {1.8, 1.95, 2.1, 2.25, 2.45, 2.6, 2.8, 2.95},
            {2.0, 2.15, 2.3, 2.5, 2.7, 2.85, 3.05},
            {2.2, 2.35, 2.55, 2.75, 2.95, 3.15},
            {2.4, 2.6, 2.8, 3.0, 3.2},
            {2.65, 2.85, 3.05, 3.3},
            {2.9, 3.1, 3.35}};
    /**
     * Copied from ScreenHelper.spinnerPosition at the start of each calculation. It is the number
     * of instalment rows after maturity and also the index into settlementFactors.
     */
    public int settlementTerm = 0;
    /**
     * Set from the "type" extra in onCreate; the value "mixing" makes enhancedCalculate save into
     * plan_mixing instead of opening an output screen.
     */
    public String planType = "";
    /**
     * Compared in enhancedCalculate with the tab-prefixed spinner labels such as "\tyly". Any
     * value that matches none of the four gives a benefit of 0 to the budget search.
     */
    public String selectedIncomeKey = "yly";
    /**
     * Reset to 0 at the start of every calculation, so a rider only counts when the rider switch
     * and field supply it again.
     */
    public double riderSumAssuredValue = 0.0;

    static {
        // Allocated once when the class loads. The 110 rows must exceed term + settlementTerm + 1
        // so that the totals row fits.
        benefitTable = new long[110][10];
        mixTable = new long[110][10];
    }

    /**
     * Uses the same limits as validation in enhancedCalculate. Ages 18-40 allow terms 13-25, and
     * ages 41-50 allow up to 65 - age, for example age 45 gives "Term: 13-20".
     */
    public final void updateTermHint() {
        if (age >= 18 && age <= 40) {
            termHintLayout.setHint("Term: 13-25");
        } else if (age > 40 && age <= 50) {
            termHintLayout.setHint("Term: 13-" + (65 - age));
        } else {
            termHintLayout.setHint("Enter Correct Age");
        }
    }

    // Age from the entered birth date, rounded to the nearest birthday
    public final void calculateAge() {
        // The age is worked out only when day and month are non-empty and the year has four
        // characters; otherwise the shown age is cleared.
        if (dayInput.length() != 0 && monthInput.length() != 0 && yearInput.length() == 4) {
            int dayDiff = currentDay - birthDay;
            int monthDiff = currentMonth - birthMonth;
            ageYears = currentYear - birthYear;
            // For example, with today in month 3 and birth in month 10, monthDiff is -7, so this
            // test fails and the Minus helpers get ageYears and 1. A monthDiff of -6 with the
            // birth day not yet reached takes the same branch.
            if (monthDiff >= -6 && (monthDiff != -6 || dayDiff >= 0)) {
                // The Plus helpers are chosen when monthDiff is 7 or more, or exactly 6 with the
                // day reached. For example, today in month 11 and birth in month 4 gives 7.
                if (monthDiff == 6 && dayDiff >= 0 || monthDiff >= 7) {
                    AppHelper.showAgePlus(ageYears, 1, new StringBuilder(""), " yrs", ageTextView);
                    AppHelper.setAgePlus(ageYears, 1, new StringBuilder(""), ageField);
                } else {
                    AppHelper.showAge(new StringBuilder(""), ageYears, " yrs", ageTextView);
                    AppHelper.setAge(new StringBuilder(""), ageYears, ageField);
                }
            } else {
                AppHelper.showAgeMinus(ageYears, 1, new StringBuilder(""), " yrs", ageTextView);
                AppHelper.setAgeMinus(ageYears, 1, new StringBuilder(""), ageField);
            }
        } else {
            ageTextView.setText("");
        }
    }

    /**
     * Needs mixTable already filled by enhancedCalculate. It copies rows 0 through term +
     * settlementTerm into maps keyed by column name, leaving out the totals row.
     */
    public final void saveMixingPlan() {
        ArrayList<HashMap<String, Object>> tableData = new ArrayList<>();
        HashMap<String, Object> row;
        // AppHelper.addRow stores the CMSN column, adds the row and returns the next index
        for (int i = 0; i <= term + settlementTerm; i = AppHelper.addRow(row, "CMSN", mixTable[i][8], tableData, row, i, 1)) {
            row = new HashMap<>();
            row.put("Year", mixTable[i][0]);
            row.put("Age", mixTable[i][1]);
            row.put("Premium", mixTable[i][2]);
            row.put("Natural", mixTable[i][3]);
            row.put("Accidental", mixTable[i][4]);
            row.put("Returns", mixTable[i][5]);
            row.put("Surrender", mixTable[i][6]);
            row.put("Loan", mixTable[i][7]);
        }
        // In edit mode the table and the summary replace the entries at the same editIndex;
        // otherwise both are appended. Either way the two plan_mixing lists stay aligned by
        // position.
        if (plan_mixing.mode.equals("edit")) {
            plan_mixing.planTables.set(plan_mixing.editIndex, tableData);
        } else {
            plan_mixing.planTables.add(tableData);
        }
        HashMap<String, Object> summary = new HashMap<>();
        // Every summary value is boxed as Long, including int and double fields cast here, so
        // readers of the map can treat all values alike.
        summary.put("plan", 733L);
        summary.put("Age", (long) age);
        summary.put("SA", sumAssured);
        summary.put("Term", (long) term);
        summary.put("m_stlmnt_term", (long) settlementTerm);
        summary.put("PPT", (long) premiumPayingTerm);
        summary.put("yly", (long) yearlyIncome);
        summary.put("Fyly", fullYearlyBenefit);
        summary.put("Fhly", fullHalfYearlyBenefit);
        summary.put("Fqly", fullQuarterlyBenefit);
        summary.put("Fmly", fullMonthlyBenefit);
        summary.put("Syly", survivalYearly);
        summary.put("Shly", survivalHalfYearly);
        summary.put("Sqly", survivalQuarterly);
        summary.put("Smly", survivalMonthly);
        summary.put("dabSA", (long) accidentalSumAssured);
        summary.put("addbSA", (long) additionalSumAssured);
        summary.put("triderSA", (long) riderSumAssuredValue);
        summary.put("criticalSA", (long) 0.0);
        summary.put("MedicalSA", medicalSumAssured);
        summary.put("TotalPremium", totalPremium);
        summary.put("TotalReturns", totalReturns);
        if (plan_mixing.mode.equals("edit")) {
            plan_mixing.planSummaries.set(plan_mixing.editIndex, summary);
        } else {
            plan_mixing.planSummaries.add(summary);
        }
        // Closes this screen once both lists hold the plan, returning to the screen that opened
        // it.
        finish();
    }

    /**
     * The order is: clear the tables, read the inputs, validate, compute the premium (looping in
     * budget mode), build the tables, then save or launch output. The action "pdf" selects the
     * FirstPdf screen.
     */
    public final void enhancedCalculate(String action) {
        // Read anew on each calculation; it sets how many instalment rows follow maturity and
        // which settlement factor applies.
        settlementTerm = ScreenHelper.spinnerPosition;
        // Clearing is required because the tables are static and the totals rows are built with
        // +=, which would otherwise add onto the previous run's values.
        for (int rowCount = 0; rowCount < 110; rowCount++) {
            for (int colCount = 0; colCount < 10; colCount++) {
                mixTable[rowCount][colCount] = 0L;
                benefitTable[rowCount][colCount] = 0L;
            }
        }
        riderSumAssuredValue = 0.0;
        additionalSumAssured = 0.0;
        accidentalSumAssured = 0.0;
        customerName = nameField.getText().toString();
        // An empty field leaves the previous sumAssured in place; in sum assured mode validation
        // then rejects the empty field.
        if (sumAssuredField.length() != 0) {
            sumAssured = AppHelper.readLong(sumAssuredField);
        }
        sumAssuredDouble = sumAssured;
        if (budgetField.length() != 0) {
            budgetAmount = AppHelper.readLong(budgetField);
        }
        // This is set to 0 when the field is empty, though the all-fields check below also
        // requires this field.
        if (bonusRateField.length() != 0) {
            bonusRate = AppHelper.readLong(bonusRateField);
        } else {
            bonusRate = 0L;
        }
        // The rider amount is read from the field only in sum assured mode; in budget mode the
        // loop derives it from the searched sum assured.
        if (modeGroup.getCheckedRadioButtonId() == R.id.radioSumassured && age >= 18 && riderSwitch.isChecked()
                && riderSumField.length() != 0) {
            riderSumAssuredValue = Double.parseDouble("" + riderSumField.getText().toString());
        }
        // Only the first failing check shows an alert. All the calculation lives in the final
        // else, so nothing is computed or changed in the tables beyond the reset.
        if (ageField.length() == 0 || bonusRateField.length() == 0 || termField.length() == 0 || premiumField.length() == 0) {
            AppHelper.showAlert(alertBuilder, "please enter all fields", "OK", null);
        } else if (age < 18 || age > 50) {
            AppHelper.showAlert(alertBuilder, "enter age between 18-50", "OK", null);
        } else if (sumAssuredField.length() == 0 && sumAssuredRadio.isChecked()) {
            AppHelper.showAlert(alertBuilder, "Please enter Sum Assured", "OK", null);
        } else if (sumAssured < 200000L && sumAssuredRadio.isChecked()) {
            AppHelper.showAlert(alertBuilder, "Min Sum Assured 2 lakhs", "OK", null);
        } else if (sumAssured <= 400000L && sumAssured % 10000L != 0L && sumAssuredRadio.isChecked()) {
            AppHelper.showAlert(alertBuilder, "Sum Assured should be in multiples of 10000 for (SA<=4,00,000)", "OK", null);
        } else if (sumAssured > 400000L && sumAssured % 50000L != 0L && sumAssuredRadio.isChecked()) {
            AppHelper.showAlert(alertBuilder, "Sum Assured should be in multiples of 50000 for (SA>4,00,000)", "OK", null);
        } else if (budgetField.length() == 0 && budgetRadio.isChecked()) {
            AppHelper.showAlert(alertBuilder, "Please enter your Budget", "OK", null);
        } else if (age >= 18 && age <= 40 && (term < 13 || term > 25)) {
            AppHelper.showAlert(alertBuilder, "enter term 13-25", "OK", null);
        } else if (age >= 41 && age <= 50 && (term < 13 || term > 65 - age)) {
            alertBuilder.setMessage("enter term between 13-" + (65 - age)).setPositiveButton("OK", null).show();
        } else if (sumAssuredRadio.isChecked() && riderSwitch.isChecked() && riderSumAssuredValue > 2.5E06) {
            AppHelper.showAlert(alertBuilder, "Max Term Rider SA is - Rs.25,00,000", "OK", null);
        } else {
            // In budget mode the sum assured is raised step by step until the premium reaches the budget
            for (int ix = 200000; ix < 50000000; ix += 10000) {
                // In sum assured mode the body runs once and the last else breaks. In budget mode
                // ix goes 200000, 210000 and so on until the chosen premium reaches the budget; if
                // it never does, sumAssured is left at 49990000.
                if (budgetRadio.isChecked()) {
                    sumAssured = ix;
                    sumAssuredDouble = ix;
                    // In budget mode the rider follows the sum assured, capped at 2500000.
                    if (riderSwitch.isChecked()) {
                        if (sumAssured > 2500000L) {
                            riderSumAssuredValue = 2.5E06;
                        } else {
                            riderSumAssuredValue = sumAssuredDouble;
                        }
                    }
                }
                double saDouble = sumAssuredDouble;
                // The table rate is per 200000 of sum assured and is then multiplied by 100/98.
                // For SA 400000 and rate r this gives r * 2 * 100 / 98.
                double premium = BenefitRates.jeevanLakshyaPremium[age - 18][term - 13] * saDouble / 200000.0 * 100.0 / 98.0;
                double yearlyBase = AppHelper.lessRate(premium, 2.0, 100.0, premium);
                double halfYearlyBase = AppHelper.lessRate(premium, 1.0, 100.0, premium);
                long currentSa = sumAssured;
                // High sum assured rebate
                if (currentSa >= 200000L && currentSa < 500000L) {
                    yearlyIncome = yearlyBase;
                    halfYearlyIncome = halfYearlyBase / 2.0;
                    quarterlyIncome = premium / 4.0;
                    monthlyIncome = premium / 12.0;
                } else if (currentSa >= 500000L && currentSa < 1000000L) {
                    // For example, SA 600000 gives a rebate of 2400. It is taken off the yearly
                    // and half-yearly bases and off premium before the quarterly and monthly
                    // division.
                    double rebate = saDouble * 4.0 / 1000.0;
                    yearlyIncome = yearlyBase - rebate;
                    halfYearlyIncome = (halfYearlyBase - rebate) / 2.0;
                    premium -= rebate;
                    quarterlyIncome = premium / 4.0;
                    monthlyIncome = premium / 12.0;
                } else if (currentSa >= 1000000L) {
                    double rebate = saDouble * 5.0 / 1000.0;
                    yearlyIncome = yearlyBase - rebate;
                    halfYearlyIncome = (halfYearlyBase - rebate) / 2.0;
                    premium -= rebate;
                    quarterlyIncome = premium / 4.0;
                    monthlyIncome = premium / 12.0;
                }
                // Term rider
                if (riderSwitch.isChecked() && age >= 18) {
                    // The rider premium is per 1000 of rider sum assured. The yearly mode adds 98%
                    // of it, half-yearly adds 99% split over two, and quarterly and monthly add
                    // the full amount divided by 4 and 12.
                    double riderPremium = riderSumAssuredValue * BenefitRates.termRider[age - 18][term - 13] / 1000.0;
                    yearlyIncome += 98.0 * riderPremium / 100.0;
                    halfYearlyIncome += 99.0 * riderPremium / 100.0 / 2.0;
                    quarterlyIncome += riderPremium / 4.0;
                    monthlyIncome += riderPremium / 12.0;
                }
                // Accidental benefit (1x, 2x or 3x sum assured, max 1 crore)
                if (age >= 18 && (bonusSwitch.isChecked() || bonusDoubleSwitch.isChecked() || bonusTripleSwitch.isChecked())) {
                    if (bonusSwitch.isChecked()) {
                        accidentalSumAssured = sumAssured;
                    } else {
                        // For example, SA 400000 with the double switch gives 800000. That adds
                        // 400 yearly, 200 half-yearly, 100 quarterly and about 33.33 monthly.
                        accidentalSumAssured = bonusDoubleSwitch.isChecked() ? sumAssured * 2L : sumAssured * 3L;
                    }
                    // Caps the accidental cover at 1E07 before its premium is added.
                    if (accidentalSumAssured > 1E07) {
                        accidentalSumAssured = 1E07;
                    }
                    yearlyIncome = accidentalSumAssured / 2000.0 + yearlyIncome;
                    halfYearlyIncome = accidentalSumAssured / 4000.0 + halfYearlyIncome;
                    quarterlyIncome = accidentalSumAssured / 8000.0 + quarterlyIncome;
                    monthlyIncome = accidentalSumAssured / 24000.0 + monthlyIncome;
                } else {
                    accidentalSumAssured = 0.0;
                }
                // Additional benefit
                if (age >= 18 && additionalBenefitSwitch.isChecked()) {
                    long additionalSa = sumAssured;
                    additionalSumAssured = additionalSa;
                    if (additionalSa > 10000000L) {
                        additionalSumAssured = 1E07;
                    }
                    // Indexed by term directly. For example, term 20 gives ROW20[20] = 1.1, so SA
                    // 500000 gives 550000, adding 550 yearly and 275 half-yearly.
                    double additionalPremium = additionalSumAssured * ROW20[term];
                    yearlyIncome = additionalPremium / 1000.0 + yearlyIncome;
                    halfYearlyIncome = additionalPremium / 2000.0 + halfYearlyIncome;
                    quarterlyIncome = additionalPremium / 4000.0 + quarterlyIncome;
                    monthlyIncome = additionalPremium / 12000.0 + monthlyIncome;
                } else {
                    additionalSumAssured = 0.0;
                }
                // Life cover
                if (age >= 18 && lifeCoverSwitch.isChecked()) {
                    // Integer division runs before the conversion to double. For example, SA
                    // 500000 gives 500, and at age 35 and term 25 ROW25[17][12] = 1.7 adds 850
                    // yearly. Rows for ages above 40 are shorter to match the 65 - age term limit.
                    double saThousands = sumAssured / 1000L;
                    double coverRate = ROW25[age - 18][term - 13];
                    yearlyIncome = saThousands * coverRate + yearlyIncome;
                    halfYearlyIncome = Interpolation.Interpolator.addScaled(saThousands, coverRate, 2.0, halfYearlyIncome);
                    quarterlyIncome = Interpolation.Interpolator.addScaled(saThousands, coverRate, 4.0, quarterlyIncome);
                    monthlyIncome = Interpolation.Interpolator.addScaled(saThousands, coverRate, 12.0, monthlyIncome);
                }
                // The raw doubles stay in the Income fields for surrender and commission; these
                // rounded longs feed the tables, the budget test and the output.
                fullYearlyBenefit = PremiumCalculator.roundPremium(yearlyIncome, 0.0, Math.round(yearlyIncome));
                fullHalfYearlyBenefit = PremiumCalculator.roundPremium(halfYearlyIncome, 0.0, Math.round(halfYearlyIncome));
                fullQuarterlyBenefit = PremiumCalculator.roundPremium(quarterlyIncome, 0.0, Math.round(quarterlyIncome));
                fullMonthlyBenefit = PremiumCalculator.roundPremium(monthlyIncome, 0.0, Math.round(monthlyIncome));
                survivalYearly = PremiumCalculator.roundPremium(yearlyIncome, 0.0, Math.round(yearlyIncome));
                survivalHalfYearly = PremiumCalculator.roundPremium(halfYearlyIncome, 0.0, Math.round(halfYearlyIncome));
                survivalQuarterly = PremiumCalculator.roundPremium(quarterlyIncome, 0.0, Math.round(quarterlyIncome));
                survivalMonthly = PremiumCalculator.roundPremium(monthlyIncome, 0.0, Math.round(monthlyIncome));

                long benefitValue;
                // The labels must match the spinner items exactly, including the leading tab.
                if (selectedIncomeKey.equals("\tyly"))
                    benefitValue = fullYearlyBenefit;
                else if (selectedIncomeKey.equals("\thly"))
                    benefitValue = fullHalfYearlyBenefit;
                else if (selectedIncomeKey.equals("\tqly"))
                    benefitValue = fullQuarterlyBenefit;
                else if (selectedIncomeKey.equals("\tmly"))
                    benefitValue = fullMonthlyBenefit;
                else
                    benefitValue = 0L;
                // Stops at the first ix whose premium for the selected mode is at least the
                // budget.
                if (budgetRadio.isChecked() && budgetAmount - benefitValue <= 0L) {
                    sumAssured = ix;
                    break;
                } else if (budgetRadio.isChecked()) continue;
                else break;
            }

            // For example, SA 500000 with no rider gives 550000.
            medicalSumAssured = sumAssured * 110L / 100L + (long) riderSumAssuredValue;

            Calendar calendar = Calendar.getInstance();
            long year = calendar.get(Calendar.YEAR);
            long settlementYear = calendar.get(Calendar.YEAR);
            int startAge = age;
            int rowAge = startAge;
            // benefitTable gets year and age for rows 0 through term; mixTable below carries them
            // on through the settlement rows.
            for (int i = 0; i <= term; i++) {
                benefitTable[i][0] = year;
                benefitTable[i][1] = rowAge;
                rowAge++;
                year++;
            }
            for (int i = 0; i <= term + settlementTerm; i++) {
                mixTable[i][0] = settlementYear;
                mixTable[i][1] = startAge;
                Log.e("row1[r][0]", "" + mixTable[i][0]);
                startAge++;
                settlementYear++;
            }

            // The first year uses the full premium, and rows 1-3 of benefitTable use the survival
            // premium.
            benefitTable[0][2] = mixTable[0][2] = fullYearlyBenefit;
            // Column 3 holds the rider sum assured and column 4 adds the accidental and additional
            // sums to it.
            long riderValue = benefitTable[0][3] = (long) riderSumAssuredValue;
            benefitTable[0][4] = (long) accidentalSumAssured + (long) additionalSumAssured + riderValue;
            for (int i = 1; i <= 3; i++) {
                benefitTable[i][2] = survivalYearly;
                long riderValueRow = benefitTable[i][3] = (long) riderSumAssuredValue;
                benefitTable[i][4] = (long) accidentalSumAssured + (long) additionalSumAssured + riderValueRow;
            }

            new FactorTables(0);
            premiumFactors = FactorTables.premiumSurrenderFactors;
            bonusFactors = FactorTables.bonusSurrenderFactors;

            // Runs for years 0 to term - 1, with policyYear = k + 1 used for bonus, FAB and
            // premiums paid.
            for (int k = 0; k < term; k++) {
                int policyYear = k + 1;
                // Long arithmetic divides last, so nothing is lost before the end. For example,
                // year 20 at rate 40 on SA 500000 gives 20 * 40 * 500000 / 1000 = 400000.
                bonusAmount = policyYear * bonusRate * sumAssured / 1000L;
                // FAB by sum assured band
                if (sumAssured >= 25001L && sumAssured <= 50000L) {
                    fabAmount = fabRatesSmallSa[policyYear] * sumAssured / 1000L;
                } else if (sumAssured >= 50001L && sumAssured <= 199999L) {
                    fabAmount = fabRatesMediumSa[policyYear] * sumAssured / 1000L;
                } else if (sumAssured >= 200000L) {
                    fabAmount = fabRatesLargeSa[policyYear] * sumAssured / 1000L;
                }
                Log.e("ggggg", "bonus" + bonusAmount + " FAB" + fabAmount + " 10% " + (long) (sumAssured * 0.1 * (term - k)));
                // From index 4 the returns column gets a tenth of the sum assured each year, for
                // example 50000 for SA 500000. Row 4 instead goes through the helper with the
                // accidental and additional sums and also adds the rider when it is on.
                if (k >= 4 && k < term) {
                    if (k == 4) {
                        benefitTable[k][5] = Interpolation.Interpolator.addScaled(sumAssured, 10L, 100L,
                                (long) accidentalSumAssured + (long) additionalSumAssured);
                    } else {
                        benefitTable[k][5] = sumAssured * 10L / 100L;
                    }
                    if (k == 4 && age >= 18 && riderSwitch.isChecked()) {
                        benefitTable[k][5] += (long) riderSumAssuredValue;
                    }
                }
                // Surrender value on premiums paid plus on accrued bonus and FAB
                long premiumPart = (long) (premiumFactors[term - 10][k] / 100.0 * (yearlyIncome * policyYear));
                double accrued = bonusAmount + fabAmount;
                long surrender = premiumPart + (long) (bonusFactors[term - 12][k] / 100.0 * accrued);
                benefitTable[k][6] = surrender;
                // For example, a surrender value of 100000 gives a loan of 90000 when the term is
                // 23 or less, and 80000 for terms 24-27.
                if (term <= 23) {
                    loanValue = (long) (surrender * 0.9);
                } else if (term >= 24 && term <= 27) {
                    loanValue = (long) (surrender * 0.8);
                } else if (term >= 28 && term <= 31) {
                    loanValue = (long) (surrender * 0.7);
                } else if (term >= 32 && term <= 35) {
                    loanValue = (long) (surrender * 0.6);
                }
                benefitTable[k][7] = loanValue;
            }
            // Uses the bonus and FAB of the final loop year, for example 500000 + 400000 + 35000 =
            // 935000.
            maturityAmount = sumAssured + bonusAmount + fabAmount;
            // This total covers the four premium rows filled in benefitTable: one full premium and
            // three survival premiums.
            totalPremium = survivalYearly * 3L + fullYearlyBenefit;
            benefitTable[term + 1][2] = totalPremium;
            // The last policy row gets 110% of sum assured plus bonus and FAB, and row term + 1
            // then sums column 5 over rows 0 through term.
            benefitTable[term][5] = sumAssured * 110L / 100L + bonusAmount + fabAmount;
            for (int k = 0; k <= term; k++) {
                benefitTable[term + 1][5] += benefitTable[k][5];
            }

            // Death benefits and surrender/loan values for the output table
            for (int k = 0; k < term; k++) {
                if (!mixingSwitch.isChecked()) {
                    mixTable[k][3] = (long) riderSumAssuredValue;
                } else {
                    long deathSa = sumAssured;
                    // deathBase is a tenth of the sum assured plus maturity plus the rider.
                    long deathBase = deathSa * 10L / 100L + maturityAmount + (long) riderSumAssuredValue;
                    mixTable[k][3] = Interpolation.Interpolator.addScaled((term - k) * 10, deathSa, 100L, deathBase);
                }
                mixTable[k][4] = (long) accidentalSumAssured + (long) additionalSumAssured + mixTable[k][3];
                mixTable[k][5] = 0L;
                mixTable[k][6] = benefitTable[k][6];
                mixTable[k][7] = benefitTable[k][7];
            }
            // Commission per premium year
            for (int k = 0; k < premiumPayingTerm; k++) {
                if (k == 0) {
                    if (premiumPayingTerm >= 10 && premiumPayingTerm < 15)
                        mixTable[k][8] = Math.round(yearlyIncome * 21.0 / 100.0);
                    else mixTable[k][8] = Math.round(yearlyIncome * 28.0 / 100.0);
                } else if (k != 1 && k != 2 && k != 3 && k != 4) {
                    mixTable[k][8] = Math.round(yearlyIncome * 5.0 / 100.0);
                } else {
                    mixTable[k][8] = Math.round(yearlyIncome * 7.5 / 100.0);
                }
            }
            // Row 0 already holds the full premium, so only rows 1 to premiumPayingTerm - 1 get
            // the survival premium.
            for (int k = 1; k < premiumPayingTerm; k++) {
                mixTable[k][2] = survivalYearly;
            }
            // This replaces the earlier four-row total. For example, a paying term of 16 gives the
            // full premium plus 15 survival premiums, stored in the totals row.
            totalPremium = survivalYearly * (premiumPayingTerm - 1) + fullYearlyBenefit;
            mixTable[settlementTerm + term + 1][2] = totalPremium;
            // Row term holds maturity; when settlementTerm is above 0, the instalment loop below
            // overwrites it.
            mixTable[term][5] = sumAssured + bonusAmount + fabAmount;

            StringBuilder builder;
            String tail;
            if (riderSwitch.isChecked()) {
                builder = new StringBuilder("");
                builder.append(accidentalSumAssured + additionalSumAssured + (long) riderSumAssuredValue);
                builder.append(" is given immediately(If Accidental) else ");
                builder.append((long) riderSumAssuredValue);
                builder.append(" immediately(If Natural) + ");
                // Divides before multiplying, so SA 500000 gives 50000.
                builder.append(sumAssured / 100L * 10L);
                tail = " every year till maturity + ";
            } else {
                builder = new StringBuilder("Rs.");
                builder.append(accidentalSumAssured + additionalSumAssured);
                builder.append(" is given immediately(If Accidntl)\nRs.");
                builder.append(sumAssured / 100L * 10L);
                tail = " every year till maturity\nAnd Rs.";
            }
            // Appends a tenth of the sum assured plus maturity, followed by " on maturity", to
            // finish the death benefit text.
            String deathBenefit = PremiumCalculator.appendTail(builder.append(tail), sumAssured / 100L * 10L + maturityAmount, " on maturity");

            // Settlement option instalments after maturity
            for (int i = term; i < term + settlementTerm; i++) {
                mixTable[i][5] = (long) (FactorTables.settlementFactors[settlementTerm] * maturityAmount) / 1000L;
                Log.e(PremiumCalculator.appendTail(new StringBuilder(""), i, ""), "" + benefitTable[i][5]);
            }

            // Sums returns over every policy and instalment row into the totals row, which also
            // becomes totalReturns.
            for (int i = 0; i <= term + settlementTerm; i++) {
                mixTable[term + settlementTerm + 1][5] += mixTable[i][5];
            }
            totalReturns = mixTable[term + settlementTerm + 1][5];

            // A String copy of all 110 rows of mixTable goes into the Intent as the serializable
            // "list" extra.
            String[][] list2 = new String[110][10];
            for (int r = 0; r < 110; r++) {
                for (int col = 0; col < 10; col++) {
                    list2[r][col] = "" + mixTable[r][col];
                }
            }
            // In plan mixing no output screen opens; saveMixingPlan stores the result and closes
            // this screen.
            if (planType.equals("mixing")) {
                saveMixingPlan();
                return;
            }

            Intent intent;
            // The value "pdf" opens FirstPdf; any other action opens output1.
            if (action == "pdf") intent = new Intent(getApplicationContext(), FirstPdf.class);
            else if (pdfSwitch.isChecked()) intent = new Intent(getApplicationContext(), output1.class);
            else intent = new Intent(getApplicationContext(), output1.class);

            intent.putExtra("plan", planCode);
            intent.putExtra("MedicalSA", medicalSumAssured);
            intent.putExtra("name", customerName);
            intent.putExtra("age", age);
            intent.putExtra("SA", sumAssured);
            intent.putExtra("dabSA", (long) accidentalSumAssured);
            intent.putExtra("addbSA", (long) additionalSumAssured);
            intent.putExtra("term", term);
            intent.putExtra("ppt", premiumPayingTerm);
            intent.putExtra("yly", yearlyIncome);
            intent.putExtra("hly", halfYearlyIncome);
            intent.putExtra("qly", quarterlyIncome);
            intent.putExtra("mly", monthlyIncome);
            intent.putExtra("Fyly", fullYearlyBenefit);
            intent.putExtra("Fhly", fullHalfYearlyBenefit);
            intent.putExtra("Fqly", fullQuarterlyBenefit);
            intent.putExtra("Fmly", fullMonthlyBenefit);
            intent.putExtra("Syly", survivalYearly);
            intent.putExtra("Shly", survivalHalfYearly);
            intent.putExtra("Sqly", survivalQuarterly);
            intent.putExtra("Smly", survivalMonthly);
            intent.putExtra("Bonus", bonusAmount);
            intent.putExtra("FAB", fabAmount);
            intent.putExtra("maturity", maturityAmount);
            intent.putExtra("totalPrem", totalPremium);
            // The same totals-row value as totalReturns.
            intent.putExtra("totalReturns", mixTable[term + settlementTerm + 1][5]);
            intent.putExtra("planFullName", planFullName);
            intent.putExtra("cmsnDisable", (String) null);
            intent.putExtra("deathSA", deathBenefit);
            intent.putExtra("trider", (long) riderSumAssuredValue);
            intent.putExtra("cirSA", (long) 0.0);
            intent.putExtra("type", planType);
            intent.putExtra("pwb", "-");
            intent.putExtra("m_stlmnt_term", settlementTerm);

            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("list", list2);
            intent.putExtras(bundle1);
            startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jeevan_lakshya);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        startIntent = getIntent();
        // The plan code, full name and type come from the opening Intent, and planType decides
        // whether the screen works in mixing mode.
        planCode = startIntent.getStringExtra("plan");
        planFullName = startIntent.getStringExtra("planFullName");
        planType = startIntent.getStringExtra("type");
        ScreenHelper.showBannerAd(this);
        ScreenHelper.setupTermSpinner(this, planCode);
        ScreenHelper.showInterstitialAd(this);
        alertBuilder = new AlertDialog.Builder(this);
        pdfTypeGroup = (RadioGroup) findViewById(R.id.pdfType);
        pdfType1Radio = (RadioButton) findViewById(R.id.pdfType1);
        pdfType2Radio = (RadioButton) findViewById(R.id.pdfType2);
        calculateButton = (Button) findViewById(R.id.calculatex);
        resetButton = (Button) findViewById(R.id.reset);
        nameField = (EditText) findViewById(R.id.nameField);
        ageField = (EditText) findViewById(R.id.ageField);
        sumAssuredField = (EditText) findViewById(R.id.sumAssuredField);
        termField = (EditText) findViewById(R.id.termField);
        premiumField = (EditText) findViewById(R.id.premiumField);
        budgetField = (EditText) findViewById(R.id.budgetField);
        bonusRateField = (EditText) findViewById(R.id.bonusRate);
        nameLayout = (TextInputLayout) findViewById(R.id.nameLayout);
        ageLayout = (TextInputLayout) findViewById(R.id.ageLayout);
        sumAssuredLayout = (TextInputLayout) findViewById(R.id.sumAssuredLayout);
        termHintLayout = (TextInputLayout) findViewById(R.id.termHintLayout);
        budgetLayout = (TextInputLayout) findViewById(R.id.budgetLayout);
        riderSwitch = (SwitchCompat) findViewById(R.id.riderSwitch);
        riderLayout = (TextInputLayout) findViewById(R.id.riderLayout);
        riderSumField = (EditText) findViewById(R.id.riderSum);
        sumAssuredInfoIcon = (ImageView) findViewById(R.id.sumAssuredInfoIcon);
        lifeCoverSwitch = (SwitchCompat) findViewById(R.id.lifeCoverSwitch);
        ageInfoIcon = (ImageView) findViewById(R.id.ageInfoIcon);
        pdfSwitch = (SwitchCompat) findViewById(R.id.pdfSwitch);
        bonusSwitch = (SwitchCompat) findViewById(R.id.bonusSwitch);
        bonusDoubleSwitch = (SwitchCompat) findViewById(R.id.bonusDoubleSwitch);
        bonusTripleSwitch = (SwitchCompat) findViewById(R.id.bonusTripleSwitch);
        additionalBenefitSwitch = (SwitchCompat) findViewById(R.id.additionalBenefitSwitch);
        TextInputLayout rateLayout2 = (TextInputLayout) findViewById(R.id.rateLayout2);
        EditText rateField2 = (EditText) findViewById(R.id.rateField2);
        mixingSwitch = (SwitchCompat) findViewById(R.id.mixingSwitch);
        resultsContainer = (LinearLayout) findViewById(R.id.resultsContainer);
        modeGroup = (RadioGroup) findViewById(R.id.modeGroup);
        sumAssuredRadio = (RadioButton) findViewById(R.id.radioSumassured);
        budgetRadio = (RadioButton) findViewById(R.id.radioBudget);

        // These tab-prefixed labels are the exact strings enhancedCalculate compares against when
        // it picks the budget benefit.
        ArrayList<String> spinnerArrayMode = new ArrayList<>();
        spinnerArrayMode.add("\tyly");
        spinnerArrayMode.add("\thly");
        spinnerArrayMode.add("\tqly");
        spinnerArrayMode.add("\tmly");

        Spinner spinnerMode = (Spinner) findViewById(R.id.spinnerMode);

        ArrayAdapter<String> adapterA = new ArrayAdapter<>(this, R.layout.spinner_mode_item, spinnerArrayMode);
        adapterA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerMode.setAdapter(adapterA);
        spinnerMode.setOnItemSelectedListener(new ShareTargetActivityP(this, spinnerArrayMode, 20));

        modeGroup.setOnCheckedChangeListener(new RadioListener(this, 1));

        sumAssuredField.addTextChangedListener(new JeevanLakshyaTextWatcher(this, 6));

        bonusSwitch.setOnCheckedChangeListener(new LakshyaCheckedListener(this, 0));
        bonusDoubleSwitch.setOnCheckedChangeListener(new LakshyaCheckedListener(this, 1));
        bonusTripleSwitch.setOnCheckedChangeListener(new LakshyaCheckedListener(this, 2));
        additionalBenefitSwitch.setOnCheckedChangeListener(new LakshyaCheckedListener(this, 3));
        riderSwitch.setOnCheckedChangeListener(new LakshyaCheckedListener(this, 4));
        // Restores the saved pdf type, defaulting to "1" when no preference exists.
        if (getSharedPreferences("pdf_type", MODE_PRIVATE).getString("type", "1").equals("1")) {
            pdfType1Radio.setChecked(true);
        } else if (getSharedPreferences("pdf_type", MODE_PRIVATE).getString("type", "1").equals("2")) {
            pdfType2Radio.setChecked(true);
        }
        pdfTypeGroup.setOnCheckedChangeListener(new RadioListener(this, 0));
        ageInfoIcon.setOnClickListener(new JeevanLakshyaClickListener(this, 4));

        // The current date is captured once, when the screen is created, for calculateAge.
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        sumAssuredInfoIcon.setOnClickListener(new JeevanLakshyaClickListener(this, 0));
        mixingSwitch.setVisibility(View.VISIBLE);
        // The premium field is read-only, yet enhancedCalculate rejects an empty premium field, so
        // its text must be set by code for a calculation to pass.
        premiumField.setEnabled(false);
        premiumField.setFocusable(false);
        sumAssuredLayout.setHint("Sum Assured (Min:2 lakhs)");

        // In plan mixing the age comes from the caller and the personal fields are hidden
        if (planType.equals("mixing")) {
            // The age defaults to 0 when the extra is missing. It is written to ageField before
            // the watcher is attached at the end of onCreate, which is why the age and hint are
            // set directly here.
            age = startIntent.getIntExtra("age", 0);
            AppHelper.setAge(new StringBuilder(""), age, ageField);
            nameLayout.setVisibility(View.GONE);
            nameField.setVisibility(View.GONE);
            ageInfoIcon.setVisibility(View.GONE);
            ageLayout.setVisibility(View.GONE);
            ageField.setVisibility(View.GONE);
            sumAssuredInfoIcon.setVisibility(View.GONE);
            updateTermHint();
        }
        setTitle("733-Jeevan Lakshya");
        ageLayout.setHint("Age: 18-50");

        // The watchers and button listeners are attached last, after the mixing-mode setup has
        // written the age text.
        ageField.addTextChangedListener(new JeevanLakshyaTextWatcher(this, 0));
        termField.addTextChangedListener(new JeevanLakshyaTextWatcher(this, 1));
        premiumField.addTextChangedListener(new JeevanLakshyaTextWatcher(this, 2));
        calculateButton.setOnClickListener(new JeevanLakshyaClickListener(this, 1));
        resetButton.setOnClickListener(new JeevanLakshyaClickListener(this, 2));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // The home button goes back, then the item still falls through to the superclass handler.
        if (item.getItemId() == android.R.id.home) {

            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
