/*
 * Collects a child's age, a sum assured or a budget, and an optional proposer waiver, then prices
 * the policy and builds a year-by-year table of premiums, benefits, surrender figures, commission
 * and money-back returns. onCreate wires the views and passes this activity to listener objects,
 * and state lives in public fields they can reach. calculateBonus derives the term and a bonus
 * rate from the age field, and calculate reads that rate back from bonusOutput, so it must have
 * run first. calculate validates input, searches a sum assured in budget mode, fills the shared
 * static scheduleTable, and then either hands the result to plan_mixing through saveResult or
 * starts a result activity with the figures as extras.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputLayout;

import listeners.ShareTargetActivityP;
import com.garrotec.LICleader1.FactorTables;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class childrenMoneyBack extends AppCompatActivity {
    /**
     * Per-thousand addition indexed by policy year i (1..term) in calculate, used when sum assured
     * is 25001–50000. Indices 0–16 are zero, so nothing is added before year 17; for example, year
     * 20 gives 25 × 40000 / 1000 = 1000 on a 40000 sum assured.
     */
    public final long[] bonusTableA = {0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 10L, 15L, 20L, 25L,
            30L, 50L, 100L, 150L, 250L, 350L, 450L, 550L, 650L, 750L, 900L, 1050L, 1200L, 1350L, 1500L, 1650L, 1800L,
            1950L, 2100L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L,
            2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L};
    /**
     * Same role as bonusTableA for sum assured 50001–199999; the first non-zero entry is at index
     * 15.
     */
    public final long[] bonusTableB = {0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 10L, 15L, 20L, 25L, 30L, 40L,
            50L, 80L, 150L, 230L, 330L, 430L, 540L, 650L, 760L, 900L, 1100L, 1300L, 1550L, 1700L, 1850L, 2050L, 2250L,
            2500L, 2750L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L,
            3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L};
    /**
     * Table used for sum assured of 200000 or more, which is the only band reachable after
     * validation and in the budget search. For example, year 20 holds 70, so a 500000 sum assured
     * gets 70 × 500000 / 1000 = 35000.
     */
    public final long[] bonusTableC = {0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 20L, 25L, 30L, 35L, 50L, 70L,
            100L, 150L, 250L, 350L, 450L, 550L, 670L, 790L, 910L, 1100L, 1300L, 1550L, 1800L, 2050L, 2300L, 2550L,
            2800L, 3050L, 3300L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L,
            3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L};
    /**
     * Premium per 400000 of sum assured, indexed by the child's age 0–12 (13 entries), so an age
     * outside that range would index past the array. For example, age 0 and 400000 give 18012 ×
     * 100 / 98 ≈ 18379.59 before loadings.
     */
    public final double[] baseRates = new double[]{18012, 18875, 19816, 20894, 22070, 23363, 24833, 26480, 28322, 30419, 32791, 34927, 38004};
    /**
     * Waiver rider percentages: the row is the proposer age band (18–25 is row 0 up to 51–55 as
     * row 6) and the column is the premium paying term. Rows 0–4 have 26 entries, row 5 has 25 and
     * row 6 has 20, which is why calculate checks the column against the row length first.
     */
    public final double[][] rate = new double[][]{
            {0, 0, 0, 0, 0, 1.70, 1.80, 1.90, 1.95, 2.00, 2.20, 2.25, 2.30, 2.45, 2.50, 2.60, 2.70, 2.80, 2.85, 2.90, 3.05, 3.10, 3.20, 3.35, 3.40, 3.50},//0
            {0, 0, 0, 0, 0, 1.70, 1.85, 1.90, 2.00, 2.10, 2.25, 2.40, 2.45, 2.55, 2.70, 2.80, 2.90, 3.05, 3.15, 3.30, 3.45, 3.55, 3.70, 3.85, 4.00, 4.15},//1
            {0, 0, 0, 0, 0, 1.85, 1.95, 2.10, 2.20, 2.30, 2.55, 2.65, 2.80, 2.95, 3.10, 3.30, 3.50, 3.65, 3.85, 4.05, 4.25, 4.45, 4.70, 4.90, 5.15, 5.40},//2
            {0, 0, 0, 0, 0, 2.10, 2.25, 2.40, 2.60, 2.80, 3.10, 3.30, 3.50, 3.75, 4.00, 4.35, 4.60, 4.90, 5.20, 5.50, 5.85, 6.15, 6.50, 6.90, 7.25, 7.65},//3
            {0, 0, 0, 0, 0, 2.45, 2.70, 2.95, 3.25, 3.60, 4.05, 4.40, 4.80, 5.15, 5.55, 6.10, 6.50, 7.00, 7.45, 7.95, 8.40, 8.95, 9.45, 10.00, 10.50, 11.05},//4
            {0, 0, 0, 0, 0, 3.10, 3.55, 4.00, 4.50, 5.00, 5.75, 6.35, 6.90, 7.50, 8.15, 8.90, 9.55, 10.25, 10.95, 11.65, 12.35, 13.10, 13.85, 14.65, 15.45},//5
            {0, 0, 0, 0, 0, 4.10, 4.80, 5.55, 6.30, 7.05, 8.15, 9.00, 9.85, 10.70, 11.60, 12.75, 13.70, 14.70, 15.75, 16.80}//6
    };
    /**
     * Raw year difference from updateAge, stored before the birthday adjustment.
     */
    public int ageYears;
    public int currentDay, currentMonth, currentYear;
    public int birthYear, birthMonth, birthDay;
    public int term, premiumPayingTerm, age;
    public int proposerAge;
    public Button submitButton, cancelButton;
    public RadioGroup pdfTypeGroup, modeRadioGroup;
    public RadioButton pdfType1Radio, pdfType2Radio, sumAssuredRadio, budgetRadio;
    public ImageView birthDateIcon, calendarIcon;
    public LinearLayout extraLayout;
    public EditText dayInput, monthInput, yearInput;
    public EditText nameInput, ageInput, sumAssuredInput;
    public EditText bonusOutput;
    public EditText budgetInput, termOutput, premiumOutput, proposerAgeInput;
    public TextInputLayout nameLayout, ageLayout, sumAssuredLayout, budgetLayout;
    public TextView ageDisplay;
    public SwitchCompat proposerSwitch;
    public String customerName, planCode, planFullName;
    /**
     * Set from the launch intent; the value "mixing" makes this screen add its result to
     * plan_mixing instead of opening a result page.
     */
    public String type = "";
    public String validFlag = "true";
    public String proposerWaiverFlag = "";
    /**
     * Payment mode key; calculate compares it with the tab-prefixed labels built for the spinner
     * in onCreate to choose which first premium the budget is tested against.
     */
    public String mode = "yly";
    public Dialog dialog;
    public long sumAssured, budget, maturityAmount, bonus, accidentalBenefit, naturalBenefit, totalPremium, totalReturns;
    public long medicalSumAssured, surrenderValue, bonusMultiplier;
    public double yearlyPremium, halfYearlyPremium, quarterlyPremium, monthlyPremium;
    public double riderYearlyPremium, riderHalfYearlyPremium, riderQuarterlyPremium, riderMonthlyPremium;
    public long firstYearlyPremium, firstHalfYearlyPremium, firstQuarterlyPremium, firstMonthlyPremium;
    public long secondYearlyPremium, secondHalfYearlyPremium, secondQuarterlyPremium, secondMonthlyPremium;
    /**
     * Static, so one table is shared by every instance and keeps values between runs until
     * calculate clears it. Columns follow the keys in saveResult: 0 year, 1 age, 2 premium, 3
     * natural, 4 accidental, 5 returns, 6 surrender, 7 loan, 8 commission. Row term +
     * maturitySettlementTerm + 1 holds the premium and returns totals.
     */
    public static final long[][] scheduleTable = new long[110][10];
    public Intent launchIntent;
    public double[][] mixingRatesA;
    public double[][] mixingRatesB;
    public AlertDialog.Builder alertBuilder;
    /**
     * Number of extra installment years after the term, copied from ScreenHelper.spinnerPosition
     * at the start of calculate.
     */
    public int maturitySettlementTerm = 0;
    public double sumAssuredValue;

    /**
     * Term and premium paying term are both 25 minus age, so ages 0–12 give terms 13–25. The bonus
     * rate depends on the term band and on whether sum assured reaches 500000. For example, age 5
     * gives term 20, and with 600000 the rate is 40. If the sum assured field is empty, the
     * previous sumAssured is used, and a term below 11 leaves bonus unchanged.
     */
    void calculateBonus() {
        term = 25 - age;
        premiumPayingTerm = term;
        if (sumAssuredInput.length() != 0) {
            // Long.parseLong throws NumberFormatException if the field holds anything but digits.
            sumAssured = Long.parseLong(sumAssuredInput.getText().toString());
        }

        termOutput.setText("" + (25 - age));
        premiumOutput.setText("" + (25 - age));
        if (term >= 11 && term <= 15) {
            if (sumAssured < 500000) {
                bonus = 35;
            } else if (sumAssured >= 500000) {
                bonus = 36;
            }
        } else if (term >= 16 && term <= 20) {
            if (sumAssured < 500000) {
                bonus = 39;
            } else if (sumAssured >= 500000) {
                bonus = 40;
            }
        } else if (term >= 21) {
            if (sumAssured < 500000) {
                bonus = 45;
            } else if (sumAssured >= 500000) {
                bonus = 46;
            }
        }
        bonusOutput.setText("" + bonus);
    }

    /**
     * Does nothing but clear the display until day, month and a four-digit year are all entered.
     * The birth fields are read from the instance, and current date fields come from onCreate.
     */
    void updateAge() {
        if (dayInput.length() == 0 || monthInput.length() == 0 || yearInput.length() != 4) {
            ageDisplay.setText("");
            return;
        }
        int days = currentDay - birthDay;
        int months = currentMonth - birthMonth;
        int years = currentYear - birthYear; //age
        ageYears = years;

        // Subtracts a year when this year's birthday has not come yet. For example, a year
        // difference of 10 with current month 3 and birth month 8 gives months = -5, so 9 is
        // shown.
        if (months < 0 || (months == 0 && days < 0)) {
            ageDisplay.setText(years - 1 + " yrs");
            ageInput.setText("" + (years - 1));
        } else {
            ageDisplay.setText(years + " yrs");
            ageInput.setText("" + (years));
        }
    }

    /**
     * Turns rows 0 through term + maturitySettlementTerm of scheduleTable into maps keyed by
     * column name. The totals row after them is not copied; its totals go into the summary map
     * instead.
     */
    void saveResult() {
        ArrayList<HashMap<String, Long>> headSchedule = new ArrayList<>();
        for (int i = 0; i <= term + maturitySettlementTerm; i++) {
            HashMap<String, Long> row = new HashMap<String, Long>();
            row.put("Year", scheduleTable[i][0]);
            row.put("Age", scheduleTable[i][1]);
            row.put("Premium", scheduleTable[i][2]);
            row.put("Natural", scheduleTable[i][3]);
            row.put("Accidental", scheduleTable[i][4]);
            row.put("Returns", scheduleTable[i][5]);
            row.put("Surrender", scheduleTable[i][6]);
            row.put("Loan", scheduleTable[i][7]);
            row.put("CMSN", scheduleTable[i][8]);
            headSchedule.add(row);
        }
        // In edit mode the entry at plan_mixing.editIndex is replaced; otherwise a new entry is appended.
        // The schedule list and the plan list stay aligned by index.
        if (plan_mixing.mode.equals("edit")) {
            plan_mixing.planTables.set(plan_mixing.editIndex, headSchedule);
        } else {
            plan_mixing.planTables.add(headSchedule);
        }
        HashMap<String, Long> Headplan = new HashMap<String, Long>();
        // Plan key is the fixed number 732, matching the title set in onCreate.
        Headplan.put("plan", 732L);
        Headplan.put("Age", Long.valueOf(age));
        Headplan.put("SA", sumAssured);
        Headplan.put("Term", Long.valueOf(term));
        Headplan.put("m_stlmnt_term", Long.valueOf(maturitySettlementTerm));
        Headplan.put("PPT", Long.valueOf(premiumPayingTerm));
        Headplan.put("yly", (long) yearlyPremium);
        Headplan.put("Fyly", firstYearlyPremium);
        Headplan.put("Fhly", firstHalfYearlyPremium);
        Headplan.put("Fqly", firstQuarterlyPremium);
        Headplan.put("Fmly", firstMonthlyPremium);
        Headplan.put("Syly", secondYearlyPremium);
        Headplan.put("Shly", secondHalfYearlyPremium);
        Headplan.put("Sqly", secondQuarterlyPremium);
        Headplan.put("Smly", secondMonthlyPremium);
        // These four rider sum-assured keys are written as zero by this screen.
        Headplan.put("dabSA", 0L);
        Headplan.put("addbSA", 0L);
        Headplan.put("triderSA", 0L);
        Headplan.put("criticalSA", 0L);
        Headplan.put("MedicalSA", (long) medicalSumAssured);
        Headplan.put("TotalPremium", totalPremium);
        Headplan.put("TotalReturns", totalReturns);
        if (plan_mixing.mode.equals("edit")) {
            plan_mixing.planSummaries.set(plan_mixing.editIndex, Headplan);
        } else {
            plan_mixing.planSummaries.add(Headplan);
        }
        // Closes this screen only after both plan_mixing lists have been updated.
        finish();
    }

    /**
     * option "pdf" sends the result to FirstPdf and any other value to output1, unless type is
     * "mixing".
     */
    void calculate(String option) {
        maturitySettlementTerm = ScreenHelper.spinnerPosition;
        // Clears the static table, because values from an earlier run, such as a longer term or
        // the += totals below, would otherwise carry over.
        for (int i = 0; i < 110; i++) {
            for (int j = 0; j < 10; j++) {
                scheduleTable[i][j] = 0;
            }
        }
        customerName = nameInput.getText().toString();
        if (sumAssuredInput.length() != 0) {
            sumAssured = Long.parseLong(sumAssuredInput.getText().toString());
        }
        sumAssuredValue = sumAssured;
        if (budgetInput.length() != 0) {
            budget = Long.parseLong(budgetInput.getText().toString());
        }
        if (proposerAgeInput.length() != 0) {
            proposerAge = Integer.parseInt(proposerAgeInput.getText().toString());
        }
        // bonusOutput is filled by calculateBonus; an empty field makes the multiplier zero, but
        // the check below then rejects the input.
        if (bonusOutput.length() != 0) {
            bonusMultiplier = Long.parseLong(bonusOutput.getText().toString());
        } else {
            bonusMultiplier = 0;
        }
        validFlag = "true";
        // Checks run in order and only the first failure is shown. The age check reads the age
        // field, not the text of ageInput.
        if (ageInput.length() == 0 || bonusOutput.length() == 0) {
            alertBuilder.setMessage("please enter all fields").setPositiveButton("OK", null).show();
            validFlag = "false";
        } else if (!(age >= 0 && age <= 12)) {
            alertBuilder.setMessage("enter age between 0-12").setPositiveButton("OK", null).show();
            validFlag = "false";
        } else if (sumAssuredInput.length() == 0 && sumAssuredRadio.isChecked()) {
            alertBuilder.setMessage("Please enter Sum Assured").setPositiveButton("OK", null).show();
            validFlag = "false";
        } else if (sumAssured < 200000 && sumAssuredRadio.isChecked()) {
            alertBuilder.setMessage("Min Sum Assured 2lakh").setPositiveButton("OK", null).show();
            validFlag = "false";
        } else if (sumAssured % 10000 != 0 && sumAssuredRadio.isChecked()) {
            alertBuilder.setMessage("Sum Assured should be in multiples of 10000").setPositiveButton("OK", null).show();
            validFlag = "false";
        } else if (budgetInput.length() == 0 && budgetRadio.isChecked()) {
            alertBuilder.setMessage("Please enter your Budget").setPositiveButton("OK", null).show();
            validFlag = "false";
        } else if (proposerSwitch.isChecked() && !(proposerAge >= 18 && proposerAge <= 55)) {
            alertBuilder.setMessage("please enter proposer age between 18-55").setPositiveButton("OK", null).show();
            validFlag = "false";
        }
        if (validFlag.equals("true")) {
            // In budget mode bt is the candidate sum assured: it starts at 200000 and steps by
            // 5000, then by 50000 from 450000, then by 100000 from 900000, capped below 50000000.
            // For example, 445000 → 450000 → 500000. In sum assured mode the body runs once and
            // breaks.
            int jump = 5000;
            int bt = 200000;
            while (bt < 50000000) {
                if (bt >= 450000 && bt < 900000) {
                    jump = 50000;
                } else if (bt >= 900000) {
                    jump = 100000;
                }
                if (budgetRadio.isChecked()) {
                    sumAssured = bt;
                    sumAssuredValue = bt;
                }
                double val = baseRates[age] * sumAssuredValue / 400000.0 * 100.0 / 98.0;
                // yearly and half-yearly premiums carry 2% and 1% loadings on the base premium
                double o1 = val + (val / 1000.0 * 2.0 * 100.0) / 100.0;
                // val / 1000 × 2 × 100 / 100 equals val × 0.002, so val 18379.59 gives o1 ≈
                // 18416.35 and o2 ≈ 18397.97.
                double o2 = val + (val / 1000.0 * 1.0 * 100.0) / 100.0;
                // A large sum assured gets a per-thousand rebate deducted from val, o1 and o2: 2.5
                // for 500000–999999 and 4 from 1000000. For example, 1000000 gives d = 4000. The
                // half-yearly premium is halved after the deduction.
                if (sumAssured >= 200000 && sumAssured < 500000) {
                    yearlyPremium = o1;
                    halfYearlyPremium = o2 / 2;
                } else if (sumAssured >= 500000 && sumAssured < 1000000) {
                    double d = (sumAssuredValue * 2.5) / 1000.0;
                    val = val - d;
                    yearlyPremium = o1 - d;
                    halfYearlyPremium = (o2 - d) / 2;
                } else if (sumAssured >= 1000000) {
                    double d = (sumAssuredValue * 4.0) / 1000.0;
                    val = val - d;
                    yearlyPremium = o1 - d;
                    halfYearlyPremium = (o2 - d) / 2;
                }
                if (sumAssured >= 200000) {
                    // Quarterly and monthly use the rebated val with no loading.
                    quarterlyPremium = (val) / 4.0;
                    monthlyPremium = (val) / 12.0;
                }


                // The proposer waiver rider is priced only when the switch is on and the age
                // passes the same 18–55 range the validation enforces.
                if (proposerSwitch.isChecked() && (proposerAge >= 18 && proposerAge <= 55)) {
                    proposerWaiverFlag = "yes";
                    int k = 0;
                    if (proposerAge >= 18 && proposerAge <= 25) {
                        k = 0;
                    } else if (proposerAge >= 26 && proposerAge <= 30) {
                        k = 1;
                    } else if (proposerAge >= 31 && proposerAge <= 35) {
                        k = 2;
                    } else if (proposerAge >= 36 && proposerAge <= 40) {
                        k = 3;
                    } else if (proposerAge >= 41 && proposerAge <= 45) {
                        k = 4;
                    } else if (proposerAge >= 46 && proposerAge <= 50) {
                        k = 5;
                    } else if (proposerAge >= 51 && proposerAge <= 55) {
                        k = 6;
                    }
                    // Example: child age 3 gives column 22, and proposer age 53 gives row 6 with
                    // only 20 entries, so the message is shown and calculate returns with no
                    // result and no screen change.
                    if (Math.min(premiumPayingTerm, 25 - age) >= rate[k].length) {
                        alertBuilder.setMessage("PWB is not available for this life and proposer age").setPositiveButton("OK", null).show();
                        return;
                    }
                    // The column is the smaller of premiumPayingTerm and 25 − age. For example,
                    // child age 10 and proposer age 30 use rate[1][15] = 2.80, so each rider
                    // premium is 2.80% of the matching base premium.
                    if (premiumPayingTerm < (25 - age)) {
                        riderYearlyPremium = (yearlyPremium * rate[k][premiumPayingTerm]) / 100.0;
                        riderHalfYearlyPremium = (halfYearlyPremium * rate[k][premiumPayingTerm]) / 100.0;
                        riderQuarterlyPremium = (quarterlyPremium * rate[k][premiumPayingTerm]) / 100.0;
                        riderMonthlyPremium = (monthlyPremium * rate[k][premiumPayingTerm]) / 100.0;
                    } else {
                        riderYearlyPremium = (yearlyPremium * rate[k][(25 - age)]) / 100.0;
                        riderHalfYearlyPremium = (halfYearlyPremium * rate[k][(25 - age)]) / 100.0;
                        riderQuarterlyPremium = (quarterlyPremium * rate[k][(25 - age)]) / 100.0;
                        riderMonthlyPremium = (monthlyPremium * rate[k][(25 - age)]) / 100.0;
                    }


                    // Rider yearly and half-yearly premiums get the same 0.2% and 0.1% loadings as
                    // the base premium; quarterly and monthly do not.
                    double y1 = riderYearlyPremium;
                    riderYearlyPremium = riderYearlyPremium + ((y1 / 1000.0 * 2.0 * 100.0) / 100.0);

                    double y2 = riderHalfYearlyPremium;
                    riderHalfYearlyPremium = riderHalfYearlyPremium + ((y2 / 1000.0 * 1.0 * 100.0) / 100.0);

                    // Rider amounts are folded into the premiums, so rounding, commission,
                    // surrender and the extras below all include them.
                    yearlyPremium = yearlyPremium + riderYearlyPremium;
                    halfYearlyPremium = halfYearlyPremium + riderHalfYearlyPremium;
                    quarterlyPremium = quarterlyPremium + riderQuarterlyPremium;
                    monthlyPremium = monthlyPremium + riderMonthlyPremium;
                } else {
                    proposerWaiverFlag = "-";
                }
                // Second-year premiums below are computed from the same arguments as these
                // first-year ones.
                long roundedYearlyPremium = Math.round(yearlyPremium);
                firstYearlyPremium = PremiumCalculator.roundPremium(yearlyPremium, 0.0, roundedYearlyPremium);
                long roundedHalfYearlyPremium = Math.round(halfYearlyPremium);
                firstHalfYearlyPremium = PremiumCalculator.roundPremium(halfYearlyPremium, 0.0, roundedHalfYearlyPremium);
                long roundedQuarterlyPremium = Math.round(quarterlyPremium);
                firstQuarterlyPremium = PremiumCalculator.roundPremium(quarterlyPremium, 0.0, roundedQuarterlyPremium);
                long roundedMonthlyPremium = Math.round(monthlyPremium);
                firstMonthlyPremium = PremiumCalculator.roundPremium(monthlyPremium, 0.0, roundedMonthlyPremium);

                long roundedSecondYearlyPremium = Math.round(yearlyPremium);
                secondYearlyPremium = PremiumCalculator.roundPremium(yearlyPremium, 0.0, roundedSecondYearlyPremium);
                long roundedSecondHalfYearlyPremium = Math.round(halfYearlyPremium);
                secondHalfYearlyPremium = PremiumCalculator.roundPremium(halfYearlyPremium, 0.0, roundedSecondHalfYearlyPremium);
                long roundedSecondQuarterlyPremium = Math.round(quarterlyPremium);
                secondQuarterlyPremium = PremiumCalculator.roundPremium(quarterlyPremium, 0.0, roundedSecondQuarterlyPremium);
                long roundedSecondMonthlyPremium = Math.round(monthlyPremium);
                secondMonthlyPremium = PremiumCalculator.roundPremium(monthlyPremium, 0.0, roundedSecondMonthlyPremium);

                // Stays zero if mode matches none of the four labels.
                long utilityPremium = 0;
                if (mode.equals("	yly")) {
                    utilityPremium = firstYearlyPremium;
                } else if (mode.equals("	hly")) {
                    utilityPremium = firstHalfYearlyPremium;
                } else if (mode.equals("	qly")) {
                    utilityPremium = firstQuarterlyPremium;
                } else if (mode.equals("	mly")) {
                    utilityPremium = firstMonthlyPremium;
                }

                // Budget mode keeps stepping while the budget exceeds the premium and stops at the
                // first bt whose premium reaches or passes it, keeping that bt. The empty first
                // branch just falls through to the increment.
                if (budgetRadio.isChecked() && budget - utilityPremium > 0) {
                } else if (budgetRadio.isChecked() && budget - utilityPremium <= 0) {
                    sumAssured = bt;
                    break;
                } else if (!budgetRadio.isChecked()) {
                    break;
                }

                bt = bt + jump;
            }
            medicalSumAssured = sumAssured;
            // Row 0 is the current calendar year and the child's present age, and each following
            // row adds one to both. For example, age 5 with term 20 and no settlement years fills
            // 21 rows, for ages 5 to 25.
            long year = Calendar.getInstance().get(Calendar.YEAR);
            int yearlyAge = age;
            for (int i = 0; i <= term + maturitySettlementTerm; i++) {
                scheduleTable[i][0] = year;
                scheduleTable[i][1] = yearlyAge;
                yearlyAge++;
                year++;
            }

            // Row 0 holds the first-year premium, and rows 1 to premiumPayingTerm − 1 hold the
            // second-year premium; later rows keep zero.
            scheduleTable[0][2] = firstYearlyPremium;

            for (int i = 1; i < premiumPayingTerm; i++) {
                scheduleTable[i][2] = secondYearlyPremium;   //secondyearly
            }

            // The instance is not kept; only the static arrays premiumSurrenderFactors and
            // bonusSurrenderFactors are read afterwards.
            new FactorTables(0);
            mixingRatesA = FactorTables.premiumSurrenderFactors;
            mixingRatesB = FactorTables.bonusSurrenderFactors;

            // i is incremented first, so it runs 1..term as the policy year and row i − 1 is
            // written.
            for (int i = 0; i < term; ) {
                i++;

                // Bonus accrues linearly: rate × years × sum assured / 1000. For example, rate 40
                // over 10 years on 500000 gives 200000.
                bonus = (bonusMultiplier * i * sumAssured) / 1000;
                if (sumAssured >= 25001 && sumAssured <= 50000) {
                    accidentalBenefit = (bonusTableA[i] * sumAssured) / 1000;
                } else if (sumAssured >= 50001 && sumAssured <= 199999) {
                    accidentalBenefit = (bonusTableB[i] * sumAssured) / 1000;
                } else if (sumAssured >= 200000) {
                    accidentalBenefit = (bonusTableC[i] * sumAssured) / 1000;
                }

                // For a child aged 6 or under in the first two years, or aged 7 in the first year,
                // the death figure is the yearly premiums paid so far (i × yearlyPremium
                // truncated). Otherwise it is sum assured plus accrued bonus plus the table
                // addition. Both columns 3 and 4 get the same value.
                if ((age <= 6 && i - 1 < 2) ||
                        (age == 7 && i - 1 < 1)) {
                    naturalBenefit = i * (long) yearlyPremium; //1 or 2 premiumsonly
                } else {
                    naturalBenefit = sumAssured + bonus + accidentalBenefit;
                }

                scheduleTable[i - 1][3] = naturalBenefit;
                scheduleTable[i - 1][4] = naturalBenefit;

                // Premiums paid times a factor percent from row term − 10, plus the bonus and
                // addition times a factor from row term − 12. Terms 13–25 therefore use rows 3–15
                // and 1–13.
                long factorSurrender = (long) (((i) * yearlyPremium) * (mixingRatesA[term - 10][i - 1] / 100));

                factorSurrender += (long) (mixingRatesB[term - 12][i - 1] / 100 * (bonus + accidentalBenefit));

                scheduleTable[i - 1][6] = factorSurrender;

                // The term decides the share kept in the loan column: 90% up to term 23 and 80%
                // for 24–27. For example, a factor of 100000 at term 20 gives 90000.
                if (term <= 23) {
                    surrenderValue = (long) (factorSurrender * 0.90);
                } else if (term >= 24 && term <= 27) {
                    surrenderValue = (long) (factorSurrender * 0.80);
                } else if (term >= 28 && term <= 31) {
                    surrenderValue = (long) (factorSurrender * 0.70);
                } else if (term >= 32 && term <= 35) {
                    surrenderValue = (long) (factorSurrender * 0.60);
                }
                scheduleTable[i - 1][7] = surrenderValue;

            }

            // Commission is a share of yearlyPremium including any rider: 21% in year one when the
            // paying term is 10–14, otherwise 28%, then 7.5% in years two to five and 5% after.
            // For example, 20000 with term 20 gives 5600, then four rows of 1500, then 1000.
            for (int i = 0; i < (premiumPayingTerm); i++) {
                if (i == 0) {
                    if (premiumPayingTerm >= 10 && premiumPayingTerm < 15) {
                        scheduleTable[i][8] = Math.round(((yearlyPremium * 21) / 100));
                    } else {
                        scheduleTable[i][8] = Math.round(((yearlyPremium * 28) / 100));
                    }
                } else if (i == 1 || i == 2 || i == 3 || i == 4) {
                    scheduleTable[i][8] = Math.round(((yearlyPremium * 7.5) / 100));
                } else {
                    scheduleTable[i][8] = Math.round(((yearlyPremium * (5)) / 100));
                }
            }

            // Money back pays 20% of sum assured at rows ppt − 7, ppt − 5 and ppt − 3, and at row
            // ppt pays 40% plus the final year's bonus and addition left by the loop above. With
            // ppt = 25 − age these fall at ages 18, 20, 22 and 25.
            scheduleTable[(premiumPayingTerm - 7)][5] = (20 * sumAssured) / 100;
            scheduleTable[(premiumPayingTerm - 5)][5] = (20 * sumAssured) / 100;
            scheduleTable[(premiumPayingTerm - 3)][5] = (20 * sumAssured) / 100;
            scheduleTable[(premiumPayingTerm)][5] = ((40 * sumAssured) / 100) + bonus + accidentalBenefit;

            totalPremium = firstYearlyPremium + (secondYearlyPremium * (premiumPayingTerm - 1));

            // Stored in the totals row, one past the last schedule row.
            scheduleTable[(term + maturitySettlementTerm) + 1][2] = totalPremium;

            long vasssss = scheduleTable[(premiumPayingTerm)][5];
            maturityAmount = vasssss;

            // Each settlement year gets settlementFactors[maturitySettlementTerm] × maturity /
            // 1000, and the cast truncates before the division. With zero settlement years nothing
            // changes. When ppt equals term, as calculateBonus sets it, the first installment
            // replaces the lump sum at that row.
            for (int i = (term); i < term + maturitySettlementTerm; i++) {
                scheduleTable[i][5] = (long) (FactorTables.settlementFactors[maturitySettlementTerm] * vasssss) / 1000;
            }
            // Sums the returns column into the totals row; the table was cleared at the start, so
            // += begins at zero.
            for (int i = 0; i <= (term + maturitySettlementTerm); i++) {
                scheduleTable[(term + maturitySettlementTerm) + 1][5] += scheduleTable[i][5];
            }

            totalReturns = scheduleTable[(term + maturitySettlementTerm) + 1][5];

            // A string copy of the whole table is passed as the serializable "list" extra.
            String[][] viewTable = new String[110][10];

            for (int i = 0; i < 110; i++) {
                for (int j = 0; j < 10; j++) {
                    viewTable[i][j] = "" + scheduleTable[i][j];
                }
            }
            if (type.equals("mixing")) {
                saveResult();
                return;
            }
            Intent page1 = null;
            if (option == "pdf") {
                page1 = new Intent(getApplicationContext(), FirstPdf.class);
            } else {
                page1 = new Intent(getApplicationContext(), output1.class);
            }

            // "page" carries the proposer age when the waiver switch is on, otherwise "-".
            if (proposerSwitch.isChecked()) {
                page1.putExtra("page", proposerAge + "");
            } else {
                page1.putExtra("page", "-");
            }
            page1.putExtra("plan", planCode);
            page1.putExtra("name", customerName);
            page1.putExtra("age", age);
            page1.putExtra("SA", sumAssured);
            page1.putExtra("term", term);
            page1.putExtra("ppt", premiumPayingTerm);
            page1.putExtra("yly", yearlyPremium);
            page1.putExtra("hly", halfYearlyPremium);
            page1.putExtra("qly", quarterlyPremium);
            page1.putExtra("mly", monthlyPremium);
            page1.putExtra("Fyly", firstYearlyPremium);
            page1.putExtra("Fhly", firstHalfYearlyPremium);
            page1.putExtra("Fqly", firstQuarterlyPremium);
            page1.putExtra("Fmly", firstMonthlyPremium);
            page1.putExtra("Syly", secondYearlyPremium);
            page1.putExtra("Shly", secondHalfYearlyPremium);
            page1.putExtra("Sqly", secondQuarterlyPremium);
            page1.putExtra("Smly", secondMonthlyPremium);
            page1.putExtra("maturity", maturityAmount);
            page1.putExtra("totalPrem", totalPremium);
            page1.putExtra("totalReturns", totalReturns);
            page1.putExtra("planFullName", planFullName);
            page1.putExtra("MedicalSA", medicalSumAssured);
            page1.putExtra("cmsnDisable", (String) null);
            page1.putExtra("type", type);
            Bundle b = new Bundle();
            b.putSerializable("list", viewTable);
            page1.putExtras(b);
            page1.putExtra("Bonus", bonus);
            page1.putExtra("FAB", accidentalBenefit);
            page1.putExtra("pwb", proposerWaiverFlag);
            page1.putExtra("m_stlmnt_term", maturitySettlementTerm);
            startActivity(page1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_childrens);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        launchIntent = getIntent();
        planCode = launchIntent.getStringExtra("plan");
        planFullName = launchIntent.getStringExtra("planFullName");
        type = launchIntent.getStringExtra("type");
        ScreenHelper.showBannerAd(this);
        ScreenHelper.setupTermSpinner(this, planCode);

        alertBuilder = new AlertDialog.Builder(this);
        pdfTypeGroup = findViewById(R.id.pdf_type);
        pdfType1Radio = findViewById(R.id.pdf_type1);
        pdfType2Radio = findViewById(R.id.pdf_type2);
        submitButton = findViewById(R.id.b1);
        cancelButton = findViewById(R.id.cancel);
        nameInput = findViewById(R.id.name);
        ageInput = findViewById(R.id.age);
        sumAssuredInput = findViewById(R.id.sa);
        termOutput = findViewById(R.id.t);
        premiumOutput = findViewById(R.id.ap);
        bonusOutput = findViewById(R.id.b);
        budgetInput = findViewById(R.id.bd);
        nameLayout = findViewById(R.id.name_layout);
        ageLayout = findViewById(R.id.age_layout);
        sumAssuredLayout = findViewById(R.id.sa_layout);
        proposerAgeInput = findViewById(R.id.proposer_age);
        proposerSwitch = findViewById(R.id.waiver_switch);
        budgetLayout = findViewById(R.id.bd_layout);
        birthDateIcon = findViewById(R.id.birth_date_icon);
        calendarIcon = findViewById(R.id.birth_date_cal_icon);
        SwitchCompat dab = findViewById(R.id.add_dab);
        extraLayout = findViewById(R.id.tab_layout);
        modeRadioGroup = findViewById(R.id.rg);
        sumAssuredRadio = findViewById(R.id.sa_rb);
        budgetRadio = findViewById(R.id.bd_rb);
        // The stored PDF type ("1" when none is saved) selects which radio starts checked.
        SharedPreferences sharedPreferences = getSharedPreferences("pdf_type", MODE_PRIVATE);

        if (sharedPreferences.getString("type", "1").equals("1")) {
            pdfType1Radio.setChecked(true);
        } else if (sharedPreferences.getString("type", "1").equals("2")) {
            pdfType2Radio.setChecked(true);
        }

        pdfTypeGroup.setOnCheckedChangeListener(new ChildrenRadioListener(this, 0));
        // These tab-prefixed labels are the exact strings calculate compares mode against.
        final List<String> modeList = new ArrayList<String>();
        modeList.add("	yly");
        modeList.add("	hly");
        modeList.add("	qly");
        modeList.add("	mly");
        Spinner spinner = (Spinner) findViewById(R.id.mode);
        ArrayAdapter<String> modeAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner, modeList);
        modeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(modeAdapter);
        spinner.setOnItemSelectedListener(new ShareTargetActivityP(this, modeList, 18));
        modeRadioGroup.setOnCheckedChangeListener(new ChildrenRadioListener(this, 1));
        calendarIcon.setOnClickListener(new ChildrenMoneyBackClickListener(this, 1));
        Calendar currentDate = Calendar.getInstance();
        currentYear = currentDate.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to match the month entered in monthInput.
        currentMonth = currentDate.get(Calendar.MONTH) + 1;
        currentDay = currentDate.get(Calendar.DAY_OF_MONTH);
        birthDateIcon.setOnClickListener(new ChildrenMoneyBackClickListener(this, 2));
        // Term and paying term are derived from age, so these fields are read-only.
        termOutput.setEnabled(false);
        termOutput.setFocusable(false);
        premiumOutput.setEnabled(false);
        premiumOutput.setFocusable(false);
        proposerAgeInput.setEnabled(false);
        budgetLayout.setEnabled(false);

        sumAssuredLayout.setHint("Sum Assured (Min:2 lakhs)");

        // In mixing mode the age comes from the intent with 0 as the default, the name and
        // birth-date inputs are hidden, and calculateBonus runs at once because no age will be
        // typed.
        if (type.equals("mixing")) {
            age = launchIntent.getIntExtra("age", 0);
            ageInput.setText("" + age);
            nameLayout.setVisibility(View.GONE);
            nameInput.setVisibility(View.GONE);
            calendarIcon.setVisibility(View.GONE);
            ageLayout.setVisibility(View.GONE);
            ageInput.setVisibility(View.GONE);
            birthDateIcon.setVisibility(View.GONE);
            calculateBonus();
        }


        setTitle("732-Childrens Money Back");
        ageLayout.setHint("Age: 0-12");
        ageInput.addTextChangedListener(new FieldTextWatcher(this, 2));
        sumAssuredInput.addTextChangedListener(new FieldTextWatcher(this, 2));
        proposerSwitch.setOnCheckedChangeListener(new ToggleEnableListener(this, 2));
        submitButton.setOnClickListener(new ChildrenMoneyBackClickListener(this, 3));
        cancelButton.setOnClickListener(new ChildrenMoneyBackClickListener(this, 4));

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The action bar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


}
