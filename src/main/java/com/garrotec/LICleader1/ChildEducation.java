/*
 * Builds child education plan quotes in a single Android activity. onCreate wires the form, plan
 * spinner, radio group and buttons to listener objects that call back into this activity.
 * calculatePremium validates the inputs and prices one plan for every term from the child's
 * minimum to maximum age. Each plan's sum assured is either typed in or searched for so that it
 * meets a wanted yearly income. The per-year figures of all those plans are added into the shared
 * static annexure and planSummary tables, totals are shown on screen, and for the "pdf" action
 * they are handed to FirstPdf through an Intent. dobDialog and calculateAge work as a pair: the
 * dialog's fields must exist before an age can be computed from them.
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.garrotec.LICleader1.Interpolation;
import com.google.android.gms.internal.ads.AppHelper;
import com.google.android.material.textfield.TextInputLayout;
import com.garrotec.LICleader1.BenefitRates;
import com.garrotec.LICleader1.FactorTables;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class ChildEducation extends AppCompatActivity {
    // annexure rows: 0 year, 1 child age, 2 premium, 3/4 benefits, 5 maturity, 6 maturity less premium, 7/8 surrender values
    public static final long[][] annexure = new long[110][10];
    /**
     * One row per generated plan, in order of term: 0 plan code and term, 1 sum assured, 2 yearly
     * premium, 3 total premium, 4 maturity. Only rows 0 to years-1 are rewritten per calculation,
     * so later rows keep earlier contents.
     */
    public static final String[][] planSummary = new String[110][10];
    public double premiumHalfyearlyC;
    public double premiumQuarterlyC;
    public NonScrollListView nonScrollListView;
    public double premiumMonthlyC;
    public NonScrollListView nonScrollListView2;
    public double yearlyCount;
    public TextView totalSumAssured;
    public double halfYearCount;
    public TextView totalPremium;
    public double quarterlyCount;
    public ArrayList arrayList;
    public double monthlyCount;
    public ArrayList incomesList;
    public long yearlyPremium;
    public LinearLayout layout;
    public long halfYearlyPremium;
    public Spinner planSpinner;
    public long quarterlyPremium;
    public String planCode;
    public long monthlyPremium;
    public int y1;
    public long yearlyPremium1;
    public int y2;
    public long halfYearlyPremium1;
    public int calculatedAge;
    public long quarterlyPremium1;
    public int m1;
    public long monthlyPremium1;
    public int m2;
    public String pPlan;
    public int d1;
    public int d2;
    public double[][] surrenderPremiumFactors;
    public double[][] surrenderBonusFactors;
    public long surrenderValue;
    public Button calculate;
    public ArrayList pendinlist;
    public Button emailQuote;
    public String cumulativeSp;
    public Button pdfQuote;
    public ImageView prevIV;
    public ImageView nextIV;
    public EditText customerName;
    public EditText customerMobile;
    public int page2;
    public EditText sumAssured;
    public int age2;
    public EditText yearlyIncome;
    public int currentTerm;
    public EditText minAge;
    public int premiumPayingTerm;
    public EditText maxAge;
    public int minAge1;
    public EditText customerEmail;
    public int maxAge2;
    public TextInputLayout ageLayout;
    public int term;
    public TextInputLayout sumAssuredLayout;
    public int term_1;
    public TextInputLayout incomeLayout;
    public long SA;
    public TextInputLayout minageLayout;
    public long totalSA;
    public TextInputLayout maxageLayout;
    public long medicalSA;
    public SwitchCompat cumulativeSwitchA;
    public long additionSA;
    public AlertDialog.Builder Alert;
    public long FRates;
    public long maturityB;
    public Dialog d;
    public long bonusSA;
    public EditText firstInputB;
    public long benefitTotal;
    public EditText secondInputB;
    public long deathBenefit;
    public EditText thirdInputB;
    public long totalPremium1;
    public TextView calBTn;
    public long totalReturns;
    public double sa;
    public double ROF;
    public RelativeLayout outsideLayout;
    public double premiumAllTable;
    public RadioGroup radioGroup;
    public double premiumYearlyOdd;
    public RadioButton radioButton1;
    public double premiumHalfyearlyOdd;
    public RadioButton radioButton2;
    public double premiumYearlyC;
    public RadioButton radioButton3;
    /**
     * Bonus per thousand of sum assured, indexed by term or policy year. It is used when the sum
     * assured is 25001–50000; bFactor covers 50001–199999 and rkFactor covers 200000 and above.
     */
    public final long[] rFactor = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 10, 15, 20, 25, 30, 50, 100, 150, 250, 350, 450, 550, 650, 750, 900, 1050, 1200, 1350, 1500, 1650, 1800,
            1950, 2100, 2500, 2500, 2500, 2500, 2500, 2500, 2500, 2500, 2500, 2500, 2500, 2500, 2500, 2500, 2500, 2500, 2500, 2500, 2500, 2500, 2500, 2500, 2500, 2500};
    public final long[] bFactor = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 10, 15, 20, 25, 30, 40, 50, 80, 150, 230, 330, 430, 540, 650, 760, 900, 1100, 1300, 1550, 1700,
            1850, 2050, 2250, 2500, 2750, 3000, 3000, 3000, 3000, 3000, 3000, 3000, 3000, 3000, 3000, 3000, 3000, 3000, 3000, 3000, 3000, 3000, 3000, 3000, 3000, 3000, 3000, 3000, 3000};
    public final long[] rkFactor = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 20, 25, 30, 35, 50, 70, 100, 150, 250, 350, 450, 550, 670, 790, 910, 1100, 1300, 1550, 1800, 2050, 2300, 2550,
            2800, 3050, 3300, 3550, 3550, 3550, 3550, 3550, 3550, 3550, 3550, 3550, 3550, 3550, 3550, 3550, 3550, 3550, 3550, 3550, 3550, 3550, 3550, 3550, 3550, 3550, 3550};
    /**
     * Loading per thousand of sum assured for plan 733, indexed by term. Indices 0–12 are 0.0, and
     * the array ends at index 25.
     */
    public final double[] loadingChargesForEducation = {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.25, 1.20, 1.20, 1.15, 1.15, 1.15, 1.15, 1.10, 1.10, 1.10, 1.10, 1.10, 1.10};
    public String planNameB = "";
    /**
     * A string flag rather than a boolean. Each validation step sets it to "false", and the
     * calculation only runs while it is still "true".
     */
    public String VALIDATE = "true";
    public String planFullName = "";
    /**
     * Always empty; it is only forwarded to FirstPdf as the "type" extra.
     */
    public final String type;
    public String agentCopy;
    public long cumSA2;
    public long CI;
    public long yearlyIncome1;

    public ChildEducation() {
        type = "";
        agentCopy = "";
        cumSA2 = 0;
        CI = 0;
        yearlyIncome1 = 0;
    }

    /**
     * Opens the date-of-birth dialog and keeps its three inputs and the age view in fields so
     * calculateAge can read them. Each input gets a watcher with its own index (0 day, 1 month, 2
     * year). The submit listener receives s unchanged.
     */
    public final void dobDialog(String s) {
        d = new Dialog(this);
        d.setContentView(R.layout.dob_dialog);
        firstInputB = (EditText) d.findViewById(R.id.dobDay);
        secondInputB = (EditText) d.findViewById(R.id.dobMonth);
        thirdInputB = (EditText) d.findViewById(R.id.dobYear);
        calBTn = (TextView) d.findViewById(R.id.ageView);
        Button submit = (Button) d.findViewById(R.id.dobOk);
        firstInputB.addTextChangedListener(new ChildEducationWatcher(this, 0));
        secondInputB.addTextChangedListener(new ChildEducationWatcher(this, 1));
        thirdInputB.addTextChangedListener(new ChildEducationWatcher(this, 2));
        submit.setOnClickListener(new ResultClickListener(this, s, 0));
        d.show();
    }

    /**
     * Rounds the age to the nearest birthday using y1/m1/d1, which onCreate sets to today, against
     * y2/m2/d2. It must only run after dobDialog, because it reads the dialog's fields. Example:
     * y1-y2 = 9 with monthDiff -7 gives 8; monthDiff 6 with dayDiff 0 gives 10.
     */
    public final void calculateAge() {
        String s = "";
        // A year counts only once it has four digits. Until then s stays empty, and the age view
        // is cleared instead of showing a partial result.
        if (firstInputB.length() != 0 && secondInputB.length() != 0 && thirdInputB.length() == 4) {
            int dayDiff = d1 - d2;
            int monthDiff = m1 - m2;
            calculatedAge = y1 - y2;
            int age;
            // age is taken to the nearest birthday
            if (monthDiff < -6 || (monthDiff == -6 && dayDiff < 0)) {
                age = calculatedAge - 1;
            } else if ((monthDiff == 6 && dayDiff >= 0) || monthDiff >= 7) {
                age = calculatedAge + 1;
            } else {
                age = calculatedAge;
            }
            s = "" + age;
        }
        calBTn.setText(s);
    }

    /**
     * Runs one full quote. It clears the annexure, reads and validates the inputs, then loops
     * currentTerm from term to term_1 and prices one plan per term, adding each plan's figures
     * into shared totals and tables. s is compared with "pdf" at the end to decide whether to open
     * the PDF screen.
     */
    public final void calculatePremium(String s) {
        // The annexure is static and accumulates with +=, so it must be zeroed before each run or
        // figures from an earlier quote would be added in.
        for (int i = 0; i < 110; i++) {
            for (int j = 0; j < 10; j++) {
                annexure[i][j] = 0;
            }
        }

        pendinlist = new ArrayList<HashMap<String, String>>();

        pPlan = customerName.getText().toString();

        // A field is re-read only when it is non-empty, so an empty field keeps the previous
        // value. The validation below rejects empty age fields anyway.
        if (minAge.length() != 0) {
            minAge1 = AppHelper.readInt(minAge);
        }
        if (maxAge.length() != 0) {
            maxAge2 = AppHelper.readInt(maxAge);
        }

        if (sumAssured.length() != 0) {
            SA = AppHelper.readLong(sumAssured);
        }
        sa = SA;
        yearlyPremium = 0;
        halfYearlyPremium = 0;
        quarterlyPremium = 0;
        monthlyPremium = 0;
        yearlyPremium1 = 0;
        halfYearlyPremium1 = 0;
        quarterlyPremium1 = 0;
        monthlyPremium1 = 0;
        yearlyCount = 0;
        halfYearCount = 0;
        quarterlyCount = 0;
        monthlyCount = 0;
        medicalSA = 0;
        totalSA = 0;
        VALIDATE = "true";

        // Checks run in order and only the first failing branch fires. For the income-list mode,
        // every entry whose digits are fewer than six shows its own alert, naming the age minAge1
        // + index.
        if (customerMobile.length() == 0 || customerEmail.length() == 0 || minAge.length() == 0 || maxAge.length() == 0) {
            AppHelper.showAlert(Alert, "please enter all fields", "OK", null);
            VALIDATE = "false";
        } else if (planNameB.equals("")) {
            AppHelper.showAlert(Alert, "please select a plan from Drop Down", "OK", null);
            VALIDATE = "false";
        } else if (sumAssured.length() == 0 && radioButton1.isChecked()) {
            AppHelper.showAlert(Alert, "please enter SumAssured", "OK", null);
            VALIDATE = "false";
        } else if (yearlyIncome.length() == 0 && radioButton2.isChecked()) {
            AppHelper.showAlert(Alert, "please enter Yearly Income", "OK", null);
            VALIDATE = "false";
        } else if (radioButton3.isChecked()) {
            for (int v = 0; v < incomesList.size(); v++) {
                if (((Long) incomesList.get(v)).toString().length() < 6) {
                    Alert.setMessage("please enter Yearly Income at Age-" + (minAge1 + v)).setPositiveButton("OK", null).show();
                    VALIDATE = "false";
                }
            }
        }
        // Age limits are checked only after the field checks pass: page2 must be 18–50 and age2
        // must be 0–12.
        if (VALIDATE.equals("true")) {
            if (page2 < 18 || page2 > 50) {
                AppHelper.showAlert(Alert, "enter proposer proposer age between 18-50", "OK", null);
                VALIDATE = "false";
            } else if (age2 < 0 || age2 > 12) {
                AppHelper.showAlert(Alert, "enter child page between 0-12", "OK", null);
                VALIDATE = "false";
            }
        }

        if (VALIDATE.equals("true")) {

            term = minAge1 - page2;
            term_1 = maxAge2 - page2;

            additionSA = 0;
            deathBenefit = 0;
            benefitTotal = 0;
            cumSA2 = 0;
            CI = 0;
            totalSA = 0;
            medicalSA = 0;
            totalReturns = 0;
            totalPremium1 = 0;
            // The sum-assured search step is 10000 for plan 733 and 5000 for the other plans.
            int benefitFactor;
            if (planNameB.equals("Child Education-733")) {
                benefitFactor = 10000;
            } else {
                benefitFactor = 5000;
            }

            // Overwrites the values set just above. Terms run from the child's age to minAge1 and
            // maxAge2. Example: age2 5, minAge1 18, maxAge2 21 gives terms 13–21, which is nine
            // plans.
            term = minAge1 - age2;
            term_1 = maxAge2 - age2;

            // For 733 premiums stop three years before the maximum term. In the example above that
            // is 21 - 3 = 18.
            if (planNameB.equals("Child Education-733")) {
                premiumPayingTerm = term_1 - 3;
            } else {
                premiumPayingTerm = term_1;
            }

            // years counts the plans made so far. It indexes incomesList and planSummary, and it
            // ends up as the plan count sent to the PDF.
            int years = 0;
            for (currentTerm = term; currentTerm <= term_1; currentTerm++) {

                // In the income modes SA is not taken from input. It is recomputed for each term,
                // from one shared income (radioButton2) or from the income listed for that plan's
                // position (radioButton3).
                if (radioButton2.isChecked() || radioButton3.isChecked()) {

                    if (radioButton2.isChecked()) {
                        yearlyIncome1 = AppHelper.readLong(yearlyIncome);
                    } else if (radioButton3.isChecked()) {
                        yearlyIncome1 = (Long) incomesList.get(years);
                    }

                    // smallest sum assured whose yearly benefit reaches the wanted income
                    SA = 200000;
                    // The search starts at 200000, so bonusSA always comes from rkFactor here.
                    // Example: term 20 gives rkFactor[20] = 70, so SA 200000 yields 14000. If the
                    // target is never reached, SA stops at 5000000.
                    while (SA < 5000000) {
                        if (planNameB.equals("Child Education-714") && currentTerm >= 11 && currentTerm <= 15) {
                            FRates = 35;
                        } else if (planNameB.equals("Child Education-714") && currentTerm >= 16 && currentTerm <= 20) {
                            FRates = 39;
                        } else if (planNameB.equals("Child Education-714") && currentTerm >= 21) {
                            FRates = 45;
                        } else if ((planNameB.equals("Child Education-715") || planNameB.equals("Child Education-733")) && currentTerm >= 11 && currentTerm <= 15) {
                            FRates = 38;
                        } else if ((planNameB.equals("Child Education-715") || planNameB.equals("Child Education-733")) && currentTerm >= 16 && currentTerm <= 20) {
                            FRates = 42;
                        } else if ((planNameB.equals("Child Education-715") || planNameB.equals("Child Education-733")) && currentTerm >= 21) {
                            FRates = 46;
                        }

                        if (SA >= 25001 && SA <= 50000) {
                            bonusSA = rFactor[currentTerm] * SA / 1000;
                        } else if (SA >= 50001 && SA <= 199999) {
                            bonusSA = bFactor[currentTerm] * SA / 1000;
                        } else if (SA >= 200000) {
                            bonusSA = rkFactor[currentTerm] * SA / 1000;
                        }

                        // The guaranteed part comes from Interpolation.Interpolator.addScaled
                        // applied to FRates × SA, the term, 1000 and SA. The search stops at the
                        // first SA where that part plus bonusSA covers the income.
                        if (Interpolation.Interpolator.addScaled(FRates * SA, currentTerm, 1000L, SA) + bonusSA >= yearlyIncome1) {
                            break;
                        }
                        SA = SA + benefitFactor;
                    }
                    sa = SA;
                }

                // Each plan has its own rate table with its own offsets. Rows are indexed by
                // proposer age (minus 8 for 714, minus 18 otherwise) and columns by term (minus
                // 12, 15 or 13).
                if (planNameB.equals("Child Education-714")) {
                    ROF = BenefitRates.tableI[page2 - 8][currentTerm - 12];
                } else if (planNameB.equals("Child Education-715")) {
                    ROF = BenefitRates.tableM[page2 - 18][currentTerm - 15];
                } else if (planNameB.equals("Child Education-733")) {
                    ROF = BenefitRates.tableQ[page2 - 18][currentTerm - 13];
                }

                // medicalSA and totalSA both add up every plan's sum assured. totalSA is also what
                // decides the cumulative cap below.
                medicalSA = medicalSA + SA;
                totalSA = totalSA + SA;

                // Example with the switch on: previous totalSA 2200000 plus an SA of 400000
                // crosses the cap, so CI = 2500000 - 2200000 = 300000. Every later plan then gets
                // CI = 0. With the switch off, CI stays at the 0 set before the loop.
                if (cumulativeSwitchA.isChecked()) {
                    // cumulative sum assured is capped at 25 lakh
                    if (totalSA < 2500000) {
                        CI = SA;
                        cumSA2 = cumSA2 + CI;
                    } else {
                        CI = 2500000 - cumSA2;
                        cumSA2 = 2500000;
                    }
                    if (planNameB.equals("Child Education-714")) {
                        // Rates are per thousand of cover. The cumulative part CI is priced from
                        // termRider, and the base sa from ROF.
                        premiumAllTable = (CI * BenefitRates.termRider[page2 - 8][currentTerm - 12] + sa * ROF) / 1000;
                    } else if (planNameB.equals("Child Education-715")) {
                        premiumAllTable = (CI * BenefitRates.termRider[page2 - 18][currentTerm - 15] + sa * ROF) / 1000;
                    } else if (planNameB.equals("Child Education-733")) {
                        premiumAllTable = (CI * BenefitRates.termRider[page2 - 18][currentTerm - 13] + sa * ROF) / 1000;
                    }
                } else {
                    // Without the cumulative switch, only the base rate applies per thousand.
                    // Example: sa 400000 at rate 50 gives 20000.
                    premiumAllTable = sa * ROF / 1000;
                }

                // Only the yearly and half-yearly bases go through AppHelper.lessRate, with 2.0
                // and 1.0 over 100. The quarterly and monthly values below divide premiumAllTable
                // directly.
                premiumYearlyOdd = AppHelper.lessRate(premiumAllTable, 2.0, 100.0, premiumAllTable);
                premiumHalfyearlyOdd = AppHelper.lessRate(premiumAllTable, 1.0, 100.0, premiumAllTable);

                // large sum assured rebate
                if (planNameB.equals("Child Education-714") || planNameB.equals("Child Education-715")) {
                    // An SA below 200000 matches no band. The four modal premiums then keep the
                    // values they held before this plan.
                    if (SA >= 200000 && SA < 500000) {
                        premiumYearlyC = premiumYearlyOdd;
                        premiumHalfyearlyC = premiumHalfyearlyOdd / 2;
                        premiumQuarterlyC = premiumAllTable / 4;
                        premiumMonthlyC = premiumAllTable / 12;
                    } else if (SA >= 500000 && SA < 1000000) {
                        // Example: SA 600000 gives a rebate of 1500. That amount comes off each
                        // mode's annual base before the base is split into two, four or twelve
                        // parts.
                        double rebate = sa * 2.5 / 1000;
                        premiumYearlyC = premiumYearlyOdd - rebate;
                        premiumHalfyearlyC = (premiumHalfyearlyOdd - rebate) / 2;
                        premiumQuarterlyC = (premiumAllTable - rebate) / 4;
                        premiumMonthlyC = (premiumAllTable - rebate) / 12;
                    } else if (SA >= 1000000) {
                        double rebate = sa * 4.0 / 1000;
                        premiumYearlyC = premiumYearlyOdd - rebate;
                        premiumHalfyearlyC = (premiumHalfyearlyOdd - rebate) / 2;
                        premiumQuarterlyC = (premiumAllTable - rebate) / 4;
                        premiumMonthlyC = (premiumAllTable - rebate) / 12;
                    }
                } else if (planNameB.equals("Child Education-733")) {
                    if (SA >= 200000 && SA < 500000) {
                        premiumYearlyC = premiumYearlyOdd;
                        premiumHalfyearlyC = premiumHalfyearlyOdd / 2;
                        premiumQuarterlyC = premiumAllTable / 4;
                        premiumMonthlyC = premiumAllTable / 12;
                    } else if (SA >= 500000 && SA < 1000000) {
                        // Plan 733 uses larger rebates than 714/715: 4.0 per thousand in this band
                        // and 5.0 per thousand from 1000000.
                        double rebate = sa * 4.0 / 1000;
                        premiumYearlyC = premiumYearlyOdd - rebate;
                        premiumHalfyearlyC = (premiumHalfyearlyOdd - rebate) / 2;
                        premiumQuarterlyC = (premiumAllTable - rebate) / 4;
                        premiumMonthlyC = (premiumAllTable - rebate) / 12;
                    } else if (SA >= 1000000) {
                        double rebate = sa * 5.0 / 1000;
                        premiumYearlyC = premiumYearlyOdd - rebate;
                        premiumHalfyearlyC = (premiumHalfyearlyOdd - rebate) / 2;
                        premiumQuarterlyC = (premiumAllTable - rebate) / 4;
                        premiumMonthlyC = (premiumAllTable - rebate) / 12;
                    }
                }

                // The loading is per thousand, split evenly by mode. Example for 733 at term 15:
                // 1.20 × 400000 = 480000, which adds 480 yearly, 240 half-yearly, 120 quarterly
                // and 40 monthly.
                if (page2 >= 18 && sa <= 5000000) {
                    double loading;
                    if (!planNameB.equals("Child Education-714") && !planNameB.equals("Child Education-715")) {
                        loading = sa * loadingChargesForEducation[currentTerm];
                    } else {
                        loading = sa;
                    }
                    premiumYearlyC = premiumYearlyC + loading / 1000;
                    premiumHalfyearlyC = premiumHalfyearlyC + loading / 2000;
                    premiumQuarterlyC = premiumQuarterlyC + loading / 4000;
                    premiumMonthlyC = premiumMonthlyC + loading / 12000;
                }

                // The yearly figure holds only the current plan's premium. The half-yearly,
                // quarterly and monthly figures add up across all plans.
                yearlyPremium = PremiumCalculator.roundPremium(premiumYearlyC, 0.0, Math.round(premiumYearlyC));
                halfYearlyPremium = halfYearlyPremium + Math.round(premiumHalfyearlyC) + Math.round(premiumHalfyearlyC * 0.0);
                quarterlyPremium = quarterlyPremium + Math.round(premiumQuarterlyC) + Math.round(premiumQuarterlyC * 0.0);
                monthlyPremium = monthlyPremium + Math.round(premiumMonthlyC) + Math.round(premiumMonthlyC * 0.0);
                yearlyPremium1 = PremiumCalculator.roundPremium(premiumYearlyC, 0.0, Math.round(premiumYearlyC));
                halfYearlyPremium1 = halfYearlyPremium1 + Math.round(premiumHalfyearlyC) + Math.round(premiumHalfyearlyC * 0.0);
                quarterlyPremium1 = quarterlyPremium1 + Math.round(premiumQuarterlyC) + Math.round(premiumQuarterlyC * 0.0);
                monthlyPremium1 = monthlyPremium1 + Math.round(premiumMonthlyC) + Math.round(premiumMonthlyC * 0.0);

                // Running totals of the rounded modal premiums over every plan. They are sent to
                // the PDF as yly, hly, qly and mly.
                yearlyCount = yearlyCount + Math.round(premiumYearlyC);
                halfYearCount = halfYearCount + Math.round(premiumHalfyearlyC);
                quarterlyCount = quarterlyCount + Math.round(premiumQuarterlyC);
                monthlyCount = monthlyCount + Math.round(premiumMonthlyC);

                // Rows 0 to currentTerm receive consecutive calendar years from the current one,
                // and child ages from age2 upward. Each plan rewrites these same rows, so the
                // longest term sets the last row.
                long Y = Calendar.getInstance().get(Calendar.YEAR);
                int ageM = age2;

                for (int k1 = 0; k1 <= currentTerm; k1++) {
                    annexure[k1][0] = Y++;
                    annexure[k1][1] = ageM++;
                }

                // Row 0 gets this plan's first premium. For 714/715 rows 1 to currentTerm-1 get
                // the same amount; for 733 the range stops three rows earlier, giving currentTerm
                // - 3 premium years.
                annexure[0][2] += yearlyPremium;
                if (planNameB.equals("Child Education-714") || planNameB.equals("Child Education-715")) {
                    for (int k1 = 1; k1 < currentTerm; k1++) {
                        annexure[k1][2] += yearlyPremium1;
                    }
                } else {
                    for (int k1 = 1; k1 < currentTerm - 3; k1++) {
                        annexure[k1][2] += yearlyPremium1;
                    }
                }

                new FactorTables();
                // Surrender factor rows are chosen by term (minus 10 for premiums, minus 12 for
                // bonuses) and columns by policy year.
                surrenderPremiumFactors = FactorTables.premiumSurrenderFactors;
                surrenderBonusFactors = FactorTables.bonusSurrenderFactors;
                // FRates is set again here for all three input modes. For a term of 10 or less no
                // branch matches, and FRates keeps its previous value.
                if (planNameB.equals("Child Education-714")) {
                    if (currentTerm >= 11 && currentTerm <= 15) {
                        FRates = 35;
                    } else if (currentTerm >= 16 && currentTerm <= 20) {
                        FRates = 39;
                    } else if (currentTerm >= 21) {
                        FRates = 45;
                    }
                }
                if (planNameB.equals("Child Education-715") || planNameB.equals("Child Education-733")) {
                    if (currentTerm >= 11 && currentTerm <= 15) {
                        FRates = 38;
                    } else if (currentTerm >= 16 && currentTerm <= 20) {
                        FRates = 42;
                    } else if (currentTerm >= 21) {
                        FRates = 46;
                    }
                }

                // Fills columns 3, 4, 7 and 8 for policy years 0 to currentTerm-1. j is the number
                // of completed years.
                for (int i = 0; i < currentTerm; i++) {

                    int j = i + 1;

                    // Example: j 5, FRates 42, SA 400000 gives 5 × 42 × 400000 / 1000 = 84000.
                    additionSA = j * FRates * SA / 1000;

                    if (SA >= 25001 && SA <= 50000) {
                        bonusSA = rFactor[j] * SA / 1000;
                    } else if (SA >= 50001 && SA <= 199999) {
                        bonusSA = bFactor[j] * SA / 1000;
                    } else if (SA >= 200000) {
                        bonusSA = rkFactor[j] * SA / 1000;
                    }

                    // Plan 715 starts from 125% of SA. For example, SA 400000 gives 500000 before
                    // additionSA and bonusSA are added.
                    benefitTotal = (planNameB.equals("Child Education-715") ? SA * 125 / 100 : SA) + additionSA + bonusSA;

                    // Validation keeps page2 at 18 or above, so SA is added a second time for
                    // every year in which page2 + i is at most 70.
                    deathBenefit = (page2 >= 18 && page2 + i <= 70) ? benefitTotal + SA : benefitTotal;

                    // For 733 the columns hold only SA and CI. For 714/715 they hold the accrued
                    // benefit and the death benefit, each plus CI.
                    if (!planNameB.equals("Child Education-714") && !planNameB.equals("Child Education-715")) {
                        annexure[i][3] += CI;
                        annexure[i][4] += SA + CI;
                    } else {
                        annexure[i][3] += benefitTotal + CI;
                        annexure[i][4] += deathBenefit + CI;
                    }

                    // Surrender value in percent: the premium factor is applied to the premiums
                    // paid so far, premiumYearlyC × j, and the bonus factor is applied to
                    // additionSA + bonusSA. The two parts are truncated separately.
                    long hs = (long) (surrenderPremiumFactors[currentTerm - 10][i] / 100.0 * (premiumYearlyC * j))
                            + (long) ((additionSA + bonusSA) * (surrenderBonusFactors[currentTerm - 12][i] / 100.0));
                    annexure[i][7] += hs;

                    // Column 8 scales hs down by term band. Outside terms up to 35, surrenderValue
                    // keeps its previous value.
                    if (currentTerm <= 23) {
                        surrenderValue = (long) (hs * 0.9);
                    } else if (currentTerm >= 24 && currentTerm <= 27) {
                        surrenderValue = (long) (hs * 0.8);
                    } else if (currentTerm >= 28 && currentTerm <= 31) {
                        surrenderValue = (long) (hs * 0.7);
                    } else if (currentTerm >= 32 && currentTerm <= 35) {
                        surrenderValue = (long) (hs * 0.6);
                    }
                    annexure[i][8] += surrenderValue;
                }

                // plan 715 keeps the sum assured in force up to age 100
                if (planNameB.equals("Child Education-715")) {
                    for (int i = currentTerm; i <= 100 - age2; i++) {
                        annexure[i][0] = annexure[i - 1][0] + 1;
                        annexure[i][1] = annexure[i - 1][1] + 1;
                        annexure[i][3] += SA;
                        annexure[i][4] += SA;
                    }
                }

                // Uses additionSA and bonusSA from the last loop pass, j = currentTerm. The result
                // is added into the annexure row at index currentTerm.
                maturityB = SA + additionSA + bonusSA;

                if (!planNameB.equals("Child Education-714") && !planNameB.equals("Child Education-715")) {
                    // Plan 733 counts currentTerm - 4 later premiums plus the first, and 714/715
                    // count currentTerm - 1 plus the first. This matches the premium rows filled
                    // above.
                    totalPremium1 = yearlyPremium1 * (currentTerm - 4) + yearlyPremium + totalPremium1;
                } else {
                    totalPremium1 = yearlyPremium1 * (currentTerm - 1) + yearlyPremium + totalPremium1;
                }

                annexure[currentTerm][5] += maturityB;

                totalReturns = totalReturns + maturityB;

                HashMap map11 = new HashMap<>();
                map11.put("Plan/Term", planCode + "-" + currentTerm);
                map11.put("SumAssured", "" + SA);
                map11.put("Premium", "" + yearlyPremium);
                map11.put("Maturity", "" + maturityB);
                pendinlist.add(map11);
                // term + years equals currentTerm here. Column 3 repeats the plan's total premium
                // with the same 1-or-4 offset as totalPremium1.
                planSummary[years][0] = planCode + "-" + (term + years);
                planSummary[years][1] = "" + SA;
                planSummary[years][2] = "" + yearlyPremium;
                planSummary[years][3] = "" + (yearlyPremium1 * (term + years - (planNameB.equals("Child Education-714") || planNameB.equals("Child Education-715") ? 1 : 4)) + yearlyPremium);
                planSummary[years][4] = "" + maturityB;

                years++;
            }

            // Column 6 is maturity minus premium for rows 0 to term_1, which covers every row that
            // any plan wrote.
            for (int q = 0; q <= term_1; q++) {
                annexure[q][6] = annexure[q][5] - annexure[q][2];
            }

            cumulativeSp = " ";

            nonScrollListView.setAdapter(new PlanListAdapter(this, 1));

            // The screen shows the total sum assured and row 0's premium, which is the combined
            // first-year premium of all plans.
            AppHelper.appendAndShow(new StringBuilder(""), totalSA, totalSumAssured);

            AppHelper.appendAndShow(new StringBuilder(""), annexure[0][2], totalPremium);

            // A string copy of the whole 110×10 annexure, sent to FirstPdf as a Serializable extra
            // under the key "list".
            String AH2[][] = new String[110][10];
            for (int a = 0; a < 110; a++) {
                for (int j1 = 0; j1 < 10; j1++) {
                    AH2[a][j1] = "" + annexure[a][j1];
                }
            }
            Log.i("clicks", "You Clicked B1");

            // Only the "pdf" action opens FirstPdf; any other s only updates the screen. The
            // first-year and later-year yearly premiums come from annexure rows 0 and 1.
            if (s == "pdf") {
                Intent in = new Intent(getApplicationContext(), FirstPdf.class);
                in.putExtra("plan", planNameB);
                in.putExtra("termMin", term);
                in.putExtra("term", term_1);
                in.putExtra("MedicalSA", medicalSA);
                in.putExtra("name", pPlan);
                in.putExtra("page", "" + page2);
                in.putExtra("age", age2);
                in.putExtra("SA", totalSA);
                in.putExtra("ppt", premiumPayingTerm);
                in.putExtra("Fyly", annexure[0][2]);
                in.putExtra("Fhly", halfYearlyPremium);
                in.putExtra("Fqly", quarterlyPremium);
                in.putExtra("Fmly", monthlyPremium);
                in.putExtra("Syly", annexure[1][2]);
                in.putExtra("Shly", halfYearlyPremium1);
                in.putExtra("Sqly", quarterlyPremium1);
                in.putExtra("Smly", monthlyPremium1);
                in.putExtra("yly", yearlyCount);
                in.putExtra("hly", halfYearCount);
                in.putExtra("qly", quarterlyCount);
                in.putExtra("mly", monthlyCount);
                in.putExtra("planFullName", planFullName);
                in.putExtra("cmsnDisable", cumulativeSp);
                in.putExtra("type", type);
                in.putExtra("totalPrem", totalPremium1);
                in.putExtra("totalReturns", totalReturns);
                in.putExtra("minAge", minAge1);
                in.putExtra("maxAge", maxAge2);
                in.putExtra("z", years);
                in.putExtra("noOfPlans", years);
                in.putExtra("agentCopy", agentCopy);
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", AH2);
                in.putExtras(bundle);
                startActivity(in);
            }
        }
    }

    /**
     * Binds every view, stores today's date in y1/m1/d1 for calculateAge, and attaches the
     * listeners. Each listener instance gets this activity and an integer that tells the instances
     * apart.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ScreenHelper.showBannerAd(this);
        Alert = new AlertDialog.Builder(this);
        calculate = (Button) findViewById(R.id.calculate);
        emailQuote = (Button) findViewById(R.id.emailQuote);
        pdfQuote = (Button) findViewById(R.id.pdfQuote);

        customerName = (EditText) findViewById(R.id.customerName);
        customerMobile = (EditText) findViewById(R.id.customerMobile);
        customerEmail = (EditText) findViewById(R.id.customerEmail);
        sumAssured = (EditText) findViewById(R.id.sumAssured);
        yearlyIncome = (EditText) findViewById(R.id.yearlyIncome);
        minAge = (EditText) findViewById(R.id.minAge);
        maxAge = (EditText) findViewById(R.id.maxAge);
        ageLayout = (TextInputLayout) findViewById(R.id.ageView);
        sumAssuredLayout = (TextInputLayout) findViewById(R.id.sumAssuredLayout);
        incomeLayout = (TextInputLayout) findViewById(R.id.incomeLayout);
        minageLayout = (TextInputLayout) findViewById(R.id.minageLayout);
        maxageLayout = (TextInputLayout) findViewById(R.id.maxageLayout);
        SwitchCompat modeSwitch = (SwitchCompat) findViewById(R.id.outputSwitch);
        prevIV = (ImageView) findViewById(R.id.prevIV);
        nextIV = (ImageView) findViewById(R.id.nextIV);
        cumulativeSwitchA = (SwitchCompat) findViewById(R.id.cumulativeSwitchA);
        outsideLayout = (RelativeLayout) findViewById(R.id.outsideLayout);
        radioGroup = (RadioGroup) findViewById(R.id.valueType);
        radioButton1 = (RadioButton) findViewById(R.id.radioButton1);
        radioButton2 = (RadioButton) findViewById(R.id.radioButton2);
        radioButton3 = (RadioButton) findViewById(R.id.radioButton3);
        totalSumAssured = (TextView) findViewById(R.id.totalSumAssured);
        totalPremium = (TextView) findViewById(R.id.totalPremium);
        nonScrollListView = (NonScrollListView) findViewById(R.id.nonScrollListView);
        nonScrollListView2 = (NonScrollListView) findViewById(R.id.nonScrollListView2);
        layout = (LinearLayout) findViewById(R.id.layout);
        planSpinner = (Spinner) findViewById(R.id.planSpinner);
        outsideLayout.setVisibility(View.VISIBLE);

        Calendar c = Calendar.getInstance();
        y1 = c.get(Calendar.YEAR);
        m1 = c.get(Calendar.MONTH) + 1;
        d1 = c.get(Calendar.DAY_OF_MONTH);

        prevIV.setOnClickListener(new ChildEducationClickListener(this, 2));

        nextIV.setOnClickListener(new ChildEducationClickListener(this, 3));

        ArrayList plans = new ArrayList<>();

        // Index 0 is a prompt. calculatePremium refuses to run while planNameB is still empty.
        plans.add("\t\tChoose Plan");
        plans.add("\t\tChild Education-714");
        plans.add("\t\tChild Education-715");
        plans.add("\t\tChild Education-733");

        ArrayAdapter dataAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, plans);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        planSpinner.setAdapter(dataAdapter);

        planSpinner.setOnItemSelectedListener(new SpinnerSelectionHandler(this, 1));

        // planNameB is still its initial empty string at this point, so the title starts out
        // blank.
        setTitle(planNameB);

        ageLayout.setHint("Age: 8-55");

        customerMobile.addTextChangedListener(new ChildEducationWatcher(this, 3));

        minAge.addTextChangedListener(new ChildEducationWatcher(this, 4));

        maxAge.addTextChangedListener(new ChildEducationWatcher(this, 5));

        customerEmail.addTextChangedListener(new ChildEducationWatcher(this, 6));

        // The radio group decides whether SA is typed in (radioButton1), found from one yearly
        // income (radioButton2) or found from a list of incomes (radioButton3).
        radioGroup.setOnCheckedChangeListener(new LanguageChangeListener(2, this));

        calculate.setOnClickListener(new ChildEducationClickListener(this, 4));

        emailQuote.setOnClickListener(new ChildEducationClickListener(this, 0));

        pdfQuote.setOnClickListener(new ChildEducationClickListener(this, 1));
    }

    /**
     * The action-bar up arrow behaves like the back button. The call then still goes to the
     * superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
