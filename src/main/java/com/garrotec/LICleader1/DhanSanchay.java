/*
 * Collects a customer's age, premium, income option, term and premium-paying term, then works out
 * a savings plan's modal premiums, guaranteed income, death cover, surrender and loan values and
 * commissions. Spinner and text listeners keep term, policyTermPpt, age and modeOfPayment in
 * instance fields. The option spinner rebuilds the term choices, and the term spinner rebuilds the
 * premium-paying term choices. submit validates the input, zeroes the static benefitTable and runs
 * calculateSinglePlan or calculateRegularPlan. It then fills the year, age and premium columns and
 * either stores the figures in plan_mixing's lists or starts a result or PDF screen with them as
 * extras.
 */
package com.garrotec.LICleader1;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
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
import com.garrotec.LICleader1.Data.reuseCode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class DhanSanchay extends AppCompatActivity {

    // summary rows: year, age, premium, natural/accidental cover, returns, surrender, loan, commission
    public static long[][] benefitTable = new long[110][10];

    Intent launchIntent;

    /**
     * View references bound in onCreate; the calculate methods read addbSwitch and optionSpinner
     * directly rather than copying their state into fields.
     */
    TextInputLayout ageLayout, premiumLayout, nameLayout;
    SwitchCompat riderSwitch, ageExtraSwitch, settlementSwitch, addbSwitch;

    ImageView infoIcon, ageInfoIcon;
    Button submitButton, pdfButton;
    RadioButton view1Radio, view2Radio;
    RadioGroup premiumRadioGroup, pdfViewRadioGroup;
    ArrayAdapter<Integer> termAdapter, pptAdapter;
    ArrayAdapter<String> optionAdapter;
    Dialog ageDialog;

    LinearLayout settlementLayout;
    AlertDialog.Builder alertBuilder;

    /**
     * dayInput, monthInput and yearInput belong to the age dialog and are rebound each time
     * showAgeCalculator builds a new one.
     */
    EditText ageEdit, premiumEdit, nameEdit, dayInput, monthInput, yearInput;
    TextView ageTextView;

    Spinner optionSpinner, termSpinner, pptSpinner;

    /**
     * Date parts for the age calculator: the birth parts come from the dialog's watchers, the
     * current parts are read once in onCreate, and the differences are scratch values for
     * updateAgeLabel.
     */
    private int birthYear, ageYears, monthDiff, dayDiff, currentDay, currentYear, currentMonth, birthMonth, birthDay;

    /**
     * term comes from termSpinner and policyTermPpt from pptSpinner, which is forced to 1 for the
     * single-premium option; age tracks ageEdit. payoutPeriod is set by the calculate methods and
     * bounds the rows that submit and saveToMixing walk.
     */
    int policyTermPpt = 1, payoutPeriod, settlementTerm = 0, term, age;

    /**
     * Modal premiums from calculateRegularPlan, already including any accidental benefit loading;
     * the rider sums assured are only carried into extras and summaries.
     */
    double monthlyPremium, quarterlyPremium, halfYearlyPremium, yearlyPremium, addbSA = 0.00, triderSA = 0.00, criticalSA = 0.00;
    double terminalBenefit;

    /**
     * Guaranteed income per payout mode: guaranteedIncome is the yearly instalment, and the others
     * are its half-yearly, quarterly and monthly equivalents.
     */
    long firstMonthlyIncome, firstQuarterlyIncome, firstHalfYearlyIncome, guaranteedIncome;

    /**
     * Per-mode instalments with the RateConstants first-year or renewal loading added, each built
     * as the sum of two separately rounded amounts.
     */
    long firstYearMonthly, firstYearQuarterly, firstYearHalfYearly, firstYearYearly;
    long subsequentYearMonthly, subsequentYearQuarterly, subsequentYearHalfYearly, subsequentYearYearly;

    long totalPremium;
    public long rowValue;
    long totalReturns;
    /**
     * sumAssured comes from the age tables. roundedSA is that figure or a premium-based floor,
     * whichever is larger, and fills the cover columns. medicalSA copies sumAssured, and
     * singlePremium is the single-mode amount with its loading.
     */
    long sumAssured, roundedSA, medicalSA, singlePremium;
    double dabSA;

    double premiumAmount;

    /**
     * termOptions and pptOptions back the term and PPT spinners and are read by spinner position;
     * pensionModes is rebuilt by each calculation.
     */
    ArrayList<Integer> termOptions, pptOptions;
    ArrayList<String> optionLabels, pensionModes;

    /**
     * modeOfPayment is "limited" for options A and B and "single" for C and D, as the option
     * listener sets it; it drives both validation and which calculate method runs. validFlag holds
     * the text "true" or "false". type comes from the launching intent, and "mixing" sends submit
     * to saveToMixing.
     */
    String customerName, modeOfPayment = "single", planCode, type = "", selectedOption, validFlag = "true", planFullName,
            cmsnDisable;

    /**
     * bonusRate is a premium-size uplift applied to every factor and table entry. singleBase is
     * the single premium before its RateConstants.singleRate loading, including any accidental
     * benefit loading.
     */
    double bonusRate, singleBase;

    /**
     * Income multipliers per option, term and premium-paying term: in the A and B names the digits
     * are term x PPT, so factorA15x10 serves option A with term 15 and PPT 10. The C ones serve
     * single-premium terms 5, 10 and 15, and each is scaled by (1 + bonusRate) before being
     * applied to premium.
     */
    double factorA10x5 = 1.1;
    double factorA10x10 = 1.3;
    double factorA15x5 = 1.4;
    double factorA15x10 = 1.6;
    double factorA15x15 = 1.65;
    double factorB10x5 = 1.0;
    double factorB10x10 = 1.05;
    double factorB15x5 = 1.25;
    double factorB15x10 = 1.3;
    double factorB15x15 = 1.3;
    double factorC5 = 0.25;
    double factorC10 = 0.18;
    double factorC15 = 0.16;

    /**
     * Rounds half up to the given number of decimal places by scaling, applying Math.round and
     * scaling back. For example, roundTo(1.23456, 4) scales to 12345.6, rounds to 12346 and
     * returns 1.2346. The result is a double, so it can still carry binary fraction error.
     */
    public static double roundTo(double value, int places) {
        double factor = Math.pow(10, places);
        return (double) Math.round(value * factor) / factor;
    }

    /**
     * Builds a fresh dialog on each open. Day and month are parsed as soon as they are non-empty,
     * and the year only once it has four digits. Each change calls updateAgeLabel, which writes
     * the age into ageEdit, and that box's own watcher then updates age and the term choices.
     */
    public void showAgeCalculator() {
        ageDialog = new Dialog(this);
        ageDialog.setContentView(R.layout.agecalculator);

        dayInput = ageDialog.findViewById(R.id.dateET);
        monthInput = ageDialog.findViewById(R.id.monthET);
        yearInput = ageDialog.findViewById(R.id.yearET);
        ageTextView = ageDialog.findViewById(R.id.ageTV);
        Button closeButton = ageDialog.findViewById(R.id.submit);

        dayInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty day clears the label instead of parsing, so Integer.parseInt is not
                // given an empty string here; birthDay keeps any earlier value.
                if (dayInput.length() != 0) {
                    birthDay = Integer.parseInt(dayInput.getText().toString());
                    updateAgeLabel();
                } else {
                    ageTextView.setText("");
                }
                // Moves the cursor on after two digits so the date can be typed straight through;
                // the month box does the same towards the year.
                if (dayInput.length() == 2) monthInput.requestFocus();
            }
        });

        monthInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (monthInput.length() != 0) {
                    birthMonth = Integer.parseInt(monthInput.getText().toString());
                    updateAgeLabel();
                } else {
                    ageTextView.setText("");
                }
                if (monthInput.length() == 2) yearInput.requestFocus();
            }
        });

        yearInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A partial year clears the label, so a two- or three-digit year never yields an
                // age of hundreds.
                if (yearInput.length() == 4) {
                    birthYear = Integer.parseInt(yearInput.getText().toString());
                    updateAgeLabel();
                } else {
                    ageTextView.setText("");
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog; updateAgeLabel has already pushed the age into ageEdit.
                ageDialog.cancel();
            }
        });

        ageDialog.show();
    }

    /**
     * Regular-premium calculation. Reads premiumAmount, age, term, policyTermPpt, the option
     * spinner and the accidental benefit switch. Writes income, sums assured, modal premiums,
     * totals and benefitTable columns 3 to 8. It expects submit to have zeroed the table and to
     * have kept age within 3-50, so the age tables can be indexed directly.
     */
    public void calculateRegularPlan() {
        //---------------Bonus Rate----------------
        if (premiumAmount < 50000) {
            // The premium band sets the uplift: 80000 with PPT 5 falls in the 75000-99999 band and
            // gets 0.014, while the same premium with PPT 15 gets 0.012. Any premium below 50000
            // gets no uplift.
            bonusRate = 0.0;
        } else if (premiumAmount >= 50000 && premiumAmount < 75000) {
            if (policyTermPpt == 5) bonusRate = 0.007;
            else if (policyTermPpt == 10) bonusRate = 0.003;
            else if (policyTermPpt == 15) bonusRate = 0.002;

        } else if (premiumAmount >= 75000 && premiumAmount < 100000) {
            if (policyTermPpt == 15) bonusRate = 0.012;
            else bonusRate = 0.014;

        } else if (premiumAmount >= 100000 && premiumAmount < 200000) {
            bonusRate = 0.017;

        } else if (premiumAmount >= 200000) {
            bonusRate = 0.022;
        }
//-------------------Guaranteed Income Benefit/s Calculation------------------------
        // income instalments per payout mode: yearly, half-yearly, quarterly, monthly
        if (optionSpinner.getSelectedItem().equals("A.Level Income")) {
            // Each branch scales one factor by (1 + bonusRate), rounds to 4 places, then
            // multiplies by premium and by a mode share of 1.0, 0.5050, 0.2537 or 0.0850. For
            // 80000 with term 10, PPT 5 and bonus 0.014: 1.014 x 1.1 = 1.1154, giving 89232
            // yearly, 45062 half-yearly, 22638 quarterly and 7585 monthly.
            if (term == 10 && policyTermPpt == 5) {
                guaranteedIncome = Math.round(roundTo((bonusRate + 1.0) * factorA10x5, 4) * premiumAmount * 1.0);
                firstHalfYearlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorA10x5, 4) * premiumAmount * 0.5050);
                firstQuarterlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorA10x5, 4) * premiumAmount * 0.2537);
                firstMonthlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorA10x5, 4) * premiumAmount * 0.0850);


                // Death sum and terminal benefit are both age-indexed multipliers of premium with
                // the same uplift, so age must fall inside the table's rows.
                sumAssured = Math.round(roundTo(tableA10Sa5[age] * (bonusRate + 1), 4) * premiumAmount);
                terminalBenefit = Math.round(roundTo(tableA5Ratio[age] * (bonusRate + 1), 4) * premiumAmount);

            } else if (term == 10 && policyTermPpt == 10) {
                guaranteedIncome = Math.round(roundTo((bonusRate + 1.0) * factorA10x10, 4) * premiumAmount * 1.0);
                firstHalfYearlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorA10x10, 4) * premiumAmount * 0.5050);
                firstQuarterlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorA10x10, 4) * premiumAmount * 0.2537);
                firstMonthlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorA10x10, 4) * premiumAmount * 0.0850);

                sumAssured = Math.round(roundTo(tableA10Sa10[age] * (bonusRate + 1), 4) * premiumAmount);
                terminalBenefit = Math.round(roundTo(tableA10Ratio[age] * (bonusRate + 1), 4) * premiumAmount);
            } else if (term == 15 && policyTermPpt == 5) {
                guaranteedIncome = Math.round(roundTo((bonusRate + 1.0) * factorA15x5, 4) * premiumAmount * 1.0);
                firstHalfYearlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorA15x5, 4) * premiumAmount * 0.5050);
                firstQuarterlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorA15x5, 4) * premiumAmount * 0.2537);
                firstMonthlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorA15x5, 4) * premiumAmount * 0.0850);

                sumAssured = Math.round(roundTo(tableA15Sa5[age] * (bonusRate + 1), 4) * premiumAmount);
                terminalBenefit = Math.round(roundTo(tableA15x5Ratio[age] * (bonusRate + 1), 4) * premiumAmount);
            } else if (term == 15 && policyTermPpt == 10) {
                guaranteedIncome = Math.round(roundTo((bonusRate + 1.0) * factorA15x10, 4) * premiumAmount * 1.0);
                firstHalfYearlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorA15x10, 4) * premiumAmount * 0.5050);
                firstQuarterlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorA15x10, 4) * premiumAmount * 0.2537);
                firstMonthlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorA15x10, 4) * premiumAmount * 0.0850);

                sumAssured = Math.round(roundTo(tableA15Sa10[age] * (bonusRate + 1), 4) * premiumAmount);
                terminalBenefit = Math.round(roundTo(tableA15x10Ratio[age] * (bonusRate + 1), 4) * premiumAmount);
            } else if (term == 15 && policyTermPpt == 15) {
                guaranteedIncome = Math.round(roundTo((bonusRate + 1.0) * factorA15x15, 4) * premiumAmount * 1.0);
                firstHalfYearlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorA15x15, 4) * premiumAmount * 0.5050);
                firstQuarterlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorA15x15, 4) * premiumAmount * 0.2537);
                firstMonthlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorA15x15, 4) * premiumAmount * 0.0850);

                sumAssured = Math.round(roundTo(tableA15Sa15[age] * (bonusRate + 1), 4) * premiumAmount);
                terminalBenefit = Math.round(roundTo(tableA15x15Ratio[age] * (bonusRate + 1), 4) * premiumAmount);
            }
        } else if (optionSpinner.getSelectedItem().equals("B.Increasing Income")) {
            if (term == 10 && policyTermPpt == 5) {
                guaranteedIncome = Math.round(roundTo((bonusRate + 1.0) * factorB10x5, 4) * premiumAmount * 1.0);
                firstHalfYearlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorB10x5, 4) * premiumAmount * 0.5050);
                firstQuarterlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorB10x5, 4) * premiumAmount * 0.2537);
                firstMonthlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorB10x5, 4) * premiumAmount * 0.0850);

                sumAssured = Math.round(roundTo(tableB10Sa5[age] * (bonusRate + 1), 4) * premiumAmount);
                terminalBenefit = Math.round(roundTo(tableB5Ratio[age] * (bonusRate + 1), 4) * premiumAmount);
            } else if (term == 10 && policyTermPpt == 10) {
                guaranteedIncome = Math.round(roundTo((bonusRate + 1.0) * factorB10x10, 4) * premiumAmount * 1.0);
                firstHalfYearlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorB10x10, 4) * premiumAmount * 0.5050);
                firstQuarterlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorB10x10, 4) * premiumAmount * 0.2537);
                firstMonthlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorB10x10, 4) * premiumAmount * 0.0850);

                sumAssured = Math.round(roundTo(tableB10Sa10[age] * (bonusRate + 1), 4) * premiumAmount);

                terminalBenefit = Math.round(roundTo(tableB10Ratio[age] * (bonusRate + 1), 4) * premiumAmount);
            } else if (term == 15 && policyTermPpt == 5) {
                guaranteedIncome = Math.round(roundTo((bonusRate + 1.0) * factorB15x5, 4) * premiumAmount * 1.0);
                firstHalfYearlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorB15x5, 4) * premiumAmount * 0.5050);
                firstQuarterlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorB15x5, 4) * premiumAmount * 0.2537);
                firstMonthlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorB15x5, 4) * premiumAmount * 0.0850);

                sumAssured = Math.round(roundTo(tableB15Sa5[age] * (bonusRate + 1), 4) * premiumAmount);
                terminalBenefit = Math.round(roundTo(tableB15x5Ratio[age] * (bonusRate + 1), 4) * premiumAmount);
            } else if (term == 15 && policyTermPpt == 10) {
                guaranteedIncome = Math.round(roundTo((bonusRate + 1.0) * factorB15x10, 4) * premiumAmount * 1.0);
                firstHalfYearlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorB15x10, 4) * premiumAmount * 0.5050);
                firstQuarterlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorB15x10, 4) * premiumAmount * 0.2537);
                firstMonthlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorB15x10, 4) * premiumAmount * 0.0850);

                sumAssured = Math.round(roundTo(tableB15Sa10[age] * (bonusRate + 1), 4) * premiumAmount);
                terminalBenefit = Math.round(roundTo(tableB15x10Ratio[age] * (bonusRate + 1), 4) * premiumAmount);
            } else if (term == 15 && policyTermPpt == 15) {
                guaranteedIncome = Math.round(roundTo((bonusRate + 1.0) * factorB15x15, 4) * premiumAmount * 1.0);
                firstHalfYearlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorB15x15, 4) * premiumAmount * 0.5050);
                firstQuarterlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorB15x15, 4) * premiumAmount * 0.2537);
                firstMonthlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorB15x15, 4) * premiumAmount * 0.0850);

                sumAssured = Math.round(roundTo(tableB15Sa15[age] * (bonusRate + 1), 4) * premiumAmount);
                terminalBenefit = Math.round(roundTo(tableB15x15Ratio[age] * (bonusRate + 1), 4) * premiumAmount);
            }
        }
