package com.garrotec.LICleader1;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

/**
 * Handles the submit button: BusinessPlanClickListener's checks and yearly commission table (kind 1),
 * shown on screen by BusinessOutput instead of a PDF.
 */
public final class CalculateClickListener implements View.OnClickListener
{
    public final BusinessPlanClickListener plan;

    public CalculateClickListener(BusinessCalculator businesscalculator, EditText edittext, EditText edittext1, EditText edittext2, EditText edittext3, EditText edittext4, EditText edittext5, AlertDialog.Builder builder)
    {
        plan = new BusinessPlanClickListener(businesscalculator, edittext, edittext1, edittext2, edittext3, edittext4, edittext5, builder, null);
        plan.kind = 1;
    }

    @Override
    public void onClick(View view)
    {
        plan.onClick(view);
    }
}
