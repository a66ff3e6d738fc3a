/*
 * Prices two plans, 714 New Endowment and 715 New Jeevan Anand, chosen by the "plan" extra, from
 * age, term, a sum assured or a budget, with optional term rider, additional cover, bonus loading
 * and proposer waiver. onCreate binds the views and hands this activity to listener objects, while
 * updateTermLayout and showPolicyYears refresh the term hint and the age nearest birthday.
 * calculatePlan validates the entries, finds the instalment for each payment mode and fills two
 * static year-by-year tables, N and MX, clearing both first. It relies on age, policyTerm,
 * premiumPayingTerm and selectedBenefit already holding current values. The result goes to output1
 * as extras plus a string copy of one table, or, when the "type" extra is "mixing", is stored in
 * plan_mixing through saveMixingPlan, which then closes the screen.
 */
package com.garrotec.LICleader1;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.internal.ads.AppHelper;
import com.google.android.material.textfield.TextInputLayout;
import listeners.ShareTargetActivityP;
import com.garrotec.LICleader1.FactorTables;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Most state lives in public fields so that the listener objects created in onCreate and
 * calculatePlan can share it; a calculation reads whatever values those fields hold when it
 * starts.
 */
public class Plan714_715 extends AppCompatActivity {
    /**
     * Endowment result table, static and so shared by every instance of this screen. Row i is
     * policy year i from row 0, and columns 0 to 8 hold year, age, premium, death benefit,
     * accident benefit, returns, surrender, loan and commission in the order saveMixingPlan names
     * them. The row just after the settlement rows holds totals.
     */
    public static final long[][] N = new long[110][10];
    /**
     * Same columns as N, but rows run past the term up to the row where age reaches 100, and the
     * next row holds total premium and total returns plus sum assured. With 110 rows, 101 minus
     * age and term plus settlement years must stay below 110.
     */
    public static final long[][] MX = new long[110][10];
    /**
     * Birth date parts compared with the current date by showPolicyYears; they must be set before
     * it runs.
     */
    public int birthDay;
    public int birthMonth;
    public int birthYear;
    /**
     * Filled once in onCreate from the device calendar, with the month turned 1-based.
     */
    public int currentDay;
    public int currentMonth;
    public int currentYear;
    /**
     * Plain difference of birth year and current year, which showPolicyYears moves by one to reach
     * the age nearest birthday.
     */
    public int ageYears;
    /**
     * Value of the "type" extra: "mixing" hides the personal fields and sends the result to
     * plan_mixing instead of the output screen; the value is also forwarded to output1 as "type".
     */
    public String pdfType = "";
    public TextView termDisplay;
    public EditText ageDisplayField;
    public AlertDialog.Builder alertBuilder;
    public EditText nameField;
    public EditText premiumField;
    public RadioGroup pdfTypeGroup;
    public RadioButton pdfTypeOne;
    public RadioButton pdfTypeTwo;
    public EditText dayField;
    public EditText monthField;
    public EditText yearField;
    public LinearLayout contentLayout;
    /**
     * Term rider sum assured, reset to zero at each calculation; read from riderSumField only in
     * fixed sum assured mode, and set inside the budget search otherwise.
     */
    public double riderSa = 0.0d;
    public EditText sumAssuredField;
    public TextInputLayout termLayout;
    public EditText termField;
    public EditText premiumDisplayField;
    public TextInputLayout budgetLayout;
    public EditText budgetField;
    public TextInputLayout ageHintLayout;
    public TextInputLayout sumAssuredLayout;
    public ImageView helpImageOne;
    public ImageView helpImageTwo;
    public Button calculateButton;
    public Button saveButton;
    public SwitchCompat bonusSwitch;
    public SwitchCompat riderSwitch;
    public SwitchCompat additionalSwitch;
    public SwitchCompat proposerSwitch;
    public SwitchCompat outputSwitch;
    public EditText proposerAgeField;
    public TextInputLayout proposerAgeLayout;
    public ArrayList list;
    public Dialog dialog;
    /**
     * Double copy of sumAssured for the floating point premium arithmetic; calculatePlan and the
     * budget loop update both together.
     */
    public double sumAssuredValue;
    public Intent launchIntent;
    /**
     * Age of the life assured; it gives the rate table row (age minus 8 or minus 18) and the age
     * in the first table row. In mixing mode it comes from the "age" extra.
     */
    public int age;
    public EditText riderSumField;
    public TextInputLayout ageLayout;
    /**
     * Keeps its previous value when the field is empty, and is replaced step by step when the
     * budget option is chosen.
     */
    public long sumAssured;
    public long budget;
    /**
     * Read from premiumField, or 0 when that is empty; calculatePlan uses it as the yearly bonus
     * per thousand of sum assured, so after m years the bonus is m × this × sumAssured / 1000.
     */
    public long premiumAmount;
    public RadioGroup sumAssuredTypeGroup;
    public RadioButton budgetRadio;
    /**
     * String flag set to "true" or "false" by the validation chain; only "true" lets calculatePlan
     * build the tables.
     */
    public String validFlag = "true";
    /**
     * Number of years after the term over which the maturity amount is paid in parts; taken from
     * ScreenHelper.spinnerPosition at each calculation and used as the index into
     * FactorTables.settlementFactors.
     */
    public int maturitySettlementTerm = 0;
    /**
     * quarterlyBenefit, monthlyPayout, yearlyBenefit and halfYearlyBenefit hold the unrounded
     * instalment per payment mode; rider, additional cover, bonus loading and waiver are added to
     * them in that order.
     */
    public double quarterlyBenefit;
    public double monthlyPayout;
    public double yearlyBenefit;
    /**
     * Annual premium passed through AppHelper.lessRate with rate 2; the yearly instalment starts
     * from it.
     */
    public double baseValue;
    public double halfYearlyBenefit;
    public RadioButton sumAssuredFixedRadio;
    /**
     * Simple bonus accrued up to the policy year being filled; after the table loop it holds the
     * value for the final year.
     */
    public long bonus;
    /**
     * Tabular premium grossed up by 100/98 before the mode instalments are taken from it.
     */
    public double annualPremium;
    /**
     * Annual premium passed through AppHelper.lessRate with rate 1; the half-yearly instalment
     * starts from it.
     */
    public double adjustedBase;
    /**
     * Final additional bonus for the current policy year, taken per thousand of sum assured from
     * one of the bonusRates tables chosen by sum assured band.
     */
    public long finalAdditionBonus;
    public long maturity;
    /**
     * Death benefit of the current row: sum assured, or 125% of it for Jeevan Anand, plus bonus
     * and final additional bonus so far.
     */
    public long totalBenefit;
    /**
     * Death benefit plus the additional accident cover while the age in that row is at most 70.
     */
    public long accidentBenefit;
    /**
     * Part of the surrender value shown as loan, between 60% and 90% of it depending on the term
     * band.
     */
    public long loanValue;
    public String planCode;
    public String planFullName;
    /**
     * Cover used for medical limits: sum assured plus term rider after a valid calculation.
     */
    public long medicalSa;
    /**
     * Additional accident cover, equal to sum assured capped at 1 crore when the additional switch
     * is on for an adult, otherwise 0.
     */
    public double additionalSa;
    public int proposerAge;
    /**
     * Waiver loading added to the yearly instalment; the endowment table takes it off again for
     * years after the child passes age 25.
     */
    public double proposerRebate;
    public String customerName;
    /**
     * policyTerm and premiumPayingTerm are read by calculatePlan as already set; they act as table
     * offsets and loop bounds.
     */
    public int policyTerm;
    public int premiumPayingTerm;
    /**
     * Sum of the premium column over the term, rebuilt from zero at each calculation.
     */
    public long totalPremium;
    /**
     * Sum of the returns column; reset at each calculation because Jeevan Anand adds into it
     * directly.
     */
    public long totalReturns = 0L;
    /**
     * Rounded instalments per mode from PremiumCalculator.roundPremium. The first set fills the
     * first premium row and the second set the later ones.
     */
    public long firstYearlyPayout;
    public long firstHalfYearlyPayout;
    public long firstQuarterlyPayout;
    public long firstMonthlyPayout;
    public long secondYearlyPayout;
    public long secondHalfYearlyPayout;
    public long secondQuarterlyPayout;
    public long secondMonthlyPayout;
    /**
     * Surrender factors in percent, indexed [policyTerm - 10][policy year - 1];
     * bonusSurrenderTable uses [policyTerm - 12][policy year - 1] and applies to bonus plus final
     * additional bonus.
     */
    public double[][] surrenderTable;
    public double[][] bonusSurrenderTable;
    /**
     * Final additional bonus per thousand by policy year m, used for sum assured 25,001 to 50,000;
     * entries up to index 16 are 0, so bonus starts at year 17 with 10. For sum assured 40,000 in
     * year 20 it gives 25 × 40,000 / 1000 = 1,000.
     */
    public final long[] bonusRates20 = {0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 10L, 15L, 20L, 25L,
            30L, 50L, 100L, 150L, 250L, 350L, 450L, 550L, 650L, 750L, 900L, 1050L, 1200L, 1350L, 1500L, 1650L, 1800L,
            1950L, 2100L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L,
            2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L};
    /**
     * Same layout, used for sum assured 50,001 to 1,99,999; the first non-zero value, 10, is at
     * year 15.
     */
    public final long[] bonusRates25 = {0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 10L, 15L, 20L, 25L, 30L, 40L,
            50L, 80L, 150L, 230L, 330L, 430L, 540L, 650L, 760L, 900L, 1100L, 1300L, 1550L, 1700L, 1850L, 2050L, 2250L,
            2500L, 2750L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L,
            3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L};
    /**
     * Same layout, used for sum assured of 2,00,000 or more, which covers every amount validation
     * accepts in fixed mode and every step of the budget search. For 5,00,000 in year 20 it gives
     * 70 × 500 = 35,000.
     */
    public final long[] bonusRates30 = {0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 20L, 25L, 30L, 35L, 50L, 70L,
            100L, 150L, 250L, 350L, 450L, 550L, 670L, 790L, 910L, 1100L, 1300L, 1550L, 1800L, 2050L, 2300L, 2550L,
            2800L, 3050L, 3300L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L,
            3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L};
    // Per-thousand rates by [age - 18][term - 15] for plan 715
    public final double[][] anandRiderRates = {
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
            {1.75, 1.7, 1.65, 1.6, 1.55, 1.55, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.55, 1.55, 1.6, 1.6, 1.65, 1.65, 1.7,
                    1.7},
            {1.85, 1.75, 1.7, 1.7, 1.65, 1.6, 1.6, 1.6, 1.6, 1.6, 1.6, 1.6, 1.6, 1.65, 1.65, 1.7, 1.7, 1.75, 1.8, 1.85},
            {1.9, 1.85, 1.8, 1.75, 1.75, 1.7, 1.7, 1.7, 1.7, 1.7, 1.7, 1.7, 1.75, 1.75, 1.8, 1.8, 1.85, 1.9, 1.9},
            {2.0, 1.95, 1.9, 1.85, 1.85, 1.8, 1.8, 1.8, 1.8, 1.8, 1.8, 1.85, 1.85, 1.85, 1.9, 1.95, 2.0, 2.0},
            {2.1, 2.05, 2.0, 1.95, 1.95, 1.9, 1.9, 1.9, 1.9, 1.9, 1.95, 1.95, 2.0, 2.0, 2.05, 2.1, 2.15},
            {2.2, 2.15, 2.1, 2.05, 2.05, 2.0, 2.0, 2.0, 2.05, 2.05, 2.05, 2.1, 2.1, 2.15, 2.2, 2.25},
            {2.3, 2.25, 2.2, 2.2, 2.15, 2.15, 2.15, 2.15, 2.15, 2.2, 2.2, 2.25, 2.25, 2.3, 2.35},
            {2.45, 2.35, 2.35, 2.3, 2.3, 2.3, 2.3, 2.3, 2.3, 2.3, 2.35, 2.45, 2.45, 2.5},
            {2.55, 2.5, 2.45, 2.45, 2.4, 2.4, 2.4, 2.45, 2.45, 2.5, 2.5, 2.55, 2.6},
            {2.7, 2.65, 2.6, 2.55, 2.55, 2.55, 2.55, 2.6, 2.6, 2.65, 2.7, 2.75},
            {2.8, 2.75, 2.75, 2.7, 2.7, 2.7, 2.75, 2.75, 2.8, 2.85, 2.9}};
    // Per-thousand rates by [age - 18][term - 12] for plan 714
    public final double[][] endowmentRiderRates = {
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5,
                    1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5,
                    1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5,
                    1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5,
                    1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5,
                    1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5,
                    1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5,
                    1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5,
                    1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5,
                    1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5,
                    1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5,
                    1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5,
                    1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5,
                    1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5,
                    1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5,
                    1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5,
                    1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5,
                    1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5,
                    1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5,
                    1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5,
                    1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5,
                    1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5,
                    1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5,
                    1.5, 1.55},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.55, 1.6,
                    1.65},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.6, 1.65, 1.7,
                    1.75},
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
            {2.25, 2.35, 2.5, 2.7, 2.8, 2.9, 3.05, 3.2, 3.3}};
    // Percentage loadings by [proposer age band][premium paying term]
    public final double[][] waiverRates = {{0.0, 0.0, 0.0, 0.0, 0.0, 1.7, 1.8, 1.9, 1.95, 2.0, 2.2, 2.25, 2.3, 2.45, 2.5, 2.6, 2.7,
            2.8, 2.85, 2.9, 3.05, 3.1, 3.2, 3.35, 3.4, 3.5},
            {0.0, 0.0, 0.0, 0.0, 0.0, 1.7, 1.85, 1.9, 2.0, 2.1, 2.25, 2.4, 2.45, 2.55, 2.7, 2.8, 2.9, 3.05, 3.15,
                    3.3, 3.45, 3.55, 3.7, 3.85, 4.0, 4.15},
            {0.0, 0.0, 0.0, 0.0, 0.0, 1.85, 1.95, 2.1, 2.2, 2.3, 2.55, 2.65, 2.8, 2.95, 3.1, 3.3, 3.5, 3.65, 3.85,
                    4.05, 4.25, 4.45, 4.7, 4.9, 5.15, 5.4},
            {0.0, 0.0, 0.0, 0.0, 0.0, 2.1, 2.25, 2.4, 2.6, 2.8, 3.1, 3.3, 3.5, 3.75, 4.0, 4.35, 4.6, 4.9, 5.2, 5.5,
                    5.85, 6.15, 6.5, 6.9, 7.25, 7.65},
            {0.0, 0.0, 0.0, 0.0, 0.0, 2.45, 2.7, 2.95, 3.25, 3.6, 4.05, 4.4, 4.8, 5.15, 5.55, 6.1, 6.5, 7.0, 7.45,
                    7.95, 8.4, 8.95, 9.45, 10.0, 10.5, 11.05},
            {0.0, 0.0, 0.0, 0.0, 0.0, 3.1, 3.55, 4.0, 4.5, 5.0, 5.75, 6.35, 6.9, 7.5, 8.15, 8.9, 9.55, 10.25, 10.95,
                    11.65, 12.35, 13.1, 13.85, 14.65, 15.45},
            {0.0, 0.0, 0.0, 0.0, 0.0, 4.1, 4.8, 5.55, 6.3, 7.05, 8.15, 9.0, 9.85, 10.7, 11.6, 12.75, 13.7, 14.7,
                    15.75, 16.8}};
    /**
     * Compared in calculatePlan with the four tab-prefixed labels given to the spinner in
     * onCreate; a value that matches none, as this starting one does, leaves the instalment
     * compared with the budget at 0.
     */
    public String selectedBenefit = "yly";
    /**
     * "yes" when the proposer waiver was added, "-" otherwise; passed to output1 as "pwb".
     */
    public String pwbFlag = "";

    /**
     * Binds the views, reads the "plan", "planFullName" and "type" extras, restores the saved
     * report choice and attaches listeners. The age and term text watchers are attached last,
     * after any mixing mode age has been written.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenHelper.showInterstitialAd(this);
        setContentView(R.layout.activity_plan714_715);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.launchIntent = getIntent();
        this.planCode = this.launchIntent.getStringExtra("plan");
        this.planFullName = this.launchIntent.getStringExtra("planFullName");
        this.pdfType = this.launchIntent.getStringExtra("type");
        ScreenHelper.showBannerAd(this);
        ScreenHelper.setupTermSpinner(this, this.planCode);
        this.list = new ArrayList();
        this.pdfTypeGroup = (RadioGroup) findViewById(R.id.rg_pdf);
        this.pdfTypeOne = (RadioButton) findViewById(R.id.rb_pdf1);
        this.pdfTypeTwo = (RadioButton) findViewById(R.id.rb_pdf2);
        this.calculateButton = (Button) findViewById(R.id.btn_cal);
        this.saveButton = (Button) findViewById(R.id.btn_save);
        this.nameField = (EditText) findViewById(R.id.name);
        this.ageDisplayField = (EditText) findViewById(R.id.ed5);
        this.sumAssuredField = (EditText) findViewById(R.id.et_sum_assured);
        this.riderSumField = (EditText) findViewById(R.id.ed_RiderSA);
        this.termLayout = (TextInputLayout) findViewById(R.id.tomsp_mdrt);
        this.termField = (EditText) findViewById(R.id.ed6);
        this.premiumDisplayField = (EditText) findViewById(R.id.et_prm);
        this.premiumField = (EditText) findViewById(R.id.ed3);
        this.budgetField = (EditText) findViewById(R.id.et_bud);
        this.ageLayout = (TextInputLayout) findViewById(R.id.tomp_mdrt);
        this.ageHintLayout = (TextInputLayout) findViewById(R.id.lay_age);
        this.sumAssuredLayout = (TextInputLayout) findViewById(R.id.layout_sa);
        this.budgetLayout = (TextInputLayout) findViewById(R.id.bud);
        this.bonusSwitch = (SwitchCompat) findViewById(R.id.sc_bonus);
        this.riderSwitch = (SwitchCompat) findViewById(R.id.sc_rdr);
        this.outputSwitch = (SwitchCompat) findViewById(R.id.sc_output);
        this.additionalSwitch = (SwitchCompat) findViewById(R.id.sc_add);
        this.proposerSwitch = (SwitchCompat) findViewById(R.id.sc_proposer);
        this.proposerAgeField = (EditText) findViewById(R.id.et_ae_proposer);
        this.proposerAgeLayout = (TextInputLayout) findViewById(R.id.lay_age_proposer);
        this.helpImageOne = (ImageView) findViewById(R.id.help1);
        this.helpImageTwo = (ImageView) findViewById(R.id.help2);
        this.contentLayout = (LinearLayout) findViewById(R.id.ll);
        this.sumAssuredTypeGroup = (RadioGroup) findViewById(R.id.SAType);
        this.sumAssuredFixedRadio = (RadioButton) findViewById(R.id.rb_sumAss);
        this.budgetRadio = (RadioButton) findViewById(R.id.rb_bud);
        this.alertBuilder = new AlertDialog.Builder(this);
        // Each payment mode label starts with a tab, and calculatePlan matches selectedBenefit
        // against these exact strings, so a label change must be made in both places.
        ArrayList arrayList = new ArrayList();
        arrayList.add("\tyly");
        arrayList.add("\thly");
        arrayList.add("\tqly");
        arrayList.add("\tmly");
        Spinner sp_req = (Spinner) findViewById(R.id.sp_rq);
        ArrayAdapter dataAdapter = new ArrayAdapter(this, R.layout.spinner_list_item, arrayList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_req.setAdapter(dataAdapter);
        // Each shared listener class receives this activity and a case number that selects its
        // behaviour.
        sp_req.setOnItemSelectedListener(new ShareTargetActivityP(this, arrayList, 15));
        this.sumAssuredTypeGroup.setOnCheckedChangeListener(new PlanRadioListener2(this, 1));
        this.riderSwitch.setOnCheckedChangeListener(new Plan714CheckListener(this, 0));
        // Restores the last report layout choice, kept as "1" or "2" under "type" in private
        // preferences; any other value leaves both buttons unchecked.
        SharedPreferences settings = getSharedPreferences("pdf_type", 0);
        if (settings.getString("type", "1").equals("1")) {
            this.pdfTypeOne.setChecked(true);
        } else if (settings.getString("type", "1").equals("2")) {
            this.pdfTypeTwo.setChecked(true);
        }
        this.pdfTypeGroup.setOnCheckedChangeListener(new PlanRadioListener2(this, 0));
        this.helpImageTwo.setOnClickListener(new PlanClickListener(this, 2));
        Calendar c = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are year, zero-based month and day of month, hence the +1 on
        // the month.
        this.currentYear = c.get(1);
        this.currentMonth = c.get(2) + 1;
        this.currentDay = c.get(5);
        this.helpImageOne.setOnClickListener(new PlanClickListener(this, 3));
        // The premium display is output only, so it can't be edited or focused.
        this.premiumDisplayField.setEnabled(false);
        this.premiumDisplayField.setFocusable(false);
        this.sumAssuredLayout.setHint("Sum Assured (Min:2 lakhs)");
        this.additionalSwitch.setVisibility(View.VISIBLE);
        // Additional cover starts switched on, so an adult's instalments include it unless the
        // user turns it off.
        this.additionalSwitch.setChecked(true);
        this.proposerAgeField.setEnabled(false);
        this.proposerAgeLayout.setEnabled(false);
        // Jeevan Anand offers no proposer waiver, so its switch and age entry are hidden.
        if (this.planCode.equals("JeevanAnand")) {
            this.proposerSwitch.setVisibility(View.GONE);
            this.proposerAgeField.setVisibility(View.GONE);
            this.proposerAgeLayout.setVisibility(View.GONE);
        }
        // In mixing mode the age comes from the calling screen and the name and age entry are
        // hidden. The watchers that would refresh the term hint are not attached yet, so
        // updateTermLayout is called directly.
        if (this.pdfType.equals("mixing")) {
            this.age = this.launchIntent.getIntExtra("age", 0);
            AppHelper.setAge(new StringBuilder(""), this.age, this.ageDisplayField);
            this.ageLayout.setVisibility(View.GONE);
            this.nameField.setVisibility(View.GONE);
            this.helpImageTwo.setVisibility(View.GONE);
            this.ageHintLayout.setVisibility(View.GONE);
            this.ageDisplayField.setVisibility(View.GONE);
            this.helpImageOne.setVisibility(View.GONE);
            updateTermLayout();
        }
        // Title and age hint follow the plan code; a code other than these two keeps the default
        // title.
        if (this.planCode.equals("NewEndowment")) {
            setTitle("714-New Endowment");
            this.ageHintLayout.setHint("Age: 8-50");
        } else if (this.planCode.equals("JeevanAnand")) {
            setTitle("715-New Jeevan Anand");
            this.ageHintLayout.setHint("Age: 18-50");
        }
        // Attached after the mixing block so writing the passed age does not trigger the watcher
        // early.
        this.ageDisplayField.addTextChangedListener(new Plan714TextWatcher(this, 3));
        this.termField.addTextChangedListener(new Plan714TextWatcher(this, 4));
        this.proposerSwitch.setOnCheckedChangeListener(new Plan714CheckListener(this, 1));
        this.calculateButton.setOnClickListener(new PlanClickListener(this, 4));
        this.saveButton.setOnClickListener(new PlanClickListener(this, 0));
    }

    /**
     * Shows the term rider for adults and the proposer waiver for minors, then sets the term hint
     * from plan and age. Unchecking the proposer switch for adults matters because calculatePlan
     * adds the waiver whenever that switch is on and the proposer age is 18 to 55.
     */
    public final void updateTermLayout() {
        if (this.age < 18) {
            this.riderSwitch.setVisibility(View.GONE);
            this.proposerSwitch.setVisibility(View.VISIBLE);
            this.proposerAgeLayout.setVisibility(View.VISIBLE);
        } else {
            this.riderSwitch.setVisibility(View.VISIBLE);
            this.proposerSwitch.setVisibility(View.GONE);
            this.proposerAgeLayout.setVisibility(View.GONE);
            this.proposerSwitch.setChecked(false);
        }
        // Endowment: ages 8 to 40 get 12-35; ages 41 to 55 get 12 up to 75 minus age, so age 45
        // shows 12-30; any other age returns and leaves the hint as it was.
        if (this.planCode.equals("NewEndowment")) {
            int i = this.age;
            if (i >= 8 && i <= 40) {
                this.termLayout.setHint("Term: 12-35");
            } else if (i <= 40 || i > 55) {
                return;
            } else {
                this.termLayout.setHint("Term: 12-" + (75 - this.age));
            }
        } else if (this.planCode.equals("JeevanAnand")) {
            // Jeevan Anand: ages 15 to 40 get 15-35, ages 41 to 50 get 15 up to 75 minus age, and
            // ages below 15 or above 50 get "Enter Correct Age".
            int i2 = this.age;
            if (i2 < 15 || i2 > 40) {
                this.termLayout.setHint(i2 > 40 ? i2 > 50 ? "Enter Correct Age" : "Term: 15-" + (75 - this.age) : "Enter Correct Age");
            } else {
                this.termLayout.setHint("Term: 15-35");
            }
        }
    }

    /**
     * Shows and writes age nearest birthday once day and month are filled and the year has four
     * digits; otherwise the display is cleared. Born 10 March 1990 and today 20 October 2024 gives
     * months 7, so 34 becomes 35. Born in December 1990 with today in March 2024 gives months -9,
     * so 34 becomes 33.
     */
    public final void showPolicyYears() {
        if (this.dayField.length() != 0 && this.monthField.length() != 0 && this.yearField.length() == 4) {
            int days = this.currentDay - this.birthDay;
            int months = this.currentMonth - this.birthMonth;
            this.ageYears = this.currentYear - this.birthYear;
            // More than six months short of the birthday this year, or exactly six with the day
            // not reached, counts as one year less.
            if (months < -6 || (months == -6 && days < 0)) {
                AppHelper.showAgeMinus(this.ageYears, 1, new StringBuilder(""), " yrs", this.termDisplay);
                AppHelper.setAgeMinus(this.ageYears, 1, new StringBuilder(""), this.ageDisplayField);
            } else if ((months == 6 && days >= 0) || months >= 7) {
                AppHelper.showAgePlus(this.ageYears, 1, new StringBuilder(""), " yrs", this.termDisplay);
                AppHelper.setAgePlus(this.ageYears, 1, new StringBuilder(""), this.ageDisplayField);
            } else {
                AppHelper.showAge(new StringBuilder(""), this.ageYears, " yrs", this.termDisplay);
                AppHelper.setAge(new StringBuilder(""), this.ageYears, this.ageDisplayField);
            }
        } else {
            this.termDisplay.setText("");
        }
    }

    /**
     * Copies the shown rows into list as maps keyed by column name and stores them with the plan
     * details in plan_mixing before closing the screen.
     * Endowment takes N up to policyTerm + settlement term, and Jeevan Anand takes MX up to age
     * 100.
     */
    public final void saveMixingPlan() {
        if (this.planCode.equals("NewEndowment")) {
            // The loop includes the settlement rows but stops before the totals row that follows
            // them.
            for (int i = 0; i <= this.policyTerm + this.maturitySettlementTerm; i++) {
                HashMap<String, Long> map = new HashMap<>();
                map.put("Year", N[i][0]);
                map.put("Age", N[i][1]);
                map.put("Premium", N[i][2]);
                map.put("Natural", N[i][3]);
                map.put("Accidental", N[i][4]);
                map.put("Returns", N[i][5]);
                map.put("Surrender", N[i][6]);
                map.put("Loan", N[i][7]);
                map.put("CMSN", N[i][8]);
                this.list.add(map);
            }
        } else {
            // Rows 0 to 100 minus age end at the row for age 100, so the MX totals row after it is
            // not copied.
            for (int i2 = 0; i2 <= 100 - this.age; i2++) {
                HashMap<String, Long> map2 = new HashMap<>();
                map2.put("Year", MX[i2][0]);
                map2.put("Age", MX[i2][1]);
                map2.put("Premium", MX[i2][2]);
                map2.put("Natural", MX[i2][3]);
                map2.put("Accidental", MX[i2][4]);
                map2.put("Returns", MX[i2][5]);
                map2.put("Surrender", MX[i2][6]);
                map2.put("Loan", MX[i2][7]);
                map2.put("CMSN", MX[i2][8]);
                this.list.add(map2);
            }
        }
        HashMap<String, Long> map3 = new HashMap<>();
        // The plan is stored as a number; any code other than the two handled names is saved as
        // 860.
        map3.put("plan", this.planCode.equals("NewEndowment") ? 714L : this.planCode.equals("JeevanAnand") ? 715L : 860L);
        map3.put("Age", (long) this.age);
        map3.put("SA", this.sumAssured);
        map3.put("Term", (long) this.policyTerm);
        map3.put("m_stlmnt_term", (long) this.maturitySettlementTerm);
        map3.put("PPT", (long) this.premiumPayingTerm);
        // Only the yearly instalment is also stored unrounded, truncated to a long; the other
        // modes are stored only as their rounded F and S values.
        map3.put("yly", (long) this.yearlyBenefit);
        map3.put("Fyly", this.firstYearlyPayout);
        map3.put("Fhly", this.firstHalfYearlyPayout);
        map3.put("Fqly", this.firstQuarterlyPayout);
        map3.put("Fmly", this.firstMonthlyPayout);
        map3.put("Syly", this.secondYearlyPayout);
        map3.put("Shly", this.secondHalfYearlyPayout);
        map3.put("Sqly", this.secondQuarterlyPayout);
        map3.put("Smly", this.secondMonthlyPayout);
        // Death and critical illness cover are written as 0 by this screen.
        map3.put("dabSA", (long) 0.0d);
        map3.put("addbSA", (long) this.additionalSa);
        map3.put("triderSA", (long) this.riderSa);
        map3.put("criticalSA", (long) 0.0d);
        map3.put("MedicalSA", this.medicalSa);
        map3.put("TotalPremium", this.totalPremium);
        map3.put("TotalReturns", this.totalReturns);
        // In edit mode the entry at editPosition is replaced; otherwise both are appended.
        if (plan_mixing.mode.equals("edit")) {
            plan_mixing.planTables.set(plan_mixing.editIndex, this.list);
            plan_mixing.planSummaries.set(plan_mixing.editIndex, map3);
        } else {
            plan_mixing.planTables.add(this.list);
            plan_mixing.planSummaries.add(map3);
        }
        // Closing here returns to the calling screen without starting output1.
        finish();
    }

    /**
     * Validates the entries, finds the sum assured and instalments, fills N and MX, and then
     * stores the result for mixing or starts output1. The type argument matters only when picking
     * the output screen.
     */
    public final void calculatePlan(String type) {
        // A fresh list per run keeps rows from an earlier calculation out of saveMixingPlan.
        this.list = new ArrayList();
        this.maturitySettlementTerm = ScreenHelper.spinnerPosition;
        // Both tables are static and shared, so every cell is zeroed first; without it rows beyond
        // a shorter term would keep values from an earlier run.
        for (int j = 0; j < 110; j++) {
            for (int k = 0; k < 10; k++) {
                MX[j][k] = 0;
                N[j][k] = 0;
            }
        }
        this.totalPremium = 0;
        this.totalReturns = 0;
        this.additionalSa = 0.0d;
        this.riderSa = 0.0d;
        this.customerName = this.nameField.getText().toString();
        // Empty sum assured, budget or proposer age fields keep the values from the previous run,
        // while an empty premium field resets premiumAmount to 0.
        if (this.sumAssuredField.length() != 0) {
            this.sumAssured = AppHelper.readLong(this.sumAssuredField);
        }
        this.sumAssuredValue = (double) this.sumAssured;
        if (this.budgetField.length() != 0) {
            this.budget = AppHelper.readLong(this.budgetField);
        }
        if (this.proposerAgeField.length() != 0) {
            this.proposerAge = AppHelper.readInt(this.proposerAgeField);
        }
        if (this.premiumField.length() != 0) {
            this.premiumAmount = AppHelper.readLong(this.premiumField);
        } else {
            this.premiumAmount = 0;
        }
        // The rider sum assured is read only in fixed sum assured mode for an adult with the rider
        // on; in budget mode it is derived inside the search loop.
        if (this.sumAssuredTypeGroup.getCheckedRadioButtonId() == R.id.rb_sumAss && this.age >= 18 && this.riderSwitch.isChecked() && this.riderSumField.length() != 0) {
            this.riderSa = Double.parseDouble("" + this.riderSumField.getText().toString());
        }
        this.validFlag = "true";
        if (this.planCode.equals("JeevanAnand")) {
            // Set before validation as 125% of sum assured plus rider, e.g. 5,00,000 and 2,00,000
            // give 8,25,000; a valid run later replaces it with sum assured plus rider, so this
            // value remains only when validation fails.
            this.medicalSa = this.sumAssured * 125L / 100L + (long) this.riderSa;
            // Checks run in order and only the first failure shows an alert and clears validFlag.
            if (this.ageDisplayField.length() == 0 || this.premiumField.length() == 0 || this.termField.length() == 0) {
                AppHelper.showAlert(this.alertBuilder, "please enter all fields", "OK", null);
                this.validFlag = "false";
            } else if (this.age < 18 || this.age > 50) {
                AppHelper.showAlert(this.alertBuilder, "enter age between 18-50", "OK", null);
                this.validFlag = "false";
            } else if (this.sumAssuredField.length() == 0 && this.sumAssuredFixedRadio.isChecked()) {
                AppHelper.showAlert(this.alertBuilder, "Please enter Sum Assured", "OK", null);
                this.validFlag = "false";
            } else if (this.sumAssured < 200000 && this.sumAssuredFixedRadio.isChecked()) {
                AppHelper.showAlert(this.alertBuilder, "Min Sum Assured 2 lakhs", "OK", null);
                this.validFlag = "false";
            } else if (this.sumAssured > 200000 && this.sumAssured <= 450000 && this.sumAssured % 5000 != 0 && this.sumAssuredFixedRadio.isChecked()) {
                AppHelper.showAlert(this.alertBuilder, "Sum Assured should be in multiples of 5000", "OK", null);
                this.validFlag = "false";
            } else if (this.sumAssured > 450000 && this.sumAssured <= 900000 && this.sumAssured % 50000 != 0 && this.sumAssuredFixedRadio.isChecked()) {
                AppHelper.showAlert(this.alertBuilder, "Sum Assured should be in multiples of 50,000", "OK", null);
                this.validFlag = "false";
            } else if (this.sumAssured > 900000 && this.sumAssured % 100000 != 0 && this.sumAssuredFixedRadio.isChecked()) {
                AppHelper.showAlert(this.alertBuilder, "Sum Assured should be in multiples of 1,00,000", "OK", null);
                this.validFlag = "false";
            } else if (this.budgetField.length() == 0 && this.budgetRadio.isChecked()) {
                AppHelper.showAlert(this.alertBuilder, "Please enter your Budget", "OK", null);
                this.validFlag = "false";
            } else if (this.age <= 40 && (this.policyTerm < 15 || this.policyTerm > 35)) {
                AppHelper.showAlert(this.alertBuilder, "enter term between 15-35", "OK", null);
                this.validFlag = "false";
            } else if (this.age > 40 && (this.policyTerm < 15 || this.policyTerm > 75 - this.age)) {
                this.alertBuilder.setMessage("enter term between 15-" + (75 - this.age)).setPositiveButton("OK", null).show();
                this.validFlag = "false";
            } else if (this.sumAssuredTypeGroup.getCheckedRadioButtonId() == R.id.rb_sumAss) {
                if (this.riderSwitch.isChecked() && (this.riderSa < 100000.0d || this.riderSa > this.sumAssured)) {
                    this.alertBuilder.setMessage("Term Rider SA should be - Rs.1,00,000 - " + this.sumAssured).setPositiveButton("OK", null).show();
                    this.validFlag = "false";
                } else if (this.riderSwitch.isChecked() && this.riderSa > 2.5E06d) {
                    AppHelper.showAlert(this.alertBuilder, "Max Term Rider SA is - Rs.25,00,000", "OK", null);
                    this.validFlag = "false";
                }
            }
        } else if (this.planCode.equals("NewEndowment")) {
            if (this.ageDisplayField.length() == 0 || this.premiumField.length() == 0 || this.termField.length() == 0) {
                AppHelper.showAlert(this.alertBuilder, "please enter all fields", "OK", null);
                this.validFlag = "false";
            } else if (this.age < 8 || this.age > 50) {
                AppHelper.showAlert(this.alertBuilder, "enter age between 8-50", "OK", null);
                this.validFlag = "false";
            } else if (this.sumAssuredField.length() == 0 && this.sumAssuredFixedRadio.isChecked()) {
                AppHelper.showAlert(this.alertBuilder, "Please enter Sum Assured", "OK", null);
                this.validFlag = "false";
            } else if (this.sumAssured < 200000 && this.sumAssuredFixedRadio.isChecked()) {
                AppHelper.showAlert(this.alertBuilder, "Min Sum Assured 2 lakhs", "OK", null);
                this.validFlag = "false";
            } else if (this.sumAssured > 200000 && this.sumAssured <= 450000 && this.sumAssured % 5000 != 0 && this.sumAssuredFixedRadio.isChecked()) {
                AppHelper.showAlert(this.alertBuilder, "Sum Assured should be in multiples of 5000", "OK", null);
                this.validFlag = "false";
            } else if (this.sumAssured > 450000 && this.sumAssured <= 900000 && this.sumAssured % 50000 != 0 && this.sumAssuredFixedRadio.isChecked()) {
                AppHelper.showAlert(this.alertBuilder, "Sum Assured should be in multiples of 50,000", "OK", null);
                this.validFlag = "false";
            } else if (this.sumAssured > 900000 && this.sumAssured % 100000 != 0 && this.sumAssuredFixedRadio.isChecked()) {
                AppHelper.showAlert(this.alertBuilder, "Sum Assured should be in multiples of 1,00,000", "OK", null);
                this.validFlag = "false";
            } else if (this.budgetField.length() == 0 && this.budgetRadio.isChecked()) {
                AppHelper.showAlert(this.alertBuilder, "Please enter your Budget", "OK", null);
                this.validFlag = "false";
            } else if (this.proposerSwitch.isChecked() && (this.proposerAge < 18 || this.proposerAge > 55)) {
                AppHelper.showAlert(this.alertBuilder, "please enter proposer age between 18-55", "OK", null);
                this.validFlag = "false";
            } else if (this.age <= 40 && (this.policyTerm < 12 || this.policyTerm > 35)) {
                AppHelper.showAlert(this.alertBuilder, "enter term between 12-35", "OK", null);
                this.validFlag = "false";
            } else if (this.age > 40 && (this.policyTerm < 12 || this.policyTerm > 75 - this.age)) {
                this.alertBuilder.setMessage("enter term between 12-" + (75 - this.age)).setPositiveButton("OK", null).show();
                this.validFlag = "false";
            } else if (this.sumAssuredTypeGroup.getCheckedRadioButtonId() == R.id.rb_sumAss) {
                if (this.riderSwitch.isChecked() && (this.riderSa < 100000.0d || this.riderSa > this.sumAssured)) {
                    this.alertBuilder.setMessage("Term Rider SA should be - Rs.1,00,000 - " + this.sumAssured).setPositiveButton("OK", null).show();
                    this.validFlag = "false";
                } else if (this.riderSwitch.isChecked() && this.riderSa > 2.5E06d) {
                    AppHelper.showAlert(this.alertBuilder, "Max Term Rider SA is - Rs.25,00,000", "OK", null);
                    this.validFlag = "false";
                }
                Log.e("Settlementt", "saRB\n");
            }
        }
        if (this.validFlag.equals("true")) {
            // In budget mode the sum assured is stepped up until the chosen instalment reaches the budget
            for (long sa = 200000; sa < 50000000; sa += 10000) {
                if (this.budgetRadio.isChecked()) {
                    this.sumAssured = sa;
                    this.sumAssuredValue = (double) sa;
                    if (this.age >= 18 && this.riderSwitch.isChecked()) {
                        // In budget mode the rider equals the sum assured, capped at 25,00,000.
                        this.riderSa = this.sumAssured > 2500000L ? 2.5E06d : this.sumAssuredValue;
                    }
                }
                if (this.planCode.equals("NewEndowment")) {
                    // Endowment rate row is age minus 8 and column term minus 12; Jeevan Anand
                    // uses age minus 18 and term minus 15, which the validated age and term ranges
                    // keep within.
                    this.annualPremium = (this.sumAssuredValue * BenefitRates.newEndowmentPremium[this.age - 8][this.policyTerm - 12]) / 400000.0d;
                } else if (this.planCode.equals("JeevanAnand")) {
                    this.annualPremium = (this.sumAssuredValue * BenefitRates.jeevanAnandPremium[this.age - 18][this.policyTerm - 15]) / 400000.0d;
                } else {
                    // Any other plan code reads a table indexed [term - 15][age], per thousand of
                    // sum assured.
                    this.annualPremium = (this.sumAssuredValue * RateTables.fallbackPlanRates[this.policyTerm - 15][this.age]) / 1000.0d;
                }
                // Grossing up by 100/98 turns 24,500 into 25,000.
                this.annualPremium = (this.annualPremium * 100.0d) / 98.0d;
                // The yearly instalment is built from the rate-2 result and the half-yearly from
                // the rate-1 result, while quarterly and monthly use the grossed-up premium
                // directly.
                this.baseValue = AppHelper.lessRate(this.annualPremium, 2.0d, 100.0d, this.annualPremium);
                this.adjustedBase = AppHelper.lessRate(this.annualPremium, 1.0d, 100.0d, this.annualPremium);
                if (this.planCode.equals("JeevanAnand")) {
                    long sa2 = this.sumAssured;
                    // Large sum assured rebate: none from 2 to 5 lakh, 2.5 per thousand from 5
                    // lakh to under 10 lakh, 4 per thousand from 10 lakh. It is taken off each
                    // mode's annual base before splitting, so 6,00,000 gives 1,500 off and
                    // quarterly is (annual - 1,500) / 4.
                    if (sa2 >= 200000 && sa2 < 500000) {
                        this.yearlyBenefit = this.baseValue;
                        this.halfYearlyBenefit = this.adjustedBase / 2.0d;
                        this.quarterlyBenefit = this.annualPremium / 4.0d;
                        this.monthlyPayout = this.annualPremium / 12.0d;
                    } else if (sa2 >= 500000 && sa2 < 1000000) {
                        double rebate = this.sumAssuredValue * 2.5d / 1000.0d;
                        this.yearlyBenefit = this.baseValue - rebate;
                        this.halfYearlyBenefit = (this.adjustedBase - rebate) / 2.0d;
                        this.quarterlyBenefit = (this.annualPremium - rebate) / 4.0d;
                        this.monthlyPayout = (this.annualPremium - rebate) / 12.0d;
                    } else if (sa2 >= 1000000) {
                        double rebate = this.sumAssuredValue * 4.0d / 1000.0d;
                        this.yearlyBenefit = this.baseValue - rebate;
                        this.halfYearlyBenefit = (this.adjustedBase - rebate) / 2.0d;
                        this.quarterlyBenefit = (this.annualPremium - rebate) / 4.0d;
                        this.monthlyPayout = (this.annualPremium - rebate) / 12.0d;
                    }
                } else if (this.planCode.equals("NewEndowment")) {
                    // Same sum assured bands and rebates as for Jeevan Anand.
                    long sa3 = this.sumAssured;
                    if (sa3 >= 200000 && sa3 < 500000) {
                        this.yearlyBenefit = this.baseValue;
                        this.halfYearlyBenefit = this.adjustedBase / 2.0d;
                        this.quarterlyBenefit = this.annualPremium / 4.0d;
                        this.monthlyPayout = this.annualPremium / 12.0d;
                    } else if (sa3 >= 500000 && sa3 < 1000000) {
                        double rebate = this.sumAssuredValue * 2.5d / 1000.0d;
                        this.yearlyBenefit = this.baseValue - rebate;
                        this.halfYearlyBenefit = (this.adjustedBase - rebate) / 2.0d;
                        this.quarterlyBenefit = (this.annualPremium - rebate) / 4.0d;
                        this.monthlyPayout = (this.annualPremium - rebate) / 12.0d;
                    } else if (sa3 >= 1000000) {
                        double rebate = this.sumAssuredValue * 4.0d / 1000.0d;
                        this.yearlyBenefit = this.baseValue - rebate;
                        this.halfYearlyBenefit = (this.adjustedBase - rebate) / 2.0d;
                        this.quarterlyBenefit = (this.annualPremium - rebate) / 4.0d;
                        this.monthlyPayout = (this.annualPremium - rebate) / 12.0d;
                    }
                }
                // Both plans read BenefitRates.termRider by age minus 18; the column is term minus
                // 15 for Jeevan Anand and term minus 12 otherwise.
                if (this.riderSwitch.isChecked() && this.age >= 18) {
                    double riderRate;
                    if (this.planCode.equals("JeevanAnand")) {
                        riderRate = BenefitRates.termRider[this.age - 18][this.policyTerm - 15];
                    } else {
                        riderRate = BenefitRates.termRider[this.age - 18][this.policyTerm - 12];
                    }
                    // Rider premium per thousand of rider cover; yearly takes 98% of it,
                    // half-yearly 99% halved, quarterly a quarter and monthly a twelfth. A
                    // 10,00,000 rider at rate 1.2 gives 1,200, adding 1,176, 594, 300 and 100.
                    double riderPremium = (this.riderSa * riderRate) / 1000.0d;
                    this.yearlyBenefit += (98.0d * riderPremium) / 100.0d;
                    this.halfYearlyBenefit += (99.0d * riderPremium) / 100.0d / 2.0d;
                    this.quarterlyBenefit += riderPremium / 4.0d;
                    this.monthlyPayout += riderPremium / 12.0d;
                }
                // Additional cover costs 1 per thousand a year on sum assured capped at 1 crore:
                // 5,00,000 adds 500 yearly, 250 half-yearly, 125 quarterly and about 41.67
                // monthly.
                if (this.age >= 18 && this.additionalSwitch.isChecked()) {
                    double cappedSa = this.sumAssuredValue;
                    if (cappedSa > 1.0E7d) {
                        cappedSa = 1.0E7d;
                    }
                    this.additionalSa = cappedSa;
                    this.yearlyBenefit += this.additionalSa / 1000.0d;
                    this.halfYearlyBenefit += this.additionalSa / 2000.0d;
                    this.quarterlyBenefit += this.additionalSa / 4000.0d;
                    this.monthlyPayout += this.additionalSa / 12000.0d;
                } else {
                    this.additionalSa = 0.0d;
                }
                // The bonus loading uses the plan's per-thousand table by age and term; sum
                // assured is divided by 1000 as a long first, so any remainder below 1000 is
                // dropped. 5,00,000 at rate 1.5 adds 750 to the yearly instalment.
                if (this.age >= 18 && this.bonusSwitch.isChecked()) {
                    if (this.planCode.equals("NewEndowment")) {
                        double saThousands = this.sumAssured / 1000L;
                        double rate = this.endowmentRiderRates[this.age - 18][this.policyTerm - 12];
                        this.yearlyBenefit = saThousands * rate + this.yearlyBenefit;
                        this.halfYearlyBenefit = Interpolation.Interpolator.addScaled(saThousands, rate, 2.0d, this.halfYearlyBenefit);
                        this.quarterlyBenefit = Interpolation.Interpolator.addScaled(saThousands, rate, 4.0d, this.quarterlyBenefit);
                        this.monthlyPayout = Interpolation.Interpolator.addScaled(saThousands, rate, 12.0d, this.monthlyPayout);
                    }
                    if (this.planCode.equals("JeevanAnand")) {
                        double saThousands = this.sumAssured / 1000L;
                        double rate = this.anandRiderRates[this.age - 18][this.policyTerm - 15];
                        this.yearlyBenefit = saThousands * rate + this.yearlyBenefit;
                        this.halfYearlyBenefit = Interpolation.Interpolator.addScaled(saThousands, rate, 2.0d, this.halfYearlyBenefit);
                        this.quarterlyBenefit = Interpolation.Interpolator.addScaled(saThousands, rate, 4.0d, this.quarterlyBenefit);
                        this.monthlyPayout = Interpolation.Interpolator.addScaled(saThousands, rate, 12.0d, this.monthlyPayout);
                    }
                }
                if (this.proposerSwitch.isChecked() && this.proposerAge >= 18 && this.proposerAge <= 55) {
                    this.pwbFlag = "yes";
                    // Proposer age bands: 18 to 25, 26 to 30, 31 to 35, 36 to 40, 41 to 45, 46 to
                    // 50 and 51 to 55 map to rows 0 to 6.
                    int rangeIndex = this.proposerAge >= 18 && this.proposerAge <= 25 ? 0
                            : this.proposerAge >= 26 && this.proposerAge <= 30 ? 1
                            : this.proposerAge >= 31 && this.proposerAge <= 35 ? 2
                            : this.proposerAge >= 36 && this.proposerAge <= 40 ? 3
                            : this.proposerAge >= 41 && this.proposerAge <= 45 ? 4
                            : this.proposerAge >= 46 && this.proposerAge <= 50 ? 5
                            : this.proposerAge >= 51 && this.proposerAge <= 55 ? 6 : 0;
                    // The waiver runs until the child turns 25 or premiums end, whichever comes
                    // first; that number of years is the column, with columns 0 to 4 all zero.
                    double rate = this.waiverRates[rangeIndex][Math.min(this.premiumPayingTerm, 25 - this.age)];
                    // With proposer age 30, child age 10 and premium term 20, the column is
                    // min(20, 15) = 15 and the rate 2.8%. The yearly and half-yearly loadings pass
                    // through AppHelper.lessRate with rates 2 and 1; quarterly and monthly take
                    // the plain percentage.
                    double d2 = (this.yearlyBenefit * rate) / 100.0d;
                    double d3 = (this.halfYearlyBenefit * rate) / 100.0d;
                    this.proposerRebate = AppHelper.lessRate(d2, 2.0d, 100.0d, d2);
                    double d6 = AppHelper.lessRate(d3, 1.0d, 100.0d, d3);
                    this.yearlyBenefit += this.proposerRebate;
                    this.halfYearlyBenefit += d6;
                    this.quarterlyBenefit += (this.quarterlyBenefit * rate) / 100.0d;
                    this.monthlyPayout += (rate * this.monthlyPayout) / 100.0d;
                } else {
                    this.pwbFlag = "-";
                }
                // Both rounded sets come from the same four instalments, so here the second set
                // equals the first; only the endowment table uses a different figure for years
                // after the waiver ends.
                long Fyly = Math.round(this.yearlyBenefit);
                this.firstYearlyPayout = PremiumCalculator.roundPremium(this.yearlyBenefit, 0.0d, Fyly);
                long Fhly = Math.round(this.halfYearlyBenefit);
                this.firstHalfYearlyPayout = PremiumCalculator.roundPremium(this.halfYearlyBenefit, 0.0d, Fhly);
                long Fqly = Math.round(this.quarterlyBenefit);
                this.firstQuarterlyPayout = PremiumCalculator.roundPremium(this.quarterlyBenefit, 0.0d, Fqly);
                long Fmly = Math.round(this.monthlyPayout);
                this.firstMonthlyPayout = PremiumCalculator.roundPremium(this.monthlyPayout, 0.0d, Fmly);
                long Syly = Math.round(this.yearlyBenefit);
                this.secondYearlyPayout = PremiumCalculator.roundPremium(this.yearlyBenefit, 0.0d, Syly);
                long Shly = Math.round(this.halfYearlyBenefit);
                this.secondHalfYearlyPayout = PremiumCalculator.roundPremium(this.halfYearlyBenefit, 0.0d, Shly);
                long Sqly = Math.round(this.quarterlyBenefit);
                this.secondQuarterlyPayout = PremiumCalculator.roundPremium(this.quarterlyBenefit, 0.0d, Sqly);
                long Smly = Math.round(this.monthlyPayout);
                this.secondMonthlyPayout = PremiumCalculator.roundPremium(this.monthlyPayout, 0.0d, Smly);
                // The instalment for the selected payment mode is what the budget is compared
                // with.
                long Yearly = 0;
                if (this.selectedBenefit.equals("\tyly")) {
                    Yearly = this.firstYearlyPayout;
                } else if (this.selectedBenefit.equals("\thly")) {
                    Yearly = this.firstHalfYearlyPayout;
                } else if (this.selectedBenefit.equals("\tqly")) {
                    Yearly = this.firstQuarterlyPayout;
                } else if (this.selectedBenefit.equals("\tmly")) {
                    Yearly = this.firstMonthlyPayout;
                }
                // The search stops at the first sum assured whose instalment is at least the
                // budget.
                if (this.budgetRadio.isChecked() && this.budget - Yearly <= 0) {
                    this.sumAssured = sa;
                    break;
                }
                if (!this.budgetRadio.isChecked()) {
                    break;
                }
            }
            // Medical cover after a valid run is sum assured plus rider, replacing the earlier
            // Jeevan Anand value.
            this.medicalSa = this.sumAssured + ((long) this.riderSa);
            // Year and age columns start at the current calendar year and the entry age and run
            // through the settlement rows.
            long year = Calendar.getInstance().get(1);
            int rowAge = this.age;
            for (int row = 0; row <= this.policyTerm + this.maturitySettlementTerm; row++) {
                MX[row][0] = year;
                N[row][0] = year;
                N[row][1] = MX[row][1] = rowAge;
                rowAge++;
                year++;
            }
            // Only the first premium row uses the first rounded instalment; later rows use the
            // second set.
            N[0][2] = MX[0][2] = this.firstYearlyPayout;
            if (this.planCode.equals("JeevanAnand")) {
                // Jeevan Anand fills premiums for every year of the term in both tables.
                for (int k2 = 1; k2 < this.policyTerm; k2++) {
                    N[k2][2] = MX[k2][2] = this.secondYearlyPayout;
                }
            } else if (this.planCode.equals("NewEndowment")) {
                // The endowment plan fills premiums only in N and only for the premium paying
                // years; later rows stay 0.
                for (int k3 = 1; k3 < this.premiumPayingTerm; k3++) {
                    if (!this.proposerSwitch.isChecked() || this.age >= 18) {
                        N[k3][2] = this.secondYearlyPayout;
                    } else if (this.age + k3 <= 25) {
                        N[k3][2] = this.secondYearlyPayout;
                    } else {
                        long rounded = Math.round(this.yearlyBenefit - this.proposerRebate);
                        N[k3][2] = PremiumCalculator.roundPremium(this.yearlyBenefit - this.proposerRebate, 0.0d, rounded);
                    }
                }
            }
            // The surrender tables are read through static fields of FactorTables.
            new FactorTables();
            this.surrenderTable = FactorTables.premiumSurrenderFactors;
            this.bonusSurrenderTable = FactorTables.bonusSurrenderFactors;
            // One pass per policy year: l is the row and m = l + 1 the policy year used for bonus
            // and premiums paid.
            for (int l = 0; l < this.policyTerm; l++) {
                int m = l + 1;
                // With premiumAmount 45 and sum assured 5,00,000, year 10 gives 10 × 45 × 500 =
                // 2,25,000.
                this.bonus = m * this.premiumAmount * this.sumAssured / 1000L;
                // Totals come from N for both plans, since Jeevan Anand writes its premiums into N
                // as well.
                this.totalPremium += N[l][2];
                Log.e("totalPrem", "" + this.totalPremium);
                long j11 = this.sumAssured;
                // Sum assured below 25,001 matches no band here, so finalAdditionBonus keeps its
                // earlier value.
                if (j11 >= 25001 && j11 <= 50000) {
                    this.finalAdditionBonus = bonusRates20[m] * j11 / 1000L;
                } else if (j11 >= 50001 && j11 <= 199999) {
                    this.finalAdditionBonus = bonusRates25[m] * j11 / 1000L;
                } else if (j11 >= 200000) {
                    this.finalAdditionBonus = bonusRates30[m] * j11 / 1000L;
                }
                if (this.planCode.equals("NewEndowment")) {
                    this.totalBenefit = this.sumAssured + this.bonus + this.finalAdditionBonus;
                } else {
                    // Jeevan Anand pays 125% of sum assured on death: 5,00,000 gives 6,25,000 plus
                    // bonuses.
                    this.totalBenefit = this.sumAssured * 5L / 4L + this.bonus + this.finalAdditionBonus;
                }
                // The additional accident cover is added only for adults and only while entry age
                // plus l is at most 70.
                if (this.age >= 18 && this.age + l <= 70) {
                    this.accidentBenefit = this.totalBenefit + ((long) 0.0d) + ((long) this.additionalSa);
                } else {
                    this.accidentBenefit = this.totalBenefit;
                }
                // Ages 6 and under get premium-based death values in the first two rows, 0 in row
                // 0 and one yearly instalment in row 1, written only to N; age 7 gets one
                // instalment in row 0. From age 8 the full benefits go into both tables.
                if (this.age <= 6 && l <= 1) {
                    N[l][3] = N[l][4] = (long) this.yearlyBenefit * l;
                } else if (this.age <= 6 && l >= 2) {
                    N[l][3] = MX[l][3] = this.totalBenefit;
                    N[l][4] = MX[l][4] = this.accidentBenefit;
                } else if (this.age == 7 && l == 0) {
                    N[l][3] = N[l][4] = (long) this.yearlyBenefit;
                } else if (this.age == 7 && l >= 1) {
                    N[l][3] = MX[l][3] = this.totalBenefit;
                    N[l][4] = MX[l][4] = this.accidentBenefit;
                } else if (this.age >= 8) {
                    N[l][3] = MX[l][3] = this.totalBenefit;
                    N[l][4] = MX[l][4] = this.accidentBenefit;
                }
                // The rider sum assured raises both death columns, replacing the values written
                // just above.
                if (this.age >= 18 && this.riderSwitch.isChecked()) {
                    long riderAmount = (long) this.riderSa;
                    N[l][3] = MX[l][3] = this.totalBenefit + riderAmount;
                    N[l][4] = MX[l][4] = this.accidentBenefit + riderAmount;
                }
                // Surrender is the premium factor in percent of yearly instalment times years
                // paid, plus the bonus factor in percent of bonus and final additional bonus. A
                // factor of 30 with a yearly 25,000 in year 3 gives 22,500 before the bonus part.
                double premiumsPaid = this.yearlyBenefit * m;
                long surrender = (long) (this.surrenderTable[this.policyTerm - 10][l] / 100.0d * premiumsPaid)
                        + (long) ((this.bonus + this.finalAdditionBonus) * (this.bonusSurrenderTable[this.policyTerm - 12][l] / 100.0d));
                N[l][6] = surrender;
                MX[l][6] = surrender;
                // Loan share by term: up to 23 years 90%, 24 to 27 80%, 28 to 31 70%, 32 to 35
                // 60%; so 1,00,000 surrender with a 25-year term gives 80,000. Terms above 35
                // leave loanValue as it was.
                int i9 = this.policyTerm;
                if (i9 <= 23) {
                    this.loanValue = (long) (((double) surrender) * 0.9d);
                } else if (i9 >= 24 && i9 <= 27) {
                    this.loanValue = (long) (((double) surrender) * 0.8d);
                } else if (i9 >= 28 && i9 <= 31) {
                    this.loanValue = (long) (((double) surrender) * 0.7d);
                } else if (i9 >= 32 && i9 <= 35) {
                    this.loanValue = (long) (((double) surrender) * 0.6d);
                }
                N[l][7] = MX[l][7] = this.loanValue;
            }
            // Commission column over the premium paying years: the first year 21% of the yearly
            // instalment for terms up to 14 and 28% otherwise, years 2 to 5 7.5%, later years 5%.
            // A yearly 25,000 with term 20 gives 7,000, then 1,875, then 1,250.
            for (int ppt = 0; ppt < this.premiumPayingTerm; ppt++) {
                if (ppt == 0) {
                    if (this.policyTerm <= 14) {
                        N[ppt][8] = MX[ppt][8] = Math.round((this.yearlyBenefit * 21.0d) / 100.0d);
                    } else {
                        N[ppt][8] = MX[ppt][8] = Math.round((this.yearlyBenefit * 28.0d) / 100.0d);
                    }
                } else if (ppt == 1 || ppt == 2 || ppt == 3 || ppt == 4) {
                    N[ppt][8] = MX[ppt][8] = Math.round((this.yearlyBenefit * 7.5d) / 100.0d);
                } else {
                    N[ppt][8] = MX[ppt][8] = Math.round((this.yearlyBenefit * 5.0d) / 100.0d);
                }
            }
            // MX continues from the term row to the row for age 100, counting year and age on by
            // one from the row before and showing sum assured as both death benefits.
            for (int k4 = this.policyTerm; k4 <= 100 - this.age; k4++) {
                MX[k4][0] = MX[k4 - 1][0] + 1;
                MX[k4][1] = MX[k4 - 1][1] + 1;
                MX[k4][4] = MX[k4][3] = this.sumAssured;
            }
            // Uses the bonus and final additional bonus of the last policy year, the values the
            // table loop leaves behind.
            this.maturity = this.sumAssured + this.bonus + this.finalAdditionBonus;
            if (this.planCode.equals("NewEndowment")) {
                // The endowment totals row sits just after the last settlement row.
                N[this.policyTerm + this.maturitySettlementTerm + 1][2] = this.totalPremium;
            }
            // In MX the row for age 100 is 100 minus age and the totals row 101 minus age; for
            // entry age 30 these are rows 70 and 71.
            MX[101 - this.age][2] = this.totalPremium;
            MX[100 - this.age][5] = this.sumAssured;
            // The full maturity goes in the term row; when there are settlement years the loop
            // below overwrites it with the first part.
            N[this.policyTerm][5] = MX[this.policyTerm][5] = this.maturity;
            this.planCode.equals("NewEndowment");
            // Each settlement row gets the per-thousand factor for the chosen number of years
            // times the maturity; a factor of 220 on 10,00,000 would give 2,20,000 per row. With
            // no settlement years the loop does not run.
            for (int k5 = this.policyTerm; k5 < this.policyTerm + this.maturitySettlementTerm; k5++) {
                N[k5][5] = MX[k5][5] = (long) (FactorTables.settlementFactors[this.maturitySettlementTerm] * this.maturity) / 1000L;
            }
            // Endowment totals add every returns cell up to the last settlement row into the
            // totals row and report that sum.
            if (this.planCode.equals("NewEndowment")) {
                for (int k6 = 0; k6 <= this.policyTerm + this.maturitySettlementTerm; k6++) {
                    N[this.policyTerm + this.maturitySettlementTerm + 1][5] += N[k6][5];
                }
                this.totalReturns = N[this.policyTerm + this.maturitySettlementTerm + 1][5];
            } else if (this.planCode.equals("JeevanAnand")) {
                // Jeevan Anand adds the same rows from MX straight into totalReturns, which was
                // reset at the start.
                for (int k7 = 0; k7 <= this.policyTerm + this.maturitySettlementTerm; k7++) {
                    this.totalReturns += MX[k7][5];
                }
            }
            // The MX totals row adds the sum assured paid at age 100 to the returns.
            MX[101 - this.age][5] = this.totalReturns + this.sumAssured;
            // The reported table is turned into a 110 by 10 string array, taken from N for the
            // endowment plan and from MX otherwise.
            String[][] MX1 = (String[][]) Array.newInstance(String.class, new int[]{110, 10});
            for (int i10 = 0; i10 < 110; i10++) {
                for (int j14 = 0; j14 < 10; j14++) {
                    if (this.planCode.equals("NewEndowment")) {
                        MX1[i10][j14] = "" + N[i10][j14];
                    } else {
                        MX1[i10][j14] = "" + MX[i10][j14];
                    }
                }
            }
            // Mixing mode stores the result and closes this screen instead of opening the output
            // screen.
            if (this.pdfType.equals("mixing")) {
                saveMixingPlan();
                return;
            }
            // All three branches open output1, so neither the type argument nor the output switch
            // changes the destination.
            Intent i;
            if (type.equals("pdf")) {
                i = new Intent(getApplicationContext(), output1.class);
            } else if (this.outputSwitch.isChecked()) {
                i = new Intent(getApplicationContext(), output1.class);
            } else {
                i = new Intent(getApplicationContext(), output1.class);
            }
            // The extras carry both the unrounded and the rounded instalments for every mode, plus
            // totals and cover amounts.
            i.putExtra("plan", this.planCode);
            i.putExtra("MedicalSA", this.medicalSa);
            i.putExtra("name", this.customerName);
            i.putExtra("age", this.age);
            i.putExtra("SA", this.sumAssured);
            i.putExtra("term", this.policyTerm);
            i.putExtra("m_stlmnt_term", this.maturitySettlementTerm);
            i.putExtra("ppt", this.premiumPayingTerm);
            i.putExtra("yly", this.yearlyBenefit);
            i.putExtra("hly", this.halfYearlyBenefit);
            i.putExtra("qly", this.quarterlyBenefit);
            i.putExtra("mly", this.monthlyPayout);
            i.putExtra("Fyly", this.firstYearlyPayout);
            i.putExtra("Fhly", this.firstHalfYearlyPayout);
            i.putExtra("Fqly", this.firstQuarterlyPayout);
            i.putExtra("Fmly", this.firstMonthlyPayout);
            i.putExtra("Syly", this.secondYearlyPayout);
            i.putExtra("Shly", this.secondHalfYearlyPayout);
            i.putExtra("Sqly", this.secondQuarterlyPayout);
            i.putExtra("Smly", this.secondMonthlyPayout);
            i.putExtra("Bonus", this.bonus);
            i.putExtra("FAB", this.finalAdditionBonus);
            i.putExtra("maturity", this.maturity);
            i.putExtra("planFullName", this.planFullName);
            i.putExtra("cmsnDisable", (String) null);
            i.putExtra("type", this.pdfType);
            i.putExtra("totalPrem", this.totalPremium);
            i.putExtra("totalReturns", this.totalReturns);
            // Death and critical illness cover are sent as 0, as in saveMixingPlan.
            i.putExtra("dabSA", (long) 0.0d);
            i.putExtra("addbSA", (long) this.additionalSa);
            i.putExtra("trider", (long) this.riderSa);
            i.putExtra("cirSA", (long) 0.0d);
            i.putExtra("pwb", this.pwbFlag);
            Bundle b = new Bundle();
            // The string table travels as a serializable value under "list".
            b.putSerializable("list", MX1);
            i.putExtras(b);
            startActivity(i);
        }
    }

    /**
     * The toolbar home button runs the back action before the call is passed up as usual.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