//-------------------------------------------------------
        medicalSA = sumAssured;
        // The cover shown is the larger of the table sum assured and 11 times the premium. With
        // premium 50000 and a table figure of 500000, roundedSA becomes 550000.
        if (medicalSA > (11.00 * premiumAmount)) {
            roundedSA = medicalSA;
        } else {
            roundedSA = (long) (premiumAmount * 11);
        }
        //----------------------------Mode of Premium Calculation----------------------
        yearlyPremium = premiumAmount;
        // Non-yearly modes add a loading before dividing. Premium 100000 gives 50750 half-yearly
        // ((100000 + 1500) / 2), 25625 quarterly and about 8583.33 monthly.
        halfYearlyPremium = (premiumAmount + (15 * premiumAmount / 1000)) / 2;
        quarterlyPremium = (premiumAmount + (25 * premiumAmount / 1000)) / 4;
        monthlyPremium = (premiumAmount + (30 * premiumAmount / 1000)) / 12;

        // Income runs for policyTermPpt years after the term. A 10-year term with PPT 5 pays in
        // rows 10 to 14 and puts the totals in row 15.
        payoutPeriod = term + policyTermPpt;
        //-------------------ADDb Add Accidental deatn Benefit Calculation---------------------------
        if (age >= 18 && addbSwitch.isChecked()) {
            addbSA = roundedSA;
            if (addbSA > 1000000 * 10.00) {
                addbSA = 1000000 * 10.00;
            }
            // Loading per thousand of cover, chosen by the term and PPT pair; any other pair
            // leaves it at 0.0 and adds nothing.
            double rate86 = 0.00;
            if (term == 10 && policyTermPpt == 5) {
                rate86 = 1.8000;
            } else if (term == 10 && policyTermPpt == 10) {
                rate86 = 1.00;
            } else if (term == 15 && policyTermPpt == 5) {
                rate86 = 2.3500;
            } else if (term == 15 && policyTermPpt == 10) {
                rate86 = 1.3500;
            } else if (term == 15 && policyTermPpt == 15) {
                rate86 = 1.00;
            }

            // Each mode gets its share of the annual loading. Cover of 1,000,000 at rate 1.0 adds
            // 1000 yearly, 500 half-yearly, 250 quarterly and about 83.33 monthly.
            yearlyPremium = addbSA * rate86 / 1000.0 + yearlyPremium;
            halfYearlyPremium = addbSA * rate86 / 2000.0 + halfYearlyPremium;
            quarterlyPremium = addbSA * rate86 / 4000.0 + quarterlyPremium;
            monthlyPremium = addbSA * rate86 / 12000.0 + monthlyPremium;
        } else {
            addbSA = 0.00;
        }
        //----------------------------Modal Factors Calculation----------------------
        //mode yearly
        firstYearYearly = Math.round(yearlyPremium);
        // The loading is rounded separately and added to the rounded base, so each first-year
        // figure is round(p) + round(p x firstYearRate).
        firstYearYearly = Math.round(yearlyPremium * RateConstants.firstYearRate) + firstYearYearly;

        //mode half yearly
        firstYearHalfYearly = Math.round(halfYearlyPremium);
        firstYearHalfYearly = Math.round(halfYearlyPremium * RateConstants.firstYearRate) + firstYearHalfYearly;

        //mode quarterly
        firstYearQuarterly = Math.round(quarterlyPremium);
        firstYearQuarterly = Math.round(quarterlyPremium * RateConstants.firstYearRate) + firstYearQuarterly;

        //mode monthly
        firstYearMonthly = Math.round(monthlyPremium);
        firstYearMonthly = Math.round(monthlyPremium * RateConstants.firstYearRate) + firstYearMonthly;


        //mode yearly
        subsequentYearYearly = Math.round(yearlyPremium);
        // Renewal instalments follow the same pattern with RateConstants.renewalRate; submit
        // charges them in rows 1 to PPT - 1 of the premium column.
        subsequentYearYearly = Math.round(yearlyPremium * RateConstants.renewalRate) + subsequentYearYearly;

        //mode half yearly
        subsequentYearHalfYearly = Math.round(halfYearlyPremium);
        subsequentYearHalfYearly = Math.round(halfYearlyPremium * RateConstants.renewalRate) + subsequentYearHalfYearly;

        //mode quarterly
        subsequentYearQuarterly = Math.round(quarterlyPremium);
        subsequentYearQuarterly = Math.round(quarterlyPremium * RateConstants.renewalRate) + subsequentYearQuarterly;

        //mode monthly
        subsequentYearMonthly = Math.round(monthlyPremium);
        subsequentYearMonthly = Math.round(monthlyPremium * RateConstants.renewalRate) + subsequentYearMonthly;

        //-----------Summary Table----------------------
        for (int i6 = 0; i6 < term; i6++) { //summary rows
            // Cover columns are filled only for the term years; the payout rows from term onward
            // keep the zero left by submit.
            benefitTable[i6][3] = roundedSA;
            benefitTable[i6][4] = roundedSA + (long) addbSA;
        }
        for (int i6 = term; i6 < payoutPeriod; i6++) {
            // Option A pays the same income in every payout year. Option B starts at
            // guaranteedIncome and grows 5% a year with truncation, so 100000 becomes 105000, then
            // 110250, then 115762.
            if (optionSpinner.getSelectedItem().equals("A.Level Income")) {
                benefitTable[i6][5] = guaranteedIncome;
            } else if (i6 == term) {
                benefitTable[i6][5] = guaranteedIncome;
            } else {
                benefitTable[i6][5] = (long) (benefitTable[i6 - 1][5] * 1.05);
            }
        }
        // The total assumes yearly mode: one first-year instalment plus PPT - 1 renewal
        // instalments, for example F + 4S when PPT is 5.
        totalPremium = (firstYearYearly) + ((policyTermPpt - 1) * subsequentYearYearly);

        // Row term + policyTermPpt equals payoutPeriod, the totals row just after the last payout
        // year.
        benefitTable[term + policyTermPpt][2] = totalPremium;
        // The last payout row adds the guaranteed terminal benefit to that row's income, so it
        // keeps the stepped-up value under option B. The total in row
        // term + policyTermPpt is then summed with +=, so it relies on submit() having zeroed the
        // whole table first.
        benefitTable[term + policyTermPpt - 1][5] = (long) (terminalBenefit + benefitTable[term + policyTermPpt - 1][5]);
        for (int i6 = 0; i6 < payoutPeriod; i6++) {
            benefitTable[term + policyTermPpt][5] += benefitTable[i6][5];
        }
        // Read after the terminal benefit has been added, so totalReturns is every instalment plus
        // that benefit.
        totalReturns = benefitTable[term + policyTermPpt][5];
        //----------------------------------------------------------------

        for (int i6 = 0; i6 < term; i6++) {
            // Surrender values start in the third policy year; rows 0 and 1 keep the zero set by
            // submit.
            if (i6 >= 2 && i6 < term) {
                if (term == 10) {
                    if (i6 < policyTermPpt) {
                        // While premiums are still due, the reuseCode percentage is scaled by the
                        // share of premiums paid. Term 10, PPT 10 and row 3 give sumAssured x 4 x
                        // Ann740[3] x 0.01 / 10. After the PPT, the full percentage of sumAssured
                        // applies. Term 15 uses Ann739 in the same way.
                        rowValue = (long) (sumAssured * (i6 + 1) * reuseCode.Ann740[i6] * 0.01 / policyTermPpt);
                    } else {
                        rowValue = (long) (sumAssured * reuseCode.Ann740[i6] * 0.01);
                    }
                    // Negative results are floored at zero before being stored.
                    if (0 > rowValue) rowValue = 0L;

                } else if (term == 15) {
                    if (i6 < policyTermPpt) {
                        rowValue = (long) (sumAssured * (i6 + 1) * reuseCode.Ann739[i6] * 0.01 / policyTermPpt);
                    } else {
                        rowValue = (long) (sumAssured * reuseCode.Ann739[i6] * 0.01);
                    }
                    if (0 > rowValue) rowValue = 0L;
                }
                benefitTable[i6][6] = rowValue;
                // The loan value is 90% of the surrender value, truncated to a whole amount.
                benefitTable[i6][7] = (long) (benefitTable[i6][6] * 0.9);
            }
        }
        // commission
        for (int l17 = 0; l17 < policyTermPpt; l17++) {
            // Commission is paid for each premium-paying year on the loaded yearly premium. With
            // 100000 and PPT 10: 28000 in year 1, 7500 in years 2 and 3, then 5000 a year, except
            // 7500 at rows 4 and 9 because the premium is at least 50000.
            if (l17 == 0) {
                if (policyTermPpt < 10) {
                    benefitTable[l17][8] = Math.round(yearlyPremium * 14.0 / 100.0);
                } else if (policyTermPpt >= 10 && policyTermPpt < 15) {
                    benefitTable[l17][8] = Math.round(yearlyPremium * 28.0 / 100.0);
                } else {
                    benefitTable[l17][8] = Math.round(yearlyPremium * 35.0 / 100.0);
                }
            } else if (l17 == 1 || l17 == 2) {
                if (policyTermPpt >= 10) {
                    benefitTable[l17][8] = Math.round(yearlyPremium * 7.5 / 100.0);
                } else {
                    benefitTable[l17][8] = Math.round(yearlyPremium * 5.0 / 100.0);
                }
            } else {
                if (yearlyPremium >= 50000) {
                    if (l17 == 4 || l17 == 9 || l17 == 14) {
                        benefitTable[l17][8] = Math.round(yearlyPremium * 7.5 / 100.0);
                    } else {
                        benefitTable[l17][8] = Math.round(yearlyPremium * 5.0 / 100.0);
                    }
                } else {
                    benefitTable[l17][8] = Math.round(yearlyPremium * 5.0 / 100.0);
                }
            }
        }

        // Income per payout mode as text, in the order yearly, half-yearly, quarterly, monthly,
        // for the pension_modes extra.
        pensionModes = new ArrayList<>();
        pensionModes.add("" + guaranteedIncome);
        pensionModes.add("" + firstHalfYearlyIncome);
        pensionModes.add("" + firstQuarterlyIncome);
        pensionModes.add("" + firstMonthlyIncome);
    }

    /**
     * Rebuilds termOptions and the term spinner's adapter together, because the term listener
     * reads termOptions by position. Options A and B offer only 15 for ages 3 to 7, and 10 or 15
     * otherwise. Other options offer 15 for ages 3 to 7, 10 or 15 for 8 to 12, and 5, 10 or 15
     * from 13. These cut-offs line up with the leading zero rows of the matching age tables.
     */
    public void refreshTermOptions() {
        if (optionSpinner.getSelectedItem().equals("A.Level Income") || optionSpinner.getSelectedItem().equals("B.Increasing Income")) {   //age 3-50
            if (age >= 3 && age < 8) {
                termOptions = new ArrayList<Integer>();
                termOptions.add(15);
                termAdapter = new ArrayAdapter<Integer>(this, R.layout.spinner_layout, termOptions);
            } else {
                termOptions = new ArrayList<Integer>();
                termOptions.add(10);
                termOptions.add(15);
                termAdapter = new ArrayAdapter<Integer>(this, R.layout.spinner_layout, termOptions);
            }
        } else {
            if (age >= 3 && age < 8) {
                termOptions = new ArrayList<Integer>();
                termOptions.add(15);
                termAdapter = new ArrayAdapter<Integer>(this, R.layout.spinner_layout, termOptions);
            } else if (age >= 8 && age < 13) {
                termOptions = new ArrayList<Integer>();
                termOptions.add(10);
                termOptions.add(15);
                termAdapter = new ArrayAdapter<Integer>(this, R.layout.spinner_layout, termOptions);
            } else {
                termOptions = new ArrayList<Integer>();
                termOptions.add(5);
                termOptions.add(10);
                termOptions.add(15);
                termAdapter = new ArrayAdapter<Integer>(this, R.layout.spinner_layout, termOptions);
            }
        }
        termAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        termSpinner.setAdapter(termAdapter);
    }

    /**
     * Rounds age to the nearest birthday using whole months. A birthday more than six months ahead
     * (or exactly six with the day not reached) takes a year off, and six or more months past adds
     * one. For example, a year difference of 30 with current month 3 and birth month 10 gives
     * monthDiff -7 and age 29. Current month 10 with birth month 3 gives monthDiff 7 and age 31.
     */
    public void updateAgeLabel() {
        if (dayInput.length() != 0 && monthInput.length() != 0 && yearInput.length() == 4) {
            dayDiff = currentDay - birthDay;
            monthDiff = currentMonth - birthMonth;
            ageYears = currentYear - birthYear;
            if (monthDiff < -6) {
                ageTextView.setText(ageYears - 1 + " yrs");
                // Writing into ageEdit fires that box's watcher, which sets age and rebuilds the
                // term choices.
                ageEdit.setText("" + (ageYears - 1));
            } else if (monthDiff == -6 && dayDiff < 0) {
                ageTextView.setText(ageYears - 1 + " yrs");
                ageEdit.setText("" + (ageYears - 1));
            } else {
                if ((monthDiff == 6 && dayDiff >= 0) || monthDiff >= 7) {
                    ageTextView.setText(ageYears + 1 + " yrs");
                    ageEdit.setText("" + (ageYears + 1));
                } else {
                    ageTextView.setText(ageYears + " yrs");
                    ageEdit.setText("" + ageYears);
                }
            }
        } else {
            ageTextView.setText("");
        }
    }

    /**
     * Stores this plan's yearly rows and a summary in plan_mixing's lists, then closes the screen.
     * In "edit" mode both lists are replaced at editIndex, and otherwise both get a new entry, so
     * the two lists keep matching indexes. Only rows 0 to payoutPeriod - 1 are saved; the totals
     * travel as TotalPremium and TotalReturns.
     */
    public void saveToMixing() {
        ArrayList<HashMap<String, Long>> paramList = new ArrayList<>();
        for (int w = 0; w < payoutPeriod; w++) {
            HashMap<String, Long> map = new HashMap<String, Long>();
            map.put("Year", benefitTable[w][0]);
            map.put("Age", benefitTable[w][1]);
            map.put("Premium", benefitTable[w][2]);
            map.put("Natural", benefitTable[w][3]);
            map.put("Accidental", benefitTable[w][4]);
            map.put("Returns", benefitTable[w][5]);
            map.put("Surrender", benefitTable[w][6]);
            map.put("Loan", benefitTable[w][7]);
            map.put("CMSN", (long) benefitTable[w][8]);
            paramList.add(map);
        }
        if (plan_mixing.mode.equals("edit"))
            plan_mixing.planTables.set(plan_mixing.editIndex, paramList);
        else plan_mixing.planTables.add(paramList);

        HashMap<String, Long> param = new HashMap<String, Long>();
        // The plan number here is the constant 865, not planCode from the launching intent.
        param.put("plan", (long) 865);
        param.put("Age", (long) age);
        param.put("SA", (long) sumAssured);
        param.put("Term", (long) term);
        param.put("m_stlmnt_term", (long) settlementTerm);
        param.put("PPT", (long) policyTermPpt);

        // Single mode stores the premium before loading as yly and the loaded single premium as
        // Fyly. Regular mode stores the loaded yearly premium and the first-year yearly
        // instalment.
        if (modeOfPayment.equals("single")) {
            param.put("yly", (long) singleBase);
            param.put("Fyly", singlePremium);
        } else {
            param.put("yly", (long) yearlyPremium);
            param.put("Fyly", (long) firstYearYearly);
        }
        param.put("Fhly", (long) firstYearHalfYearly);
        param.put("Fqly", (long) firstYearQuarterly);
        param.put("Fmly", (long) firstYearMonthly);

        param.put("Syly", (long) subsequentYearYearly);
        param.put("Shly", (long) subsequentYearHalfYearly);
        param.put("Sqly", (long) subsequentYearQuarterly);
        param.put("Smly", (long) subsequentYearMonthly);

        param.put("dabSA", (long) dabSA);
        param.put("addbSA", (long) addbSA);
        // Rider sums are written as 0 regardless of the fields.
        param.put("triderSA", (long) 0);
        param.put("criticalSA", (long) 0);
        param.put("MedicalSA", (long) medicalSA);

        param.put("TotalPremium", (long) totalPremium);
        param.put("TotalReturns", (long) totalReturns);

        if (plan_mixing.mode.equals("edit")) plan_mixing.planSummaries.set(plan_mixing.editIndex, param);
        else plan_mixing.planSummaries.add(param);
        // finish returns to the launching screen once both lists are updated.
        finish();
    }

    /**
     * Restores the saved PDF layout choice from the "pdf_type" preferences (default "1"). The
     * radio button is set before the listener is attached, so restoring it does not write the
     * value back.
     */
    public void restorePdfChoice() {
        if (getSharedPreferences("pdf_type", 0).getString("type", "1").equals("1")) {
            view1Radio.setChecked(true);
        } else if (getSharedPreferences("pdf_type", 0).getString("type", "1").equals("2")) {
            view2Radio.setChecked(true);
        }
        pdfViewRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.View1RB:
                        SharedPreferences.Editor editor = getSharedPreferences("pdf_type", 0).edit();
                        editor.putString("type", "1");
                        // commit writes synchronously, so the new choice is stored before the
                        // method returns.
                        editor.commit();
                        break;
                    case R.id.View2RB:
                        SharedPreferences.Editor editor2 = getSharedPreferences("pdf_type", 0).edit();
                        editor2.putString("type", "2");
                        editor2.commit();
                        break;
                }
            }
        });
    }

    /**
     * Single-premium calculation for option C. Income is paid for as many years as the term, so
     * payoutPeriod is twice the term and the totals land in row 2 x term. It fills the same fields
     * and benefitTable columns as calculateRegularPlan, but with one premium, a cover floor of
     * 1.25 x premium, one commission row and minimum surrender values.
     */
    public void calculateSinglePlan() {
        payoutPeriod = 2 * term;

        if (optionSpinner.getSelectedItem().equals("C.Level Income")) {
            //---------------Bonus Rate----------------
            if (premiumAmount < 300000) {
                // Bands run from 0 below 300000 up to 0.0225 from 2,500,000; a premium of
                // 1,000,000 gets 0.02.
                bonusRate = 0.0000;
            } else if (premiumAmount >= 300000 && premiumAmount < 500000) {
                bonusRate = 0.0050;
            } else if (premiumAmount >= 500000 && premiumAmount < 1000000) {
                bonusRate = 0.0125;
            } else if (premiumAmount >= 1000000 && premiumAmount < 2500000) {
                bonusRate = 0.0200;
            } else if (premiumAmount >= 2500000) {
                bonusRate = 0.0225;
            }
            // Worked case: premium 1,000,000, term 10 and bonus 0.02 give 1.02 x 0.18 = 0.1836.
            // That yields 183600 yearly, 92718 half-yearly, 46579 quarterly and 15606 monthly.
            if (term == 5) {
                guaranteedIncome = Math.round(roundTo((bonusRate + 1.0) * factorC5, 4) * premiumAmount * 1.0);
                firstHalfYearlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorC5, 4) * premiumAmount * 0.5050);
                firstQuarterlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorC5, 4) * premiumAmount * 0.2537);
                firstMonthlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorC5, 4) * premiumAmount * 0.0850);
                sumAssured = Math.round(roundTo(tableC5Sa[age] * (bonusRate + 1), 4) * premiumAmount);
                terminalBenefit = Math.round(roundTo(tableC5Ratio[age] * (bonusRate + 1), 4) * premiumAmount);
            } else if (term == 10) {
                guaranteedIncome = Math.round(roundTo((bonusRate + 1.0) * factorC10, 4) * premiumAmount * 1.0);
                firstHalfYearlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorC10, 4) * premiumAmount * 0.5050);
                firstQuarterlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorC10, 4) * premiumAmount * 0.2537);
                firstMonthlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorC10, 4) * premiumAmount * 0.0850);
                sumAssured = Math.round(roundTo(tableC10Sa[age] * (bonusRate + 1), 4) * premiumAmount);
                terminalBenefit = Math.round(roundTo(tableC10Ratio[age] * (bonusRate + 1), 4) * premiumAmount);
            } else if (term == 15) {
                guaranteedIncome = Math.round(roundTo((bonusRate + 1.0) * factorC15, 4) * premiumAmount * 1.0);
                firstHalfYearlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorC15, 4) * premiumAmount * 0.5050);
                firstQuarterlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorC15, 4) * premiumAmount * 0.2537);
                firstMonthlyIncome = Math.round(roundTo((bonusRate + 1.0) * factorC15, 4) * premiumAmount * 0.0850);
                sumAssured = Math.round(roundTo(tableC15Sa[age] * (bonusRate + 1), 4) * premiumAmount);
                terminalBenefit = Math.round(roundTo(tableC15Ratio[age] * (bonusRate + 1), 4) * premiumAmount);
            }

        }

        medicalSA = sumAssured;
        // The cover floor is 1.25 times the premium; for 400000 that is 500000 unless the table
        // figure is higher.
        if (medicalSA > (1.25 * premiumAmount)) roundedSA = medicalSA;
        else roundedSA = (long) (1.25 * premiumAmount);

        singleBase = premiumAmount;
        if (age >= 18 && addbSwitch.isChecked()) {
            // Here accidental cover starts from sumAssured rather than roundedSA, with the same
            // 10,000,000 cap.
            addbSA = sumAssured;
            if (addbSA > 1000000 * 10.00) {
                addbSA = 1000000 * 10.00;
            }
            double rate86 = 0.00;
            if (term == 5) rate86 = 4.5500;
            else if (term == 10) rate86 = 7.9500;
            else if (term == 15) rate86 = 10.6000;
            // The loading is per thousand of cover and is charged once: cover of 1,000,000 at term
            // 10 (rate 7.95) adds 7950 to the premium.
            singleBase = addbSA * rate86 / 1000.0 + premiumAmount;
        } else {
            addbSA = 0.00;
        }
        // singlePremium = round(base) + round(base x singleRate), and it is also the whole premium
        // total.
        singlePremium = Math.round(singleBase);
        singlePremium = Math.round(singleBase * RateConstants.singleRate) + singlePremium;

        for (int l7 = 0; l7 < term; l7++) { //summary rows
            benefitTable[l7][3] = roundedSA;
            benefitTable[l7][4] = roundedSA + (long) addbSA;
        }

        // Every payout year pays the level income; the last one also receives the terminal
        // benefit, added two lines below.
        for (int l7 = term; l7 < payoutPeriod; l7++) { //Guarantee Income
            benefitTable[l7][5] = guaranteedIncome;
        }
        // Totals row: the single premium goes in column 2, and the loop below sums the returns
        // into column 5.
        benefitTable[payoutPeriod][2] = singlePremium;
        totalPremium = singlePremium;
        benefitTable[payoutPeriod - 1][5] = (long) (terminalBenefit + guaranteedIncome);
        for (int l7 = 0; l7 < payoutPeriod; l7++) {
            benefitTable[payoutPeriod][5] += benefitTable[l7][5];
        }
        totalReturns = benefitTable[payoutPeriod][5];

        for (int i6 = 0; i6 < term; i6++) {
            rowValue = 0;
            if (i6 == 0 || i6 == 1) {
                // The first two years surrender at 75% of premium: 300000 gives 225000. The
                // product is truncated to a long before the integer division.
                rowValue = (long) (premiumAmount * 75) / 100;
            }
            if (i6 >= 2 && i6 < term) {
                // Later years take the reuseCode percentage of roundedSA for the term, floored at
                // 90% of premium; for 300000 the floor is 270000.
                if (term == 5) rowValue = (long) (roundedSA * reuseCode.Ann877[i6] * 0.01);
                else if (term == 10) rowValue = (long) (roundedSA * reuseCode.Ann876[i6] * 0.01);
                else if (term == 15) rowValue = (long) (roundedSA * reuseCode.Ann875[i6] * 0.01);
                if (rowValue < (premiumAmount * 0.90))
                    rowValue = (long) (premiumAmount * 0.90);
            }
            benefitTable[i6][6] = rowValue;
            benefitTable[i6][7] = (long) (benefitTable[i6][6] * 0.9);
        }
        // Commission is paid once: 2% of the base premium, including any accidental loading.
        benefitTable[0][8] = Math.round(singleBase * 2.0 / 100.0); // commission
        pensionModes = new ArrayList<>();
        pensionModes.add("" + guaranteedIncome);
        pensionModes.add("" + firstHalfYearlyIncome);
        pensionModes.add("" + firstQuarterlyIncome);
        pensionModes.add("" + firstMonthlyIncome);
    }

    /**
     * Entry point for both buttons: view "pdf" opens the PDF screen, and any other value opens the
     * on-screen result. Zeroing the table first matters because the totals are summed with += and
     * a shorter plan must not show rows left over from a longer one.
     */
    public void submit(String view) {
        // clear benefitTable
        for (int w = 0; w < 110; w++) {
            for (int k = 0; k < 10; k++) {
                benefitTable[w][k] = 0L;
            }
        }

        customerName = nameEdit.getText().toString();

        // premiumAmount keeps its earlier value when the box is empty, but the empty check below
        // stops the run in that case.
        if (premiumEdit.length() != 0) {
            premiumAmount = Double.parseDouble(premiumEdit.getText().toString());
        }
        validFlag = "true";
        // Checks run in order and only the first failure is shown; each failure clears validFlag
        // so nothing is calculated. age is the value last parsed by ageEdit's watcher, or the
        // value taken from the intent in mixing mode.
        if (ageEdit.length() == 0 || premiumEdit.length() == 0) {
            alertBuilder.setMessage("please enter all fields").setPositiveButton("OK", null).show();
            validFlag = "false";
        } else if ((age < 3 || age > 50) && modeOfPayment.equals("limited")) {
            alertBuilder.setMessage("enter age between 3-50").setPositiveButton("OK", null).show();
            validFlag = "false";
        } else if ((age < 3 || age > 65) && optionSpinner.getSelectedItem().equals("C.Level Income")) {
            alertBuilder.setMessage("enter age between 3-65").setPositiveButton("OK", null).show();

            validFlag = "false";
        } else if ((age < 3 || age > 40) && optionSpinner.getSelectedItem().equals("D.Enhanced Cover with Level Income")) {
            alertBuilder.setMessage("enter age between 3-40").setPositiveButton("OK", null).show();

            validFlag = "false";
        } else if (premiumAmount < 30000 && modeOfPayment.equals("limited")) {

            alertBuilder.setMessage("Min Sum Assured 30,000").setPositiveButton("OK", null).show();

            validFlag = "false";
        } else if (premiumAmount < 200000 && modeOfPayment.equals("single")) {
            alertBuilder.setMessage("Min Sum Assured 2,00,000").setPositiveButton("OK", null).show();

            validFlag = "false";
        }

        if (validFlag.equals("true")) {
            // The mode set by the option spinner picks the calculate method, and both methods set
            // payoutPeriod, which the loops below rely on.
            if (modeOfPayment.equals("single")) calculateSinglePlan();
            else calculateRegularPlan();

            medicalSA = sumAssured;

            Calendar cal = Calendar.getInstance();
            long startYear = cal.get(Calendar.YEAR);
            // The year column counts up from the current calendar year and the age column from the
            // entry age: entry age 30 gives 30, 31 and so on for payoutPeriod rows.
            for (int w = 0, u = age; w < payoutPeriod; w++, u++) {
                benefitTable[w][0] = startYear++;
                benefitTable[w][1] = u;
            }

            // Premium column: single mode charges row 0 only; regular mode charges the first-year
            // instalment in row 0 and renewal instalments up to row PPT - 1.
            if (modeOfPayment.equals("single")) {
                benefitTable[0][2] = singlePremium;
            } else {
                benefitTable[0][2] = firstYearYearly;
                for (int w = 1; w < policyTermPpt; w++) {
                    benefitTable[w][2] = subsequentYearYearly;
                }
            }

            // The whole table, totals row included, is copied to strings for the serializable
            // "list" extra.
            String[][] resultSet = new String[110][10];
            for (int w = 0; w < 110; w++) {
                for (int k = 0; k < 10; k++) {
                    resultSet[w][k] = "" + benefitTable[w][k];
                }
            }

            if (type.equals("mixing")) {
                saveToMixing();
            } else {
                Intent i;
                // Any view other than "pdf" opens output1.
                if (view == "pdf") i = new Intent(getApplicationContext(), FirstPdf.class);
                else i = new Intent(getApplicationContext(), output1.class);

                i.putExtra("plan", planCode);
                i.putExtra("name", customerName);
                i.putExtra("age", age);
                i.putExtra("SA", (long) sumAssured);
                i.putExtra("term", term);
                i.putExtra("ppt", policyTermPpt);
                i.putExtra("dabSA", (long) dabSA);
                i.putExtra("addbSA", (long) addbSA);

                i.putExtra("trider", (long) triderSA);
                i.putExtra("cirSA", (long) criticalSA);

                i.putExtra("sp1", singlePremium);
                i.putExtra("spC", singleBase);

                i.putExtra("yly", yearlyPremium);
                i.putExtra("hly", halfYearlyPremium);
                i.putExtra("qly", quarterlyPremium);
                i.putExtra("mly", monthlyPremium);

                i.putExtra("Fyly", (long) firstYearYearly);
                i.putExtra("Fhly", (long) firstYearHalfYearly);
                i.putExtra("Fqly", (long) firstYearQuarterly);
                i.putExtra("Fmly", (long) firstYearMonthly);

                i.putExtra("Syly", (long) subsequentYearYearly);
                i.putExtra("Shly", (long) subsequentYearHalfYearly);
                i.putExtra("Sqly", (long) subsequentYearQuarterly);
                i.putExtra("Smly", (long) subsequentYearMonthly);
                i.putExtra("Fyly_p", guaranteedIncome);// GIB payments Income
                i.putExtra("Fhly_p", firstHalfYearlyIncome);
                i.putExtra("Fqly_p", firstQuarterlyIncome);
                i.putExtra("Fmly_p", firstMonthlyIncome);
                i.putExtra("GTB", (long) terminalBenefit);
                i.putExtra("GIB", (long) guaranteedIncome);
                i.putExtra("totalPrem", (long) totalPremium);
                i.putExtra("totalReturns", totalReturns);
                i.putExtra("single_regular", "" + modeOfPayment);
                i.putExtra("planFullName", planFullName);
                i.putExtra("cmsnDisable", cmsnDisable);
                i.putExtra("MedicalSA", medicalSA);
                i.putExtra("m_stlmnt_term", settlementTerm);
                i.putExtra("payout_period", payoutPeriod);
                i.putExtra("SelectedOption", selectedOption);

                i.putStringArrayListExtra("pension_modes", pensionModes);
                Bundle args = new Bundle();
                args.putSerializable("list", resultSet);
                i.putExtras(args);
                i.putExtra("type", type);
                startActivity(i);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        // Binds views and listeners and fills the option spinner with options A and B for regular
        // premium. In mixing mode it takes age from the intent and hides the personal fields. It
        // also reads the current date parts once for the age calculator.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dhan_sanchay);

        int sdk = Build.VERSION.SDK_INT;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        launchIntent = getIntent();
        // plan and planFullName are passed on to the result screens; type chooses between mixing
        // and normal output.
        planCode = launchIntent.getStringExtra("plan");
        planFullName = launchIntent.getStringExtra("planFullName");
        type = launchIntent.getStringExtra("type");
        //====================================================================
        ScreenHelper.showBannerAd(this);

        alertBuilder = new AlertDialog.Builder(this);

        premiumRadioGroup = findViewById(R.id.premiumRG);
        pdfViewRadioGroup = findViewById(R.id.pdfViewRG);
        view1Radio = findViewById(R.id.View1RB);
        view2Radio = findViewById(R.id.View2RB);

        RadioButton premiumReg = findViewById(R.id.RegularRB);
        RadioButton premiumSingle = findViewById(R.id.SingleRB);
        submitButton = findViewById(R.id.submitBtn);
        pdfButton = findViewById(R.id.pdfBtn);
        nameEdit = findViewById(R.id.nameET);
        ageEdit = findViewById(R.id.ageET);
        premiumEdit = findViewById(R.id.premiumET);

        ageLayout = findViewById(R.id.ageTV);
        premiumLayout = findViewById(R.id.premiumTV);
        riderSwitch = findViewById(R.id.tRiderCB);
        ageInfoIcon = findViewById(R.id.ageIV);
        ageExtraSwitch = findViewById(R.id.ageExtraCB);

        nameLayout = findViewById(R.id.nameTV);
        infoIcon = findViewById(R.id.infoIV);
        settlementSwitch = findViewById(R.id.settlementCB);
        EditText settlementText = findViewById(R.id.stlmntET);
        settlementLayout = findViewById(R.id.stlmntLL);
        LinearLayout premiumContainer = findViewById(R.id.premiumLL);
        RelativeLayout rl = findViewById(R.id.rl);
        addbSwitch = findViewById(R.id.addbCB);

        optionSpinner = findViewById(R.id.OptionDD);
        termSpinner = findViewById(R.id.termDD);
        pptSpinner = findViewById(R.id.pptDD);
        // Settlement, age-extra and rider controls are hidden, and settlementTerm keeps its
        // initial 0.
        settlementSwitch.setVisibility(View.GONE);
        //-----------------------------------------------------------
        premiumLayout.setHint("Premium (Min: 30,000)");
        // The starting list matches the regular-premium choice: options A and B.
        optionLabels = new ArrayList<>();
        optionLabels.add("A.Level Income");
        optionLabels.add("B.Increasing Income");

        optionAdapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, optionLabels);
        optionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        optionSpinner.setAdapter(optionAdapter);
        //-----------------------------------------------------------
        premiumRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // RegularRB restores options A and B with the 30,000 hint; any other checked id is
                // treated as single premium and offers option C only.
                switch (checkedId) {
                    case R.id.RegularRB:
                        optionLabels = new ArrayList<>();
                        optionLabels.add("A.Level Income");
                        optionLabels.add("B.Increasing Income");

                        premiumLayout.setHint("Premium (Min: 30,000)");

                        //-----------------------------------------------------------
                        optionAdapter = new ArrayAdapter<String>(DhanSanchay.this, R.layout.spinner_layout, optionLabels);
                        optionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        optionSpinner.setAdapter(optionAdapter);
                        //-----------------------------------------------------------
                        break;
                    default:
                        optionLabels = new ArrayList<>();
                        optionLabels.add("C.Level Income");


                        premiumLayout.setHint("Premium (Min: 2 lakhs)");
                        //-----------------------------------------------------------
                        optionAdapter = new ArrayAdapter<String>(DhanSanchay.this, R.layout.spinner_layout, optionLabels);
                        optionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        optionSpinner.setAdapter(optionAdapter);
                        //-----------------------------------------------------------
                        break;
                }
            }
        });

        optionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the chosen option to a payment mode and age hint, records selectedOption,
                // and rebuilds the term list for the current age.
                if (optionSpinner.getSelectedItem().equals("A.Level Income") || optionSpinner.getSelectedItem().equals("B.Increasing Income")) {
                    ageLayout.setHint("Age: 3-50");
                    modeOfPayment = "limited";
                } else {
                    if (optionSpinner.getSelectedItem().equals("C.Level Income")) {
                        ageLayout.setHint("Age: 3-65");
                        modeOfPayment = "single";
                    } else if (optionSpinner.getSelectedItem().equals("D.Enhanced Cover with Level Income")) {
                        ageLayout.setHint("Age: 3-40");
                        modeOfPayment = "single";
                    }
                }
                selectedOption = optionSpinner.getSelectedItem().toString();


                refreshTermOptions();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        termSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads termOptions by position, so termOptions must be the list behind the
                // current adapter.
                term = termOptions.get(position);
                if (optionSpinner.getSelectedItem().equals("A.Level Income") || optionSpinner.getSelectedItem().equals("B.Increasing Income")) {
                    // For options A and B the PPT choices depend on the term: 5 or 10 for term 10,
                    // and 5, 10 or 15 for term 15.
                    if (term == 10) {
                        pptOptions = new ArrayList<Integer>();
                        pptOptions.add(5);
                        pptOptions.add(10);
                        pptAdapter = new ArrayAdapter<Integer>(DhanSanchay.this, R.layout.spinner_layout, pptOptions);
                    } else if (term == 15) {
                        pptOptions = new ArrayList<Integer>();
                        pptOptions.add(5);
                        pptOptions.add(10);
                        pptOptions.add(15);
                        pptAdapter = new ArrayAdapter<Integer>(DhanSanchay.this, R.layout.spinner_layout, pptOptions);
                    } else {
                        // Any other term leaves the PPT spinner as it was.
                        return;
                    }
                } else {
                    // The single-premium option pays once, so PPT is fixed at 1 here as well as
                    // offered as the only choice.
                    policyTermPpt = 1;
                    pptOptions = new ArrayList<Integer>();
                    pptOptions.add(1);
                    pptAdapter = new ArrayAdapter<Integer>(DhanSanchay.this, R.layout.spinner_layout, pptOptions);
                }
                pptAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                pptSpinner.setAdapter(pptAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        pptSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // policyTermPpt follows the selected PPT and is read only when a calculation runs.
                policyTermPpt = pptOptions.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        restorePdfChoice();

        // Shows a fixed plan summary and lets it be shared as plain text through the system
        // chooser; the dialog closes once sharing starts.
        infoIcon.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                final Dialog d;
                d = new Dialog(DhanSanchay.this);
                d.setTitle("" + planFullName);
                d.setContentView(R.layout.plansinformation1);
                final TextView tv1 = d.findViewById(R.id.planInfoTV);

                Button share = d.findViewById(R.id.share);

                tv1.setText("Age Entry : \nSingle Premium  : \n0(90 days)-60  \nRegular Premium  : \n3-50 (option-A/B) \n3-65 (option-C) \n3-40 (option-D)  \n\nPolicy Term-PPT : \nOption-A/B \n10-5\n10-10\n15-5\n15-10\n15-15 \n(Option-C/D) \n5-5 \n10-10 \n15-15\n\nPremium : \n30,000-No limit (Regular Premium) \n2,00,000-No limit (Single Premium) \n\nPremium multiples : 1000 \n\nMode of payment  : Single/YLY/HLY/QLY/MLY \n\nGST : \n1st year : 4.5% \nSubsequent year : 2.25%  \n\nLoan : \nUnder Single Premium - After 3 months \nUnder Regular Premium - After 2 yrs \n\nSurrender : \nUnder Single Premium - At any time \nUnder Regulat Premium - After 2 yrs\n\nGuaranteed Income will be payable as installements from maturity to no of years you paid the premium\n\nGuaranteed Terminal Benefit along with last GIB will be payable\n\nRiskCover \nDuring term Death SumAssured will be payable,During payout period the Guaranteed Income Benefit and Guaranteed Terminal will be continued to pay");
                d.show();

                share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");

                        String value = "" + tv1.getText();
                        share.putExtra(Intent.EXTRA_TEXT, value);
                        startActivity(Intent.createChooser(share, "Share via"));

                        d.dismiss();
                    }
                });

            }
        });
        //--------------------------------------------------------------

        ageExtraSwitch.setVisibility(View.GONE);

        Calendar endCal = Calendar.getInstance();
        currentYear = endCal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the + 1 so it compares with typed months 1-12.
        currentMonth = endCal.get(Calendar.MONTH) + 1;
        currentDay = endCal.get(Calendar.DAY_OF_MONTH);
        ageInfoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAgeCalculator();
            }
        });

        riderSwitch.setVisibility(View.GONE);

        ////////__mixing part___/////////////
        if (type.equals("mixing")) {
            // Mixing mode takes age from the caller (0 if absent) and hides the name and age
            // inputs. setText runs before ageEdit's watcher is attached, so refreshTermOptions is
            // called explicitly to build the terms for that age.
            age = launchIntent.getIntExtra("age", 0);
            ageEdit.setText("" + age);

            nameLayout.setVisibility(View.GONE);
            nameEdit.setVisibility(View.GONE);
            infoIcon.setVisibility(View.GONE);

            ageLayout.setVisibility(View.GONE);
            ageEdit.setVisibility(View.GONE);
            ageInfoIcon.setVisibility(View.GONE);
            refreshTermOptions();
        }
        ////////////////////////////////////

        ageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box resets age to 0, and submit's empty check also stops the run. Each
                // change rebuilds the term list, because term choices depend on age.
                if (ageEdit.length() != 0) age = Integer.parseInt(ageEdit.getText().toString());
                else age = 0;
                refreshTermOptions();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Both buttons call submit and differ only in the screen they open.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit("submit");
            }
        });

        pdfButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit("pdf");
            }
        });

        settlementSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The settlement input is shown only while the switch is on.
                if (isChecked) settlementLayout.setVisibility(View.VISIBLE);
                else settlementLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves like the back button.
        if (id == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Age-indexed sum-assured multipliers for option A, with term and PPT in the name (A10Sa5 is
     * term 10, PPT 5). Entries for ages 0-7 are zero, and a term of 10 is not offered below age 8.
     */
    double[] tableA10Sa5 = {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 6.537, 6.5286, 6.5195, 6.5103, 6.5014, 6.4933, 6.4864,
            6.4807, 6.4762, 6.4731, 6.4709, 6.4696, 6.4688, 6.4682, 6.4678, 6.4671, 6.4659, 6.4644, 6.4621, 6.459,
            6.4549, 6.4499, 6.4438, 6.4366, 6.428, 6.4182, 6.4069, 6.3939, 6.379, 6.3621, 6.3426, 6.3203, 6.2945,
            6.2648, 6.2307, 6.1914, 6.1464, 6.0953, 6.0377, 5.9733, 5.9022, 5.8244, 5.7405};
    double[] tableA10Sa10 = {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 11.4155, 11.4077, 11.3991, 11.3901, 11.3813, 11.3731, 11.366,
            11.3601, 11.3555, 11.3522, 11.35, 11.3487, 11.348, 11.3477, 11.3476, 11.3474, 11.347, 11.3461, 11.3446,
            11.3426, 11.3398, 11.3362, 11.3316, 11.3261, 11.3197, 11.3121, 11.3034, 11.2934, 11.2822, 11.2694, 11.2549,
            11.2384, 11.2196, 11.1981, 11.1734, 11.1451, 11.1126, 11.0755, 11.0336, 10.9855, 10.9282, 10.8647, 10.7952};
    /**
     * The term-15 tables have data from age 3, the lowest age submit accepts.
     */
    double[] tableA15Sa5 = {0.0, 0.0, 0.0, 8.5493, 8.5449, 8.5386, 8.5312, 8.5185, 8.5037, 8.4921, 8.4799, 8.4677, 8.456, 8.4454,
            8.4361, 8.4285, 8.4225, 8.418, 8.4147, 8.4123, 8.4104, 8.4087, 8.4068, 8.4044, 8.4012, 8.3971, 8.3918,
            8.385, 8.3768, 8.3668, 8.355, 8.341, 8.3247, 8.3058, 8.2839, 8.2586, 8.2296, 8.1961, 8.1576, 8.1137, 8.0635,
            8.0063, 7.9416, 7.8684, 7.7861, 7.6939, 7.5911, 7.4774, 7.3522, 7.215, 7.0654};
    double[] tableA15Sa10 = {0.0, 0.0, 0.0, 14.9131, 14.9097, 14.9032, 14.8944, 14.8779, 14.8581, 14.8423, 14.8254, 14.8082,
            14.7918, 14.7768, 14.764, 14.7535, 14.7454, 14.7396, 14.7357, 14.7332, 14.7317, 14.7307, 14.7297, 14.7284,
            14.7265, 14.7235, 14.7192, 14.7135, 14.7061, 14.6969, 14.6858, 14.6726, 14.6572, 14.6394, 14.619, 14.5957,
            14.5692, 14.5391, 14.5049, 14.466, 14.4219, 14.3717, 14.3148, 14.2504, 14.1779, 14.097, 14.0076, 13.9097,
            13.8038, 13.6909, 13.5718};
    double[] tableA15Sa15 = {0.0, 0.0, 0.0, 19.5199, 19.5127, 19.5012, 19.4869, 19.4626, 19.4344, 19.4116, 19.3878, 19.3641,
            19.3418, 19.3217, 19.3046, 19.2908, 19.2802, 19.2725, 19.2673, 19.2638, 19.2615, 19.2596, 19.2576, 19.2548,
            19.2508, 19.2452, 19.2376, 19.2278, 19.2154, 19.2003, 19.1822, 19.1609, 19.1362, 19.1078, 19.0752, 19.0381,
            18.9957, 18.9474, 18.8925, 18.8299, 18.7589, 18.6784, 18.5874, 18.4852, 18.3712, 18.245, 18.1068, 17.9569,
            17.7962, 17.6258, 17.4469};

    /**
     * Option B counterparts, indexed by age in the same way as the option A tables.
     */
    double[] tableB10Sa5 = {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 6.537, 6.5286, 6.5195, 6.5103, 6.5014, 6.4933, 6.4864, 6.4807,
            6.4762, 6.4731, 6.4709, 6.4696, 6.4687, 6.4682, 6.4678, 6.4671, 6.4659, 6.4644, 6.4621, 6.4589, 6.4549,
            6.4499, 6.4438, 6.4366, 6.428, 6.4182, 6.4069, 6.3939, 6.3791, 6.3621, 6.3426, 6.3203, 6.2945, 6.2648,
            6.2307, 6.1914, 6.1464, 6.0953, 6.0377, 5.9733, 5.9022, 5.8244, 5.7405};
    double[] tableB10Sa10 = {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 11.405, 11.3973, 11.3886, 11.3796, 11.3709, 11.3627, 11.3556,
            11.3497, 11.3451, 11.3418, 11.3396, 11.3382, 11.3376, 11.3373, 11.3372, 11.3369, 11.3365, 11.3356, 11.3342,
            11.3322, 11.3294, 11.3258, 11.3213, 11.3158, 11.3093, 11.3018, 11.2931, 11.2832, 11.2719, 11.2591, 11.2447,
            11.2282, 11.2095, 11.188, 11.1634, 11.1351, 11.1027, 11.0657, 11.0239, 10.9749, 10.9176, 10.8541, 10.7846};
    double[] tableB15Sa5 = {0.0, 0.0, 0.0, 8.5453, 8.5409, 8.5347, 8.5271, 8.5145, 8.4996, 8.4881, 8.476, 8.4637, 8.452, 8.4413,
            8.4321, 8.4245, 8.4185, 8.414, 8.4107, 8.4082, 8.4063, 8.4046, 8.4027, 8.4003, 8.3971, 8.393, 8.3877,
            8.3811, 8.3728, 8.3628, 8.351, 8.337, 8.3207, 8.3018, 8.2798, 8.2546, 8.2255, 8.1921, 8.1537, 8.1097,
            8.0595, 8.0024, 7.9376, 7.8644, 7.782, 7.6898, 7.5872, 7.4734, 7.3481, 7.2109, 7.0614};
    double[] tableB15Sa10 = {0.0, 0.0, 0.0, 14.8874, 14.8839, 14.8775, 14.8687, 14.8523, 14.8326, 14.8168, 14.7999, 14.7828,
            14.7664, 14.7515, 14.7386, 14.7282, 14.7202, 14.7143, 14.7103, 14.7079, 14.7064, 14.7054, 14.7045, 14.7032,
            14.7013, 14.6983, 14.6941, 14.6884, 14.681, 14.6719, 14.6608, 14.6477, 14.6324, 14.6147, 14.5944, 14.5712,
            14.5448, 14.5149, 14.4809, 14.4423, 14.3983, 14.3483, 14.2916, 14.2275, 14.1554, 14.0748, 13.9857, 13.8882,
            13.7828, 13.6702, 13.5515};
    double[] tableB15Sa15 = {0.0, 0.0, 0.0, 19.4756, 19.4685, 19.4571, 19.4428, 19.4186, 19.3905, 19.3679, 19.3441, 19.3205,
            19.2982, 19.2781, 19.2611, 19.2473, 19.2368, 19.2291, 19.2239, 19.2205, 19.2182, 19.2163, 19.2143, 19.2115,
            19.2075, 19.202, 19.1944, 19.1847, 19.1724, 19.1573, 19.1393, 19.1182, 19.0936, 19.0653, 19.0329, 18.9959,
            18.9538, 18.9058, 18.8511, 18.7889, 18.7183, 18.6382, 18.5476, 18.4459, 18.3324, 18.2067, 18.0691, 17.9198,
            17.7598, 17.59, 17.4118};

    /**
     * Option C multipliers by term. Leading zeros run to age 12 for term 5 and to age 7 for term
     * 10, matching the ages from which refreshTermOptions offers those terms.
     */
    double[] tableC5Sa = {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.2455, 1.2454, 1.2453, 1.2452,
            1.2452, 1.2452, 1.2452, 1.2452, 1.2452, 1.2452, 1.2452, 1.2452, 1.2452, 1.2452, 1.2451, 1.2451, 1.2451,
            1.2451, 1.245, 1.245, 1.2449, 1.2448, 1.2448, 1.2447, 1.2446, 1.2445, 1.2444, 1.2442, 1.244, 1.2439, 1.2437,
            1.2435, 1.2432, 1.2429, 1.2425, 1.2421, 1.2416, 1.241, 1.2404, 1.2398, 1.2391, 1.2383, 1.2375, 1.2368,
            1.236, 1.2352, 1.2343, 1.2333, 1.2324, 1.2313, 1.2301, 1.2287, 1.2272};
    double[] tableC10Sa = {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.6285, 1.628, 1.6276, 1.6271, 1.6266, 1.6261, 1.6257,
            1.6254, 1.6251, 1.625, 1.6248, 1.6247, 1.6247, 1.6247, 1.6247, 1.6247, 1.6247, 1.6246, 1.6246, 1.6244,
            1.6243, 1.6241, 1.6238, 1.6235, 1.6232, 1.6228, 1.6223, 1.6218, 1.6212, 1.6205, 1.6197, 1.6188, 1.6177,
            1.6166, 1.6153, 1.6137, 1.6119, 1.6099, 1.6076, 1.6051, 1.6022, 1.5991, 1.5958, 1.5923, 1.5886, 1.5848,
            1.581, 1.577, 1.573, 1.5689, 1.5646, 1.5601, 1.5554, 1.5502, 1.5447, 1.5386, 1.532, 1.5248};
    double[] tableC15Sa = {0.0, 0.0, 0.0, 2.0716, 2.0712, 2.0706, 2.0698, 2.0685, 2.0669, 2.0657, 2.0644, 2.0631, 2.0619,
            2.0608, 2.0599, 2.0591, 2.0585, 2.0581, 2.0578, 2.0577, 2.0575, 2.0575, 2.0574, 2.0573, 2.0571, 2.0568,
            2.0565, 2.056, 2.0554, 2.0546, 2.0537, 2.0526, 2.0514, 2.0499, 2.0483, 2.0464, 2.0443, 2.0419, 2.0391,
            2.0359, 2.0323, 2.0282, 2.0235, 2.0182, 2.0124, 2.0058, 1.9986, 1.9907, 1.9822, 1.9732, 1.9638, 1.954,
            1.9438, 1.9335, 1.9229, 1.912, 1.9009, 1.8893, 1.8773, 1.8646, 1.8511, 1.8368, 1.8213, 1.8046, 1.7867,
            1.7674};

    /**
     * Terminal benefit multipliers by age, used like the sum-assured tables; tableA5Ratio and
     * tableA10Ratio serve term 10 with PPT 5 and PPT 10.
     */
    double[] tableA5Ratio = {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 2.052, 2.0414, 2.0299, 2.0183, 2.0071, 1.9969, 1.9881,
            1.9809, 1.9753, 1.9713, 1.9686, 1.9669, 1.9659, 1.9652, 1.9646, 1.9637, 1.9623, 1.9603, 1.9574, 1.9535,
            1.9484, 1.942, 1.9343, 1.9252, 1.9144, 1.902, 1.8877, 1.8713, 1.8526, 1.8312, 1.8066, 1.7784, 1.7459,
            1.7084, 1.6653, 1.6157, 1.5589, 1.4944, 1.4216, 1.3404, 1.2506, 1.1524, 1.0464};
    double[] tableA10Ratio = {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 2.1512, 2.1381, 2.1235, 2.1083, 2.0934, 2.0796, 2.0676,
            2.0577, 2.0499, 2.0443, 2.0406, 2.0383, 2.0372, 2.0367, 2.0365, 2.0361, 2.0354, 2.0339, 2.0315, 2.028,
            2.0233, 2.0172, 2.0095, 2.0002, 1.9893, 1.9765, 1.9618, 1.945, 1.926, 1.9043, 1.8798, 1.852, 1.8202, 1.7839,
            1.7422, 1.6943, 1.6394, 1.5768, 1.506, 1.4248, 1.328, 1.2206, 1.1032};
    double[] tableA15x5Ratio = {0.0, 0.0, 0.0, 2.9014, 2.8958, 2.8879, 2.8785, 2.8625, 2.8438, 2.8292, 2.8138, 2.7984, 2.7836,
            2.7702, 2.7585, 2.7489, 2.7413, 2.7356, 2.7314, 2.7284, 2.726, 2.7238, 2.7214, 2.7184, 2.7144, 2.7092,
            2.7025, 2.694, 2.6836, 2.671, 2.6561, 2.6384, 2.6178, 2.594, 2.5663, 2.5344, 2.4977, 2.4554, 2.4069, 2.3514,
            2.2881, 2.2159, 2.1341, 2.0417, 1.9378, 1.8214, 1.6917, 1.5481, 1.39, 1.2168, 1.028};
    double[] tableA15x10Ratio = {0.0, 0.0, 0.0, 4.1061, 4.1003, 4.0893, 4.0745, 4.0467, 4.0132, 3.9865, 3.9579, 3.9289, 3.9011,
            3.8759, 3.8542, 3.8365, 3.8228, 3.813, 3.8063, 3.8021, 3.7996, 3.7979, 3.7963, 3.7941, 3.7908, 3.7857,
            3.7785, 3.7688, 3.7564, 3.7409, 3.7221, 3.6998, 3.6737, 3.6437, 3.6092, 3.5699, 3.5251, 3.4742, 3.4165,
            3.3508, 3.2762, 3.1914, 3.0952, 2.9864, 2.864, 2.7273, 2.5762, 2.4108, 2.232, 2.0412, 1.84};
    double[] tableA15x15Ratio = {0.0, 0.0, 0.0, 5.7272, 5.7109, 5.6851, 5.6526, 5.5977, 5.534, 5.4825, 5.4287, 5.3751, 5.3245, 5.2792,
            5.2405, 5.2093, 5.1854, 5.168, 5.1561, 5.1483, 5.1431, 5.1388, 5.1342, 5.1279, 5.1189, 5.1062, 5.0891,
            5.0668, 5.0389, 5.0047, 4.9638, 4.9157, 4.8598, 4.7956, 4.7219, 4.6379, 4.542, 4.4329, 4.3087, 4.1673,
            4.0068, 3.8247, 3.619, 3.388, 3.1302, 2.8449, 2.5324, 2.1935, 1.8301, 1.4448, 1.0405};

    /**
     * Option B terminal benefit multipliers, paired in calculateRegularPlan with the option B
     * sum-assured tables above.
     */
    double[] tableB5Ratio = {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 2.0848, 2.0742, 2.0627, 2.0511, 2.0399, 2.0297, 2.0209,
            2.0137, 2.0081, 2.0041, 2.0014, 1.9997, 1.9986, 1.998, 1.9974, 1.9965, 1.9951, 1.9931, 1.9902, 1.9862,
            1.9812, 1.9748, 1.9671, 1.958, 1.9472, 1.9348, 1.9205, 1.9041, 1.8854, 1.864, 1.8394, 1.8112, 1.7787,
            1.7412, 1.6981, 1.6485, 1.5917, 1.5272, 1.4544, 1.3732, 1.2834, 1.1852, 1.0792};
    double[] tableB10Ratio = {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 2.6454, 2.6324, 2.6178, 2.6026, 2.5878, 2.574, 2.562, 2.552,
            2.5443, 2.5387, 2.535, 2.5327, 2.5316, 2.5311, 2.5309, 2.5305, 2.5298, 2.5283, 2.5259, 2.5225, 2.5178,
            2.5116, 2.504, 2.4948, 2.4838, 2.4711, 2.4564, 2.4397, 2.4206, 2.399, 2.3746, 2.3468, 2.3151, 2.2789,
            2.2373, 2.1895, 2.1347, 2.0722, 2.0016, 1.9189, 1.8221, 1.7148, 1.5973};
    double[] tableB15x5Ratio = {0.0, 0.0, 0.0, 3.0782, 3.0727, 3.0648, 3.0553, 3.0394, 3.0206, 3.006, 2.9907, 2.9752, 2.9604, 2.947,
            2.9353, 2.9257, 2.9182, 2.9125, 2.9083, 2.9052, 2.9028, 2.9006, 2.8982, 2.8952, 2.8912, 2.886, 2.8793,
            2.8709, 2.8605, 2.8479, 2.8329, 2.8153, 2.7947, 2.7708, 2.7431, 2.7113, 2.6745, 2.6323, 2.5838, 2.5283,
            2.4649, 2.3928, 2.311, 2.2186, 2.1146, 1.9982, 1.8686, 1.725, 1.5668, 1.3936, 1.2049};
    double[] tableB15x10Ratio = {0.0, 0.0, 0.0, 4.571, 4.5652, 4.5543, 4.5395, 4.5118, 4.4784, 4.4518, 4.4232, 4.3943, 4.3666, 4.3414,
            4.3197, 4.3021, 4.2885, 4.2786, 4.2719, 4.2678, 4.2653, 4.2636, 4.2621, 4.2599, 4.2566, 4.2515, 4.2444,
            4.2348, 4.2224, 4.207, 4.1883, 4.1661, 4.1402, 4.1103, 4.076, 4.0369, 3.9923, 3.9418, 3.8843, 3.819, 3.7447,
            3.6603, 3.5645, 3.4562, 3.3343, 3.1982, 3.0477, 2.8829, 2.7048, 2.5146, 2.3141};
    double[] tableB15x15Ratio = {0.0, 0.0, 0.0, 4.8081, 4.792, 4.7663, 4.7339, 4.6793, 4.6157, 4.5645, 4.5107, 4.4573, 4.4069, 4.3616,
            4.3231, 4.2919, 4.2681, 4.2508, 4.2389, 4.2312, 4.226, 4.2218, 4.2172, 4.211, 4.202, 4.1894, 4.1724, 4.1503,
            4.1225, 4.0885, 4.0478, 4.0, 3.9444, 3.8805, 3.8072, 3.7236, 3.6283, 3.5198, 3.3962, 3.2556, 3.0958, 2.9147,
            2.71, 2.48, 2.2234, 1.9393, 1.6281, 1.2906, 0.9287, 0.5449, 0.1421};

    /**
     * Option C terminal benefit multipliers for terms 5, 10 and 15, with the same leading zero
     * rows as the option C sum-assured tables.
     */
    double[] tableC5Ratio = {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.1631, 0.163, 0.1629, 0.1628,
            0.1627, 0.1627, 0.1627, 0.1627, 0.1627, 0.1627, 0.1627, 0.1627, 0.1627, 0.1627, 0.1626, 0.1626, 0.1626,
            0.1626, 0.1625, 0.1625, 0.1624, 0.1623, 0.1622, 0.1621, 0.162, 0.1619, 0.1617, 0.1615, 0.1613, 0.1611,
            0.1609, 0.1606, 0.1602, 0.1598, 0.1593, 0.1588, 0.1582, 0.1575, 0.1567, 0.1559, 0.155, 0.1541, 0.1531,
            0.1521, 0.1511, 0.1501, 0.149, 0.1478, 0.1466, 0.1452, 0.1437, 0.1419, 0.14};
    double[] tableC10Ratio = {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.3788, 0.378, 0.3772, 0.3764, 0.3756, 0.3748, 0.3741,
            0.3735, 0.3731, 0.3728, 0.3726, 0.3724, 0.3724, 0.3724, 0.3723, 0.3723, 0.3723, 0.3722, 0.3721, 0.3719,
            0.3717, 0.3713, 0.3709, 0.3704, 0.3698, 0.3691, 0.3683, 0.3674, 0.3664, 0.3652, 0.3639, 0.3624, 0.3606,
            0.3587, 0.3564, 0.3538, 0.3508, 0.3474, 0.3435, 0.3392, 0.3344, 0.3291, 0.3235, 0.3176, 0.3114, 0.305,
            0.2985, 0.2918, 0.285, 0.278, 0.2708, 0.2632, 0.2552, 0.2465, 0.2372, 0.2269, 0.2158, 0.2035};
    double[] tableC15Ratio = {0.0, 0.0, 0.0, 0.9595, 0.9586, 0.9572, 0.9555, 0.9525, 0.949, 0.9462, 0.9433, 0.9404, 0.9376, 0.9351,
            0.933, 0.9313, 0.93, 0.929, 0.9284, 0.928, 0.9277, 0.9276, 0.9274, 0.9271, 0.9267, 0.9261, 0.9253, 0.9242,
            0.9228, 0.9211, 0.919, 0.9166, 0.9138, 0.9105, 0.9068, 0.9026, 0.8978, 0.8923, 0.886, 0.8788, 0.8707,
            0.8614, 0.8508, 0.8389, 0.8256, 0.8107, 0.7944, 0.7766, 0.7575, 0.7371, 0.7158, 0.6936, 0.6707, 0.6472,
            0.6233, 0.5987, 0.5735, 0.5474, 0.5202, 0.4916, 0.4611, 0.4286, 0.3936, 0.3559, 0.3153, 0.2718};
}
