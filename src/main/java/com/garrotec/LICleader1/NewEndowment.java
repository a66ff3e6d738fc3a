/*
 * Prices one of three endowment-style plans, chosen by the "plan" extra, from age, sum assured or
 * budget, term, payment mode and rider switches, then builds a year-by-year benefit illustration.
 * calculatePlan checks the form and derives yearly, half-yearly, quarterly and monthly premiums
 * from BenefitRates and the rider tables. It then fills the two static 110-by-10 tables with year,
 * age, premium, death benefits, returns, surrender, loan and commission. The result either goes
 * into plan_mixing's shared lists, after which the activity finishes, or travels as intent extras
 * and a String grid to a PDF or output screen.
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

import com.garrotec.LICleader1.Interpolation.Interpolator;
import androidx.appcompat.app.AppCompatActivity;
import listeners.ShareTargetActivityP;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Keeps the form widgets and every intermediate figure of a calculation in fields, so the
 * listeners, calculatePlan and saveMixingPlan all read the same state. Only the values from the
 * latest calculatePlan run are meaningful at any time.
 */
public class NewEndowment extends AppCompatActivity {

    /**
     * Policy-year projection: row 0 is the first policy year, and the columns are 0 calendar year,
     * 1 age, 2 premium, 3 natural death benefit, 4 accidental death benefit, 5 returns, 6
     * surrender, 7 loan, 8 commission, matching the keys saveMixingPlan writes. Because it is
     * static, every instance shares it, which is why calculatePlan zeroes it before each run. Rows
     * past the term plus settlement years hold the totals row.
     */
    public static final long[][] benefitTable = new long[110][10];
    /**
     * Companion table that continues past the term up to attained age 100, with the sum assured as
     * the death benefit in those later rows. JeevanAnand output and mixing rows are read from
     * here, while the other two plans use benefitTable. It is also static and zeroed on each run.
     */
    public static final long[][] benefitTableCopy = new long[110][10];

    public String customerName;
    public long premiumAmount;
    public double premiumAnnual;
    public long sumAssured;
    public double sumAssuredValue;
    public long surrenderValue;
    public Button calculateButton;
    public ImageView helpImageOne;
    public ImageView helpImageTwo;
    public EditText nameField;
    public EditText ageYearsField;
    public EditText sumAssuredField;
    public TextInputLayout termLayout;
    public TextView termDisplay;
    public EditText contactField;
    public EditText dayField;
    public EditText monthField;
    public EditText yearField;
    public EditText ageDisplayField;
    public EditText premiumField;
    public EditText budgetField;
    public TextInputLayout premiumLayout;
    public Button saveButton;
    /**
     * Row maps for plan_mixing. calculatePlan replaces the list on every run, so a list already
     * stored in plan_mixing.planTables is not appended to by a later calculation.
     */
    public ArrayList projectionRows;
    public long firstYearlyPayout;
    public long secondYearlyPayout;
    public long firstHalfYearlyPayout;
    public long secondHalfYearlyPayout;
    public long firstQuarterlyPayout;
    public long secondQuarterlyPayout;
    public long firstMonthlyPayout;
    public long secondMonthlyPayout;
    public TextInputLayout sumAssuredLayout;
    public TextInputLayout ageLayout;
    public TextInputLayout termLayout1;
    public SwitchCompat loyaltySwitch;
    public SwitchCompat additionalRiderSwitch;
    public SwitchCompat outputSwitch;
    public SwitchCompat termRiderSwitch;
    public EditText riderSumField;
    public SwitchCompat deathRiderSwitch;
    public SwitchCompat twiceRiderSwitch;
    public SwitchCompat threeTimesRiderSwitch;
    public SwitchCompat proposerRiderSwitch;
    public TextInputLayout proposerAgeLayout;
    public EditText proposerAgeField;
    public LinearLayout contentLayout;
    public RadioGroup sumAssuredTypeGroup;
    public RadioGroup pdfTypeGroup;
    public RadioButton sumAssuredFixedRadio;
    public RadioButton pdfTypeOne;
    public RadioButton pdfTypeTwo;
    public RadioButton budgetRadio;
    public AlertDialog.Builder alertBuilder;
    public Intent launchIntent;
    public Dialog dialog;
    /**
     * Holds the text "true" or "false" rather than a boolean. It is reset to "true" before the
     * checks, and any failed check turns it to "false", which skips all pricing.
     */
    public String validFlag = "true";
    public long medicalSA;
    /**
     * Comes from the launching intent's "type" extra. The value "mixing" makes calculatePlan save
     * into plan_mixing instead of opening an output screen. It is also forwarded as "type".
     */
    public String pdfType = "";
    /**
     * Plan key from the "plan" extra. Every branch compares it with the exact strings
     * "NewEndowment", "JeevanAnand" or "BimaJyoti", and it picks the rate tables, limits, title
     * and output table.
     */
    public String rebateLabel;
    /**
     * Compared in calculatePlan against the tab-prefixed spinner entries "\thly", "\tqly" and
     * "\tmly". The untabbed default "yly" matches none of them, so a budget is then taken as
     * already yearly.
     */
    public String frequencyLabel = "yly";
    public String planFullName;
    /**
     * Holds the term-rider sum assured parsed from riderSumField, or the base sum assured in
     * budget mode. It is capped at 25,00,000 during pricing and sent out as "trider" and
     * "triderSA".
     */
    public double extraRate = 0.0;
    public int currentYear;
    public int currentMonth;
    public int currentDay;
    public int birthYear;
    public int birthMonth;
    public int birthDay;
    /**
     * Whole-year difference between the current and birth years. showPolicyYears adjusts the
     * displayed age by one around it.
     */
    public int ageYears;
    public int age;
    public int term;
    public int premiumPayingTerm;
    /**
     * Modal premium accumulators. They start from the base premium, each selected rider adds its
     * share, and the proposer rider finally adds a percentage of the running totals.
     */
    public double yearlyBenefit;
    public double halfYearlyBenefit;
    public double quarterlyBenefit;
    public double monthlyBenefit;
    /**
     * Proposer-rider share of each modal premium. It is kept separately so later premium rows can
     * drop it once the child passes 25.
     */
    public double proposerRiderYearly;
    public double proposerRiderHalfYearly;
    public double proposerRiderQuarterly;
    public double proposerRiderMonthly;
    public long totalPremium;
    public long totalReturns = 0L;
    /**
     * Aliases of FactorTables arrays, indexed [term - 10][policy year] for premium-based surrender
     * and [term - 12][policy year] for the bonus-based part. They hold percentages.
     */
    public double[][] deathRates;
    public double[][] lapseRates;
    public double rateAdjustedBenefit;
    public double rateAdjustedHalfBenefit;
    public long maturityBenefit;
    /**
     * Cumulative bonus. After the yearly loop it holds the value for the final policy year, which
     * maturityBenefit then uses.
     */
    public long bonus;
    public long accidentBenefit;
    public long totalBenefit;
    public long totalBenefitWithBonus;
    public double deathAccidentSA;
    public double additionalBenefitSA;
    /**
     * Extra rows after maturity over which the maturity amount is paid in instalments. It comes
     * from the term spinner's selected position, and 0 means a single lump sum at the end of the
     * term.
     */
    public int maturitySettlementTerm = 0;
    public int proposerAge;
    public String pwbFlag = "";

    /**
     * Per-thousand additions indexed by policy-year number, used when the sum assured is 25,001 to
     * 50,000. They stay zero in the early years. For example, index 20 here holds 25, so a sum
     * assured of 40,000 gets 25 × 40,000 / 1000 = 1,000 in year 20.
     */
    public final long[] tierOneRates = {0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 10L, 15L, 20L, 25L,
            30L, 50L, 100L, 150L, 250L, 350L, 450L, 550L, 650L, 750L, 900L, 1050L, 1200L, 1350L, 1500L, 1650L, 1800L,
            1950L, 2100L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L,
            2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L};
    /**
     * The same kind of per-thousand schedule, used for a sum assured of 50,001 to 1,99,999.
     */
    public final long[] tierTwoRates = {0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 10L, 15L, 20L, 25L, 30L, 40L,
            50L, 80L, 150L, 230L, 330L, 430L, 540L, 650L, 760L, 900L, 1100L, 1300L, 1550L, 1700L, 1850L, 2050L, 2250L,
            2500L, 2750L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L,
            3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L};
    /**
     * Per-thousand schedule for a sum assured of 2,00,000 and above. For example, 3,00,000 in year
     * 20 takes index 20, which holds 70, giving 70 × 3,00,000 / 1000 = 21,000.
     */
    public final long[] tierThreeRates = {0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 20L, 25L, 30L, 35L, 50L, 70L,
            100L, 150L, 250L, 350L, 450L, 550L, 670L, 790L, 910L, 1100L, 1300L, 1550L, 1800L, 2050L, 2300L, 2550L,
            2800L, 3050L, 3300L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L,
            3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L};

