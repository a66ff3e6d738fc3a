/*
 * Builds a benefit illustration for a set of savings policies, one policy per term, from the
 * proposer's age, a minimum and maximum maturity age, and either a sum assured or a wanted yearly
 * income. onCreate wires the views to listener objects that receive this activity and an integer
 * code, and those objects share state with it through its public fields. calculatePlans validates
 * the inputs and then loops over every term. For each term it sizes the sum assured, prices the
 * premium from rate tables, and adds that policy's year-by-year values into the static cx1 table
 * and a summary row in rs. The result is shown in a list and, for the "pdf" action, sent to
 * FirstPdf.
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

import com.google.android.gms.internal.ads.AppHelper;
import com.google.android.material.textfield.TextInputLayout;

import com.garrotec.LICleader1.Interpolation.Interpolator;
import com.garrotec.LICleader1.BenefitRates;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Every field is public, so the listener classes built in onCreate with this activity and a
 * selector code can read and change the same values that calculatePlans uses.
 */
public class HappyRetirement extends AppCompatActivity {
    // Benefit illustration table: one row per policy year, ten columns
    public static final long[][] cx1 = new long[110][10];
    // Per-plan summary rows handed to the PDF
    public static final String[][] rs = new String[110][10];

    public Button b1, b2, b3;
    public EditText et1, et2, et3, et4, et5, et6, et7;
    public RadioButton rd2, rd3, rd4;
    public SwitchCompat rd1;
    public ImageView iv1, iv2;
    public RadioGroup rg1;
    /**
     * Proposer's age in whole years. It is the row index into each plan's rate table: ageP - 8 for
     * plan 714, ageP - 18 for plans 715 and 733, and ageP itself for plan 917. This class only
     * initialises it to 0.
     */
    public int ageP = 0;
    /**
     * Filled once in onCreate from Calendar, with the month shifted to 1..12 so it can be compared
     * with birthMonth in updateAge.
     */
    public int currentDay, currentMonth, currentYear;
    public int birthDay, birthMonth, birthYear;
    /**
     * Plain year difference before updateAge rounds it to the nearest birthday.
     */
    public int ageYY;
    /**
     * yr is the term being priced in the calculatePlans loop, from termW (minAge - ageP) up to mT
     * (maxAge - ageP). premPayingTenure equals mT, except for plan 733, where it is mT - 3.
     */
    public int yr, premPayingTenure, termW, mT, minAge, maxAge;
    /**
     * sAValue is the sum assured of the policy being priced. totalSumAsr and limitedSa both add up
     * sAValue over all terms in one run.
     */
    public long sAValue, totalSumAsr, limitedSa, bonusAmount, bonusPercentage, maturityBenefit, loyaltyBonus;
    /**
     * pbp adds up premium paid over all policies, and mv3 adds up their maturity benefits. Both
     * are reset at the start of every valid run.
     */
    public long benefitValue, coverValue, pbp, mv3;
    /**
     * Running rider sum assured across the policies of one run, held at or below 2,500,000 by the
     * rider branch of calculatePlans.
     */
    public long riderSaTotal = 0L;
    /**
     * Rider sum assured given to the current policy only. It is 0 when the rider switch is off.
     */
    public long limitedSa1 = 0L;
    /**
     * Yearly income that the sum-assured search must reach, taken from et2 or from summantRyList.
     */
    public long targetBenefit = 0L;
    /**
     * factor is the base rate from a BenefitRates table, scaled by a plan-specific divisor.
     * grossPrem grosses the premium up by 100/98, and premiumR2 and premiumR1 are its
     * AppHelper.lessRate variants for the yearly and half-yearly modes.
     */
    public double sumAsrValue, factor, grossPrem, premiumR2, premiumR1;
    /**
     * Modal premiums of the current policy after rebates and add-ons. Plan 917 sets only rYearly.
     */
    public double rYearly, rHalf, rQuarter, rMonth;
    /**
     * Sums of the rounded modal premiums over all policies in the run.
     */
    public double totalYly, totalHly, totalQly, totalMly;
    /**
     * Used only for plan 917, as a running sum of the rounded yearly premiums.
     */
    public double grt;
    public long totalGst;
    /**
     * firstYearly is replaced for each policy, so after the loop it holds the last policy's value.
     * The half-yearly, quarterly and monthly fields add up across policies. The total first-year
     * yearly premium sits in cx1[0][2].
     */
    public long firstYearly, firstHalfYearly, firstQuarterly, firstMonthly;
    /**
     * The second-year fields get the same values as the first-year fields, except that plan 917
     * forces secondYearly to 0.
     */
    public long secondYearly, secondHalfYearly, secondQuarterly, secondMonthly;
    public long yearBenefit, discountedBenA;
    /**
     * om is indexed [term - 10][policy year] and ot is indexed [term - 12][policy year]. Both
     * point at FactorTables arrays and are used for every plan except 917.
     */
    public double[][] om, ot;
    /**
     * Per-1000 loyalty rates indexed by completed policy years, used when the sum assured is 25001
     * to 50000. For example, 20 years on 40000 gives 25 * 40000 / 1000 = 1000.
     */
    public final long[] loyaltyRatesSmall = {0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 10L, 15L, 20L, 25L,
            30L, 50L, 100L, 150L, 250L, 350L, 450L, 550L, 650L, 750L, 900L, 1050L, 1200L, 1350L, 1500L, 1650L, 1800L,
            1950L, 2100L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L,
            2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L};
    /**
     * Same indexing as loyaltyRatesSmall, for sums assured of 50001 to 199999.
     */
    public final long[] loyaltyRatesMedium = {0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 10L, 15L, 20L, 25L, 30L, 40L,
            50L, 80L, 150L, 230L, 330L, 430L, 540L, 650L, 760L, 900L, 1100L, 1300L, 1550L, 1700L, 1850L, 2050L, 2250L,
            2500L, 2750L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L,
            3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L};
    /**
     * Used for sums assured of 200000 and above. Since the income search starts at 200000, this is
     * the only band that search ever reads.
     */
    public final long[] loyaltyRatesLarge = {0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 20L, 25L, 30L, 35L, 50L, 70L,
            100L, 150L, 250L, 350L, 450L, 550L, 670L, 790L, 910L, 1100L, 1300L, 1550L, 1800L, 2050L, 2300L, 2550L,
            2800L, 3050L, 3300L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L,
            3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L};
    /**
     * Per-1000 add-on for plan 917's yearly premium, indexed by term. It holds 26 entries, so it
     * covers terms up to 25, and terms below 5 get 0.
     */
    public final double[] rz = {0.0, 0.0, 0.0, 0.0, 0.0, 4.55, 5.3, 6.0, 6.7, 7.35, 7.95, 8.55, 9.1, 9.65, 10.15, 10.6,
            11.05, 11.5, 11.9, 12.25, 12.65, 12.95, 13.3, 13.6, 13.9, 14.15};
    /**
     * Per-1000 add-on for plan 733, indexed by term and zero below 13. Term 13 on 200000 gives rpt
     * = 250000, which adds 250 yearly, 125 half-yearly, 62.5 quarterly and about 20.83 monthly.
     */
    public final double[] extraRates733 = {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.25, 1.2, 1.2, 1.15,
            1.15, 1.15, 1.15, 1.1, 1.1, 1.1, 1.1, 1.1, 1.1};
    /**
     * Plan 917 payout percentages indexed by policy year (a3), used when the term is 15 or less.
     * Each percentage is applied to that year's yearBenefit for column 7.
     */
    public final long[] payoutPctUpTo15 = {0L, 55L, 60L, 65L, 75L, 80L, 90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L,
            90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L};
    /**
     * Used for plan 917 terms of 16 to 20. For example, a3 = 1 with term 18 puts 40% of
     * yearBenefit into column 7.
     */
    public final long[] payoutPct16To20 = {0L, 40L, 45L, 50L, 55L, 60L, 65L, 75L, 80L, 90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L,
            90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L};
    /**
     * Used for plan 917 terms of 21 and above.
     */
    public final long[] payoutPctFrom21 = {0L, 30L, 30L, 35L, 40L, 45L, 50L, 55L, 60L, 65L, 70L, 80L, 90L, 90L, 90L, 90L, 90L, 90L,
            90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L};
    /**
     * One map per priced policy, with keys "Plan/Term", "SumAssured", "Premium" and "Maturity". It
     * is rebuilt on each calculatePlans call.
     */
    public ArrayList<HashMap<String, String>> planList;
    /**
     * In the income-per-age mode, summantRyList holds one income per term in loop order, read with
     * the plan counter k. It must be filled before calculatePlans runs in that mode.
     */
    public ArrayList<Long> incomeList, summantRyList;
    public ArrayList<Integer> rangeValues;
    public Dialog dialog2;
    public TextView dob;
    public EditText dd, mm, yy;
    public RelativeLayout rl2;
    public RelativeLayout spinnerLayout;
    /**
     * An empty value means no plan is chosen and blocks calculation. It is preset to the 917 code
     * when the screen opens for plan 917.
     */
    public String planCode = "";
    /**
     * Holds "true" or "false" as a String, and is compared with equals.
     */
    public String validFlag = "true";
    public String planTitle = "";
    /**
     * Always empty; sent to FirstPdf as "type".
     */
    public final String planType = "";
    public String planNumber;
    public String proposerName;
    public String cmsnFlag;
    public AlertDialog.Builder alertBuilder;
    public LinearLayout ll1;
    public Spinner sp2;
    /**
     * Passed unchanged to FirstPdf as "agentCopy".
     */
    public String agentCopy = "";
    /**
     * These layouts carry the age and term hints written by onCreate and updateTermHints.
     */
    public TextInputLayout maT, pdT, sumAssur, minAge1, maxAge1;
    public TextView bonusColumn, sumAssurColumn;
    public NonScrollListView lv, lv2;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or the lookups find nothing.
        setContentView(R.layout.happy_retirement);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ScreenHelper.showBannerAd(this);
        alertBuilder = new AlertDialog.Builder(this);

