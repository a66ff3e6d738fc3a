/*
 * Collects a customer's age, term, sum assured or premium budget and rider choices, then prices
 * the plan and builds a year-by-year benefit table. onCreate wires the views and listeners, and
 * text watchers keep age, term and ppt in fields as the user types. The submit and PDF buttons
 * both run calculate, which validates the inputs, finds the modal premiums and fills the static
 * yearlyTable. In budget mode calculate first searches for the sum assured that fits the budget.
 * The results are then either sent as extras to an output or PDF activity, or stored in
 * plan_mixing's shared lists by saveMixingPlan when launched in "mixing" mode. The age calculator
 * dialog writes a rounded age into the age field, whose watcher then updates the term hint.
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import common.util.text.helper.TextHelper;
import com.google.android.gms.internal.ads.AppHelper;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class JeevanShiromani extends AppCompatActivity {
	/**
	 * Added to the computed bonus when the survival part of the surrender value is built, and sent
	 * as the "FAB" extra.
	 */
	public long fabAmount;
	/**
	 * Per-thousand amounts indexed by policy year (0-based) and read as bonusPerUnit[n] and
	 * bonusPerUnit[term - 1]. The first five entries are 0, so years 0-4 carry only the guaranteed
	 * addition.
	 */
	public double[] bonusPerUnit = { 0.0, 0.0, 0.0, 0.0, 0.0, 10.0, 20.0, 40.0,
			60.0, 100.0, 125.0, 150.0, 200.0, 215.0, 250.0, 270.0, 300.0,
			330.0, 360.0, 390.0 };
	/**
	 * Indexed directly by term, so only positions 14, 16, 18 and 20 hold non-zero rates. These
	 * rates are used for the ADDB rider premium.
	 */
	public double[] extraRates = { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
			0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.30, 0.0, 1.25,
			0.0, 1.20, 0.0, 1.15 };
	/**
	 * Per-thousand loading indexed by age - 18, applied only when the age-extra switch is on.
	 */
	public double[] ageLoading = { 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5,
			1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.6,
			1.7, 1.85, 2.0, 2.2, 2.35, 2.55, 2.75, 3.0, 3.25, 3.5, 3.75 };
	/**
	 * Basic premium per 1000 sum assured, indexed by age - 18. Its 38 entries cover ages 18-55,
	 * the full range accepted for term 14.
	 */
	public double[] premium14Rate = { 
			109.05,	109.1, 109.15, 109.2, 109.2, 109.25, 109.3, 109.35, 109.4, 109.5, 
			109.55,	109.65, 109.75,	109.90, 110.05, 110.25, 110.45,	110.65,	110.95,	111.25,
			111.6, 111.95, 112.35,	112.85,	113.35,	113.9,	114.5,	115.2,	115.9,	116.7,	117.5,
			118.4,	119.3,	120.3,	121.35,	122.45, 123.6,	124.85 };
	/**
	 * 34 entries covering ages 18-51, the ages for which calculate accepts term 16.
	 */
	public double[] premium16Rate = { 
			91.45,	91.5,91.5,	91.55,	91.6,	91.65,	91.7, 91.75, 	
			91.8,	91.9,	92.0,	92.1,	92.25,	92.4,	92.55,	92.75, 
			93.0, 93.25,	93.55,	93.85,	94.25,	94.65,	95.1,	95.6,
			96.1, 96.7,	97.35,	98.0, 98.75, 99.55,	100.4,	101.35, 
			102.3,	103.3 };
	/**
	 * 31 entries covering ages 18-48, the ages for which calculate accepts term 18.
	 */
	public double[] premium18Rate = { 	78.55, 	78.6, 78.65, 78.7,	78.75,	78.8,	
		78.85,78.9,	79.0,79.1, 79.2,79.35,	79.5,79.65,	79.85,	80.1,	80.35,
		80.6,80.95,	81.3,	81.7,	82.10,	82.6,	83.10,	83.65,	84.30,
		84.95, 85.65,	86.45,	87.3,	88.15 };
	/**
	 * 28 entries covering ages 18-45, the only ages for which calculate accepts term 20.
	 */
	public double[] premium20Rate = { 	69.65,	69.7, 69.75, 69.80,69.85, 69.90,70.0,	70.05,	70.15,
		70.3,70.4,	70.55,	70.75, 70.95,	71.15,	71.4,	71.7,	72.05,
		72.4,72.75,	73.20,	73.65,	74.15,	74.75,	75.35,	76.0,
		76.7, 77.5 };
	
	/**
	 * Static table shared by calculate and saveMixingPlan, one row per policy year. Columns 0-8
	 * hold year, age, premium, natural cover, accidental cover, returns, surrender, loan and
	 * commission, following the keys saveMixingPlan writes. Row term + settlementTerm + 1 holds
	 * the premium and returns totals.
	 */
	public static long[][] yearlyTable = new long[110][10];
	String commissionDisabled;
	String planFullName;
	private int birthDay;
	/**
	 * Number of extra settlement years after maturity, copied from ScreenHelper.spinnerPosition at
	 * the start of calculate.
	 */
	int settlementTerm = 0;
	/**
	 * Kept as the strings "true"/"false"; calculate resets it to "true" and only proceeds when no
	 * check set it to "false".
	 */
	String inputValid = "true";

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}


	RadioButton view1Radio, view2Radio;
	RadioGroup pdfTypeGroup;
	RadioButton sumAssuredRadio, premiumRadio;
	RadioGroup saPremiumGroup;
	LinearLayout premiumLayout;
	TextInputLayout ageLayout, sumAssuredLayout, termLayout, bonusLayout,nameLayout;
	SwitchCompat termRiderSwitch, oldLayoutSwitch, dabSwitch, addbSwitch, ageExtraSwitch;
	ImageView planInfoIcon, ageCalcIcon;
	EditText ageInput, sumAssuredInput, termInput, pptInput, bonusInput, premiumInput, nameInput;
	Button submitButton, pdfButton;
	AlertDialog.Builder alertBuilder;
	String planCode;
	/**
	 * budget is the user's premium target in budget mode; bonus is reused for both the yearly
	 * guaranteed addition and the total at maturity.
	 */
	long budget, bonus, totalPremium;
	int age, term, ppt;
	Intent launchIntent;
	public long deathBenefit, survivalBenefit, totalBenefit, surrenderValue;
	long sumAssured, riskCover, maturityAmount, loyaltyAddition,
	roundedYearly, roundedHalfYearly, roundedQuarterly, roundedMonthly, guaranteedSum, totalReturns,
	roundedYearlyAlt, roundedHalfYearlyAlt, roundedQuarterlyAlt, roundedMonthlyAlt;
	/**
	 * 125% of the sum assured plus the term-rider amount, which is 0 here.
	 */
	long medicalSumAssured;
	/**
	 * Replaced in onCreate by the launching intent's "type" extra; "mixing" switches calculate to
	 * saveMixingPlan.
	 */
	String mode = "";
	Dialog ageDialog;
	/**
	 * The current date fields are filled in onCreate, and updateAgeDisplay compares them against
	 * the birth date typed into the dialog.
	 */
	private int birthMonth, birthYear, currentDay, currentMonth, currentYear,  ageYears, monthDiff, dayDiff;
	EditText monthInput, yearInput, dateInput;
	TextView ageResult;
	/**
	 * Holds one of the spinner's tab-prefixed mode labels; calculate compares against the same
	 * tab-prefixed strings to pick the premium checked against the budget.
	 */
	String selectedPeriod;
	double basicRate, serviceTax, serviceTaxHigh,  annualPremium, dabSA, addbSA,
			halfYearlyPremium, quarterlyPremium, monthlyPremium; 
	double yearlyPremium;
	String customerName;
	double sumAssuredValue;
	/**
	 * Both point to FactorTables' static arrays once calculate runs; rows are chosen by term and
	 * columns by policy year.
	 */
	public double[][] bonusRates; 
	public double[][] loyaltyRates; 
	
	public JeevanShiromani() {
		List<String> keys = Arrays.asList("Name", "Age","Sum Assured","Term", "PPT" 
				);
	    List<String> values = Arrays.asList(""+this.customerName, ""+this.age, ""+this.sumAssured, ""+this.term, ""+this.ppt);
	    // The spinner's selection listener replaces this once the spinner reports a selection.
	    this.selectedPeriod = "yly";
	}

	/**
	 * Builds a fresh dialog on each call and attaches watchers that recompute the age as the date
	 * is typed. Focus moves on after two digits of day or month. The year is only read once it has
	 * four digits.
	 */
	public void showAgeCalculator() {
		ageDialog = new Dialog(this);
		ageDialog.setContentView(R.layout.agecalculator);

		dateInput = (EditText) ageDialog.findViewById(R.id.dateET);
		monthInput = (EditText) ageDialog.findViewById(R.id.monthET);
		yearInput = (EditText) ageDialog.findViewById(R.id.yearET);
		ageResult = (TextView) ageDialog.findViewById(R.id.ageTV);
		Button submit = (Button) ageDialog.findViewById(R.id.submit);

		dateInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				if (dateInput.length() != 0) { 
					// Any non-empty day updates birthDay; updateAgeDisplay itself waits until all
					// three fields are present.
					birthDay = AppHelper.readInt(dateInput); 
					updateAgeDisplay();
				} else { 
					ageResult.setText("");
				}
				if (dateInput.length() == 2) { 
					monthInput.requestFocus(); }
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {  }

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {  }
		});

		monthInput.addTextChangedListener(new TextWatcher() { 
			@Override
			public void afterTextChanged(Editable s) {
				if (monthInput.length() != 0) {
					birthMonth = AppHelper.readInt(monthInput); 
					updateAgeDisplay();
				} else { 
					ageResult.setText("");
				}
				if (monthInput.length() == 2) { 
					yearInput.requestFocus();}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {  }

			@Override
			public void onTextChanged(CharSequence s, int start, int before,   int count) {  }
		});

		yearInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				// Only a complete four-digit year is taken, so partial years like "19" clear the
				// result instead of producing a huge age.
				if (yearInput.length() == 4) { 
					birthYear = AppHelper.readInt(yearInput); 
					updateAgeDisplay();
				} else { 
					ageResult.setText("");
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {  }

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {  }
		});

		submit.setOnClickListener(new View.OnClickListener() {  
			@Override
			public void onClick(View v) { 
				// Closing the dialog keeps whatever age was last written into ageInput.
				ageDialog.cancel(); 
			}
		});
		ageDialog.show(); 
	}
	
	/**
	 * Ages outside 18-55 leave the previous hint untouched. The allowed terms shrink as age rises,
	 * matching the bands calculate enforces.
	 */
	public void updateTermHint() {
		if (age >= 18 && age <= 45) {
			termLayout.setHint("Term: 14/16/18/20");
		} else if (age > 45 && age <= 48) {
			termLayout.setHint("Term: 14/16/18");
		} else if (age > 48 && age <= 51) {
			termLayout.setHint("Term: 14/16");
		} else if (age > 51 && age <= 55) {
			termLayout.setHint("Term: 14");
		}
	}
	
	/**
	 * Rounds the age to the nearest birthday, counting from the current date set in onCreate. For
	 * example, if the current month is 3 and the birth month is 10, monthDiff is -7 and the shown
	 * age is the year difference minus one. If monthDiff is 6 and dayDiff >= 0, or monthDiff is 7
	 * or more, one is added instead.
	 */
	public void updateAgeDisplay() {
		if (dateInput.length() != 0 && monthInput.length() != 0 && yearInput.length() == 4) {
			dayDiff = currentDay - birthDay; monthDiff = currentMonth - birthMonth; ageYears = currentYear- birthYear;
			if (monthDiff < -6 || ((monthDiff == (-6)) && (dayDiff < 0))) {
				AppHelper.showAgePlus(ageYears, -1, new StringBuilder(""), " yrs", ageResult);
				// Writing into ageInput triggers its watcher, which updates age and the term hint.
				AppHelper.setAge(new StringBuilder(""), ageYears - 1, ageInput);
			} else if ((monthDiff == 6 && dayDiff >= 0) || monthDiff >= 7) {
				AppHelper.showAgePlus(ageYears, 1, new StringBuilder(""), " yrs", ageResult);
				AppHelper.setAge(new StringBuilder(""), ageYears + 1, ageInput);
			} else {
				AppHelper.showAge(new StringBuilder(""), ageYears, " yrs", ageResult);
				AppHelper.setAge(new StringBuilder(""), ageYears, ageInput);
			}
		} else {
			ageResult.setText("");
		}
	}
	
	/**
	 * Copies rows 0 through term + settlementTerm of yearlyTable into key/value maps, then records
	 * the plan and its premiums in plan_mixing. When plan_mixing.mode is "edit" it replaces the
	 * entry at editIndex, otherwise it appends. The activity then finishes.
	 */
	public void saveMixingPlan() {
		int i;
		ArrayList<HashMap<String, Long>> policyYears = new ArrayList<HashMap<String, Long>>();
		HashMap<String, Long> d;
		i = 0;
		while (i <= term + settlementTerm) {
			d = new HashMap<String, Long>();
			d.put("Year", yearlyTable[i][0]);
			d.put("Age", yearlyTable[i][1]);
			d.put("Premium", yearlyTable[i][2]);
			d.put("Natural", yearlyTable[i][3]);
			d.put("Accidental", yearlyTable[i][4]);
			d.put("Returns", yearlyTable[i][5]);
			d.put("Surrender", yearlyTable[i][6]);
			d.put("Loan", yearlyTable[i][7]);
			// AppHelper.addRow gets the row map, the commission column and the list; its return
			// value becomes the next index, so the loop depends on it advancing i.
			i = AppHelper.addRow(d, "CMSN", yearlyTable[i][8], policyYears, d, i, 1);
		}
		if (plan_mixing.mode.equals("edit"))
			plan_mixing.planTables.set(plan_mixing.editIndex, policyYears);
		else
			plan_mixing.planTables.add(policyYears);
		HashMap<String, Long> map = new HashMap<String, Long>();
		// Same plan number as the activity title.
		map.put("plan", 947L); //plan
		map.put("Age", (long) age); //Age
		map.put("SA", sumAssured); //SA
		map.put("Term", (long) term); //Term
		map.put("m_stlmnt_term", (long) settlementTerm); //settlement term
		map.put("PPT", (long) ppt); //PPT
		map.put("yly", (long) yearlyPremium); //normal premium yearly
		map.put("Fyly", roundedYearly);
		map.put("Fhly", roundedHalfYearly);
		map.put("Fqly", roundedQuarterly);
		map.put("Fmly", roundedMonthly);
		map.put("Syly", roundedYearlyAlt);
		map.put("Shly", roundedHalfYearlyAlt);
		map.put("Sqly", roundedQuarterlyAlt);
		map.put("Smly", roundedMonthlyAlt);
		map.put("dabSA", (long) dabSA); //dabSA
		// TextHelper.putTriple is given addbSA and two zeros along with the keys addbSA, triderSA
		// and criticalSA.
		TextHelper.putTriple((long) addbSA, map, "addbSA", 0L, "triderSA", 0L, "criticalSA");
		map.put("MedicalSA", medicalSumAssured); //MedicalSA
		map.put("TotalPremium", totalPremium); //TotalPremium
		map.put("TotalReturns", totalReturns); //TotalReturns
		
		// Uses the same edit/append choice as the table list above, so the table and summary lists
		// stay index-aligned.
		if (plan_mixing.mode.equals("edit"))
			plan_mixing.planSummaries.set(plan_mixing.editIndex, map); 
		else 
			plan_mixing.planSummaries.add(map); 
		finish(); 
	}
	
	/**
	 * Restores the saved PDF layout choice, defaulting to "1" when nothing is stored, then saves
	 * every later change back with commit. The radio fields must already be looked up before this
	 * is called.
	 */
	public void restorePdfType() {
		if (getSharedPreferences("pdf_type",0).getString("type", "1").equals("1")) 
			view1Radio.setChecked(true);
		else if (getSharedPreferences("pdf_type",0).getString("type", "1").equals("2")) 
			view2Radio.setChecked(true);
		pdfTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() { 
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				SharedPreferences.Editor editor ;
				if (checkedId == R.id.View1RB) {
					editor = getSharedPreferences("pdf_type",0).edit();
					editor.putString("type","1");
					editor.commit();
				} else if (checkedId == R.id.View2RB) {
					editor = getSharedPreferences("pdf_type",0).edit();
					editor.putString("type","2");
					editor.commit(); }
			}
		});
	}


	/**
	 * moduleType "pdf" sends the results to FirstPdf; any other value goes to output1. All results
	 * are left in instance fields and yearlyTable as well as the outgoing intent.
	 */
	public void calculate(String moduleType) {
		Long sumAssuredValue,premiumBudget;
		// Read before the table is filled, because it sets how many rows past term are used.
		settlementTerm = ScreenHelper.spinnerPosition;
		// The table is static and the totals row is built with +=, so stale values from an earlier
		// run must be cleared first.
		for (int i=0;i<110;i++) {
			for(int j=0;j<10;j++) {
				yearlyTable[i][j]=0;
			}
		}
		customerName = nameInput.getText().toString();  
		// An empty field keeps the previous sumAssured value rather than resetting it.
		if (sumAssuredInput.length() != 0) {
			sumAssured = AppHelper.readLong(sumAssuredInput);
		}
		sumAssuredValue = sumAssured;
		this.sumAssuredValue = sumAssuredValue;
		if (premiumInput.length() != 0) {
			budget = AppHelper.readLong(premiumInput);
		}
		premiumBudget = budget;
		if (bonusInput.length() != 0) {
			Long.parseLong(bonusInput.getText().toString());
		}
		inputValid="true";
		// The bonus field is hidden but must be non-empty; the term watcher fills it whenever the
		// term changes.
		if(ageInput.length()!=0 && bonusInput.length()!=0) {
			if (age >= 18 && age <= 55) {
				// The first failing check wins. For example, 12,300,000 leaves a remainder of
				// 300,000 against 500,000 and is rejected, while 12,500,000 passes. Term checks
				// are reached only if the sum assured and budget checks pass.
				if ((sumAssuredInput.length() == 0) && (sumAssuredRadio.isChecked())) {
					AppHelper.showAlert(alertBuilder, "Please enter Sum Assured", "OK", null);
					inputValid = "false"; 
				} else if ((sumAssured < 10000000) && (sumAssuredRadio.isChecked())) {
					AppHelper.showAlert(alertBuilder, "Min Sum Assured 1crore", "OK", null);
					inputValid = "false"; 
				} else if (((sumAssured % 500000) != 0) && (sumAssuredRadio.isChecked())){
					AppHelper.showAlert(alertBuilder, "Sum Assured should be in multiples of 5,00,000", "OK", null);
					inputValid = "false"; 
				} else if ((premiumInput.length() == 0) && (premiumRadio.isChecked())) {
					AppHelper.showAlert(alertBuilder, "Please enter your Budget", "OK", null);
					inputValid = "false"; 
				} else if (age >= 18 && age <= 45) {
					if (term != 14 && term != 16 && term != 18 && term != 20) {
						AppHelper.showAlert(alertBuilder, "enter term 14/16/18/20", "OK", null);
						inputValid = "false"; 
					}
				} else if (age > 45 && age <= 48) {
					if (term != 14 && term != 16 && term != 18) {
						AppHelper.showAlert(alertBuilder, "enter term 14/16/18", "OK", null);
						inputValid = "false"; 
					}
				} else if (age > 48 && age <= 51) {
					if (term != 14 && term != 16) {
						AppHelper.showAlert(alertBuilder, "enter term 14/16", "OK", null);
						inputValid = "false"; 
					}
				} else if (age > 51 && age <= 55) {
					if (term != 14) {
						AppHelper.showAlert(alertBuilder, "enter term 14", "OK", null);
						inputValid = "false"; 
					}
				}
			} else {
				AppHelper.showAlert(alertBuilder, "enter age between 18-55", "OK", null);
				inputValid = "false";
			}
		} else {
			AppHelper.showAlert(alertBuilder, "please enter all fields", "OK", null);
			inputValid = "false";
		}
			if (inputValid.equals("true")) {
			// in budget mode, step the sum assured until the premium reaches the budget
			for (long i = 10000000; i < 50000000; i = i + 500000) { 
				// In sum-assured mode the loop body runs once with the user's value. In budget
				// mode each pass tries the next 500,000 step from 10,000,000, and the last value
				// tried is 49,500,000.
				if (premiumRadio.isChecked()) {
					sumAssured = i; 
					sumAssuredValue = i;
					this.sumAssuredValue = sumAssuredValue;
				}
				// The rate arrays are 0-based from age 18, e.g. age 30 with term 16 reads
				// premium16Rate[12] = 92.25.
				if (term == 14) basicRate = premium14Rate[age - 18];
				else if (term == 16) basicRate = premium16Rate[age - 18];
				else if (term == 18) basicRate = premium18Rate[age - 18];
				else if (term == 20) basicRate = premium20Rate[age - 18];
				// Example: rate 92.25 with sum assured 10,000,000 gives 922,500.
				annualPremium = ((basicRate* sumAssuredValue) / 1000); 
				serviceTaxHigh = AppHelper.lessRate(annualPremium, 2.0, 100.0, annualPremium);
				serviceTax = AppHelper.lessRate(annualPremium, 1.0, 100.0, annualPremium);
				// The band boundaries are inclusive at the lower end. From 20,000,000, each modal
				// premium is passed through AppHelper.lessRate with 0.03 per 1000 of the sum
				// assured.
				if (sumAssured >= 10000000 && sumAssured < 20000000) {
					yearlyPremium = serviceTaxHigh;
					halfYearlyPremium = serviceTax / 2; 
					quarterlyPremium = annualPremium / 4; 
					monthlyPremium = annualPremium / 12; 
				} else if (sumAssured >= 20000000 && sumAssured < 50000000) {
					yearlyPremium = AppHelper.lessRate(sumAssuredValue, 0.03, 1000, serviceTaxHigh);
					halfYearlyPremium = AppHelper.lessRate(sumAssuredValue, 0.03, 1000, serviceTax) / 2;
					quarterlyPremium = AppHelper.lessRate(sumAssuredValue, 0.03, 1000, annualPremium) / 4;
					monthlyPremium = AppHelper.lessRate(sumAssuredValue, 0.03, 1000, annualPremium) / 12;
				} else if (sumAssured >= 50000000) {
					yearlyPremium = AppHelper.lessRate(sumAssuredValue, 0.05, 1000, serviceTaxHigh);
					halfYearlyPremium = AppHelper.lessRate(sumAssuredValue, 0.05, 1000, serviceTax) / 2;
					quarterlyPremium = AppHelper.lessRate(sumAssuredValue, 0.05, 1000, annualPremium) / 4;
					monthlyPremium = AppHelper.lessRate(sumAssuredValue, 0.05, 1000, annualPremium)/12;
				}
				// The ADDB cover is capped at 20,000,000. For example, a 25,000,000 sum assured
				// gives addbSA = 20,000,000. Its rate comes from extraRates[term], spread over the
				// 1000/2000/4000/12000 divisors for the four modes.
				if (age >= 18 && addbSwitch.isChecked()) {
					if (sumAssured > 20000000)
						addbSA = 20000000; 
					else
						addbSA = sumAssuredValue; 
					yearlyPremium = Interpolation.Interpolator.addScaled(extraRates[term], addbSA, 1000, yearlyPremium); 
					halfYearlyPremium = Interpolation.Interpolator.addScaled(extraRates[term], addbSA, 2000, halfYearlyPremium); 
					quarterlyPremium = Interpolation.Interpolator.addScaled(extraRates[term], addbSA, 4000, quarterlyPremium); 
					monthlyPremium = Interpolation.Interpolator.addScaled(addbSA, extraRates[term], 12000, monthlyPremium); 
				} else
					addbSA = 0;
				// DAB uses a flat 0.5 per thousand with the same 20,000,000 cap; the switch
				// listeners keep DAB and ADDB from both being on.
				if (age >= 18 && dabSwitch.isChecked()) {
					if (sumAssuredValue > 20000000)
						dabSA = 20000000; 
					else
						dabSA = sumAssuredValue; 
					yearlyPremium = Interpolation.Interpolator.addScaled(dabSA, 0.5, 1000, yearlyPremium); 
					halfYearlyPremium = Interpolation.Interpolator.addScaled(dabSA, 0.5, 2000, halfYearlyPremium); 
					quarterlyPremium = Interpolation.Interpolator.addScaled(dabSA, 0.5, 4000, quarterlyPremium); 
					monthlyPremium = Interpolation.Interpolator.addScaled(dabSA, 0.5, 12000, monthlyPremium); 
				} else
					dabSA = 0;
				if (age >= 18 && ageExtraSwitch.isChecked()) {
					yearlyPremium = yearlyPremium+(sumAssured/1000)*ageLoading[age-18]; 
					halfYearlyPremium = Interpolation.Interpolator.addScaled(sumAssured/1000, ageLoading[age-18], 2.0, halfYearlyPremium);
					quarterlyPremium = Interpolation.Interpolator.addScaled(sumAssured/1000, ageLoading[age-18], 4.0, quarterlyPremium);
					monthlyPremium = Interpolation.Interpolator.addScaled(sumAssured/1000, ageLoading[age-18], 12.0, monthlyPremium);
				}
				// The "F" values use RateConstants.firstYearRate and become the row 0 premium. The
				// "Alt"/"S" values use renewalRate and fill later premium years.
				roundedYearly = Math.round(yearlyPremium); roundedYearly = PremiumCalculator.roundPremium(yearlyPremium, RateConstants.firstYearRate, roundedYearly);
				roundedHalfYearly = Math.round(halfYearlyPremium); roundedHalfYearly = PremiumCalculator.roundPremium(halfYearlyPremium, RateConstants.firstYearRate, roundedHalfYearly);
				roundedQuarterly = Math.round(quarterlyPremium); roundedQuarterly = PremiumCalculator.roundPremium(quarterlyPremium, RateConstants.firstYearRate, roundedQuarterly);
				roundedMonthly = Math.round(monthlyPremium); roundedMonthly = PremiumCalculator.roundPremium(monthlyPremium, RateConstants.firstYearRate, roundedMonthly); 
				roundedYearlyAlt = Math.round(yearlyPremium); roundedYearlyAlt = PremiumCalculator.roundPremium(yearlyPremium, RateConstants.renewalRate, roundedYearlyAlt);
				roundedHalfYearlyAlt = Math.round(halfYearlyPremium); roundedHalfYearlyAlt = PremiumCalculator.roundPremium(halfYearlyPremium, RateConstants.renewalRate, roundedHalfYearlyAlt);
				roundedQuarterlyAlt = Math.round(quarterlyPremium); roundedQuarterlyAlt = PremiumCalculator.roundPremium(quarterlyPremium, RateConstants.renewalRate, roundedQuarterlyAlt);
				roundedMonthlyAlt = Math.round(monthlyPremium); roundedMonthlyAlt = PremiumCalculator.roundPremium(monthlyPremium, RateConstants.renewalRate, roundedMonthlyAlt); 
				long modePremiumEnteredByUser = 0;
				if (selectedPeriod.equals("\tyly")) modePremiumEnteredByUser = roundedYearly;
				else if (selectedPeriod.equals("\thly")) modePremiumEnteredByUser = roundedHalfYearly;
				else if (selectedPeriod.equals("\tqly")) modePremiumEnteredByUser = roundedQuarterly;
				else if (selectedPeriod.equals("\tmly")) modePremiumEnteredByUser = roundedMonthly;
				// Stops at the first step whose premium for the chosen mode reaches the budget;
				// sum-assured mode always stops after one pass.
				if (premiumRadio.isChecked() && (premiumBudget - modePremiumEnteredByUser) <= 0) {
					sumAssured = i; 
					break;
				} else if (premiumRadio.isChecked() == false) {
					break; 
				}
			}
			// Example: 10,000,000 gives 12,500,000. bValue is 0, so the term rider adds nothing
			// here or in the cover columns.
			long cValue = (sumAssured * 125) / 100;
			long bValue = (long) 0; 
			medicalSumAssured = cValue+ bValue;
			long year = 0; 
			double riskPremium; 
			Calendar calendar = Calendar.getInstance();
			year = calendar.get(Calendar.YEAR);
			int startAge = age;
			int l = 0;
			int n = 0;
			// Writes calendar year and age for rows 0 through term + settlementTerm. For example,
			// age 30, term 16 and no settlement years give ages 30 to 46.
			while (n <= term + settlementTerm) { 
				yearlyTable[n][0] = (year);
				yearlyTable[n][1] = (startAge);
				n++; startAge++; year = year + 1;
			}
			// Only rows 0 to ppt - 1 carry a premium, so the years after the paying term stay 0.
			yearlyTable[0][2] = (roundedYearly); 
			for (int l2 = 1; l2 < ppt; l2++) { yearlyTable[l2][2] = (roundedYearlyAlt);}
			// An instance is created before the static factor tables are read.
			new FactorTables();
			bonusRates = FactorTables.premiumSurrenderFactors;
			loyaltyRates = FactorTables.bonusSurrenderFactors;
			n=0;
			// One row per policy year; n is the 0-based year.
			while (n < term) {
				// Guaranteed additions build up at 50 per thousand for each completed year in
				// years 0-4, then 55 per thousand while premiums are still due. After the paying
				// term only the bonusPerUnit part remains. For example, with 10,000,000 and n = 2
				// this gives 3 × 50 × 10,000 = 1,500,000.
				if (n < 5)
					riskPremium = ((n + 1) * 50 * 
							sumAssured / 1000) + (long) (bonusPerUnit[n] * sumAssuredValue / 1000);
				else if( n>= ppt)
					riskPremium =  (long) (bonusPerUnit[n] * sumAssuredValue / 1000);
				else
					riskPremium = ((n + 1) * 55 * 
					sumAssured/1000) + (long) (bonusPerUnit[n] * sumAssuredValue/1000);
				bonus = (long)riskPremium;
				// Cover is the accumulated addition plus 125% of the sum assured. For example,
				// 1,500,000 + 12,500,000 = 14,000,000.
				guaranteedSum = bonus+(sumAssured * 5 / 4);
				if (age >= 18)
					riskCover = guaranteedSum + (long) dabSA + (long) addbSA;
				else
					riskCover = guaranteedSum;
				yearlyTable[n][3] = guaranteedSum;
				yearlyTable[n][4] = riskCover;
				// The term-rider switch is hidden in onCreate, so this branch only applies if the
				// switch starts checked.
				if (age >= 18 && termRiderSwitch.isChecked()) {
					yearlyTable[n][3] = guaranteedSum + bValue;
					yearlyTable[n][4] = riskCover + bValue;
				}
				// premiumSurrenderFactors rows are picked by term - 10 and bonusSurrenderFactors rows by term - 12. Year
				// index 1 uses fixed factors instead of the table rows.
				deathBenefit = (long)(yearlyPremium * (n + 1) * (bonusRates[term-10][n]/100.0));
				survivalBenefit = (long)((bonus+fabAmount) * (loyaltyRates[term-12][n]/100.0));
				if (n == 1) {
					deathBenefit = (long)(yearlyPremium*(n+1)*0.188);
					survivalBenefit = (long)((bonus+fabAmount)*0.18600000000000003);
				}
				// The survival payouts already made are taken off the surrender value. For term
				// 14, 30% is paid at rows 10 and 12, so 30% is deducted for rows 10-11 and 60%
				// from row 12 on. The other terms follow the same pattern with their own
				// percentages.
				if (term == 14) {
					if (n >= 10 && n <= 11)
						deathBenefit =  deathBenefit-(sumAssured * 30 / 100);
					else if (n >= 12 && n <= 13)
						deathBenefit =  deathBenefit-(sumAssured * 60 / 100);
				} else if (term == 16) {
					if (n >= 12 && n <= 13)
						deathBenefit =  deathBenefit-(sumAssured * 35 / 100);
					else if (n >= 14 && n <= 15)
						deathBenefit =  deathBenefit-(sumAssured * 70 / 100);
				} else if (term == 18) {
					if (n >= 14 && n <= 15)
						deathBenefit =  deathBenefit-(sumAssured * 40 / 100);
					else if (n >= 16 && n <= 17)
						deathBenefit =  deathBenefit-(sumAssured * 80 / 100);
				} else if (term == 20) {
					if (n >= 16 && n <= 17)
						deathBenefit =  deathBenefit-(sumAssured * 45 / 100);
					else if (n >= 18 && n <= 19)
						deathBenefit =  deathBenefit-(sumAssured * 90 / 100);
				}
				// Column 6 gets the full value and column 7 gets 90% of it. For example, 1,000,000
				// gives 900,000.
				totalBenefit =  deathBenefit + survivalBenefit;
				surrenderValue = (long) (totalBenefit * 0.9);
				yearlyTable[n][6] = totalBenefit;
				yearlyTable[n][7] = surrenderValue;
				n++;
			}
			l =  0; n = 0;
			// Commission for each premium-paying year. Year 0 uses 14, 28 or 35 depending on ppt
			// (28 for ppt 10-14 and 35 for ppt 16 here). Years 1-2 use 7.5 since ppt is at least
			// 10, and other years use 5.
			while (l < ppt) {
				n = l;
				if (l == 0) { 
					if (ppt < 10)
						yearlyTable[n][8] = TextHelper.percentOf(yearlyPremium, 14, 100);
					else if (ppt >= 10 && ppt < 15) {
						yearlyTable[n][8] = TextHelper.percentOf(yearlyPremium, 28, 100);
					} else 
						yearlyTable[n][8] = TextHelper.percentOf(yearlyPremium, 35, 100);
				} else if (l == 1 || l == 2) { 
					if (ppt < 10)
						yearlyTable[n][8] = TextHelper.percentOf(yearlyPremium, 5, 100);
					else {
						yearlyTable[n][8] = TextHelper.percentOf(yearlyPremium, 7.5, 100);
					}
				} else if (l == (ppt - 1)) {
					yearlyTable[n][8] = yearlyTable[1][8];
				} else	
					yearlyTable[n][8] = TextHelper.percentOf(yearlyPremium, 5, 100);
				l++;
			} 
			// Uses the final-year rate. For example, term 14 reads bonusPerUnit[13] = 215, giving
			// 2,150,000 for 10,000,000.
			loyaltyAddition = (long) (bonusPerUnit[term - 1] * sumAssuredValue / 1000);
			// Combines 55 per thousand over the ppt - 5 later paying years with 50 per thousand
			// for the first five years. The five-year part is 50 × sum assured × 5 / 1000, e.g.
			// 2,500,000 for 10,000,000.
			bonus = Interpolation.Interpolator.addScaled(sumAssured * 55, ppt - 5, 1000, 50 * sumAssured * 5 / 1000);
			// For each term the two money-back payouts and the maturity percentage add up to 100%
			// of the sum assured. For example, term 14 gives 30 + 30 + 40.
			if (term == 14) {
				yearlyTable[10][5] = yearlyTable[12][5] = 30 * sumAssured / 100;
				yearlyTable[14][5] = (40 * sumAssured / 100) + bonus + loyaltyAddition;
				maturityAmount =  (40 * sumAssured / 100) + bonus + loyaltyAddition;
			} else if (term == 16) {
				yearlyTable[12][5] = yearlyTable[14][5] = 35 * sumAssured / 100;
				yearlyTable[16][5] = (30 * sumAssured / 100) + bonus + loyaltyAddition;
				maturityAmount = (30 * sumAssured / 100) + bonus + loyaltyAddition;
			} else if (term == 18) {
				yearlyTable[14][5] = yearlyTable[16][5] = 40 * sumAssured / 100;
				yearlyTable[18][5] = (20 * sumAssured / 100) + bonus + loyaltyAddition;
				maturityAmount =  (20 * sumAssured / 100) + bonus + loyaltyAddition;
			} else if (term == 20) {
				yearlyTable[16][5] = yearlyTable[18][5] = 45 * sumAssured / 100;
				yearlyTable[20][5] = (10 * sumAssured / 100) + bonus + loyaltyAddition; 
				maturityAmount =  (10 * sumAssured / 100) + bonus + loyaltyAddition;
			}
			// Example: first-year 100,000, renewal 98,000 and ppt 12 give 100,000 + 98,000 × 11 =
			// 1,178,000.
			totalPremium = roundedYearly + (roundedYearlyAlt * (ppt - 1));
			yearlyTable[term + settlementTerm + 1][2] = totalPremium;
			n = term;
			// When settlementTerm is above 0, rows term to term + settlementTerm - 1 each get
			// settlementFactors[settlementTerm] per 1000 of the maturity amount. That range
			// includes the maturity row itself.
			while (n < term + settlementTerm)
			{
				yearlyTable[n][5] = (long) (FactorTables.settlementFactors[settlementTerm] * maturityAmount) / 1000;
				n++;
			}
			l = 0;
			// Totals the returns column over every year row into the totals row, which was zeroed
			// at the start.
			while (l <= term + settlementTerm) {
				yearlyTable[term + settlementTerm +1][5] += yearlyTable[l][5];
				l++;
			}
			totalReturns = yearlyTable[term + settlementTerm + 1][5];
			// String copy of the whole 110 × 10 table, passed to the next screen as a serializable
			// bundle entry.
			String[][] outputs = new String[110][10];
			for (int k2 = 0; k2 < 110; k2++) {
				for (int l2 = 0; l2 < 10; l2++) {
					outputs[k2][l2] = ""+yearlyTable[k2][l2];
				}
			} 
			// In mixing mode no screen is opened; saveMixingPlan records the plan and finishes
			// this activity.
			if (mode.equals("mixing")) {
				saveMixingPlan();
				return;
			}
			else { 
				Intent nextActivity;
				if (moduleType == "pdf")
					nextActivity = new Intent(getApplicationContext(), FirstPdf.class);
				else if(oldLayoutSwitch.isChecked())
					nextActivity = new Intent(getApplicationContext(), output1.class);
				else
					nextActivity = new Intent(getApplicationContext(), output1.class);
				// The receiving screen reads these keys, so renaming any key here must be matched
				// there.
				nextActivity.putExtra("plan", planCode);
				nextActivity.putExtra("name", customerName);
				nextActivity.putExtra("age", age);
				nextActivity.putExtra("SA", sumAssured); 
				nextActivity.putExtra("term", term);
				nextActivity.putExtra("ppt", ppt);
				nextActivity.putExtra("yly", yearlyPremium); 
				nextActivity.putExtra("hly", halfYearlyPremium); 
				nextActivity.putExtra("qly", quarterlyPremium);
				nextActivity.putExtra("mly", monthlyPremium); 
				nextActivity.putExtra("Fyly", roundedYearly); 
				nextActivity.putExtra("Fhly", roundedHalfYearly); 
				nextActivity.putExtra("Fqly", roundedQuarterly);
				nextActivity.putExtra("Fmly", roundedMonthly);
				nextActivity.putExtra("Syly", roundedYearlyAlt);
				nextActivity.putExtra("Shly", roundedHalfYearlyAlt);
				nextActivity.putExtra("Sqly", roundedQuarterlyAlt);
				nextActivity.putExtra("Smly", roundedMonthlyAlt);  
				nextActivity.putExtra("Loyality Addition", loyaltyAddition); 
				nextActivity.putExtra("totalPrem", totalPremium);
				nextActivity.putExtra("planFullName", planFullName);
				nextActivity.putExtra("MedicalSA", medicalSumAssured);
				nextActivity.putExtra("cmsnDisable", commissionDisabled);
				nextActivity.putExtra("type", mode); 
				nextActivity.putExtra("Bonus", bonus); 
				nextActivity.putExtra("FAB", fabAmount);
				nextActivity.putExtra("dabSA", (long) dabSA);
				nextActivity.putExtra("addbSA", (long) addbSA);
				nextActivity.putExtra("trider", bValue);
				nextActivity.putExtra("m_stlmnt_term", settlementTerm);
				nextActivity.putExtra("totalReturns", yearlyTable[term + settlementTerm + 1][5]);
				Bundle args = new Bundle();
				args.putSerializable("list", outputs);
				nextActivity.putExtras(args); 
				startActivity(nextActivity);
			}
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		final int sdk = Build.VERSION.SDK_INT;
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		launchIntent = getIntent();
		planCode = launchIntent.getStringExtra("plan");
		planFullName = launchIntent.getStringExtra("planFullName");
		// The launching intent must carry "type", because mode.equals is called on it further
		// down.
		mode = launchIntent.getStringExtra("type"); 
		ScreenHelper.showBannerAd(this);
		ScreenHelper.setupTermSpinner(this, planCode);
		alertBuilder = new AlertDialog.Builder(this);
		pdfTypeGroup = (RadioGroup) findViewById(R.id.pdfViewRG);
		view1Radio = (RadioButton) findViewById(R.id.View1RB);
		view2Radio = (RadioButton) findViewById(R.id.View2RB);
		submitButton = (Button) findViewById(R.id.submitBtn);
		pdfButton = (Button) findViewById(R.id.pdfBtn);
		nameInput = (EditText) findViewById(R.id.nameET);
		ageInput = (EditText) findViewById(R.id.ageET);
		sumAssuredInput = (EditText) findViewById(R.id.saET);
		termInput = (EditText) findViewById(R.id.termET);
		pptInput = (EditText) findViewById(R.id.pptET);
		bonusInput = (EditText) findViewById(R.id.bonusET);
		premiumInput = (EditText) findViewById(R.id.premiumET);
		nameLayout = (TextInputLayout) findViewById(R.id.nameTV);
		ageLayout = (TextInputLayout) findViewById(R.id.ageTV);
		sumAssuredLayout = (TextInputLayout) findViewById(R.id.saTV);
		termLayout = (TextInputLayout) findViewById(R.id.termTV);
		bonusLayout = (TextInputLayout) findViewById(R.id.bonusTV);
		termRiderSwitch = (SwitchCompat) findViewById(R.id.tRiderCB);
		dabSwitch = (SwitchCompat) findViewById(R.id.dabCB);
		addbSwitch = (SwitchCompat) findViewById(R.id.addbCB);
		ageCalcIcon = (ImageView) findViewById(R.id.ageIV);
		ageExtraSwitch = (SwitchCompat) findViewById(R.id.ageExtraCB);
		planInfoIcon = (ImageView) findViewById(R.id.infoIV);
		oldLayoutSwitch = (SwitchCompat) findViewById(R.id.oldCB);
		premiumLayout = (LinearLayout) findViewById(R.id.premiumLL);
		saPremiumGroup = (RadioGroup) findViewById(R.id.sa_premium_RG);
		sumAssuredRadio = (RadioButton) findViewById(R.id.saRB);
		premiumRadio = (RadioButton) findViewById(R.id.premiumRB);
		// Called after the PDF radio buttons are looked up, since it checks and listens to them.
		restorePdfType();
		final List<String> periods = new ArrayList<String>();
		// Labels carry a leading tab, and calculate's comparisons include it.
		periods.add("\tyly"); periods.add("\thly"); periods.add("\tqly");
		periods.add("\tmly");
		Spinner periodList = (Spinner) findViewById(R.id.spinner1);
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				R.layout.spinner_layout, periods);
		dataAdapter .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		periodList .setAdapter(dataAdapter);
		periodList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
				selectedPeriod = ""+periods.get(position);
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {} });

		// Shows only the input for the chosen basis: the budget row for premium mode, otherwise
		// the sum-assured field.
		saPremiumGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() { 
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.premiumRB) {
					premiumLayout.setVisibility(LinearLayout.VISIBLE);
					sumAssuredLayout.setVisibility(LinearLayout.GONE);
				} else {
					premiumLayout.setVisibility(LinearLayout.GONE);
					sumAssuredLayout.setVisibility(LinearLayout.VISIBLE); } }});
		planInfoIcon.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick (View v) { 
				Dialog d = new Dialog(JeevanShiromani.this);
				// AppHelper.dialogView returns the text view inside the plan-information layout,
				// which is then filled with the plan rules and shared as plain text.
				TextView infoTV= (TextView) AppHelper.dialogView(new StringBuilder(""), planFullName, d, R.layout.plansinformation1, R.id.planInfoTV);
				Button share = (Button) d.findViewById(R.id.share); 
				infoTV.setText("Age Entry : 18-55 yrs \n\nMax Maturity Age : 69 yrs \nTerm/PPT : \n"
						+ "14/10 \n16/12 \n18/14 \n20/16 \n\n"
						+ "Sum Assured : \n1,00,00,000-No limit \n\nSum Assured multiples"
						+ " : 5,00,000 \n\nMode of payment  : All \n\nGST: \n1st year :"
						+ " 4.5% \nSubsequent year : 2.25% \n\nLoan : After 1 yr"
						+ " \n\nSurrender : After 1 yr \n\nRisk Cover : \n\nBefore 5 yrs \n"
						+ "SA+Guaranteed Addition(Rs.50) \n\nAfter 5 yrs \nSA+Guaranteed Addition(Rs.55)"
						+ "+Loyality Addition \nSumAssured on death is higher of 125% of Basic SA or "
						+ "7 times of annualized premium \nDeath benefit shall not be less than 105% of all the premiums"
						+ " paid \n\nReturns:\n\nFor Term 14:\n10th,12th yr  :"
						+ " 30% of SA \nMaturiry  :  40% of SA+Guaranteed Addition+Loyality Addition"
						+ "\n\nFor Term 16:\n12th,14th yr  : 35% of SA \nMaturiry  :  30%"
						+ " of SA+Guaranteed Addition+Loyality Addition"
						+ "\n\nFor Term 18:\n14th,16th yr  : 40% of SA \nMaturiry  :  20%"
						+ " of SA+Guaranteed Addition+Loyality Addition"
						+ "\n\nFor Term 20:\n16th,18th yr  : 45% of SA \nMaturiry  :  10% of"
						+ " SA+Guaranteed Addition+Loyality Addition"); 
				d.show();
				share.setOnClickListener(new View.OnClickListener() { 
					@Override public void onClick(View v) { 
						Intent intent = AppHelper.typedIntent(Intent.ACTION_SEND, "text/plain"); 
						PremiumCalculator.putTextExtra(infoTV, new StringBuilder(""), intent, Intent.EXTRA_TEXT); 
						startActivity(Intent.createChooser(intent, "Share via")); 
						d.dismiss(); 
					} 
				}); 
			} 
		});
		// Month is made 1-based to match the typed birth month in updateAgeDisplay.
		Calendar c = Calendar.getInstance();
		currentYear = c.get(Calendar.YEAR); 
		currentMonth = c.get(Calendar.MONTH) + 1; 
		currentDay = c.get(Calendar.DAY_OF_MONTH);
		ageCalcIcon.setOnClickListener(new View.OnClickListener() { 
				@Override
				public void onClick(View v) { 
					showAgeCalculator(); }
		});
		termLayout.setHint("Term: 14/16/18/20");
		// These controls are hidden for this plan, so calculate only sees their layout default
		// states.
		termRiderSwitch.setVisibility(View.GONE);
		oldLayoutSwitch.setVisibility(View.GONE);
		bonusInput.setVisibility(View.GONE);
		bonusLayout.setVisibility(View.GONE);
		ageExtraSwitch.setVisibility(View.GONE);
		dabSwitch.setVisibility(View.VISIBLE);
		addbSwitch.setVisibility(View.VISIBLE);
		// ADDB starts on; its listener turns DAB off if it was on.
		addbSwitch.setChecked(true);
		// The ppt field is read-only because the term watcher derives it.
		pptInput.setEnabled(false);
		pptInput.setFocusable(false);
		sumAssuredLayout.setHint("Sum Assured (Min:1 Crore)");
		// In mixing mode age comes from the intent, and the name and age inputs are hidden. The
		// age watcher is not attached yet at this point, so the term hint is refreshed directly.
		if(mode.equals("mixing")) {
			age = launchIntent.getIntExtra("age", 0); AppHelper.setAge(new StringBuilder(""), age, ageInput);
			nameLayout.setVisibility(View.GONE); nameInput.setVisibility(View.GONE); planInfoIcon.setVisibility(View.GONE);
			ageLayout.setVisibility(View.GONE); ageInput.setVisibility(View.GONE); ageCalcIcon.setVisibility(View.GONE);
			updateTermHint(); }
		// The two listeners make DAB and ADDB mutually exclusive: turning one on turns the other
		// off.
		dabSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				if (b) {
					addbSwitch.setChecked(false); }
			}
		});
		
		addbSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) { 
				if (b) {
					dabSwitch.setChecked(false);	}
			}
		});
		termInput.addTextChangedListener(new TextWatcher() { 
			@Override
			public void afterTextChanged(Editable s) {
				
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) { 
				
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// ppt is always term - 4, e.g. 16 gives 12. The ppt field only shows values for
				// the four valid terms, and an empty field gives term 0.
				if (termInput.length() != 0)
					term = AppHelper.readInt(termInput); else term = 0; 
				ppt = term - 4; 
				if (term == 14) pptInput.setText("10");
				else if (term == 16) pptInput.setText("12");
				else if (term == 18) pptInput.setText("14");
				else if (term == 20) pptInput.setText("16");
				// Keeps the hidden bonus field non-empty so calculate's all-fields check passes.
				bonusInput.setText(new StringBuilder("").append(bonus).toString());
			} 
		});
		bonusInput.setOnFocusChangeListener(new View.OnFocusChangeListener() { 
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) { 
					bonusInput.setHint("Enter Here"); } else { bonusInput.setHint(""); }
				
			}
		});
		setTitle("947-Jeevan Shiromani");
		ageLayout.setHint("Age: 18-55");
		ageInput.addTextChangedListener(new TextWatcher() { 
			@Override
			public void afterTextChanged(Editable s) {
				
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) { 
				
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// An empty field sets age to 0, which calculate rejects as outside 18-55.
				if (ageInput.length() != 0)
					age = AppHelper.readInt(ageInput);
				else age = 0;
				updateTermHint();
			} 
		});
		
		// Both buttons run the same calculation; only the target screen differs.
		submitButton.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View v) { 
				calculate("submit"); 
			}
		});
		pdfButton.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View v) { 
				calculate("pdf");
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home (up) arrow calls onBackPressed; every item, home included, then returns the
		// superclass result.
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
