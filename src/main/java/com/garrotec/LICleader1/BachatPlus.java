/*
 * Quotes a savings plan in four options, two single-premium and two limited-premium, from age,
 * term, bonus rate and either a sum assured or a premium budget. Text watchers and spinner
 * listeners keep age, term, planType, paymentType and paymentMode current while the user types.
 * submitForm reads those fields, validates them, and then runs calculateSinglePlan or
 * calculateLimitedPlan. Either method fills the shared static planTable one row per year with age,
 * premium, death cover, surrender, loan and commission columns. submitForm then adds maturity and
 * totals rows. The result either goes to plan_mixing's lists through saveToMixing, which closes
 * the screen, or is sent as intent extras to a result or PDF screen.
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
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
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
import com.garrotec.LICleader1.Data.AnnuityRates;
import com.garrotec.LICleader1.Data.PremiumTables;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Inputs and results are all instance fields. The listeners write them and the calculation methods
 * read them, so age and term must already be set by the watchers when submitForm runs.
 */
public class BachatPlus extends AppCompatActivity {


    EditText nameField, ageField, saField, termField, pptField, bonusField, premiumField, dateField, monthField, yearField, settlementField;
    Button submitButton, pdfButton;
    TextInputLayout ageLayout, saLayout, termLayout, nameLayout;
    TextView ageLabel;
    ImageView ageIcon, infoIcon;
    SwitchCompat riderSwitch, addbSwitch, ageExtraSwitch, settlementSwitch;

    LinearLayout settlementLayout, premiumLayout;

    Spinner optionSpinner;

    RadioGroup saPremiumGroup;
    RadioButton saRadio, premiumRadio;

    String clientName;

    /**
     * Premium target read from premiumField. In premium mode, the sum-assured search stops at the
     * first sum assured whose premium reaches this value.
     */
    long budget;

    int age, term;
    /**
     * bonus is reused in several ways: the term watcher puts the slab for the chosen term in it,
     * the year loops put each year's loyalty amount in it, and submitForm puts the maturity bonus
     * in it. Which value it holds depends on which step ran last.
     */
    long sumAssured, bonus, maturity;
    long singlePremium, totalPremium, totalReturns;
    /**
     * Bonus per thousand of sum assured, taken from bonusField. For example, 120 on a sum assured
     * of 500000 gives 500000 * 120 / 1000 = 60000.
     */
    long bonusRate;
    /**
     * saValue is the sum assured as a double and is used in the rate arithmetic. tabularPremium is
     * saValue * tabularRate / 1000, so a rate of 80 on 500000 gives 40000.
     */
    double saValue, singlePremiumAmount, tabularPremium, tabularRate;
    /**
     * The calculation methods overwrite this: calculateSinglePlan sets it to 1 and
     * calculateLimitedPlan sets it to 5. It then bounds the premium rows and the commission rows.
     */
    int ppt = 1;
    long medicalSA;

    double triderSA = 0, criticalSA = 0;

    /**
     * First-year and renewal instalments per mode. Each is the rounded base premium plus the
     * rounded base premium times firstYearRate or renewalRate over 100.
     */
    long firstYearly, firstHalfYearly, firstQuarterly, firstMonthly;
    long secondYearly, secondHalfYearly, secondQuarterly, secondMonthly;
    double yearlyPremium, halfYearlyPremium, quarterlyPremium, monthlyPremium;
    double baseAmount, premium15, premium25, premium30;

    /**
     * Number of maturity instalments: 0, 5, 10 or 15. A non-zero value extends the table past the
     * term by that many rows.
     */
    int settlementTerm = 0;
    double addbSA = 0;

    private int currentYear, currentMonth, currentDay;
    /**
     * Scratch values for updateAgeLabel: the differences between today and the birth date in days,
     * months and years.
     */
    private int birthYear, birthMonth, birthDay, dayDiff, monthDiff, ageYears;

    Dialog ageDialog;
    /**
     * Static, so every instance of this class shares one 110 by 10 table and other classes can
     * read it through the class. Columns 0 to 8 hold year, age, premium, natural-death cover,
     * accidental-death cover, returns, surrender, loan and the "CMSN" value, matching the keys in
     * saveToMixing. submitForm zeroes it before each quote.
     */
    public static long[][] planTable = new long[110][10];


    /**
     * Set to "true" at the start of validation and to "false" by the first check that fails. Only
     * "true" lets the calculation run.
     */
    String valid = "true";

    /**
     * Holds the selected payment-mode spinner entry. The spinner entries carry a leading tab, so
     * calculateLimitedPlan compares against the tabbed strings.
     */
    String paymentMode = "yly";

    /**
     * Index of the option spinner. 0 and 1 are the single-premium options A and B, 2 and 3 are the
     * limited options 1 and 2. It selects the premium table, surrender table, death multiple and
     * age and term limits.
     */
    int planType = 0;

    /**
     * "single" for options 0 and 1 and "Ltd" for options 2 and 3. submitForm uses it to choose the
     * calculation method, and saveToMixing uses it to choose which yearly premium to store.
     */
    String paymentType = "single";

    /**
     * In the year loops this holds the death benefit for the row: the death sum assured plus that
     * year's loyalty amount. It is not a premium amount there.
     */
    long premium;
    /**
     * Surrender value for the current row in the year loops. The last policy year gets the full
     * sum assured plus loyalty amount.
     */
    public long finalPayout;

    /**
     * Indexed by term - 5, so terms 10 to 25 use entries 5 to 20. It multiplies addbSA per
     * thousand in the limited plan. For example, term 15 gives 2.35, and an addbSA of 500000 adds
     * 2.35 * 500 = 1175 to the yearly premium.
     */
    double[] ageFactors = {1, 1.20, 1.35, 1.50, 1.65, 1.80, 1.90, 2.05, 2.15, 2.25, 2.35, 2.45, 2.55, 2.65, 2.75, 2.80, 2.90, 2.95, 3.05, 3.10, 3.15};
    AlertDialog.Builder alertBuilder;

    /**
     * Indexed by term - 5, like ageFactors. In the single plan, addbSA * rate / 1000 is added to
     * the single premium, so term 25 uses 14.15.
     */
    double[] loyaltyRates = {4.55, 5.30, 6.00, 6.70, 7.35, 7.95, 8.55, 9.10, 9.65, 10.15, 10.60, 11.05, 11.50, 11.90, 12.25,
            12.65, 12.95, 13.30, 13.60, 13.90, 14.15};
    /**
     * Loyalty amount per thousand of sum assured for each policy year, indexed from 0. The year
     * loops read entries 0 to term - 1, and the term watcher reads entry term - 1 to prefill
     * bonusField, so term 10 shows 120.
     */
    public double[] bonusSlabs = {0, 0, 0, 0, 0, 20, 50, 80, 100, 120, 140, 160, 180, 200, 225, 250, 275, 300, 330, 360, 390, 430, 470, 510, 560, 610};

    Intent intent;
    /**
     * type is "mixing" when the screen was opened to add or edit a plan in plan_mixing; otherwise
     * results are sent on to another screen. planCode and planFullName come from the opening
     * intent and are passed along.
     */
    String type = "", cmsnDisable, planFullName, planCode;
    RadioGroup pdfViewGroup;
    RadioButton view1Radio, view2Radio;


