/*
 * Builds a quote screen for a single endowment-type plan: it reads the entered age, term, and
 * either a sum assured or a budget, computes a first-year premium, and fills a year-by-year
 * benefit table. onCreate reads the plan and request type from the launching intent, finds the
 * views and attaches listeners that receive this activity. calculatePlan checks the inputs,
 * searches for a sum assured when budget mode is selected, then fills the shared static
 * premiumTable. In "mixing" mode it saves the table rows and a summary into plan_mixing's lists
 * and finishes; otherwise it starts a result activity with the table as a string grid.
 */
package com.garrotec.LICleader1;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.ads.AppHelper;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import com.garrotec.LICleader1.BenefitRates;
import com.garrotec.LICleader1.FactorTables;

public class SingleEndowment extends AppCompatActivity {
    public EditText nameField;
    public EditText ageField;
    public EditText policyStartField;
    public EditText dayField;
    public EditText monthField;
    public EditText yearField;
    public EditText sumAssuredField;
    public EditText budgetField;
    public EditText maxBudgetField;
    public EditText readOnlyField;
    public Button submitButton;
    public Button clearButton;
    public ImageView ageInfoIcon;
    public ImageView dobHelpIcon;
    public TextInputLayout ageLayout;
    public TextInputLayout sumAssuredLayout;
    public TextInputLayout termLayout;
    public TextInputLayout nameLayout;
    public RadioGroup planRadioGroup;
    public RadioGroup optionRadioGroup;
    public RadioButton type1Radio;
    public RadioButton type2Radio;
    public RadioButton sumAssuredRadio;
    public RadioButton budgetRadio;
    public RelativeLayout extraLayout;
    public TextView ageResultText;
    public SwitchCompat outputSwitch;
    public SwitchCompat extraSwitch1;
    public SwitchCompat extraSwitch2;
    public SwitchCompat addbSwitch;
    public SwitchCompat rider1Switch;
    public SwitchCompat rider2Switch;
    public SwitchCompat rider3Switch;
    /**
     * Entry age that drives the term limits, the premium-rate row and the age column. In "mixing"
     * mode it comes from the intent's "age" extra.
     */
    public int age;
    public int currentYear;
    public int currentMonth;
    public int currentDay;
    public int birthYear;
    public int birthMonth;
    public int birthDay;
    public int ageInYears;
    /**
     * Sum assured used by every calculation. In budget mode calculatePlan overwrites it with the
     * sum found by its search.
     */
    public long sumAssured;
    /**
     * Read from budgetField, or zero when that field is empty. Inside the table loop it is
     * multiplied by the policy year and by the sum assured per thousand to give the accrued bonus.
     */
    public long budget;
    /**
     * Double copy of sumAssured that the premium formulas use. The budget search updates it
     * together with sumAssured.
     */
    public double sumAssuredValue;
    /**
     * Upper limit for budget mode. The search stops at the first sum assured whose first-year
     * premium reaches this value.
     */
    public long maxBudget;
    public String planCode;
    public String planFullName;
    public String customerName;
    public String requestType = "";
    public Intent launchIntent;
    public double annualPremium;
    public double yearlyPremium;
    /**
     * Extra accident cover, capped at 10,000,000. It stays zero below age 18 or when addbSwitch is
     * off.
     */
    public double additionalBenefitSum = 0.0;
    public long firstYearPremium;
    /**
     * Set to the truncated premium after the per-thousand loading and before the band adjustment.
     */
    public long medicalSumAssured;
    public long benefitAmount;
    /**
     * Not reassigned in this class. It is passed on as "PPT" and "ppt".
     */
    public int premiumPayingTerm = 1;
    /**
     * Extra years after the term. The table rows, the settlement payouts and the total row all
     * extend by this count.
     */
    public int settlementTerm = 0;
    public long fabAmount;
    public long bonus;
    public long maturityValue;
    public long totalReturns;
    public Dialog progressDialog;
    public LinearLayout contentLayout;
    public AlertDialog.Builder alertBuilder;
    /**
     * Holds "true" or "false"; calculatePlan computes a result only while it is "true".
     */
    public String validInput = "true";
    /**
     * After validation it lies between 10 and 25, so term - 10 is a valid column (0..15) for
     * premiumRates and surrenderFactors. It also indexes the per-term arrays below.
     */
    public int term;
    /**
     * Static and shared, sized 110 rows by 10 columns. Rows are policy years plus a total row at
     * term + settlementTerm + 1. Columns hold year, age, premium, natural and accidental death
     * benefit, returns, surrender value, loan value, and column 8.
     */
    public static final long[][] premiumTable = new long[110][10];
    /**
     * Per-thousand amounts for sums up to 50,000, indexed by term for the maturity figure and by
     * policy year inside the loop. Entries are zero for the early indexes.
     */
    public final long[] ratePerThousandLow = {0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 10L, 15L, 20L, 25L,
            30L, 50L, 100L, 150L, 250L, 350L, 450L, 550L, 650L, 750L, 900L, 1050L, 1200L, 1350L, 1500L, 1650L, 1800L,
            1950L, 2100L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L,
            2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L};
    /**
     * Same layout as ratePerThousandLow, used for sums from 50,001 to 199,999.
     */
    public final long[] ratePerThousandMid = {0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 10L, 15L, 20L, 25L, 30L, 40L,
            50L, 80L, 150L, 230L, 330L, 430L, 540L, 650L, 760L, 900L, 1100L, 1300L, 1550L, 1700L, 1850L, 2050L, 2250L,
            2500L, 2750L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L,
            3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L};
    /**
     * Used for sums of 200,000 and above. For example, index 20 holds 70, so a sum of 500,000
     * gives 70 * 500 = 35,000.
     */
    public final long[] ratePerThousandHigh = {0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 20L, 25L, 30L, 35L, 50L, 70L,
            100L, 150L, 250L, 350L, 450L, 550L, 670L, 790L, 910L, 1100L, 1300L, 1550L, 1800L, 2050L, 2300L, 2550L,
            2800L, 3050L, 3300L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L,
            3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L};
    /**
     * Percentages of the surrender value, indexed by policy year. It is used when the term is 15
     * or less, and index 0 is never read because no loan value is set in the first year.
     */
    public final long[] loanRateShort = {0L, 55L, 60L, 65L, 75L, 80L, 90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L,
            90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L};
    /**
     * Policy-year loan percentages for terms 16 to 20. For example, year index 3 gives 50, which
     * is half the surrender value.
     */
    public final long[] loanRateMid = {0L, 40L, 45L, 50L, 55L, 60L, 65L, 75L, 80L, 90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L,
            90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L};
    /**
     * Policy-year loan percentages for terms of 21 and above.
     */
    public final long[] loanRateLong = {0L, 30L, 30L, 35L, 40L, 45L, 50L, 55L, 60L, 65L, 70L, 80L, 90L, 90L, 90L, 90L, 90L, 90L,
            90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L, 90L};
    /**
     * Per-thousand premium for the extra accident cover, indexed by term (0..25). For example,
     * term 20 gives 12.65 * 500,000 / 1000 = 6,325 added for 500,000 of cover.
     */
    public final double[] addbRates = {0.0, 0.0, 0.0, 0.0, 0.0, 4.55, 5.3, 6.0, 6.7, 7.35, 7.95, 8.55, 9.1, 9.65, 10.15, 10.6,
            11.05, 11.5, 11.9, 12.25, 12.65, 12.95, 13.3, 13.6, 13.9, 14.15};

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_single_endowment);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.launchIntent = getIntent();
        // "plan" selects the validation rules in calculatePlan and is passed to ScreenHelper and
        // to the output intent.
        this.planCode = this.launchIntent.getStringExtra("plan");
        this.planFullName = this.launchIntent.getStringExtra("planFullName");
        // "type" decides whether the result goes back to plan_mixing or to a result screen.
        this.requestType = this.launchIntent.getStringExtra("type");


        ScreenHelper.showBannerAd(this);
        ScreenHelper.setupTermSpinner(this, this.planCode);
        ScreenHelper.showInterstitialAd(this);
        this.alertBuilder = new AlertDialog.Builder(this);
        this.planRadioGroup = (RadioGroup) findViewById(R.id.radioGroupPlan);
        this.type1Radio = (RadioButton) findViewById(R.id.type1Radio);
        this.type2Radio = (RadioButton) findViewById(R.id.type2Radio);
        this.submitButton = (Button) findViewById(R.id.submitButton);
        this.clearButton = (Button) findViewById(R.id.clearButton);
        this.nameField = (EditText) findViewById(R.id.nameEditText);
        this.ageField = (EditText) findViewById(R.id.ageEditText);
        this.sumAssuredField = (EditText) findViewById(R.id.sumAssuredEditText);
        this.policyStartField = (EditText) findViewById(R.id.policyStart);
        this.readOnlyField = (EditText) findViewById(R.id.readOnlyEditText);
        this.budgetField = (EditText) findViewById(R.id.budgetEditText);
        this.maxBudgetField = (EditText) findViewById(R.id.maxBudgetEditText);
        this.ageLayout = (TextInputLayout) findViewById(R.id.texticl);
        this.sumAssuredLayout = (TextInputLayout) findViewById(R.id.textISumAssuredicl);
        this.termLayout = (TextInputLayout) findViewById(R.id.termicl);
        this.extraSwitch2 = (SwitchCompat) findViewById(R.id.gstSwitch);
        this.dobHelpIcon = (ImageView) findViewById(R.id.dobHelp);
        this.extraSwitch1 = (SwitchCompat) findViewById(R.id.extraSwitch);
        this.nameLayout = (TextInputLayout) findViewById(R.id.textcln);
        this.ageInfoIcon = (ImageView) findViewById(R.id.ageinfo);
        this.outputSwitch = (SwitchCompat) findViewById(R.id.outputSwitch);
        this.contentLayout = (LinearLayout) findViewById(R.id.constraintLayout);
        this.optionRadioGroup = (RadioGroup) findViewById(R.id.radioGroupOptions);
        this.sumAssuredRadio = (RadioButton) findViewById(R.id.sumAssuredRadio);
        this.budgetRadio = (RadioButton) findViewById(R.id.budgetRadio);
        this.extraLayout = (RelativeLayout) findViewById(R.id.relativeLayout3);
        this.addbSwitch = (SwitchCompat) findViewById(R.id.addbSwitch);
        this.rider1Switch = (SwitchCompat) findViewById(R.id.rider1Switch);
        this.rider2Switch = (SwitchCompat) findViewById(R.id.rider2Switch);
        this.rider3Switch = (SwitchCompat) findViewById(R.id.rider3Switch);
        // Only the accident-benefit switch stays visible; refreshTermHint later hides it for ages
        // under 18.
        this.extraLayout.setVisibility(View.GONE);
        this.rider1Switch.setVisibility(View.GONE);
        this.rider2Switch.setVisibility(View.GONE);
        this.rider3Switch.setVisibility(View.GONE);
        this.addbSwitch.setVisibility(View.VISIBLE);
        // Restores the saved report layout choice. A stored value other than "1" or "2" leaves
        // both radios unchecked.
        if (getSharedPreferences("pdf_type", 0).getString("type", "1").equals("1")) {
            this.type1Radio.setChecked(true);
        } else if (getSharedPreferences("pdf_type", 0).getString("type", "1").equals("2")) {
            this.type2Radio.setChecked(true);
        }
        // The same handler class serves both radio groups, told apart by the codes 0 and 1.
        this.planRadioGroup.setOnCheckedChangeListener(new RadioCheckHandler(this, 0));
        this.optionRadioGroup.setOnCheckedChangeListener(new RadioCheckHandler(this, 1));
        this.ageInfoIcon.setOnClickListener(new SingleEndowmentClickListener(this, 1));
        this.extraSwitch1.setVisibility(View.GONE);
        // Calendar.MONTH counts from zero, hence the +1. The three values are today's year, month
        // and day for the age calculation.
        Calendar calendar = Calendar.getInstance();
        this.currentYear = calendar.get(1);
        this.currentMonth = calendar.get(2) + 1;
        this.currentDay = calendar.get(5);
        this.dobHelpIcon.setOnClickListener(new SingleEndowmentClickListener(this, 2));
        this.extraSwitch2.setVisibility(View.GONE);
        this.readOnlyField.setEnabled(false);
        this.readOnlyField.setFocusable(false);
        // In mixing mode the age comes from the caller, so the name and age inputs and their help
        // icons are hidden. The term hint is refreshed straight away from that age.
        if (this.requestType.equals("mixing")) {
            this.age = this.launchIntent.getIntExtra("age", 0);
            // The age is written before the text watcher is attached further down. That means the
            // watcher is not triggered by this value.
            AppHelper.setAge(new StringBuilder(""), this.age, this.ageField);
            this.nameLayout.setVisibility(View.GONE);
            this.nameField.setVisibility(View.GONE);
            this.ageInfoIcon.setVisibility(View.GONE);
            this.ageLayout.setVisibility(View.GONE);
            this.ageField.setVisibility(View.GONE);
            this.dobHelpIcon.setVisibility(View.GONE);
            refreshTermHint();
        }
        // These hints are set in both modes, including when the age layout is hidden.
        this.ageLayout.setHint("Age: 0(30days)-65");
        this.sumAssuredLayout.setHint("Sum Assured (Min:1,00,000)");
        // The watchers and button listeners are attached only after the mixing setup above has
        // written the age field.
        this.ageField.addTextChangedListener(new SingleEndowmentTextWatcher(this, 1));
        this.policyStartField.addTextChangedListener(new SingleEndowmentTextWatcher(this, 2));
        this.submitButton.setOnClickListener(new SingleEndowmentClickListener(this, 3));
        this.clearButton.setOnClickListener(new SingleEndowmentClickListener(this, 4));
    }

    /**
     * Keeps the term hint in step with the term rules in calculatePlan. Age 5 shows "Term:
     * (13-25)", age 30 shows "(10-25)" and age 60 shows "(10-15)". Because every age of 7 or less,
     * negatives included, takes the first branch, "Enter Correct Age" appears only above 65. The
     * accident-benefit switch is shown only from age 18, the same age below which calculatePlan
     * ignores it.
     */
    public final void refreshTermHint() {
        if (this.age >= 18) {
            this.addbSwitch.setVisibility(View.VISIBLE);
        } else {
            this.addbSwitch.setVisibility(View.GONE);
        }
        if (this.age <= 7) {
            this.termLayout.setHint("Term: (" + (18 - this.age) + "-25)");
        } else if (this.age >= 8 && this.age <= 50) {
            this.termLayout.setHint("Term: (10-25)");
        } else if (this.age < 51 || this.age > 65) {
            this.termLayout.setHint("Enter Correct Age");
        } else {
            this.termLayout.setHint("Term: (10-" + (75 - this.age) + ")");
        }
    }

    /**
     * Acts only when day and month are filled and the year has four digits; otherwise it clears
     * the result text.
     */
    public final void calculateAgeFromDob() {
        if (this.dayField.length() != 0 && this.monthField.length() != 0 && this.yearField.length() == 4) {
            int dayDiff = this.currentDay - this.birthDay;
            int monthDiff = this.currentMonth - this.birthMonth;
            this.ageInYears = this.currentYear - this.birthYear;
            // The completed years are adjusted by how far the birthday is from today
            if (monthDiff >= -6 && (monthDiff != -6 || dayDiff >= 0)) {
                if (monthDiff == 6 && dayDiff >= 0 || monthDiff >= 7) {
                    AppHelper.showAgePlus(this.ageInYears, 1, new StringBuilder(""), " yrs", this.ageResultText);
                    AppHelper.setAgePlus(this.ageInYears, 1, new StringBuilder(""), this.ageField);
                } else {
                    AppHelper.showAge(new StringBuilder(""), this.ageInYears, " yrs", this.ageResultText);
                    AppHelper.setAge(new StringBuilder(""), this.ageInYears, this.ageField);
                }
            } else {
                AppHelper.showAgeMinus(this.ageInYears, 1, new StringBuilder(""), " yrs", this.ageResultText);
                AppHelper.setAgeMinus(this.ageInYears, 1, new StringBuilder(""), this.ageField);
            }
        } else {
            this.ageResultText.setText("");
        }
    }

    public final void calculatePlan(String str) {
        // The spinner position is taken as the number of settlement years.
        this.settlementTerm = ScreenHelper.spinnerPosition;
        // The table is static and the total row below is accumulated with additions. It is cleared
        // first so a previous calculation cannot leak into this one.
        for (int i = 0; i < 110; i++) {
            for (int i2 = 0; i2 < 10; i2++) {
                premiumTable[i][i2] = 0;
            }
        }
        this.customerName = this.nameField.getText().toString();
        // An empty field keeps the sumAssured from the previous run, whereas an empty budget field
        // resets budget to zero.
        if (this.sumAssuredField.getText().length() != 0) {
            this.sumAssured = AppHelper.readLong(this.sumAssuredField);
        }
        this.sumAssuredValue = (double) this.sumAssured;
        if (this.maxBudgetField.getText().length() != 0) {
            this.maxBudget = AppHelper.readLong(this.maxBudgetField);
        }
        if (this.budgetField.getText().length() != 0) {
            this.budget = AppHelper.readLong(this.budgetField);
        } else {
            this.budget = 0;
        }
        this.validInput = "true";
        // Only plan code "singleEndment" is validated. The checks run in order, and the first
        // failing one shows its alert and blocks the calculation.
        if (this.planCode.equals("singleEndment")) {
            if (this.ageField.getText().length() == 0 || this.policyStartField.getText().length() == 0 || this.budgetField.getText().length() == 0) {
                AppHelper.showAlert(this.alertBuilder, "please enter all fields", "OK", null);
                this.validInput = "false";
            } else if (this.age < 0 || this.age > 65) {
                AppHelper.showAlert(this.alertBuilder, "enter age between 0(30days)-65", "OK", null);
                this.validInput = "false";
            } else if (this.sumAssuredField.getText().length() == 0 && this.sumAssuredRadio.isChecked()) {
                AppHelper.showAlert(this.alertBuilder, "Please enter Sum Assured", "OK", null);
                this.validInput = "false";
            } else if (this.sumAssured < 100000 && this.sumAssuredRadio.isChecked()) {
                AppHelper.showAlert(this.alertBuilder, "Min Sum Assured 1,00,000", "OK", null);
                this.validInput = "false";
            } else if (this.sumAssured <= 250000 && this.sumAssured % ((long) 10000) != 0 && this.sumAssuredRadio.isChecked()) {
                AppHelper.showAlert(this.alertBuilder, "Sum Assured should be in multiples of 10,000", "OK", null);
                this.validInput = "false";
            } else if (this.sumAssured > 250000 && this.sumAssured % ((long) 25000) != 0 && this.sumAssuredRadio.isChecked()) {
                AppHelper.showAlert(this.alertBuilder, "Sum Assured should be in multiples of 25,000", "OK", null);
                this.validInput = "false";
            } else if (this.maxBudgetField.getText().length() == 0 && this.budgetRadio.isChecked()) {
                AppHelper.showAlert(this.alertBuilder, "Please enter your Budget", "OK", null);
                this.validInput = "false";
            } else if (this.age <= 7 && (this.term < 18 - this.age || this.term > 25)) {
                this.alertBuilder.setMessage("enter term between " + (18 - this.age) + "-25").setPositiveButton("OK", null).show();
                this.validInput = "false";
            } else if (this.age >= 8 && this.age <= 50 && (this.term < 10 || this.term > 25)) {
                AppHelper.showAlert(this.alertBuilder, "enter term between 10-25", "OK", null);
                this.validInput = "false";
            } else if (this.age >= 51 && this.age <= 65 && (this.term < 10 || this.term > 75 - this.age)) {
                this.alertBuilder.setMessage("enter term between 10-" + (75 - this.age)).setPositiveButton("OK", null).show();
                this.validInput = "false";
            }
        }
        if (this.validInput.equals("true")) {
            // A FactorTables instance is created before its static surrenderFactors and
            // settlementFactors are read further down.
            new FactorTables(0);
            // In budget mode the sum assured grows in steps of 5,000 until the first-year premium reaches the budget
            int a = 100000;
            // In sum-assured mode the loop runs once with the entered sum. In budget mode it tries
            // 100,000, 105,000 and so on below 50,000,000, and keeps the first sum whose premium
            // is equal to or above maxBudget.
            while (a < 50000000) {
                if (this.budgetRadio.isChecked()) {
                    this.sumAssured = (long) a;
                    this.sumAssuredValue = (double) a;
                }
                // Example: age 30 and term 20 read premiumRates[30][10], scaled by the sum assured
                // over 400,000. A loading of 30 per thousand is then added, which is 15,000 on
                // 500,000.
                this.annualPremium = (BenefitRates.premiumRates[this.age][this.term - 10] * this.sumAssuredValue) / 400000.0d;
                PremiumCalculator.logValue(new StringBuilder(""), this.annualPremium, "singgg");
                this.annualPremium += (30.0d * this.sumAssuredValue) / 1000.0d;
                // The band of the sum assured decides the adjustment. From 100,000 to 199,999
                // there is none. From 200,000 to 299,999 lessRate gets 20 per thousand. From
                // 300,000 to 499,999 the 30-per-thousand loading is taken back out. From 500,000
                // up lessRate gets 40 per thousand.
                if (((long) this.sumAssured) < 100000 || ((long) this.sumAssured) >= 200000) {
                    if (((long) this.sumAssured) < 200000 || ((long) this.sumAssured) >= 300000) {
                        if (((long) this.sumAssured) < 300000 || ((long) this.sumAssured) >= 500000) {
                            if (((long) this.sumAssured) >= 500000) {
                                this.yearlyPremium = AppHelper.lessRate(this.sumAssuredValue, 40.0d, 1000.0d, this.annualPremium);
                            }
                        } else {
                            this.yearlyPremium = this.annualPremium - ((30.0d * this.sumAssuredValue) / 1000.0d);
                        }
                    } else {
                        this.yearlyPremium = AppHelper.lessRate(this.sumAssuredValue, 20.0d, 1000.0d, this.annualPremium);
                    }
                } else {
                    this.yearlyPremium = this.annualPremium;
                }
                // The accident cover applies only from age 18 with the switch on. Its premium is
                // rounded to a whole amount before being added to yearlyPremium.
                if (this.age < 18 || !this.addbSwitch.isChecked()) {
                    this.additionalBenefitSum = 0.0d;
                } else {
                    this.additionalBenefitSum = (long) this.sumAssured > 10000000 ? 1.0E7d : (double) ((long) this.sumAssured);
                    this.yearlyPremium += (double) Math.round((this.addbRates[this.term] * this.additionalBenefitSum) / 1000.0d);
                }
                this.firstYearPremium = PremiumCalculator.roundPremium(this.yearlyPremium, 0.0d, Math.round(this.yearlyPremium));
                // In sum-assured mode this breaks straight away. In budget mode it steps on while
                // the premium is still under maxBudget, and otherwise fixes sumAssured at the
                // current step.
                if (!this.budgetRadio.isChecked() || this.maxBudget - this.firstYearPremium > 0) {
                    if (!this.budgetRadio.isChecked()) {
                        break;
                    }
                    a += 5000;
                } else {
                    this.sumAssured = (long) a;
                    break;
                }
            }
            // Copied before the table is built; it is reported as "MedicalSA".
            this.medicalSumAssured = (long) this.annualPremium;
            // The band boundaries here are 50,000 and 200,000, and the per-thousand rate is read
            // at the full term. bonus and maturityValue set here are replaced by the loop and by
            // totalReturns below.
            if (this.sumAssured <= 50000) {
                this.fabAmount = this.sumAssured / 1000 * this.ratePerThousandLow[this.term];
            } else if (this.sumAssured >= 50001 && this.sumAssured < 200000) {
                this.fabAmount = this.ratePerThousandMid[this.term] * (this.sumAssured / 1000);
            } else if (this.sumAssured >= 200000) {
                this.fabAmount = this.ratePerThousandHigh[this.term] * (this.sumAssured / 1000);
            }
            this.bonus = this.bonus * this.sumAssured * this.term / 1000 + this.fabAmount;
            this.maturityValue = this.sumAssured + this.bonus;
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(1);
            int i3 = 0;
            int i4 = this.age;
            // Fills rows 0 to term + settlementTerm with consecutive calendar years and ages. For
            // example, term 20 with 2 settlement years fills 23 rows.
            while (i3 <= this.term + this.settlementTerm) {
                premiumTable[i3][0] = year;
                premiumTable[i3][1] = i4;
                i3++;
                i4++;
                year++;
            }
            // The premium appears only in the first year and again in the total row below.
            premiumTable[0][2] = this.firstYearPremium;
            // One pass per policy year, with i5 counting from 0. The bonus accrues linearly; for
            // example, budget 40, sum 500,000 and i5 = 2 give 3 * 40 * 500,000 / 1000 = 60,000.
            // FAB is read at index i5 + 1.
            for (int i5 = 0; i5 < this.term; i5++) {
                this.bonus = (((long) (i5 + 1)) * this.budget) * ((long) this.sumAssured);
                this.bonus /= 1000;
                if (((long) this.sumAssured) >= 25001 && ((long) this.sumAssured) <= 50000) {
                    this.fabAmount = this.ratePerThousandLow[i5 + 1] * ((long) this.sumAssured);
                    this.fabAmount /= 1000;
                } else if (((long) this.sumAssured) >= 50001 && ((long) this.sumAssured) <= 199999) {
                    this.fabAmount = this.ratePerThousandMid[i5 + 1] * ((long) this.sumAssured);
                    this.fabAmount /= 1000;
                } else if (((long) this.sumAssured) >= 200000) {
                    this.fabAmount = this.ratePerThousandHigh[i5 + 1] * ((long) this.sumAssured);
                    this.fabAmount /= 1000;
                }
                long deathBenefit = (((long) this.sumAssured) + this.bonus) + this.fabAmount;
                // Up to age 6 the first two years show the premium as both death benefits; at age
                // 7 only the first year does. From age 8 the accidental column adds the extra
                // accident cover.
                if (this.age <= 6 && i5 <= 1) {
                    premiumTable[i5][3] = premiumTable[i5][4] = this.firstYearPremium;
                }
                if (this.age <= 6 && i5 >= 2) {
                    premiumTable[i5][4] = deathBenefit;
                    premiumTable[i5][3] = deathBenefit;
                } else if (this.age == 7 && i5 == 0) {
                    premiumTable[i5][3] = premiumTable[i5][4] = this.firstYearPremium;
                } else if (this.age == 7 && i5 >= 1) {
                    premiumTable[i5][4] = deathBenefit;
                    premiumTable[i5][3] = deathBenefit;
                } else if (this.age >= 8) {
                    premiumTable[i5][3] = deathBenefit;
                    premiumTable[i5][4] = deathBenefit + ((long) this.additionalBenefitSum);
                }
                double[][] surrenderFactors = FactorTables.surrenderFactors;
                // The surrender value takes 70% of yearlyPremium in the first year and 90% after
                // that. To this it adds the bonus times the surrender factor percent for this year
                // and term, plus FAB.
                if (i5 == 0) {
                    this.benefitAmount = (long) (this.yearlyPremium * 0.7d) + (long) (this.bonus * surrenderFactors[i5][this.term - 10] * 0.01d) + this.fabAmount;
                } else {
                    this.benefitAmount = (long) (this.yearlyPremium * 0.9d) + (long) (this.bonus * surrenderFactors[i5][this.term - 10] * 0.01d) + this.fabAmount;
                    // Loan values start in the second year and use a percentage of the surrender
                    // value. The table is chosen by term: 15 or less, 16 to 20, or 21 and above.
                    if (this.term <= 15) {
                        premiumTable[i5][7] = (long) ((loanRateShort[i5] * 0.01d) * ((double) this.benefitAmount));
                    } else if (this.term >= 16 && this.term <= 20) {
                        premiumTable[i5][7] = (long) ((loanRateMid[i5] * 0.01d) * ((double) this.benefitAmount));
                    } else if (this.term >= 21) {
                        premiumTable[i5][7] = (long) ((loanRateLong[i5] * 0.01d) * ((double) this.benefitAmount));
                    }
                }
                // Column 8 holds 2% of yearlyPremium, rounded, in the first row only. For example,
                // 250,000 gives 5,000.
                premiumTable[0][8] = Math.round((this.yearlyPremium * 2.0d) / 100.0d);
                premiumTable[i5][6] = this.benefitAmount;
            }
            premiumTable[this.settlementTerm + this.term + 1][2] = this.firstYearPremium;
            // Uses the bonus and FAB from the final pass, which means the values at the end of the
            // term.
            this.totalReturns = (this.sumAssured + this.bonus) + this.fabAmount;
            premiumTable[this.term][5] = this.totalReturns;
            this.maturityValue = this.totalReturns;
            // With settlement years, rows term to term + settlementTerm - 1 are overwritten with
            // the settlement factor times maturity per thousand, including the row that held
            // totalReturns. With zero settlement years the loop does nothing and the full maturity
            // stays in row term.
            for (int i6 = this.term; i6 < this.term + this.settlementTerm; i6++) {
                premiumTable[i6][5] = (long) (FactorTables.settlementFactors[this.settlementTerm] * this.maturityValue) / 1000;
            }
            // The total row adds column 5 across all year rows. It relies on the clearing at the
            // start, because it accumulates into the existing cell.
            for (int i7 = 0; i7 <= this.term + this.settlementTerm; i7++) {
                premiumTable[this.term + this.settlementTerm + 1][5] = premiumTable[this.term + this.settlementTerm + 1][5] + premiumTable[i7][5];
            }
            // The string copy holds every cell, zeros included, so it can travel in a Bundle as a
            // serializable array.
            String[][] strArr = new String[110][10];
            for (int i8 = 0; i8 < 110; i8++) {
                for (int i9 = 0; i9 < 10; i9++) {
                    strArr[i8][i9] = "" + premiumTable[i8][i9];
                }
            }
            if (this.requestType.equals("mixing")) {
                ArrayList arrayList = new ArrayList();
                HashMap hashMap;
                // The update step calls AppHelper.addRow with the row map, the "CMSN" key with
                // column 8, the list and the index. Its return value becomes the next row index.
                for (int i10 = 0; i10 <= this.term + this.settlementTerm; i10 = AppHelper.addRow(hashMap, "CMSN", premiumTable[i10][8], arrayList, hashMap, i10, 1)) {
                    hashMap = new HashMap();
                    hashMap.put("Year", Long.valueOf(premiumTable[i10][0]));
                    hashMap.put("Age", Long.valueOf(premiumTable[i10][1]));
                    hashMap.put("Premium", Long.valueOf(premiumTable[i10][2]));
                    hashMap.put("Natural", Long.valueOf(premiumTable[i10][3]));
                    hashMap.put("Accidental", Long.valueOf(premiumTable[i10][4]));
                    hashMap.put("Returns", Long.valueOf(premiumTable[i10][5]));
                    hashMap.put("Surrender", Long.valueOf(premiumTable[i10][6]));
                    hashMap.put("Loan", Long.valueOf(premiumTable[i10][7]));
                }
                // Edit mode replaces the entry at editIndex, and new entries are appended. The
                // summaries below use the same rule, so the two lists stay aligned.
                if (plan_mixing.mode.equals("edit")) {
                    plan_mixing.planTables.set(plan_mixing.editIndex, arrayList);
                } else {
                    plan_mixing.planTables.add(arrayList);
                }
                HashMap hashMap2 = new HashMap();
                // Mode-specific premiums and the other rider sums are stored as zero. Only the
                // accident cover and medical sum carry values.
                hashMap2.put("plan", Long.valueOf(717));
                hashMap2.put("Age", Long.valueOf(this.age));
                hashMap2.put("SA", Long.valueOf(this.sumAssured));
                hashMap2.put("Term", Long.valueOf(this.term));
                hashMap2.put("m_stlmnt_term", Long.valueOf(this.settlementTerm));
                hashMap2.put("PPT", Long.valueOf(this.premiumPayingTerm));
                hashMap2.put("yly", Long.valueOf((long) this.yearlyPremium));
                hashMap2.put("Fyly", Long.valueOf(this.firstYearPremium));
                hashMap2.put("Fhly", 0L);
                hashMap2.put("Fqly", 0L);
                hashMap2.put("Fmly", 0L);
                hashMap2.put("Syly", 0L);
                hashMap2.put("Shly", 0L);
                hashMap2.put("Sqly", 0L);
                hashMap2.put("Smly", 0L);
                hashMap2.put("dabSA", 0L);
                hashMap2.put("addbSA", Long.valueOf((long) this.additionalBenefitSum));
                hashMap2.put("triderSA", 0L);
                hashMap2.put("criticalSA", 0L);
                hashMap2.put("MedicalSA", Long.valueOf(this.medicalSumAssured));
                hashMap2.put("TotalPremium", Long.valueOf(this.firstYearPremium));
                // The summary uses totalReturns, which does not include the settlement payouts
                // that are summed into the total row.
                hashMap2.put("TotalReturns", Long.valueOf(this.totalReturns));
                if (plan_mixing.mode.equals("edit")) {
                    plan_mixing.planSummaries.set(plan_mixing.editIndex, hashMap2);
                } else {
                    plan_mixing.planSummaries.add(hashMap2);
                }
                // In mixing mode the activity closes here and returns to its caller without
                // opening a result screen.
                finish();
                return;
            }
            Intent intent = str == "pdf" ? new Intent(getApplicationContext(), FirstPdf.class) : this.outputSwitch.isChecked() ? new Intent(getApplicationContext(), output1.class) : new Intent(getApplicationContext(), output1.class);
            intent.putExtra("plan", this.planCode);
            intent.putExtra("name", this.customerName);
            intent.putExtra("age", this.age);
            intent.putExtra("SA", this.sumAssured);
            intent.putExtra("term", this.term);
            intent.putExtra("ppt", this.premiumPayingTerm);
            intent.putExtra("sp1", this.firstYearPremium);
            intent.putExtra("spC", this.yearlyPremium);
            intent.putExtra("Bonus", this.bonus);
            intent.putExtra("FAB", this.fabAmount);
            intent.putExtra("maturity", this.maturityValue);
            intent.putExtra("totalPrem", this.firstYearPremium);
            // Unlike the mixing summary, this sends the summed returns column, including any
            // settlement payouts.
            intent.putExtra("totalReturns", premiumTable[this.term + this.settlementTerm + 1][5]);
            intent.putExtra("planFullName", this.planFullName);
            intent.putExtra("cmsnDisable", (String) null);
            intent.putExtra("MedicalSA", this.medicalSumAssured);
            intent.putExtra("m_stlmnt_term", this.settlementTerm);
            Bundle bundle = new Bundle();
            // The whole 110 x 10 string grid travels under "list".
            bundle.putSerializable("list", strArr);
            intent.putExtras(bundle);
            intent.putExtra("type", this.requestType);
            startActivity(intent);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar up arrow acts like the back button. The superclass result is still returned
        // for every item.
        if (menuItem.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
