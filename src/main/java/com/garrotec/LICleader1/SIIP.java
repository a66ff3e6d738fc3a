/*
 * Builds a year-by-year benefit illustration for the "SIIP" plan or the "IndexPlus" plan, chosen
 * by the intent's "plan" extra. The user enters age, term, yearly premium, an initial NAV and a
 * growth NAV, then presses a button. calculate validates those values and fills the shared public
 * static stringTable and longTable with one row per policy year. It then shows the totals and
 * binds a MultiViewAdapter to the list. In "mixing" mode the tables and a summary map are written
 * into plan_mixing's lists and the screen closes. Otherwise a "pdf" request sends the string table
 * and plan figures to FirstPdf.
 */
package com.garrotec.LICleader1;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class SIIP extends AppCompatActivity {
    /**
     * Text table with one row per policy year. Column 0 holds the year, 1 the age, 2 the premium,
     * 3 the death benefit, 4 the NAV, 5 the payout and 6 the surrender value. Row term+1 holds the
     * totals. calculate resets every cell to "0" before each run, so cells it does not write show
     * "0".
     */
    public static final String stringTable[][] = new String[110][10];
    /**
     * Numeric twin of stringTable, except that column 4 repeats the death benefit instead of the
     * NAV. calculate replaces it with a fresh zeroed array on each run, and SaveMixing reads rows
     * from it by column index.
     */
    public static long longTable[][] = new long[110][10];
    public Intent i;
    public Button calcBtn,pdfBtn;
    public EditText nameEt, agetEt, termEt, premiumEt;
    public EditText dobEt,policyEt,yearEt;
    public TextView policyTermTv,totalPremiumTv,totalReturnsTv;
    public String planName,name;
    public int age,term,ppt;
    public long sumAssured, yearlyPremium, halfYearlyPremium, quarterlyPremium, monthlyPremium;
    public AlertDialog.Builder builder;
    /**
     * isValid holds the text "true" or "false" rather than a boolean. mode is the intent's "type"
     * extra and is compared with "mixing".
     */
    public String isValid = "true",planFullName,mode = "";
    public double yearlyPrem;
    public NonScrollListView list;
    /**
     * Running values of the illustration. calculate resets all of them except mortalityCharge at
     * the start of each valid run, then rebuilds them year by year.
     */
    public double accrued = 0,accruedAt = 0,premPaidCharge=0,mortalityCharge=0,fundValance=0;
    /**
     * A value of 1 gives a sum assured of 10 times the yearly premium, and any other value gives 7
     * times. The spinners set either 1 or 3.
     */
    public int sumAssuredMultiple=1;
    public long totalPremium,totalReturns;
    public RelativeLayout mainLL;
    public Dialog dialog;
    public TextInputLayout ageCL, termCL, premiumCL,nameInputLayout;
    public ImageView imgAge,imgTerm;
    public EditText initialNavET, growthNavET;

    /**
     * Rate table indexed by age + 1 for the second policy year and by age + m for later years.
     * Every entry is divided by 100 before it multiplies the amount at risk, so index 2 gives 3.67
     * / 100 = 0.0367.
     */
    public static final double[] mortality_data = {0, 0,
            3.67,
            2.76,
            2.09,
            1.58,
            1.21,
            .93,
            .74,
            .61,
            .55,
            .54,
            .56,
            .61,
            .69,
            .77,
            .85,
            .93,
            1.00,
            1.06,
            1.11,
            1.15,
            1.18,
            1.20,
            1.22,
            1.23,
            1.24,
            1.25,
            1.27,
            1.29,
            1.32,
            1.35,
            1.40,
            1.45,
            1.52,
            1.60,
            1.70,
            1.81,
            1.94,
            2.08,
            2.25,
            2.45,
            2.68,
            2.94,
            3.24,
            3.59,
            4.00,
            4.46,
            4.98,
            5.55,
            6.18,
            6.85,
            7.56,
            8.30,
            9.07,
            9.86,
            10.68,
            11.53,
            12.43,
            13.39,
            14.42,
            15.54,
            16.77,
            18.12,
            19.61,
            21.26,
            23.08,
            25.08,
            27.27,
            29.68,
            32.32,
            35.20,
            38.34,
            41.77,
            45.49,
            49.55,
            53.95,
            58.74,
            63.94,
            69.58,
            75.7,
            82.34,
            89.54,
            97.34,
            105.81
    };
    /**
     * current_* are filled from the device calendar in onCreate, with the month counted from 1.
     * updatePolicyTerm compares them with the birth_* fields.
     */
    public int current_year, current_month, current_day, policy_years;
    public int birth_year, birth_month, birth_day;

    /**
     * Shows the allowed term range for the current age. A child's minimum term is whatever brings
     * them to 18, so age 5 shows "Term: 13-25". Age 61 shows "Term: 10-24".
     */
    public void updateTermHint() {
        if (age <= 8) {
            termCL.setHint("Term: " + (18 - age) + "-25");
        } else if (age > 8 && age <= 60) {
            termCL.setHint("Term: 10-25");
        } else
            termCL.setHint("Term: 10-" + (85 - age));
    }

    /**
     * Turns the calculated tables into maps for the plan-mixing screen. There is one map per row
     * with named columns, plus one summary map holding the plan code, sum assured, the premium for
     * each payment mode and the totals. Rider and second-premium keys are filled with zero. The
     * two maps go into plan_mixing.planTables and plan_mixing.planSummaries under the same index
     * rule, which keeps the two lists paired. The activity then closes.
     */
    public void SaveMixing()
    {
        ArrayList<HashMap<Object, Long>> oneYearData = new ArrayList<>();

        // The loop runs to term inclusive, so each saved table has term + 1 rows. calculate never
        // writes longTable row term, so that last row stays all zeros.
        for (int i=0; i<= term; i++)
        {
            HashMap<Object, Long> tMap = new HashMap<>();
            tMap.put("Year" , longTable[i][0]);
            tMap.put("Age" , longTable[i][1]);
            tMap.put("Premium", longTable[i][2]);
            tMap.put("Natural", longTable[i][3]);
            tMap.put("Accidental", longTable[i][4]);
            tMap.put("Returns", longTable[i][5]);
            tMap.put("Surrender", longTable[i][6]);
            tMap.put("Loan", longTable[i][7]);
            oneYearData.add(tMap);
        }

        // In "edit" mode the entry at editIndex is replaced, which needs that index to exist
        // already. Any other mode appends a new entry.
        if(plan_mixing.mode.equals("edit"))
            plan_mixing.planTables.set(plan_mixing.editIndex,oneYearData);
        else
            plan_mixing.planTables.add(oneYearData);

        HashMap<Object, Long> tMap1 = new HashMap<>();

        tMap1.put("plan", (long) 873);
        tMap1.put("Age", (long) age);
        tMap1.put("SA", sumAssured);
        tMap1.put("Term", (long) term);
        tMap1.put("m_stlmnt_term", (long) 0);
        tMap1.put("PPT", (long) ppt);
        tMap1.put("yly", (long) 0);
        tMap1.put("Fyly", yearlyPremium);
        tMap1.put("Fhly", halfYearlyPremium);
        tMap1.put("Fqly", quarterlyPremium);
        tMap1.put("Fmly", monthlyPremium);
        tMap1.put("Syly", 0L);
        tMap1.put("Shly", 0L);
        tMap1.put("Sqly", 0L);
        tMap1.put("Smly", 0L);
        tMap1.put("dabSA", 0L);
        tMap1.put("addbSA", 0L);
        tMap1.put("triderSA", 0L);
        tMap1.put("criticalSA", 0L);
        tMap1.put("MedicalSA", 0L);
        tMap1.put("TotalPremium", totalPremium);
        tMap1.put("TotalReturns", totalReturns);

        if(plan_mixing.mode.equals("edit"))
            plan_mixing.planSummaries.set(plan_mixing.editIndex,tMap1);
        else
            plan_mixing.planSummaries.add(tMap1);
        // Closes this screen after the save, returning control to the screen that opened it.
        finish();

    }

    /**
     * Works out age to the nearest birthday. It needs text in dobEt and policyEt and a
     * four-character yearEt. A month difference of 7 or more, or exactly 6 with the day reached,
     * adds a year: current month 10 against birth month 3 gives 7, so one year is added. A
     * difference below -6 removes a year. The result goes to both policyTermTv and the age field.
     */
    public void updatePolicyTerm() {

        if (dobEt.length() != 0 && policyEt.length() != 0 && yearEt.length() == 4) {
            int date = current_day - birth_day;
            int month = current_month - birth_month;
            policy_years = current_year - birth_year;
            if (month < -6 || (month == -6 && date < 0)) {
                policyTermTv.setText(policy_years - 1 + " yrs");
                agetEt.setText(policy_years - 1 + "");
            } else if (month == 6 && date >= 0 || month >= 7) {
                policyTermTv.setText(policy_years + 1 + " yrs");
                agetEt.setText(policy_years + 1 + "");
            } else {
                policyTermTv.setText(policy_years + " yrs");
                agetEt.setText(policy_years + "");
            }
        } else
            policyTermTv.setText("");
    }

    /**
     * Validates the inputs, fills both tables and shows the totals, then either saves for mixing
     * or opens the PDF screen. The button handlers pass "dis" or "pdf" as type.
     */
    public void calculate(String type) {

        // Every cell is reset so that values from an earlier run with a longer term do not carry
        // over into this one.
        for (int i = 0; i < 110; i++)
            for (int j = 0; j < 10; j++)
                stringTable[i][j] = "0";

        longTable = new long[110][10];
        new ArrayList<String[]>();

        name = nameEt.getText().toString(); // get policy holder name
        // An empty age field leaves age at its previous value. Validation below still rejects the
        // empty field.
        if (agetEt.length() != 0) // get age
            age = new Integer(agetEt.getText().toString());

        // Both NAV fields are parsed as whole numbers before any validation runs. Integer.parseInt
        // throws NumberFormatException on empty or non-integer text.
        initialNAV = Integer.parseInt(initialNavET.getText().toString());
        growthNAV = Integer.parseInt(growthNavET.getText().toString());

        if (premiumEt.length() != 0) {
            yearlyPrem = Double.parseDouble(premiumEt.getText().toString());
        }

        isValid = "true";
        // Checks run in order and the first failure shows its message. The term used here is the
        // value the termEt watcher last stored, because termEt is read again only after validation
        // passes.
        if (agetEt.length() == 0 || termEt.length() == 0 || premiumEt.length() == 0) {

            builder.setMessage("please enter all fields").setPositiveButton("OK", null).show();
            isValid = "false";
        }


        else if (age < 0 || age > 60) { // validation for age
            builder.setMessage("enter age between 0-60").setPositiveButton("OK", null).show();
            isValid = "false";
        } else if (age <= 8 && (term < 18 - age || term > 25)) {
            builder.setMessage("enter term between " + (18 - age) + "-25")
                    .setPositiveButton("OK", null).show();
            isValid = "false";
        } else if (age <= 65 && (term < 10 || term > 25)) {
            builder.setMessage("enter term between 10-25").setPositiveButton("OK", null).show();
            isValid = "false";
        } else if (age > 65 && (term < 10 || term > (85 - age))) {
            builder.setMessage("enter term between 10-" + (85 - age))
                    .setPositiveButton("OK", null).show();
            isValid = "false";
        }
        else if(planName.equals("IndexPlus") && yearlyPrem<48000 && term<15) {
            builder.setMessage("min yearly premium should be Rs.48,000 for Term<15").setPositiveButton("OK", null).show();
            isValid = "false";
        }
        else if(planName.equals("IndexPlus") && yearlyPrem<30000 && term>=15) {
            builder.setMessage("min yearly premium should be Rs.30,000 for Term>=15").setPositiveButton("OK", null).show();
            isValid = "false";
        }
        else if(planName.equals("SIIP") && yearlyPrem<40000) {
            builder.setMessage("min yearly premium should be Rs.40,000").setPositiveButton("OK", null).show();
            isValid = "false";
        }
        else // if all fields are entered, make isValid to true.
            isValid = "true";

        if (isValid.equals("true")) {

            int i;
            accruedAt=0;
            premPaidCharge=0;
            accrued=0;
            fundValance=0;
            // Term and premium are read again from their fields. The premium payment term always
            // equals the term.
            term = Integer.parseInt(termEt.getText().toString());
            yearlyPrem = Double.parseDouble(premiumEt.getText().toString());
            ppt = term;
            accruedAt=yearlyPrem;
            // With a yearly premium of 40,000, multiple 1 gives a sum assured of 400,000. Any
            // other multiple gives 280,000.
            if(sumAssuredMultiple==1) {
                sumAssured = (long) (yearlyPrem * 10);
            }
            else{
                sumAssured = (long) (yearlyPrem * 7);
            }
            yearlyPremium = (long) yearlyPrem;
            // The mode premiums use integer division, so 40,000 / 12 becomes 3,333.
            halfYearlyPremium = yearlyPremium / 2;
            quarterlyPremium = yearlyPremium / 4;
            monthlyPremium = yearlyPremium / 12;
            // Rows start at the current calendar year and add one to both year and age for each of
            // the term rows.
            int year = Calendar.getInstance().get(Calendar.YEAR);
            int temp_age = age;
            for (i = 0; i < term; i++, year++, temp_age++) {
                stringTable[i][0] = year + "";
                stringTable[i][1] = temp_age + "";
                longTable[i][0] = year;
                longTable[i][1] = temp_age;
                if (i < term) {
                    stringTable[i][2] = (long) yearlyPrem + "";
                    longTable[i][2] = (long)yearlyPrem;
                }
            }
            // First year: the fund is the premium times initialNAV percent, and 8 percent of the
            // premium is deducted. With a premium of 40,000 and initialNAV 10, the fund is 4,000,
            // the charge 3,200 and accrued 40,800.
            fundValance=(accruedAt*initialNAV/100);
            accrued=accruedAt+fundValance-(long)(yearlyPrem*.08);
            // The surrender column reads "Lock in" in the text table and 0 in the numeric table
            // for the first years.
            stringTable[0][6]="Lock in";
            longTable[0][6] =0;
            premPaidCharge+=(long)(yearlyPrem*.08);
            Log.e("f1ff1","PA_Charge="+premPaidCharge+" FundValue="+fundValance+" accrured="+accrued+" mortality_charge="+mortalityCharge);

            // fund value grows by the growth NAV rate applied to the accrued amount
            fundValance= accrued * growthNAV / 100.0 + fundValance;
            // Second year: the premium charge accumulates a further 5.5 percent, and mortality is
            // charged on the sum assured minus the fund. Continuing the example with growthNAV 8,
            // the fund becomes 40,800 × 0.08 + 4,000 = 7,264 and the charge total becomes 5,400.
            premPaidCharge+=(long)(yearlyPrem*.055);
            mortalityCharge= (long) ((sumAssured - fundValance) * (mortality_data[age + 1] / 100.0));
            // Accrued counts two premiums paid so far, plus the fund, minus both charges.
            accrued=accruedAt*2+fundValance-mortalityCharge-premPaidCharge;
            stringTable[1][6]="Lock in";
            longTable[1][6] =0;

            Log.e("f1ff1","PA_Charge="+premPaidCharge+" FundValue="+fundValance+" accrured="+accrued+" mortality_charge="+mortalityCharge);

            // Scheduled payouts go in column 5 at rows 5, 9, 14, 19 and 24 as percentages of the
            // premium. SIIP fills only the rows within its term. For SIIP with term 18 and a
            // premium of 40,000, rows 5, 9 and 14 get 2,000, 4,000 and 6,000.
            if(planName.equals("SIIP"))
            {
                if(term<15) {
                    stringTable[5][5] = (long) (yearlyPrem * .05) + "";
                    stringTable[9][5] = (long) (yearlyPrem * .10) + "";
                    longTable[5][5] = (long)(((double)yearlyPrem * 0.05));
                    longTable[9][5] = (long)(((double)yearlyPrem * 0.10));
                }
                else if(term>=15 && term<20)
                {
                    stringTable[5][5] = (long) (yearlyPrem * .05) + "";
                    stringTable[9][5] = (long) (yearlyPrem * .10) + "";
                    stringTable[14][5] = (long) (yearlyPrem * .15) + "";
                    longTable[5][5] = (long)(((double)yearlyPrem * 0.05));
                    longTable[9][5] = (long)(((double)yearlyPrem * 0.10));
                    longTable[14][5] = (long)(((double)yearlyPrem * 0.15));
                }
                else if(term>=20 && term<25)
                {
                    stringTable[5][5] = (long) (yearlyPrem * .05) + "";
                    stringTable[9][5] = (long) (yearlyPrem * .10) + "";
                    stringTable[14][5] = (long) (yearlyPrem * .15) + "";
                    stringTable[19][5] = (long) (yearlyPrem * .20) + "";
                    longTable[5][5] = (long)(((double)yearlyPrem * 0.05));
                    longTable[9][5] = (long)(((double)yearlyPrem * 0.10));
                    longTable[14][5] = (long)(((double)yearlyPrem * 0.15));
                    longTable[19][5] = (long)(((double)yearlyPrem * 0.20));
                }
                else if(term==25)
                {
                    stringTable[5][5] = (long) (yearlyPrem * 0.05) + "";
                    stringTable[9][5] = (long) (yearlyPrem * 0.10) + "";
                    stringTable[14][5] = (long) (yearlyPrem * 0.15) + "";
                    stringTable[19][5] = (long) (yearlyPrem * 0.20) + "";
                    stringTable[24][5] = (long) (yearlyPrem * 0.25) + "";

                    longTable[5][5] = (long)(((double)yearlyPrem * 0.05));
                    longTable[9][5] = (long)(((double)yearlyPrem * 0.10));
                    longTable[14][5] = (long)(((double)yearlyPrem * 0.15));
                    longTable[19][5] = (long)(((double)yearlyPrem * 0.20));
                    longTable[24][5] = (long)(((double)yearlyPrem * 0.25));
                }
            }
            else{
                // For IndexPlus all five payout rows are always written. A premium below 48,000
                // uses the lower set of percentages.
                if (yearlyPrem < 48000) {
                    stringTable[5][5] = (long) (yearlyPrem * 0.03) + "";
                    stringTable[9][5] = (long) (yearlyPrem * 0.06) + "";
                    stringTable[14][5] = (long) (yearlyPrem * 0.12) + "";
                    stringTable[19][5] = (long) (yearlyPrem * 0.15) + "";
                    stringTable[24][5] = (long) (yearlyPrem * 0.18) + "";

                    longTable[5][5] = (long)(((double)yearlyPrem * 0.03));
                    longTable[9][5] = (long)(((double)yearlyPrem * 0.06));
                    longTable[14][5] = (long)(((double)yearlyPrem * 0.12));
                    longTable[19][5] = (long)(((double)yearlyPrem * 0.15));
                    longTable[24][5] = (long)(((double)yearlyPrem * 0.18));
                } else {
                    stringTable[5][5] = (long) (yearlyPrem * 0.05) + "";
                    stringTable[9][5] = (long) (yearlyPrem * 0.10) + "";
                    stringTable[14][5] = (long) (yearlyPrem * 0.20) + "";
                    stringTable[19][5] = (long) (yearlyPrem * 0.25) + "";
                    stringTable[24][5] = (long) (yearlyPrem * 0.30) + "";

                    longTable[5][5] = (long)(((double)yearlyPrem * 0.05));
                    longTable[9][5] = (long)(((double)yearlyPrem * 0.10));
                    longTable[14][5] = (long)(((double)yearlyPrem * 0.20));
                    longTable[19][5] = (long)(((double)yearlyPrem * 0.25));
                    longTable[24][5] = (long)(((double)yearlyPrem * 0.30));
                }
            }

            // nav2 starts at initialNAV and grows once per row from the second row onward.
            double nav2 = 0;
            nav2 = initialNAV;

            // Rows 0 and 1 reuse the values computed above. From row 2 the fund grows by growthNAV
            // percent of accrued, and the premium charge rises by 3 percent of the premium each
            // year. Accrued is premiums paid to date plus the fund minus mortality and premium
            // charges.
            for (int m = 0; m < term; m++) {

                if (m >= 2) {
                    fundValance= accrued * growthNAV / 100.0 + fundValance;

                    // Mortality is charged only while the sum assured exceeds the fund. Otherwise
                    // it is zero for that year.
                    if(sumAssured>fundValance) {
                        mortalityCharge = (long) (((sumAssured - fundValance ) * (mortality_data[age + m] / 100.0)));

                        Log.e("mortality_charge", "if " + "" + mortalityCharge + "");
                    }
                    else{
                        mortalityCharge =0;
                        Log.e("mortality_charge","esle "+""+ mortalityCharge+"");
                    }

                    premPaidCharge+=(long)(yearlyPrem*.03);
                    accrued=accruedAt*(m+1)+fundValance-mortalityCharge-premPaidCharge;
                    // Surrender values start at row 5. Rows 2 to 4 stay "Lock in", so the first
                    // five years are locked.
                    if(m>=5) {
                        stringTable[m][6] = (long) accrued + "";
                        longTable[m][6] = (long) accrued;
                    }
                    else{
                        stringTable[m][6]="Lock in";
                        longTable[m][6] = 0;
                    }

                }

                Log.e("PA_Charge","esle "+""+ premPaidCharge+"");
                // The death benefit is the larger of accrued and the sum assured, and a tie gives
                // the sum assured. Numeric column 4 repeats it.
                if (sumAssured < accrued) {

                    stringTable[m][3] = (long) accrued + "";
                    longTable[m][3] = (long) accrued;
                    longTable[m][4] = (long) accrued;

                } else {

                    stringTable[m][3] = (sumAssured) + "";
                    longTable[m][3] = (sumAssured);
                    longTable[m][4] = (sumAssured);
                }

                // column 4 shows the NAV, compounded yearly by the growth rate
                if(m==0)
                    stringTable[m][4] = initialNAV+"";
                else {
                    // With initialNAV 10 and growth 8, rows 1 and 2 show 10.80 and 11.66.
                    nav2 = nav2 * growthNAV / 100.0 + nav2;
                    stringTable[m][4] = String.format("%.2f", nav2);
                    Log.e("pppppppp", String.format("%.2f", nav2));
                }
            }


            totalPremium=yearlyPremium*term;

            // Totals go in row term + 1, so row term keeps its "0" values between the last year
            // and the totals.
            stringTable[term+1][2]=totalPremium+"";
            stringTable[term+1][6]=(long)accrued+"";
            // The last year's payout becomes the final accrued amount. This replaces any scheduled
            // payout on that row, such as row 9 when the term is 10.
            stringTable[term-1][5]=(long)accrued+"";
            longTable[term-1][5]=(long)accrued;


            // Only the term rows are summed, so totalReturns counts scheduled payouts inside the
            // term plus the final accrued amount.
            totalReturns=0l;
            for (i=0; i<term; i++)
            {
                totalReturns+=longTable[i][5];
            }
            totalPremiumTv.setText(totalPremium+"");
            totalReturnsTv.setText(totalReturns+"");


            MultiViewAdapter adapter = new MultiViewAdapter(this, 10);
            list.setAdapter(adapter);
            // decimal ends each calculation holding the term, overriding whatever the fund spinner
            // set.
            decimal = term;

            // In mixing mode the results are saved and the screen closes, whatever the type.
            // Otherwise only "pdf" opens the PDF screen.
            if(mode.equals("mixing")){
                SaveMixing();
            }

            else if (type == "pdf") {
                Intent intent = new Intent(getApplicationContext(), FirstPdf.class);
                intent.putExtra("plan", planName);
                intent.putExtra("name", name);
                intent.putExtra("age", age);
                intent.putExtra("SA", sumAssured);
                intent.putExtra("term", term);
                intent.putExtra("ppt", ppt);
                intent.putExtra("Bonus", 0l);
                intent.putExtra("Fyly", yearlyPremium);
                intent.putExtra("Fhly", halfYearlyPremium);
                intent.putExtra("Fqly", quarterlyPremium);
                intent.putExtra("Fmly", monthlyPremium);
                intent.putExtra("Syly", yearlyPremium);
                intent.putExtra("planFullName", planFullName);
                intent.putExtra("cmsnDisable", (String) null);
                intent.putExtra("InitialNAV", initialNAV);
                intent.putExtra("GrowthNAV", growthNAV);
                intent.putExtra("FundType", fundType);
                intent.putExtra("RiskType", riskType);
                intent.putExtra("totalPrem", totalPremium);
                intent.putExtra("totalReturns", totalReturns);
                intent.putExtra("m_stlmnt_term", 0);
                // The whole 110-row string table travels in the bundle under "list", including
                // rows beyond the term.
                Bundle b = new Bundle();
                b.putSerializable("list", stringTable);
                intent.putExtras(b);
                intent.putExtra("type",mode);
                startActivity(intent);
            }
        }


    }

    /**
     * These defaults match the first fund option. The fund spinner replaces them on each
     * selection.
     */
    public String fundType="Growth",riskType="High Risk";
    public int decimal = 10;
    /**
     * Both are parsed from their fields at the start of each calculation.
     */
    public int initialNAV,growthNAV;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_siip);
        ScreenHelper.showInterstitialAd(this);

        i = getIntent();
        planName = i.getStringExtra("plan"); // get plan name
        planFullName = i.getStringExtra("planFullName");
        mode = i.getStringExtra("type");

        // Any plan value other than "SIIP" gets the Index Plus title and is handled as the other
        // plan throughout.
        if (planName.equals("SIIP"))
            setTitle("752-SIIP");
        else
            setTitle("873-Index Plus");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        builder = new AlertDialog.Builder(this);

        calcBtn = findViewById(R.id.calcBtn);
        pdfBtn = findViewById(R.id.pdfBtn);
        nameEt = findViewById(R.id.et_name);
        agetEt = findViewById(R.id.et_age);
        termEt = findViewById(R.id.et_term);
        premiumEt = findViewById(R.id.et_premium);
        ageCL = findViewById(R.id.age_cl);
        termCL = findViewById(R.id.term_cl);
        premiumCL = findViewById(R.id.premium_cl);
        imgAge=findViewById(R.id.imgAge);
        nameInputLayout=findViewById(R.id.et_name_layout);
        imgTerm=findViewById(R.id.imgTerm);
        LinearLayout typeLL = findViewById(R.id.typeLL);
        initialNavET=findViewById(R.id.et_initialNAV);
        growthNavET=findViewById(R.id.et_growthNAV);
        list = findViewById(R.id.incomeList);
        mainLL = findViewById(R.id.mainLL);
        totalPremiumTv=findViewById(R.id.totalPremiumTv);
        totalReturnsTv=findViewById(R.id.totalReturnsTv);
        Spinner spinner = findViewById(R.id.typeSp);
        LinearLayout linearLayout10=findViewById(R.id.linearLayout10);


        // Starts at 8 to match the default first fund option.
        growthNavET.setText("8");
        mainLL.setVisibility(View.VISIBLE);
        if (planName.equals("SIIP")) {
            ageCL.setHint("Age: 0-65");
        } else {
            ageCL.setHint("Age: 0-60");
        }

        // In mixing mode the age comes from the intent and the name and age inputs are hidden. The
        // age watcher then skips its own hint update, so updateTermHint sets the hint once here.
        if(mode.equals("mixing"))
        {
            age = i.getIntExtra("age",0);
            agetEt.setText(""+age);
            nameInputLayout.setVisibility(View.GONE);
            nameEt.setVisibility(View.GONE);
            imgTerm.setVisibility(View.GONE);
            ageCL.setVisibility(View.GONE);
            agetEt.setVisibility(View.GONE);
            imgAge.setVisibility(View.GONE);
            updateTermHint();
        }
        if (planName.equals("SIIP")) {
            premiumCL.setHint("Enter Yearly Premium(Min:40,000)");
        } else {
            premiumCL.setHint("Enter Yearly Premium(Min:30,000)");
        }
        // SIIP offers four fund options and the other plan offers two. The list order gives the
        // positions handled by the fund listener.
        final List<String> list9 = new ArrayList<>();
        if (planName.equals("SIIP")) {


            list9.add("\tGrowth");
            list9.add("\tBalanced");
            list9.add("\tSecured");
            list9.add("\tBond");
        }
        else{
            list9.add("\tFlexi Growth");
            list9.add("\tFlexi Smart Growth");
        }

        final Spinner spinnerType = findViewById(R.id.typeSp);
        ArrayAdapter<String> myAdapter = new ArrayAdapter<>(this, R.layout.color_spinner_layout, list9);
        myAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerType.setAdapter(myAdapter);
        // Each choice resets the growth default and clears initial NAV, so the user must enter it
        // again. It also sets sumAssuredMultiple, which spinner2 writes as well; whichever spinner
        // fired last decides.
        spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position==0) {
                    sumAssuredMultiple=1;
                    decimal=10;
                    fundType="Growth";
                    riskType="High Risk";
                    growthNavET.setText("8");
                    initialNavET.setText("");
                }
                else if(position==1) {
                    sumAssuredMultiple=1;
                    decimal=25;
                    fundType="Balanced";
                    riskType="Moderate Risk";
                    growthNavET.setText("6");
                    initialNavET.setText("");
                }
                else  if(position==2) {
                    sumAssuredMultiple=1;
                    decimal=40;
                    fundType="Secured";
                    riskType="Low Risk";
                    growthNavET.setText("5");
                    initialNavET.setText("");
                }
                else   if(position==4)
                {
                    sumAssuredMultiple=3;
                    decimal=100;
                    fundType="Index Account";
                    riskType="Low Risk";
                    initialNavET.setText("100");
                    growthNavET.setText("8");
                }
                else  if(position==3) {
                    sumAssuredMultiple=1;
                    decimal=55;
                    fundType="Bond";
                    riskType="Low Risk";
                    growthNavET.setText("7");
                    initialNavET.setText("");
                }
            }

            @Override public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        // The first option sets multiple 1, which means 10 times the premium. The second sets 3,
        // which calculate treats as 7 times.
        final List<String> list10 = new ArrayList<>();
        list10.add("\t10 times annualised premium");
        list10.add("\t7 times annualised premium");


        final Spinner spinner2 = findViewById(R.id.spinner2);
        ArrayAdapter<String> mySpinnerArrayAdapter2 = new ArrayAdapter<>(this, R.layout.color_spinner_layout, list10);
        mySpinnerArrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner2.setAdapter(mySpinnerArrayAdapter2);
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                if (list10.get(arg2).equals("\t10 times annualised premium")) {
                    sumAssuredMultiple=1;
                } else {
                    sumAssuredMultiple=3;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });


        // Information icons only show explanation dialogs and do not change any state.
        imgTerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog termDialog =new AlertDialog.Builder(SIIP.this).create();
                termDialog.setTitle("Term / Premium Payment Term");
                termDialog.setMessage("Term is the no.of years the illustration is computed." +
                        " Premium payment term is the no. of years that a person must make premium payment." +
                        " Both Term and Premium payment term are same." );
                termDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                termDialog.show();
            }
        });
        // Calendar months count from 0, so 1 is added to match birth months counted from 1.
        Calendar calendar = Calendar.getInstance();
        current_year = calendar.get(Calendar.YEAR);
        current_month = calendar.get(Calendar.MONTH) + 1;
        current_day = calendar.get(Calendar.DAY_OF_MONTH);

        imgAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog termDialog =new AlertDialog.Builder(SIIP.this).create();
                termDialog.setTitle("Insured Age");
                termDialog.setMessage("Insured’s Age on last birthday is kept in mind while computing premium and benefits.");
                termDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                termDialog.show();
            }
        });


        if(mode.equals("mixing"))
        {
            age = i.getIntExtra("age",0);
            agetEt.setText(""+age);
            nameInputLayout.setVisibility(View.GONE);
            nameEt.setVisibility(View.GONE);
            imgTerm.setVisibility(View.GONE);
            ageCL.setVisibility(View.GONE);
            agetEt.setVisibility(View.GONE);
            imgAge.setVisibility(View.GONE);
            updateTermHint();
        }

        // Updates the term hint as the age is typed, using the same ranges as updateTermHint.
        // Mixing mode is skipped because the age there is fixed by the intent. Integer.parseInt
        // throws on non-numeric text.
        agetEt.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (agetEt.length() != 0 && !mode.equals("mixing")) {
                    age = Integer.parseInt(agetEt.getText().toString());
                    if (age <= 8) {
                        termCL.setHint("Term: " + (18 - age) + "-25");
                    } else if (age > 8 && age <= 60) {
                        termCL.setHint("Term: 10-25");
                    } else
                        termCL.setHint("Term: 10-" + (85 - age));
                }
            }
        });

        // Keeps the term field in step with the input, because calculate validates this field
        // before it reads the text again. Clearing the field leaves the previous term in place.
        termEt.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (termEt.length() != 0) {
                    term = Integer.parseInt(termEt.getText().toString());

                }
            }
        });

        // Both buttons run the same calculation. The "pdf" argument additionally starts the PDF
        // screen when not in mixing mode.
        calcBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculate("dis");
            }
        });
        pdfBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculate("pdf");
            }
        });
    }

    /**
     * The toolbar's up arrow acts like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


}
