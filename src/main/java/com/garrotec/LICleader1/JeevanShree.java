/*
 * Collects a life assured's age, sum assured, term, premium-paying term and rider choices,
 * validates them, and fills the static table with a year-by-year illustration for either a
 * single-premium or a limited-premium plan. validateAndCalculate clears the table, reads the
 * inputs and runs the checks. It then works out the single-premium case inline or hands off to
 * calculateLimited; both paths end in showOutput. showOutput reads the table and the premium,
 * bonus and benefit fields that the calculation left behind. onCreate must run first, because it
 * binds every view field and sets plan_type, which decides which branches the calculation takes.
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
import android.widget.Toast;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.internal.ads.AppHelper;
import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * The static table keeps one row per policy year, starting at row 0, plus a totals row at index
 * term + settlementTerm + 1. Being static, it is shared by every instance of this screen and keeps
 * its values between calculations, so validateAndCalculate zeroes it before each run; otherwise
 * the += accumulation into the totals row would add to stale figures.
 */
public class JeevanShree extends AppCompatActivity {

    // illustration grid: year, age, premium, natural death, accidental death, returns, surrender, loan, commission
    public static final long[][] table = new long[110][10];

    /**
     * Comes from the "plan" intent extra; the value "JeevanShreeSingle" switches plan_type to
     * "single", and any other value gives "limited".
     */
    public String plan;
    public String planFullName;
    public Intent startIntent;
    public Button calculate;
    public Button pdf;
    public ImageView ageIcon;
    public ImageView nameIcon;
    public EditText nameText;
    public EditText ageInput;
    /**
     * currentYear, currentMonth and currentDay are filled from the device calendar in onCreate
     * (month made 1-based) and compared with the birth fields in updateAge.
     */
    public int currentYear;
    public EditText sumAssuredInput;
    /**
     * Read by updateAge together with birthMonth and birthDay to work out the age-nearest-birthday
     * figure.
     */
    public int birthYear;
    public EditText proposer_ageInput;
    public int ageYears;
    public SwitchCompat ageSwitch;
    public int currentMonth;
    public SwitchCompat dabSwitch;
    public int birthMonth;
    public SwitchCompat dabDoubleSwitch;
    public int currentDay;
    public SwitchCompat dabTripleSwitch;
    public int birthDay;
    public SwitchCompat adb;
    public long surrenderValue;
    public SwitchCompat proposer;
    /**
     * Entry age, used as the row index into the BenefitRates tables and as the first value of the
     * age column, so it must lie inside the range those tables cover.
     */
    public int age;
    public SwitchCompat enhanced;
    /**
     * Proposer age, read from its field in validateAndCalculate; it must be 18-55 when the
     * proposer switch is on, and it picks the row of the loading table.
     */
    public int proposer_age;
    public AlertDialog.Builder alertBuilder;
    /**
     * Policy term in years, parsed from the term spinner only after validation passes; it offsets
     * the rate tables by 10 (limited) or 5 (single).
     */
    public int term;
    public TextInputLayout name_layout;
    public TextInputLayout age_layout;
    public TextInputLayout sumAssuredLayout;
    public long sumAssured;
    public TextInputLayout proposerAgeLayout;
    /**
     * Copied from the sum assured after the premium loop and passed on unchanged as "MedicalSA".
     */
    public long medicalSA;
    public long maturityAmount;
    public Dialog dialog;
    public long singlePremium;
    public EditText dayText;
    public long deathBenefit;
    public EditText monthText;
    public long accidentalDeathBenefit;
    public EditText yearText;
    public long totalPremium;
    public TextView ageText;
    public long totalReturns;
    public Spinner sp;
    /**
     * Double copy of sumAssured used in the premium formulas; the sweep loop overwrites both
     * together so they stay equal.
     */
    public double sumAssuredValue;
    public Spinner termSpinner;
    public double rate;
    public Spinner ppt_spinner;
    /**
     * Working premium. In the limited plan it includes the premium waiver loading; in the single
     * plan it includes the SA rebate and the accident benefit rider. Bonus and the single-plan
     * minimum cover are computed from this value.
     */
    public double premium;
    /**
     * Premium before the waiver loading, kept so the 7x or 10x minimum death cover in the year
     * loop does not grow with the rider.
     */
    public double basePremium;
    public RadioGroup pdfTypeGroup;
    /**
     * yearly, halfyearly, quaterly and monthly hold unrounded modal premiums including riders; the
     * commission rows and the minors' death benefit are derived from yearly.
     */
    public double yearly;
    public RadioButton pdfTypeOne;
    public double halfyearly;
    public RadioButton pdfTypeTwo;
    public double quaterly;
    /**
     * Accrued bonus. In the limited plan it is summed over the years; in the single plan it is
     * recomputed each year. It is added to the sum assured for the death, surrender and maturity
     * figures.
     */
    public long Bonus;
    public double monthly;
    /**
     * When checked, calculateLimited steps the sum assured through its loop instead of using the
     * typed value.
     */
    public RadioButton sweep;
    /**
     * Unrounded single premium; the surrender values and the 2% commission come from it, while
     * singlePremium is its rounded form.
     */
    public double singleAmount;
    public ArrayList<String> sp_list;
    /**
     * Accidental death cover of 1x, 2x or 3x the sum assured, or 0 when no such switch is on or
     * the entrant is under 18.
     */
    public double accidental_death_SA;
    public ArrayList<Integer> termAgeList;
    public ArrayList<Integer> pptValues;
    /**
     * The first-year modal premiums go into row 0 of the premium column; the second-year fields
     * fill the remaining premium-paying rows.
     */
    public long firstyearly;
    public ArrayAdapter<String> optionAdapter;
    public long firsthalfyearly;
    public ArrayAdapter<Integer> termAgeAdapter;
    public long firstquaterly;
    public ArrayAdapter<Integer> pptAdapter;
    public long firstmonthly;
    public long secondyearly;
    public long secondhalfyearly;
    public long secondquaterly;
    public long secondmonthly;
    public String holdername;
    /**
     * Defaults to 1; it indexes the loading and Bonus1 columns and limits how many rows get a
     * premium and a commission.
     */
    public int ppt = 1;
    /**
     * Number of years the maturity is paid out over; 0 means a lump sum. It comes from
     * ScreenHelper.spinnerPosition and indexes FactorTables.settlementFactors.
     */
    public int settlementTerm = 0;
    /**
     * Accident benefit rider cover, capped at 1E07 and reset to 0 when the rider does not apply;
     * it is added to the accidental death column.
     */
    public double adbSA = 0.0;
    /**
     * Holds "true" or "false" as a string; validateAndCalculate sets it to "true" and any failed
     * check flips it, which skips the calculation.
     */
    public String valid = "true";
    /**
     * Intent extra "type"; "mixing" makes showOutput store the result in the plan_mixing lists and
     * close the screen instead of opening an output screen.
     */
    public String outputType = "";
    public final String benefit_val = "yly";
    /**
     * "single" or "limited", set in onCreate; it chooses the validation rules, spinner contents,
     * term range and calculation path.
     */
    public String plan_type = "limited";
    /**
     * Set to "yes" or "-" by calculateLimited and passed as the "pwb" extra.
     */
    public String premiumWaiver = "";

