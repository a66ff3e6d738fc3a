/*
 * Works out the premium for a term cover plan and builds its year-by-year table. onCreate wires up
 * the views, and calculatePremium validates the inputs and looks up a rate in the ApiHolder tables
 * by paying option, gender, smoking habit and sum assured option. It then turns that rate into
 * yearly and half-yearly premiums, with loadings by size and an optional accident benefit charge.
 * The results go into public fields and the static List table. In mixing mode, saveMixingPlan
 * copies them into plan_mixing and closes the screen; otherwise they travel as extras to an output
 * screen. Before calculatePremium runs, age must be set and termSpinner filled by
 * populateTermSpinner.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Nearly all state is held in public instance fields. calculatePremium writes its results into
 * them and saveMixingPlan reads them back, so saveMixingPlan only holds meaningful values after a
 * calculation has run.
 */
public class BimaKavach extends AppCompatActivity {
    /**
     * Year-by-year table shared by every instance because it is static. Columns follow the keys
     * saveMixingPlan gives them: 0 year, 1 age, 2 premium, 3 natural death cover, 4 accidental
     * death cover, 5 returns, 6 surrender, 7 loan, 8 commission. Columns 5, 6, 7 and 9 are only
     * ever zeroed here. Rows 0..term hold the years and row term+1 holds the premium total. The
     * longest term offered is 82, so at most 84 of the 110 rows are used.
     */
    public static final long[][] List = new long[110][10];
    /**
     * Set back to 0 on every onCreate; this class never reads it.
     */
    public static int initCount = 0;
    public EditText extraET;
    public EditText premiumBudgetET;
    public SwitchCompat bonusSwitch;
    public SwitchCompat illuSwitch;
    public SwitchCompat pdfsSwitch;
    public SwitchCompat dabSwitch;
    public AlertDialog.Builder alertDialogBuilder;
    public LinearLayout plan_type_layout;
    public TextInputLayout nameTIL;
    public TextInputLayout ageTIL;
    public TextInputLayout sumAssuredTIL;
    public TextInputLayout extraTIL;
    /**
     * year, month and day hold the date on which onCreate ran, with month counted from 1.
     * computeAge compares them with the birth fields.
     */
    public int year;
    public int birthYear;
    public int calculatedAge;
    public int month;
    public int birthMonth;
    public int day;
    public int birthDay;
    /**
     * Entry age used as the row index into the rate tables (age - 18). In mixing mode it comes
     * from the intent. calculatePremium reads this field as it stands and does not re-parse ageET.
     */
    public int age;
    /**
     * Set from the term spinner at the start of each calculation. It is the column index into the
     * rate tables (term - 10) and the last year row of List.
     */
    public int term;
    /**
     * Starts at 5, but calculatePremium overwrites it from premiumOption before using it.
     */
    public int premiumPayingTerm = 5;
    public RadioGroup output_RG;
    public RadioGroup genderRG;
    public RadioGroup sumAssuredOptionRG;
    /**
     * Holds the smoker and nonSmoker buttons, which calculatePremium checks by id to pick a rate
     * table.
     */
    public RadioGroup rg3;
    public RadioButton specifiedSARB;
    public RadioButton sumAssuredRangeRB;
    public Dialog dialog;
    public EditText dayET;
    public EditText monthET;
    public EditText yearET;
    public TextView ageTV;
    public RelativeLayout radioLayout;
    public long sumAssured;
    /**
     * Accident benefit cover: the sum assured capped at 10,000,000 when dabSwitch is on, else 0.
     */
    public long dabSumAssured;
    /**
     * Copied from the final sum assured once the range search, if any, has ended.
     */
    public long MedicalSumAssured;
    /**
     * Single Premium gives the rounded yearly amount; other options give that amount times the
     * paying term.
     */
    public long TotalPremium;
    public long premiumBudget;
    /**
     * Double copy of the sum assured, used in the premium formula. In range mode it follows the
     * stepped value.
     */
    public double sumAssuredValue;
    public String smoking_type;
    /**
     * The table entry divided by 4000.0, multiplied by the sum assured and divided by 1000 to give
     * the base premium.
     */
    public double tabularRate;
    public String gender;
    public double premium;
    public RadioGroup pdfRG;
    public double basePremium;
    public RadioButton type1RB;
    /**
     * Base premium plus 2%, used only to build the half-yearly premium.
     */
    public double extraPremium;
    public RadioButton type2RB;
    public double yearlyPremium;
    public Spinner termSpinner;
    public double halfYearlyPremium;
    public double quarterlyPremium;
    public double monthlyPremium;
    /**
     * Rounded forms of the yearly and half-yearly premiums. The second-year copies always equal
     * the first-year ones here.
     */
    public long yearlyPremiumAmount;
    public long halfYearlyAmount;
    public long secondYearlyPremium;
    public long secondHalfYearlyPremium;
    public String applicantName;
    public String planCode;
    public String planFullName;
    public Intent intent;
    public Button calculateButton;
    public Button resetButton;
    public ImageView dabIV;
    public ImageView helpIV;
    public EditText nameET;
    public EditText ageET;
    public EditText sumAssuredET;
    /**
     * The string "true" or "false", reset to "true" before each round of checks. Any failed check
     * sets it to "false", and the calculation is skipped.
     */
    public String validation = "true";
    /**
     * "mixing" hides the personal fields and sends the result to plan_mixing instead of an output
     * screen.
     */
    public String type = "";
    public String premiumMode;
    /**
     * Holds the tab-prefixed label text, and every option comparison in this class matches those
     * exact strings.
     */
    public String premiumOption;

    /**
     * Sets the defaults before onCreate runs. premiumOption uses the same tab-prefixed form as the
     * spinner labels, so the equals checks in calculatePremium and populateTermSpinner can match
     * it.
     */
    public BimaKavach() {
        premiumMode = "yly";
        premiumOption = "\tSingle Premium";
    }

