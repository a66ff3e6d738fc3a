/*
 * Turns the six business-plan inputs into a year-by-year commission table, stored in
 * BusinessCalculator's static arrays, and hands it to an output screen. Each click first wipes the
 * static totals and the first 300 rows of premiumTable and returnTable. It then validates and
 * reads the fields and loops once per business year, adding that year's policies to every row they
 * pay commission in. premiumTable holds the rows being built and returnTable the running totals;
 * the copy at the end of each pass lets the next year's policies add onto earlier ones.
 */
package com.garrotec.LICleader1;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.internal.ads.AppHelper;


import java.util.Calendar;

public final class BusinessPlanClickListener implements View.OnClickListener
{
    public final AlertDialog.Builder alertBuilder;
    public final EditText ageField;
    public final EditText sumAssuredField;
    public final EditText frequencyField;
    public final EditText payingTermField;
    public final EditText rateField;
    public final BusinessCalculator calculator;
    public final EditText nameField;
    public final EditText policyTermField;
    // 0: the PDF (reset button); 1: the on-screen table of BusinessOutput (CalculateClickListener).
    public int kind;

    /**
     * Parameter order matters: the first five EditTexts are age, sum assured, policies per year,
     * paying term and increment rate, the sixth is policy term, then the alert builder, and the
     * name field is last. kind is not set here, so it stays 0 (the PDF path) unless the caller
     * assigns it.
     */
    public BusinessPlanClickListener(BusinessCalculator businesscalculator, EditText edittext, EditText edittext1, EditText edittext2, EditText edittext3, EditText edittext4, EditText edittext5, android.app.AlertDialog.Builder builder, EditText edittext6)
    {
        super();
        calculator = businesscalculator;
        ageField = edittext;
        sumAssuredField = edittext1;
        frequencyField = edittext2;
        payingTermField = edittext3;
        rateField = edittext4;
        policyTermField = edittext5;
        alertBuilder = builder;
        nameField = edittext6;
    }

