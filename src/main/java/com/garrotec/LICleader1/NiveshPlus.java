/*
 * Takes a single premium, age, term and two NAV figures, checks them against the plan's limits and
 * projects a year-by-year fund table. onCreate binds the views and wires listeners for the
 * calendar icons, the age and term fields, the fund spinner, and the calculate and share buttons.
 * calculate then fills the static table and tableString arrays row by row, sums column 5 into the
 * total returns and hands the rows to a list adapter. When the type extra is "mixing", the rows
 * and a summary map go into plan_mixing's lists and the screen closes. Otherwise a "pdf" request
 * opens FirstPdf with the text table.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.ads.AppHelper;
import com.google.android.material.textfield.TextInputLayout;

import com.garrotec.LICleader1.Interpolation.Interpolator;
import listeners.ShareTargetActivityP;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NiveshPlus extends AppCompatActivity {
    public EditText ageField, termField;
    public EditText nameField;
    public EditText dayField, monthField, yearField;
    public TextView calculatedYearsText, mixLabel, totalReturnsText;
    public ImageView dobCalendarIcon, monthCalendarIcon;
    public Button calculateButton, shareButton;
    public AlertDialog.Builder alertDialog;
    public Dialog dialog;
    public NonScrollListView projectionList;

    public EditText initialSumAssuredInput, growthSumAssuredInput;

    public int currentYear;
    public int currentMonth;
    public int currentDay;

    public int age, term;

    /**
     * Fixed at 1, and sent as PPT both in the mixing summary and in the PDF extras.
     */
    public final int ppt = 1;
    public TextInputLayout dobLayout, monthLayout, termLayout, premiumLayout;
    public EditText inputPremiumPerYear;
    public int calYears, calMonths, calDays, dob;

    /**
     * A per-age table read as a percentage: calculate multiplies (sum assured minus
     * net_Byte_rate0) by mort[age + i] / 100. It has 85 entries, so the last index is 84.
     */
    public static final double[] mort = {0.00, 0.00, 3.67, 2.76, 2.09, 1.58, 1.21, 0.93, 0.74, 0.61, 0.55, 0.54, 0.56, 0.61, 0.69, 0.77, 0.85, 0.93, 1.00, 1.06, 1.11, 1.15, 1.18, 1.20, 1.22, 1.23, 1.24, 1.25, 1.27, 1.29, 1.32, 1.35, 1.40, 1.45, 1.52, 1.60, 1.70, 1.81, 1.94, 2.08, 2.25, 2.45, 2.68, 2.94, 3.24, 3.59, 4.00, 4.46, 4.98, 5.55, 6.18, 6.85, 7.56, 8.30, 9.07, 9.86, 10.68, 11.53, 12.43, 13.39, 14.42, 15.54, 16.77, 18.12, 19.61, 21.26, 23.08, 25.08, 27.27, 29.68, 32.32, 35.20, 38.34, 41.77, 45.49, 49.55, 53.95, 58.74, 63.94, 69.58, 75.70, 82.34, 89.54, 97.34, 105.81};

    /**
     * Validation flag kept as the text "true" or "false". calculate resets it to "true", and any
     * failed check sets it to "false".
     */
    public String possible_input = "true";

    public String plan, plan_full_name;
    public Intent intent;
    public String type = "";

    public long sum_assured, premium;
    public int initial_nav, growth_nav;
    public String emp_name;
    /**
     * Compared by updateTermHint against the payment option text. It starts as "yly", which takes
     * the age-banded branch there.
     */
    public String premium_type = "yly";

    public long totalReturns;
    public long installment;
    public double singlePremium;
    public double net_Byte_rate0, net_Byte_rateN, fund_value, MortalityChg;

    /**
     * Numeric projection of 110 rows by 10 columns. It is static, so it outlives each activity
     * instance, and calculate replaces it with a fresh zeroed array on every run.
     */
    public static long[][] table = new long[110][10];
    /**
     * Text copy of the projection. The array reference is final, so calculate resets every cell to
     * "0" instead of reallocating it. This is the array passed to the PDF screen.
     */
    public static final String[][] tableString = new String[110][10];
    public int numRecords = 10;
    public int mode = 1;
    public String fundType = "Growth", riskType = "High Risk";


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.niveshplus);
        ScreenHelper.showInterstitialAd(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("749-Nivesh Plus");
        alertDialog = new AlertDialog.Builder(this);
        calculateButton = (Button) findViewById(R.id.Calculatenew);
        shareButton = (Button) findViewById(R.id.Share);
        nameField = (EditText) findViewById(R.id.nameid);
        ageField = (EditText) findViewById(R.id.Age);
        termField = (EditText) findViewById(R.id.TERM);
        inputPremiumPerYear = (EditText) findViewById(R.id.premium);
        monthLayout = (TextInputLayout) findViewById(R.id.AgeLayout);
        termLayout = (TextInputLayout) findViewById(R.id.TERMLayout);
        premiumLayout = (TextInputLayout) findViewById(R.id.premiumlayout);
        dobCalendarIcon = (ImageView) findViewById(R.id.buttoncalender);
        dobLayout = (TextInputLayout) findViewById(R.id.name);
        monthCalendarIcon = (ImageView) findViewById(R.id.buttoncalender1);
        initialSumAssuredInput = (EditText) findViewById(R.id.sum);
        growthSumAssuredInput = (EditText) findViewById(R.id.growth);
        projectionList = (NonScrollListView) findViewById(R.id.list);
        mixLabel = (TextView) findViewById(R.id.mix);
        totalReturnsText = (TextView) findViewById(R.id.tot_prem);
        LinearLayout spinnerLayout = (LinearLayout) findViewById(R.id.spinner);
        premiumLayout.setHint("Enter Premium(Min:1,25,000)");

        if (type.equals("mixing")) {
            age = intent.getIntExtra("age", 0);
            ageField.setText("" + age);
            dobLayout.setVisibility(View.GONE);
            nameField.setVisibility(View.GONE);
            monthCalendarIcon.setVisibility(View.GONE);
            monthLayout.setVisibility(View.GONE);
            ageField.setVisibility(View.GONE);
            dobCalendarIcon.setVisibility(View.GONE);
            updateTermHint();
        }
        // The payment spinner has a single option, and its text is exactly the string
        // updateTermHint tests premium_type against.
        final ArrayList<String> options = new ArrayList<String>();
        options.add("\t1.25 times single premium");
        Spinner mySpinner = (Spinner) findViewById(R.id.paymenttype);
        ArrayAdapter array = new ArrayAdapter<String>(this, R.layout.spinner_item, options);
        array.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mySpinner.setAdapter(array);

        mySpinner.setOnItemSelectedListener(new ShareTargetActivityP(this, options, 13));

        monthCalendarIcon.setOnClickListener(new NiveshPlusClickListener(this, 1));

        // Get current date by calender
        final Calendar c = Calendar.getInstance();
        currentYear = c.get(Calendar.YEAR);
        // Calendar months are zero-based, so 1 is added to give 1-12.
        currentMonth = c.get(Calendar.MONTH) + 1;
        currentDay = c.get(Calendar.DAY_OF_MONTH);
        dobCalendarIcon.setOnClickListener(new NiveshPlusClickListener(this, 2));

        // type is dereferenced directly below, so the launching intent has to supply it. plan must
        // equal "NiveshPlus" for calculate to run its input checks.
        intent = getIntent();
        plan = intent.getStringExtra("plan");
        plan_full_name = intent.getStringExtra("planFullName");
        type = intent.getStringExtra("type");
        // In mixing mode the age comes from the caller, the name, date and age inputs are hidden,
        // and the term hint is set for that age.
        if (type.equals("mixing")) {
            age = intent.getIntExtra("age", 0);
            ageField.setText("" + age);
            dobLayout.setVisibility(View.GONE);
            nameField.setVisibility(View.GONE);
            monthCalendarIcon.setVisibility(View.GONE);
            monthLayout.setVisibility(View.GONE);
            ageField.setVisibility(View.GONE);
            dobCalendarIcon.setVisibility(View.GONE);
            updateTermHint();
        }

        monthLayout.setHint("Age: 0-70");
        // One watcher class serves both fields, told apart by the codes 2 and 3.
        ageField.addTextChangedListener(new NiveshPlusTextWatcher(this, 2));
        termField.addTextChangedListener(new NiveshPlusTextWatcher(this, 3));

        final ArrayList<String> options1 = new ArrayList<String>();
        options1.add("\tGrowth");
        options1.add("\tBalanced");
        options1.add("\tSecured");
        options1.add("\tBond");

        Spinner mySpinner1 = (Spinner) findViewById(R.id.fund);
        ArrayAdapter array1 = new ArrayAdapter<String>(this, R.layout.spinner_item, options1);
        array1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mySpinner1.setAdapter(array1);

        mySpinner1.setOnItemSelectedListener(new SpinnerSelectionHandler(this, 4));

        // The calculate and share buttons use the same listener class as the calendar icons, with
        // the codes 3 and 4.
        calculateButton.setOnClickListener(new NiveshPlusClickListener(this, 3));

        shareButton.setOnClickListener(new NiveshPlusClickListener(this, 4));

    }

    /**
     * Sets the term hint from premium_type and age, matching calculate's checks for the
     * single-premium option. Above age 60 the upper bound is 85 minus the age, so age 65 shows
     * "Term: 10-20". In the other branch, ages over 35 leave the hint unchanged.
     */
    public final void updateTermHint() {
        if (premium_type.equals("\t1.25 times single premium")) {
            if (age > 60) {
                termLayout.setHint("Term: 10-" + (85 - age));
            } else {
                termLayout.setHint("Term: 10-25");
            }
        } else {
            if (age > 25 && age <= 30)
                termLayout.setHint("Term: 10-20");
            else if (age > 30 && age <= 35)
                termLayout.setHint("Term: 10");
            else if (age <= 25)
                termLayout.setHint("Term: 10-25");

        }
    }

    // Shows the age nearer birthday from the entered date of birth
    public final void updateYearsLabel() {

        // Runs only once the day and month are non-empty and the year has four digits; otherwise
        // the label is cleared.
        if (dayField.length() != 0 && monthField.length() != 0 && yearField.length() == 4) {
            // calMonths, calYears and calDays are subtracted from the current day, month and year
            // respectively, giving the raw differences used to round the age.
            int day_cal = currentDay - calMonths;
            int months_cal = currentMonth - calYears;
            dob = currentYear - calDays;

            // Being more than six months short, or exactly six with the day not yet reached,
            // rounds down: months_cal -7 shows dob - 1. Being six or more months past rounds up,
            // and anything in between keeps dob.
            if (months_cal < -6 || (months_cal == -6 && day_cal < 0)) {
                calculatedYearsText.setText("" + (dob - 1) + " yrs");
                ageField.setText("" + (dob - 1));
            } else if ((months_cal == 6 && day_cal >= 0) || months_cal >= 7) {
                calculatedYearsText.setText("" + (dob + 1) + " yrs");
                ageField.setText("" + (dob + 1));
            } else {
                calculatedYearsText.setText("" + dob + " yrs");
                ageField.setText("" + dob);
            }
        } else {
            calculatedYearsText.setText("");
        }
    }

    /**
     * Column layout: 0 year, 1 age, 2 premium, 3 and 4 installment (the text of column 4 holds the
     * NAV instead), 5 additions and the final value, 6 fund value or lock-in, 7 zero, 8 left at
     * zero.
     */
    public final void calculate(String txtType) {
        // Clears every text cell, so rows beyond the new term that were left from a longer earlier
        // run read "0".
        for (int i = 0; i < table.length; i++) {
            for (int j = 0; j < 10; j++) {
                tableString[i][j] = "0";
            }
        }
        table = new long[110][10];
        List<TempPremiumTable> premiums = new ArrayList<TempPremiumTable>();


        emp_name = nameField.getText().toString();
        // Age is re-read only when the field has text; otherwise the previous value stays.
        if (ageField.length() != 0)
            age = new Integer(ageField.getText().toString());
        initial_nav = AppHelper.readInt(initialSumAssuredInput);
        growth_nav = AppHelper.readInt(growthSumAssuredInput);

        if (inputPremiumPerYear.length() != 0) {
            premium = AppHelper.readLong(inputPremiumPerYear);
        }

        possible_input = "true";

        // The checks run in order and stop at the first failure, each showing one alert. Above age
        // 60 the maximum term narrows to 85 - age, so age 70 allows 10-15.
        if (plan.equals("NiveshPlus")) {
            if (ageField.length() == 0 || termField.length() == 0) {
                alertDialog.setMessage("please enter all fields").setPositiveButton("OK", null).
                        show();
                possible_input = "false";
            } else if (premium < 125000) {
                alertDialog.setMessage("enter Min Premium 1,25,000").setPositiveButton("OK", null).
                        show();
                possible_input = "false";
            } else if (age < 0 || age > 70) {
                alertDialog.setMessage("enter age between 0-70").setPositiveButton("OK", null).
                        show();
                possible_input = "false";
            } else if ((age <= 60 && (term < 10 || term > 25))) {
                alertDialog.setMessage("enter term between 10-25").setPositiveButton("OK", null).
                        show();
                possible_input = "false";
            } else if (age > 60 && (term < 10 || term > 85 - age)) {
                alertDialog.setMessage("enter term between 10-" + (85 - age)).setPositiveButton("OK", null).
                        show();
                possible_input = "false";
            }
        }

        if (possible_input.equals("true")) {
            // Both running amounts are zeroed so nothing from an earlier run carries in.
            net_Byte_rateN = 0; net_Byte_rate0 = 0;

            // The term read here sets how many projection rows are built.
            term = AppHelper.readInt(termField);
            singlePremium = Double.parseDouble(inputPremiumPerYear.getText().toString());
            // Mode 1 sets the sum assured to 125% of the single premium, so 200000 gives 250000.
            // Any other mode uses ten times the premium.
            sum_assured = mode == 1 ? (long) (singlePremium * 125 / 100) : (long) (singlePremium * 10);

            final Calendar c = Calendar.getInstance();
            long yearUi = c.get(Calendar.YEAR);
            int ageUi = age;
            // Columns 0 and 1 hold the calendar year and age for each row, starting from the
            // current year and the entered age, as text and as numbers.
            for (int i = 0; i < term; i++, yearUi++, ageUi++) {
                tableString[i][0] = "" + yearUi;
                tableString[i][1] = "" + ageUi;
                table[i][0] = yearUi;
                table[i][1] = ageUi;
            }

            // Only row 0 carries the premium; the premium cells of later rows stay at "0" and 0.
            tableString[0][2] = (long) singlePremium + "";
            table[0][2] = (long) singlePremium;

            // Deducts 3.3% of the premium, with the deduction truncated to a whole number, so
            // 200000 leaves 193400.
            net_Byte_rateN = singlePremium - (long) (singlePremium * 0.033);
            table[0][6] = 0;
            tableString[0][6] = "Lock in";
            // With initial_nav 10 this gives fund_value 19340. Taking off 1.35% leaves
            // net_Byte_rate0 at 19078.91, and adding net_Byte_rateN back gives 212478.91.
            fund_value = initial_nav * net_Byte_rateN / 100;
            net_Byte_rate0 = fund_value - (fund_value * 0.0135);
            fund_value = net_Byte_rate0 + net_Byte_rateN;

            if (sum_assured > net_Byte_rate0) {
                MortalityChg = (sum_assured - net_Byte_rate0) * (mort[age + 1] / 100);
                MortalityChg = (long) (MortalityChg);
            }

            // Rows 0 and 1 show "Lock in" with 0 in the numeric column, and the loop below extends
            // this through row 4.
            tableString[1][6] = ("Lock in");
            table[1][6] = 0;

            // Additions of 3%, 4%, 5%, 6% and 7% of the single premium go into column 5 at rows 5,
            // 9, 14, 19 and 24, as far as the term reaches. For example, term 18 with a premium of
            // 200000 gets 6000, 8000 and 10000.
            if (term < 15) {
                tableString[5][5] = (long) (singlePremium * 0.03) + "";
                tableString[9][5] = (long) (singlePremium * 0.04) + "";
                table[5][5] = (long) (singlePremium * 0.03);
                table[9][5] = (long) (singlePremium * 0.04);
            } else if (term >= 15 && term < 20) {
                tableString[5][5] = (long) (singlePremium * 0.03) + "";
                tableString[9][5] = (long) (singlePremium * 0.04) + "";
                tableString[14][5] = (long) (singlePremium * 0.05) + "";
                table[5][5] = (long) (singlePremium * 0.03);
                table[9][5] = (long) (singlePremium * 0.04);
                table[14][5] = (long) (singlePremium * 0.05);
            } else if (term >= 20 && term < 25) {
                tableString[5][5] = (long) (singlePremium * 0.03) + "";
                tableString[9][5] = (long) (singlePremium * 0.04) + "";
                tableString[14][5] = (long) (singlePremium * 0.05) + "";
                tableString[19][5] = (long) (singlePremium * 0.06) + "";
                table[5][5] = (long) (singlePremium * 0.03);
                table[9][5] = (long) (singlePremium * 0.04);
                table[14][5] = (long) (singlePremium * 0.05);
                table[19][5] = (long) (singlePremium * 0.06);
            } else if (term == 25) {
                tableString[5][5] = (long) (singlePremium * 0.03) + "";
                tableString[9][5] = (long) (singlePremium * 0.04) + "";
                tableString[14][5] = (long) (singlePremium * 0.05) + "";
                tableString[19][5] = (long) (singlePremium * 0.06) + "";
                tableString[24][5] = (long) (singlePremium * 0.07) + "";
                table[5][5] = (long) (singlePremium * 0.03);
                table[9][5] = (long) (singlePremium * 0.04);
                table[14][5] = (long) (singlePremium * 0.05);
                table[19][5] = (long) (singlePremium * 0.06);
                table[24][5] = (long) (singlePremium * 0.07);
            }


            // calf tracks the NAV shown in the column 4 text. It starts at initial_nav and is
            // advanced with growth_nav for each later year.
            double calf = initial_nav;
            for (int i = 0; i < term; i++) {
                // From the third row on, the fund is recomputed with Interpolator.addScaled and
                // the 1.35% charge is taken to give net_Byte_rate0. The age-based charge applies
                // only while the sum assured exceeds that amount, and the fund becomes
                // net_Byte_rate0 plus net_Byte_rateN minus the charge. Rows 0 and 1 keep the
                // values set above.
                if (i >= 2) {
                    fund_value = Interpolator.addScaled(fund_value, growth_nav, 100, net_Byte_rate0);

                    net_Byte_rate0 = fund_value - (fund_value * 0.0135);
                    if (sum_assured > net_Byte_rate0) {
                        // The index moves one age further per row. Within the accepted ages and
                        // terms, age + term - 1 never exceeds 84, the last index of mort.
                        MortalityChg = (sum_assured - net_Byte_rate0) * (mort[age + i] / 100);
                        MortalityChg = (long) (MortalityChg);
                        Log.e("if " + MortalityChg, "mortality_charge");
                    } else {
                        MortalityChg = 0;
                        Log.e("esle " + MortalityChg, "mortality_charge");
                    }


                    fund_value = net_Byte_rate0 + net_Byte_rateN;

                    fund_value = fund_value - MortalityChg;
                    // Rows 2 to 4 stay "Lock in"; from row 5 on, the fund value is shown.
                    if (i < 5) {
                        tableString[i][6] = "Lock in";
                        table[i][6] = 0;
                    } else {
                        tableString[i][6] = (long) fund_value + "";
                        table[i][6] = (long) fund_value;
                    }
                }
                // In mode 1, rows 0 to 4 show the sum assured and later rows show the fund before
                // the age-based charge is taken. Other modes always show the sum assured.
                if (mode == 1)
                    installment = i > 4 ? (long) (net_Byte_rate0 + net_Byte_rateN) : sum_assured;
                else
                    installment = sum_assured;
                tableString[i][3] = "" + installment;
                table[i][3] = installment;
                // Numeric column 4 repeats the installment, while its text cell holds the NAV.
                table[i][4] = installment;
                table[i][7] = 0;
                if (i == 0)
                    tableString[0][4] = "" + initial_nav;
                else {
                    calf = Interpolator.addScaled(calf, growth_nav, 100, calf);
                    tableString[i][4] = String.format("%.2f", calf) + "";
                    Log.e("pppppppp", String.format("%.2f", calf));
                }
            }

            // Text row term + 1 gets a zero premium and the final fund value; the numeric table is
            // not written there.
            tableString[term + 1][2] = "0";
            tableString[term + 1][6] = (long) fund_value + "";

            // The final fund value is written into column 5 of the last year after the additions
            // above. It therefore replaces any addition in that row: term 20 loses the 6% at row
            // 19, and term 25 loses the 7% at row 24.
            tableString[term - 1][5] = (long) fund_value + "";
            table[term - 1][5] = (long) fund_value;

            // Total returns is the sum of column 5 over the term's rows, which is the additions
            // that remain plus the final fund value.
            totalReturns = 0;
            for (int i = 0; i < term; i++) {
                totalReturns += table[i][5];
            }

            mixLabel.setText("0");
            totalReturnsText.setText(totalReturns + "");

            projectionList.setAdapter(new MultiViewAdapter(this, 5));
            numRecords = term;


            // Copies rows 0 through term into plan_mixing, which is term + 1 maps, the last being
            // the all-zero numeric row at index term. When editing it replaces the entry at
            // editIndex, and otherwise it appends. A matching summary follows, and the screen then
            // closes.
            if (type.equals("mixing")) {
                List<Map<String, Long>> premium_result = new ArrayList<Map<String, Long>>();
                for (int i = 0; i <= term; i++) {
                    Map<String, Long> calc_props = new HashMap<String, Long>();
                    calc_props.put("Year", table[i][0]);
                    calc_props.put("Age", table[i][1]);
                    calc_props.put("Premium", table[i][2]);
                    calc_props.put("Natural", table[i][3]);
                    calc_props.put("Accidental", table[i][4]);
                    calc_props.put("Returns", table[i][5]);
                    calc_props.put("Surrender", table[i][6]);
                    calc_props.put("Loan", table[i][7]);
                    calc_props.put("CMSN", table[i][8]);
                    premium_result.add(calc_props);
                }

                if (plan_mixing.mode.equals("edit")) {
                    plan_mixing.planTables.set(plan_mixing.editIndex, premium_result);
                } else {
                    plan_mixing.planTables.add(premium_result);
                }

                // The summary records plan 749 and puts the single premium in both Fyly and
                // TotalPremium, with zeros in the other premium and rider fields.
                final Map<String, Long> calc_props = new HashMap<String, Long>();
                calc_props.put("plan", 749L);
                calc_props.put("Age", Long.parseLong(age + ""));
                calc_props.put("SA", sum_assured);
                calc_props.put("Term", Long.parseLong(term + ""));
                calc_props.put("m_stlmnt_term", Long.parseLong("0"));
                calc_props.put("PPT", Long.parseLong(ppt + ""));
                calc_props.put("yly", 0L);
                calc_props.put("Fyly", (long) singlePremium);
                calc_props.put("Fhly", 0L);
                calc_props.put("Fqly", 0L);
                calc_props.put("Fmly", 0L);
                calc_props.put("Syly", 0L);
                calc_props.put("Shly", 0L);
                calc_props.put("Sqly", 0L);
                calc_props.put("Smly", 0L);
                calc_props.put("dabSA", 0L);
                calc_props.put("addbSA", 0L);
                calc_props.put("triderSA", 0L);
                calc_props.put("criticalSA", 0L);
                calc_props.put("MedicalSA", 0L);
                calc_props.put("TotalPremium", (long) singlePremium);
                calc_props.put("TotalReturns", totalReturns);


                if (plan_mixing.mode.equals("edit")) {
                    plan_mixing.planSummaries.set(plan_mixing.editIndex, calc_props);
                } else {

                    plan_mixing.planSummaries.add(calc_props);
                }
                finish();

            } else {
                // Outside mixing mode, only a "pdf" request goes further than filling the list. It
                // sends the inputs, the totals and the whole text table as a serializable extra.
                if (txtType == "pdf") {
                    Intent intentpdf = new Intent(getApplicationContext(), FirstPdf.class);
                    intentpdf.putExtra("plan", plan);
                    intentpdf.putExtra("name", emp_name);
                    intentpdf.putExtra("age", age);
                    intentpdf.putExtra("SA", sum_assured);
                    intentpdf.putExtra("term", term);
                    intentpdf.putExtra("ppt", ppt);
                    intentpdf.putExtra("Bonus", 0L);
                    intentpdf.putExtra("FundType", fundType);
                    intentpdf.putExtra("RiskType", riskType);
                    intentpdf.putExtra("yly", singlePremium);
                    intentpdf.putExtra("Fyly", (long) singlePremium);
                    intentpdf.putExtra("planFullName", plan_full_name);
                    intentpdf.putExtra("cmsnDisable", (String) null);
                    intentpdf.putExtra("InitialNAV", initial_nav);
                    intentpdf.putExtra("GrowthNAV", growth_nav);
                    intentpdf.putExtra("totalPrem", (long) singlePremium);
                    intentpdf.putExtra("totalReturns", totalReturns);
                    intentpdf.putExtra("m_stlmnt_term", 0);
                    Bundle extras = new Bundle();
                    extras.putSerializable("list", tableString);
                    intentpdf.putExtras(extras);

                    intentpdf.putExtra("type", type);
                    startActivity(intentpdf);
                }
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up button triggers the back action; with no break, control then reaches the
        // superclass handler, as it does for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


}
