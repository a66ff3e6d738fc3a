/*
 * Drives a premium and benefit calculator screen: onCreate binds the views and listeners, then
 * calculate reads the input fields, validates them, and works out yearly, half-yearly, quarterly
 * and monthly premiums with the optional rider add-ons. In budget mode it raises the sum assured
 * in 50,000 steps until the premium for the chosen mode reaches the budget. It then fills the
 * shared static schedule, one row per policy year plus a totals row, with premium, cover, payouts,
 * surrender, loan and commission. The result is either stored into plan_mixing's lists through
 * saveMixingPlan, which closes the screen, or sent as intent extras to an output activity.
 */
package com.garrotec.LICleader1;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Inputs and results live in public fields rather than parameters, so calculate, saveMixingPlan
 * and the intent extras all read the same values. A later call to calculate overwrites them.
 */
public class BimaShree extends AppCompatActivity {
    /**
     * age selects the rateTable row (age - 8), and term selects its column (term - 14) and sets
     * the schedule length. ppt limits the premium-paying and commission rows. settlementTerm is
     * taken from ScreenHelper.spinnerPosition at the start of calculate.
     */
    public int birthDay,birthMonth,birthYear,currentYear,currentMonth,currentDay,ageYears,term,ppt,proposerAge,
            age,settlementTerm;
    /**
     * The full* and surrender* fields hold the rounded modal premiums. totalPremium and
     * totalReturns are the sums written to the totals row. bonusPayment is only assigned at policy
     * year index 1 of the surrender loop.
     */
    public long sumAssured,surrenderYly,surrenderHly,surrenderQly,surrenderMly,budget,
    riderPremium,basePremium, medicalSa,fullYly,fullHly,fullQly,fullMly,bonusPayment,totalReturns,scaledValue,
    totalPremium,bonusAmount,maturityValue,loyaltyAddition;
    /**
     * These are the unrounded modal premiums that each add-on step increases in turn. pwbDeduction
     * keeps the yearly amount that the pwb step added.
     */
    public double sumAssuredValue,yearlyPremium,halfYearlyPremium,quarterlyPremium,monthlyPremium,
            addbSumAssured, dabSumAssured,pwbDeduction;
    /**
     * Filled from RateTables2.surrenderRates inside calculate and indexed [year][term - 14] as a
     * percentage of the premiums paid.
     */
    public double[][] surrenderTable;
    public Intent launchIntent;
    public EditText nameField, ageField,monthField,yearField, dayField,sumAssuredField,budgetField, premiumField
            ,proposerAgeField,ageInput;
    public Button calculateButton, backButton;
    public ImageView ageIcon, birthDateIcon;
    public SwitchCompat ridersSwitch, loyaltySwitch, hiddenSwitch, dabSwitch
            ,dabDoubleSwitch, dabTripleSwitch, addbSwitch, pwbSwitch;
    public RadioGroup modeGroup,pdfTypeGroup;
    public RadioButton sumAssuredRadio, budgetRadio, pdfType1Radio, pdfType2Radio;
    public LinearLayout containerLayout;
    public AlertDialog.Builder alertBuilder;
    public TextView ageResultText;
    public Dialog dialog;
    public TextInputLayout nameLayout, ageLayout, sumAssuredLayout, budgetLayout,proposerNameLayout,proposerAgeLayout;
    public String holderName,validFlag, modeKey, planFullName, planCode,calcType,pwbFlag;
    /**
     * This array is static, so every instance of the screen shares it. calculate zeroes all 110 x
     * 10 cells before refilling them. The columns are year, age, premium, natural cover,
     * accidental cover, returns, surrender, loan and commission, and column 9 is never written.
     */
    public static final long schedule[][] = new long[110][10];
    /**
     * Rows cover ages 8 to 55 (index age - 8) and columns cover terms 14 to 28 (index term - 14).
     * Only the columns for terms 14, 16, 18, 20, 24 and 28 hold rates. For each age, the zero
     * cells match the terms that fillTermSpinner leaves out; for example, row 34 (age 42) has 0
     * under term 28.
     */
    public final double[][] rateTable = {
            {108094, 0, 90797, 0, 78204, 0, 69482, 0, 0, 0, 54390, 0, 0, 0, 44149},
            {108192, 0, 90895, 0, 78302, 0, 69580, 0, 0, 0, 54488, 0, 0, 0, 44247},
            {108241, 0, 90993, 0, 78351, 0, 69678, 0, 0, 0, 54586, 0, 0, 0, 44296},
            {108339, 0, 91091, 0, 78449, 0, 69727, 0, 0, 0, 54635, 0, 0, 0, 44394},
            {108437, 0, 91140, 0, 78547, 0, 69825, 0, 0, 0, 54733, 0, 0, 0, 44492},
            {108535, 0, 91238, 0, 78596, 0, 69874, 0, 0, 0, 54782, 0, 0, 0, 44541},
            {108584, 0, 91287, 0, 78645, 0, 69972, 0, 0, 0, 54880, 0, 0, 0, 44639},
            {108633, 0, 91336, 0, 78694, 0, 70021, 0, 0, 0, 54929, 0, 0, 0, 44688},
            {108682, 0, 91385, 0, 78743, 0, 70070, 0, 0, 0, 54978, 0, 0, 0, 44737},
            {108731, 0, 91434, 0, 78792, 0, 70070, 0, 0, 0, 55027, 0, 0, 0, 44786},
            {108731, 0, 91434, 0, 78841, 0, 70119, 0, 0, 0, 55076, 0, 0, 0, 44835},
            {108780, 0, 91483, 0, 78841, 0, 70168, 0, 0, 0, 55076, 0, 0, 0, 44933},
            {108780, 0, 91483, 0, 78890, 0, 70168, 0, 0, 0, 55125, 0, 0, 0, 44982},
            {108829, 0, 91532, 0, 78890, 0, 70217, 0, 0, 0, 55174, 0, 0, 0, 45031},
            {108829, 0, 91532, 0, 78939, 0, 70266, 0, 0, 0, 55272, 0, 0, 0, 45129},
            {108829, 0, 91581, 0, 78988, 0, 70315, 0, 0, 0, 55321, 0, 0, 0, 45227},
            {108878, 0, 91630, 0, 79037, 0, 70364, 0, 0, 0, 55419, 0, 0, 0, 45374},
            {108927, 0, 91679, 0, 79086, 0, 70413, 0, 0, 0, 55517, 0, 0, 0, 45472},
            {108976, 0, 91728, 0, 79135, 0, 70511, 0, 0, 0, 55615, 0, 0, 0, 45668},
            {109025, 0, 91777, 0, 79233, 0, 70609, 0, 0, 0, 55762, 0, 0, 0, 45815},
            {109074, 0, 91875, 0, 79331, 0, 70756, 0, 0, 0, 55909, 0, 0, 0, 46011},
            {109172, 0, 91973, 0, 79429, 0, 70854, 0, 0, 0, 56105, 0, 0, 0, 46256},
            {109270, 0, 92071, 0, 79576, 0, 71050, 0, 0, 0, 56301, 0, 0, 0, 46011},
            {109368, 0, 92218, 0, 79723, 0, 71246, 0, 0, 0, 56546, 0, 0, 0, 46795},
            {109515, 0, 92365, 0, 79919, 0, 71442, 0, 0, 0, 56791, 0, 0, 0, 47138},
            {109662, 0, 92561, 0, 80115, 0, 71687, 0, 0, 0, 57085, 0, 0, 0, 47481},
            {109858, 0, 92747, 0, 80360, 0, 71932, 0, 0, 0, 57428, 0, 0, 0, 47824},
            {110054, 0, 93002, 0, 80605, 0, 72275, 0, 0, 0, 57771, 0, 0, 0, 48265},
            {110299, 0, 93247, 0, 80848, 0, 72618, 0, 0, 0, 58163, 0, 0, 0, 48706},
            {110593, 0, 93590, 0, 81291, 0, 72961, 0, 0, 0, 58604, 0, 0, 0, 49196},
            {110887, 0, 93933, 0, 81634, 0, 73402, 0, 0, 0, 59094, 0, 0, 0, 49784},
            {111230, 0, 94276, 0, 82075, 0, 73843, 0, 0, 0, 59584, 0, 0, 0, 50372},
            {111622, 0, 94717, 0, 82516, 0, 74382, 0, 0, 0, 60172, 0, 0, 0, 51009},
            {112063, 0, 95207, 0, 83055, 0, 74921, 0, 0, 0, 60809, 0, 0, 0, 51744},
            {112553, 0, 95746, 0, 83594, 0, 75509, 0, 0, 0, 61446, 0, 0, 0, 0},
            {113092, 0, 96285, 0, 84182, 0, 76146, 0, 0, 0, 62181, 0, 0, 0, 0},
            {113729, 0, 96922, 0, 84868, 0, 76881, 0, 0, 0, 63014, 0, 0, 0, 0},
            {114366, 0, 97608, 0, 85554, 0, 77665, 0, 0, 0, 63896, 0, 0, 0, 0},
            {115101, 0, 98343, 0, 86338, 0, 78498, 0, 0, 0, 0, 0, 0, 0, 0},
            {115836, 0, 99176, 0, 87220, 0, 79429, 0, 0, 0, 0, 0, 0, 0, 0},
            {116718, 0, 100009, 0, 88102, 0, 80409, 0, 0, 0, 0, 0, 0, 0, 0},
            {117600, 0, 100940, 0, 89082, 0, 81438, 0, 0, 0, 0, 0, 0, 0, 0},
            {118580, 0, 101969, 0, 90111, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {119560, 0, 102998, 0, 91238, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {120638, 0, 104125, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {121765, 0, 105301, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {122941, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {124215, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}};
    /**
     * Each row is a proposer age band, 18-25 through 51-55, and the column is 25 - age of the life
     * assured. Ages 8 to 17 therefore read columns 17 down to 8. The value is a percentage of the
     * modal premium.
     */
    public final double[][] pwbRates = {
            {0.0, 0.0, 0.0, 0.0, 0.0, 1.7, 1.8, 1.9, 1.95, 2.0, 2.2, 2.25, 2.3, 2.45, 2.5, 2.6, 2.7, 2.8,
                    2.85, 2.9, 3.05, 3.1, 3.2, 3.35, 3.4, 3.5},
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
     * Indexed directly by term, with loadings only at 14, 16, 18, 20, 24 and 28. The addb step
     * multiplies its sum assured by the loading and divides by 1000. For example, term 20 gives
     * 1.15 per thousand.
     */
    public final double[] termLoadings = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,1.3,0,1.25,0,1.2,0,1.15,0,0,0,1.1,0,0,0,1.1};
    /**
     * Per-thousand amounts indexed by policy year (i) in the bonus loop and by term - 1 for
     * loyaltyAddition. For example, index 19 is 390, which gives 390,000 on a sum assured of
     * 1,000,000.
     */
    public final double[] baseAmounts = {0,0,0,0,0,10,20,40,60,100,125,150,200,215,250,270,300,330,360,390,430,470,510,550,590,640,690,540,590,640};
    /**
     * Indexed by age - 18. Its 33 entries cover ages 18 to 50, and each one multiplies the sum
     * assured in thousands in the rider step.
     */
    public final double[] ageFactors = {1.5,1.5,1.5,1.5
            ,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5
            ,1.5,1.5,1.5,1.6,1.7,1.85,2,2.2,2.35,2.55,2.75,3,3.25,3.5,3.75};


    /**
     * Rebuilds the term choices for the current age and shows the pwb switch and proposer age
     * input only for a life assured under 18. At 18 or older the switch is also unchecked, so
     * calculate skips the pwb step.
     */
    public final void fillTermSpinner() {
        if(age < 18) {
            pwbSwitch.setVisibility(View.VISIBLE);
            proposerAgeLayout.setVisibility(View.VISIBLE);
            }
        else { pwbSwitch.setVisibility(View.GONE);
            proposerAgeLayout.setVisibility(View.GONE);
            pwbSwitch.setChecked(false);
        }
        Spinner spinc = (Spinner) findViewById(R.id.spinc);
        List categories = new ArrayList();
        // Each older age band drops the longest remaining term: up to 41 gets six terms and 54 to
        // 55 gets only 14. An age above 55 leaves the list empty. These bands must stay in step
        // with the zero cells in rateTable, or a chosen term would price at 0.
        if(age <= 41) {
            categories.add(14);
            categories.add(16);
            categories.add(18);
            categories.add(20);
            categories.add(24);
            categories.add(28);
        } else if(age >= 42 && age <= 45) {
            categories.add(14);
            categories.add(16);
            categories.add(18);
            categories.add(20);
            categories.add(24);
        } else if(age >= 46 && age <= 49) {
            categories.add(14);
            categories.add(16);
            categories.add(18);
            categories.add(20);
        } else if(age >= 50 && age <= 51) {
            categories.add(14);
            categories.add(16);
            categories.add(18);
        } else if(age >= 52 && age <= 53) {
            categories.add(14);
            categories.add(16);
        } else if(age >= 54 && age <= 55) {
            categories.add(14);
        }
        // The adapter holds boxed Integer terms. A new listener is attached each time this method
        // runs, which replaces the previous one on the spinner.
        ArrayAdapter termAdapter = new ArrayAdapter(getApplicationContext(),
                R.layout.spinner_layout, categories);
        termAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinc.setAdapter(termAdapter);
        spinc.setOnItemSelectedListener(new ShareTargetActivityP(this, spinc, 4));
    }

    // Shows the age derived from the entered birth date
    public final void updateAge() {
        // Runs only once day and month are filled and the year has exactly four characters.
        // Otherwise the displayed age is cleared. It uses the birth and current date fields as
        // they were last set.
        if (dayField.length() != 0 && monthField.length() != 0 && yearField.length() == 4) {
            int dayDiff = currentDay - birthDay;
            int monthDiff = currentMonth - birthMonth;
            ageYears = currentYear - birthYear;
            // The age is rounded to the nearest birthday using a six-month boundary. More than six
            // months before the birthday takes the Minus helpers, and six months or more after it
            // takes the Plus helpers. For example, monthDiff 7 goes to Plus, while monthDiff -6
            // with dayDiff -1 goes to Minus; both pass ageYears with 1.
            if (monthDiff >= -6 && (monthDiff != -6 || dayDiff >= 0)) {
                if (monthDiff == 6 && dayDiff >= 0 || monthDiff >= 7) {
                    AppHelper.showAgePlus(ageYears, 1, new StringBuilder(""), " yrs", ageResultText);
                    AppHelper.setAgePlus(ageYears, 1, new StringBuilder(""), ageField);
                } else {
                    AppHelper.showAge(new StringBuilder(""), ageYears, " yrs", ageResultText);
                    AppHelper.setAge(new StringBuilder(""), ageYears, ageField);
                }
            } else {
                AppHelper.showAgeMinus(ageYears, 1, new StringBuilder(""), " yrs", ageResultText);
                AppHelper.setAgeMinus(ageYears, 1, new StringBuilder(""), ageField);
            }
        } else {
            ageResultText.setText("");
        }
    }

    /**
     * Sets the starting flags before onCreate runs. calcType is "" until onCreate replaces it with
     * the intent's "type" extra, and validFlag is reset again on every calculate call.
     */
    public BimaShree() {
        this.validFlag = "true";
        this.calcType = "";
        final StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(this.holderName);
        sb.append("");
        sb.append(this.age);
        sb.append("");
        sb.append(this.sumAssured);
        sb.append("");
        sb.append(this.term);
        sb.append("");
        sb.append(this.ppt);
        this.modeKey = "yly";
        this.pwbFlag = "";
    }


    /**
     * Copies rows 0 to term + settlementTerm of the schedule into a list of maps keyed by column
     * name. The totals row after them is not copied. It then records a summary map and closes the
     * screen.
     */
    public final void saveMixingPlan() {
        ArrayList sch = new ArrayList<>();
         // The bound is inclusive, so a term of 20 with no settlement copies 21 rows. calculate
         // must have filled the schedule first.
         for (int i = 0; i <= term + settlementTerm; i++) {
             HashMap item = new HashMap<>();
             item.put("Year", schedule[i][0]);
             item.put("Age", schedule[i][1]);
             item.put("Premium", schedule[i][2]);
             item.put("Natural", schedule[i][3]);
             item.put("Accidental", schedule[i][4]);
             item.put("Returns", schedule[i][5]);
             item.put("Surrender", schedule[i][6]);
             item.put("Loan", schedule[i][7]);
             item.put("CMSN", schedule[i][8]);
             sch.add(i, item);
         }
        // planTables and planSummaries are updated through the same edit-or-append choice, which
        // keeps their entries at matching indexes. In edit mode, editIndex must already exist in
        // both lists.
        if(plan_mixing.mode.equals("edit")) {
            plan_mixing.planTables.set(plan_mixing.editIndex, sch);
        } else {
            plan_mixing.planTables.add(sch);
        }

        // Summary values are stored as Long. The yearly premium is cast to long, which truncates
        // instead of rounding, and triderSA and criticalSA are always 0 here.
        HashMap item = new HashMap<>();
        item.put("plan", 748L);
        item.put("Age", (long) age);
        item.put("SA", sumAssured);
        item.put("Term", (long) term);
        item.put("m_stlmnt_term", (long) settlementTerm);
        item.put("PPT", (long) ppt);
        item.put("yly", (long) yearlyPremium);
        item.put("Fyly", fullYly);
        item.put("Fhly", fullHly);
        item.put("Fqly", fullQly);
        item.put("Fmly", fullMly);
        item.put("Syly", surrenderYly);
        item.put("Shly", surrenderHly);
        item.put("Sqly", surrenderQly);
        item.put("Smly", surrenderMly);
        item.put("dabSA", (long) dabSumAssured);
        item.put("addbSA", (long) addbSumAssured);
        item.put("triderSA", 0L);
        item.put("criticalSA", 0L);
        item.put("MedicalSA", medicalSa);
        item.put("TotalPremium", totalPremium);
        item.put("TotalReturns", totalReturns);
        if(plan_mixing.mode.equals("edit")) {
            plan_mixing.planSummaries.set(plan_mixing.editIndex, item);
        } else {
            plan_mixing.planSummaries.add(item);
        }
        // finish() returns to the screen that launched this one, and plan_mixing's lists now hold
        // the plan.
        finish();

           }

           /**
            * Runs in order: read inputs, validate, price the premiums (searching the sum assured
            * in budget mode), build the schedule rows, then hand the result on. Every step after
            * validation is skipped when validFlag is "false".
            */
           public final void calculate(String type) {
        totalReturns = 0;
        // The settlement spinner position is used directly as the number of settlement years and
        // as the settlementFactors index.
        settlementTerm = ScreenHelper.spinnerPosition;
               totalPremium = 00;
               // The schedule is static and shared, so leftovers from an earlier plan with a
               // longer term would otherwise stay in the totals and later rows.
               for(int k = 0; k<110; k++) {
                   for(int j = 0; j<10; j++) {
                       schedule[k][j] = 0;
                   }
               }
              holderName = nameField.getText().toString();
        // An empty field keeps the value from the previous run (or 0 on the first run), so
        // sumAssured and budget can carry over between calculations.
        if(sumAssuredField.length() != 0)
            sumAssured = AppHelper.readLong(sumAssuredField);
        sumAssuredValue = sumAssured;
        if(budgetField.length() != 0)
            budget = AppHelper.readLong(budgetField);
        if(proposerAgeField.length() != 0)
            proposerAge = AppHelper.readInt(proposerAgeField);
        if(premiumField.length() != 0)
            Long.parseLong(premiumField.getText().toString());

            /*
            Validations
         */
        validFlag  = "true";
        // The loop runs at most once and serves as a breakable block. The first failing check
        // shows an alert, sets validFlag to "false" and breaks, and the final break ends the pass
        // when everything passed.
        while (true) {
            if(ageField.length() != 0)
            {
                // The sum-assured checks apply only when sumAssuredRadio is checked, and the
                // budget check only when budgetRadio is checked. The pwb checks apply whichever
                // mode is chosen.
                if(age >= 8 && age <= 55) {
                    if(sumAssuredField.length() == 0 && sumAssuredRadio.isChecked()) {
                        alertBuilder.setMessage("Please enter Sum Assured")
                                .setCancelable(false)
                                .setPositiveButton("OK", null)
                                .show();
                        validFlag = "false";
                        break;
                    }
                    else if(sumAssured < 1000000 && sumAssuredRadio.isChecked()) {
                        alertBuilder.setMessage("Min Sum Assured 10 lakhs")
                                .setCancelable(false)
                                .setPositiveButton("OK", null)
                                .show();
                        validFlag = "false";
                        break;
                    }

                    else if((sumAssured % 50000 != 0) && sumAssuredRadio.isChecked()) {
                        alertBuilder.setMessage("Sum Assured should be in multiples of 50,000")
                                .setCancelable(false)
                                .setPositiveButton("OK", null)
                                .show();
                        validFlag = "false";
                        break;
                    }

                    else if(budgetField.length() == 0 && budgetRadio.isChecked()) {
                        alertBuilder.setMessage("Please enter your Budget")
                                .setCancelable(false)
                                .setPositiveButton("OK", null)
                                .show();
                        validFlag = "false";
                        break;
                    }
                    else if (pwbSwitch.isChecked() && (proposerAge < 18 || proposerAge > 55)) {
                            alertBuilder.setMessage("please enter proposer age between 18-55")
                                    .setCancelable(false)
                                    .setPositiveButton("OK", null)
                                    .show();
                            validFlag = "false";
                            break;

                    }
                    else if(pwbSwitch.isChecked() && ppt > 25) {
                        alertBuilder.setMessage("PWB is upto Term-25")
                                .setCancelable(false)
                                .setPositiveButton("OK", null)
                                .show();
                        validFlag = "false";
                        break;
                    }
                }
                else {
                    alertBuilder.setMessage("enter age between 8-55")
                            .setCancelable(false)
                            .setPositiveButton("OK", null)
                            .show();
                    validFlag = "false";
                    break;
                }
            }

            else {
                alertBuilder.setMessage("please enter all fields")
                        .setCancelable(false)
                        .setPositiveButton("OK", null)
                        .show();
                validFlag = "false";
                break;
            }
            break;
        }

        /*
            Validations Ends
         */

        if(validFlag.equals("true")) {
            double loyaltyCal = 0;
            // In budget mode each pass tries sumAssured = i, from 1,000,000 up to 49,950,000. In
            // sum-assured mode the loop ends after its first pass using the entered amount. If no
            // step reaches the budget, the last i tried stays as sumAssured.
            for(int i = 1000000; i < 50000000; i = i+50000) {
                if(budgetRadio.isChecked()) {
                    sumAssured = i;
                    sumAssuredValue = i;
                }

                // Calculating Premium for various modes
                double yearlyPremiumCalc = (rateTable[age - 8][term - 14] * sumAssuredValue / 1000000) * 100.0 / 98.0;
                double rateOfTwoC = AppHelper.lessRate(yearlyPremiumCalc, 2.0, 100.0, yearlyPremiumCalc);
                double rateOfOneC = AppHelper.lessRate(yearlyPremiumCalc, 1.0, 100.0, yearlyPremiumCalc);
                // Sums from 2,000,000 up to 4,999,999 take a rebate of 0.04 per thousand, so
                // 2,000,000 gives 80. From 5,000,000 the rebate is 0.07 per thousand, so 5,000,000
                // gives 350. The rebate is also taken off yearlyPremiumCalc, which the quarterly
                // and monthly figures then use.
                if (sumAssured >= 1000000 && sumAssured < 2000000) {
                    yearlyPremium = rateOfTwoC;
                    halfYearlyPremium = rateOfOneC / 2.0;
                } else if (sumAssured >= 2000000 && sumAssured < 5000000) {
                    double rebate = sumAssuredValue * 0.04 / 1000.0;   //Rebate
                    yearlyPremium = (rateOfTwoC) - (rebate);
                    halfYearlyPremium = (rateOfOneC - rebate) / 2.0;
                    yearlyPremiumCalc = yearlyPremiumCalc - rebate;
                } else if (sumAssured >= 5000000) {
                    double rebate = sumAssuredValue * 0.07 / 1000.0;   //Rebate
                    yearlyPremium = (rateOfTwoC) - (rebate);
                    halfYearlyPremium = (rateOfOneC - rebate) / 2.0;
                    yearlyPremiumCalc = yearlyPremiumCalc - rebate;
                }
                // Quarterly and monthly are based on yearlyPremiumCalc, not on the lessRate
                // results. For example, 72,500 gives 18,125 quarterly and about 6,041.67 monthly.
                if (sumAssured >= 1000000) {
                    quarterlyPremium = yearlyPremiumCalc / 4.0;
                    monthlyPremium = yearlyPremiumCalc / 12.0;
                }


                // loyaltyCal starts at 0 and takes the sum assured only in budget mode, capped at
                // 2,500,000. Its per-thousand rate is scaled to 98% for the yearly premium and 99%
                // for the half-yearly premium, and split without reduction for quarterly and
                // monthly.
                if(loyaltySwitch.isChecked() && age >= 18) {
                    if(budgetRadio.isChecked())
                        loyaltyCal = sumAssured;
                    if(loyaltyCal > 2500000)
                        loyaltyCal = 2500000;
                    double loyaltyRate = (RateTables.rateTableB[age - 18][term-14] * loyaltyCal) / 1000;
                    double rateOfB = (loyaltyRate * 98.0) / 100.0;
                    yearlyPremium = (yearlyPremium) + (rateOfB);
                    rateOfB = (loyaltyRate * 99.0) / 100.0;
                    halfYearlyPremium = (halfYearlyPremium) + (rateOfB / 2.0);
                    quarterlyPremium = (quarterlyPremium) + (loyaltyRate / 4.0);
                    monthlyPremium = (monthlyPremium) + (loyaltyRate / 12.0);
                }

                // The addb cover equals the sum assured but is capped at 10,000,000. Its loading
                // per thousand comes from termLoadings; for example, 1,000,000 at term 20 adds
                // 1,150 yearly, 575 half-yearly, 287.5 quarterly and about 95.83 monthly.
                if (age >= 18 && addbSwitch.isChecked()) {
                    if ((sumAssured) > 10000000)
                        addbSumAssured = 10000000;
                    else
                        addbSumAssured = sumAssuredValue;
                    double rate7 = yearlyPremium;
                    double premAddon = (addbSumAssured * termLoadings[term]);
                    yearlyPremium = rate7 + (premAddon / 1000.0);
                    halfYearlyPremium = (halfYearlyPremium) + (premAddon / 2000.0);
                    quarterlyPremium = (quarterlyPremium) + (premAddon / 4000.0);
                    monthlyPremium = (monthlyPremium) + (premAddon / 12000.0);
                }
                else addbSumAssured = 0;

                // If several switches are checked, the single switch is used first, then double,
                // then triple. The resulting cover is capped at 10,000,000 and charged 0.5 per
                // thousand; for example, double on 2,000,000 gives 4,000,000 and adds 2,000
                // yearly.
                if(age >= 18 && (dabSwitch.isChecked() || dabDoubleSwitch.isChecked() || dabTripleSwitch.isChecked())) {
                    if (dabSwitch.isChecked())
                        dabSumAssured = sumAssured;
                    else if (dabDoubleSwitch.isChecked())
                        dabSumAssured = 2 * sumAssured;
                    else
                        dabSumAssured = 3 * sumAssured;
                    if (dabSumAssured > 10000000)
                        dabSumAssured = 10000000;
                    double rate7 = yearlyPremium;
                    double premAddon = dabSumAssured * 0.5;
                    yearlyPremium = rate7 + (premAddon / 1000.0);
                    halfYearlyPremium = (halfYearlyPremium) + (premAddon / 2000.0);
                    quarterlyPremium = (quarterlyPremium) + (premAddon / 4000.0);
                    monthlyPremium = (monthlyPremium) + (premAddon / 12000.0);
                }
                else dabSumAssured = 0;


                /*
                        RIDER CALCULATION
                 */
                if (age >= 18 && ridersSwitch.isChecked()) {
                    double rate7 = yearlyPremium;
                    // sumAssured / 1000 uses long division, so the charge is the whole thousands
                    // times ageFactors. For example, 1,000,000 at age 30 gives 1,000 × 1.5 = 1,500
                    // added to the yearly premium.
                    double premAddon = (sumAssured / 1000);
                    yearlyPremium = rate7 + (premAddon * ageFactors[age - 18]);
                    halfYearlyPremium = Interpolation.Interpolator.addScaled(premAddon, ageFactors[age - 18], 2.0, halfYearlyPremium);
                    quarterlyPremium = Interpolation.Interpolator.addScaled(premAddon, ageFactors[age - 18], 4.0, quarterlyPremium);
                    monthlyPremium = Interpolation.Interpolator.addScaled(premAddon, ageFactors[age - 18], 12.0, monthlyPremium);
                }

                /*
                        PWB CALCULATION
                 */
                if(pwbSwitch.isChecked() && proposerAge >= 18 && proposerAge <= 55) {
                    pwbFlag = "yes";
                    int propAgeCode2 = 0;
                    if(proposerAge >= 18 && proposerAge <= 25)
                        propAgeCode2 = 0;
                    else if (proposerAge >= 26 && proposerAge <= 30)
                        propAgeCode2 = 1;
                    else if (proposerAge >= 31 && proposerAge <= 35)
                        propAgeCode2 = 2;
                    else if (proposerAge >= 36 && proposerAge <= 40)
                        propAgeCode2 = 3;
                    else if (proposerAge >= 41 && proposerAge <= 45)
                        propAgeCode2 = 4;
                    else if (proposerAge >= 46 && proposerAge <= 50)
                        propAgeCode2 = 5;
                    else if (proposerAge >= 51 && proposerAge <= 55)
                        propAgeCode2 = 6;
                    double rate7 = yearlyPremium;
                    // For example, a proposer aged 33 uses row 2 and a life assured aged 10 uses
                    // column 15, which is 3.3. On 72,500 that gives 2,392.5 before lessRate. Only
                    // the yearly and half-yearly amounts go through lessRate.
                    double premPWB = (rate7 * pwbRates[propAgeCode2][25 - age] / 100);
                    pwbDeduction = premPWB;
                    premPWB = AppHelper.lessRate(premPWB,2.0,100.0, premPWB);
                    pwbDeduction = premPWB;
                    double rate2 = halfYearlyPremium;
                    double premPWB2 = (rate2 * pwbRates[propAgeCode2][25 - age]/100.0);
                    premPWB2 = AppHelper.lessRate(premPWB2, 1.0, 100.0, premPWB2);
                    rate2 = quarterlyPremium;
                    double premPWB3 = (rate2 * pwbRates[propAgeCode2][25-age]/100);
                    rate2 = monthlyPremium;
                    double premPWB4 = (rate2 * pwbRates[propAgeCode2][25-age]/100);
                    // pwbDeduction keeps the adjusted yearly pwb charge, so premium rows after the
                    // life assured passes age 25 can subtract it.
                    yearlyPremium = rate7 + premPWB;
                    halfYearlyPremium = halfYearlyPremium + premPWB2;
                    quarterlyPremium = quarterlyPremium + premPWB3;
                    monthlyPremium = monthlyPremium + premPWB4;
                }
                else {
                    pwbFlag = "-";
                }


                // Each premium is rounded, and then PremiumCalculator.roundPremium is applied to
                // the raw value with that rounded result.
                fullYly = Math.round(yearlyPremium);
                fullYly = PremiumCalculator.roundPremium(yearlyPremium, 0, fullYly);
                fullHly = Math.round(halfYearlyPremium);
                fullHly = PremiumCalculator.roundPremium(halfYearlyPremium, 0, fullHly);
                fullQly = Math.round(quarterlyPremium);
                fullQly = PremiumCalculator.roundPremium(quarterlyPremium, 0, fullQly);
                fullMly = Math.round(monthlyPremium);
                fullMly = PremiumCalculator.roundPremium(monthlyPremium, 0, fullMly);

                // The surrender* values are produced by the same rounding of the same premiums as
                // the full* values.
                surrenderYly = Math.round(yearlyPremium);
                surrenderYly = PremiumCalculator.roundPremium(yearlyPremium, 0, surrenderYly);
                surrenderHly = Math.round(halfYearlyPremium);
                surrenderHly = PremiumCalculator.roundPremium(halfYearlyPremium, 0, surrenderHly);
                surrenderQly = Math.round(quarterlyPremium);
                surrenderQly = PremiumCalculator.roundPremium(quarterlyPremium, 0, surrenderQly);
                surrenderMly = Math.round(monthlyPremium);
                surrenderMly = PremiumCalculator.roundPremium(monthlyPremium, 0, surrenderMly);

                long chosenModeAmount = 0;
                // The keys carry a leading tab to match the labels in setupModeSpinner. If modeKey
                // matches none of them, chosenModeAmount stays 0.
                if (modeKey.equals("\tyly"))
                    chosenModeAmount = fullYly;
                else if (modeKey.equals("\thly"))
                    chosenModeAmount = fullHly;
                else if (modeKey.equals("\tqly"))
                    chosenModeAmount = fullQly;
                else if (modeKey.equals("\tmly"))
                    chosenModeAmount = fullMly;
                // The search stops at the first sum assured whose premium in the chosen mode is at
                // least the budget.
                if (budgetRadio.isChecked() && (budget - chosenModeAmount) <= 0) {
                    sumAssured = i;
                    break;
                }
                if (!budgetRadio.isChecked()) {
                    break;
                }
            }

            // The medical sum assured is 125% of the sum assured plus loyaltyCal. For example,
            // 1,000,000 with no loyalty gives 1,250,000.
            long ASCIBaseSaquv = sumAssured * 125 / 100;
            medicalSa = ASCIBaseSaquv + (long)loyaltyCal;

           Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int propAgeInternal = age;

            // Year and age both advance by one per row from the current calendar year and the
            // entry age. This covers the settlement years as well as the term.
            for(int i=0; i <= term + settlementTerm; i++) {
                schedule[i][0] = year++;
                schedule[i][1] = propAgeInternal++;
            }


            // Row 0 always holds the full yearly premium. Rows ppt and beyond keep the 0 set when
            // the schedule was cleared.
            schedule[0][2] = fullYly;


            //--Premium
            for(int i=1; i <  ppt; i++) {
                // Only a life assured under 18 with pwb checked has a reduced premium. Once age +
                // i passes 25, that year's premium drops by pwbDeduction and is rounded the same
                // way as the modal premiums.
                if(pwbSwitch.isChecked() && age < 18) {
                    if ((age + i) <= 25) {
                        schedule[i][2] = surrenderYly;// yearly premium
                    }
                    else {
                        schedule[i][2] = Math.round(yearlyPremium - pwbDeduction);// yearly premium
                        schedule[i][2] = PremiumCalculator.roundPremium(yearlyPremium - pwbDeduction, 0, schedule[i][2]);
                    }
                }
                else
                    schedule[i][2] = surrenderYly;
            }

            // surrenderRates is read through the class name. The instance created here is never
            // kept.
            new RateTables2();
            surrenderTable = RateTables2.surrenderRates;



            // This loop fills cover, premium totals, surrender and loan for each policy year below
            // the term.
            for(int i=0;i < term; i++) {

                // The bonus grows with the number of years: 50 per thousand per year for the first
                // five years, then 55 per thousand while i < ppt, plus baseAmounts[i]. For
                // example, on 1,000,000 at i = 2 it is 3 × 50 × 1000 = 150,000. Once i reaches
                // ppt, only the baseAmounts part remains.
                if(i < 5)// Bonus Calculation
                    bonusAmount = (((i+1) * 50 * sumAssured) / 1000 + (long)(baseAmounts[i] * sumAssuredValue / 1000));
                else if(i < ppt)
                    bonusAmount = (((i+1) * 55 * sumAssured) / 1000 + (long)(baseAmounts[i] * sumAssuredValue / 1000));
                else
                    bonusAmount = ((long)(baseAmounts[i] * sumAssuredValue / 1000));

                // Natural cover is 125% of the sum assured plus that year's bonus. For example,
                // 1,250,000 + 150,000 = 1,400,000.
                basePremium = ((sumAssured * 125) / 100) + bonusAmount;

                // The dab and addb covers are added to the accidental cover only while the life
                // assured is 18 or over and attained age age + i is at most 70.
                if(age >= 18  && (age+i) <= 70)
                    riderPremium = (long) dabSumAssured + basePremium + (long) addbSumAssured;
                else
                    riderPremium = basePremium;
                schedule[i][3] = basePremium;
                schedule[i][4] = riderPremium;

                // Sums the premium column for rows 0 to term - 1. Rows from ppt onward contribute
                // 0.
                totalPremium += schedule[i][2];     ///Total Premium Calculation

                // Both cover columns rise by loyaltyCal when the loyalty switch is on for an
                // adult.
                if(age >= 18  && loyaltySwitch.isChecked()) {
                    schedule[i][3] = basePremium + (long)loyaltyCal;
                    schedule[i][4] = riderPremium + (long)loyaltyCal;
                }

                // The surrender value is the table percentage of the premiums paid so far. Year
                // index 1 instead uses 18.8% of two yearly premiums and sets bonusPayment to 18.6%
                // of that year's bonus. Later rows keep that bonusPayment.
                scaledValue = (long)(surrenderTable[i][term-14] / 100.0 * ((i+1) * yearlyPremium));
                if(i==1) {
                    scaledValue = (long)(0.188 * ((i+1)* yearlyPremium));
                    bonusPayment = (long)(bonusAmount * 0.18600000000000003);
                }
                // In the last four years of each term, the surrender value is reduced by the share
                // of sum assured listed for that term. For example, term 14 subtracts 30% at years
                // 10 to 11 and 60% at years 12 to 13.
                if(term == 14) {
                    if(i >= 10 && i <= 11)
                        scaledValue = scaledValue - (sumAssured * 30) / 100;
                    else if (i >= 12 && i <= 13)
                        scaledValue = scaledValue - (sumAssured * 60) / 100;
                }
                else if(term == 16) {
                    if(i >= 12 && i <= 13)
                        scaledValue = scaledValue - (sumAssured * 35) / 100;
                    else if (i >= 14 && i <= 15)
                        scaledValue = scaledValue - (sumAssured * 70) / 100;
                }
                else if(term == 18) {
                    if(i >= 14 && i <= 15)
                        scaledValue = scaledValue - (sumAssured * 40) / 100;
                    else if (i >= 16 && i <= 17)
                        scaledValue = scaledValue - (sumAssured * 80) / 100;
                }
                else if(term == 20) {
                    if(i >= 16 && i <= 17)
                        scaledValue = scaledValue - (sumAssured * 45) / 100;
                    else if (i >= 18 && i <= 19)
                        scaledValue = scaledValue - (sumAssured * 90) / 100;
                }
                else
                if(term == 24) {
                    if(i >= 20 && i <= 21)
                        scaledValue = scaledValue - (sumAssured * 45) / 100;
                    else if (i >= 22 && i <= 23)
                        scaledValue = scaledValue - (sumAssured * 90) / 100;
                }
                else
                if(term == 28) {
                    if(i >= 24 && i <= 25)
                        scaledValue = scaledValue - (sumAssured * 45) / 100;
                    else if (i >= 26 && i <= 27)
                        scaledValue = scaledValue - (sumAssured * 90) / 100;
                }
                // The surrender value includes bonusPayment, and the loan is 90% of it, truncated
                // to long.
                schedule[i][6] = (scaledValue + bonusPayment);
                schedule[i][7] = (long)(0.90 * (scaledValue + bonusPayment));
            }
            // Commission is filled only for premium-paying rows. Row 0 is 21% of the yearly
            // premium when 10 ≤ ppt < 15, and 28% otherwise. For example, 72,500 gives 20,300 at
            // 28%.
            for(int i=0; i < ppt; i++) {
                // Rows 1 to 5 take 7.5%, so 72,500 gives 5,437.5, rounded to 5,438. Other rows
                // take 5%, which gives 3,625.
                if(i == 0)
                    if(ppt >= 10 && ppt < 15)
                        schedule[i][8] = Math.round(yearlyPremium * 21.0 / 100.0);
                    else
                        schedule[i][8] = Math.round(yearlyPremium * 28.0 / 100.0);
                else if(i == 1 || i == 2 || i == 3 || i == 4 || i == 5)
                    schedule[i][8] = Math.round(yearlyPremium * 7.5 / 100.0);
                else if(i == ppt - 1){
                    // The last premium row copies row 1's 7.5% value, unless ppt - 1 is 5 or less,
                    // in which case the earlier branch has already set it.
                    schedule[i][8] = schedule[1][8];
                }
                else
                    schedule[i][8] = Math.round(yearlyPremium * 5.0 / 100.0);
            }
            // For example, term 20 reads baseAmounts[19] = 390, which gives 390,000 on 1,000,000.
            loyaltyAddition = (long)(baseAmounts[term - 1] * sumAssuredValue / 1000);
            // The final bonus passes 55 × sumAssured, ppt - 5, 1000 and the 250-per-thousand base
            // to addScaled. It replaces the per-year bonusAmount left by the loop.
            bonusAmount = Interpolation.Interpolator.addScaled(55 * sumAssured, ppt - 5, 1000, (250 * sumAssured / 1000));
            // Terms 14, 16 and 18 pay fixed shares at fixed rows. Every other term pays 45% at
            // rows ppt and ppt + 2. In all cases the last row, term, adds the remaining share plus
            // bonus and loyaltyAddition; for example, term 20 pays 10% of the sum assured there.
            if(term == 14) {
                schedule[10][5] = schedule[12][5] = (30 * sumAssured / 100);
                schedule[14][5] = (40 * sumAssured / 100) + bonusAmount + loyaltyAddition;
            }
            else
            if(term==16) {
                schedule[12][5] = schedule[14][5] = (35 * sumAssured / 100);
                schedule[16][5] = (30 * sumAssured / 100) + bonusAmount + loyaltyAddition;
            }
            else
            if(term==18) {
                schedule[14][5] = schedule[16][5] = (40 * sumAssured / 100);
                schedule[18][5] = (20 * sumAssured / 100) + bonusAmount + loyaltyAddition;
            }
            else {
                schedule[ppt][5] = schedule[ppt + 2][5] = (45 * sumAssured / 100);
                schedule[term][5] = (10 * sumAssured / 100) + bonusAmount + loyaltyAddition;
            }
            // maturityValue is read before the settlement loop below replaces column 5 at row
            // term.
            maturityValue = schedule[term][5];
            // The row after the last year holds the total premium in column 2 and total returns in
            // column 5.
            schedule[1 + term + settlementTerm][2] = totalPremium;
            // With settlement chosen, column 5 for years term to term+settlementTerm-1 is replaced
            // by settlementFactors[settlementTerm] per thousand of maturityValue. A settlementTerm
            // of 0 skips the loop and leaves the lump sum at term.
            for(int i=term;i < term + settlementTerm; i++) {
                schedule[i][5] = (long)(FactorTables.settlementFactors[settlementTerm] * maturityValue)/1000;
            }

            // the row after the last year holds the totals
            for(int i=0; i <= term + settlementTerm; i++) {
                schedule[term + settlementTerm + 1][5] += schedule[i][5];
            }
             // Total returns include the payouts and either the lump sum at term or the settlement
             // instalments.
             totalReturns = schedule[term + settlementTerm + 1][5];


            // saving the schedule of the plan
            String tab[][] = new String[110][10];
            // Each cell is converted to text, including the unused rows up to 110, and the grid is
            // passed as the "list" extra.
            for(int i=0; i < 110; i++) {
                for(int j=0; j < 10; j++) {
                    tab[i][j] = "" + schedule[i][j];
                }
            }

            // Mixing mode stores the plan and closes the screen. Any other mode starts an output
            // activity with the results.
            if(calcType.equals("mixing")) {
                saveMixingPlan();
            } else {
                Intent intent;
                if(type == "pdf")
                    intent = new Intent(getApplicationContext(), FirstPdf.class);
                else
                    intent = new Intent(getApplicationContext(), output1.class);
                // Output screens read these extra keys by name, so renaming one breaks the screen
                // that reads it. age, term and ppt are sent as int, and the premiums as double.
                intent.putExtra("plan",planCode);
                intent.putExtra("name",holderName);
                intent.putExtra("age",age);
                intent.putExtra("SA",sumAssured);
                intent.putExtra("term",term);
                intent.putExtra("ppt",ppt);
                intent.putExtra("yly",yearlyPremium);
                intent.putExtra("hly",halfYearlyPremium);
                intent.putExtra("qly",quarterlyPremium);
                intent.putExtra("mly",monthlyPremium);
                intent.putExtra("Fyly",fullYly);
                intent.putExtra("Fhly",fullHly);
                intent.putExtra("Fqly",fullQly);
                intent.putExtra("Fmly",fullMly);
                intent.putExtra("Syly",surrenderYly);
                intent.putExtra("Shly",surrenderHly);
                intent.putExtra("Sqly",surrenderQly);
                intent.putExtra("Smly",surrenderMly);
                intent.putExtra("Loyality Addition",loyaltyAddition);
                intent.putExtra("maturity",maturityValue);
                intent.putExtra("totalPrem", totalPremium);
                intent.putExtra("planFullName", planFullName);
                intent.putExtra("MedicalSA", medicalSa);
                intent.putExtra("cmsnDisable", (String)null);
                intent.putExtra("type", calcType);intent.putExtra("Bonus",bonusAmount);
                intent.putExtra("FAB",0L);
                intent.putExtra("dabSA",(long)dabSumAssured);
                intent.putExtra("addbSA",(long)addbSumAssured);
                intent.putExtra("trider",(long)loyaltyCal);
                intent.putExtra("m_stlmnt_term", settlementTerm);
                intent.putExtra("totalReturns", totalReturns);
                intent.putExtra("pwb", pwbFlag);
                // The String[][] grid is passed as a Serializable extra under "list".
                Bundle bundle = new Bundle();
                bundle.putSerializable("list",tab);
                intent.putExtras(bundle);
                startActivity(intent);
            }

        }
    }
    /**
     * Each listener receives this activity and an integer code. modeGroup is given a listener
     * twice, and the second call replaces the first.
     */
    private void setupListeners() {
        modeGroup.setOnCheckedChangeListener(new GroupCheckListener(this, 1));
        birthDateIcon.setOnClickListener(new BimaShreeClickListener(this, 3));
        ageIcon.setOnClickListener(new BimaShreeClickListener(this, 4));
        modeGroup.setOnCheckedChangeListener(new GroupCheckListener(this, 2));
        sumAssuredField.addTextChangedListener(new BimaShreeTextWatcher(this, 4));
        dabSwitch.setOnCheckedChangeListener(new BimaShreeCheckListener(this, 3));
        dabDoubleSwitch.setOnCheckedChangeListener(new BimaShreeCheckListener(this, 4));
        dabTripleSwitch.setOnCheckedChangeListener(new BimaShreeCheckListener(this, 5));
        addbSwitch.setOnCheckedChangeListener(new BimaShreeCheckListener(this, 0));
        loyaltySwitch.setOnCheckedChangeListener(new BimaShreeCheckListener(this, 1));
        premiumField.setOnFocusChangeListener(new FocusHintListener(this, 1));
        ageField.addTextChangedListener(new BimaShreeTextWatcher(this, 0));
    }

    /**
     * Binds the views that every later setup step and calculate use, so onCreate must call this
     * first.
     */
    private void initializeViews() {
        pdfTypeGroup = findViewById(R.id.pdf_type);
        pdfType1Radio = (RadioButton) findViewById(R.id.pdfType1Radio);
        pdfType2Radio = (RadioButton) findViewById(R.id.pdfType2Radio);
        calculateButton = (Button) findViewById(R.id.calc);
        backButton = (Button) findViewById(R.id.back);
        nameField = (EditText) findViewById(R.id.name);
        ageField = (EditText) findViewById(R.id.age);
        sumAssuredField = (EditText) findViewById(R.id.sa);
        premiumField = (EditText) findViewById(R.id.premium);
        budgetField = (EditText) findViewById(R.id.budgetAmt);
        nameLayout = (TextInputLayout) findViewById(R.id.nameLayout);
        ageLayout = (TextInputLayout) findViewById(R.id.ageLayout);
        sumAssuredLayout = (TextInputLayout) findViewById(R.id.saLayout);
        budgetLayout = (TextInputLayout) findViewById(R.id.budgetLayout);
        loyaltySwitch = (SwitchCompat) findViewById(R.id.trdr);
        ageIcon = (ImageView) findViewById(R.id.ageIcon);
        ridersSwitch = (SwitchCompat) findViewById(R.id.rider);
        birthDateIcon = (ImageView) findViewById(R.id.birthdate_icon);
        hiddenSwitch = (SwitchCompat) findViewById(R.id.trial2);
        dabSwitch = (SwitchCompat) findViewById(R.id.dabSwitch);
        dabDoubleSwitch = (SwitchCompat) findViewById(R.id.dabSwitch2);
        dabTripleSwitch = (SwitchCompat) findViewById(R.id.dabSwitch3);
        addbSwitch = (SwitchCompat) findViewById(R.id.addbSwitch);
        TextInputLayout dabSaLayout = (TextInputLayout) findViewById(R.id.dabSaLayout);
        EditText dabSaField = (EditText) findViewById(R.id.dabSa);
        proposerNameLayout = (TextInputLayout) findViewById(R.id.nameLayout3);
        ageInput = (EditText) findViewById(R.id.name3);
        pwbSwitch = (SwitchCompat) findViewById(R.id.wvbSwitch);
        proposerAgeField = (EditText) findViewById(R.id.age2);
        proposerAgeLayout = (TextInputLayout) findViewById(R.id.ageLayout2);
        containerLayout = (LinearLayout) findViewById(R.id.ageA);
        modeGroup = (RadioGroup) findViewById(R.id.modeGroup);
        sumAssuredRadio = (RadioButton) findViewById(R.id.saRadio);
        budgetRadio = (RadioButton) findViewById(R.id.budgetRadio);
    }

    /**
     * The labels start with a tab, and calculate compares modeKey against these same tab-prefixed
     * strings.
     */
    private void setupModeSpinner() {
        List<String> categories = new ArrayList();
        categories.add("\tyly");
        categories.add("\thly");
        categories.add("\tqly");
        categories.add("\tmly");
        Spinner spinner = (Spinner) findViewById(R.id.spinmode);
        ArrayAdapter termAdapter = new ArrayAdapter(this, R.layout.spinner_layout, categories);
        termAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(termAdapter);
        spinner.setOnItemSelectedListener(new ShareTargetActivityP(this, categories, 5));

    }

    /**
     * Calendar.MONTH counts from 0, so 1 is added to compare against a 1-12 birth month in
     * updateAge.
     */
    private void setupCurrentDate() {
        final Calendar now = Calendar.getInstance();
        currentYear = now.get(Calendar.YEAR);
        currentMonth = now.get(Calendar.MONTH) + 1;
        currentDay = now.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * This is the starting layout: the budget input, riders switch and premium field are hidden,
     * and the proposer age input is shown but disabled. fillTermSpinner later changes the pwb
     * visibility based on age.
     */
    private void setInitialViewVisibility() {
        hiddenSwitch.setVisibility(View.GONE);
        premiumField.setVisibility(View.GONE);
        budgetLayout.setVisibility(View.GONE);
        ridersSwitch.setVisibility(View.GONE);
        proposerAgeField.setEnabled(false);
        proposerAgeLayout.setEnabled(false);
        pwbSwitch.setVisibility(View.VISIBLE);
        proposerAgeLayout.setVisibility(View.VISIBLE);
        sumAssuredLayout.setHint("Sum Assured (Min:10 lakhs)");
    }

    /**
     * In mixing mode the age comes from the intent, defaulting to 0, and the name and age inputs
     * are hidden. The term spinner is filled at once because the age is already known.
     */
    private void handleMixingMode() {
        if (calcType.equals("mixing")) {
            age = launchIntent.getIntExtra("age",0);
            ageField.setText(""+age);
            nameLayout.setVisibility(View.GONE);
            nameField.setVisibility(View.GONE);
            birthDateIcon.setVisibility(View.GONE);
            ageLayout.setVisibility(View.GONE);
            ageField.setVisibility(View.GONE);
            ageIcon.setVisibility(View.GONE);
            fillTermSpinner();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The order below matters. The layout must be set before initializeViews finds its views,
        // and calcType must be read from the intent before handleMixingMode checks it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plan_748);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        launchIntent = getIntent();
        planCode = launchIntent.getStringExtra("plan");
        planFullName = launchIntent.getStringExtra("planFullName");
        calcType = launchIntent.getStringExtra("type");
        ScreenHelper.showBannerAd(this);
        ScreenHelper.setupTermSpinner(this, planCode);
        ScreenHelper.showInterstitialAd(this);

        alertBuilder = new AlertDialog.Builder(this);


        // setupCurrentDate must run before the age listeners can fire, and handleMixingMode needs
        // the bound views.
        initializeViews();
        setupModeSpinner();
        setupCurrentDate();
        setInitialViewVisibility();
        handleMixingMode();
        setupListeners();

        setTitle("748-Bima Shree");
        ageLayout.setHint("Age: 8-55");

        // The last chosen output layout is kept in the private "pdf_type" preferences. It defaults
        // to "1", and any other value leaves both radios unchecked.
        SharedPreferences sharedPreferences = getSharedPreferences(
                "pdf_type",
                Context.MODE_PRIVATE);
        String pdft = sharedPreferences.getString("type", "1");
        if(pdft.equals("1")) {
            pdfType1Radio.setChecked(true);
        } else if(pdft.equals("2")) {
            pdfType2Radio.setChecked(true);
        }
        pdfTypeGroup.setOnCheckedChangeListener(new GroupCheckListener(this, 0));
        pwbSwitch.setOnCheckedChangeListener(new BimaShreeCheckListener(this, 2));
        calculateButton.setOnClickListener(new BimaShreeClickListener(this, 0));
        backButton.setOnClickListener(new BimaShreeClickListener(this, 1));

    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        // Home both goes back and still returns the superclass result for the item.
        if ((menuItem.getItemId() == android.R.id.home)) super.onBackPressed();
        return super.onOptionsItemSelected(menuItem);
    }
}
