/*
 * Builds a deferred-annuity quote from entry age, sum assured, deferment term and an optional
 * joint-life age. It turns these into rounded yearly, half-yearly, quarterly and monthly pension
 * amounts, then fills a per-year table of benefits, surrender, pension and loan values. onCreate
 * finds the views and attaches listener objects built with this activity and an integer selector.
 * calculate validates the inputs, calls buildRates on every pass of its sum-assured loop, fills
 * the static yearTable, and then either starts the output or PDF screen with the results or stores
 * them through savePlan into plan_mixing's shared lists. The static yearTable and resultRows are
 * rebuilt on each calculation and are shared by every instance.
 */
package com.garrotec.LICleader1;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.google.android.material.textfield.TextInputLayout;

import listeners.ShareTargetActivityP;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * All form and result state sits in public fields that several methods read and overwrite in turn,
 * so the order of calls decides which values a step sees.
 */
public class jeevanShanti extends AppCompatActivity {

    // === UI COMPONENTS ===
    public AlertDialog.Builder alertBuilder;
    public Dialog dialog;

    // Input fields
    public EditText nameField, ageField, jointAgeField, dayField, monthField, yearField;
    /**
     * limitField holds the target pension amount used when monthlyRadio is checked; otherwise only
     * sumAssuredField drives the result.
     */
    public EditText sumAssuredField, limitField, termField;

    // Layout components
    public LinearLayout modeLayout;
    /**
     * updateAge writes the computed age here and clears it when the date fields are incomplete.
     */
    public TextView ageYearsLabel;

    // Spinners
    public Spinner annuityTypeSpinner;

    // Radio groups
    public RadioGroup typeGroup, modeGroup;
    /**
     * When monthlyRadio is checked, calculate stops using the typed sum assured and searches
     * upward for the smallest tested sum assured whose pension in the chosen mode reaches limit.
     */
    public RadioButton pdfTypeOneRadio, pdfTypeTwoRadio, monthlyRadio;

    // Switch
    public SwitchCompat inflationSwitch;

    // Text input layouts
    public TextInputLayout ageLayout, saLayout, jointAgeLayout, termLayout, jointLayout;

    // Image views
    public ImageView startDateIcon, ageHelpIcon;

    // Data structures
    public static ArrayList resultRows = null;
    /**
     * Holds the four rounded pension amounts in yly, hly, qly, mly order and is sent as
     * "pension_modes".
     */
    public ArrayList pensionModes;

    // === BUSINESS LOGIC VARIABLES ===
    public String annuityType = "";
    /**
     * Copy of annuityType that is sent as the pension-type label and handed to FirstPdf in mixing
     * mode.
     */
    public String pensionType = "";

    // Date variables
    public int currentYear, currentMonth, currentDay;
    /**
     * updateAge reads the birth fields; age keeps the raw year difference, and the one-year
     * correction is applied only to the displayed and written text.
     */
    public int birthDay, birthMonth, birthYear, age;

    // Plan variables
    public int jointLifeAge = 0;
    /**
     * Picks the single-life rate column (deferredTerm - 1), the joint table and the termRates row,
     * and it bounds the deferment rows of yearTable; calculate re-reads it from termField inside
     * its loop.
     */
    public int deferredTerm = 0;
    /**
     * Row key for the rate tables: single-life rows start at age 30 and joint rows at
     * jointLifeAgeOffset; 100 - entryAge is also the last yearTable row.
     */
    public int entryAge = 0;
    /**
     * Fixed at 1 and sent as both "ppt" and "PPT".
     */
    public final int premiumPayingTerm = 1;
    /**
     * Set to 100 - entryAge; savePlan copies rows 0 to termYears of yearTable.
     */
    public int termYears;

    // Amount variables
    public long sumAssured;
    /**
     * Double copy of sumAssured so the per-thousand divisions below do not truncate.
     */
    public double sumAssuredValue;
    public long limit;
    /**
     * Always equals the sum assured, because the added term is multiplied by 0.
     */
    public long totalPremium;
    /**
     * Sum of yearTable column 5 across all years, including the final 105% payment.
     */
    public long totalReturns;
    public double annualPremium;

    // Rate calculations
    public double rate, yearlyRate, halfYearlyRate, quarterlyRate, monthlyRate;
    public double yearlyPension, halfYearlyPension, quarterlyPension, monthlyPension;
    /**
     * Despite the names these hold unrounded pension amounts, not rates; they are rounded into the
     * amount fields below.
     */
    public double yearlyPensionRate, halfYearlyPensionRate, quarterlyPensionRate, monthlyPensionRate;
    public long yearlyAmount, halfYearlyAmount, quarterlyAmount, monthlyAmount;

