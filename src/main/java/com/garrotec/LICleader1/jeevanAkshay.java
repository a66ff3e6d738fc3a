/*
 * Prices an immediate annuity from an age, a purchase price or a target pension, an annuity option
 * and a payment mode, and builds a year-by-year benefit table for it. onCreate fills the option
 * and pension-mode spinners, restores the saved PDF choice and registers helper listeners that
 * receive this activity; in mixing mode it hides the personal fields and takes the age from the
 * intent. calculate validates the inputs, looks up four per-thousand rates for the option and age,
 * applies a purchase-price slab adjustment, optionally searches upward for the price that meets a
 * target pension, then fills the shared static annuityTable. The result goes either in intent
 * extras to an output or PDF screen, or through saveMixingPlan into plan_mixing's lists;
 * updateYearsLabel turns birth-date fields into completed years in ageInput.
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

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class jeevanAkshay extends AppCompatActivity {

    public EditText jointAgeInput,pensionInput;
    public EditText birthDayInput,birthMonthInput,birthYearInput;
    // The spinner's first option; in mixing mode the spinner is hidden and never reports a selection.
    public String option = "A)Annuity for life";
    public AlertDialog.Builder alertBuilder;
    public Spinner optionSpinner;
    /**
     * Today's date, captured once in onCreate; updateYearsLabel compares the birth fields against
     * it, with currentMonth already 1-based.
     */
    public int currentMonth, currentYear, currentDay;
    public TextInputLayout optionLayout;
    public TextInputLayout jointAgeLayout,sumAssuredLayout,ageLayout;
    public String customerName;
    public SwitchCompat adjustSwitch;
    public ImageView leftHelpIcon;
    public ImageView rightHelpIcon;
    public Dialog dialog;
    /**
     * Per-thousand annual rates for yearly, half-yearly, quarterly and monthly payment, loaded in
     * calculate from the option's table row and raised through addScaled when adjustSwitch is on.
     */
    public double ratePrimary,rateSecondary,rateTertiary,rateQuaternary;
    /**
     * Purchase price as a double; it feeds the 2% commission cell and is sent as the spC extra and
     * stored as the summary's yly value.
     */
    public double yearlyAmount;
    /**
     * Single premium, sent as sp1 and totalPrem; in pension mode it equals the purchase price
     * found by the search loop.
     */
    public long premium;
    /**
     * Installments for each payment mode, each the rounded value of the matching unrounded figure
     * computed in calculate's slab loop.
     */
    public long yearlyPension,halfYearlyPension,quarterlyPension,monthlyPension;

    /**
     * loanRate, naturalRate, accidentalRate and returnsRate hold the unrounded monthly, yearly,
     * half-yearly and quarterly pensions computed in calculate's slab loop.
     */
    public double loanRate;
    public double naturalRate,accidentalRate,returnsRate;

    /**
     * Double copy of the purchase price used in the pension formulas so the per-thousand division
     * keeps fractions, e.g. 150500/1000 gives 150.5 rather than 150.
     */
    public double sumAssuredValue;

    public EditText nameInput,ageInput,sumAssuredInput;
    /**
     * Single premium payment, sent as the ppt extra and stored as PPT in the mixing summary.
     */
    public final int premiumPayingTerm=1;
    /**
     * String flag rather than boolean: calculate resets it to "true", any failed check sets
     * "false", and pricing runs only while it is still "true".
     */
    public String validity="true";
    /**
     * term is set to 100 minus age at the start of calculate and bounds the year and age rows, the
     * rows saveMixingPlan copies and the term extra.
     */
    public int term,age=0 ,jointAge=0,birthYear,birthMonth,birthDay,ageInYears;
    public long sumAssured=0;
    public Intent intent;
    public TextView yearsLabel;
    /**
     * Copied from the "type" extra; "mixing" hides the personal fields in onCreate and sends
     * calculate's result to saveMixingPlan instead of a new screen.
     */
    public String mode="";
    /**
     * Compared in calculate against the pension spinner's labels, which begin with a tab
     * character, such as "\tmly".
     */
    public String pensionMode="yly";
    public String planFullName;
    /**
     * Rebuilt on every calculate pass as four strings, the yearly, half-yearly, quarterly and
     * monthly pension, and sent as the pension_modes extra; onCreate's local list of the same name
     * is a different object.
     */
    public ArrayList pensionModes;
    public String planCode;
    public RadioButton pensionRadio,sumAssuredRadio;
    public LinearLayout pensionLayout;
    /**
     * Target installment in pension mode; parsed as a double and cast to long, so fractions are
     * dropped.
     */
    public long pensionAmount;
    public RadioGroup pensionModeGroup;
    /**
     * 76 factors, one per attained age from 25 to 100: calculate reads entry age-25+x for table
     * row x, and since x runs to 100-age the last row always lands on index 75.
     */
    public final double[] annuityFactors =
            {11.792, 11.773, 11.753, 11.732, 11.71, 11.687, 11.6635, 11.6384,
                    11.6114, 11.5824, 11.5512, 11.5175, 11.4811, 11.4417,
                    11.399, 11.3528, 11.303, 11.2497, 11.1926, 11.1317, 11.0668, 10.9978,
                    10.9246, 10.8468,
                    10.7648, 10.678,
                    10.5859, 10.4881, 10.3846, 10.2753, 10.1604, 10.0397,
                    9.9133, 9.781, 9.6443, 9.5026, 9.3553, 9.2086, 9.0549, 8.894,
                    8.7254, 8.5485,
                    8.3627, 8.1594, 7.9404, 7.7061, 7.4585, 7.1984, 6.9265, 6.6433, 6.349, 6.0433, 5.7761, 5.5044, 5.2274,
                    4.944, 4.6524, 4.4579, 4.2689, 4.0856, 3.9081,
                    3.7365, 3.5706, 3.4105, 3.2561, 3.1073, 2.9641, 2.8262, 2.6936, 2.5662, 2.4437, 2.3261, 2.2131, 2.1047, 2.0006, 1.9006};

    /**
     * Same 76-entry indexing by attained age as annuityFactors; multiplied by the purchase price
     * to form part of column 6 for options F and J.
     */
    public final double[] mortalityRates =
            {.0267, .0280, .0295, .0309, .0325, .0342, .0360, .0379, .0399, .0421, .0445, .0471, .0498, .0528, .0561, .0596, .0634, .0675, .0718, .0765, .0844,
                    .0866,
                    .0922, .0981, .1044, .1110, .1180, .1254, .1333, .1416, .1504, .1596, .1692, .1793, .1897, .2005, .2417, .2229, .2345, .2468, .2596, .2731,
                    .2872, .3027, .3194, .3372,
                    .3561, .3759, .3966, .4181, .4405, .4638, .4842, .5048, .5259, .5475, .5697, .5845, .5989, .6128, .6264, .6394, .6521, .6642, .6760, .6873,
                    .6982, .7087, .7188, .7285,
                    .7378, .7468, .7554, .7637, .7716, .7792};

    /**
     * Static, so every instance shares one table, which calculate zeroes first. Columns match
     * saveMixingPlan's keys: 0 year, 1 age, 2 premium in row 0, 3 and 4 the purchase price for
     * return options, 5 the pension paid that year, 6 and 7 the F and J values, 8 commission in
     * row 0.
     */
    public static final long[][] annuityTable = new long[110][10];
    public RadioGroup pdfTypeGroup;
    public RadioButton pdfType1Radio,pdfType2Radio;
    public Button calculateButton,viewButton;
    /**
     * Sets up the form; the intent extras are read before the mixing-mode branch because it calls
     * equals on mode, which would throw if the "type" extra were absent and getStringExtra
     * returned null.
     */
    @Override
    public final void onCreate ( Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        setContentView(R.layout.activity_jeevan_akshay);
        ScreenHelper.showBannerAd(this);
        ScreenHelper.showInterstitialAd(this);

        alertBuilder=new AlertDialog.Builder(this);
        pdfTypeGroup = (RadioGroup) findViewById(R.id.pdf_type);
        pdfType1Radio = (RadioButton) findViewById(R.id.pdf_type_1);
        pdfType2Radio = (RadioButton) findViewById(R.id.pdf_type_2);
        calculateButton=(Button)findViewById(R.id.btn_calculate);
        nameInput=findViewById(R.id.first_name);
        ageInput=findViewById(R.id.age_input);
        jointAgeInput=findViewById(R.id.jointage_input);
        pensionInput=findViewById(R.id.pension_input);
        sumAssuredInput=findViewById(R.id.sa_input);
        ageLayout=findViewById(R.id.age_layout);
        sumAssuredLayout=findViewById(R.id.sa_layout);
        optionLayout=findViewById(R.id.option_layout);
        jointAgeLayout = findViewById(R.id.jointage_layout);
        SwitchCompat sumAssuredFlag = findViewById(R.id.sa_switch);
        adjustSwitch=findViewById(R.id.adjust_switch);
        leftHelpIcon=findViewById(R.id.age_help);
        rightHelpIcon=findViewById(R.id.option_help);
        pensionLayout=findViewById(R.id.pension_layout);
        pensionModeGroup=findViewById(R.id.radiogroup);
        sumAssuredRadio=findViewById(R.id.sa_radio);
        pensionRadio=findViewById(R.id.pension_radio);
        viewButton=findViewById(R.id.btn_view);
        // Joint-life age stays hidden; calculate only parses it while its layout is visible, so
        // jointAge otherwise stays 0.
        jointAgeInput.setVisibility(View.GONE);
        jointAgeLayout.setVisibility(View.GONE);
        rightHelpIcon.setOnClickListener(new AkshayClickListener(this,1));
        ArrayList<String> planOptions=new ArrayList<>();
        planOptions.add("A)Annuity for life");
        planOptions.add("B)Annuity payable for 5 yrs certain and life thereafter");
        planOptions.add("C)Annuity payable for 10 yrs certain and life thereafter");
        planOptions.add("D)Annuity payable for 15 yrs certain and life thereafter");
        planOptions.add("E)Annuity payable for 20 yrs certain and life thereafter");
        planOptions.add("F)Annuity for life with return of purchase price on death");
        optionSpinner=findViewById(R.id.option_spinner);
        ArrayAdapter<String> dataAdapter6=new ArrayAdapter<String>(this,R.layout.spinner_custom,planOptions);
        dataAdapter6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        optionSpinner.setAdapter(dataAdapter6);

        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added to match the 1-based birth month used in
        // updateYearsLabel.
        currentMonth = calendar.get(Calendar.MONTH)+1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        leftHelpIcon.setOnClickListener(new AkshayClickListener(this,2));

        // Shows the Up arrow, which onOptionsItemSelected treats as Back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        intent=getIntent();
        planCode = intent.getStringExtra("plan");
        planFullName = intent.getStringExtra("planFullName");
        mode = intent.getStringExtra("type");
        ageLayout.setHint("Age: 25-85(100 for option F)");
        sumAssuredLayout.setHint("SA: Min 1 lakh");
        // In mixing mode the age comes from the launching screen; writing it into the hidden
        // ageInput lets calculate parse it exactly as typed input.
        if(mode.equals("mixing"))
        {
            age=intent.getIntExtra("age",0);
            ageInput.setText(""+age);
            optionLayout.setVisibility(View.GONE);
            rightHelpIcon.setVisibility(View.GONE);
            nameInput.setVisibility(View.GONE);
            ageLayout.setVisibility(View.GONE);
            ageInput.setVisibility(View.GONE);
            leftHelpIcon.setVisibility(View.GONE);
        }
        // Replaced by the later setOnItemSelectedListener call on the same spinner, since a
        // Spinner keeps a single item-selected listener.
        optionSpinner.setOnItemSelectedListener(new SpinnerSelectionListener3(2));
        ageInput.addTextChangedListener(new AkshayTextWatcher(this,3));
        // Restores the saved PDF layout choice from the pdf_type preferences, defaulting to "1";
        // any other stored value leaves both radios unchecked.
        String type = getSharedPreferences("pdf_type", MODE_PRIVATE).getString("type", "1");
        if (type.equals("1")) {
            pdfType1Radio.setChecked(true);
        } else if (type.equals("2")) {
            pdfType2Radio.setChecked(true);
        }
        pdfTypeGroup.setOnCheckedChangeListener(new PdfTypeRadioListener(this,0));
        ArrayList<String> pensionModes=new ArrayList<>();
        // Each mode label starts with a tab; calculate's minimum and stop checks compare against
        // these exact strings.
        pensionModes.add("\tyly");
        pensionModes.add("\thly");
        pensionModes.add("\tqly");
        pensionModes.add("\tmly");
        final Spinner pensionModeSpinner=findViewById(R.id.pension_mode_spinner);
        ArrayAdapter<String> dataAdapter=new ArrayAdapter<String>(this,R.layout.spinner_custom,pensionModes);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        pensionModeSpinner.setAdapter(dataAdapter);
        pensionModeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(jeevanAkshay.this,pensionModes,0));
        optionSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this,planOptions,1));
        pensionModeGroup.setOnCheckedChangeListener(new PdfTypeRadioListener(this,1));
        calculateButton.setOnClickListener(new AkshayClickListener(this,3));
        viewButton.setOnClickListener(new AkshayClickListener(this,4));
    }

    /**
     * Validates input, prices the annuity and builds the table; failures only show an alert and
     * skip pricing, so the caller gets no return value or exception either way.
     */
    public final void calculate(String outputType)
    {
        pensionModes=new ArrayList();
        // The table is static and a shorter term would leave rows from an earlier, longer run, so
        // every cell is zeroed first.
        for(int x=0;x<110;x++)
            for(int y=0;y<10;y++)
                annuityTable[x][y]=0;
        term=100-age;
        customerName=nameInput.getText().toString();
        // The date-of-birth dialog copies its "NN yrs" label here, cut to the field's 3 characters ("30 "), hence the trim.
        if(ageInput.length()!=0)
            age=Integer.parseInt(ageInput.getText().toString().trim());
        // Reset so a hidden or empty joint-age field never carries an earlier value into the rate
        // lookup.
        jointAge=0;
        if(jointAgeInput.length()!=0&&jointAgeLayout.getVisibility()==View.VISIBLE)
            jointAge = Integer.parseInt(jointAgeInput.getText().toString());
        if(sumAssuredInput.length()!=0)
            sumAssured= (long) Double.parseDouble(sumAssuredInput.getText().toString());
        sumAssuredValue =sumAssured;
        yearlyAmount=sumAssuredValue;
        // In sum-assured mode this premium stands; in pension mode the search loop overwrites it
        // with the found price.
        premium=PremiumCalculator.roundPremium(sumAssuredValue,0.0,Math.round(sumAssuredValue));
        if(pensionInput.length()!=0)
            pensionAmount= (long) Double.parseDouble(pensionInput.getText().toString());
        validity="true";
        if(ageInput.length()==0)
        {
            alertBuilder.setPositiveButton("OK",null).setMessage("please enter Age").show();
            validity="false";
        }
        // Only the first failing check in this else-if chain raises an alert. Purchase-price
        // minimums apply only with the sum-assured radio: 10 lakh below age 30, 1 lakh from 30 on,
        // so 500000 is refused at 28 but accepted at 30.
        if(sumAssuredInput.length()==0&&sumAssuredRadio.isChecked())
        {
            alertBuilder.setPositiveButton("OK",null).setMessage("please enter SumAssured").show();
            validity="false";
        }
        else if(option.equals("F)Annuity for life with return of purchase price on death")&&(age<25||age>100))
        {
            alertBuilder.setPositiveButton("OK",null).setMessage("enter age between 25-100 for option F").show();
            validity="false";
        }
        else if(!option.equals("F)Annuity for life with return of purchase price on death")&&(age<25||age>85))
        {
            alertBuilder.setPositiveButton("OK",null).setMessage("enter age between 25-85").show();
            validity="false";
        }
        else if(sumAssured<1000000&&sumAssuredRadio.isChecked()&&age<30)
        {
            alertBuilder.setPositiveButton("OK",null).setMessage("Min Sum Assured 10 lakhs").show();
            validity="false";
        }
        else if(sumAssured<100000&&sumAssuredRadio.isChecked()&&age>=30)
        {
            alertBuilder.setPositiveButton("OK",null).setMessage("Min Sum Assured 1 lakh").show();
            validity="false";
        }
        else if((option.equals("H)Annuity for life with a provision for 50% of annuity payable to spouse on death of annuitant")&&jointAgeInput.length()==0)||option.equals("I)Annuity for life with a provision for 100% of annuity payable to spouse on death of annuitant")&&jointAgeInput.length()==0||option.equals("J)Annuity for life with a provision for 100% of annuity payable to spouse on death of annuitant with return of purchase price on death of last survivor")&&jointAgeInput.length()==0)
        {
            alertBuilder.setPositiveButton("OK",null).setMessage("Please enter Joint Life Age").show();
            validity="false";
        }
        else if((option.equals("H)Annuity for life with a provision for 50% of annuity payable to spouse on death of annuitant")&&(jointAge<30||jointAge>85)))
        {
            alertBuilder.setPositiveButton("OK",null).setMessage("Joint Life Age should be 30-85 for option G").show();
            validity="false";
        }

        else if(option.equals("I)Annuity for life with a provision for 100% of annuity payable to spouse on death of annuitant")&&jointAge>85)
        {
            alertBuilder.setPositiveButton("OK",null).setMessage("Joint Life Age should be 0-85 for option I").show();
            validity="false";
        }
        else if((option.equals("J)Annuity for life with a provision for 100% of annuity payable to spouse on death of annuitant with return of purchase price on death of last survivor")&&jointAge>85))
        {
            alertBuilder.setPositiveButton("OK",null).setMessage("Joint Life Age should be 0-85 for option J").show();
            validity="false";
        }
        else if(pensionInput.length()==0&&pensionRadio.isChecked())
        {
            alertBuilder.setPositiveButton("OK",null).setMessage("Please enter your Pension Amount").show();
            validity="false";
        }
        else if(pensionRadio.isChecked()&&pensionMode.equals("\tyly")&&pensionAmount<12000)
        {
            // Minimum targets fall with payment frequency: 12,000 per year, 6,000 per half-year,
            // 3,000 per quarter, 1,000 per month.
            alertBuilder.setPositiveButton("OK",null).setMessage("Minimum YLY pension should be 12,000").show();
            validity="false";
        }
        else if(pensionRadio.isChecked()&&pensionMode.equals("\thly")&&pensionAmount<6000)
        {
            alertBuilder.setPositiveButton("OK",null).setMessage("Minimum HLY pension should be 6,000").show();
            validity="false";
        }
        else if(pensionRadio.isChecked()&&pensionMode.equals("\tqly")&&pensionAmount<3000)
        {
            alertBuilder.setPositiveButton("OK",null).setMessage("Minimum QLY pension should be 3,000").show();
            validity="false";
        }
        else if(pensionRadio.isChecked()&&pensionMode.equals("\tmly")&&pensionAmount<1000)
        {
            alertBuilder.setPositiveButton("OK",null).setMessage("Minimum MLY pension should be 1,000").show();
            validity="false";
        }
        if(validity.equals("true"))
        {

                // Options A to G read one row per age starting at 25, so age 25 is row 0; the four
                // values are the yearly, half-yearly, quarterly and monthly rates per thousand.
                // The option spinner built in onCreate lists only A to F.
                if(option.equals("A)Annuity for life"))
                {
                    double[] rates = ApiHolder.optionARates[age - 25];
                    ratePrimary = rates[0];
                    rateSecondary = rates[1];
                    rateTertiary = rates[2];
                    rateQuaternary = rates[3];
                    Log.e("tppp",(age-25)+", "+ratePrimary);
                }
                else if(option.equals("B)Annuity payable for 5 yrs certain and life thereafter"))
                {
                    double[] rates = ApiHolder.optionBRates[age - 25];
                    ratePrimary = rates[0];
                    rateSecondary = rates[1];
                    rateTertiary = rates[2];
                    rateQuaternary = rates[3];
                }
                else if(option.equals("C)Annuity payable for 10 yrs certain and life thereafter"))
                {
                    double[] rates = ApiHolder.optionCRates[age - 25];
                    ratePrimary=rates[0];
                    rateSecondary=rates[1];
                    rateTertiary=rates[2];
                    rateQuaternary=rates[3];

                }
                else if(option.equals("D)Annuity payable for 15 yrs certain and life thereafter"))
                {
                    double[] rates = ApiHolder.optionDRates[age - 25];
                    ratePrimary=rates[0];
                    rateSecondary=rates[1];
                    rateTertiary=rates[2];
                    rateQuaternary=rates[3];
                }
                else if(option.equals("E)Annuity payable for 20 yrs certain and life thereafter"))
                {
                    double[] rates = ApiHolder.optionERates[age - 25];
                    ratePrimary=rates[0];
                    rateSecondary=rates[1];
                    rateTertiary=rates[2];
                    rateQuaternary=rates[3];
                }
                else if(option.equals("F)Annuity for life with return of purchase price on death"))
                {
                    double[] rates = ApiHolder.optionFRates[age - 25];
                    ratePrimary=rates[0];
                    rateSecondary=rates[1];
                    rateTertiary=rates[2];
                    rateQuaternary=rates[3];
                }
                else if(option.equals("G)Annuity for life increasing at simple rate 3% P.A."))
                {
                    double[] rates = ApiHolder.optionGRates[age - 25];
                    ratePrimary=rates[0];
                    rateSecondary=rates[1];
                    rateTertiary=rates[2];
                    rateQuaternary=rates[3];
                }
                else if(option.equals("H)Annuity for life with a provision for 50% of annuity payable to spouse on death of annuitant"))
                {
                    ratePrimary=ApiHolder.optionHYearlyRates[age-30][jointAge-30];
                    rateSecondary=ApiHolder.optionHHalfYearlyRates[age-30][jointAge-30];
                    rateTertiary=ApiHolder.optionHQuarterlyRates[age-30][jointAge-30];
                    rateQuaternary=ApiHolder.optionHMonthlyRates[age-30][jointAge-30];
                }
                else  if(option.equals("I)Annuity for life with a provision for 100% of annuity payable to spouse on death of annuitant"))
                {

                        ratePrimary=ApiHolder.optionIYearlyRates[age-30][jointAge];
                        rateSecondary=ApiHolder.optionIHalfYearlyRates[age-30][jointAge];
                        rateTertiary=ApiHolder.optionIQuarterlyRates[age-30][jointAge];
                        rateQuaternary=ApiHolder.optionIMonthlyRates[age-30][jointAge];

                }
                else if(option.equals("J)Annuity for life with a provision for 100% of annuity payable to spouse on death of annuitant with return of purchase price on death of last survivor"))
                {
                    ratePrimary=ApiHolder.optionJYearlyRates[age-30][jointAge];
                    rateSecondary=ApiHolder.optionJHalfYearlyRates[age-30][jointAge];
                    rateTertiary=ApiHolder.optionJQuarterlyRates[age-30][jointAge];
                    rateQuaternary=ApiHolder.optionJMonthlyRates[age-30][jointAge];
                }

                // Runs before the search loop, which reads these rates on every pass.
                if(adjustSwitch.isChecked())
                {
                    ratePrimary= Interpolation.Interpolator.addScaled(ratePrimary,0.15,100.0,ratePrimary);
                    rateSecondary=Interpolation.Interpolator.addScaled(rateSecondary,0.15,100.0,rateSecondary);
                    rateTertiary=Interpolation.Interpolator.addScaled(rateTertiary,0.15,100.0,rateTertiary);
                    rateQuaternary=Interpolation.Interpolator.addScaled(rateQuaternary,0.15,100.0,rateQuaternary);
                }
            // With a target pension, the purchase price is raised step by step until the chosen mode's pension reaches it
            for(int i=100000;i<10000000;i++) {
                // In sum-assured mode the body runs once with the entered amount and leaves at the
                // final else; in pension mode i is the trial purchase price, rising by 1 from
                // 100000, and the loop ends at 9,999,999 even if the target is never met.
                if(pensionRadio.isChecked())
                {
                    sumAssuredValue=sumAssured=i;
                }
                // Each rate is per thousand of price per year; the divisors 1000, 2000, 4000 and
                // 12000 turn it into a yearly, half-yearly, quarterly or monthly installment.
                // Below 150000 every rate drops by 2.40, from 500000 it rises by slab, e.g. a
                // yearly rate of 70 on 600000 gives (70+2.40)*600 = 43440.
                if (sumAssured >= 100000 && sumAssured < 150000) {
                    naturalRate = ((ratePrimary - 2.40) * (sumAssuredValue / 1000));
                    accidentalRate = ((rateSecondary - 2.40) * (sumAssuredValue / 2000));
                    returnsRate = ((rateTertiary - 2.40) * (sumAssuredValue / 4000));
                    loanRate = ((rateQuaternary - 2.40) * (sumAssuredValue / 12000));
                }
                else
                if (sumAssured >= 150000 && sumAssured < 500000) {
                    naturalRate = (ratePrimary * (sumAssuredValue / 1000));
                    accidentalRate = (rateSecondary * (sumAssuredValue / 2000));
                    returnsRate = (rateTertiary * (sumAssuredValue / 4000));
                    loanRate = (rateQuaternary * (sumAssuredValue / 12000));

                }
                else
                if (sumAssured >= 500000 && sumAssured < 1000000) {
                    naturalRate = ((ratePrimary + 2.40) * (sumAssuredValue / 1000));
                    accidentalRate = (((rateSecondary) + 2.30) * (sumAssuredValue / 2000));
                    returnsRate = (((rateTertiary) + 2.25) * (sumAssuredValue / 4000));
                    loanRate = (((rateQuaternary) + 2.20) * (sumAssuredValue / 12000));

                }
                else
                if (sumAssured >= 1000000 && sumAssured < 2500000) {
                    naturalRate = ((ratePrimary + 3.40) * (sumAssuredValue / 1000));
                    accidentalRate = (((rateSecondary) + 3.30) * (sumAssuredValue / 2000));
                    returnsRate = (((rateTertiary) + 3.25) * (sumAssuredValue / 4000));
                    loanRate = (((rateQuaternary) + 3.20) * (sumAssuredValue / 12000));
                }
                else
                if (sumAssured >= 2500000 && sumAssured < 10000000) {
                    naturalRate = ((ratePrimary + 3.90) * (sumAssuredValue / 1000));
                    accidentalRate = (((rateSecondary) + 3.80) * (sumAssuredValue / 2000));
                    returnsRate = (((rateTertiary) + 3.75) * (sumAssuredValue / 4000));
                    loanRate = (((rateQuaternary) + 3.70) * (sumAssuredValue / 12000));
                }
                else
                if (sumAssured >= 10000000) {
                    naturalRate = ((ratePrimary + 4.15) * (sumAssuredValue / 1000));
                    accidentalRate = (((rateSecondary) + 4.05) * (sumAssuredValue / 2000));
                    returnsRate = (((rateTertiary) + 4.00) * (sumAssuredValue / 4000));
                    loanRate = (((rateQuaternary) + 3.95) * (sumAssuredValue / 12000));
                }
                // Math.round rounds halves up, so an unrounded 999.505 becomes 1000.
                yearlyPension= Math.round(naturalRate);
                halfYearlyPension= Math.round(accidentalRate);
                quarterlyPension= Math.round(returnsRate);
                monthlyPension= Math.round(loanRate);
                pensionModes=new ArrayList<String>();
                pensionModes.add(yearlyPension+"");
                pensionModes.add(halfYearlyPension+"");
                pensionModes.add(quarterlyPension+"");
                pensionModes.add(monthlyPension+"");
                // The loop stops at the first price whose installment for the chosen mode reaches
                // the target. With a monthly rate of 69 and a 1000 target, prices below 150000
                // carry the 2.40 cut and give at most 832; at 173826 the pension is
                // 69*173826/12000 = 999.4995, rounding to 999, and at 173827 it is 999.505,
                // rounding to 1000, so the search stops there.
                if(pensionRadio.isChecked())
                {
                    yearlyAmount=sumAssuredValue;
                    premium=(long)(sumAssuredValue*0.0+sumAssuredValue);
                    if(pensionMode.equals("\tmly")&&monthlyPension>=pensionAmount)
                        break;
                    else if(pensionMode.equals("\tqly")&&quarterlyPension>=pensionAmount)
                        break;
                    else if(pensionMode.equals("\thly")&&halfYearlyPension>=pensionAmount)
                        break;
                    else if(pensionMode.equals("\tyly")&&yearlyPension>=pensionAmount)
                        break;
                }
                else
                    break;
            }
            // Rows 0 to term get consecutive calendar years from the current one and attained ages
            // counting up from age.
            long year = Calendar.getInstance().get(Calendar.YEAR);
            int ageCount=age;
            for (int y = 0; y<=term;y++) {
                annuityTable[y][0] = year;
                annuityTable[y][1]=ageCount;
                ageCount++;
                year = year + 1;
            }
            // The single premium appears only in row 0.
            annuityTable[0][2] = premium;
            // For F the purchase price fills columns 3 and 4 in rows before term; the loop below
            // writes the same cells for F again for rows up to 100-age.
            if(option.equals("F)Annuity for life with return of purchase price on death"))
            {
                for(int x=0;x<term;x++)
                    annuityTable[x][3]=annuityTable[x][4]=sumAssured;
            }
            long totalReturns=0;
            // Runs to 100-age inclusive. Column 5 holds the yearly pension only from row 1, so row
            // 0 pays nothing, and totalReturns sums column 5.
            for(int x=0;x<=100-age;x++)
            {
                if(x>=1) {
                    annuityTable[x][5] = yearlyPension;
                }
                // Column 6 is mortality rate times price plus annuity factor times yearly pension
                // at attained age age+x: at age 60, row 0, price 1000000 and pension 60000 that is
                // .2005*1000000 + 9.5026*60000 = 770656. Column 7 is the smaller of 80% of that
                // (616524) and yearlyPension/2, halved by long division, times the fixed
                // multiplier.
                if(option.equals("F)Annuity for life with return of purchase price on death")||option.equals("J)Annuity for life with a provision for 100% of annuity payable to spouse on death of annuitant with return of purchase price on death of last survivor"))
                {
                    annuityTable[x][4]=annuityTable[x][3]=sumAssured;
                    annuityTable[x][6]= Math.round(mortalityRates[age-25+x]*sumAssured+annuityFactors[age-25+x]*yearlyPension);
                    long temp= (long) (yearlyPension/2*10.526315789473685);
                    if(temp>(long)(annuityTable[x][6]*0.80))
                        annuityTable[x][7]=(long)(annuityTable[x][6]*0.80);
                    else
                    annuityTable[x][7]=temp;
                }
                // From row 2 the pension rises by 3% of the first-year pension per year, simple
                // rather than compound, with integer division: 12000 gives 12360 in row 2 and
                // 12720 in row 3.
                if(option.equals("G)Annuity for life increasing at simple rate 3% P.A.")) {
                    if (x >= 2) {
                        annuityTable[x][5] =((long)(yearlyPension*(x-1)*3/100)) + yearlyPension;
                    }
                }
                totalReturns+=annuityTable[x][5];
            }
            // Commission cell: 2% of the purchase price, so 500000 gives 10000.
            annuityTable[0][8]= Math.round((2*yearlyAmount)/100.0);


            // The whole 110 by 10 table, zeros included, is turned into strings for the output
            // screen's "list" extra.
            String[][] convertedArray = new String[110][10];
            for(int x=0;x<110;x++)
            {
                for(int y=0;y<10;y++)
                {
                    convertedArray[x][y]=""+ annuityTable[x][y];
                }
            }
            // Mixing mode stores the result and closes this screen instead of opening an output
            // screen; the string copy above is not used on this path.
            if(mode.equals("mixing"))
            {
                saveMixingPlan();
                return;
            }
            else if(outputType=="pdf")
            {
                // The pdf path opens FirstPdf and every other outputType opens output1; both
                // receive the same extras below.
                intent = new Intent(getApplicationContext(),FirstPdf.class);
            }
            else
            {
                intent = new Intent(getApplicationContext(),output1.class);
            }
            intent.putExtra("plan",planCode);
            intent.putExtra("name",customerName);
            intent.putExtra("age",age);
            intent.putExtra("SA",sumAssured);
            intent.putExtra("term",term);
            intent.putExtra("ppt",premiumPayingTerm);
            intent.putExtra("sp1",premium);
            intent.putExtra("totalPrem",premium);
            intent.putExtra("totalReturns",totalReturns);
            intent.putExtra("spC",yearlyAmount);
            intent.putExtra("Fyly_p",yearlyPension);
            intent.putExtra("Fhly_p",halfYearlyPension);
            intent.putExtra("Fqly_p",quarterlyPension);
            intent.putExtra("Fmly_p",monthlyPension);
            intent.putExtra("JAkshay_option",option);
            intent.putExtra("jointLifeAge","" + jointAge);
            intent.putExtra("planFullName",planFullName);
            intent.putExtra("cmsnDisable",(String) null);
            // Yearly pension times the years left to 100, e.g. 60000 at age 60 gives 2,400,000;
            // option G's yearly increases are not included.
            intent.putExtra("maturity",(100-age)*yearlyPension);
            intent.putExtra("type",mode);
            intent.putStringArrayListExtra("pension_modes",pensionModes);
            Bundle args2 = new Bundle();
            args2.putSerializable("list", convertedArray);
            intent.putExtras(args2);
            startActivity(intent);
        }
    }
    /**
     * The Up arrow acts like Back; super is still called afterwards for every item.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * The gate checks the text inputs, but the arithmetic uses the birthDay, birthMonth and
     * birthYear fields and writes yearsLabel; none of these is assigned in onCreate, so they must
     * be set before this runs. The label is cleared until day and month are filled and the year
     * has exactly four characters.
     */
    public final void updateYearsLabel() {
        if (birthDayInput.length() == 0 || birthMonthInput.length() == 0 || birthYearInput.length() != 4) {
            yearsLabel.setText("");
            return;
        }
        // Completed years are the year difference, less one when the birthday is still ahead this
        // year: with a difference of 40, matching birth and current months, birth day 20 and
        // current day 15 give 39, while current day 20 or later gives 40.
        int monthSDiff = currentDay - birthDay;
        int monthDiff = currentMonth - birthMonth;
        int yrsDiff = currentYear - birthYear;
        ageInYears = 0;
        ageInYears = ageInYears + yrsDiff;
        if (monthDiff >= 0) {
            if (monthDiff == 0 && monthSDiff < 0) {
                yearsLabel.setText("" + (ageInYears - 1) + " yrs");
                // The result goes into ageInput too, which calculate parses as the age.
                ageInput.setText("" + (ageInYears - 1));
            } else {
                yearsLabel.setText("" + ageInYears + " yrs");
                ageInput.setText("" + ageInYears);
            }
        } else {
            yearsLabel.setText("" + (ageInYears - 1) + " yrs");
            ageInput.setText("" + (ageInYears - 1));
        }

    }
    /**
     * Reads the static annuityTable, so it must run after calculate has filled it. One map per row
     * 0 to term goes into planTables, then one summary map into planSummaries; edit mode replaces
     * both at editIndex, otherwise both get a new entry, so the two lists stay index-aligned.
     */
    public final void saveMixingPlan() {

        ArrayList<HashMap> table=new ArrayList<>();
        for(int i=0;i<=term;i++) {
            HashMap<String, Long> row = new HashMap<>();
           row.put("Year", annuityTable[i][0]);
            row.put("Age", annuityTable[i][1]);
            row.put("Premium",annuityTable[i][2]);
            row.put("Natural",annuityTable[i][3]);
            row.put("Accidental", annuityTable[i][4]);
            row.put("Returns",annuityTable[i][5]);
            row.put("Surrender",annuityTable[i][6]);
            row.put("Loan",annuityTable[i][7]);
            row.put("CMSN",annuityTable[i][8]);
            table.add(row);
        }
        if(plan_mixing.mode.equals("edit"))
            plan_mixing.planTables.set(plan_mixing.editIndex, table);
        else
            plan_mixing.planTables.add(table);

        HashMap<String, Long> plan=new HashMap<>();
        // A fixed plan code; Fyly carries the single premium while the other mode premiums and
        // rider sums are zero, and TotalReturns is stored as 0 rather than calculate's
        // totalReturns.
        plan.put("plan",857L);
        plan.put("Age",(long)age);
        plan.put("SA", sumAssured);
        plan.put("Term",(long)term);
        plan.put("m_stlmnt_term",(long)0);
        plan.put("PPT",(long)premiumPayingTerm);
        plan.put("yly",(long)yearlyAmount);
        plan.put("Fyly",(long)premium);
        plan.put("Fhly",(long)0);
        plan.put("Fqly",(long)0);
        plan.put("Fmly",(long)0);
        plan.put("Syly",(long)0);
        plan.put("Shly",(long)0);
        plan.put("Sqly",(long)0);
        plan.put("Smly",(long)0);
        plan.put("dabSA",(long)0);
        plan.put("addbSA",(long)0);
        plan.put("triderSA",(long)0);
        plan.put("criticalSA",(long)0);
        plan.put("MedicalSA",(long)0);
        plan.put("TotalPremium", (long) premium);
        plan.put("TotalReturns", (long) 0);
        if(plan_mixing.mode.equals("edit"))
            plan_mixing.planSummaries.set(plan_mixing.editIndex,plan);
        else
            plan_mixing.planSummaries.add(plan);
        // Ends this activity once both plan_mixing lists hold the plan.
        finish();
    }
    }
