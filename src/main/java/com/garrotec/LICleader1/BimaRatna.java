/*
 * Computes premiums and a year-by-year benefit projection for plan 764 from the age, sum assured
 * or budget, term and rider choices entered on this screen. onCreate reads the intent extras,
 * shows or hides controls, and attaches listener objects that are built with this activity and a
 * numeric index. calculate validates the inputs and derives the yearly, half-yearly, quarterly and
 * monthly premiums. It then fills the static projectionTable with premiums, death covers, payouts,
 * surrender and loan values and commission. Finally it either opens a report activity with
 * everything as intent extras or, when type is "mixing", copies the results into the plan_mixing
 * lists through saveToPlanList and finishes. calculate reads age, policyTerm, premiumPayingTerm
 * and settlementTerm but never sets the first three, so they must hold the chosen values before it
 * runs.
 */
package com.garrotec.LICleader1;

import android.app.AlertDialog;
import android.app.Dialog;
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

import com.google.android.gms.internal.ads.AppHelper;
import com.google.android.material.textfield.TextInputLayout;

import listeners.ShareTargetActivityP;
import rates.SurrenderFactors;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Inputs, widgets and results are all public fields, so the listener classes built with "this" in
 * onCreate can read and write them; the rate arrays belong to each instance, while projectionTable
 * is static.
 */
public class BimaRatna extends AppCompatActivity {