    // Other variables
    public String rateText;
    public String name;
    public String planCode;
    public String planFullName;
    /**
     * Kept as the string "true" or "false"; any failed check sets "false" and skips the whole
     * result stage.
     */
    public String validState = "true";
    /**
     * From the launching intent; "mixing" hides the personal inputs and sends results to savePlan
     * instead of starting a result screen.
     */
    public String type = "";
    public Intent intent;
    /**
     * Loop counter of buildRates, kept as a field; it also selects the termRates row and the joint
     * table for each row.
     */
    public int yearIndex;

    // Constants
    public final DecimalFormat format = new DecimalFormat("##.00");
    /**
     * Read with index deferredTerm - 1 as the percentage in the deferment-phase surrender value;
     * the twelve entries cover terms 1 to 12.
     */
    public final double[] bonusRates = {70, 70, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65};
    /**
     * Row is the deferment year (row 0 is zeros) and column is the sum-assured tier: 0 for
     * 500000–999999, 1 for 1000000–2499999, 2 for 2500000 and up. The value is added to the base
     * rate before it is multiplied by the per-thousand sum assured.
     */
    public final double[][] termRates = {
            {0, 0, 0},
            {2.9, 3.9, 4.15},
            {3.3, 4.3, 4.55},
            {3.7, 4.7, 4.95},
            {4.1, 5.1, 5.35},
            {4.5, 5.5, 5.75}
    };
    /**
     * The limit test in calculate compares mode with tab-prefixed strings such as "\tmly", like
     * the mode spinner items; the initial "yly" matches none of them.
     */
    public String mode = "yly";
    // Lowest entry age of the joint life rate tables
    public final int jointLifeAgeOffset = 35;
    // Leading characters skipped before parsing a joint life rate
    public final int rateTextOffset = 2;

    // 2D Array constants for year table
    private final int YEARTABLE_ROWS = 110;
    /**
     * Columns of yearTable, by the keys savePlan uses: 0 year, 1 age, 2 premium, 3 natural death
     * benefit, 4 accidental benefit, 5 returns, 6 surrender, 7 loan, 8 commission.
     */
    private final int YEARTABLE_COLS = 10;
    /**
     * Static, so one table is shared by every instance; calculate zeroes all of it before each
     * run, and rows 0 to 100 - entryAge are filled.
     */
    public static final long[][] yearTable = new long[110][10];

