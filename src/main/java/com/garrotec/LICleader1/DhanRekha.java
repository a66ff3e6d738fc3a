/*
 * Collects a policy proposal from the form (age, gender, term, plan type, payment mode, riders,
 * and either a sum assured or a premium budget), validates it, then fills the static resultTable
 * year by year with premiums, death benefits, survival returns, surrender and loan values, and
 * commission. Text watchers and spinners keep age, term, ppt, planType and paymentMode current, so
 * submitPlan reads those fields instead of reparsing them. submitPlan zeroes the table, runs
 * calculateSinglePremiums or calculateRegularPremiums, adds settlement rows and a totals row, and
 * then either hands the rows to plan_mixing through saveMixingPlan or starts FirstPdf or output1
 * with the table and premiums as extras. The age dialog writes its rounded result into ageInput,
 * which feeds the same age watcher as typing.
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
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.garrotec.LICleader1.Data.PremiumTables;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class DhanRekha extends AppCompatActivity
{
	/**
	 * Policy term in years, parsed on every edit of termInput and 0 when that field is empty; only
	 * 20, 30 and 40 get past submitPlan and pick a rate table.
	 */
	int term;
	/**
	 * Double copy of sumAssured used in the rate multiplications so the products keep fractions;
	 * the search loops and submitPlan always set it together with sumAssured.
	 */
	double sumAssuredValue;
	/**
	 * totalPremium is the sum paid over the whole paying term; totalReturns is the summed column 5
	 * of resultTable; medicalSa is the unrebated premiumAmount from the last calculation pass.
	 */
	long totalPremium,totalReturns,medicalSa;
	RadioButton premiumRadio;
	/**
	 * Recomputed for each policy year inside the calculation loops; in single mode a year that
	 * matches no branch keeps the previous year's value.
	 */
	public long surrenderAmount;

	private int currentYear;

	TextInputLayout termLayout;
	/**
	 * Premium paying years: 1 for single, term / 2 for limited, so terms 20, 30 and 40 give 10, 15
	 * and 20.
	 */
	int ppt = 1;
	/**
	 * triderSumAssured and criticalSumAssured stay at 0 in this class and are forwarded as such;
	 * the ADDB amount is reset to 0 whenever its switch is off.
	 */
	double addbSumAssured = 0,triderSumAssured = 0,criticalSumAssured = 0;
	private int currentDay;
	private int currentMonth;
	/**
	 * Current-date minus birth-date differences, recomputed by updateAgeText each time a date
	 * field changes.
	 */
	private int monthDiff;
	private int dayDiff;
	private int birthMonth;
	private int birthYear;
	private int yearDiff;
	private int birthDay;
	EditText dateField, monthField, yearField;
	TextView ageResultView;
	/**
	 * First-year instalments: each rounded premium plus the separately rounded
	 * RateConstants.firstYearRate percent on top.
	 */
	long firstHalfYearlyPremium,firstYearlyPremium,firstQuarterlyPremium,firstMonthlyPremium;
	/**
	 * Renewal instalments, built the same way with RateConstants.renewalRate.
	 */
	long secondHalfYearlyPremium,secondYearlyPremium,secondQuarterlyPremium,secondMonthlyPremium;
	TextInputLayout ageLayout;
	TextInputLayout nameLayout;
	TextInputLayout saLayout;
	EditText nameInput;
	ImageView ageImage;
	RadioGroup saPremiumGroup;
	EditText premiumInput,ageInput,saInput,termInput,pptInput;
	RadioButton saRadio;
	ImageView infoImage;
	double singlePremiumRaw;
	long singlePremium;
	/**
	 * String flag, reset to "true" at each submit and set to "false" by the first validation
	 * failure.
	 */
	String validInput = "true";
	LinearLayout premiumLayout;
	/**
	 * paymentMode receives the tab-prefixed spinner strings, and calculateRegularPremiums compares
	 * against those same tab-prefixed values.
	 */
	String holderName, planCode, planFullName, paymentMode = "yly", launchType = "", cmsnDisable;
	/**
	 * Last index picked in the plan spinner (0 limited, 1 single); calculateSinglePremiums checks
	 * it for surrender values from the fourth year on.
	 */
	int selectedOption = 0;
	Button submitButton, pdfButton;
	AlertDialog.Builder alertBuilder;
	/**
	 * The *Base values are full-year premiums after the mode rebate; the *Premium values are
	 * per-instalment amounts after the sum-assured rebate and riders, before tax.
	 */
	double yearlyBase, yearlyPremium;
	double halfYearlyBase, halfYearlyPremium;
	double quarterlyBase, quarterlyPremium;
	double monthlyBase, monthlyPremium;
	/**
	 * settlementTerm adds that many rows after the term and indexes
	 * FactorTables.settlementFactors; age mirrors ageInput and is 0 while that field is empty.
	 */
	int settlementTerm = 0, age;
	RadioGroup pdfViewGroup;
	SwitchCompat ageExtraSwitch;
	RadioButton view1Radio, view2Radio, maleRadio;
	Intent  launchIntent;
	Dialog ageDialog;
	/**
	 * budget is the target first instalment in premium mode; bonus is reset to 0 at each submit
	 * and accumulated year by year in the calculation loops.
	 */
	long sumAssured,bonus,maturity,naturalBenefit,budget;
	// columns: year, age, premium, natural, accidental, returns, surrender, loan, commission
	public static long[][] resultTable = new long[110][10];
	SwitchCompat riderSwitch;
	SwitchCompat addbSwitch,dabSwitch;
	/**
	 * ratePerThousand comes from PremiumTables indexed by age; dabSumAssured is the DAB cover,
	 * capped at 10000000.
	 */
	double ratePerThousand,premiumAmount,dabSumAssured;
	/**
	 * Plan type string, "single" or "limited", switched by the plan spinner and checked throughout
	 * validation and calculation.
	 */
	String planType = "single";

	Spinner saOptionSpinner;

	/**
	 * Opens the birth-date dialog; each field's watcher stores its part and calls updateAgeText,
	 * which writes the rounded age into ageInput.
	 */
	public void showAgeDialog() {
		ageDialog = new Dialog(this);
		ageDialog.setContentView(R.layout.agecalculator);


		dateField = (EditText) ageDialog.findViewById(R.id.dateET);
		monthField = (EditText) ageDialog.findViewById(R.id.monthET);
		yearField = (EditText) ageDialog.findViewById(R.id.yearET);
		ageResultView = (TextView) ageDialog.findViewById(R.id.ageTV);
		Button submit = (Button) ageDialog.findViewById(R.id.submit);
		// Set a listener for text changes on the dateField
		dateField.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}


			@Override
			public void afterTextChanged(Editable s)
			{
				// The length check avoids parsing an empty field; clearing the day blanks the
				// result but leaves birthDay at its old value.
				if (dateField.length() != 0)
				{
					birthDay = Integer.parseInt(dateField.getText().toString());
					updateAgeText();
				}
				else
				{
					ageResultView.setText("");
				}

				// Two digits complete the day, so focus moves on to the month field automatically.
				if (dateField.length() == 2)
				{

					monthField.requestFocus();

				}
			}
		});

		// Set a listener for text changes on the monthField
		monthField.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				if (monthField.length() != 0)
				{
					birthMonth = Integer.parseInt(monthField.getText().toString());
					updateAgeText();
				}
				else
				{
					ageResultView.setText("");
				}

				if (monthField.length() == 2)
				{

					yearField.requestFocus();

				}
			}
		});


		// Set a listener for text changes on the yearField
		yearField.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{

			}

			@Override
			public void afterTextChanged(Editable s)
			{
				// The year is parsed only at four digits; any partial year clears the result, and
				// birthYear keeps its last full value.
				if (yearField.length() == 4)
				{
					birthYear = Integer.parseInt(yearField.getText().toString());
					updateAgeText();
				}
				else
				{
					ageResultView.setText("");
				}
			}
		});

		submit.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View submit)
			{
				// Only closes the dialog: ageInput was already set by updateAgeText, and its
				// watcher has already updated age and the term hint.
				ageDialog.cancel();

			}
		});
		ageDialog.show();
	}

	/**
	 * Shows the rider switches only for a limited plan with age 18 or more, and sets the term hint
	 * for the entered age; an age outside every range leaves the previous hint.
	 */
	public void updateTermOptions()
	{
		if(age>=18 && planType.equals("limited"))
		{
			dabSwitch.setVisibility(View.VISIBLE);
			addbSwitch.setVisibility(View.VISIBLE);
		}
		else {
			dabSwitch.setVisibility(View.GONE);
			addbSwitch.setVisibility(View.GONE);
		}

		// Ranges are tried in order and the first match returns, so for single ages 8–40 get
		// 20/30/40, the 36–50 branch is reached only by 41–50, and 51–60 get 20.
		if(planType.equals("single"))
		{
			if (age >= 0 && age < 3)
			{
				termLayout.setHint("Term: 40");
				return;
			}
			else if (age >= 3 && age < 8)
			{
				termLayout.setHint("Term: 30/40");
				return;
			}
			else if (age >= 8 && age <= 40)
			{
				termLayout.setHint("Term: 20/30/40");
				return;
			}
			else if (age >= 36 && age <=50)
			{
				termLayout.setHint("Term: 20/30");
				return;
			}
			else if ((age >= 46 && age <= 60))
			{
				termLayout.setHint("Term: 20");
				return;
			}
		}
		else
		{
			// Limited ranges do not overlap: 0–2, 3–7, 8–35, 36–45 and 46–55, with no hint change
			// above 55.
			if (age >= 0 && age < 3)
			{
				termLayout.setHint("Term: 40");
				return;
			}
			else if (age >= 3 && age < 8)
			{
				termLayout.setHint("Term: 30/40");
				return;
			}
			else if (age >= 8 && age <= 35)
			{
				termLayout.setHint("Term: 20/30/40");
				return;
			}
			else if (age >= 36 && age <=45)
			{
				termLayout.setHint("Term: 20/30");
				return;
			}
			else if ((age >= 46 && age <= 55))
			{
				termLayout.setHint("Term: 20");
				return;
			}
		}


	}

	/**
	 * Turns the three birth-date parts into an age rounded to the nearest birthday, and shows it
	 * in both the dialog and ageInput.
	 */
	public void updateAgeText()
	{
		// Every part must be present and the year must have four digits; otherwise the result is
		// cleared and ageInput is left alone.
		if (dateField.length() != 0 && monthField.length() != 0 && yearField.length() == 4)
		{
			dayDiff = currentDay - birthDay;
			monthDiff = currentMonth - birthMonth;
			yearDiff = currentYear - birthYear;

			// round the age to the nearest birthday
			if (monthDiff < -6 || (monthDiff == -6 && dayDiff < 0))
			{
				// More than six months before the birthday counts one year less: birth month 10
				// and current month 3 give monthDiff -7, so yearDiff - 1.
				ageResultView.setText("" + (yearDiff - 1) + " yrs");
				ageInput.setText("" + (yearDiff - 1));
			}
			else if ((monthDiff == 6 && dayDiff >= 0) || monthDiff >= 7)
			{
				// Six months or more past the birthday counts one year more: birth month 2 and
				// current month 9 give monthDiff 7, so yearDiff + 1.
				ageResultView.setText("" + (yearDiff + 1) + " yrs");
				ageInput.setText("" + (yearDiff + 1));
			}
			else
			{
				// Within six months either side of the birthday, the plain year difference stands.
				ageResultView.setText("" + yearDiff + " yrs");
				ageInput.setText("" + yearDiff);
			}

		}
		else
		{
			ageResultView.setText("");
		}
	}
	/**
	 * Computes limited-premium instalments, either for the entered sum assured or for the smallest
	 * 25000-step sum assured whose first instalment reaches the budget, and then fills the table
	 * rows for the term.
	 */
	public void calculateRegularPremiums() {
		// in premium mode the sum assured is stepped up until the
		// chosen instalment reaches the budget
		ppt = term / 2;
		// Sum assured candidates run from 200000 in steps of 25000 up to 49975000; in sum-assured
		// mode the loop breaks after its first pass.
		for (int i = 200000; i < 50000000; i = i + 25000)
		{
			// Only premium mode overwrites the sum assured; otherwise the value parsed in
			// submitPlan is used.
			if (premiumRadio.isChecked()) {
				sumAssured = i;
				sumAssuredValue = i;
			}
			// The term picks the gender's table and age is the index into it; submitPlan admits
			// only terms 20, 30 and 40, so one of the branches always sets the rate.
			if(maleRadio.isChecked())
			{
				if (term == 40) {
					ratePerThousand = PremiumTables.limitedMale40[age];
				} else if (term == 30) {
					ratePerThousand = PremiumTables.limitedMale30[age];

				} else if (term == 20) {
					ratePerThousand = PremiumTables.limitedMale20[age];
				}
			}
			else
			{
				if (term == 40) {
					ratePerThousand = PremiumTables.limitedFemale40[age];
				} else if (term == 30) {
					ratePerThousand = PremiumTables.limitedFemale30[age];

				} else if (term == 20) {
					ratePerThousand = PremiumTables.limitedFemale20[age];
				}
			}
			// so store that value and multiply with Sum Assured
			premiumAmount = sumAssuredValue * ratePerThousand / 1000;



			// mode rebate: 2% yearly, 1% half yearly
			yearlyBase = premiumAmount - premiumAmount * 2 / 100;
			halfYearlyBase = premiumAmount - premiumAmount * 1 / 100;
			quarterlyBase = premiumAmount;
			monthlyBase = premiumAmount;

			// sa <5 lakhs
			if (sumAssured < 500000) {
				// Example: premiumAmount 10000 gives yearlyBase 9800 and halfYearlyBase 9900, so
				// under 500000 the half-yearly instalment is 4950 and the quarterly one is 2500.
				yearlyPremium = yearlyBase;
				halfYearlyPremium = halfYearlyBase / 2;
				quarterlyPremium = quarterlyBase / 4;
				monthlyPremium = monthlyBase / 12;
			}
			// sa 5 to 7.5
			else if (sumAssured >= 500000 && sumAssured < 750000) {
				// The rebate per thousand of sum assured comes off the annual base before it is
				// split: sum assured 600000 takes 600 off, sum assured 800000 takes 1600 off.
				yearlyPremium = yearlyBase - (sumAssuredValue * 1 / 1000);
				halfYearlyPremium = (halfYearlyBase - (sumAssuredValue * 1 / 1000)) / 2;
				quarterlyPremium = (quarterlyBase - (sumAssuredValue * 1 / 1000)) / 4;
				monthlyPremium = (monthlyBase - (sumAssuredValue * 1 / 1000)) / 12;
			}
			// 7.5 to 10
			else if (sumAssured >= 750000 && sumAssured < 1000000) {
				yearlyPremium = yearlyBase - (sumAssuredValue * 2 / 1000);
				halfYearlyPremium = (halfYearlyBase - (sumAssuredValue * 2 / 1000)) / 2;
				quarterlyPremium = (quarterlyBase - (sumAssuredValue * 2 / 1000)) / 4;
				monthlyPremium = (monthlyBase - (sumAssuredValue * 2 / 1000)) / 12;
			} // >10
			else if (sumAssured >= 1000000) {
				yearlyPremium = yearlyBase - (sumAssuredValue * 3 / 1000);
				halfYearlyPremium = (halfYearlyBase - (sumAssuredValue * 3 / 1000)) / 2;
				quarterlyPremium = (quarterlyBase - (sumAssuredValue * 3 / 1000)) / 4;
				monthlyPremium = (monthlyBase - (sumAssuredValue * 3 / 1000)) / 12;

			}

			// DAB costs 0.5 per thousand of sum assured per year, split across instalments;
			// example: sum assured 400000 adds 200 yearly, 100 half-yearly, 50 quarterly, about
			// 16.67 monthly.
			if (age >= 18 && dabSwitch.isChecked())
			{
				if (sumAssured > 10000000) {
					dabSumAssured = 10000000;

				}else{
					dabSumAssured = sumAssuredValue;
				}
				yearlyPremium = yearlyPremium + dabSumAssured * 0.5 / 1000;
				halfYearlyPremium = halfYearlyPremium + dabSumAssured * 0.5 / 2000;
				quarterlyPremium = quarterlyPremium + dabSumAssured * 0.5 / 4000;
				monthlyPremium = monthlyPremium + dabSumAssured * 0.5 / 12000;
			}
			else{
				dabSumAssured = 0;
			}
			// ADDB uses a per-thousand rate that falls as the term grows (1.6, 1.45, 1.35); the
			// listeners in onCreate keep it and DAB from both being on at once.
			if(age>=18 && addbSwitch.isChecked())
			{
				if (sumAssured > 10000000) {
					addbSumAssured = 10000000;

				}else{
					addbSumAssured = sumAssuredValue;
				}


				double rate = 0;
				if(term == 20)
				{
					rate = 1.6;
				}
				else if(term == 30)
				{
					rate = 1.45;
				}
				else if(term == 40)
				{
					rate = 1.35;
				}
				yearlyPremium = yearlyPremium + addbSumAssured * rate / 1000;
				halfYearlyPremium = halfYearlyPremium + addbSumAssured * rate / 2000;
				quarterlyPremium = quarterlyPremium + addbSumAssured * rate / 4000;
				monthlyPremium = monthlyPremium + addbSumAssured * rate / 12000;
			}
			else {
				addbSumAssured = 0;
			}

			// first year
			firstYearlyPremium = Math.round(yearlyPremium) + Math.round(yearlyPremium * RateConstants.firstYearRate / 100);
			firstHalfYearlyPremium = Math.round(halfYearlyPremium) + Math.round(halfYearlyPremium * RateConstants.firstYearRate / 100);
			firstQuarterlyPremium = Math.round(quarterlyPremium) + Math.round(quarterlyPremium * RateConstants.firstYearRate / 100);
			firstMonthlyPremium = Math.round(monthlyPremium) + Math.round(monthlyPremium * RateConstants.firstYearRate / 100);

			//next years
			secondYearlyPremium = Math.round(yearlyPremium) + Math.round(yearlyPremium * RateConstants.renewalRate / 100);
			secondHalfYearlyPremium = Math.round(halfYearlyPremium) + Math.round(halfYearlyPremium * RateConstants.renewalRate / 100);
			secondQuarterlyPremium = Math.round(quarterlyPremium) + Math.round(quarterlyPremium * RateConstants.renewalRate / 100);
			secondMonthlyPremium = Math.round(monthlyPremium) + Math.round(monthlyPremium * RateConstants.renewalRate / 100);
			// firstLoop picks the chosen mode's first-year instalment, and stays 0 when
			// paymentMode matches none of the four strings.
			long firstLoop = 0;

			if (paymentMode.equals("\tyly")) firstLoop = firstYearlyPremium;
			else if (paymentMode.equals("\thly")) firstLoop = firstHalfYearlyPremium;
			else if (paymentMode.equals("\tqly")) firstLoop = firstQuarterlyPremium;
			else if (paymentMode.equals("\tmly")) firstLoop = firstMonthlyPremium;
			// Example: ppt 10 gives one first-year premium plus nine renewal yearly premiums.
			totalPremium = firstYearlyPremium + secondYearlyPremium * (ppt - 1);
			long rem;

			// In premium mode the loop stops at the first sum assured whose first instalment meets
			// or exceeds the budget; if none does, the last candidate's values remain.
			if(premiumRadio.isChecked())
			{
				rem = budget ;
				if(rem-firstLoop<=0)
				{
					sumAssured = i;
					break;
				}
			}
			else
			{
				break;
			}

		}
		medicalSa= (long) premiumAmount;

		// bonus is still 0 here at submit time, so submitPlan recomputes maturity after the bonus
		// loop below has run.
		maturity = sumAssured + bonus;

		long year = Calendar.getInstance().get(Calendar.YEAR);
		int age1 = age;
		// Rows 0 through term + settlementTerm get the calendar year and attained age, starting
		// from this year and the entered age.
		for (int x = 0; x <= term + settlementTerm; x++) {

			resultTable[x][0] = year;
			resultTable[x][1] = age1;

			age1++;
			year++;

		}

		// Row 0 holds the first-year premium and rows 1 to ppt - 1 hold the renewal premium; rows
		// past ppt stay 0 from the reset in submitPlan.
		resultTable[0][2] = firstYearlyPremium;


		for (int k = 1; k < ppt; k++) {
			resultTable[k][2] = secondYearlyPremium;
		}

		// Survival benefits go to column 5: term 30 with sum assured 1000000 puts 150000 at rows
		// 15, 20 and 25.
		if (term == 20) {

			resultTable[10][5] = resultTable[15][5] = sumAssured * 10 / 100;
		}
		else if (term == 30) {
			resultTable[15][5] = resultTable[20][5] = resultTable[25][5] = sumAssured * 15 / 100;
		}
		else if (term == 40) {

			resultTable[20][5] = resultTable[25][5] = resultTable[30][5] = resultTable[35][5] = sumAssured * 20 / 100;
		}

		// One pass per policy year builds the running bonus, death benefits, surrender value and
		// loan value.
		for (int r = 0; r < term; r++)
		{
			// Additions start in year index 5: term 20 with sum assured 200000 accrues 10000 for
			// each of rows 5–19, ending at 150000.
			if (r >=5 && r < 20)
			{
				bonus += (long) (sumAssuredValue * 50 / 1000);
			}
			else if (r >= 20 && r < 30)
			{
				bonus += (long) (sumAssuredValue * 55 / 1000);
			}
			else if (r >= 30)
			{
				bonus += (long) (sumAssuredValue * 60 / 1000);
			}
			Log.e("Bonusc r="+r+" age="+(age+r),""+bonus);
			// Death benefit is 125% of sum assured plus the additions accrued so far, including
			// the current year.
			naturalBenefit = sumAssured * 125 / 100 + bonus;

			// For ages up to 6, rows 0 and 1 hold yearlyPremium × r (0, then one yearly premium)
			// and the full benefit applies from row 2; age 7 gets one premium in row 0.
			if (age <= 6 && r <= 1) {
				resultTable[r][3] = resultTable[r][4] = (long) (yearlyPremium * (r));
			}
			if (age <= 6 && r >= 2) {
				resultTable[r][3] = resultTable[r][4] = naturalBenefit;
			}

			else if (age == 7 && r == 0) {
				resultTable[r][3] = resultTable[r][4] = (long) (yearlyPremium);
			} else if (age == 7 && r >= 1) {
				resultTable[r][3] = resultTable[r][4] = (naturalBenefit);
			} else if (age >= 8 && age <= 17) {
				resultTable[r][3] = naturalBenefit;
			} else if (age >= 18) {
				// The accidental column adds the DAB or ADDB cover only while attained age age + r
				// is at most 70.
				if(age + r <=70)
				{
					resultTable[r][3] = naturalBenefit;
					resultTable[r][4] = naturalBenefit + (long) dabSumAssured + (long) addbSumAssured;
				}
				else
				{
					resultTable[r][3] = resultTable[r][4] = naturalBenefit;
				}

			}

			// The last policy year surrenders at maturity value. Years 2 and 3 give 30% of
			// first-year premium times years paid. After that, the step is 100/term percent:
			// term 30 steps by 3.33%, so r = 9 gives 33.3%.
			if(r == (int)(term)-1)
			{
				surrenderAmount = sumAssured+bonus;
			}
			else if (r == 1 || r == 2) {
				surrenderAmount = firstYearlyPremium * (r + 1) * 30 / 100;
			}
			else {

				surrenderAmount = (long) ((sumAssured + bonus) * ((r + 1) * (100.0 / term)) / 100);

			}
			// Row 0 gets no surrender value, but its loan column still takes 90% of the
			// third-branch formula with r + 1 = 1.
			if (r >= 1) {
				resultTable[r][6] = surrenderAmount;
			}
			resultTable[r][7] = (long) (surrenderAmount * 0.9);

		}

		// Commission for each paying year goes in column 8, with the first-year rate set by ppt:
		// 10 gives 28%, 15 and 20 give 35%.
		for (int i2 = 0; i2 < ppt; i2++)
		{

			if (i2 == 0)
			{
				if (ppt < 10)
				{

					resultTable[i2][8] = (long) (yearlyPremium * 14 / 100);
				}
				else if (ppt >= 10 && ppt < 15)
				{

					resultTable[i2][8] = (long) (yearlyPremium * 28 / 100);
				}
				else
				{

					resultTable[i2][8] = (long) (yearlyPremium * 35 / 100);
				}
			}
			else if (i2 == 1 || i2 == 2)
			{
				// Years two and three pay 5% when ppt is under 10 and 7.5% otherwise, so every
				// admitted limited plan gets 7.5%; later years pay 5%.
				if (ppt < 10)
				{

					resultTable[i2][8] = (long) (yearlyPremium * 5 / 100);
				}
				else {

					resultTable[i2][8] = (long) (yearlyPremium * 7.5 / 100);
				}
			}
			else
			{

				resultTable[i2][8] = (long) (yearlyPremium * 5 / 100);
			}
		}

	}

	/**
	 * Converts rows 0 through term + settlementTerm into maps keyed by column name, stores them
	 * with a summary map in plan_mixing, and closes the screen.
	 */
	public void saveMixingPlan()
	{
		ArrayList<HashMap<String,Long>> temp = new ArrayList<HashMap<String, Long>>();
		int r = 0;
		while (r <= term + settlementTerm)
		{
			HashMap<String,Long> map = new HashMap<String, Long>();
			map.put("Year",resultTable[r][0]);
			map.put("Age",resultTable[r][1]);
			map.put("Premium",resultTable[r][2]);
			map.put("Natural",resultTable[r][3]);
			map.put("Accidental",resultTable[r][4]);
			map.put("Returns",resultTable[r][5]);
			map.put("Surrender",resultTable[r][6]);
			map.put("Loan",resultTable[r][7]);
			map.put("CMSN",resultTable[r][8]);
			temp.add(map);
			r++;
		}

	// In edit mode the entry at plan_mixing.editIndex is replaced; otherwise a new plan is
	// appended, and planSummaries below follows the same rule so both lists stay aligned.
	if(plan_mixing.mode.equals("edit"))
	{
		plan_mixing.planTables.set(plan_mixing.editIndex,temp);
	}else
	{
		plan_mixing.planTables.add(temp);
	}

	// Summary for the mixing screen, with the plan key fixed at 863 and the premium figures taken
	// from whichever calculation ran.
	HashMap<String,Long>myMap = new HashMap<String, Long>();
	myMap.put("plan",863L);
	myMap.put("Age",(long)age);
	myMap.put("SA",sumAssured);
	myMap.put("Term",(long)term);
	myMap.put("m_stlmnt_term",(long)settlementTerm);
	myMap.put("PPT",(long)ppt);
	// Single plans report the untaxed and taxed single premium in the yearly slots; limited plans
	// report the yearly instalment and the taxed first-year premium.
	myMap.put("yly",planType.equals("single")?(long)singlePremiumRaw:(long)yearlyPremium);
	myMap.put("Fyly",planType.equals("single")?singlePremium:firstYearlyPremium);
	myMap.put("Fhly",firstHalfYearlyPremium);
	myMap.put("Fqly",firstQuarterlyPremium);
	myMap.put("Fmly",firstMonthlyPremium);
	myMap.put("Syly",secondYearlyPremium);
	myMap.put("Shly",secondHalfYearlyPremium);
	myMap.put("Sqly",secondQuarterlyPremium);
	myMap.put("Smly",secondMonthlyPremium);
	myMap.put("dabSA",(long)dabSumAssured);
	myMap.put("addbSA",(long)addbSumAssured);
	myMap.put("triderSA",0L);
	myMap.put("criticalSA",0L);

	myMap.put("MedicalSA", medicalSa);
	myMap.put("TotalPremium",totalPremium);
	myMap.put("TotalReturns",totalReturns);

	if(plan_mixing.mode.equals("edit"))
	{
		plan_mixing.planSummaries.set(plan_mixing.editIndex, myMap);
	}else
	{
		plan_mixing.planSummaries.add(myMap);
	}
		// Returns to the previous screen without starting any output activity.
		finish();

	}
	/**
	 * Restores the saved PDF layout choice and saves each later change under the "pdf_type"
	 * preferences key "type", which defaults to "1".
	 */
	public void setupPdfViewChoice()
	{
		if (getSharedPreferences("pdf_type", MODE_PRIVATE).getString("type", "1").equals("1"))
		{
			view1Radio.setChecked(true);
		}
		else if (getSharedPreferences("pdf_type", MODE_PRIVATE).getString("type", "1").equals("2"))
		{
			view2Radio.setChecked(true);
		}
		pdfViewGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int viewId) {
				SharedPreferences.Editor editor;
				if (viewId == R.id.View1RB) {
					editor = getSharedPreferences("pdf_type",MODE_PRIVATE).edit();
					editor.putString("type", "1");

				} else if (viewId == R.id.View2RB) {
					editor = getSharedPreferences("pdf_type",MODE_PRIVATE).edit();
					editor.putString("type", "2");
				}
				else
				{
					return;
				}
				// Any other id returns earlier, so editor is always assigned here; commit writes
				// synchronously.
				editor.commit();
			}
		});
	}

	/**
	 * Computes the single premium for the entered sum assured, or searches for the one that
	 * reaches the budget, and fills the table rows.
	 */
	public void calculateSinglePremiums()
	{
		ppt = 1;
		for (int i = 200000; i < 50000000; i = i + 25000)
		{
			if (premiumRadio.isChecked()) {
				sumAssured = i;
				sumAssuredValue = i;
			}
			if(maleRadio.isChecked())
			{
				if (term == 40) {
					ratePerThousand = PremiumTables.singleMale40[age];
				} else if (term == 30) {
					ratePerThousand = PremiumTables.singleMale30[age];

				} else if (term == 20) {
					ratePerThousand = PremiumTables.singleMale20[age];
				}
			}
			else
			{
				if (term == 40) {
					ratePerThousand = PremiumTables.singleFemale40[age];
				} else if (term == 30) {
					ratePerThousand = PremiumTables.singleFemale30[age];

				} else if (term == 20) {
					ratePerThousand = PremiumTables.singleFemale20[age];
				}
			}
			// The table value is divided by 200 before use, so at sum assured 200000 premiumAmount
			// equals the table value itself: 30000 becomes 150 per thousand, then 30000.
			ratePerThousand = ratePerThousand * 1000 / 200000;
			// so store that value and multiply with Sum Assured
			premiumAmount = sumAssuredValue * ratePerThousand / 1000;

			// sa <5 lakhs
			if (sumAssured < 500000) {
				singlePremiumRaw = premiumAmount;
			}
			// sa 5 to 7.5
			else if (sumAssured >= 500000 && sumAssured < 750000) {
				// Single-premium rebates are 5, 10 and 15 per thousand of sum assured: sum assured
				// 800000 takes 8000 off.
				singlePremiumRaw = premiumAmount - sumAssuredValue * 5 / 1000;
			}
			// 7.5 to 10
			else if (sumAssured >= 750000 && sumAssured < 1000000) {
				singlePremiumRaw = premiumAmount - sumAssuredValue * 10 / 1000;

			} // >10
			else if (sumAssured >= 1000000) {
				singlePremiumRaw = premiumAmount - sumAssuredValue * 15 / 1000;
			}
			// Tax is rounded separately from the premium, as in the limited plan, using
			// RateConstants.singleRate.
			singlePremium = Math.round(singlePremiumRaw) + Math.round(singlePremiumRaw * RateConstants.singleRate / 100);

			totalPremium = singlePremium;
			long rem;
			// Premium mode stops at the first sum assured whose taxed single premium reaches the
			// budget.
			if(premiumRadio.isChecked())
			{
				rem = budget;
				if(rem-totalPremium<=0)
				{
					sumAssured = i;
					break;
				}
			}
			else
			{
				break;//sa loop is useless if Sum assured is selected
			}
		}

		medicalSa= (long) premiumAmount;

		long year = Calendar.getInstance().get(Calendar.YEAR);
		int age2 = age;
		for (int x = 0; x <= term + settlementTerm; x++) {

			resultTable[x][0] = year;
			resultTable[x][1] = age2;

			age2++;
			year++;

		}

		// The only premium row is row 0; the totals row is written later by submitPlan.
		resultTable[0][2] = singlePremium;

		if (term == 20) {

			resultTable[10][5] = resultTable[15][5] = sumAssured * 10 / 100;
		}
		else if (term == 30) {
			resultTable[15][5] = resultTable[20][5] = resultTable[25][5] = sumAssured * 15 / 100;
		}
		else if (term == 40) {

			resultTable[20][5] = resultTable[25][5] = resultTable[30][5] = resultTable[35][5] = sumAssured * 20 / 100;
		}

		for (int r = 0; r < term; r++)
		{



			if (r >=5 && r < 20)
			{
				bonus += (long) (sumAssuredValue * 50 / 1000);
			}
			else if (r >= 20 && r < 30)
			{
				bonus += (long) (sumAssuredValue * 55 / 1000);
			}
			else if (r >= 30)
			{
				bonus += (long) (sumAssuredValue * 60 / 1000);
			}


			// Same death benefit as the limited plan: 125% of sum assured plus accrued additions.
			naturalBenefit = (long) (sumAssured * 1.25) + bonus;

			// For ages up to 6 the first two rows return the single premium on death, and age 7
			// does so in row 0 only.
			if (age <= 6 && r <= 1) {
				resultTable[r][3] = resultTable[r][4] = singlePremium;
			}
			if (age <= 6 && r >= 2) {
				resultTable[r][3] = resultTable[r][4] = naturalBenefit;
			}


				else if (age == 7 && r == 0) {
					resultTable[r][3] = resultTable[r][4] = singlePremium;
				}
				else if (age == 7 && r >= 1) {
					resultTable[r][3] = resultTable[r][4] = naturalBenefit;
				}



				else if (age >= 8 && age <= 17) {
					resultTable[r][3] = naturalBenefit;
				} else if (age >= 18) {
					if(age + r <=70)
					{
						resultTable[r][3] = naturalBenefit;
						resultTable[r][4] = naturalBenefit + (long) dabSumAssured + (long) addbSumAssured;
					}
					else
					{
						resultTable[r][3] = resultTable[r][4] = naturalBenefit;
					}

				}

			// Final year surrenders at sum assured plus additions; rows 0–2 use 75% of untaxed
			// premium plus additions.
			if(r == term-1)
			{
				surrenderAmount = sumAssured + bonus;
			}
			else if (r <= 2) {
				surrenderAmount = (long) ((singlePremiumRaw + bonus) * 0.75);
			} else if (selectedOption == 1) {
				surrenderAmount = (long) ((singlePremiumRaw + bonus) * 0.90);
			}
			// When no branch above matched (row 3 on with selectedOption not 1), surrenderAmount
			// keeps the previous row's value.
			resultTable[r][6] = surrenderAmount;
			resultTable[r][7] =(long) (0.9 * surrenderAmount);
		}

		// Commission is paid once, 2% of the untaxed single premium, in row 0.
		resultTable[0][8] = (long) (singlePremiumRaw * 2 / 100);



	}
	/**
	 * Validates the form, runs the calculation for the plan type, adds settlement and totals rows,
	 * and routes the result to mixing, PDF or the on-screen output; str "pdf" selects the PDF
	 * screen.
	 */
	public void submitPlan(String str)
	{
		// settlementTerm must be read before the table work, because every row range below depends
		// on term + settlementTerm.
		settlementTerm = ScreenHelper.spinnerPosition;
		// resultTable is static, so every instance shares it, and leftover values from an earlier
		// run must be zeroed.
		for(int r = 0; r < 110 ; r++)
			for(int c = 0; c < 10 ;c++)
				resultTable[r][c] = 0;
		holderName = nameInput.getText().toString();
		// Empty fields are not parsed, so sumAssured and budget keep their previous values until
		// validation rejects them.
		if(saInput.length() !=0)
			sumAssured = Long.parseLong(saInput.getText().toString());

		sumAssuredValue = sumAssured;

		if(premiumInput.length() != 0)
			budget = Long.parseLong(premiumInput.getText().toString());

		// bonus accumulates inside the calculation loops, so it must start from 0 on each submit.
		bonus = 0;
		validInput = "true";
		// Checks run in order and only the first failure shows a dialog; age and term come from
		// the watcher fields, not from parsing here.
		if (ageInput.length() == 0 || termInput.length() == 0)
			{
				alertBuilder.setMessage("please enter all fields").setPositiveButton("OK", null).show();
			validInput = "false";
		}
		else if(planType.equals("single") && !(age >= 0 && age <=60))
			{
				alertBuilder.setMessage("enter age between 0(90days)-60").setPositiveButton("OK", null).show();
				validInput = "false";
			}
		else if(planType.equals("limited") && !(age >= 0 && age <=55))
		{
			alertBuilder.setMessage("enter age between 0(90days)-55").setPositiveButton("OK", null).show();
			validInput = "false";
		}
		else if (term != 20 && term != 30 && term != 40)
		{
			alertBuilder.setMessage("Term should be 20, 30 or 40").setPositiveButton("OK", null).show();
			validInput = "false";
		}
			else if (saInput.length() == 0 && saRadio.isChecked())
			{
				alertBuilder.setMessage("Please enter Sum Assured").setPositiveButton("OK", null).show();
				validInput = "false";
			}
		else if (sumAssured < 200000 && saRadio.isChecked())
		{
			alertBuilder.setMessage("Min Sum Assured 2,00,000").setPositiveButton("OK", null).show();
			validInput = "false";
		}

		else if (sumAssured % 25000 !=0 && saRadio.isChecked())
			{
				alertBuilder.setMessage("Sum Assured should be in multiples of 25000").setPositiveButton("OK", null).show();
				validInput = "false";
			}
			else if (premiumInput.length() == 0 && premiumRadio.isChecked())
			{
				alertBuilder.setMessage("Please enter your Budget").setPositiveButton("OK", null).show();
				validInput = "false";
			}
				
				
		// Note that the calculations write some rows that are written again below (years, ages,
		// premiums).
		if (validInput.equals("true"))
		{



			long year;
			if(planType.equals("single"))
				calculateSinglePremiums();
			else
				calculateRegularPremiums();
			// Overwrites the values from the calculation with the same premiumAmount and, now that
			// bonus is complete, the full maturity.
			medicalSa= (long) premiumAmount;
			maturity = sumAssured + bonus;

			//base year
			year = Calendar.getInstance().get(Calendar.YEAR);
			int age1 = age;
			for(int x = 0; x <= term + settlementTerm; x++){

				resultTable[x][0] = year;
				resultTable[x][1] = age1;

				age1++;
				year++;

			}

			if(planType.equals("single"))
			 resultTable[0][2] = singlePremium;
			else {
				resultTable[0][2] = firstYearlyPremium;
				for (int k = 1; k < ppt; k++) {
					resultTable[k][2] = secondYearlyPremium;
				}
			}


			// Row term + settlementTerm + 1 is the totals row: column 2 holds total premium and
			// column 5 total returns.
			resultTable[term +settlementTerm + 1][2] = totalPremium;


			maturity = sumAssured + bonus;
			// Maturity sits at row term; the settlement loop starts at that same row, so with
			// settlementTerm above 0 row term holds a factor share instead.
			resultTable[term][5] = maturity;
			for(int i4 = term; i4 < term+settlementTerm; i4++)
			{
				// The product is cast to long before dividing by 1000: factor 250 and maturity
				// 1000000 give 250000.
				resultTable[i4][5] = (long)(FactorTables.settlementFactors[settlementTerm]*maturity)/1000;
			}

			// Sums column 5 over all policy rows, survival benefits included, into the totals row.
			for(int i4 = 0; i4 <= term+settlementTerm; i4++)
			{
				resultTable[term+settlementTerm+1][5]+= resultTable[i4][5];
			}
			totalReturns = resultTable[term+settlementTerm+1][5];

			// String copy of the whole 110-row table, passed as a serializable bundle extra.
			String[][] list = new String[110][10];
			for(int r = 0; r < 110 ; r++)
				for(int c = 0; c < 10 ;c++)
					list[r][c] = ""+resultTable[r][c];


			// Mixing launches save into plan_mixing and finish instead of opening an output
			// screen.
			if(launchType.equals("mixing"))
			{
				saveMixingPlan();
				return;
			}
			Intent intent;
			// Reference comparison; the PDF button's call passes the "pdf" literal.
			if (str == "pdf")
			{
				intent = new Intent(getApplicationContext(),FirstPdf.class);

			}
			else
			{
				intent = new Intent(getApplicationContext(),output1.class);

			}

			intent.putExtra("plan", planCode);
			intent.putExtra("name",holderName);
			intent.putExtra("age",age);
			intent.putExtra("SA",sumAssured);
			intent.putExtra("term",term);
			intent.putExtra("ppt",ppt);
			intent.putExtra("dabSA",(long)dabSumAssured);
			intent.putExtra("addbSA",(long)addbSumAssured);
			intent.putExtra("trider",(long)triderSumAssured);
			intent.putExtra("cirSA",(long)criticalSumAssured);
			intent.putExtra("sp1",singlePremium);
			intent.putExtra("spC",singlePremiumRaw);
			intent.putExtra("yly", yearlyPremium);
			intent.putExtra("hly", halfYearlyPremium);
			intent.putExtra("qly", quarterlyPremium);
			intent.putExtra("mly", monthlyPremium);
			// first year
			intent.putExtra("Fyly", firstYearlyPremium);
			intent.putExtra("Fhly", firstHalfYearlyPremium);
			intent.putExtra("Fqly", firstQuarterlyPremium);
			intent.putExtra("Fmly", firstMonthlyPremium);
			//next years
			intent.putExtra("Syly", secondYearlyPremium);
			intent.putExtra("Shly", secondHalfYearlyPremium);
			intent.putExtra("Sqly", secondQuarterlyPremium);
			intent.putExtra("Smly", secondMonthlyPremium);
			intent.putExtra("Bonus", bonus);
			intent.putExtra("maturity", maturity);
			intent.putExtra("totalPrem", totalPremium);
			intent.putExtra("totalReturns", resultTable[term+settlementTerm+1][5]);
			intent.putExtra("single_regular",""+planType);
			intent.putExtra("planFullName", planFullName);
			intent.putExtra("cmsnDisable",cmsnDisable);
			intent.putExtra("MedicalSA",medicalSa);
			intent.putExtra("m_stlmnt_term",settlementTerm);
			// The table goes in a Bundle, merged into the intent's extras alongside the scalar
			// values above.
			Bundle b = new Bundle();

			b.putSerializable("list",list);

			intent.putExtras(b);
			intent.putExtra("type",launchType);
			startActivity(intent);

		}
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();

	}

	/**
	 * Binds views, wires the spinners, switches and watchers that keep the shared fields current,
	 * records today's date for the age dialog, and adapts the form for mixing launches.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		setContentView(R.layout.dhan_rekha);

		int sdkVersion = android.os.Build.VERSION.SDK_INT;
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// planCode, planFullName and launchType come from the launching intent and are passed
		// along to the output screens.
		launchIntent = getIntent();
		planCode = launchIntent.getStringExtra("plan");
		planFullName=launchIntent.getStringExtra("planFullName");
		launchType = launchIntent.getStringExtra("type");

		// The banner comes first; settlementTerm is read from ScreenHelper.spinnerPosition at submit time.
		ScreenHelper.showBannerAd(DhanRekha.this);
		// The term spinner's position is read later through ScreenHelper.spinnerPosition when
		// submitPlan sets settlementTerm.
		ScreenHelper.setupTermSpinner(this, planCode);
		
		alertBuilder = new AlertDialog.Builder(this);

		pdfViewGroup = (RadioGroup) findViewById(R.id.pdfViewRG);

		view1Radio = (RadioButton) findViewById(R.id.View1RB);
		view2Radio = (RadioButton) findViewById(R.id.View2RB);

		maleRadio = (RadioButton) findViewById(R.id.MaleRB);

		RadioButton femaleRadio = (RadioButton) findViewById(R.id.FemaleRB);

		submitButton = (Button) findViewById(R.id.submitBtn);
		pdfButton = (Button) findViewById(R.id.pdfBtn);

		nameInput = (EditText) findViewById(R.id.nameET);
		ageInput = (EditText) findViewById(R.id.ageET);
		saInput = (EditText) findViewById(R.id.saET);
		termInput = (EditText) findViewById(R.id.termET);
		pptInput = (EditText) findViewById(R.id.pptET);
		premiumInput = (EditText) findViewById(R.id.premiumET);

		ageLayout = (TextInputLayout) findViewById(R.id.ageTV);
		saLayout = (TextInputLayout) findViewById(R.id.saTV);

		termLayout = (TextInputLayout) findViewById(R.id.termTV);

		riderSwitch = (SwitchCompat) findViewById(R.id.tRiderCB);

		ageImage = (ImageView) findViewById(R.id.ageIV);

		ageExtraSwitch = (SwitchCompat) findViewById(R.id.ageExtraCB);
		nameLayout = (TextInputLayout) findViewById(R.id.nameTV);

		infoImage = (ImageView) findViewById(R.id.infoIV);

		premiumLayout = (LinearLayout) findViewById(R.id.premiumLL);
		saPremiumGroup = (RadioGroup) findViewById(R.id.sa_premium_RG);
		saRadio = (RadioButton) findViewById(R.id.saRB);
		premiumRadio = (RadioButton) findViewById(R.id.premiumRB);
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.rl);

		addbSwitch = (SwitchCompat) findViewById(R.id.addbCB);
		dabSwitch = (SwitchCompat) findViewById(R.id.dabCB);


		saOptionSpinner = (Spinner) findViewById(R.id.SA_OptionDD);
		// Riders start hidden; updateTermOptions shows them for adult limited plans.
		addbSwitch.setVisibility(View.GONE);
		dabSwitch.setVisibility(View.GONE);

		// The order here fixes the spinner indexes that onItemSelected relies on.
		ArrayList<String> options = new ArrayList<>();
		options.add("Limited Premium");
		options.add("Single Premium");
		int spinnerStyle = R.layout.spinner_layout;

			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
					spinnerStyle, options);
			dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			saOptionSpinner.setAdapter(dataAdapter);

		saOptionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				// Index 0 is limited and 1 is single, matching the order of options. Switching to
				// either plan type clears both riders.
				if (i == 0) {
					ageLayout.setHint("Age: 0(90days)-55");
					planType = "limited";
					addbSwitch.setChecked(false);
					dabSwitch.setChecked(false);
				}
					
				else if (i == 1)
				{
					ageLayout.setHint("Age: 0(90days)-60");
					planType = "single";
					addbSwitch.setChecked(false);
					dabSwitch.setChecked(false);
					// Single plans carry no rider cover, so the rider sums are zeroed along with
					// the switches.
					addbSumAssured = 0;
					dabSumAssured = 0;

					// Single plans always have one paying year, so the locked ppt field is set to
					// 1.
					ppt = 1;
					pptInput.setText("1");

				}
				selectedOption = i;
				// Refreshes rider visibility and the term hint for the new plan type.
				updateTermOptions();
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});
		// Premium mode shows the budget field and hides sum assured; the other choice reverses
		// this.
		saPremiumGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				if (arg1 == R.id.premiumRB) {
					premiumLayout.setVisibility(View.VISIBLE);
					saLayout.setVisibility(View.GONE);

				} else {
					premiumLayout.setVisibility(View.GONE);
					saLayout.setVisibility(View.VISIBLE);
				}

			}
		});

		// Turning either rider on turns the other off, so at most one rider cost is added in
		// calculateRegularPremiums.
		dabSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				if(b)
				{
					addbSwitch.setChecked(false);
				}
			}
		});
		addbSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				if(b)
				{
					dabSwitch.setChecked(false);
				}
			}
		});

		// Each mode string starts with a tab, and calculateRegularPremiums compares against the
		// same tab-prefixed text.
		final List<String> paymentModes = new ArrayList<String>();
		paymentModes.add("\tyly");
		paymentModes.add("\thly");
		paymentModes.add("\tqly");
		paymentModes.add("\tmly");

		Spinner spinner1 = (Spinner) findViewById(R.id.spinner1);

		// Creating adapter for spinner
		int spinnerStyle2 = R.layout.spinner_layout;

			ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this,
					spinnerStyle2, paymentModes);
			dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner1.setAdapter(dataAdapter2);

			spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					// Stores the chosen mode string, which selects firstLoop in the premium
					// search.
					paymentMode = "" + paymentModes.get(arg2);
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {

				}
			});
		setupPdfViewChoice();
		infoImage.setOnClickListener(new View.OnClickListener()
		{
				@Override
				public void onClick(View arg0)
				{
					// Shows plan details in a dialog whose share button sends the same text
					// through a chooser.
					final Dialog d = new Dialog(DhanRekha.this);
					d.setTitle("" + planFullName);
					d.setContentView(R.layout.plansinformation1);

					final TextView infoText =  (TextView) d.findViewById(R.id.planInfoTV);
					final Button share = (Button) d.findViewById(R.id.share);
					infoText.setText("Age Entry : \nSingle Premium  : \n0(90 days)-60  \nLtd Premium  : \n0(90 days)-55  \n\nPolicy Term-PPT : \n20-10\n30-15\n40-20 \n\nSum Assured : 2,00,000-No limit \n\nSum Assured multiples : 25000 \n\nGUARANTEED ADDITIONS: \n From 06-20 policy year - 50 \n From 21-30 policy year - 55 \nFrom 31t-40 policy year - 60 \n\nMode of payment  : Single & Limited \n\nGST : \n1st year : 4.5% \nSubsequent year : 2.25%  \n\nLoan : \nUnder Single Premium - After 3 months \nUnder Ltd Premium - After 2 yrs \n\nSurrender : \nUnder Single Premium - At any time \nUnder Ltd Premium - After 2 yrs \n\nOn Maturity : SA + Guaranteed Additon\n\nRiskCover \n125% of SA + Accrured Guaranteed Additions \n\nSurvival Benefits: \nTerm-20  10% of SA on 10th,15th year \nTerm-30  15% of SA on 15th,20th,25th year \nTerm-40  20% of SA on 20th,25th,30th,35th year");
					d.show();
					share.setOnClickListener(new View.OnClickListener() {
						Intent share1;

						@Override
						public void onClick(View v) {
							share1 = new Intent(Intent.ACTION_SEND);
							share1.setType("text/plain");
							share1.putExtra(Intent.EXTRA_TEXT, "" + infoText.getText().toString());

							startActivity(Intent.createChooser(share1, "Share via"));
							d.dismiss();
						}
					});
				}
			});
		
		ageExtraSwitch.setVisibility(View.GONE);
		// Today's date for updateAgeText; Calendar.MONTH is zero-based, so one is added to compare
		// with typed months.
		Calendar c = Calendar.getInstance();
		currentYear = c.get(Calendar.YEAR);
		currentMonth = c.get(Calendar.MONTH) + 1; // Calendar.MONTH starts from 0, so add 1
		currentDay = c.get(Calendar.DAY_OF_MONTH);
		ageImage.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v) {
					showAgeDialog();
					
				}
			});


		riderSwitch.setVisibility(View.GONE);
		// ppt is derived from term and plan type, so its field is read-only.
		pptInput.setEnabled(false);
		pptInput.setFocusable(false);

		// Mixing launches take the age from the intent and hide the name and age inputs;
		// updateTermOptions runs at once since no age is typed.
		if(launchType.equals("mixing"))
		{
			age = launchIntent.getIntExtra("age",0);
			ageInput.setText("" + age);
			nameLayout.setVisibility(View.GONE);
			nameInput.setVisibility(View.GONE);
			infoImage.setVisibility(View.GONE);
			ageLayout.setVisibility(View.GONE);
			ageInput.setVisibility(View.GONE);
			ageImage.setVisibility(View.GONE);

			updateTermOptions();
		}
		saLayout.setHint("Sum Assured (Min:2 lakhs)");

		ageInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Parses on every change, with an empty field giving age 0, and refreshes the term
				// hint and rider visibility.
				age = ageInput.length() != 0 ? Integer.parseInt(ageInput.getText().toString()) : 0;
				updateTermOptions();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		termInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// An empty field gives term 0; limited plans set ppt to half the term, single
				// plans to 1.
				term = termInput.length() != 0 ? Integer.parseInt(termInput.getText().toString()) : 0;
				if(planType.equals("limited"))
				{
					ppt = term/2;
					pptInput.setText(""+ppt);
				}
				else
				{
					ppt = 1;
					pptInput.setText("1");
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// Both buttons run the same submit path; only the string decides which output screen
		// opens.
		submitButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View submit)
				{
					submitPlan("submit");
				}
			});
		pdfButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View pdf)
			{
				submitPlan("pdf");
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{

		// The action-bar up arrow acts as back.
		if (item.getItemId() == android.R.id.home)
		{
			super.onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

}
