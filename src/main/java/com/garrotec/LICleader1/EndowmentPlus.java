/*
 * Screen that checks an endowment plan's age, term and yearly premium, then projects a
 * year-by-year fund schedule into the static resultTable. onCreate binds the views and reads the
 * plan code, full name and mode from the launching Intent. It also attaches numbered click,
 * text-watcher and spinner listener objects, each built with a reference to this activity.
 * handleAction clears the table, validates the inputs, then fills the year, age, premium,
 * death-benefit, NAV and accrued-fund columns and shows the totals. In mixing mode the result is
 * stored in plan_mixing's shared lists and the screen finishes; for the pdf action the table and
 * figures go to FirstPdf.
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.ads.AppHelper;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;


/**
 * All state is held in public fields, and the listener objects created in onCreate are given this
 * activity, so they can reach that state; handleAction overwrites the calculation fields on every
 * run.
 */
public class EndowmentPlus extends AppCompatActivity {
    // mortality rate per age, in percent of the sum at risk
    public static final double[] mortalityRates = new double[]{0.0, 0.0, 3.67, 2.76, 2.09, 1.58, 1.21, 0.93, 0.74, 0.61, 0.55, 0.54, 0.56, 0.61, 0.69, 0.77,
            0.85, 0.93, 1.0, 1.06, 1.11, 1.15, 1.18, 1.2, 1.22, 1.23, 1.24, 1.25, 1.27, 1.29, 1.32, 1.35, 1.4, 1.45,
            1.52, 1.6, 1.7, 1.81, 1.94, 2.08, 2.25, 2.45, 2.68, 2.94, 3.24, 3.59, 4.0, 4.46, 4.98, 5.55, 6.18, 6.85,
            7.56, 8.3, 9.07, 9.86, 10.68, 11.53, 12.43, 13.39, 14.42, 15.54, 16.77, 18.12, 19.61, 21.26, 23.08,
            25.08, 27.27, 29.68, 32.32, 35.0};

    /**
     * Created once in onCreate and reused for every validation message, so each message replaces
     * the previous one on the same builder.
     */
    public AlertDialog.Builder alertBuilder;

    public EditText nameInput;
    public EditText ageInput;
    public EditText termInput;
    public EditText premiumInput;
    public EditText firstInput;
    public EditText secondInput;
    public EditText yearInput;

    public Button pdfButton;
    public EditText initialNavInput;
    public EditText growthNavInput;

    public TextInputLayout nameLayout;
    public TextInputLayout ageLayout;
    public TextInputLayout termLayout;
    public TextInputLayout premiumLayout;

    public NonScrollListView scheduleList;
    public RelativeLayout containerLayout;
    public TextView totalPremiumView;
    public TextView totalReturnsView;
    public Dialog dialog;

    /**
     * Captured only once, in onCreate, so a screen left open past midnight keeps the old date; the
     * month is stored 1-based.
     */
    public int currentDay;
    public int currentMonth;
    public int currentYear;
    /**
     * Compared against the current date in updateYearsLabel; these fields are not assigned
     * anywhere in this class.
     */
    public int birthDay;
    public int birthMonth;
    public int birthYear;
    public int ageInYears;
    public TextView termLabel;

    public Button submitButton;
    public ImageView ageInfoIcon;
    public ImageView termInfoIcon;
    public String name;
    public int age;
    /**
     * Holds the text "true" or "false"; it is reset to "true" at the start of every validation
     * pass in handleAction.
     */
    public String validFlag="true";
    public int initialNav;
    public int growthNav;
    public String planCode;
    public Intent launchIntent;
    public String planFullName;
    /**
     * Filled from the intent extra "type"; the value "mixing" makes handleAction store its result
     * in plan_mixing and finish.
     */
    public String mode ="";
    public double yearlyPremium;
    public int term;
    public int premiumPayingTerm;
    public long sumAssured;
    public long yearlyBase;  // stores yearly premium value
    public long halfYearlyBase;
    public long quarterlyBase;
    public long monthlyBase;
    public long totalPremium;
    public long totalReturns;
    public double fundValue=0;// fund value grows every year
    public double premium=0;
    public double accruedFund=0;  // in lcoked in condition end of year
    public double mortalityCharge=0;
    public double paCharge=0;  //pa means policy administrator
    /**
     * Starts at 10 and is set to the term after each successful calculation.
     */
    public int scheduleRows=10;
    public String fundType="Growth";
    public String riskType="High Risk";


