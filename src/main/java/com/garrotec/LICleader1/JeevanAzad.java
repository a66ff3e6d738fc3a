/*
 * Prices one insurance plan and builds its year-by-year illustration from form input. onCreate
 * wires the form. Listeners defined elsewhere store age, term and modeCode into public fields.
 * calculatePlan then checks the input, prices the four payment modes with rebates, rider loadings
 * and waiver loadings, and fills the static resulttable. In mixing mode savePlanRow copies the
 * table into plan_mixing's shared lists and closes the screen; otherwise the table and totals go
 * as extras to FirstPdf or output1. The age and term fields must be set before calculatePlan runs,
 * because it does not parse them itself.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import listeners.ShareTargetActivityP;
import com.garrotec.LICleader1.BenefitRates;
import com.garrotec.LICleader1.FactorTables;

public class JeevanAzad extends AppCompatActivity {
    /**
     * Surrender value of the year being filled while the benefit loop runs; it is also the base
     * for that year's 90% loan value.
     */
    public long currentInstallment;
    /**
     * The *Base values are annual amounts after the mode rebate, before any per-installment split.
     * yearlyPremium is an annual amount, while the half-yearly, quarterly and monthly premiums are
     * per installment, i.e. the annual figure divided by 2, 4 or 12.
     */
    public double basePremium, yearlyBase, halfYearlyBase, quarterlyBase, monthlyBase, yearlyPremium, halfYearlyPremium, quarterlyPremium, monthlyPremium;
    /**
     * Rounded installments for the first policy year, one per payment mode; the yearly one fills
     * row 0 of the premium column.
     */
    public long firstYearlyAmount, firstHalfYearlyAmount, firstQuarterlyAmount, firstMonthlyAmount;
    /**
     * Rounded installments for the second and later years; the yearly one fills premium rows 1 to
     * premiumTerm-1 and feeds totalPremium.
     */
    public long surrenderYearlyAmount, surrenderHalfYearlyAmount, surrenderQuarterlyAmount, surrenderMonthlyAmount;
    /**
     * additionalBenefit equals the sum assured when the additional benefit applies and is 0
     * otherwise; it is added to the accidental death column.
     */
    public double additionalBenefit, bonusSumAssured;
    public int age, proposerAge;
    /**
     * settlementTerm counts the settlement installment rows placed after maturity, so each
     * illustration spans rows 0 through term + settlementTerm.
     */
    public int term, settlementTerm = 0, premiumTerm;
    /**
     * medicalSA is set to the sum assured that pricing finally settles on, including the one a
     * budget search picks.
     */
    public long sumAssured, budgetAmount, medicalSA;
    public long deathBenefit, maturityAmount, totalPremium, totalReturns;
    public double sumAssuredValue;
    public double baseRate;
    /**
     * Static and shared by every instance. Columns 0-8 hold year, age, premium, natural death
     * benefit, accidental death benefit, returns, surrender, loan and commission. Row term +
     * settlementTerm + 1 holds the premium and returns totals. calculatePlan zeroes the whole
     * table first because the totals are built with +=.
     */
    public static final long[][] resulttable = new long[110][10];
    public String planFullName, planCode, customerName;
    /**
     * calculatePlan compares modeCode with the tab-prefixed spinner texts such as "\tyly"; any
     * other value picks an installment of 0.
     */
    public String modeCode = "yly", pwbStatus = "";
    public int currentYear, currentMonth, currentDay;
    public int birthYear, birthMonth, birthDay;
    public int ageInYears;

    public AlertDialog.Builder alertBuilder;
    public TextView policyTermDisplay;
    /**
     * One row per insured age from 18 upward (row = age - 18); the column is term - 10, so valid
     * terms 15-20 read columns 5-10. Each value is charged per 1000 of sum assured per year.
     */
    public final double[][] riderRates = {
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.55, 1.6},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.55, 1.65, 1.7, 1.75},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.55, 1.65, 1.7, 1.8, 1.85, 1.9},
            {1.5, 1.5, 1.5, 1.55, 1.6, 1.7, 1.8, 1.85, 1.95, 2.0, 2.1},
            {1.5, 1.55, 1.6, 1.7, 1.75, 1.9, 1.95, 2.05, 2.1, 2.2},
            {1.6, 1.7, 1.75, 1.85, 1.95, 2.05, 2.15, 2.2, 2.3},
            {1.75, 1.85, 1.9, 2.0, 2.1, 2.25, 2.35, 2.4},
            {1.9, 2.0, 2.1, 2.2, 2.4, 2.45, 2.55},
            {2.05, 2.15, 2.25, 2.35, 2.45, 2.65}
    };
    /**
     * Rows are proposer age bands. The column is the waiver term: 25 - age of the insured child or
     * the premium paying term, whichever is less, so the leading zero columns are not read for
     * minors. Example: child 16 with proposer 33 and premium term 12 reads row 2, column 9.
     */
    public final double[][] proposerRates = {
            {0, 0, 0, 0, 0, 1.45, 1.5, 1.6, 1.65, 1.7, 1.85, 1.9, 1.95, 2.05, 2.1, 2.2, 2.25, 2.35, 2.4, 2.45, 2.55, 2.6, 2.7, 2.8, 2.85, 2.95},//proposer age 18-25
            {0, 0, 0, 0, 0, 1.45, 1.55, 1.6, 1.7, 1.75, 1.9, 2, 2.05, 2.15, 2.25, 2.35, 2.45, 2.55, 2.65, 2.75, 2.9, 3, 3.1, 3.25, 3.4, 3.5},//proposer age 26-30
            {0, 0, 0, 0, 0, 1.55, 1.65, 1.75, 1.85, 1.95, 2.15, 2.3, 2.4, 2.55, 2.65, 2.85, 3, 3.15, 3.35, 3.5, 3.7, 3.85, 4.05, 4.25, 4.5, 4.7},//proposer age 31-35
            {0, 0, 0, 0, 0, 1.75, 1.9, 2.05, 2.2, 2.4, 2.65, 2.85, 3.05, 3.3, 3.5, 3.8, 4.05, 4.3, 4.6, 4.85, 5.15, 5.45, 5.75, 6.1, 6.45, 6.8},//proposer age 36-40
            {0, 0, 0, 0, 0, 2.05, 2.3, 2.55, 2.85, 3.15, 3.6, 3.9, 4.25, 4.6, 5, 5.45, 5.85, 6.25, 6.7, 7.15, 7.6, 8.1, 8.6, 9.1, 9.65, 10.2},//proposer age 41-45
            {0, 0, 0, 0, 0, 2.7, 3.1, 3.55, 4.05, 4.5, 5.2, 5.75, 6.3, 6.85, 7.45, 8.2, 8.8, 9.5, 10.2, 10.9, 11.65, 12.4, 13.2, 14.05, 14.9},//proposer age 46-50
            {0, 0, 0, 0, 0, 3.65, 4.35, 5.05, 5.75, 6.5, 7.6, 8.45, 9.3, 10.2, 11.15, 12.35, 13.4, 14.45, 15.6, 16.8} // proposer age 51-55
    };

    /**
     * The value "mixing" switches the screen into plan-mixing mode: the age comes from the intent,
     * and results are stored instead of shown.
     */
    public String planType = "";
    public LinearLayout resultLayout;
    public TextInputLayout nameLayout, ageLayout, saLayout, termLayout, proposerLayout, infoLayout;
    public EditText nameInput, ageInput, saInput, termInput, premiumDisplay, proposerAgeInput;
    public ImageView calendarIcon, infoIcon;
    public RadioGroup modeGroup, pdfTypeGroup;
    public RadioButton sumAssuredRadio;
    public EditText dayInput, monthInput, yearInput;
    public Intent launchIntent;

    public SwitchCompat bonusSwitch, extraSwitch, singleSwitch, doubleSwitch, tripleSwitch, additionalBenefitSwitch, proposerSwitch, healthRiderSwitch;
    public Button submitButton;
    public RadioButton pdfType1Button, pdfType2Button;
    public Button closeButton;
    public EditText budgetInput;
    public TextInputLayout budgetLayout;
    public RadioButton budgetRadio;
    /**
     * Holds "true" or "false" as text; the first failing check sets "false", and pricing runs only
     * when the text is still "true".
     */
    public String validState = "true";
    public Dialog dialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.jeevan_azad);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The plan code, full name and type come from the launching intent; the code and name are
        // passed on unchanged with the results.
        launchIntent = getIntent();
        planCode = launchIntent.getStringExtra("plan");
        planFullName = launchIntent.getStringExtra("planFullName");
        planType = launchIntent.getStringExtra("type");

        ScreenHelper.showBannerAd(this);
        // Builds the term spinner for this plan; calculatePlan reads ScreenHelper.spinnerPosition
        // as the settlement term.
        ScreenHelper.setupTermSpinner(this, planCode);

        alertBuilder = new AlertDialog.Builder(this);

        pdfTypeGroup = findViewById(R.id.pdfTypeGroup);
        pdfType1Button = findViewById(R.id.radioPdf1);
        pdfType2Button = findViewById(R.id.radioPdf2);

        submitButton = findViewById(R.id.submit_btn);
        closeButton = findViewById(R.id.close_btn);
        nameInput = findViewById(R.id.nameEditText);
        ageInput = findViewById(R.id.ageEditText);
        saInput = findViewById(R.id.saEditText);
        termInput = findViewById(R.id.termEditText);
        premiumDisplay = findViewById(R.id.premium);
        budgetInput = findViewById(R.id.budgetEditText);
        nameLayout = findViewById(R.id.nameTextInputLayout);
        ageLayout = findViewById(R.id.ageTextInputLayout);
        saLayout = findViewById(R.id.saTextInputLayout);
        termLayout = findViewById(R.id.termTextInputLayout);
        budgetLayout = findViewById(R.id.budgetTextInputLayout);
        bonusSwitch = findViewById(R.id.bonusSwitch);
        extraSwitch = findViewById(R.id.extraSwitch);
        singleSwitch = findViewById(R.id.singleSwitch);
        doubleSwitch = findViewById(R.id.doubleSwitch);
        tripleSwitch = findViewById(R.id.tripleSwitch);
        additionalBenefitSwitch = findViewById(R.id.additionalBenefitSwitch);
        proposerSwitch = findViewById(R.id.wl_switch);
        proposerAgeInput = findViewById(R.id.proposerAgeEditText);
        proposerLayout = findViewById(R.id.proposerTextInputLayout);
        calendarIcon = findViewById(R.id.birthdateImageView);
        healthRiderSwitch = findViewById(R.id.healthRiderSwitch);

        infoIcon = findViewById(R.id.infoImageView);
        resultLayout = findViewById(R.id.resultLayout);
        modeGroup = findViewById(R.id.modeRadioGroup);
        sumAssuredRadio = findViewById(R.id.radioSumAssured);
        budgetRadio = findViewById(R.id.radioBudget);
        infoLayout = findViewById(R.id.infoTextInputLayout);

        // Premium payment mode dropdown
        ArrayList<String> premiumTermList = new ArrayList<>();
        // Each entry starts with a tab, and the installment choice in calculatePlan matches on
        // these exact tab-prefixed strings.
        premiumTermList.add("\tyly");
        premiumTermList.add("\thly");
        premiumTermList.add("\tqly");
        premiumTermList.add("\tmly");
        Spinner paymentTermSpinner = findViewById(R.id.paymentTermSpinner);
        ArrayAdapter<String> pptAdapter = new ArrayAdapter<>(this, R.layout.mode_spinner, premiumTermList);
        pptAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        paymentTermSpinner.setAdapter(pptAdapter);
        paymentTermSpinner.setOnItemSelectedListener(new ShareTargetActivityP(this, premiumTermList, 8));
        modeGroup.setOnCheckedChangeListener(new ModeCheckListener(this, 1));

        infoIcon.setOnClickListener(new ButtonClickListener8(this, 3));
        // For date picker
        final Calendar myCalendar = Calendar.getInstance();
        currentYear = myCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to make currentMonth comparable with a
        // 1-based birth month in the age-nearest-birthday rule.
        currentMonth = myCalendar.get(Calendar.MONTH) + 1;
        currentDay = myCalendar.get(Calendar.DAY_OF_MONTH);
        calendarIcon.setOnClickListener(new ButtonClickListener8(this, 4));

        bonusSwitch.setVisibility(View.GONE);
        healthRiderSwitch.setVisibility(View.GONE);
        budgetLayout.setVisibility(View.GONE);
        extraSwitch.setVisibility(View.GONE);
        infoLayout.setVisibility(View.VISIBLE);
        // The premium field is display only, so it is disabled and made unfocusable.
        premiumDisplay.setEnabled(false);
        premiumDisplay.setFocusable(false);

        // Layout Hints Change
        saLayout.setHint("SA: 2,00,000-5,00,000");
        // The proposer age input starts disabled and is enabled only through the proposer switch's
        // listener.
        proposerAgeInput.setEnabled(false);
        proposerLayout.setEnabled(false);

        if (planType.equals("mixing")) {
            age = launchIntent.getIntExtra("age", 0);
            // The age is set before the age text watcher is added on a later line, so this setText
            // does not fire the watcher; age is already assigned directly from the extra.
            ageInput.setText("" + age);
            nameLayout.setVisibility(View.GONE);
            nameInput.setVisibility(View.GONE);
            infoIcon.setVisibility(View.GONE);
            ageLayout.setVisibility(View.GONE);
            ageInput.setVisibility(View.GONE);
            calendarIcon.setVisibility(View.GONE);
            // Because no watcher runs for the preset age, the proposer fields and the additional
            // benefit switch are toggled here explicitly.
            updateAgeFields();
        }
        ageLayout.setHint("Age: 0(90days)-50");
        ageInput.addTextChangedListener(new JeevanAzadTextWatcher(this, 3));
        termInput.addTextChangedListener(new JeevanAzadTextWatcher(this, 4));
        // Plan Mode Selection
        modeGroup.setOnCheckedChangeListener(new ModeCheckListener(this, 2));

        saInput.addTextChangedListener(new JeevanAzadTextWatcher(this, 5));

        singleSwitch.setOnCheckedChangeListener(new ExclusiveCheckListener(this, 4));
        doubleSwitch.setOnCheckedChangeListener(new ExclusiveCheckListener(this, 0));
        tripleSwitch.setOnCheckedChangeListener(new ExclusiveCheckListener(this, 1));
        additionalBenefitSwitch.setOnCheckedChangeListener(new ExclusiveCheckListener(this, 2));
        proposerSwitch.setOnCheckedChangeListener(new ExclusiveCheckListener(this, 3));

        // Restore PDF type selection
        if (getSharedPreferences("pdf_type", MODE_PRIVATE).getString("type", "1").equals("1")) {
            pdfType1Button.setChecked(true);
        } else if (getSharedPreferences("pdf_type", MODE_PRIVATE).getString("type", "1").equals("2")) {
            pdfType2Button.setChecked(true);
        }
        pdfTypeGroup.setOnCheckedChangeListener(new ModeCheckListener(this, 0));

        submitButton.setOnClickListener(new ButtonClickListener8(this, 0));
        closeButton.setOnClickListener(new ButtonClickListener8(this, 1));

    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's home arrow acts as back; the call still returns the superclass result.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    // Shows the proposer fields for minors and the additional benefit for adults
    public final void updateAgeFields() {
        // Only a minor gets the proposer waiver option and only an adult the additional benefit,
        // matching the age >= 18 checks in calculatePlan.
        if (age < 18) {
            additionalBenefitSwitch.setVisibility(View.GONE);
            proposerSwitch.setVisibility(View.VISIBLE);
            proposerLayout.setVisibility(View.VISIBLE);
        } else {
            additionalBenefitSwitch.setVisibility(View.VISIBLE);
            proposerSwitch.setVisibility(View.GONE);
            proposerLayout.setVisibility(View.GONE);
            // Unchecking matters because calculatePlan applies the waiver loading whenever this
            // switch is checked, even if it is hidden.
            proposerSwitch.setChecked(false);
        }
        termLayout.setHint("Term: 15-20");
    }

    // Displays the age nearest birthday from the entered birth date
    public final void updateTermLabel() {
        // The age stays blank until day and month are filled and the year has four digits.
        if (dayInput.length() == 0 || monthInput.length() == 0 || yearInput.length() != 4) {
            policyTermDisplay.setText("");
            return;
        }

        // Works from the birth date fields already stored on the class; the text inputs here only
        // decide whether the date is complete.
        int day = currentDay - birthDay;
        int month = currentMonth - birthMonth;

        ageInYears = currentYear - birthYear;

        // A birthday more than six months ahead rounds the age down. Example: on 10 March with
        // birth month October, month = -7, so the age shown is the year difference minus 1.
        if (month < -6 || (month == -6 && day < 0)) {
            policyTermDisplay.setText("" + (ageInYears - 1) + " yrs");
            ageInput.setText("" + (ageInYears - 1));

        } else if (month == 6 && day >= 0 || month >= 7) {
            policyTermDisplay.setText("" + (ageInYears + 1) + " yrs");
            ageInput.setText("" + (ageInYears + 1));
        } else {
            policyTermDisplay.setText("" + ageInYears + " yrs");
            ageInput.setText("" + ageInYears);
        }
    }

    /**
     * Stores this plan's rows and summary in plan_mixing's shared lists and then closes the
     * screen; it is called only after calculatePlan has filled resulttable.
     */
    public final void savePlanRow() {
        ArrayList<HashMap<String, Long>> yearRows = new ArrayList<>();
        // Copies rows 0 to term + settlementTerm. The totals row and column 9 are left out, since
        // the mixing side keeps its own totals.
        for (int i = 0; i <= term + settlementTerm; i++) {
            HashMap<String, Long> quotes = new HashMap<>();
            quotes.put("Year", resulttable[i][0]);
            quotes.put("Age", resulttable[i][1]);
            quotes.put("Premium", resulttable[i][2]);
            quotes.put("Natural", resulttable[i][3]);
            quotes.put("Accidental", resulttable[i][4]);
            quotes.put("Returns", resulttable[i][5]);
            quotes.put("Surrender", resulttable[i][6]);
            quotes.put("Loan", resulttable[i][7]);
            quotes.put("CMSN", resulttable[i][8]);
            yearRows.add(quotes);
        }
        // In edit mode the entry at editIndex is replaced; otherwise it is appended. The table and
        // the summary use the same index, so both lists stay in step.
        if (plan_mixing.mode.equals("edit")) {
            plan_mixing.planTables.set(plan_mixing.editIndex, yearRows);
        } else {
            plan_mixing.planTables.add(yearRows);
        }
        // Create a HashMap:
        HashMap<String, Long> planDetails = new HashMap<>();
        // 768 is the numeric plan code stored with each mixed plan summary. The dabSA, triderSA
        // and criticalSA slots are fixed at 0 for this plan.
        planDetails.put("plan", 768L);
        planDetails.put("Age", (long) age);
        planDetails.put("SA", sumAssured);
        planDetails.put("Term", (long) term);
        planDetails.put("m_stlmnt_term", (long) settlementTerm);
        planDetails.put("PPT", (long) premiumTerm);
        // The (long) cast truncates the annual premium; it does not round it.
        planDetails.put("yly", (long) yearlyPremium);
        planDetails.put("Fyly", firstYearlyAmount);
        planDetails.put("Fhly", firstHalfYearlyAmount);
        planDetails.put("Fqly", firstQuarterlyAmount);
        planDetails.put("Fmly", firstMonthlyAmount);
        planDetails.put("Syly", surrenderYearlyAmount);
        planDetails.put("Shly", surrenderHalfYearlyAmount);
        planDetails.put("Sqly", surrenderQuarterlyAmount);
        planDetails.put("Smly", surrenderMonthlyAmount);
        planDetails.put("dabSA", 0L);
        planDetails.put("addbSA", (long) additionalBenefit);
        planDetails.put("triderSA", 0L);
        planDetails.put("criticalSA", 0L);
        planDetails.put("MedicalSA", medicalSA);
        planDetails.put("TotalPremium", totalPremium);
        planDetails.put("TotalReturns", totalReturns);

        if (plan_mixing.mode.equals("edit")) {
            plan_mixing.planSummaries.set(plan_mixing.editIndex, planDetails);
        } else {
            plan_mixing.planSummaries.add(planDetails);
        }

        // finish() returns to the mixing screen, which reads the lists just updated.
        finish();
    }

    /**
     * Validates the form, prices the plan, fills resulttable and then either saves it for mixing
     * or opens the result screen. s chooses the destination: the literal "pdf" opens FirstPdf and
     * anything else opens output1.
     */
    public final void calculatePlan(String s) {
        // The selected position of the term spinner becomes the number of settlement rows after
        // maturity.
        settlementTerm = ScreenHelper.spinnerPosition;
        additionalBenefit = 0.0;
        bonusSumAssured = 0.0;
        // All 110 x 10 cells are cleared, so rows from a longer earlier illustration do not
        // survive and the += totals start from zero.
        for (int a = 0; a < 110; a++)     // Plan table reset
            for (int b = 0; b < 10; b++)
                resulttable[a][b] = 0;

        customerName = nameInput.getText().toString();
        // An empty field leaves the previous value in sumAssured, budgetAmount or proposerAge; age
        // and term are not parsed here at all.
        if (saInput.length() != 0)
            sumAssured = Long.parseLong(saInput.getText().toString().trim());
        sumAssuredValue = sumAssured;

        if (budgetInput.length() != 0)
            budgetAmount = Long.parseLong(budgetInput.getText().toString().trim());

        if (proposerAgeInput.length() != 0)
            proposerAge = Integer.parseInt(proposerAgeInput.getText().toString().trim());

        validState = "true";
// main validation
        if ((ageInput.length() == 0) || (termInput.length() == 0)) {
            alertBuilder.setMessage("please enter all fields")
                    .setPositiveButton("OK", null)
                    .show();
            validState = "false";
        } else if ((age < 0 || age > 50)) {
            alertBuilder.setMessage("enter age between 0(90days)-50")
                    .setPositiveButton("OK", null)
                    .show();
            validState = "false";
        } else if ((saInput.length() == 0 && sumAssuredRadio.isChecked())) {

            alertBuilder.setMessage("Please enter Sum Assured")
                    .setPositiveButton("OK", null)
                    .show();
            validState = "false";
        } else if ((sumAssured < 200000 || sumAssured > 500000) && sumAssuredRadio.isChecked()) {

            alertBuilder.setMessage("Enter Sum Assured 2,00,000-5,00,000")
                    .setPositiveButton("OK", null)
                    .show();
            validState = "false";
        } else if ((sumAssured % 25000 != 0) && sumAssuredRadio.isChecked()) {

            alertBuilder.setMessage("Sum Assured should be in multiples of 25000")
                    .setPositiveButton("OK", null)
                    .show();
            validState = "false";
        } else if ((budgetInput.length() == 0 && budgetRadio.isChecked())) {

            alertBuilder.setMessage("Please enter your Budget")
                    .setPositiveButton("OK", null)
                    .show();
            validState = "false";
        } else if ((age == 0) && (term < 18 || term > 20)) {
            alertBuilder.setMessage("enter term between 18-20")
                    .setPositiveButton("OK", null)
                    .show();
            validState = "false";
        } else if ((age == 1) && (term < 17 || term > 20)) {
            alertBuilder.setMessage("enter term between 17-20")
                    .setPositiveButton("OK", null)
                    .show();
            validState = "false";
        } else if ((age == 2) && (term < 16 || term > 20)) {
            alertBuilder.setMessage("enter term between 16-20")
                    .setPositiveButton("OK", null)
                    .show();
            validState = "false";
        } else if ((age >= 3) && (term < 15 || term > 20)) {
            alertBuilder.setMessage("enter term between 15-20")
                    .setPositiveButton("OK", null)
                    .show();
            validState = "false";
        }
        // Proposer validation
        else if ((proposerSwitch.isChecked()) && (proposerAge < 18 || proposerAge > 55)) {
            alertBuilder.setMessage("please enter proposer age between 18-55")
                    .setPositiveButton("OK", null)
                    .show();
            validState = "false";
        }
// main validation end

        if (validState.equals("true")) {

            // Steps through the 13 sums assured from 200000 to 500000 in steps of 25000. In
            // sum-assured mode it breaks after the first pass and keeps the entered amount. In
            // budget mode it stops at the first amount whose installment meets the budget, or ends
            // on 500000.
            for (int i = 200000; i <= 500000; i = i + 25000) {

                // In budget mode the candidate i overwrites both sumAssured and sumAssuredValue,
                // so every later step prices that candidate.
                if (budgetRadio.isChecked())    // Budget mode tries each sum assured in turn
                    sumAssuredValue = sumAssured = i;

                // Rows of the rate table are the entry age and columns are term - 15, so terms
                // 15-20 map to columns 0-5.
                baseRate = BenefitRates.jeevanAzadPremium[age][term - 15];
                // The rate is per 200000 of sum assured and is grossed up by 100/98. Example: a
                // rate of 9800 with a sum assured of 200000 gives a basePremium of 10000.
                basePremium = sumAssuredValue * baseRate / 200000 * 100 / 98;

                // Mode rebate: yearly is 2% off and half-yearly 1% off, while quarterly and
                // monthly get none. Continuing the example, yearlyBase = 9800 and halfYearlyBase =
                // 9900.
                yearlyBase = basePremium - basePremium * 2.0 / 100.0;
                halfYearlyBase = basePremium - basePremium * 1.0 / 100.0;
                quarterlyBase = basePremium;
                monthlyBase = basePremium;
                Log.d("qmode", baseRate + "  " + basePremium + "  " + yearlyBase);

                // High sum assured rebate
                if (sumAssured <= 275000) {

                    // Up to 275000 there is no rebate; each mode's annual base is simply split
                    // into 2, 4 or 12 installments. Every valid multiple of 25000 falls into
                    // exactly one band.
                    yearlyPremium = yearlyBase;
                    halfYearlyPremium = halfYearlyBase / 2;
                    quarterlyPremium = quarterlyBase / 4;
                    monthlyPremium = monthlyBase / 12;

                } else if (sumAssured >= 300000 && sumAssured <= 375000) {
                    // The high sum assured rebate is subtracted from the annual base before the
                    // split. Example: 300000 at 0.5 per thousand takes 150 off each year, so
                    // half-yearly is (halfYearlyBase - 150) / 2.
                    yearlyPremium = yearlyBase - (.5 * sumAssuredValue) / 1000;
                    halfYearlyPremium = (halfYearlyBase - (.5 * sumAssuredValue) / 1000) / 2;
                    quarterlyPremium = (quarterlyBase - (.5 * sumAssuredValue) / 1000) / 4;
                    monthlyPremium = (monthlyBase - (.5 * sumAssuredValue) / 1000) / 12;
                } else if (sumAssured >= 400000 && sumAssured <= 475000) {
                    yearlyPremium = yearlyBase - (1.5 * sumAssuredValue) / 1000;
                    halfYearlyPremium = (halfYearlyBase - (1.5 * sumAssuredValue) / 1000) / 2;
                    quarterlyPremium = (quarterlyBase - (1.5 * sumAssuredValue) / 1000) / 4;
                    monthlyPremium = (monthlyBase - (1.5 * sumAssuredValue) / 1000) / 12;
                } else if (sumAssured == 500000) {
                    // At the top amount the rebate is 2.0 per thousand: 500000 takes 1000 a year
                    // off every mode before the split.
                    yearlyPremium = yearlyBase - (2.0 * sumAssuredValue) / 1000;
                    halfYearlyPremium = (halfYearlyBase - (2.0 * sumAssuredValue) / 1000) / 2;
                    quarterlyPremium = (quarterlyBase - (2.0 * sumAssuredValue) / 1000) / 4;
                    monthlyPremium = (monthlyBase - (2.0 * sumAssuredValue) / 1000) / 12;
                }

                // Bonus benefits - yes/no
                if (age >= 18 && (singleSwitch.isChecked() || doubleSwitch.isChecked() || tripleSwitch.isChecked())) {

                    // If more than one multiple switch is on, single wins over double and double
                    // over triple.
                    if (singleSwitch.isChecked())
                        bonusSumAssured = sumAssured * 1;
                    else
                        bonusSumAssured = doubleSwitch.isChecked() ? sumAssured * 2 : sumAssured * 3;
                    if (bonusSumAssured > 10000000)
                        bonusSumAssured = 10000000;

                    // Loading is 0.5 per 1000 of the extra cover per year, split by mode. Example:
                    // 200000 with double gives 400000, adding 200 yearly, 100 half-yearly, 50
                    // quarterly and about 16.67 monthly.
                    yearlyPremium = yearlyPremium + bonusSumAssured / 2000;
                    halfYearlyPremium = halfYearlyPremium + bonusSumAssured / 4000;
                    quarterlyPremium = quarterlyPremium + bonusSumAssured / 8000;
                    monthlyPremium = monthlyPremium + bonusSumAssured / 24000;
                } else
                    bonusSumAssured = 0;

                // Additional benefit- yes/no
                if (age >= 18 & additionalBenefitSwitch.isChecked()) {
                    // The additional cover equals the sum assured; its yearly rate per 1000 falls
                    // from 1.8 at term 15 to 1.4 at term 20.
                    additionalBenefit = sumAssured * 1;
                    double x = 0;
                    if (term == 15)
                        x = 1.8; // rate per term
                    else if (term == 16)
                        x = 1.65;
                    else if (term == 17)
                        x = 1.6;
                    else if (term == 18)
                        x = 1.5;
                    else if (term == 19)
                        x = 1.45;
                    else if (term == 20)
                        x = 1.4;
                    // Example: 200000 at term 20 adds 200 x 1.4 = 280 yearly, 140 half-yearly, 70
                    // quarterly and about 23.33 monthly.
                    yearlyPremium = yearlyPremium + (sumAssuredValue * x) / 1000;
                    halfYearlyPremium = halfYearlyPremium + (sumAssuredValue * x) / 2000;
                    quarterlyPremium = quarterlyPremium + (sumAssuredValue * x) / 4000;
                    monthlyPremium = monthlyPremium + (sumAssuredValue * x) / 12000;
                } else additionalBenefit = 0;

                if (age >= 18) {
                    // The rate comes from riderRates[age - 18][term - 10]. sumAssured / 1000 is
                    // long division, so the thousands are whole: 275000 counts as 275, and at rate
                    // 1.5 it adds 412.5 yearly.
                    if (healthRiderSwitch.isChecked()) {
                        // Rate table for health rider based on age and term
                        double APR = riderRates[age - 18][term - 10];

                        yearlyPremium = yearlyPremium + APR * (sumAssured / 1000); // Yearly
                        halfYearlyPremium = halfYearlyPremium + (APR * (sumAssured / 1000)) / 2; // Half-yearly
                        quarterlyPremium = quarterlyPremium + (APR * (sumAssured / 1000)) / 4; // Quarterly
                        monthlyPremium = monthlyPremium + (APR * (sumAssured / 1000)) / 12; // Monthly
                    }
                }

                // The waiver loads the premium already built, riders included. pwbStatus records
                // "yes" or "-" for the output screen.
                if (proposerSwitch.isChecked() && (proposerAge >= 18 && proposerAge <= 55)) {
                    pwbStatus = "yes";
                    int index = 0;
                    if (proposerAge >= 18 && proposerAge <= 25) index = 0;
                    else if (proposerAge >= 26 && proposerAge <= 30) index = 1;
                    else if (proposerAge >= 31 && proposerAge <= 35) index = 2;
                    else if (proposerAge >= 36 && proposerAge <= 40) index = 3;
                    else if (proposerAge >= 41 && proposerAge <= 45) index = 4;
                    else if (proposerAge >= 46 && proposerAge <= 50) index = 5;
                    else if (proposerAge >= 51 && proposerAge <= 55) index = 6;
                    // Column is the smaller of premiumTerm and 25 - age, as described on
                    // proposerRates.
                    double APR = proposerRates[index][Math.min(premiumTerm, 25 - age)];
                    // The loading is a percentage of each premium; the yearly and half-yearly
                    // loadings keep their 2% and 1% mode rebates. Example: yearly 10000 at 2.0
                    // adds 200 less 4, giving 10196.
                    double yearlyLoading = yearlyPremium * APR / 100;
                    double halfYearlyLoading = halfYearlyPremium * APR / 100;
                    yearlyPremium += yearlyLoading - yearlyLoading * 2.0 / 100.0;
                    halfYearlyPremium += halfYearlyLoading - halfYearlyLoading * 1.0 / 100.0;
                    quarterlyPremium += (quarterlyPremium * APR) / 100;
                    monthlyPremium += (APR * monthlyPremium) / 100;
                } else pwbStatus = "-";

                // Rounding off premiums
                firstYearlyAmount = PremiumCalculator.roundPremium(yearlyPremium, 0, Math.round(yearlyPremium));
                firstHalfYearlyAmount = PremiumCalculator.roundPremium(halfYearlyPremium, 0, Math.round(halfYearlyPremium));
                firstQuarterlyAmount = PremiumCalculator.roundPremium(quarterlyPremium, 0, Math.round(quarterlyPremium));
                firstMonthlyAmount = PremiumCalculator.roundPremium(monthlyPremium, 0, Math.round(monthlyPremium));

                // Both sets are rounded the same way from the same premiums, so first-year and
                // later installments are equal for this plan.
                surrenderYearlyAmount = PremiumCalculator.roundPremium(yearlyPremium, 0, Math.round(yearlyPremium));
                surrenderHalfYearlyAmount = PremiumCalculator.roundPremium(halfYearlyPremium, 0, Math.round(halfYearlyPremium));
                surrenderQuarterlyAmount = PremiumCalculator.roundPremium(quarterlyPremium, 0, Math.round(quarterlyPremium));
                surrenderMonthlyAmount = PremiumCalculator.roundPremium(monthlyPremium, 0, Math.round(monthlyPremium));

                // The selected mode's first installment is the amount compared with the budget.
                long installment = modeCode.equals("\tyly") ? firstYearlyAmount :
                        modeCode.equals("\thly") ? firstHalfYearlyAmount :
                                modeCode.equals("\tqly") ? firstQuarterlyAmount :
                                        modeCode.equals("\tmly") ? firstMonthlyAmount : 0;

                // The first candidate whose installment reaches or exceeds the budget ends the
                // search. Example: a budget of 12000 stops at the first sum assured whose
                // installment is 12000 or more.
                if (budgetRadio.isChecked() && budgetAmount - installment <= 0) {
                    sumAssured = i;
                    break;
                } else if (!budgetRadio.isChecked()) {
                    break; // Exit loop for non-budget calculations
                }
            }

            // Whatever sum assured pricing ended on, the one entered or the one found, is reported
            // as the medical sum assured.
            medicalSA = sumAssured;
            long Year = Calendar.getInstance().get(Calendar.YEAR);
            int Age = age;
            // Each row gets the calendar year, starting from the current year, and the insured's
            // age, both rising by one per row through the settlement rows.
            for (int i = 0; i <= term + settlementTerm; i++) {
                resulttable[i][0] = Year;
                Year = Year + 1;
                resulttable[i][1] = Age;
                Age = Age + 1;
            }
            // Premiums are written for premiumTerm rows: row 0 takes the first-year installment
            // and the rest the later-year one, all at yearly mode.
            resulttable[0][2] = firstYearlyAmount;
            for (int i = 1; i < premiumTerm; i++) {
                resulttable[i][2] = surrenderYearlyAmount;
            }

            long A = sumAssured;
            FactorTables havingTables = new FactorTables(0);

            // Benefit and surrender columns cover only the policy term; settlement rows keep zeros
            // there.
            for (int i = 0; i < term; i++) {
                double premium;
                if (age >= 18) {
                    A = sumAssured;
                    // The accidental column adds the additional benefit for adults; for minors it
                    // matches the natural death benefit.
                    deathBenefit = A + (long) additionalBenefit;
                } else {
                    A = sumAssured;
                    deathBenefit = A;
                }

                resulttable[i][3] = sumAssured;
                resulttable[i][4] = deathBenefit;
                // Surrender value from the surrender factor schedule
                if (i < premiumTerm) {
                    // While premiums are due, the factor is applied to the paid share of the sum
                    // assured. Example: 200000, premiumTerm 8, second year (i = 1) and factor 50
                    // give 200000 x 2 x 0.5 / 8 = 25000.
                    premium = sumAssured * (i + 1) * BenefitRates.surrenderFactors[term - 15][i] * .01 / premiumTerm;
                    currentInstallment = (long) premium;
                } else if (i >= term - 1) {
                    currentInstallment = sumAssured; // Full sum assured on the last year
                } else {
                    premium = sumAssured * BenefitRates.surrenderFactors[term - 15][i] * .01;
                    currentInstallment = (long) premium;
                }
                Log.e("ssvv", "" + currentInstallment);
                resulttable[i][6] = currentInstallment;// Surrender value
                double loanPct = 0.9;
                long loanAmount = (long) (currentInstallment * loanPct);
                // The loan is 90% of the year's surrender value, truncated, and is filled only
                // from the third year onward (i >= 2).
                if (i >= 2)
                    resulttable[i][7] = loanAmount;// Loan value-90%
            }

            // Commission over the premium paying term
            for (int i = 0; i < premiumTerm; i++) {

                // Commission uses the unrounded yearly premium: 14% in year one when premiumTerm
                // is under 10 and 21% otherwise, 7.5% in years two to five, and 6% after that.
                if (i == 0) {
                    if (premiumTerm < 10) {
                        resulttable[i][8] = Math.round(yearlyPremium * 14.00 / 100);//cmsn- 14%
                    } else {

                        resulttable[i][8] = Math.round(yearlyPremium * 21.00 / 100);//cmsn- 21%
                    }
                } else if (i == 1 || i == 2 || i == 3 || i == 4)
                    resulttable[i][8] = Math.round(yearlyPremium * 7.50 / 100);//cmsn- 7.5%
                else
                    resulttable[i][8] = Math.round(yearlyPremium * 6.00 / 100);//cmsn- 6%
            }

            maturityAmount = sumAssured;
            // Example: a first installment of 10000, later ones of 10000 and premiumTerm 8 give
            // 10000 + 10000 x 7 = 80000.
            totalPremium = firstYearlyAmount + surrenderYearlyAmount * (premiumTerm - 1);

            // The totals row sits right after the last illustrated row, at term + settlementTerm +
            // 1.
            resulttable[term + settlementTerm + 1][2] = totalPremium;
            // The maturity row holds the lump sum. When settlementTerm > 0, the loop below
            // overwrites this same row with the first installment.
            resulttable[term][5] = maturityAmount;
            // Settlement installments after maturity
            for (int i = term; i < term + settlementTerm; i++) {
                // The cast comes before / 1000, so the result is whole. Example: a factor of 205.3
                // on 300000 gives 61590000 / 1000 = 61590.
                resulttable[i][5] = (long) (havingTables.settlementFactors[settlementTerm] * maturityAmount) / 1000;
            }

            // Sums the returns column over every illustrated row; this relies on the totals cell
            // having been zeroed at the start.
            for (int i = 0; i <= term + settlementTerm; i++) {
                resulttable[term + settlementTerm + 1][5] += resulttable[i][5];// For Total returns
            }
            totalReturns = resulttable[term + settlementTerm + 1][5];
            //Convert long Array to String Array
            String[][] table = new String[110][10];
            // The long table is turned into strings so it can travel as one serializable extra
            // under "list".
            for (int i = 0; i < 110; i++)
                for (int j = 0; j < 10; j++)
                    table[i][j] = "" + resulttable[i][j];

            // In mixing mode nothing is displayed; savePlanRow stores the results and closes the
            // screen.
            if (planType.equals("mixing")) {    // condition for plan mixing
                savePlanRow();
            } else {
                Intent calISA;
                String pdfa = s;
                // The (Object) casts make this a reference comparison, so FirstPdf opens only when
                // s is the same String object as the literal "pdf".
                if ((Object) pdfa == (Object) "pdf") {

                    calISA = new Intent(getApplicationContext(), FirstPdf.class);
                } else {

                    calISA = new Intent(getApplicationContext(), output1.class);
                }

                // The extras repeat the fields computed above: the unrounded yearlyPremium and
                // mode premiums, the rounded first and later installments, totals and the waiver
                // status. The bonus is sent as 0.
                calISA.putExtra("plan", planCode);
                calISA.putExtra("MedicalSA", medicalSA);
                calISA.putExtra("name", customerName);
                calISA.putExtra("age", age);
                calISA.putExtra("SA", sumAssured);
                calISA.putExtra("dabSA", 0);
                calISA.putExtra("addbSA", (long) additionalBenefit);
                calISA.putExtra("term", term);
                calISA.putExtra("ppt", premiumTerm);
                calISA.putExtra("yly", yearlyPremium);
                calISA.putExtra("hly", halfYearlyPremium);
                calISA.putExtra("qly", quarterlyPremium);
                calISA.putExtra("mly", monthlyPremium);
                calISA.putExtra("Fyly", firstYearlyAmount);
                calISA.putExtra("Fhly", firstHalfYearlyAmount);
                calISA.putExtra("Fqly", firstQuarterlyAmount);
                calISA.putExtra("Fmly", firstMonthlyAmount);
                calISA.putExtra("Syly", surrenderYearlyAmount);
                calISA.putExtra("Shly", surrenderHalfYearlyAmount);
                calISA.putExtra("Sqly", surrenderQuarterlyAmount);
                calISA.putExtra("Smly", surrenderMonthlyAmount);
                calISA.putExtra("Bonus", 0L);
                calISA.putExtra("maturity", maturityAmount);
                calISA.putExtra("totalPrem", totalPremium);
                // This is the same value just stored in totalReturns.
                calISA.putExtra("totalReturns", resulttable[term + settlementTerm + 1][5]);
                calISA.putExtra("planFullName", planFullName);
                calISA.putExtra("cmsnDisable", (String) null);
                calISA.putExtra("type", planType);
                calISA.putExtra("pwb", pwbStatus);
                calISA.putExtra("m_stlmnt_term", settlementTerm);

                // The string table goes in a separate Bundle merged into the intent's extras, next
                // to the plain values.
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", table);
                calISA.putExtras(bundle);

                startActivity(calISA);
            }
        }
    }


}
