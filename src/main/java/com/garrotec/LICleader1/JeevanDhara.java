/*
 * Android screen that prices a deferred pension plan. It reads an age, a purchase price or a
 * wanted pension, a deferment term and an annuity option. It then works out modal premiums with
 * tax, modal pensions and a year-by-year schedule, and passes the results to a report screen, a
 * PDF screen or a plan-mixing list. Text and spinner listeners keep the age, deferment,
 * annuityOption and selectedOption fields in step while the user edits. The two buttons call
 * generate, which reads those fields, fills the shared static schedule and then either calls
 * savePlanMix or builds an intent. In pension mode generate raises the purchase price in steps of
 * 100 until the chosen modal pension reaches the typed target.
 */
package com.garrotec.LICleader1;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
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

import com.garrotec.LICleader1.Data.AnnuityRates;
import com.garrotec.LICleader1.Data.PremiumTable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Inputs and results live in fields, so the listeners attached in onCreate, generate and
 * savePlanMix share them without passing arguments.
 */
public class JeevanDhara extends AppCompatActivity {

    private EditText jointLifeAgeET;
    /**
     * The birth date parts come from the age dialog and the current date parts from onCreate;
     * updateAgeResult subtracts them part by part.
     */
    private int ageMonths, ageDays, ageYears,currentDay,currentMonth,currentYear,birthYear,birthMonth,birthDay;
    private EditText ageET;
    EditText premiumET, yearET, monthET, dayET, nameET;
    AlertDialog.Builder alertBuilder;
    TextView ageResultTV;
    ImageView ageIV, infoIV;
    Dialog ageDialog;
    TextInputLayout ageLayout, nameLayout, saLayout;
    LinearLayout premiumLL;
    /**
     * regularType and lifeType keep the spinner text with its leading tab, and
     * updateAnnuityOptions compares against the same tabbed strings. valid is a text flag, "true"
     * or "false", set by the checks in generate.
     */
    String type = "", regularType = "", lifeType = "", rider = "", sumAssuredText = "", valid = "true", planFullName, cmsnDisable, selectedOption;
    /**
     * deferment starts at 1, below any term the deferment spinner offers, and generate rejects
     * anything under 5. An age of 0 stands for an empty age field.
     */
    int annuityOption, deferment = 1, age = 0, jointLifeAge = 0;
    long lastAnnuity, sumAssured;
    double spC;
    Intent intent;
    Spinner riderSpinner;
    /**
     * Static, so one table is shared by every instance of this screen. The 110 rows cover the at
     * most 81 rows, from age 20 to age 100, that generate fills.
     */
    public static long[][] schedule = new long[110][10];
    //0-year	1-age	2-premium	3-naturaldth	4-accident	5-return	6-surrender	7-loan	8-cmsn
    static int submitCount = 0, pdfCount = 0;
    /**
     * Index of the last schedule row, 100 minus age, used by savePlanMix as its loop bound.
     */
    int maxTerm;
    /**
     * The modal premiums are fixed fractions of yearlyPremium and the modal pensions are fractions
     * of yearlyPension. factor is the table rate divided by 40.
     */
    double yearlyPremium, halfYearlyPremium, quarterlyPremium, monthlyPremium, yearlyPension, halfYearlyPension, quarterlyPension, monthlyPension, factor, premiumAmount;
    long totalReturns, totalPremium, yearlyReturn, halfYearlyReturn, quarterlyReturn, monthlyReturn;
    /**
     * The first* values add tax at RateConstants.firstYearRate and the second* values add tax at
     * RateConstants.renewalRate.
     */
    long firstYearly, firstHalfYearly, firstQuarterly, firstMonthly, secondYearly, secondHalfYearly, secondQuarterly, secondMonthly;
    /**
     * pptCode names the pension mode that the pension search must reach, written with a leading
     * tab; its starting value is yearly.
     */
    String name, plan, pptCode = "\tyly";
    /**
     * sumAssuredValue holds the typed purchase price, or the candidate price while the pension
     * search runs.
     */
    long sumAssuredValue, medicalSA = 0;
    RadioButton pensionRB, view1RB, view2RB, saRB;
    RadioGroup pdfViewRG,saPremiumRG;
    /**
     * Rounded pensions in the order yearly, half-yearly, quarterly, monthly, kept as strings for
     * the outgoing intent.
     */
    ArrayList<String> pensionModes;