    /**
     * Static, so every instance shares it. Rows 0 to term-1 hold the schedule and row term+1 the
     * totals. Columns are 0 year, 1 age, 2 premium, 3 death benefit, 4 NAV and 6 accrued fund or
     * "Lock in"; all other cells stay "0". With at most 20 years, 110 rows is far more than
     * needed.
     */
    public static final String[][] resultTable = new String[110][10];

    static {
        long[][] unusedTable = new long[110][10];
    }

    /**
     * Picks the term range shown for the current age: age 5 gives "Term: 13-20", ages 9 to 40 give
     * "Term: 10-20", and age 45 gives "Term: 10-15".
     */
    public final void updateTermHint() {
        if (age <= 8) {
            termLayout.setHint("Term: " + (18-age) + "-20");
        } else if (age > 8 && age <= 40) {
            termLayout.setHint("Term: 10-20" );
        } else {
            termLayout.setHint("Term: 10-" + (60 - age));
        }
    }

    /**
     * Needs non-empty day and month fields and a four-digit year; otherwise it blanks the label
     * and leaves the age field untouched.
     */
    public final void updateYearsLabel() {
        if (firstInput.length()==0 || secondInput.length() ==0|| yearInput.length() != 4) {
            termLabel.setText("");
            return;
        }

        // Example: today 10 March 2024 and birth 15 October 2000 give dayDiff -5, monthDiff -7 and
        // ageInYears 24, which takes the first branch.
        int dayDiff = currentDay - birthDay;
        int monthDiff = currentMonth - birthMonth;
        ageInYears = currentYear - birthYear;

        // The age is rounded by how far the current date lies from the birthday
        if (monthDiff < -6 || (monthDiff == -6 && dayDiff < 0)) {
            // The birthday is more than six months ahead. The Minus helpers get the raw year
            // difference and 1, plus the label or age field to write into.
            AppHelper.showAgeMinus(ageInYears, 1, new StringBuilder(""), " yrs", termLabel);
            AppHelper.setAgeMinus(ageInYears, 1, new StringBuilder(""), ageInput);
        } else if (monthDiff == 6 && dayDiff >= 0 || monthDiff >=7) {
            // Six or more months have passed since the birthday, so the Plus helpers get the raw
            // difference and 1.
            AppHelper.showAgePlus(ageInYears, 1, new StringBuilder(""), " yrs", termLabel);
            AppHelper.setAgePlus(ageInYears, 1, new StringBuilder(""), ageInput);
        } else {
            // Within six months either side of the birthday, the raw year difference is shown and
            // written unchanged.
            termLabel.setText("" + ageInYears + " yrs");
            ageInput.setText(""+ageInYears);

        }
    }

