/*
 * Prices one savings plan on an Android screen. It reads the applicant's age, a sum assured or a
 * budget, and the rider switches, and works out yearly, half-yearly, quarterly and monthly
 * premiums. It then fills a year-by-year projection of premiums, death benefits, returns,
 * surrender and loan values and commission. onCreate binds the views and attaches listener objects
 * that each receive this activity. calculatePlan expects age, term, premiumPayingTerm and
 * frequencyKey to be set before it runs. On valid input it either sends the results to a result or
 * PDF screen as intent extras, or, in mixing mode, stores them in plan_mixing's lists and closes.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputLayout;
import listeners.ShareTargetActivityP;
import com.garrotec.LICleader1.BenefitRates;
import com.garrotec.LICleader1.FactorTables;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class JanSuraksha extends AppCompatActivity {
    /**
     * calculatePlan compares this key with the four tab-prefixed payment-mode labels built in
     * onCreate. A key equal to none of them leaves the premium used in the budget search at 0.
     */
    public String planCode, frequencyKey = "yly";
    public Intent intent;
    public EditText ageInput, sumAssuredInput, budgetInput,nameInput, dobYearInput,dobDayInput,dobMonthInput;
    public TextInputLayout ageLayout, sumAssuredLayout,nameLayout;
    public ImageView dobPickerIcon, budgetInfoIcon;
    public TextView ageYearsText;
    public LinearLayout extraFieldsLayout;
    public Spinner ageSpinner,secondarySpinner;
    public Button submitButton, cancelButton;
    public AlertDialog.Builder alertBuilder;
    /**
     * calculatePlan uses age - 18 to pick a rate row, and term - 12 (term - 10 for the rider
     * table) to pick a column, so both must fall inside the tables before it runs.
     * premiumPayingTerm divides several long surrender amounts, so a value of 0 throws
     * ArithmeticException.
     */
    public int age, term, premiumPayingTerm, ageYears,currentDay,currentYear,currentMonth,birthYear,birthDay, birthMonth;
    public long sumAssured, budget;
    public long bonus, maturity, totalReturns, totalPremium, surrenderValue;
    /**
     * basePremium is the plan premium without rider charges, and the bonus grows from it alone.
     * The four mode premiums start from it, add the DAB, ADDB and rider charges, and stay
     * unrounded for the intent extras.
     */
    public double basePremium, monthlyPremium=0 , quarterlyPremium =0, halfYearlyPremium =0, yearlyPremium =0,
            dabSA, addbSA,sumAssuredAsDouble;
    public String planFullName,applicantName, inputValid = "true",screenType = "";
    public ArrayAdapter ageAdapter;
    public Dialog loadingDialog;
    public SwitchCompat dabBasicSwitch, dabDoubleSwitch, dabTripleSwitch, addbSwitch, riderSwitch,enhancedBonus;
    /**
     * calculatePlan fills both the first-year and the subsequent sets with the same rounded mode
     * premiums. medicalSA is set to the final sum assured.
     */
    public long firstYearYly, firstYearHly, firstYearQly, firstYearMly, subsequentYly, subsequentHly, subsequentQly, subsequentMly,medicalSA;
    public RadioGroup pdfTypeGroup, planTypeGroup;
    public RadioButton pdfTypeOneRadio, pdfTypeTwoRadio, sumAssuredRadio, budgetRadio;
    /**
     * Static, so one grid is shared by every instance; calculatePlan zeroes it before each run.
     * Columns 0 to 8 hold year, age, premium, natural death benefit, accidental death benefit,
     * returns, surrender, loan and commission. Row term + settlementTerm1 + 1 holds the totals in
     * columns 2 and 5.
     */
    public static final long[][] projectionTable = new long[110][10];
    /**
     * There is one row per entry age from 18 (row 0) to 55 (row 37), and columns are indexed by
     * term - 12, covering terms 12 to 20. Entries are 0.0 wherever age plus term exceeds 70, which
     * gives a base premium of 0. Example: age 30, term 15 reads row 12, column 3, which is 90.3
     * per thousand.
     */
    public final double[][] premiumRateTable = new double[][]{{132.7,114.85,101.05,90.05,81.1,73.7,67.45,62.1,57.9},{132.7,114.85,101.05,90.1,81.15,73.7,67.45,62.15,57.9},{132.7,114.9,101.1,90.1,81.15,73.7,67.45,62.15,57.9},{132.7,114.9,101.1,90.1,81.15,73.7,67.45,62.15,57.95},{132.7,114.9,101.1,90.1,81.15,73.75,67.5,62.15,57.95},{132.7,114.9,101.1,90.1,81.15,73.75,67.5,62.2,57.95},{132.7,114.9,101.1,90.1,81.15,73.75,67.5,62.2,58.0},{132.7,114.9,101.1,90.15,81.2,73.8,67.55,62.25,58.0},{132.75,114.9,101.15,90.15,81.2,73.8,67.55,62.25,58.05},{132.75,114.95,101.15,90.2,81.25,73.85,67.6,62.3,58.1},{132.8,114.95,101.2,90.2,81.3,73.9,67.65,62.35,58.15},{132.8,115.0,101.25,90.25,81.35,73.95,67.7,62.4,58.25},{132.85,115.05,101.3,90.3,81.4,74.0,67.8,62.5,58.35},{132.9,115.1,101.35,90.4,81.45,74.1,67.9,62.6,58.45},{132.95,115.2,101.4,90.45,81.55,74.2,68.0,62.7,58.55},{133.05,115.25,101.5,90.55,81.65,74.3,68.1,62.8,58.65},{133.15,115.35,101.6,90.65,81.75,74.4,68.2,62.95,58.8},{133.25,115.45,101.7,90.8,81.9,74.55,68.35,63.1,59.0},{133.35,115.55,101.85,90.9,82.05,74.7,68.55,63.3,59.2},{133.45,115.7,102.0,91.05,82.2,74.9,68.75,63.5,59.4},{133.6,115.85,102.15,91.25,82.4,75.1,68.95,63.75,59.65},{133.75,116.0,102.35,91.45,82.6,75.3,69.2,64.0,59.95},{133.95,116.2,102.55,91.65,82.85,75.55,69.5,64.3,60.25},{134.15,116.45,102.8,91.95,83.15,75.85,69.8,64.65,60.6},{134.4,116.7,103.05,92.25,83.45,76.2,70.15,65.0,61.0},{134.65,117.0,103.35,92.55,83.8,76.6,70.55,65.45,61.5},{134.95,117.35,103.75,92.95,84.2,77.0,71.0,65.9,61.95},{135.3,117.7,104.15,93.4,84.7,77.5,71.5,66.45,62.5},{135.75,118.15,104.6,93.85,85.2,78.05,72.05,67.0,63.1},{136.2,118.65,105.1,94.4,85.75,78.6,72.7,67.65,63.8},{136.7,119.2,105.7,95.0,86.35,79.25,73.35,68.3,64.5},{137.25,119.75,106.3,95.65,87.05,79.95,74.05,69.05,65.25},{137.9,120.4,106.95,96.35,87.75,80.7,74.8,69.85,66.05},{138.55,121.1,107.7,97.05,88.5,81.45,75.6,70.65,0.0},{139.25,121.8,108.4,97.85,89.3,82.3,76.45,0.0,0.0},{139.95,122.55,109.2,98.65,90.15,83.15,0.0,0.0,0.0},{140.7,123.35,110.0,99.5,91.0,0.0,0.0,0.0,0.0},{141.5,124.15,110.85,100.35,0.0,0.0,0.0,0.0,0.0}};
    /**
     * Indexed as [age - 18][term - 10] and multiplied by whole thousands of sum assured. Rows for
     * the higher ages hold fewer columns than the first rows.
     */
    public final double[][] riderRateTable = new double[][]{
            {1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5},
            {1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5},
            {1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5},
            {1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5},
            {1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5},
            {1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5},
            {1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5},
            {1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5},
            {1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5},
            {1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5},
            {1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5},
            {1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5},
            {1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5},
            {1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5},
            {1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5},
            {1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5},
            {1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5},
            {1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5},
            {1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5},
            {1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5},
            {1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5},
            {1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5},
            {1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5},
            {1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5},
            {1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5},
            {1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5},
            {1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5},
            {1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5},
            {1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5},
            {1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.55,1.6},
            {1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.55,1.65,1.7,1.75},
            {1.5,1.5,1.5,1.5,1.5,1.55,1.65,1.7,1.8,1.85,1.9},
            {1.5,1.5,1.5,1.55,1.6,1.7,1.8,1.85,1.95,2.0,2.1},
            {1.5,1.55,1.6,1.7,1.75,1.9,1.95,2.05,2.1,2.2},
            {1.6,1.7,1.75,1.85,1.95,2.05,2.15,2.2,2.3},
            {1.75,1.85,1.9,2.0,2.1,2.25,2.35,2.4},
            {1.9,2.0,2.1,2.2,2.4,2.45,2.55},
            {2.05,2.15,2.25,2.35,2.45,2.65}};
    /**
     * Indexed by term - 12 and charged per thousand of sum assured. Example: term 15 reads 1.35,
     * so a sum assured of 100000 adds 135 a year.
     */
    public final double[] addbRateTable = new double[]{1.55,1.45,1.40,1.35,1.30,1.30,1.25,1.25,1.20};


    /**
     * Number of years after the term over which the maturity amount is paid out. It also selects
     * the FactorTables.settlementFactors entry and shifts the totals row down by the same count.
     */
    public int settlementTerm1=0;
    /**
     * Serves both as the first payment-mode label in the spinner and as the key that selects the
     * yearly first-year premium in calculatePlan.
     */
    private final String STRING_TYPE = "\tyly";

    public JanSuraksha() {
        // Summary strings that are built but not kept
        new StringBuilder("").append(applicantName);
        new StringBuilder("").append(age).append("").append(sumAssured);
        new StringBuilder("").append(term).append("").append(premiumPayingTerm);
    }



    /**
     * Offers each value from 12 to 20 that keeps age plus the value between 18 and 70, the same
     * limit at which premiumRateTable turns to zero. Example: age 55 gives 12, 13, 14 and 15. Age
     * 62 gives an empty list, because 62 + 12 is already 74. age must be set before this is
     * called.
     */
    public final void populateAgeSpinner() {
        ArrayList<Integer> validAges = new ArrayList<>();
        for (int i = 12; i <= 20; i++) {
            if (age + i >= 18 && age + i <= 70) {
                validAges.add(i);
            }
        }

        ageAdapter = new ArrayAdapter(JanSuraksha.this, R.layout.spinner, validAges);
        ageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ageSpinner.setAdapter(ageAdapter);

        ageAdapter = new ArrayAdapter(JanSuraksha.this, R.layout.spinner, validAges);
        ageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ageSpinner.setAdapter(ageAdapter);
        ageSpinner.setOnItemSelectedListener(new ShareTargetActivityP(this, validAges, 6));
    }
    /**
     * Shows the age only when day and month are filled and the year has four digits; otherwise it
     * clears the label. It compares the birth fields with the current-date fields captured in
     * onCreate, rounding to the nearest birthday. Writing ageInput here replaces whatever was
     * typed there.
     */
    public final void refreshAgeDisplay() {
        if (dobDayInput.length() != 0 && dobMonthInput.length() != 0 && dobYearInput.length() == 4) {

            int monthDiff = currentMonth - birthMonth;
            int yearDiff = currentYear - birthYear;
            int dayDiff = currentDay - birthDay;
            ageYears = yearDiff;

            // Age is rounded to the nearest birthday
            if (monthDiff < -6 || (monthDiff == -6 && dayDiff < 0)) {
                ageYearsText.setText((ageYears - 1) + " yrs");
                ageInput.setText("" + (ageYears - 1));
            } else if (monthDiff == +6 && dayDiff >= 0 || monthDiff >= +7) {
                ageYearsText.setText((ageYears + 1) + " yrs");
                ageInput.setText("" + (ageYears + 1));
            } else {
                ageYearsText.setText(ageYears + " yrs");
                ageInput.setText("" + ageYears);
            }


        } else {
            ageYearsText.setText("");
        }
    }
    /**
     * Copies each projection row into a map keyed by column name, then builds one summary map of
     * inputs and premiums. Both go into plan_mixing's two lists at the same position, so they stay
     * aligned.
     */
    public final void saveMixingPlan() {
        ArrayList<HashMap<String, Long>> tmpList = new ArrayList<>();

        int i = 0;

        // Rows 0 through term + settlementTerm1 inclusive are copied. The totals row just after
        // them is not included.
        while (i <= term + settlementTerm1) {

            HashMap<String, Long> tempMap = new HashMap<>();

            // The cells are boxed into Long objects, so a later calculatePlan that zeroes the
            // static grid does not change a saved plan.
            tempMap.put("Year", (projectionTable[i][0]));
            tempMap.put("Age", (projectionTable[i][1]));
            tempMap.put("Premium", (projectionTable[i][2]));
            tempMap.put("Natural", (projectionTable[i][3]));
            tempMap.put("Accidental", (projectionTable[i][4]));
            tempMap.put("Returns", (projectionTable[i][5]));
            tempMap.put("Surrender", (projectionTable[i][6]));
            tempMap.put("Loan", (projectionTable[i][7]));
            tempMap.put("CMSN", (projectionTable[i][8]));

            tmpList.add(tempMap);

            i++;
        }

        // In edit mode the entry at editIndex is replaced; otherwise the plan is appended at the
        // end. The summary list below uses the same rule, so index i in both lists describes the
        // same plan.
        if (plan_mixing.mode.equals("edit"))
            plan_mixing.planTables.set(plan_mixing.editIndex, tmpList);
        else
            plan_mixing.planTables.add(tmpList);

        HashMap<String, Long> tempMap = new HashMap<>();
        tempMap.put("plan", 880L);
        tempMap.put("Age", ((long) age));
        tempMap.put("SA", (sumAssured));
        tempMap.put("Term", ((long) term));
        tempMap.put("m_stlmnt_term", ((long) settlementTerm1));
        tempMap.put("PPT", ((long) premiumPayingTerm));
        tempMap.put("yly", ((long) yearlyPremium));
        tempMap.put("Fyly", (firstYearYly));
        tempMap.put("Fhly", (firstYearHly));
        tempMap.put("Fqly", (firstYearQly));
        tempMap.put("Fmly", (firstYearMly));
        tempMap.put("Syly", (subsequentYly));
        tempMap.put("Shly", (subsequentHly));
        tempMap.put("Sqly", (subsequentQly));
        tempMap.put("Smly", (subsequentMly));
        tempMap.put("dabSA", ((long) dabSA));
        tempMap.put("addbSA", ((long) addbSA));
        // Rider and critical-illness amounts are stored as 0 for this plan.
        tempMap.put("triderSA", ((long) 0));
        tempMap.put("criticalSA", ((long) 0));

        tempMap.put("MedicalSA", (medicalSA));
        tempMap.put("TotalPremium", (totalPremium));
        tempMap.put("TotalReturns", (totalReturns));

        if (plan_mixing.mode.equals("edit"))
            plan_mixing.planSummaries.set(plan_mixing.editIndex, tempMap);
        else
            plan_mixing.planSummaries.add(tempMap);
        // Closes the screen so control returns to the mixing screen that opened it.
        finish();
    }
    /**
     * Resets the state, reads and validates the inputs, and finds the sum assured and premiums. It
     * then builds the projection year by year and hands the result either to saveMixingPlan or to
     * a result screen. Only the first failing check is reported, and nothing is calculated or
     * shown after a failure.
     */
    public final void calculatePlan(String outputType) {
        // The spinner position is used directly as the number of settlement years and as the index
        // into FactorTables.settlementFactors.
        settlementTerm1 = ScreenHelper.spinnerPosition;
        addbSA = 0;
        dabSA = 0;

        // The grid is static and the totals row is summed with +=, so stale values from an
        // earlier, longer run would otherwise leak into rows and totals.
        for (int i = 0; i < 110; i++) {
            for (int j = 0; j < 10; j++) {
                projectionTable[i][j] = 0;
            }
        }
        applicantName = nameInput.getText().toString();

        // An empty field keeps the previous sumAssured. Digits too large for a long make parseLong
        // throw NumberFormatException.
        if (sumAssuredInput.length() != 0) {
            sumAssured = Long.parseLong(sumAssuredInput.getText().toString());
        }
        sumAssuredAsDouble = sumAssured;

        if (budgetInput.length() != 0) {
            budget = Long.parseLong(budgetInput.getText().toString());
        }

        // Each failing check shows one alert and sets the flag to "false". Only a value of "true"
        // lets the calculation proceed.
        inputValid ="true";



        if(ageInput.length()==0){
            alertBuilder.setMessage( "please enter all fields").setPositiveButton("OK", null).show();
            inputValid ="false";
        }
        else if ((age < 18 || age > 55)) {
            alertBuilder.setMessage( "enter age between 18-55").setPositiveButton("OK", null).show();
            inputValid ="false";
        } else if (sumAssuredInput.length() == 0 && sumAssuredRadio.isChecked()) {
            alertBuilder.setMessage( "Please enter Sum Assured").setPositiveButton("OK", null).show();
            inputValid ="false";
        } else if ((sumAssured < 100000 || sumAssured > 200000) && sumAssuredRadio.isChecked() ) {
            alertBuilder.setMessage("Enter Sum Assured 1,00,000-2,00,000").setPositiveButton("OK", null).show();
            inputValid ="false";
        } else if (sumAssured > 100000 && sumAssured <= 180000 && sumAssured % 10000 != 0 && sumAssuredRadio.isChecked()) {
            alertBuilder.setMessage( "Sum Assured should be in multiples of 10,000").setPositiveButton("OK", null).show();
            inputValid ="false";
        } else if (sumAssured > 180000 && sumAssured % 20000 != 0 && sumAssuredRadio.isChecked()) {
            alertBuilder.setMessage( "Sum Assured should be in multiples of 20,000").setPositiveButton("OK", null).show();
            inputValid ="false";
        } else if (budgetInput.length() == 0 && budgetRadio.isChecked()) {
            alertBuilder.setMessage( "Please enter your Budget").setPositiveButton("OK", null).show();
            inputValid ="false";
        } else if (age <= 50 && (term < 10 || term > 20)) {
            alertBuilder.setMessage( "enter term between 10-20").setPositiveButton("OK", null).show();
            inputValid ="false";
        }

        if (inputValid.equals("true")) {
           // In sum-assured mode the loop runs once with the entered amount and then breaks. In
           // budget mode it tries 100000, 110000 and so on up to 200000. It stops at the first
           // amount whose premium in the chosen mode reaches or exceeds the budget. If none does,
           // the loop ends with 200000 and its premiums.
           for (int i = 100000; i <= 200000; i += 10000) {

                if (budgetRadio.isChecked()) {
                    sumAssuredAsDouble = i;
                    sumAssured = i;
                }

                // Example: age 30, term 15 and sum assured 100000 give 100000 × 90.3 / 1000 = 9030
                // a year. The mode premiums are then 4596.27 half-yearly, 2318.904 quarterly and
                // 777.483 monthly.
                basePremium = (sumAssuredAsDouble * premiumRateTable[age - 18][term - 12]) / 1000;
                yearlyPremium = basePremium;
                halfYearlyPremium = yearlyPremium * 0.509;
                quarterlyPremium = yearlyPremium * 0.2568;
                monthlyPremium = yearlyPremium * 0.0861;

                if (age >= 18 && (dabBasicSwitch.isChecked() || dabDoubleSwitch.isChecked() || dabTripleSwitch.isChecked())) {
                    // The basic switch takes priority, then double; only triple alone gives three
                    // times the sum assured. The cover is capped at 10000000. Example: double on
                    // 100000 gives 200000, which adds 100 a year, 50, 25 and about 8.33.
                    dabSA = dabBasicSwitch.isChecked() ? sumAssured : sumAssured * (dabDoubleSwitch.isChecked() ? 2 : 3);
                    if (dabSA > 10000000) {
                        dabSA = 10000000;
                    }
                    yearlyPremium += dabSA / 2000;
                    halfYearlyPremium += dabSA / 4000;
                    quarterlyPremium += dabSA / 8000;
                    monthlyPremium += (dabSA / 24000);
                } else {
                    dabSA = 0;
                }

                if (age >= 18 & addbSwitch.isChecked()) {
                    // The ADDB cover equals the sum assured, capped at 10000000. Its charge is
                    // always computed from sumAssuredAsDouble, not from the capped value.
                    addbSA = sumAssured;
                    if (addbSA > 10000000) {
                        addbSA = 10000000;
                    }
                    yearlyPremium += sumAssuredAsDouble * addbRateTable[term - 12] / 1000;
                    halfYearlyPremium += sumAssuredAsDouble * addbRateTable[term - 12] / 2000;
                    quarterlyPremium += sumAssuredAsDouble * addbRateTable[term - 12] / 4000;
                    monthlyPremium += sumAssuredAsDouble * addbRateTable[term - 12] / 12000;
                } else {
                    addbSA = 0;
                }

                if (age >= 18 && riderSwitch.isChecked()) {
                    // sumAssured / 1000 is long division, so any part below a full thousand is
                    // dropped before the rate is applied. Example: 150000 gives 150 × the table
                    // rate a year.
                    yearlyPremium += ((double) (sumAssured / 1000)) * riderRateTable[age - 18][term - 10];
                    halfYearlyPremium += (sumAssured / 1000) * riderRateTable[age - 18][term - 10] / 2;
                    quarterlyPremium += (sumAssured / 1000) * riderRateTable[age - 18][term - 10] / 4;
                    monthlyPremium += (sumAssured / 1000) * riderRateTable[age - 18][term - 10] / 12;
                }

                // Math.round rounds halves up, so 777.483 becomes 777 and 4596.5 would become
                // 4597.
                firstYearYly = Math.round(yearlyPremium);
                firstYearHly = Math.round(halfYearlyPremium);
                firstYearQly = Math.round(quarterlyPremium);
                firstYearMly = Math.round(monthlyPremium);

                subsequentYly = Math.round(yearlyPremium);
                subsequentHly = Math.round(halfYearlyPremium);
                subsequentQly = Math.round(quarterlyPremium);
                subsequentMly = Math.round(monthlyPremium);

                long premium = 0;
                if (frequencyKey.equals(STRING_TYPE))
                    premium = firstYearYly;
                else if (frequencyKey.equals("\thly"))
                    premium = firstYearHly;
                else if (frequencyKey.equals("\tqly"))
                    premium = firstYearQly;
                else if (frequencyKey.equals("\tmly"))
                    premium = firstYearMly;

                // Example: age 18, term 12, yearly mode, no riders and a budget of 14000. Sum
                // assured 100000 costs 13270, which leaves budget, so the search continues. At
                // 110000 the cost is 14597, which reaches the budget, so the search stops at
                // 110000.
                if (budgetRadio.isChecked() && budget - premium <= 0) {
                    sumAssured = i;
                    break;
                }
                if (!budgetRadio.isChecked())
                    break;
            }



            // Main table calculation code here

            medicalSA = sumAssured;
            // Rows 0 through term + settlementTerm1 get consecutive calendar years starting from
            // the current year, and ages starting from the entry age.
            Calendar calendar = Calendar.getInstance();
            long year = calendar.get(Calendar.YEAR);
            int ageCounter = age;

            for (int index = 0; index <= term + settlementTerm1; index++) {
                projectionTable[index][0] = year;
                projectionTable[index][1] = ageCounter;

                year = year + 1;
                ageCounter = ageCounter + 1;
            }

            // Row 0 holds the first-year premium, and rows 1 to premiumPayingTerm - 1 hold the
            // subsequent premium. Later rows keep the 0 from the reset.
            projectionTable[0][2] = firstYearYly;

            for (int index = 1; index < premiumPayingTerm; index++) {
                projectionTable[index][2] = subsequentYly;
            }
            // The instance is created and discarded here, before FactorTables.settlementFactors is
            // read further down.
            new FactorTables(0);
            bonus = 0;
            // The bonus is rounded every year, so rounding carries forward. During the paying
            // years it grows by (year number) × basePremium × rate; afterwards it grows by
            // premiumPayingTerm × basePremium × rate. Example: basePremium 9030 at 0.04 gives 361
            // after year 1, then 361 + 722.4 = 1083 after year 2. The 0.0425 rate applies only
            // with the switch on and a sum assured of exactly 200000.
            for (int index = 0; index < term; index++) {
                if (index < premiumPayingTerm) {
                    if(enhancedBonus.isChecked() && sumAssured==200000)
                    {bonus = Math.round(bonus + (index + 1) * basePremium * 0.0425);}
                    else
                        {bonus = Math.round(bonus + (index + 1) * basePremium * 0.04);}

                } else {
                    if(enhancedBonus.isChecked() && sumAssured==200000)
                        {    bonus = Math.round(bonus + premiumPayingTerm * basePremium * 0.0425);}
                    else
                        {    bonus = Math.round(bonus + premiumPayingTerm * basePremium * 0.04);}


                }

                // The natural-death column gets sum assured plus bonus. The accidental column also
                // adds the DAB and ADDB covers.
                long totalBenefit = sumAssured + (long) dabSA + (long) addbSA + bonus;
                projectionTable[index][3] = sumAssured + bonus;
                projectionTable[index][4] = totalBenefit;
                // This rate is chosen from the switch alone, without the sum-assured condition
                // applied to the accumulated bonus.
                double bonusRate = enhancedBonus.isChecked() ? 0.0425 : 0.04;

                long durationValue, termValue, ageValue;
                // For every year but the last, the surrender value is the sum of three parts, each
                // scaled by a BenefitRates percentage taken at [index][term - 12]. During the
                // paying years the amounts are prorated by years paid over premiumPayingTerm;
                // afterwards full payment is assumed.
                if (index < term - 1) {
                    if (index < premiumPayingTerm) {
                        long paidUpSA = (index + 1) * sumAssured / premiumPayingTerm;
                        // (index + 1) / premiumPayingTerm is int division. It is 0 before the
                        // final paying year, so the left side is 0 and the paid-up branch is
                        // chosen in those years.
                        durationValue = Math.round(7.0 * yearlyPremium * ((index + 1) / premiumPayingTerm) > paidUpSA
                                ? ((index + 1) * 7 * yearlyPremium / premiumPayingTerm + bonus) * BenefitRates.durationRates[index][term - 12] / 100.0
                                : (paidUpSA + bonus) * BenefitRates.durationRates[index][term - 12] / 100.0);
                        termValue = Math.round(yearlyPremium * (index + 1) * (index + 1) * bonusRate / premiumPayingTerm
                                * BenefitRates.termRates[index][term - 12] / 100.0);
                        ageValue = Math.round((yearlyPremium * (index + 1) * (term - (index + 1)) * (index + 1) * bonusRate / premiumPayingTerm
                                + (paidUpSA + bonus)) * BenefitRates.ageRates[index][term - 12] / 100.0);

                    } else {
                        durationValue = Math.round(7.0 * yearlyPremium * ((index + 1) / premiumPayingTerm) > (index + 1) * sumAssured / premiumPayingTerm
                                ? (premiumPayingTerm * 7 * yearlyPremium / premiumPayingTerm + bonus) * BenefitRates.durationRates[index][term - 12] / 100.0
                                : (sumAssured * premiumPayingTerm / premiumPayingTerm + bonus) * BenefitRates.durationRates[index][term - 12] / 100.0);
                        termValue = Math.round(yearlyPremium * premiumPayingTerm * (index + 1) * bonusRate / premiumPayingTerm
                                * BenefitRates.termRates[index][term - 12] / 100.0);
                        ageValue = Math.round((yearlyPremium * premiumPayingTerm * (term - (index + 1)) * premiumPayingTerm * bonusRate / premiumPayingTerm
                                + (sumAssured * premiumPayingTerm / premiumPayingTerm + bonus)) * BenefitRates.ageRates[index][term - 12] / 100.0);

                    }

                    Log.e("lklkl", index + ", " + (durationValue + ageValue + termValue) + ", " + BenefitRates.ageRates[index][term - 12]);
                } else {
                    // In the final policy year all three parts are 0, and the surrender value
                    // below becomes sum assured plus bonus.
                    durationValue = 0;
                    ageValue = 0;
                    termValue = 0;
                }

                if (index < term - 1)
                    surrenderValue = durationValue + ageValue + termValue;
                else
                    surrenderValue = sumAssured + bonus;


                // The loan column is 80 percent of the surrender value, truncated toward zero. Row
                // 0 keeps 0 in both columns.
                long Surrender = (long) (surrenderValue * 0.8);
                if (index >= 1) {
                    projectionTable[index][6] = surrenderValue;
                    projectionTable[index][7] = Surrender;
                }
            }

            // Commission is 10 percent of the yearly premium in year 1 and 6 percent in later
            // paying years. Example: 9030 gives 903, then 542 (from 541.8). Rows after the paying
            // term stay 0.
            for (int index = 0; index < premiumPayingTerm; index++) {
                if (index == 0){
                    projectionTable[index][8] =Math.round((yearlyPremium*10) / 100);
                }
                else{
                    projectionTable[index][8] =Math.round((yearlyPremium*6) / 100);
                }

            }

            maturity = sumAssured+ bonus;

            // The total premium is the first-year premium plus premiumPayingTerm - 1 subsequent
            // premiums. It is stored in the totals row, which must still lie inside the 110-row
            // grid.
            totalPremium = (firstYearYly)+((subsequentYly)*(premiumPayingTerm-1));
            projectionTable[term+settlementTerm1+1][2] = totalPremium;
            projectionTable[term][5] =maturity;
            // When settlementTerm1 is above 0, this loop overwrites the maturity just stored in
            // row term. Rows term to term + settlementTerm1 - 1 then each get
            // settlementFactors[settlementTerm1] × maturity / 1000, truncated, and row term +
            // settlementTerm1 stays 0. With settlementTerm1 = 0 the loop does nothing and row term
            // keeps the maturity.
            for (int index = term; index < term + settlementTerm1; index++) {
                projectionTable[index][5] = (long) (FactorTables.settlementFactors[settlementTerm1] * maturity) / 1000;
            }
            // Sums column 5 of every projected row into the totals row. This relies on the earlier
            // reset, because the row is added to rather than assigned. Example: with no settlement
            // years the total equals the maturity.
            for (int index = 0; index <= term + settlementTerm1; index++) {
                projectionTable[term + settlementTerm1 + 1][5] = projectionTable[term + settlementTerm1 + 1][5] + projectionTable[index][5];
            }
            totalReturns = projectionTable[term + settlementTerm1 + 1][5];

        // Every one of the 110 × 10 cells is converted, including the zero rows, so the receiving
        // screen gets the full grid.
        String[][] stringTable = new String[110][10];
        for (int i = 0; i < 110; i++)
            for (int j = 0; j < 10; j++)
                stringTable[i][j] = "" + projectionTable[i][j];
        // In mixing mode the plan is saved and the screen closes; otherwise a result screen is
        // started with the values as extras.
        if (screenType.equals("mixing")) {

            saveMixingPlan();

        } else {
            Intent intent;
            if (outputType == "pdf")
                intent = new Intent(getApplicationContext(), FirstPdf.class);

            else
                intent = new Intent(getApplicationContext(), output1.class);

            intent.putExtra("plan", planCode);

            intent.putExtra("MedicalSA", medicalSA );

            intent.putExtra("name", applicantName);
            intent.putExtra("age", age);
            intent.putExtra("SA", sumAssured);
            intent.putExtra("dabSA", ((long) dabSA));
            intent.putExtra("addbSA", ((long) addbSA));
            intent.putExtra("term", term);
            intent.putExtra("ppt", premiumPayingTerm);

            // These mode premiums are the unrounded doubles including rider charges. The F and S
            // extras carry the rounded long values.
            intent.putExtra("yly", yearlyPremium);
            intent.putExtra("hly", halfYearlyPremium);
            intent.putExtra("qly", quarterlyPremium);
            intent.putExtra("mly", monthlyPremium);

            intent.putExtra("Fyly", firstYearYly);
            intent.putExtra("Fhly", firstYearHly);
            intent.putExtra("Fqly", firstYearQly);
            intent.putExtra("Fmly", firstYearMly);

            intent.putExtra("Syly", subsequentYly);
            intent.putExtra("Shly", subsequentHly);
            intent.putExtra("Sqly", subsequentQly);
            intent.putExtra("Smly", subsequentMly);

            intent.putExtra("Bonus", bonus);
            intent.putExtra("maturity", maturity);
            intent.putExtra("totalPrem", (totalPremium));
            // Taken from column 5 of the totals row, the same value held in totalReturns.
            intent.putExtra("totalReturns", (projectionTable[term+settlementTerm1+1][5]));
            intent.putExtra("planFullName",planFullName);
            intent.putExtra("cmsnDisable",(String) null);
            intent.putExtra("type",screenType);
            intent.putExtra("pwb","-");
            intent.putExtra("m_stlmnt_term", settlementTerm1);

            // The String grid goes through a Bundle as a Serializable, so the receiver reads it
            // back under the key "list".
            Bundle bundle = new Bundle();

            //Adding the serializable object
            //in a bundle and passing it to the
            //next activity
            bundle.putSerializable("list", stringTable);
            intent.putExtras(bundle);
            startActivity(intent);

        }
        }
    }

    @Override                               //On Create Method

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jan_suraksha);

        // getSupportActionBar() returns null when the activity's theme has no action bar, and this
        // call would then throw.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        intent = getIntent();
        planCode = intent.getStringExtra("plan");
        planFullName = intent.getStringExtra("planFullName");
        // screenType is dereferenced with equals further down, so the starting intent must supply
        // a "type" extra.
        screenType = intent.getStringExtra("type");

        ScreenHelper.showBannerAd(this);
        ScreenHelper.setupTermSpinner(this, planCode);

        alertBuilder = new AlertDialog.Builder(this);

        pdfTypeGroup = findViewById(R.id.pdfTypeGroup);
        pdfTypeOneRadio = findViewById(R.id.typeOneRadioButton);
        pdfTypeTwoRadio = findViewById(R.id.typeTwoRadioButton);

        submitButton = findViewById(R.id.keyButton);
        cancelButton = findViewById(R.id.cancel_btn);

        nameInput =(EditText) findViewById(R.id.name);
        ageInput = findViewById(R.id.age);
        sumAssuredInput = findViewById(R.id.sum_assured);
        ageSpinner = findViewById(R.id.age_spinner);
        secondarySpinner=findViewById(R.id.ySpinner);
        budgetInput = findViewById(R.id.budget_ET);

        nameLayout =(TextInputLayout) findViewById(R.id.name_Layout);
        ageLayout = findViewById(R.id.ageLayout);
        sumAssuredLayout = findViewById(R.id.sumAssuredLayout);

        dabBasicSwitch = findViewById(R.id.dab_basic_switch);
        dabDoubleSwitch = findViewById(R.id.dab_double_switch);
        dabTripleSwitch = findViewById(R.id.dab_triple_switch);
        addbSwitch = findViewById(R.id.addb_switch);

        TextInputLayout dobLayout = findViewById(R.id.dobLayout);
        EditText dobEt = findViewById(R.id.dobEt);
        dobPickerIcon = findViewById(R.id.dobPickerIcon);

        riderSwitch = findViewById(R.id.rider_switch);
        budgetInfoIcon = findViewById(R.id.budget_info_iv);
        extraFieldsLayout = findViewById(R.id.extraFieldsLayout);
        planTypeGroup = findViewById(R.id.planTypeRadioGroup);

        sumAssuredRadio = findViewById(R.id.sumAssuredRadioButton);
        budgetRadio = findViewById(R.id.budgetRadioButton);
        enhancedBonus=findViewById(R.id.enhancedBonus_switch);

            // Each label starts with a tab, and calculatePlan matches frequencyKey against these
            // exact strings.
            ArrayList<String> types = new ArrayList<>();
            types.add(STRING_TYPE);
            types.add("\thly");
            types.add("\tqly");
            types.add("\tmly");

            Spinner typeSpinner = findViewById(R.id.typeSpinner);
            ArrayAdapter typeSpinnerAdapter = new ArrayAdapter(JanSuraksha.this, R.layout.spinner, types);
            typeSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(typeSpinnerAdapter);
            typeSpinner.setOnItemSelectedListener(new ShareTargetActivityP(JanSuraksha.this, types, 7));



        // Each listener class is shared by several controls, which are told apart by the integer
        // passed along with this activity.
        planTypeGroup.setOnCheckedChangeListener(new JanSurakshaRadioListener(this,1));

        sumAssuredInput.addTextChangedListener(new JanSurakshaTextWatcher(this,4));

        dabBasicSwitch.setOnCheckedChangeListener(new JanSurakshaCheckListener(this,0));
        dabDoubleSwitch.setOnCheckedChangeListener(new JanSurakshaCheckListener(this,1));
        dabTripleSwitch.setOnCheckedChangeListener(new JanSurakshaCheckListener(this,2));

        addbSwitch.setOnCheckedChangeListener(new JanSurakshaCheckListener(this,3));
        budgetInfoIcon.setOnClickListener(new JanSurakshaClickListener(this,3));

        // The current date is captured once here and later compared with the birth fields in
        // refreshAgeDisplay. It does not change while the screen stays open.
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1; // Jan = 0
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        dobPickerIcon.setOnClickListener(new JanSurakshaClickListener(this,4));

        // The rider switch is hidden from the form, while calculatePlan still reads its checked
        // state.
        riderSwitch.setVisibility(View.GONE);

        sumAssuredLayout.setHint("SA: 1,00,000-2,00,000");

        // In mixing mode the age comes from the intent, defaulting to 0, and the name, age and
        // date-of-birth inputs are hidden. populateAgeSpinner runs only after age is set.
        if (screenType.equals("mixing")) {
            age = intent.getIntExtra("age",0);
            ageInput.setText(age + "");

            nameLayout.setVisibility(View.GONE);
            nameInput.setVisibility(View.GONE);
            budgetInfoIcon.setVisibility(View.GONE);

            ageLayout.setVisibility(View.GONE);
            ageInput.setVisibility(View.GONE);
            dobPickerIcon.setVisibility(View.GONE);

            populateAgeSpinner();

        }

        ageLayout.setHint("Age: 18-55");
        // The watcher is attached after the mixing-mode setText above, so that text change does
        // not reach it.
        ageInput.addTextChangedListener(new JanSurakshaTextWatcher(this,0));


        // A stored value other than "1" or "2" leaves both PDF type buttons unchecked.
        String typeSubmission = getSharedPreferences("pdf_type", 0).getString("type", "1");
        if (typeSubmission.equals("1")) {
            pdfTypeOneRadio.setChecked(true);
        } else if (typeSubmission.equals("2")) {
            pdfTypeTwoRadio.setChecked(true);
        }

        // The listener is attached after the saved choice is restored, so restoring it does not
        // trigger the listener.
        pdfTypeGroup.setOnCheckedChangeListener(new JanSurakshaRadioListener(this,0));

        submitButton.setOnClickListener(new JanSurakshaClickListener(this,0));

        cancelButton.setOnClickListener(new JanSurakshaClickListener(this,1));

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button. The call then still falls through
        // to the superclass and returns its result.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
