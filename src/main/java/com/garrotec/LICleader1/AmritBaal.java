/*
 * Computes a premium and year-by-year benefit illustration for a child policy from the child's
 * age, sum assured, policy term, premium-paying term, benefit-multiple option and an optional
 * proposer age. validateAndCalculate clears the shared static premiumTable and checks the inputs.
 * It then prices a single premium inline or calls calculateMixingPlan for regular premiums. Both
 * paths fill the same table columns and instance-field totals, then call openResult. For a
 * "mixing" launch, openResult appends or replaces a row list and a summary map in plan_mixing's
 * lists and closes the screen; otherwise it starts a result or PDF screen with every figure as an
 * extra. Because premiumTable is static and shared, the clearing step must come before each
 * calculation, and the table must be read before the next calculation starts.
 */
package com.garrotec.LICleader1;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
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
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;


import com.google.android.gms.internal.ads.AppHelper;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class AmritBaal extends AppCompatActivity {
    /**
     * Shared 110 × 10 result grid with one row per policy year, starting at index 0. Columns as
     * openResult reads them back: 0 calendar year, 1 age, 2 premium, 3 natural death benefit, 4
     * accidental death benefit, 5 returns, 6 surrender value, 7 loan, 8 commission. The row just
     * after the last year row holds the total of column 5.
     */
    public static final long[][] premiumTable;
    public final String paymentModeKey = "yly";
    public Spinner termSpinner, pptSpinner, planOptionSpinner;
    /**
     * Set to "true" at the start of each validateAndCalculate run and to "false" by the first
     * failing check; a calculation runs only while it is "true".
     */
    public String inputValid = "true";
    /**
     * Chooses the pricing path: "single" runs the single-premium branch of validateAndCalculate,
     * and any other value runs calculateMixingPlan. openResult also reads it to pick which yearly
     * premium goes into the mixing summary.
     */
    public String premiumType = "limited";
    /**
     * Becomes "yes" when the proposer add-on factor is applied and "-" otherwise; it is sent as
     * the "pwb" extra.
     */
    public String pwbFlag = "";
    public String policyHolderName;
    /**
     * The firstYear values fill the first premium row and the F-prefixed extras. Despite their
     * names, the surrender values fill the later premium rows (column 2 from row 1) and the
     * S-prefixed extras.
     */
    public long sumAssured, maturityValue, singlePremiumFirstYear, firstYearYearly, firstYearHalfYearly, firstYearQuarterly, firstYearMonthly, surrenderYearly, surrenderHalfYearly, surrenderQuarterly, surrenderMonthly;
    public double singlePremium, yearlyPremium;
    public long bonus, totalReturns, totalPremium;
    public long annualBenefit;
    public int age, policyTerm;
    public String planFullName;
    public String planCode;
    public String launchType = "";
    public RadioGroup planRadioGroup, typeRadioGroup;
    public RadioButton radioPdfType1, radioPdfType2, radioAdult, radioAutoIncrement;

    public SwitchCompat hiddenSwitch, proposerSwitch;
    public TextInputLayout nameLayout, ageLayout, proposerAgeLayout;
    public Intent intent;
    public int ageInYears, birthMonth, birthDay, birthYear;
    public TextView ageYearsText;
    public Dialog progressDialog;
    public ImageView birthdateIcon, proposerInfoIcon;
    public int currentYear, currentMonth, currentDay;
    public EditText dayField, monthField, yearField, ageField, proposerAgeField;
    /**
     * annualisedPremium keeps the table-rate premium from before the band and proposer
     * adjustments, and calculateMixingPlan multiplies it by 7 or 10 for the death-benefit floor.
     * The other three are mode premiums derived from the final yearly premium.
     */
    public double annualisedPremium, halfYearlyPremium, quarterlyPremium, monthlyPremium;
    public Button continueButton, cancelButton;
    public AlertDialog.Builder alertBuilder;
    public EditText nameField;
    public EditText sumAssuredField;
    public ArrayList<Integer> ageOptions, pptOptions;
    public ArrayList<String> planOptions;
    public ArrayAdapter<Integer> ageAdapter;
    public ArrayAdapter<Integer> pptAdapter;
    public ArrayAdapter<String> planAdapter;
    /**
     * Proposer add-on rates. The row is the proposer-age band (18–25 → 0, 26–30 → 1, up to 51–55 →
     * 6) and the column is the premium-paying term. Columns 0–4 are zero and the rows differ in
     * length, but every row has entries at 5, 6 and 7, the only terms the premium-paying spinner
     * offers.
     */
    public final double[][] ageFactorTable;
    public long medicalSum;
    /**
     * Number of extra settlement years after the policy term, taken from
     * ScreenHelper.spinnerPosition in validateAndCalculate. It adds year rows and moves the totals
     * row down by the same amount.
     */
    public int settlementTerm = 0;
    /**
     * Only 5, 6 and 7 select a rate table in calculateMixingPlan; with any other value rateFactor
     * keeps whatever it held before.
     */
    public int premiumPayingTerm = 1;
    public long surrenderValue;
    public int proposerAge;
    /**
     * rateFactor is the per-thousand rate after scaling. premium is the running premium, rewritten
     * step by step. sumAssuredValue is the sum assured as a double for the rate arithmetic.
     */
    public double rateFactor, premium, sumAssuredValue;

    /**
     * Builds the proposer add-on table once per instance; the static premiumTable is created once
     * in the static initialiser instead.
     */
    public AmritBaal() {
        this.ageFactorTable = new double[][]{
                {0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 1.45d, 1.5d, 1.6d, 1.65d, 1.7d, 1.85d, 1.9d, 1.95d, 2.05d, 2.1d, 2.2d, 2.25d, 2.35d, 2.4d, 2.45d, 2.55d, 2.6d, 2.7d, 2.8d, 2.85d, 2.95d},
                {0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 1.45d, 1.55d, 1.6d, 1.7d, 1.75d, 1.9d, 2.0d, 2.05d, 2.15d, 2.25d, 2.35d, 2.45d, 2.55d, 2.65d, 2.75d, 2.9d, 3.0d, 3.1d, 3.25d, 3.4d, 3.5d},
                {0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 1.55d, 1.65d, 1.75d, 1.85d, 1.95d, 2.15d, 2.3d, 2.4d, 2.55d, 2.65d, 2.85d, 3.0d, 3.15d, 3.35d, 3.5d, 3.7d, 3.85d, 4.05d, 4.25d, 4.5d, 4.7d},
                {0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 1.75d, 1.9d, 2.05d, 2.2d, 2.4d, 2.65d, 2.85d, 3.05d, 3.3d, 3.5d, 3.8d, 4.05d, 4.3d, 4.6d, 4.85d, 5.15d, 5.45d, 5.75d, 6.1d, 6.45d, 6.8d},
                {0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 2.05d, 2.3d, 2.55d, 2.85d, 3.15d, 3.6d, 3.9d, 4.25d, 4.6d, 5.0d, 5.45d, 5.85d, 6.25d, 6.7d, 7.15d, 7.6d, 8.1d, 8.6d, 9.1d, 9.65d, 10.2d},
                {0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 2.7d, 3.1d, 3.55d, 4.05d, 4.5d, 5.2d, 5.75d, 6.3d, 6.85d, 7.45d, 8.2d, 8.8d, 9.5d, 10.2d, 10.9d, 11.65d, 12.4d, 13.2d, 14.05d, 14.9d},
                {0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 3.65d, 4.35d, 5.05d, 5.75d, 6.5d, 7.6d, 8.45d, 9.3d, 10.2d, 11.15d, 12.35d, 13.4d, 14.45d, 15.6d, 16.8d}};
    }

    /**
     * The action-bar up arrow acts like the back button, and the item is then still passed to the
     * superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Prices the regular-premium case and fills premiumTable, whether or not the screen was opened
     * for mixing. With the auto-increment radio checked, the loop sets the sum assured starting at
     * 2,00,000 in steps of 25,000; otherwise it runs once with the entered sum assured. It then
     * fills year rows, benefits, surrender and loan values, commission, maturity and totals, and
     * calls openResult. It relies on validateAndCalculate having cleared the table and set
     * policyTerm, settlementTerm and the sum assured.
     */
    public final void calculateMixingPlan(String pdfType) {
        totalPremium = 0;
        long sumAssuredMax = 50000000;
        long sumAssuredMin = 200000;
        for (long i = sumAssuredMin; i < sumAssuredMax; i += 25000) {
            if (radioAutoIncrement.isChecked()) {
                sumAssured = i;
                sumAssuredValue = i;
            }
            Log.e("fyrpr", "start");
            long medicalSum2 = sumAssured;
            medicalSum = medicalSum2;
            // annualBenefit here is the larger of the sum assured and 11 times the premium left
            // over from the previous pass or calculation; the yearly loop below overwrites it.
            if (medicalSum2 > ((long) (premium * 11.0d))) {
                annualBenefit = medicalSum2;
            } else {
                annualBenefit = (long) (premium * 11.0d);
            }
            // Rate table rows start at a 10-year term (policyTerm − 10), and columns are the
            // child's entry age. The raw value is divided by 200 and then by 1.045: a table value
            // of 2090 gives 10.45, then 10.0 per thousand of sum assured.
            if (premiumPayingTerm == 5) {
                if (planOptionSpinner.getSelectedItem().equals("7 times of Annualised Premium")) {
                    rateFactor = RateTables.sevenTimesPpt5[policyTerm - 10][age];
                } else {
                    rateFactor = RateTables.tenTimesPpt5[policyTerm - 10][age];
                }
                rateFactor = (rateFactor / 200.0d) / 1.045d;
            } else if (premiumPayingTerm == 6) {
                if (planOptionSpinner.getSelectedItem().equals("7 times of Annualised Premium")) {
                    rateFactor = RateTables.sevenTimesPpt6[policyTerm - 10][age];
                } else {
                    rateFactor = RateTables.tenTimesPpt6[policyTerm - 10][age];
                }
                rateFactor = (rateFactor / 200.0d) / 1.045d;
            } else if (premiumPayingTerm == 7) {
                if (planOptionSpinner.getSelectedItem().equals("7 times of Annualised Premium")) {
                    rateFactor = RateTables.sevenTimesPpt7[policyTerm - 10][age];
                } else {
                    rateFactor = RateTables.tenTimesPpt7[policyTerm - 10][age];
                }
                rateFactor = (rateFactor / 200.0d) / 1.045d;
            }
            // Premium per thousand of sum assured: a rate of 10.0 on 5,00,000 gives 5,000.
            premium = ((sumAssuredValue * rateFactor) / 1000.0d) + 0.0d;
            // Kept from before any band or proposer adjustment, so the 7× or 10× benefit floor in
            // the yearly loop uses the table-rate premium.
            annualisedPremium = premium;
            // sum assured band adjustment
            long j = sumAssured;
            // The bands are 3,50,000–4,99,999, 5,00,000–9,99,999, 10,00,000–24,99,999 and above
            // 25,00,000; below 3,50,000, or at exactly 25,00,000, no band applies. Each band
            // passes a per-thousand rate with divisor 1000 to AppHelper.lessRate together with the
            // current premium. The larger rate of each band is used only when age + term is 22–25
            // and the age is 9 or less.
            if (j >= 350000 && j < 500000) {
                if (age + policyTerm < 22 || age + policyTerm > 25 || age > 9) {
                    premium = AppHelper.lessRate(sumAssuredValue, 2.6d, 1000.0d, premium);
                } else {
                    premium = AppHelper.lessRate(sumAssuredValue, 2.85d, 1000.0d, premium);
                }
            } else if (j >= 500000 && j < 1000000) {
                if (age + policyTerm < 22 || age + policyTerm > 25 || age > 9) {
                    premium = AppHelper.lessRate(sumAssuredValue, 4.55d, 1000.0d, premium);
                } else {
                    premium = AppHelper.lessRate(sumAssuredValue, 5.55d, 1000.0d, premium);
                }
            } else if (j >= 1000000 && j < 2500000) {
                if (age + policyTerm < 22 || age + policyTerm > 25 || age > 9) {
                    if (age + policyTerm < 22 || age + policyTerm > 25 || age < 10) {
                        premium = AppHelper.lessRate(sumAssuredValue, 6.8d, 1000.0d, premium);
                    } else {
                        premium = AppHelper.lessRate(sumAssuredValue, 6.85d, 1000.0d, premium);
                    }
                } else {
                    premium = AppHelper.lessRate(sumAssuredValue, 8.35d, 1000.0d, premium);
                }
            } else if (j > 2500000) {
                if (age + policyTerm < 22 || age + policyTerm > 25 || age > 9) {
                    premium = AppHelper.lessRate(sumAssuredValue, 8.2d, 1000.0d, premium);
                } else {
                    premium = AppHelper.lessRate(sumAssuredValue, 10.0d, 1000.0d, premium);
                }
            }
            // The proposer add-on needs the switch on and a proposer age of 18–55. The age picks a
            // five-year band row of ageFactorTable (the first band is 18–25), and the
            // premium-paying term picks the column. For example, proposer age 33 with term 6 reads
            // row 2, column 6, which is 1.65. That rate goes with divisor 100 and the premium to
            // Interpolation.Interpolator.addScaled, whose result becomes the premium.
            if (proposerSwitch.isChecked() && proposerAge >= 18 && proposerAge <= 55) {
                pwbFlag = "yes";
                int i2 = 0;
                if (proposerAge >= 18 && proposerAge <= 25) {
                    i2 = 0;
                } else if (proposerAge >= 26 && proposerAge <= 30) {
                    i2 = 1;
                } else if (proposerAge >= 31 && proposerAge <= 35) {
                    i2 = 2;
                } else if (proposerAge >= 36 && proposerAge <= 40) {
                    i2 = 3;
                } else if (proposerAge >= 41 && proposerAge <= 45) {
                    i2 = 4;
                } else if (proposerAge >= 46 && proposerAge <= 50) {
                    i2 = 5;
                } else if (proposerAge >= 51 && proposerAge <= 55) {
                    i2 = 6;
                }
                premium = Interpolation.Interpolator.addScaled(premium, ageFactorTable[i2][premiumPayingTerm], 100.0d, premium);
            } else {
                pwbFlag = "-";
            }
            // Mode premiums are fixed fractions of the yearly premium: 10,000 yearly gives 5,090
            // half-yearly, 2,568 quarterly and 861 monthly.
            yearlyPremium = premium;
            halfYearlyPremium = premium * 0.509d;
            quarterlyPremium = premium * 0.2568d;
            monthlyPremium = premium * 0.0861d;
            // The firstYear and surrender amounts get the same arguments for each mode, so the
            // first premium row and the later rows are priced from the same figures.
            firstYearYearly = PremiumCalculator.roundPremium(yearlyPremium, 0.0d, Math.round(premium));
            firstYearHalfYearly = PremiumCalculator.roundPremium(halfYearlyPremium, 0.0d, Math.round(halfYearlyPremium));
            firstYearQuarterly = PremiumCalculator.roundPremium(quarterlyPremium, 0.0d, Math.round(quarterlyPremium));
            firstYearMonthly = PremiumCalculator.roundPremium(monthlyPremium, 0.0d, Math.round(monthlyPremium));
            surrenderYearly = PremiumCalculator.roundPremium(yearlyPremium, 0.0d, Math.round(yearlyPremium));
            surrenderHalfYearly = PremiumCalculator.roundPremium(halfYearlyPremium, 0.0d, Math.round(halfYearlyPremium));
            surrenderQuarterly = PremiumCalculator.roundPremium(quarterlyPremium, 0.0d, Math.round(quarterlyPremium));
            surrenderMonthly = PremiumCalculator.roundPremium(monthlyPremium, 0.0d, Math.round(monthlyPremium));
            String str4 = paymentModeKey;
            long j13 = str4.equals("\tyly") ? firstYearYearly : str4.equals("\thly") ? firstYearHalfYearly : str4.equals("\tqly") ? firstYearQuarterly : str4.equals("\tmly") ? firstYearMonthly : 0L;
            if (radioAutoIncrement.isChecked() && 0L - j13 <= 0L) {
                sumAssured = i;
                break;
            } else if (!radioAutoIncrement.isChecked()) {
                break;
            }
        }
        // medicalSum is reported as MedicalSA and follows the final sum assured.
        medicalSum = sumAssured + ((long) 0.0d);
        // Calendar.get(1) is the current year. Rows 0 to policyTerm + settlementTerm get
        // consecutive years and ages: entry age 5, term 15 and no settlement give rows 0–15 with
        // ages 5–20.
        long j14 = Calendar.getInstance().get(1);
        for (int i5 = 0; i5 <= policyTerm + settlementTerm; i5++) {
            long[][] jArr = premiumTable;
            jArr[i5][0] = j14;
            jArr[i5][1] = age + i5;
            j14++;
        }
        // Only premium-paying years get a premium: row 0 the first-year figure, rows 1 to
        // premiumPayingTerm − 1 the later-year figure. Later rows stay 0 from the clearing in
        // validateAndCalculate, so the running total below counts only paid years.
        premiumTable[0][2] = firstYearYearly;
        for (int i6 = 1; i6 < premiumPayingTerm; i6++) {
            premiumTable[i6][2] = surrenderYearly;
        }
        // The bonus accrues 80 per thousand of sum assured per completed year: at index 4 on
        // 5,00,000 it is 5 × 80 × 5,00,000 / 1000 = 2,00,000. The year's death benefit is the
        // larger of the sum assured and 7 or 10 times annualisedPremium, plus that bonus. On a tie
        // the multiple is taken, which gives the same amount.
        for (int i7 = 0; i7 < policyTerm; i7++) {
            int i8 = i7 + 1;
            bonus = i8 * 80 * sumAssured / 1000L;
            long j15 = totalPremium;
            long[][] jArr2 = premiumTable;
            totalPremium = j15 + jArr2[i7][2];
            Log.e("totalPrem", "" + totalPremium);
            if (planOptionSpinner.getSelectedItem().equals("7 times of Annualised Premium")) {
                long j16 = sumAssured;
                long j17 = (long) annualisedPremium * 7L;
                if (j16 <= j17) {
                    annualBenefit = j17 + bonus;
                } else {
                    annualBenefit = sumAssured + bonus;
                }
            } else {
                long j18 = sumAssured;
                long j19 = (long) annualisedPremium * 10L;
                if (j18 <= j19) {
                    annualBenefit = j19 + bonus;
                } else {
                    annualBenefit = sumAssured + bonus;
                }
            }
            // death benefit depends on the child's entry age and the policy year
            if (age <= 6 && i7 <= 1) {
                // For entry ages up to 6, yearlyPremium is multiplied by the index, so index 0
                // records 0 and index 1 records one yearly premium; full cover starts at index 2.
                // For age 7 only index 0 is limited, and from age 8 every year gets the full
                // benefit.
                jArr2[i7][3] = jArr2[i7][4] = (long) yearlyPremium * i7;
            } else if (age <= 6 && i7 >= 2) {
                jArr2[i7][3] = annualBenefit;
                jArr2[i7][4] = annualBenefit;
            } else if (age == 7 && i7 == 0) {
                jArr2[i7][3] = jArr2[i7][4] = (long) yearlyPremium;
            } else if (age == 7 && i7 >= 1) {
                jArr2[i7][3] = annualBenefit;
                jArr2[i7][4] = annualBenefit;
            } else if (age >= 8) {
                jArr2[i7][3] = annualBenefit;
                jArr2[i7][4] = annualBenefit;
            }
            // At indices 1 and 2, surrender is the larger of 60% of premiums paid (yearlyPremium ×
            // index × 0.6) and (sum assured + bonus) × surrenderFactors[index − 1][policyTerm − 5]
            // / 100. For example, 10,000 yearly at index 2 gives 12,000 from premiums. From index
            // 3 only the factor formula applies, and index 0 stays 0. The loan column is 90% of
            // surrender.
            double[][] dArr = RateTables.surrenderFactors;
            if (i7 == 1 || i7 == 2) {
                long j = (long) (yearlyPremium * i7 * 0.6d);
                long j2 = (long) ((sumAssured + bonus) * dArr[i7 - 1][policyTerm - 5] / 100.0d);
                if (j2 > j) {
                    surrenderValue = j2;
                } else {
                    surrenderValue = j;
                }
                jArr2[i7][6] = surrenderValue;
                jArr2[i7][7] = (long) (surrenderValue * 0.9d);
            } else if (i7 >= 3) {
                long j3 = (long) ((sumAssured + bonus) * dArr[i7 - 1][policyTerm - 5] / 100.0d);
                surrenderValue = j3;
                jArr2[i7][6] = j3;
                jArr2[i7][7] = (long) (j3 * 0.9d);
            }
        }
        // Commission for each premium-paying year: 14% of the yearly premium in year one, 7.5% in
        // years two and three, and 5% after that. A yearly premium of 10,000 gives 1,400, 750 and
        // 500.
        int i9 = 0;
        while (i9 < premiumPayingTerm) {
            if (i9 == 0) {
                premiumTable[i9][8] = Math.round((yearlyPremium * 14.0d) / 100.0d);
            } else if (i9 == 1 || i9 == 2) {
                premiumTable[i9][8] = Math.round((yearlyPremium * 7.5d) / 100.0d);
            } else {
                premiumTable[i9][8] = Math.round((yearlyPremium * 5.0d) / 100.0d);
            }
            i9++;
        }
        // bonus still holds its last loop value, policyTerm × 80 × sum assured / 1000. Term 15 on
        // 5,00,000 gives 6,00,000 and a maturity of 11,00,000, which goes in the returns column of
        // row policyTerm.
        maturityValue = sumAssured + bonus;
        long[][] jArr4 = premiumTable;
        totalReturns = maturityValue;
        jArr4[policyTerm][5] = maturityValue;
        // With settlementTerm > 0, rows policyTerm to policyTerm + settlementTerm − 1 each receive
        // settlementFactors[settlementTerm] × maturity / 1000. For example, a rate of 250 on
        // 6,20,000 gives 1,55,000. The first of these rows is the maturity row itself. With
        // settlementTerm 0 the loop does nothing.
        for (int i10 = policyTerm; i10 < policyTerm + settlementTerm; i10++) {
            premiumTable[i10][5] = (long) (FactorTables.settlementFactors[settlementTerm] * maturityValue) / 1000L;
        }
        // the row after the last year collects the sum of all returns
        int totalRow = policyTerm + settlementTerm + 1;
        // The totals cell starts at 0 only because validateAndCalculate cleared the table;
        // otherwise the += would add to an older total.
        for (int i11 = 0; i11 < totalRow; i11++) {
            premiumTable[totalRow][5] += premiumTable[i11][5];
        }
        // totalReturns ends as this sum of the returns column, replacing the maturity figure set
        // above.
        totalReturns = premiumTable[totalRow][5];
        String[][] strArr = (String[][]) Array.newInstance(String.class, 110, 10);
        for (int i12 = 0; i12 < 110; i12++) {
            for (int i13 = 0; i13 < 10; i13++) {
                strArr[i12][i13] = "" + premiumTable[i12][i13];
            }
        }
        // openResult reads the finished table and the fields set here.
        openResult(pdfType);
    }

    /**
     * Fills the term spinner with every term whose sum with the child's age is 18–25, trying 10 to
     * 25 with the adult radio checked and 5 to 25 otherwise. The choices differ only for ages of 9
     * and up: age 12 gives 6–13 normally but 10–13 with adult checked. An age above 20 leaves the
     * list empty.
     */
    public final void populateAgeOptions() {
        int i = 5;
        if (radioAdult.isChecked()) {
            this.ageOptions = new ArrayList<>();
            int i2 = 10;
            while (i2 <= 25) {
                int i3 = this.age;
                if (i3 + i2 >= 18 && i3 + i2 <= 25) {
                    this.ageOptions.add(Integer.valueOf(i2));
                }
                i2++;
            }
        } else {
            this.ageOptions = new ArrayList<>();
            while (i <= 25) {
                int i4 = this.age;
                if (i4 + i >= 18 && i4 + i <= 25) {
                    this.ageOptions.add(Integer.valueOf(i));
                }
                i++;
            }
        }
        ArrayAdapter<Integer> arrayAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner, this.ageOptions);
        this.ageAdapter = arrayAdapter;
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.termSpinner.setAdapter(this.ageAdapter);
    }

    /**
     * Derives the displayed age from the birth date fields and the current date recorded in
     * onCreate, rounding to the nearest birthday. It runs only once day and month are filled and
     * the year has four characters; otherwise the age label is cleared.
     */
    public final void updateAgeFromBirthDate() {
        if (dayField.length() != 0 && monthField.length() != 0 && yearField.length() == 4) {
            int dayDiff = currentDay - birthDay;
            int monthDiff = currentMonth - birthMonth;
            ageInYears = currentYear - birthYear;
            // age is rounded to the nearest birthday
            if (monthDiff >= -6 && (monthDiff != -6 || dayDiff >= 0)) {
                // A month difference of 7 or more, or exactly 6 with the day reached, passes the
                // year difference with 1 to the plus helpers; current month 9 and birth month 2
                // give 7. Differences from there down to −6 with the day reached keep the year
                // difference unchanged.
                if (monthDiff == 6 && dayDiff >= 0 || monthDiff >= 7) {
                    AppHelper.showAgePlus(ageInYears, 1, new StringBuilder(""), " yrs", ageYearsText);
                    AppHelper.setAgePlus(ageInYears, 1, new StringBuilder(""), ageField);
                } else {
                    AppHelper.showAge(new StringBuilder(""), ageInYears, " yrs", ageYearsText);
                    AppHelper.setAge(new StringBuilder(""), ageInYears, ageField);
                }
            } else {
                // A month difference below −6, or exactly −6 with the day not yet reached, passes
                // the year difference with 1 to the minus helpers; birth month 9 and current month
                // 2 give −7.
                AppHelper.showAgeMinus(ageInYears, 1, new StringBuilder(""), " yrs", ageYearsText);
                AppHelper.setAgeMinus(ageInYears, 1, new StringBuilder(""), ageField);
            }
        } else {
            ageYearsText.setText("");
        }
    }

    static {
        // Created once when the class is initialised and shared by every instance, so it can hold
        // only one calculation's results at a time.
        long[][] jArr = new long[110][10];
        premiumTable = jArr;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Reads the plan code, full name and launch type from the launching intent, wires views,
        // spinners and listeners, and records today's date for the age calculation.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amrit_baal);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.intent = getIntent();
        this.planCode = intent.getStringExtra("plan");
        this.planFullName = intent.getStringExtra("planFullName");
        this.launchType = intent.getStringExtra("type");
        ScreenHelper.showBannerAd(this);
        ScreenHelper.setupTermSpinner(this, this.planCode);
        ScreenHelper.showInterstitialAd(this);
        this.alertBuilder = new AlertDialog.Builder(this);
        this.planRadioGroup = (RadioGroup) findViewById(R.id.planRadioGroup);
        this.typeRadioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        this.radioPdfType1 = (RadioButton) findViewById(R.id.img1);
        this.radioPdfType2 = (RadioButton) findViewById(R.id.img2);
        this.radioAdult = (RadioButton) findViewById(R.id.adult);
        RadioButton radioAdult2 = (RadioButton) findViewById(R.id.singleRadio);
        this.continueButton = (Button) findViewById(R.id.continue_btn);
        this.cancelButton = (Button) findViewById(R.id.close_btn);
        this.nameField = (EditText) findViewById(R.id.nameValue);
        this.ageField = (EditText) findViewById(R.id.ageValue);
        this.ageLayout = (TextInputLayout) findViewById(R.id.ageLayout);
        this.proposerInfoIcon = (ImageView) findViewById(R.id.ageHelpIcon);
        this.hiddenSwitch = (SwitchCompat) findViewById(R.id.remitSwitch);
        this.nameLayout = (TextInputLayout) findViewById(R.id.nameLayout);
        this.birthdateIcon = (ImageView) findViewById(R.id.calendar_image);
        this.sumAssuredField = (EditText) findViewById(R.id.sum_assured);
        LinearLayout typeLayout = (LinearLayout) findViewById(R.id.mode);
        RelativeLayout planOptionLayout = (RelativeLayout) findViewById(R.id.planOptionLayout);
        this.planOptionSpinner = (Spinner) findViewById(R.id.planOptionSpinner);
        this.termSpinner = (Spinner) findViewById(R.id.termSpinner);
        this.pptSpinner = (Spinner) findViewById(R.id.paySpinner);
        RadioButton singleRadio = (RadioButton) findViewById(R.id.single_regular);
        this.radioAutoIncrement = (RadioButton) findViewById(R.id.rt);
        this.proposerAgeField = (EditText) findViewById(R.id.proposerAgeValue);
        this.proposerAgeLayout = (TextInputLayout) findViewById(R.id.proposerAgeLayout);
        this.proposerSwitch = (SwitchCompat) findViewById(R.id.proposerSwitch);
        // The option labels are compared by exact text in calculateMixingPlan, so changing their
        // wording changes which rate table and benefit multiple are used. The single-premium
        // branch looks for a different label, "1.25 times of Single Premium", which this list does
        // not contain.
        ArrayList<String> arrayList = new ArrayList<>();
        this.planOptions = arrayList;
        arrayList.add("7 times of Annualised Premium");
        this.planOptions.add("10 times of Annualised Premium");
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner, this.planOptions);
        this.planAdapter = arrayAdapter;
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.planOptionSpinner.setAdapter(this.planAdapter);
        ArrayAdapter<String> arrayAdapter2 = new ArrayAdapter<>(this, R.layout.simple_spinner, this.planOptions);
        this.planAdapter = arrayAdapter2;
        arrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.planOptionSpinner.setAdapter(this.planAdapter);
        this.ageLayout.setHint("Age: 0-13");
        ArrayList<Integer> arrayList2 = new ArrayList<>();
        this.pptOptions = arrayList2;
        // Premium-paying terms 5, 6 and 7 are the only values calculateMixingPlan has rate tables
        // for.
        arrayList2.add(5);
        this.pptOptions.add(6);
        this.pptOptions.add(7);
        ArrayAdapter<Integer> arrayAdapter3 = new ArrayAdapter<>(this, R.layout.simple_spinner, this.pptOptions);
        this.pptAdapter = arrayAdapter3;
        arrayAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.pptSpinner.setAdapter(this.pptAdapter);
        this.planRadioGroup.setOnCheckedChangeListener(new AmritBaalRadioListener(this, 1));
        this.pptSpinner.setOnItemSelectedListener(new SpinnerSelectionHandler(this, 0));
        // The saved "pdf_type" preference picks the output radio and defaults to "1"; any other
        // saved value leaves both radios unchecked.
        if (getSharedPreferences("pdf_type", 0).getString("type", "1").equals("1")) {
            this.radioPdfType1.setChecked(true);
        } else if (getSharedPreferences("pdf_type", 0).getString("type", "1").equals("2")) {
            this.radioPdfType2.setChecked(true);
        }
        this.typeRadioGroup.setOnCheckedChangeListener(new AmritBaalRadioListener(this, 0));
        this.birthdateIcon.setOnClickListener(new AmritBaalActionListener(this, 1));
        this.hiddenSwitch.setVisibility(View.GONE);
        // Calendar field 2 is the zero-based month, hence the + 1; fields 1 and 5 are the year and
        // the day of the month.
        Calendar calendar = Calendar.getInstance();
        this.currentYear = calendar.get(1);
        this.currentMonth = calendar.get(2) + 1;
        this.currentDay = calendar.get(5);
        this.proposerInfoIcon.setOnClickListener(new AmritBaalActionListener(this, 2));
        // When opened for mixing, the age comes from the intent (0 if absent), the name and age
        // inputs are hidden, and the term choices are filled at once because the age is already
        // known.
        if (this.launchType.equals("mixing")) {
            this.age = this.intent.getIntExtra("age", 0);
            EditText editText = this.ageField;
            StringBuilder sb = new StringBuilder();
            sb.append("");
            AppHelper.setAge(sb, this.age, editText);
            this.nameLayout.setVisibility(View.GONE);
            this.nameField.setVisibility(View.GONE);
            this.birthdateIcon.setVisibility(View.GONE);
            this.ageLayout.setVisibility(View.GONE);
            this.ageField.setVisibility(View.GONE);
            this.proposerInfoIcon.setVisibility(View.GONE);
            populateAgeOptions();
        }
        this.ageField.addTextChangedListener(new AmritBaalTextWatcher(this, 2));
        this.proposerSwitch.setOnCheckedChangeListener(new ToggleEnableListener(this, 0));
        this.continueButton.setOnClickListener(new AmritBaalActionListener(this, 3));
        this.cancelButton.setOnClickListener(new AmritBaalActionListener(this, 4));
    }

    public final void openResult(String pdfType) {
        // All 110 rows are copied as text, including empty ones, so the receiver sees zeros after
        // the last year.
        String[][] strArr = (String[][]) Array.newInstance(String.class, 110, 10);
        for (int i = 0; i < 110; i++) {
            for (int i2 = 0; i2 < 10; i2++) {
                strArr[i][i2] = "" + premiumTable[i][i2];
            }
        }
        if (this.launchType.equals("mixing")) {
            ArrayList arrayList = new ArrayList();
            HashMap hashMap;
            // AppHelper.addRow is the loop's update step. It receives the row map, the "CMSN" key
            // with column 8 and the list, and its return value becomes the next row index.
            for (int i3 = 0; i3 <= policyTerm + settlementTerm; i3 = AppHelper.addRow(hashMap, "CMSN", premiumTable[i3][8], arrayList, hashMap, i3, 1)) {
                hashMap = new HashMap();
                hashMap.put("Year", Long.valueOf(premiumTable[i3][0]));
                hashMap.put("Age", Long.valueOf(premiumTable[i3][1]));
                hashMap.put("Premium", Long.valueOf(premiumTable[i3][2]));
                hashMap.put("Natural", Long.valueOf(premiumTable[i3][3]));
                hashMap.put("Accidental", Long.valueOf(premiumTable[i3][4]));
                hashMap.put("Returns", Long.valueOf(premiumTable[i3][5]));
                hashMap.put("Surrender", Long.valueOf(premiumTable[i3][6]));
                hashMap.put("Loan", Long.valueOf(premiumTable[i3][7]));
            }
            if (plan_mixing.mode.equals("edit")) {
                plan_mixing.planTables.set(plan_mixing.editIndex, arrayList);
            } else {
                plan_mixing.planTables.add(arrayList);
            }
            // Summary map for the mixing screen. The rider sums assured are always 0 here, and for
            // a single premium "yly" and "Fyly" carry the single-premium figures instead of the
            // yearly ones.
            HashMap hashMap2 = new HashMap();
            hashMap2.put("plan", 774L);
            hashMap2.put("Age", Long.valueOf(this.age));
            hashMap2.put("SA", Long.valueOf(this.sumAssured));
            hashMap2.put("Term", Long.valueOf(this.policyTerm));
            hashMap2.put("m_stlmnt_term", Long.valueOf(this.settlementTerm));
            hashMap2.put("PPT", Long.valueOf(this.premiumPayingTerm));
            if (this.premiumType.equals("single")) {
                hashMap2.put("yly", Long.valueOf((long) this.singlePremium));
                hashMap2.put("Fyly", Long.valueOf(this.singlePremiumFirstYear));
            } else {
                hashMap2.put("yly", Long.valueOf((long) this.yearlyPremium));
                hashMap2.put("Fyly", Long.valueOf(this.firstYearYearly));
            }
            hashMap2.put("Fhly", Long.valueOf(this.firstYearHalfYearly));
            hashMap2.put("Fqly", Long.valueOf(this.firstYearQuarterly));
            hashMap2.put("Fmly", Long.valueOf(this.firstYearMonthly));
            hashMap2.put("Syly", Long.valueOf(this.surrenderYearly));
            hashMap2.put("Shly", Long.valueOf(this.surrenderHalfYearly));
            hashMap2.put("Sqly", Long.valueOf(this.surrenderQuarterly));
            hashMap2.put("Smly", Long.valueOf(this.surrenderMonthly));
            hashMap2.put("dabSA", 0L);
            hashMap2.put("addbSA", 0L);
            hashMap2.put("triderSA", 0L);
            hashMap2.put("criticalSA", 0L);
            hashMap2.put("MedicalSA", Long.valueOf(this.medicalSum));
            hashMap2.put("TotalPremium", Long.valueOf(this.totalPremium));
            hashMap2.put("TotalReturns", Long.valueOf(this.totalReturns));
            if (plan_mixing.mode.equals("edit")) {
                plan_mixing.planSummaries.set(plan_mixing.editIndex, hashMap2);
            } else {
                plan_mixing.planSummaries.add(hashMap2);
            }
            finish();
            return;
        }
        Intent intent2 = pdfType == "pdf" ? new Intent(getApplicationContext(), FirstPdf.class) : new Intent(getApplicationContext(), output1.class);
        // The "page" extra holds the proposer age when the add-on switch is on, and "-" otherwise.
        if (proposerSwitch.isChecked()) {
            intent2.putExtra("page", "" + proposerAge);
        } else {
            intent2.putExtra("page", "-");
        }
        intent2.putExtra("plan", this.planCode);
        intent2.putExtra("name", this.policyHolderName);
        intent2.putExtra("age", this.age);
        intent2.putExtra("SA", this.sumAssured);
        intent2.putExtra("term", this.policyTerm);
        intent2.putExtra("ppt", this.premiumPayingTerm);
        intent2.putExtra("dabSA", 0L);
        intent2.putExtra("addbSA", 0L);
        intent2.putExtra("trider", 0L);
        intent2.putExtra("cirSA", 0L);
        intent2.putExtra("pwb", this.pwbFlag);
        intent2.putExtra("sp1", this.singlePremiumFirstYear);
        intent2.putExtra("spC", this.singlePremium);
        intent2.putExtra("yly", this.yearlyPremium);
        intent2.putExtra("hly", this.halfYearlyPremium);
        intent2.putExtra("qly", this.quarterlyPremium);
        intent2.putExtra("mly", this.monthlyPremium);
        intent2.putExtra("Fyly", this.firstYearYearly);
        intent2.putExtra("Fhly", this.firstYearHalfYearly);
        intent2.putExtra("Fqly", this.firstYearQuarterly);
        intent2.putExtra("Fmly", this.firstYearMonthly);
        intent2.putExtra("Syly", this.surrenderYearly);
        intent2.putExtra("Shly", this.surrenderHalfYearly);
        intent2.putExtra("Sqly", this.surrenderQuarterly);
        intent2.putExtra("Smly", this.surrenderMonthly);
        intent2.putExtra("Bonus", this.bonus);
        intent2.putExtra("maturity", this.maturityValue);
        intent2.putExtra("totalPrem", this.totalPremium);
        intent2.putExtra("totalReturns", this.totalReturns);
        intent2.putExtra("single_regular", "" + this.premiumType);
        intent2.putExtra("planFullName", this.planFullName);
        intent2.putExtra("cmsnDisable", (String) null);
        intent2.putExtra("MedicalSA", this.medicalSum);
        intent2.putExtra("m_stlmnt_term", this.settlementTerm);
        intent2.putExtra("SelectedOption", "" + planOptionSpinner.getSelectedItem());
        Bundle bundle = new Bundle();
        // The table travels as a serialized String[][] under the "list" key.
        bundle.putSerializable("list", strArr);
        intent2.putExtras(bundle);
        intent2.putExtra("type", this.launchType);
        startActivity(intent2);
    }

    /**
     * Entry point for a calculation. It first zeroes all 1,100 cells of premiumTable, because each
     * path writes only some cells and adds into the totals row with +=. It reads the name, sum
     * assured and proposer age and validates them. It then prices the single-premium case here, or
     * the regular case through calculateMixingPlan.
     */
    public final void validateAndCalculate(String pdfType) {
        for (int i = 0; i < 110; i++) {
            for (int i2 = 0; i2 < 10; i2++) {
                premiumTable[i][i2] = 0;
            }
        }
        this.policyHolderName = this.nameField.getText().toString();
        // An empty field keeps the sum assured from the previous run, but the check below then
        // rejects the input anyway.
        if (this.sumAssuredField.length() != 0) {
            this.sumAssured = AppHelper.readLong(this.sumAssuredField);
        }
        this.sumAssuredValue = this.sumAssured;
        // An empty proposer age also keeps the previous value; the proposer check below matters
        // only with the switch on.
        if (this.proposerAgeField.length() != 0) {
            this.proposerAge = AppHelper.readInt(this.proposerAgeField);
        }
        // The settlement term comes from the shared spinner position set up through
        // ScreenHelper.
        this.settlementTerm = ScreenHelper.spinnerPosition;
        // Only the first failing check shows an alert. The age tested is the value already held by
        // the activity, not read from ageField here, and its 0–13 limit applies only when
        // premiumType is "limited".
        this.inputValid = "true";
        if (this.ageField.length() == 0 || this.sumAssuredField.length() == 0) {
            AppHelper.showAlert(this.alertBuilder, "please enter all fields", "OK", null);
            this.inputValid = "false";
        } else if ((this.age < 0 || this.age > 13) && this.premiumType.equals("limited")) {
            AppHelper.showAlert(this.alertBuilder, "enter age between 0-13", "OK", null);
            this.inputValid = "false";
        } else if (this.sumAssured < 200000) {
            AppHelper.showAlert(this.alertBuilder, "Min Sum Assured 2,00,000", "OK", null);
            this.inputValid = "false";
        } else if (this.proposerSwitch.isChecked() && (this.proposerAge < 18 || this.proposerAge > 55)) {
            AppHelper.showAlert(this.alertBuilder, "please enter proposer age between 18-55", "OK", null);
            this.inputValid = "false";
        }
        if (this.inputValid.equals("true")) {
            // The policy term is the selected term spinner item parsed as an integer.
            this.policyTerm = Integer.parseInt(this.termSpinner.getSelectedItem().toString());
            // Single-premium pricing. Rate tables are indexed from a 5-year term (policyTerm − 5)
            // and by age, scaled by / 200 / 1.045 as in the regular path, and applied per thousand
            // of sum assured.
            if (this.premiumType.equals("single")) {
                this.totalPremium = 0L;
                this.firstYearYearly = this.firstYearHalfYearly = this.firstYearQuarterly = this.firstYearMonthly = this.surrenderYearly = this.surrenderHalfYearly = this.surrenderQuarterly = this.surrenderMonthly = 0L;
                if (planOptionSpinner.getSelectedItem().equals("1.25 times of Single Premium")) {
                    this.rateFactor = RateTables.singleOneQuarterTimes[this.policyTerm - 5][this.age];
                } else {
                    this.rateFactor = RateTables.singleTenTimes[this.policyTerm - 5][this.age];
                }
                this.rateFactor = (this.rateFactor / 200.0d) / 1.045d;
                this.premium = ((this.sumAssuredValue * this.rateFactor) / 1000.0d) + 0.0d;
                // sum assured band adjustment
                long j2 = this.sumAssured;
                // Same sum assured bands as the regular path, but with four rates per band, chosen
                // by age + term (18–21 or 22–25) and by age (9 or less, or 10–13). Other
                // combinations, such as age + term of 26, leave the premium unchanged, as do sums
                // of exactly 25,00,000 or below 3,50,000.
                if (j2 >= 350000 && j2 < 500000) {
                    if (this.age + this.policyTerm >= 18 && this.age + this.policyTerm <= 21 && this.age <= 9) {
                        this.premium = AppHelper.lessRate(this.sumAssuredValue, 9.85d, 1000.0d, this.premium);
                    } else if (this.age + this.policyTerm >= 18 && this.age + this.policyTerm <= 21 && this.age >= 10 && this.age <= 13) {
                        this.premium = AppHelper.lessRate(this.sumAssuredValue, 7.65d, 1000.0d, this.premium);
                    } else if (this.age + this.policyTerm >= 22 && this.age + this.policyTerm <= 25 && this.age <= 9) {
                        this.premium = AppHelper.lessRate(this.sumAssuredValue, 11.9d, 1000.0d, this.premium);
                    } else if (this.age + this.policyTerm >= 22 && this.age + this.policyTerm <= 25 && this.age >= 10 && this.age <= 13) {
                        this.premium = AppHelper.lessRate(this.sumAssuredValue, 9.85d, 1000.0d, this.premium);
                    }
                } else if (j2 >= 500000 && j2 < 1000000) {
                    if (this.age + this.policyTerm >= 18 && this.age + this.policyTerm <= 21 && this.age <= 9) {
                        this.premium = AppHelper.lessRate(this.sumAssuredValue, 17.2d, 1000.0d, this.premium);
                    } else if (this.age + this.policyTerm >= 18 && this.age + this.policyTerm <= 21 && this.age >= 10 && this.age <= 13) {
                        this.premium = AppHelper.lessRate(this.sumAssuredValue, 13.35d, 1000.0d, this.premium);
                    } else if (this.age + this.policyTerm >= 22 && this.age + this.policyTerm <= 25 && this.age <= 9) {
                        this.premium = AppHelper.lessRate(this.sumAssuredValue, 20.8d, 1000.0d, this.premium);
                    } else if (this.age + this.policyTerm >= 22 && this.age + this.policyTerm <= 25 && this.age >= 10 && this.age <= 13) {
                        this.premium = AppHelper.lessRate(this.sumAssuredValue, 17.25d, 1000.0d, this.premium);
                    }
                } else if (j2 >= 1000000 && j2 < 2500000) {
                    if (this.age + this.policyTerm >= 18 && this.age + this.policyTerm <= 21 && this.age <= 9) {
                        this.premium = AppHelper.lessRate(this.sumAssuredValue, 25.8d, 1000.0d, this.premium);
                    } else if (this.age + this.policyTerm >= 18 && this.age + this.policyTerm <= 21 && this.age >= 10 && this.age <= 13) {
                        this.premium = AppHelper.lessRate(this.sumAssuredValue, 20.05d, 1000.0d, this.premium);
                    } else if (this.age + this.policyTerm >= 22 && this.age + this.policyTerm <= 25 && this.age <= 9) {
                        this.premium = AppHelper.lessRate(this.sumAssuredValue, 31.25d, 1000.0d, this.premium);
                    } else if (this.age + this.policyTerm >= 22 && this.age + this.policyTerm <= 25 && this.age >= 10 && this.age <= 13) {
                        this.premium = AppHelper.lessRate(this.sumAssuredValue, 25.9d, 1000.0d, this.premium);
                    }
                } else if (j2 > 2500000) {
                    if (this.age + this.policyTerm >= 18 && this.age + this.policyTerm <= 21 && this.age <= 9) {
                        this.premium = AppHelper.lessRate(this.sumAssuredValue, 31.0d, 1000.0d, this.premium);
                    } else if (this.age + this.policyTerm >= 18 && this.age + this.policyTerm <= 21 && this.age >= 10 && this.age <= 13) {
                        this.premium = AppHelper.lessRate(this.sumAssuredValue, 24.05d, 1000.0d, this.premium);
                    } else if (this.age + this.policyTerm >= 22 && this.age + this.policyTerm <= 25 && this.age <= 9) {
                        this.premium = AppHelper.lessRate(this.sumAssuredValue, 37.5d, 1000.0d, this.premium);
                    } else if (this.age + this.policyTerm >= 22 && this.age + this.policyTerm <= 25 && this.age >= 10 && this.age <= 13) {
                        this.premium = AppHelper.lessRate(this.sumAssuredValue, 31.05d, 1000.0d, this.premium);
                    }
                }
                this.medicalSum = j2;
                this.singlePremium = this.premium;
                this.singlePremiumFirstYear = PremiumCalculator.roundPremium(this.singlePremium, 0.0d, Math.round(this.singlePremium));
                long j3 = Calendar.getInstance().get(1);
                // Year and age rows are built as in the regular path; only row 0 carries a
                // premium, so totalPremium sums to the single premium.
                for (int i4 = 0; i4 <= this.policyTerm + this.settlementTerm; i4++) {
                    long[][] jArr = premiumTable;
                    jArr[i4][0] = j3;
                    jArr[i4][1] = this.age + i4;
                    j3++;
                }
                premiumTable[0][2] = this.singlePremiumFirstYear;
                for (int i5 = 0; i5 < this.policyTerm; i5++) {
                    int i6 = i5 + 1;
                    this.bonus = i6 * 80 * this.sumAssured / 1000L;
                    long j4 = this.totalPremium;
                    long[][] jArr2 = premiumTable;
                    this.totalPremium = j4 + jArr2[i5][2];
                    Log.e("totalPrem", "" + this.totalPremium);
                    // Death benefit is the larger of the sum assured and 1.25 or 10 times the
                    // single premium, plus the accrued bonus.
                    if (planOptionSpinner.getSelectedItem().equals("1.25 times of Single Premium")) {
                        long j5 = this.sumAssured;
                        long d = (long) (this.premium * 1.25d);
                        if (j5 <= d) {
                            this.annualBenefit = d + this.bonus;
                        } else {
                            this.annualBenefit = this.sumAssured + this.bonus;
                        }
                    } else {
                        long j6 = this.sumAssured;
                        long j7 = (long) (this.premium * 10.0d);
                        if (j6 <= j7) {
                            this.annualBenefit = j7 + this.bonus;
                        } else {
                            this.annualBenefit = this.sumAssured + this.bonus;
                        }
                    }
                    // Entry ages up to 6 get the single premium as cover at indices 0 and 1, and
                    // age 7 at index 0 only. The else-if chain below leaves those cells alone and
                    // fills the full benefit everywhere else.
                    if (this.age <= 6 && i5 <= 1) {
                        jArr2[i5][3] = jArr2[i5][4] = this.singlePremiumFirstYear;
                    }
                    if (this.age <= 6 && i5 >= 2) {
                        jArr2[i5][4] = this.annualBenefit;
                        jArr2[i5][3] = this.annualBenefit;
                    } else if (this.age == 7 && i5 == 0) {
                        jArr2[i5][3] = jArr2[i5][4] = this.singlePremiumFirstYear;
                    } else if (this.age == 7 && i5 >= 1) {
                        jArr2[i5][4] = this.annualBenefit;
                        jArr2[i5][3] = this.annualBenefit;
                    } else if (this.age >= 8) {
                        jArr2[i5][4] = this.annualBenefit;
                        jArr2[i5][3] = this.annualBenefit;
                    }
                    // Surrender here is bonus × surrenderFactors[index][policyTerm − 5] / 100,
                    // plus 75% of the single premium for indices 0–2 or 90% from index 3. The
                    // factor row index is not shifted by one as in the regular path. Loan is 75%
                    // of surrender, and commission is 2% of the single premium, held only in row
                    // 0.
                    double[][] dArr = RateTables.surrenderFactors;
                    if (i5 <= 2) {
                        long d2 = (long) (this.singlePremium * 0.75d);
                        this.surrenderValue = (long) (this.bonus * dArr[i5][this.policyTerm - 5]) / 100L + d2;
                    } else {
                        long d3 = (long) (this.singlePremium * 0.9d);
                        this.surrenderValue = (long) (this.bonus * dArr[i5][this.policyTerm - 5]) / 100L + d3;
                    }
                    premiumTable[0][8] = Math.round(this.singlePremium * 2.0d / 100.0d);
                    jArr2[i5][6] = this.surrenderValue;
                    jArr2[i5][7] = (long) (this.surrenderValue * 0.75d);
                }
                // The premium column of the totals row repeats the single premium.
                premiumTable[this.settlementTerm + this.policyTerm + 1][2] = this.singlePremiumFirstYear;
                // Maturity uses the last bonus, as in the regular path; the settlement rows and
                // the returns total follow the same rules as there.
                this.maturityValue = this.sumAssured + this.bonus;
                long[][] jArr4 = premiumTable;
                this.totalReturns = this.maturityValue;
                jArr4[this.policyTerm][5] = this.maturityValue;
                for (int i7 = this.policyTerm; i7 < this.policyTerm + this.settlementTerm; i7++) {
                    premiumTable[i7][5] = (long) (FactorTables.settlementFactors[this.settlementTerm] * this.maturityValue) / 1000L;
                }
                // the row after the last year collects the sum of all returns
                int totalRow = this.policyTerm + this.settlementTerm + 1;
                for (int i8 = 0; i8 < totalRow; i8++) {
                    premiumTable[totalRow][5] += premiumTable[i8][5];
                }
                String[][] strArr = (String[][]) Array.newInstance(String.class, 110, 10);
                for (int i9 = 0; i9 < 110; i9++) {
                    for (int i10 = 0; i10 < 10; i10++) {
                        strArr[i9][i10] = "" + premiumTable[i9][i10];
                    }
                }
                openResult(pdfType);
                return;
            }
            // Every non-single case, mixing or not, goes through calculateMixingPlan.
            calculateMixingPlan(pdfType);
        }
    }
}