    /**
     * Views must be found before listeners are attached, and planCode and type must be read from
     * the intent before later code dereferences them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jeevan_shanti);

        ScreenHelper.showBannerAd(this);
        ScreenHelper.showInterstitialAd(this);
        // One builder is reused for every validation message in calculate, and each show() opens a
        // new dialog.
        alertBuilder = new AlertDialog.Builder(this);

        // Wire up views
        Button mixPlanButton = (Button) findViewById(R.id.mixplan);
        typeGroup = (RadioGroup) findViewById(R.id.r1);
        pdfTypeOneRadio = (RadioButton) findViewById(R.id.radioButton1);
        pdfTypeTwoRadio = (RadioButton) findViewById(R.id.radioButton2);

        nameField = (EditText) findViewById(R.id.name2M);
        ageField = (EditText) findViewById(R.id.age);
        termField = (EditText) findViewById(R.id.term);
        jointAgeField = (EditText) findViewById(R.id.jointage);
        sumAssuredField = (EditText) findViewById(R.id.sa);
        limitField = (EditText) findViewById(R.id.limit);

        ageLayout = (TextInputLayout) findViewById(R.id.age_layout);
        saLayout = (TextInputLayout) findViewById(R.id.sa_layout);
        jointAgeLayout = (TextInputLayout) findViewById(R.id.jage_layout);
        termLayout = (TextInputLayout) findViewById(R.id.term_layout);
        jointLayout = (TextInputLayout) findViewById(R.id.joint_layout);

        SwitchCompat switchView = (SwitchCompat) findViewById(R.id.switch1);
        startDateIcon = (ImageView) findViewById(R.id.iconDate);
        ageHelpIcon = (ImageView) findViewById(R.id.iconAge);

        RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.main);
        Button calculateBtn = (Button) findViewById(R.id.gt_ins_plan);

        modeLayout = (LinearLayout) findViewById(R.id.ll7);
        modeGroup = (RadioGroup) findViewById(R.id.rg7);
        RadioButton mixingRadio = (RadioButton) findViewById(R.id.radioButtonmixing);
        monthlyRadio = (RadioButton) findViewById(R.id.radioButton);
        inflationSwitch = (SwitchCompat) findViewById(R.id.rateSwitch);

        // Initial UI state
        termLayout.setVisibility(View.VISIBLE);
        // The integer passed to each ShantiClickListener selects which action it runs for this
        // activity.
        ageHelpIcon.setOnClickListener(new ShantiClickListener(this, 2));

        // Setup annuity type spinner
        ArrayList<String> annuityTypes = new ArrayList<>();
        annuityTypes.add("Deferred Annuity for Single Life");
        annuityTypeSpinner = (Spinner) findViewById(R.id.spinner1);
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, annuityTypes);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        annuityTypeSpinner.setAdapter(typeAdapter);

        // Get current date
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to compare with a 1–12 birth month in
        // updateAge.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        startDateIcon.setOnClickListener(new ShantiClickListener(this, 3));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Get intent data
        intent = getIntent();
        planCode = intent.getStringExtra("plan");
        planFullName = intent.getStringExtra("planFullName");
        // type is dereferenced with equals below and in calculate, so the launching intent must
        // supply it.
        type = intent.getStringExtra("type");

        // Setup field hints
        ageLayout.setHint("Age: 30-79");
        saLayout.setHint("SA: Min 1.5 lakh");

        // Handle mixing type
        if (type.equals("mixing")) {
            entryAge = intent.getIntExtra("age", 0);
            ageField.setText("" + entryAge);
            jointAgeLayout.setVisibility(View.GONE);
            nameField.setVisibility(View.GONE);
            ageHelpIcon.setVisibility(View.GONE);
            ageLayout.setVisibility(View.GONE);
            ageField.setVisibility(View.GONE);
            startDateIcon.setVisibility(View.GONE);
        }

        // Setup mode selector
        ArrayList<String> modes = new ArrayList<>();
        // The leading tab is part of each value, and the limit comparison in calculate depends on
        // it.
        modes.add("\tyly");
        modes.add("\thly");
        modes.add("\tqly");
        modes.add("\tmly");
        Spinner modeSpinner = (Spinner) findViewById(R.id.modeSp);
        ArrayAdapter<String> modeAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, modes);
        modeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        modeSpinner.setAdapter(modeAdapter);
        // ShareTargetActivityP receives the same list and the selector 21.
        modeSpinner.setOnItemSelectedListener(new ShareTargetActivityP(this, modes, 21));

        // === EVENT LISTENERS ===
        modeGroup.setOnCheckedChangeListener(new JeevanShantiRadioListener(this, 1));

        annuityTypeSpinner.setOnItemSelectedListener(new SpinnerSelectionHandler(this, 8));

        ageField.addTextChangedListener(new JeevanShantiTextWatcher(this, 3));

        // Load saved PDF type preference
        SharedPreferences prefs = getSharedPreferences("pdf_type", MODE_PRIVATE);
        String savedType = prefs.getString("type", "1");
        if (savedType.equals("1")) {
            pdfTypeOneRadio.setChecked(true);
        } else if (savedType.equals("2")) {
            pdfTypeTwoRadio.setChecked(true);
        }

        // Attached only after the saved choice is restored, so restoring the radio button does not
        // fire this listener.
        typeGroup.setOnCheckedChangeListener(new JeevanShantiRadioListener(this, 0));

        jointAgeField.addTextChangedListener(new JeevanShantiTextWatcher(this, 4));
        termField.addTextChangedListener(new JeevanShantiTextWatcher(this, 5));

        mixPlanButton.setOnClickListener(new ShantiClickListener(this, 4));

        calculateBtn.setOnClickListener(new ShantiClickListener(this, 0));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow goes back, and the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Calculate age from date of birth
     */
    public final void updateAge() {
        if (dayField.length() == 0 || monthField.length() == 0 || yearField.length() != 4) {
            ageYearsLabel.setText("");
            return;
        }

        int dayDiff = currentDay - birthDay;
        int monthDiff = currentMonth - birthMonth;
        int yearDiff = currentYear - birthYear;
        int ageAdjustment = 0;

        if (monthDiff < 0 || (monthDiff == 0 && dayDiff < 0)) {
            ageAdjustment = 1;
        }

        age = yearDiff;
        ageYearsLabel.setText("" + (age - ageAdjustment) + " yrs");
        ageField.setText("" + (age - ageAdjustment));
    }