    /**
     * actionType is "submit" or "pdf". Each call rebuilds the whole schedule from the current
     * inputs, so repeated calls give the same table for the same inputs.
     */
    public final void handleAction(String actionType) {

        // Clearing first stops rows from a longer earlier term from surviving into a shorter new
        // one.
        for(int i=0;i<110;i++){
            for(int j=0;j<10;j++){
                resultTable[i][j]="0";
            }
        }
        long bonusSumAssured[][]=new long[110][10];
        List<Long> dcvList=new ArrayList<Long>();

        name=nameInput.getText().toString();
        // An empty age field keeps the age from the previous run or from the mixing intent.
        if(ageInput.length()!=0) {
            age = new Integer(ageInput.getText().toString());
        }
        initialNav=AppHelper.readInt(initialNavInput);
        growthNav=AppHelper.readInt(growthNavInput);

        if(premiumInput.length()!=0) {
            yearlyPremium = Double.parseDouble(premiumInput.getText().toString());
        }

        validFlag="true";
        // Checks run only for this plan code; any other code goes straight to the calculation.
        if(planCode.equals("EndowmentPlus")) {

            // Checks run in order, and only the first one that fails shows its alert and clears
            // validFlag.
            if (ageInput.length() == 0 || termInput.length() == 0) {
                alertBuilder.setMessage("please enter all fields").setPositiveButton("OK", null).show();
                validFlag = "false";
            } else if (age < 0 || age > 50) {
                alertBuilder.setMessage("enter age between 0-50").setPositiveButton("OK", null).show();
                validFlag = "false";

            } else if (age <= 17 && ((term < 18 - age) || term > 20)) {
                alertBuilder.setMessage("enter term between " + (18 - age) + "-20").setPositiveButton("OK", null).show();
                validFlag = "false";

            } else if (age <= 40 && ((term < 10 || term > 20))) {
                alertBuilder.setMessage("enter term between 10-20").setPositiveButton("OK", null).show();
                validFlag = "false";
            } else if (age > 40 && (term < 10 || (term > (60 - age)))) {

                alertBuilder.setMessage("enter term between 10-" + (60 - age)).setPositiveButton("OK", null).show();
                validFlag = "false";

            }else if(yearlyPremium<20000){
                alertBuilder.setMessage("min yearly premium should be Rs.20,000").setPositiveButton("OK", null).show();
                validFlag = "false";
            }
        }
        if(validFlag.equals("true")) {

            premium=0;
            fundValue=0;
            // Validation above used whatever term the field already held; the value from termInput
            // is read only here.
            term = AppHelper.readInt(termInput);
            yearlyPremium = Double.parseDouble(premiumInput.getText().toString());
            // Premiums are paid every year of the term.
            premiumPayingTerm = term;
            premium=yearlyPremium;
            // Example: a yearly premium of 20000 gives a sum assured of 200000.
            sumAssured= (long)(10*yearlyPremium);

            // The modal bases use integer division: 20000 gives 10000 half-yearly, 5000 quarterly
            // and 1666 monthly.
            yearlyBase = (long) yearlyPremium;
            halfYearlyBase = yearlyBase / 2;
            quarterlyBase = yearlyBase / 4;
            monthlyBase = yearlyBase / 12;

            int year = Calendar.getInstance().get(Calendar.YEAR);
            int counter = 0, ageTemp = age;

            // Fills columns 0 to 2. The year starts at the current calendar year, the age starts
            // at the entry age, and each row shows the same truncated yearly premium.
            while (counter < term) {
                resultTable[counter][0] = "" + year++;
                resultTable[counter][1] = "" + ageTemp++;
                if (counter < term)
                    resultTable[counter][2] = (long)yearlyPremium + "";
                counter++;

            }
            paCharge=(long)(0.075*yearlyPremium);

            resultTable[0][6] = "Lock in";
            fundValue=(initialNav*premium)/100;
            // The compound assignment updates paCharge before it is subtracted, so the stored
            // paCharge already includes both years' charge.
            accruedFund=((premium*2) + fundValue)- (paCharge+=(long)(0.05*yearlyPremium*2));
            mortalityCharge=(long)(mortalityRates[age+1]/100*(sumAssured-fundValue));
            resultTable[1][6] = "Lock in";
            PremiumCalculator.logValue(new StringBuilder("PA_Charge").append(paCharge).append(" FundValue=").append(fundValue).append(" accrured").append(accruedFund).append(" mortality_charge"),mortalityCharge,"f1ff1");
            // The NAV is tracked apart from fundValue and feeds only column 4.
            double nav=initialNav;
            for(int row=0;row<term;row++) {
                // the first two years stay locked in
                if (row >= 2) {
                    // From year 3 the fund value is rebuilt from the previous year's accrued fund,
                    // growthNav and the old fund value.
                    fundValue=Interpolation.Interpolator.addScaled(accruedFund, growthNav, 100, fundValue);
                    // A charge applies only while the sum assured exceeds the fund, on the
                    // difference, at the rate for index age+row.
                    if(sumAssured>fundValue) {
                        mortalityCharge = (long) (mortalityRates[age+row]/100*(sumAssured - fundValue));
                        PremiumCalculator.logValue(new StringBuilder("if "),mortalityCharge,"mortality_charge");
                    }
                    else{
                        mortalityCharge=0;
                    PremiumCalculator.logValue(new StringBuilder("esle "),mortalityCharge,"mortality_charge");
                    }
                    // Each later year adds 3% of the yearly premium: with 20000, year 3 brings
                    // paCharge from 3500 to 4100.
                    paCharge=paCharge+(long)(0.03*yearlyPremium);
                    // premium*(row+1) counts every premium paid so far, so the accrued fund holds
                    // cumulative premiums plus fund value less charges.
                    accruedFund = (premium*(row+1))+ fundValue - mortalityCharge - paCharge;
                    // Rows 2 to 4 still show "Lock in"; the truncated accrued fund is shown only
                    // from row 5.
                    if(row<5){
                        resultTable[row][6]="Lock in";
                    }
                    else {
                        resultTable[row][6] =(long)(accruedFund)+"";
                    }

                    Log.e("nininini","row="+row+" Premium="+premium+" FundValue="+fundValue+" mortality_charge"+mortalityCharge+" PA_Charge"+paCharge+" accrr="+resultTable[row][6]);
                }
                PremiumCalculator.logValue(new StringBuilder("esle "),paCharge,"PA_Charge");
                if(sumAssured<accruedFund){
                    resultTable[row][3]=(long)(accruedFund)+"";}
                else{
                    resultTable[row][3]=sumAssured+"";}
                // Row 0 shows initialNav unchanged; each later row steps nav forward from the row
                // before and prints it to two decimals.
                if(row==0){
                    resultTable[0][4]=initialNav+"";
                }
                else {
                    nav= Interpolation.Interpolator.addScaled(nav,growthNav,100,nav);
                    resultTable[row][4]=String.format("%.2f", nav);
                    Log.e("pppppppp",String.format("%.2f", nav));

                }

            }


            // Example: 20000 over 15 years totals 300000. The returns are the last year's accrued
            // fund, truncated.
            totalPremium = ((long) yearlyBase * term);
            totalReturns = (long) accruedFund;
            // Totals go in row term+1, so row term stays "0" between the schedule and the totals.
            resultTable[term+1][2]=""+(long) totalPremium;
            resultTable[term+1][6]=""+(long) totalReturns;


            AppHelper.appendAndShow(new StringBuilder(""),totalPremium,totalPremiumView);

            AppHelper.appendAndShow(new StringBuilder(""),totalReturns,totalReturnsView);
            MultiViewAdapter adapter=new MultiViewAdapter(this, 2);
            scheduleList.setAdapter(adapter);


            scheduleRows=term;
            // In mixing mode the result is stored for the combining screen instead of opening a
            // PDF.
            if(mode.equals("mixing")) {

                // An empty list is stored as this plan's table. In edit mode it replaces the entry
                // at editIndex; otherwise it is appended.
                ArrayList arrayList = new ArrayList<>();

                if (plan_mixing.mode.equals("edit")) {
                    plan_mixing.planTables.set(plan_mixing.editIndex, arrayList);
                } else {
                    plan_mixing.planTables.add(arrayList);
                }




                // Summary passed to plan_mixing under fixed keys: plan code 735, the modal bases
                // as first-year premiums, and zeros for second-year premiums and rider sums.
                HashMap<String, Long> map = new HashMap<>();
                map.put("plan", 735L);
                map.put("Age", (long) age);
                map.put("SA", sumAssured);
                map.put("Term", (long) term);
                map.put("m_stlmnt_term", (long) 0);
                map.put("PPT", (long) premiumPayingTerm);
                map.put("yly", yearlyBase);
                map.put("Fyly", yearlyBase);
                map.put("Fhly", halfYearlyBase);
                map.put("Fqly", quarterlyBase);
                map.put("Fmly", monthlyBase);
                map.put("Syly", 0L);
                map.put("Shly", 0L);
                map.put("Sqly", 0L);
                map.put("Smly", 0L);
                map.put("dabSA", 0L);
                map.put("addbSA", (long) 0);
                map.put("triderSA", 0L);
                map.put("criticalSA", 0L);
                map.put("MedicalSA", 0L);
                map.put("TotalPremium", totalPremium);
                map.put("TotalReturns", totalReturns);


                // Uses the same edit-or-append rule as the table list, so the two lists stay
                // index-aligned.
                if (plan_mixing.mode.equals("edit")) {
                    plan_mixing.planSummaries.set(plan_mixing.editIndex, map);
                } else {
                    plan_mixing.planSummaries.add(map);
                }
                // Closes this screen once the result is stored.
                finish();

            }
            else if (actionType == "pdf") {

                // Sends every figure FirstPdf needs. Bonus is 0, Syly repeats the yearly base, and
                // the whole resultTable travels serialized under "list".
                Intent intent = new Intent(getApplicationContext(), FirstPdf.class);
                intent.putExtra("plan", planCode);
                intent.putExtra("name", name);
                intent.putExtra("age", age);
                intent.putExtra("SA", sumAssured);
                intent.putExtra("term", term);
                intent.putExtra("ppt", premiumPayingTerm);
                intent.putExtra("Bonus", 0l);
                intent.putExtra("Fyly", yearlyBase);
                intent.putExtra("Fhly", halfYearlyBase);
                intent.putExtra("Fqly", quarterlyBase);
                intent.putExtra("Fmly", monthlyBase);
                intent.putExtra("Syly", yearlyBase);
                intent.putExtra("planFullName", planFullName);
                intent.putExtra("cmsnDisable", (String) null);
                intent.putExtra("InitialNAV", initialNav);
                intent.putExtra("GrowthNAV", growthNav);
                intent.putExtra("FundType", fundType);
                intent.putExtra("RiskType",riskType);
                intent.putExtra("totalPrem", totalPremium);
                intent.putExtra("totalReturns", totalReturns);
                intent.putExtra("m_stlmnt_term", 0);
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", resultTable);
                intent.putExtras(bundle);
                intent.putExtra("type", mode);

                startActivity(intent);

            }
        }
    }