    /**
     * Inflates the layout, finds every view, and attaches the spinner, radio, text and click
     * listeners. It records today's date, reads the plan extras from the intent and restores the
     * saved PDF type. Mixing mode hides the personal fields and fills the term spinner at once.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bimakavach);
        initCount = 0;

        ScreenHelper.showBannerAd(this);
        ScreenHelper.showInterstitialAd(this);

        alertDialogBuilder = new AlertDialog.Builder(this);
        pdfRG = findViewById(R.id.pdf_RG);
        type1RB = findViewById(R.id.type1RB);
        type2RB = findViewById(R.id.type2RB);
        calculateButton = findViewById(R.id.calculateButton);
        resetButton = findViewById(R.id.resetButton);
        nameET = findViewById(R.id.nameET);
        ageET = findViewById(R.id.ageET);
        sumAssuredET = findViewById(R.id.sumAssuredET);
        extraET = findViewById(R.id.extraET);
        premiumBudgetET = findViewById(R.id.premiumBudgetET);
        nameTIL = findViewById(R.id.nameTIL);
        ageTIL = findViewById(R.id.ageTIL);
        sumAssuredTIL = findViewById(R.id.sumAssuredTIL);
        extraTIL = findViewById(R.id.extraTIL);
        illuSwitch = findViewById(R.id.illus);
        pdfsSwitch = findViewById(R.id.pdfs);
        dabIV = findViewById(R.id.dabIV);
        bonusSwitch = findViewById(R.id.bonus);
        helpIV = findViewById(R.id.helpIV);
        plan_type_layout = findViewById(R.id.plan_type_layout);
        output_RG = findViewById(R.id.op_button);
        specifiedSARB = findViewById(R.id.specified_sum_assured);
        sumAssuredRangeRB = findViewById(R.id.sum_assured_range);
        genderRG = findViewById(R.id.gender_buttons);
        rg3 = findViewById(R.id.rg3);
        sumAssuredOptionRG = findViewById(R.id.sumAssuredOptions);
        RadioButton maleRB = findViewById(R.id.male);
        RadioButton femaleRB = findViewById(R.id.female);
        radioLayout = findViewById(R.id.radio_group_layout);
        dabSwitch = findViewById(R.id.dabSwitch);
        termSpinner = findViewById(R.id.termSpinner);

        // The hint states the same 18-65 range that calculatePremium enforces.
        ageTIL.setHint("Age: 18-65");
        // Each label carries a leading tab. populateTermSpinner and calculatePremium compare
        // against these exact strings, so renaming a label means changing those comparisons too.
        // Single Premium is not offered here, although it is the constructor's default.
        ArrayList<String> items = new ArrayList<String>();
        items.add("\t" + "Regular");
        items.add("\t" + "Limited Premium(5 yrs)");
        items.add("\t" + "Limited Premium(10 yrs)");
        items.add("\t" + "Limited Premium(15 yrs)");

        Spinner jap_spinner = (Spinner) findViewById(R.id.jap_spinner);

        radioLayout.setVisibility(View.VISIBLE);

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(BimaKavach.this, R.layout.spinner_item, items);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        jap_spinner.setAdapter(dataAdapter);
        // The same listener class serves both spinners, told apart by the last argument (0 here, 1
        // for the mode spinner).
        jap_spinner.setOnItemSelectedListener(new BimaKavachSpinnerListener(this, items, 0));

        // Mode labels, also tab-prefixed. calculatePremium matches premiumMode against "\tyly" and
        // "\thly".
        ArrayList<String> items1 = new ArrayList<String>();
        items1.add("\t" + "yly");
        items1.add("\t" + "hly");
        Spinner spinner1 = findViewById(R.id.pamount);

        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(BimaKavach.this, R.layout.spinner_item, items1);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner1.setAdapter(dataAdapter1);
        spinner1.setOnItemSelectedListener(new BimaKavachSpinnerListener(this, items1, 1));

        output_RG.setOnCheckedChangeListener(new BimaKavachRadioListener(this, 1));

        helpIV.setOnClickListener(new ActionClickListener(this, 1));
        // Captured once per onCreate for computeAge. Calendar.MONTH counts from 0, hence the +1.
        final Calendar c = Calendar.getInstance();
        this.year = c.get(Calendar.YEAR);
        this.month = c.get(Calendar.MONTH) + 1;
        this.day = c.get(Calendar.DAY_OF_MONTH);
        dabIV.setOnClickListener(new ActionClickListener(this, 2));

        // These outputs and the extra premium field are not offered for this plan, so their views
        // are hidden.
        illuSwitch.setVisibility(View.GONE);
        pdfsSwitch.setVisibility(View.GONE);
        bonusSwitch.setVisibility(View.GONE);
        extraTIL.setVisibility(View.GONE);
        // The hint matches the 20,000,000 minimum that calculatePremium enforces in specified
        // mode.
        sumAssuredTIL.setHint("SumAssured (Min:2 crores)");


        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        intent = getIntent();
        planCode = intent.getStringExtra("plan");
        planFullName = intent.getStringExtra("planFullName");
        type = intent.getStringExtra("type");
        // type is dereferenced directly, so the launching screen is expected to always send a
        // "type" extra.
        if (type.equals("mixing")) {
            age = intent.getIntExtra("age", 0);
            // The age arrives from the mixing screen, so the age field is filled and then hidden.
            ageET.setText("" + age);
            nameTIL.setVisibility(View.GONE);
            nameET.setVisibility(View.GONE);
            helpIV.setVisibility(View.GONE);
            ageTIL.setVisibility(View.GONE);
            ageET.setVisibility(View.GONE);
            dabIV.setVisibility(View.GONE);
            // Called only after age is assigned, because the terms offered depend on age.
            populateTermSpinner();
        }


        // Watcher with tag 2 on the age field.
        ageET.addTextChangedListener(new BimaKavachTextWatcher(this, 2));

        // Restores the saved PDF layout choice; "1" is the default when nothing is stored.
        SharedPreferences pref = getSharedPreferences("pdf_type", 0);
        String pdfTypeRB = pref.getString("type", "1");
        if (pdfTypeRB.equals("1")) {
            type1RB.setChecked(true);
        } else if (pdfTypeRB.equals("2")) {
            type2RB.setChecked(true);
        }

        // Registered only after the saved choice is applied, so restoring it does not fire this
        // listener.
        pdfRG.setOnCheckedChangeListener(new BimaKavachRadioListener(this, 0));

        // Calculate and reset share ActionClickListener, told apart by the tags 3 and 4.
        calculateButton.setOnClickListener(new ActionClickListener(this, 3));
        resetButton.setOnClickListener(new ActionClickListener(this, 4));
    }

    // Terms offered depend on the premium paying option; age + term may not exceed 100.
    public final void populateTermSpinner() {
        // Worked example: age 30 with Regular gives terms 10..70, because 30 + 70 = 100. Limited
        // 10 gives 15..70 and Limited 15 gives 20..70. At age 18 every list reaches the cap of 82.
        // The 5-year option and Single Premium fall into the last branch, which starts at 10.
        ArrayList<Integer> terms = new ArrayList<>();

        if (premiumOption.equals("\tLimited Premium(10 yrs)")) {
            for (int i = 15; i <= 82; i++) {
                if (age + i <= 100) {
                    terms.add(i);
                }
            }
        } else if (premiumOption.equals("\tLimited Premium(15 yrs)")) {
            for (int i = 20; i <= 82; i++) {
                if (age + i <= 100) {
                    terms.add(i);
                }
            }
        } else {
            for (int i = 10; i <= 82; i++) {
                if (age + i <= 100) {
                    terms.add(i);
                }
            }
        }


        // The adapter is replaced on every call, so the spinner shows only the terms allowed for
        // the current age and option. An age above 90 (Regular), 85 or 80 leaves the list empty.
        ArrayAdapter<Integer> dataAdapter = new ArrayAdapter<>(BimaKavach.this, R.layout.spinner_item, terms);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        termSpinner.setAdapter(dataAdapter);
    }

    // Completed years of age from the entered date of birth.
    public final void computeAge() {
        // Runs only when day and month are filled and the year has four digits. It reads dayET,
        // monthET, yearET and ageTV and the birth fields, then writes the result to both ageTV and
        // ageET.
        if (dayET.length() != 0 && monthET.length() != 0 && yearET.length() == 4) {
            int dayDiff = day - birthDay;
            int monthDiff = month - birthMonth;
            calculatedAge = year - birthYear;
            // Subtracts one unless this year's birthday has been reached. Example: today is month
            // 3, day 10, and the year gap is 40. A birth on month 3, day 15 gives monthDiff 0 and
            // dayDiff -5, so 39 is shown. Birth month 2 gives monthDiff 1, so 40 is shown.
            if (monthDiff >= 0 && (monthDiff != 0 || dayDiff >= 0)) {
                ageTV.setText("" + calculatedAge + " yrs");
                ageET.setText("" + calculatedAge);
            } else {
                ageTV.setText("" + (calculatedAge - 1) + " yrs");
                ageET.setText("" + (calculatedAge - 1));
            }
        } else {
            // Incomplete input clears the age label but leaves ageET as it was.
            ageTV.setText("");
        }
    }

    /**
     * Copies rows 0..term of List into one map per year. The total row at term+1 is not included.
     * It then builds a summary map of this plan's figures, stores both in plan_mixing and closes
     * the screen.
     */
    public final void saveMixingPlan() {
        ArrayList<HashMap<String, Long>> outputList = new ArrayList<>();

        for (int i = 0; i <= term; i++) {
            HashMap<String, Long> outMap = new HashMap<>();
            outMap.put("Year", List[i][0]);
            outMap.put("Age", List[i][1]);
            outMap.put("Premium", List[i][2]);
            outMap.put("Natural", List[i][3]);
            outMap.put("Accidental", List[i][4]);
            outMap.put("Returns", List[i][5]);
            outMap.put("Surrender", List[i][6]);
            outMap.put("Loan", List[i][7]);
            outMap.put("CMSN", List[i][8]);
            outputList.add(outMap);
        }
        // In edit mode the table replaces the entry at editIndex; otherwise it is appended.
        if (plan_mixing.mode.equals("edit")) {
            plan_mixing.planTables.set(plan_mixing.editIndex, outputList);
        } else {
            plan_mixing.planTables.add(outputList);
        }

        // Quarterly, monthly, rider and returns figures are stored as 0, since this screen only
        // computes yearly and half-yearly premiums.
        HashMap<String, Long> prodMap = new HashMap<>();
        prodMap.put("plan", 887L);
        prodMap.put("Age", (long) age);
        prodMap.put("SA", sumAssured);
        prodMap.put("Term", (long) term);
        prodMap.put("m_stlmnt_term", 0L);
        prodMap.put("PPT", (long) premiumPayingTerm);
        prodMap.put("yly", (long) yearlyPremium);
        prodMap.put("Fyly", yearlyPremiumAmount);
        prodMap.put("Fhly", halfYearlyAmount);
        prodMap.put("Fqly", 0L);
        prodMap.put("Fmly", 0L);
        prodMap.put("Syly", secondYearlyPremium);
        prodMap.put("Shly", secondHalfYearlyPremium);
        prodMap.put("Sqly", 0L);
        prodMap.put("Smly", 0L);
        prodMap.put("dabSA", dabSumAssured);
        prodMap.put("addbSA", 0L);
        prodMap.put("triderSA", 0L);
        prodMap.put("criticalSA", 0L);
        prodMap.put("MedicalSA", MedicalSumAssured);
        prodMap.put("TotalPremium", TotalPremium);
        prodMap.put("TotalReturns", 0L);

        // Uses the same edit/append choice as the table above, so planTables and planSummaries
        // stay at matching indexes.
        if (plan_mixing.mode.equals("edit")) {
            plan_mixing.planSummaries.set(plan_mixing.editIndex, prodMap);
        } else {
            plan_mixing.planSummaries.add(prodMap);
        }
        // Closes this screen so control returns to the screen that opened it.
        finish();
    }