    /**
     * Build pension rate table
     */
    public final void buildRates() {
        resultRows = new ArrayList<>();

        // Build header
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("yly", "YLY");
        headerMap.put("hly", "HLY");
        headerMap.put("qly", "QLY");
        headerMap.put("mly", "MLY");
        headerMap.put("irr", "IRR");
        resultRows.add(headerMap);

        // Number of rows depends on the joint life age
        int jointLifeAgeStart = 0;

        // For joint life with the joint age above the entry age, the row count is 12 -
        // (jointLifeAge - 60), e.g. joint age 62 gives 10 rows; every other case gives 5.
        boolean isJointLife = annuityType.equals("Deferred Annuity for Joint Life");
        if (isJointLife && jointLifeAge > entryAge) {
            jointLifeAgeStart = 12 - (jointLifeAge - 60);
        } else {
            jointLifeAgeStart = 5;
        }

        for (yearIndex = 1; yearIndex <= jointLifeAgeStart; yearIndex++) {
            pensionType = "" + annuityType;

            if (annuityType.equals("Deferred Annuity for Single Life")) {
                // Single-life rows use singleLifeRates with row entryAge - 30 and column yearIndex
                // - 1, so years 1–5 read columns 0–4; the joint age is reset and its field
                // cleared.
                double tableRate = ApiHolder.singleLifeRates[entryAge - 30][yearIndex - 1];
                yearlyRate = tableRate;
                halfYearlyRate = tableRate;
                quarterlyRate = tableRate;
                monthlyRate = tableRate;
                jointLifeAge = 0;
                jointAgeField.getText().clear();
            } else if (isJointLife) {
                jointLifeAge = Integer.parseInt(jointAgeField.getText().toString());

                // Years 1–8 each read their own joint table; for a higher yearIndex, rateText
                // keeps the previous year's text.
                if (yearIndex == 1) {
                    rateText = "" + (ApiHolder.jointRates1[entryAge - jointLifeAgeOffset][jointLifeAge - 30]);
                } else if (yearIndex == 2) {
                    rateText = "" + (ApiHolder.jointRates2[entryAge - jointLifeAgeOffset][jointLifeAge - 30]);
                } else if (yearIndex == 3) {
                    rateText = "" + (ApiHolder.jointRates3[entryAge - jointLifeAgeOffset][jointLifeAge - 30]);
                } else if (yearIndex == 4) {
                    rateText = "" + (ApiHolder.jointRates4[entryAge - jointLifeAgeOffset][jointLifeAge - 30]);
                } else if (yearIndex == 5) {
                    rateText = "" + (ApiHolder.jointRates5[entryAge - jointLifeAgeOffset][jointLifeAge - 30]);
                } else if (yearIndex == 6) {
                    rateText = "" + (ApiHolder.rateTableA[entryAge - jointLifeAgeOffset][jointLifeAge - 30]);
                } else if (yearIndex == 7) {
                    rateText = "" + (ApiHolder.rateTableB[entryAge - jointLifeAgeOffset][jointLifeAge - 30]);
                } else if (yearIndex == 8) {
                    rateText = "" + (ApiHolder.rateTableC[entryAge - jointLifeAgeOffset][jointLifeAge - 30]);
                }

                // The first rateTextOffset characters are skipped before parsing, and the parsed
                // value is divided by 300.
                double tableRate = Double.parseDouble(rateText.substring(rateTextOffset)) / 300;
                yearlyRate = tableRate;
                halfYearlyRate = tableRate;
                quarterlyRate = tableRate;
                monthlyRate = tableRate;
            }

            // Apply the optional rate adjustment
            if (inflationSwitch.isChecked()) {
                yearlyRate = Interpolation.Interpolator.addScaled(yearlyRate, 0.15, 100, yearlyRate);
                halfYearlyRate = Interpolation.Interpolator.addScaled(halfYearlyRate, 0.15, 100, halfYearlyRate);
                quarterlyRate = Interpolation.Interpolator.addScaled(quarterlyRate, 0.15, 100, quarterlyRate);
                monthlyRate = Interpolation.Interpolator.addScaled(monthlyRate, 0.15, 100, monthlyRate);
            }

            // Calculate pension amounts based on SA tier
            if (sumAssured >= 100000 && sumAssured < 500000) {
                yearlyPension = (sumAssuredValue / 1000) * yearlyRate;
                halfYearlyPension = (sumAssuredValue / 2000) * halfYearlyRate;
                quarterlyPension = (sumAssuredValue / 4000) * quarterlyRate;
                monthlyPension = (sumAssuredValue / 12000) * monthlyRate;
            } else if (sumAssured >= 500000 && sumAssured < 1000000) {
                yearlyPension = (sumAssuredValue / 1000) * (yearlyRate + termRates[yearIndex][0]);
                halfYearlyPension = (sumAssuredValue / 2000) * (halfYearlyRate + termRates[yearIndex][0]);
                quarterlyPension = (sumAssuredValue / 4000) * (quarterlyRate + termRates[yearIndex][0]);
                monthlyPension = (sumAssuredValue / 12000) * (monthlyRate + termRates[yearIndex][0]);
            } else if (sumAssured >= 1000000 && sumAssured < 2500000) {
                yearlyPension = (sumAssuredValue / 1000) * (yearlyRate + termRates[yearIndex][1]);
                halfYearlyPension = (sumAssuredValue / 2000) * (halfYearlyRate + termRates[yearIndex][1]);
                quarterlyPension = (sumAssuredValue / 4000) * (quarterlyRate + termRates[yearIndex][1]);
                monthlyPension = (sumAssuredValue / 12000) * (monthlyRate + termRates[yearIndex][1]);
            } else if (sumAssured >= 2500000) {
                yearlyPension = (sumAssuredValue / 1000) * (yearlyRate + termRates[yearIndex][2]);
                halfYearlyPension = (sumAssuredValue / 2000) * (halfYearlyRate + termRates[yearIndex][2]);
                quarterlyPension = (sumAssuredValue / 4000) * (quarterlyRate + termRates[yearIndex][2]);
                monthlyPension = (sumAssuredValue / 12000) * (monthlyRate + termRates[yearIndex][2]);
            }

            // Apply frequency multipliers
            halfYearlyPension *= 0.98;
            quarterlyPension *= 0.97;
            monthlyPension *= 0.96;

            Log.e("penn ", "ytabularPension=" + rate + " yly=" + yearlyPensionRate);

            // Build result row
            HashMap<String, String> rowMap = new HashMap<>();
            rowMap.put("yly", "" + Math.round(yearlyPension));
            rowMap.put("hly", "" + Math.round(halfYearlyPension));
            rowMap.put("qly", "" + Math.round(quarterlyPension));
            rowMap.put("mly", "" + Math.round(monthlyPension));
            // The rounded yearly pension times 100 divided by the sum assured: 45000 on 600000
            // gives "7.50%".
            rowMap.put("irr", "" + format.format((double) (Math.round(yearlyPension) * 100) / sumAssured) + "%");

            resultRows.add(rowMap);
        }
    }

