/*
 * Builds a premium quote for a term-cover plan from a form and lays it out year by year.
 * calculatePremium validates the inputs. It then looks up a rate in the ApiHolder tables by
 * premium option, gender, smoking type and cover type, and derives yearly and half-yearly premiums
 * with a sum-assured band adjustment and an optional accident rider. It fills the shared static
 * table with years, ages, premiums, cover amounts and commission. In auto sum-assured mode it
 * raises the sum assured step by step until the installment reaches the budget. The result either
 * goes into plan_mixing's shared lists through createPlanMappingList, when type is "mixing", or is
 * sent as Intent extras to a display or PDF activity.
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

public class JeevanAmar extends AppCompatActivity {
    // Projection table: year, age, premium, natural, accidental, returns, surrender, loan, -, commission
    public static long[][] table = new long[110][10];
    /**
     * Reset to 0 each time onCreate runs.
     */
    public static int sessionCount = 0;

    public Intent intent;
    public Button calculateButton, clearButton;
    public EditText nameInput, ageInput, sumAssuredInput, loanAmountInput, extraInput;
    public EditText dayInput, monthInput, yearInput;
    public TextInputLayout nameLayout, ageLayout, sumAssuredLayout, extraLayout;
    public SwitchCompat optionSwitchOne, pdfSwitch, tableSwitch, dabSwitch;
    public AlertDialog.Builder builder;
    /**
     * Sum assured as a double, used in the rate product prem1 = tsa * tabularprem / 1000.
     */
    public double tsa;
    /**
     * Rate per 1000 of sum assured, taken as the ApiHolder table entry divided by 4000. It is
     * assigned only inside the matching gender, smoking and cover branches, so a combination none
     * of them matches keeps the previous value.
     */
    public double tabularprem;
    /**
     * prem1 is the base yearly premium, prem2 is a copy of it and prem2_Int is prem1 plus 2%,
     * which feeds the half-yearly figure.
     */
    public double prem1, prem2, prem2_Int;
    public double yearlyPremium;
    /**
     * Half-yearly premium before rounding: half of the loaded premium plus any band addition, plus
     * the rider's half-yearly share.
     */
    public double prem2_prem2_Int;
    /**
     * Quarterly rider share only. It is reset to 0 before each pass of the sum-assured loop.
     */
    public double prem4;
    /**
     * Monthly rider share only, reset alongside prem4.
     */
    public double prem4_prem4;
    /**
     * Validation result kept as the strings "true" or "false". Only "true" lets calculatePremium
     * go on to compute anything.
     */
    public String inputValid = "true";
    public String males_female;
    public String rder_smokingtype;
    public String name;
    public int age;
    /**
     * Read from the term spinner at the start of every calculatePremium call.
     */
    public int PolicyTerm;
    /**
     * Recomputed from option and PolicyTerm on every calculation; 5 is only the value before the
     * first one.
     */
    public int premiumpayingterm = 5;
    public int currentYear, currentMonth, currentDay;
    public int birthYear, birthMonth, birthDay;
    public int ageYears;
    /**
     * Keeps its last value when the sum-assured field is empty. In auto mode it is overwritten
     * with each candidate the loop tries.
     */
    public long sumassured;
    /**
     * Rider sum assured, equal to the sum assured up to a ceiling of 10,000,000, and 0 when the
     * rider switch is off.
     */
    public long dab;
    /**
     * Copy of the final sum assured, taken after the auto loop ends.
     */
    public long medicalSumAssured;
    /**
     * Installment target for auto sum-assured mode, read from extraInput. It keeps its previous
     * value when that field is empty.
     */
    public long budget;
    public long totalPremium;
    /**
     * Rounded yearly premium. It fills the premium column and is the basis of totalPremium.
     */
    public long yearlyPayment;
    public long halfYearlyPayment;
    /**
     * Mirrors of the rounded yearly and half-yearly payments, passed on under the S-prefixed keys.
     */
    public long surrenderYearly;
    public long surrenderHalfYearly;
    public Dialog dialog;
    public String planName, planFullName;
    /**
     * Replaced in onCreate by the "type" intent extra. "mixing" sends results to
     * createPlanMappingList instead of starting another activity.
     */
    public String type = "";
    /**
     * Compared against the tab-prefixed frequency spinner items such as "\tyly". The constructor's
     * default "yly" has no tab, so it matches none of those comparisons and leaves the installment
     * at 0.
     */
    public String freq;
    /**
     * Compared against tab-prefixed option strings. The default "\tSingle Premium" selects the
     * single-premium branches and a premium-paying term of 1.
     */
    public String option;

    public TextView ageYearsLabel;
    public RadioGroup premiumModeGroup;
    public RadioButton pdfTypeOneRadio;
    public RadioButton pdfTypeTwoRadio;
    public ImageView ageHelpIcon;
    public ImageView sumAssuredHelpIcon;
    public LinearLayout optionsLayout;
    public RadioGroup paymentModeGroup;
    public RadioButton sumAssuredRadio;
    public RadioButton autoSumRadio;
    public RadioGroup genderGroup;
    public RadioGroup smokingGroup;
    public RadioGroup sumAssuredGroup;
    public RelativeLayout mainLayout;
    public Spinner termSpinner;


    /**
     * Runs before onCreate, so name is still null and the numeric fields are 0 when the discarded
     * strings are built. Only freq and option get real defaults here.
     */
    public JeevanAmar() {
        // String builds whose results are not used
        new StringBuilder("").append(name);
        new StringBuilder("").append(age).append("").append(sumassured);
        new StringBuilder("").append(PolicyTerm).append("").append(premiumpayingterm);
        freq = "yly";
        option = "\tSingle Premium";
    }


    /**
     * Must run after calculatePremium has filled table and the result fields. It turns rows 0 to
     * PolicyTerm into maps keyed by column name, so a 20-year term gives 21 maps. It stores them
     * and a one-map summary in plan_mixing's static lists, then closes the activity. The caller
     * sees the quote only through those lists.
     */
    public void createPlanMappingList() {
        ArrayList<HashMap<String, Long>> mappingList = new ArrayList<>();
        // The bound is inclusive, so the last map is the row that carries only year and age. The
        // premium and cover loops in calculatePremium stop one row earlier.
        for (int i = 0; i <= PolicyTerm; i++) {
            HashMap<String, Long> mapping = new HashMap<>();
            mapping.put("Year", table[i][0]);
            mapping.put("Age", table[i][1]);
            mapping.put("Premium", table[i][2]);
            mapping.put("Natural", table[i][3]);
            mapping.put("Accidental", table[i][4]);
            mapping.put("Returns", table[i][5]);
            mapping.put("Surrender", table[i][6]);
            mapping.put("Loan", table[i][7]);
            mapping.put("CMSN", table[i][8]);
            mappingList.add(mapping);
        }

        // In edit mode the entry at plan_mixing.editIndex is replaced, so that position must
        // already exist in both lists.
        if (plan_mixing.mode.equals("edit")) {
            plan_mixing.planTables.set(plan_mixing.editIndex, mappingList);
        } else {
            plan_mixing.planTables.add(mappingList);
        }

        // Summary record: the quarterly, monthly, other-rider and returns entries are fixed at 0.
        // "yly" is the yearly premium cast to long, which truncates, while "Fyly" is the rounded
        // value. For example, 12,345.67 gives 12,345 and 12,346 respectively.
        HashMap<String, Long> planTemplate = new HashMap<>();
        planTemplate.put("plan", 955L);
        planTemplate.put("Age", (long) age);
        planTemplate.put("SA", sumassured);
        planTemplate.put("Term", (long) PolicyTerm);
        planTemplate.put("m_stlmnt_term", 0L);
        planTemplate.put("PPT", (long) premiumpayingterm);
        planTemplate.put("yly", (long) yearlyPremium);
        planTemplate.put("Fyly", yearlyPayment);
        planTemplate.put("Fhly", halfYearlyPayment);
        planTemplate.put("Fqly", 0L);
        planTemplate.put("Fmly", 0L);
        planTemplate.put("Syly", surrenderYearly);
        planTemplate.put("Shly", surrenderHalfYearly);
        planTemplate.put("Sqly", 0L);
        planTemplate.put("Smly", 0L);
        planTemplate.put("dabSA", dab);
        planTemplate.put("addbSA", 0L);
        planTemplate.put("triderSA", 0L);
        planTemplate.put("criticalSA", 0L);
        planTemplate.put("MedicalSA", medicalSumAssured);
        planTemplate.put("TotalPremium", totalPremium);
        planTemplate.put("TotalReturns", 0L);

        if (plan_mixing.mode.equals("edit")) {
            plan_mixing.planSummaries.set(plan_mixing.editIndex, planTemplate);
        } else {
            plan_mixing.planSummaries.add(planTemplate);
        }

        // Closing the activity returns control to whichever screen started it in mixing mode.
        finish();
    }

    /**
     * Offers terms from 10 (or 15 for the Term-10 option) up to 40, keeping only those where age
     * plus term is at most 80. At age 50 the regular list is 10 to 30, 21 entries. At age 71, or
     * 66 with Term-10, no term qualifies and the spinner is left empty, which calculatePremium
     * then reads as term 0.
     */
    public void populateTermSpinner() {
        ArrayList<Integer> termList = new ArrayList<>();

        if (option.equals("\tLimited Premium(Term-10)")) {
            for (int i = 15; i <= 40; i++) {
                if (age + i <= 80) {
                    termList.add(i);
                }
            }
        } else {
            for (int i = 10; i <= 40; i++) {
                if (age + i <= 80) {
                    termList.add(i);
                }
            }
        }

        // Items are Integers, so calculatePremium reads the choice through toString and parseInt.
        ArrayAdapter<Integer> spinnerArrayAdapter = new ArrayAdapter<>(
                this, R.layout.support_simple_spinner_dropdown_item, termList);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        termSpinner.setAdapter(spinnerArrayAdapter);
    }

    /**
     * Shows completed years from the birth fields against today's date, which onCreate captures
     * with a 1-based month, so birthMonth must be 1-based too. The birth fields are not read from
     * the inputs here; they must already hold parsed values. The label clears unless day and month
     * are filled and the year has four digits.
     */
    public void updateYearsLabel() {
        if (!(dayInput.length() == 0) && !(monthInput.length() == 0) && yearInput.length() == 4) {
            int diff1 = currentDay - birthDay;
            int diff2 = currentMonth - birthMonth;
            ageYears = currentYear - birthYear;

            // Birthday not yet reached this year
            if (diff2 < 0 || (diff2 == 0 && diff1 < 0)) {
                ageYearsLabel.setText(ageYears - 1 + " yrs");
                // Writing ageInput also fires the text watcher that onCreate attaches to that
                // field.
                ageInput.setText(ageYears - 1 + "");
            } else {
                ageYearsLabel.setText(ageYears + " yrs");
                ageInput.setText(ageYears + "");
            }
        } else {
            ageYearsLabel.setText("");
        }
    }

    /**
     * Reads inputs, validates them, prices the plan and fills table, then routes the result. The
     * age used for pricing is the age field's current value; ageInput is only checked for being
     * non-empty. Any view argument other than "pdf" leads to output1.
     */
    public void calculatePremium(String view) {

        // The term must be read before premiumpayingterm is derived from it. With an empty term
        // spinner there is no selected item, so the term is taken as 0 and validation rejects it.
        PolicyTerm = termSpinner.getSelectedItem() == null ? 0 : Integer.parseInt(termSpinner.getSelectedItem().toString());

        // For a 25-year term, Regular pays for 25 years, Term-5 for 20 and Term-10 for 15, while
        // Single Premium pays once. An option string matching none of these keeps the previous
        // premiumpayingterm.
        if (option.equals("\tRegular")) {
            premiumpayingterm = PolicyTerm;
        } else if (option.equals("\tLimited Premium(Term-5)")) {
            premiumpayingterm = PolicyTerm - 5;
        } else if (option.equals("\tLimited Premium(Term-10)")) {
            premiumpayingterm = PolicyTerm - 10;
        } else if (option.equals("\tSingle Premium")) {
            premiumpayingterm = 1;
        }
        // table is static and shared, so a shorter term would otherwise leave rows from an
        // earlier, longer calculation in the grid and in the copied list.
        for (int i = 0; i < 110; i++) {
            for (int j = 0; j < 10; j++) {
                table[i][j] = 0;
            }
        }

        name = nameInput.getText().toString();

        // An empty field keeps the sum assured from the previous run, which in auto mode is the
        // last value found by the loop.
        if (sumAssuredInput.length() != 0) {

            sumassured = Long.parseLong(sumAssuredInput.getText().toString());
        }
        tsa = sumassured;

        if (extraInput.length() != 0) {

            budget = Long.parseLong(extraInput.getText().toString());
        }
        if (loanAmountInput.length() != 0) {
            Long.parseLong(loanAmountInput.getText().toString());
        }
        // dab is capped at 10,000,000. For example, a sum assured of 25,000,000 gives 10,000,000,
        // and one of 5,000,000 gives 5,000,000. It is set here from the sum assured in hand;
        // in auto mode the loop sets it again from each sum assured it tries.
        if (dabSwitch.isChecked()) {
            if (sumassured > 10000000) {
                dab = 10000000;
            } else {
                dab = sumassured;
            }
        } else {
            dab = 0;
        }


        {

            // Rules are checked in order and only the first failure shows a dialog. The
            // sum-assured rules come first, then the age-band term rules. Sum-assured rules apply
            // only when the manual sum-assured radio is checked.
            inputValid = "true";

            if (ageInput.length() != 0) {
                {

                    // Pricing indexes the rate tables with age minus 18, so this range check comes
                    // before any lookup.
                    if (!(age < 18 || age > 65)) {
                        if ((sumAssuredInput.length() == 0) && sumAssuredRadio.isChecked())
                        {
                            builder.setMessage("Please enter Sum Assured")
                                    .setPositiveButton("OK", null)
                                    .show();
                            inputValid = "false";

                        }
                        else if ((sumassured < 2500000) && sumAssuredRadio.isChecked())
                        {
                            builder.setMessage("Min Sum Assured is Rs.25,00,000")
                                    .setPositiveButton("OK", null)
                                    .show();
                            inputValid = "false";

                        }
                        else if ((sumassured <= 4000000) && (sumassured % 100000 != 0) && sumAssuredRadio.isChecked())
                        {

                            builder.setMessage("Sum Assured should be in multiples of 1 lakh")
                                    .setPositiveButton("OK", null)
                                    .show();
                            inputValid = "false";

                        }
                        else if ((sumassured > 4000000) && (sumassured % 1000000 != 0) && sumAssuredRadio.isChecked())
                        {
                            builder.setMessage("Sum Assured should be in multiples of 10 lakhs")
                                    .setPositiveButton("OK", null)
                                    .show();
                            inputValid = "false";

                        }

                        else if (((age <= 40 && (PolicyTerm < 10 || PolicyTerm > 40))) && (!option.equals("\tLimited Premium(Term-10)")))
                        {
                            builder.setMessage("enter term between 10-40")
                                    .setPositiveButton("OK", null)
                                    .show();
                            inputValid = "false";

                        }
                        else if ((age >= 41 && (PolicyTerm < 10 || PolicyTerm > 80 - age)) && (!option.equals("\tLimited Premium(Term-10)")))
                        {

                            builder.setMessage("enter term between 10-" + (80 - age))
                                    .setPositiveButton("OK", null)
                                    .show();
                            inputValid = "false";

                        }
                        else if ((age <= 40 && (PolicyTerm < 15 || PolicyTerm > 40)) && (option.equals("\tLimited Premium(Term-10)")))
                        {
                            builder.setMessage("enter term between 15-40")
                                    .setPositiveButton("OK", null)
                                    .show();
                            inputValid = "false";

                        }
                        else if ((age >= 41 && ((PolicyTerm < 15 || PolicyTerm > 80 - age)) && (option.equals("\tLimited Premium(Term-10)"))))
                        {
                            builder.setMessage("enter term between 15-" + (80 - age))
                                    .setPositiveButton("OK", null)
                                    .show();
                            inputValid = "false";

                        }


                    } else {
                        builder.setMessage("enter age between 18-65")
                                .setPositiveButton("OK", null)
                                .show();

                        inputValid = "false";

                    }
                }
            } else {
                builder.setMessage("please enter all fields")
                        .setPositiveButton("OK", null)
                        .show();
                inputValid = "false";

            }
        }
        if (inputValid.equals("true")) {
            int r;
            // Auto mode starts at 500,000 for SaralJeevanBima and at 2,500,000 for any other plan
            // name. In manual mode r is only a loop counter and the loop runs once.
            if (planName.equals("SaralJeevanBima")) {
                r = 500000;
            } else {
                r = 2500000;
            }
            int g = 100000;

            // With auto sum assured, step the sum assured up until the premium reaches the budget
            for (; r <= 100000000; ) {

                if (r > 4000000) {
                    g = 1000000;
                }


                if (autoSumRadio.isChecked())
                {

                    sumassured = r;
                    tsa = sumassured;
                    if (dabSwitch.isChecked()) {
                        // The candidate changes each pass, so the rider amount is recapped from
                        // it: 12,000,000 gives 10,000,000.
                        dab = sumassured > 10000000 ? 10000000 : sumassured;
                    }

                }

                // Rows are indexed by age minus 18 and columns by term minus 10, or term minus 15
                // for Term-10. Age 35 with a 20-year regular term reads row 17, column 10. The
                // gender and smoking strings set here are passed on in the intent later.
                double rate11;
                if (option.equals("\tRegular"))
                {

                    if (genderGroup.getCheckedRadioButtonId() == R.id.male1) {
                        males_female = "male";
                        if (smokingGroup.getCheckedRadioButtonId() == R.id.nonsmoker) {
                            rder_smokingtype = "nonsmoker";
                            if (sumAssuredGroup.getCheckedRadioButtonId() == R.id.level) {
                                rate11 = ApiHolder.regularMaleNonSmokerLevel[age - 18][PolicyTerm - 10];
                                tabularprem = rate11 / 4000;
                            } else if (sumAssuredGroup.getCheckedRadioButtonId() == R.id.increasingright) {
                                rate11 = ApiHolder.regularMaleNonSmokerIncreasing[age - 18][PolicyTerm - 10];
                                tabularprem = rate11 / 4000;
                            }
                        }
                        if (smokingGroup.getCheckedRadioButtonId() == R.id.smoker) {
                            rder_smokingtype = "smoker";
                            if (sumAssuredGroup.getCheckedRadioButtonId() == R.id.level) {
                                rate11 = ApiHolder.regularMaleSmokerLevel[age - 18][PolicyTerm - 10];
                                tabularprem = rate11 / 4000;
                            } else if (sumAssuredGroup.getCheckedRadioButtonId() == R.id.increasingright) {
                                rate11 = ApiHolder.regularMaleSmokerIncreasing[age - 18][PolicyTerm - 10];
                                tabularprem = rate11 / 4000;
                            }
                        }
                    } else if (genderGroup.getCheckedRadioButtonId() == R.id.female) {
                        males_female = "female";
                        if (smokingGroup.getCheckedRadioButtonId() == R.id.nonsmoker) {
                            rder_smokingtype = "nonsmoker";
                            if (sumAssuredGroup.getCheckedRadioButtonId() == R.id.level) {
                                rate11 = ApiHolder.regularFemaleNonSmokerLevel[age - 18][PolicyTerm - 10];
                                tabularprem = rate11 / 4000;
                            } else if (sumAssuredGroup.getCheckedRadioButtonId() == R.id.increasingright) {
                                rate11 = ApiHolder.regularFemaleNonSmokerIncreasing[age - 18][PolicyTerm - 10];
                                tabularprem = rate11 / 4000;
                            }
                        }
                        if (smokingGroup.getCheckedRadioButtonId() == R.id.smoker) {
                            rder_smokingtype = "smoker";
                            if (sumAssuredGroup.getCheckedRadioButtonId() == R.id.level) {
                                rate11 = ApiHolder.regularFemaleSmokerLevel[age - 18][PolicyTerm - 10];
                                tabularprem = rate11 / 4000;
                            } else if (sumAssuredGroup.getCheckedRadioButtonId() == R.id.increasingright) {
                                rate11 = ApiHolder.regularFemaleSmokerIncreasing[age - 18][PolicyTerm - 10];
                                tabularprem = rate11 / 4000;
                            }
                        }
                    }

                }
                else if (option.equals("\tLimited Premium(Term-5)"))
                {
                    if (genderGroup.getCheckedRadioButtonId() == R.id.male1) {
                        males_female = "male";
                        if (smokingGroup.getCheckedRadioButtonId() == R.id.nonsmoker) {
                            rder_smokingtype = "nonsmoker";
                            if (sumAssuredGroup.getCheckedRadioButtonId() == R.id.level) {
                                rate11 = ApiHolder.limited5MaleNonSmokerLevel[age - 18][PolicyTerm - 10];
                                tabularprem = rate11 / 4000;

                            } else if (sumAssuredGroup.getCheckedRadioButtonId() == R.id.increasingright) {

                                rate11 = ApiHolder.limited5MaleNonSmokerIncreasing[age - 18][PolicyTerm - 10];
                                tabularprem = rate11 / 4000;
                            }
                            Log.e("t1t1t1", "" + tabularprem);
                        }
                        if (smokingGroup.getCheckedRadioButtonId() == R.id.smoker) {
                            rder_smokingtype = "smoker";
                            if (sumAssuredGroup.getCheckedRadioButtonId() == R.id.level) {
                                rate11 = ApiHolder.limited5MaleSmokerLevel[age - 18][PolicyTerm - 10];
                                tabularprem = rate11 / 4000;
                            } else if (sumAssuredGroup.getCheckedRadioButtonId() == R.id.increasingright) {
                                rate11 = ApiHolder.limited5MaleSmokerIncreasing[age - 18][PolicyTerm - 10];
                                tabularprem = rate11 / 4000;
                            }
                        }
                    } else if (genderGroup.getCheckedRadioButtonId() == R.id.female) {
                        males_female = "female";
                        if (smokingGroup.getCheckedRadioButtonId() == R.id.nonsmoker) {
                            rder_smokingtype = "nonsmoker";
                            if (sumAssuredGroup.getCheckedRadioButtonId() == R.id.level) {
                                rate11 = ApiHolder.limited5FemaleNonSmokerLevel[age - 18][PolicyTerm - 10];
                                tabularprem = rate11 / 4000;
                            } else if (sumAssuredGroup.getCheckedRadioButtonId() == R.id.increasingright) {
                                rate11 = ApiHolder.limited5FemaleNonSmokerIncreasing[age - 18][PolicyTerm - 10];
                                tabularprem = rate11 / 4000;
                            }
                        }
                        if (smokingGroup.getCheckedRadioButtonId() == R.id.smoker) {
                            rder_smokingtype = "smoker";
                            if (sumAssuredGroup.getCheckedRadioButtonId() == R.id.level) {
                                rate11 = ApiHolder.limited5FemaleSmokerLevel[age - 18][PolicyTerm - 10];
                                tabularprem = rate11 / 4000;
                            } else if (sumAssuredGroup.getCheckedRadioButtonId() == R.id.increasingright) {
                                rate11 = ApiHolder.limited5FemaleSmokerIncreasing[age - 18][PolicyTerm - 10];
                                tabularprem = rate11 / 4000;
                            }
                        }
                    }
                }
                else if (option.equals("\tLimited Premium(Term-10)"))
                {
                    if (genderGroup.getCheckedRadioButtonId() == R.id.male1) {
                        males_female = "male";
                        if (smokingGroup.getCheckedRadioButtonId() == R.id.nonsmoker) {
                            rder_smokingtype = "nonsmoker";
                            if (sumAssuredGroup.getCheckedRadioButtonId() == R.id.level) {
                                rate11 = ApiHolder.limited10MaleNonSmokerLevel[age - 18][PolicyTerm - 15];
                                tabularprem = rate11 / 4000;
                            } else if (sumAssuredGroup.getCheckedRadioButtonId() == R.id.increasingright) {
                                rate11 = ApiHolder.limited10MaleNonSmokerIncreasing[age - 18][PolicyTerm - 15];
                                tabularprem = rate11 / 4000;
                            }
                        }
                        if (smokingGroup.getCheckedRadioButtonId() == R.id.smoker) {
                            rder_smokingtype = "smoker";
                            if (sumAssuredGroup.getCheckedRadioButtonId() == R.id.level) {
                                rate11 = ApiHolder.limited10MaleSmokerLevel[age - 18][PolicyTerm - 15];
                                tabularprem = rate11 / 4000;
                            } else if (sumAssuredGroup.getCheckedRadioButtonId() == R.id.increasingright) {
                                rate11 = ApiHolder.limited10MaleSmokerIncreasing[age - 18][PolicyTerm - 15];
                                tabularprem = rate11 / 4000;
                            }
                        }
                    } else if (genderGroup.getCheckedRadioButtonId() == R.id.female) {
                        males_female = "female";
                        if (smokingGroup.getCheckedRadioButtonId() == R.id.nonsmoker) {
                            rder_smokingtype = "nonsmoker";
                            if (sumAssuredGroup.getCheckedRadioButtonId() == R.id.level) {
                                rate11 = ApiHolder.limited10FemaleNonSmokerLevel[age - 18][PolicyTerm - 15];
                                tabularprem = rate11 / 4000 / 1.18;
                            } else if (sumAssuredGroup.getCheckedRadioButtonId() == R.id.increasingright) {
                                rate11 = ApiHolder.limited10FemaleNonSmokerIncreasing[age - 18][PolicyTerm - 15];
                                tabularprem = rate11 / 4000;
                            }
                        }
                        if (smokingGroup.getCheckedRadioButtonId() == R.id.smoker) {
                            rder_smokingtype = "smoker";
                            if (sumAssuredGroup.getCheckedRadioButtonId() == R.id.level) {
                                rate11 = ApiHolder.limited10FemaleSmokerLevel[age - 18][PolicyTerm - 15];
                                tabularprem = rate11 / 4000;
                            } else if (sumAssuredGroup.getCheckedRadioButtonId() == R.id.increasingright) {
                                rate11 = ApiHolder.limited10FemaleSmokerIncreasing[age - 18][PolicyTerm - 15];
                                tabularprem = rate11 / 4000;
                            }
                        }
                    }
                }
                else if (option.equals("\tSingle Premium"))
                {
                    if (genderGroup.getCheckedRadioButtonId() == R.id.male1) {
                        males_female = "male";
                        if (smokingGroup.getCheckedRadioButtonId() == R.id.nonsmoker) {
                            rder_smokingtype = "nonsmoker";
                            if (sumAssuredGroup.getCheckedRadioButtonId() == R.id.level) {
                                rate11 = ApiHolder.singleMaleNonSmokerLevel[age - 18][PolicyTerm - 10];
                                tabularprem = rate11 / 4000;
                            } else if (sumAssuredGroup.getCheckedRadioButtonId() == R.id.increasingright) {
                                rate11 = ApiHolder.singleMaleNonSmokerIncreasing[age - 18][PolicyTerm - 10];
                                tabularprem = rate11 / 4000;
                            }
                        }
                        if (smokingGroup.getCheckedRadioButtonId() == R.id.smoker) {
                            rder_smokingtype = "smoker";
                            if (sumAssuredGroup.getCheckedRadioButtonId() == R.id.level) {
                                rate11 = ApiHolder.singleMaleSmokerLevel[age - 18][PolicyTerm - 10];
                                tabularprem = rate11 / 4000;
                            } else if (sumAssuredGroup.getCheckedRadioButtonId() == R.id.increasingright) {
                                rate11 = ApiHolder.singleMaleSmokerIncreasing[age - 18][PolicyTerm - 10];
                                tabularprem = rate11 / 4000;
                            }
                        }

                    } else if (genderGroup.getCheckedRadioButtonId() == R.id.female) {
                        males_female = "female";
                        if (smokingGroup.getCheckedRadioButtonId() == R.id.nonsmoker) {
                            rder_smokingtype = "nonsmoker";
                            if (sumAssuredGroup.getCheckedRadioButtonId() == R.id.level) {
                                rate11 = ApiHolder.singleFemaleNonSmokerLevel[age - 18][PolicyTerm - 10];
                                tabularprem = rate11 / 4000;
                            } else if (sumAssuredGroup.getCheckedRadioButtonId() == R.id.increasingright) {
                                rate11 = ApiHolder.singleFemaleNonSmokerIncreasing[age - 18][PolicyTerm - 10];
                                tabularprem = rate11 / 4000;
                            }
                        }
                    }
                }
                // For example, with tabularprem 2.0 and a sum assured of 2,500,000, prem1 is 5,000
                // and the loaded prem2_Int is 5,100.
                prem1 = (tsa * tabularprem) / 1000;

                prem2 = prem1;
                // 2% loading
                prem2_Int = (prem1 * 2) / 100 + prem1;

                Log.e("SA1", "" + tsa);
                Log.e("tabularprem", "" + tabularprem);
                Log.e("prem1_prem1", prem1 + " " + prem2_Int + " " + prem1 * 2.0 / 100.0);
                // Sum assured rebate by age band and sum assured band
                if (sumAssuredGroup.getCheckedRadioButtonId() == R.id.level) {
                    if (age >= 18 && age <= 30)
                    {
                        if (sumassured < 5000000)
                        {
                            yearlyPremium = prem2;
                            prem2_prem2_Int = prem2_Int / 2;
                        }
                        else if (sumassured >= 5000000 && sumassured < 10000000)
                        {
                            yearlyPremium = prem2;
                            yearlyPremium = (yearlyPremium + (prem2 * 13 / 100));
                            prem2_prem2_Int = (prem1 * 13 / 100);
                            prem2_prem2_Int = (prem2_prem2_Int + prem2_Int) / 2;
                        }
                        else if (sumassured >= 10000000)
                        {
                            yearlyPremium = prem2;
                            yearlyPremium = (yearlyPremium + (prem2 * 25 / 100));
                            prem2_prem2_Int = (prem1 * 25 / 100);
                            prem2_prem2_Int = (prem2_prem2_Int + prem2_Int) / 2;
                        }
                    }

                    else if (age >= 31 && age <= 50) {
                        if (sumassured < 5000000) {
                            yearlyPremium = prem2;
                            prem2_prem2_Int = prem2_Int / 2;
                        } else if (sumassured >= 5000000 && sumassured < 10000000) {
                            yearlyPremium = prem2;
                            yearlyPremium = (yearlyPremium + (prem2 * 11 / 100));
                            prem2_prem2_Int = (prem1 * 11 / 100);
                            prem2_prem2_Int = (prem2_prem2_Int + prem2_Int) / 2;
                        } else if (sumassured >= 10000000) {
                            yearlyPremium = prem2;
                            yearlyPremium = (yearlyPremium + (prem2 * 21 / 100));
                            prem2_prem2_Int = (prem1 * 21 / 100);
                            prem2_prem2_Int = (prem2_prem2_Int + prem2_Int) / 2;
                        }
                    }

                    else if (age >= 51) {
                        if (sumassured < 5000000) {
                            yearlyPremium = prem2;
                            prem2_prem2_Int = prem2_Int / 2;
                        } else if (sumassured >= 5000000 && sumassured < 10000000) {
                            yearlyPremium = prem2;
                            yearlyPremium = (yearlyPremium + (prem2 * 6 / 100));
                            prem2_prem2_Int = (prem1 * 6 / 100);
                            prem2_prem2_Int = (prem2_prem2_Int + prem2_Int) / 2;
                        } else if (sumassured >= 10000000) {
                            yearlyPremium = prem2;
                            yearlyPremium = (yearlyPremium + (prem2 * 11 / 100));
                            prem2_prem2_Int = (prem1 * 11 / 100);
                            prem2_prem2_Int = (prem2_prem2_Int + prem2_Int) / 2;
                        }
                    }
                }

                else if (sumAssuredGroup.getCheckedRadioButtonId() == R.id.increasingright)
                {
                    if (age >= 18 && age <= 30) {
                        if (sumassured < 5000000) {
                            yearlyPremium = prem2;
                            prem2_prem2_Int = prem2_Int / 2;
                        } else if (sumassured >= 5000000 && sumassured < 10000000) {
                            yearlyPremium = prem2;
                            yearlyPremium = (yearlyPremium + (prem2 * 11 / 100));
                            prem2_prem2_Int = (prem1 * 11 / 100);
                            prem2_prem2_Int = (prem2_prem2_Int + prem2_Int) / 2;
                        } else if (sumassured >= 10000000) {
                            yearlyPremium = prem2;
                            yearlyPremium = (yearlyPremium + (prem2 * 23 / 100));
                            prem2_prem2_Int = (prem1 * 23 / 100);
                            prem2_prem2_Int = (prem2_prem2_Int + prem2_Int) / 2;
                        }
                    }
                    else if (age >= 31 && age <= 50) {
                        if (sumassured < 5000000) {
                            yearlyPremium = prem2;
                            prem2_prem2_Int = prem2_Int / 2;
                        } else if (sumassured >= 5000000 && sumassured < 10000000) {
                            yearlyPremium = prem2;
                            yearlyPremium = (yearlyPremium + (prem2 * 9 / 100));
                            prem2_prem2_Int = (prem1 * 9 / 100);
                            prem2_prem2_Int = (prem2_prem2_Int + prem2_Int) / 2;
                        } else if (sumassured >= 10000000) {
                            yearlyPremium = prem2;
                            yearlyPremium = (yearlyPremium + (prem2 * 19 / 100));
                            prem2_prem2_Int = (prem1 * 19 / 100);
                            prem2_prem2_Int = (prem2_prem2_Int + prem2_Int) / 2;
                        }
                    }
                    else if (age >= 51) {
                        if (sumassured < 5000000) {
                            yearlyPremium = prem2;
                            prem2_prem2_Int = prem2_Int / 2;
                        } else if (sumassured >= 5000000 && sumassured < 10000000) {
                            yearlyPremium = prem2;
                            yearlyPremium = (yearlyPremium + (prem2 * 5 / 100));
                            prem2_prem2_Int = (prem1 * 5 / 100);
                            prem2_prem2_Int = (prem2_prem2_Int + prem2_Int) / 2;
                        } else if (sumassured >= 10000000) {
                            yearlyPremium = prem2;
                            yearlyPremium = (yearlyPremium + (prem2 * 10 / 100));
                            prem2_prem2_Int = (prem1 * 10 / 100);
                            prem2_prem2_Int = (prem2_prem2_Int + prem2_Int) / 2;
                        }
                    }
                }
                Log.e("yly_ppp1", "" + yearlyPremium);
                // Accident benefit rider loading; the quarterly and monthly parts start from zero on each pass
                prem4 = 0;
                prem4_prem4 = 0;
                // Adds 0.5 per 1000 of rider cover a year, split pro rata across modes. A dab of
                // 2,500,000 gives dd1 1,250,000, adding 1,250 yearly, 625 half-yearly, 312.5
                // quarterly and about 104.17 monthly. Single Premium never takes the rider charge.
                // Validation has already held age to at least 18.
                if (age >= 18 && !option.equals("\tSingle Premium") && dabSwitch.isChecked())
                {
                    double dd1 = dab * (0.5);
                    yearlyPremium = yearlyPremium + dd1 / 1000;
                    prem2_prem2_Int = prem2_prem2_Int + (dd1 / 2000);
                    prem4 = prem4 + (dd1 / 4000);
                    prem4_prem4 = prem4_prem4 + (dd1 / 12000);
                }
                Log.e("yly_ppp2", "" + yearlyPremium);

                // Only these rounded values drive the budget check, the premium column and
                // totalPremium. Commission uses the unrounded yearlyPremium.
                yearlyPayment = Math.round(yearlyPremium);
                halfYearlyPayment = Math.round(prem2_prem2_Int);
                surrenderYearly = yearlyPayment;
                surrenderHalfYearly = halfYearlyPayment;
                long l1 = 0L;
                // Picks the installment compared with the budget. The quarterly and monthly
                // choices, and any freq matching no item, leave 0.
                if (freq.equals("\tyly"))
                {
                    l1 = yearlyPayment;
                }
                else if (freq.equals("\thly"))
                {
                    l1 = halfYearlyPayment;
                }
                else if (freq.equals("\tqly"))
                {
                    l1 = 0L;
                }
                else if (freq.equals("\tmly"))
                {
                    l1 = 0L;
                }

                // Stops at the first candidate whose installment meets or exceeds the budget. With
                // a budget of 20,000, a candidate costing 15,000 continues and the first costing
                // 20,000 or more is kept. An installment of 0 stops on the first pass whenever the
                // budget is 0 or less.
                if (autoSumRadio.isChecked() && budget - l1 <= 0)
                {

                    this.sumassured = r;

                    break;
                }

                if (!autoSumRadio.isChecked()) {
                    break;
                }

                r += g;


            }

            // Taken after the loop, so in auto mode it is the chosen candidate.
            medicalSumAssured = sumassured;


            // Fills PolicyTerm + 1 rows starting from this calendar year and the entry age. Age 30
            // with a 20-year term gives ages 30 to 50 in rows 0 to 20.
            int a1 = age;
            Calendar cc = Calendar.getInstance();
            long ab = cc.get(Calendar.YEAR);
            for (int i = 0; i <= PolicyTerm; i++)
            {

                table[i][0] = ab;
                table[i][1] = a1;

                a1++;
                ab++;
            }

            // Single Premium puts the premium in row 0 only, and Term-5 with a 20-year term fills
            // rows 0 to 14.
            for (int i = 0; i < premiumpayingterm; i++)
            {
                table[i][2] = yearlyPayment;

            }
            for (int i = 0; i < PolicyTerm; i++)
            {

                if (sumAssuredGroup.getCheckedRadioButtonId() == R.id.increasingright)
                {
                    // Increasing cover: +10% a year from year 6 to year 15, then flat
                    if (i <= 4)
                    {
                        table[i][3] = sumassured;

                    }
                    else if (i >= 5 && i <= 14)
                    {
                        int d1 = (i - 4) * 10;

                        table[i][3] = sumassured + ((sumassured) * d1 / 100);
                    }
                    else if (i >= 15)
                    {

                        table[i][3] = table[14][3];
                    }


                }
                else
                {

                    table[i][3] = sumassured;
                }
                // The rider amount is added while attained age is at most 70, so entry at 50
                // carries it through row 20. With the switch off dab is 0 and both columns match.
                if (age >= 18 && ((age + i) <= 70))
                {
                    table[i][4] = table[i][3] + dab;

                }
                else
                {
                    table[i][4] = table[i][3];
                }

            }


            // Commission per premium year
            for (int i = 0; i < premiumpayingterm; i++)
            {
                if (i == 0) {
                    if (premiumpayingterm == 1) {
                        table[i][8] = Math.round(2.0 * yearlyPremium / 100.0);
                    } else if (premiumpayingterm < 10) {
                        table[i][8] = Math.round(14.0 * yearlyPremium / 100.0);
                    } else if (premiumpayingterm >= 10 && premiumpayingterm < 15) {
                        table[i][8] = Math.round(28.0 * yearlyPremium / 100.0);
                    } else {
                        table[i][8] = Math.round(35.0 * yearlyPremium / 100.0);
                    }
                } else if (i == 1 || i == 2) {
                    if (premiumpayingterm < 10) {
                        table[i][8] = Math.round(5.0 * yearlyPremium / 100.0);
                    } else {
                        table[i][8] = Math.round(7.5 * yearlyPremium / 100.0);
                    }
                } else {
                    table[i][8] = Math.round(5.0 * yearlyPremium / 100.0);
                }

            }
            for (int i = 0; i < PolicyTerm; i++) {
            }
            // The total is stored in the row just after the last policy year. For Single Premium
            // the payment term is 1, so the override below gives the same amount.
            totalPremium = yearlyPayment * premiumpayingterm;

            table[PolicyTerm + 1][2] = totalPremium;
            if (option.equals("\tSingle Premium"))
            {
                totalPremium = yearlyPayment;
            }
            else
            {
                totalPremium = yearlyPayment * premiumpayingterm;
            }

            // Every row, including cleared ones and the totals row, is copied as strings so the
            // grid can travel as one serializable extra under "list".
            String[][] list1 = new String[110][10];
            for (int j = 0; j < table.length; ++j) {
                for (int k = 0; k < 10; ++k) {
                    list1[j][k] = "" + table[j][k];
                }
            }

            // Mixing mode skips the result screen. createPlanMappingList stores the data and
            // closes the activity, so the return keeps an Intent from being started as well.
            if (type.equals("mixing")) {
                createPlanMappingList();
                return;
            }

            Intent i;
            // The comparison is by reference, so only an interned "pdf" string, such as a literal,
            // takes the FirstPdf path.
            if (view == "pdf") {
                i = new Intent(getApplicationContext(), FirstPdf.class);
            } else if (pdfSwitch.isChecked()) {
                i = new Intent(getApplicationContext(), output1.class);
            }
            else {
                i = new Intent(getApplicationContext(), output1.class);
            }

            // Extra types differ by key: yly, hly, qly and mly are doubles, the F-, S- and SA
            // values are longs, and Bonus, maturity and totalReturns are ints. A receiver must use
            // the matching getter, since Android's typed getters return the default on a type
            // mismatch.
            i.putExtra("plan", planName);
            i.putExtra("MedicalSA", medicalSumAssured);
            i.putExtra("name", name);
            i.putExtra("age", age);
            i.putExtra("DSA", 0L);
            i.putExtra("SA", sumassured);
            i.putExtra("dabSA", dab);
            i.putExtra("term", PolicyTerm);
            i.putExtra("ppt", premiumpayingterm);

            i.putExtra("sp1", yearlyPayment);
            i.putExtra("spC", yearlyPremium);


            i.putExtra("yly", yearlyPremium);
            i.putExtra("hly", prem2_prem2_Int);
            i.putExtra("qly", prem4);
            i.putExtra("mly", prem4_prem4);
            i.putExtra("Fyly", yearlyPayment);
            i.putExtra("Fhly", halfYearlyPayment);
            i.putExtra("Fqly", 0L);
            i.putExtra("Fmly", 0L);
            i.putExtra("Syly", surrenderYearly);
            i.putExtra("Shly", surrenderHalfYearly);
            i.putExtra("Sqly", 0L);
            i.putExtra("Smly", 0L);
            i.putExtra("Bonus", 0);
            i.putExtra("maturity", 0);

            i.putExtra("totalPrem", totalPremium);
            i.putExtra("JeevanAmarPremiumPayingOption", option);

            i.putExtra("DAB", dabSwitch.isChecked() ? "yes" : "no");
            i.putExtra("totalReturns", 0);
            i.putExtra("planFullName", planFullName);
            i.putExtra("cmsnDisable", (String) null);
            i.putExtra("type", type);
            i.putExtra("gender", males_female);
            i.putExtra("smoking_type", rder_smokingtype);
            // Any checked id other than level, including none, is reported as increasing cover.
            i.putExtra("SumAssuredOption", sumAssuredGroup.getCheckedRadioButtonId() == R.id.level ? "Level SumAssured" : "Increasing SumAssured");
            Bundle list11 = new Bundle();
            list11.putSerializable("list", list1);
            i.putExtras(list11);
            startActivity(i);
            Log.e("yly_ppp4", "" + yearlyPremium);

        }


    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jeevan_amar);
        sessionCount = 0;

        ScreenHelper.showBannerAd(this);
        ScreenHelper.showInterstitialAd(this);
        builder = new AlertDialog.Builder(this);
        premiumModeGroup = findViewById(R.id.rb_jeevanAmar);
        pdfTypeOneRadio = findViewById(R.id.pdf_one);
        pdfTypeTwoRadio = findViewById(R.id.pdf_two);
        calculateButton = findViewById(R.id.btn_calc_jeevanAmar);
        clearButton = findViewById(R.id.btn_clear_jeevanAmar);
        nameInput = findViewById(R.id.et_name);
        ageInput = findViewById(R.id.et_age);
        sumAssuredInput = findViewById(R.id.et_sumAssured);
        loanAmountInput = findViewById(R.id.et_lnByLic_j);
        extraInput = findViewById(R.id.et_ML_Ja);
        nameLayout = findViewById(R.id.txtField_name);
        ageLayout = findViewById(R.id.txtField_age);
        sumAssuredLayout = findViewById(R.id.txtField_sa);
        extraLayout = findViewById(R.id.txtField_lda);
        optionSwitchOne = findViewById(R.id.sb_special);
        pdfSwitch = findViewById(R.id.sb_pdf);
        ageHelpIcon = findViewById(R.id.btn_age_help);
        tableSwitch = findViewById(R.id.sb_table);
        sumAssuredHelpIcon = findViewById(R.id.sa_help);
        optionsLayout = findViewById(R.id.l_newOptions);
        paymentModeGroup = findViewById(R.id.rb_ppm);
        sumAssuredRadio = findViewById(R.id.r_sa);
        autoSumRadio = findViewById(R.id.r_autoSa);
        genderGroup = findViewById(R.id.rb_gender);
        smokingGroup = findViewById(R.id.rb_smoking_type);
        sumAssuredGroup = findViewById(R.id.rb_SA_Option);
        RadioButton maleRadio = findViewById(R.id.male1);
        RadioButton femaleRadio = findViewById(R.id.female);
        mainLayout = findViewById(R.id.activity_saral_jeevan_bima);
        dabSwitch = findViewById(R.id.sb_dab_jeevan);
        termSpinner = findViewById(R.id.spinner_term);
        ageLayout.setHint("Age: 18-65");

        // Single Premium, the constructor's default option, is not among these items.
        ArrayList<String> termOptions = new ArrayList<>();
        termOptions.add("\tRegular");
        termOptions.add("\tLimited Premium(Term-5)");
        termOptions.add("\tLimited Premium(Term-10)");
        final Spinner dynamicSpinner = (Spinner) findViewById(R.id.spinner);
        mainLayout.setVisibility(View.VISIBLE);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                this, R.layout.support_simple_spinner_dropdown_item, termOptions);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dynamicSpinner.setAdapter(dataAdapter);
        dynamicSpinner.setOnItemSelectedListener(new SpinnerSelectionListener2(this, termOptions, 0));

        ArrayList<String> frequencyOptions = new ArrayList<>();
        frequencyOptions.add("\tyly");
        frequencyOptions.add("\thly");
        final Spinner frequencySpinner = (Spinner) findViewById(R.id.spinner_premiumfrequency);
        ArrayAdapter<String> frequencyAdapter = new ArrayAdapter<String>(
                this, R.layout.support_simple_spinner_dropdown_item, frequencyOptions);
        frequencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        frequencySpinner.setAdapter(frequencyAdapter);
        frequencySpinner.setOnItemSelectedListener(new SpinnerSelectionListener2(this, frequencyOptions, 1));


        paymentModeGroup.setOnCheckedChangeListener(new RadioChangeHandler(this, 1));

        sumAssuredHelpIcon.setOnClickListener(new ButtonClickHandler2(this, 1));

        // MONTH is zero-based in Calendar, so 1 is added to match the 1-based comparison in
        // updateYearsLabel.
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        ageHelpIcon.setOnClickListener(new ButtonClickHandler2(this, 2));


        // These switches and the extra field stay hidden, so the budget and PDF choices are not
        // shown on this form.
        optionSwitchOne.setVisibility(View.GONE);
        pdfSwitch.setVisibility(View.GONE);
        tableSwitch.setVisibility(View.GONE);
        extraLayout.setVisibility(View.GONE);
        sumAssuredLayout.setHint("SumAssured (Min:25 lakhs)");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        intent = getIntent();
        planName = intent.getStringExtra("plan");
        planFullName = intent.getStringExtra("planFullName");
        type = intent.getStringExtra("type");

        if (type.equals("mixing")) {
            age = intent.getIntExtra("age", 0);
            ageInput.setText(age + "");
            nameLayout.setVisibility(View.GONE);
            nameInput.setVisibility(View.GONE);
            sumAssuredHelpIcon.setVisibility(View.GONE);
            ageLayout.setVisibility(View.GONE);
            ageInput.setVisibility(View.GONE);
            ageHelpIcon.setVisibility(View.GONE);
            // The age is already known from the intent, so the term list can be built before any
            // age is typed.
            populateTermSpinner();
        }
        ageInput.addTextChangedListener(new JeevanAmarTextWatcher(this, 2));
        // Restores the saved PDF layout choice, defaulting to "1". A stored value other than "1"
        // or "2" leaves both radios as the layout set them.
        if (getSharedPreferences("pdf_type", MODE_PRIVATE).getString("type", "1").equals("1")) {
            pdfTypeOneRadio.setChecked(true);
        } else if (getSharedPreferences("pdf_type", MODE_PRIVATE).getString("type", "1").equals("2")) {
            pdfTypeTwoRadio.setChecked(true);
        }

        premiumModeGroup.setOnCheckedChangeListener(new RadioChangeHandler(this, 0));

        calculateButton.setOnClickListener(new ButtonClickHandler2(this, 3));
        clearButton.setOnClickListener(new ButtonClickHandler2(this, 4));
    }

    /**
     * The toolbar's home arrow acts like the back button. The call still falls through to the
     * superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        int id = item.getItemId();
        if (id == android.R.id.home)
        {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