    /**
     * Views must be bound before the mixing branch below, because it writes into ageInput and
     * updates termLayout.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_endowment_plus);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ScreenHelper.showBannerAd(this);
        setTitle("735-Endowment Plus");
        alertBuilder=new AlertDialog.Builder(this);

        submitButton =findViewById(R.id.submit);
        pdfButton =findViewById(R.id.pdf);
        nameInput =findViewById(R.id.name);
        ageInput =findViewById(R.id.age);
        termInput =findViewById(R.id.term);
        premiumInput =findViewById(R.id.premium);
        ageLayout=findViewById(R.id.ageLayout);
        termLayout=findViewById(R.id.termLayout);
        premiumLayout=findViewById(R.id.premLayout);
        ageInfoIcon =findViewById(R.id.ageInfoIcon);
        nameLayout=findViewById(R.id.nameLayout);
        termInfoIcon =findViewById(R.id.termInfoIcon);
        LinearLayout sumAssuredLayout = findViewById(R.id.content_layout);
       initialNavInput= findViewById(R.id.initialnav);
        growthNavInput= findViewById(R.id.growthnav);
        scheduleList =findViewById(R.id.schedule);
        containerLayout =findViewById(R.id.containerLayout);
        totalPremiumView =findViewById(R.id.totalP);
        totalReturnsView =findViewById(R.id.totalR);

        // The schedule container starts hidden.
        containerLayout.setVisibility(View.GONE);

        termInfoIcon.setOnClickListener(new EndowmentClickListener(this, 1));
        // Calendar.MONTH is zero-based, hence the +1 below.
        Calendar cal = Calendar.getInstance();
        currentYear = cal.get(Calendar.YEAR);
        currentMonth = cal.get(Calendar.MONTH) + 1;
        currentDay = cal.get(Calendar.DAY_OF_MONTH);

        ageInfoIcon.setOnClickListener(new EndowmentClickListener(this, 2));

        launchIntent=getIntent();
        planCode= launchIntent.getStringExtra("plan");
        planFullName=launchIntent.getStringExtra("planFullName");
        mode=launchIntent.getStringExtra("type");
        // In mixing mode the age comes from the intent and every name and age control is hidden,
        // so the term hint is set straight away for that age.
        if(mode.equals("mixing")){
            this.age=launchIntent.getIntExtra("age",0);
            this.ageInput.setText(""+this.age);
            nameLayout.setVisibility(View.GONE);
            this.nameInput.setVisibility(View.GONE);
            termInfoIcon.setVisibility(View.GONE);
            ageLayout.setVisibility(View.GONE);
            this.ageInput.setVisibility(View.GONE);
            ageInfoIcon.setVisibility(View.GONE);
            updateTermHint();
        }

        // Set after the mixing branch, so both modes get these hints.
        ageLayout.setHint("Age: 0-50");
        premiumLayout.setHint("Enter Yearly Premium(Min:20,000)");

        ageInput.addTextChangedListener(new EndowmentTextWatcher(this, 1));

        termInput.addTextChangedListener(new EndowmentTextWatcher(this, 2));


        final List<String> fundTypes = new ArrayList<String>();
        // Each entry begins with a tab character, while the default fundType field "Growth" has
        // none.
        fundTypes.add("	Growth");
        fundTypes.add("	Balanced");
        fundTypes.add("	Secured");
        fundTypes.add("	Bond");
        Spinner fundTypeSpinner = (Spinner)findViewById(R.id.fundType);
        ArrayAdapter fundTypeAdapter = new ArrayAdapter<>(this, R.layout.customlayout, fundTypes);
        // Drop down layout style - list view with radio button
        fundTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        fundTypeSpinner.setAdapter(fundTypeAdapter);
        fundTypeSpinner.setOnItemSelectedListener(new SpinnerSelectionHandler(this, 2));


        // Click cases 3 and 4 are attached to the submit and pdf buttons.
        submitButton.setOnClickListener(new EndowmentClickListener(this, 3));

        pdfButton.setOnClickListener(new EndowmentClickListener(this, 4));
    }



    //for options
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like the back button, and the item is still passed to the
        // superclass afterwards.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {

            super.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
