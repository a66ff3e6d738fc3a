/*
 * Annuity calculator screen: onCreate reads the "plan", "planFullName" and "type" extras, and in
 * "mixing" mode hides the age, name and date-of-birth inputs and takes the age from the intent.
 * calculatePlan reads the form, picks a base rate from ImageUtil.annuityRates by age and annuity
 * option, applies purchase-price band add-ons, and derives yearly, half-yearly, quarterly and
 * monthly pensions. When the monthly-check radio is selected, it instead searches purchase prices
 * upward until the selected frequency meets the entered minimum pension. It then fills the static
 * pensionRates table and either stores the result in plan_mixing's lists and finishes, or starts
 * FirstPdf or output1 with the figures as extras.
 */
package com.garrotec.LICleader1;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import listeners.ShareTargetActivityP;

import com.google.android.gms.internal.ads.AppHelper;
import com.google.android.material.textfield.TextInputLayout;

import com.garrotec.LICleader1.BenefitRates;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class SmartPension extends AppCompatActivity {
    public Dialog progressDialog;
    public ImageView dobImage;
    public ImageView infoImage;
    public TextView ageYearsText;
    public TextInputLayout ageHintLayout, saHintLayout, ageInputLayout, jointLifeLayout;
    public EditText nameEdit;
    public String planFullName;
    public EditText dayEdit, monthEdit, yearEdit, ageEdit, jointLifeAgeEdit, sumAssuredEdit, minReturnEdit;
    public Button calculateButton, resetButton;
    public Spinner frequencySpinner;
    public LinearLayout formLayout;
    /**
     * Pensions rounded with Math.round; these are the values sent to the output screens and used
     * in the minimum-pension checks.
     */
    public long yearlyPensionRounded, halfYearlyPensionRounded, quarterlyPensionRounded, monthlyPensionRounded;
    public double annualPension, halfYearlyPension, quarterlyPension, monthlyPension, annuityRate;
    public String planName, customerName;
    public long minimumPension;
    public int birthYear, birthMonth, birthDay, ageInYears, currentYear, currentMonth, currentDay, age, term;
    public long sumAssured, firstYearPremium;
    public double annualPremiumBase, annualPremiumCopy;
    /**
     * Single premium: the purchase price is paid once, so only row 0 of the table's premium column
     * is filled.
     */
    public final int premiumPayingTerm = 1;
    public int jointLifeAge = 0;
    public Intent outputIntent;
    /**
     * The stop checks in calculatePlan compare frequencyCode against the tab-prefixed strings used
     * as spinner entries, such as "\tmly".
     */
    public String planCode, outputType = "", frequencyCode = "yly";
    public RadioButton monthlyCheckRadio, pdfType1Button, pdfType2Button;
    /**
     * Static, so it is shared by every instance; columns 0 to 8 are Year, Age, Premium, Natural,
     * Accidental, Returns, Surrender, Loan and CMSN, as named in the mixing maps, and column 9
     * stays zero.
     */
    public static final long[][] pensionRates = new long[110][10];
    public ArrayList modeOptions, pensionModeList;
    public RadioGroup planRadioGroup, pdfTypeGroup;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smart_pension);
        ScreenHelper.showBannerAd(this);
        ScreenHelper.showInterstitialAd(this);
        new AlertDialog.Builder(this);
        pdfTypeGroup = (RadioGroup) findViewById(R.id.pdfTypeGroup);
        pdfType1Button = (RadioButton) findViewById(R.id.pdfType1Button);
        pdfType2Button = (RadioButton) findViewById(R.id.pdfType2Button);
        calculateButton = (Button) findViewById(R.id.calculateButton);
        nameEdit = (EditText) findViewById(R.id.nameEdit);
        ageEdit = (EditText) findViewById(R.id.ageEdit);
        jointLifeAgeEdit = (EditText) findViewById(R.id.jointLifeAgeEdit);
        minReturnEdit = (EditText) findViewById(R.id.minReturnEdit);
        sumAssuredEdit = (EditText) findViewById(R.id.sumAssuredEdit);
        ageHintLayout = (TextInputLayout) findViewById(R.id.ageHint);
        saHintLayout = (TextInputLayout) findViewById(R.id.saHint);
        ageInputLayout = (TextInputLayout) findViewById(R.id.ageInputLayout);
        jointLifeLayout = (TextInputLayout) findViewById(R.id.jointLifeLayout);
        SwitchCompat minReturnSwitch = (SwitchCompat) findViewById(R.id.minReturnSwitch);
        dobImage = (ImageView) findViewById(R.id.calendarImage);
        infoImage = (ImageView) findViewById(R.id.infoImage);
        formLayout = (LinearLayout) findViewById(R.id.formLayout);
        planRadioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        RadioButton saRadio = (RadioButton) findViewById(R.id.saRadio);
        monthlyCheckRadio = (RadioButton) findViewById(R.id.monthlyCheckRadio);
        resetButton = (Button) findViewById(R.id.resetButton);
        // The joint-life field starts hidden; calculatePlan reads it only while its layout is
        // visible and otherwise uses 0.
        jointLifeAgeEdit.setVisibility(View.GONE);
        jointLifeLayout.setVisibility(View.GONE);
        infoImage.setOnClickListener(new PensionClickListener(this, 1));
        Calendar currentDate = Calendar.getInstance();
        currentYear = currentDate.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives months 1 to 12 for the date-of-birth
        // comparison in updateAgeText.
        currentMonth = currentDate.get(Calendar.MONTH) + 1;
        currentDay = currentDate.get(Calendar.DAY_OF_MONTH);
        dobImage.setOnClickListener(new PensionClickListener(this, 2));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        outputIntent = getIntent();
        planCode = outputIntent.getStringExtra("plan");
        planFullName = outputIntent.getStringExtra("planFullName");
        outputType = outputIntent.getStringExtra("type");
        ageHintLayout.setHint("Age: 18-100");
        saHintLayout.setHint("SA: Min 1 lakh");
        // The caller must supply the "type" extra, because equals is called on it directly.
        if (outputType.equals("mixing")) {
            age = outputIntent.getIntExtra("age", 0);
            ageEdit.setText("" + age);
            ageInputLayout.setVisibility(View.GONE);
            infoImage.setVisibility(View.GONE);
            nameEdit.setVisibility(View.GONE);
            ageHintLayout.setVisibility(View.GONE);
            ageEdit.setVisibility(View.GONE);
            dobImage.setVisibility(View.GONE);
        }
        // Registered after the mixing-mode prefill, so that setText does not reach this watcher.
        ageEdit.addTextChangedListener(new SmartPensionTextWatcher(this, 2));
        if (getSharedPreferences("pdf_type", Context.MODE_PRIVATE).getString("type", "1").equals("1")) {
            pdfType1Button.setChecked(true);
        } else if (getSharedPreferences("pdf_type", Context.MODE_PRIVATE).getString("type", "1").equals("2")) {
            pdfType2Button.setChecked(true);
        }
        // The stored PDF type is checked before this listener is attached, so the restore is not
        // reported as a change.
        pdfTypeGroup.setOnCheckedChangeListener(new PlanRadioListener(this, 0));
        ArrayList<String> spinnerOptions = new ArrayList<String>();
        // The leading tab in each entry is part of the value compared in calculatePlan's stop
        // conditions.
        spinnerOptions.add("\tyly");
        spinnerOptions.add("\thly");
        spinnerOptions.add("\tqly");
        spinnerOptions.add("\tmly");
        Spinner frequencySpinner = (Spinner) findViewById(R.id.frequencySpinner);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, R.layout.spinner_layout, spinnerOptions);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        frequencySpinner.setAdapter(spinnerAdapter);
        frequencySpinner.setOnItemSelectedListener(new ShareTargetActivityP(this, spinnerOptions, 17));
        planRadioGroup.setOnCheckedChangeListener(new PlanRadioListener(this, 1));
        calculateButton.setOnClickListener(new PensionClickListener(this, 3));
        resetButton.setOnClickListener(new PensionClickListener(this, 4));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Needs birthDay, birthMonth and birthYear set beforehand; a year field that is not exactly
     * four characters counts as incomplete.
     */
    public final void updateAgeText() {
        //If any of the fields are empty, empty the age text. (For legibility).
        if (dayEdit.length() == 0 || monthEdit.length() == 0 || yearEdit.length() != 4) {
            ageYearsText.setText("");
        }
        //Otherwise, compute the completed years from the date of birth.
        else {
            int dayDiff = currentDay - birthDay;
            int monthDiff = currentMonth - birthMonth;
            ageInYears = currentYear - birthYear;
            // One year is subtracted if the birthday has not yet come this year. For example, if
            // today is 10 March and the birth date is 1 May, monthDiff is -2, so a raw difference
            // of 24 years becomes 23. Writing ageEdit also fires the text watcher attached to it
            // in onCreate.
            if (monthDiff < 0 || (monthDiff == 0 && dayDiff < 0)) {
                ageYearsText.setText("" + (ageInYears - 1) + " yrs");
                ageEdit.setText("" + (ageInYears - 1));
            } else {
                ageYearsText.setText("" + ageInYears + " yrs");
                ageEdit.setText("" + ageInYears);
            }
        }
    }

    public final void calculatePlan(String str) {
        pensionModeList = new ArrayList<>();

        //Clear the pension table.
        for (int i = 0; i < 110; i++) {
            for (int j = 0; j < 10; j++)
                pensionRates[i][j] = 0;
        }
        customerName = nameEdit.getText().toString();
        // An empty age field keeps the current age value, such as the one taken from the intent in
        // mixing mode.
        if (ageEdit.length() != 0) {
            age = AppHelper.readInt(ageEdit);
        }
        // The table runs to age 100: age 60 gives term 40 and rows 0 through 40.
        term = 100 - age;
        jointLifeAge = 0;
        if (jointLifeAgeEdit.length() != 0 && jointLifeLayout.getVisibility() == View.VISIBLE)
            jointLifeAge = AppHelper.readInt(jointLifeAgeEdit);
        if (sumAssuredEdit.length() != 0) {
            sumAssured = AppHelper.readLong(sumAssuredEdit);
        }
        // The entered amount is the purchase price; both premium fields start from it.
        annualPremiumBase = annualPremiumCopy = sumAssured;
        firstYearPremium = PremiumCalculator.roundPremium(annualPremiumBase, 0, sumAssured);
        if (minReturnEdit.length() != 0) {
            minimumPension = AppHelper.readLong(minReturnEdit);
        }
        // Row age-18 makes age 18 row 0, so an age below 18 gives a negative index and throws. The
        // column follows the option letter. If no option matches, annuityRate keeps its value from
        // the previous calculation. planName must be non-null here.
        if (planName.contains("A)Life annuity")) {
            annuityRate = ImageUtil.annuityRates[age - 18][0] / 300;

            PremiumCalculator.logValue(new StringBuilder(","), annuityRate, "tppp");
        } else if (planName.contains("B1)Annuity Certain for 5 years and life thereafter")) {
            annuityRate = ImageUtil.annuityRates[age - 18][1] / 300;
        } else if (planName.contains("B2)Annuity Certain for 10 years and life thereafter")) {
            annuityRate = ImageUtil.annuityRates[age - 18][2] / 300;
        } else if (planName.contains("B3)Annuity Certain for 15 years and life thereafter")) {
            annuityRate = ImageUtil.annuityRates[age - 18][3] / 300;
        } else if (planName.contains("B4)Annuity Certain for 20 years and life thereafter")) {
            annuityRate = ImageUtil.annuityRates[age - 18][4] / 300;
        } else if (planName.contains("C1)Life Annuity increasing at a simple rate of 3% p.a.")) {
            annuityRate = ImageUtil.annuityRates[age - 18][5] / 300;
        } else if (planName.contains("C2)Life Annuity increasing at a simple rate of 6% p.a.")) {
            annuityRate = ImageUtil.annuityRates[age - 18][6] / 300;
        } else if (planName.contains("D)Life annuity with Return of Balance Purchase Price")) {
            annuityRate = ImageUtil.annuityRates[age - 18][7] / 300;
        } else if (planName.contains("E1)Life annuity with 50% Return of Purchase Price after attaining age 75 years")) {
            annuityRate = ImageUtil.annuityRates[age - 18][8] / 300;
        } else if (planName.contains("E2)Life annuity with 100% Return of Purchase Price after attaining age 75 years")) {
            annuityRate = ImageUtil.annuityRates[age - 18][9] / 300;
        } else if (planName.contains("E3)Life annuity with 50% Return of Purchase Price after attaining age 80 years")) {
            annuityRate = ImageUtil.annuityRates[age - 18][10] / 300;
        } else if (planName.contains("E4)Life annuity with 100% Return of Purchase Price after attaining age 80 years")) {
            annuityRate = ImageUtil.annuityRates[age - 18][11] / 300;
        } else if (planName.contains("E5)Life annuity with 5% Return of Purchase Price each year after attaining age 76 years to 95 years")) {
            annuityRate = ImageUtil.annuityRates[age - 18][12] / 300;
        } else if (planName.contains("F)Life annuity with Return of Purchase Price")) {
            annuityRate = ImageUtil.annuityRates[age - 18][13] / 300;
        }


        // With the monthly-check radio selected, each pass tries purchase price g, starting at
        // 100000 and rising by 1, and stops at the first price whose pension for the chosen
        // frequency reaches minimumPension. Otherwise the entered amount is used and the loop
        // exits after one pass. If no price qualifies, the last price tried, 9,999,999, is the one
        // that remains.
        for (int g = 100000; g < 10000000; g++) {
            if (monthlyCheckRadio.isChecked()) {
                sumAssured = g;
                annualPremiumBase = sumAssured;
            }
            // Larger purchase prices earn an add-on to the rate, per 1000 of price. Options C1,
            // C2, H1, H2, I1 and I2 get the smaller add-on. For example, a price of 600000 on
            // option A gives 600 × (rate + 2.3). Under the search, g never reaches 10,000,000, so
            // the top band applies only to an entered amount.
            if (sumAssured < 500000) {
                annualPension = annualPremiumBase / 1000 * annuityRate;
            } else if (sumAssured >= 500000 && sumAssured < 1000000) {
                if (planName.contains("C1)") || planName.contains("C2)") || planName.contains("H1)") || planName.contains("H2)") || planName.contains("I1)") || planName.contains("I2)"))
                    annualPension = annualPremiumBase / 1000 * (annuityRate + 1.4);
                else
                    annualPension = annualPremiumBase / 1000 * (annuityRate + 2.3);
            } else if (sumAssured >= 1000000 && sumAssured < 2500000) {

                if (planName.contains("C1)") || planName.contains("C2)") || planName.contains("H1)") || planName.contains("H2)") || planName.contains("I1)") || planName.contains("I2)"))
                    annualPension = annualPremiumBase / 1000 * (annuityRate + 1.8);
                else
                    annualPension = annualPremiumBase / 1000 * (annuityRate + 3.1);
            } else if (sumAssured >= 2500000 && sumAssured < 10000000) {
                if (planName.contains("C1)") || planName.contains("C2)") || planName.contains("H1)") || planName.contains("H2)") || planName.contains("I1)") || planName.contains("I2)"))
                    annualPension = annualPremiumBase / 1000 * (annuityRate + 2.1);
                else
                    annualPension = annualPremiumBase / 1000 * (annuityRate + 3.6);
            } else if (sumAssured >= 10000000) {
                if (planName.contains("C1)") || planName.contains("C2)") || planName.contains("H1)") || planName.contains("H2)") || planName.contains("I1)") || planName.contains("I2)"))
                    annualPension = annualPremiumBase / 1000 * (annuityRate + 2.3);
                else
                    annualPension = annualPremiumBase / 1000 * (annuityRate + 3.8);
            }
            // Non-yearly modes pay a share of the yearly amount at a discount: 98%, 97% and 96%. A
            // yearly 12000 gives 5880 half-yearly, 2910 quarterly and 960 monthly.
            halfYearlyPension = (annualPension / 2) * .98;
            quarterlyPension = (annualPension / 4) * .97;
            monthlyPension = (annualPension / 12) * .96;
            yearlyPensionRounded = Math.round(annualPension);
            halfYearlyPensionRounded = Math.round(halfYearlyPension);
            quarterlyPensionRounded = Math.round(quarterlyPension);
            monthlyPensionRounded = Math.round(monthlyPension);
            // Rebuilt on each pass so the list ends up matching the final price tried, in the
            // order yly, hly, qly, mly.
            pensionModeList = new ArrayList<>();
            pensionModeList.add(yearlyPensionRounded + "");
            pensionModeList.add(halfYearlyPensionRounded + "");
            pensionModeList.add(quarterlyPensionRounded + "");
            pensionModeList.add(monthlyPensionRounded + "");
            if (monthlyCheckRadio.isChecked()) {
                annualPremiumCopy = annualPremiumBase;
                // The first-year premium becomes the trial price, truncated to a long.
                firstYearPremium = (long) (annualPremiumBase * .00 + annualPremiumBase);

                if (frequencyCode.equals("\tmly") && monthlyPensionRounded >= minimumPension)
                    break;
                if (frequencyCode.equals("\tqly") && quarterlyPensionRounded >= minimumPension)
                    break;
                if (frequencyCode.equals("\thly") && halfYearlyPensionRounded >= minimumPension)
                    break;
                if (frequencyCode.equals("\tyly") && yearlyPensionRounded >= minimumPension)
                    break;
            } else {
                break;
            }
        }
        // Row h holds the current year plus h and the entry age plus h.
        long Year= Calendar.getInstance().get(Calendar.YEAR);
        int ageIndex = age;
        //Year and age columns
        for (int h = 0; h <= term; h++) {
            pensionRates[h][0] = Year++;
            pensionRates[h][1] = ageIndex++;
        }
        pensionRates[0][2] = firstYearPremium;
        // This exact-name check fills the death columns only for rows before term; the
        // contains("F)") branch below also covers row term.
        if (planName.equals("F)Annuity for life with return of purchase price on death")) {
            for (int j = 0; j < term; j++)
                pensionRates[j][4] = pensionRates[j][3] = sumAssured;
        }
        // No pension is paid in row 0, the purchase year; every later row shows the yearly
        // pension.
        for (int t = 0; t <= 100 - age; t++) {
            if (t >= 1) {
                pensionRates[t][5] = yearlyPensionRounded;
            }

            // Options F and E1 to E5, and any plan name containing "J", return the price on death.
            // Surrender is the price times surrenderRates[t], rounded and then integer-divided by
            // 100. For example, a price of 1,000,000 at rate 90 gives 900000. The loan column is
            // the smaller of r and 80% of surrender. r uses integer halving: a yearly 50001 halves
            // to 25000, and times 10.526315… truncates to 263157.
            if (planName.contains("F)") || planName.contains("J") || planName.contains("E1)") || planName.contains("E2)") || planName.contains("E3)") || planName.contains("E4)") || planName.contains("E5)")) {
                pensionRates[t][4] = pensionRates[t][3] = sumAssured;
                pensionRates[t][6] = Math.round((sumAssured * BenefitRates.surrenderRates[t])) / 100;
                long r = (long) ((yearlyPensionRounded / 2) * 10.526315789473684210);
                if (r > (long) (pensionRates[t][6] * 0.80))
                    pensionRates[t][7] = (long) (pensionRates[t][6] * 0.80);
                else
                    pensionRates[t][7] = r;
            }
        }
        // CMSN appears only in row 0, at 2% of the purchase price: 1,000,000 gives 20000.
        double m = annualPremiumBase;
        double gstCMSN = m * 2 / 100;
        pensionRates[0][8] = Math.round(gstCMSN);
        // The full 110×10 table is converted to strings, zero rows included, so it can travel as
        // one Serializable extra.
        String[][] list = new String[110][10];
        for (int r = 0; r < 110; r++) {
            for (int c = 0; c < 10; c++)
                list[r][c] = pensionRates[r][c] + "";
        }
        if (outputType.equals("mixing")) {
            ArrayList < HashMap<String, Long>> aList1 = new ArrayList<>();
            // One map per row, from 0 to term, keyed by the column names used by the mixing
            // screen.
            for (int i = 0; i <= term; i++) {
                HashMap<String, Long> map = new HashMap<>();
                map.put("Year", pensionRates[i][0]);
                map.put("Age", pensionRates[i][1]);
                map.put("Premium", pensionRates[i][2]);
                map.put("Natural", pensionRates[i][3]);
                map.put("Accidental",  pensionRates[i][4]);
                map.put("Returns", pensionRates[i][5]);
                map.put("Surrender", pensionRates[i][6]);
                map.put("Loan", pensionRates[i][7]);
                map.put("CMSN", pensionRates[i][8]);
                aList1.add(map);
            }
            // Edit mode replaces the entry at editIndex and otherwise appends. planTables and
            // planSummaries are updated under the same condition so their indexes stay paired.
            if (plan_mixing.mode.equals("edit")) {
                plan_mixing.planTables.set(plan_mixing.editIndex, aList1);
            } else {
                plan_mixing.planTables.add(aList1);
            }
            HashMap<String, Long> map = new HashMap<>();
            map.put("plan", 879L);
            map.put("Age", age + 0L);
            map.put("SA", sumAssured);
            map.put("Term", term + 0L);
            map.put("m_stlmnt_term", 0L);
            map.put("PPT", (long) premiumPayingTerm);
            map.put("yly", (long) annualPremiumBase);
            map.put("Fyly", firstYearPremium);
            map.put("Fhly", 0L);
            map.put("Fqly", 0L);
            map.put("Fmly", 0L);
            map.put("Syly", 0L);
            map.put("Shly", 0L);
            map.put("Sqly", 0L);
            map.put("Smly", 0L);
            map.put("dabSA", 0L);
            map.put("addbSA", 0L);
            map.put("triderSA", 0L);
            map.put("criticalSA", 0L);
            map.put("MedicalSA", 0L);
            map.put("TotalPremium", firstYearPremium);
            map.put("TotalReturns", 0L);
            if (plan_mixing.mode.equals("edit")) {
                plan_mixing.planSummaries.set(plan_mixing.editIndex, map);
            } else {
                plan_mixing.planSummaries.add(map);
            }
            // Closes this screen after storing the results, returning to the screen that opened
            // it.
            finish();
        } else {
            // "pdf" selects FirstPdf; any other argument opens output1 with the same extras.
            if (str == "pdf") {
                outputIntent = new Intent(getApplicationContext(), FirstPdf.class);
            } else {
                outputIntent = new Intent(getApplicationContext(), output1.class);
            }
            outputIntent.putExtra("plan", planCode);
            outputIntent.putExtra("name", customerName);
            outputIntent.putExtra("age", age);
            outputIntent.putExtra("SA", sumAssured);
            outputIntent.putExtra("term", term);
            outputIntent.putExtra("ppt", premiumPayingTerm);
            outputIntent.putExtra("sp1", firstYearPremium);
            outputIntent.putExtra("totalPrem", firstYearPremium);
            // Total returns equal the yearly pension times the years to age 100: age 60 with 12000
            // a year gives 480000, the same figure sent as "maturity".
            outputIntent.putExtra("totalReturns", (100 - age) * yearlyPensionRounded);
            outputIntent.putExtra("spC", annualPremiumBase);
            outputIntent.putExtra("Fyly_p", yearlyPensionRounded);
            outputIntent.putExtra("Fhly_p", halfYearlyPensionRounded);
            outputIntent.putExtra("Fqly_p", quarterlyPensionRounded);
            outputIntent.putExtra("Fmly_p", monthlyPensionRounded);
            outputIntent.putExtra("JAkshay_option", planName);
            outputIntent.putExtra("jointLifeAge", jointLifeAge + "");
            outputIntent.putExtra("planFullName", planFullName);
            outputIntent.putExtra("cmsnDisable", (String) null);
            outputIntent.putExtra("maturity", (100 - age) * yearlyPensionRounded);
            outputIntent.putExtra("type", outputType);
            outputIntent.putStringArrayListExtra("pension_modes", pensionModeList);
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", list);
            outputIntent.putExtras(bundle);
            startActivity(outputIntent);
        }
    }
}