    /**
     * Loyalty charge per thousand of sum assured for JeevanAnand, indexed [age - 18][term - 15].
     * Past age 40 the rows get shorter, so each row covers terms 15 to 75 - age. The age 50 row
     * has 11 entries, for terms 15 to 25.
     */
    public final double[][] jeevanAnandRates = {
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.6, 1.55, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.7, 1.6, 1.55, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.55, 1.55, 1.6, 1.6},
            {1.75, 1.7, 1.65, 1.6, 1.55, 1.55, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.55, 1.55, 1.6, 1.6, 1.65, 1.65, 1.7, 1.7},
            {1.85, 1.75, 1.7, 1.7, 1.65, 1.6, 1.6, 1.6, 1.6, 1.6, 1.6, 1.6, 1.6, 1.65, 1.65, 1.7, 1.7, 1.75, 1.8, 1.85},
            {1.9, 1.85, 1.8, 1.75, 1.75, 1.7, 1.7, 1.7, 1.7, 1.7, 1.7, 1.7, 1.75, 1.75, 1.8, 1.8, 1.85, 1.9, 1.9},
            {2.0, 1.95, 1.9, 1.85, 1.85, 1.8, 1.8, 1.8, 1.8, 1.8, 1.8, 1.85, 1.85, 1.85, 1.9, 1.95, 2.0, 2.0},
            {2.1, 2.05, 2.0, 1.95, 1.95, 1.9, 1.9, 1.9, 1.9, 1.9, 1.95, 1.95, 2.0, 2.0, 2.05, 2.1, 2.15},
            {2.2, 2.15, 2.1, 2.05, 2.05, 2.0, 2.0, 2.0, 2.05, 2.05, 2.05, 2.1, 2.1, 2.15, 2.2, 2.25},
            {2.3, 2.25, 2.2, 2.2, 2.15, 2.15, 2.15, 2.15, 2.15, 2.2, 2.2, 2.25, 2.25, 2.3, 2.35},
            {2.45, 2.35, 2.35, 2.3, 2.3, 2.3, 2.3, 2.3, 2.3, 2.3, 2.35, 2.45, 2.45, 2.5},
            {2.55, 2.5, 2.45, 2.45, 2.4, 2.4, 2.4, 2.45, 2.45, 2.5, 2.5, 2.55, 2.6},
            {2.7, 2.65, 2.6, 2.55, 2.55, 2.55, 2.55, 2.6, 2.6, 2.65, 2.7, 2.75},
            {2.8, 2.75, 2.75, 2.7, 2.7, 2.7, 2.75, 2.75, 2.8, 2.85, 2.9}
    };

    /**
     * Loyalty charge per thousand for NewEndowment, indexed [age - 18][term - 12]. Past age 40 the
     * rows shorten so each covers terms 12 to 75 - age. Reading a term beyond a row's length
     * throws ArrayIndexOutOfBoundsException, so the term checks must come first.
     */
    public final double[][] newEndowmentRates = {
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.55},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.55, 1.6, 1.65},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.6, 1.65, 1.7, 1.75},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.55, 1.6, 1.65, 1.7, 1.8, 1.85},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.55, 1.6, 1.7, 1.75, 1.8, 1.85, 1.95},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.55, 1.65, 1.7, 1.75, 1.85, 1.9, 1.95, 2.05},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.55, 1.6, 1.65, 1.7, 1.8, 1.85, 1.95, 2.0, 2.1, 2.15},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.55, 1.6, 1.7, 1.75, 1.8, 1.9, 1.95, 2.05, 2.1, 2.2, 2.25},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.55, 1.6, 1.7, 1.75, 1.85, 1.9, 2.05, 2.15, 2.2, 2.3, 2.4},
            {1.5, 1.5, 1.5, 1.6, 1.7, 1.75, 1.85, 1.9, 2.0, 2.1, 2.15, 2.25, 2.35, 2.4, 2.5},
            {1.5, 1.55, 1.65, 1.75, 1.85, 1.9, 2.0, 2.1, 2.2, 2.25, 2.35, 2.45, 2.55, 2.6},
            {1.6, 1.7, 1.8, 1.9, 2.0, 2.1, 2.2, 2.3, 2.4, 2.45, 2.55, 2.65, 2.75},
            {1.75, 1.85, 1.95, 2.1, 2.2, 2.3, 2.4, 2.5, 2.6, 2.7, 2.8, 2.9},
            {1.9, 2.0, 2.1, 2.25, 2.4, 2.5, 2.6, 2.7, 2.8, 2.9, 3.0},
            {2.1, 2.2, 2.3, 2.45, 2.6, 2.7, 2.8, 2.95, 3.05, 3.15},
            {2.25, 2.35, 2.5, 2.7, 2.8, 2.9, 3.05, 3.2, 3.3}
    };

    /**
     * Proposer-rider percentages. The row is the proposer's age band (18-25, 26-30, … 51-55) and
     * the column is the number of premium years counted. The first five columns are zero.
     */
    public final double[][] proposerAgeFactors = {
            {0, 0, 0, 0, 0, 1.70, 1.80, 1.90, 1.95, 2.00, 2.20, 2.25, 2.30, 2.45, 2.50, 2.60, 2.70, 2.80, 2.85, 2.90, 3.05, 3.10, 3.20, 3.35, 3.40, 3.50},
            {0, 0, 0, 0, 0, 1.70, 1.85, 1.90, 2.00, 2.10, 2.25, 2.40, 2.45, 2.55, 2.70, 2.80, 2.90, 3.05, 3.15, 3.30, 3.45, 3.55, 3.70, 3.85, 4.00, 4.15},
            {0, 0, 0, 0, 0, 1.85, 1.95, 2.10, 2.20, 2.30, 2.55, 2.65, 2.80, 2.95, 3.10, 3.30, 3.50, 3.65, 3.85, 4.05, 4.25, 4.45, 4.70, 4.90, 5.15, 5.40},
            {0, 0, 0, 0, 0, 2.10, 2.25, 2.40, 2.60, 2.80, 3.10, 3.30, 3.50, 3.75, 4.00, 4.35, 4.60, 4.90, 5.20, 5.50, 5.85, 6.15, 6.50, 6.90, 7.25, 7.65},
            {0, 0, 0, 0, 0, 2.45, 2.70, 2.95, 3.25, 3.60, 4.05, 4.40, 4.80, 5.15, 5.55, 6.10, 6.50, 7.00, 7.45, 7.95, 8.40, 8.95, 9.45, 10.00, 10.50, 11.05},
            {0, 0, 0, 0, 0, 3.10, 3.55, 4.00, 4.50, 5.00, 5.75, 6.35, 6.90, 7.50, 8.15, 8.90, 9.55, 10.25, 10.95, 11.65, 12.35, 13.10, 13.85, 14.65, 15.45},
            {0, 0, 0, 0, 0, 4.10, 4.80, 5.55, 6.30, 7.05, 8.15, 9.00, 9.85, 10.70, 11.60, 12.75, 13.70, 14.70, 15.75, 16.80}
    };

    /**
     * BimaJyoti additional-rider factor indexed by term - 15, which covers terms 15 to 20. For
     * example, term 17 reads 1.3.
     */
    public final double[] ageFactor = {1.35, 1.3, 1.3, 1.25, 1.25, 1.20};

    // Leftover string building without any effect.
    {
        new StringBuilder("").append(this.customerName);
        PremiumCalculator.appendNumber(new StringBuilder(""), this.age, "").append(this.sumAssured);
        PremiumCalculator.appendNumber(new StringBuilder(""), this.term, "").append(this.premiumPayingTerm);
    }

    /**
     * Adjusts the form to the insured's age. Minors see the proposer rider and the proposer age,
     * adults see the term rider. The term hint shows the range that calculatePlan later enforces
     * for the selected plan.
     */
    public final void updateTermLayout() {
        if (this.age < 18) {
            this.termRiderSwitch.setVisibility(View.GONE);
            this.proposerRiderSwitch.setVisibility(View.VISIBLE);
            this.proposerAgeLayout.setVisibility(View.VISIBLE);
        } else {
            this.termRiderSwitch.setVisibility(View.VISIBLE);
            this.proposerRiderSwitch.setVisibility(View.GONE);
            this.proposerAgeLayout.setVisibility(View.GONE);
            // Clears the proposer rider for adults. Pricing checks only this switch and the
            // proposer age, not the insured's age, so a switch left on would still be charged.
            this.proposerRiderSwitch.setChecked(false);
        }
        if (this.rebateLabel.equals("NewEndowment")) {
            // For ages 8 to 40 the term range is fixed. For 41 to 55 the upper bound is 75 - age,
            // so age 45 shows "Term: 12-30". Other ages leave the hint unchanged.
            if (this.age >= 8 && this.age <= 40) {
                this.termLayout.setHint("Term: 12-35");
                return;
            }
            if (this.age > 40 && this.age <= 55) {
                StringBuilder sb = new StringBuilder();
                sb.append("Term: 12-");
                sb.append(75 - this.age);
                this.termLayout.setHint(sb.toString());
            }
        } else if (this.rebateLabel.equals("JeevanAnand")) {
            if (this.age >= 15 && this.age <= 40) {
                this.termLayout.setHint("Term: 15-35");
                return;
            }
            // Ages 15 to 40 returned just above, so this catches anyone under 15 or over 50. Ages
            // 41 to 50 fall through to the 75 - age ceiling.
            if (this.age <= 40 || this.age > 50) {
                this.termLayout.setHint("Enter Correct Age");
                return;
            }
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Term: 15-");
            sb2.append(75 - this.age);
            this.termLayout.setHint(sb2.toString());
        } else if (this.rebateLabel.equals("BimaJyoti")) {
            // For ages up to 3, the lower bound rises so the term ends no earlier than age 18. Age
            // 2 shows "Term: 16-20". Ages 56 to 60 cap the upper bound at 75 - age, and above 60
            // the hint is unchanged.
            if (this.age <= 3) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append("Term: ");
                sb3.append(18 - this.age);
                sb3.append("-20");
                this.termLayout.setHint(sb3.toString());
            } else if (this.age <= 55) {
                this.termLayout.setHint("Term: 15-20");
            } else if (this.age > 55 && this.age <= 60) {
                StringBuilder sb4 = new StringBuilder();
                sb4.append("Term: 15-");
                sb4.append(75 - this.age);
                this.termLayout.setHint(sb4.toString());
            }
        }
    }

    /**
     * Shows the age worked out from the day, month and year fields. It needs non-empty day and
     * month and a four-digit year, and otherwise clears termDisplay. It relies on the birth and
     * current date fields being set already.
     */
    public final void showPolicyYears() {
        if (dayField.length() != 0 && monthField.length() != 0 && yearField.length() == 4) {
            int dayDiff = this.currentDay - this.birthDay;
            int monthDiff = this.currentMonth - this.birthMonth;
            this.ageYears = this.currentYear - this.birthYear;
            // The shown age depends on how far the birthday lies from the current month.
            if (monthDiff >= -6 && (monthDiff != -6 || dayDiff >= 0)) {
                if (monthDiff == 6 && dayDiff >= 0 || monthDiff >= 7) {
                    AppHelper.showAgePlus(this.ageYears, 1, new StringBuilder(""), " yrs", this.termDisplay);
                    AppHelper.setAgePlus(this.ageYears, 1, new StringBuilder(""), this.ageYearsField);
                } else {
                    AppHelper.showAge(new StringBuilder(""), this.ageYears, " yrs", this.termDisplay);
                    AppHelper.setAge(new StringBuilder(""), this.ageYears, this.ageYearsField);
                }
            } else {
                AppHelper.showAgeMinus(this.ageYears, 1, new StringBuilder(""), " yrs", this.termDisplay);
                AppHelper.setAgeMinus(this.ageYears, 1, new StringBuilder(""), this.ageYearsField);
            }
        } else {
            termDisplay.setText("");
        }
    }

    /**
     * Stores the finished calculation in plan_mixing and closes the screen. The row maps go into
     * planTables and a summary map goes into planSummaries. In edit mode both are written at the
     * same editIndex, so the two lists stay aligned; otherwise both are appended.
     */
    public final void saveMixingPlan() {
        // Labels other than NewEndowment and BimaJyoti take rows 0 to 100 - age from
        // benefitTableCopy. The two named plans take rows 0 to term + settlement years from
        // benefitTable. Either way the totals row is left out; the totals travel in the summary as
        // TotalPremium and TotalReturns.
        if (!this.rebateLabel.equals("NewEndowment") && !this.rebateLabel.equals("BimaJyoti")) {
            for (int row = 0; row <= 100 - this.age; row++) {
                HashMap map = new HashMap<>();
                long[][] table = benefitTableCopy;
                map.put("Year", table[row][0]);
                map.put("Age", table[row][1]);
                map.put("Premium", table[row][2]);
                map.put("Natural", table[row][3]);
                map.put("Accidental", table[row][4]);
                map.put("Returns", table[row][5]);
                map.put("Surrender", table[row][6]);
                map.put("Loan", table[row][7]);
                map.put("CMSN", table[row][8]);
                this.projectionRows.add(map);
            }
        } else {
            for (int row = 0; row <= this.term + this.maturitySettlementTerm; row++) {
                HashMap map = new HashMap<>();
                long[][] table = benefitTable;
                map.put("Year", table[row][0]);
                map.put("Age", table[row][1]);
                map.put("Premium", table[row][2]);
                map.put("Natural", table[row][3]);
                map.put("Accidental", table[row][4]);
                map.put("Returns", table[row][5]);
                map.put("Surrender", table[row][6]);
                map.put("Loan", table[row][7]);
                map.put("CMSN", table[row][8]);
                this.projectionRows.add(map);
            }
        }
        if (plan_mixing.mode.equals("edit")) {
            plan_mixing.planTables.set(plan_mixing.editIndex, this.projectionRows);
        } else {
            plan_mixing.planTables.add(this.projectionRows);
        }
        HashMap summary = new HashMap<>();
        // The plan code matches the number in the title set in onCreate. Any label other than
        // NewEndowment or JeevanAnand is stored as 760.
        summary.put("plan", this.rebateLabel.equals("NewEndowment") ? 714L : this.rebateLabel.equals("JeevanAnand") ? 715L : 760L);
        summary.put("Age", (long) this.age);
        summary.put("SA", this.sumAssured);
        summary.put("Term", (long) this.term);
        summary.put("m_stlmnt_term", (long) this.maturitySettlementTerm);
        summary.put("PPT", (long) this.premiumPayingTerm);
        summary.put("yly", (long) this.yearlyBenefit);
        summary.put("Fyly", this.firstYearlyPayout);
        summary.put("Fhly", this.firstHalfYearlyPayout);
        summary.put("Fqly", this.firstQuarterlyPayout);
        summary.put("Fmly", this.firstMonthlyPayout);
        summary.put("Syly", this.secondYearlyPayout);
        summary.put("Shly", this.secondHalfYearlyPayout);
        summary.put("Sqly", this.secondQuarterlyPayout);
        summary.put("Smly", this.secondMonthlyPayout);
        summary.put("dabSA", (long) this.deathAccidentSA);
        summary.put("addbSA", (long) this.additionalBenefitSA);
        // The term-rider sum assured is held in extraRate and truncated to long here. The critical
        // rider is always stored as 0.
        summary.put("triderSA", (long) this.extraRate);
        summary.put("criticalSA", 0L);
        summary.put("MedicalSA", this.medicalSA);
        summary.put("TotalPremium", this.totalPremium);
        summary.put("TotalReturns", this.totalReturns);
        if (plan_mixing.mode.equals("edit")) {
            plan_mixing.planSummaries.set(plan_mixing.editIndex, summary);
        } else {
            plan_mixing.planSummaries.add(summary);
        }
        // finish() runs only after both lists are updated, so the calling screen sees the new plan
        // when it resumes.
        finish();
    }

    /**
     * Runs the whole calculation. It reads inputs, checks them per plan, prices the base premium
     * and riders, rounds the modal premiums, fills both static tables, and then either saves for
     * mixing or starts the output activity. age, term and premiumPayingTerm are used as table
     * indexes without clamping, so they must be in range when it is called.
     */
    public final void calculatePlan(String outputType) {
        this.projectionRows = new ArrayList();

        // Reads the settlement length from the spinner position. The table loops then run to term
        // + this value, so a lump-sum choice of 0 adds no extra rows.
        this.maturitySettlementTerm = ScreenHelper.spinnerPosition;
        // Both tables are static and outlive a single run. Without zeroing them, rows beyond a
        // shorter new term would keep figures from an earlier calculation.
        for (int row = 0; row < 110; ++row) {
            for (int col = 0; col < 10; ++col) {
                benefitTableCopy[row][col] = 0L;
                benefitTable[row][col] = 0L;
            }
        }

        // Resets the totals and rider amounts. totalReturns is summed with += for JeevanAnand, and
        // rider amounts left from an earlier run would otherwise reach the output.
        this.totalPremium = 0L;
        this.totalReturns = 0L;
        this.extraRate = 0.0D;
        this.additionalBenefitSA = 0.0D;
        this.deathAccidentSA = 0.0D;
        customerName = nameField.getText().toString();

        // An empty sum-assured field leaves the previous value, which is 0 on the first run. In
        // budget mode the value is derived later anyway.
        if (sumAssuredField.length() != 0) {
            this.sumAssured = AppHelper.readLong(sumAssuredField);
        }
        this.sumAssuredValue = sumAssured;

        if (budgetField.length() != 0) {
            Long.parseLong(budgetField.getText().toString());
        }

        if (proposerAgeField.length() != 0) {
            this.proposerAge = AppHelper.readInt(proposerAgeField);
        }

        // premiumAmount feeds the bonus as a per-thousand yearly rate. An empty field makes every
        // bonus zero.
        if (premiumField.length() != 0) {
            this.premiumAmount = AppHelper.readLong(premiumField);
        } else {
            this.premiumAmount = 0L;
        }

        // The rider sum assured is read only for adults in fixed sum-assured mode with the term
        // rider on. In budget mode it is set later from the derived sum assured.
        if (sumAssuredTypeGroup.getCheckedRadioButtonId() == R.id.SA && this.age >= 18 && termRiderSwitch.isChecked() && riderSumField.length() != 0) {
            this.extraRate = Double.parseDouble("" + riderSumField.getText().toString());
        }
        this.validFlag = "true";
        // Each plan's checks form a single else-if chain, so only the first failing rule is
        // reported. Any failure sets validFlag to "false" and nothing below is priced.
        if (this.rebateLabel.equals("JeevanAnand")) {
            // Provisional medical sum assured of 125% of the base plus the rider. A run that
            // passes the checks replaces it with base plus rider only.
            this.medicalSA = this.sumAssured * 125L / 100L + (long) this.extraRate;
            if (ageYearsField.length() != 0 && premiumField.length() != 0 && contactField.length() != 0) {
                if (this.age >= 18 && this.age <= 50) {
                    if (sumAssuredField.length() == 0 && sumAssuredFixedRadio.isChecked()) {
                        AppHelper.showAlert(alertBuilder, "Please enter Sum Assured", "OK", null);
                        this.validFlag = "false";
                    } else if (this.sumAssured < 200000L && sumAssuredFixedRadio.isChecked()) {
                        AppHelper.showAlert(alertBuilder, "Min Sum Assured 2 lakhs", "OK", null);
                        this.validFlag = "false";
                    } else if (this.sumAssured > 200000L && this.sumAssured <= 450000L && this.sumAssured % 5000L != 0L && sumAssuredFixedRadio.isChecked()) {
                        AppHelper.showAlert(alertBuilder, "Sum Assured should be in multiples of 5000 for SA<=4,50,000", "OK", null);
                        this.validFlag = "false";
                    } else if (this.sumAssured > 450000L && this.sumAssured <= 900000L && this.sumAssured % 50000L != 0L && sumAssuredFixedRadio.isChecked()) {
                        AppHelper.showAlert(alertBuilder, "Sum Assured should be in multiples of 50,000 for (SA>450000 && SA<=900000)", "OK", null);
                        this.validFlag = "false";
                    } else if (this.sumAssured > 900000L && this.sumAssured % 100000L != 0L && sumAssuredFixedRadio.isChecked()) {
                        AppHelper.showAlert(alertBuilder, "Sum Assured should be in multiples of 1,00,000 for (SA>900000)", "OK", null);
                        this.validFlag = "false";
                    } else if (budgetField.length() == 0 && budgetRadio.isChecked()) {
                        AppHelper.showAlert(alertBuilder, "Please enter your Budget", "OK", null);
                        this.validFlag = "false";
                    } else if (this.age <= 40 && (this.term < 15 || this.term > 35)) {
                        AppHelper.showAlert(alertBuilder, "enter term between 15-35", "OK", null);
                        this.validFlag = "false";
                    } else if (this.age > 40 && (this.term < 15 || this.term > 75 - this.age)) {
                        alertBuilder.setMessage("enter term between 15-" + (75 - this.age)).setPositiveButton("OK", null).show();
                        this.validFlag = "false";
                    } else if (sumAssuredTypeGroup.getCheckedRadioButtonId() == R.id.SA) {
                        // The rider sum assured must be between 1,00,000 and the base sum assured.
                        // The 25,00,000 cap in the next branch can only trigger when the base is
                        // above that amount.
                        if (termRiderSwitch.isChecked() && (this.extraRate < 100000.0D || this.extraRate > (double) this.sumAssured)) {
                            alertBuilder.setMessage("Term Rider SA should be - Rs.1,00,000 - " + this.sumAssured).setPositiveButton("OK", null).show();
                            this.validFlag = "false";
                        } else if (termRiderSwitch.isChecked() && this.extraRate > 2500000.0D) {
                            AppHelper.showAlert(alertBuilder, "Max Term Rider SA is - Rs.25,00,000", "OK", null);
                            this.validFlag = "false";
                        }
                    }
                } else {
                    AppHelper.showAlert(alertBuilder, "enter age between 18-50", "OK", null);
                    this.validFlag = "false";
                }
            } else {
                AppHelper.showAlert(alertBuilder, "please enter all fields", "OK", null);
                this.validFlag = "false";
            }
        } else if (this.rebateLabel.equals("BimaJyoti")) {
            // BimaJyoti does no age-range check here. Its bounds appear only in the age hint and
            // the term rules below.
            this.medicalSA = this.sumAssured * 125L / 100L;
            if (ageYearsField.length() != 0 && premiumField.length() != 0 && contactField.length() != 0) {
                if (sumAssuredField.length() == 0 && sumAssuredFixedRadio.isChecked()) {
                    AppHelper.showAlert(alertBuilder, "Please enter Sum Assured", "OK", null);
                    this.validFlag = "false";
                } else if (this.sumAssured < 125000L && sumAssuredFixedRadio.isChecked()) {
                    AppHelper.showAlert(alertBuilder, "Min Sum Assured 1,25,000", "OK", null);
                    this.validFlag = "false";
                } else if (this.sumAssured <= 275000L && this.sumAssured % 5000L != 0L && sumAssuredFixedRadio.isChecked()) {
                    AppHelper.showAlert(alertBuilder, "Sum Assured should be in multiples of 5,000 for (SA<=2,75,000", "OK", null);
                    this.validFlag = "false";
                } else if (this.sumAssured > 275000L && this.sumAssured % 25000L != 0L && sumAssuredFixedRadio.isChecked()) {
                    AppHelper.showAlert(alertBuilder, "Sum Assured should be in multiples of 25,000 for (SA>2,75,000)", "OK", null);
                    this.validFlag = "false";
                } else if (budgetField.length() == 0 && budgetRadio.isChecked()) {
                    AppHelper.showAlert(alertBuilder, "Please enter your Budget", "OK", null);
                    this.validFlag = "false";
                } else if (this.age <= 3 && (this.term < 18 - this.age || this.term > 20)) {
                    alertBuilder.setMessage("enter term between " + (18 - this.age) + "-20").setPositiveButton("OK", null).show();
                    this.validFlag = "false";
                } else if (this.age >= 4 && (this.term < 15 || this.term > 20)) {
                    AppHelper.showAlert(alertBuilder, "enter term between 15-20", "OK", null);
                    this.validFlag = "false";
                } else if (sumAssuredTypeGroup.getCheckedRadioButtonId() == R.id.SA) {
                    if (termRiderSwitch.isChecked() && (this.extraRate < 100000.0D || this.extraRate > (double) this.sumAssured)) {
                        alertBuilder.setMessage("Term Rider SA should be - Rs.1,00,000 - " + this.sumAssured).setPositiveButton("OK", null).show();
                        this.validFlag = "false";
                    } else if (termRiderSwitch.isChecked() && this.extraRate > 2500000.0D) {
                        AppHelper.showAlert(alertBuilder, "Max Term Rider SA is - Rs.25,00,000", "OK", null);
                        this.validFlag = "false";
                    }
                }
            } else {
                AppHelper.showAlert(alertBuilder, "please enter all fields", "OK", null);
                this.validFlag = "false";
            }
        } else if (this.rebateLabel.equals("NewEndowment")) {
            if (ageYearsField.length() != 0 && premiumField.length() != 0 && contactField.length() != 0) {
                if (this.age >= 8 && this.age <= 50) {
                    if (sumAssuredField.length() == 0 && sumAssuredFixedRadio.isChecked()) {
                        // Unlike the other plans, a missing sum assured here is flagged on the
                        // field itself rather than in a dialog.
                        sumAssuredField.setError("Please enter Sum Assured");
                        this.validFlag = "false";
                    } else if (this.sumAssured < 200000L && sumAssuredFixedRadio.isChecked()) {
                        AppHelper.showAlert(alertBuilder, "Min Sum Assured 2 lakhs", "OK", null);
                        this.validFlag = "false";
                    } else if (this.sumAssured > 200000L && this.sumAssured <= 450000L && this.sumAssured % 5000L != 0L && sumAssuredFixedRadio.isChecked()) {
                        AppHelper.showAlert(alertBuilder, "Sum Assured should be in multiples of 5000 for (SA<=4,50,000)", "OK", null);
                        this.validFlag = "false";
                    } else if (this.sumAssured > 450000L && this.sumAssured <= 900000L && this.sumAssured % 50000L != 0L && sumAssuredFixedRadio.isChecked()) {
                        AppHelper.showAlert(alertBuilder, "Sum Assured should be in multiples of 50,000 for (SA>4,50,000 && SA<=9,00,000)", "OK", null);
                        this.validFlag = "false";
                    } else if (this.sumAssured > 900000L && this.sumAssured % 100000L != 0L && sumAssuredFixedRadio.isChecked()) {
                        AppHelper.showAlert(alertBuilder, "Sum Assured should be in multiples of 1,00,000 (SA>9,00,000)", "OK", null);
                        this.validFlag = "false";
                    } else if (budgetField.length() == 0 && budgetRadio.isChecked()) {
                        AppHelper.showAlert(alertBuilder, "Please enter your Budget", "OK", null);
                        this.validFlag = "false";
                    } else if (proposerRiderSwitch.isChecked() && (this.proposerAge < 18 || this.proposerAge > 55)) {
                        AppHelper.showAlert(alertBuilder, "please enter proposer age between 18-55", "OK", null);
                        this.validFlag = "false";
                    } else if (this.age <= 40 && (this.term < 12 || this.term > 35)) {
                        AppHelper.showAlert(alertBuilder, "enter term between 12-35", "OK", null);
                        this.validFlag = "false";
                    } else if (this.age > 40 && (this.term < 12 || this.term > 75 - this.age)) {
                        alertBuilder.setMessage("enter term between 12-" + (75 - this.age)).setPositiveButton("OK", null).show();
                        this.validFlag = "false";
                    } else if (sumAssuredTypeGroup.getCheckedRadioButtonId() == R.id.SA) {
                        if (termRiderSwitch.isChecked() && (this.extraRate < 100000.0D || this.extraRate > (double) this.sumAssured)) {
                            alertBuilder.setMessage("Term Rider SA should be - Rs.1,00,000 - " + this.sumAssured).setPositiveButton("OK", null).show();
                            this.validFlag = "false";
                        } else if (termRiderSwitch.isChecked() && this.extraRate > 2500000.0D) {
                            AppHelper.showAlert(alertBuilder, "Max Term Rider SA is - Rs.25,00,000", "OK", null);
                            this.validFlag = "false";
                        }

                        Log.e("Settlementt", "saRB\n");
                    }
                } else {
                    AppHelper.showAlert(alertBuilder, "enter age between 8-50", "OK", null);
                    this.validFlag = "false";
                }
            } else {
                AppHelper.showAlert(alertBuilder, "please enter all fields", "OK", null);
                this.validFlag = "false";
            }
        }
        if (this.validFlag.equals("true")) {
            if (this.budgetRadio.isChecked()) {
                // Budget mode turns the entered instalment into a yearly amount. A monthly budget
                // of 2,000 with "\tmly" becomes 24,000. Long.parseLong throws on non-numeric text.
                this.premiumAnnual = Long.parseLong("" + budgetField.getText().toString());
                if (this.frequencyLabel.equals("\thly")) {
                    this.premiumAnnual = this.premiumAnnual * 2.0D;
                } else if (this.frequencyLabel.equals("\tqly")) {
                    this.premiumAnnual = this.premiumAnnual * 4.0D;
                } else if (this.frequencyLabel.equals("\tmly")) {
                    this.premiumAnnual = this.premiumAnnual * 12.0D;
                }

                // Derive the sum assured from the entered budget.
                if (this.rebateLabel.equals("NewEndowment")) {
                    // The premium tables hold the yearly premium for 4,00,000 of cover (2,00,000
                    // for BimaJyoti). Dividing the budget by that rate gives the affordable sum
                    // assured. For example, 24,000 × 4,00,000 / 20,000 gives 4,80,000. BimaJyoti's
                    // table is indexed term first, then age.
                    this.sumAssured = (long) (this.premiumAnnual * 400000.0D / BenefitRates.newEndowmentPremium[this.age - 8][this.term - 12]);
                } else if (this.rebateLabel.equals("JeevanAnand")) {
                    this.sumAssured = (long) (this.premiumAnnual * 400000.0D / BenefitRates.jeevanAnandPremium[this.age - 18][this.term - 15]);
                } else if (this.rebateLabel.equals("BimaJyoti")) {
                    this.sumAssured = (long) (this.premiumAnnual * 200000.0D / BenefitRates.bimaJyotiPremium[this.term - 15][this.age]);
                }

                // Rounds down to the multiple the checks require. In the example, 4,80,000 drops
                // by 4,80,000 % 50,000 = 30,000 to 4,50,000. Amounts below the band are left as
                // they are and then raised to the floor.
                if (this.rebateLabel.equals("BimaJyoti")) {
                    if (this.sumAssured >= 125000L && this.sumAssured <= 275000L) {
                        this.sumAssured -= this.sumAssured % 5000L;
                    } else if (this.sumAssured > 275000L) {
                        this.sumAssured -= this.sumAssured % 25000L;
                    }
                } else if (this.sumAssured >= 200000L && this.sumAssured <= 450000L) {
                    this.sumAssured -= this.sumAssured % 5000L;
                } else if (this.sumAssured > 450000L && this.sumAssured <= 900000L) {
                    this.sumAssured -= this.sumAssured % 50000L;
                } else if (this.sumAssured > 900000L) {
                    this.sumAssured -= this.sumAssured % 100000L;
                }
                this.sumAssuredValue = sumAssured;
                // The floor is the plan's minimum sum assured: 1,25,000 for BimaJyoti, 2,00,000 otherwise.
                long minimumSA = this.rebateLabel.equals("BimaJyoti") ? 125000L : 200000L;
                if (this.sumAssured < minimumSA) {
                    sumAssured = minimumSA;
                    sumAssuredValue = minimumSA;
                }
            }

            // Premium from the sum assured using the same tables as the budget step. The else
            // branch after NewEndowment prices every label other than JeevanAnand with the
            // BimaJyoti table.
            if (this.rebateLabel.equals("NewEndowment")) {
                this.premiumAnnual = this.sumAssuredValue * BenefitRates.newEndowmentPremium[this.age - 8][this.term - 12] / 400000.0D;
            } else if (!this.rebateLabel.equals("JeevanAnand")) {
                this.premiumAnnual = this.sumAssuredValue * BenefitRates.bimaJyotiPremium[this.term - 15][this.age] / 200000.0D;
            } else {
                this.premiumAnnual = this.sumAssuredValue * BenefitRates.jeevanAnandPremium[this.age - 18][this.term - 15] / 400000.0D;
            }

            // The table premium is first scaled by 100/98. The yearly and half-yearly bases then
            // go through lessRate with 2 and 1 per 100, while quarterly and monthly use the scaled
            // premium directly. These are the same ratios the term rider applies as 98/100 and
            // 99/100.
            this.premiumAnnual = this.premiumAnnual * 100.0D / 98.0D;
            this.rateAdjustedBenefit = AppHelper.lessRate(this.premiumAnnual, 2.0D, 100.0D, this.premiumAnnual);
            this.rateAdjustedHalfBenefit = AppHelper.lessRate(this.premiumAnnual, 1.0D, 100.0D, this.premiumAnnual);
            // For BimaJyoti, a sum assured under 3,00,000 gets no rebate. The rebate is 4 per
            // thousand up to 5,00,000, 5 up to 10,00,000 and 6 beyond. For example, 6,00,000 gives
            // 3,000 off the yearly premium.
            if (!this.rebateLabel.equals("NewEndowment") && !this.rebateLabel.equals("JeevanAnand")) {
                if (this.rebateLabel.equals("BimaJyoti")) {
                    if (this.sumAssured < 300000L) {
                        this.yearlyBenefit = this.rateAdjustedBenefit;
                        this.halfYearlyBenefit = this.rateAdjustedHalfBenefit / 2.0D;
                        this.quarterlyBenefit = this.premiumAnnual / 4.0D;
                        this.monthlyBenefit = this.premiumAnnual / 12.0D;
                    } else {
                        // High sum assured rebate per thousand.
                        double rebate;
                        if (this.sumAssured < 500000L) {
                            rebate = this.sumAssuredValue * 4.0D;
                        } else if (this.sumAssured < 1000000L) {
                            rebate = this.sumAssuredValue * 5.0D;
                        } else {
                            rebate = this.sumAssuredValue * 6.0D;
                        }
                        rebate = rebate / 1000.0D;
                        this.yearlyBenefit = this.rateAdjustedBenefit - rebate;
                        // The half-yearly figure takes off the whole yearly rebate before halving.
                        // Quarterly and monthly likewise subtract it before dividing by 4 and 12.
                        this.halfYearlyBenefit = (this.rateAdjustedHalfBenefit - rebate) / 2.0D;
                        this.quarterlyBenefit = (this.premiumAnnual - rebate) / 4.0D;
                        this.monthlyBenefit = (this.premiumAnnual - rebate) / 12.0D;
                    }
                }
            } else {
                // The other two plans get no rebate from 2,00,000 up to 5,00,000, then 2.5 per
                // thousand below 10,00,000 and 4 per thousand above. For example, 10,00,000 gives
                // 4,000 off. The 2,00,000 minimum enforced earlier means one of these branches
                // always applies.
                if (this.sumAssured >= 200000L && this.sumAssured < 500000L) {
                    this.yearlyBenefit = this.rateAdjustedBenefit;
                    this.halfYearlyBenefit = this.rateAdjustedHalfBenefit / 2.0D;
                    this.quarterlyBenefit = this.premiumAnnual / 4.0D;
                    this.monthlyBenefit = this.premiumAnnual / 12.0D;
                } else if (this.sumAssured >= 500000L) {
                    // High sum assured rebate per thousand.
                    double rebate;
                    if (this.sumAssured < 1000000L) {
                        rebate = this.sumAssuredValue * 2.5D;
                    } else {
                        rebate = this.sumAssuredValue * 4.0D;
                    }
                    rebate = rebate / 1000.0D;
                    this.yearlyBenefit = this.rateAdjustedBenefit - rebate;
                    this.halfYearlyBenefit = (this.rateAdjustedHalfBenefit - rebate) / 2.0D;
                    this.quarterlyBenefit = (this.premiumAnnual - rebate) / 4.0D;
                    this.monthlyBenefit = (this.premiumAnnual - rebate) / 12.0D;
                }
            }

            // Term rider for adults only, priced per thousand from BenefitRates.termRider[age -
            // 18][term - offset]. The offset is 15 for JeevanAnand and 12 otherwise. A rider of
            // 10,00,000 at rate 3.0 costs 3,000, adding 2,940 yearly, 1,485 half-yearly, 750
            // quarterly and 250 monthly.
            if (this.termRiderSwitch.isChecked() && this.age >= 18) {
                if (budgetRadio.isChecked()) {
                    this.extraRate = (double) this.sumAssured;
                }

                if (this.extraRate > 2500000.0D) {
                    this.extraRate = 2500000.0D;
                }
                double riderPremium;
                if (this.rebateLabel.equals("JeevanAnand")) {
                    riderPremium = this.extraRate * BenefitRates.termRider[this.age - 18][this.term - 15] / 1000.0D;
                } else {
                    riderPremium = this.extraRate * BenefitRates.termRider[this.age - 18][this.term - 12] / 1000.0D;
                }

                this.yearlyBenefit += 98.0D * riderPremium / 100.0D;
                this.halfYearlyBenefit += 99.0D * riderPremium / 100.0D / 2.0D;
                this.quarterlyBenefit += riderPremium / 4.0D;
                this.monthlyBenefit += riderPremium / 12.0D;
            }

            // Only one accidental cover applies. The single, double and triple switches are
            // checked in that order, giving 1×, 2× or 3× the sum assured. The charge is 0.5 per
            // thousand a year: a double cover on 5,00,000 is 10,00,000 and adds 500 yearly, 250
            // half-yearly, 125 quarterly and about 41.67 monthly.
            if (this.age >= 18 && (this.deathRiderSwitch.isChecked() || this.twiceRiderSwitch.isChecked() || this.threeTimesRiderSwitch.isChecked())) {
                if (this.deathRiderSwitch.isChecked()) {
                    this.deathAccidentSA = (double) this.sumAssured;
                } else if (this.twiceRiderSwitch.isChecked()) {
                    this.deathAccidentSA = (double) (this.sumAssured * 2L);
                } else {
                    this.deathAccidentSA = (double) (this.sumAssured * 3L);
                }

                this.yearlyBenefit += this.deathAccidentSA / 2000.0D;
                this.halfYearlyBenefit += this.deathAccidentSA / 4000.0D;
                this.quarterlyBenefit += this.deathAccidentSA / 8000.0D;
                this.monthlyBenefit += this.deathAccidentSA / 24000.0D;
            } else {
                this.deathAccidentSA = 0.0D;
            }

            // The additional rider covers the sum assured up to 1 crore. For the other plans it
            // costs 1 per thousand a year, so 5,00,000 adds 500 yearly. BimaJyoti instead scales
            // by ageFactor[term - 15].
            if (this.age >= 18 && this.additionalRiderSwitch.isChecked()) {
                this.additionalBenefitSA = (double) this.sumAssured;
                if (this.additionalBenefitSA > 1.0E7D) {
                    this.additionalBenefitSA = 1.0E7D;
                }
                if (this.rebateLabel.equals("BimaJyoti")) {
                    double factor = this.ageFactor[this.term - 15];
                    this.yearlyBenefit = Interpolator.addScaled(this.additionalBenefitSA, factor, 1000.0D, this.yearlyBenefit);
                    this.halfYearlyBenefit = Interpolator.addScaled(this.additionalBenefitSA, factor, 2000.0D, this.halfYearlyBenefit);
                    this.quarterlyBenefit = Interpolator.addScaled(this.additionalBenefitSA, factor, 4000.0D, this.quarterlyBenefit);
                    this.monthlyBenefit = Interpolator.addScaled(this.additionalBenefitSA, factor, 12000.0D, this.monthlyBenefit);
                } else {
                    this.yearlyBenefit += this.additionalBenefitSA / 1000.0D;
                    this.halfYearlyBenefit += this.additionalBenefitSA / 2000.0D;
                    this.quarterlyBenefit += this.additionalBenefitSA / 4000.0D;
                    this.monthlyBenefit += this.additionalBenefitSA / 12000.0D;
                }
            } else {
                this.additionalBenefitSA = 0.0D;
            }

            // The loyalty charge applies only to NewEndowment and JeevanAnand; onCreate hides the
            // switch for BimaJyoti. The sum assured is reduced to whole thousands by integer
            // division. For example, 5,00,000 at rate 1.5 adds 500 × 1.5 = 750 yearly.
            if (this.age >= 18 && this.loyaltySwitch.isChecked()) {
                if (this.rebateLabel.equals("NewEndowment")) {
                    double thousands = (double) (this.sumAssured / 1000L);
                    double rate = this.newEndowmentRates[this.age - 18][this.term - 12];
                    this.yearlyBenefit += thousands * rate;
                    this.halfYearlyBenefit = Interpolator.addScaled(thousands, rate, 2.0D, this.halfYearlyBenefit);
                    this.quarterlyBenefit = Interpolator.addScaled(thousands, rate, 4.0D, this.quarterlyBenefit);
                    this.monthlyBenefit = Interpolator.addScaled(thousands, rate, 12.0D, this.monthlyBenefit);
                }

                if (this.rebateLabel.equals("JeevanAnand")) {
                    double thousands = (double) (this.sumAssured / 1000L);
                    double rate = this.jeevanAnandRates[this.age - 18][this.term - 15];
                    this.yearlyBenefit += thousands * rate;
                    this.halfYearlyBenefit = Interpolator.addScaled(thousands, rate, 2.0D, this.halfYearlyBenefit);
                    this.quarterlyBenefit = Interpolator.addScaled(thousands, rate, 4.0D, this.quarterlyBenefit);
                    this.monthlyBenefit = Interpolator.addScaled(thousands, rate, 12.0D, this.monthlyBenefit);
                }
            }

            // Proposer rider. It must run after the other riders because it is a percentage of the
            // premiums built up so far. The proposer's age picks a band row in proposerAgeFactors.
            if (this.proposerRiderSwitch.isChecked() && this.proposerAge >= 18 && this.proposerAge <= 55) {
                this.pwbFlag = "yes";
                int ageBand;
                if (this.proposerAge >= 18 && this.proposerAge <= 25) {
                    ageBand = 0;
                } else if (this.proposerAge >= 26 && this.proposerAge <= 30) {
                    ageBand = 1;
                } else if (this.proposerAge >= 31 && this.proposerAge <= 35) {
                    ageBand = 2;
                } else if (this.proposerAge >= 36 && this.proposerAge <= 40) {
                    ageBand = 3;
                } else if (this.proposerAge >= 41 && this.proposerAge <= 45) {
                    ageBand = 4;
                } else if (this.proposerAge >= 46 && this.proposerAge <= 50) {
                    ageBand = 5;
                } else if (this.proposerAge >= 51 && this.proposerAge <= 55) {
                    ageBand = 6;
                } else {
                    ageBand = 0;
                }

                // The column is the number of premium years until the child turns 25, or the full
                // paying term if shorter. For example, age 10 with a paying term of 20 uses column
                // 15. Proposer age 33 is band 2, which gives 3.30%.
                int yearsTo25 = 25 - this.age;
                double factor;
                if (this.premiumPayingTerm < yearsTo25) {
                    factor = this.proposerAgeFactors[ageBand][this.premiumPayingTerm];
                } else {
                    factor = this.proposerAgeFactors[ageBand][yearsTo25];
                }
                this.proposerRiderYearly = this.yearlyBenefit * factor / 100.0D;
                this.proposerRiderHalfYearly = this.halfYearlyBenefit * factor / 100.0D;
                this.proposerRiderQuarterly = this.quarterlyBenefit * factor / 100.0D;
                this.proposerRiderMonthly = this.monthlyBenefit * factor / 100.0D;
                this.proposerRiderYearly = AppHelper.lessRate(this.proposerRiderYearly, 2.0D, 100.0D, this.proposerRiderYearly);
                this.proposerRiderHalfYearly = AppHelper.lessRate(this.proposerRiderHalfYearly, 1.0D, 100.0D, this.proposerRiderHalfYearly);

                this.yearlyBenefit += this.proposerRiderYearly;
                this.halfYearlyBenefit += this.proposerRiderHalfYearly;
                this.quarterlyBenefit += this.proposerRiderQuarterly;
                this.monthlyBenefit += this.proposerRiderMonthly;
            } else {
                this.pwbFlag = "-";
            }
            // First-year and later-year payouts are rounded from the same modal totals. The table
            // writes the first into row 0 and the second into the following premium rows.
            this.firstYearlyPayout = PremiumCalculator.roundPremium(this.yearlyBenefit, 0.0D, Math.round(this.yearlyBenefit));
            this.firstHalfYearlyPayout = PremiumCalculator.roundPremium(this.halfYearlyBenefit, 0.0D, Math.round(this.halfYearlyBenefit));
            this.firstQuarterlyPayout = PremiumCalculator.roundPremium(this.quarterlyBenefit, 0.0D, Math.round(this.quarterlyBenefit));
            this.firstMonthlyPayout = PremiumCalculator.roundPremium(this.monthlyBenefit, 0.0D, Math.round(this.monthlyBenefit));
            this.secondYearlyPayout = PremiumCalculator.roundPremium(this.yearlyBenefit, 0.0D, Math.round(this.yearlyBenefit));
            this.secondHalfYearlyPayout = PremiumCalculator.roundPremium(this.halfYearlyBenefit, 0.0D, Math.round(this.halfYearlyBenefit));
            this.secondQuarterlyPayout = PremiumCalculator.roundPremium(this.quarterlyBenefit, 0.0D, Math.round(this.quarterlyBenefit));
            this.secondMonthlyPayout = PremiumCalculator.roundPremium(this.monthlyBenefit, 0.0D, Math.round(this.monthlyBenefit));
            // The medical sum assured on a passing run is the base sum assured plus the term-rider
            // sum assured.
            this.medicalSA = this.sumAssured + (long) this.extraRate;
            // Calendar.get(1) is Calendar.YEAR, so row 0 starts at the current year.
            long calendarYear = (long) Calendar.getInstance().get(1);
            int rowAge = this.age;

            // Fills the year and age columns of both tables for every row through the settlement
            // years. row advances inside the body and rowAge in the update clause, so both move by
            // one per row.
            for (int row = 0; row <= this.term + this.maturitySettlementTerm; ++rowAge) {
                long[] tableRow = benefitTable[row];
                long[] copyRow = benefitTableCopy[row];
                copyRow[0] = calendarYear;
                tableRow[0] = calendarYear;
                tableRow[1] = copyRow[1] = (long) rowAge;
                ++row;
                ++calendarYear;
            }

            benefitTable[0][2] = benefitTableCopy[0][2] = this.firstYearlyPayout;
            // JeevanAnand charges the same premium in both tables for the whole term. The other
            // plans fill only benefitTable, and only for the premium paying term.
            if (this.rebateLabel.equals("JeevanAnand")) {
                for (int row = 1; row < this.term; ++row) {
                    benefitTable[row][2] = benefitTableCopy[row][2] = this.secondYearlyPayout;
                }
            } else if (this.rebateLabel.equals("NewEndowment") || this.rebateLabel.equals("BimaJyoti")) {
                for (int row = 1; row < this.premiumPayingTerm; ++row) {
                    // A minor with the proposer rider pays the rider share only until attained age
                    // 25. At entry age 10, rows 1 to 15 carry the full premium and later rows the
                    // premium without the rider share.
                    if (this.proposerRiderSwitch.isChecked() && this.age < 18) {
                        if (this.age + row <= 25) {
                            benefitTable[row][2] = this.secondYearlyPayout;
                        } else {
                            benefitTable[row][2] = PremiumCalculator.roundPremium(this.yearlyBenefit - this.proposerRiderYearly, 0.0D, Math.round(this.yearlyBenefit - this.proposerRiderYearly));
                        }
                    } else {
                        benefitTable[row][2] = this.secondYearlyPayout;
                    }
                }
            }

            // A FactorTables instance is created before its static factor arrays are read.
            new FactorTables();
            this.deathRates = FactorTables.premiumSurrenderFactors;
            this.lapseRates = FactorTables.bonusSurrenderFactors;

            for (int policyYear = 0; policyYear < this.term; ++policyYear) {
                int yearNumber = policyYear + 1;
                // The bonus accrues linearly. Year 10 with premiumAmount 45 on 5,00,000 gives 10 ×
                // 45 × 5,00,000 / 1000 = 2,25,000. The loop's final pass leaves the value for the
                // last year, which the maturity amount uses.
                this.bonus = yearNumber * this.premiumAmount * this.sumAssured / 1000L;
                this.totalPremium += benefitTable[policyYear][2];
                Log.e("totalPrem", "" + this.totalPremium);
                // The per-thousand schedule depends on the size of the sum assured. At or below
                // 25,000 none of the tiers applies and accidentBenefit keeps its earlier value.
                // BimaJyoti always sets it to zero.
                if (this.sumAssured >= 25001L && this.sumAssured <= 50000L) {
                    this.accidentBenefit = this.tierOneRates[yearNumber] * this.sumAssured / 1000L;
                } else if (this.sumAssured >= 50001L && this.sumAssured <= 199999L) {
                    this.accidentBenefit = this.tierTwoRates[yearNumber] * this.sumAssured / 1000L;
                } else if (this.sumAssured >= 200000L) {
                    this.accidentBenefit = this.tierThreeRates[yearNumber] * this.sumAssured / 1000L;
                }

                if (this.rebateLabel.equals("BimaJyoti")) {
                    this.accidentBenefit = 0L;
                }

                // The death benefit is the sum assured plus bonus and the schedule amount for
                // NewEndowment. The other two plans use 125% of the sum assured, so 4,00,000
                // becomes 5,00,000 before the bonus.
                if (this.rebateLabel.equals("NewEndowment")) {
                    this.totalBenefit = this.sumAssured + this.bonus + this.accidentBenefit;
                } else if (this.rebateLabel.equals("BimaJyoti")) {
                    this.totalBenefit = this.sumAssured * 5L / 4L + this.bonus;
                } else {
                    this.totalBenefit = this.sumAssured * 5L / 4L + this.bonus + this.accidentBenefit;
                }

                // Accidental and additional rider cover count only for adult entrants and only
                // while the attained age is 70 or less. After that the accidental column equals
                // the natural one.
                if (this.age >= 18 && this.age + policyYear <= 70) {
                    this.totalBenefitWithBonus = this.totalBenefit + (long) this.deathAccidentSA + (long) this.additionalBenefitSA;
                } else {
                    this.totalBenefitWithBonus = this.totalBenefit;
                }

                // For entry ages up to 6, the first two years show premiums paid so far (0 and
                // then one yearly premium) instead of the full cover, and only in benefitTable.
                // Age 7 does this for the first year only.
                if (this.age <= 6 && policyYear <= 1) {
                    long[] tableRow = benefitTable[policyYear];
                    tableRow[3] = tableRow[4] = (long) this.yearlyBenefit * policyYear;
                } else if (this.age <= 6 && policyYear >= 2) {
                    benefitTable[policyYear][3] = benefitTableCopy[policyYear][3] = this.totalBenefit;
                    benefitTable[policyYear][4] = benefitTableCopy[policyYear][4] = this.totalBenefitWithBonus;
                } else if (this.age == 7 && policyYear == 0) {
                    benefitTable[policyYear][3] = benefitTable[policyYear][4] = (long) this.yearlyBenefit;
                } else if (this.age == 7 && policyYear >= 1) {
                    benefitTable[policyYear][3] = benefitTableCopy[policyYear][3] = this.totalBenefit;
                    benefitTable[policyYear][4] = benefitTableCopy[policyYear][4] = this.totalBenefitWithBonus;
                } else if (this.age >= 8) {
                    benefitTable[policyYear][3] = benefitTableCopy[policyYear][3] = this.totalBenefit;
                    benefitTable[policyYear][4] = benefitTableCopy[policyYear][4] = this.totalBenefitWithBonus;
                }

                // The term rider adds its sum assured to both death columns, replacing the values
                // set just above for every policy year.
                if (this.age >= 18 && this.termRiderSwitch.isChecked()) {
                    benefitTable[policyYear][3] = benefitTableCopy[policyYear][3] = this.totalBenefit + (long) this.extraRate;
                    benefitTable[policyYear][4] = benefitTableCopy[policyYear][4] = this.totalBenefitWithBonus + (long) this.extraRate;
                }

                // Surrender value equals a percentage of premiums paid, taken as the yearly
                // premium times the years, plus a percentage of the accrued bonus and schedule
                // amount. Both percentages come from the FactorTables rows for this term.
                double premiumsPaid = this.yearlyBenefit * yearNumber;
                long surrender = (long) (this.deathRates[this.term - 10][policyYear] / 100.0D * premiumsPaid);
                double accruedBonus = this.bonus + this.accidentBenefit;
                surrender += (long) (this.lapseRates[this.term - 12][policyYear] / 100.0D * accruedBonus);
                benefitTable[policyYear][6] = benefitTableCopy[policyYear][6] = surrender;
                // The loan column is a share of surrender that falls as the term lengthens: 90% up
                // to term 23, then 80%, 70% and 60% in four-year bands up to 35. For example, term
                // 25 gives 80%.
                if (this.term <= 23) {
                    this.surrenderValue = (long) ((double) surrender * 0.9D);
                } else if (this.term >= 24 && this.term <= 27) {
                    this.surrenderValue = (long) ((double) surrender * 0.8D);
                } else if (this.term >= 28 && this.term <= 31) {
                    this.surrenderValue = (long) ((double) surrender * 0.7D);
                } else if (this.term >= 32 && this.term <= 35) {
                    this.surrenderValue = (long) ((double) surrender * 0.6D);
                }

                benefitTable[policyYear][7] = benefitTableCopy[policyYear][7] = this.surrenderValue;
            }

            int commissionYear;
            // BimaJyoti commission is 20% of the yearly premium in year 0 for paying terms of 10
            // to 14, otherwise 25%. Years 1 to 4 and the last paying year get 7.5%, and the rest
            // get 5%.
            if (this.rebateLabel.equals("BimaJyoti")) {
                for (commissionYear = 0; commissionYear < this.premiumPayingTerm; ++commissionYear) {
                    if (commissionYear == 0) {
                        if (this.premiumPayingTerm >= 10 && this.premiumPayingTerm < 15) {
                            benefitTable[commissionYear][8] = benefitTableCopy[commissionYear][8] = Math.round(this.yearlyBenefit * 20.0D / 100.0D);
                        } else {
                            benefitTable[commissionYear][8] = benefitTableCopy[commissionYear][8] = Math.round(this.yearlyBenefit * 25.0D / 100.0D);
                        }
                    } else if (commissionYear != 1 && commissionYear != 2 && commissionYear != 3 && commissionYear != 4 && commissionYear != this.premiumPayingTerm - 1) {
                        benefitTable[commissionYear][8] = benefitTableCopy[commissionYear][8] = Math.round(this.yearlyBenefit * 5.0D / 100.0D);
                    } else {
                        benefitTable[commissionYear][8] = benefitTableCopy[commissionYear][8] = Math.round(this.yearlyBenefit * 7.5D / 100.0D);
                    }
                }
            } else {
                // Commission for the other plans is 21% in year 0 for terms up to 14 and 28%
                // beyond. Years 1 to 4 get 7.5% and later years 5%. A yearly premium of 20,000
                // over a 20-year term gives 5,600, then 1,500, then 1,000.
                for (commissionYear = 0; commissionYear < this.premiumPayingTerm; ++commissionYear) {
                    if (commissionYear == 0) {
                        if (this.term <= 14) {
                            benefitTable[commissionYear][8] = benefitTableCopy[commissionYear][8] = Math.round(this.yearlyBenefit * 21.0D / 100.0D);
                        } else {
                            benefitTable[commissionYear][8] = benefitTableCopy[commissionYear][8] = Math.round(this.yearlyBenefit * 28.0D / 100.0D);
                        }
                    } else if (commissionYear != 1 && commissionYear != 2 && commissionYear != 3 && commissionYear != 4) {
                        benefitTable[commissionYear][8] = benefitTableCopy[commissionYear][8] = Math.round(this.yearlyBenefit * 5.0D / 100.0D);
                    } else {
                        benefitTable[commissionYear][8] = benefitTableCopy[commissionYear][8] = Math.round(this.yearlyBenefit * 7.5D / 100.0D);
                    }
                }
            }

            // Continues the copy table from the term up to attained age 100. Each row is one year
            // and one age after the previous one, with the sum assured as both death benefits.
            for (int row = this.term; row <= 100 - this.age; ++row) {
                benefitTableCopy[row][0] = benefitTableCopy[row - 1][0] + 1L;
                benefitTableCopy[row][1] = benefitTableCopy[row - 1][1] + 1L;
                benefitTableCopy[row][4] = benefitTableCopy[row][3] = this.sumAssured;
            }

            // The maturity amount uses the bonus and schedule amount from the final policy year
            // computed in the loop.
            this.maturityBenefit = this.sumAssured + this.bonus + this.accidentBenefit;
            if (this.rebateLabel.equals("NewEndowment") || this.rebateLabel.equals("BimaJyoti")) {
                benefitTable[this.term + this.maturitySettlementTerm + 1][2] = this.totalPremium;
            }

            // The row just after age 100 holds the copy table's totals, and the age 100 row pays
            // the sum assured as a return.
            benefitTableCopy[101 - this.age][2] = this.totalPremium;
            benefitTableCopy[100 - this.age][5] = this.sumAssured;
            benefitTable[this.term][5] = benefitTableCopy[this.term][5] = this.maturityBenefit;

            // With settlement years, the maturity amount is replaced by equal instalments from row
            // term onward. Each instalment is settlementFactors[years] per thousand of the
            // maturity amount. With 0 years the loop does not run and the lump sum stays.
            for (int row = this.term; row < this.term + this.maturitySettlementTerm; ++row) {
                benefitTable[row][5] = benefitTableCopy[row][5] = (long) (FactorTables.settlementFactors[this.maturitySettlementTerm] * this.maturityBenefit) / 1000L;
            }

            // For NewEndowment and BimaJyoti, all returns through the settlement rows are summed
            // into the totals row just after them. JeevanAnand sums the copy table's returns over
            // the same rows.
            if (this.rebateLabel.equals("NewEndowment") || this.rebateLabel.equals("BimaJyoti")) {
                int totalRow = this.term + this.maturitySettlementTerm + 1;
                for (int row = 0; row <= this.term + this.maturitySettlementTerm; ++row) {
                    benefitTable[totalRow][5] += benefitTable[row][5];
                }

                this.totalReturns = benefitTable[totalRow][5];
            } else if (this.rebateLabel.equals("JeevanAnand")) {
                for (int row = 0; row <= this.term + this.maturitySettlementTerm; ++row) {
                    this.totalReturns += benefitTableCopy[row][5];
                }
            }
            // The copy table's total return adds the sum assured paid at age 100 to the
            // policy-term returns.
            benefitTableCopy[101 - this.age][5] = this.totalReturns + this.sumAssured;

            // The output gets a String copy of the table that belongs to the plan, so the
            // receiving screen does not depend on the static arrays.
            String[][] projection = new String[110][10];

            for (int row = 0; row < 110; ++row) {
                for (int col = 0; col < 10; ++col) {
                    if (!this.rebateLabel.equals("NewEndowment") && !this.rebateLabel.equals("BimaJyoti")) {
                        projection[row][col] = "" + benefitTableCopy[row][col];
                    } else {
                        projection[row][col] = "" + benefitTable[row][col];
                    }
                }
            }

            // In mixing mode the result is saved and the activity finishes, and no output screen
            // starts.
            if (this.pdfType.equals("mixing")) {
                this.saveMixingPlan();
                return;
            }

            Intent resultIntent;
            // Passing "pdf" opens the PDF builder; any other value opens output1.
            if (outputType.equals("pdf")) {
                resultIntent = new Intent(this.getApplicationContext(), FirstPdf.class);
            } else if (this.outputSwitch.isChecked()) {
                resultIntent = new Intent(this.getApplicationContext(), output1.class);
            } else {
                resultIntent = new Intent(this.getApplicationContext(), output1.class);
            }

            resultIntent.putExtra("plan", this.rebateLabel);
            resultIntent.putExtra("MedicalSA", this.medicalSA);
            resultIntent.putExtra("name", this.customerName);
            resultIntent.putExtra("age", this.age);
            resultIntent.putExtra("SA", this.sumAssured);
            resultIntent.putExtra("term", this.term);
            resultIntent.putExtra("m_stlmnt_term", this.maturitySettlementTerm);
            resultIntent.putExtra("ppt", this.premiumPayingTerm);
            resultIntent.putExtra("yly", this.yearlyBenefit);
            resultIntent.putExtra("hly", this.halfYearlyBenefit);
            resultIntent.putExtra("qly", this.quarterlyBenefit);
            resultIntent.putExtra("mly", this.monthlyBenefit);
            resultIntent.putExtra("Fyly", this.firstYearlyPayout);
            resultIntent.putExtra("Fhly", this.firstHalfYearlyPayout);
            resultIntent.putExtra("Fqly", this.firstQuarterlyPayout);
            resultIntent.putExtra("Fmly", this.firstMonthlyPayout);
            resultIntent.putExtra("Syly", this.secondYearlyPayout);
            resultIntent.putExtra("Shly", this.secondHalfYearlyPayout);
            resultIntent.putExtra("Sqly", this.secondQuarterlyPayout);
            resultIntent.putExtra("Smly", this.secondMonthlyPayout);
            resultIntent.putExtra("Bonus", this.bonus);
            resultIntent.putExtra("FAB", this.accidentBenefit);
            resultIntent.putExtra("maturity", this.maturityBenefit);
            resultIntent.putExtra("planFullName", this.planFullName);
            resultIntent.putExtra("cmsnDisable", (String) null);
            resultIntent.putExtra("type", this.pdfType);
            resultIntent.putExtra("totalPrem", this.totalPremium);
            resultIntent.putExtra("totalReturns", this.totalReturns);
            resultIntent.putExtra("dabSA", (long) this.deathAccidentSA);
            resultIntent.putExtra("addbSA", (long) this.additionalBenefitSA);
            resultIntent.putExtra("trider", (long) this.extraRate);
            resultIntent.putExtra("pwb", this.pwbFlag);
            // The String grid is passed as a serializable extra under "list".
            Bundle extras = new Bundle();
            extras.putSerializable("list", projection);
            resultIntent.putExtras(extras);
            this.startActivity(resultIntent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_new_endowment);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.launchIntent = this.getIntent();
        // "plan" and "type" must be present in the launching intent, because both are later
        // compared with equals without a null check.
        this.rebateLabel = this.launchIntent.getStringExtra("plan");
        this.planFullName = this.launchIntent.getStringExtra("planFullName");
        this.pdfType = this.launchIntent.getStringExtra("type");
        ScreenHelper.showBannerAd(this);
        ScreenHelper.setupTermSpinner(this, this.rebateLabel);
        ScreenHelper.showInterstitialAd(this);
        this.projectionRows = new ArrayList();
        this.pdfTypeGroup = (RadioGroup) this.findViewById(R.id.pdfTypeGroup);
        this.pdfTypeOne = (RadioButton) this.findViewById(R.id.pdfTypeOne);
        this.pdfTypeTwo = (RadioButton) this.findViewById(R.id.pdfTypeTwo);
        this.calculateButton = (Button) this.findViewById(R.id.cal);
        this.saveButton = (Button) this.findViewById(R.id.save);
        this.nameField = (EditText) this.findViewById(R.id.name);
        this.ageYearsField = (EditText) this.findViewById(R.id.age_years);
        this.sumAssuredField = (EditText) this.findViewById(R.id.sumAssured);
        this.riderSumField = (EditText) this.findViewById(R.id.riderSA);
        this.termLayout = (TextInputLayout) this.findViewById(R.id.term);
        this.contactField = (EditText) this.findViewById(R.id.contact);
        this.ageDisplayField = (EditText) this.findViewById(R.id.termDisplay);
        this.premiumField = (EditText) this.findViewById(R.id.premium);
        this.budgetField = (EditText) this.findViewById(R.id.budget);
        this.premiumLayout = (TextInputLayout) this.findViewById(R.id.premiumLayout);
        this.ageLayout = (TextInputLayout) this.findViewById(R.id.age_layout);
        this.sumAssuredLayout = (TextInputLayout) this.findViewById(R.id.sumAssuredLayout);
        TextInputLayout optionLayout = (TextInputLayout) this.findViewById(R.id.optionLayout);
        EditText optionField = (EditText) this.findViewById(R.id.optionField);
        this.termLayout1 = (TextInputLayout) this.findViewById(R.id.termLayout1);
        this.loyaltySwitch = (SwitchCompat) this.findViewById(R.id.loyalty_switch);
        this.termRiderSwitch = (SwitchCompat) this.findViewById(R.id.termRider_switch);
        this.outputSwitch = (SwitchCompat) this.findViewById(R.id.output_switch);
        this.deathRiderSwitch = (SwitchCompat) this.findViewById(R.id.bothbsa_switch);
        this.twiceRiderSwitch = (SwitchCompat) this.findViewById(R.id.twiceBsa_switch);
        this.threeTimesRiderSwitch = (SwitchCompat) this.findViewById(R.id.threeTimesbSA_switch);
        this.additionalRiderSwitch = (SwitchCompat) this.findViewById(R.id.addStdbSA_switch);
        this.proposerRiderSwitch = (SwitchCompat) this.findViewById(R.id.proposerRider_switch);
        this.proposerAgeField = (EditText) this.findViewById(R.id.proposerAge);
        this.proposerAgeLayout = (TextInputLayout) this.findViewById(R.id.proposerAgeLayout);
        this.helpImageOne = (ImageView) this.findViewById(R.id.qs_help);
        this.helpImageTwo = (ImageView) this.findViewById(R.id.summary_help);
        this.contentLayout = (LinearLayout) this.findViewById(R.id.content_layout);
        this.sumAssuredTypeGroup = (RadioGroup) this.findViewById(R.id.radioGroup);
        this.sumAssuredFixedRadio = (RadioButton) this.findViewById(R.id.SA);
        this.budgetRadio = (RadioButton) this.findViewById(R.id.budgetRadio);
        this.alertBuilder = new AlertDialog.Builder(this);
        // Payment-mode labels carry a leading tab, and calculatePlan compares frequencyLabel
        // against these exact strings.
        ArrayList pdfTypeDirect = new ArrayList();
        pdfTypeDirect.add("\tyly");
        pdfTypeDirect.add("\thly");
        pdfTypeDirect.add("\tqly");
        pdfTypeDirect.add("\tmly");
        Spinner spinner = (Spinner) this.findViewById(R.id.freq_spinner);
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.spinner_view, pdfTypeDirect);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new ShareTargetActivityP(this, pdfTypeDirect, 12));
        this.sumAssuredTypeGroup.setOnCheckedChangeListener(new EndowmentCheckListener(this, 1));
        this.sumAssuredField.addTextChangedListener(new NewEndowmentFieldWatcher(this, 5));
        this.deathRiderSwitch.setOnCheckedChangeListener(new NewEndowmentCheckListener(this, 1));
        this.twiceRiderSwitch.setOnCheckedChangeListener(new NewEndowmentCheckListener(this, 2));
        this.threeTimesRiderSwitch.setOnCheckedChangeListener(new NewEndowmentCheckListener(this, 3));
        this.additionalRiderSwitch.setOnCheckedChangeListener(new NewEndowmentCheckListener(this, 4));
        this.termRiderSwitch.setOnCheckedChangeListener(new NewEndowmentCheckListener(this, 5));
        // Preselects the PDF layout saved under "pdf_type". A missing value counts as "1".
        if (this.getSharedPreferences("pdf_type", 0).getString("type", "1").equals("1")) {
            this.pdfTypeOne.setChecked(true);
        } else if (this.getSharedPreferences("pdf_type", 0).getString("type", "1").equals("2")) {
            this.pdfTypeTwo.setChecked(true);
        }
        this.pdfTypeGroup.setOnCheckedChangeListener(new EndowmentCheckListener(this, 0));
        this.helpImageTwo.setOnClickListener(new NewEndowmentClickHandler(this, 4));
        // Calendar field 1 is YEAR, 2 is the zero-based MONTH (hence + 1) and 5 is DAY_OF_MONTH.
        // These feed showPolicyYears.
        Calendar calendar = Calendar.getInstance();
        this.currentYear = calendar.get(1);
        this.currentMonth = calendar.get(2) + 1;
        this.currentDay = calendar.get(5);
        this.helpImageOne.setOnClickListener(new NewEndowmentClickHandler(this, 0));
        if (this.rebateLabel.equals("BimaJyoti")) {
            this.loyaltySwitch.setVisibility(View.GONE);
            this.sumAssuredLayout.setHint("Sum Assured (Min:1,25,000)");
        } else {
            this.sumAssuredLayout.setHint("Sum Assured (Min:2 lakhs)");
        }

        // The computed-age display is read-only. The proposer age stays disabled until something
        // enables it.
        this.ageDisplayField.setEnabled(false);
        this.ageDisplayField.setFocusable(false);
        this.proposerAgeField.setEnabled(false);
        this.proposerAgeLayout.setEnabled(false);
        // JeevanAnand offers no proposer rider, so its controls are hidden entirely.
        if (this.rebateLabel.equals("JeevanAnand")) {
            this.proposerRiderSwitch.setVisibility(View.GONE);
            this.proposerAgeField.setVisibility(View.GONE);
            this.proposerAgeLayout.setVisibility(View.GONE);
        }

        // In mixing mode the age comes from the caller and the personal fields are hidden.
        // updateTermLayout runs at once because the age is already known.
        if (this.pdfType.equals("mixing")) {
            this.age = this.launchIntent.getIntExtra("age", 0);
            AppHelper.setAge(new StringBuilder(""), this.age, this.ageYearsField);
            this.premiumLayout.setVisibility(View.GONE);
            this.nameField.setVisibility(View.GONE);
            this.helpImageTwo.setVisibility(View.GONE);
            this.ageLayout.setVisibility(View.GONE);
            this.ageYearsField.setVisibility(View.GONE);
            this.helpImageOne.setVisibility(View.GONE);
            this.updateTermLayout();
        }

        if (this.rebateLabel.equals("NewEndowment")) {
            this.setTitle("714-New Endowment");
            this.ageLayout.setHint("Age: 8-50");
        } else if (this.rebateLabel.equals("JeevanAnand")) {
            this.setTitle("715-New Jeevan Anand");
            this.ageLayout.setHint("Age: 18-50");
        } else if (this.rebateLabel.equals("BimaJyoti")) {
            this.setTitle("760-Bima Jyoti");
            this.ageLayout.setHint("Age: 0(30 days)-60");
        }

        this.ageYearsField.addTextChangedListener(new NewEndowmentFieldWatcher(this, 0));
        this.contactField.addTextChangedListener(new NewEndowmentFieldWatcher(this, 1));
        this.proposerRiderSwitch.setOnCheckedChangeListener(new NewEndowmentCheckListener(this, 0));
        this.calculateButton.setOnClickListener(new NewEndowmentClickHandler(this, 1));
        this.saveButton.setOnClickListener(new NewEndowmentClickHandler(this, 2));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow acts as Back, and the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