    // premium waiver loading by proposer age band (row) and ppt (column)
    public final double[][] loading = {
            {0.0, 0.0, 0.0, 0.0, 0.0, 1.45, 1.5, 1.6, 1.65, 1.7, 1.85, 1.9, 1.95, 2.05, 2.1, 2.2, 2.25, 2.35, 2.4, 2.45, 2.55, 2.6, 2.7, 2.8, 2.85, 2.95},
            {0.0, 0.0, 0.0, 0.0, 0.0, 1.45, 1.55, 1.6, 1.7, 1.75, 1.9, 2.0, 2.05, 2.15, 2.25, 2.35, 2.45, 2.55, 2.65, 2.75, 2.9, 3.0, 3.1, 3.25, 3.4, 3.5},
            {0.0, 0.0, 0.0, 0.0, 0.0, 1.55, 1.65, 1.75, 1.85, 1.95, 2.15, 2.3, 2.4, 2.55, 2.65, 2.85, 3.0, 3.15, 3.35, 3.5, 3.7, 3.85, 4.05, 4.25, 4.5, 4.7},
            {0.0, 0.0, 0.0, 0.0, 0.0, 1.75, 1.9, 2.05, 2.2, 2.4, 2.65, 2.85, 3.05, 3.3, 3.5, 3.8, 4.05, 4.3, 4.6, 4.85, 5.15, 5.45, 5.75, 6.1, 6.45, 6.8},
            {0.0, 0.0, 0.0, 0.0, 0.0, 2.05, 2.3, 2.55, 2.85, 3.15, 3.6, 3.9, 4.25, 4.6, 5.0, 5.45, 5.85, 6.25, 6.7, 7.15, 7.6, 8.1, 8.6, 9.1, 9.65, 10.2},
            {0.0, 0.0, 0.0, 0.0, 0.0, 2.7, 3.1, 3.55, 4.05, 4.5, 5.2, 5.75, 6.3, 6.85, 7.45, 8.2, 8.8, 9.5, 10.2, 10.9, 11.65, 12.4, 13.2, 14.05, 14.9},
            {0.0, 0.0, 0.0, 0.0, 0.0, 3.65, 4.35, 5.05, 5.75, 6.5, 7.6, 8.45, 9.3, 10.2, 11.15, 12.35, 13.4, 14.45, 15.6, 16.8}
    };
    // accident benefit rider rates by term (row) and ppt (column)
    public final double[][] Bonus1 = {
            {1.55, 0.0, 1.2, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0},
            {1.65, 0.0, 1.3, 0.0, 1.1, 0.0, 0.0, 0.0, 0.0, 0.0},
            {1.75, 0.0, 1.4, 0.0, 1.15, 0.0, 1.0, 0.0, 0.0, 0.0},
            {1.85, 0.0, 1.45, 0.0, 1.25, 0.0, 1.1, 0.0, 0.0, 0.0},
            {1.95, 0.0, 1.55, 0.0, 1.3, 0.0, 1.15, 0.0, 0.0, 0.0},
            {2.05, 0.0, 1.6, 0.0, 1.35, 0.0, 1.2, 0.0, 0.0, 1.0},
            {2.1, 0.0, 1.65, 0.0, 1.4, 0.0, 1.25, 0.0, 0.0, 1.05},
            {2.2, 0.0, 1.75, 0.0, 1.45, 0.0, 1.3, 0.0, 0.0, 1.1},
            {2.25, 0.0, 1.8, 0.0, 1.5, 0.0, 1.3, 0.0, 0.0, 1.15},
            {2.35, 0.0, 1.85, 0.0, 1.55, 0.0, 1.35, 0.0, 0.0, 1.2},
            {2.4, 0.0, 1.9, 0.0, 1.6, 0.0, 1.4, 0.0, 0.0, 1.2}
    };
    // single premium accident benefit rider rates by term
    public final double[] single_Bonus = {4.55, 5.3, 6.0, 6.7, 7.35, 7.95, 8.55, 9.1, 9.65, 10.15, 10.6, 11.05, 11.5, 11.9, 12.25,
            12.65};
    /**
     * Rates for the "10 times of Single Premium" option, indexed by term - 5 like single_Bonus;
     * both arrays have 16 entries, covering terms 5-20.
     */
    public final double[] single_Bonus1 = {6.8, 7.95, 9.0, 10.05, 11.0, 11.95, 12.85, 13.65, 14.45, 15.2, 15.9, 16.6, 17.2, 17.8, 18.4,
            18.95};

