/*
 * Runs a single-premium pension quote screen. onCreate wires the inputs, a birth-date age dialog
 * and two spinners, and both action buttons call calculate. calculate parses and validates the
 * inputs and looks up four rates by age (and joint age). It then either uses the entered sum
 * assured or raises the purchase price one unit at a time until the chosen pension mode reaches
 * the requested amount. Next it fills the shared static projectionTable year by year. In mixing
 * mode the results are saved into plan_mixing's lists and the activity finishes; otherwise they
 * are sent as extras to a result or PDF activity.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class SaralPension extends AppCompatActivity {

    TextView ageText;
    Dialog ageDialog;
    ImageView ageIcon,infoIcon;
    LinearLayout premiumLayout;
    RadioGroup saPremiumGroup;
    RadioButton saRadio,premiumRadio;
    AlertDialog.Builder alertBuilder;
    RadioGroup pdfViewGroup;
    RadioButton view1Radio, view2Radio;
    Button submitButton, pdfButton;
    /**
     * type comes from the launching Intent in onCreate; the value "mixing" makes calculate save
     * into plan_mixing instead of starting a result screen.
     */
    String planCode, planFullName,type = "";
    /**
     * Kept as the strings "true" or "false" rather than a boolean; calculate resets it to "true"
     * before validating and runs the quote only if it still equals "true".
     */
    String validInput = "true";
    Spinner annuitySpinner;
    EditText nameField,ageField,saField,premiumField,jointAgeField, dayField, monthField, yearField;
    TextInputLayout ageLayout, saLayout,nameLayout, jointAgeLayout;
    Intent resultIntent;
    String customerName;
    /**
     * term is the number of projection years after entry, set from 100 minus age; paymentTerm
     * stays 1 and is passed on as the premium paying term.
     */
    int age,jointAge,term, paymentTerm = 1;
    /**
     * Overwritten by the pension mode spinner with one of its tab-prefixed entries, which are the
     * values the checks in calculate compare against.
     */
    String pensionMode = "yly";
    /**
     * sumAssured is the purchase price; totalPremium is that price plus RateConstants.singleRate
     * times it.
     */
    long sumAssured,totalPremium;
    double premiumPerYear,premiumBase;
    String annuityOption;
    /**
     * Holds the four pension amounts as strings in the order yearly, half-yearly, quarterly,
     * monthly, and is sent with the result Intent.
     */
    ArrayList<String> pensionModes;
    private int currentYear, currentMonth, currentDay;
    /**
     * birthDay, birthMonth and birthYear are filled by the age dialog's watchers; the diff fields
     * hold today's date minus the birth date, part by part.
     */
    private int birthDay, birthYear, birthMonth, dayDiff, monthDiff, yearDiff;
    long medicalSumAssured = 0;
    String commissionDisable;
    /**
     * The pension the user asks for when the pension radio is checked; calculate raises the
     * purchase price until the selected mode reaches it.
     */
    long pensionAmount;

    /**
     * Builds a fresh dialog on every call, so its three date fields are looked up again each time
     * and the fields of this class point at the newest dialog.
     */
    public void showAgeDialog()
    {
        ageDialog = new Dialog(this);
        ageDialog.setContentView(R.layout.agecalculator);

        dayField = (EditText) ageDialog.findViewById(R.id.dateET);
        monthField = (EditText) ageDialog.findViewById(R.id.monthET);
        yearField = (EditText) ageDialog.findViewById(R.id.yearET);

        ageText = (TextView) ageDialog.findViewById(R.id.ageTV);

        Button submit = (Button) ageDialog.findViewById(R.id.submit);

        dayField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Any non-empty day text is parsed and triggers an age refresh; clearing the field
                // blanks the age label instead.
                if (dayField.length() != 0)
                {
                    birthDay = Integer.parseInt(dayField.getText().toString());
                    updateAgeText();
                }
                else
                {
                    ageText.setText("");
                }

                // After two digits, focus jumps to the month field so the date can be typed
                // without tapping each box.
                if (dayField.length() == 2)
                    monthField.requestFocus();
            }
        });

        monthField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                {

                    if (monthField.length() != 0)
                    {
                        birthMonth = Integer.parseInt(monthField.getText().toString());
                        updateAgeText();
                    }
                    else
                    {
                        ageText.setText("");
                    }

                    if (monthField.length() == 2)
                        yearField.requestFocus();
                }
            }
        });

        yearField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The year is parsed only once four digits are present, so a partly typed year
                // such as 19 never yields an age near 2000.
                if (yearField.length() == 4)
                {
                    birthYear = Integer.parseInt(yearField.getText().toString());
                    updateAgeText();
                }
                else
                {
                    ageText.setText("");
                }
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // updateAgeText has already written the number into ageField; this repeats it from
                // the label with the " yrs" suffix removed, so an empty label leaves ageField
                // empty.
                ageDialog.cancel();
                ageField.setText("" + ageText.getText().toString().replace(" yrs", ""));
            }
        });

        ageDialog.show();
    }

    /**
     * Age is whole years from today's date, set from the current day, month and year in onCreate.
     * Example: a birth month 2 later than today's month gives monthDiff -2, so yearDiff-1 is used.
     * With the same month, the birthday must not be later than today (dayDiff >= 0) for the full
     * yearDiff to count.
     */
    public void updateAgeText() {
        // All three parts must be present and the year must be four digits; otherwise the label is
        // cleared and ageField is left as it was.
        if(dayField.length() != 0 && monthField.length() != 0 && yearField.length() == 4)
        {
            dayDiff = currentDay - birthDay;
            monthDiff = currentMonth - birthMonth;
            yearDiff = currentYear - birthYear;

            if (monthDiff >= 0) {
                if (monthDiff == 0) {
                    if (dayDiff >= 0) {
                        ageText.setText("" + yearDiff + " yrs");
                        ageField.setText("" + yearDiff);
                    } else
                    {
                        ageText.setText("" + (yearDiff-1) + " yrs");
                        ageField.setText("" + (yearDiff-1));
                    }
                } else {
                    ageText.setText("" + yearDiff + " yrs");
                    ageField.setText("" + yearDiff);
                }
            } else
            {
                ageText.setText("" + (yearDiff-1) + " yrs");
                ageField.setText("" + (yearDiff-1));
            }
        }
        else
        {
            ageText.setText("");
        }
    }


    /**
     * Static, so its contents persist across instances of this activity; calculate zeroes all 110
     * rows of 10 columns before each run, and saveMixingPlan reads it afterwards.
     */
    public static long[][] projectionTable = new long[110][10];
    /*
    0 - year
    1 - age
    2 - premium
    3 - natural benefit
    4 - accidental benefit
    5 - pension
    6 - surrender
    7 - loan
     */

    public void saveMixingPlan()
    {
        // One map per projection year, rows 0 through term, with column indices mapped to readable
        // keys.
        ArrayList<HashMap<String,Long>> list = new ArrayList<>();
        for(int i=0;i<=term;i++)
        {
            HashMap<String,Long> temp = new HashMap<>();
            temp.put("Year",projectionTable[i][0]);
            temp.put("Age",projectionTable[i][1]);
            temp.put("Premium",projectionTable[i][2]);
            temp.put("Natural",projectionTable[i][3]);
            temp.put("Accidental",projectionTable[i][4]);
            temp.put("Returns",projectionTable[i][5]);
            temp.put("Surrender",projectionTable[i][6]);
            temp.put("Loan",projectionTable[i][7]);
            list.add(temp);
        }
        // In edit mode the plan at plan_mixing.editIndex is replaced; otherwise the new plan is
        // appended, so planTables and planSummaries stay in step by index.
        if(plan_mixing.mode.equals("edit"))
            plan_mixing.planTables.set(plan_mixing.editIndex,list);
        else
            plan_mixing.planTables.add(list);

        // The summary stores the purchase price under SA, premiumPerYear under yly and the total
        // with singleRate under Fyly and TotalPremium. Every other premium, rider and return entry
        // is zero.
        HashMap<String,Long> temp1 = new HashMap<>();
        temp1.put("plan",857l);
        temp1.put("Age",(long)age);
        temp1.put("SA",sumAssured);
        temp1.put("Term",(long)term);
        temp1.put("m_stlmnt_term",0l);
        temp1.put("PPT",(long)paymentTerm);
        temp1.put("yly",(long)premiumPerYear);
        temp1.put("Fyly",totalPremium);
        temp1.put("Fhly",0l);
        temp1.put("Fqly",0l);
        temp1.put("Fmly",0l);
        temp1.put("Syly",0l);
        temp1.put("Shly", 0l);
        temp1.put("Sqly", 0l);
        temp1.put("Smly", 0l);
        temp1.put("dabSA",0l);
        temp1.put("addbSA",0l);
        temp1.put("triderSA",0l);
        temp1.put("criticalSA",0l);

        temp1.put("MedicalSA",medicalSumAssured);
        temp1.put("TotalPremium",totalPremium);
        temp1.put("TotalReturns",0l);

        if(plan_mixing.mode.equals("edit"))
            plan_mixing.planSummaries.set(plan_mixing.editIndex,temp1);
        else
            plan_mixing.planSummaries.add(temp1);

        // Finishing returns to the mixing screen, which reads the lists just updated.
        finish();
    }

    /**
     * Restores the saved PDF layout choice from the "pdf_type" preferences, with "1" as the
     * default when nothing is stored.
     */
    public void restorePdfChoice()
    {
        if(getSharedPreferences("pdf_type",MODE_PRIVATE).getString("type","1").equals("1"))
            view1Radio.setChecked(true);
        else if(getSharedPreferences("pdf_type",MODE_PRIVATE).getString("type","1").equals("2"))
            view2Radio.setChecked(true);

        // The listener is attached after the radio is set, so restoring the saved choice does not
        // write it back; commit writes synchronously.
        pdfViewGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if(i==R.id.View1RB)
                {
                    SharedPreferences.Editor editor = getSharedPreferences("pdf_type",MODE_PRIVATE).edit();
                    editor.putString("type","1");
                    editor.commit();
                }
                else if(i==R.id.View2RB)
                {
                    SharedPreferences.Editor editor = getSharedPreferences("pdf_type",MODE_PRIVATE).edit();
                    editor.putString("type","2");
                    editor.commit();
                }
            }
        });
    }

    /**
     * temp chooses the target screen: "pdf" opens FirstPdf, anything else opens output1. Any
     * validation failure shows an alert and stops before the quote is computed.
     */
    public void calculate(String temp)
    {
        pensionModes = new ArrayList<>();

        for(int i=0;i<110;i++)
        {
            for(int j=0;j<10;j++)
            {
                projectionTable[i][j] = 0;
            }
        }

        // Uses whatever age the field watcher last stored.
        term = 100-age;
        customerName = nameField.getText().toString();

        if(ageField.length()!=0)
            age = Integer.parseInt(ageField.getText().toString());
        jointAge = 0;
        if(jointAgeField.length()!=0 && jointAgeLayout.getVisibility() == View.VISIBLE)
            jointAge = Integer.parseInt(jointAgeField.getText().toString());

        if(saField.length()!=0)
            sumAssured = Long.parseLong(saField.getText().toString());

        // premiumBase and premiumPerYear start equal to the entered purchase price; in pension
        // mode the search loop below replaces them.
        premiumBase = sumAssured;
        premiumPerYear = sumAssured;
        totalPremium = (long)(sumAssured + RateConstants.singleRate*(sumAssured));

        if(premiumField.length()!=0)
            pensionAmount = Long.parseLong(premiumField.getText().toString());

        annuityOption = (String) annuitySpinner.getSelectedItem();

        validInput = "true";
        // The empty-age check stands apart from the else-if chain below, which shows at most one
        // message, the first rule that fails.
        if(ageField.length()==0)
        {
            alertBuilder.setMessage("please enter Age").setPositiveButton("OK", null).show();
            validInput = "false";
        }

        // The sum assured rules apply only while the sum assured radio is checked, and the pension
        // minimums only while the pension radio is checked.
        if ((saField.length()==0 && saRadio.isChecked()))
        {
            alertBuilder.setMessage("please enter SumAssured").setPositiveButton("OK", null).show();
            validInput = "false";
        }
        else if (sumAssured < 100000 && saRadio.isChecked()) {
            alertBuilder.setMessage("Min Sum Assured 1 lakh").setPositiveButton("OK", null).show();
            validInput = "false";
        }
        else if (age < 40 || age > 80) {
            alertBuilder.setMessage("enter age between 40-80").setPositiveButton("OK", null).show();
            validInput = "false";
        }
        else if(annuityOption.equals("ii)Joint Life Last Survivor Annuity with Return of 100% of Purchase Price on death of the last survivor") && (jointAge > 85))
        {
            alertBuilder.setMessage("Joint Life Age should be 0-85 for option J").setPositiveButton("OK", null).show();
            validInput = "false";
        }
        else if (premiumField.length() == 0 && premiumRadio.isChecked()) {
            alertBuilder.setMessage("Please enter your Pension Amount").setPositiveButton("OK", null).show();
            validInput = "false";
        }
        else if (premiumRadio.isChecked() && pensionMode.equals("\tyly") && pensionAmount < 12000) {
            alertBuilder.setMessage("Minimum YLY pension should be 12,000").setPositiveButton("OK", null).show();
            validInput = "false";
        }
        else if (premiumRadio.isChecked() && pensionMode.equals("\thly") && pensionAmount < 6000) {
            alertBuilder.setMessage("Minimum HLY pension should be 6,000").setPositiveButton("OK", null).show();
            validInput = "false";
        }
        else if (premiumRadio.isChecked() && pensionMode.equals("\tqly") && pensionAmount < 3000) {
            alertBuilder.setMessage("Minimum QLY pension should be 3,000").setPositiveButton("OK", null).show();
            validInput = "false";
        }
        else if (premiumRadio.isChecked() && pensionMode.equals("\tmly") && pensionAmount < 1000) {
            alertBuilder.setMessage("Minimum MLY pension should be 1,000").setPositiveButton("OK", null).show();
            validInput = "false";
        }

        if(validInput.equals("true"))
        {
            double[][] pRate = null;

            // Rate rows are indexed by age-40, so age 40 reads row 0; validation has already
            // limited age to 40-80. The joint tables also take jointAge as the column.
            if(annuityOption.equals("i)Life Annuity with Return of 100% of Purchase Price"))
            {
                pRate = LifeAnnuityRates.rates;
                baseRate = pRate[age-40][0];
                accidentalRate = pRate[age - 40][1];
                returnsRate = pRate[age - 40][2];
                surrenderRate = pRate[age - 40][3];
            }
            else if(annuityOption.equals("ii)Joint Life Last Survivor Annuity with Return of 100% of Purchase Price on death of the last survivor"))
            {
                baseRate = JointBaseRates.rates[age-40][jointAge];
                accidentalRate = JointAccidentalRates.rates[age - 40][jointAge];
                returnsRate = JointReturnRates.rates[age - 40][jointAge];
                surrenderRate = JointSurrenderRates.rates[age - 40][jointAge];
            }

            // In pension mode, search for the smallest purchase price that reaches the requested pension
            for(int j=100000;j<10000000;j++)
            {

                // In sum assured mode the loop body runs once and breaks at the else below. In
                // pension mode sumAssured takes each j from 1,00,000 upward until a pension meets
                // the target or j reaches 1,00,00,000.
                if(premiumRadio.isChecked())
                    premiumBase = sumAssured = j;

                // Each rate gets a larger addition as the purchase price moves up a tier. Example:
                // a price of 5,00,000 falls in the second tier, so the yearly rate is
                // baseRate+0.8.
                if(sumAssured < 500000)
                {
                    // The four results are the yearly, half-yearly, quarterly and monthly
                    // pensions: the rate times the price in thousands, divided by 1, 2, 4 or 12.
                    // Example: a base rate of 60 on 2,00,000 gives 60*200 = 12,000 a year.
                    naturalBenefit = (baseRate)*(premiumBase/1000);
                    accidentalBenefit = (accidentalRate)*(premiumBase/2000);
                    returnsBenefit = (returnsRate)*(premiumBase/4000);
                    surrenderBenefit = (surrenderRate)*(premiumBase/12000);
                }
                else if(sumAssured >= 500000 && sumAssured < 1000000)
                {
                    naturalBenefit = (baseRate+0.8)*(premiumBase/1000);
                    accidentalBenefit = (accidentalRate+0.75)*(premiumBase/2000);
                    returnsBenefit = (returnsRate+0.7)*(premiumBase/4000);
                    surrenderBenefit = (surrenderRate+0.65)*(premiumBase/12000);
                }
                else if(sumAssured >= 1000000 && sumAssured < 2500000)
                {
                    naturalBenefit = (baseRate+1.45)*(premiumBase/1000);
                    accidentalBenefit = (accidentalRate+1.4)*(premiumBase/2000);
                    returnsBenefit = (returnsRate+1.35)*(premiumBase/4000);
                    surrenderBenefit = (surrenderRate+1.3)*(premiumBase/12000);
                }
                else if(sumAssured >= 2500000 && sumAssured < 5000000)
                {
                    naturalBenefit = (baseRate+2.2)*(premiumBase/1000);
                    accidentalBenefit = (accidentalRate+2.1)*(premiumBase/2000);
                    returnsBenefit = (returnsRate+2.05)*(premiumBase/4000);
                    surrenderBenefit = (surrenderRate+2)*(premiumBase/12000);
                }
                else if(sumAssured >= 5000000)
                {
                    naturalBenefit = (baseRate+1.8)*(premiumBase/1000);
                    accidentalBenefit = (accidentalRate+1.75)*(premiumBase/2000);
                    returnsBenefit = (returnsRate+1.7)*(premiumBase/4000);
                    surrenderBenefit = (surrenderRate+1.65)*(premiumBase/12000);
                }

                yearlyPension = Math.round(naturalBenefit);
                halfYearlyPension = Math.round(accidentalBenefit);
                quarterlyPension = Math.round(returnsBenefit);
                monthlyPension = Math.round(surrenderBenefit);

                pensionModes = new ArrayList<>();
                pensionModes.add("" + yearlyPension);
                pensionModes.add("" + halfYearlyPension);
                pensionModes.add("" + quarterlyPension);
                pensionModes.add("" + monthlyPension);

                // Only the amount for the selected pension mode is compared, so the loop stops at
                // the smallest whole purchase price whose rounded pension reaches the target.
                if (premiumRadio.isChecked()) {
                    premiumPerYear = premiumBase;
                    totalPremium = (long)(sumAssured + RateConstants.singleRate * (sumAssured));
                    if ((pensionMode.equals("\tmly") && monthlyPension >= pensionAmount) || (pensionMode.equals("\tqly") && quarterlyPension >= pensionAmount) || (pensionMode.equals("\thly") && halfYearlyPension >= pensionAmount) || (pensionMode.equals("\tyly") && yearlyPension >= pensionAmount))
                        break;
                } else {
                    break;
                }
            }

            // Row 0 is the entry year at the entry age, and each later row adds one to both up to
            // row term, when the age reaches 100.
            long tempYear = Calendar.getInstance().get(Calendar.YEAR);
            int tempAge = age;
            for (int i = 0; i<=term; i++) {
                projectionTable[i][0] = tempYear;
                projectionTable[i][1] = tempAge;
                tempAge++;
                tempYear++;
            }
            // The single premium appears only in the first year's row.
            projectionTable[0][2] = totalPremium;

            if (annuityOption.equals("F)Annuity for life with return of purchase price on death")) {
                for (int i = 0; i < term; i++) {
                    projectionTable[i][4] = projectionTable[i][3] = sumAssured;
                }
            }

            // Every year carries the purchase price as both death benefits, and pension starts
            // from row 1, one year after purchase.
            for (int i = 0; i <= 100-age; i++) {
                if (i >= 1)
                    projectionTable[i][5] = yearlyPension;
                projectionTable[i][3] = projectionTable[i][4] = sumAssured;
                // Both factor tables are indexed by attained age minus 30. Example at entry age
                // 60, row 0: 9.5026*12000 + 0.2005*2,00,000 = 154131.2, rounded to 154131. The
                // last row reaches index 70, the last entry of each table.
                projectionTable[i][6] = Math.round((annuityFactorsA[age + i - 30] * yearlyPension) + (annuityFactorsB[age + i - 30] * sumAssured));
                // yearlyPension/2 is integer division before dividing by 0.095. Example: 12000
                // gives 6000/0.095, about 63157.9, cut to 63157. That is below 80% of 154131
                // (123304), so the loan is 63157.
                long tempLoan = (long) ((yearlyPension / 2) * (1 / 0.095));
                if (tempLoan > (long) (0.8 * projectionTable[i][6]))
                    projectionTable[i][7] = (long) (0.8 * projectionTable[i][6]);
                else
                    projectionTable[i][7] = tempLoan;
            }

            // The table is copied to strings so it can travel in the Bundle as one serializable
            // array.
            String[][] retVal = new String[110][10];
            for(int i=0;i<110;i++)
            {
                for(int j=0;j<10;j++)
                {
                    retVal[i][j] = "" + projectionTable[i][j];
                }
            }

            // In mixing mode the plan is stored and the activity finishes, and no result screen is
            // opened.
            if (type.equals("mixing")) {
                saveMixingPlan();
                return;
            }

            if(temp == "pdf")
                resultIntent = new Intent(getApplicationContext(), FirstPdf.class);
            else
                resultIntent = new Intent(getApplicationContext(), output1.class);

            resultIntent.putExtra("plan", planCode);
            resultIntent.putExtra("name", customerName);
            resultIntent.putExtra("age", age);
            resultIntent.putExtra("SA", sumAssured);
            resultIntent.putExtra("term", term);
            resultIntent.putExtra("ppt", paymentTerm);
            resultIntent.putExtra("sp1", totalPremium);
            resultIntent.putExtra("spC", premiumPerYear);
            resultIntent.putExtra("Fyly_p", yearlyPension);
            resultIntent.putExtra("Fhly_p", halfYearlyPension);
            resultIntent.putExtra("Fqly_p", quarterlyPension);
            resultIntent.putExtra("Fmly_p", monthlyPension);
            resultIntent.putExtra("JAkshay_option", annuityOption);
            resultIntent.putExtra("jointLifeAge","" + jointAge);
            resultIntent.putExtra("planFullName",planFullName);
            resultIntent.putExtra("cmsnDisable",commissionDisable);
            // Maturity is the yearly pension times the number of projection years, 100 minus age.
            resultIntent.putExtra("maturity",(100-age)*yearlyPension);

            resultIntent.putExtra("type",type);
            resultIntent.putStringArrayListExtra("pension_modes",pensionModes);

            Bundle bundle = new Bundle();
            bundle.putSerializable("list", retVal);
            resultIntent.putExtras(bundle);


            startActivity(resultIntent);

        }
    }

    /**
     * Factors that multiply the yearly pension in the surrender value, for attained ages 30 to 100
     * (index 0 to 70).
     */
    double annuityFactorsA[] = {11.687,11.6635,11.6384,11.6114,11.5824,11.5512,11.5175,11.4811,11.4417,11.399,11.3528,11.303,11.2497,11.1926,11.1317,11.0668,10.9978,10.9246,10.8468,10.7648,10.678,10.5859,10.4881,10.3846,10.2753,10.1604,10.0397,9.9133,9.781,9.6443,9.5026,9.3553,9.2086,9.0549,8.894,8.7254,8.5485,8.3627,8.1594,7.9404,7.7061,7.4585,7.1984,6.9265,6.6433,6.349,6.0433,5.7761,5.5044,5.2274,4.944,4.6524,4.4579,4.2689,4.0856,3.9081,3.7365,3.5706,3.4105,3.2561,3.1073,2.9641,2.8262,2.6936,2.5662,2.4437,2.3261,2.2131,2.1047,2.0006,1.9006};
    /**
     * Factors that multiply the purchase price in the surrender value, indexed the same way as
     * annuityFactorsA.
     */
    double annuityFactorsB[] = {0.0342,0.036,0.0379,0.0399,0.0421,0.0445,0.0471,0.0498,0.0528,0.0561,0.0596,0.0634,0.0675,0.0718,0.0765,0.0814,0.0866,0.0922,0.0981,0.1044,0.1110,0.1180,0.1254,0.1333,0.1416,0.1504,0.1596,0.1692,0.1793,0.1897,0.2005,0.2117,0.2229,0.2345,0.2468,0.2596,0.2731,0.2872,0.3027,0.3194,0.3372,0.3561,0.3759,0.3966,0.4181,0.4405,0.4638,0.4842,0.5048,0.5259,0.5475,0.5697,0.5845,0.5989,0.6128,0.6264,0.6394,0.6521,0.6642,0.6760,0.6873,0.6982,0.7087,0.7188,0.7285,0.7378,0.7468,0.7554,0.7637,0.7716,0.7792};

    /**
     * Set by the calculation loop in calculate and kept afterwards, so the projection and the
     * result Intent read the values from the final pass.
     */
    long yearlyPension, halfYearlyPension, quarterlyPension, monthlyPension;

    double baseRate, accidentalRate, returnsRate, surrenderRate;
    /**
     * Despite their names, these hold the unrounded yearly, half-yearly, quarterly and monthly
     * pensions computed from the four rates.
     */
    double naturalBenefit, accidentalBenefit, returnsBenefit, surrenderBenefit;

    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saral_pension);

        alertBuilder = new AlertDialog.Builder(this);

        pdfViewGroup = (RadioGroup) findViewById(R.id.pdfViewRG);
        view1Radio = (RadioButton) findViewById(R.id.View1RB);
        view2Radio = (RadioButton) findViewById(R.id.View2RB);

        submitButton = (Button) findViewById(R.id.submitBtn);
        nameField = (EditText) findViewById(R.id.nameET);
        ageField = (EditText) findViewById(R.id.ageET);
        jointAgeField = (EditText)findViewById(R.id.jointLifeAgeET);
        premiumField = findViewById(R.id.premiumET);
        saField = (EditText) findViewById(R.id.saET);
        ageLayout = (TextInputLayout) findViewById(R.id.ageTV);
        saLayout =(TextInputLayout) findViewById(R.id.saTV);
        nameLayout = (TextInputLayout) findViewById(R.id.nameTV);
        jointAgeLayout = (TextInputLayout)findViewById(R.id.jointLifeAgeTV);

        SwitchCompat oldCB = (SwitchCompat) findViewById(R.id.oldCB);
        ageIcon = (ImageView) findViewById(R.id.ageIV);
        infoIcon = (ImageView) findViewById(R.id.infoIV);
        premiumLayout = findViewById(R.id.premiumLL);
        saPremiumGroup = findViewById(R.id.sa_premium_RG);
        saRadio = findViewById(R.id.saRB);
        premiumRadio = findViewById(R.id.premiumRB);
        pdfButton = (Button)findViewById(R.id.pdfBtn);

        infoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(SaralPension.this);
                dialog.setTitle("" + planFullName);
                dialog.setContentView(R.layout.plansinformation1);
                final TextView textView = (TextView) dialog.findViewById(R.id.planInfoTV);
                Button share=(Button)dialog.findViewById(R.id.share);
                textView.setText("Age Entry : 40-80 \n\nSum Assured : 1,00,000-No limit \n\nMode of Payment : Single \n\nGST : 1.8% \n\nMode of Pension : All\n\nMinimum Pension \nYLY  -  12,000 \nHLY  -  6,000 \nQLY  -  3,000 \nMLY  -  1,000\n\nSurrender : Surrender is allowed after 3 months for option F & J \n\nLoan : Loan is allowed after 3 months for option F & J \n\nAnnuity Options : \ni)Life Annuity with Return of 100% of Purchase Price\nii)Joint Life Last Survivor Annuity with Return of 100% of Purchase Price on death of the last survivor");
                dialog.show();
                share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent sendIntent = new Intent("android.intent.action.SEND");
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra("android.intent.extra.TEXT", "" + textView.getText().toString());
                        startActivity(Intent.createChooser(sendIntent, "Share via"));
                        dialog.dismiss();
                    }
                });
            }
        });

        List<String> list = new ArrayList<String>();

        list.add("i)Life Annuity with Return of 100% of Purchase Price");
        list.add("ii)Joint Life Last Survivor Annuity with Return of 100% of Purchase Price on death of the last survivor");

        annuitySpinner = (Spinner) findViewById(R.id.single_jointSP);
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, R.layout.spinner_layout, list);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        annuitySpinner.setAdapter(adapter2);

        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar months run from 0, so one is added to compare with the 1-12 month typed in the
        // age dialog.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        ageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAgeDialog();
            }
        });

        int sdkVersion = Build.VERSION.SDK_INT;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        resultIntent = getIntent();
        planCode = resultIntent.getStringExtra("plan");
        planFullName = resultIntent.getStringExtra("planFullName");

        // The launching Intent must carry a "type" extra, because it is compared with equals just
        // below.
        type = resultIntent.getStringExtra("type");

        ageLayout.setHint("Age: 40-80");

        saLayout.setHint("SA: Min 1 lakh");

        // In mixing mode the age comes from the caller and the name, age and info inputs are
        // hidden, so the quote uses the caller's age.
        if (type.equals("mixing")) {
            age = resultIntent.getIntExtra("age", 0);
            ageField.setText("" + age);
            nameLayout.setVisibility(View.GONE);
            infoIcon.setVisibility(View.GONE);
            nameField.setVisibility(View.GONE);
            ageLayout.setVisibility(View.GONE);
            ageField.setVisibility(View.GONE);
            ageIcon.setVisibility(View.GONE);
        }

        annuitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 1 is the joint life option, which alone needs the joint age field.
                // Hiding the field also makes calculate ignore its contents.
                if(i==1)
                {
                    jointAgeLayout.setVisibility(View.VISIBLE);
                    jointAgeLayout.setHint("Joint Life Age (40-80)");
                }
                else
                    jointAgeLayout.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ageField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps age in step with the field on every edit, with 0 when the field is empty.
                if(ageField.length()!=0)
                    age = Integer.parseInt(ageField.getText().toString());
                else
                    age = 0;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        restorePdfChoice();

        final List<String> pensionModeList = new ArrayList<String>();

        pensionModeList.add("\tyly");
        pensionModeList.add("\thly");
        pensionModeList.add("\tqly");
        pensionModeList.add("\tmly");

        Spinner paymentModeSpinner = (Spinner) findViewById(R.id.spinner1);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, pensionModeList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        paymentModeSpinner.setAdapter(adapter);

        paymentModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Stores the tab-prefixed entry unchanged, since calculate compares against these
                // exact strings.
                pensionMode = "" + pensionModeList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        saPremiumGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The pension radio shows the pension amount input and hides the sum assured one;
                // any other choice does the reverse.
                if(i==R.id.premiumRB)
                {
                    premiumLayout.setVisibility(View.VISIBLE);
                    saLayout.setVisibility(View.GONE);
                }
                else
                {
                    premiumLayout.setVisibility(View.GONE);
                    saLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculate("submit");
            }
        });

        pdfButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calculate("pdf");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:

                // The Up arrow acts like the back button, and the item is then still passed to the
                // superclass.
                super.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

}
