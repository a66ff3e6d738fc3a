/*
 * Builds a term-insurance quote from a form. It prices the quote from rate tables in ApiHolder,
 * lays out a year-by-year schedule, and then either hands the result to an output screen or stores
 * it in plan_mixing. onCreate wires the views, spinners and listeners, giving each listener this
 * activity, and reads the plan code, full name and quote type from the launching intent.
 * calculateQuote reads and validates the inputs, picks a tabular rate and derives the yearly and
 * half-yearly premiums, searching sum assured against a budget when asked. It then fills the
 * static premiumTable and either calls savePlanToMixing or starts FirstPdf or output1 with the
 * results as extras. Every intermediate value lives in a public field, so age and the term spinner
 * must hold usable values before calculateQuote runs.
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

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class YuvaTerm extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance of this activity; onCreate resets it to 0 each
     * time the screen is created.
     */
    public static int activeFlag = 0;
    public Dialog dialog;

    public EditText nameInput, ageInput, sumAssuredInput, addonInput, budgetInput;
    public SwitchCompat switchTwo,  switchOne, pdfSwitch, dabSwitch;
    public TextInputLayout nameLayout, ageLayout, sumAssuredLayout, addonLayout;
    public ImageView calendarIcon, ageIcon;
    public LinearLayout containerLayout;
    public RadioGroup premiumTypeGroup, paymentModeGroup, genderGroup, smokingGroup, sumAssuredOptionGroup;
    public RadioButton pdfRadioOne,pdfRadioTwo,sumAssuredRadio,budgetRadio;
    public Button submitButton,resetButton;
    public RelativeLayout spinnerLayout;
    // Premiums
    public double premium, basePremium, premiumWithTax, quarterlyPremium, monthlyPremium, yearlyPremium, halfYearlyPremium;
    /**
     * Today's date, captured once in onCreate. The month is shifted from Calendar's 0-based value
     * to 1–12 so it compares directly with birthMonth in updatePolicyYears.
     */
    public int currentYear;
    public int currentMonth;
    public int currentDay;
    /**
     * Birth date parts compared against the current date in updatePolicyYears. That method only
     * checks the lengths of the three inputs and never parses them, so these fields must already
     * hold the entered values.
     */
    public int birthYear;
    public int birthMonth;
    public int birthDay;
    /**
     * Completed years of age. It drives the 18–45 validation, the row index age - 18 into every
     * ApiHolder table, and the upper bound of the term list (age + term <= 75).
     */
    public int age;
    public int yearsElapsed;
    /**
     * Typed sum assured, or in budget mode the first searched value whose installment reaches the
     * budget. It seeds the natural and accidental benefit columns of premiumTable.
     */
    public long sumAssured;
    public String customerName;
    /**
     * Policy term in years, taken from termSpinner. It fixes how many rows of premiumTable are
     * filled (0..term) and the column offset used in the rate lookups.
     */
    public int term;
    public long budget;
    public String planCode;
    /**
     * Starts at 5 and keeps its last value when premiumPayOption matches none of the four option
     * strings tested in calculateQuote.
     */
    public int premiumPayingTerm = 5;
    public Spinner termSpinner;
    public android.content.Intent launchIntent;
    /**
     * Rate per 1,000 of sum assured. It is assigned only when a checked gender, smoking and
     * level/increasing combination matches a branch, so otherwise it keeps its previous value.
     */
    public double tabularRate;
    /**
     * Holds the text "true" or "false" rather than a boolean; calculateQuote compares it with
     * equals("true") before pricing.
     */
    public String validFlag = "true";
    public String quoteType = "";
    public TextView policyYearsLabel;
    public EditText birthDayInput, birthMonthInput, birthYearInput;
    public AlertDialog.Builder alertBuilder;
    public String planFullName;
    public long dabSumAssured;
    public double sumAssuredDouble;
    public long medicalSumAssured;
    /**
     * Premium total over the paying term; it is also written into the totals row of premiumTable.
     */
    public long totalPremium;
    public String smokingType;
    public String gender;
    public String paymentMode;
    /**
     * Must match the tab-prefixed spinner strings exactly, because every branch in
     * populateTermSpinner and calculateQuote compares with equals.
     */
    public String premiumPayOption;
    
    /**
     * Static 110 x 10 schedule shared across instances and cleared at the start of each
     * calculateQuote. Columns 0–8 are year, age, premium, natural cover, accidental cover,
     * returns, surrender, loan and commission, matching the keys used in savePlanToMixing.
     */
    public static final long premiumTable[][] = new long[110][10];
    /**
     * Whole-rupee installments derived from yearlyPremium and halfYearlyPremium. The second-year
     * values are copied from the first-year ones in calculateQuote.
     */
    public long yearlyPremiumRounded, halfYearlyPremiumRounded, secondYearlyPremium, secondHalfYearlyPremium;
    
    /**
     * Sets the defaults used before any spinner selection: yearly payment mode and the
     * single-premium option, which gives a paying term of 1 if calculateQuote runs before the
     * option spinner changes it.
     */
    public YuvaTerm() {
        new StringBuilder().append(customerName);
        new StringBuilder().append(age);
        new StringBuilder().append(sumAssured);
        new StringBuilder().append(term);
        new StringBuilder().append(premiumPayingTerm);
        paymentMode = "yly";
        premiumPayOption = "\tSingle Premium";
    }

    /**
     * Fills termSpinner with the terms allowed for the current age. The 15-year limited option
     * starts at 20 and the others start at 15, and every option stops at 40 or where age + term
     * would pass 75. For example, age 45 gives 15..30 (or 20..30), and age 18 gives the full
     * 15..40.
     */
    public final void populateTermSpinner() {
        ArrayList<Integer> list = new ArrayList<>();
        if (premiumPayOption.equals("\tLimited Premium(15 yrs)")) {
            for (int i = 20; i <= 40; i++) {
                // If age is above 60 no term passes, the adapter is empty and getSelectedItem
                // returns null, which calculateQuote turns into a term of 0.
                if (age + i <= 75) {
                    list.add(i);
                }
            }

        } else {
            for (int i = 15; i <= 40; i++) {
                if (age + i <= 75) {
                    list.add(i);
                }
            }
        }
        // The list holds boxed Integers; calculateQuote reads the selection back through toString
        // and parseInt.
        ArrayAdapter<Integer> arrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_text_color, list);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        termSpinner.setAdapter(arrayAdapter);
    }

    /**
     * Shows completed years since the birth date and mirrors them into ageInput. Setting
     * ageInput's text fires the YuvaTermWatcher attached to it in onCreate.
     */
    public final void updatePolicyYears() {
        // Clears the label when any part is missing or the year is not exactly four characters
        // long, so partial dates never produce an age.
        if (birthDayInput.length() == 0 || birthMonthInput.length() == 0 || birthYearInput.length() != 4) {
            policyYearsLabel.setText("");
            return;
        }
        int daysDiff = currentDay - birthDay;
        int monthsDiff = currentMonth - birthMonth;
        yearsElapsed = currentYear - birthYear;
        // One year is subtracted when the birthday has not yet come round this year. For example,
        // current month 3, birth month 8 and a year difference of 24 give monthsDiff -5 and show
        // 23; in the same month, a birth day later than today also subtracts one.
        if (monthsDiff < 0 || (monthsDiff == 0 && daysDiff < 0)) {
            TextView textView = policyYearsLabel;
            StringBuilder sb = new StringBuilder();
            sb.append(yearsElapsed - 1);
            sb.append(" yrs");
            textView.setText(sb.toString());
            ageInput.setText("" + (yearsElapsed - 1));
            return;
        }
        policyYearsLabel.setText("" + yearsElapsed + " yrs");
        ageInput.setText("" + yearsElapsed);
    }

    /**
     * Copies rows 0..term of premiumTable into plan_mixing.planTables and a summary into
     * planSummaries. In edit mode both lists are replaced at editPosition; otherwise both are
     * appended, keeping them index-aligned. Quarterly, monthly and the other rider amounts are
     * stored as 0, and the activity then closes.
     */
    public final void savePlanToMixing() {
        // One map per policy year, rows 0 through term inclusive, so a 20-year term stores 21
        // maps. Row term carries year and age, but its natural and accidental columns are never
        // written by calculateQuote and stay 0.
        ArrayList<Map<String, Long>> planLongFields = new ArrayList<>();
        for (int year = 0; year <= term; year++) {
            HashMap<String, Long> yearData = new HashMap<>();
            yearData.put("Year", premiumTable[year][0]);
            yearData.put("Age", premiumTable[year][1]);
            yearData.put("Premium", premiumTable[year][2]);
            yearData.put("Natural", premiumTable[year][3]);
            yearData.put("Accidental", premiumTable[year][4]);
            yearData.put("Returns", premiumTable[year][5]);
            yearData.put("Surrender", premiumTable[year][6]);
            yearData.put("Loan", premiumTable[year][7]);
            yearData.put("CMSN", premiumTable[year][8]);
            // Adding at index year is the same as appending, because rows are added in order
            // starting from 0.
            planLongFields.add(year, yearData);
        }
        // Edit mode replaces the entry at editIndex, which must already exist in planTables or set
        // throws IndexOutOfBoundsException. The same index is used for planSummaries below, which
        // keeps the two lists aligned.
        if (plan_mixing.mode.equals("edit")) {
            plan_mixing.planTables.set(plan_mixing.editIndex, planLongFields);
        } else {
            plan_mixing.planTables.add(planLongFields);
        }
        HashMap<String, Long> planData = new HashMap<>();
        // Fixed plan number for this screen, stored as a Long like every other value in the
        // summary map.
        planData.put("plan", 875L);
        planData.put("Age", (long) age);
        planData.put("SA", sumAssured);
        planData.put("Term", (long) term);
        planData.put("m_stlmnt_term", 0L);
        planData.put("PPT", (long) premiumPayingTerm);
        // The cast truncates the unrounded yearly premium toward zero, for example 11,800.9
        // becomes 11,800; Fyly holds the rounded figure instead.
        planData.put("yly", (long) yearlyPremium);
        planData.put("Fyly", yearlyPremiumRounded);
        planData.put("Fhly", halfYearlyPremiumRounded);
        planData.put("Fqly", 0L);
        planData.put("Fmly", 0L);
        planData.put("Syly", secondYearlyPremium);
        planData.put("Shly", secondHalfYearlyPremium);
        planData.put("Sqly", 0L);
        planData.put("Smly", 0L);
        planData.put("dabSA", dabSumAssured);
        planData.put("addbSA", 0L);
        planData.put("triderSA", 0L);
        planData.put("criticalSA", 0L);
        planData.put("MedicalSA", medicalSumAssured);
        planData.put("TotalPremium", totalPremium);
        planData.put("TotalReturns", 0L);
        if (plan_mixing.mode.equals("edit")) {
            plan_mixing.planSummaries.set(plan_mixing.editIndex, planData);
        } else {
            plan_mixing.planSummaries.add(planData);
        }
        // Closes the activity, so the mixing flow returns to the screen that launched it without
        // showing an output screen.
        finish();
    }

    /**
     * Runs the whole quote in one pass: derive term and paying term, reset the table, read and
     * validate the inputs, price the cover (looping over sum assured in budget mode), fill the
     * schedule, then route the results. pdfPreference only affects which output screen is started
     * outside mixing mode.
     */
    public final void calculateQuote(String pdfPreference) {
        // Premium calculation logic
        term = termSpinner.getSelectedItem() == null ? 0 : Integer.parseInt(termSpinner.getSelectedItem().toString());
        // Regular pays for the whole term, the limited options pay for 10 or 15 years, and single
        // premium pays once.
        if (premiumPayOption.equals("" + "\tRegular")) {
            premiumPayingTerm = term;
        } else if (premiumPayOption.equals("\tLimited Premium(10 yrs)")) {
            premiumPayingTerm = 10;
        }
        else if (premiumPayOption.equals("\tLimited Premium(15 yrs)")) {
            premiumPayingTerm = 15;
        }

        else if (premiumPayOption.equals("\tSingle Premium")) {
            premiumPayingTerm = 1;
        }

            // premiumTable is static and reused across quotes, so every cell is zeroed first;
            // columns 5, 6 and 7 are never written later and stay 0.
            for (int i = 0; i < 110; i++){
                for (int j = 0; j < 10; j++){
                    premiumTable[i][j] = 0;
                }
            }

            customerName = nameInput.getText().toString();
            // Empty inputs leave the previous field values in place. Non-empty text is parsed with
            // Long.parseLong, which throws NumberFormatException on non-digit or out-of-range
            // text.
            if (sumAssuredInput.length() != 0) {
                sumAssured = Long.parseLong(sumAssuredInput.getText().toString());
            }
            sumAssuredDouble = sumAssured;
            if (budgetInput.length() != 0) {
                budget = Long.parseLong(budgetInput.getText().toString());
            }
            if (addonInput.length() != 0) {
                Long.parseLong(addonInput.getText().toString());
            }
            if (dabSwitch.isChecked()){
                // Accidental cover equals sum assured but is capped at 10,000,000. For example,
                // 25,000,000 gives 10,000,000 while 6,000,000 stays 6,000,000; with the switch off
                // it is 0.
                if (sumAssured>1000000 * 10){
                    dabSumAssured = 1000000 * 10;
                }
                else {
                    dabSumAssured = sumAssured;
                }
            }
            else {
                dabSumAssured = 0L;
            }
            // Reset before checking, so a failure from an earlier call does not block this one.
            // Only the first failing rule in the else-if chain shows its alert.
            validFlag = "true";
            if (ageInput.length() == 0) {
                alertBuilder.setMessage("please enter all fields");
                alertBuilder.setPositiveButton("OK", null);
                alertBuilder.create().show();
                validFlag = "false";
            }
            else if(age < 18 || age > 45){
                alertBuilder.setMessage("enter age between 18-45");
                alertBuilder.setPositiveButton("OK", null);
                alertBuilder.create().show();
                validFlag = "false";
            }
            else if (sumAssuredInput.length() == 0 && sumAssuredRadio.isChecked()) {
                alertBuilder.setMessage("Please enter Sum Assured");
                alertBuilder.setPositiveButton("OK", null);
                alertBuilder.create().show();
                validFlag = "false";
            }
            else if (sumAssured < 5000000 && sumAssuredRadio.isChecked()) {
                alertBuilder.setMessage("Min Sum Assured is Rs.50,00,000");
                alertBuilder.setPositiveButton("OK", null);
                alertBuilder.create().show();
                validFlag = "false";
            }
            else if (sumAssured <= 4000000 && sumAssured % 100000 != 0 && sumAssuredRadio.isChecked()) {
                alertBuilder.setMessage("Sum Assured should be in multiples of 1 lakh");
                alertBuilder.setPositiveButton("OK", null);
                alertBuilder.create().show();
                validFlag = "false";
           }
            else if (sumAssured > 4000000 && sumAssured % 1000000 != 0 && sumAssuredRadio.isChecked()) {
                alertBuilder.setMessage("Sum Assured should be in multiples of 10 lakhs");
                alertBuilder.setPositiveButton("OK", null);
                alertBuilder.create().show();
                validFlag = "false";
            }
            else if (sumAssured <= 7500000 && sumAssured % 100000 != 0 && sumAssuredRadio.isChecked()) {
                alertBuilder.setMessage("Sum Assured should be in multiples of 1 lakh");
                alertBuilder.setPositiveButton("OK", null);
                alertBuilder.create().show();
                validFlag = "false";
            }
            else if (sumAssured > 7500000 && sumAssured < 15000000 && sumAssured % 2500000 != 0 && sumAssuredRadio.isChecked()) {
                alertBuilder.setMessage("Sum Assured should be in multiples of 25 lakhs");
                alertBuilder.setPositiveButton("OK", null);
                alertBuilder.create().show();
                validFlag = "false";
            }
            else if (sumAssured > 15000000 && sumAssured < 40000000 && sumAssured % 5000000 != 0 && sumAssuredRadio.isChecked()) {
                alertBuilder.setMessage("Sum Assured should be in multiples of 50 lakhs");
                alertBuilder.setPositiveButton("OK", null);
                alertBuilder.create().show();
                validFlag = "false";
            }
            else if (sumAssured > 40000000 && sumAssured % 10000000 != 0 && sumAssuredRadio.isChecked()) {
                alertBuilder.setMessage("Sum Assured should be in multiples of 1 crore");
                alertBuilder.setPositiveButton("OK", null);
                alertBuilder.create().show();
                validFlag = "false";
            }
           // Pricing, the schedule and the routing all happen only when validation passed; after a
           // failed check the method just returns.
           if (validFlag.equals("true")) {
                long iterSA;
                // Starting point of the budget search; the plan code compared here starts at
                // 500,000 instead.
                iterSA = 5000000;
                if (planCode.equals("SaralJeevanBima")) {
                    iterSA = 500000;
                }
                // The step is raised to 1,000,000 once iterSA passes 4,000,000. Starting at
                // 500,000, the values go 500,000, 600,000 … 4,100,000 and then 5,100,000; starting
                // at 5,000,000, the step is 1,000,000 from the first pass.
                long step = 100000;
               {
                   // In budget mode, step through sum assured values until the premium reaches the budget
                   for (; iterSA <= 100000000; iterSA += step) {

                       if (iterSA > 4000000) {
                           step = 1000000;
                       }

                       // Only budget mode overwrites sum assured with the trial value; otherwise
                       // the typed amount is priced and the loop exits after one pass.
                       if (budgetRadio.isChecked()) {
                           sumAssured = iterSA;
                           sumAssuredDouble = iterSA;
                       }

                       // tabular rates
                       if (premiumPayOption.equals("\tRegular")) {
                           // The gender and smoking choices are re-read on every pass. The gender
                           // and smokingType strings recorded here are later sent as extras.
                           if (genderGroup.getCheckedRadioButtonId() == R.id.rbMale) {
                               gender = "male";
                               if (smokingGroup.getCheckedRadioButtonId() == R.id.rbNon) {
                                   smokingType = "nonsmoker";
                                   if (sumAssuredOptionGroup.getCheckedRadioButtonId() == R.id.rb_level){
                                       // Level tables for the regular option are indexed [age -
                                       // 18][term - 15] and divided by 5000.0, while the
                                       // increasing tables use term - 10 and 4000.0. For example,
                                       // age 30 with term 25 reads row 12, column 10. Each table's
                                       // offset and divisor must change together.
                                       tabularRate = ApiHolder.regularMaleNonSmokerLevel[age - 18][term - 15] / 5000.0;
                                   }
                                   else if (sumAssuredOptionGroup.getCheckedRadioButtonId() == R.id.rb_increasing){
                                       tabularRate = ApiHolder.regularMaleNonSmokerIncreasing[age - 18][term - 10] / 4000.0;
                                   }

                               }
                               if (smokingGroup.getCheckedRadioButtonId() == R.id.rbSmo) {
                                   smokingType = "smoker";
                                   if (sumAssuredOptionGroup.getCheckedRadioButtonId() == R.id.rb_level){
                                       // This table and several below are indexed term first and
                                       // age second and are divided by a further 1.18; swapping
                                       // the indices would read the wrong cell or go out of
                                       // bounds.
                                       tabularRate = ApiHolder.regularMaleSmokerLevel[term - 15][age - 18] / 5000.0 / 1.18;
                                   }
                                   else if (sumAssuredOptionGroup.getCheckedRadioButtonId() == R.id.rb_increasing){
                                       tabularRate = ApiHolder.regularMaleSmokerIncreasing[age - 18][term - 10] / 4000.0;
                                   }
                               }
                           } else if (genderGroup.getCheckedRadioButtonId() == R.id.rbFemale) {
                               gender = "female";
                               if (smokingGroup.getCheckedRadioButtonId() == R.id.rbNon) {
                                   smokingType = "nonsmoker";
                                   if (sumAssuredOptionGroup.getCheckedRadioButtonId() == R.id.rb_level){
                                       tabularRate = ApiHolder.regularFemaleNonSmokerLevel[age - 18][term - 15] / 5000.0;
                                   }
                                   else if (sumAssuredOptionGroup.getCheckedRadioButtonId() == R.id.rb_increasing){
                                       tabularRate = ApiHolder.regularFemaleNonSmokerIncreasing[age - 18][term - 10] / 4000.0;
                                   }
                               }
                               if (smokingGroup.getCheckedRadioButtonId() == R.id.rbSmo) {
                                   smokingType = "smoker";
                                   if (sumAssuredOptionGroup.getCheckedRadioButtonId() == R.id.rb_level){tabularRate = ApiHolder.regularFemaleSmokerLevel[age - 18][term - 10]/4000.0;}
                                   else if (sumAssuredOptionGroup.getCheckedRadioButtonId() == R.id.rb_increasing){tabularRate = ApiHolder.regularFemaleSmokerIncreasing[age - 18][term - 10]/4000.0;}
                               }
                           }
                       }
                    else if (premiumPayOption.equals("\tLimited Premium(10 yrs)")) {
                           if (genderGroup.getCheckedRadioButtonId() == R.id.rbMale) {
                               gender = "male";
                               if (smokingGroup.getCheckedRadioButtonId() == R.id.rbNon) {
                                   smokingType = "nonsmoker";
                                   if (sumAssuredOptionGroup.getCheckedRadioButtonId() == R.id.rb_level){
                                       tabularRate = ApiHolder.limited10MaleNonSmokerLevel[age - 18][term - 15] / 5000.0;
                                   }
                                   else if (sumAssuredOptionGroup.getCheckedRadioButtonId() == R.id.rb_increasing){
                                       tabularRate = ApiHolder.limited10MaleNonSmokerIncreasing[age - 18][term - 10] / 4000.0;
                                   }
                                   PremiumCalculator.logValue(new StringBuilder(""), tabularRate, "t1t1t1");
                               }
                               if (smokingGroup.getCheckedRadioButtonId() == R.id.rbSmo) {
                                   smokingType = "smoker";
                                   if (sumAssuredOptionGroup.getCheckedRadioButtonId() == R.id.rb_level){
                                       tabularRate = ApiHolder.limited10MaleSmokerLevel[term - 15][age - 18] / 5000.0 / 1.18;
                                   }
                                   else if (sumAssuredOptionGroup.getCheckedRadioButtonId() == R.id.rb_increasing){
                                       tabularRate = ApiHolder.limited10MaleSmokerIncreasing[age - 18][term - 10] / 4000.0;
                                   }
                               }
                           } else if (genderGroup.getCheckedRadioButtonId() == R.id.rbFemale) {
                               gender = "female";
                               if (smokingGroup.getCheckedRadioButtonId() == R.id.rbNon) {
                                   smokingType = "nonsmoker";
                                   if (sumAssuredOptionGroup.getCheckedRadioButtonId() == R.id.rb_level){
                                       tabularRate = ApiHolder.limited10FemaleNonSmokerLevel[term - 15][age - 18] / 5000.0 / 1.18;
                                   }
                                   else if (sumAssuredOptionGroup.getCheckedRadioButtonId() == R.id.rb_increasing){
                                       tabularRate = ApiHolder.limited10FemaleNonSmokerIncreasing[age - 18][term - 10] / 4000.0;
                                   }
                               }
                               if (smokingGroup.getCheckedRadioButtonId() == R.id.rbSmo) {
                                   smokingType = "smoker";
                                   if (sumAssuredOptionGroup.getCheckedRadioButtonId() == R.id.rb_level){
                                       tabularRate = ApiHolder.limited10FemaleSmokerLevel[term - 15][age - 18] / 5000.0 / 1.18;
                                   }
                                   else if (sumAssuredOptionGroup.getCheckedRadioButtonId() == R.id.rb_increasing){
                                       tabularRate = ApiHolder.limited10FemaleSmokerIncreasing[age - 18][term - 10] / 4000.0;
                                   }
                               }
                               PremiumCalculator.logValue(new StringBuilder(""), tabularRate, "tabbb");
                           }
                       }
                    else if (premiumPayOption.equals("\tLimited Premium(15 yrs)")) {
                           if (genderGroup.getCheckedRadioButtonId() == R.id.rbMale) {
                               gender = "male";
                               if (smokingGroup.getCheckedRadioButtonId() == R.id.rbNon) {
                                   smokingType = "nonsmoker";
                                   if (sumAssuredOptionGroup.getCheckedRadioButtonId() == R.id.rb_level){
                                       tabularRate = ApiHolder.limited15MaleNonSmokerLevel[age - 18][term - 20] / 5000.0;
                                   }
                                   else if (sumAssuredOptionGroup.getCheckedRadioButtonId() == R.id.rb_increasing){
                                       tabularRate = ApiHolder.limited15MaleNonSmokerIncreasing[age - 18][term - 15] / 4000.0;
                                   }
                               }
                               if (smokingGroup.getCheckedRadioButtonId() == R.id.rbSmo) {
                                   smokingType = "smoker";
                                   if (sumAssuredOptionGroup.getCheckedRadioButtonId() == R.id.rb_level){
                                       tabularRate = ApiHolder.limited15MaleSmokerLevel[term - 20][age - 18] / 5000.0 / 1.18;
                                   }
                                   else if (sumAssuredOptionGroup.getCheckedRadioButtonId() == R.id.rb_increasing){
                                       tabularRate = ApiHolder.limited15MaleSmokerIncreasing[age - 18][term - 15] / 4000.0;
                                   }
                               }
                           } else if (genderGroup.getCheckedRadioButtonId() == R.id.rbFemale) {
                               gender = "female";
                               if (smokingGroup.getCheckedRadioButtonId() == R.id.rbNon) {
                                   smokingType = "nonsmoker";
                                   if (sumAssuredOptionGroup.getCheckedRadioButtonId() == R.id.rb_level){
                                       tabularRate = ApiHolder.limited15FemaleNonSmokerLevel[term -20][age-18]/5000.0/1.18;
                                   }
                                   else if (sumAssuredOptionGroup.getCheckedRadioButtonId() == R.id.rb_increasing){
                                       tabularRate = ApiHolder.limited15FemaleNonSmokerIncreasing[age - 18][term - 15] / 4000.0;
                                   }
                               }
                               if (smokingGroup.getCheckedRadioButtonId() == R.id.rbSmo) {
                                   smokingType = "smoker";
                                   if (sumAssuredOptionGroup.getCheckedRadioButtonId() == R.id.rb_level){
                                       tabularRate = ApiHolder.limited15FemaleSmokerLevel[term - 20][age - 18] / 5000.0 / 1.18;
                                   }
                                   else if (sumAssuredOptionGroup.getCheckedRadioButtonId() == R.id.rb_increasing){
                                       tabularRate = ApiHolder.limited15FemaleSmokerIncreasing[age - 18][term - 15] / 4000.0;
                                   }
                               }
                           }
                       }
                    else if (premiumPayOption.equals("\tSingle Premium")) {
                           if (genderGroup.getCheckedRadioButtonId() == R.id.rbMale) {
                               gender = "male";
                               if (smokingGroup.getCheckedRadioButtonId() == R.id.rbNon) {
                                   smokingType = "nonsmoker";
                                   if (sumAssuredOptionGroup.getCheckedRadioButtonId() == R.id.rb_level){
                                       // Single-premium tables all use the term - 10 offset and
                                       // the 4000.0 divisor, for both level and increasing cover.
                                       tabularRate = ApiHolder.singleMaleNonSmokerLevel[age - 18][term-10]/4000.0;
                                   }
                                   else if (sumAssuredOptionGroup.getCheckedRadioButtonId() == R.id.rb_increasing){
                                       tabularRate = ApiHolder.singleMaleNonSmokerIncreasing[age - 18][term - 10] / 4000.0;
                                   }
                               }
                               if (smokingGroup.getCheckedRadioButtonId() == R.id.rbSmo) {
                                   smokingType = "smoker";
                                   if (sumAssuredOptionGroup.getCheckedRadioButtonId() == R.id.rb_level){
                                       tabularRate = ApiHolder.singleMaleSmokerLevel[age - 18][term-10]/4000.0;
                                   }
                                   else if (sumAssuredOptionGroup.getCheckedRadioButtonId() == R.id.rb_increasing){
                                       tabularRate = ApiHolder.singleMaleSmokerIncreasing[age - 18][term - 10] / 4000.0;
                                   }
                               }
                           } else if (genderGroup.getCheckedRadioButtonId() == R.id.rbFemale) {
                               gender = "female";
                               if (smokingGroup.getCheckedRadioButtonId() == R.id.rbNon) {
                                   smokingType = "nonsmoker";
                                   if (sumAssuredOptionGroup.getCheckedRadioButtonId() == R.id.rb_level){
                                       tabularRate = ApiHolder.singleFemaleNonSmokerLevel[age - 18][term - 10]/4000.0;
                                   }
                                   else if (sumAssuredOptionGroup.getCheckedRadioButtonId() == R.id.rb_increasing){
                                       tabularRate = ApiHolder.singleFemaleNonSmokerIncreasing[age - 18][term - 10] / 4000.0;
                                   }
                               }
                           }
                       }

                       // The rate applies per 1,000 of cover. For example, 5,000,000 at a rate of
                       // 1.2 gives 6,000, and premiumWithTax adds 2% to give 6,120.
                       premium = (sumAssuredDouble * tabularRate) / 1000;
                       basePremium = premium;
                       premiumWithTax = (premium + premium * 2 / 100);
                       Log.e("SA1", "" + sumAssuredDouble);
                       Log.e("tabularprem", "" + tabularRate);
                       Log.e("prem1_prem1", basePremium + " " + premiumWithTax + " " + premium * 2 / 100);
                       //growth Rates
                       if (sumAssuredOptionGroup.getCheckedRadioButtonId() == R.id.rb_level) {
                        if (age >= 18 && age <= 30) {
                            if (sumAssured < 10000000L) {
                                yearlyPremium = premium;
                                halfYearlyPremium = (premiumWithTax) / 2;
                            } else if (sumAssured >= 10000000 && sumAssured < 20000000) {
                                yearlyPremium = premium + premium * 18 / 100;
                                halfYearlyPremium = (premiumWithTax) / 2;
                                halfYearlyPremium = basePremium * 18 / 100 + halfYearlyPremium;
                            } else if (sumAssured >= 20000000 && sumAssured < 50000000) {
                                yearlyPremium = premium + premium * 33 / 100;
                                halfYearlyPremium = (premiumWithTax) / 2;
                                halfYearlyPremium = basePremium * 33 / 100 + halfYearlyPremium;
                            } else if (sumAssured >= 50000000) {
                                yearlyPremium = premium + premium * 40 / 100;
                                halfYearlyPremium = (premiumWithTax) / 2;
                                halfYearlyPremium = basePremium * 40 / 100 + halfYearlyPremium;
                            }
                        } else if (age >= 31 && age <= 45) {
                            if (sumAssured < 10000000L) {
                                yearlyPremium = premium;
                                halfYearlyPremium = (premiumWithTax) / 2;
                            } else if (sumAssured >= 10000000 && sumAssured < 20000000) {
                                yearlyPremium = premium + premium * 16 / 100;
                                halfYearlyPremium = (premiumWithTax) / 2;
                                halfYearlyPremium = basePremium * 16 / 100 + halfYearlyPremium;
                            } else if (sumAssured >= 20000000 && sumAssured < 50000000) {
                                yearlyPremium = premium + premium * 31 / 100;
                                halfYearlyPremium = (premiumWithTax) / 2;
                                halfYearlyPremium = basePremium * 31 / 100 + halfYearlyPremium;
                            } else if (sumAssured >= 50000000) {
                                yearlyPremium = premium + premium * 37 / 100;
                                halfYearlyPremium = (premiumWithTax) / 2;
                                halfYearlyPremium = basePremium * 37 / 100 + halfYearlyPremium;
                            }
                        }
                    }

                    else if (sumAssuredOptionGroup.getCheckedRadioButtonId() == R.id.rb_increasing) {
                        // Increasing cover uses lower bands (5,000,000 and 10,000,000) and smaller
                        // uplifts. An age outside every band leaves both premiums at their
                        // previous values.
                        if (age >= 18 && age <= 30) {
                            if (sumAssured < 5000000L) {
                                yearlyPremium = premium;
                                halfYearlyPremium = (premiumWithTax) / 2;
                            } else if (sumAssured >= 5000000 && sumAssured < 10000000) {
                                yearlyPremium = premium + premium * 11 / 100;
                                halfYearlyPremium = (premiumWithTax) / 2;
                                halfYearlyPremium = basePremium * 11 / 100 + halfYearlyPremium;
                            }
                            else if (sumAssured >= 10000000L) {
                                yearlyPremium = premium + premium * 23 / 100;
                                halfYearlyPremium = (premiumWithTax) / 2;
                                halfYearlyPremium = basePremium * 23 / 100 + halfYearlyPremium;
                            }
                        } else if (age >= 31 && age <= 50) {
                            if (sumAssured < 5000000L) {
                                yearlyPremium = premium;
                                halfYearlyPremium = (premiumWithTax) / 2;
                            } else if (sumAssured >= 5000000 && sumAssured < 10000000) {
                                yearlyPremium = premium + premium * 9 / 100;
                                halfYearlyPremium = (premiumWithTax) / 2;
                                halfYearlyPremium = basePremium * 9 / 100 + halfYearlyPremium;
                            } else if (sumAssured >= 10000000L) {
                                yearlyPremium = premium + premium * 19 / 100;
                                halfYearlyPremium = (premiumWithTax) / 2;
                                halfYearlyPremium = basePremium * 19 / 100 + halfYearlyPremium;
                            }
                        } else if (age >= 51) {
                            if (sumAssured < 5000000L) {
                                yearlyPremium = premium;
                                halfYearlyPremium = (premiumWithTax) / 2;
                            } else if (sumAssured >= 5000000 && sumAssured < 10000000) {
                                yearlyPremium = premium + premium * 5 / 100;
                                halfYearlyPremium = basePremium * 5 / 100 + (premiumWithTax) / 2;
                            } else if (sumAssured >= 10000000) {
                                yearlyPremium = premium + premium * 10 / 100;
                                halfYearlyPremium = basePremium * 10 / 100 + (premiumWithTax) / 2;
                            }
                        }
                    }
                    PremiumCalculator.logValue(new StringBuilder(""), yearlyPremium, "yly_ppp1");
                    // The accidental-benefit loading is added for every option except single
                    // premium. For example, cover of 5,000,000 adds 2,500 yearly, 1,250
                    // half-yearly, 625 quarterly and about 208.33 monthly.
                    if(age >= 18 && !premiumPayOption.equals("\tSingle Premium") && dabSwitch.isChecked())
                    {
                        yearlyPremium += (dabSumAssured * 0.5 / 1000);
                        halfYearlyPremium += (dabSumAssured * 0.5 / 2000);
                        quarterlyPremium += (dabSumAssured * 0.5 / 4000);
                        monthlyPremium += (dabSumAssured * 0.5 / 12000);
                    }
                    PremiumCalculator.logValue(new StringBuilder(""), yearlyPremium, "yly_ppp2");
                    // The second term is always 0. The fraction left after Math.round lies within
                    // ±0.5, so times 100 and rounded it is at most ±50, and the long division by
                    // 100 truncates that to 0; for example, 11,800.46 gives 11,800 + 46/100 =
                    // 11,800. The result equals Math.round(yearlyPremium).
                    yearlyPremiumRounded = Math.round(yearlyPremium) + Math.round((yearlyPremium - Math.round(yearlyPremium)) * 100) / 100;
                    halfYearlyPremiumRounded = Math.round(halfYearlyPremium) + Math.round((halfYearlyPremium - Math.round(halfYearlyPremium)) * 100) / 100;
                    // Second-year installments are set equal to the first-year ones, with no
                    // separate calculation.
                    secondYearlyPremium = yearlyPremiumRounded;
                    secondHalfYearlyPremium = halfYearlyPremiumRounded;
                    long emi = 0;
                    // The installment compared against the budget follows the tab-prefixed
                    // payment-mode strings. Quarterly and monthly count as 0, and any other mode
                    // also leaves emi at 0.
                    if (paymentMode.equals("\tyly")) {
                        emi = yearlyPremiumRounded;
                    }
                    else if (paymentMode.equals("\thly")) {
                        emi = halfYearlyPremiumRounded;
                    }
                    else if (paymentMode.equals("\tqly")) {
                        emi = 0;
                    }
                    else if (paymentMode.equals("\tmly")){
                        emi = 0;
                    }

                    // Stops at the first sum assured whose installment reaches or exceeds the
                    // budget. For example, with a budget of 10,000 and installments of 8,000,
                    // 9,600 and 11,200 at 5, 6 and 7 million, it settles on 7,000,000. If the
                    // budget is never reached, sumAssured is left at the last value tried,
                    // 100,000,000.
                    if (budgetRadio.isChecked() && budget - emi <= 0L) {
                        sumAssured = iterSA;
                        break;
                    } else if (budgetRadio.isChecked()) {
                        continue;
                    } else {
                        break;
                    }
                }
            }
            // Taken after the search, so in budget mode it reflects the amount the search found.
            medicalSumAssured = sumAssured;
                //maturity sheet
                int currentAge;
            int i_cnt;
            // This local shadows the currentYear field and is read fresh from Calendar as a long
            // for the schedule's year column.
            long currentYear = Calendar.getInstance().get(Calendar.YEAR);

            currentAge = age;
            i_cnt = 0;
            // Rows 0..term get consecutive calendar years and ages. For example, age 30 with a
            // 20-year term fills rows 0–20 with ages 30–50.
            for (i_cnt = 0; i_cnt <= term; i_cnt++) {
                premiumTable[i_cnt][0] = (long) currentYear;
                premiumTable[i_cnt][1] = currentAge;
                currentYear++;
                currentAge++;
            }

                // Premium is written only for the paying years, so a single-premium policy has an
                // amount in row 0 alone.
                for (int i = 0; i < premiumPayingTerm; i++) {
                    premiumTable[i][2] = yearlyPremiumRounded;
                }



                for (int i = 0; i < term; i++) {
                    if (sumAssuredOptionGroup.getCheckedRadioButtonId() == R.id.rb_increasing) {
                        if(i<=4){
                            premiumTable[i][3] = sumAssured;
                        }
                        else if(i>=5 && i <= 14){
                            // Increasing cover stays flat for rows 0–4, then adds 10% of sum
                            // assured per year up to double at row 14, and stays there. For
                            // example, 5,000,000 becomes 5,500,000 at row 5 and 10,000,000 from
                            // row 14 on.
                            premiumTable[i][3] = sumAssured + sumAssured * (((i-4)*10))/100;
                        }
                        else if(i>=15){
                            premiumTable[i][3] = premiumTable[14][3];
                        }
                    } else {
                        premiumTable[i][3] = sumAssured;
                    }
                    // Accidental cover is added while age + i is at most 70; after that the
                    // accidental column equals natural cover.
                    if (age >= 18 && age + i <= 70)
                        premiumTable[i][4] = premiumTable[i][3] + dabSumAssured;

                    else
                        premiumTable[i][4] = premiumTable[i][3];

                }

                 // Commission comes from the unrounded yearly premium. Row 0 rate depends on the
                 // paying term: 2% for single, 14% below 10, 28% for 10–14 and 35% otherwise. Rows
                 // 1–2 get 7.5% when the paying term is 10 or more and 5% otherwise, and later
                 // rows 5%. For example, 11,800 over 10 years gives 3,304, then 885, 885, then
                 // 590.
                 for (i_cnt = 0; i_cnt < premiumPayingTerm; i_cnt++) {
                if (i_cnt == 0) {
                    if (premiumPayingTerm == 1) {
                        premiumTable[i_cnt][8] = Math.round(yearlyPremium * 2 / 100);
                    } else if (premiumPayingTerm < 10) {
                        premiumTable[i_cnt][8] = Math.round(yearlyPremium * 14 / 100);
                    } else if (premiumPayingTerm >= 10 && premiumPayingTerm < 15) {
                        premiumTable[i_cnt][8] = Math.round(yearlyPremium * 28 / 100);
                    } else {
                        premiumTable[i_cnt][8] = Math.round(yearlyPremium * 35 / 100);
                    }
                } else if (i_cnt == 1 || i_cnt == 2) {
                    if (premiumPayingTerm < 10)
                        premiumTable[i_cnt][8] = Math.round(yearlyPremium * 5 / 100);
                    else premiumTable[i_cnt][8] = Math.round(yearlyPremium * 7.5 / 100);
                } else {
                    premiumTable[i_cnt][8] = Math.round(yearlyPremium * 5 / 100);
                }
            }

            // Leaves i_cnt equal to term, which places the totals row directly after the last year
            // row.
            for (i_cnt = 0; i_cnt < term; i_cnt++) {
            }

            // The totals row is term + 1; with terms of at most 40 it stays well inside the 110
            // rows.
            premiumTable[i_cnt + 1][2] = yearlyPremiumRounded * premiumPayingTerm;

                totalPremium = yearlyPremiumRounded * premiumPayingTerm;

                // Both branches give the same figure for single premium, because the paying term
                // is already 1 in that case.
                if (premiumPayOption.equals("\tSingle Premium")) {
                    totalPremium = yearlyPremiumRounded;
                } else {
                    totalPremium = yearlyPremiumRounded * premiumPayingTerm;
                }

            // String copy of every cell, including the zero rows, sent as one serializable extra
            // under the key list.
            String[][] str = new String[110][10];

            for (int i = 0; i < 110; i++)
                for (int j = 0; j < 10; j++)
                    str[i][j] = premiumTable[i][j] + "";

            // Mixing quotes are stored and the activity closes; every other quote opens an output
            // screen.
            if (quoteType.equals("mixing")) {
                savePlanToMixing();
            } else {
                Intent intent;
                // The comparison uses == on references, so only the very same string instance,
                // such as the literal "pdf", selects FirstPdf.
                if (pdfPreference == "pdf") {
                    intent = new Intent(getApplicationContext(), FirstPdf.class);
                } else {
                    if (pdfSwitch.isChecked()) {
                        intent = new Intent(getApplicationContext(), output1.class);
                    } else {
                        intent = new Intent(getApplicationContext(), output1.class);
                    }
                }
                // Extras carry mixed types: int age and term, long amounts, double unrounded
                // premiums, and int zeros for Bonus, maturity and totalReturns. A receiver must
                // read each with the matching getter, because a getter of another type returns its
                // default.
                intent.putExtra("plan", planCode);
                intent.putExtra("MedicalSA", medicalSumAssured);
                intent.putExtra("name", customerName);
                intent.putExtra("age", age);
                intent.putExtra("DSA", 0L);
                intent.putExtra("SA", sumAssured);
                intent.putExtra("dabSA", dabSumAssured);
                intent.putExtra("term", term);
                intent.putExtra("ppt", premiumPayingTerm);
                intent.putExtra("sp1", yearlyPremiumRounded);
                intent.putExtra("spC", yearlyPremium);
                intent.putExtra("yly", yearlyPremium);
                intent.putExtra("hly", halfYearlyPremium);
                intent.putExtra("qly", quarterlyPremium);
                intent.putExtra("mly", monthlyPremium);
                intent.putExtra("Fyly", yearlyPremiumRounded);
                intent.putExtra("Fhly", halfYearlyPremiumRounded);
                intent.putExtra("Fqly", 0L);
                intent.putExtra("Fmly", 0L);
                intent.putExtra("Syly", secondYearlyPremium);
                intent.putExtra("Shly", secondHalfYearlyPremium);
                intent.putExtra("Sqly", 0L);
                intent.putExtra("Smly", 0L);
                intent.putExtra("Bonus", 0);
                intent.putExtra("maturity", 0);
                intent.putExtra("totalPrem", totalPremium);
                intent.putExtra("JeevanAmarPremiumPayingOption", premiumPayOption);
                intent.putExtra("DAB", dabSwitch.isChecked() ? "yes" : "no");
                intent.putExtra("totalReturns", 0);
                intent.putExtra("planFullName", planFullName);
                    intent.putExtra("cmsnDisable", (String) null);
                intent.putExtra("type", quoteType);
                intent.putExtra("gender",gender);
                intent.putExtra("smoking_type",smokingType);
                // Any selection other than level, including none, is reported as increasing.
                intent.putExtra("SumAssuredOption",sumAssuredOptionGroup.getCheckedRadioButtonId() == R.id.rb_level?"Level SumAssured":"Increasing SumAssured");
                Bundle b = new Bundle();
                b.putSerializable("list", str);
                intent.putExtras(b);
                startActivity(intent);
                PremiumCalculator.logValue(new StringBuilder(""), yearlyPremium, "yly_ppp4");
            }
        }
    }

    /**
     * Sets up the form views, spinners and listeners.
     *
     * @param savedInstanceState Container for data from the preceding instance
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuva_term);
        // Resets the shared static flag whenever the screen is created.
        activeFlag = 0;
        ScreenHelper.showBannerAd(this);
        ScreenHelper.showInterstitialAd(this);

        // One builder serves every validation message; each use overwrites the message and the
        // button before creating the dialog.
        alertBuilder = new AlertDialog.Builder(this);

        // Layout initialization
        premiumTypeGroup = findViewById(R.id.pdfRadioGroup);
        pdfRadioOne = findViewById(R.id.pdfRadioOne);
        pdfRadioTwo = findViewById(R.id.pdfRadioTwo);
        submitButton = findViewById(R.id.submitButton);
        resetButton = findViewById(R.id.resetButton);
        nameInput = findViewById(R.id.nameInput);
        ageInput = findViewById(R.id.ageInput);
        sumAssuredInput = (EditText) findViewById(R.id.sumAssuredInput);
        addonInput = (EditText) findViewById(R.id.addonInput);
        budgetInput = (EditText) findViewById(R.id.budgetInput);
        nameLayout = (TextInputLayout) findViewById(R.id.nameLayout);
        ageLayout = (TextInputLayout) findViewById(R.id.ageLayout);
        sumAssuredLayout = (TextInputLayout) findViewById(R.id.sumAssuredLayout);
        addonLayout = (TextInputLayout) findViewById(R.id.addonLayout);
        switchTwo = (SwitchCompat) findViewById(R.id.critical_radider);
        pdfSwitch = (SwitchCompat) findViewById(R.id.premiumRiderOptionPdf);
        ageIcon = (ImageView) findViewById(R.id.ageIcon);
        switchOne = (SwitchCompat) findViewById(R.id.premiumRider);
        calendarIcon = (ImageView) findViewById(R.id.ageText);
        containerLayout = (LinearLayout) findViewById(R.id.budget_container);
        paymentModeGroup = (RadioGroup) findViewById(R.id.radio_payment_mode);
        sumAssuredRadio = (RadioButton) findViewById(R.id.sumassured_radio);
        budgetRadio = (RadioButton) findViewById(R.id.sumassured_budget);
        genderGroup = (RadioGroup) findViewById(R.id.gender);
        smokingGroup = (RadioGroup) findViewById(R.id.smoke);
        sumAssuredOptionGroup = (RadioGroup) findViewById(R.id.sumassured_options);
        RadioButton radioButton1 = (RadioButton)findViewById(R.id.rbMale);
        RadioButton radioButton2 = (RadioButton)findViewById(R.id.rbFemale);
        spinnerLayout = (RelativeLayout) findViewById(R.id.spinner_layout);
        dabSwitch = (SwitchCompat) findViewById(R.id.SwitchDAB);
        termSpinner = (Spinner) findViewById(R.id.term_spinner);
        // Setting hints
        ageLayout.setHint("Age: 18-45");
        // The accidental-benefit switch is hidden from the start, although calculateQuote still
        // reads its checked state.
        dabSwitch.setVisibility(View.GONE);

        // Configuring spinner for premium payment options
        ArrayList<String> premiumPaymentModes = new ArrayList<>();
        // Only three options are offered; "\tSingle Premium", the constructor's default, is not
        // among them. The leading tabs are part of the values compared elsewhere.
        premiumPaymentModes.add("\tRegular");
        premiumPaymentModes.add("\tLimited Premium(10 yrs)");
        premiumPaymentModes.add("\tLimited Premium(15 yrs)");
        Spinner premiumPaymentOptionSpinner = (Spinner) findViewById(R.id.spinner_premium_payment);

        spinnerLayout.setVisibility(View.VISIBLE);

        ArrayAdapter<String> premiumPaymentApi = new ArrayAdapter<String>(this, R.layout.spinner_text_color, premiumPaymentModes);
        premiumPaymentApi.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        premiumPaymentOptionSpinner.setAdapter(premiumPaymentApi);
        // The shared spinner listener gets the list and code 0 here; the payment-mode spinner
        // below gets code 1.
        premiumPaymentOptionSpinner.setOnItemSelectedListener(new YuvaTermSpinnerListener(this,premiumPaymentModes,0));

        // Configuring spinner for payment mode
        ArrayList<String> paymentModeApi = new ArrayList<>();
        // Payment modes offered here are yearly and half-yearly only; calculateQuote prices
        // quarterly and monthly as 0.
        paymentModeApi.add("\tyly");
        paymentModeApi.add("\thly");

        Spinner paymentModeOptionSpinner = (Spinner) findViewById(R.id.spinner_payment_mode);
        ArrayAdapter<String> paymentModeApi2 = new ArrayAdapter<String>(this, R.layout.spinner_text_color, paymentModeApi);
        paymentModeApi2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        paymentModeOptionSpinner.setAdapter(paymentModeApi2);
        paymentModeOptionSpinner.setOnItemSelectedListener(new YuvaTermSpinnerListener(this,paymentModeApi,1));

        // Click listeners for the calendar icon, age icon, submit and reset differ only by their
        // codes 1, 2, 3 and 4, and the radio listeners by 0 and 1.
        paymentModeGroup.setOnCheckedChangeListener(new YuvaTermRadioListener(this,1));
        calendarIcon.setOnClickListener(new YuvaTermClickListener(this, 1));

        // The date is read once here; updatePolicyYears compares birth dates with these values for
        // the life of the screen.
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Setting click listeners for icons
        ageIcon.setOnClickListener(new YuvaTermClickListener(this, 2));

        // Initial visibility settings
        switchTwo.setVisibility(View.GONE);
        pdfSwitch.setVisibility(View.GONE);
        switchOne.setVisibility(View.GONE);
        addonLayout.setVisibility(View.GONE);

        // Matches the 5,000,000 minimum that calculateQuote enforces when sum assured is typed in.
        sumAssuredLayout.setHint("SumAssured (Min:50 lakhs)");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        launchIntent = getIntent();
        // The launching intent must carry plan and type, because quoteType.equals and
        // planCode.equals would throw NullPointerException on null.
        planCode = launchIntent.getStringExtra("plan");
        planFullName = launchIntent.getStringExtra("planFullName");
        quoteType = launchIntent.getStringExtra("type");

        // In mixing mode the age comes from the intent and the personal fields are hidden
        if (quoteType.equals("mixing")) {
            // In mixing mode the age comes from the intent and the personal fields are hidden. The
            // term list is built at once because the age is already known; outside this mode it is
            // not filled here.
            age = launchIntent.getIntExtra("age", 0);
            ageInput.setText("" + age);
            nameLayout.setVisibility(View.GONE);
            nameInput.setVisibility(View.GONE);
            calendarIcon.setVisibility(View.GONE);
            ageLayout.setVisibility(View.GONE);
            ageInput.setVisibility(View.GONE);
            ageIcon.setVisibility(View.GONE);
            populateTermSpinner();
        }

        // The watcher is attached after the mixing block sets ageInput's text, so that assignment
        // does not trigger it.
        ageInput.addTextChangedListener(new YuvaTermWatcher(this, 2));

        // Check sharedPreferences for the PDF view preference
        if (getSharedPreferences("pdf_type", MODE_PRIVATE).getString("type", "1").equals("1")) {
            // The stored PDF layout choice defaults to "1" when the preference is absent; any
            // value other than "1" or "2" leaves both radios unchecked.
            pdfRadioOne.setChecked(true);
        } else if (getSharedPreferences("pdf_type", MODE_PRIVATE).getString("type", "1").equals("2")) {
            pdfRadioTwo.setChecked(true);
        }

        // Setting listeners for radio buttons and clicks
        premiumTypeGroup.setOnCheckedChangeListener(new YuvaTermRadioListener(this, 0));
        // Submit and reset share the click listener class, told apart by codes 3 and 4.
        submitButton.setOnClickListener(new YuvaTermClickListener(this, 3));
        resetButton.setOnClickListener(new YuvaTermClickListener(this, 4));
    }

    /**
     * Handles events triggered by actions on the menu.
     *
     * @param menuItem A selected MenuItem
     * @return This method returns a boolean value
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow behaves like the back button, and the call then still falls
        // through to the superclass handler.
        if (menuItem.getItemId() == android.R.id.home)
            super.onBackPressed();
        return super.onOptionsItemSelected(menuItem);
    }

}