    /**
     * Computes the limited-premium illustration. It finds the premium (with optional sweep over
     * sum assured), applies the waiver and rider loadings, rounds the modal premiums, then walks
     * each policy year to fill the age, premium, death, surrender, loan and commission columns and
     * the maturity and totals cells before calling showOutput.
     */
    public final void calculateLimited(String type) {
        // Totals are reset here because Bonus and totalPremium are accumulated with += across the
        // year loop and would otherwise carry over from an earlier calculation.
        totalReturns = 0L;
        totalPremium = 0L;
        Bonus = 0L;
        // With sweep unchecked the body runs once on the typed sum assured and leaves at the
        // second break. With sweep checked, each pass sets the sum assured to k, starting at
        // 500,000 and stepping by 10,000.
        for (int k = 500000; k < 50000000; k += 10000) {
            if (sweep.isChecked()) {
                sumAssured = k;
                sumAssuredValue = k;
            }
            Log.e("fyrpr", "start");
            medicalSA = sumAssured;
            long minimumCover = (long) (premium * 11.0);
            if (sumAssured > minimumCover) {
                deathBenefit = sumAssured;
            } else {
                deathBenefit = minimumCover;
            }
            // The rate table is chosen by ppt and by the option spinner. Its row is the entry age
            // and its column is term - 10, so a 15-year term reads column 5. The values for ppt 6,
            // 8, 10 and 12 are divided by 500.
            if (ppt == 6) {
                rate = (sp.getSelectedItem().equals("7 times of Annualised Premium")
                        ? BenefitRates.sevenTimes6[age][term - 10]
                        : BenefitRates.tenTimes6[age][term - 10]) / 500.0;
            } else if (ppt == 8) {
                rate = (sp.getSelectedItem().equals("7 times of Annualised Premium")
                        ? BenefitRates.sevenTimes8[age][term - 10]
                        : BenefitRates.tenTimes8[age][term - 10]) / 500.0;
            } else if (ppt == 10) {
                rate = (sp.getSelectedItem().equals("7 times of Annualised Premium")
                        ? BenefitRates.sevenTimes10[age][term - 10]
                        : BenefitRates.tenTimes10[age][term - 10]) / 500.0;
            } else if (ppt == 12) {
                rate = (sp.getSelectedItem().equals("7 times of Annualised Premium")
                        ? BenefitRates.sevenTimes12[age][term - 10]
                        : BenefitRates.tenTimes12[age][term - 10]) / 500.0;
            } else if (ppt == 15) {
                rate = sp.getSelectedItem().equals("7 times of Annualised Premium")
                        ? BenefitRates.sevenTimes15[age][term - 10]
                        : BenefitRates.tenTimes15[age][term - 10];
            }
            // The rate is per 1000 of sum assured. For example, 1,000,000 at a rate of 50 gives a
            // yearly premium of 50,000.
            premium = sumAssuredValue * rate / 1000.0;
            basePremium = premium;

            // premium waiver benefit
            if (proposer.isChecked() && proposer_age >= 18 && proposer_age <= 55) {
                premiumWaiver = "yes";
                int band;
                if (proposer_age >= 18 && proposer_age <= 25) {
                    band = 0;
                } else if (proposer_age >= 26 && proposer_age <= 30) {
                    band = 1;
                } else if (proposer_age >= 31 && proposer_age <= 35) {
                    band = 2;
                } else if (proposer_age >= 36 && proposer_age <= 40) {
                    band = 3;
                } else if (proposer_age >= 41 && proposer_age <= 45) {
                    band = 4;
                } else if (proposer_age >= 46 && proposer_age <= 50) {
                    band = 5;
                } else if (proposer_age >= 51 && proposer_age <= 55) {
                    band = 6;
                } else {
                    band = 0;
                }
                premium = Interpolation.Interpolator.addScaled(premium, loading[band][ppt], 100.0, premium);
            } else {
                premiumWaiver = "-";
            }
            // Modal premiums are fixed fractions of the yearly one: 10,000 yearly gives 5,093
            // half-yearly, 2,570 quarterly and 862 monthly.
            yearly = premium;
            halfyearly = premium * 0.5093;
            quaterly = 0.257 * premium;
            monthly = premium * 0.0862;

            // accidental death benefit
            if (age >= 18 && (dabSwitch.isChecked() || dabDoubleSwitch.isChecked() || dabTripleSwitch.isChecked())) {
                long accidentalSA;
                if (dabSwitch.isChecked()) {
                    accidentalSA = sumAssured;
                } else if (dabDoubleSwitch.isChecked()) {
                    accidentalSA = sumAssured * 2L;
                } else {
                    accidentalSA = sumAssured * 3L;
                }
                accidental_death_SA = accidentalSA;
                yearly = yearly + accidental_death_SA / 2000.0;
                halfyearly += accidental_death_SA / 4000.0;
                quaterly += accidental_death_SA / 8000.0;
                monthly = accidental_death_SA / 24000.0 + monthly;
            } else {
                accidental_death_SA = 0.0;
            }

            // accident benefit rider, capped at 1 crore
            if (age >= 18 && adb.isChecked()) {
                if ((adbSA = sumAssured) > 1E07) {
                    adbSA = 1E07;
                }
                double adbRate = Bonus1[term - 10][ppt - 6];
                yearly = Interpolation.Interpolator.addScaled(adbSA, adbRate, 1000.0, yearly);
                halfyearly = Interpolation.Interpolator.addScaled(adbSA, adbRate, 2000.0, halfyearly);
                quaterly = Interpolation.Interpolator.addScaled(adbSA, adbRate, 4000.0, quaterly);
                monthly = Interpolation.Interpolator.addScaled(adbSA, adbRate, 12000.0, monthly);
            } else {
                adbSA = 0.0;
            }
            // First- and second-year premiums are rounded from the same modal values, so the two
            // sets match in this plan.
            firstyearly = PremiumCalculator.roundPremium(yearly, 0.0, Math.round(yearly));
            firsthalfyearly = PremiumCalculator.roundPremium(halfyearly, 0.0, Math.round(halfyearly));
            firstquaterly = PremiumCalculator.roundPremium(quaterly, 0.0, Math.round(quaterly));
            firstmonthly = PremiumCalculator.roundPremium(monthly, 0.0, Math.round(monthly));
            secondyearly = PremiumCalculator.roundPremium(yearly, 0.0, Math.round(yearly));
            secondhalfyearly = PremiumCalculator.roundPremium(halfyearly, 0.0, Math.round(halfyearly));
            secondquaterly = PremiumCalculator.roundPremium(quaterly, 0.0, Math.round(quaterly));
            secondmonthly = PremiumCalculator.roundPremium(monthly, 0.0, Math.round(monthly));
            long selectedPremium = benefit_val.equals("\tyly") ? firstyearly
                    : benefit_val.equals("\thly") ? firsthalfyearly
                    : benefit_val.equals("\tqly") ? firstquaterly
                    : benefit_val.equals("\tmly") ? firstmonthly : 0L;
            if (sweep.isChecked() && 0L - selectedPremium <= 0L) {
                sumAssured = k;
                break;
            }
            if (!sweep.isChecked()) {
                break;
            }
        }
        medicalSA = sumAssured + (long) 0.0;

        // Fills the year and age columns for rows 0 through term + settlementTerm: an entrant aged
        // 30 with a 15-year term and no settlement term gets ages 30-45 in rows 0-15, starting
        // from the current calendar year.
        long calendarYear = Calendar.getInstance().get(Calendar.YEAR);
        int rowAge = age;
        for (int row = 0; row <= term + settlementTerm; row++) {
            table[row][0] = calendarYear;
            table[row][1] = rowAge;
            rowAge++;
            calendarYear = 1L + calendarYear;
        }
        // Only rows below ppt carry a premium; later rows stay 0 from the reset, so the sum over
        // term rows equals first + (ppt - 1) x second.
        table[0][2] = firstyearly;
        for (int row = 1; row < ppt; row++) {
            table[row][2] = secondyearly;
        }

        // Declared outside the year loop so that enhancedRate, once set, and the previous year's
        // rate (through bonusRate) carry into the following years.
        double bonusRate = 0.0;
        double enhancedRate = 0.0;
        for (int policyYear = 0; policyYear < term; policyYear++) {
            // additional bonus rate by sum assured band
            double sizeRate = 0.0012;
            // ppt 6 uses sum assured bands: under 700,000 gives 0, then 0.0007, 0.0008, 0.001, and
            // 0.0012 from 2,000,000 up. The enhanced switch adds 0.0005.
            if (ppt == 6) {
                if (sumAssured < 700000L) {
                    bonusRate = 0.0;
                } else if (sumAssured >= 700000L && sumAssured < 1000000L) {
                    bonusRate = 0.0007000000000000001;
                } else if (sumAssured >= 1000000L && sumAssured < 1500000L) {
                    bonusRate = 0.0008;
                } else if (sumAssured >= 1500000L && sumAssured < 2000000L) {
                    bonusRate = 0.001;
                } else if (sumAssured >= 2000000L) {
                    bonusRate = 0.0012;
                }
                sizeRate = bonusRate;
                if (enhanced.isChecked()) {
                    enhancedRate = 0.0005;
                }
            } else if (ppt == 8) {
                // For ppt 8 the bands give 0, 0.001, 0.002 and 0.0025. A sum assured from
                // 1,000,000 to under 1,500,000 fails the branch on the else-if below and keeps the
                // 0.0012 set at the top of the loop.
                if (sumAssured < 700000L) {
                    sizeRate = 0.0;
                } else if (sumAssured >= 700000L && sumAssured < 1000000L) {
                    sizeRate = 0.001;
                } else if (sumAssured < 1000000L || sumAssured >= 1500000L) {
                    if (sumAssured >= 1500000L && sumAssured < 2000000L) {
                        sizeRate = 0.002;
                    } else if (sumAssured >= 2000000L) {
                        sizeRate = 0.0025;
                    } else {
                        sizeRate = bonusRate;
                    }
                }
                if (enhanced.isChecked()) {
                    enhancedRate = 0.001;
                }
            } else {
                // ppt 10, 12 and 15 start from 0.0015. For ppt 10, a sum assured from 1,000,000 to
                // under 1,500,000 skips the inner branches and keeps this value; the other bands
                // give 0, 0.0012, 0.0025 and 0.003.
                sizeRate = 0.0015;
                if (ppt == 10) {
                    if (sumAssured < 700000L) {
                        sizeRate = 0.0;
                    } else if (sumAssured >= 700000L && sumAssured < 1000000L) {
                        sizeRate = 0.0012;
                    } else if (sumAssured < 1000000L || sumAssured >= 1500000L) {
                        if (sumAssured >= 1500000L && sumAssured < 2000000L) {
                            sizeRate = 0.0025;
                        } else if (sumAssured >= 2000000L) {
                            sizeRate = 0.003;
                        } else {
                            sizeRate = bonusRate;
                        }
                    }
                    if (enhanced.isChecked()) {
                        enhancedRate = 0.0012;
                    }
                } else if (ppt == 12) {
                    if (sumAssured < 700000L) {
                        sizeRate = 0.0;
                    } else if (sumAssured >= 700000L && sumAssured < 1000000L) {
                        sizeRate = 0.0015;
                    } else if (sumAssured >= 1000000L && sumAssured < 1500000L) {
                        sizeRate = 0.002;
                    } else if (sumAssured >= 1500000L && sumAssured < 2000000L) {
                        sizeRate = 0.003;
                    } else if (sumAssured >= 2000000L) {
                        sizeRate = 0.0034999999999999996;
                    } else {
                        sizeRate = bonusRate;
                    }
                    if (enhanced.isChecked()) {
                        enhancedRate = 0.0015;
                    }
                } else if (ppt != 15) {
                    sizeRate = bonusRate;
                } else {
                    sizeRate = sumAssured < 700000L ? 0.0
                            : sumAssured >= 700000L && sumAssured < 1000000L ? 0.0015
                            : sumAssured >= 1000000L && sumAssured < 1500000L ? 0.0025
                            : sumAssured >= 1500000L && sumAssured < 2000000L ? 0.0034999999999999996
                            : sumAssured >= 2000000L ? 0.004 : bonusRate;
                    if (enhanced.isChecked()) {
                        enhancedRate = 0.0015;
                    }
                }
            }

            // accrued bonus
            if (policyYear < ppt) {
                if (term >= 10 && term <= 13) {
                    Bonus += (long) ((policyYear + 1) * ((sizeRate + 0.085 + enhancedRate) * premium));
                } else if (term >= 14 && term <= 17) {
                    Bonus += (long) ((sizeRate + 0.09 + enhancedRate) * premium * (policyYear + 1));
                } else if (term >= 18 && term <= 20) {
                    Bonus += (long) ((sizeRate + 0.095 + enhancedRate) * premium * (policyYear + 1));
                }
            } else {
                if (term >= 10 && term <= 13) {
                    Bonus += (long) (ppt * premium * (sizeRate + 0.085 + enhancedRate));
                } else if (term >= 14 && term <= 17) {
                    Bonus += (long) ((sizeRate + 0.09 + enhancedRate) * (ppt * premium));
                } else if (term >= 18 && term <= 20) {
                    Bonus += (long) ((sizeRate + 0.095 + enhancedRate) * (ppt * premium));
                }
            }
            // totalPremium sums the premium column for rows 0 to term - 1.
            totalPremium += table[policyYear][2];
            Log.e("totalPrem", "" + totalPremium);

            // The death benefit is the larger of the sum assured and 7x or 10x the unloaded annual
            // premium, plus the bonus so far. With basePremium 60,000 and the 10x option the floor
            // is 600,000, so a sum assured of 1,200,000 is used.
            long minimumSA;
            if (sp.getSelectedItem().equals("7 times of Annualised Premium")) {
                minimumSA = (long) basePremium * 7L;
                if (sumAssured <= minimumSA) {
                    deathBenefit = minimumSA + Bonus;
                } else {
                    deathBenefit = sumAssured + Bonus;
                }
            } else {
                minimumSA = (long) basePremium * 10L;
                if (sumAssured <= minimumSA) {
                    deathBenefit = minimumSA + Bonus;
                } else {
                    deathBenefit = sumAssured + Bonus;
                }
            }
            // The accidental death and accident benefit covers are added only for adult entrants
            // while attained age (age + policyYear) is at most 70; otherwise the accidental column
            // repeats the natural one.
            accidentalDeathBenefit = age >= 18 && age + policyYear <= 70
                    ? deathBenefit + (long) accidental_death_SA + (long) adbSA : deathBenefit;
            // minors: only premiums are returned during the first years
            if (age <= 6 && policyYear < 2 || age == 7 && policyYear < 1) {
                // Both death columns hold the premiums paid so far: with a yearly premium of
                // 20,000 and entry age 5 they show 20,000 in year 0 and 40,000 in year 1.
                table[policyYear][3] = table[policyYear][4] = (long) (policyYear + 1) * (long) yearly;
            } else {
                table[policyYear][3] = deathBenefit;
                table[policyYear][4] = accidentalDeathBenefit;
            }

            // surrender value and loan
            if (policyYear != 1 && policyYear != 2) {
                if (policyYear >= 3) {
                    long value = (long) ((sumAssured + Bonus) * BenefitRates.shareRates[policyYear - 1][term - 5] / 100.0);
                    surrenderValue = value;
                    table[policyYear][6] = value;
                    table[policyYear][7] = (long) (value * 0.9);
                }
            } else {
                // In years 1 and 2 the surrender value is at least 60% of the premiums paid: with
                // a yearly premium of 20,000, year 1 has a floor of 12,000 and year 2 a floor of
                // 24,000.
                long minimumValue = (long) (yearly * policyYear * 0.6);
                long value = (long) ((sumAssured + Bonus) * BenefitRates.shareRates[policyYear - 1][term - 5] / 100.0);
                if (value > minimumValue) {
                    surrenderValue = value;
                } else {
                    surrenderValue = minimumValue;
                }
                table[policyYear][7] = (long) ((table[policyYear][6] = surrenderValue) * 0.9);
            }
            // Keeps this year's rate so that branches falling back to bonusRate next year reuse
            // it.
            bonusRate = sizeRate;
        }

        // commission
        for (int row = 0; row < ppt; row++) {
            // Commission rates on the yearly premium, riders included. ppt 10 and 12 pay 21% in
            // year 0 and 7.5% in years 1-5; ppt 6 and 8 pay 14%, then 5%; later years pay 5%. With
            // a yearly premium of 20,000 and ppt 10 this gives 4,200, then 1,500, then 1,000.
            if (row == 0) {
                if (ppt != 6 && ppt != 8) {
                    table[row][8] = Math.round(yearly * 21.0 / 100.0);
                } else {
                    table[row][8] = Math.round(yearly * 14.0 / 100.0);
                }
            } else if (row >= 1 && row <= 5) {
                if (ppt != 6 && ppt != 8) {
                    table[row][8] = Math.round(yearly * 7.5 / 100.0);
                } else {
                    table[row][8] = Math.round(yearly * 5.0 / 100.0);
                }
            } else {
                table[row][8] = Math.round(yearly * 5.0 / 100.0);
            }
        }

        // maturity, optionally paid out over the settlement term
        long maturity = sumAssured + Bonus;
        // Maturity is sum assured plus the final bonus and is placed in the row of the last policy
        // year. With a settlement term, that row and the following ones are overwritten with
        // installments of settlementFactors[settlementTerm] per 1000 of the maturity.
        maturityAmount = maturity;
        totalReturns = maturity;
        table[term][5] = maturity;
        for (int row = term; row < term + settlementTerm; row++) {
            table[row][5] = (long) (FactorTables.settlementFactors[settlementTerm] * maturityAmount) / 1000L;
        }
        // Sums the whole returns column into the totals row, which validateAndCalculate had
        // zeroed. With no settlement term the total is just the maturity amount.
        for (int row = 0; row <= term + settlementTerm; row++) {
            table[term + settlementTerm + 1][5] += table[row][5];
        }
        totalReturns = table[term + settlementTerm + 1][5];

        String[][] rows = new String[110][10];
        for (int row = 0; row < 110; row++) {
            for (int column = 0; column < 10; column++) {
                rows[row][column] = "" + table[row][column];
            }
        }
        showOutput(type);
    }