    /**
     * Rebuilds the deferment choices from the current age. At age 30 or under the list starts at
     * 35 minus age, so age plus term is at least 35; for example, age 25 gives 10 to 15. At 66 and
     * over it stops at 80 minus age; for example, age 70 gives 5 to 10, and from age 76 the list
     * is empty. Other ages get 5 to 15. Each call replaces the adapter and the listener.
     */
    public void populateDeferment() {
        List<String> defermentList = new ArrayList<String>();
        // DP min and max terms
        if (age <= 30) {
            for (int i = 35 -age; i <= 15; i++)
                defermentList.add(i + "");
        } else if(age>=66){
            for (int i = 5; i <= (80-age); i++)
                defermentList.add(i + ""); // min 5 years
        }
        else {
            for (int i = 5; i <= 15; i++)
                defermentList.add(i + ""); // min 5 years
        }
        Spinner defermentTermSpinner = findViewById(R.id.DeferementTermDD);
        ArrayAdapter<String> defermentAdapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, defermentList);
        defermentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        defermentTermSpinner.setAdapter(defermentAdapter);
        defermentTermSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner items are the terms as decimal text, so parsing the selected item
                // gives the term itself.
                deferment = Integer.parseInt(defermentTermSpinner.getSelectedItem().toString());
            }

            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    /**
     * Builds and shows the age dialog. Each edit of day, month or year stores that part and calls
     * updateAgeResult, which writes the age into ageET at once. The submit button only closes the
     * dialog, because the age is already in place.
     */
    public void showAgeDialog() {
        ageDialog = new Dialog(this);
        ageDialog.setContentView(R.layout.agecalculator);
        dayET = (EditText) ageDialog.findViewById(R.id.dateET);
        monthET = (EditText) ageDialog.findViewById(R.id.monthET);
        yearET = (EditText) ageDialog.findViewById(R.id.yearET);
        ageResultTV = (TextView) ageDialog.findViewById(R.id.ageTV);
        Button submitBtn = (Button) ageDialog.findViewById(R.id.submit);
        dayET.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(dayET.length()!=0){
                    birthDay = Integer.parseInt(dayET.getText().toString());
                    updateAgeResult();
                }
                else{
                    ageResultTV.setText("");
                }
                // Two digits complete the day, so focus moves on to the month field; the month
                // field does the same for the year.
                if(dayET.length()==2)
                    monthET.requestFocus();
            }
        });
        monthET.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(monthET.length()!=0){
                    birthMonth = Integer.parseInt(monthET.getText().toString());
                    updateAgeResult();
                }
                else{
                    ageResultTV.setText("");
                }
                if(monthET.length()==2)
                    yearET.requestFocus();
            }
        });
        yearET.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The year is used only once four digits are typed; shorter text clears the shown
                // result.
                if (yearET.length() == 4) {
                    birthYear = Integer.parseInt(yearET.getText().toString());
                    updateAgeResult();
                }
                else{
                    ageResultTV.setText("");
                }
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ageDialog.cancel();
            }
        });
        ageDialog.show();
    }
    /**
     * The pattern always shows two decimals; for example, 5.5 formats as 5.50.
     */
    DecimalFormat decimalFormat = new DecimalFormat("##.00");



    /**
     * Fills the annuity option spinner for the current premium type and life type. For regular
     * premium with single life the items are the numbers 1 to 6. The listener maps the chosen
     * number back to its description by index; for example, 3 picks the text for a 50% premium
     * return after age 75.
     */
    public void updateAnnuityOptions() {
        if (regularType.equals("\tRegular Premium") && lifeType.equals("\tSingle Life")) {
            List<Integer> annuityList = new ArrayList<>();
            annuityList.add(1);
            annuityList.add(2);
            annuityList.add(3);
            annuityList.add(4);
            annuityList.add(5);
            annuityList.add(6);
            List<String> AnnuityOptions = new ArrayList<>();
            AnnuityOptions.add("Annuity for life");
            AnnuityOptions.add("Annuity for life with return of premium");
            AnnuityOptions.add("Annuity for life with return of 50% premium after age:75");
            AnnuityOptions.add("Annuity for life with return of 100% premium after age:75");
            AnnuityOptions.add("Annuity for life with return of 50% premium after age:80");
            AnnuityOptions.add("Annuity for life with return of 100% premium after age-:0");
            Spinner annuityOptionSpinner = findViewById(R.id.AnnuityOptionDD);
            // The spinner shows bare numbers 1..6. The listener reads the number back through
            // toString.
            ArrayAdapter<Integer> annuityOptionAdapter = new ArrayAdapter<Integer>(this, R.layout.spinner_layout, annuityList);
            annuityOptionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            annuityOptionSpinner.setAdapter(annuityOptionAdapter);
            annuityOptionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    annuityOption = Integer.parseInt(annuityOptionSpinner.getSelectedItem().toString());
                    Log.e("AnnuityOption_Number=", "" + annuityOption);
                    // Guards the index into AnnuityOptions, whose six entries line up with the
                    // numbers 1 to 6.
                    if (annuityOption <= AnnuityOptions.size())
                        selectedOption = AnnuityOptions.get(annuityOption - 1);
                }

                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } else if (regularType.equals("\tRegular Premium") && lifeType.equals("\tJoint Life")) {
            List<String> annuityList = new ArrayList<String>();
            annuityList.add("\t08");
            annuityList.add("\t09");
            Spinner annuityOptionSpinner = findViewById(R.id.AnnuityOptionDD);
            ArrayAdapter<String> annuityOptionAdapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, annuityList);
            annuityOptionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            annuityOptionSpinner.setAdapter(annuityOptionAdapter);
        }
    }


    /**
     * Extra rate per 1000 of price, added to factor in generate. Rows are indexed by deferment
     * minus 5, which covers terms 5 to 15. Columns are the price bands starting at 50,000, 75,000,
     * 100,000 and 200,000. rates0 serves ages up to 54 and rates1 serves older ages.
     */
    double[][] rates0 = {{20, 30, 36, 45}, {30, 40, 47, 55}, {40, 50, 58, 67},
            {45, 58, 65, 76},
            {50, 65, 73, 85},
            {55, 72, 81, 95},
            {60, 80, 90, 106},
            {67, 89, 100, 117},
            {74, 100, 111, 130},
            {82, 110, 123, 143},
            {90, 120, 135, 158}};
    double[][] rates1 = {{20, 30, 36, 45}, {30, 40, 47, 55}, {40, 50, 58, 67},
            {45, 58, 65, 76},
            {50, 65, 73, 85},
            {55, 72, 81, 95},
            {60, 80, 90, 106},
            {67, 89, 100, 117},
            {74, 100, 111, 130},
            {82, 110, 123, 143},
            {90, 120, 135, 158}};


    /**
     * Works out the age by subtracting the birth date from today part by part, then takes one year
     * off when this year's birthday is still ahead. For example, with today 10 March and birth 15
     * March, ageMonths is 0 and ageDays is -5, so the age shown is ageYears minus 1. Writing ageET
     * fires its watcher, which updates age and the deferment list.
     */
    public void updateAgeResult() {
        if (dayET.length() == 0 || monthET.length() == 0 || yearET.length() != 4) {
            ageResultTV.setText("");
        } else {
            ageDays = currentDay - birthDay;
            ageMonths = currentMonth - birthMonth;
            ageYears = currentYear - birthYear;
            if (ageMonths >= 0 && (ageMonths != 0 || ageDays >= 0)) {
                ageResultTV.setText("" + ageYears + " yrs");
                ageET.setText("" + ageYears);
            } else {
                ageResultTV.setText("" + (ageYears - 1) + " yrs");
                ageET.setText("" + (ageYears - 1));
            }
        }
    }

    /**
     * Converts schedule rows 0 to maxTerm into a list of row maps, one key per column, and builds
     * a summary map. Both go into plan_mixing's two lists. In edit mode both replace the entry at
     * editIndex, otherwise both are appended, so the two lists keep the same index for the same
     * plan. The screen is closed afterwards.
     */
    public void savePlanMix() {
        HashMap<String, Long> planInMixMap;
        ArrayList<HashMap<String, Long>> planTable = new ArrayList<HashMap<String, Long>>();
        for (int x = 0; x <= maxTerm; x++) {
            planInMixMap = new HashMap<String, Long>();
            planInMixMap.put("Year", schedule[x][0]);
            planInMixMap.put("Age", schedule[x][1]);
            planInMixMap.put("Premium", schedule[x][2]);
            planInMixMap.put("Natural", schedule[x][3]);
            planInMixMap.put("Accidental", schedule[x][4]);
            planInMixMap.put("Returns", schedule[x][5]);
            planInMixMap.put("Surrender", schedule[x][6]);
            planInMixMap.put("Loan", schedule[x][7]);
            planInMixMap.put("CMSN", schedule[x][8]);
            planTable.add(planInMixMap);
        }
        if (plan_mixing.mode.equals("edit"))
            plan_mixing.planTables.set(plan_mixing.editIndex, planTable);
        else
            plan_mixing.planTables.add(planTable);
        HashMap<String, Long> planInMixMap1 = new HashMap<String, Long>();
        // Plan code 872 is fixed and the term runs to age 100. The modal premium and rider entries
        // are zero; the premium is carried only as spC and totalPremium.
        planInMixMap1.put("plan", 872l);
        planInMixMap1.put("Age", (long) age);
        planInMixMap1.put("SA", sumAssured);
        planInMixMap1.put("Term", 100l - age);
        planInMixMap1.put("m_stlmnt_term", 0l);
        planInMixMap1.put("PPT",(long) deferment);
        planInMixMap1.put("yly",(long) spC);
        planInMixMap1.put("Fyly", totalPremium);
        planInMixMap1.put("Fhly", 0l);
        planInMixMap1.put("Fqly", 0l);
        planInMixMap1.put("Fmly", 0l);
        planInMixMap1.put("Syly", 0l);
        planInMixMap1.put("Shly", 0l);
        planInMixMap1.put("Sqly", 0l);
        planInMixMap1.put("Smly", 0l);
        planInMixMap1.put("dabSA", 0l);
        planInMixMap1.put("addbSA", 0l);
        planInMixMap1.put("triderSA", 0l);
        planInMixMap1.put("criticalSA", 0l);
        planInMixMap1.put("MedicalSA", medicalSA);
        planInMixMap1.put("TotalPremium", totalPremium);
        planInMixMap1.put("TotalReturns", totalReturns);
        if (plan_mixing.mode.equals("edit"))
            plan_mixing.planSummaries.set(plan_mixing.editIndex, planInMixMap1);
        else
            plan_mixing.planSummaries.add(planInMixMap1);
        // finish only schedules the screen to close, so the code in generate that follows the
        // savePlanMix call still runs.
        finish();
    }
    /**
     * Checks the radio button that matches the value saved under "type" in the pdf_type
     * preferences, with "1" as the default. This is done before the listener is attached, so
     * restoring the choice does not write it back. Later changes are saved with commit, which
     * writes synchronously.
     */
    public void restorePdfType(){
        RadioButton pdfTypeButton = null;
        if (getSharedPreferences("pdf_type", MODE_PRIVATE).getString("type", "1").equals("1")) {
            pdfTypeButton = view1RB;
            view1RB.setChecked(true);
        } else if (getSharedPreferences("pdf_type", MODE_PRIVATE).getString("type", "1").equals("2")) {
            pdfTypeButton = view2RB;
            view2RB.setChecked(true);

        }
        pdfViewRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                SharedPreferences.Editor PrefEdit;
                switch (checkedId) {
                    case R.id.View1RB:
                        PrefEdit = getSharedPreferences("pdf_type", MODE_PRIVATE).edit();
                        PrefEdit.putString("type", "1");
                        PrefEdit.commit();
                        break;
                    case R.id.View2RB:
                        PrefEdit = getSharedPreferences("pdf_type", MODE_PRIVATE).edit();
                        PrefEdit.putString("type", "2");
                        PrefEdit.commit();
                        break;
                }
            }
        });
    }
    /**
     * Validates the inputs, prices the plan, fills schedule and then passes the results on. The
     * parameter type hides the field of the same name: this.type is the screen mode read from the
     * intent, while type is the label of the button that was pressed. Schedule cells are cleared
     * first, the pricing values are settled inside the loop, and the table is filled before it is
     * copied out.
     */
    public void generate(String type) {
        pensionModes = new ArrayList<String>();
        List<Long> pensionModePlan = new ArrayList<Long>();
        int i;
        // Every cell is cleared because schedule is static and still holds the last run's values,
        // and some options leave cells unwritten.
        for (i = 0; i < 110; i++) {
            for (int j = 0; j < 10; j++)
                schedule[i][j] = 0;
        }
        // Uses age as it stands before the re-read below; the ageET watcher normally keeps the two
        // equal.
        maxTerm = 100-age;
        name = nameET.getText().toString();
        // An empty field leaves age or sumAssuredValue unchanged.
        if (ageET.length() != 0) {
            age = Integer.parseInt(ageET.getText().toString());
        }
        if (premiumET.length() != 0) {
            sumAssuredValue = Long.parseLong(premiumET.getText().toString());
        }
        // Outside the pension search these values stay at the typed price. totalPremium adds tax
        // at RateConstants.singleRate to the price, rounded; for example, a price of 200000 gives
        // 200000 plus the rounded product of 200000 and that rate.
        spC = sumAssured = sumAssuredValue;
        totalPremium = (long) (spC + Math.round(RateConstants.singleRate * (spC)));
        valid = "true";
        // Only plan "JeevanDhara" is validated; any other plan value is calculated with whatever age
        // is present. The tables below need age of at least 20, because they index with age - 20.
        if (plan.equals("JeevanDhara")) {
            if (((ageET.length() == 0))) {
                alertBuilder.setMessage("please enter all fields").setPositiveButton("OK", null).show();
                valid = "false";
            }
            if (age < 20 || age > 79) {
                alertBuilder.setMessage("enter age between 20-79").setPositiveButton("OK", null).show();
                valid = "false";
            }
        }
        // Catches an age whose deferment list is empty, where no term was picked and deferment has
        // not left its start value.
        if (valid.equals("true") && deferment < 5) {
            alertBuilder.setMessage("no deferment term available for this age").setPositiveButton("OK", null).show();
            valid = "false";
        }
        if (valid.equals("true")) {
            // with pension input, raise the purchase price step by step
            long targetPension = sumAssuredValue;
            for(int i1= 150000;i1<10000000;i1+=100){
                // Without pensionRB the body runs once and leaves through the else break. With it,
                // the loop steps i1 by 100 until the pension reaches the target (at most 9,999,900).
                if(pensionRB.isChecked()){
                    // sumAssuredValue is overwritten with the candidate price, which is why the
                    // typed target was copied into targetPension before the loop.
                    sumAssured = i1;
                    premiumAmount = sumAssuredValue = sumAssured;
                }
            sumAssuredText = "" + rider;
            double rate;
            // Table rows start at age 20 and columns at term 5; for example, age 45 with term 10
            // reads [25][5]. Any other option value, such as 0 before the spinner fires, leaves
            // factor as the last run set it.
            if (annuityOption == 1) {
                rate = PremiumTable.option1[age - 20][deferment - 5];
                factor = rate / 40;
            } else if (annuityOption == 2) {
                rate = PremiumTable.option2[age - 20][deferment - 5];
                factor = rate / 40;
            } else if (annuityOption == 3) {
                rate = PremiumTable.option3[age - 20][deferment - 5];
                factor = rate / 40;
            } else if (annuityOption == 4) {
                rate = PremiumTable.option4[age - 20][deferment - 5];
                factor = rate / 40;
            } else if (annuityOption == 5) {
                rate = PremiumTable.option5[age - 20][deferment - 5];
                factor = rate / 40;
            } else if (annuityOption == 6) {
                rate = PremiumTable.option6[age - 20][deferment - 5];
                factor = rate / 40;
            }
            Log.e("penn1 ", "Premium" + sumAssuredValue + ", htabularPension=" + factor);
            // Each pass resets the joint life age to 0 and clears its field.
            jointLifeAge = 0;
            jointLifeAgeET.getText().clear();
            // The price is treated as the yearly premium and the other modes are fixed fractions
            // of it. For example, 100000 gives 50900 half-yearly, 25680 quarterly and 8610
            // monthly.
            yearlyPremium = sumAssuredValue;
            halfYearlyPremium = yearlyPremium * .509;
            quarterlyPremium = yearlyPremium * .2568;
            monthlyPremium = yearlyPremium * .0861;
            // The base and the GST are rounded separately. The first year uses RateConstants.firstYearRate
            // and later years use RateConstants.renewalRate.
            firstYearly = Math.round(yearlyPremium) + Math.round(yearlyPremium * RateConstants.firstYearRate);
            firstHalfYearly = Math.round(halfYearlyPremium) + Math.round(halfYearlyPremium * RateConstants.firstYearRate);
            firstQuarterly = Math.round(quarterlyPremium) + Math.round(quarterlyPremium * RateConstants.firstYearRate);
            firstMonthly = Math.round(monthlyPremium) + Math.round(monthlyPremium * RateConstants.firstYearRate);
            secondYearly = Math.round(yearlyPremium) + Math.round(yearlyPremium * RateConstants.renewalRate);
            secondHalfYearly = Math.round(halfYearlyPremium) + Math.round(halfYearlyPremium * RateConstants.renewalRate);
            secondQuarterly = Math.round(quarterlyPremium) + Math.round(quarterlyPremium * RateConstants.renewalRate);
            secondMonthly = Math.round(monthlyPremium) + Math.round(monthlyPremium * RateConstants.renewalRate);
            double penn1;
            // Picks the price band. Under 50,000 the table factor is used alone; otherwise factor
            // is raised by the rates0 or rates1 entry for the band. sumAssuredValue / 1000 is long
            // division, so 123456 counts as 123. For example, with factor 2, term 5, age 40 and
            // price 150000, column 2 gives 36, so penn1 is 38 and the yearly pension is 38 × 150 =
            // 5700. In pension mode the search starts at 150,000, so only the two top bands occur.
            if (sumAssuredValue < 50000) {
                penn1 = factor;
                yearlyPension = (penn1 * (sumAssuredValue / 1000));
            } else if (sumAssuredValue >= 50000 && sumAssuredValue < 75000)
            {
                if (age <= 54)
                    penn1 = factor + rates0[deferment -5][0];
                else
                    penn1 = factor + rates1[deferment -5][0];
                yearlyPension = (penn1 * (sumAssuredValue / 1000));
            } else if (sumAssuredValue >= 75000 && sumAssuredValue < 100000) {
                if (age <= 54)
                    penn1 = factor + rates0[deferment -5][1];
                else
                    penn1 = factor + rates1[deferment -5][1];
                yearlyPension = (penn1 * (sumAssuredValue / 1000));
            } else if (sumAssuredValue >= 100000 && sumAssuredValue < 200000) {
                if (age <= 54)
                    penn1 = factor + rates0[deferment -5][2];
                else
                    penn1 = factor + rates1[deferment -5][2];
                yearlyPension = (penn1 * (sumAssuredValue / 1000));
            } else if (sumAssuredValue >= 200000) {
                if (age <= 54)
                    penn1 = factor + rates0[deferment -5][3];
                else
                    penn1 = factor + rates1[deferment -5][3];
                yearlyPension = (penn1 * (sumAssuredValue / 1000));
            }
            // The smaller modes get 98%, 97% and 96% of the yearly amount, split evenly across the
            // payments. For example, a yearly 5700 gives 2793, 1382.25 and 456 before rounding.
            halfYearlyPension = (yearlyPension * .98) / 2;
            quarterlyPension = (yearlyPension * .97) / 4;
            monthlyPension = (yearlyPension * .96) / 12;
            yearlyReturn = (Math.round(yearlyPension));
            halfYearlyReturn = (Math.round(halfYearlyPension));
            quarterlyReturn = (Math.round(quarterlyPension));
            monthlyReturn = (Math.round(monthlyPension));
            pensionModes = new ArrayList<String>();
            pensionModes.add("" + yearlyReturn);
            pensionModes.add("" + halfYearlyReturn);
            pensionModes.add("" + quarterlyReturn);
            pensionModes.add("" + monthlyReturn);
                if(pensionRB.isChecked()){
                    // The candidate price becomes spC and totalPremium is recomputed with tax, so
                    // the values passed on belong to the last price tried.
                    spC = premiumAmount;
                    totalPremium = (long) (spC + Math.round(RateConstants.singleRate * (spC)));
                // Stops once the rounded pension for the mode in pptCode reaches targetPension, the typed pension.
                // The mode codes are compared with a leading tab.
                if((pptCode.equals("\tmly")&&monthlyReturn>=targetPension)||(pptCode.equals("\tqly")&&quarterlyReturn>=targetPension) || (pptCode.equals("\thly")&&(halfYearlyReturn>=targetPension))||(pptCode.equals("\tyly")&&(yearlyReturn>=targetPension)))

                    break;
                }else {
                    break;
                }

            }

            // Premiums are paid for the deferment years: row 0 pays firstYearly and rows 1 to p1
            // minus 1 pay secondYearly.
            int p1 = deferment;
            // Row 0 is the current calendar year, and year and age each rise by one per row up to
            // age 100; for example, age 40 fills rows 0 to 60.
            long year1 = Calendar.getInstance().get(Calendar.YEAR);
            int age1 = age;
                schedule[0][2] = firstYearly;
                for (int x = 1; x < p1; x++)
                    schedule[x][2] = secondYearly;
                for (int x = 0; x <= (100 - age); x++, age1++, year1++) {
                    schedule[x][0] = year1;
                    schedule[x][1] = age1;
                }
            Log.e("ppt", "" + p1);
            // During deferment the death benefit is 105% of the premiums paid so far, where k
            // counts years from 1; for example, a price of 100000 in row 2 gives 315000. Surrender
            // is the AnnuityRates factor for year x and term p1, taken as a percentage of the
            // premiums paid, and the loan is half the surrender value.
            for (int x = 0, k = 1; x < p1; x++, k++) {
                schedule[x][3] = schedule[x][4] = (long) (sumAssuredValue * k * 1.05);
                lastAnnuity = (long) (sumAssuredValue * k * (AnnuityRates.surrenderFactors[x][p1 -5]) / 100);
                schedule[x][6] = lastAnnuity;
                schedule[x][7] = (long) (lastAnnuity * .50);
            }
            // From the first row after deferment, each row returns the yearly pension cut to whole
            // units. Under option 1 this is the only column filled after deferment.
            for(int x=p1;x<=(100-age);x++){
                schedule[x][5] = (long) yearlyPension;
            }
            // Options 2 to 6 refund p1 × price, the premiums paid, on death after deferment.
            // Surrender is 90% of that amount and the loan is half the surrender value.
            if (annuityOption == 2) {
                for (int x = p1; x <= (100 - age); x++) {
                    schedule[x][3] = schedule[x][4] = p1 * sumAssuredValue;
                    lastAnnuity = (p1 * sumAssuredValue) * 90 / 100;
                    schedule[x][6] = lastAnnuity;
                    schedule[x][7] = (long) (lastAnnuity * .50);
                }
            } else if (annuityOption == 3) {
                // The age in each row is age plus the row index. From age 75 the death and
                // surrender values are halved, and the row for age 75 adds half the premiums to
                // that year's return. If age 75 falls inside deferment, no row adds this amount.
                for (int x = p1; x <= (100 - age); x++) {
                    if ((age + x) < 75) {
                        schedule[x][3] = schedule[x][4] = p1 * sumAssuredValue;
                        lastAnnuity = (p1 * sumAssuredValue) * 90 / 100;
                        schedule[x][6] = lastAnnuity;
                    } else {
                        schedule[x][3] = schedule[x][4] = p1 * sumAssuredValue / 2l;
                        lastAnnuity = (p1 * sumAssuredValue) * 90 / 200;
                        schedule[x][6] = lastAnnuity;
                    }
                    if ((age + x) == 75)
                        schedule[x][5] = (p1 * sumAssuredValue / 2l) + (long) yearlyPension;
                    schedule[x][7] = (long) (lastAnnuity * .50);
                }
            } else if (annuityOption == 4) {
                // Before age 75 the full refund applies, and at age 75 the whole p1 × price is
                // added to that year's return. Later rows keep the zero death, surrender and loan
                // values left by the clearing at the start.
                for (int x = p1; x <= (100 - age); x++) {
                    if ((age + x) < 75) {
                        schedule[x][3] = schedule[x][4] = p1 * sumAssuredValue;
                        lastAnnuity = (p1 * sumAssuredValue) * 90 / 100;
                        schedule[x][6] = lastAnnuity;
                        schedule[x][7] = (long) (lastAnnuity * .50);
                    }
                    if ((age + x) == 75) {
                        schedule[x][5] =   (p1 * sumAssuredValue) + (long) yearlyPension;
                    }
                }
            } else if (annuityOption == 5) {
                // Works as option 3 does, with age 80 in place of 75.
                for (int x = p1; x <= (100 - age); x++) {
                    if ((age + x) < 80) {
                        schedule[x][3] = schedule[x][4] = p1 * sumAssuredValue;
                        lastAnnuity = (p1 * sumAssuredValue) * 90 / 100;
                        schedule[x][6] = lastAnnuity;
                    } else {
                        schedule[x][3] = schedule[x][4] = p1 * sumAssuredValue / 2l;
                        lastAnnuity = (p1 * sumAssuredValue) * 90 / 200;
                        schedule[x][6] = lastAnnuity;
                    }
                    if ((age + x) == 80)
                        schedule[x][5] = (p1 * sumAssuredValue / 2l) + (long) yearlyPension;
                    schedule[x][7] = (long) (lastAnnuity * .50);
                }
            } else if (annuityOption == 6) {
                // Works as option 4 does, with age 80 in place of 75.
                for (int x = p1; x <= (100 - age); x++) {
                    if ((age + x) < 80) {
                        schedule[x][3] = schedule[x][4] = p1 * sumAssuredValue;
                        lastAnnuity = (p1 * sumAssuredValue) * 90 / 100;
                        schedule[x][6] = lastAnnuity;
                        schedule[x][7] = (long) (lastAnnuity * .50);
                    }
                    if ((age + x) == 80)
                        schedule[x][5] =   (p1 * sumAssuredValue) + (long) yearlyPension;
                }
            }
            // Commission is 7.5% of the yearly premium in the first year and 2% in the later
            // deferment years; for example, 100000 gives 7500 and then 2000.
            for (int x = 0; x < p1; x++)
                schedule[x][8] = (x == 0) ? Math.round(yearlyPremium * 7.5 / 100) : Math.round(yearlyPremium * 2 / 100);
            // Adds every return cell into totalReturns, which savePlanMix stores in the summary.
            for (int x = 0; x <= (100 - age); x++)
                totalReturns += schedule[x][5];

            // Copies all 110 rows as strings so the table can travel in the bundle as one
            // serializable array.
            String str[][] = new String[110][10];
            for (i = 0; i < 110; i++) {
                for (int j = 0; j < 10; j++)
                    str[i][j] = "" + schedule[i][j];
            }
            // In mixing mode the results go to plan_mixing and to static fields on FirstPdf. The
            // finish call inside savePlanMix does not stop these lines from running.
            if (this.type.equals("mixing")) {
                savePlanMix();
                FirstPdf.currentPlanLabel = "" + sumAssuredText;
                FirstPdf.deferredTerm = deferment;
                FirstPdf.jointLifeAge = jointLifeAge;
            } else {
                // This compares references. Both buttons pass string literals, which Java interns,
                // so the call from the PDF button matches "pdf".
                if (type == "pdf")
                    intent = new Intent(getApplicationContext(), FirstPdf.class);
                else
                    intent = new Intent(getApplicationContext(), output1.class);
                intent.putExtra("plan", plan);
                intent.putExtra("name", name);
                intent.putExtra("age", age);
                // The extras carry the inputs, the modal premiums with and without tax (F for the
                // first year, S for later years), the rounded modal pensions (the _p keys) and the
                // string table.
                intent.putExtra("SA", sumAssuredValue);
                intent.putExtra("jointLifeAge", "" + jointLifeAge);
                intent.putExtra("DeferredTerm", deferment);
                intent.putExtra("term", (100 - age));
                intent.putExtra("ppt", deferment);
                intent.putExtra("sp1", totalPremium);
                intent.putExtra("spC", spC);
                intent.putExtra("yly", yearlyPremium);
                intent.putExtra("hly", halfYearlyPremium);
                intent.putExtra("qly", quarterlyPremium);
                intent.putExtra("mly", monthlyPremium);

                intent.putExtra("Fyly", firstYearly);
                intent.putExtra("Fhly", firstHalfYearly);
                intent.putExtra("Fqly", firstQuarterly);
                intent.putExtra("Fmly", firstMonthly);
                intent.putExtra("Syly", secondYearly);
                intent.putExtra("Shly", secondHalfYearly);
                intent.putExtra("Sqly", secondQuarterly);
                intent.putExtra("Smly", secondMonthly);
                intent.putExtra("Fyly_p", yearlyReturn);
                intent.putExtra("Fhly_p", halfYearlyReturn);
                intent.putExtra("Fqly_p", quarterlyReturn);
                intent.putExtra("Fmly_p", monthlyReturn);
                intent.putExtra("SelectedOption", selectedOption);
                intent.putExtra("planFullName", planFullName);
                intent.putExtra("cmsnDisable", cmsnDisable);
                // maturity is the number of years to age 100 times the first-year yearly premium;
                // for example, age 40 with 105000 gives 60 × 105000.
                intent.putExtra("maturity", (100 - age) * firstYearly);
                intent.putExtra("type", "" + this.type);
                intent.putStringArrayListExtra("pension_modes", pensionModes);
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", str);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Binds the views, records today's date for the age dialog, reads plan, planFullName and type
     * from the intent, then attaches the listeners. The listeners and generate depend on the
     * fields set here.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jeevan_dhara);
        ScreenHelper.showBannerAd(this);
        alertBuilder = new AlertDialog.Builder(this);
        Button submitBtn = findViewById(R.id.submitBtn);
        pdfViewRG = findViewById(R.id.pdfViewRG);
        view1RB = findViewById(R.id.View1RB);
        view2RB = findViewById(R.id.View2RB);
        nameET = findViewById(R.id.nameET);
        ageET = findViewById(R.id.ageET);
        jointLifeAgeET = findViewById(R.id.jointLifeAgeET);
        premiumET=findViewById(R.id.premiumET);
        ageLayout = (TextInputLayout) findViewById(R.id.ageTV);
        saLayout = (TextInputLayout) findViewById(R.id.saTV);
        nameLayout = (TextInputLayout) findViewById(R.id.nameTV);
        TextInputLayout jointLifeAgeTV = findViewById(R.id.jointLifeAgeTV);
        SwitchCompat oldCheckBox = findViewById(R.id.oldCB);
        ageIV = findViewById(R.id.ageIV);
        infoIV = findViewById(R.id.infoIV);
        Button PDFBtn = (Button) findViewById(R.id.pdfBtn);
        premiumLL = (LinearLayout) findViewById(R.id.premiumLL);
        saPremiumRG = findViewById(R.id.sa_premium_RG);
        saRB = findViewById(R.id.saRB);
        pensionRB = findViewById(R.id.pensionRB);
        infoIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = new Dialog(JeevanDhara.this);
                dialog.setTitle("" + planFullName);
                dialog.setContentView(R.layout.plansinformation1);
                TextView planInfoView = (TextView) dialog.findViewById(R.id.planInfoTV);
                Button shareBtn = (Button) dialog.findViewById(R.id.share);
                // Fixed plan text. The share button sends it as plain text through a chooser and
                // then closes the dialog.
                planInfoView.setText("Plan name : 872-Jeevan Dhara\n\nAge Entry : 20-79 \nPurchase Price : Min-40,000 \nMode of Payment : YLY,HLY,QLY,MLY,Single\n\nAnnuity Options\nAnnuity for life\nAnnuity for life with return of premium\nAnnuity for life with return of 50% premium after age:75\nAnnuity for life with return of 100% premium after age:75\nAnnuity for life with return of 50% premium after age:80\nAnnuity for life with return of 100% premium after age-:0\nAnnuity for life with return of 5% premium after age:76-95\nLife Annuity for Joint life\nLife Annuity with return of premium for Joint life\nLife Annuity with return of premium for Joint life\nLife Annuity with return of purchase for Single life\nLife Annuity with return of purchase for Joint life");
                dialog.show();

                shareBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent sendIntent = new Intent("android.intent.action.SEND");
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra("android.intent.extra.TEXT", "" + planInfoView.getText());
                        startActivity(Intent.createChooser(sendIntent, "Share via"));
                        dialog.dismiss();
                    }

                });
            }
        });
        Calendar current = Calendar.getInstance();
        currentYear = current.get(Calendar.YEAR);
        // Calendar months start at 0, so 1 is added to match the month as the user types it.
        currentMonth = current.get(Calendar.MONTH) + 1;
        currentDay = current.get(Calendar.DAY_OF_MONTH);
        ageIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAgeDialog();
            }
        });

        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        intent = getIntent();
        plan = intent.getStringExtra("plan");
        planFullName = intent.getStringExtra("planFullName");
        type = intent.getStringExtra("type");
        ageLayout.setHint("Age: 20-79");
        saLayout.setHint("Purchase Price");
        // In mixing mode the age comes from the intent and the name and age inputs are hidden. The
        // ageET watcher is attached further down, so this setText does not fire it, and
        // populateDeferment is called directly instead.
        if (type.equals("mixing")) {
            age = intent.getIntExtra("age", 0);
            ageET.setText("" + age);
            nameLayout.setVisibility(View.GONE);
            nameET.setVisibility(View.GONE);
            infoIV.setVisibility(View.GONE);
            ageLayout.setVisibility(View.GONE);
            ageET.setVisibility(View.GONE);
            ageIV.setVisibility(View.GONE);
            populateDeferment();

        }


        // The premium type and life type spinners hold one item each. Once a spinner shows its
        // first item its listener fires, and each listener calls updateAnnuityOptions, which fills
        // the option spinner once both strings match.
        final List<String> regularTypesList = new ArrayList<String>();
        regularTypesList.add("\tRegular Premium");
        Spinner regularTypespinner = (Spinner) findViewById(R.id.RegularSingleDD);
        ArrayAdapter<String> regularTypesAdapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, regularTypesList);
        regularTypesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        regularTypespinner.setAdapter(regularTypesAdapter);
        regularTypespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                regularType = "" + regularTypesList.get(position);
                updateAnnuityOptions();
            }
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        final List<String> lifeTypesList = new ArrayList<String>();
        lifeTypesList.add("\tSingle Life");
        Spinner lifeTypespinner = (Spinner) findViewById(R.id.SingleJointDD);
        ArrayAdapter<String> lifeTypesAdapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, lifeTypesList);
        lifeTypesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        lifeTypespinner.setAdapter(lifeTypesAdapter);
        lifeTypespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                lifeType = "" + lifeTypesList.get(position);
                updateAnnuityOptions();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Choosing pension mode shows premiumLL and hides the purchase price field; any other
        // choice does the reverse. generate reads premiumET as the price, or as the wanted pension
        // when pensionRB is checked.
        saPremiumRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.pensionRB:
                        premiumLL.setVisibility(View.VISIBLE);
                        saLayout.setVisibility(View.GONE);
                        break;
                    default:
                        premiumLL.setVisibility(View.GONE);
                        saLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // Updates age and rebuilds the deferment list on every change; an empty field sets age to
        // 0 without rebuilding the list.
        ageET.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ageET.length() != 0) {
                    age = Integer.parseInt(ageET.getText().toString());
                    populateDeferment();
                } else {
                    age = 0;

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Runs after pdfViewRG and both of its buttons have been bound above.
        restorePdfType();
        jointLifeAgeET.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Each button runs generate with its own label and then increments its shared static
        // counter.
        submitBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                generate("submit");
                submitCount++;
            }
        });

        PDFBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                generate("pdf");
                pdfCount++;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The action bar's up arrow behaves like the back button.
            case android.R.id.home:
                super.onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
