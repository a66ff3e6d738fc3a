/*
 * Collects the inputs for a single-premium plan: age, a death-benefit option, a term, a sum
 * assured or a budget, riders and maturity settlement. It computes the premium, the guaranteed
 * additions and the yearly death, surrender, loan and maturity figures into the static table pt.
 * onCreate wires the views. The option spinner and the age field both call updateTermOptions,
 * which fills the term spinner whose selection sets term. The submit and pdf buttons call
 * calculate, which reads those fields, so option and term must be chosen first. calculate then
 * either sends the table to an output or PDF screen, or stores it in plan_mixing's lists and
 * finishes.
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
import com.garrotec.LICleader1.Data.AnnuityRates;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class DhanVriddhi extends AppCompatActivity {

	/**
	 * Rows are policy years counted from 0. Columns are 0 calendar year, 1 age, 2 premium, 3
	 * natural death benefit, 4 accidental death benefit, 5 returns, 6 surrender, 7 loan and 8
	 * commission, as keyed in saveMixingPlan. Row term + settlementTerm + 1 holds the totals.
	 * Because the table is static, every instance writes the same array, so calculate clears it
	 * before each run.
	 */
	public static long[][] pt = new long[110][10];
	Button submitBtn, pdfBtn;
	RadioGroup pdfViewRG;
	RadioButton view1RB, view2RB;
	EditText nameET, ageET, saET, settlementET, premiumET, yearET, monthET, dateET;
	TextView ageResultTV;
	TextInputLayout nameTIL, ageTIL, saTIL;
	ImageView infoImage, ageImage;
	Dialog ageDialog;
	SwitchCompat tRiderCB, addbCB, ageExtraCB, settlementCB;
	Intent intent1;
	String selectedOption, planCode, planFullName, customerName;
	AlertDialog.Builder alertBuilder;
	long totalReturns;
	public long surrenderValue;
	/**
	 * option is 1 or 2 from the option spinner, age is parsed from ageET, and term is set only by
	 * the term spinner's listener.
	 */
	int option = 1, age, term;
	RelativeLayout mainLayout, dropDownLayout;
	/**
	 * The current date parts are filled once in onCreate, with the month made 1-based. The birth
	 * parts are filled by the age calculator's text watchers, and updateAgeDisplay compares the
	 * two sets.
	 */
	private int currentDay, currentMonth, currentYear, dayDiff, birthDay, birthMonth, birthYear, monthDiff, ageYears;
	long fhlyValue, fqlyValue, fmlyValue, syly, shly, sqly, dabSA, annualBonus, maturityAmount, mortalityBenefit, deathBenefit, surrenderBase;
	double premiumRate, basePremium, triderSum;
	/**
	 * calculate reads these at index term - 1, the last entry of the array for that term, so each
	 * term takes 35 percent of the accrued additions into the surrender base.
	 */
	public double bonusRates10[] = { 18.10, 19.00, 19.93, 20.85, 21.99, 23.38, 25.05, 27.06, 30, 35 };
	public double bonusRates15[] = { 17.28, 17.47, 17.66, 17.85, 18.16, 18.60, 19.18, 19.93,20.85, 21.99, 23.38, 25.05, 27.06, 30, 35 };
	public double bonusRates18[] = { 15.93, 16.48, 17.03, 17.58, 17.58, 17.66, 17.85, 18.16,18.60, 19.18, 19.93, 20.85, 21.99, 23.38, 25.05, 27.06, 30, 35 };
	/**
	 * Indexed directly by age and used for the age-extra loading: term 10 reads riderRatesA and
	 * the other terms read riderRatesB. Each rate applies per thousand of sum assured and is then
	 * scaled by 0.01, so for age 20, term 10 and a sum assured of 200000 the loading is 200 * 66 *
	 * 0.01 = 132.
	 */
	public double riderRatesA[] = { 0, 1, 2, 3, 4, 5, 6, 7, 29, 34, 39, 45, 49, 54, 57, 60,63, 64, 65, 65, 66, 66, 66, 67, 68, 69, 70, 73, 75, 78, 81, 86,91, 96, 103, 110, 119, 129, 141, 154, 168, 184, 204, 226, 251,279, 310, 345, 381, 421, 464, 509, 554, 603, 652, 704, 756, 814, 872, 936, 1006 };
	public double riderRatesB[] = { 0, 1, 2,	3, 23, 25, 30, 34, 41, 47, 54, 60, 65, 70, 75, 79, 81, 83, 85, 86, 88, 88, 90, 90, 92, 94,96, 99, 103, 108, 114, 120, 126, 135, 145, 156, 169, 184, 200, 220, 243, 268, 294, 325,360, 396, 438, 483, 530, 581, 635, 691, 751, 814, 879, 946, 1018, 1093, 1171, 1256, 1348, 1445 };
	/**
	 * Term rider rates per thousand of rider cover, indexed by age - 18. Term 10 reads this array
	 * and terms 15 and 18 read riderAgeRates18, so for age 18 and cover of 200000 the rider adds
	 * 200 * 10.44 = 2088.
	 */
	public double riderAgeRates10[] = { 10.44, 10.64, 10.81, 10.96, 11.1, 11.24, 11.4, 11.59, 11.82, 12.1, 12.44, 12.86, 13.36, 13.94, 14.64,
			15.45, 16.38, 17.47, 18.73, 20.19, 21.86, 23.78, 25.96, 28.44, 31.22, 34.31, 37.7, 41.4, 45.38, 49.62, 54.11, 58.83, 63.76,
			68.92, 74.31, 79.97, 85.95, 92.29, 99.07, 106.37, 114.24, 122.78, 132.03 };
	public double riderAgeRates18[] = { 13.8,14.08,14.34,14.61,14.9,15.22,15.59,16.03,16.54,17.15,17.88,18.73,19.73,20.9,22.26,23.83,25.65,27.73,30.09,32.75,
			35.73,39.04,42.68,46.67,50.99,55.67,60.68,66.04,71.75,77.81,84.22,90.99,98.14,105.7,113.69,122.16,131.17,140.77,151.04,162.04,173.83,186.47,200.01};
	/**
	 * The premium tables are indexed by age. calculate divides an entry by 125 to get a rate per
	 * thousand, so at a sum assured of 125000 the base premium equals the entry itself: option 1,
	 * term 18, age 0 gives 98787. The option 1 tables cover ages 0 to 60. The option 2 tables
	 * cover 0 to 40, 0 to 35 and 0 to 32 for terms 10, 15 and 18, which matches the age limits
	 * calculate validates.
	 */
	public double[] premiumRatesOpt1Term10 = {0.0, 111111.00, 222222.00, 333333.00, 444444.00, 555555.00, 666666.00, 777777.00, 116525.00, 116550.00,
			116575.00, 116600.00, 116625.00, 116644.00, 116662.00, 116675.00, 116687.00, 116694.00, 116700.00, 116700.00, 116700.00,
			116706.00, 116706.00, 116706.00, 116712.00, 116712.00, 116725.00, 116731.00, 116744.00, 116756.00, 116775.00, 116794.00,
			116819.00, 116844.00, 116881.00, 116912.00, 116956.00, 117000.00, 117056.00, 117119.00, 117194.00, 117275.00, 117369.00,
			117475.00, 117600.00, 117744.00, 117906.00, 118081.00, 118275.00, 118487.00, 118712.00, 118950.00, 119206.00, 119475.00,
			119756.00, 120050.00, 120362.00, 120694.00, 121056.00, 121450.00, 121894.00};
	public double[] premiumRatesOpt1Term15 = {0.0, 111111.00, 222222.00, 106800.00, 106819.00, 106837.00, 106856.00, 106887.00, 106925.00, 106950.00, 106981.00, 107006.00, 107031.00, 107050.00,
			107069.00, 107087.00, 107094.00, 107106.00, 107112.00, 107112.00, 107119.00, 107125.00, 107131.00, 107137.00, 107144.00, 107156.00, 107169.00, 107187.00, 107206.00, 107231.00, 107262.00,
			107300.00, 107337.00, 107387.00, 107437.00, 107500.00, 107575.00, 107656.00, 107750.00, 107856.00, 107975.00, 108112.00, 108275.00, 108450.00, 108644.00, 108862.00, 109106.00, 109369.00,
			109650.00, 109962.00, 110287.00, 110644.00, 111019.00, 111419.00, 111850.00, 112312.00, 112819.00, 113369.00, 113975.00, 114650.00, 115419.00 };
	public double[] premiumRatesOpt1Term18 = {98787.00,98787.00,98787.00,98787.00,98800.00,98825.00,98850.00,98881.00,98912.00,98944.00,98975.00,99000.00,99025.00,99044.00,99062.00,99081.00,99094.00,99100.00,
			99106.00,99112.00,99119.00,99125.00,99131.00,99137.00,99150.00,99169.00,99187.00,99206.00,99237.00,99269.00,99306.00,99350.00,99400.00,99456.00,99525.00,99600.00,99687.00,99794.00,99906.00,
			100037.00,100187.00,100356.00,100544.00,100756.00,100987.00,101244.00,101525.00,101831.00,102162.00,102525.00,102912.00,103325.00,103769.00,104250.00,104769.00,105337.00,105956.00,106644.00,
			107406.00,108269.00,109237.00};
	public double[] premiumRatesOpt2Term10 = {0.0, 111111.00, 222222.00, 333333.00, 444444.00, 555555.00, 666666.00, 777777.00, 96612.00, 97244.00,
			97900.00, 98550.00, 99156.00, 99700.00, 100156.00, 100525.00, 100800.00, 100994.00, 101125.00,	101206.00, 101256.00,
			101306.00, 101356.00, 101437.00, 101556.00, 101725.00,	101956.00, 102256.00, 102637.00,103106.00, 103669.00, 104344.00,
			105137.00, 106062.00, 107137.00,108400.00, 109875.00, 111619.00, 113681.00, 116156.00, 119144.00};
	public double[] premiumRatesOpt2Term15 = {0.0, 111111.00, 222222.00, 83956.00, 84325.00, 84769.00, 85256.00, 85950.00, 86700.00, 87325.00, 87950.00,
			88556.00, 89125.00, 89625.00, 90056.00, 90406.00,90687.00, 90906.00, 91081.00, 91231.00, 91375.00, 91537.00, 91731.00,91975.00, 92281.00, 92675.00, 93156.00,
			93750.00, 94462.00, 95325.00, 96344.00, 97562.00, 99006.00, 100725.00, 102787.00, 105269.00};
	public double[] premiumRatesOpt2Term18 = {  76837.00,  76850.00,  76850.00,  76850.00, 77212.00, 77637.00, 78100.00,  78744.00,  79444.00,  80019.00,  80606.00,  81175.00,  81712.00,  82194.00,  82619.00,  
			82975.00,  83275.00,  83531.00, 83756.00, 83969.00,  84187.00,  84431.00,  84725.00,  85081.00,  85519.00,  86056.00,  86706.00,  87487.00,  88437.00,  89581.00,  90950.00,  92594.00, 94575.00 };
	/**
	 * premiumPayingTerm stays 1 for this single-premium plan. settlementTerm is 0 unless the
	 * settlement switch is on, and validation then only lets 5 through.
	 */
	int premiumPayingTerm = 1, settlementTerm = 0;
	double sumAssuredD, totalPremiumD, addbSum = 0;
	/**
	 * budget comes from premiumET and is used only when the budget radio button is checked, to
	 * stop the sum assured search.
	 */
	long bonusRate, bonusAmount, totalPremium, sumAssured = 0, fabBenefit, budget = 0, medicalSA;
	/**
	 * validationResult holds the text "true" or "false". outputType comes from the launching
	 * intent, and the value "mixing" routes calculate's result into saveMixingPlan.
	 */
	String cmsnDisable, validationResult = "true", outputType="";
	RadioButton saRB, premiumRB;
	RadioGroup saPremiumRG;
	LinearLayout settlementLL, premiumLL;
	
	
	/**
	 * Opens a dialog with separate day, month and year fields. Each text watcher stores its part
	 * and calls updateAgeDisplay, which writes the age into ageET as the user types. The ageET
	 * watcher then updates age and the term list. So by the time the submit button closes the
	 * dialog, the age has already been applied.
	 */
	public void showAgeCalculator() {
		
		ageDialog = new Dialog(this);
		ageDialog.setContentView(R.layout.agecalculator);
		dateET = (EditText) ageDialog.findViewById(R.id.dateET);
		monthET = (EditText) ageDialog.findViewById(R.id.monthET);
		yearET = (EditText) ageDialog.findViewById(R.id.yearET);
		ageResultTV = (TextView) ageDialog.findViewById(R.id.ageTV);
		Button submit = (Button) ageDialog.findViewById(R.id.submit);
		
		dateET.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				
				if (dateET.length() != 0){
					birthDay = Integer.parseInt(dateET.getText().toString());
					updateAgeDisplay();
				}else{
					ageResultTV.setText("");
				}if (dateET.length() == 2) {
					monthET.requestFocus();
				}
				
			}

			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
				}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
				
			}
		});
		
		monthET.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				
				if (monthET.length() != 0){
					birthMonth = Integer.parseInt(monthET.getText().toString());
					updateAgeDisplay();
				}else{
					ageResultTV.setText("");
				}if (monthET.length() == 2) {
					yearET.requestFocus();
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
		});
		
		yearET.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				
				// The year is parsed only once all four digits are present. A shorter entry clears
				// the result instead of computing an age from a partial year.
				if (yearET.length() == 4){ 
					birthYear = Integer.parseInt(yearET.getText().toString());
					updateAgeDisplay();
				}else{
					ageResultTV.setText("");
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
		});
		
		
		// Closing the dialog is all the button does, because the watchers have already pushed the
		// age into ageET.
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ageDialog.cancel();
				
			}
		});

		ageDialog.show();

	}
	
	// guaranteed addition per thousand sum assured, by sum assured band, option and term
	public void computeBonusRate() {

		// Picks the guaranteed addition rate per thousand from three sum assured bands, then by
		// option and term. For example, a sum assured of 300000 with option 1 and term 15 gives
		// 70. A sum below 125000 matches no band and leaves bonusRate unchanged, but calculate
		// reaches this only after its minimum check or with a budget search that starts at 125000.
		if (sumAssured >= 125000 && sumAssured < 250000) {
			if (option == 1 && term == 10) {
				bonusRate = 60;
			} else if (option == 1 && term == 15) {
				bonusRate = 65;
			} else if (option == 1 && term == 18) {
				bonusRate = 65;
			} else if (option == 2 && term == 10) {
				bonusRate = 25;
			} else if (option == 2 && term == 15) {
				bonusRate = 30;
			} else if (option == 2 && term == 18) {
				bonusRate = 30;
			}
		} else if (sumAssured >= 250000 && sumAssured < 700000) {
			if (option == 1 && term == 10) {
				bonusRate = 65;
			} else if (option == 1 && term == 15) {
				bonusRate = 70;
			} else if (option == 1 && term == 18) {
				bonusRate = 70;
			} else if (option == 2 && term == 10) {
				bonusRate = 30;
			} else if (option == 2 && term == 15) {
				bonusRate = 35;
			} else if (option == 2 && term == 18) {
				bonusRate = 35;
			}
		} else if (sumAssured >= 700000) {
			if (option == 1 && term == 10) {
				bonusRate = 70;
			} else if (option == 1 && term == 15) {
				bonusRate = 75;
			} else if (option == 1 && term == 18) {
				bonusRate = 75;
			} else if (option == 2 && term == 10) {
				bonusRate = 35;
			} else if (option == 2 && term == 15) {
				bonusRate = 40;
			} else if (option == 2 && term == 18) {
				bonusRate = 40;
			}
		}
	}

	/**
	 * Rebuilds the term spinner from the current option and age. It is called on every age edit,
	 * on every option change, and once in mixing mode. For example, option 2 at age 34 offers 10
	 * and 15. Option 2 ages above 40 produce an empty list, so no selection updates term. The
	 * additional benefit switch is shown only from age 18, the age at which calculate starts
	 * charging for it.
	 */
	public void updateTermOptions() {
		
		
		// additional benefit option is only shown from age 18
		
		if(age>=18){
			addbCB.setVisibility(View.VISIBLE);
		}else{
			addbCB.setVisibility(View.GONE);
		}

		// Declared final so the selection listener below can read it. Each rebuild creates a new
		// list and a new listener, so a selection always maps into the latest list.
		final List<Integer> options = new ArrayList<Integer>();
		if (option == 1) {
			if (age >= 0 && age < 3) {
				options.add(18);
			} else if (age >= 3 && age < 8) {
				options.add(15);
				options.add(18);
			} else if (age >= 8) {
				options.add(10);
				options.add(15);
				options.add(18);
			}
		} else {
			if (age >= 0 && age < 3) {
				options.add(18);
			} else if (age >= 3 && age < 8) {
				options.add(15);
				options.add(18);
			} else if (age >= 8 && age <= 32) {
				options.add(10);
				options.add(15);
				options.add(18);
			} else if (age > 32 && age <= 35) {
				options.add(10);
				options.add(15);
			} else if (age > 35 && age <= 40) {
				options.add(10);
			}
		}
		
		Spinner spinner = (Spinner) findViewById(R.id.termDD);
		dropDownLayout.setVisibility(View.VISIBLE);
		ArrayAdapter<Integer> dataAdapter = new ArrayAdapter<Integer>(this,
				R.layout.spinner_layout, options);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(dataAdapter);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// This is the only place term is assigned, so calculate uses whatever term was
				// last selected here.
				term = options.get(position);
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	/**
	 * Computes age at the nearest birthday. If the birthday is more than six months away, one year
	 * is taken off. If it passed six or more months ago, one year is added. For example, with
	 * current month 3 and birth month 10, monthDiff is -7, so ageYears - 1 is shown. With current
	 * month 9 and birth month 3, monthDiff is 6, and if the day has been reached ageYears + 1 is
	 * shown.
	 */
	public void updateAgeDisplay() {
		if (dateET.length() != 0 && monthET.length() != 0 && yearET.length() == 4) {
			dayDiff = currentDay - birthDay;
			monthDiff = currentMonth - birthMonth;
			ageYears = currentYear - birthYear;
			if (monthDiff < -6 || (monthDiff == -6 && dayDiff < 0)) {
				ageResultTV.setText("" + (ageYears - 1) + " yrs");
				ageET.setText("" + (ageYears - 1));
			} else if ((monthDiff == 6 && dayDiff >= 0)|| monthDiff >= 7) {
				ageResultTV.setText("" + (ageYears + 1) + " yrs");
				ageET.setText("" + (ageYears + 1));
			} else {
				ageResultTV.setText("" + ageYears + " yrs");
				ageET.setText("" + ageYears);
			}
		}else{
			ageResultTV.setText("");
		}
	}
	
	/**
	 * Copies rows 0 through term + settlementTerm of pt into one map per row, leaving out the
	 * totals row. It then builds a summary map of inputs and premiums. In edit mode both entries
	 * replace the ones at plan_mixing.editIndex; otherwise both are appended, which keeps
	 * planTables and planSummaries aligned by index. The key names are what readers of these lists
	 * look up. The method finishes the activity, so calculate must return right after calling it.
	 */
	public void saveMixingPlan() {
		ArrayList<HashMap<String, Long>> givenList9 = new ArrayList<HashMap<String, Long>>();
		for (int row = 0; row <= term + settlementTerm; row++) {
			HashMap<String, Long> givenMap = new HashMap<String, Long>();
			givenMap.put("Year", pt[row][0]);
			givenMap.put("Age", pt[row][1]);
			givenMap.put("Premium", pt[row][2]);
			givenMap.put("Natural", pt[row][3]);
			givenMap.put("Accidental", pt[row][4]);
			givenMap.put("Returns", pt[row][5]);
			givenMap.put("Surrender", pt[row][6]);
			givenMap.put("Loan", pt[row][7]);
			givenMap.put("CMSN", pt[row][8]);
			givenList9.add(givenMap);
		}
		if (plan_mixing.mode.equals("edit")) {
			plan_mixing.planTables.set(plan_mixing.editIndex, givenList9);
		} else {
			plan_mixing.planTables.add(givenList9);
		}
		HashMap<String, Long> givenMap = new HashMap<String, Long>();
		givenMap.put("plan", 869L);
		givenMap.put("Age", Long.valueOf(age));
		givenMap.put("SA", sumAssured);
		givenMap.put("Term", Long.valueOf(term));
		givenMap.put("m_stlmnt_term", Long.valueOf(settlementTerm));
		givenMap.put("PPT", Long.valueOf(premiumPayingTerm));
		givenMap.put("yly", Long.valueOf((long) totalPremiumD));
		givenMap.put("Fyly", Long.valueOf(totalPremium));
		givenMap.put("Fhly", Long.valueOf(fhlyValue));
		givenMap.put("Fqly", Long.valueOf(fqlyValue));
		givenMap.put("Fmly", Long.valueOf(fmlyValue));
		givenMap.put("Syly", Long.valueOf(syly));
		givenMap.put("Shly", Long.valueOf(shly));
		givenMap.put("Sqly", Long.valueOf(sqly));
		givenMap.put("Smly", Long.valueOf(dabSA));
		givenMap.put("dabSA", 0L);
		givenMap.put("addbSA", Long.valueOf((long) addbSum));
		givenMap.put("triderSA", 0L);
		givenMap.put("criticalSA", 0L);
		givenMap.put("MedicalSA", Long.valueOf(medicalSA));
		givenMap.put("TotalPremium", Long.valueOf(totalPremium));
		givenMap.put("TotalReturns", Long.valueOf(totalReturns));
		if (plan_mixing.mode.equals("edit")) {
			plan_mixing.planSummaries.set(plan_mixing.editIndex, givenMap);
		} else {
			plan_mixing.planSummaries.add(givenMap);
		}
		finish();
	}
	
	public void restorePdfType(){
		//restore pdf type
		if(getSharedPreferences("pdf_type",MODE_PRIVATE).getString("type","1").equals("1")){
			view1RB.setChecked(true);
		}else if(getSharedPreferences("pdf_type",MODE_PRIVATE).getString("type","1").equals("2")){
			view2RB.setChecked(true);
		}

		//set value of pdf type on check change
		pdfViewRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(checkedId==R.id.View1RB){
					// commit writes synchronously, so the chosen view is stored before any PDF
					// screen started afterwards reads it.
					SharedPreferences.Editor editor=getSharedPreferences("pdf_type",MODE_PRIVATE).edit();
					editor.putString("type","1");
					editor.commit();
				}else if(checkedId==R.id.View2RB){
					SharedPreferences.Editor editor=getSharedPreferences("pdf_type",MODE_PRIVATE).edit();
					editor.putString("type","2");
					editor.commit();
				}
			}
		});
		//end of pdf type restore code
	}
	
	/**
	 * Called with "submit" or "pdf" from the two buttons. It resets per-run totals and pt, reads
	 * the fields, and validates, showing only the first failing rule. It then finds the sum
	 * assured and premium, computes the additions, and fills pt year by year. Finally it either
	 * saves a mixing plan or starts the output screen. Sum assured, budget and settlement term are
	 * parsed only when their fields are non-empty, so an empty field leaves the previous run's
	 * value in place.
	 */
	public void calculate(String btn) {
		
		if(settlementCB.isChecked() && settlementET.length()!=0) {
			settlementTerm = Integer.parseInt(settlementET.getText().toString());
		} else if (!settlementCB.isChecked()) {
			settlementTerm = 0;
		}
		// pt is static and shared, so leftovers from an earlier run with a longer term would
		// otherwise stay in the higher rows and the totals.
		totalReturns = 0;
		triderSum = 0;
		addbSum = 0;
		for (int row = 0; row < 110; row++) {
			for (int col = 0; col < 10; col++) {
				pt[row][col] = 0;
			}
		}
		customerName = nameET.getText().toString();
		if (saET.length() != 0){
			sumAssured = Long.parseLong(saET.getText().toString());
		}
		sumAssuredD = sumAssured;
		
		if (premiumET.length() != 0)
			budget = Long.parseLong(premiumET.getText().toString());
		
		validationResult = "true";
		// The checks run in this order and the chain stops at the first failure. Age limits depend
		// on option and term, for example option 2 with term 15 requires ages 3 to 35. Sum assured
		// rules apply only in sum assured mode, and the budget rule only in budget mode.
		if (planCode.equals("DhanVriddhi")) {
			if (ageET.length() == 0) {
				alertBuilder.setMessage("please enter all fields").setPositiveButton("OK", null).show();
				validationResult = "false";
			} else if (option == 1 && term == 18 && age > 60) {
				alertBuilder.setMessage("enter age between 0(90days)-60").setPositiveButton("OK", null).show();
				validationResult = "false";
			} else if (option == 1 && term == 15 && (age < 3 || age > 60)) {
				alertBuilder.setMessage("enter age between 3-60").setPositiveButton("OK", null).show();
				validationResult = "false";
			} else if (option == 1 && term == 10 && (age < 8 || age > 60)) {
				alertBuilder.setMessage("enter age between 8-60").setPositiveButton("OK", null).show();
				validationResult = "false";
			} else if (option == 2 && term == 18 && age > 32) {
				alertBuilder.setMessage("enter age between 0(90days)-32").setPositiveButton("OK", null).show();
				validationResult = "false"; 
			} else if (option == 2 && term == 15 && (age < 3 || age > 35)) {
				alertBuilder.setMessage("enter age between 3-35").setPositiveButton("OK", null).show();
				validationResult = "false";
			} else if (option == 2 && term == 10 && (age < 8 || age > 40)) {
				alertBuilder.setMessage("enter age between 8-40").setPositiveButton("OK", null).show();
				validationResult = "false";
			} else if (saET.length() == 0 && saRB.isChecked()) {
				alertBuilder.setMessage("Please enter Sum Assured").setPositiveButton("OK", null).show();
				validationResult = "false";
			} else if (sumAssured < 125000 && saRB.isChecked()) {
				alertBuilder.setMessage("Min Sum Assured 1,25,000").setPositiveButton("OK", null).show();
				validationResult = "false";
			} else if (sumAssured % 5000 != 0 && saRB.isChecked()) {
				alertBuilder.setMessage("Sum Assured should be in multiples of 5000").setPositiveButton("OK", null).show();
				validationResult = "false";
			} else if (premiumET.length() == 0 && premiumRB.isChecked()) {
				alertBuilder.setMessage("Please enter your Budget").setPositiveButton("OK", null).show();
				validationResult = "false";
			} else if (!(!settlementCB.isChecked() || settlementTerm == 5)) {
				alertBuilder.setMessage("Maturity Settlement Installments should be 5").setPositiveButton("OK", null).show();
				validationResult = "false";
			}
		}
		
		
		
		if (validationResult.equals("true")) {
			int saValue;
			new FactorTables();
			// in budget mode, raise the sum assured until the premium reaches the budget
			for (saValue = 125000; saValue < 50000000; saValue += 5000) {
				// In sum assured mode the loop body runs once with the entered sum and breaks at
				// the end. In budget mode each pass tries the next 5000 step from 125000 and stops
				// at the first sum whose taxed premium reaches the budget. If none does, the loop
				// ends with sumAssured at 49995000, the last value tried.
				if (premiumRB.isChecked()) {
					sumAssured = saValue;
					sumAssuredD = sumAssured;
				}
				
				// Term rider cover equals the sum assured, capped at 2500000, and applies only
				// from age 18.
				if(age>=18 && tRiderCB.isChecked()){
					if (sumAssured>2500000)
						triderSum = 2500000;
					else
						triderSum = sumAssuredD;
				}
				
				double tenPays10OR15;
				// The age indexes the table for the chosen option and term. Any term other than 10
				// or 15 falls through to the 18-year table.
				if (option == 1) {
					if (term == 10)
						tenPays10OR15 = premiumRatesOpt1Term10[age];
					else if (term == 15)
						tenPays10OR15 = premiumRatesOpt1Term15[age];
					else
						tenPays10OR15 = premiumRatesOpt1Term18[age];
				} else {
					if (term == 10)
						tenPays10OR15 = premiumRatesOpt2Term10[age];
					else if (term == 15)
						tenPays10OR15 = premiumRatesOpt2Term15[age];
					else
						tenPays10OR15 = premiumRatesOpt2Term18[age];
				}
				premiumRate = ((double) tenPays10OR15 / 125);
				basePremium = (double) (((sumAssuredD * premiumRate) / 1000));
				
				
				// The term rider premium is folded into basePremium. Because of that, the death
				// benefit, surrender base and medicalSA computed later from basePremium include it
				// too.
				if (tRiderCB.isChecked() && age>=18 ) {

					if (term == 10) {
						basePremium = triderSum * riderAgeRates10[age - 18] / 1000 + basePremium;
					}else{
						basePremium = triderSum * riderAgeRates18[age - 18] / 1000 + basePremium;
					}
					
				} 
				
				totalPremiumD = basePremium;
				Log.d("DhanVriddhi_prem= ", "" + basePremium);
				
				// Additional benefit cover equals the sum assured, capped at 10000000, and is
				// charged per thousand by option and term. For example, option 1, term 15 and
				// cover of 300000 adds 300 * 10.6 = 3180 to totalPremiumD.
				if(age>=18 && addbCB.isChecked() ){
					
					if(sumAssured>10000000)
						addbSum = 10000000;
					else
						addbSum = sumAssured;

					
					if(option == 1){
						if (term == 10) {
							
							totalPremiumD = addbSum * 7.95 / 1000 + basePremium;
							
						} else if (term == 15) {
							totalPremiumD = addbSum * 10.6 / 1000 + basePremium;
							
						}   else if(term == 18) {
							totalPremiumD = addbSum * 11.9 / 1000 + basePremium;
						}
					}else{
						if (term == 10) {
							
							totalPremiumD = addbSum * 11.95 / 1000 + basePremium;
						}else if (term == 15) {
							totalPremiumD = addbSum * 15.9 / 1000 + basePremium;
						}   else if(term == 18) {
							totalPremiumD = addbSum * 17.8 / 1000 + basePremium;
						}
						
					}
				}else{
					// Clearing the cover here keeps it at 0 in the death benefit column and the
					// intent extras when the benefit is not chosen.
					addbSum =0;
				}
				
				// sumAssured / 1000 is integer division on a long. It is exact here because the
				// sum assured is always a multiple of 5000.
				if(age>=18 && ageExtraCB.isChecked()){
					if(term==10)
						totalPremiumD =totalPremiumD + ((sumAssured/1000)* riderRatesA[age])*(0.01);
					else
						totalPremiumD =totalPremiumD + ((sumAssured/1000)* riderRatesB[age])*(0.01);
					
				}
				
				// The premium is rounded first, and the tax is rounded separately from
				// RateConstants.singleRate treated as a percent. For example, a totalPremiumD of
				// 100000 adds round(1000 * singleRate).
				long lastPremium = Math.round(totalPremiumD);
				// premium including GST
				totalPremium = lastPremium + Math.round(totalPremiumD * RateConstants.singleRate / 100);
				
				
				if (premiumRB.isChecked()) {
					// Stopping at the first sum assured whose premium meets or exceeds the budget
					// means the final premium can be above the budget by up to one 5000 step's
					// cost.
					if (budget - totalPremium <= 0) {
						sumAssured = saValue;
						break;
					}
				} else {
					break;
				}
			}
			// Taken from the last pass of the loop, so it matches the final sum assured.
			medicalSA = ((long) basePremium);
			
			computeBonusRate();
			
			// For example, a rate of 70 with a sum assured of 300000 over 15 years gives 70 *
			// 300000 * 15 / 1000 = 315000, so maturity is 615000.
			bonusAmount = bonusRate * sumAssured * term / 1000;
			maturityAmount = sumAssured + bonusAmount;
			long year;
			int i, age1;
			year = Calendar.getInstance().get(Calendar.YEAR);
			// Fills the calendar year and age for every row, including settlement years, starting
			// from the current year and the entry age.
			for (i = 0, age1 = age; i <= term + settlementTerm; i++, age1++, year++) {
				pt[i][0] = year;
				pt[i][1] = age1;
			}
			// The single premium appears in row 0, and it is copied to the totals row further
			// down.
			pt[0][2] = totalPremium;
			// year is reused here as a policy-year index from 0 to term - 1, not as a calendar
			// year.
			for (year = 0; year < term; year++) {
				// Additions accrue yearly. With a sum assured of 300000 and a rate of 70, year 0
				// gives 21000 and year 4 gives 105000.
				annualBonus = (year + 1) * bonusRate  * sumAssured / 1000 ;
				// The death benefit is the tabular premium times 1.25 for option 1 or 10 for
				// option 2, plus the additions accrued so far.
				deathBenefit = (long) ((basePremium * ((option == 1) ? 1.25
						: 10))) ;
				deathBenefit = deathBenefit+ annualBonus;
				
				
				// Entry ages up to 6 pay back the premium in the first two policy years. Age 7
				// does so in the first year only. After that, and from age 8 in every year, the
				// full death benefit applies. From age 8 the term rider cover is added to both
				// death columns, and the additional benefit cover only to the accidental column.
				if (age <= 6 && year <= 1) {
					pt[(int) year][3] = totalPremium;
					pt[(int) year][4] = totalPremium;
				}
				else if (age <= 6 && year >= 2) {
					pt[(int) year][3] = deathBenefit;
					pt[(int) year][4] = deathBenefit;
				} else if (age == 7 && year == 0) {
					pt[(int) year][3] = totalPremium;
					pt[(int) year][4] = totalPremium;
				}
				else if (age == 7 && year >= 1) {
					pt[(int) (year)][3] = deathBenefit;
					pt[(int) (year)][4] = deathBenefit;
				} else if (age >= 8) {
					pt[(int) year][3] = deathBenefit + (long)triderSum ;
					pt[(int) year][4] = deathBenefit + (long)triderSum+ (long) addbSum;
				}
				
				// The surrender base is 75 percent of the base premium in policy years 0 to 2 and
				// 90 percent afterwards, plus 35 percent of the accrued additions. For example, a
				// base premium of 98787 in year 0 gives 74090 plus that share of the additions.
				if (term == 10) {
					if (year <= 2) {
						surrenderBase = (((long) (basePremium * 75)) / 100)
								+ (long) (annualBonus* ((double) bonusRates10[term - 1]) / 100);
					} else {
						surrenderBase = (((long) (basePremium * 90)) / 100)
								+ (long) (annualBonus* ((double) bonusRates10[term - 1]) / 100);
					}
					
				} else if (term == 15) {
					if (year <= 2) {
						surrenderBase = (((long) (basePremium * 75)) / 100)
								+ (long) (annualBonus* ((double) bonusRates15[term - 1]) / 100);
					} else {
						surrenderBase = (((long) (basePremium * 90)) / 100)
								+ (long) (annualBonus* ((double) bonusRates15[term - 1]) / 100);
					}
					
				} else {
					if (year <= 2) {
						surrenderBase = (((long) (basePremium * 75)) / 100)
								+ (long) (annualBonus* ((double) bonusRates18[term - 1]) / 100);
					} else {
						surrenderBase = (((long) (basePremium * 90)) / 100)
								+ (long) (annualBonus* ((double) bonusRates18[term - 1]) / 100);
					}
					
				}
				
				if(year<term){
					if (term == 10) {
						// The alternative value applies the year's rate from AnnuityRates for the
						// term, as a percent, to the sum assured plus accrued additions. The
						// surrender value shown is whichever of the two is larger.
						mortalityBenefit = (long) ((sumAssured + annualBonus)
								* AnnuityRates.tenRates[(int) year]*0.01);
					} else if(term == 15) {
						mortalityBenefit = (long) ((sumAssured + annualBonus)
								* AnnuityRates.fifteenRates[(int) year]*0.01);
					}else {
						mortalityBenefit = (long) ((sumAssured + annualBonus)
								* AnnuityRates.eighteenRates[(int) year]*0.01);
					}
				}
				
				if (mortalityBenefit > surrenderBase)
					surrenderValue = mortalityBenefit;
				else
					surrenderValue = surrenderBase;
				pt[(int) year][6] = surrenderValue;
				
				// The loan column is a fixed share of the surrender value that depends on option
				// and term. For example, option 1 with term 10 allows 70 percent and option 2 with
				// term 18 allows 40 percent.
				if(option == 1 && term == 10)
					pt[(int) year][7] = (long) (surrenderValue *0.70);
				else if(option == 1 && term == 15)
					pt[(int) year][7] = (long) (surrenderValue *0.60);
				else if(option == 1 && term == 18)
					pt[(int) year][7] = (long) (surrenderValue *0.50);
				else if(option == 2 && term == 10)
					pt[(int) year][7] = (long) (surrenderValue *0.60);
				else if(option == 2 && term == 15)
					pt[(int) year][7] = (long) (surrenderValue *0.50);
				else if(option == 2 && term == 18)
					pt[(int) year][7] = (long) (surrenderValue *0.40);
				
			}

			// The totals row sits just past the last settlement row. Commission in row 0 is 2
			// percent of the untaxed premium, so 100000 gives 2000.
			pt[(term+settlementTerm) + 1][2] = totalPremium;
			pt[0][8] = (long) (totalPremiumD * 2 / 100);

			totalReturns = sumAssured + bonusAmount;
			maturityAmount = totalReturns;

			// Maturity lands in row term. With settlement on, rows term to term + 4 are
			// overwritten with instalments of settlementFactors[5] per thousand of maturity, so
			// the lump sum in row term is replaced by the first instalment.
			pt[term][5] = maturityAmount;
			
			if(settlementCB.isChecked()){
				for (int k = term; k < term + settlementTerm; k++) {
					pt[ k][5] = (long) (FactorTables.settlementFactors[settlementTerm] * maturityAmount) / 1000;
				}
			}else{
				// Forcing 0 here keeps the later row range and extras limited to the term when
				// settlement is off.
				settlementTerm=0;
			}
			// Column 5 is summed into the totals row, so with settlement on the total returns are
			// the instalments rather than the lump sum.
			for (int k = 0; k <= term+settlementTerm; k++) {
				pt[(term+settlementTerm) + 1][5] += pt[k][5];
			}
			
			// The table is converted to strings so it can be passed in the Bundle as a
			// serializable two-dimensional array.
			String[][] list1 = new String[110][10];
			for (int i2 = 0; i2 < 110; i2++) {
				for (int j = 0; j < 10; j++) {
					list1[i2][j] = new StringBuilder("").append(pt[i2][j])
							.toString();
				}
			}
			
			//mixing
			if(outputType.equals("mixing")){
				//call method that saves mixing plan data into arraylist
				saveMixingPlan();
				// saveMixingPlan has already finished the activity, so returning here skips
				// starting an output screen.
				return;
			}
			//end of mixing
			Intent intent;
			// The pdf button opens FirstPdf, and any other caller opens output1. Both receive the
			// same extras.
			if (btn == "pdf") {
				intent = new Intent(getApplicationContext(), FirstPdf.class);
			} else {
				intent = new Intent(getApplicationContext(), output1.class);
			}

			intent.putExtra("plan", planCode);
			
			intent.putExtra("name", customerName);
			intent.putExtra("age", age);
			intent.putExtra("SA", sumAssured);
			intent.putExtra("term", term);
			intent.putExtra("ppt", premiumPayingTerm);
			intent.putExtra("sp1", totalPremium);
			intent.putExtra("spC", totalPremiumD);

			intent.putExtra("Bonus", bonusAmount);
			intent.putExtra("FAB", fabBenefit);
			intent.putExtra("maturity", maturityAmount);
			
			intent.putExtra("totalPrem", totalPremium);
			// Unlike the maturity extra, this extra carries the totals row, which reflects
			// settlement instalments when they are chosen.
			intent.putExtra("totalReturns", pt[(term+settlementTerm) + 1][5]);
			
			intent.putExtra("planFullName", planFullName);
			
			intent.putExtra("cmsnDisable", cmsnDisable);
			intent.putExtra("MedicalSA", medicalSA);
			intent.putExtra("m_stlmnt_term", settlementTerm);
			intent.putExtra("SelectedOption", selectedOption);
			
			intent.putExtra("addbSA", (long) addbSum);
			intent.putExtra("trider", (long) triderSum);
			
			Bundle bundle = new Bundle();
			bundle.putSerializable("list", list1);
			intent.putExtras(bundle);
			intent.putExtra("type", outputType);
			startActivity(intent);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		// Wires every view and listener. Reading the intent's plan, planFullName and type extras
		// is required, because calculate and the mixing branch below compare them with equals. The
		// option spinner's listener sets option and rebuilds the term list, so a term is available
		// before either button is used.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dhan_varsha);
		// applyTheme code
		ScreenHelper.showBannerAd(this);

		alertBuilder = new AlertDialog.Builder(this);
		
		//get pdf type radio group
		pdfViewRG=findViewById(R.id.pdfViewRG);
		view1RB=findViewById(R.id.View1RB);
		view2RB=findViewById(R.id.View2RB);

		submitBtn = (Button) findViewById(R.id.submitBtn);
		pdfBtn = (Button) findViewById(R.id.pdfBtn);
		nameET = (EditText) findViewById(R.id.nameET);
		ageET = (EditText) findViewById(R.id.ageET);
		saET = (EditText) findViewById(R.id.saET);
		premiumET = (EditText) findViewById(R.id.premiumET);
		ageTIL = (TextInputLayout) findViewById(R.id.ageTV);
		saTIL = (TextInputLayout) findViewById(R.id.saTV);
		tRiderCB = (SwitchCompat) findViewById(R.id.tRiderCB);
		ageImage = (ImageView) findViewById(R.id.ageIV);
		ageExtraCB = (SwitchCompat) findViewById(R.id.ageExtraCB);
		nameTIL = (TextInputLayout) findViewById(R.id.nameTV);
		infoImage = (ImageView) findViewById(R.id.infoIV);
		settlementCB = (SwitchCompat) findViewById(R.id.settlementCB);
		settlementET = (EditText) findViewById(R.id.stlmntET);
		settlementLL = (LinearLayout) findViewById(R.id.stlmntLL);
		premiumLL = (LinearLayout) findViewById(R.id.premiumLL);
		saPremiumRG = (RadioGroup) findViewById(R.id.sa_premium_RG);
		saRB = (RadioButton) findViewById(R.id.saRB);
		premiumRB = (RadioButton) findViewById(R.id.premiumRB);
		mainLayout = (RelativeLayout) findViewById(R.id.rl);
		addbCB = (SwitchCompat) findViewById(R.id.addbCB);
		dropDownLayout = (RelativeLayout)findViewById(R.id.DropDownRL);
		
		// The main layout starts hidden here.
		mainLayout.setVisibility(View.GONE);
		addbCB.setVisibility(View.VISIBLE);
		
		//restore pdf type code
		restorePdfType();
		
		// Budget mode shows the premium field and hides sum assured, and the other choice does the
		// reverse. calculate reads the radio buttons directly to decide its mode.
		saPremiumRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(checkedId == R.id.premiumRB){
					premiumLL.setVisibility(View.VISIBLE);
					saTIL.setVisibility(View.GONE);
				}else{
					premiumLL.setVisibility(View.GONE);
					saTIL.setVisibility(View.VISIBLE);
				}			
			}
		});


		// Shows a fixed description of the plan's rules. The share button sends that same text
		// through a chooser and then closes the dialog.
		infoImage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Dialog d = new Dialog(DhanVriddhi.this);
				d.setContentView(R.layout.plansinformation1);
				d.setTitle("" + planFullName);
				TextView planInfoTV = (TextView) d.findViewById(R.id.planInfoTV);
				Button share = (Button) d.findViewById(R.id.share);
				planInfoTV.setText("Age Entry : \nOption-1 : 0-60 yrs \nOption-2 : 0-40 yrs "
								+" \n\nMax Maturity Age : \nOption-1 : 75 yrs \nOption-2 : 50 yrs "
							+" \n\nPolicy Term : 10/15/18 yrs \n\nSum Assured : 1,25,000-No limit \n\nSum Assured multiples : 5000 "
							+"\n\nMode of payment  : Single \n\nGST : 4.5% \n\nLoan : After 3 months \n\nSurrender : At any time "
							+"\n\nOn Death : \nOption-1 : 1.25 times of Tabular Premium + GuaranteedAddition \nOption-2 : 10 times of Tabular Premium + GuaranteedAddition "
							+"\n\nOn Maturity : SA+GuaranteedAddition");
					d.show();
				share.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent sharingIntent = new Intent("android.intent.action.SEND");
						sharingIntent.setType("text/plain");
						StringBuilder shareBody = new StringBuilder("");
						shareBody.append(planInfoTV.getText().toString());
						sharingIntent.putExtra("android.intent.extra.TEXT", shareBody.toString());
						startActivity(Intent.createChooser(sharingIntent,
								"Share via"));
						d.dismiss();
					}
				});
			}
		});
		//date picker button  and time for extracting age
		final Calendar c = Calendar.getInstance();
		currentYear = c.get(Calendar.YEAR);
		// Calendar months are zero-based, so 1 is added to match the 1-based birth month typed in
		// the age calculator.
		currentMonth = c.get(Calendar.MONTH) + 1; 
		currentDay = c.get(Calendar.DAY_OF_MONTH);
		
		ageImage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showAgeCalculator();
			}});
		
		int SDK_INT = Build.VERSION.SDK_INT;
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		intent1 = getIntent();
		planCode = intent1.getStringExtra("plan");
		planFullName = intent1.getStringExtra("planFullName");
		outputType = intent1.getStringExtra("type");

		final List<String> dropDownItems = new ArrayList<String>();
		dropDownItems.add("\t1.25 times of Tabular Premium");
		dropDownItems.add("\t10 times of Tabular Premium");
		Spinner spinner = (Spinner) findViewById(R.id.DropDown);

		dropDownLayout.setVisibility(View.VISIBLE);

		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				R.layout.spinner_layout, dropDownItems);
		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(dataAdapter);

		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Spinner position 0 maps to option 1 and position 1 to option 2. Each change also
				// rebuilds the term list, because the allowed terms depend on the option.
				if (position == 0) {
					option = 1;
					ageTIL.setHint("Age: 0(90days)-60");
				} else {
					option = 2;
					ageTIL.setHint("Age: 0(90days)-40");
				}
				selectedOption =  dropDownItems.get(position);
				updateTermOptions();
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		if(outputType.equals("mixing")){			
			// In mixing mode the age comes from the launching intent and the personal fields are
			// hidden. The term list is built at once because the age field's watcher does not run
			// for the hidden input.
			age=intent1.getIntExtra("age", 0);
			ageET.setText("" + age);
			nameTIL.setVisibility(View.GONE);
			nameET.setVisibility(View.GONE);
			infoImage.setVisibility(View.GONE);
			ageTIL.setVisibility(View.GONE);
			ageET.setVisibility(View.GONE);
			ageImage.setVisibility(View.GONE);
			updateTermOptions(); 
		}

		saTIL.setHint("Sum Assured (Min:1,25,000)");

		ageET.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// An empty field sets age to 0, and every keystroke rebuilds the term list for the
				// new age.
				age = ageET.length() != 0 ? Integer.parseInt(ageET.getText().toString()) : 0;
				updateTermOptions();
			}
		});

		submitBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				calculate("submit");
			}
		});
		
		pdfBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				calculate("pdf");
			}
		});
		//set status for Maturity Settlement enable/disable
		settlementCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// This only shows or hides the instalment field. calculate checks the switch
				// itself to decide whether to use settlementTerm.
				settlementLL.setVisibility(isChecked?View.VISIBLE:View.GONE);
			}
		});

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Respond to the action bar's Up/Home button
		if (item.getItemId() == android.R.id.home) {

			super.onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

}