    /**
     * Rebuilds the term choices: 10-20 years for the limited plan and 5-20 otherwise, keeping only
     * terms where age + term lies in 18-75. Entry age 2 on the limited plan leaves 16-20, and age
     * 60 leaves 10-15.
     */
    public final void updateTermSpinner() {
        if (plan_type.equals("limited")) {
            termAgeList = new ArrayList<>();
            for (int t = 10; t <= 20; t++) {
                if (age + t >= 18 && age + t <= 75) {
                    termAgeList.add(Integer.valueOf(t));
                }
            }
        } else {
            termAgeList = new ArrayList<>();
            for (int t = 5; t <= 20; t++) {
                if (age + t >= 18 && age + t <= 75) {
                    termAgeList.add(Integer.valueOf(t));
                }
            }
        }
        (termAgeAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, termAgeList))
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        termSpinner.setAdapter(termAgeAdapter);
        // A new adapter replaces the spinner's list, so the listener is attached again with code
        // 0.
        termSpinner.setOnItemSelectedListener(new JeevanShreeSpinnerListener(this, 0));
    }

    /**
     * Compares today with the birth date only when day and month are filled and the year has four
     * digits. The three branches split on whether the birthday is more than six months back, more
     * than six months ahead, or in between. For example, today in March with a birth month of
     * October gives monthDiff -7 and takes the minus branch.
     */
    public final void updateAge() {
        if (dayText.length() != 0 && monthText.length() != 0 && yearText.length() == 4) {
            int dayDiff = currentDay - birthDay;
            int monthDiff = currentMonth - birthMonth;
            ageYears = currentYear - birthYear;
            if (monthDiff >= -6 && (monthDiff != -6 || dayDiff >= 0)) {
                if (monthDiff == 6 && dayDiff >= 0 || monthDiff >= 7) {
                    AppHelper.showAgePlus(ageYears, 1, new StringBuilder(""), " yrs", ageText);
                    AppHelper.setAgePlus(ageYears, 1, new StringBuilder(""), ageInput);
                } else {
                    AppHelper.showAge(new StringBuilder(""), ageYears, " yrs", ageText);
                    AppHelper.setAge(new StringBuilder(""), ageYears, ageInput);
                }
            } else {
                AppHelper.showAgeMinus(ageYears, 1, new StringBuilder(""), " yrs", ageText);
                AppHelper.setAgeMinus(ageYears, 1, new StringBuilder(""), ageInput);
            }
        } else {
            ageText.setText("");
        }
    }

    /**
     * Sends the finished illustration either back into the plan_mixing lists or to an output
     * screen. It only reads the table and fields, so it must run after a calculation has filled
     * them.
     */
    public final void showOutput(String type) {
        // Copies all 110 x 10 cells as strings; this array travels in the bundle as "list".
        String[][] rows = new String[110][10];
        for (int row = 0; row < 110; row++) {
            for (int column = 0; column < 10; column++) {
                rows[row][column] = "" + table[row][column];
            }
        }
        if (outputType.equals("mixing")) {
            ArrayList list = new ArrayList<>();
            HashMap map;
            // Builds one map per row from row 0 to term + settlementTerm. The loop advances by the
            // row value AppHelper.addRow returns; that call is also given the map, the "CMSN" key,
            // the commission cell and the list.
            for (int row = 0; row <= term + settlementTerm; row = AppHelper.addRow(map, "CMSN", table[row][8], list, map, row, 1)) {
                map = new HashMap<>();
                map.put("Year", table[row][0]);
                map.put("Age", table[row][1]);
                map.put("Premium", table[row][2]);
                map.put("Natural", table[row][3]);
                map.put("Accidental", table[row][4]);
                map.put("Returns", table[row][5]);
                map.put("Surrender", table[row][6]);
                map.put("Loan", table[row][7]);
            }
            // In "edit" mode the entry at editIndex is replaced; otherwise a new one is appended.
            // planTables and planSummaries are updated the same way, so their entries stay at
            // matching indexes.
            if (plan_mixing.mode.equals("edit")) {
                plan_mixing.planTables.set(plan_mixing.editIndex, list);
            } else {
                plan_mixing.planTables.add(list);
            }
            // The summary stores whole numbers as longs; plan code 911 marks the single plan and
            // 912 the limited plan, and "Fyly" holds the single or first-year premium to match.
            HashMap map1 = new HashMap<>();
            map1.put("Age", (long) age);
            map1.put("SA", sumAssured);
            map1.put("Term", (long) term);
            map1.put("m_stlmnt_term", (long) settlementTerm);
            map1.put("PPT", (long) ppt);
            long firstPremium;
            if (plan_type.equals("single")) {
                map1.put("plan", 911L);
                map1.put("yly", (long) singleAmount);
                firstPremium = singlePremium;
            } else {
                map1.put("plan", 912L);
                map1.put("yly", (long) yearly);
                firstPremium = firstyearly;
            }
            map1.put("Fyly", firstPremium);
            map1.put("Fhly", firsthalfyearly);
            map1.put("Fqly", firstquaterly);
            map1.put("Fmly", firstmonthly);
            map1.put("Syly", secondyearly);
            map1.put("Shly", secondhalfyearly);
            map1.put("Sqly", secondquaterly);
            map1.put("Smly", secondmonthly);
            // Rider cover keys are stored as 0 in the summary whatever riders were chosen.
            map1.put("dabSA", 0L);
            map1.put("addbSA", 0L);
            map1.put("triderSA", 0L);
            map1.put("criticalSA", 0L);
            map1.put("MedicalSA", medicalSA);
            map1.put("TotalPremium", totalPremium);
            map1.put("TotalReturns", totalReturns);
            if (plan_mixing.mode.equals("edit")) {
                plan_mixing.planSummaries.set(plan_mixing.editIndex, map1);
            } else {
                plan_mixing.planSummaries.add(map1);
            }
            // Closes this screen once the lists are updated instead of opening an output screen.
            finish();
        } else {
            Intent ii;
            // type picks the PDF screen or the on-screen output screen; all extras below are the
            // same for both.
            if (type == "pdf") {
                ii = new Intent(getApplicationContext(), FirstPdf.class);
            } else {
                ii = new Intent(getApplicationContext(), output1.class);
            }
            // "page" carries the proposer age when the proposer switch is on, and "-" otherwise.
            ii.putExtra("page", proposer.isChecked() ? "" + proposer_age : "-");
            ii.putExtra("plan", plan);
            ii.putExtra("name", holdername);
            ii.putExtra("age", age);
            ii.putExtra("SA", sumAssured);
            ii.putExtra("term", term);
            ii.putExtra("ppt", ppt);
            ii.putExtra("dabSA", (long) accidental_death_SA);
            ii.putExtra("addbSA", (long) adbSA);
            ii.putExtra("trider", (long) 0.0);
            ii.putExtra("cirSA", 0L);
            ii.putExtra("pwb", premiumWaiver);
            ii.putExtra("sp1", singlePremium);
            ii.putExtra("spC", singleAmount);
            ii.putExtra("yly", yearly);
            ii.putExtra("hly", halfyearly);
            ii.putExtra("qly", quaterly);
            ii.putExtra("mly", monthly);
            ii.putExtra("Fyly", firstyearly);
            ii.putExtra("Fhly", firsthalfyearly);
            ii.putExtra("Fqly", firstquaterly);
            ii.putExtra("Fmly", firstmonthly);
            ii.putExtra("Syly", secondyearly);
            ii.putExtra("Shly", secondhalfyearly);
            ii.putExtra("Sqly", secondquaterly);
            ii.putExtra("Smly", secondmonthly);
            ii.putExtra("Bonus", Bonus);
            ii.putExtra("totalPrem", totalPremium);
            ii.putExtra("totalReturns", totalReturns);
            ii.putExtra("single_regular", "" + plan_type);
            ii.putExtra("planFullName", planFullName);
            ii.putExtra("cmsnDisable", (String) null);
            ii.putExtra("MedicalSA", medicalSA);
            ii.putExtra("m_stlmnt_term", settlementTerm);
            ii.putExtra("SelectedOption", "" + sp.getSelectedItem());
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", rows);
            ii.putExtras(bundle);
            ii.putExtra("type", outputType);
            startActivity(ii);
        }
    }

    /**
     * Resets the shared table, reads the name, sum assured, proposer age and settlement term, and
     * runs the checks. If they pass, it computes the single-premium illustration here or calls
     * calculateLimited. Each failure shows one alert and stops.
     */
    public final void validateAndCalculate(String type) {
        // Zeroing all cells first is what lets both calculation paths add into the totals row and
        // leave untouched cells at 0.
        for (int row = 0; row < 110; row++) {
            for (int column = 0; column < 10; column++) {
                table[row][column] = 0L;
            }
        }
        holdername = nameText.getText().toString();
        // An empty field keeps the previous value, but the empty check below stops the calculation
        // in that case. The entry age itself is not read here; the current value of age is used.
        if (sumAssuredInput.length() != 0) {
            sumAssured = AppHelper.readLong(sumAssuredInput);
        }
        sumAssuredValue = sumAssured;
        if (proposer_ageInput.length() != 0) {
            proposer_age = AppHelper.readInt(proposer_ageInput);
        }
        // The settlement term comes from shared state in ScreenHelper rather than from a field of
        // this screen.
        settlementTerm = ScreenHelper.spinnerPosition;

        valid = "true";
        // The checks run in order. The limited plan needs age 0-60, a sum assured of at least
        // 500,000 and a multiple of 10,000. The "10 times of Single Premium" option needs age
        // 0-40. The single plan needs at least 100,000, with multiples of 10,000 up to 200,000 and
        // of 25,000 above: 250,000 passes and 260,000 fails. With the proposer switch on, the
        // proposer must be 18-55.
        if (ageInput.length() == 0 || sumAssuredInput.length() == 0) {
            AppHelper.showAlert(alertBuilder, "please enter all fields", "OK", null);
            valid = "false";
        } else if (age >= 0 && age <= 60 || !plan_type.equals("limited")) {
            if (age >= 0 && age <= 40 || !sp.getSelectedItem().equals("10 times of Single Premium")) {
                if (sumAssured < 100000L && plan_type.equals("single")) {
                    AppHelper.showAlert(alertBuilder, "Min Sum Assured 1,00,000", "OK", null);
                    valid = "false";
                } else if (sumAssured >= 500000L || !plan_type.equals("limited")) {
                    if (sumAssured > 200000L || sumAssured % 10000L == 0L || !plan_type.equals("single")) {
                        if (sumAssured > 200000L && sumAssured % 25000L != 0L && plan_type.equals("single")) {
                            AppHelper.showAlert(alertBuilder, "Sum Assured should be in multiples of 25,000 for SA>2,00,000", "OK", null);
                            valid = "false";
                        } else if (sumAssured % 10000L == 0L || !plan_type.equals("limited")) {
                            if (proposer.isChecked()) {
                                if (proposer_age < 18 || proposer_age > 55) {
                                    AppHelper.showAlert(alertBuilder, "please enter proposer age between 18-55", "OK", null);
                                    valid = "false";
                                }
                            }
                        } else {
                            AppHelper.showAlert(alertBuilder, "Sum Assured should be in multiples of 10,000 for SA<=2,00,000", "OK", null);
                            valid = "false";
                        }
                    } else {
                        AppHelper.showAlert(alertBuilder, "Sum Assured should be in multiples of 10,000 for SA<=2,00,000", "OK", null);
                        valid = "false";
                    }
                } else {
                    AppHelper.showAlert(alertBuilder, "Min Sum Assured 5,00,000", "OK", null);
                    valid = "false";
                }
            } else {
                AppHelper.showAlert(alertBuilder, "enter age between 0-40", "OK", null);
                valid = "false";
            }
        } else {
            AppHelper.showAlert(alertBuilder, "enter age between 0-60", "OK", null);
            valid = "false";
        }

        if (valid.equals("true")) {
            // The term is read only after validation, from the spinner that updateTermSpinner
            // filled, so a parse failure cannot occur on a list built from integers.
            term = Integer.parseInt(termSpinner.getSelectedItem().toString());
            if (plan_type.equals("single")) {
                totalReturns = 0L;
                totalPremium = 0L;
                Bonus = 0L;
                Toast.makeText(this, "single", Toast.LENGTH_SHORT).show();
                // The single-premium rate table is chosen by option, with row age and column term
                // - 5; the value is divided by 100 and applied per 1000 of sum assured.
                rate = (sp.getSelectedItem().equals("1.25 times of Single Premium")
                        ? BenefitRates.singleRates125[age][term - 5]
                        : BenefitRates.singleRates10[age][term - 5]) / 100.0;
                premium = sumAssuredValue * rate / 1000.0;
                // saRebate is a per-thousand amount. The enhanced switch starts it at 4-7 by term
                // band, and the sum assured band and option add more: 600,000 over 12 years with
                // the 1.25x option adds 60, or 65 in total with enhanced on.
                int saRebate;
                if (enhanced.isChecked()) {
                    if (term <= 9) {
                        saRebate = 4;
                    } else if (term >= 10 && term <= 14) {
                        saRebate = 5;
                    } else if (term >= 15 && term <= 19) {
                        saRebate = 6;
                    } else if (term >= 20) {
                        saRebate = 7;
                    } else {
                        saRebate = 0;
                    }
                } else {
                    saRebate = 0;
                }

                // adjustment per 1000 sum assured by sum assured band and term
                band:
                {
                    // Below 200,000, or for a term under 5, the block is left by break band, so no
                    // rebate is applied, including the enhanced part.
                    if (sumAssured >= 200000L && sumAssured < 500000L) {
                        if (sp.getSelectedItem().equals("1.25 times of Single Premium")) {
                            if (term >= 5 && term <= 9) {
                                saRebate += 28;
                            } else if (term >= 10 && term <= 14) {
                                saRebate += 35;
                            } else if (term >= 15 && term <= 19) {
                                saRebate += 39;
                            } else if (term >= 20) {
                                saRebate += 43;
                            } else {
                                break band;
                            }
                        } else {
                            if (term >= 5 && term <= 9) {
                                saRebate += 25;
                            } else if (term >= 10 && term <= 14) {
                                saRebate += 32;
                            } else if (term >= 15 && term <= 19) {
                                saRebate += 36;
                            } else if (term >= 20) {
                                saRebate += 40;
                            } else {
                                break band;
                            }
                        }
                    } else if (sumAssured >= 500000L && sumAssured < 1000000L) {
                        if (sp.getSelectedItem().equals("1.25 times of Single Premium")) {
                            if (term >= 5 && term <= 9) {
                                saRebate += 49;
                            } else if (term >= 10 && term <= 14) {
                                saRebate += 60;
                            } else if (term >= 15 && term <= 19) {
                                saRebate += 68;
                            } else if (term >= 20) {
                                saRebate += 75;
                            } else {
                                break band;
                            }
                        } else {
                            if (term >= 5 && term <= 9) {
                                saRebate += 44;
                            } else if (term >= 10 && term <= 14) {
                                saRebate += 55;
                            } else if (term >= 15 && term <= 19) {
                                saRebate += 64;
                            } else if (term >= 20) {
                                saRebate += 69;
                            } else {
                                break band;
                            }
                        }
                    } else if (sumAssured >= 1000000L && sumAssured < 1500000L) {
                        if (sp.getSelectedItem().equals("1.25 times of Single Premium")) {
                            if (term >= 5 && term <= 9) {
                                saRebate += 56;
                            } else if (term >= 10 && term <= 14) {
                                saRebate += 69;
                            } else if (term >= 15 && term <= 19) {
                                saRebate += 78;
                            } else if (term >= 20) {
                                saRebate += 85;
                            } else {
                                break band;
                            }
                        } else {
                            if (term >= 5 && term <= 9) {
                                saRebate += 50;
                            } else if (term >= 10 && term <= 14) {
                                saRebate += 63;
                            } else if (term >= 15 && term <= 19) {
                                saRebate += 73;
                            } else if (term >= 20) {
                                saRebate += 79;
                            } else {
                                break band;
                            }
                        }
                    } else if (sumAssured >= 1500000L) {
                        if (sp.getSelectedItem().equals("1.25 times of Single Premium")) {
                            if (term >= 5 && term <= 9) {
                                saRebate += 58;
                            } else if (term >= 10 && term <= 14) {
                                saRebate += 72;
                            } else if (term >= 15 && term <= 19) {
                                saRebate += 81;
                            } else if (term >= 20) {
                                saRebate += 89;
                            } else {
                                break band;
                            }
                        } else {
                            if (term >= 5 && term <= 9) {
                                saRebate += 52;
                            } else if (term >= 10 && term <= 14) {
                                saRebate += 65;
                            } else if (term >= 15 && term <= 19) {
                                saRebate += 76;
                            } else if (term >= 20) {
                                saRebate += 83;
                            } else {
                                break band;
                            }
                        }
                    } else {
                        break band;
                    }
                    // Applies the combined saRebate to the premium through AppHelper.lessRate,
                    // with the sum assured and a divisor of 1000.
                    premium = AppHelper.lessRate(sumAssuredValue, saRebate, 1000.0, premium);
                }

                // accident benefit rider, capped at 1 crore
                if (age >= 18 && adb.isChecked()) {
                    // The rider rate is indexed by term - 5. A cover of 1,000,000 over 5 years at
                    // 4.55 per thousand adds 4,550, rounded to whole units, to the single premium.
                    adbSA = sumAssured > 10000000L ? 1E07 : sumAssured;
                    double adbRate;
                    if (sp.getSelectedItem().equals("1.25 times of Single Premium")) {
                        adbRate = single_Bonus[term - 5];
                    } else {
                        adbRate = single_Bonus1[term - 5];
                    }
                    premium += (double) Math.round(adbSA * adbRate / 1000.0);
                } else {
                    adbSA = 0.0;
                }
                medicalSA = sumAssured;
                singleAmount = premium;
                // singleAmount keeps the unrounded premium for the surrender and commission
                // formulas, while singlePremium is the rounded figure shown and stored.
                singlePremium = PremiumCalculator.roundPremium(singleAmount, 0.0, Math.round(singleAmount));

                long calendarYear = Calendar.getInstance().get(Calendar.YEAR);
                int rowAge = age;
                for (int row = 0; row <= term + settlementTerm; row++) {
                    table[row][0] = calendarYear;
                    table[row][1] = rowAge;
                    rowAge++;
                    calendarYear = 1L + calendarYear;
                }
                // Only row 0 carries the premium, so totalPremium over the years equals the single
                // premium.
                table[0][2] = singlePremium;

                for (int policyYear = 0; policyYear < term; policyYear++) {
                    int nextYear = policyYear + 1;
                    // The bonus is recomputed each year rather than accumulated, at 85 per
                    // thousand per year: 500,000 over 10 years reaches 425,000 in the final year.
                    // Long arithmetic keeps the product from overflowing int.
                    Bonus = nextYear * 85 * sumAssured / 1000L;
                    totalPremium += table[policyYear][2];
                    Log.e("totalPrem", "" + totalPremium);
                    // The minimum death cover is 1.25x or 10x the premium, and that premium
                    // includes the accident benefit rider. The death benefit is the larger of that
                    // and the sum assured, plus the bonus.
                    boolean option125 = sp.getSelectedItem().equals("1.25 times of Single Premium");
                    long minimumSA;
                    if (option125) {
                        minimumSA = (long) (premium * 1.25);
                        if (sumAssured <= minimumSA) {
                            deathBenefit = minimumSA + Bonus;
                        } else {
                            deathBenefit = sumAssured + Bonus;
                        }
                    } else {
                        minimumSA = (long) (premium * 10.0);
                        if (sumAssured <= minimumSA) {
                            deathBenefit = minimumSA + Bonus;
                        } else {
                            deathBenefit = sumAssured + Bonus;
                        }
                    }
                    // minors: only the premium is returned during the first years
                    if (age <= 6 && policyYear < 2 || age == 7 && policyYear < 1) {
                        // Both death columns show just the single premium in those early years.
                        table[policyYear][3] = table[policyYear][4] = singlePremium;
                    } else {
                        // The accidental column is the natural death benefit plus the accident
                        // benefit cover, with no age limit here.
                        table[policyYear][4] = (table[policyYear][3] = deathBenefit) + (long) adbSA;
                    }
                    double[][] ageFactors = BenefitRates.ageFactors;
                    long value;
                    // The surrender value is a percentage of the bonus plus a share of the premium
                    // paid. For years 0-2 the percentage is ageFactors[term - 5][year] + year + 9
                    // and the share is 75% of singleAmount; from year 3 it is + year + 15 and 90%.
                    if (policyYear <= 2) {
                        value = (long) ((ageFactors[term - 5][policyYear] + (policyYear + 9)) * (double) Bonus) / 100L
                                + (long) (singleAmount * 0.75);
                    } else {
                        value = (long) ((ageFactors[term - 5][policyYear] + (policyYear + 15)) * (double) Bonus) / 100L
                                + (long) (singleAmount * 0.9);
                    }
                    surrenderValue = value;
                    // Commission is 2% of the unrounded single premium, paid only in row 0; it is
                    // rewritten with the same value on each pass.
                    table[0][8] = Math.round(singleAmount * 2.0 / 100.0);
                    table[policyYear][6] = surrenderValue;
                    // loan as a share of the surrender value
                    if (term < 10) {
                        // Terms under 10 allow loans of 60%, 80% and then 90% of the surrender
                        // value (years 0-1, 2-4, 5 on). Longer terms allow 50%, 60%, 65% and then
                        // 70% (years 0-1, 2-4, 5-8, 9 on).
                        if (policyYear < 2) {
                            table[policyYear][7] = (long) (surrenderValue * 0.6);
                        } else if (policyYear >= 2 && policyYear < 5) {
                            table[policyYear][7] = (long) (surrenderValue * 0.8);
                        } else {
                            table[policyYear][7] = (long) (surrenderValue * 0.9);
                        }
                    } else if (policyYear < 2) {
                        table[policyYear][7] = (long) (surrenderValue * 0.5);
                    } else if (policyYear >= 2 && policyYear < 5) {
                        table[policyYear][7] = (long) (surrenderValue * 0.6);
                    } else if (policyYear >= 5 && policyYear < 9) {
                        table[policyYear][7] = (long) (surrenderValue * 0.65);
                    } else {
                        table[policyYear][7] = (long) (surrenderValue * 0.7);
                    }
                }
                // The totals row also records the premium total, which for this plan is the single
                // premium.
                table[settlementTerm + term + 1][2] = singlePremium;

                // maturity, optionally paid out over the settlement term
                long maturity = sumAssured + Bonus;
                // Same maturity and settlement handling as calculateLimited, using the bonus from
                // the final year.
                maturityAmount = maturity;
                totalReturns = maturity;
                table[term][5] = maturity;
                for (int row = term; row < term + settlementTerm; row++) {
                    table[row][5] = (long) (FactorTables.settlementFactors[settlementTerm] * maturityAmount) / 1000L;
                }
                for (int row = 0; row <= term + settlementTerm; row++) {
                    table[term + settlementTerm + 1][5] += table[row][5];
                }

                String[][] rows = new String[110][10];
                for (int row = 0; row < 110; row++) {
                    for (int column = 0; column < 10; column++) {
                        rows[row][column] = "" + table[row][column];
                    }
                }
                showOutput(type);
                // Returns here so that the limited calculation below is not run for the single
                // plan.
                return;
            }
            calculateLimited(type);
        }
    }

    /**
     * Binds the views, chooses plan_type from the "plan" extra, fills the option, term and ppt
     * spinners to suit that plan, and attaches the listeners. The "plan", "planFullName" and
     * "type" extras are read and compared without null checks, so the starting intent must carry
     * them.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.jeevan_shree);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        plan = (startIntent = getIntent()).getStringExtra("plan");
        planFullName = startIntent.getStringExtra("planFullName");
        outputType = startIntent.getStringExtra("type");
        if (plan.equals("JeevanShreeSingle")) {
            plan_type = "single";
        } else {
            plan_type = "limited";
        }
        ScreenHelper.showBannerAd(this);
        ScreenHelper.setupTermSpinner(this, plan);
        ScreenHelper.showInterstitialAd(this);
        alertBuilder = new AlertDialog.Builder(this);
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.saSweepGroup);
        pdfTypeGroup = (RadioGroup) findViewById(R.id.pdfTypeGroup);
        pdfTypeOne = (RadioButton) findViewById(R.id.pdfTypeOne);
        pdfTypeTwo = (RadioButton) findViewById(R.id.pdfTypeTwo);
        RadioButton radioButton = (RadioButton) findViewById(R.id.shreeRadioA);
        RadioButton radioButton1 = (RadioButton) findViewById(R.id.shreeRadioB);
        calculate = (Button) findViewById(R.id.calculateButton);
        pdf = (Button) findViewById(R.id.pdfButton);
        nameText = (EditText) findViewById(R.id.nameField);
        ageInput = (EditText) findViewById(R.id.ageField);
        age_layout = (TextInputLayout) findViewById(R.id.ageView);
        sumAssuredLayout = (TextInputLayout) findViewById(R.id.sumAssured);
        ageIcon = (ImageView) findViewById(R.id.dobIcon);
        ageSwitch = (SwitchCompat) findViewById(R.id.loyaltySwitch);
        name_layout = (TextInputLayout) findViewById(R.id.name);
        nameIcon = (ImageView) findViewById(R.id.infoIcon);
        sumAssuredInput = (EditText) findViewById(R.id.sumAssuredField);
        LinearLayout layout = (LinearLayout) findViewById(R.id.content_layout);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
        sp = (Spinner) findViewById(R.id.sp);
        termSpinner = (Spinner) findViewById(R.id.termSpinner);
        ppt_spinner = (Spinner) findViewById(R.id.ppt_spinner);
        RadioButton radioButton2 = (RadioButton) findViewById(R.id.SA);
        sweep = (RadioButton) findViewById(R.id.budgetRadio);
        proposer_ageInput = (EditText) findViewById(R.id.proposerAgeField);
        proposerAgeLayout = (TextInputLayout) findViewById(R.id.proposerAgeLayout);
        proposer = (SwitchCompat) findViewById(R.id.proposerSwitch);
        dabSwitch = (SwitchCompat) findViewById(R.id.accident1xSwitch);
        dabDoubleSwitch = (SwitchCompat) findViewById(R.id.accident2xSwitch);
        dabTripleSwitch = (SwitchCompat) findViewById(R.id.accident3xSwitch);
        adb = (SwitchCompat) findViewById(R.id.addbSwitch);
        enhanced = (SwitchCompat) findViewById(R.id.enhanced);
        age_layout.setHint("Age: 0-60");
        // The option strings added here are the exact texts the calculation compares against, so
        // changing one requires changing every equals check on sp.
        if (plan_type.equals("limited")) {
            (sp_list = new ArrayList<>()).add("7 times of Annualised Premium");
            sp_list.add("10 times of Annualised Premium");
            sumAssuredLayout.setHint("Sum Assured (Min:5 lakhs)");
        } else {
            (sp_list = new ArrayList<>()).add("1.25 times of Single Premium");
            sp_list.add("10 times of Single Premium");
            sumAssuredLayout.setHint("Sum Assured (Min:1 lakh)");
            // The single plan hides the three accidental death switches; its calculation ignores
            // them and prices only the accident benefit rider.
            dabSwitch.setVisibility(View.GONE);
            dabDoubleSwitch.setVisibility(View.GONE);
            dabTripleSwitch.setVisibility(View.GONE);
        }
        (optionAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, sp_list))
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp.setAdapter(optionAdapter);
        (optionAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, sp_list))
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp.setAdapter(optionAdapter);
        sp.setOnItemSelectedListener(new JeevanShreeSpinnerListener(this, 1));
        // The limited plan offers ppt 6, 8, 10 and 12, matching the rate tables used in
        // calculateLimited, and the single plan offers only 1.
        if (plan_type.equals("limited")) {
            (pptValues = new ArrayList<>()).add(Integer.valueOf(6));
            pptValues.add(Integer.valueOf(8));
            pptValues.add(Integer.valueOf(10));
            pptValues.add(Integer.valueOf(12));
        } else {
            pptValues = new ArrayList<>();
            pptValues.add(Integer.valueOf(1));
        }
        (pptAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, pptValues))
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ppt_spinner.setAdapter(pptAdapter);
        ppt_spinner.setOnItemSelectedListener(new JeevanShreeSpinnerListener(this, 2));
        dabSwitch.setOnCheckedChangeListener(new JeevanShreeCheckListener(this, 1));
        dabDoubleSwitch.setOnCheckedChangeListener(new JeevanShreeCheckListener(this, 2));
        dabTripleSwitch.setOnCheckedChangeListener(new JeevanShreeCheckListener(this, 3));
        adb.setOnCheckedChangeListener(new JeevanShreeCheckListener(this, 4));
        // The PDF layout choice is stored in shared preferences "pdf_type" under "type",
        // defaulting to "1"; the matching radio button is checked on start.
        if (getSharedPreferences("pdf_type", 0).getString("type", "1").equals("1")) {
            pdfTypeOne.setChecked(true);
        } else if (getSharedPreferences("pdf_type", 0).getString("type", "1").equals("2")) {
            pdfTypeTwo.setChecked(true);
        }
        pdfTypeGroup.setOnCheckedChangeListener(new LanguageChangeListener(4, this));
        nameIcon.setOnClickListener(new JeevanShreeClickListener(this, 3));
        ageSwitch.setVisibility(View.GONE);
        Calendar instance = Calendar.getInstance();
        currentYear = instance.get(Calendar.YEAR);
        currentMonth = instance.get(Calendar.MONTH) + 1;
        currentDay = instance.get(Calendar.DAY_OF_MONTH);
        ageIcon.setOnClickListener(new JeevanShreeClickListener(this, 4));
        // In mixing mode the age comes from the intent and the name and age inputs are hidden.
        // updateTermSpinner runs at once because no age will be typed to trigger it.
        if (outputType.equals("mixing")) {
            age = startIntent.getIntExtra("age", 0);
            AppHelper.setAge(new StringBuilder(""), age, ageInput);
            name_layout.setVisibility(View.GONE);
            nameText.setVisibility(View.GONE);
            nameIcon.setVisibility(View.GONE);
            age_layout.setVisibility(View.GONE);
            ageInput.setVisibility(View.GONE);
            ageIcon.setVisibility(View.GONE);
            updateTermSpinner();
        }
        ageInput.addTextChangedListener(new JeevanShreeTextWatcher(this, 3));
        proposer.setOnCheckedChangeListener(new JeevanShreeCheckListener(this, 0));
        calculate.setOnClickListener(new JeevanShreeClickListener(this, 0));
        pdf.setOnClickListener(new JeevanShreeClickListener(this, 1));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