    /**
     * Validates the inputs, sets the paying term and finds the premium, stepping the sum assured
     * when range mode is on. It then fills List and either hands off to saveMixingPlan or opens
     * FirstPdf or output1 with the results. cmd selects the output screen. If validation fails, an
     * alert is shown and nothing else changes apart from the fields already parsed.
     */
    public final void calculatePremium(String cmd) {
        // The term comes from the spinner's selected item; an empty spinner (an age past every
        // term offered) gives 0, and the age check refuses it. The paying term then follows the
        // chosen option, and Regular pays for the whole term.
        this.term = this.termSpinner.getSelectedItem() == null ? 0 : Integer.parseInt(this.termSpinner.getSelectedItem().toString());
        // Example: Regular with term 25 pays for 25 years, Limited Premium(10 yrs) pays for 10,
        // and Single Premium pays once.
        if (this.premiumOption.equals("\tRegular")) {
            premiumPayingTerm = term;
        } else if (this.premiumOption.equals("\tLimited Premium(5 yrs)")) {
            premiumPayingTerm = 5;
        } else if (this.premiumOption.equals("\tLimited Premium(10 yrs)")) {
            premiumPayingTerm = 10;
        } else if (this.premiumOption.equals("\tLimited Premium(15 yrs)")) {
            premiumPayingTerm = 15;
        } else if (this.premiumOption.equals("\tSingle Premium")) {
            premiumPayingTerm = 1;
        }

        // Clears the shared table so figures from an earlier, longer term cannot remain in rows
        // past this term.
        for (int i = 0; i < 110; i++) {
            for (int j = 0; j < 10; j++) {
                List[i][j] = 0;
            }
        }
        applicantName = nameET.getText().toString();
        if (sumAssuredET.length() != 0) {
            // Commas are stripped first, so "2,00,00,000" parses as 20000000. An empty field keeps
            // the sum assured from the previous run.
            sumAssured = Long.parseLong(sumAssuredET.getText().toString().replace(",", ""));
        }
        sumAssuredValue = sumAssured;
        if (premiumBudgetET.length() != 0) {
            premiumBudget = Long.parseLong(premiumBudgetET.getText().toString().replace(",", ""));
        }

        if (extraET.length() != 0) {
            Long.parseLong(extraET.getText().toString());
        }
        // accident benefit cover is capped at 1 crore
        if (dabSwitch.isChecked()) {
            // Example: a sum assured of 25,000,000 gives cover of 10,000,000, and 8,000,000 would
            // give 8,000,000.
            if (sumAssured > 10000000) {
                dabSumAssured = 10000000;
            } else {
                dabSumAssured = sumAssured;
            }
        } else {
            dabSumAssured = 0;
        }

        validation = "true";

        // The checks run in order and stop at the first failure: age present, age in 18-65, then
        // the sum assured rules. The sum assured rules apply only when specifiedSARB is checked,
        // since range mode sets the value itself.
        if (ageET.length() != 0) {
            if (age >= 18 && age <= 65) {

                if (sumAssuredET.length() == 0 && specifiedSARB.isChecked()) {
                    alertDialogBuilder.setMessage("Please enter Sum Assured").setPositiveButton("OK", null).show();
                    validation = "false";
                } else if (sumAssured < 20000000 && specifiedSARB.isChecked()) {
                    alertDialogBuilder.setMessage("Min Sum Assured is Rs.2,00,00,000").setPositiveButton("OK", null).show();
                    validation = "false";
                } else if (sumAssured <= 27500000 && sumAssured % 500000 != 0 && specifiedSARB.isChecked()) {
                    alertDialogBuilder.setMessage("Sum Assured should be in multiples of 5 lakhs").setPositiveButton("OK", null).show();
                    validation = "false";
                } else if (sumAssured > 27500000 && sumAssured % 2500000 != 0 && specifiedSARB.isChecked()) {
                    alertDialogBuilder.setMessage("Sum Assured should be in multiples of 25 lakhs").setPositiveButton("OK", null).show();

                    validation = "false";
                }
            } else {
                alertDialogBuilder.setMessage("enter age between 18-65").setPositiveButton("OK", null).show();

                validation = "false";
            }


        } else {
            alertDialogBuilder.setMessage("please enter all fields").setPositiveButton("OK", null).show();

            validation = "false";
        }


        if (validation.equals("true")) {
            // with the sum assured range option, step through sum assured values until the premium reaches the budget
            int j = 500000;
            for (int tempSA = 20000000; tempSA <= 1000000000; tempSA += j) {
                // The check comes before the step is added, so the step that follows 27,500,000 is
                // already 2,500,000.
                if (tempSA >= 27500000) {
                    j = 2500000;
                }

                // Range mode overwrites the sum assured with the current step; specified mode
                // keeps the parsed value.
                if (sumAssuredRangeRB.isChecked()) {
                    sumAssured = tempSA;
                    sumAssuredValue = tempSA;
                }

                // Picks one table by option, gender, smoking habit and level or increasing cover.
                // Each table is indexed [age - 18][term - 10]; for example, age 40 and term 25
                // read row 22, column 15. If no branch matches, tabularRate keeps its previous
                // value.
                if (premiumOption.equals("\tRegular")) {
                    if (genderRG.getCheckedRadioButtonId() == R.id.male) {
                        gender = "male";
                        if (rg3.getCheckedRadioButtonId() == R.id.nonSmoker) {
                            smoking_type = "nonsmoker";
                            if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.level) {
                                tabularRate = ApiHolder.regularMaleNonSmokerLevel[age - 18][term - 10] / 4000.0;

                            } else if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.increasing) {
                                tabularRate = ApiHolder.regularMaleNonSmokerIncreasing[age - 18][term - 10] / 4000.0;

                            }
                        }
                        if (rg3.getCheckedRadioButtonId() == R.id.smoker) {
                            smoking_type = "smoker";
                            if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.level) {
                                tabularRate = ApiHolder.regularMaleSmokerLevel[age - 18][term - 10] / 4000.0;

                            } else if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.increasing) {
                                tabularRate = ApiHolder.regularMaleSmokerIncreasing[age - 18][term - 10] / 4000.0;

                            }
                        }
                    } else if (genderRG.getCheckedRadioButtonId() == R.id.female) {
                        gender = "female";
                        if (rg3.getCheckedRadioButtonId() == R.id.nonSmoker) {
                            smoking_type = "nonsmoker";
                            if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.level) {
                                tabularRate = ApiHolder.regularFemaleNonSmokerLevel[age - 18][term - 10] / 4000.0;

                            } else if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.increasing) {
                                tabularRate = ApiHolder.regularFemaleNonSmokerIncreasing[age - 18][term - 10] / 4000.0;

                            }
                        }
                        if (rg3.getCheckedRadioButtonId() == R.id.smoker) {
                            smoking_type = "smoker";
                            if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.level) {
                                tabularRate = ApiHolder.regularFemaleSmokerLevel[age - 18][term - 10] / 4000.0;

                            } else if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.increasing) {
                                tabularRate = ApiHolder.regularFemaleSmokerIncreasing[age - 18][term - 10] / 4000.0;

                            }
                        }
                    }
                } else if (premiumOption.equals("\tLimited Premium(5 yrs)")) {
                    if (genderRG.getCheckedRadioButtonId() == R.id.male) {
                        gender = "male";
                        if (rg3.getCheckedRadioButtonId() == R.id.nonSmoker) {
                            smoking_type = "nonsmoker";
                            if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.level) {
                                tabularRate = ApiHolder.limited5MaleNonSmokerLevel[age - 18][term - 10] / 4000.0;

                            } else if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.increasing) {
                                tabularRate = ApiHolder.limited5MaleNonSmokerIncreasing[age - 18][term - 10] / 4000.0;

                            }
                        }
                        if (rg3.getCheckedRadioButtonId() == R.id.smoker) {
                            smoking_type = "smoker";
                            if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.level) {
                                tabularRate = ApiHolder.limited5MaleSmokerLevel[age - 18][term - 10] / 4000.0;

                            } else if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.increasing) {
                                tabularRate = ApiHolder.limited5MaleSmokerIncreasing[age - 18][term - 10] / 4000.0;

                            }
                        }
                    } else if (genderRG.getCheckedRadioButtonId() == R.id.female) {
                        gender = "female";
                        if (rg3.getCheckedRadioButtonId() == R.id.nonSmoker) {
                            smoking_type = "nonsmoker";
                            if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.level) {
                                tabularRate = ApiHolder.limited5FemaleNonSmokerLevel[age - 18][term - 10] / 4000.0;

                            } else if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.increasing) {
                                tabularRate = ApiHolder.limited5FemaleNonSmokerIncreasing[age - 18][term - 10] / 4000.0;

                            }
                        }
                        if (rg3.getCheckedRadioButtonId() == R.id.smoker) {
                            smoking_type = "smoker";
                            if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.level) {
                                tabularRate = ApiHolder.limited5FemaleSmokerLevel[age - 18][term - 10] / 4000.0;

                            } else if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.increasing) {
                                tabularRate = ApiHolder.limited5FemaleSmokerIncreasing[age - 18][term - 10] / 4000.0;

                            }
                        }
                    }
                } else if (premiumOption.equals("\tLimited Premium(10 yrs)")) {
                    if (genderRG.getCheckedRadioButtonId() == R.id.male) {
                        gender = "male";
                        if (rg3.getCheckedRadioButtonId() == R.id.nonSmoker) {
                            smoking_type = "nonsmoker";
                            if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.level) {
                                tabularRate = ApiHolder.limited10MaleNonSmokerLevel[age - 18][term - 10] / 4000.0;

                            } else if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.increasing) {
                                tabularRate = ApiHolder.limited10MaleNonSmokerIncreasing[age - 18][term - 10] / 4000.0;

                            }
                        }
                        if (rg3.getCheckedRadioButtonId() == R.id.smoker) {
                            smoking_type = "smoker";
                            if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.level) {
                                tabularRate = ApiHolder.limited10MaleSmokerLevel[age - 18][term - 10] / 4000.0;

                            } else if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.increasing) {
                                tabularRate = ApiHolder.limited10MaleSmokerIncreasing[age - 18][term - 10] / 4000.0;

                            }
                        }
                    } else if (genderRG.getCheckedRadioButtonId() == R.id.female) {
                        gender = "female";
                        if (rg3.getCheckedRadioButtonId() == R.id.nonSmoker) {
                            smoking_type = "nonsmoker";
                            if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.level) {
                                tabularRate = ApiHolder.limited10FemaleNonSmokerLevel[age - 18][term - 10] / 4000.0;

                            } else if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.increasing) {
                                tabularRate = ApiHolder.limited10FemaleNonSmokerIncreasing[age - 18][term - 10] / 4000.0;

                            }
                        }
                        if (rg3.getCheckedRadioButtonId() == R.id.smoker) {
                            smoking_type = "smoker";
                            if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.level) {
                                tabularRate = ApiHolder.limited10FemaleSmokerLevel[age - 18][term - 10] / 4000.0;

                            } else if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.increasing) {
                                tabularRate = ApiHolder.limited10FemaleSmokerIncreasing[age - 18][term - 10] / 4000.0;

                            }
                        }
                    }
                } else if (premiumOption.equals("\tLimited Premium(15 yrs)")) {
                    if (genderRG.getCheckedRadioButtonId() == R.id.male) {
                        gender = "male";
                        if (rg3.getCheckedRadioButtonId() == R.id.nonSmoker) {
                            smoking_type = "nonsmoker";
                            if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.level) {
                                tabularRate = ApiHolder.limited15MaleNonSmokerLevel[age - 18][term - 10] / 4000.0;

                            } else if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.increasing) {
                                tabularRate = ApiHolder.limited15MaleNonSmokerIncreasing[age - 18][term - 10] / 4000.0;

                            }
                        }
                        if (rg3.getCheckedRadioButtonId() == R.id.smoker) {
                            smoking_type = "smoker";
                            if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.level) {
                                tabularRate = ApiHolder.limited15MaleSmokerLevel[age - 18][term - 10] / 4000.0;

                            } else if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.increasing) {
                                tabularRate = ApiHolder.limited15MaleSmokerIncreasing[age - 18][term - 10] / 4000.0;

                            }
                        }
                    } else if (genderRG.getCheckedRadioButtonId() == R.id.female) {
                        gender = "female";
                        if (rg3.getCheckedRadioButtonId() == R.id.nonSmoker) {
                            smoking_type = "nonsmoker";
                            if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.level) {
                                tabularRate = ApiHolder.limited15FemaleNonSmokerLevel[age - 18][term - 10] / 4000.0;

                            } else if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.increasing) {
                                tabularRate = ApiHolder.limited15FemaleNonSmokerIncreasing[age - 18][term - 10] / 4000.0;

                            }
                        }
                        if (rg3.getCheckedRadioButtonId() == R.id.smoker) {
                            smoking_type = "smoker";
                            if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.level) {
                                tabularRate = ApiHolder.limited15FemaleSmokerLevel[age - 18][term - 10] / 4000.0;

                            } else if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.increasing) {
                                tabularRate = ApiHolder.limited15FemaleSmokerIncreasing[age - 18][term - 10] / 4000.0;

                            }
                        }
                    }
                } else if (premiumOption.equals("\tSingle Premium")) {
                    if (genderRG.getCheckedRadioButtonId() == R.id.male) {
                        gender = "male";
                        if (rg3.getCheckedRadioButtonId() == R.id.nonSmoker) {
                            smoking_type = "nonsmoker";
                            if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.level) {
                                tabularRate = ApiHolder.singleMaleNonSmokerLevel[age - 18][term - 10] / 4000.0;

                            } else if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.increasing) {
                                tabularRate = ApiHolder.singleMaleNonSmokerIncreasing[age - 18][term - 10] / 4000.0;

                            }
                        }
                        if (rg3.getCheckedRadioButtonId() == R.id.smoker) {
                            smoking_type = "smoker";
                            if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.level) {
                                tabularRate = ApiHolder.singleMaleSmokerLevel[age - 18][term - 10] / 4000.0;

                            } else if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.increasing) {
                                tabularRate = ApiHolder.singleMaleSmokerIncreasing[age - 18][term - 10] / 4000.0;

                            }
                        }
                    } else if (genderRG.getCheckedRadioButtonId() == R.id.female) {
                        gender = "female";
                        if (rg3.getCheckedRadioButtonId() == R.id.nonSmoker) {
                            smoking_type = "nonsmoker";
                            if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.level) {
                                tabularRate = ApiHolder.singleFemaleNonSmokerLevel[age - 18][term - 10] / 4000.0;

                            } else if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.increasing) {
                                tabularRate = ApiHolder.singleFemaleNonSmokerIncreasing[age - 18][term - 10] / 4000.0;

                            }
                        }
                    }
                }

                // Worked example: a sum assured of 20,000,000 and a tabularRate of 0.5 give a
                // premium of 10,000. extraPremium is then 10,200, and the half-yearly premium for
                // the lowest band is 5,100.
                premium = ((sumAssuredValue * tabularRate) / 1000);
                basePremium = premium;
                extraPremium = (premium + (premium * 2) / 100);
                Log.e("SA1", sumAssuredValue + "");
                Log.e("tabularprem", tabularRate + "");
                Log.e("prem1_prem1", (premium + " " + extraPremium + " " + ((premium * 2) / 100)));
                // Adds a percentage loading that depends on the age band (18-35, 36-55, 56+) and
                // the sum assured band (below 30,000,000; to 50,000,000; to 100,000,000; above).
                // The lowest band has no loading. The half-yearly premium is (premium × loading +
                // extraPremium) / 2.
                int sumAssuredOption = sumAssuredOptionRG.getCheckedRadioButtonId();
                //level SA option
                if (sumAssuredOption == R.id.level) {
                        if (age >= 18 && age <= 35) {
                            if (sumAssured < 30000000)
                            {
                                yearlyPremium = basePremium;
                                halfYearlyPremium = extraPremium / 2;
                            }
                            else if (sumAssured >= 30000000 && sumAssured < 50000000)
                            {
                                // Example: premium 20,000 gives a yearly premium of 20,000 + 450 =
                                // 20,450. The half-yearly premium is (450 + 20,400) / 2 = 10,425.
                                yearlyPremium = basePremium * 2.25 / 100 + basePremium;
                                halfYearlyPremium = (premium * 2.25 / 100 + extraPremium) / 2;

                            }
                            else if (sumAssured >= 50000000 && sumAssured < 100000000)
                            {
                                yearlyPremium = basePremium * 3.5 / 100 + basePremium;
                                halfYearlyPremium = (premium * 3.5 / 100 + extraPremium) / 2;

                            }
                            else if (sumAssured >= 100000000)
                            {
                                yearlyPremium = basePremium * 4 / 100 + basePremium;
                                halfYearlyPremium = (premium * 4 / 100 + extraPremium) / 2;

                            }
                        }
                        else if (age >= 36 && age <= 55)
                        {
                            if (sumAssured < 30000000)
                            {
                                yearlyPremium = basePremium;
                                halfYearlyPremium = extraPremium / 2;
                            }
                            else if (sumAssured >= 30000000 && sumAssured < 50000000)
                            {
                                yearlyPremium = basePremium * 1.75 / 100 + basePremium;
                                halfYearlyPremium = (premium * 1.75 / 100 + extraPremium) / 2;
                            }
                            else if (sumAssured >= 50000000 && sumAssured < 100000000)
                            {
                                yearlyPremium = basePremium * 2.5 / 100 + basePremium;
                                halfYearlyPremium = (premium * 2.5 / 100 + extraPremium) / 2;

                            }
                            else if (sumAssured >= 100000000)
                            {
                                yearlyPremium = basePremium * 3.25 / 100 + basePremium;
                                halfYearlyPremium = (premium * 3.25 / 100 + extraPremium) / 2;
                            }
                        }
                        else if (age >= 56)
                        {
                            if (sumAssured < 30000000)
                            {
                                yearlyPremium = basePremium;
                                halfYearlyPremium = extraPremium / 2;
                            }
                            else if (sumAssured >= 30000000 && sumAssured < 50000000)
                            {
                                yearlyPremium = basePremium * 1.25 / 100 + basePremium;
                                halfYearlyPremium = (premium * 1.25 / 100 + extraPremium) / 2;
                            }
                            else if (sumAssured >= 50000000 && sumAssured < 100000000)
                            {
                                yearlyPremium = basePremium * 2 / 100 + basePremium;
                                halfYearlyPremium = (premium * 2 / 100 + extraPremium) / 2;

                            }
                            else if (sumAssured >= 100000000)
                            {
                                yearlyPremium = basePremium * 2.5 / 100 + basePremium;
                                halfYearlyPremium = (premium * 2.5 / 100 + extraPremium) / 2;

                            }
                        }

                //increasing SA option
                } else if (sumAssuredOption == R.id.increasing) {
                        if (age >= 18 && age <= 35) {
                            if (sumAssured < 30000000)
                            {
                                yearlyPremium = basePremium;
                                halfYearlyPremium = extraPremium / 2;
                            }
                            else if (sumAssured >= 30000000 && sumAssured < 50000000)
                            {
                                yearlyPremium = basePremium * 2 / 100 + basePremium;
                                halfYearlyPremium = (premium * 2 / 100 + extraPremium) / 2;

                            }
                            else if (sumAssured >= 50000000 && sumAssured < 100000000)
                            {
                                yearlyPremium = basePremium * 3 / 100 + basePremium;
                                halfYearlyPremium = (premium * 3 / 100 + extraPremium) / 2;

                            }
                            else if (sumAssured >= 100000000)
                            {
                                yearlyPremium = basePremium * 3.5 / 100 + basePremium;
                                halfYearlyPremium = (premium * 3.5 / 100 + extraPremium) / 2;

                            }
                        }
                        else if (age >= 36 && age <= 55)
                        {
                            if (sumAssured < 30000000)
                            {
                                yearlyPremium = basePremium;
                                halfYearlyPremium = extraPremium / 2;
                            }
                            else if (sumAssured >= 30000000 && sumAssured < 50000000)
                            {
                                yearlyPremium = basePremium * 1.5 / 100 + basePremium;
                                halfYearlyPremium = (premium * 1.5 / 100 + extraPremium) / 2;
                            }
                            else if (sumAssured >= 50000000 && sumAssured < 100000000)
                            {
                                yearlyPremium = basePremium * 2 / 100 + basePremium;
                                halfYearlyPremium = (premium * 2 / 100 + extraPremium) / 2;

                            }
                            else if (sumAssured >= 100000000)
                            {
                                yearlyPremium = basePremium * 2.5 / 100 + basePremium;
                                halfYearlyPremium = (premium * 2.5 / 100 + extraPremium) / 2;

                            }
                        }
                        else if (age >= 56)
                        {
                            if (sumAssured < 30000000)
                            {
                                yearlyPremium = basePremium;
                                halfYearlyPremium = extraPremium / 2;
                            }
                            else if (sumAssured >= 30000000 && sumAssured < 50000000)
                            {
                                yearlyPremium = basePremium * 1 / 100 + basePremium;
                                halfYearlyPremium = (premium * 1 / 100 + extraPremium) / 2;
                            }
                            else if (sumAssured >= 50000000 && sumAssured < 100000000)
                            {
                                yearlyPremium = basePremium * 1.5 / 100 + basePremium;
                                halfYearlyPremium = (premium * 1.5 / 100 + extraPremium) / 2;

                            }
                            else if (sumAssured >= 100000000)
                            {
                                yearlyPremium = basePremium * 2 / 100 + basePremium;
                                halfYearlyPremium = (premium * 2 / 100 + extraPremium) / 2;

                            }
                        }
                }

                Log.e("yly_ppp1",yearlyPremium+"");
                //dab
                if (age >= 18) {
                    // Single Premium never takes the accident benefit charge; the other options do
                    // when dabSwitch is on.
                    if (!premiumOption.equals("\tSingle Premium")) {
                        if (dabSwitch.isChecked())
                        {

                            // The charge is 0.5 per 1000 of cover a year, split evenly across
                            // instalments. Example: cover of 10,000,000 adds 5,000 yearly, 2,500
                            // half-yearly, 1,250 quarterly and about 416.67 monthly.
                            yearlyPremium += ((0.5 * dabSumAssured) / 1000);
                            halfYearlyPremium += ((0.5 * dabSumAssured) / 2000);
                            quarterlyPremium += ((0.5 * dabSumAssured) / 4000);
                            monthlyPremium += ((0.5 * dabSumAssured) / 12000);
                        }

                    }
                }
                Log.e("yly_ppp2",yearlyPremium+"");
                //Rounding off the yearly and half-yearly premiums
                yearlyPremiumAmount = new Double(Math.round(yearlyPremium)).longValue();
                halfYearlyAmount = new Double(Math.round(halfYearlyPremium)).longValue();
                secondYearlyPremium = yearlyPremiumAmount;
                secondHalfYearlyPremium = halfYearlyAmount;
                long premiumAmount = 0;
                // premiumMode is compared with the tab-prefixed labels, "\tyly" and "\thly". If it
                // matches neither, premiumAmount stays 0.
                if (premiumMode.equals("\tyly")) {
                    premiumAmount = yearlyPremiumAmount;
                } else if (premiumMode.equals("\thly")) {
                    premiumAmount = halfYearlyAmount;
                }
                if (sumAssuredRangeRB.isChecked()) {
                    // Range mode stops at the first sum assured whose premium meets the budget.
                    // Example: a budget of 15,000 at age 30 with level cover and a rate of 0.5
                    // gives 10,000, then 12,500, then 13,750 at 27,500,000. At 30,000,000 the
                    // loaded premium is 15,338, so the search stops there. If the budget is never
                    // reached, the last step, 1,000,000,000, is kept.
                    if (premiumBudget - premiumAmount <= 0) {
                        sumAssured = tempSA;
                        break;
                    }
                } else {
                    break;
                }
                if (!sumAssuredRangeRB.isChecked()) {
                    break;
                }

            }
            // Medical cover is taken as the final sum assured, after any range search.
            MedicalSumAssured = sumAssured;

            // Rows 0..term get consecutive calendar years and ages, starting from today's year and
            // the entry age. Example: term 20 at age 30 ends at row 20 with age 50.
            Calendar c = Calendar.getInstance();
            long year = c.get(Calendar.YEAR);
            int age1 = age;

            for (int i = 0; i <= term; i++) {
                long[] arr = List[i];
                arr[0] = year;
                arr[1] = age1;
                year++;
                age1++;
            }
            // Only the first premiumPayingTerm rows carry a premium. Single Premium fills row 0
            // only.
            for (int i = 0; i < premiumPayingTerm; i++) {
                List[i][2] = yearlyPremiumAmount;
            }
            // natural death cover; with the increasing option it grows 10% a year from year 6 to 15
            for (int i = 0; i < term; i++) {
                // With increasing cover, rows 0-4 hold the sum assured and row i from 5 to 14 adds
                // (i - 4) × 10%. Example: 20,000,000 gives 22,000,000 at row 5 and 40,000,000 at
                // row 14; later rows repeat row 14. This loop stops before row term, which keeps
                // 0.
                if (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.increasing) {
                    if (i <= 4) {
                        List[i][3] = sumAssured;
                    } else if (i >= 5 && i <= 14) {
                        List[i][3] = ((i - 4) * 10 * sumAssured) / 100 + sumAssured;
                    } else if (i >= 15) {
                        List[i][3] = List[14][3];
                    }
                } else {
                    List[i][3] = sumAssured;
                }
                // Accident cover is added on top of natural cover while the attained age is 70 or
                // below. Example: at entry age 60, row 10 (age 70) includes it and row 11 does
                // not.
                if (age >= 18 && age + i <= 70) {
                    List[i][4] = List[i][3] + dabSumAssured;
                } else {
                    List[i][4] = List[i][3];
                }
            }

            // Commission uses the unrounded yearly premium, including any accident charge. A
            // yearly premium of 10,000 gives 1,400 in the first year and 600 in each later paying
            // year. A single premium gives 2% (200) in row 0.
            for (int i = 0; i < premiumPayingTerm; i++) {
                if (i == 0) {
                    if (premiumPayingTerm == 1) {
                        List[i][8] = Math.round((yearlyPremium) * 2 / 100);
                    } else {
                        List[i][8] = Math.round((yearlyPremium) * 14 / 100);
                    }
                } else {
                    List[i][8] = Math.round((yearlyPremium) * 6 / 100);
                }
            }

            // Row term+1 holds the total premium in column 2. Since term is at most 82, this row
            // always fits within the 110 rows.
            List[term+1][2] = yearlyPremiumAmount*premiumPayingTerm;
            if(premiumOption.equals("\tSingle Premium")){
                TotalPremium = yearlyPremiumAmount;
            }else{
                TotalPremium = yearlyPremiumAmount*premiumPayingTerm;
            }


            // A string copy of all 110 × 10 cells, passed to the output screen under the key
            // "list".
            String[][] SList = new String[110][10];
            for (int i=0;i<110;i++){
                for (int j1=0;j1<10;j1++){
                    SList[i][j1] = ""+List[i][j1];
                }
            }

            // Mixing mode hands the figures to saveMixingPlan and returns before any output screen
            // is started.
            if (type.equals("mixing")) {
                saveMixingPlan();
                return;
            }
            Intent iTemp;
            // cmd decides whether the results open FirstPdf or output1.
            if (cmd == "pdf") {
                iTemp = new Intent(getApplicationContext(), FirstPdf.class);
            } else {
                if (pdfsSwitch.isChecked()){
                    iTemp = new Intent(getApplicationContext(), output1.class);
                }else{
                    iTemp = new Intent(getApplicationContext(), output1.class);

                }
            }

            // The output screen reads every figure from these extras. Figures this plan does not
            // compute are sent as 0 so that all expected keys are present.
            iTemp.putExtra("plan", planCode);
            iTemp.putExtra("MedicalSA", MedicalSumAssured);
            iTemp.putExtra("name", applicantName);
            iTemp.putExtra("age", age);
            iTemp.putExtra("DSA", 0L);
            iTemp.putExtra("SA", sumAssured);
            iTemp.putExtra("dabSA", dabSumAssured);
            iTemp.putExtra("term", term);
            iTemp.putExtra("ppt", premiumPayingTerm);
            iTemp.putExtra("sp1", yearlyPremiumAmount);
            iTemp.putExtra("spC", yearlyPremium);
            iTemp.putExtra("yly", yearlyPremium);
            iTemp.putExtra("hly", halfYearlyPremium);
            iTemp.putExtra("qly", quarterlyPremium);
            iTemp.putExtra("mly", monthlyPremium);
            iTemp.putExtra("Fyly", yearlyPremiumAmount);
            iTemp.putExtra("Fhly", halfYearlyAmount);
            iTemp.putExtra("Fqly", 0L);
            iTemp.putExtra("Fmly", 0L);
            iTemp.putExtra("Syly", secondYearlyPremium);
            iTemp.putExtra("Shly", secondHalfYearlyPremium);
            iTemp.putExtra("Sqly", 0L);
            iTemp.putExtra("Smly", 0L);
            iTemp.putExtra("Bonus", 0);
            iTemp.putExtra("maturity", 0);
            iTemp.putExtra("totalPrem", TotalPremium);
            iTemp.putExtra("JeevanAmarPremiumPayingOption", premiumOption);
            iTemp.putExtra("DAB", (dabSwitch.isChecked()) ? "yes" : "no");
            iTemp.putExtra("totalReturns", 0);
            iTemp.putExtra("planFullName", planFullName);
            // An explicit null is sent for cmsnDisable.
            iTemp.putExtra("cmsnDisable", (String) null);
            iTemp.putExtra("type", type);
            iTemp.putExtra("gender", gender);
            iTemp.putExtra("smoking_type", smoking_type);
            // Sent as a readable label rather than a view id, so the output screen does not depend
            // on this layout's ids.
            iTemp.putExtra("SumAssuredOption", (sumAssuredOptionRG.getCheckedRadioButtonId() == R.id.level) ? "Level SumAssured" : "Increasing SumAssured");
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", SList);
            iTemp.putExtras(bundle);
            startActivity(iTemp);
            Log.e("yly_ppp4",yearlyPremium+"");
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) super.onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
