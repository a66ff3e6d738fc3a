/*
 * Starts one of four calculator screens from OtherCalculators, chosen by the mode given at
 * construction: 0 opens height conversion, 1 the business calculator, 2 the age calculator, and
 * any other value the BMI calculator.
 */
package com.garrotec.LICleader1;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class OtherCalculatorsClickListener
implements android.view.View.OnClickListener
{

	public final int mode;
	public final OtherCalculators calculators;

	public OtherCalculatorsClickListener(OtherCalculators othercalculators, int i)
	{
		mode = i;
		calculators = othercalculators;
	}

	public final void onClick(View view)
	{

		switch (mode) {
			case 0: // '\0'
				OtherCalculators othercalculators3 = calculators;
				// The application context only supplies the package for the explicit intent; the
				// activity itself starts the screen, so it opens in the activity's task.
				Context context3 = othercalculators3.getApplicationContext();
				othercalculators3.startActivity(new Intent(context3, com.garrotec.LICleader1.HeightConversion.class));
				return;

			case 1: // '\001'
				OtherCalculators othercalculators2 = calculators;
				Context context2 = othercalculators2.getApplicationContext();
				othercalculators2.startActivity(new Intent(context2, com.garrotec.LICleader1.BusinessCalculator.class));
				return;

			case 2: // '\002'
				OtherCalculators othercalculators1 = calculators;
				Context context1 = othercalculators1.getApplicationContext();
				othercalculators1.startActivity(new Intent(context1, com.garrotec.LICleader1.agecalculator.class));
				return;

			default:
				OtherCalculators othercalculators = calculators;
				Context context = othercalculators.getApplicationContext();
				othercalculators.startActivity(new Intent(context, com.garrotec.LICleader1.BMIcalculator.class));
				return;
		}

	}
}