    /**
     * Save plan to mixing list
     */
    public final void savePlan() {
        ArrayList<HashMap<String, Long>> yearTables = new ArrayList<>();

        // Build year table list
        for (int i = 0; i <= termYears; i++) {
            HashMap<String, Long> rowMap = new HashMap<>();
            rowMap.put("Year", yearTable[i][0]);
            rowMap.put("Age", yearTable[i][1]);
            rowMap.put("Premium", yearTable[i][2]);
            rowMap.put("Natural", yearTable[i][3]);
            rowMap.put("Accidental", yearTable[i][4]);
            rowMap.put("Returns", yearTable[i][5]);
            rowMap.put("Surrender", yearTable[i][6]);
            rowMap.put("Loan", yearTable[i][7]);
            rowMap.put("CMSN", yearTable[i][8]);
            yearTables.add(rowMap);
        }

        // Save to mixing data
        if (plan_mixing.mode.equals("edit")) {
            // Replacing requires editIndex to be a valid position in planTables.
            plan_mixing.planTables.set(plan_mixing.editIndex, yearTables);
        } else {
            plan_mixing.planTables.add(yearTables);
        }

        // Build plan info map
        HashMap<String, Long> planMap = new HashMap<>();
        // The fee, rider and premium-split fields are stored as zero; only the age, sum assured,
        // term, premium and totals carry values.
        planMap.put("plan", (long) 758);
        planMap.put("Age", (long) entryAge);
        planMap.put("SA", sumAssured);
        planMap.put("Term", (long) termYears);
        planMap.put("m_stlmnt_term", (long) 0);
        planMap.put("PPT", (long) premiumPayingTerm);
        planMap.put("yly", (long) annualPremium);
        planMap.put("Fyly", totalPremium);
        planMap.put("Fhly", (long) 0);
        planMap.put("Fqly", (long) 0);
        planMap.put("Fmly", (long) 0);
        planMap.put("Syly", (long) 0);
        planMap.put("Shly", (long) 0);
        planMap.put("Sqly", (long) 0);
        planMap.put("Smly", (long) 0);
        planMap.put("dabSA", (long) 0);
        planMap.put("addbSA", (long) 0);
        planMap.put("triderSA", (long) 0);
        planMap.put("criticalSA", (long) 0);
        planMap.put("MedicalSA", (long) 0);
        planMap.put("TotalPremium", totalPremium);
        planMap.put("TotalReturns", totalReturns);

        if (plan_mixing.mode.equals("edit")) {
            plan_mixing.planSummaries.set(plan_mixing.editIndex, planMap);
        } else {
            plan_mixing.planSummaries.add(planMap);
        }

        finish();
    }