    // <editor-fold defaultstate="collapsed" desc=" V A R I A B L E S ">
    public String calcValid = "true", customerName, planType = "",modeCode,planCode,planFullName,pwbStatus;
    /**
     * policyTerm and settlementTerm start at 0; calculate reads policyTerm, premiumPayingTerm and
     * age without assigning them, so they keep whatever was last stored.
     */
    public int age, policyTerm=0, premiumPayingTerm, proposerAge, settlementTerm=0;
    // longs
    public long yearPremium,premiumWithRiders,sumAssured,budget,bonus,fullYearly,fullHalfYearly,fullQuarterly,fullMonthly
            ,surrenderYearly,surrenderHalfYearly,surrenderQly,surrenderMly,medicalSumAssured,
            surrenderValue,totalPremium,totalReturns,maturity;
    //double
    public double yearlyPremium, halfYearlyPremium, quarterlyPremium, monthlyPremium, pwbPremium,dabSA,addbSA;
    // int
    public int currentYear,currentMonth,currentDay,birthYear,birthMonth,birthDay,ageYears;
    /**
     * sumAssuredValue is the double copy of sumAssured used in the premium arithmetic; rate is the
     * chosen baseSA entry divided by 500 and keeps its value between calculate calls.
     */
    public double sumAssuredValue,rate;
    public Dialog dialog;
    public Intent i;
    public EditText nameField,ageField, sumAssuredField, budgetField, proposerNameField,proposerAgeField,
            bonusField, nameInputField, sumAssuredInputField,yearInputField;
    public TextInputLayout nameLayout,ageLayout, sumAssuredLayout, proposerLayout, budgetLayout,
            proposerAgeLayout;
    public AlertDialog.Builder alertBuilder;
    public Button calculateButton, clearButton;
    public TextView ageResultView;
    public ImageView infoIcon, calendarIcon;
    public SwitchCompat bonusSwitch, riderSwitch, criticalSwitch, dabSwitch, medicalSwitch,triderSwitch,
            addbSwitch,pwbSwitch;
    public RadioGroup modeRadioGroup,pdfTypeGroup;
    public RadioButton modeRadioButton15,modeRadioButton20,type1Btn, type2Btn;
    public LinearLayout mixingLayout;
    //=========================================R A T E S==================================================
    public final double riders[] = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1.25, 0, 0, 0, 0, 1.15, 0, 0, 0, 0, 1.10};
    /**
     * Read at index age minus 18 in the critical cover step, so its 33 entries cover life ages 18
     * through 50.
     */
    public final double ADB[] = {
           1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5,1.5,1.5, 1.5,1.6,1.7,1.85,2,2.2,2.35,2.55,2.75,3,3.25,3.5,3.75
    };
    /**
     * Read by age when policyTerm is 15; its 56 entries cover ages 0-55, and the zeros at ages 0-4
     * match setupSpinner, which offers no 15-year term below age 5. Example: baseSA1[30] is 53434,
     * so rate becomes 106.868.
     */
    public final double baseSA1[] = {
            0, 0, 0, 0, 0, 52797, 52797, 52846, 52895, 52944, 52994, 53018, 53067, 53116, 53140, 53165, 53189, 53214, 53214, 53214, 53238, 53238, 53238, 53263, 53263, 53287, 53287, 53312, 53361, 53385, 53434, 53483, 53532, 53606, 53679,
            53777, 53875, 53973, 54120, 54267, 54414, 54610, 54806, 55051, 55296, 55590, 55884, 56227, 56595, 56987, 57428, 57869, 58359, 58849, 59363, 59927
    };
    /**
     * Read by age when policyTerm is 20; entries are non-zero through age 50 and zero for 51-55,
     * matching setupSpinner, which offers 20 only up to age 50.
     */
    public final double baseSA2[] = {
            36333, 36333, 36333, 36333, 36333, 36333, 36358, 36407, 36456, 36505, 36554, 36579, 36627, 36652, 36676, 36701, 36726, 36750, 36750, 36774, 36774, 36799, 36799, 36823, 36848, 36872, 36897, 36946, 36995, 37044, 37093,
            37166, 37264, 37362, 37460, 37583, 37730, 37877, 38049, 38244, 38440, 38685, 38955, 39224, 39543, 39886, 40253, 40670, 41111, 41576, 42066, 0, 0, 0, 0, 0
    };
    /**
     * Read by age when policyTerm is 25; entries are non-zero through age 45 and zero after,
     * matching the spinner offering 25 only up to age 45.
     */
    public final double baseSA3[] = {
            27048, 27048, 27048, 27048, 27048, 27072, 27097, 27146, 27195, 27244, 27268, 27317, 27342, 27391, 27415, 27440, 27469, 27489, 27489, 27513, 27538, 27562, 27587, 27611, 27636, 27685, 27734, 27783, 27856, 27930,
            28028, 28126, 28248, 28371, 28518, 28689, 28861, 29057, 29277, 29522, 29767, 30061, 30380, 30723, 31091, 31507, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };
    /**
     * PWB percentages: the row is the proposer age band (0 for 18-25 up to 6 for 51-55) and the
     * column is 25 minus the life age. Rows have 26, 26, 26, 26, 26, 25 and 20 entries, which is
     * why calculate checks the column against the row length. Example: proposer 33 and life age 10
     * give RA[2][15] = 2.85.
     */
    public final double RA[][] = {
            {0, 0, 0, 0, 0, 1.45, 1.50, 1.60, 1.65, 1.70, 1.85, 1.90, 1.95, 2.05, 2.10, 2.20, 2.25, 2.35, 2.40, 2.45, 2.55, 2.60, 2.70, 2.80, 2.85, 2.95},
            {0, 0, 0, 0, 0, 1.45, 1.55, 1.60, 1.70, 1.75, 1.90, 2, 2.05, 2.15, 2.25, 2.35, 2.45, 2.55, 2.65, 2.75, 2.90, 3, 3.10, 3.25, 3.40, 3.50},
            {0, 0, 0, 0, 0, 1.55, 1.65, 1.75, 1.85, 1.95, 2.15, 2.30, 2.40, 2.55, 2.65, 2.85, 3, 3.15, 3.35, 3.50, 3.70, 3.85, 4.05, 4.25, 4.50, 4.70},
            {0, 0, 0, 0, 0, 1.75, 1.90, 2.05, 2.20, 2.40, 2.65, 2.85, 3.05, 3.30, 3.50, 3.80, 4.05, 4.30, 4.60, 4.85, 5.15, 5.45, 5.75, 6.10, 6.45, 6.80},
            {0, 0, 0, 0, 0, 2.05, 2.30, 2.55, 2.85, 3.15, 3.60, 3.90, 4.25, 4.60, 5, 5.45, 5.85, 6.25, 6.70, 7.15, 7.60, 8.10, 8.60, 9.10, 9.65, 10.20},
            {0, 0, 0, 0, 0, 2.70, 3.10, 3.55, 4.05, 4.50, 5.20, 5.75, 6.30, 6.85, 7.45, 8.20, 8.80, 9.50, 10.20, 10.90, 11.65, 12.40, 13.20, 14.05, 14.90},
            {0, 0, 0, 0, 0, 3.65, 4.35, 5.05, 5.75, 6.50, 7.60, 8.45, 9.30, 10.20, 11.15, 12.35, 13.40, 14.45, 15.60, 16.80},
    };
    /**
     * Columns, as named in saveToPlanList: 0 calendar year, 1 age, 2 premium, 3 natural death
     * cover, 4 accidental death cover, 5 returns, 6 surrender, 7 loan, 8 commission. Rows 0 to
     * policyTerm+settlementTerm are policy years, and the row after them holds the premium and
     * return totals. Because it is static, every instance shares it, and it stays filled after
     * calculate returns.
     */
    public static final long[][] projectionTable = new long[110][10];
    // </editor-fold>

    public BimaRatna() {
        // results of these concatenations are not used
        new StringBuilder("").append(customerName);
        PremiumCalculator.appendNumber(new StringBuilder(""), age, "").append(sumAssured);
        PremiumCalculator.appendNumber(new StringBuilder(""), policyTerm, "").append(premiumPayingTerm);
        // pwbStatus starts empty; calculate later sets it to "yes" or "-" and passes it to the
        // report.
        modeCode = "yly";
        pwbStatus = "";
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.entry_pg);

        // The Up arrow this enables is handled in onOptionsItemSelected as a back press.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        i = getIntent();
        // The plan code, full name and type extras are reused later: type "mixing" switches
        // calculate to list saving, and the other two are forwarded to the report.
        planCode = i.getStringExtra("plan");
        planFullName = i.getStringExtra("planFullName");
        planType = i.getStringExtra("type");

        ScreenHelper.showBannerAd(this);
        ScreenHelper.setupTermSpinner(this,planCode);
        ScreenHelper.showInterstitialAd(this);

        // <editor-fold defaultstate="collapsed" desc=" V A R I A B L E   I N I T I A L I Z A T I O N ">
        alertBuilder = new AlertDialog.Builder(this);
        pdfTypeGroup=findViewById(R.id.groupType);

        type1Btn=findViewById(R.id.type1);
        type2Btn=findViewById(R.id.type2);
        calculateButton = findViewById(R.id.mCalc);
        clearButton = findViewById(R.id.mClear);
        nameField = findViewById(R.id.mName);
        ageField = findViewById(R.id.mAge);
        sumAssuredField = findViewById(R.id.mSumAssured);
        bonusField = findViewById(R.id.Bonus);
        budgetField = findViewById(R.id.Budget);
        nameLayout = findViewById(R.id.mNameLayout);
        ageLayout = findViewById(R.id.mAgeLayout);
        sumAssuredLayout = findViewById(R.id.mSumAssuredLayout);
        budgetLayout = findViewById(R.id.BudgetLayout);
        bonusSwitch = findViewById(R.id.Bswitch);
        calendarIcon = findViewById(R.id.mCalendar);
        riderSwitch = findViewById(R.id.mRiderSwitch);
        infoIcon = findViewById(R.id.mInfoIcon);
        criticalSwitch = findViewById(R.id.CriticalCoverSwitch);
        dabSwitch = findViewById(R.id.mDabSwitch);
        medicalSwitch = findViewById(R.id.mMedicalSwitch);
        triderSwitch = findViewById(R.id.mTriderSwitch);
        addbSwitch = findViewById(R.id.mAddbSwitch);
        // looked up but not used on this screen
        TextInputLayout extraLayout = findViewById(R.id.optionLayout);
        EditText extraField = findViewById(R.id.optionField);
        proposerLayout=findViewById(R.id.proposerLayout);
        proposerNameField=findViewById(R.id.proposerName);
        pwbSwitch=findViewById(R.id.pwbSwitch);
        proposerAgeField = findViewById(R.id.mProposerAge);
        proposerAgeLayout = findViewById(R.id.mProposerAgeLayout);
        mixingLayout=findViewById(R.id.pstyle);
        modeRadioGroup=findViewById(R.id.Moption);
        modeRadioButton15 = findViewById(R.id.aSA);
        modeRadioButton20 = findViewById(R.id.bBudget);
        // =======for mode yly,hly,qly,mly spinner===========

        ArrayList<String> paymodes = new ArrayList<>();
        // Each mode string carries a leading tab, and the mode checks in calculate compare against
        // the same tab-prefixed strings.
        paymodes.add("\tyly");
        paymodes.add("\thly");
        paymodes.add("\tqly");
        paymodes.add("\tmly");

        Spinner mode = findViewById(R.id.Mode);
        final ArrayAdapter<CharSequence> modeAdapter = new ArrayAdapter(this, R.layout.spinner_info, paymodes);
        modeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mode.setAdapter(modeAdapter);
        mode.setOnItemSelectedListener(new ShareTargetActivityP(this, paymodes, 3));

        modeRadioGroup.setOnCheckedChangeListener(new BimaRatnaCheckListener(this, 1));
        infoIcon.setOnClickListener(new BimaRatnaClickListener(this, 3));

        //%%%%%%%%%%%%%%%%% -D a t e- %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives 1-12, the range updateAgeText compares
        // with birthMonth.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        calendarIcon.setOnClickListener(new BimaRatnaClickListener(this, 4));

        // Controls this plan does not use are hidden, while ADDB is shown and on by default; the
        // proposer age box is shown but disabled, leaving it to a listener to enable.
        bonusSwitch.setVisibility(View.GONE);
        criticalSwitch.setVisibility(View.GONE);
        bonusField.setVisibility(View.GONE);
        budgetLayout.setVisibility(View.GONE);
        riderSwitch.setVisibility(View.GONE);
        dabSwitch.setVisibility(View.GONE);
        addbSwitch.setVisibility(View.VISIBLE);
        // This is checked before its listener is attached below, so the default setting triggers
        // no listener call.
        addbSwitch.setChecked(true);
        proposerAgeField.setEnabled(false);
        proposerAgeLayout.setEnabled(false);
        pwbSwitch.setVisibility(View.VISIBLE);
        proposerAgeLayout.setVisibility(View.VISIBLE);

        sumAssuredLayout.setHint("Sum Assured (Min:5 lakhs)");

        // <editor-fold defaultstate="collapsed" desc="MIXING SPECIFIC">
        if(planType.equals("mixing")){
            // In mixing mode the age comes from the caller rather than from the user, so the name,
            // age and calendar inputs are hidden and the term choices are built at once for that
            // fixed age.
            age=i.getIntExtra("age",0);
            ageField.setText(""+age);

            nameLayout.setVisibility(View.GONE);
            nameField.setVisibility(View.GONE);
            infoIcon.setVisibility(View.GONE);
            ageLayout.setVisibility(View.GONE);
            ageField.setVisibility(View.GONE);
            calendarIcon.setVisibility(View.GONE);
            setupSpinner();
        }
        // </editor-fold>

        modeRadioGroup.setOnCheckedChangeListener(new BimaRatnaCheckListener(this, 2));

        // Sum assured and age edits go to BimaRatnaTextWatcher with indexes 4 and 0, and each
        // switch goes to BimaRatnaCheckListener2 with its own index.
        sumAssuredField.addTextChangedListener(new BimaRatnaTextWatcher(this, 4));

        dabSwitch.setOnCheckedChangeListener(new BimaRatnaCheckListener2(this, 3));
        medicalSwitch.setOnCheckedChangeListener(new BimaRatnaCheckListener2(this, 4));
        triderSwitch.setOnCheckedChangeListener(new BimaRatnaCheckListener2(this, 0));
        addbSwitch.setOnCheckedChangeListener(new BimaRatnaCheckListener2(this, 5));

        bonusSwitch.setOnCheckedChangeListener(new BimaRatnaCheckListener2(this, 1));
        bonusField.setOnFocusChangeListener(new FocusHintListener(this, 0));

        // <editor-fold defaultstate="collapsed" desc="PLAN DEFINITION">
        setTitle("764-Bima Ratna");

        ageLayout.setHint("Age: 0-55");

        ageField.addTextChangedListener(new BimaRatnaTextWatcher(this, 0));


        // =========set pdf type========
        if (getSharedPreferences("pdf_type", 0).getString("type", "1").equals("1")) {
            type1Btn.setChecked(true);
        } else if (getSharedPreferences("pdf_type", 0).getString("type", "1").equals("2")) {
            type2Btn.setChecked(true);
        }

        pdfTypeGroup.setOnCheckedChangeListener(new BimaRatnaCheckListener(this, 0));
        // </editor-fold>

        pwbSwitch.setOnCheckedChangeListener(new BimaRatnaCheckListener2(this, 2));

        // Calculate and Clear share one click listener class, told apart by indexes 0 and 1; the
        // info and calendar icons use indexes 3 and 4.
        calculateButton.setOnClickListener(new BimaRatnaClickListener(this, 0));
        clearButton.setOnClickListener(new BimaRatnaClickListener(this, 1));
        // </editor-fold>
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home runs onBackPressed and then still falls through to the superclass handler, whose
        // result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    // <editor-fold defaultstate="collapsed" desc="M E T H O D S">
    //====================== method for updating age-text
    public final void updateAgeText() {
        // The age is shown only when the name and sum-assured input fields are non-empty and the
        // year field holds exactly four characters; in every other case the result text is
        // cleared.
        if (nameInputField.length() == 0 || sumAssuredInputField.length() == 0 || yearInputField.length() != 4) {
            ageResultView.setText("");
        } else {
            // The age is derived from today minus the birth date, compared month by month.
            // Example: born December 1990, today March 2024 gives ageYears 34 and month -9, which
            // is below -6, so the Minus helpers are used with ageYears and 1.
            int day = currentDay - birthDay;
            int month = currentMonth - birthMonth;
            ageYears = currentYear - birthYear;
            // adjust the age by the months passed since the last birthday
            if (month < -6 || (month == -6 && day < 0)) {
                AppHelper.showAgeMinus(ageYears, 1, new StringBuilder(""), " yrs", ageResultView);
                AppHelper.setAgeMinus(ageYears, 1, new StringBuilder(""), ageField);
            } else if ((month == 6 && day >= 0) || (month >= 7)) {
                AppHelper.showAgePlus(ageYears, 1, new StringBuilder(""), " yrs", ageResultView);
                AppHelper.setAgePlus(ageYears, 1, new StringBuilder(""), ageField);
            } else {
                AppHelper.showAge(new StringBuilder(""), ageYears, " yrs", ageResultView);
                AppHelper.setAge(new StringBuilder(""), ageYears, ageField);
            }
        }
    }

    // <editor-fold defaultstate="collapsed" desc="MIXING SPECIFIC">

    public final void setupSpinner()
    {
        // PWB is offered only for a life under 18; for adults the switch is also unchecked, so
        // calculate's PWB branch and the PWB validation cannot run.
        if (age<18){
            pwbSwitch.setVisibility(View.VISIBLE);
            proposerAgeLayout.setVisibility(View.VISIBLE);
        }else {
            pwbSwitch.setVisibility(View.GONE);
            proposerAgeLayout.setVisibility(View.GONE);
            pwbSwitch.setChecked(false);
        }

        Spinner spinner=findViewById(R.id.planTerm);

        ArrayList<Integer> options=new ArrayList();
        // Term choices depend on age: 5-45 gets 15, 20 and 25; 46-50 gets 15 and 20; 51-55 gets
        // 15; under 5 gets 20 and 25. Example: age 48 gives 15 and 20, while an age above 55
        // leaves the list empty.
        if (age>=5){
            if (age>=5 && age<=45){
                options.add(15);
                options.add(20);
                options.add(25);
            }
            else if (age>=46 && age<=50)
            {
                options.add(15);
                options.add(20);
            }
            else if (age>50 && age<=55){
                options.add(15);
            }
        }else {
            options.add(20);
            options.add(25);
        }
        ArrayAdapter<Integer> optionsAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_info, options);
        optionsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(optionsAdapter);
        // The selection goes to ShareTargetActivityP with index 2, the listener form that receives
        // the spinner itself.
        spinner.setOnItemSelectedListener(new ShareTargetActivityP(this,spinner,2));
    }

    public final void saveToPlanList(){
        // One map is built per projection row, keyed by the column names; column 9 is not copied.
        ArrayList<HashMap<String,Long>> planSpecTable=new ArrayList<>();
        HashMap<String,Long> specMap;

        // The inclusive bound keeps the last settlement year, while the totals row after it is
        // left out.
        for (int i=0;i<=policyTerm+settlementTerm;i++)
        {
            specMap=new HashMap<>();
            specMap.put("Year",projectionTable[i][0]);
            specMap.put("Age",projectionTable[i][1]);
            specMap.put("Premium",projectionTable[i][2]);
            specMap.put("Natural",projectionTable[i][3]);
            specMap.put("Accidental",projectionTable[i][4]);
            specMap.put("Returns",projectionTable[i][5]);
            specMap.put("Surrender",projectionTable[i][6]);
            specMap.put("Loan",projectionTable[i][7]);
            specMap.put("CMSN",projectionTable[i][8]);
            planSpecTable.add(specMap);
        }

        // ** checking condition for edit
        if (plan_mixing.mode.equals("edit"))
            plan_mixing.planTables.set(plan_mixing.editIndex,planSpecTable);
        else
            plan_mixing.planTables.add(planSpecTable);

        // =================  adding items to MAP ================================================
        HashMap<String,Long> planMap=new HashMap<>();
        // The summary map holds the plan code 764 and the scalar results as Long values. In edit
        // mode both the table list and the summary list are replaced at the same editIndex, and
        // otherwise both are appended, so the two lists stay index-aligned.
        planMap.put("plan",764L);
        planMap.put("Age",Long.valueOf(age));
        planMap.put("SA",sumAssured);
        planMap.put("Term",Long.valueOf(policyTerm));
        planMap.put("m_stlmnt_term",Long.valueOf(settlementTerm));
        planMap.put("PPT",Long.valueOf(premiumPayingTerm));
        // The cast truncates the double premium; for example 54524.49 is stored as 54524.
        planMap.put("yly",(long) yearlyPremium);

        planMap.put("Fyly",fullYearly);
        planMap.put("Fhly",fullHalfYearly);
        planMap.put("Fqly",fullQuarterly);
        planMap.put("Fmly",fullMonthly);

        planMap.put("Syly",surrenderYearly);
        planMap.put("Shly",surrenderHalfYearly);
        planMap.put("Sqly",surrenderQly);
        planMap.put("Smly",surrenderMly);

        planMap.put("dabSA",(long) dabSA);
        planMap.put("addbSA",(long)addbSA);
        // This screen has no term rider or critical cover amounts, so both are stored as 0.
        planMap.put("triderSA",0L);
        planMap.put("criticalSA",0L);
        planMap.put("MedicalSA",medicalSumAssured);
        planMap.put("TotalPremium",totalPremium);
        planMap.put("TotalReturns",totalReturns);

        // ** checking conditions for it should edit or save
        if(plan_mixing.mode.equals("edit"))
            plan_mixing.planSummaries.set(plan_mixing.editIndex,planMap);
        else
            plan_mixing.planSummaries.add(planMap);

        // finish closes this screen once the mixing lists hold the plan, returning control to the
        // activity beneath it.
        finish();
    }
    // </editor-fold>

    //======================================calculate methods=============================================
    public final void calculate(String type) {
        // Totals are reset on each run, and settlementTerm is taken from the static
        // ScreenHelper.spinnerPosition. That number is used both as a count of extra projection
        // years and as the index into FactorTables.settlementFactors.
        totalPremium = 0;
        totalReturns = 0;
        settlementTerm=ScreenHelper.spinnerPosition;

        //clearing table
        for (int i = 0; i < 110; i++)
            for (int j = 0; j < 10; j++)
                projectionTable[i][j] = 0;

        customerName = nameField.getText().toString();
        // An empty field leaves sumAssured, budget or proposerAge at the value from the previous
        // run.
        if (sumAssuredField.length() != 0){
            sumAssured = AppHelper.readLong(sumAssuredField);
        }
        sumAssuredValue = sumAssured;

        if (budgetField.length() != 0) {
            budget = Long.parseLong(budgetField.getText().toString());
        }

        if (proposerAgeField.length() != 0) {
            proposerAge = AppHelper.readInt(proposerAgeField);
        }

        if (bonusField.length() != 0) {
            long bonusValue = Long.parseLong(bonusField.getText().toString());
        }


        // **************************** check if user has put any invalid detail ***********************
        calcValid = "true";
        // Only the first failing rule shows an alert, so the order sets which message appears. The
        // sum assured rules apply only when modeRadioButton15 is checked and the budget rule only
        // when modeRadioButton20 is. Example: 510000 passes the minimum but fails the multiple
        // rule, since 510000 % 25000 is 10000.
        if (ageField.length() == 0) {
            AppHelper.showAlert(alertBuilder, "please enter all fields", "OK", null);
            calcValid = "false";
        } else if (age > 55) {
            AppHelper.showAlert(alertBuilder, "enter age between 0-55", "OK", null);
            calcValid = "false";
        } else if (sumAssuredField.length() == 0 && modeRadioButton15.isChecked()) {
            AppHelper.showAlert(alertBuilder, "Please enter Sum Assured", "OK", null);
            calcValid = "false";
        } else if (sumAssured < 500000 && modeRadioButton15.isChecked()) {
            AppHelper.showAlert(alertBuilder, "Min Sum Assured 5 lakhs", "OK", null);
            calcValid = "false";
        } else if (sumAssured % 25000 != 0 && modeRadioButton15.isChecked()) {
            AppHelper.showAlert(alertBuilder, "Sum Assured should be in multiples of 25,000", "OK", null);
            calcValid = "false";
        } else if (budgetField.length() == 0 && modeRadioButton20.isChecked()) {
            AppHelper.showAlert(alertBuilder, "Please enter your Budget", "OK", null);
            calcValid = "false";
        } else if (pwbSwitch.isChecked() && (proposerAge<18 || proposerAge>55)) {
            AppHelper.showAlert(alertBuilder, "please enter proposer age between 18-55", "OK", null);
            calcValid = "false";
        }
        else if (pwbSwitch.isChecked() && premiumPayingTerm>25){
            AppHelper.showAlert(alertBuilder, "PWB is upto Term-25", "OK", null);
            calcValid = "false";
        }


        // When any check fails, nothing is computed, saved or launched.
        if (calcValid.equals("true")) {
            // ************************** sum assured- w.r.t age and term ******************************
            if (policyTerm == 15) {
                // A policyTerm other than 15, 20 or 25 leaves rate at its previous value. Example:
                // age 30 and term 15 give 53434 / 500 = 106.868.
                rate = baseSA1[age] / 500;
            } else if (policyTerm == 20) {
                rate = baseSA2[age] / 500;
            } else if (policyTerm == 25) {
                rate = baseSA3[age] / 500;
            }
            // A budget buys the largest sum assured, in multiples of 25000, whose base below fits
            // it, and at least the 5 lakh minimum.
            if (modeRadioButton20.isChecked()) {
                // Example: budget 60000 and rate 106.868 give 60000 * 980 / 106.868 = 550211.4;
                // truncated to 550211, then 550211 / 25000 = 22 and 22 * 25000 = 550000, which is
                // above the floor.
                sumAssured = Math.max(500000, (long) (budget * 980 / rate) / 25000 * 25000);
                sumAssuredValue = sumAssured;
            }
            // Example: sum assured 500000 and rate 106.868 give 53434, and scaling by 100/98 gives
            // 54524.49.
            double premiumBase = sumAssuredValue * rate/1000;
            premiumBase=premiumBase*100/98;

            // Only the yearly and half-yearly bases go through AppHelper.lessRate, with 2 and 1;
            // the quarterly and monthly premiums use premiumBase directly.
            double yearlyBase = AppHelper.lessRate(premiumBase, 2, 100, premiumBase);
            double halfYearlyBase = AppHelper.lessRate(premiumBase, 1, 100, premiumBase);

            // ************************** Rebate ******************************
            // below the minimum sum assured the premiums are left unchanged
            if (sumAssured >= 500000 && sumAssured < 1000000) {
                yearlyPremium = yearlyBase;
                halfYearlyPremium = halfYearlyBase / 2;
                quarterlyPremium = premiumBase / 4;
                monthlyPremium = premiumBase / 12;
            } else if (sumAssured >= 1000000 && sumAssured < 1500000) {
                // The rebate is taken per 1000 of sum assured before the mode split. Example:
                // 1000000 removes 700 from the yearly premium, 350 from the half-yearly premium
                // and 175 from the quarterly premium.
                yearlyPremium = yearlyBase - (sumAssuredValue * 0.7 / 1000);
                halfYearlyPremium = (halfYearlyBase - (sumAssuredValue * 0.7 / 1000) )/ 2;
                quarterlyPremium = (premiumBase - (sumAssuredValue * 0.7 / 1000)) / 4;
                monthlyPremium = (premiumBase - (sumAssuredValue * 0.7 / 1000)) / 12;
            } else if (sumAssured >= 1500000 && sumAssured < 2000000) {
                yearlyPremium = yearlyBase - (sumAssuredValue / 1000);
                halfYearlyPremium = (halfYearlyBase - (sumAssuredValue/ 1000) )/ 2;
                quarterlyPremium = (premiumBase - (sumAssuredValue / 1000)) / 4;
                monthlyPremium = (premiumBase - (sumAssuredValue / 1000)) / 12;
            } else if (sumAssured >= 2000000) {
                yearlyPremium = yearlyBase - (sumAssuredValue * 1.25 / 1000);
                halfYearlyPremium =(halfYearlyBase - (sumAssuredValue  * 1.25/ 1000) )/ 2;
                quarterlyPremium = (premiumBase - (sumAssuredValue * 1.25 / 1000)) / 4;
                monthlyPremium = (premiumBase - (sumAssuredValue * 1.25 / 1000)) / 12;
            }


            // ************************** Add. Accidental Benifit(ADB) Rider********************************************
            if (age >= 18 && addbSwitch.isChecked()) {
                if (sumAssured > 10000000) {
                    addbSA = 10000000;
                } else {
                    addbSA = sumAssuredValue;
                }
                yearlyPremium = yearlyPremium + ((addbSA * (riders[policyTerm]))/1000);
                halfYearlyPremium = halfYearlyPremium + ((addbSA * (riders[policyTerm]))/2000);
                quarterlyPremium = quarterlyPremium + ((addbSA * (riders[policyTerm]))/4000);
                monthlyPremium = monthlyPremium + ((addbSA * (riders[policyTerm]))/12000);
            } else {
                addbSA = 0;
            }

            // ************************** dabSwitch ********************************************
            if (age >= 18 && dabSwitch.isChecked()) {
                if (sumAssuredValue > 10000000) {
                    dabSA = 10000000;
                } else {
                    dabSA = sumAssuredValue;
                }
                yearlyPremium = yearlyPremium + (dabSA * 0.5 / 1000);
                halfYearlyPremium = halfYearlyPremium + (dabSA * 0.5 / 2000);
                quarterlyPremium = quarterlyPremium + (dabSA * 0.5 / 4000);
                monthlyPremium = monthlyPremium + (dabSA * 0.5 / 12000);
            } else {
                dabSA = 0;
            }


            // ************************** Critical Cover & ADB Rider ********************************************
            if (age >= 18 && riderSwitch.isChecked()) {
                // The charge uses the long division sumAssured / 1000 before multiplying by the
                // age rate, so any remainder below 1000 is dropped.
                yearlyPremium = yearlyPremium + ((sumAssured / 1000) * ADB[age - 18]);
                halfYearlyPremium = halfYearlyPremium + (((sumAssured / 1000) * ADB[age - 18]) / 2);
                quarterlyPremium = quarterlyPremium + (((sumAssured / 1000) * ADB[age - 18]) / 4);
                monthlyPremium = monthlyPremium + (((sumAssured / 1000) * ADB[age - 18]) / 12);
            }



            // ************************** PWB Rider - Payor Wavier of Benifit ********************************************
            int wa = 0;
            // PWB is priced as a percentage of the premiums already including riders, so it must
            // come after the ADDB and DAB steps.
            if (pwbSwitch.isChecked() && proposerAge>=18 && proposerAge<=55) {
                pwbStatus="yes";
                if (proposerAge >= 18 && proposerAge <= 25) {
                    wa = 0;
                } else if (proposerAge >= 26 && proposerAge <= 30) {
                    wa = 1;
                } else if (proposerAge >= 31 && proposerAge <= 35) {
                    wa = 2;
                } else if (proposerAge >= 36 && proposerAge <= 40) {
                    wa = 3;
                } else if (proposerAge >= 41 && proposerAge <= 45) {
                    wa = 4;
                } else if (proposerAge >= 46 && proposerAge <= 50) {
                    wa = 5;
                } else if (proposerAge >= 51 && proposerAge <= 55) {
                    wa = 6;
                }
                // When the column falls outside the row, calculate returns without producing any
                // results. Example: life age 2 with proposer 52 gives column 23, but row 6 has
                // only 20 entries.
                if (25 - age < 0 || 25 - age >= RA[wa].length) {
                    AppHelper.showAlert(alertBuilder, "PWB is not available for this life and proposer age", "OK", null);
                    return;
                }

                // The yearly and half-yearly PWB amounts pass through lessRate, while the
                // quarterly and monthly premiums are raised by the plain percentage. pwbPremium is
                // kept so the projection can later drop it. Example: 60000 at 2.85 percent gives
                // 1710 before lessRate.
                pwbPremium = yearlyPremium*RA[wa][25-age]/100;
                double halfYearlyPwb = halfYearlyPremium*RA[wa][25-age]/100;
                pwbPremium = AppHelper.lessRate(pwbPremium, 2, 100, pwbPremium);
                halfYearlyPwb = AppHelper.lessRate(halfYearlyPwb, 1, 100, halfYearlyPwb);
                yearlyPremium = yearlyPremium + pwbPremium;
                halfYearlyPremium = halfYearlyPremium + halfYearlyPwb;
                quarterlyPremium = quarterlyPremium + quarterlyPremium*RA[wa][25-age]/100;
                monthlyPremium = monthlyPremium + monthlyPremium*RA[wa][25-age]/100;
            }else {
                pwbStatus="-";
            }
            //=====================Full premium=========================================
            fullYearly=Math.round(yearlyPremium);
            fullYearly=PremiumCalculator.roundPremium(yearlyPremium,0, fullYearly);
            fullHalfYearly=Math.round(halfYearlyPremium);
            fullHalfYearly=PremiumCalculator.roundPremium(halfYearlyPremium,0, fullHalfYearly);
            fullQuarterly=Math.round(quarterlyPremium);
            fullQuarterly=PremiumCalculator.roundPremium(quarterlyPremium,0, fullQuarterly);
            fullMonthly=Math.round(monthlyPremium);
            fullMonthly=PremiumCalculator.roundPremium(monthlyPremium,0, fullMonthly);


            //==========================surrender=========================================
            surrenderYearly=Math.round(yearlyPremium);
            surrenderYearly=PremiumCalculator.roundPremium(yearlyPremium,0, surrenderYearly);
            surrenderHalfYearly=Math.round(halfYearlyPremium);
            surrenderHalfYearly=PremiumCalculator.roundPremium(halfYearlyPremium,0, surrenderHalfYearly);
            surrenderQly=Math.round(quarterlyPremium);
            surrenderQly=PremiumCalculator.roundPremium(quarterlyPremium,0, surrenderQly);
            surrenderMly=Math.round(monthlyPremium);
            surrenderMly=PremiumCalculator.roundPremium(monthlyPremium,0, surrenderMly);

            //===========================Selecting modes==========================================
            if (modeCode.equals("\tyly")) {
            } else if (modeCode.equals("\thly")) {
            } else if (modeCode.equals("\tqly")) {
            } else if (modeCode.equals("\tmly")) {
            }


            //============================Medical SA===============================================
            long medicalLoading = (long) 0.0;
            // medicalLoading is 0, so this is 125 percent of sum assured; for example 500000 gives
            // 625000.
            medicalSumAssured = sumAssured * 125 / 100 + medicalLoading;

            // ***********************************  Projection Starts  *************************************
            long calender_year = Calendar.getInstance().get(Calendar.YEAR);
            int YearNumber = age;

            // Calendar years start at the current year and ages at the entry age, one row per
            // policy and settlement year.
            for (int i = 0; i <= policyTerm + settlementTerm; i++) {
                projectionTable[i][0] = calender_year++;
                projectionTable[i][1] = YearNumber++;
            }
            // ************************** Premiums and Total Premium ******************************

            projectionTable[0][2] = fullYearly;
            for (int i = 1; i < premiumPayingTerm; i++) {
                if (pwbSwitch.isChecked() && age < 18) {
                    // For a child with PWB, the full premium runs while the attained age is 25 or
                    // less, and after that the PWB part is removed. Example: age 10 pays the full
                    // amount through row 15 and the reduced amount from row 16.
                    if (age + i <= 25) {
                        projectionTable[i][2] = surrenderYearly;
                    } else {
                        projectionTable[i][2] =  Math.round(yearlyPremium - (pwbPremium));
                        projectionTable[i][2] = PremiumCalculator.roundPremium(yearlyPremium - (pwbPremium),0, projectionTable[i][2]);
                    }
                } else {
                    projectionTable[i][2] = surrenderYearly;
                }
            }

            // ************************** Guranteed Maturity Addition ******************************
            projectionTable[policyTerm - 1][5] = projectionTable[policyTerm - 2][5] = sumAssured * 25 / 100;

            // ***********************************  Projection Starts  *************************************
            new RateTables2(0);
            // bonus restarts at 0 for each calculation and is then built up once per policy year.
            bonus = 0;

            for (int i = 0; i < policyTerm; i++) {

                // Reversionary Bonus
                if (i< 5 ){
                    // The per-year figure passed with sumAssured and 1000 is 50 for rows 0-4, 55
                    // for rows 5-9 and 60 from row 10 on, and each call receives the running
                    // bonus.
                    bonus = Interpolation.Interpolator.addScaled(sumAssured, 50, 1000, bonus);
                } else if (i >= 5 && i< 10 ) {
                    bonus = Interpolation.Interpolator.addScaled(sumAssured, 55, 1000, bonus);
                } else if (i >= 10){
                    bonus = Interpolation.Interpolator.addScaled(sumAssured, 60, 1000, bonus);
                }

                // Natural death cover is 125 percent of sum assured plus the bonus so far, for
                // example 625000 plus bonus on 500000.
                yearPremium = sumAssured * 5 / 4 + bonus;

                // The accidental cover adds the DAB and ADDB amounts only for adults whose
                // attained age is at most 70.
                if (age >= 18 && age + i <= 70) {
                    premiumWithRiders = yearPremium + (long) dabSA + (long) addbSA ;
                } else {
                    premiumWithRiders = yearPremium;
                }
                projectionTable[i][3] = yearPremium;
                projectionTable[i][4] = premiumWithRiders;

                // Rows at or after premiumPayingTerm hold 0, so the total counts only premiums
                // actually payable.
                totalPremium += projectionTable[i][2];

                if (age >= 18 && bonusSwitch.isChecked()) {
                    projectionTable[i][3] = yearPremium + medicalLoading;
                    projectionTable[i][4] = premiumWithRiders + medicalLoading;
                }

                // Surrender is 0 in row 0. During paying years the maturity and bonus parts are
                // scaled by the paid fraction (i+1)/premiumPayingTerm. After that they are taken
                // in full, using factors indexed by row and by policyTerm minus 15.
                surrenderValue = 0;
                long maturitySA = (long) (sumAssured * 1.25);
                if (i >= 1 && i < policyTerm) {
                    if (i < premiumPayingTerm) {
                        surrenderValue = ((long) ((maturitySA * (i + 1) / premiumPayingTerm) * SurrenderFactors.maturityFactors[i][policyTerm - 15]) / 100)
                                + ((long) ((sumAssured * (i + 1) / premiumPayingTerm + bonus) * SurrenderFactors.bonusFactors[i][policyTerm - 15]) / 100);
                    } else if (i <= policyTerm-3){
                        surrenderValue = ((long) (maturitySA * SurrenderFactors.maturityFactors[i][policyTerm-15]) / 100)
                                + ((long) ((sumAssured+(bonus)) * SurrenderFactors.bonusFactors[i][policyTerm-15]) / 100);
                    } else if (i == policyTerm-2){
                        // In the second-last year the 25 percent of sum assured that column 5 pays
                        // in this row is subtracted.
                        surrenderValue = ((long) (maturitySA * SurrenderFactors.maturityFactors[i][policyTerm-15] / 100.0)
                                + (long) (((sumAssured+(bonus)) *SurrenderFactors.bonusFactors[i][policyTerm-15]) / 100.0) - (long) (sumAssured * 0.25));
                    }else if (i == policyTerm-1) {
                        // In the last year both guaranteed payments are subtracted. Example: sum
                        // assured 500000 with bonus 0 gives 450000 - 250000 = 200000.
                        surrenderValue = ((long) (((sumAssured+(bonus)) * 0.90)) - (long) (sumAssured * 0.50));
                    }
                }
                // The chained assignment stores the surrender value in column 6, and the loan
                // value in column 7 is 90 percent of it.
                projectionTable[i][7] = (long) ((projectionTable[i][6] = surrenderValue) * 0.9);
            }

            // ************************** Commission ******************************

            for (int i = 0; i < premiumPayingTerm; i++) {
                // Example yearly premium 60000: the first year pays 16800 at 28 percent (or 12600
                // at 21 percent when premiumPayingTerm is 11), years 2-6 pay 4500 and later years
                // pay 3000.
                if (i == 0) {
                    // first Year
                    if (premiumPayingTerm == 11) {
                        projectionTable[i][8] = Math.round(21 * yearlyPremium / 100.0);
                    } else {
                        projectionTable[i][8] = Math.round(28 * yearlyPremium / 100.0);
                    }
                } else if (i==1 || i == 2 || i == 3 || i == 4 || i==5 ) {
                    projectionTable[i][8] = Math.round(7.5 * yearlyPremium / 100.0);
                } else {
                    // Renewal Commission from 7th year - 5%
                    projectionTable[i][8] = Math.round(5 * yearlyPremium / 100.0);

                }
            }

            // ************************** Maturity and total Returns ******************************
            maturity = sumAssured * 50 / 100 + bonus;
            projectionTable[policyTerm - 0][5] = maturity;
            // The totals row sits just past the last settlement row, so it never collides with a
            // projected year.
            projectionTable[policyTerm+ settlementTerm + 1][2] = totalPremium;

            // ******************************  Income benefit / Annuity ******************************
            for (int i = policyTerm; i < policyTerm + settlementTerm; i++) {
                // Each settlement year pays settlementFactors[settlementTerm] per 1000 of
                // maturity. The first installment overwrites the lump maturity already placed in
                // row policyTerm.
                projectionTable[i][5] = (long) (FactorTables.settlementFactors[settlementTerm] * maturity) / 1000;
            }

            // Summed Returns
            for (int i = 0; i <= policyTerm + settlementTerm; i++) {
                // The sum includes both guaranteed additions and the maturity or installments.
                // Example: 500000 with no settlement gives 125000 + 125000 + 250000 + bonus.
                projectionTable[policyTerm+ settlementTerm + 1][5] += projectionTable[i][5];
            }
            totalReturns = projectionTable[policyTerm+ settlementTerm + 1][5];

            //converting all projection-table into string

            String[][] mytable = new String[110][10];
            // The full 110 by 10 table, unused rows included, is converted to text for the report.
            for (int i = 0; i <110; i++)
                for (int j = 0; j < 10; j++)
                    mytable[i][j] = "" + projectionTable[i][j];

            // If MIXING - save to List and Finish()
            if (planType.equals("mixing")){
                saveToPlanList();
            }else {
                Intent pdfDocument;
                // The comparison matches "pdf" by reference, which selects FirstPdf; every other
                // value opens output1.
                if (type == "pdf") {
                    pdfDocument = new Intent(getApplicationContext(), FirstPdf.class);
                } else {
                    pdfDocument = new Intent(getApplicationContext(), output1.class);
                }
                //putting data into the intent as extras
                pdfDocument.putExtra("plan", planCode);
                pdfDocument.putExtra("name", customerName);
                pdfDocument.putExtra("age", age);
                pdfDocument.putExtra("SA", sumAssured);
                pdfDocument.putExtra("term", policyTerm);
                pdfDocument.putExtra("ppt", premiumPayingTerm);
                //================yly,hly,qly,mly==================
                pdfDocument.putExtra("yly", yearlyPremium);
                pdfDocument.putExtra("hly", halfYearlyPremium);
                pdfDocument.putExtra("qly", quarterlyPremium);
                pdfDocument.putExtra("mly", monthlyPremium);
                pdfDocument.putExtra("Fyly", fullYearly);
                pdfDocument.putExtra("Fhly", fullHalfYearly);
                pdfDocument.putExtra("Fqly", fullQuarterly);
                pdfDocument.putExtra("Fmly", fullMonthly);

                pdfDocument.putExtra("Syly", surrenderYearly);
                pdfDocument.putExtra("Shly", surrenderHalfYearly);
                pdfDocument.putExtra("Sqly", surrenderQly);
                pdfDocument.putExtra("Smly", surrenderMly);
                pdfDocument.putExtra("maturity", maturity);
                pdfDocument.putExtra("totalPrem", totalPremium);
                pdfDocument.putExtra("planFullName", planFullName);
                pdfDocument.putExtra("MedicalSA", medicalSumAssured);

                pdfDocument.putExtra("cmsnDisable",(String)null);
                pdfDocument.putExtra("type",planType);

                pdfDocument.putExtra("Bonus", bonus);
                pdfDocument.putExtra("FAB", (long) 0);
                pdfDocument.putExtra("dabSA", (long) dabSA);
                pdfDocument.putExtra("addbSA", (long) addbSA);
                pdfDocument.putExtra("trider",medicalLoading);
                pdfDocument.putExtra("m_stlmnt_term", settlementTerm);
                pdfDocument.putExtra("totalReturns", totalReturns);
                pdfDocument.putExtra("pwb", pwbStatus);



                //putting table into bundle
                Bundle args = new Bundle();
                // The string table travels as the serializable extra "list" next to the scalar
                // results.
                args.putSerializable("list", mytable);
                pdfDocument.putExtras(args);

                startActivity(pdfDocument);
            }
        }
    } //======================================end calculate method=============================================
    //</editor-fold>

}
