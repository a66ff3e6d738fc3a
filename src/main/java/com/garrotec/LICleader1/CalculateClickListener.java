package com.garrotec.LICleader1;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.internal.ads.qG;


import java.util.Calendar;

/**
 * Handles the submit button: the same checks and yearly commission table as
 * BusinessPlanClickListener, shown on screen by BusinessOutput instead of a PDF.
 */
public final class CalculateClickListener implements View.OnClickListener
{
    public final AlertDialog.Builder alertBuilder;
    public final EditText ageField;
    public final EditText sumAssuredField;
    public final EditText frequencyField;
    public final EditText payingTermField;
    public final EditText rateField;
    public final BusinessCalculator calculator;
    public final EditText policyTermField;

    public CalculateClickListener(BusinessCalculator businesscalculator, EditText edittext, EditText edittext1, EditText edittext2, EditText edittext3, EditText edittext4, EditText edittext5, AlertDialog.Builder builder)
    {
        calculator = businesscalculator;
        ageField = edittext;
        sumAssuredField = edittext1;
        frequencyField = edittext2;
        payingTermField = edittext3;
        rateField = edittext4;
        policyTermField = edittext5;
        alertBuilder = builder;
    }

    @Override
    public void onClick(View view)
    {
        calculator.yearlyReturn = Calendar.getInstance().get(1);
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

        if(ageField.length() == 0 || sumAssuredField.length() == 0 || frequencyField.length() == 0 || payingTermField.length() == 0 || rateField.length() == 0 || policyTermField.length() == 0)
        {
            qG.r(alertBuilder, "please enter all fields", "OK", null);
            return;
        }
        BusinessCalculator.yearlyPremium = qG.h(sumAssuredField);
        BusinessCalculator.term = qG.h(policyTermField);
        calculator.totalReturns = qG.h(ageField);
        BusinessCalculator.policiesPerYear = qG.h(frequencyField);
        BusinessCalculator.businessYears = qG.h(payingTermField);
        BusinessCalculator.premiumIncrement = qG.h(rateField);
        calculator.totalPremium = BusinessCalculator.yearlyPremium;
        for(int k = 0; (long)k < BusinessCalculator.businessYears; k++)
        {
            if(k >= 1 && calculator.step >= 1L && (long)k % calculator.step == 0L)
                calculator.totalPremium = Interpolation.Interpolator.addScaled(calculator.totalPremium, BusinessCalculator.premiumIncrement, 100L, calculator.totalPremium);
            BusinessCalculator.totalIncome = 0L;
            BusinessCalculator.premiumTable[k][3] = calculator.totalPremium;
            // First year 28%, years 2 to 5 of each policy 7.5%, then 5% to the end of its term.
            BusinessCalculator.premiumTable[k][4] = 28L * calculator.totalPremium / 100L * BusinessCalculator.policiesPerYear;
            for(int k1 = k + 1; (long)k1 < (long)k + BusinessCalculator.term; k1++)
            {
                long renewal = k1 <= k + 4 ? 75L * calculator.totalPremium / 1000L : 5L * calculator.totalPremium / 100L;
                BusinessCalculator.premiumTable[k1][5] = BusinessCalculator.returnTable[k1][5] + renewal * BusinessCalculator.policiesPerYear;
            }
            for(int l1 = 0; (long)l1 < (long)k + BusinessCalculator.term; l1++)
            {
                BusinessCalculator.premiumTable[l1][0] = l1 + 1;
                BusinessCalculator.premiumTable[l1][1] = calculator.yearlyReturn + (long)l1;
                BusinessCalculator.premiumTable[l1][2] = calculator.totalReturns + (long)l1;
                BusinessCalculator.premiumTable[l1][6] = BusinessCalculator.premiumTable[l1][4] + BusinessCalculator.premiumTable[l1][5];
                for(int j1 = 0; j1 < 7; j1++)
                    BusinessCalculator.returnTable[l1][j1] = BusinessCalculator.premiumTable[l1][j1];
                BusinessCalculator.totalIncome = BusinessCalculator.totalIncome + BusinessCalculator.premiumTable[l1][6];
            }
        }
        calculator.startActivity(new Intent(calculator.getApplicationContext(), BusinessOutput.class));
    }
}