        b1 = (Button) findViewById(R.id.calculateButton);
        b2 = (Button) findViewById(R.id.pdfButton);
        b3 = (Button) findViewById(R.id.agentCopyBtn);

        et1 = (EditText) findViewById(R.id.nameField);
        et4 = (EditText) findViewById(R.id.ageField);
        et7 = (EditText) findViewById(R.id.childAgeET);
        et3 = (EditText) findViewById(R.id.sumAssuredField);
        et2 = (EditText) findViewById(R.id.incomeET);
        et5 = (EditText) findViewById(R.id.minAgeET);
        et6 = (EditText) findViewById(R.id.maxAgeET);

        maT = (TextInputLayout) findViewById(R.id.ageView);
        sumAssur = (TextInputLayout) findViewById(R.id.sumAssured);
        pdT = (TextInputLayout) findViewById(R.id.incomeTV);
        minAge1 = (TextInputLayout) findViewById(R.id.minAgeTV);
        maxAge1 = (TextInputLayout) findViewById(R.id.maxAgeTV);

        iv1 = (ImageView) findViewById(R.id.dobIcon);
        iv2 = (ImageView) findViewById(R.id.childAgeIV);
        rd1 = (SwitchCompat) findViewById(R.id.termRiderSwitch);

        rl2 = (RelativeLayout) findViewById(R.id.rl2);
        rg1 = (RadioGroup) findViewById(R.id.saIncomeRG);
        rd2 = (RadioButton) findViewById(R.id.SA);
        rd3 = (RadioButton) findViewById(R.id.incomeRB);
        rd4 = (RadioButton) findViewById(R.id.incomePerAgeRB);
        sumAssurColumn = (TextView) findViewById(R.id.totalSaTV);
        bonusColumn = (TextView) findViewById(R.id.totalPremiumTV);
        lv = (NonScrollListView) findViewById(R.id.planList);
        lv2 = (NonScrollListView) findViewById(R.id.incomeList);
        ll1 = (LinearLayout) findViewById(R.id.incomePerAgeLL);
        sp2 = (Spinner) findViewById(R.id.planSpinner);
        spinnerLayout = (RelativeLayout) findViewById(R.id.planSpinnerLayout);
        rl2.setVisibility(View.VISIBLE);

        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so the +1 makes the month comparable with the typed birth
        // month.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // The two icons share one listener class; codes 1 and 2 tell the listener which icon was
        // tapped.
        iv1.setOnClickListener(new HappyRetirementClickListener(this, 1));
        iv2.setOnClickListener(new HappyRetirementClickListener(this, 2));