    /**
     * Opens a dialog where a birth date is typed as day, month and year. Each field's watcher
     * stores its part and calls updateAgeLabel, which writes the age both into the dialog label
     * and into the main ageField.
     */
    public void showAgeCalculator() {

        ageDialog = new Dialog(this);
        ageDialog.setContentView(R.layout.agecalculator);

        dateField = ageDialog.findViewById(R.id.dateET);
        monthField = ageDialog.findViewById(R.id.monthET);
        yearField = ageDialog.findViewById(R.id.yearET);
        ageLabel = ageDialog.findViewById(R.id.ageTV);

        Button submitbtn = ageDialog.findViewById(R.id.submit);

        //Date
        dateField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // An empty day field clears the label instead of parsing, because parsing an empty
                // string would throw.
                if (dateField.length() != 0) {

                    birthDay = Integer.parseInt(dateField.getText().toString());
                    updateAgeLabel();

                } else {
                    ageLabel.setText("");
                }

                // After two digits the cursor moves on to the month, and the month field in turn
                // moves to the year.
                if (dateField.length() == 2) {
                    monthField.requestFocus();
                }


            }
        });

        //Month
        monthField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (monthField.length() != 0) {

                    birthMonth = Integer.parseInt(monthField.getText().toString());
                    updateAgeLabel();
                } else {
                    ageLabel.setText("");
                }

                if (monthField.length() == 2) {
                    yearField.requestFocus();
                }
            }
        });

        //Year
        yearField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                //Validation for 4-digit year
                if (yearField.length() == 4) {

                    // The year is only parsed once it has four digits, so partial years such as
                    // "19" never reach the age calculation.
                    birthYear = Integer.parseInt(yearField.getText().toString());
                    updateAgeLabel();
                } else {
                    ageLabel.setText("");

                }
            }
        });

        // CLICK OF SUBMITBTN FOR AGE CALCULATOR
        submitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Closing the dialog needs no further step, because each keystroke has already
                // copied the age into ageField.
                ageDialog.cancel();
            }
        });


        ageDialog.show();
    }


    /**
     * Shows the accident switch only from age 18 and sets the term hint from age and planType. The
     * same limits are enforced by submitForm.
     */
    public void updateTermHint() {
        if(age >= 18){

            addbSwitch.setVisibility(View.VISIBLE);
        }else {
            addbSwitch.setVisibility(View.GONE);
        }

        // Ages 0 to 7 bypass the option rules and get a minimum term of 18 - age. For example, age
        // 5 shows "Term: (13-25)".
        if (age > 7) {
            if (planType == 0 && age < 41) {
                termLayout.setHint("Term: (10-25)");
            } else if (planType == 0 && age >= 41) {
                termLayout.setHint("Term: (10-16)");
            } else if (planType == 1 && age <= 55) {
                termLayout.setHint("Term: (10-25)");
            } else if (planType == 1 && age > 55) {
                // Above 55 the maximum term shrinks so that the term ends by age 80. Age 60 shows
                // "Term: (10-20)". Option 1 below uses 75 instead, so age 60 there shows 10-15.
                termLayout.setHint("Term: (10-" + (80 - age) + ")");
            }else if (planType == 2 && age <= 50) {
                termLayout.setHint("Term: (10-25)");
            } else if (planType == 2 && age > 50) {
                termLayout.setHint("Term: (10-" + (75 - age) + ")");
            }else if (planType == 3 && age <= 55) {
                termLayout.setHint("Term: (10-25)");
            } else if (planType == 3 && age > 55) {
                termLayout.setHint("Term: (10-" + (80 - age) + ")");
            }
        } else {
            termLayout.setHint("Term: (" + (18 - age) + "-25)");
        }
    }

    /**
     * Computes age rounded to the nearest birthday from the three dialog fields and the current
     * date captured in onCreate. Writing ageField fires its watcher, which updates age and the
     * term hint.
     */
    public void updateAgeLabel() {

        if (dateField.length() != 0 && monthField.length() != 0 && yearField.length() == 4) {


            dayDiff = currentDay - this.birthDay;
            monthDiff = currentMonth - this.birthMonth;
            ageYears = currentYear - this.birthYear;

            // A birthday more than six months ahead this year subtracts one year. For example,
            // today month 3 day 10 and birth month 9 day 15 give monthDiff -6 and dayDiff -5, so
            // the age is ageYears - 1.
            if (((monthDiff < -6) || (monthDiff == -6 && dayDiff < 0))) {
                ageLabel.setText("" + (ageYears - 1) + " yrs");
                ageField.setText("" + (ageYears - 1));
            } else if ((monthDiff == 6 && dayDiff >= 0) || monthDiff >= 7) {
                ageLabel.setText("" + (ageYears + 1) + " yrs");
                ageField.setText("" + (ageYears + 1));
            } else {
                ageLabel.setText("" + ageYears + " yrs");
                ageField.setText("" + ageYears);
            }
        } else {
            ageLabel.setText("");
        }
    }


    /**
     * Limited-premium quote with five yearly payments. A loop fixes the sum assured and the
     * premiums for every mode; after it, table rows are filled. The premiums include rebates, the
     * optional accident cover and the rates. The rows hold death cover for each year, surrender
     * and loan values, and column 8 for the payment years.
     */
    public void calculateLimitedPlan() {

        ppt = 5;

        int saIncrement;

        // The search step is chosen from the sumAssured already held before the loop, which is the
        // entered value or the previous quote. It is not chosen from the values the loop tries.
        if (sumAssured > 900000) {
            saIncrement = 50000;
        } else {
            saIncrement = 25000;
        }


        // In sum-assured mode the first pass breaks, so the loop runs once with saValue from the
        // field. In premium mode it tries 100000, 125000 and so on, and stops at the first sum
        // assured whose first instalment for the chosen mode meets or exceeds budget.
        for (int i = 100000; i < 50000000; i += saIncrement) {

            if (premiumRadio.isChecked()) {
                sumAssured = i;
                saValue = i;
            }

            if (planType == 2) {

                // Rows are indexed by age and columns by term - 10. Option 2 rows start at age 40,
                // which matches its 40 to 65 age check in submitForm.
                tabularRate = PremiumTables.limitedOption1[age][term - 10];

            } else if (planType == 3) {

                tabularRate = PremiumTables.limitedOption2[age - 40][term - 10];

            }

            tabularPremium = (saValue * tabularRate) / 1000.0;

            baseAmount = tabularPremium;

            // Loadings of 1.5%, 2.5% and 3% on the tabular premium are used for the half-yearly,
            // quarterly and monthly modes. The rebate is then taken off before dividing by 2, 4 or
            // 12.
            premium15 = (tabularPremium * 1.5) / 100.0 + tabularPremium;
            premium25 = (tabularPremium * 2.5) / 100.0 + tabularPremium;
            premium30 = (tabularPremium * 3.0) / 100.0 + tabularPremium;

            // Rebate on the premium depends on the term and the sum assured
            if (term >= 10 && term <= 20) {

                // For example, a tabular premium of 40000 on a sum assured of 500000 at term 15
                // loses 500000 * 9 / 1000 = 4500. That gives a yearly premium of 35500 and a
                // half-yearly premium of (40600 - 4500) / 2 = 18050.
                if (sumAssured >= 200000) {

                    if (sumAssured >= 200000 && sumAssured < 500000) {
                        yearlyPremium = baseAmount - (saValue * 7 / 1000);
                        halfYearlyPremium = (premium15 - (saValue * 7 / 1000)) / 2;
                        quarterlyPremium = (premium25 - (saValue * 7 / 1000)) / 4;
                        monthlyPremium = (double) ((premium30 - (saValue * 7 / 1000)) / 12);
                    } else if (sumAssured >= 500000 && sumAssured < 1000000) {
                        yearlyPremium = baseAmount - (saValue * 9 / 1000);
                        halfYearlyPremium = (premium15 - (saValue * 9 / 1000)) / 2;
                        quarterlyPremium = (premium25 - (saValue * 9 / 1000)) / 4;

                        monthlyPremium = (double) ((premium30 - (saValue * 9 / 1000)) / 12);
                    } else if (sumAssured >= 1000000) {
                        yearlyPremium = baseAmount - (saValue * 11 / 1000);
                        halfYearlyPremium = (premium15 - (saValue * 11 / 1000)) / 2;
                        quarterlyPremium = (premium25 - (saValue * 11 / 1000)) / 4;
                        monthlyPremium = (double) ((premium30 - (saValue * 11 / 1000)) / 12);
                    }
                } else {
                    // Below 200000 no rebate applies; the loadings and mode divisions still do.
                    yearlyPremium = baseAmount;
                    halfYearlyPremium = premium15 / 2;
                    quarterlyPremium = premium25 / 4;
                    monthlyPremium = (premium30 / 12);
                }

            } else {

                if (sumAssured >= 200000) {

                    if (sumAssured >= 200000 && sumAssured < 500000) {
                        yearlyPremium = baseAmount - (saValue * 9 / 1000);
                        halfYearlyPremium = (premium15 - (saValue * 9 / 1000)) / 2;
                        quarterlyPremium = (premium25 - (saValue * 9 / 1000)) / 4;
                        monthlyPremium = (double) ((premium30 - (saValue * 9 / 1000)) / 12);
                    } else if (sumAssured >= 500000 && sumAssured < 1000000) {
                        yearlyPremium = baseAmount - (saValue * 11 / 1000);
                        halfYearlyPremium = (premium15 - (saValue * 11 / 1000)) / 2;
                        quarterlyPremium = (premium25 - (saValue * 11 / 1000)) / 4;
                        monthlyPremium = (double) ((premium30 - (saValue * 11 / 1000)) / 12);
                    } else if (sumAssured >= 1000000) {
                        yearlyPremium = baseAmount - (saValue * 13 / 1000);
                        halfYearlyPremium = (premium15 - (saValue * 13 / 1000)) / 2;
                        quarterlyPremium = (premium25 - (saValue * 13 / 1000)) / 4;
                        monthlyPremium = (double) ((premium30 - (saValue * 13 / 1000)) / 12);
                    }
                } else {
                    yearlyPremium = baseAmount;
                    halfYearlyPremium = premium15 / 2;
                    quarterlyPremium = premium25 / 4;
                    monthlyPremium = (premium30 / 12);
                }
            }


            // The accident cover is only added from age 18 with the switch on. It is based on
            // saValue, but once the sum assured exceeds 10000000 it is fixed at 10000000.
            if (age >= 18 && addbSwitch.isChecked()) {

                addbSA = sumAssured > 10000000 ? 10000000 : saValue;
                yearlyPremium = ageFactors[term - 5] * addbSA / 1000 + yearlyPremium;
                halfYearlyPremium = ageFactors[term - 5] * addbSA / 2000 + halfYearlyPremium;
                quarterlyPremium = ageFactors[term - 5] * addbSA / 4000 + quarterlyPremium;
                monthlyPremium = addbSA * ageFactors[term - 5] / 12000 + monthlyPremium;
            } else {
                addbSA = 0;
            }

            // Add tax to the rounded premiums
            firstYearly = (long) Math.round(yearlyPremium);
            // The rate is applied to the unrounded premium and rounded on its own before being
            // added, so each instalment is the sum of two rounded parts.
            firstYearly = Math.round(yearlyPremium * RateConstants.firstYearRate / 100) + firstYearly;
            firstHalfYearly = (long) Math.round(halfYearlyPremium);
            firstHalfYearly = Math.round(halfYearlyPremium * RateConstants.firstYearRate / 100) + firstHalfYearly;
            firstQuarterly = (long) Math.round(quarterlyPremium);
            firstQuarterly = Math.round(quarterlyPremium * RateConstants.firstYearRate / 100) + firstQuarterly;

            firstMonthly = (long) Math.round(monthlyPremium);
            firstMonthly = Math.round(monthlyPremium * RateConstants.firstYearRate / 100) + firstMonthly;

            secondYearly = (long) Math.round(yearlyPremium);
            secondYearly = Math.round(yearlyPremium * RateConstants.renewalRate / 100) + secondYearly;
            secondHalfYearly = (long) Math.round(halfYearlyPremium);
            secondHalfYearly = Math.round(halfYearlyPremium * RateConstants.renewalRate / 100) + secondHalfYearly;
            secondQuarterly = (long) Math.round(quarterlyPremium);
            secondQuarterly = Math.round(quarterlyPremium * RateConstants.renewalRate / 100) + secondQuarterly;

            secondMonthly = (long) Math.round(monthlyPremium);
            secondMonthly = Math.round(monthlyPremium * RateConstants.renewalRate / 100) + secondMonthly;

            // firstpremium stays 0 when paymentMode is not one of the four tabbed strings. The
            // budget test then compares the budget with 0.
            long firstpremium = 0;
            if (paymentMode.equals("\tyly"))
                firstpremium = firstYearly;
            else if (paymentMode.equals("\thly"))
                firstpremium = firstHalfYearly;
            else if (paymentMode.equals("\tqly"))
                firstpremium = firstQuarterly;
            else if (paymentMode.equals("\tmly"))
                firstpremium = firstMonthly;

            // One first-year instalment plus four renewal instalments, since ppt is 5 here.
            totalPremium = firstYearly + (secondYearly * (ppt - 1));

            // The loop exits with the first tried sum assured whose first instalment is at least
            // the budget, so that instalment can be above the budget. If no value below 50000000
            // qualifies, the last one tried stays.
            if (premiumRadio.isChecked() && budget - firstpremium <= 0) {
                sumAssured = i;
                break;
            } else if (premiumRadio.isChecked() == false) {
                break;
            }
        }


        // The tabular premium, truncated to whole units, is stored as medicalSA. submitForm
        // recomputes it the same way.
        medicalSA = (long) tabularPremium;
        bonus = (sumAssured * bonusRate) / 1000;
        maturity = sumAssured + bonus;

        long calendarYear = Calendar.getInstance().get(Calendar.YEAR);

        int rowAge = this.age;

        // Rows 0 to term + settlementTerm get consecutive calendar years starting this year and
        // consecutive ages starting at the entered age. For example, term 15 with no settlement
        // fills rows 0 to 15.
        for (int i = 0; i <= term + settlementTerm; i++) {

            planTable[i][0] = calendarYear++;
            planTable[i][1] = rowAge++;

        }

        // Only the first ppt rows carry a premium: the first-year amount in row 0 and the renewal
        // amount in rows 1 to 4.
        planTable[0][2] = firstYearly;

        for (int i = 1; i < ppt; i++) {
            planTable[i][2] = secondYearly;
        }

        // Rows 0 to term - 1 are the policy years. Each row gets that year's loyalty amount from
        // bonusSlabs, the death cover, the surrender value and a loan value.
        for (int i = 0; i < term; i++) {

            bonus = (long) ((bonusSlabs[i] * saValue) / 1000);

            // Sum assured on death is the higher of the sum assured and a multiple of the tabular premium
            long deathSA;
            if (planType == 2) {
                deathSA = sumAssured > 10 * tabularPremium ? sumAssured : (long) (tabularPremium * 10);
            } else {
                deathSA = sumAssured > tabularPremium * 7 ? sumAssured : (long) (tabularPremium * 7);
            }

            // The death benefit for the row is the larger death sum assured plus this year's
            // loyalty amount.
            premium = deathSA + bonus;

            // For ages up to 6, year 0 shows 0 and year 1 shows one yearly premium (i *
            // yearlyPremium). Full cover starts in year 2. At age 7, year 0 shows one yearly
            // premium and full cover starts in year 1.
            if (age <= 6 && i <= 1) {

                planTable[i][3] = planTable[i][4] = (long) (i * yearlyPremium);

            }
            if (age <= 6 && i >= 2) {
                planTable[i][3] = planTable[i][4] = premium;
            } else if (age == 7 && i == 0) {
                planTable[i][3] = planTable[i][4] = (long) yearlyPremium;
            } else if (age == 7 && i >= 1) {
                planTable[i][3] = planTable[i][4] = premium;
            } else if (age >= 8 && age <= 17) {
                planTable[i][3] = premium;
            } else if (age >= 18) {

                // From age 18 the accident cover is added to the accidental column only while the
                // insured's age in that row is at most 70.
                if (age + i <= 70) {
                    planTable[i][3] = premium;
                    planTable[i][4] = premium + (long) addbSA;
                } else {
                    planTable[i][3] = planTable[i][4] = premium;
                }

            }


            // The last policy year pays the full sum assured plus loyalty amount. Earlier years
            // take a percentage from the surrenderLimited table, by policy year and term - 10.
            if (i == term - 1) {
                finalPayout = sumAssured + bonus;
            } else {


                finalPayout = (long) ((sumAssured + bonus) * AnnuityRates.surrenderLimited[i][(term - 10)] / 100);

                planTable[i][6] = finalPayout;
            }

            planTable[i][6] = finalPayout;

            // The loan value is 90% of the surrender value, truncated.
            planTable[i][7] = (long) (planTable[i][6] * .90);
        }


        // Column 8 covers only the payment years. With ppt fixed at 5, row 0 always takes the 14%
        // branch and rows 1 to 4 take 5% of the yearly premium.
        for (int i = 0; i < ppt; i++) {

            if (i == 0) {

                if (ppt < 10) {
                    planTable[i][8] = (long) (yearlyPremium * 14 / 100);
                } else if (ppt >= 10 && ppt < 15) {
                    planTable[i][8] = (long) (yearlyPremium * 28 / 100);
                } else {
                    planTable[i][8] = (long) (yearlyPremium * 35 / 100);
                }
            } else {
                planTable[i][8] = (long) (yearlyPremium * 5 / 100);
            }
        }
    }

    /**
     * Packs the quote into two entries for plan_mixing and closes the screen. One entry holds the
     * year rows as maps keyed by column name; the other holds a summary map of premiums and cover.
     */
    public void saveToMixing() {

        ArrayList<HashMap<String, Long>> table = new ArrayList<>();

        // Copies rows 0 to term + settlementTerm. The totals row that submitForm writes after them
        // is not included.
        for (int i = 0; i <= term + settlementTerm; i++) {
            HashMap<String, Long> temp = new HashMap<>();
            temp.put("Year", planTable[i][0]);
            temp.put("Age", planTable[i][1]);
            temp.put("Premium", planTable[i][2]);
            temp.put("Natural", planTable[i][3]);
            temp.put("Accidental", planTable[i][4]);
            temp.put("Returns", planTable[i][5]);
            temp.put("Surrender", planTable[i][6]);
            temp.put("Loan", planTable[i][7]);
            temp.put("CMSN", planTable[i][8]);
            table.add(temp);

        }

        // In edit mode the entry at plan_mixing.editIndex is replaced; otherwise the entry is
        // appended. The same choice is made for the summary below, so both lists stay aligned by
        // index.
        if (plan_mixing.mode.equals("edit")) {
            plan_mixing.planTables.set(plan_mixing.editIndex, table);
        } else {
            plan_mixing.planTables.add(table);
        }

        HashMap<String, Long> temp1 = new HashMap<>();
        temp1.put("plan", 861L);
        temp1.put("Age", (long) age);
        temp1.put("SA", sumAssured);
        temp1.put("Term", (long) term);
        temp1.put("m_stlmnt_term", (long) settlementTerm);
        temp1.put("PPT", (long) ppt);


        // For single-premium quotes the "yly" and "Fyly" keys carry the single premium, before and
        // after the rate. For limited quotes they carry the yearly premium.
        if (paymentType.equals("single")) {
            temp1.put("yly", (long) singlePremiumAmount);
            temp1.put("Fyly", singlePremium);
        } else {
            temp1.put("yly", (long) yearlyPremium);
            temp1.put("Fyly", firstYearly);
        }

        temp1.put("Fhly", firstHalfYearly);
        temp1.put("Fqly", firstQuarterly);
        temp1.put("Fmly", firstMonthly);

        temp1.put("Syly", secondYearly);
        temp1.put("Shly", secondHalfYearly);
        temp1.put("Sqly", secondQuarterly);
        temp1.put("Smly", secondMonthly);

        // Only the accident cover is computed on this screen; the other rider sums are stored as
        // 0.
        temp1.put("dabSA", 0L);
        temp1.put("addbSA",  (long) addbSA);

        temp1.put("triderSA", 0L);
        temp1.put("criticalSA", 0L);

        temp1.put("MedicalSA", medicalSA);

        temp1.put("TotalPremium", totalPremium);
        temp1.put("TotalReturns", totalReturns);


        if (plan_mixing.mode.equals("edit")) {
            plan_mixing.planSummaries.set(plan_mixing.editIndex, temp1);
        } else {
            plan_mixing.planSummaries.add(temp1);
        }

        // finish returns to the screen that opened this one, which holds the updated plan_mixing
        // lists.
        finish();
    }

    /**
     * Checks the PDF layout radio saved under "type" in the "pdf_type" preferences, using "1" when
     * nothing has been saved. It then saves every later change there.
     */
    public void restorePdfChoice() {
        if (getSharedPreferences("pdf_type", MODE_PRIVATE).getString("type", "1").equals("1")) {
            view1Radio.setChecked(true);
        } else if (getSharedPreferences("pdf_type", MODE_PRIVATE).getString("type", "1").equals("2")) {
            view2Radio.setChecked(true);
        }

        // The listener is set after the radio is checked, so restoring the saved value does not
        // write it back.
        pdfViewGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int id = checkedId;
                SharedPreferences.Editor editor;
                if (id == R.id.View1RB) {
                    editor = getSharedPreferences("pdf_type", MODE_PRIVATE).edit();
                    editor.putString("type", "1");
                    // commit writes synchronously, so the choice is stored before any PDF screen
                    // started later reads it.
                    editor.commit();

                } else if (id == R.id.View2RB) {
                    editor = getSharedPreferences("pdf_type", MODE_PRIVATE).edit();
                    editor.putString("type", "2");
                    editor.commit();
                }
            }
        });
    }

    /**
     * Single-premium quote with one payment. The loop fixes the sum assured and the single premium
     * after the rebate, accident cover and rate. Rows are then filled with death cover, surrender
     * and loan values, and row 0 gets a 2% column 8 value.
     */
    public void calculateSinglePlan() {

        ppt = 1;

        int saIncrement;

        if (sumAssured > 900000) {
            saIncrement = 50000;
        } else {
            saIncrement = 25000;
        }


        // The search works as in calculateLimitedPlan, but it compares the budget with the single
        // premium including the rate.
        for (int i = 100000; i < 50000000; i += saIncrement) {

            if (premiumRadio.isChecked()) {
                sumAssured = i;
                saValue = i;
            }

            if (planType == 0) {

                // Options A and B use separate premium tables indexed by age and term - 10.
                tabularRate = PremiumTables.optionA[age][term - 10];
            } else if (planType == 1) {

                tabularRate = PremiumTables.optionB[age][term - 10];
            }

            tabularPremium = (saValue * tabularRate) / 1000.0;

            // Outside terms 10 to 25 neither branch runs and singlePremiumAmount keeps its
            // previous value; submitForm's term checks keep the term inside that range.
            if (term >= 10 && term <= 20) {

                if (sumAssured < 200000) {
                    singlePremiumAmount = tabularPremium;
                }


                // For example, a sum assured of 300000 at term 15 loses 300000 * 25 / 1000 = 7500.
                // At term 22 the same sum assured loses 35 per thousand, which is 10500.
                if (sumAssured >= 200000 && sumAssured < 500000) {

                    singlePremiumAmount = tabularPremium - (saValue * 25 / 1000);
                } else if (sumAssured >= 500000 && sumAssured < 1000000) {
                    singlePremiumAmount = tabularPremium - (saValue * 45 / 1000);
                } else if (sumAssured >= 1000000) {

                    singlePremiumAmount = tabularPremium - (saValue * 50 / 1000);
                }

            } else if (term >= 21 && term <= 25) {

                if (sumAssured < 200000) {

                    singlePremiumAmount = tabularPremium;
                }

                if (sumAssured >= 200000 && sumAssured < 500000) {

                    singlePremiumAmount = tabularPremium - (saValue * 35 / 1000);
                } else if (sumAssured >= 500000 && sumAssured < 1000000) {
                    singlePremiumAmount = tabularPremium - (saValue * 55 / 1000);
                } else if (sumAssured >= 1000000) {

                    singlePremiumAmount = tabularPremium - (saValue * 60 / 1000);
                }
            }


            if (age >= 18 && addbSwitch.isChecked()) {

                addbSA = sumAssured > 10000000 ? 10000000 : sumAssured;

                double BaseAmt = singlePremiumAmount;

                // The accident cover here uses loyaltyRates per thousand and is based on
                // sumAssured, capped at 10000000.
                singlePremiumAmount = addbSA * loyaltyRates[term - 5] / 1000 + BaseAmt;
            } else {
                addbSA = 0;
            }


            // Add tax to the rounded single premium
            singlePremium = (long) Math.round(singlePremiumAmount);
            singlePremium = Math.round(singlePremiumAmount * RateConstants.singleRate / 100) + singlePremium;

            // With one payment the total premium equals the single premium including the rate.
            totalPremium = singlePremium;

            if (premiumRadio.isChecked() && budget - totalPremium <= 0) {
                sumAssured = i;
                break;
            } else if (premiumRadio.isChecked() == false) {
                break;
            }
        }

        // This run of row filling repeats what submitForm does after the call. The values match
        // because both read the same fields.
        medicalSA = (long) tabularPremium;

        long calendarYear = Calendar.getInstance().get(Calendar.YEAR);

        int rowAge = this.age;

        for (int i = 0; i <= term + settlementTerm; i++) {
            planTable[i][0] = calendarYear++;
            planTable[i][1] = rowAge++;
        }

        planTable[0][2] = singlePremium;

        for (int i = 0; i < term; i++) {

            bonus = (long) ((bonusSlabs[i] * saValue) / 1000);

            // The death sum assured is 10 times the tabular premium for option A and 1.25 times
            // for option B. Unlike the limited plan, it is not compared with the sum assured.
            if (planType == 0) {
                premium = (long) (10 * tabularPremium) + bonus;
            } else if (planType == 1) {
                premium = (long) (1.25 * tabularPremium) + bonus;
            }


            // Child rules as in the limited plan, except that the early-year rows show the single
            // premium instead of a yearly premium.
            if (age <= 6 && i <= 1) {

                planTable[i][3] = planTable[i][4] = singlePremium;

            }
            if (age <= 6 && i >= 2) {
                planTable[i][3] = planTable[i][4] = premium;
            } else if (age == 7 && i == 0) {
                planTable[i][3] = planTable[i][4] = singlePremium;
            } else if (age == 7 && i >= 1) {
                planTable[i][3] = planTable[i][4] = premium;
            } else if (age >= 8 && age <= 17) {
                planTable[i][3] = premium;
            } else if (age >= 18) {

                // From age 18 the accident cover is added only while the insured's age in that row
                // is at most 70.
                if ( age + i <= 70) {
                    planTable[i][3] = premium;
                    planTable[i][4] = premium + (long) addbSA;
                }else {
                    planTable[i][3] = planTable[i][4] = premium;
                }
          
            }

            // The last policy year pays the full sum assured plus loyalty amount. Earlier years
            // use the surrender table for the option, by policy year and term - 10.
            if (i == term - 1) {
                finalPayout = sumAssured + bonus;
            } else if (planType == 0) {
                finalPayout = (long) ((sumAssured + bonus) * AnnuityRates.surrenderOptionA[i][(term - 10)] / 100);
            } else if (planType == 1) {
                finalPayout = (long) ((sumAssured + bonus) * AnnuityRates.surrenderOptionB[i][(term - 10)] / 100);
            }

            planTable[i][6] = finalPayout;

            planTable[i][7] = (long) (planTable[i][6] * .90);
        }

        // Column 8 has a single entry: 2% of the single premium before the rate is added.
        planTable[0][8] = (long) (singlePremiumAmount * 2 / 100);
    }


    /**
     * Validates the form, runs the quote, completes planTable and hands the result on. request
     * "pdf" goes to FirstPdf; any other value goes to output1. In mixing mode the result goes to
     * saveToMixing.
     */
    public void submitForm(String request) {

        // An empty settlement field counts as 0 even with the switch on. The switch then fails the
        // 5, 10 or 15 check further down.
        if (settlementSwitch.isChecked() && settlementField.length() != 0) {
            settlementTerm = Integer.parseInt(settlementField.getText().toString());
        } else {
            settlementTerm = 0;
        }

        // The table is static and shared, so every cell is zeroed. This stops a longer earlier
        // quote from leaving rows behind.
        for (int i = 0; i < 110; i++) {

            for (int j = 0; j < 10; j++) {

                planTable[i][j] = 0;
            }
        }

        clientName = nameField.getText().toString();


        // An empty field keeps the previous sumAssured. This matters in premium mode, where the
        // old value picks the search step.
        if (saField.length() != 0) {
            sumAssured = Long.parseLong(saField.getText().toString());
        }

        // saValue is copied before the search. In premium mode the search overwrites both saValue
        // and sumAssured.
        saValue = sumAssured;

        if (premiumField.length() != 0) {
            budget = Long.parseLong(premiumField.getText().toString());
        }

        if (bonusField.length() != 0) {
            bonusRate = Long.parseLong(bonusField.getText().toString());
        } else {
            bonusRate = 0;
        }

        valid = "true";

        // Checks run in order and only the first failure is shown. age and term are not parsed
        // here; they come from the watchers, with an empty field read as 0.
        if ((ageField.length() == 0 || termField.length() == 0 || bonusField.length() == 0)) {

            alertBuilder.setMessage("please enter all fields").setPositiveButton("OK", null).show();
            valid = "false";

        } else if (planType == 0 && (age < 0 || age > 44)) {

            alertBuilder.setMessage("enter age between 0(90days)-44").setPositiveButton("OK", null).show();
            valid = "false";

        } else if (planType == 1 && (age < 0 || age > 70)) {

            alertBuilder.setMessage("enter age between 0(90days)-70").setPositiveButton("OK", null).show();
            valid = "false";

        } else if (planType == 2 && (age < 0 || age > 60)) {

            alertBuilder.setMessage("enter age between 0(90days)-60").setPositiveButton("OK", null).show();
            valid = "false";

        } else if (planType == 3 && (age < 40 || age > 65)) {

            alertBuilder.setMessage("enter age between 40-65").setPositiveButton("OK", null).show();
            valid = "false";

        } else if (saField.length() == 0 && saRadio.isChecked()) {
            alertBuilder.setMessage("Please enter Sum Assured").setPositiveButton("OK", null).show();
            valid = "false";
        } else if (sumAssured < 100000 && saRadio.isChecked()) {

            alertBuilder.setMessage("Min Sum Assured 1,00,000").setPositiveButton("OK", null).show();
            valid = "false";
        } else if (sumAssured <= 900000 && (sumAssured % 25000) != 0 && saRadio.isChecked()) {
            alertBuilder.setMessage("Sum Assured should be in multiples of 25000").setPositiveButton("OK", null).show();
            valid = "false";
        } else if (sumAssured > 900000 && (sumAssured % 50000) != 0 && saRadio.isChecked()) {

            alertBuilder.setMessage("Sum Assured should be in multiples of 50000").setPositiveButton("OK", null).show();
            valid = "false";
        } else if (premiumField.length() == 0 && premiumRadio.isChecked()) {
            alertBuilder.setMessage("Please enter your Budget").setPositiveButton("OK", null).show();
            valid = "false";

        } else if (planType == 0 && age < 41 && (term < 10 || term > 25)) {
            alertBuilder.setMessage("enter term between 10-25").setPositiveButton("OK", null).show();
            valid = "false";
        } else if (age <= 7 && (term < 18 - age || term > 25)) {
            alertBuilder.setMessage("enter term between " + (18 - age) + "-25").setPositiveButton("OK", null).show();
            valid = "false";
        } else if (planType == 0 && age >= 41 && (term < 10 || term > 16)) {
            alertBuilder.setMessage("enter term between 10-16").setPositiveButton("OK", null).show();
            valid = "false";
        } else if (planType == 1 && age > 55 && (term < 10 || term > 80 - age)) {
            alertBuilder.setMessage("enter term between 10-" + (80 - age)).setPositiveButton("OK", null).show();
            valid = "false";
        } else if (planType == 2 && age > 50 && (term < 10 || term > 75 - age)) {
            alertBuilder.setMessage("enter term between 10-" + (75 - age)).setPositiveButton("OK", null).show();
            valid = "false";
        } else if (planType == 3 && age > 55 && (term < 10 || term > 80 - age)) {
            alertBuilder.setMessage("enter term between 10-" + (80 - age)).setPositiveButton("OK", null).show();
            valid = "false";
        } else if ((term < 10 || term > 25)) {
            alertBuilder.setMessage("enter term between 10-25").setPositiveButton("OK", null).show();
            valid = "false";
        } else if (settlementSwitch.isChecked() &&(settlementTerm != 5 && settlementTerm != 10 && settlementTerm != 15)) {

            alertBuilder.setMessage("Maturity Settlement Installments should be 5/10/15").setPositiveButton("OK", null).show();
            valid = "false";
        }

        if (valid.equals("true")) {


            if (paymentType.equals("single")) {
                calculateSinglePlan();
            } else {
                calculateLimitedPlan();
            }

            // Recomputes the maturity bonus from bonusRate. This replaces the last year's loyalty
            // amount that the calculation loop left in bonus.
            medicalSA = (long) tabularPremium;

            bonus = (sumAssured * bonusRate) / 1000;
            maturity = sumAssured + bonus;

            long calendarYear = Calendar.getInstance().get(Calendar.YEAR);

            int age = this.age;
            // The local age counts up row by row without changing the age field used in the
            // intent.
            for (int i = 0; i <= term + settlementTerm; i++) {
                planTable[i][0] = calendarYear++;
                planTable[i][1] = age++;
            }


            if (paymentType.equals("single")) {
                planTable[0][2] = singlePremium;
            } else {
                planTable[0][2] = firstYearly;

                for (int i = 1; i < ppt; i++) {
                    planTable[i][2] = secondYearly;

                }
            }

            // Row term + settlementTerm + 1, just past the filled rows, is the totals row. For
            // example, term 15 with no settlement puts the total premium in row 16, column 2.
            planTable[term + settlementTerm + 1][2] = totalPremium;

            totalReturns = sumAssured + bonus;

            // Row term is the first row after the policy years. It gets the sum assured plus the
            // maturity bonus, for example 500000 + 60000 = 560000.
            planTable[term][5] = maturity = totalReturns;

            // With settlement, the term row and the following rows each get maturity x rate /
            // 1000. The rate is from settlementFactors for 5, 10 or 15 instalments, and these rows
            // overwrite the single maturity entry.
            if (settlementSwitch.isChecked()) {

                for (int i = term; i < term + settlementTerm; i++) {
                    planTable[i][5] = (long) (maturity * (FactorTables.settlementFactors[settlementTerm])) / 1000;
                }
            } else {
                settlementTerm = 0;
            }

            // Column 5 of the totals row sums all returns rows. Without settlement that is just
            // the maturity amount; with settlement it is the sum of the instalments.
            for (int i = 0; i <= term + settlementTerm; i++) {
                planTable[term + settlementTerm + 1][5] += planTable[i][5];
            }

            // Every cell, including the zeroed rows, is converted to text and passed under "list"
            // as a Serializable extra.
            String[][] stringPlanTable = new String[110][10];

            for (int i = 0; i < 110; i++) {
                for (int j = 0; j < 10; j++) {
                    stringPlanTable[i][j] = "" + planTable[i][j];
                }
            }

            // Mixing mode saves the quote and closes this screen; nothing else is started.
            if (type.equals("mixing")) {

                saveToMixing();

            } else {

                Intent intent;

                if (request == "pdf") {
                    intent = new Intent(getApplicationContext(), FirstPdf.class);

                } else {
                    intent = new Intent(getApplicationContext(), output1.class);

                }


                // Both target screens get the same extras. The premium fields of the mode that was
                // not quoted keep their values from earlier quotes or stay 0.
                intent.putExtra("plan", planCode);
                intent.putExtra("name", this.clientName);
                intent.putExtra("age", this.age);
                intent.putExtra("SA", this.sumAssured);
                intent.putExtra("term", this.term);
                intent.putExtra("ppt", this.ppt);
                intent.putExtra("addbSA", (long) this.addbSA);
                intent.putExtra("trider", (long) triderSA);
                intent.putExtra("cirSA", (long) criticalSA);
                intent.putExtra("sp1", this.singlePremium);
                intent.putExtra("spC", this.singlePremiumAmount);
                intent.putExtra("yly", this.yearlyPremium);

                intent.putExtra("hly", this.halfYearlyPremium);
                intent.putExtra("qly", this.quarterlyPremium);
                intent.putExtra("mly", this.monthlyPremium);
                //For Limited plans only
                intent.putExtra("Fyly", this.firstYearly);
                intent.putExtra("Fhly", this.firstHalfYearly);
                intent.putExtra("Fqly", this.firstQuarterly);
                intent.putExtra("Fmly", this.firstMonthly);
                intent.putExtra("Syly", this.secondYearly);
                intent.putExtra("Shly", this.secondHalfYearly);
                intent.putExtra("Sqly", this.secondQuarterly);
                intent.putExtra("Smly", this.secondMonthly);
                intent.putExtra("Bonus", this.bonus);
                intent.putExtra("maturity", this.maturity);
                intent.putExtra("totalPrem", this.totalPremium);
                intent.putExtra("totalReturns", planTable[term + settlementTerm + 1][5]);
                intent.putExtra("single_regular", paymentType + "");
                intent.putExtra("planFullName", planFullName);
                intent.putExtra("cmsnDisable", cmsnDisable);
                intent.putExtra("MedicalSA", medicalSA);
                intent.putExtra("m_stlmnt_term", settlementTerm);


                Bundle bundle = new Bundle();
                bundle.putSerializable("list", stringPlanTable);
                intent.putExtras(bundle);
                intent.putExtra("type", type);

                startActivity(intent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Finds the views and fills the option and payment-mode spinners. It sets up the watchers that
     * keep age and term current and reads the plan code, name and type from the opening intent. In
     * mixing mode it hides the name and age inputs and takes the age from the intent.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bachat_plus);

        ScreenHelper.showBannerAd(this);

        // One builder is reused for every validation message; each message replaces the previous
        // one before show.
        alertBuilder = new AlertDialog.Builder(BachatPlus.this);

        pdfViewGroup = findViewById(R.id.pdfViewRG);
        view1Radio = findViewById(R.id.View1RB);
        view2Radio = findViewById(R.id.View2RB);

        submitButton = findViewById(R.id.submitBtn);
        pdfButton = findViewById(R.id.pdfBtn);

        nameField = findViewById(R.id.nameET);
        ageField = findViewById(R.id.ageET);
        saField = findViewById(R.id.saET);
        termField = findViewById(R.id.termET);
        pptField = findViewById(R.id.pptET);
        bonusField = findViewById(R.id.bonusET);
        premiumField = findViewById(R.id.premiumET);

        ageLayout = findViewById(R.id.ageTV);
        saLayout = findViewById(R.id.saTV);
        termLayout = findViewById(R.id.termTV);

        riderSwitch = findViewById(R.id.tRiderCB);
        ageIcon = findViewById(R.id.ageIV);
        ageExtraSwitch = findViewById(R.id.ageExtraCB);
        nameLayout = findViewById(R.id.nameTV);
        infoIcon = findViewById(R.id.infoIV);

        settlementSwitch = findViewById(R.id.settlementCB);
        settlementField = findViewById(R.id.stlmntET);
        settlementLayout = findViewById(R.id.stlmntLL);

        premiumLayout = findViewById(R.id.premiumLL);

        saPremiumGroup = findViewById(R.id.sa_premium_RG);

        saRadio = findViewById(R.id.saRB);
        premiumRadio = findViewById(R.id.premiumRB);

        RelativeLayout rl = findViewById(R.id.rl);


        addbSwitch = findViewById(R.id.addbCB);


        optionSpinner = findViewById(R.id.SA_OptionDD);

        addbSwitch.setVisibility(View.VISIBLE);
        List<String> optionsList = new ArrayList<String>();
            optionsList.add("Single Premium Option A");
            optionsList.add("Single Premium Option B");
            optionsList.add("Limited Premium Option 1");
            optionsList.add("Limited Premium Option 2");

        ArrayAdapter<String> tempAdapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, optionsList);
        tempAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        optionSpinner.setAdapter(tempAdapter);

        // Each option sets the age hint and paymentType, and then swaps the payment-mode spinner
        // to a single entry or the four instalment modes. planType is set after that, before the
        // term hint is refreshed.
        optionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                if (i==0) {
                    ageLayout.setHint("Age: 0(90days)-44");

                    paymentType = "single";
                } else if (i==1) {
                    ageLayout.setHint("Age: 0(90days)-70");
                    paymentType = "single";
                } else if (i ==2) {
                    ageLayout.setHint("Age: 0(90days)-60");
                    paymentType = "Ltd";
                } else if (i == 3) {
                    ageLayout.setHint("Age: 40-65");
                    paymentType = "Ltd";
                }

                if (paymentType.equals("single")) {
                    List<String> paymentModes = new ArrayList<String>();
                    paymentModes.add("\tsingle");


                    Spinner spinner1 = (Spinner) findViewById(R.id.spinner1);

                    ArrayAdapter<String> tempAdapter = new ArrayAdapter<String>(BachatPlus.this, R.layout.spinner_layout, paymentModes);
                    tempAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    spinner1.setAdapter(tempAdapter);
                } else {
                    List paymentModes = new ArrayList<String>();
                    paymentModes.add("\tyly");
                    paymentModes.add("\thly");
                    paymentModes.add("\tqly");
                    paymentModes.add("\tmly");

                    Spinner spinner1 = (Spinner) findViewById(R.id.spinner1);

                    ArrayAdapter<String> tempAdapter = new ArrayAdapter<String>(BachatPlus.this, R.layout.spinner_layout, paymentModes);
                    tempAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    spinner1.setAdapter(tempAdapter);
                }

                // The spinner position is used directly as planType, so the order of optionsList
                // must match the 0 to 3 branches used everywhere else.
                planType = i;
                updateTermHint();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //Add listener to change visibility of premium or SA fields
        saPremiumGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.premiumRB) {

                    premiumLayout.setVisibility(View.VISIBLE);
                    saLayout.setVisibility(View.GONE);
                } else {
                    premiumLayout.setVisibility(View.GONE);
                    saLayout.setVisibility(View.VISIBLE);
                }
            }
        });


        // The four tabbed mode strings. The mode spinner's listener reads this list by position to
        // set paymentMode.
        final List<String> paymentModes = new ArrayList<String>();
        paymentModes.add("\tyly");
        paymentModes.add("\thly");
        paymentModes.add("\tqly");
        paymentModes.add("\tmly");

        Spinner spinner1 = (Spinner) findViewById(R.id.spinner1);

        ArrayAdapter<String> tempAdapter2 = new ArrayAdapter<String>(this, R.layout.spinner_layout, paymentModes);
        tempAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner1.setAdapter(tempAdapter2);

        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                paymentMode = "" + paymentModes.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Restores the saved PDF layout choice before the user can pick a new one.
        restorePdfChoice();

        // Shows the plan rules as text in a dialog. Its share button sends the same text through
        // the system chooser and closes the dialog.
        infoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Dialog h = new Dialog(BachatPlus.this);
                h.setTitle("" + planFullName);
                h.setContentView(R.layout.plansinformation1);
                TextView temp = h.findViewById(R.id.planInfoTV);
                Button share = h.findViewById(R.id.share);
                temp.setText("Age Entry : \n" +
                        "Single Premium Option-A : \n" +
                        "0(90 days)-44 \n" +
                        "Single Premium Option-B : \n" +
                        "0(90 days)-70 \n" +
                        "Ltd Premium Option-1 : \n" +
                        "0(90 days)-60 \n" +
                        "Ltd Premium Option-2 : \n" +
                        "40-65  \n" +
                        "\n" +
                        "Policy Term : 10-25 (10-16 for single premium option-A for Age: 41-44) \n" +
                        "\n" +
                        "Sum Assured : 1,00,000-No limit \n" +
                        "\n" +
                        "Sum Assured multiples : 25000 upto SA:9 lakhs, 50,000 above 9 lalhs \n" +
                        "\n" +
                        "Mode of payment  : Single & Limited \n" +
                        "\n" +
                        "GST : \n" +
                        "1st year : 4.5% \n" +
                        "Subsequent year : 2.25%  \n" +
                        "\n" +
                        "Loan : \n" +
                        "Under Single Premium - After 3 months \n" +
                        "Under Ltd Premium - After 2 yrs \n" +
                        "\n" +
                        "Surrender : \n" +
                        "Under Single Premium - At any time \n" +
                        "Under Ltd Premium - After 2 yrs \n" +
                        "\n" +
                        "On Maturity : SA + Loyality Additon \n" +
                        "\n" +
                        "On Death : SA on death + Loyality Addition \n" +
                        "SA on death is as below \n" +
                        "\n" +
                        "Single Premium Option-A \n" +
                        "10 times of Tabular Premium \n" +
                        "\n" +
                        "Single Premium Option-B \n" +
                        "1.25 times of Tabular Premium \n" +
                        "\n" +
                        "Limited Premium Option-1 \n" +
                        "Higher of 10 times of Tabular Premium or SA \n" +
                        "\n" +
                        "Limited Premium Option-2 \n" +
                        "Higher of 7 times of Tabular Premium or SA");
                h.show();
                share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // Create the intent
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");

                        // The message body
                        StringBuilder sr = new StringBuilder("");
                        sr.append(temp.getText().toString());

                        // Add the message as an extra to the intent
                        sendIntent.putExtra(Intent.EXTRA_TEXT, sr.toString());

                        Intent shareIntent = Intent.createChooser(sendIntent, "Share via");
                        startActivity(shareIntent);
                        h.dismiss();
                    }
                });
            }
        });


        // The rider switch and the age-extra switch are hidden; the accident switch is shown or
        // hidden by updateTermHint.
        ageExtraSwitch.setVisibility(View.GONE);


        final Calendar c = Calendar.getInstance();
        currentYear = c.get(Calendar.YEAR);
        currentMonth = c.get(Calendar.MONTH);
        // Calendar months start at 0, so one is added to compare with the month typed in the age
        // dialog.
        currentMonth += 1;
        currentDay = c.get(Calendar.DAY_OF_MONTH);

        ageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAgeCalculator();
            }
        });

        riderSwitch.setVisibility(View.GONE);

        // The premium-term field is read-only here; the term watcher fills it with "1".
        pptField.setEnabled(false);
        pptField.setFocusable(false);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        intent = getIntent();
        planCode = intent.getStringExtra("plan");
        planFullName = intent.getStringExtra("planFullName");

        type = intent.getStringExtra("type");

        // In mixing mode the age comes from the caller, and the name and age inputs are hidden so
        // it cannot be changed. Setting ageField fires its watcher, which also sets age.
        if (type.equals("mixing")) {

            age = intent.getIntExtra("age", 0);
            ageField.setText("" + age);

            nameLayout.setVisibility(View.GONE);
            nameField.setVisibility(View.GONE);
            infoIcon.setVisibility(View.GONE);
            ageLayout.setVisibility(View.GONE);
            ageField.setVisibility(View.GONE);
            ageIcon.setVisibility(View.GONE);

            updateTermHint();
        }

        // Set after the mixing branch, so the hint always starts with option A's age range. The
        // option spinner's listener replaces it when an item is selected.
        ageLayout.setHint("Age: 0(90days)-44");
        saLayout.setHint("Sum Assured (Min:1 lakh)");

        ageField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // An empty field sets age to 0 instead of parsing. The term hint follows every
                // change.
                age = ageField.length() == 0 ? 0 : Integer.parseInt(ageField.getText().toString());
                updateTermHint();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        termField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (termField.length() != 0) {

                    // term drives the bonus prefill and, later, every table lookup. Clearing the
                    // field resets it to 0, which submitForm rejects.
                    term = Integer.parseInt(termField.getText().toString());

                    // Only terms 1 to 25 index bonusSlabs. Other terms leave bonus as it was, and
                    // that value is still written to bonusField.
                    if (term >= 1 && term <= 25) {
                        bonus = (long) bonusSlabs[term - 1];
                    }

                    bonusField.setText("" + bonus);
                    pptField.setText("1");
                } else {
                    term = 0;
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // CLICK OF SUBMITBTN IN POLICY MAIN ACTIVITY
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both buttons run the same submitForm; only the request string differs, choosing
                // output1 here and FirstPdf for the PDF button.
                submitForm("submit");

            }
        });

        // CLICK OF pdfButton IN POLICY MAIN ACTIVITY
        pdfButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                submitForm("pdf");
            }
        });

        // Shows the instalment input only while the switch is on. submitForm still reads the
        // switch state itself.
        settlementSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                settlementLayout.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });

    }


    // MENU FOR BACK BUTTON
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow acts as a back press; all other items fall through to the default
        // handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


}
