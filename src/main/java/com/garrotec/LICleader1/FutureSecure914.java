/*
 * Sizes a set of plans whose staged maturity payouts meet a yearly income target between two ages,
 * and builds a year-by-year table for display or for a PDF screen. onCreate binds the views, fixes
 * the plan name and gives click and text events to listener objects, each built with this activity
 * and an index. calculatePlan reads the inputs and walks policy terms from minAge − entryAge up to
 * maxAge − entryAge. For each term it finds a sum assured by trial, then adds that plan's
 * premiums, benefits and instalments into the static resultTable and resultStrings. refreshAgeText
 * rounds an age worked out from a birth date to the nearest birthday.
 */
package com.garrotec.LICleader1;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.internal.ads.AppHelper;
import com.google.android.material.textfield.TextInputLayout;

import com.garrotec.LICleader1.FactorTables;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class FutureSecure914 extends AppCompatActivity {
    /**
     * Running sums over all plans of the rounded monthly, quarterly, half-yearly and yearly
     * amounts; calculatePlan zeroes them at the start of each run and passes them to the PDF
     * screen.
     */
    public double totalBonusMonth;
    public double totalBonusQuarter;
    public double totalBonusHalf;
    public double totalGuaranteed;
    public long bonusAmount;
    public int minAge;
    public int maxAge;
    public long sumAssured;
    public long tempBonus;
    public long premiumFirst;
    public long premiumSecond;
    /**
     * S and F fields collect per-mode amounts summed over plans; the first-year and later-year
     * formulas are identical, so each S field ends equal to its F partner.
     */
    public long Smly;
    public long Sqly;
    public long Shly;
    public long Fmly;
    public long Fqly;
    public long Fhly;
    public long premiumBase;
    public long maturityValue;
    public long totalPremium;
    public long requiredIncome = 0;
    public long totalSumAssured;
    public long medicalSumAssured;
    public long totalReturns;
    public long bonusFactor;
    /**
     * Accrued yearly bonus for the last year the per-year loop visited; after that loop it holds
     * the full-term value, which maturityValue reuses.
     */
    public long lastBonusSlice;
    /**
     * Extra cover already granted across plans in this run, held at or below 2,500,000 by the cap
     * in calculatePlan.
     */
    public long cumulativeBonusSum = 0;
    public long bonusPayout = 0;
    public int policyTerm;
    public int age;
    public int entryAge;
    public int birthYear;
    public int birthMonth;
    public int birthDay;
    public int currentYear;
    public int currentMonth;
    public int currentDay;
    public double guaranteedAmount;
    public double quarterBonus;
    public double monthBonus;
    public double halfBonus;
    public double yearlyBenefit;
    public double sumAssuredDouble;
    public double rateFactor;
    public double[][] premiumRateTable;
    public double[][] bonusRateTable;
    /**
     * Static and public, so it outlives the activity and is shared with any reader; calculatePlan
     * replaces it with a fresh zeroed array on every run, and rows are policy years from the entry
     * age.
     */
    public static long[][] resultTable = new long[110][10];
    /**
     * One row per plan, filled by calculatePlan; the array is never reallocated, so rows beyond
     * the current plan count keep values from an earlier run.
     */
    public static final String[][] resultStrings = new String[110][10];

    public Button calculateButton;
    public Button resetButton;
    public Button pdfButton;
    public ArrayList<HashMap<String, String>> results;
    public EditText
            nameField,
            ageField,
            sumField,
            incomeField,
            minAgeField,
            maxAgeField,
            dayField,
            monthField,
            yearField;
    public TextView ageLabel;
    public TextInputLayout
            ageLayout,
            planLayout,
            termLayout,
            minAgeLayout,
            maxAgeLayout;
    public RadioGroup planGroup;
    public NonScrollListView planList;
    public TextView
            sumLabel,
            maturityLabel;
    public ImageView infoImage;
    public Dialog dialog;
    public SwitchCompat bonusSwitch;
    public AlertDialog.Builder dialogBuilder;
    /**
     * validFlag holds the text "true" or "false" rather than a boolean and is compared with
     * equals.
     */
    public String
            planCode,
            planFullName,
            validFlag = "true",
            clientName,
            commissionDisable,
            agentCopy = "";
    /**
     * Always empty; it is only forwarded to the PDF screen as the "type" extra.
     */
    public final String planType = "";
    public int
            termMin,
            termMax,
            termFinal;
    public Intent launchIntent;

    /**
     * Per-thousand bonus rates indexed by policy year or term, chosen by sum-assured band; early
     * indices are zero, so short terms earn no such bonus.
     */
    public final long[] lowTierRates = {0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 10L, 15L, 20L, 25L,
            30L, 50L, 100L, 150L, 250L, 350L, 450L, 550L, 650L, 750L, 900L, 1050L, 1200L, 1350L, 1500L, 1650L, 1800L,
            1950L, 2100L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L,
            2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L};

    public final long[] midTierRates = {0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 10L, 15L, 20L, 25L, 30L, 40L,
            50L, 80L, 150L, 230L, 330L, 430L, 540L, 650L, 760L, 900L, 1100L, 1300L, 1550L, 1700L, 1850L, 2050L, 2250L,
            2500L, 2750L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L,
            3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L};

    public final long[] highTierRates = {0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 20L, 25L, 30L, 35L, 50L, 70L,
            100L, 150L, 250L, 350L, 450L, 550L, 670L, 790L, 910L, 1100L, 1300L, 1550L, 1800L, 2050L, 2300L, 2550L,
            2800L, 3050L, 3300L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L,
            3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L};

    // rates for the additional sum assured, indexed by [age - 18][term - 12]
    public final double[][] ageRateTable = new double[][] {
            {1.54, 1.54, 1.54, 1.54, 1.54, 1.54, 1.54, 1.54, 1.54, 1.54, 1.54, 1.54, 1.55, 1.57, 1.6, 1.62, 1.65, 1.69, 1.72, 1.76, 1.8, 1.85, 1.9, 1.95},
            {1.58, 1.58, 1.58, 1.58, 1.58, 1.58, 1.58, 1.58, 1.58, 1.58, 1.58, 1.58, 1.6, 1.63, 1.65, 1.69, 1.72, 1.76, 1.8, 1.85, 1.89, 1.95, 2.0, 2.06},
            {1.61, 1.61, 1.61, 1.61, 1.61, 1.61, 1.61, 1.61, 1.61, 1.61, 1.61, 1.63, 1.66, 1.68, 1.72, 1.75, 1.79, 1.84, 1.89, 1.94, 1.99, 2.05, 2.11, 2.17},
            {1.64, 1.64, 1.64, 1.64, 1.64, 1.64, 1.64, 1.64, 1.64, 1.64, 1.66, 1.68, 1.71, 1.75, 1.79, 1.83, 1.88, 1.93, 1.98, 2.04, 2.1, 2.16, 2.23, 2.3},
            {1.66, 1.66, 1.66, 1.66, 1.66, 1.66, 1.66, 1.66, 1.66, 1.68, 1.71, 1.75, 1.78, 1.82, 1.87, 1.92, 1.97, 2.03, 2.09, 2.15, 2.22, 2.29, 2.36, 2.43},
            {1.67, 1.67, 1.67, 1.67, 1.67, 1.67, 1.67, 1.68, 1.71, 1.74, 1.78, 1.82, 1.86, 1.91, 1.96, 2.01, 2.07, 2.14, 2.21, 2.28, 2.35, 2.43, 2.5, 2.58},
            {1.68, 1.68, 1.68, 1.68, 1.68, 1.69, 1.71, 1.74, 1.77, 1.81, 1.85, 1.9, 1.95, 2.0, 2.06, 2.12, 2.19, 2.26, 2.34, 2.42, 2.5, 2.58, 2.66, 2.74},
            {1.7, 1.7, 1.7, 1.7, 1.72, 1.74, 1.77, 1.81, 1.85, 1.89, 1.94, 1.99, 2.05, 2.11, 2.18, 2.25, 2.33, 2.41, 2.49, 2.57, 2.66, 2.74, 2.83, 2.92},
            {1.71, 1.71, 1.71, 1.75, 1.78, 1.81, 1.84, 1.88, 1.93, 1.98, 2.04, 2.1, 2.17, 2.24, 2.31, 2.39, 2.48, 2.56, 2.65, 2.74, 2.84, 2.93, 3.02, 3.12},
            {1.73, 1.74, 1.76, 1.81, 1.85, 1.88, 1.93, 1.98, 2.03, 2.09, 2.15, 2.22, 2.3, 2.38, 2.47, 2.56, 2.65, 2.74, 2.84, 2.93, 3.03, 3.13, 3.23, 3.33},
            {1.78, 1.8, 1.83, 1.89, 1.93, 1.98, 2.03, 2.08, 2.15, 2.21, 2.29, 2.37, 2.46, 2.55, 2.64, 2.74, 2.84, 2.94, 3.04, 3.14, 3.25, 3.35, 3.46, 3.57},
            {1.85, 1.87, 1.91, 1.98, 2.03, 2.08, 2.14, 2.21, 2.28, 2.36, 2.45, 2.54, 2.63, 2.73, 2.83, 2.94, 3.04, 3.15, 3.26, 3.37, 3.49, 3.6, 3.71, 3.83},
            {1.93, 1.96, 2.01, 2.09, 2.14, 2.21, 2.28, 2.35, 2.44, 2.53, 2.62, 2.72, 2.83, 2.94, 3.05, 3.16, 3.28, 3.39, 3.51, 3.63, 3.75, 3.87, 3.99, 4.11},
            {2.02, 2.07, 2.12, 2.21, 2.28, 2.35, 2.43, 2.52, 2.62, 2.72, 2.82, 2.94, 3.05, 3.17, 3.29, 3.41, 3.53, 3.65, 3.78, 3.9, 4.03, 4.16, 4.29, 4.42},
            {2.14, 2.19, 2.25, 2.36, 2.44, 2.52, 2.61, 2.72, 2.82, 2.93, 3.05, 3.17, 3.3, 3.42, 3.55, 3.68, 3.81, 3.94, 4.07, 4.21, 4.34, 4.48, 4.62, 4.76},
            {2.27, 2.34, 2.41, 2.53, 2.62, 2.72, 2.82, 2.93, 3.05, 3.18, 3.3, 3.43, 3.57, 3.7, 3.84, 3.97, 4.11, 4.25, 4.4, 4.54, 4.68, 4.83, 4.98, 5.13},
            {2.43, 2.5, 2.59, 2.72, 2.83, 2.94, 3.06, 3.18, 3.31, 3.45, 3.58, 3.72, 3.87, 4.01, 4.15, 4.3, 4.45, 4.6, 4.75, 4.9, 5.06, 5.21, 5.38, 5.54},
            {2.6, 2.69, 2.79, 2.95, 3.06, 3.19, 3.32, 3.46, 3.6, 3.74, 3.89, 4.04, 4.19, 4.34, 4.5, 4.65, 4.81, 4.97, 5.13, 5.3, 5.46, 5.63, 5.8, 5.98},
            {2.81, 2.91, 3.03, 3.2, 3.33, 3.47, 3.62, 3.76, 3.92, 4.07, 4.23, 4.39, 4.55, 4.71, 4.87, 5.04, 5.21, 5.38, 5.55, 5.73, 5.9, 6.09, 6.27, 6.45},
            {3.05, 3.17, 3.3, 3.49, 3.63, 3.79, 3.94, 4.1, 4.27, 4.43, 4.6, 4.77, 4.94, 5.11, 5.28, 5.48, 5.64, 5.82, 6.01, 6.19, 6.38, 6.58, 6.77, 6.97},
            {3.32, 3.45, 3.6, 3.81, 3.97, 4.13, 4.3, 4.48, 4.65, 4.82, 5.0, 5.18, 5.36, 5.54, 5.73, 5.92, 6.11, 6.3, 6.5, 6.7, 6.91, 7.11, 7.32, 7.53},
            {3.63, 3.78, 3.94, 4.17, 4.34, 4.52, 4.7, 4.88, 5.07, 5.25, 5.44, 5.63, 5.82, 6.02, 6.21, 6.42, 6.62, 6.83, 7.04, 7.26, 7.47, 7.69, 7.92, 8.14},
            {3.97, 4.14, 4.32, 4.57, 4.75, 4.94, 5.13, 5.32, 5.52, 5.72, 5.91, 6.12, 6.32, 6.53, 6.74, 6.96, 7.18, 7.4, 7.63, 7.86, 8.09, 8.32, 8.56, 8.79},
            {4.36, 4.54, 4.73, 5.0, 5.2, 5.4, 5.6, 5.8, 6.01, 6.22, 6.43, 6.65, 6.86, 7.09, 7.31, 7.54, 7.78, 8.02, 8.26, 8.5, 8.75, 9.0, 9.25},
            {4.79, 4.99, 5.19, 5.48, 5.69, 5.9, 6.11, 6.33, 6.54, 6.76, 6.99, 7.22, 7.45, 7.69, 7.93, 8.18, 8.43, 8.69, 8.95, 9.21, 9.47, 9.73},
            {5.26, 5.47, 5.69, 6.0, 6.22, 6.44, 6.66, 6.89, 7.12, 7.36, 7.6, 7.84, 8.09, 8.35, 8.61, 8.87, 9.14, 9.41, 9.69, 9.97, 10.24},
            {5.78, 6.0, 6.23, 6.55, 6.78, 7.02, 7.26, 7.5, 7.74, 7.99, 8.25, 8.51, 8.78, 9.05, 9.33, 9.62, 9.9, 10.19, 10.49, 10.78},
            {6.34, 6.57, 6.81, 7.16, 7.4, 7.64, 7.9, 8.15, 8.41, 8.68, 8.96, 9.24, 9.53, 9.82, 10.12, 10.42, 10.73, 11.04, 11.35},
            {6.94, 7.18, 7.43, 7.8, 8.06, 8.32, 8.58, 8.86, 9.14, 9.43, 9.72, 10.02, 10.33, 10.65, 10.96, 11.29, 11.61, 11.94},
            {7.58, 7.83, 8.09, 8.49, 8.76, 9.04, 9.32, 9.62, 9.92, 10.23, 10.54, 10.87, 11.2, 11.53, 11.87, 12.22, 12.57},
            {8.26, 8.53, 8.8, 9.22, 9.51, 9.81, 10.11, 10.43, 10.75, 11.08, 11.42, 11.77, 12.13, 12.49, 12.85, 13.22},
            {8.98, 9.26, 9.55, 10.0, 10.31, 10.63, 10.96, 11.3, 11.65, 12.0, 12.37, 12.74, 13.12, 13.51, 13.89},
            {9.74, 10.04, 10.35, 10.84, 11.17, 11.51, 11.86, 12.23, 12.61, 12.99, 13.38, 13.78, 14.19, 14.6},
            {10.55, 10.86, 11.2, 11.72, 12.08, 12.45, 12.83, 13.23, 13.63, 14.05, 14.47, 14.9, 15.33},
            {11.4, 11.74, 12.1, 12.67, 13.06, 13.46, 13.87, 14.3, 14.73, 15.18, 15.63, 16.09},
            {12.3, 12.67, 13.06, 13.68, 14.1, 14.53, 14.98, 15.44, 15.91, 16.39, 16.87},
            {13.27, 13.67, 14.1, 14.77, 15.22, 15.69, 16.18, 16.67, 17.18, 17.69},
            {14.31, 14.75, 15.21, 15.94, 16.43, 16.94, 17.46, 18.0, 18.54},
            {15.43, 15.91, 16.41, 17.21, 17.74, 18.29, 18.85, 19.43},
            {16.64, 17.17, 17.72, 18.58, 19.16, 19.75, 20.36},
            {17.97, 18.54, 19.13, 20.07, 20.7, 21.34},
            {19.41, 20.04, 20.68, 21.7, 22.37},
            {20.99, 21.67, 22.37, 23.47}
    };

    /**
     * Sets up views and listeners; the title and plan code come from fixed text plus a stored
     * preference, not from the launching intent.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.futureplus914_activity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ScreenHelper.showBannerAd(this);

        // One builder is kept and reused for every validation alert.
        dialogBuilder = new AlertDialog.Builder(this);
        calculateButton = findViewById(R.id.DemnesGetButton);
        resetButton = findViewById(R.id.elitenxtresetButton);
        pdfButton = findViewById(R.id.ViewPdfButton);
        nameField = findViewById(R.id.nameField);
        ageField = findViewById(R.id.ageField);
        sumField = findViewById(R.id.sumAssuredField);
        incomeField = findViewById(R.id.incomeField);
        minAgeField = findViewById(R.id.minAgeField);
        maxAgeField = findViewById(R.id.maxAgeField);
        ageLayout = findViewById(R.id.ageLayout);
        planLayout = findViewById(R.id.planLayout);
        termLayout = findViewById(R.id.termLayout);
        minAgeLayout = findViewById(R.id.minAgeLayout);
        maxAgeLayout = findViewById(R.id.maxAgeLayout);
        SwitchCompat otherSwitch = findViewById(R.id.outputSwitch);
        infoImage = findViewById(R.id.infoImage);
        bonusSwitch = findViewById(R.id.bonusSwitch);
        planGroup = findViewById(R.id.radioGroup);
        RadioButton singleOption = findViewById(R.id.singleOption);
        RadioButton multipleOption = findViewById(R.id.multipleOption);
        sumLabel = findViewById(R.id.sumLabel);
        maturityLabel = findViewById(R.id.maturityLabel);
        planList = findViewById(R.id.bima_plan_list);
        // The current date is read once here, so refreshAgeText compares against the date at which
        // this activity was created; MONTH is zero-based, hence the +1.
        final Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        // The listeners get this activity and an index (0 to 3) that distinguishes their roles.
        infoImage.setOnClickListener(new FutureSecureClickListener(this, 0));
        launchIntent = getIntent();
        planCode = launchIntent.getStringExtra("plan");
        planFullName = launchIntent.getStringExtra("planFullName");
        launchIntent.getStringExtra("version");
        planGroup.setVisibility(View.GONE);
        planLayout.setVisibility(View.GONE);
        termLayout.setVisibility(View.VISIBLE);
        launchIntent.getStringExtra("smsDetails");
        launchIntent.getStringExtra("emailDetails");
        launchIntent.getStringExtra("whatsAppDetails");

        // These overwrite the "plan" and "planFullName" extras read above.
        planCode = "FutureSecure914";
        // The display name is the stored "name" preference, or "Future Secure" when absent, with
        // "-714" appended.
        planFullName = getSharedPreferences("CombinationName", Context.MODE_PRIVATE).getString("name", "Future Secure") + "-714";

        setTitle(planFullName + "");
        // The hint shows the same 8-55 range that calculatePlan enforces on entryAge.
        ageLayout.setHint("Age: 8-55");

        ageField.addTextChangedListener(new FutureSecureFieldWatcher(this, 0));
        calculateButton.setOnClickListener(new FutureSecureClickListener(this, 1));
        resetButton.setOnClickListener(new FutureSecureClickListener(this, 2));
        pdfButton.setOnClickListener(new FutureSecureClickListener(this, 3));
    }

    /**
     * Works out an age from the stored birth and current date parts, rounded to the nearest
     * birthday, and writes it to both ageLabel and ageField.
     */
    public final void refreshAgeText() {
        // A year with other than four digits, or an empty day or month field, clears the label and
        // leaves ageField alone.
        if (dayField.length() == 0 || monthField.length() == 0 || yearField.length() != 4) {
            ageLabel.setText("");
            return;
        }
        final int age0 = currentDay - birthDay;
        final int age2 = currentMonth - birthMonth;
        age = currentYear - birthYear;
        // More than six months short of the birthday drops a year: current month 3 with birth
        // month 10 gives age2 = -7, so the age becomes age - 1.
        if (age2 < -6 || (age2 == -6 && age0 < 0)) {
            ageLabel.setText(age - 1 + " yrs");
            final EditText ageField = this.ageField;
            final StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(age - 1);
            ageField.setText(sb.toString());
        }
        else if ((age2 == 6 && age0 >= 0) || age2 >= 7) {
            ageLabel.setText(age + 1 + " yrs");
            final EditText ageField2 = this.ageField;
            final StringBuilder sb2 = new StringBuilder();
            sb2.append("");
            sb2.append(age + 1);
            ageField2.setText(sb2.toString());
        }
        else {
            ageLabel.setText(age + " yrs");
            ageField.setText(age + "");
        }
    }

    /**
     * Runs the whole illustration; str is "pdf" when the result should also open the PDF screen,
     * and any other value only fills the on-screen list.
     */
    public final void calculatePlan(final String str){
        resultTable= new long[110][10];
        results = new ArrayList();
        policyTerm=0;
        clientName = nameField.getText().toString();
        // Empty min, max or sum fields leave the previous values in place; the validation below
        // then stops the run for the empty age fields.
        if(minAgeField.length()!=0){
            minAge = AppHelper.readInt(minAgeField);
        }
        if(maxAgeField.length()!=0){
            maxAge = AppHelper.readInt(maxAgeField);
        }
        if(sumField.length()!=0){
            sumAssured = AppHelper.readLong(sumField);
        }
        sumAssuredDouble=sumAssured;
        Smly = Sqly = Shly = Fmly= Fqly= Fhly= premiumFirst= premiumSecond= totalSumAssured= medicalSumAssured=0;
        totalGuaranteed = totalBonusHalf = totalBonusQuarter = totalBonusMonth = 0;
        validFlag = "true";

        // Checks run in order and only the first failure raises an alert; entryAge is the value
        // already held in the field when this runs.
        if (ageField.length() == 0 || minAgeField.length() == 0
                 || maxAgeField.length() == 0) {
            AppHelper.showAlert(dialogBuilder, "please enter all fields", "OK", null);
            validFlag = "false";
        }
        else if (!(incomeField.length() != 0)) {
           AppHelper.showAlert(dialogBuilder, "please enter Required Yearly Income/Pension", "OK", null);
           validFlag = "false";
        }
        else if(entryAge < 8 || entryAge > 55){
            AppHelper.showAlert(dialogBuilder, "enter age between 8-55", "OK", null);
            validFlag = "false";
        }
        if(validFlag.equals("true")){
            // Terms are the years from entry age to each target age; for example entryAge 30,
            // minAge 50 and maxAge 69 give terms 20 to 39.
            termMin = minAge - entryAge;
            termMax = maxAge - entryAge;
            // Totals are zeroed here because the loop below only adds to them.
            cumulativeBonusSum = 0; bonusPayout = 0; totalSumAssured = 0; medicalSumAssured = 0; totalReturns = 0; totalPremium = 0;
            policyTerm = termMin;
            int planCount = 0;
            // Each pass adds one plan; the pass may move policyTerm forward so the next plan
            // matures once the previous plan's instalments end.
            while(policyTerm<=termMax){
                requiredIncome = AppHelper.readLong(incomeField);
                // The search for each plan starts at 200,000 and rises in steps of 5,000, so every
                // sum assured reached falls in the highest rate tier.
                sumAssured = 200000;
                // payout per thousand of maturity for 5, 10 and 15 year instalments
                double[] payoutRates = FactorTables.settlementFactors;
                // Stops at the first sum assured whose payout exceeds requiredIncome, or once it
                // reaches 5,000,000.
                while(sumAssured<5000000){
                    bonusFactor=0;
                    // Terms of 10 or less get no yearly bonus rate; the rate steps up at 16 and at
                    // 21.
                    if(policyTerm>=11 && policyTerm <=15 ){
                        bonusFactor=35;
                    }  else if(policyTerm>=16 && policyTerm <=20 ){
                        bonusFactor=39;
                    } else if(policyTerm>=21 ){
                        bonusFactor=45;
                    }
                    if(sumAssured>=25001 && sumAssured<=50000){
                        bonusAmount= lowTierRates [policyTerm] * sumAssured / 1000;
                    }

                    else if(sumAssured>=50001 && sumAssured <= 199999){
                        bonusAmount= midTierRates [policyTerm] * sumAssured / 1000;
                    }

                    else if(sumAssured >= 200000){
                        bonusAmount= highTierRates [policyTerm] * sumAssured / 1000;
                    }
                    // Worked figures: sum 200,000 with term 15 gives 200000 × 35 × 15 / 1000 =
                    // 105,000, tier amount 20 × 200000 / 1000 = 4,000, and maturity 309,000.
                    long bonusSlice = sumAssured * bonusFactor * policyTerm / 1000;
                    long maturity = sumAssured + bonusSlice + bonusAmount;
                    // token counts the years from this plan's maturity up to maxAge inclusive, and
                    // decides how this maturity is paid out.
                    int token = ((int)(termMax - policyTerm  + 1));
                    // Tokens 20, 25, 30 and 35 reuse the 5, 10 and 15 year factors because they
                    // are split into several plans below; any other token compares the lump
                    // maturity itself with the income.
                    if((token==5 && payoutRates[5] * (maturity) /1000       <=requiredIncome) ||
                            (token==10 && payoutRates[10] * (maturity) /1000<=requiredIncome) ||
                            (token==15 && payoutRates[15] * (maturity) /1000<=requiredIncome) ||
                            (token==20 && payoutRates[5] * (maturity) /1000 <=requiredIncome) ||
                            (token==25 && payoutRates[10] * (maturity) /1000<=requiredIncome) ||
                            (token==30 && payoutRates[15] * (maturity) /1000<=requiredIncome) ||
                            (token==35 && payoutRates[5] * (maturity) /1000 <=requiredIncome) ||
                            (token==5 == false && token==10 == false&& token==15 == false &&
                                    token==20 == false&& token==25 == false&& token==30 == false &&
                                    token==35 == false&&  maturity < requiredIncome)) {

                        sumAssured = sumAssured + 5000;
                        continue;
                    }
                    break; //for calculating minimum sa
                }
                sumAssuredDouble=sumAssured;
                // Both lookups take term − 12 as a column index, so terms below 12 have no column.
                rateFactor = BenefitRates.tableI[entryAge-8][policyTerm-12];
                medicalSumAssured+=sumAssured;
                totalSumAssured+=sumAssured;
                // Extra cover applies only from age 18 with the switch on.
                if((entryAge>=18)&& (bonusSwitch.isChecked()==true)){
                    // totalSumAssured already includes this plan, so once it reaches 2,500,000 the
                    // plan gets only what is left under the cap; for example 1,800,000 granted
                    // earlier leaves 700,000, and after that any later plan gets 0.
                    if(totalSumAssured < 2500000){
                        bonusPayout = sumAssured;
                        cumulativeBonusSum += bonusPayout;
                    }
                    else {
                        bonusPayout = 2500000 - cumulativeBonusSum;
                        cumulativeBonusSum = 2500000;

                    }
                    // Rows of ageRateTable get shorter as age rises, so the usable term index
                    // shrinks for older entrants.
                    yearlyBenefit = (sumAssuredDouble * rateFactor + bonusPayout * ageRateTable[entryAge-18][policyTerm-12]) / 1000;
                    Log.e("trSA", bonusPayout+"");
                }
                else  {
                    yearlyBenefit = (sumAssuredDouble * rateFactor )/ 1000;
                    Log.i("fourth",yearlyBenefit+"");

                }
                // The yearly amount uses the 2.0 variant of lessRate and the half-yearly amount
                // the 1.0 variant, while the quarterly and monthly amounts start from the
                // unadjusted yearlyBenefit.
                double gyb = AppHelper.lessRate(yearlyBenefit, 2.0, 100.0, yearlyBenefit);
                double gyb0 = AppHelper.lessRate(yearlyBenefit, 1.0, 100.0, yearlyBenefit);

                // Sum-assured bands set a per-thousand rebate: none below 500,000, 2.5 below
                // 1,000,000 and 4 from there up.
                if(sumAssured >= 200000 && sumAssured < 500000){
                    guaranteedAmount = gyb;
                    halfBonus = gyb0/2.00;
                    quarterBonus = yearlyBenefit/4.00;
                    monthBonus = yearlyBenefit/12.00;
                }
                else if(sumAssured >=500000  && sumAssured < 1000000){
                    // For example sum 600,000 gives a rebate of 2.5 × 600000 / 1000 = 1,500, taken
                    // off every mode before it is divided.
                    double rebate = 2.50 * (sumAssuredDouble)/ 1000.00;
                    guaranteedAmount = gyb  - rebate;
                    halfBonus = (gyb0   - rebate)/ 2.00;
                    quarterBonus=(yearlyBenefit - rebate)/ 4.00;
                    monthBonus=(yearlyBenefit - rebate)/ 12.00;
                }
                else if(sumAssured>=1000000){
                    double rebate = 4 * (sumAssuredDouble)/ 1000.00;
                    guaranteedAmount=gyb  - rebate;
                    halfBonus=(gyb0   - rebate)/ 2.00;
                    quarterBonus=(yearlyBenefit - rebate)/ 4.00;
                    monthBonus=(yearlyBenefit - rebate)/ 12.00;
                }

                // From age 18, one per thousand of the sum assured is added and spread over the
                // modes; above 5,000,000 it is fixed at 5,000 a year, which is 416 a month.
                if (entryAge >= 18 && sumAssuredDouble <= 5000000) {

                    guaranteedAmount = guaranteedAmount+ (sumAssuredDouble / 1000);
                    halfBonus = halfBonus + (sumAssuredDouble / 2000);
                    quarterBonus = quarterBonus + (sumAssuredDouble / 4000);
                    monthBonus = monthBonus + (sumAssuredDouble / 12000);
                }
                else if (entryAge >= 18 && sumAssuredDouble > 5000000) {
                    guaranteedAmount = guaranteedAmount + 5000;
                    halfBonus = halfBonus + 2500;
                    quarterBonus = quarterBonus + 1250;
                    monthBonus = monthBonus + 416;
                }

                // The multiplications by 0.0 add zero, so first-year and later-year amounts are
                // both the rounded guaranteedAmount.
                premiumFirst = Math.round(guaranteedAmount) + Math.round(guaranteedAmount * 0.0);
                Fhly += Math.round(halfBonus) + Math.round(halfBonus * 0.0);
                Fqly += Math.round(quarterBonus) + Math.round(quarterBonus * 0.0);
                Fmly += Math.round(monthBonus) + Math.round(monthBonus * 0.0);
                premiumSecond = Math.round(guaranteedAmount) + Math.round(guaranteedAmount * 0.0);
                Shly += Math.round(halfBonus) + Math.round(halfBonus * 0.0);
                Sqly += Math.round(quarterBonus) + Math.round(quarterBonus * 0.0);
                Smly += Math.round(monthBonus) + Math.round(monthBonus * 0.0);
                totalGuaranteed+=Math.round(guaranteedAmount);
                totalBonusHalf+=Math.round(halfBonus);
                totalBonusQuarter+=Math.round(quarterBonus);
                totalBonusMonth+=Math.round(monthBonus);

                // Column 2 collects premiums: the first year takes premiumFirst and years 1 to
                // policyTerm − 1 take premiumSecond, summed over all plans.
                resultTable[0][2]+=premiumFirst;
                for (int i=1; i < policyTerm; i++) {
                    resultTable[i][2] += premiumSecond;
                }
                // An instance is created before its static surrender tables are read.
                new FactorTables(0);
                premiumRateTable = FactorTables.premiumSurrenderFactors;
                bonusRateTable = FactorTables.bonusSurrenderFactors;
                if(policyTerm>=11 && policyTerm <=15 ){
                    bonusFactor=35;
                }  else if(policyTerm>=16 && policyTerm <=20 ){
                    bonusFactor=39;
                } else if(policyTerm >=21 ){
                    bonusFactor=45;
                } else {
                    bonusFactor=0;
                }

                // Builds per-year values for this plan, adding into columns 3, 4, 7 and 8 so that
                // plans overlap in the table.
                for(int i=0; i<policyTerm ; i++){
                    lastBonusSlice=(sumAssured * bonusFactor *(i+1)/1000);
                    if(sumAssured>=25001 && sumAssured<=50000){
                        bonusAmount= lowTierRates [i+1] * sumAssured / 1000;
                    }
                    else if(sumAssured>=50001 && sumAssured <= 199999){
                        bonusAmount= midTierRates [i+1] * sumAssured / 1000;
                    }
                    else if(sumAssured >= 200000){
                        bonusAmount= highTierRates [i+1] * sumAssured / 1000;
                    }

                    long maturityAtYear = sumAssured+ lastBonusSlice + bonusAmount;
                    premiumBase = maturityAtYear;
                    // The sum assured is added again as cover while the entrant is 18 or over and
                    // the attained age is 70 or less.
                    if(entryAge>=18 && (entryAge + (i))<=70){
                        premiumBase = premiumBase + sumAssured;
                    }
                    resultTable[i][3]+=(maturityAtYear+bonusPayout);
                    resultTable[i][4]+=(premiumBase+bonusPayout);
                    // Percentage factors applied to premiums paid so far (guaranteedAmount ×
                    // years) and to the bonus accrued so far; the premium table is indexed by term
                    // − 10 and the bonus table by term − 12.
                    long ALOffer = (long)(((premiumRateTable[policyTerm -10][i])/100.00)*(guaranteedAmount*(i+1)));
                    long blOffer = (long)(((bonusRateTable[policyTerm -12][i])/100.00)*(lastBonusSlice + bonusAmount));
                    long comm2 = ALOffer+blOffer;
                    resultTable[i][7]+=comm2;
                    // Longer terms keep a smaller share: for example comm2 = 10,000 gives 9,000 at
                    // term 20 and 7,000 at term 30; no branch covers a term above 35, and then
                    // tempBonus keeps its earlier value.
                    if(policyTerm <=23){
                        tempBonus=(long)(1.00*0.90*comm2);
                    }
                    else if(policyTerm >=24 && policyTerm <=27){
                        tempBonus=(long)(1.00*0.80*comm2);
                    }
                    else if(policyTerm >=28 && policyTerm <=31){
                        tempBonus=(long)(1.00*0.70*comm2);
                    }
                    else if(policyTerm>=32 && policyTerm <=35){
                        tempBonus=(long)(1.00*0.60*comm2);
                    }
                    resultTable[i][8]+=tempBonus;
                }
                // Matches the maturity found in the search, because the last loop year used the
                // full term for both the slice and the tier rate.
                maturityValue =sumAssured + lastBonusSlice + bonusAmount;

                // Total premium over the term for this plan is one first-year premium plus (term −
                // 1) later-year premiums.
                totalPremium += premiumFirst+(premiumSecond*(policyTerm-1));
                // The lump maturity lands in column 5 at the maturity row; the token branches
                // below may overwrite that row with instalments.
                resultTable[policyTerm][5] += maturityValue;
                HashMap<String, String> map = new HashMap<>();
                map.put("Plan/Term", "714" + "-" + policyTerm);
                map.put("SumAssured", sumAssured + "");

                map.put("Premium", premiumFirst + "");
                map.put("Maturity", maturityValue + "");
                results.add(map);
                // Columns 0, 1, 3, 4 and 5 of this row take the label, sum, premium, total premium
                // and maturity; column 2 is filled after payoutYears is known.
                resultStrings[planCount][0] = "714" + "-" + policyTerm;
                resultStrings[planCount][1]=sumAssured+"";
                resultStrings[planCount][3]=premiumFirst+"";
                resultStrings[planCount][4]=(premiumFirst+(premiumSecond*(policyTerm-1)))+"";
                resultStrings[planCount][5] = maturityValue + "";
                int i = policyTerm;
                termFinal=policyTerm;
                int payoutYears;
                // Instalment rows are assigned with =, not +=, starting at the maturity row.
                int token = ((int) (termMax - i + 1));
                // A plan reaching maxAge within 5, 10 or 15 years pays over that span and ends the
                // loop; 100 and i + 10 + 1 or i + 15 + 1 are all past termMax.
                if (token == 5) {
                    for (int j=i; j<i+5; j++) {
                        resultTable[j][5] = (long) (maturityValue * payoutRates[5]) / 1000;
                    }
                    policyTerm=100;
                    payoutYears = 5;
                } else if (token == 10) {
                    for (int j=i; j<i+10; j++) {
                        resultTable[j][5] = (long) (maturityValue * payoutRates[10]) / 1000;
                    }
                    policyTerm=i+10;
                    payoutYears = 10;
                } else if (token == 15) {
                    for (int j=i; j<i+15; j++) {
                        resultTable[j][5] = (long) (maturityValue * payoutRates[15]) / 1000;
                    }
                    policyTerm=i+15;
                    payoutYears = 15;
                } else if (token == 20) {
                    for (int j=i; j<i+5; j++) {
                        resultTable[j][5] = (long) (maturityValue * payoutRates[5]) / 1000;
                    }
                    policyTerm=i+5-1;
                    payoutYears = 5;
                } else if (token == 25) {
                    for (int j=i; j<i+10; j++) {
                        resultTable[j][5] = (long) (maturityValue * payoutRates[10]) / 1000;
                    }
                    policyTerm=i+10-1;
                    payoutYears = 10;
                } else if (token == 30) {
                    for (int j=i; j<i+15; j++) {
                        resultTable[j][5] = (long) (maturityValue * payoutRates[15]) / 1000;
                    }
                    policyTerm=i+15-1;
                    payoutYears = 15;
                }  else if (token == 35) {
                    for (int j=i; j<i+5; j++) {
                        resultTable[j][5] = (long) (maturityValue * payoutRates[5]) / 1000;
                    }
                    policyTerm=i+5-1;
                    payoutYears = 5;
                }  else {
                    payoutYears = 0;
                }
                resultStrings[planCount][2]="" + payoutYears;
                planCount++;
                policyTerm++;
            }
            // Adds column 5 over all rows from entry age to maxAge, whether lump sums or
            // instalments.
            for(int i = 0; i<=termMax; i++)
                totalReturns+=resultTable[i][5];
            long year =Calendar.getInstance().get(Calendar.YEAR);
            int ageAtYear = entryAge;
            // Rows are labelled with calendar years counting up from the current year and ages
            // counting up from entryAge.
            for(int i = 0; i<=termMax; i++){
                resultTable[i][0]= year++;
                resultTable[i][1]= ageAtYear++;
            }
            // Column 6 is returns minus premiums for each year, negative in years that only pay
            // premiums.
            for(int i = 0; i<=termMax; i++){    //SAVINGS
                resultTable[i][6]=(resultTable[i][5]-resultTable[i][2]);
            }
            commissionDisable=" ";
            // The list adapter is built from this activity with type 3 and reads the results held
            // on it.
            planList.setAdapter(new MultiViewAdapter(this, 3));
            sumLabel.setText(totalSumAssured + "");
            // Shows the first-year premium summed over all plans.
            maturityLabel.setText(resultTable[0][2]+"");
            // A text copy of the whole table is made for the PDF screen, including rows past
            // maxAge, which stay zero.
            String[][] strResult=new String[110][10];
            for (int i = 0; i < 110; i++) {
                for (int j = 0; j < 10; j++) {
                    strResult[i][j] = resultTable[i][j]+"";
                }
            }
            Log.i("clicks", "You Clicked B1");
            // == compares string references, not contents, so this matches only when the caller
            // passes the same interned "pdf" literal.
            if (str == "pdf") {
                Intent intent = new Intent(getApplicationContext(), FirstPdf.class);
                intent.putExtra("plan", planCode);intent.putExtra("termMin",termMin);
                intent.putExtra("term",termFinal);
                intent.putExtra("MedicalSA",medicalSumAssured);
                intent.putExtra("name", clientName);
                intent.putExtra("age",entryAge); intent.putExtra("SA", totalSumAssured);
                intent.putExtra("ppt", termFinal);
                // Fyly and Syly come from the summed premium column for year 0 and year 1, not
                // from premiumFirst and premiumSecond, which hold only the last plan.
                intent.putExtra("Fyly",(long)resultTable[0][2]); intent.putExtra("Fhly", Fhly); intent.putExtra("Fqly", Fqly); intent.putExtra("Fmly", Fmly);
                intent.putExtra("Syly",(long)resultTable[1][2]); intent.putExtra("Shly", Shly); intent.putExtra("Sqly", Sqly); intent.putExtra("Smly", Smly);
                intent.putExtra("yly",totalGuaranteed); intent.putExtra("hly", totalBonusHalf); intent.putExtra("qly", totalBonusQuarter); intent.putExtra("mly", totalBonusMonth);
                intent.putExtra("minAge",(int)minAge); intent.putExtra("maxAge",(int)maxAge);
                intent.putExtra("totalPrem",totalPremium); intent.putExtra("totalReturns",totalReturns);
                // The same plan count is sent under two keys.
                intent.putExtra("z",planCount); intent.putExtra("noOfPlans",planCount);
                intent.putExtra("agentCopy",agentCopy); intent.putExtra("planFullName",planFullName);
                intent.putExtra("cmsnDisable",commissionDisable); intent.putExtra("type", planType);
                Bundle args =new Bundle();
                args.putSerializable("list",strResult);
                intent.putExtras(args);
                startActivity(intent);
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        // The action-bar home button acts as back and also passes through to the default handling.
        if (menuItem.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