    /**
     * Main calculation method
     */
    public final void calculate(String param) {
        pensionModes = new ArrayList<>();
        resultRows = new ArrayList<>();

        // Clear year table
        for (int i = 0; i < 110; i++) {
            for (int j = 0; j < 10; j++) {
                yearTable[i][j] = 0;
            }
        }

        name = nameField.getText().toString();

        // An empty age field leaves entryAge at its previous value, which in mixing mode is the
        // one from the intent.
        if (ageField.length() != 0) {
            entryAge = Integer.parseInt(ageField.getText().toString());
        }
        // Calculate term
        termYears = 100 - entryAge;

        if (sumAssuredField.length() != 0) {
            sumAssured = Long.parseLong(sumAssuredField.getText().toString());
        }

        sumAssuredValue = (double) sumAssured;

        if (limitField.length() != 0) {
            limit = Long.parseLong(limitField.getText().toString());
        }

        annualPremium = sumAssuredValue;
        totalPremium = (long) (sumAssuredValue + Math.round(sumAssuredValue * 0));
        validState = "true";

        // Validate inputs
        if (planCode.equals("jshanti")) {
            if (ageField.length() == 0) {
                alertBuilder.setMessage("please enter all fields").setPositiveButton("OK", null).show();
                validState = "false";
            }

            if (entryAge < 30 || entryAge > 79) {
                alertBuilder.setMessage("enter age between 30-79").setPositiveButton("OK", null).show();
                validState = "false";
            }

            // Outside the limit mode the entered sum assured must reach the lowest tier.
            if (!monthlyRadio.isChecked() && (sumAssuredField.length() == 0 || sumAssured < 100000)) {
                alertBuilder.setMessage("SA should be at least 100000").setPositiveButton("OK", null).show();
                validState = "false";
            }

            annuityType = (String) annuityTypeSpinner.getSelectedItem();
            if (annuityType.equals("Deferred Annuity for Single Life")) {
                if (termField.length() != 0) {
                    // Above age 68 the longest term is 80 - entryAge, e.g. age 77 allows 1–3. If
                    // the term passes that cap, the general 1–5 check still applies.
                    if (entryAge > 68 && deferredTerm > (80 - entryAge)) {
                        alertBuilder.setMessage("Deferred Term should be 1-" + (80 - entryAge)).setPositiveButton("OK", null).show();
                        validState = "false";
                    } else if (deferredTerm < 1 || deferredTerm > 5) {
                        alertBuilder.setMessage("Deferred Term should be 1-5").setPositiveButton("OK", null).show();
                        validState = "false";
                    }
                } else {
                    alertBuilder.setMessage("Deferred Term should be 1-5").setPositiveButton("OK", null).show();
                    validState = "false";
                }
            } else if (annuityType.equals("Deferred Annuity for Joint Life")) {
                if (jointAgeField.length() != 0) {
                    if (jointLifeAge < 30 || jointLifeAge > 79) {
                        alertBuilder.setMessage("Joint Life Age should be 30-79").setPositiveButton("OK", null).show();
                        validState = "false";
                    } else if (deferredTerm > 8) {
                        alertBuilder.setMessage("Deferred Term should be 1-6...Remaining will be updated soon").setPositiveButton("OK", null).show();
                        validState = "false";
                    }
                } else {
                    alertBuilder.setMessage("Joint Life Age should be 30-79").setPositiveButton("OK", null).show();
                    validState = "false";
                }
            }
        }

        if (validState.equals("true")) {
            // Calculate pension rates
            for (long saValue = 150000; saValue < 10000000; saValue += 100) {
                if (monthlyRadio.isChecked()) {
                    sumAssured = saValue;
                    sumAssuredValue = sumAssured;
                }

                buildRates();

                // parseInt throws NumberFormatException if termField is empty or not an integer.
                deferredTerm = Integer.parseInt(termField.getText().toString());
                pensionType = "" + annuityType;

                // Get rate based on annuity type
                if (annuityType.equals("Deferred Annuity for Single Life")) {
                    rate = ApiHolder.singleLifeRates[entryAge - 30][deferredTerm - 1];
                    jointLifeAge = 0;
                    jointAgeField.getText().clear();
                } else if (annuityType.equals("Deferred Annuity for Joint Life")) {
                    jointLifeAge = Integer.parseInt(jointAgeField.getText().toString());

                    if (deferredTerm == 1) {
                        rateText = "" + (ApiHolder.jointRates1[entryAge - jointLifeAgeOffset][jointLifeAge - 30]);
                    } else if (deferredTerm == 2) {
                        rateText = "" + (ApiHolder.jointRates2[entryAge - jointLifeAgeOffset][jointLifeAge - 30]);
                    } else if (deferredTerm == 3) {
                        rateText = "" + (ApiHolder.jointRates3[entryAge - jointLifeAgeOffset][jointLifeAge - 30]);
                    } else if (deferredTerm == 4) {
                        rateText = "" + (ApiHolder.jointRates4[entryAge - jointLifeAgeOffset][jointLifeAge - 30]);
                    } else if (deferredTerm == 5) {
                        rateText = "" + (ApiHolder.jointRates5[entryAge - jointLifeAgeOffset][jointLifeAge - 30]);
                    } else if (deferredTerm == 6) {
                        rateText = "" + (ApiHolder.rateTableA[entryAge - jointLifeAgeOffset][jointLifeAge - 30]);
                    } else if (deferredTerm == 7) {
                        rateText = "" + (ApiHolder.rateTableB[entryAge - jointLifeAgeOffset][jointLifeAge - 30]);
                    } else if (deferredTerm == 8) {
                        rateText = "" + (ApiHolder.rateTableC[entryAge - jointLifeAgeOffset][jointLifeAge - 30]);
                    }

                    // Same parsing as in buildRates: skip rateTextOffset characters and divide by
                    // 300.
                    rate = Double.parseDouble(rateText.substring(rateTextOffset)) / 300;
                }

                // Apply the optional rate adjustment
                if (inflationSwitch.isChecked()) {
                    rate = Interpolation.Interpolator.addScaled(rate, 0.15, 100, rate);
                }

                // Calculate pension by SA tier
                if (sumAssured >= 100000 && sumAssured < 500000) {
                    yearlyPensionRate = (sumAssuredValue / 1000) * rate;
                    halfYearlyPensionRate = (sumAssuredValue / 2000) * rate;
                    quarterlyPensionRate = (sumAssuredValue / 4000) * rate;
                    monthlyPensionRate = (sumAssuredValue / 12000) * rate;
                } else if (sumAssured >= 500000 && sumAssured < 1000000) {
                    yearlyPensionRate = (sumAssuredValue / 1000) * (rate + termRates[deferredTerm][0]);
                    halfYearlyPensionRate = (sumAssuredValue / 2000) * (rate + termRates[deferredTerm][0]);
                    quarterlyPensionRate = (sumAssuredValue / 4000) * (rate + termRates[deferredTerm][0]);
                    monthlyPensionRate = (sumAssuredValue / 12000) * (rate + termRates[deferredTerm][0]);
                    Log.e("penn ", "" + (0.0 + termRates[deferredTerm][0]) + " * " + (sumAssuredValue / 12000) + " = mly=" + monthlyPensionRate);
                } else if (sumAssured >= 1000000 && sumAssured < 2500000) {
                    yearlyPensionRate = (sumAssuredValue / 1000) * (rate + termRates[deferredTerm][1]);
                    halfYearlyPensionRate = (sumAssuredValue / 2000) * (rate + termRates[deferredTerm][1]);
                    quarterlyPensionRate = (sumAssuredValue / 4000) * (rate + termRates[deferredTerm][1]);
                    monthlyPensionRate = (sumAssuredValue / 12000) * (rate + termRates[deferredTerm][1]);
                } else if (sumAssured >= 2500000) {
                    yearlyPensionRate = (sumAssuredValue / 1000) * (rate + termRates[deferredTerm][2]);
                    halfYearlyPensionRate = (sumAssuredValue / 2000) * (rate + termRates[deferredTerm][2]);
                    quarterlyPensionRate = (sumAssuredValue / 4000) * (rate + termRates[deferredTerm][2]);
                    monthlyPensionRate = (sumAssuredValue / 12000) * (rate + termRates[deferredTerm][2]);
                }

                Log.e("penn ", "mly=" + monthlyPensionRate);

                halfYearlyPensionRate *= 0.98;
                quarterlyPensionRate *= 0.97;
                monthlyPensionRate *= 0.96;

                // Math.round gives the long amounts used for display, the yearly table and the
                // limit test.
                yearlyAmount = Math.round(yearlyPensionRate);
                halfYearlyAmount = Math.round(halfYearlyPensionRate);
                quarterlyAmount = Math.round(quarterlyPensionRate);
                monthlyAmount = Math.round(monthlyPensionRate);

                pensionModes = new ArrayList<>();
                pensionModes.add("" + yearlyAmount);
                pensionModes.add("" + halfYearlyAmount);
                pensionModes.add("" + quarterlyAmount);
                pensionModes.add("" + monthlyAmount);

                if (!monthlyRadio.isChecked()) {
                    break;
                }

                // In limit mode the premium follows the sum assured being tried.
                annualPremium = sumAssuredValue;
                totalPremium = (long) (sumAssuredValue + Math.round(sumAssuredValue * 0));

                // Stops at the first tried sum assured whose amount in the selected payment mode
                // is at least limit.
                if ((mode.equals("\tmly") && monthlyAmount >= limit)
                        || (mode.equals("\tqly") && quarterlyAmount >= limit)
                        || (mode.equals("\thly") && halfYearlyAmount >= limit)
                        || (mode.equals("\tyly") && yearlyAmount >= limit)) {
                    break;
                }
            }

            // Build year table
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            int currentAge = entryAge;
            yearTable[0][2] = totalPremium;

            // Fills years and ages for rows 0 to 100 - entryAge, e.g. entry age 60 gives rows 0–40
            // and ages 60–100.
            for (int i = 0; i <= 100 - entryAge; i++) {
                yearTable[i][0] = currentYear++;
                yearTable[i][1] = currentAge++;
            }

            Log.e("deferementTerm", "" + deferredTerm);

            // Deferment phase
            for (int i = 0; i < deferredTerm; i++) {
                // During deferment both death benefits are the sum assured plus one yearly pension
                // per year passed. The surrender value is bonusRates[deferredTerm - 1] percent of
                // (sum assured + i yearly pensions), floored at 75% of (sum assured + one pension)
                // for i up to 3 and 90% after. Example: 600000, 45000 yearly, term 2, i = 1: 70%
                // of 645000 = 451500, which is below the floor of 483750, so 483750 is stored.
                yearTable[i][3] = yearTable[i][4] = sumAssured + ((i + 1) * yearlyAmount);
                if (i >= 0) {
                    long surrenderValue = Math.round(bonusRates[deferredTerm - 1] * (yearlyAmount * i + sumAssured) / 100);
                    long minimumSurrender;
                    if (i <= 3) {
                        minimumSurrender = (long) ((sumAssured + yearlyAmount) * 0.75);
                    } else {
                        minimumSurrender = (long) ((sumAssured + yearlyAmount) * 0.9);
                    }
                    if (surrenderValue > minimumSurrender) {
                        yearTable[i][6] = surrenderValue;
                    } else {
                        yearTable[i][6] = minimumSurrender;
                    }
                }
            }

            // Pension payment phase
            for (int i = deferredTerm; i <= 100 - entryAge; i++) {
                if (i >= deferredTerm) {
                    yearTable[i][5] = yearlyAmount;
                }
                if (deferredTerm <= 5) {
                    yearTable[i][6] = Math.round(sumAssured * 0.8);
                } else if (deferredTerm >= 6) {
                    yearTable[i][6] = Math.round(sumAssured * 0.85);
                }
                if (yearTable[i - 1][3] - yearTable[i][5] > (sumAssured * 1.05)) {
                    yearTable[i][4] = (yearTable[i - 1][3] - yearTable[i][5]);
                    yearTable[i][3] = (yearTable[i - 1][3] - yearTable[i][5]);
                } else {
                    yearTable[i][4] = yearTable[i][3] = (long) (sumAssured * 1.05);
                }
            }

            // Loan calculation
            for (int i = 0; i <= 100 - entryAge; i++) {
                // The loan is the smaller of (yearlyAmount / 2) × 100 / 9.5 and 80% of surrender.
                // yearlyAmount / 2 is long division, so 45001 becomes 22500. For 45000 that gives
                // 236842 against 387000, so 236842 is stored.
                if ((long) ((yearlyAmount / 2) * (100 / 9.5)) > (long) (yearTable[i][6] * 0.8)) {
                    yearTable[i][7] = (long) (yearTable[i][6] * 0.8);
                } else {
                    yearTable[i][7] = (long) ((yearlyAmount / 2) * (100 / 9.5));
                }
            }

            // Commission is 2% of the premium and is booked only in the first row, e.g. 12000 on
            // 600000.
            yearTable[0][8] = (long) Math.round(2 * annualPremium / 100);
            // The final row's return is replaced by 105% of the sum assured instead of that year's
            // pension.
            yearTable[100 - entryAge][5] = (long) (sumAssured * 1.05);

            totalReturns = 0;
            for (int i = 0; i <= 100 - entryAge; i++) {
                totalReturns += yearTable[i][5];
            }

            // Convert to string array for intent
            String stringArr[][] = new String[YEARTABLE_ROWS][YEARTABLE_COLS];
            // All 110 rows are copied, including the unused zero rows, because the String[][] is
            // sent whole.
            for (int i = 0; i < YEARTABLE_ROWS; i++) {
                for (int j = 0; j < YEARTABLE_COLS; j++) {
                    stringArr[i][j] = "" + yearTable[i][j];
                }
            }

            // Handle results
            if (type.equals("mixing")) {
                // savePlan already called finish(), but these statements still run, so FirstPdf's
                // static fields receive the label, term and joint age.
                savePlan();
                FirstPdf.currentPlanLabel = "" + pensionType;
                FirstPdf.deferredTerm = deferredTerm;
                FirstPdf.jointLifeAge = jointLifeAge;
            } else {
                // FirstPdf is started only when param is the same String object as the "pdf"
                // literal; otherwise output1 is started.
                if (param == "pdf") {
                    intent = new Intent(getApplicationContext(), FirstPdf.class);
                } else {
                    intent = new Intent(getApplicationContext(), output1.class);
                }

                intent.putExtra("plan", planCode);
                intent.putExtra("name", name);
                intent.putExtra("age", entryAge);
                intent.putExtra("SA", sumAssured);
                intent.putExtra("jointLifeAge", "" + jointLifeAge);
                intent.putExtra("DeferredTerm", deferredTerm);
                intent.putExtra("term", termYears);
                intent.putExtra("ppt", premiumPayingTerm);
                intent.putExtra("sp1", totalPremium);
                intent.putExtra("totalPrem", totalPremium);
                intent.putExtra("totalReturns", totalReturns);
                intent.putExtra("spC", annualPremium);
                intent.putExtra("Fyly_p", yearlyAmount);
                intent.putExtra("Fhly_p", halfYearlyAmount);
                intent.putExtra("Fqly_p", quarterlyAmount);
                intent.putExtra("Fmly_p", monthlyAmount);
                intent.putExtra("jeevan_shanti_pension_type", pensionType);
                intent.putExtra("planFullName", planFullName);
                intent.putExtra("cmsnDisable", (String) null);
                // Maturity is sent as 100 - entryAge yearly pensions, e.g. 40 × 45000 = 1800000.
                intent.putExtra("maturity", (100 - entryAge) * yearlyAmount);
                intent.putExtra("type", "" + type);
                intent.putStringArrayListExtra("pension_modes", pensionModes);
                Bundle bundle = new Bundle();
                // A String[][] is Serializable, so the whole table travels in the bundle under
                // "list".
                bundle.putSerializable("list", stringArr);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }
}