    @Override
    public void onClick(View view)
    {
        // Calendar field 1 is Calendar.YEAR, so yearlyReturn holds the current calendar year and
        // becomes the start year written into column 1.
        long l = Calendar.getInstance().get(1);
        calculator.yearlyReturn = l;
        // These are cleared before validation, so a click with an empty field still wipes the
        // previous results.
        BusinessCalculator.premiumIncrement = 0L;
        BusinessCalculator.totalIncome = 0L;
        BusinessCalculator.businessYears = 0L;
        BusinessCalculator.term = 0L;
        BusinessCalculator.policiesPerYear = 0L;
        BusinessCalculator.yearlyPremium = 0L;
        for(int i = 0; i < 300; i++)
        {
            for(int j = 0; j < 10; j++)
            {
                BusinessCalculator.returnTable[i][j] = 0L;
                BusinessCalculator.premiumTable[i][j] = 0L;
            }

        }

        // The name field is not checked; an empty name just yields an empty "name" extra on the
        // PDF path.
        if(ageField.length() == 0 || sumAssuredField.length() == 0 || frequencyField.length() == 0 || payingTermField.length() == 0 || rateField.length() == 0 || policyTermField.length() == 0)
        {
            AppHelper.showAlert(alertBuilder, "please enter all fields", "OK", null);
        } else
        {
            // Field names do not match their inputs: yearlyPremium takes the sum assured,
            // totalReturns the age, and premiumIncrement the rate percentage.
            BusinessCalculator.yearlyPremium = AppHelper.readLong(sumAssuredField);
            BusinessCalculator.term = AppHelper.readLong(policyTermField);
            calculator.totalReturns = AppHelper.readLong(ageField);
            BusinessCalculator.policiesPerYear = AppHelper.readLong(frequencyField);
            BusinessCalculator.businessYears = AppHelper.readLong(payingTermField);
            BusinessCalculator.premiumIncrement = AppHelper.readLong(rateField);
            // The premium starts at the sum assured and is raised every step years.
            calculator.totalPremium = BusinessCalculator.yearlyPremium;
            int k = 0;
            // One pass per business year k. The policies sold in year k pay first-year commission
            // in row k and renewal commission in the rows after it, up to k + term - 1.
            while((long)k < BusinessCalculator.businessYears) 
            {
                // Raises the premium only when k is a positive multiple of step. For example,
                // step 3 would raise it at k = 3, 6 and 9. A step below 1 turns the raise off
                // and also keeps the modulo away from zero.
                if(k >= 1 && calculator.step >= 1L && (long)k % calculator.step == 0L)
                    calculator.totalPremium = Interpolation.Interpolator.addScaled(calculator.totalPremium, BusinessCalculator.premiumIncrement, 100L, calculator.totalPremium);
                // Reset on every pass, so after the loop totalIncome holds the column 6 sum over
                // rows 0 to businessYears + term - 2, taken from the last pass.
                BusinessCalculator.totalIncome = 0L;
                BusinessCalculator.premiumTable[k][3] = calculator.totalPremium;
                // First-year commission is 28 percent of the current premium times policies per
                // year, divided before multiplying. For example, premium 10000 and 5 policies give
                // 28 * 10000 / 100 * 5 = 14000. Only row k is written, so earlier rows keep the
                // value their own pass set.
                BusinessCalculator.premiumTable[k][4] = 28L * calculator.totalPremium / 100L * BusinessCalculator.policiesPerYear;
                // Renewal years two to five each add 7.5 percent (75 per 1000) onto returnTable's
                // running value for that row, so earlier cohorts' renewals are kept. With premium
                // 10000 and 5 policies each row gains 3750. With term 3, only rows k + 1 and k + 2
                // are touched.
                if(BusinessCalculator.term >= 2L)
                    BusinessCalculator.premiumTable[k + 1][5] = BusinessCalculator.returnTable[k + 1][5] + 75L * calculator.totalPremium / 1000L * BusinessCalculator.policiesPerYear;
                if(BusinessCalculator.term >= 3L)
                    BusinessCalculator.premiumTable[k + 2][5] = BusinessCalculator.returnTable[k + 2][5] + 75L * calculator.totalPremium / 1000L * BusinessCalculator.policiesPerYear;
                if(BusinessCalculator.term >= 4L)
                    BusinessCalculator.premiumTable[k + 3][5] = BusinessCalculator.returnTable[k + 3][5] + 75L * calculator.totalPremium / 1000L * BusinessCalculator.policiesPerYear;
                if(BusinessCalculator.term >= 5L)
                    BusinessCalculator.premiumTable[k + 4][5] = BusinessCalculator.returnTable[k + 4][5] + 75L * calculator.totalPremium / 1000L * BusinessCalculator.policiesPerYear;
                if(BusinessCalculator.term >= 6L) 
                {
                    // From the sixth policy year to the last the rate drops to 5 percent; with
                    // term 10 this covers rows k + 5 to k + 9.
                    int k1 = k + 5;
                    while((long)k1 < (long)k + BusinessCalculator.term) 
                    {
                        BusinessCalculator.premiumTable[k1][5] = BusinessCalculator.returnTable[k1][5] + 5L * calculator.totalPremium / 100L * BusinessCalculator.policiesPerYear;
                        k1++;
                    }
                }
                // For every row reached so far, this fills the serial number, year and age, sums
                // columns 4 and 5 into column 6, and copies the row into returnTable, which the
                // next pass's renewal lines read from.
                for(int l1 = 0; (long)l1 < (long)k + BusinessCalculator.term; l1++)
                {
                    BusinessCalculator.premiumTable[l1][0] = l1 + 1;
                    BusinessCalculator.premiumTable[l1][1] = calculator.yearlyReturn + (long)l1;
                    BusinessCalculator.premiumTable[l1][2] = calculator.totalReturns + (long)l1;
                    BusinessCalculator.premiumTable[l1][6] = BusinessCalculator.premiumTable[l1][4] + BusinessCalculator.premiumTable[l1][5];
                    BusinessCalculator.returnTable[l1][0] = BusinessCalculator.premiumTable[l1][0];
                    BusinessCalculator.returnTable[l1][1] = BusinessCalculator.premiumTable[l1][1];
                    BusinessCalculator.returnTable[l1][2] = BusinessCalculator.premiumTable[l1][2];
                    BusinessCalculator.returnTable[l1][3] = BusinessCalculator.premiumTable[l1][3];
                    BusinessCalculator.returnTable[l1][4] = BusinessCalculator.premiumTable[l1][4];
                    BusinessCalculator.returnTable[l1][5] = BusinessCalculator.premiumTable[l1][5];
                    BusinessCalculator.returnTable[l1][6] = BusinessCalculator.premiumTable[l1][6];
                    BusinessCalculator.totalIncome = BusinessCalculator.totalIncome + BusinessCalculator.premiumTable[l1][6];
                }

                k++;
            }
            if(kind == 1)
            {
                // No extras are passed; the results stay on the calculator and in
                // BusinessCalculator's static fields.
                calculator.startActivity(new Intent(calculator.getApplicationContext(), BusinessOutput.class));
                return;
            }
            // Each long is turned into a string because a String[][] is Serializable and can
            // travel in the Bundle.
            String as[][] = new String[1000][10];
            for(int i1 = 0; i1 < 1000; i1++)
            {
                for(int j1 = 0; j1 < 10; j1++)
                    as[i1][j1] = BusinessCalculator.returnTable[i1][j1] + "";
            }

            Intent intent = new Intent(calculator.getApplicationContext(), BuisenessPdf.class);
            intent.putExtra("plan", "businesscalsi");
            intent.putExtra("name", "" + nameField.getText().toString());
            intent.putExtra("age", calculator.totalReturns + "");
            // "term" carries the policy term plus the business years, and "policyTerm" carries the
            // policy term alone, both narrowed to int.
            intent.putExtra("term", (int)(BusinessCalculator.term + BusinessCalculator.businessYears));
            intent.putExtra("policyTerm", (int)BusinessCalculator.term);
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", as);
            intent.putExtras(bundle);
            calculator.startActivity(intent);
        }
    }
}