        // The yearly-income mode is selected by default, which is why pdT stays visible and the
        // sum assured field is hidden below.
        rd3.setChecked(true);

        // Index 0 is only a prompt and is not a plan.
        ArrayList<String> planArray = new ArrayList<>();
        planArray.add("\t\tChoose Plan");
        planArray.add("\t\tHappy Retirement-714");
        planArray.add("\t\tHappy Retirement-715");
        planArray.add("\t\tHappy Retirement-733");
        planArray.add("\t\tHappy Retirement-917");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, planArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp2.setAdapter(adapter);
        sp2.setOnItemSelectedListener(new SpinnerSelectionHandler(this, 3));

        // Default hint for plans 714, 715 and 733. The 917 branch below replaces it with 0-65.
        maT.setHint("Age: 18-55");
        rl2.setVisibility(View.GONE);
        sumAssur.setVisibility(View.GONE);
        ll1.setVisibility(View.GONE);
        pdT.setVisibility(View.VISIBLE);

        // The "plan_type" extra decides whether the screen is fixed to plan 917 or lets the user
        // choose from the spinner.
        String val = getIntent().getStringExtra("plan_type");

        // For plan 917, planCode is preset, the spinner is hidden and the rider switch is hidden,
        // so no other plan can be picked on this screen.
        if (val.equals("ChildEducation917")) {
            maT.setHint("Age: 0-65");
            planCode = "Happy Retirement-917";
            planTitle = "Child Education-917";
            planNumber = "917";
            rd1.setVisibility(View.GONE);
            setTitle(planTitle);
            spinnerLayout.setVisibility(View.GONE);
        }

        // Codes 3, 4 and 5 tell the watcher whether the age, minimum maturity age or maximum
        // maturity age field changed.
        et4.addTextChangedListener(new RetirementTextWatcher(this, 3));
        et5.addTextChangedListener(new RetirementTextWatcher(this, 4));
        et6.addTextChangedListener(new RetirementTextWatcher(this, 5));

        rg1.setOnCheckedChangeListener(new LanguageChangeListener(3, this));

        // The three buttons share one listener class and are told apart by the codes 3, 4 and 0.
        b1.setOnClickListener(new HappyRetirementClickListener(this, 3));
        b2.setOnClickListener(new HappyRetirementClickListener(this, 4));
        b3.setOnClickListener(new HappyRetirementClickListener(this, 0));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates a new date-of-birth dialog on every call and rebinds dd, mm, yy and dob to it.
     * updateAge therefore always works on the latest dialog and needs this method to have run
     * first. The OK button gets the plan code so its listener can act on the chosen plan.
     */
    public final void showDailog2(String planCode) {
        dialog2 = new Dialog(this);
        dialog2.setContentView(R.layout.dob_dialog);

        dd = (EditText) dialog2.findViewById(R.id.dobDay);
        mm = (EditText) dialog2.findViewById(R.id.dobMonth);
        yy = (EditText) dialog2.findViewById(R.id.dobYear);
        dob = (TextView) dialog2.findViewById(R.id.ageView);

        Button dok = (Button) dialog2.findViewById(R.id.dobOk);

        dd.addTextChangedListener(new RetirementTextWatcher(this, 0));
        mm.addTextChangedListener(new RetirementTextWatcher(this, 1));
        yy.addTextChangedListener(new RetirementTextWatcher(this, 2));

        dok.setOnClickListener(new ResultClickListener(this, planCode, 1));

        dialog2.show();
    }

    /**
     * Shows the age to the nearest birthday in the dialog. It assumes birthDay, birthMonth and
     * birthYear already hold the typed values. While any part of the date is incomplete it shows
     * an empty string.
     */
    public final void updateAge() {
        String str = "";
        // The year needs all four digits before the age is computed.
        if (dd.length() != 0 && mm.length() != 0 && yy.length() == 4) {
            int ageDD = currentDay - birthDay;
            int ageMM = currentMonth - birthMonth;
            ageYY = currentYear - birthYear;
            int age = ageYY;

            // Age is rounded to the nearest birthday
            if (ageMM >= -6 && !(ageMM == -6 && ageDD < 0)) {
                // With ageYY = 30: ageMM = 7 gives 31; ageMM = 6 with ageDD = 0 gives 31; ageMM =
                // 6 with ageDD = -1 stays 30; ageMM = -6 with ageDD = -1 gives 29; ageMM = -7 also
                // gives 29.
                if ((ageMM == 6 && ageDD >= 0) || ageMM >= 7) {
                    age++;
                }
            } else {
                age--;
            }
            str = "" + age;
        }
        dob.setText(str);
    }

    /**
     * Writes the minimum and maximum maturity-age hints for the chosen plan and age band. The
     * second argument to RoundingUtil.appendLimit is the plan's term bound; the minimum terms 12,
     * 15, 13 and 10 match minTerm in calculatePlans. Ages outside every band leave the hints as
     * they were.
     */
    public final void updateTermHints() {
        if (planCode.equals("Happy Retirement-714")) {
            if (ageP >= 18 && ageP <= 40) {
                RoundingUtil.appendLimit(ageP, 12, new StringBuilder("(Min:"), ")", minAge1);
                RoundingUtil.appendLimit(ageP, 35, new StringBuilder("(Max:"), ")", maxAge1);
            } else if (ageP > 40 && ageP <= 55) {
                RoundingUtil.appendLimit(ageP, 12, new StringBuilder("(Min:"), ")", minAge1);
                maxAge1.setHint(RoundingUtil.sumHint(ageP, 75, ageP, new StringBuilder("Max:"), ")"));
            }
        } else if (planCode.equals("Happy Retirement-715")) {
            if (ageP >= 18 && ageP <= 40) {
                RoundingUtil.appendLimit(ageP, 15, new StringBuilder("(Min:"), ")", minAge1);
                RoundingUtil.appendLimit(ageP, 35, new StringBuilder("Max:"), ")", maxAge1);
            } else if (ageP > 40 && ageP <= 50) {
                RoundingUtil.appendLimit(ageP, 15, new StringBuilder("(Min:"), ")", minAge1);
                maxAge1.setHint(RoundingUtil.sumHint(ageP, 75, ageP, new StringBuilder("(Max:"), ")"));
            }
        } else if (planCode.equals("Happy Retirement-733")) {
            if (ageP >= 18 && ageP <= 40) {
                RoundingUtil.appendLimit(ageP, 13, new StringBuilder("(Min:"), ")", minAge1);
                RoundingUtil.appendLimit(ageP, 25, new StringBuilder("Max:"), ")", maxAge1);
            } else if (ageP > 40 && ageP <= 50) {
                RoundingUtil.appendLimit(ageP, 13, new StringBuilder("(Min:"), ")", minAge1);
                maxAge1.setHint(RoundingUtil.sumHint(ageP, 65, ageP, new StringBuilder("(Max:"), ")"));
            }
        } else if (planCode.equals("Happy Retirement-917")) {
            // A child aged 7 or younger has a fixed minimum maturity age of 18. This matches
            // minTerm = 18 - ageP in calculatePlans: age 5 gives a minimum term of 13.
            if (ageP <= 7) {
                minAge1.setHint("(Min:18");
                RoundingUtil.appendLimit(ageP, 25, new StringBuilder("(Max:"), ")", maxAge1);
            } else if (ageP >= 8 && ageP <= 50) {
                RoundingUtil.appendLimit(ageP, 10, new StringBuilder("(Min:"), ")", minAge1);
                RoundingUtil.appendLimit(ageP, 25, new StringBuilder("(Max:"), ")", maxAge1);
            } else if (ageP > 50 && ageP <= 65) {
                RoundingUtil.appendLimit(ageP, 10, new StringBuilder("(Min:"), ")", minAge1);
                maxAge1.setHint("(Max:75");
            }
        }
    }

    /**
     * Clears the static table, validates, then prices one policy per term from termW to mT. Each
     * policy adds its yearly values into cx1 and writes one rs row. The list is shown at the end,
     * and FirstPdf is started only when action is "pdf".
     */
    public final void calculatePlans(String action) {
        // Later steps add into cx1 with +=, and cx1 is static, so a run without this reset would
        // add onto the previous run's values.
        for (int row = 0; row < 110; row++) {
            for (int col = 0; col < 10; col++) {
                cx1[row][col] = 0L;
            }
        }
        planList = new ArrayList<>();
        proposerName = et1.getText().toString();

        // Empty fields leave the previous values in place. The validation below then rejects any
        // run where et4, et5 or et6 is empty.
        if (et5.length() != 0) {
            minAge = AppHelper.readInt(et5);
        }
        if (et6.length() != 0) {
            maxAge = AppHelper.readInt(et6);
        }
        if (et3.length() != 0) {
            sAValue = AppHelper.readLong(et3);
        }
        // In sum-assured mode this is the value used for pricing; the income modes overwrite it
        // per term after the search.
        sumAsrValue = sAValue;
        // Every accumulator is reset here because the pricing loop adds into them.
        secondMonthly = 0L;
        secondQuarterly = 0L;
        secondHalfYearly = 0L;
        secondYearly = 0L;
        firstMonthly = 0L;
        firstQuarterly = 0L;
        firstHalfYearly = 0L;
        firstYearly = 0L;
        premiumR2 = 0.0;
        grossPrem = 0.0;
        grt = 0.0;
        totalMly = 0.0;
        totalQly = 0.0;
        totalHly = 0.0;
        totalYly = 0.0;
        rMonth = 0.0;
        rQuarter = 0.0;
        rHalf = 0.0;
        rYearly = 0.0;
        totalGst = 0L;
        limitedSa = 0L;
        totalSumAsr = 0L;
        validFlag = "true";
        // The plan's smallest term, as updateTermHints shows it; each rate table starts there.
        int minTerm = planCode.equals("Happy Retirement-714") ? 12 : planCode.equals("Happy Retirement-715") ? 15
                : planCode.equals("Happy Retirement-733") ? 13 : ageP <= 7 ? 18 - ageP : 10;

        // Checks run in order and the first failure decides the alert. Example: plan 714 at ageP
        // 30 with minAge 40 gives 10 < 12, so the alert asks for 42 or more.
        if (et4.length() == 0 || et5.length() == 0 || et6.length() == 0) {
            AppHelper.showAlert(alertBuilder, "please enter all fields", "OK", null);
            validFlag = "false";
        } else if (planCode.equals("")) {
            AppHelper.showAlert(alertBuilder, "please select a plan from Drop Down", "OK", null);
            validFlag = "false";
        } else if (minAge - ageP < minTerm) {
            AppHelper.showAlert(alertBuilder, "please enter Min Maturity Age of " + (ageP + minTerm) + " or more", "OK", null);
            validFlag = "false";
        } else if (et3.length() == 0 && rd2.isChecked()) {
            AppHelper.showAlert(alertBuilder, "please enter SumAssured", "OK", null);
            validFlag = "false";
        } else if (et2.length() == 0 && rd3.isChecked()) {
            AppHelper.showAlert(alertBuilder, "please enter Yearly Income", "OK", null);
            validFlag = "false";
        } else if (rd4.isChecked()) {
            // Entry i belongs to age minAge + i. Any income with fewer than six digits, such as
            // 99999, triggers its own alert and blocks the run.
            for (int i = 0; i < summantRyList.size(); i++) {
                if (summantRyList.get(i).toString().length() < 6) {
                    alertBuilder.setMessage("please enter Yearly Income at Age-" + (minAge + i))
                            .setPositiveButton("OK", null).show();
                    validFlag = "false";
                }
            }
        }

        if (validFlag.equals("true")) {
            termW = minAge - ageP;
            mT = maxAge - ageP;
            bonusAmount = 0L;
            coverValue = 0L;
            benefitValue = 0L;
            riderSaTotal = 0L;
            limitedSa1 = 0L;
            totalSumAsr = 0L;
            limitedSa = 0L;
            mv3 = 0L;
            pbp = 0L;
            yr = 0;
            int step;
            // The income search steps the sum assured by 10000 for plan 733 and by 5000 for the
            // other plans.
            if (planCode.equals("Happy Retirement-733")) {
                step = 10000;
            } else {
                step = 5000;
            }
            termW = minAge - ageP;
            mT = maxAge - ageP;
            premPayingTenure = planCode.equals("Happy Retirement-733") ? mT - 3 : mT;
            yr = termW;
            int k = 0;
            // One policy per term. For example, ageP 30 with minAge 45 and maxAge 50 prices terms
            // 15 to 20, which is six policies, and k ends at 6.
            while (yr <= mT) {
                if (rd3.isChecked() || rd4.isChecked()) {
                    if (rd3.isChecked()) {
                        // The yearly-income mode uses the same income for every term; the
                        // income-per-age mode reads the k-th list entry.
                        targetBenefit = AppHelper.readLong(et2);
                    } else if (rd4.isChecked()) {
                        targetBenefit = summantRyList.get(k);
                    }
                    // Smallest sum assured whose yearly benefit reaches the desired income
                    sAValue = 200000L;
                    // The search starts at 200000. If the target is never reached, it stops at
                    // exactly 5000000 with either step, because 4800000 divides by both 5000 and
                    // 10000.
                    while (sAValue < 5000000L) {
                        // The bonus rate per 1000 depends on the plan and the term band. Plan
                        // 917's lowest band starts at term 10 instead of 11.
                        if (planCode.equals("Happy Retirement-714")) {
                            if (yr >= 11 && yr <= 15) {
                                bonusPercentage = 35L;
                            } else if (yr >= 16 && yr <= 20) {
                                bonusPercentage = 39L;
                            } else if (yr >= 21) {
                                bonusPercentage = 45L;
                            }
                        } else if (planCode.equals("Happy Retirement-715") || planCode.equals("Happy Retirement-733")) {
                            if (yr >= 11 && yr <= 15) {
                                bonusPercentage = 38L;
                            } else if (yr >= 16 && yr <= 20) {
                                bonusPercentage = 42L;
                            } else if (yr >= 21) {
                                bonusPercentage = 46L;
                            }
                        } else if (planCode.equals("Happy Retirement-917")) {
                            if (yr >= 10 && yr <= 15) {
                                bonusPercentage = 38L;
                            } else if (yr >= 16 && yr <= 20) {
                                bonusPercentage = 43L;
                            } else if (yr >= 21) {
                                bonusPercentage = 48L;
                            }
                        }
                        long sa = sAValue;
                        if (sa >= 25001L && sa <= 50000L) {
                            loyaltyBonus = loyaltyRatesSmall[yr] * sa / 1000L;
                        } else if (sa >= 50001L && sa <= 199999L) {
                            loyaltyBonus = loyaltyRatesMedium[yr] * sa / 1000L;
                        } else if (sa >= 200000L) {
                            loyaltyBonus = loyaltyRatesLarge[yr] * sa / 1000L;
                        }
                        // The loop stops at the first sum assured whose AppHelper-free check,
                        // Interpolator.addScaled of bonus rate times sum assured over the term,
                        // plus the loyalty bonus, reaches the target.
                        if (Interpolator.addScaled(bonusPercentage * sa, yr, 1000L, sa) + loyaltyBonus >= targetBenefit) {
                            break;
                        }
                        sAValue = sa + step;
                    }
                    // Only the income modes reach this line, so in sum-assured mode sumAsrValue
                    // keeps the typed value.
                    sumAsrValue = sAValue;
                }

                // The row is the age offset and the column is the term minus the plan's minimum
                // term. For example, plan 714 at ageP 30 and term 15 reads pt[22][3] / 400000. The
                // divisor is 400000 for 714 and 715, 200000 for 733, and there is none for 917.
                if (planCode.equals("Happy Retirement-714")) {
                    factor = BenefitRates.pt[ageP - 8][yr - 12] / 400000.0;
                } else if (planCode.equals("Happy Retirement-715")) {
                    factor = BenefitRates.ptnA[ageP - 18][yr - 15] / 400000.0;
                } else if (planCode.equals("Happy Retirement-733")) {
                    factor = BenefitRates.pt4[ageP - 18][yr - 13] / 200000.0;
                } else if (planCode.equals("Happy Retirement-917")) {
                    if (ageP <= 7) {
                        // For young children the column starts at term 18 - ageP, so age 5 with
                        // term 13 reads column 0.
                        factor = BenefitRates.pt5[ageP][yr - (18 - ageP)];
                    } else if (ageP >= 8) {
                        factor = BenefitRates.pt5[ageP][yr - 10];
                    }
                }

                // Both totals add the same sAValue. limitedSa is sent to the PDF as "MedicalSA",
                // and totalSumAsr is sent as "SA".
                limitedSa += sAValue;
                totalSumAsr += sAValue;
                double premium;
                if (rd1.isChecked()) {
                    // Rider cover is capped at a total sum assured of 25 lakh
                    long riderTotal = 2500000L;
                    // With policies of 1000000 each, the rider sums assured come out as 1000000,
                    // 1000000, 500000 (which brings the total to 2500000) and then 0 for every
                    // later policy.
                    if (totalSumAsr < 2500000L) {
                        limitedSa1 = sAValue;
                        riderTotal = riderSaTotal + limitedSa1;
                    } else {
                        limitedSa1 = 2500000L - riderSaTotal;
                    }
                    riderSaTotal = riderTotal;
                    if (planCode.equals("Happy Retirement-714")) {
                        // The termRider row and column use the same offsets as the plan's base
                        // table, so rider and base rates line up by age and term.
                        grossPrem = (limitedSa1 * BenefitRates.termRider[ageP - 8][yr - 12] + sumAsrValue * factor) / 1000.0;
                    } else if (planCode.equals("Happy Retirement-715")) {
                        grossPrem = (limitedSa1 * BenefitRates.termRider[ageP - 18][yr - 15] + sumAsrValue * factor) / 1000.0;
                    } else if (planCode.equals("Happy Retirement-733")) {
                        grossPrem = (limitedSa1 * BenefitRates.termRider[ageP - 18][yr - 13] + sumAsrValue * factor) / 1000.0;
                    }
                    premium = grossPrem;
                } else {
                    premium = sumAsrValue * factor / 1000.0;
                }

                // Grosses the premium up by 100/98; for example, 9800 becomes 10000.
                grossPrem = premium * 100.0 / 98.0;
                premiumR2 = AppHelper.lessRate(grossPrem, 2.0, 100.0, grossPrem);
                premiumR1 = AppHelper.lessRate(grossPrem, 1.0, 100.0, grossPrem);

                // Rebate for large sums assured
                if (planCode.equals("Happy Retirement-714") || planCode.equals("Happy Retirement-715")) {
                    // Plan 714 at 600000 gives a rebate of 600000 * 2.5 / 1000 = 1500. It is taken
                    // off each mode's base before dividing, so the half-yearly premium is
                    // (premiumR1 - 1500) / 2.
                    if (sAValue >= 200000L && sAValue < 500000L) {
                        rYearly = premiumR2;
                        rHalf = premiumR1 / 2.0;
                        rQuarter = grossPrem / 4.0;
                        rMonth = grossPrem / 12.0;
                    } else if (sAValue >= 500000L && sAValue < 1000000L) {
                        double rebate = sumAsrValue * 2.5 / 1000.0;
                        rYearly = premiumR2 - rebate;
                        rHalf = (premiumR1 - rebate) / 2.0;
                        rQuarter = (grossPrem - rebate) / 4.0;
                        rMonth = (grossPrem - rebate) / 12.0;
                    } else if (sAValue >= 1000000L) {
                        double rebate = sumAsrValue * 4.0 / 1000.0;
                        rYearly = premiumR2 - rebate;
                        rHalf = (premiumR1 - rebate) / 2.0;
                        rQuarter = (grossPrem - rebate) / 4.0;
                        rMonth = (grossPrem - rebate) / 12.0;
                    }
                } else if (planCode.equals("Happy Retirement-733")) {
                    // Plan 733 uses larger rebate rates than 714 and 715: 4 and 5 per 1000 instead
                    // of 2.5 and 4.
                    if (sAValue >= 200000L && sAValue < 500000L) {
                        rYearly = premiumR2;
                        rHalf = premiumR1 / 2.0;
                        rQuarter = grossPrem / 4.0;
                        rMonth = grossPrem / 12.0;
                    } else if (sAValue >= 500000L && sAValue < 1000000L) {
                        double rebate = sumAsrValue * 4.0 / 1000.0;
                        rYearly = premiumR2 - rebate;
                        rHalf = (premiumR1 - rebate) / 2.0;
                        rQuarter = (grossPrem - rebate) / 4.0;
                        rMonth = (grossPrem - rebate) / 12.0;
                    } else if (sAValue >= 1000000L) {
                        double rebate = sumAsrValue * 5.0 / 1000.0;
                        rYearly = premiumR2 - rebate;
                        rHalf = (premiumR1 - rebate) / 2.0;
                        rQuarter = (grossPrem - rebate) / 4.0;
                        rMonth = (grossPrem - rebate) / 12.0;
                    }
                } else if (planCode.equals("Happy Retirement-917")) {
                    // Plan 917 sets only rYearly, with rebates of 18, 25 or 30 per 1000 through
                    // AppHelper.lessRate by sum-assured band; the other modes keep their previous
                    // values.
                    if (sAValue >= 50000L && sAValue < 100000L) {
                        rYearly = grossPrem;
                    } else if (sAValue >= 100000L && sAValue < 200000L) {
                        rYearly = AppHelper.lessRate(sumAsrValue, 18.0, 1000.0, grossPrem);
                    } else if (sAValue >= 200000L && sAValue < 300000L) {
                        rYearly = AppHelper.lessRate(sumAsrValue, 25.0, 1000.0, grossPrem);
                    } else if (sAValue >= 300000L) {
                        rYearly = AppHelper.lessRate(sumAsrValue, 30.0, 1000.0, grossPrem);
                    }
                }

                // Applies only to adults with a sum assured up to 5000000. For 714 and 715 it adds
                // 1 per 1000 of sum assured spread over the modes; for example, 1000000 adds 1000
                // yearly, 500 half-yearly, 250 quarterly and about 83.33 monthly.
                if (ageP >= 18 && sumAsrValue <= 5E06) {
                    if (planCode.equals("Happy Retirement-714") || planCode.equals("Happy Retirement-715")) {
                        rYearly = sumAsrValue / 1000.0 + rYearly;
                        rHalf = sumAsrValue / 2000.0 + rHalf;
                        rQuarter = sumAsrValue / 4000.0 + rQuarter;
                        rMonth = sumAsrValue / 12000.0 + rMonth;
                    } else if (planCode.equals("Happy Retirement-733")) {
                        double rpt = sumAsrValue * extraRates733[yr];
                        rYearly = rpt / 1000.0 + rYearly;
                        rHalf = rpt / 2000.0 + rHalf;
                        rQuarter = rpt / 4000.0 + rQuarter;
                        rMonth = rpt / 12000.0 + rMonth;
                    } else if (planCode.equals("Happy Retirement-917")) {
                        rYearly = Interpolator.addScaled(sumAsrValue, rz[yr], 1000.0, rYearly);
                    }
                }

                // Math.round(x * 0.0) is 0 for any finite x, so each modal line adds only the
                // rounded premium to the running value. The second-year lines repeat the
                // first-year values.
                firstYearly = PremiumCalculator.roundPremium(rYearly, 0.0, Math.round(rYearly));
                firstHalfYearly = Math.round(rHalf * 0.0) + Math.round(rHalf) + firstHalfYearly;
                firstQuarterly = Math.round(rQuarter * 0.0) + Math.round(rQuarter) + firstQuarterly;
                firstMonthly = Math.round(rMonth * 0.0) + Math.round(rMonth) + firstMonthly;
                secondYearly = PremiumCalculator.roundPremium(rYearly, 0.0, Math.round(rYearly));
                secondHalfYearly = Math.round(rHalf * 0.0) + Math.round(rHalf) + secondHalfYearly;
                secondQuarterly = Math.round(rQuarter * 0.0) + Math.round(rQuarter) + secondQuarterly;
                secondMonthly = Math.round(rMonth * 0.0) + Math.round(rMonth) + secondMonthly;
                totalYly += Math.round(rYearly);
                totalHly += Math.round(rHalf);
                totalQly += Math.round(rQuarter);
                totalMly += Math.round(rMonth);

                // Plan 917 books its premium only in year 0: secondYearly becomes 0, so no later
                // premium rows and nothing beyond firstYearly reaches pbp.
                if (planCode.equals("Happy Retirement-917")) {
                    firstYearly = PremiumCalculator.roundPremium(rYearly, 0.0, Math.round(rYearly));
                    secondYearly = 0L;
                    grt += Math.round(rYearly);
                    totalGst = PremiumCalculator.roundPremium(rYearly, 0.0, totalGst);
                }

                // Rows 0 to yr get the calendar year and age. Each policy rewrites them, so the
                // longest term sets the furthest rows. For example, ageP 30 puts age 45 in row 15.
                long calendarYear = Calendar.getInstance().get(Calendar.YEAR);
                int p = ageP;
                for (int n = 0; n <= yr; n++) {
                    cx1[n][0] = calendarYear;
                    cx1[n][1] = p;
                    p++;
                    calendarYear++;
                }
                // Plans 714 and 715 book premiums in rows 0 to yr - 1, which is yr payments. Plan
                // 733 books rows 0 to yr - 4, which is yr - 3 payments and matches
                // premPayingTenure = mT - 3 and the pbp formula below.
                cx1[0][2] += firstYearly;
                if (planCode.equals("Happy Retirement-714") || planCode.equals("Happy Retirement-715")) {
                    for (int n = 1; n < yr; n++) {
                        cx1[n][2] += secondYearly;
                    }
                } else if (planCode.equals("Happy Retirement-733")) {
                    for (int n = 1; n < yr - 3; n++) {
                        cx1[n][2] += secondYearly;
                    }
                }

                new BenefitRates();
                om = FactorTables.premiumSurrenderFactors;
                ot = FactorTables.bonusSurrenderFactors;
                // This recomputes the bonus rate because in sum-assured mode the search loop
                // above, which also sets it, did not run.
                if (planCode.equals("Happy Retirement-714")) {
                    if (yr >= 11 && yr <= 15) {
                        bonusPercentage = 35L;
                    } else if (yr >= 16 && yr <= 20) {
                        bonusPercentage = 39L;
                    } else if (yr >= 21) {
                        bonusPercentage = 45L;
                    }
                } else if (planCode.equals("Happy Retirement-715") || planCode.equals("Happy Retirement-733")) {
                    if (yr >= 11 && yr <= 15) {
                        bonusPercentage = 38L;
                    } else if (yr >= 16 && yr <= 20) {
                        bonusPercentage = 42L;
                    } else if (yr >= 21) {
                        bonusPercentage = 46L;
                    }
                } else if (planCode.equals("Happy Retirement-917")) {
                    if (yr >= 10 && yr <= 15) {
                        bonusPercentage = 38L;
                    } else if (yr >= 16 && yr <= 20) {
                        bonusPercentage = 43L;
                    } else if (yr >= 21) {
                        bonusPercentage = 48L;
                    }
                }

                // a3 is the zero-based policy year and e is the number of completed years. For
                // example, rate 42, sum assured 500000 and e = 5 give a bonusAmount of 105000.
                for (int a3 = 0; a3 < yr; a3++) {
                    int e = a3 + 1;
                    long sa = sAValue;
                    bonusAmount = e * bonusPercentage * sa / 1000L;
                    if (sa >= 25001L && sa <= 50000L) {
                        loyaltyBonus = loyaltyRatesSmall[e] * sa / 1000L;
                    } else if (sa >= 50001L && sa <= 199999L) {
                        loyaltyBonus = loyaltyRatesMedium[e] * sa / 1000L;
                    } else if (sa >= 200000L) {
                        loyaltyBonus = loyaltyRatesLarge[e] * sa / 1000L;
                    }

                    if (planCode.equals("Happy Retirement-715")) {
                        // Plan 715 uses 125% of the sum assured, so 400000 becomes 500000 before
                        // bonus and loyalty are added.
                        benefitValue = sAValue * 125L / 100L + bonusAmount + loyaltyBonus;
                    } else {
                        benefitValue = sAValue + bonusAmount + loyaltyBonus;
                    }
                    // The sum assured is added again to the cover value while the proposer is an
                    // adult and the policy-year age is 70 or less.
                    if (ageP >= 18 && ageP + a3 <= 70) {
                        coverValue = benefitValue + sAValue;
                    } else {
                        coverValue = benefitValue;
                    }
                    if (planCode.equals("Happy Retirement-714") || planCode.equals("Happy Retirement-715") || planCode.equals("Happy Retirement-917")) {
                        cx1[a3][3] += benefitValue + limitedSa1;
                        cx1[a3][4] += coverValue + limitedSa1;
                    } else {
                        // Plan 733 puts only the rider sum assured into column 3, and the sum
                        // assured plus rider into column 4.
                        cx1[a3][3] += limitedSa1;
                        cx1[a3][4] += sAValue + limitedSa1;
                    }

                    // In the first year, 917 takes 70% of the yearly premium, and 90% after that.
                    // Bonus is scaled by FactorTables.surrenderFactors as a percentage, and loyalty is added. From
                    // year 1, column 7 gets the payout share picked by the term band.
                    if (planCode.equals("Happy Retirement-917")) {
                        // For plan 917, year 0 writes nothing to column 7; payouts start from a3 =
                        // 1.
                        if (a3 == 0) {
                            yearBenefit = (long) (rYearly * 0.7) + (long) (bonusAmount * FactorTables.surrenderFactors[a3][yr - 10] * 0.01) + loyaltyBonus;
                        } else {
                            yearBenefit = (long) (rYearly * 0.9) + (long) (bonusAmount * FactorTables.surrenderFactors[a3][yr - 10] * 0.01) + loyaltyBonus;
                            if (yr <= 15) {
                                cx1[a3][7] += (long) (payoutPctUpTo15[a3] * 0.01 * yearBenefit);
                            } else if (yr >= 16 && yr <= 20) {
                                cx1[a3][7] += (long) (payoutPct16To20[a3] * 0.01 * yearBenefit);
                            } else if (yr >= 21) {
                                cx1[a3][7] += (long) (payoutPctFrom21[a3] * 0.01 * yearBenefit);
                            }
                        }
                        // This line assigns rather than adds, so a later policy overwrites it, and
                        // the loop after pricing replaces column 6 for rows 0 to mT.
                        cx1[a3][6] = yearBenefit;
                    } else {
                        // Example: yearly premium 20000 and e = 5 give 100000 paid, so a premiumSurrenderFactors entry
                        // of 30 yields 30000. premiumSurrenderFactors starts at term 10 and bonusSurrenderFactors at term 12.
                        double premiumPaid = rYearly * e;
                        // Both factor tables are percentages indexed by term then policy year,
                        // with term offsets 10 and 12.
                        long premiumPart = (long) (om[yr - 10][a3] / 100.0 * premiumPaid);
                        double bonusPaid = bonusAmount + loyaltyBonus;
                        yearBenefit = premiumPart + (long) (ot[yr - 12][a3] / 100.0 * bonusPaid);
                        cx1[a3][7] += yearBenefit;
                    }

                    // The discount depends on the term: 90% up to term 23, then 80%, 70% and 60%
                    // in bands of four. For example, term 25 turns a yearBenefit of 100000 into
                    // 80000.
                    if (yr <= 23) {
                        discountedBenA = (long) (yearBenefit * 0.9);
                    } else if (yr >= 24 && yr <= 27) {
                        discountedBenA = (long) (yearBenefit * 0.8);
                    } else if (yr >= 28 && yr <= 31) {
                        discountedBenA = (long) (yearBenefit * 0.7);
                    } else if (yr >= 32 && yr <= 35) {
                        discountedBenA = (long) (yearBenefit * 0.6);
                    }
                    cx1[a3][8] += discountedBenA;
                }
                if (planCode.equals("Happy Retirement-715")) {
                    // Cover continues up to age 100
                    for (int f2 = yr; f2 <= 100 - ageP; f2++) {
                        // For plan 715, rows past the term up to age 100 continue the year and age
                        // columns and add the sum assured to columns 3 and 4. For example, ageP 40
                        // extends to row 60.
                        cx1[f2][0] = cx1[f2 - 1][0] + 1L;
                        cx1[f2][1] = cx1[f2 - 1][1] + 1L;
                        cx1[f2][3] += sAValue;
                        cx1[f2][4] += sAValue;
                    }
                }
                // bonusAmount and loyaltyBonus still hold their final-year values from the loop,
                // where e = yr, so this is the value at maturity.
                maturityBenefit = sAValue + bonusAmount + loyaltyBonus;
                if (planCode.equals("Happy Retirement-714") || planCode.equals("Happy Retirement-715")) {
                    // This mirrors the premium rows booked into cx1 column 2 for this policy and
                    // adds them to the run total.
                    pbp = secondYearly * (yr - 1) + firstYearly + pbp;
                } else {
                    pbp = secondYearly * (yr - 4) + firstYearly + pbp;
                }
                // The maturity benefit lands in the row of the policy's final year, yr.
                cx1[yr][5] += maturityBenefit;
                mv3 += maturityBenefit;
                // One list row per priced policy, in term order.
                HashMap<String, String> map = new HashMap<>();
                map.put("Plan/Term", planNumber + "-" + yr);
                map.put("SumAssured", "" + sAValue);
                map.put("Premium", "" + firstYearly);
                map.put("Maturity", "" + maturityBenefit);
                planList.add(map);

                // termW + k equals yr here. Column 3 is the premium total worked out the same way
                // as pbp.
                rs[k][0] = planNumber + "-" + (termW + k);
                rs[k][1] = "" + sAValue;
                rs[k][2] = "" + firstYearly;
                // The term offset is 1 for plans 714 and 715 and 4 for the other plans, as in pbp.
                rs[k][3] = "" + (secondYearly * (termW + k - (planCode.equals("Happy Retirement-714") || planCode.equals("Happy Retirement-715") ? 1 : 4)) + firstYearly);
                rs[k][4] = "" + maturityBenefit;

                k++;
                yr++;
            }

            // Column 6 becomes maturity minus that row's premium. For example, a row with maturity
            // 800000 and premium 20000 gets 780000, and rows without maturity go negative by the
            // premium.
            for (int a3 = 0; a3 <= mT; a3++) {
                cx1[a3][6] = cx1[a3][5] - cx1[a3][2];
            }

            cmsnFlag = " ";
            lv.setAdapter(new RetirementListAdapter(this, 1));
            // The totals shown are the summed sum assured and the summed first-year yearly premium
            // from row 0.
            AppHelper.appendAndShow(new StringBuilder(""), totalSumAsr, sumAssurColumn);
            AppHelper.appendAndShow(new StringBuilder(""), cx1[0][2], bonusColumn);
            // The table is copied into strings so it can travel in the Intent bundle as a
            // serializable String[][].
            String[][] s = new String[110][10];
            for (int i = 0; i < 110; i++) {
                for (int j = 0; j < 10; j++) {
                    s[i][j] = "" + cx1[i][j];
                }
            }

            Log.i("clicks", "You Clicked B1");
            if (action == "pdf") {
                // Fyly and Syly come from cx1 rows 0 and 1, which hold the first- and second-year
                // yearly premiums summed over all policies. "z" and "noOfPlans" both carry k, the
                // number of policies priced.
                Intent i = new Intent(getApplicationContext(), FirstPdf.class);
                i.putExtra("plan", planCode);
                i.putExtra("termMin", termW);
                i.putExtra("term", mT);
                i.putExtra("MedicalSA", limitedSa);
                i.putExtra("name", proposerName);
                i.putExtra("age", ageP);
                i.putExtra("SA", totalSumAsr);
                i.putExtra("ppt", premPayingTenure);
                i.putExtra("spC", grt);
                i.putExtra("sp1", pbp);
                i.putExtra("spgst", totalGst);
                i.putExtra("Fyly", cx1[0][2]);
                i.putExtra("Fhly", firstHalfYearly);
                i.putExtra("Fqly", firstQuarterly);
                i.putExtra("Fmly", firstMonthly);
                i.putExtra("Syly", cx1[1][2]);
                i.putExtra("Shly", secondHalfYearly);
                i.putExtra("Sqly", secondQuarterly);
                i.putExtra("Smly", secondMonthly);
                i.putExtra("yly", totalYly);
                i.putExtra("hly", totalHly);
                i.putExtra("qly", totalQly);
                i.putExtra("mly", totalMly);
                i.putExtra("planFullName", planTitle);
                i.putExtra("cmsnDisable", cmsnFlag);
                i.putExtra("type", planType);
                i.putExtra("totalPrem", pbp);
                i.putExtra("totalReturns", mv3);
                i.putExtra("minAge", minAge);
                i.putExtra("maxAge", maxAge);
                i.putExtra("z", k);
                i.putExtra("noOfPlans", k);
                i.putExtra("agentCopy", agentCopy);

                Bundle args = new Bundle();
                // The whole 110 by 10 table is sent, including rows beyond the longest term, which
                // stay at "0" after the reset.
                args.putSerializable("list", s);
                i.putExtras(args);

                startActivity(i);
            }
        }
    }
}
