/*
 * Computes the yearly, half-yearly, quarterly and monthly premiums for plan 736 from age, term and
 * sum assured (or from a budget), with optional rider, accident, ADDB and proposer-waiver
 * loadings, then fills a year-by-year table of premium, death benefit, returns, surrender, loan
 * and commission. onCreate wires the form and listeners; calculatePlan validates the inputs,
 * derives every figure and either stores the result through saveMixingPlan in mixing mode or hands
 * it to an output or PDF activity. All results live in instance fields and the static table, so
 * calculatePlan must run before anything reads them.
 */
package com.garrotec.LICleader1;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import listeners.ShareTargetActivityP;

import com.google.android.gms.internal.ads.AppHelper;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

// Jeevan Labh (736) premium + benefits calculator Activity.
public class jeevanLabh extends AppCompatActivity {

	public Dialog dialog;
	public EditText nameField, ageField, sumAssuredField, riderSaField, termField, sumAssuredDisplayField,
			budgetField, premiumField, proposerAgeField, monthField, dayField, yearField;
	public TextInputLayout nameLayout, ageLayout, sumAssuredLayout, termRiderLayout, termLayout, proposerAgeLayout;
	public SwitchCompat adbSwitch, triderSwitch, criticalSwitch, addbSwitch, termRiderSwitch, riderSwitch;
	public SwitchCompat outputSwitch, proposerSwitch;
	public RadioGroup riderGroup, pdfTypeGroup;
	public RadioButton sumAssuredRadio, budgetRadio, pdfType1Button, pdfType2Button;
	public TextView yearsText;
	public Button calculateButton, secondButton;
	public String customerName, planCode, planFullName;
	public LinearLayout container;
	public int age, term, premiumPayingTerm, proposerAge;
	public long sumAssured, medicalSa, totalPremium;
	public double sumAssuredDouble, premium, addBenefitSa, dabSa, serviceTax;
	public double yearlyBenefit, halfYearlyBenefit, quarterlyBenefit, monthlyBenefit;
	public long yearlyPremiumFull, halfYearlyPremiumFull, quarterlyPremiumFull, monthlyPremiumFull,
			yearlySurrenderValue, halfYearlySurrenderValue, quarterlySurrenderValue, monthlySurrenderValue,
			surrenderFactorValue, bonusRate, bonusAmount, fabAmount, sumWithBonus, maturityAmount, totalWithRider,
			totalReturns;
	public ImageView ageInfoImage, infoImage;
	public AlertDialog.Builder alertBuilder;
	public int currentYear, currentMonth, currentDay, birthYear, birthMonth, birthDay, yearsDifference;
	public Intent intent;

	/**
	 * Static, so every instance of this activity shares one table; calculatePlan zeroes all 110×10
	 * cells before each run. Columns are year, age, premium, natural death benefit, accidental
	 * death benefit, returns, surrender, loan and commission (0–8), matching the keys in
	 * saveMixingPlan; row term+settlementTerm+1 holds the totals.
	 */
	public static final long[][] table = new long[110][10];
	/**
	 * Point at FactorTables.premiumSurrenderFactors and bonusSurrenderFactors, read as percentages
	 * in the surrender step; indexed by term-10 and term-12, then by policy year.
	 */
	public double[][] bonusTableA, bonusTableB;
	/**
	 * Base premium per 400000 of sum assured, with row age-8 and column term-16, so only columns
	 * 0, 5 and 9 (terms 16, 21, 25) are used. A zero appears where that age may not take that
	 * term, in line with the validation in calculatePlan.
	 */
	public final double[][] premiumRates = new double[][] {
			{ 35241, 0, 0, 0, 0, 23050, 0, 0, 0, 19620 },
			{ 35260, 0, 0, 0, 0, 23089, 0, 0, 0, 19639 },
			{ 35280, 0, 0, 0, 0, 23108, 0, 0, 0, 19659 },
			{ 35319, 0, 0, 0, 0, 23128, 0, 0, 0, 19698 },
			{ 35339, 0, 0, 0, 0, 23148, 0, 0, 0, 19618 },
			{ 35358, 0, 0, 0, 0, 23187, 0, 0, 0, 19737 },
			{ 35398, 0, 0, 0, 0, 23206, 0, 0, 0, 19757 },
			{ 35398, 0, 0, 0, 0, 23206, 0, 0, 0, 19776 },
			{ 35417, 0, 0, 0, 0, 23226, 0, 0, 0, 19776 },
			{ 35437, 0, 0, 0, 0, 23226, 0, 0, 0, 19796 },
			{ 35437, 0, 0, 0, 0, 23246, 0, 0, 0, 19796 },
			{ 35437, 0, 0, 0, 0, 23246, 0, 0, 0, 19816 },
			{ 35437, 0, 0, 0, 0, 23246, 0, 0, 0, 19816 },
			{ 35437, 0, 0, 0, 0, 23265, 0, 0, 0, 19835 },
			{ 35456, 0, 0, 0, 0, 23265, 0, 0, 0, 19835 },
			{ 35456, 0, 0, 0, 0, 23265, 0, 0, 0, 19855 },
			{ 35456, 0, 0, 0, 0, 23285, 0, 0, 0, 19874 },
			{ 35456, 0, 0, 0, 0, 23285, 0, 0, 0, 19894 },
			{ 35476, 0, 0, 0, 0, 23304, 0, 0, 0, 19914 },
			{ 35476, 0, 0, 0, 0, 23324, 0, 0, 0, 19933 },
			{ 35496, 0, 0, 0, 0, 23344, 0, 0, 0, 19972 },
			{ 35515, 0, 0, 0, 0, 23383, 0, 0, 0, 20012 },
			{ 35535, 0, 0, 0, 0, 23402, 0, 0, 0, 20051 },
			{ 35554, 0, 0, 0, 0, 23442, 0, 0, 0, 20090 },
			{ 35594, 0, 0, 0, 0, 23481, 0, 0, 0, 20149 },
			{ 35613, 0, 0, 0, 0, 23540, 0, 0, 0, 20227 },
			{ 35652, 0, 0, 0, 0, 23579, 0, 0, 0, 20286 },
			{ 35711, 0, 0, 0, 0, 23657, 0, 0, 0, 20384 },
			{ 35750, 0, 0, 0, 0, 23716, 0, 0, 0, 20462 },
			{ 35809, 0, 0, 0, 0, 23794, 0, 0, 0, 20580 },
			{ 35868, 0, 0, 0, 0, 23892, 0, 0, 0, 20698 },
			{ 35946, 0, 0, 0, 0, 23990, 0, 0, 0, 20815 },
			{ 36025, 0, 0, 0, 0, 24108, 0, 0, 0, 20952 },
			{ 36123, 0, 0, 0, 0, 24245, 0, 0, 0, 21109 },
			{ 36240, 0, 0, 0, 0, 24382, 0, 0, 0, 21286 },
			{ 36358, 0, 0, 0, 0, 24559, 0, 0, 0, 21482 },
			{ 36495, 0, 0, 0, 0, 24735, 0, 0, 0, 21697 },
			{ 36652, 0, 0, 0, 0, 24931, 0, 0, 0, 21913 },
			{ 36828, 0, 0, 0, 0, 25127, 0, 0, 0, 22168 },
			{ 37024, 0, 0, 0, 0, 25362, 0, 0, 0, 22442 },
			{ 37240, 0, 0, 0, 0, 25617, 0, 0, 0, 22716 },
			{ 37456, 0, 0, 0, 0, 25892, 0, 0, 0, 23030 },
			{ 37710, 0, 0, 0, 0, 26166, 0, 0, 0, 23363 },
			{ 37965, 0, 0, 0, 0, 26480, 0, 0, 0, 0 },
			{ 38240, 0, 0, 0, 0, 26793, 0, 0, 0, 0 },
			{ 38514, 0, 0, 0, 0, 27126, 0, 0, 0, 0 },
			{ 38808, 0, 0, 0, 0, 27479, 0, 0, 0, 0 },
			{ 39122, 0, 0, 0, 0, 0, 0, 0, 0, 0 },
			{ 39435, 0, 0, 0, 0, 0, 0, 0, 0, 0 },
			{ 39768, 0, 0, 0, 0, 0, 0, 0, 0, 0 },
			{ 40141, 0, 0, 0, 0, 0, 0, 0, 0, 0 },
			{ 40533, 0, 0, 0, 0, 0, 0, 0, 0, 0 }
	};

	/**
	 * Per-1000 rate for riderSwitch, with row age-18 and column term-16. Rows get shorter for
	 * older ages, and this matches the term limits: from age 55 only column 0 exists, and
	 * validation allows only term 16 there.
	 */
	public final double[][] riderRates = new double[][] {
			{ 1.5, 0, 0, 0, 0, 1.5, 0, 0, 0, 1.5 },
			{ 1.5, 0, 0, 0, 0, 1.5, 0, 0, 0, 1.5 },
			{ 1.5, 0, 0, 0, 0, 1.5, 0, 0, 0, 1.5 },
			{ 1.5, 0, 0, 0, 0, 1.5, 0, 0, 0, 1.5 },
			{ 1.5, 0, 0, 0, 0, 1.5, 0, 0, 0, 1.5 },
			{ 1.5, 0, 0, 0, 0, 1.5, 0, 0, 0, 1.5 },
			{ 1.5, 0, 0, 0, 0, 1.5, 0, 0, 0, 1.5 },
			{ 1.5, 0, 0, 0, 0, 1.5, 0, 0, 0, 1.5 },
			{ 1.5, 0, 0, 0, 0, 1.5, 0, 0, 0, 1.5 },
			{ 1.5, 0, 0, 0, 0, 1.5, 0, 0, 0, 1.5 },
			{ 1.5, 0, 0, 0, 0, 1.5, 0, 0, 0, 1.5 },
			{ 1.5, 0, 0, 0, 0, 1.5, 0, 0, 0, 1.5 },
			{ 1.5, 0, 0, 0, 0, 1.5, 0, 0, 0, 1.5 },
			{ 1.5, 0, 0, 0, 0, 1.5, 0, 0, 0, 1.5 },
			{ 1.5, 0, 0, 0, 0, 1.5, 0, 0, 0, 1.5 },
			{ 1.5, 0, 0, 0, 0, 1.5, 0, 0, 0, 1.5 },
			{ 1.5, 0, 0, 0, 0, 1.5, 0, 0, 0, 1.5 },
			{ 1.5, 0, 0, 0, 0, 1.5, 0, 0, 0, 1.5 },
			{ 1.5, 0, 0, 0, 0, 1.5, 0, 0, 0, 1.5 },
			{ 1.5, 0, 0, 0, 0, 1.5, 0, 0, 0, 1.5 },
			{ 1.5, 0, 0, 0, 0, 1.5, 0, 0, 0, 1.5 },
			{ 1.5, 0, 0, 0, 0, 1.5, 0, 0, 0, 1.5 },
			{ 1.5, 0, 0, 0, 0, 1.5, 0, 0, 0, 1.5 },
			{ 1.5, 0, 0, 0, 0, 1.5, 0, 0, 0, 1.5 },
			{ 1.5, 0, 0, 0, 0, 1.5, 0, 0, 0, 1.5 },
			{ 1.5, 0, 0, 0, 0, 1.5, 0, 0, 0, 1.5 },
			{ 1.5, 0, 0, 0, 0, 1.5, 0, 0, 0, 1.5 },
			{ 1.5, 0, 0, 0, 0, 1.5, 0, 0, 0, 1.6 },
			{ 1.5, 0, 0, 0, 0, 1.5, 0, 0, 0, 1.7 },
			{ 1.5, 0, 0, 0, 0, 1.6, 0, 0, 0, 1.9 },
			{ 1.5, 0, 0, 0, 0, 1.75, 0, 0, 0, 2.05 },
			{ 1.55, 0, 0, 0, 0, 1.9, 0, 0, 0, 2.2 },
			{ 1.65, 0, 0, 0, 0, 2.05, 0, 0, 0, 2.4 },
			{ 1.8, 0, 0, 0, 0, 2.25 },
			{ 2, 0, 0, 0, 0, 2.45 },
			{ 2.15, 0, 0, 0, 0, 2.65 },
			{ 2.3, 0, 0, 0, 0, 2.85 },
			{ 2.5 },
			{ 2.7 },
			{ 2.9 },
			{ 3.15 },
			{ 3.4 },
	};

	/**
	 * Waiver rate in percent; the row is the proposer's five-year age band (18–25, 26–30, ...
	 * 51–55) and the column is premiumPayingTerm, so the first five columns are never a real rate.
	 */
	public final double[][] proposerRates = new double[][] {
			{ 0, 0, 0, 0, 0, 1.7, 1.8, 1.9, 1.95, 2.0, 2.2, 2.25, 2.3, 2.45, 2.5, 2.6, 2.7, 2.8, 2.85, 2.9, 3.05, 3.1,
					3.2, 3.35, 3.4, 3.5 },
			{ 0, 0, 0, 0, 0, 1.7, 1.85, 1.9, 2.0, 2.1, 2.25, 2.4, 2.45, 2.55, 2.7, 2.8, 2.9, 3.05, 3.15, 3.3, 3.45,
					3.55, 3.7, 3.85, 4.0, 4.15 },
			{ 0, 0, 0, 0, 0, 1.85, 1.95, 2.1, 2.2, 2.3, 2.55, 2.65, 2.8, 2.95, 3.1, 3.3, 3.5, 3.65, 3.85, 4.05, 4.25,
					4.45, 4.7, 4.9, 5.15, 5.4 },
			{ 0, 0, 0, 0, 0, 2.1, 2.25, 2.4, 2.6, 2.8, 3.1, 3.3, 3.5, 3.75, 4.0, 4.35, 4.6, 4.9, 5.2, 5.5, 5.85, 6.15,
					6.5, 6.9, 7.25, 7.65 },
			{ 0, 0, 0, 0, 0, 2.45, 2.7, 2.95, 3.25, 3.6, 4.05, 4.4, 4.8, 5.15, 5.55, 6.1, 6.5, 7.0, 7.45, 7.95, 8.4,
					8.95, 9.45, 10.0, 10.5, 11.05 },
			{ 0, 0, 0, 0, 0, 3.1, 3.55, 4.0, 4.5, 5.0, 5.75, 6.35, 6.9, 7.5, 8.15, 8.9, 9.55, 10.25, 10.95, 11.65,
					12.35, 13.1, 13.85, 14.65, 15.45 },
			{ 0, 0, 0, 0, 0, 4.1, 4.8, 5.55, 6.3, 7.05, 8.15, 9.0, 9.85, 10.7, 11.6, 12.75, 13.7, 14.7, 15.75, 16.8 },
	};

	/**
	 * Index of the settlement option, copied from ScreenHelper.spinnerPosition at the start of
	 * each calculation; it adds this many rows after the term in the table.
	 */
	public int settlementTerm = 0;
	public String type = "";
	/**
	 * Compared in calculatePlan against the tab-prefixed labels listed in onCreate; this initial
	 * value matches none of them, so a budget is then taken as a yearly amount.
	 */
	public String frequency = "yly";
	public double riderSa = 0;
	/**
	 * Set to "yes" or "-" during calculation and sent on as the "pwb" extra.
	 */
	public String waiverFlag = "";
	/**
	 * Per-1000 amount added in each policy year, indexed by year (j+1) and used when sum assured
	 * is 25001–50000.
	 */
	public final long[] fabRatesMid = { 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 10L, 15L,
			20L, 25L, 30L, 50L, 100L, 150L, 250L, 350L, 450L, 550L, 650L, 750L, 900L, 1050L, 1200L, 1350L, 1500L,
			1650L, 1800L, 1950L, 2100L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L,
			2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L, 2500L };
	/**
	 * Same layout as fabRatesMid, used for sum assured 50001–199999.
	 */
	public final long[] fabRatesHigh = { 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 10L, 15L, 20L,
			25L, 30L, 40L, 50L, 80L, 150L, 230L, 330L, 430L, 540L, 650L, 760L, 900L, 1100L, 1300L, 1550L, 1700L,
			1850L, 2050L, 2250L, 2500L, 2750L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L,
			3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L };
	/**
	 * Used for sum assured of 200000 and more, which is every validated case. For term 16 the last
	 * year reads index 16, value 25, so SA 400000 gives 25 × 400 = 10000.
	 */
	public final long[] fabRatesTop = { 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 20L, 25L, 30L,
			35L, 50L, 70L, 100L, 150L, 250L, 350L, 450L, 550L, 670L, 790L, 910L, 1100L, 1300L, 1550L, 1800L, 2050L,
			2300L, 2550L, 2800L, 3050L, 3300L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L,
			3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L, 3550L };

	public jeevanLabh() {
		new AtomicBoolean(false);
		new AtomicBoolean(false);
	}

	/**
	 * Shows the proposer controls only for a minor and the term rider only for an adult,
	 * unchecking proposerSwitch once the age reaches 18 so no waiver is charged. The term hint
	 * follows the same age bands that calculatePlan validates; an age outside 8–59 leaves the hint
	 * as it was.
	 */
	public final void updateTermHint() {
		if (age < 18) {
			termRiderSwitch.setVisibility(View.GONE);
			proposerSwitch.setVisibility(View.VISIBLE);
			proposerAgeLayout.setVisibility(View.VISIBLE);
		} else {
			termRiderSwitch.setVisibility(View.VISIBLE);
			proposerSwitch.setVisibility(View.GONE);
			proposerAgeLayout.setVisibility(View.GONE);
			proposerSwitch.setChecked(false);
		}
		if (age >= 8 && age <= 50) {
			termLayout.setHint("Term: 16/21/25");
		} else if (age >= 51 && age <= 54) {
			termLayout.setHint("Term: 16/21");
		} else if (age >= 55 && age <= 59) {
			termLayout.setHint("Term: 16");
		}
	}

	/**
	 * Derives the age from the birth fields, which it reads as already set, rounding to the nearer
	 * birthday at the six-month mark. For example, a birth month seven ahead of the current month
	 * gives monthDiff -7 and takes the minus branch. A monthDiff of exactly -6 with day difference
	 * 0 or more falls through to the plain year difference. Nothing is shown until day and month
	 * are filled and the year has four digits.
	 */
	public final void updateYearsText() {
		if (dayField.length() == 0 || monthField.length() == 0 || yearField.length() != 4) {
			yearsText.setText("");
		} else {
			int dayDiff = currentDay - birthDay;
			int monthDiff = currentMonth - birthMonth;
			yearsDifference = currentYear - birthYear;
			if (monthDiff < -6 || (monthDiff == -6 && dayDiff < 0)) {
				AppHelper.showAgeMinus(yearsDifference, 1, new StringBuilder(""), " yrs", yearsText);
				AppHelper.setAgeMinus(yearsDifference, 1, new StringBuilder(""), ageField);
			} else if ((monthDiff == 6 && dayDiff >= 0) || monthDiff >= 7) {
				AppHelper.showAgePlus(yearsDifference, 1, new StringBuilder(""), " yrs", yearsText);
				AppHelper.setAgePlus(yearsDifference, 1, new StringBuilder(""), ageField);
			} else {
				AppHelper.showAge(new StringBuilder(""), yearsDifference, " yrs", yearsText);
				AppHelper.setAge(new StringBuilder(""), yearsDifference, ageField);
			}
		}
	}

	/**
	 * Saves this calculation into the plan_mixing lists instead of opening an output screen, then
	 * closes the activity. Rows 0 through term+settlementTerm are copied; the totals row is not.
	 */
	public final void saveMixingPlan() {
		ArrayList<HashMap<String, Long>> yearlyList = new ArrayList<>();
		HashMap<String, Long> yearMap;
		// one row per policy year; the helper adds the commission column and appends the row
		for (int i = 0; i <= term + settlementTerm; i = AppHelper.addRow(yearMap, "CMSN", table[i][8], yearlyList, yearMap, i,
				1)) {
			yearMap = new HashMap<>();
			yearMap.put("Year", table[i][0]);
			yearMap.put("Age", table[i][1]);
			yearMap.put("Premium", table[i][2]);
			yearMap.put("Natural", table[i][3]);
			yearMap.put("Accidental", table[i][4]);
			yearMap.put("Returns", table[i][5]);
			yearMap.put("Surrender", table[i][6]);
			yearMap.put("Loan", table[i][7]);
		}
		// In edit mode the entry at plan_mixing.editIndex is replaced, otherwise a new one is
		// appended. Tables and summaries are updated the same way so their indexes stay paired.
		if (plan_mixing.mode.equals("edit")) {
			plan_mixing.planTables.set(plan_mixing.editIndex, yearlyList);
		} else {
			plan_mixing.planTables.add(yearlyList);
		}
		HashMap<String, Long> planMap = new HashMap<>();
		planMap.put("plan", 736L);
		planMap.put("Age", (long) age);
		planMap.put("SA", sumAssured);
		planMap.put("Term", (long) term);
		planMap.put("m_stlmnt_term", (long) settlementTerm);
		planMap.put("PPT", (long) premiumPayingTerm);
		// Stored truncated to a whole number, while Fyly holds the value from roundPremium.
		planMap.put("yly", (long) yearlyBenefit);
		planMap.put("Fyly", yearlyPremiumFull);
		planMap.put("Fhly", halfYearlyPremiumFull);
		planMap.put("Fqly", quarterlyPremiumFull);
		planMap.put("Fmly", monthlyPremiumFull);
		planMap.put("Syly", yearlySurrenderValue);
		planMap.put("Shly", halfYearlySurrenderValue);
		planMap.put("Sqly", quarterlySurrenderValue);
		planMap.put("Smly", monthlySurrenderValue);
		planMap.put("dabSA", (long) dabSa);
		planMap.put("addbSA", (long) addBenefitSa);
		planMap.put("triderSA", 0L);
		planMap.put("criticalSA", 0L);
		planMap.put("MedicalSA", medicalSa);
		planMap.put("TotalPremium", totalPremium);
		planMap.put("TotalReturns", totalReturns);
		if (plan_mixing.mode.equals("edit")) {
			plan_mixing.planSummaries.set(plan_mixing.editIndex, planMap);
		} else {
			plan_mixing.planSummaries.add(planMap);
		}
		// Closing here returns the user to the mixing screen with the new entry already stored.
		finish();
	}

	/**
	 * Validates inputs, computes premiums and benefits into fields and the static table, then
	 * saves or launches output. outputType "pdf" selects FirstPdf; any other value selects
	 * output1.
	 */
	public final void calculatePlan(String outputType) {
		// Read before the table is cleared, because row counts and the totals row depend on it.
		settlementTerm = ScreenHelper.spinnerPosition;
		for (int i = 0; i < 110; i++) {
			for (int j = 0; j < 10; j++) {
				table[i][j] = 0;
			}
		}
		// Totals and rider amounts start at zero each run, so a rider turned off since the last
		// run adds nothing.
		totalPremium = 0;
		totalReturns = 0;
		riderSa = 0;
		addBenefitSa = 0;
		dabSa = 0;
		customerName = nameField.getText().toString();
		if (sumAssuredField.length() != 0) {
			sumAssured = AppHelper.readLong(sumAssuredField);
		}
		sumAssuredDouble = sumAssured;
		if (budgetField.length() != 0) {
			Long.parseLong(budgetField.getText().toString());
		}
		if (proposerAgeField.length() != 0) {
			proposerAge = AppHelper.readInt(proposerAgeField);
		}
		// Despite the field name, this value is used as the bonus rate per 1000 of sum assured in
		// the yearly bonus formula.
		if (premiumField.length() != 0) {
			bonusRate = AppHelper.readLong(premiumField);
		} else {
			bonusRate = 0;
		}
		// A rider SA is read only in sum-assured mode for an adult with the term rider on; in
		// budget mode it is set from the computed SA later.
		if (riderGroup.getCheckedRadioButtonId() == R.id.SA && age >= 18 && termRiderSwitch.isChecked()
				&& riderSaField.length() != 0) {
			riderSa = Double.parseDouble("" + riderSaField.getText().toString());
		}
		// Checks run in order and only the first failure is shown; nothing is computed or cleared
		// beyond the earlier reset until all pass.
		if (ageField.length() == 0 || premiumField.length() == 0 || termField.length() == 0
				|| sumAssuredDisplayField.length() == 0) {
			AppHelper.showAlert(alertBuilder, "please enter all fields", "OK", null);
		} else if (age < 8 || age > 59) {
			AppHelper.showAlert(alertBuilder, "enter age between 8-59", "OK", null);
		} else if (sumAssuredField.length() == 0 && sumAssuredRadio.isChecked()) {
			AppHelper.showAlert(alertBuilder, "Please enter Sum Assured", "OK", null);
		} else if (sumAssured < 200000 && sumAssuredRadio.isChecked()) {
			AppHelper.showAlert(alertBuilder, "Min Sum Assured 2 lakhs", "OK", null);
		} else if (sumAssured <= 450000 && sumAssured % 10000 != 0 && sumAssuredRadio.isChecked()) {
			AppHelper.showAlert(alertBuilder, "Sum Assured should be in multiples of 10,000 for SA<=4,50,000", "OK", null);
		} else if (sumAssured > 450000 && sumAssured % 25000 != 0 && sumAssuredRadio.isChecked()) {
			AppHelper.showAlert(alertBuilder, "Sum Assured should be in multiples of 25,000 for SA>=4,50,000", "OK", null);
		} else if (budgetField.length() == 0 && budgetRadio.isChecked()) {
			AppHelper.showAlert(alertBuilder, "Please enter your Budget", "OK", null);
		} else if (proposerSwitch.isChecked() && (proposerAge < 18 || proposerAge > 55)) {
			AppHelper.showAlert(alertBuilder, "please enter proposer age between 18-55", "OK", null);
		} else if (age >= 8 && age <= 50 && term != 16 && term != 21 && term != 25) {
			AppHelper.showAlert(alertBuilder, "enter term 16/21/25", "OK", null);
		} else if (age >= 51 && age <= 54 && term != 16 && term != 21) {
			AppHelper.showAlert(alertBuilder, "enter term 16/21", "OK", null);
		} else if (age >= 55 && age <= 59 && term != 16) {
			AppHelper.showAlert(alertBuilder, "enter term 16", "OK", null);
		} else if (sumAssuredRadio.isChecked() && termRiderSwitch.isChecked()
				&& (riderSa < 100000 || riderSa > sumAssured)) {
			alertBuilder.setMessage("Term Rider SA should be - Rs.1,00,000 - " + sumAssured).setPositiveButton("OK", null)
					.show();
		} else if (sumAssuredRadio.isChecked() && termRiderSwitch.isChecked() && riderSa > 2500000) {
			AppHelper.showAlert(alertBuilder, "Max Term Rider SA is - Rs.25,00,000", "OK", null);
		} else {
			// Budget mode turns the instalment into a yearly amount and solves for SA. Example: a
			// yearly budget 36000 at age 8, term 16 gives 36000 × 400000 / 35241 = 408614, floored
			// to 400000. A result under 200000 is raised to the minimum.
			if (budgetRadio.isChecked()) {
				premium = Long.parseLong("" + budgetField.getText().toString());
				if (frequency.equals("\thly")) {
					premium = premium * 2;
				} else if (frequency.equals("\tqly")) {
					premium = premium * 4;
				} else if (frequency.equals("\tmly")) {
					premium = premium * 12;
				}
				long sum;
				sum = (long) ((premium * 400000) / premiumRates[age - 8][term - 16]);
				sum -= sum % 10000;
				sumAssured = sum;
				sumAssuredDouble = sum;
				if (sum < 200000) {
					sumAssured = 200000;
					sumAssuredDouble = 200000;
				}
			}
			// Premium per 400000 of SA is grossed up by 100/98, so SA 400000 at age 8, term 16
			// gives 35241 then about 35960.2.
			premium = sumAssuredDouble * premiumRates[age - 8][term - 16] / 400000;
			PremiumCalculator.logValue(new StringBuilder(""), premium, "prem112");
			premium = premium * 100 / 98;
			PremiumCalculator.logValue(new StringBuilder(""), premium, "prem112");
			double basePremium = premium;
			// lessRate is given 2% for the yearly mode and 1% for the half-yearly mode. Quarterly
			// and monthly are plain shares of the unrebated premium.
			double yearlyRebated = AppHelper.lessRate(basePremium, 2.0, 100.0, basePremium);
			double halfYearlyRebated = AppHelper.lessRate(basePremium, 1.0, 100.0, basePremium);
			// SA below 500000 takes no size rebate; every validated SA is at least 200000, so one
			// of the two branches always sets the four benefits.
			if (sumAssured >= 200000 && sumAssured < 500000) {
				yearlyBenefit = yearlyRebated;
				halfYearlyBenefit = halfYearlyRebated / 2;
				quarterlyBenefit = basePremium / 4;
				monthlyBenefit = basePremium / 12;
			} else if (sumAssured >= 500000) {
				// high sum assured rebate, per 1000 of sum assured
				double rebateRate;
				if (sumAssured < 1000000) {
					rebateRate = 2.0;
				} else if (sumAssured < 1500000) {
					rebateRate = 3.0;
				} else {
					rebateRate = 3.5;
				}
				// Example: SA 1000000 falls in the 3.0 band, so 1000000 × 3.0 / 1000 = 3000 is
				// taken off every mode; quarterly and monthly use the reduced base.
				double rebate = sumAssuredDouble * rebateRate / 1000;
				yearlyBenefit = yearlyRebated - rebate;
				halfYearlyBenefit = (halfYearlyRebated - rebate) / 2;
				basePremium -= rebate;
				quarterlyBenefit = basePremium / 4;
				monthlyBenefit = basePremium / 12;
			}

			if (termRiderSwitch.isChecked() && age >= 18) {
				if (budgetRadio.isChecked()) {
					riderSa = sumAssured;
				}
				if (riderSa > 2500000) {
					riderSa = 2500000;
				}
				// termRider is read per 1000 of rider SA at [age - 18][term - 16]. The yearly and
				// half-yearly shares take 98% and 99% of it, and quarterly and monthly take a
				// plain share. In budget mode rider SA equals the base SA, and it is capped at 25
				// lakhs.
				double riderPremium = riderSa * BenefitRates.termRider[age - 18][term - 16] / 1000;
				yearlyBenefit = yearlyBenefit + (riderPremium * 98 / 100);
				halfYearlyBenefit = halfYearlyBenefit + (riderPremium * 99 / 100) / 2;
				quarterlyBenefit = quarterlyBenefit + (riderPremium / 4);
				monthlyBenefit = monthlyBenefit + (riderPremium / 12);
			}
			// Only one accident multiple applies, chosen in switch order: adbSwitch gives 1× SA,
			// triderSwitch 2×, otherwise 3×. The cover is capped at 10000000 and costs 0.5 per
			// 1000 yearly; for SA 500000 at 1× that is 250 yearly, 125 half-yearly, 62.5 quarterly
			// and about 20.83 monthly.
			if (age >= 18 && (adbSwitch.isChecked() || triderSwitch.isChecked() || criticalSwitch.isChecked())) {
				dabSa = adbSwitch.isChecked() ? sumAssured
						: triderSwitch.isChecked() ? sumAssured * 2 : sumAssured * 3;
				if (dabSa > 10000000) {
					dabSa = 10000000;
				}
				yearlyBenefit = yearlyBenefit + dabSa / 2000;
				halfYearlyBenefit = halfYearlyBenefit + dabSa / 4000;
				quarterlyBenefit = quarterlyBenefit + dabSa / 8000;
				monthlyBenefit = monthlyBenefit + (dabSa / 24000);
			} else {
				dabSa = 0;
			}

			// Per-1000 ADDB rates for the older ages of each term, indexed from age 55, 50 and 47
			// respectively. Younger ages use the flat rates 1.4, 1.25 and 1.3 below.
			double[] addBenefitTerm16 = new double[] { 1.35, 1.30, 1.25, 1.15, 1.1, 1 };
			double[] addBenefitTerm21 = new double[] { 1.2, 1.2, 1.15, 1.10, 1.05 };
			double[] addBenefitTerm25 = new double[] { 1.25, 1.2, 1.2, 1.15, 1.15, 1.1, 1.05, 1 };
			// Cover equals SA capped at 10000000. The yearly, half-yearly, quarterly and monthly
			// shares divide by 1000, 2000, 4000 and 12000, and addScaled is given the same SA,
			// rate and divisor as the flat branch.
			if (age >= 18 && addbSwitch.isChecked()) {
				addBenefitSa = sumAssured;
				if (sumAssured > 10000000) {
					addBenefitSa = 10000000;
				}
				if (term == 16) {
					if (age >= 55) {
						yearlyBenefit = Interpolation.Interpolator.addScaled(addBenefitSa, addBenefitTerm16[age - 55], 1000,
								yearlyBenefit);
						halfYearlyBenefit = Interpolation.Interpolator.addScaled(addBenefitSa, addBenefitTerm16[age - 55],
								2000, halfYearlyBenefit);
						quarterlyBenefit = Interpolation.Interpolator.addScaled(addBenefitSa, addBenefitTerm16[age - 55],
								4000, quarterlyBenefit);
						monthlyBenefit = Interpolation.Interpolator.addScaled(addBenefitSa, addBenefitTerm16[age - 55],
								12000, monthlyBenefit);
					} else {
						yearlyBenefit = yearlyBenefit + (addBenefitSa * 1.4) / 1000;
						halfYearlyBenefit = halfYearlyBenefit + (addBenefitSa * 1.4) / 2000;
						quarterlyBenefit = quarterlyBenefit + (addBenefitSa * 1.4) / 4000;
						monthlyBenefit = monthlyBenefit + (addBenefitSa * 1.4) / 12000;
					}
				} else if (term == 21) {
					if (age >= 50) {
						yearlyBenefit = Interpolation.Interpolator.addScaled(addBenefitSa, addBenefitTerm21[age - 50], 1000,
								yearlyBenefit);
						halfYearlyBenefit = Interpolation.Interpolator.addScaled(addBenefitSa, addBenefitTerm21[age - 50],
								2000, halfYearlyBenefit);
						quarterlyBenefit = Interpolation.Interpolator.addScaled(addBenefitSa, addBenefitTerm21[age - 50],
								4000, quarterlyBenefit);
						monthlyBenefit = Interpolation.Interpolator.addScaled(addBenefitSa, addBenefitTerm21[age - 50],
								12000, monthlyBenefit);
					} else {
						yearlyBenefit = yearlyBenefit + (addBenefitSa * 1.25) / 1000;
						halfYearlyBenefit = halfYearlyBenefit + (addBenefitSa * 1.25) / 2000;
						quarterlyBenefit = quarterlyBenefit + (addBenefitSa * 1.25) / 4000;
						monthlyBenefit = monthlyBenefit + (addBenefitSa * 1.25) / 12000;
					}
				} else if (term == 25) {
					if (age >= 47) {
						yearlyBenefit = Interpolation.Interpolator.addScaled(addBenefitSa, addBenefitTerm25[age - 47], 1000,
								yearlyBenefit);
						halfYearlyBenefit = Interpolation.Interpolator.addScaled(addBenefitSa, addBenefitTerm25[age - 47],
								2000, halfYearlyBenefit);
						quarterlyBenefit = Interpolation.Interpolator.addScaled(addBenefitSa, addBenefitTerm25[age - 47],
								4000, quarterlyBenefit);
						monthlyBenefit = Interpolation.Interpolator.addScaled(addBenefitSa, addBenefitTerm25[age - 47],
								12000, monthlyBenefit);
					} else {
						yearlyBenefit = yearlyBenefit + (addBenefitSa * 1.3) / 1000;
						halfYearlyBenefit = halfYearlyBenefit + (addBenefitSa * 1.3) / 2000;
						quarterlyBenefit = quarterlyBenefit + (addBenefitSa * 1.3) / 4000;
						monthlyBenefit = monthlyBenefit + (addBenefitSa * 1.3) / 12000;
					}
				}
			} else {
				addBenefitSa = 0;
			}

			if (age >= 18 && riderSwitch.isChecked()) {
				// sumAssured is a long, so this division drops any remainder below 1000 before the
				// rate is applied. Example: SA 500000 at age 30, term 21 reads riderRates[12][5] =
				// 1.5, giving 750 yearly.
				double saThousands = sumAssured / 1000;
				double riderRate = riderRates[age - 18][term - 16];
				yearlyBenefit = saThousands * riderRate + yearlyBenefit;
				halfYearlyBenefit = Interpolation.Interpolator.addScaled(saThousands, riderRate, 2, halfYearlyBenefit);
				quarterlyBenefit = Interpolation.Interpolator.addScaled(saThousands, riderRate, 4, quarterlyBenefit);
				monthlyBenefit = Interpolation.Interpolator.addScaled(saThousands, riderRate, 12, monthlyBenefit);
			}

			// The waiver is a percentage of the benefits built so far, so it must come after every
			// other loading. Example: proposer age 30 is row 1, and with premiumPayingTerm 10 the
			// rate is 2.1%, so a yearly 40000 gives 840 before the 2% rebate.
			if (proposerSwitch.isChecked() && proposerAge >= 18 && proposerAge <= 55) {
				waiverFlag = "yes";
				int row = 0;
				if (proposerAge >= 18 && proposerAge <= 25) {
					row = 0;
				} else if (proposerAge >= 26 && proposerAge <= 30) {
					row = 1;
				} else if (proposerAge >= 31 && proposerAge <= 35) {
					row = 2;
				} else if (proposerAge >= 36 && proposerAge <= 40) {
					row = 3;
				} else if (proposerAge >= 41 && proposerAge <= 45) {
					row = 4;
				} else if (proposerAge >= 46 && proposerAge <= 50) {
					row = 5;
				} else if (proposerAge >= 51 && proposerAge <= 55) {
					row = 6;
				}
				double waiverRate = proposerRates[row][premiumPayingTerm];
				double yearlyWaiver = yearlyBenefit * waiverRate / 100;
				double halfYearlyWaiver = halfYearlyBenefit * waiverRate / 100;
				// serviceTax keeps the rebated yearly waiver so the premium table can drop it
				// again for the years after the insured passes 25.
				serviceTax = AppHelper.lessRate(yearlyWaiver, 2.0, 100.0, yearlyWaiver);
				double halfYearlyWaiverRebated = AppHelper.lessRate(halfYearlyWaiver, 1.0, 100.0, halfYearlyWaiver);
				yearlyBenefit = yearlyBenefit + serviceTax;
				halfYearlyBenefit = halfYearlyBenefit + halfYearlyWaiverRebated;
				quarterlyBenefit = quarterlyBenefit + quarterlyBenefit * waiverRate / 100;
				monthlyBenefit = monthlyBenefit + waiverRate * monthlyBenefit / 100;
			} else {
				waiverFlag = "-";
			}

			yearlyPremiumFull = PremiumCalculator.roundPremium(yearlyBenefit, 0, Math.round(yearlyBenefit));
			halfYearlyPremiumFull = PremiumCalculator.roundPremium(halfYearlyBenefit, 0,
					Math.round(halfYearlyBenefit));
			quarterlyPremiumFull = PremiumCalculator.roundPremium(quarterlyBenefit, 0,
					Math.round(quarterlyBenefit));
			monthlyPremiumFull = PremiumCalculator.roundPremium(monthlyBenefit, 0, Math.round(monthlyBenefit));

			// Surrender mode values come from the same calls as the Full values above, so both
			// sets hold the same numbers.
			yearlySurrenderValue = PremiumCalculator.roundPremium(yearlyBenefit, 0, Math.round(yearlyBenefit));
			halfYearlySurrenderValue = PremiumCalculator.roundPremium(halfYearlyBenefit, 0,
					Math.round(halfYearlyBenefit));
			quarterlySurrenderValue = PremiumCalculator.roundPremium(quarterlyBenefit, 0,
					Math.round(quarterlyBenefit));
			monthlySurrenderValue = PremiumCalculator.roundPremium(monthlyBenefit, 0, Math.round(monthlyBenefit));
			// Medical SA is base SA plus term-rider SA; riderSa stays 0 when no rider was taken.
			medicalSa = sumAssured + (long) (riderSa);
			long year = Calendar.getInstance().get(Calendar.YEAR);
			int ageiter = age;
			// Years and ages start from the current calendar year and the entry age, and run
			// through the settlement rows as well.
			for (int i = 0; i <= term + settlementTerm; i++) {
				table[i][0] = year;
				table[i][1] = ageiter;
				ageiter++;
				year++;
			}
			// Year one always carries the full yearly premium including any waiver.
			table[0][2] = yearlyPremiumFull;
			for (int i = 1; i < premiumPayingTerm; i++) {
				// For a minor with a proposer, the waiver stays in the premium while age+i is at
				// most 25 and is removed afterwards.
				if (proposerSwitch.isChecked() && age < 18) {
					if (age + i <= 25) {
						table[i][2] = yearlySurrenderValue;
						continue;
					}
					table[i][2] = PremiumCalculator.roundPremium(yearlyBenefit - serviceTax, 0,
							Math.round(yearlyBenefit - serviceTax));
				} else {
					table[i][2] = yearlySurrenderValue;
				}
			}
			new FactorTables();
			bonusTableA = FactorTables.premiumSurrenderFactors;
			bonusTableB = FactorTables.bonusSurrenderFactors;
			// Bonus accrues linearly: with bonusRate 40 and SA 500000, year 10 (j=9) gives 10 × 40
			// × 500 = 200000. After the loop, bonusAmount and fabAmount hold the final year's
			// values, which are used for maturity.
			for (int j = 0; j < term; j++) // bonus, benefits and surrender values for each year
			{
				bonusAmount = (j + 1) * bonusRate * sumAssured / 1000;
				this.totalPremium = this.totalPremium + table[j][2];
				if (sumAssured >= 25001 && sumAssured <= 50000) {
					fabAmount = fabRatesMid[j + 1] * sumAssured / 1000;
				} else if (sumAssured >= 50001 && sumAssured <= 199999) {
					fabAmount = fabRatesHigh[j + 1] * sumAssured / 1000;
				} else if (sumAssured >= 200000) {
					fabAmount = fabRatesTop[j + 1] * sumAssured / 1000;
				}
				sumWithBonus = sumAssured + bonusAmount + fabAmount;
				// Rider and accident covers count toward the accidental death benefit only while
				// the insured is an adult and at most 70 in that year.
				if (age >= 18 && (age + j) <= 70) {
					totalWithRider = (long) dabSa + sumWithBonus + (long) addBenefitSa;
				} else {
					totalWithRider = sumWithBonus;
				}
				table[j][3] = sumWithBonus;
				table[j][4] = totalWithRider;
				// The term rider adds its SA to both the natural and the accidental death benefit
				// columns.
				if (age >= 18 && termRiderSwitch.isChecked()) {
					table[j][3] = sumWithBonus + (long) riderSa;
					table[j][4] = totalWithRider + (long) riderSa;
				}
				double paidPremiums = yearlyBenefit * (j + 1);
				double bonusAndFab = bonusAmount + fabAmount;
				// Surrender value is a percentage of premiums paid (yearly × years) plus a
				// percentage of accrued bonus and FAB, using the two FactorTables arrays.
				table[j][6] = (long) (bonusTableA[term - 10][j] / 100.0 * paidPremiums)
						+ (long) (bonusTableB[term - 12][j] / 100.0 * bonusAndFab);
				// The loan column is a share of surrender value by term: 90% for terms 16 and 21
				// and 80% for term 25.
				if (term <= 23) {
					surrenderFactorValue = (long) (table[j][6] * 0.9);
				} else if (term >= 24 && term <= 27) {
					surrenderFactorValue = (long) ((table[j][6] * 0.8));
				} else if (term >= 28 && term <= 31) {
					surrenderFactorValue = (long) ((table[j][6] * 0.7));
				} else if (term >= 32 && term <= 35) {
					surrenderFactorValue = (long) ((table[j][6] * 0.6));
				}
				table[j][7] = surrenderFactorValue;
			}
			// Commission is a share of the yearly premium: 21% in year one when premiumPayingTerm
			// is 10, 28% when it is 15 or more, 7.5% in years two to five and 5% after. Any other
			// premiumPayingTerm leaves year one at the 0 from the reset.
			for (int i = 0; i < premiumPayingTerm; i++) { // Commission
				if (i == 0) {
					if (premiumPayingTerm == 10) {
						table[i][8] = Math.round(yearlyBenefit * 21.0 / 100.0);
					} else if (premiumPayingTerm >= 15) {
						table[i][8] = Math.round(yearlyBenefit * 28.0 / 100.0);
					}
				} else if (i == 1 || i == 2 || i == 3 || i == 4) {
					table[i][8] = Math.round(yearlyBenefit * 7.5 / 100.0);
				} else {
					table[i][8] = Math.round(yearlyBenefit * 5.0 / 100.0);
				}
			}

			// Maturity uses SA plus the last year's bonus and FAB.
			maturityAmount = sumAssured + bonusAmount + fabAmount;
			int i = term;
			table[i + settlementTerm + 1][2] = totalPremium;
			table[i][5] = maturityAmount;
			// When settlementTerm is above 0 this loop starts at row term, so that row's lump sum
			// is replaced and each settlement row gets settlementFactors[settlementTerm] per 1000
			// of maturity.
			while (i < term + settlementTerm) {
				table[i][5] = (long) (FactorTables.settlementFactors[settlementTerm] * maturityAmount)
						/ 1000L;
				i++;
			}
			// Sums the returns column over all policy and settlement rows into the totals row.
			for (int m = 0; m <= term + settlementTerm; m++) {
				table[term + settlementTerm + 1][5] = table[term + settlementTerm + 1][5] + table[m][5];
			}
			totalReturns = table[term + settlementTerm + 1][5];
			// The table is converted to strings so the whole grid can travel in the Bundle as one
			// serializable array.
			final String[][] list = new String[110][10];
			for (int m = 0; m < 110; m++) {
				for (int n = 0; n < 10; n++) {
					list[m][n] = "" + table[m][n];
				}
			}
			if (type.equals("mixing")) {
				saveMixingPlan();
			} else {
				Intent intent;
				if (outputType == "pdf") {
					intent = new Intent(getApplicationContext(), FirstPdf.class);
				} else {
					intent = outputSwitch.isChecked() ? new Intent(getApplicationContext(), output1.class)
							: new Intent(getApplicationContext(), output1.class);
				}
				// These extra keys and their types (long, int, double, String) must match what the
				// receiving activities read.
				intent.putExtra("plan", planCode);
				intent.putExtra("MedicalSA", medicalSa);
				intent.putExtra("name", customerName);
				intent.putExtra("age", age);
				intent.putExtra("SA", sumAssured);
				intent.putExtra("term", term);
				intent.putExtra("ppt", premiumPayingTerm);
				intent.putExtra("yly", yearlyBenefit);
				intent.putExtra("hly", halfYearlyBenefit);
				intent.putExtra("qly", quarterlyBenefit);
				intent.putExtra("mly", monthlyBenefit);
				intent.putExtra("Fyly", yearlyPremiumFull);
				intent.putExtra("Fhly", halfYearlyPremiumFull);
				intent.putExtra("Fqly", quarterlyPremiumFull);
				intent.putExtra("Fmly", monthlyPremiumFull);
				intent.putExtra("Syly", yearlySurrenderValue);
				intent.putExtra("Shly", halfYearlySurrenderValue);
				intent.putExtra("Sqly", quarterlySurrenderValue);
				intent.putExtra("Smly", monthlySurrenderValue);
				intent.putExtra("Bonus", bonusAmount);
				intent.putExtra("FAB", fabAmount);
				intent.putExtra("maturity", maturityAmount);
				intent.putExtra("totalPrem", totalPremium);
				intent.putExtra("totalReturns", table[term + settlementTerm + 1][5]);
				intent.putExtra("m_stlmnt_term", settlementTerm);
				intent.putExtra("planFullName", planFullName);
				intent.putExtra("cmsnDisable", (String) null);
				intent.putExtra("type", type);
				intent.putExtra("dabSA", (long) dabSa);
				intent.putExtra("addbSA", (long) addBenefitSa);
				intent.putExtra("trider", (long) riderSa);
				intent.putExtra("cirSA", 0L);
				intent.putExtra("pwb", waiverFlag);
				Bundle bundle = new Bundle();
				bundle.putSerializable("list", list);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		}
	}

	/* Handles the action bar up button */
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow acts as back; the call to super still runs afterwards for every item.
		switch (item.getItemId()) {
		case android.R.id.home:
			super.onBackPressed();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views must be found after setContentView and before the listeners below are attached, as
		// each listener is built with this activity.
		setContentView(R.layout.jeevan_labh);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		intent = getIntent();
		planCode = intent.getStringExtra("plan");
		planFullName = intent.getStringExtra("planFullName");
		// type selects mixing mode here and in calculatePlan, so it is read before any listener
		// can trigger a calculation.
		type = intent.getStringExtra("type");
		ScreenHelper.showBannerAd(this);
		ScreenHelper.setupTermSpinner(this, planCode);
		ScreenHelper.showInterstitialAd(this);
		alertBuilder = new AlertDialog.Builder(this);
		pdfTypeGroup = findViewById(R.id.pdfTypeGroup);
		pdfType1Button = findViewById(R.id.pdfTypeOne);
		pdfType2Button = findViewById(R.id.pdfTypeTwo);
		calculateButton = findViewById(R.id.calculateButton);
		secondButton = findViewById(R.id.pdfButton);
		nameField = findViewById(R.id.nameField);
		ageField = findViewById(R.id.ageField);
		sumAssuredField = findViewById(R.id.sumAssuredField);
		riderSaField = findViewById(R.id.riderSaField);
		termField = findViewById(R.id.termField);
		sumAssuredDisplayField = findViewById(R.id.pptField);
		budgetField = findViewById(R.id.budgetField);
		premiumField = findViewById(R.id.bonusRateField);
		nameLayout = findViewById(R.id.name);
		ageLayout = findViewById(R.id.ageView);
		sumAssuredLayout = findViewById(R.id.sumAssured);
		termRiderLayout = findViewById(R.id.termRiderLayout);
		termLayout = findViewById(R.id.term);
		TextInputLayout budgetLayout = findViewById(R.id.budgetLayout);
		termRiderSwitch = findViewById(R.id.termRiderSwitch);
		ageInfoImage = findViewById(R.id.dobIcon);
		riderSwitch = findViewById(R.id.loyaltySwitch);
		outputSwitch = findViewById(R.id.outputSwitch);
		adbSwitch = findViewById(R.id.accident1xSwitch);
		triderSwitch = findViewById(R.id.accident2xSwitch);
		criticalSwitch = findViewById(R.id.accident3xSwitch);
		addbSwitch = findViewById(R.id.addbSwitch);
		proposerSwitch = findViewById(R.id.proposerSwitch);
		proposerAgeField = findViewById(R.id.proposerAgeField);
		proposerAgeLayout = findViewById(R.id.proposerAgeLayout);
		infoImage = findViewById(R.id.infoIcon);
		container = findViewById(R.id.content_layout);
		riderGroup = findViewById(R.id.radioGroup);
		sumAssuredRadio = findViewById(R.id.SA);
		budgetRadio = findViewById(R.id.budgetRadio);
		// Spinner labels carry a leading tab, and calculatePlan compares frequency against these
		// exact strings.
		ArrayList<String> freqarray = new ArrayList<>();
		freqarray.add("\tyly");
		freqarray.add("\thly");
		freqarray.add("\tqly");
		freqarray.add("\tmly");
		Spinner spinner = findViewById(R.id.freq);
		ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, freqarray);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new ShareTargetActivityP(this, freqarray, 19));
		riderGroup.setOnCheckedChangeListener(new JeevanLabhCheckListener2(this, 1));
		sumAssuredField.addTextChangedListener(new JeevanLabhTextWatcher(this, 6));
		adbSwitch.setOnCheckedChangeListener(new JeevanLabhCheckListener(this, 1));
		triderSwitch.setOnCheckedChangeListener(new JeevanLabhCheckListener(this, 2));
		criticalSwitch.setOnCheckedChangeListener(new JeevanLabhCheckListener(this, 3));
		addbSwitch.setOnCheckedChangeListener(new JeevanLabhCheckListener(this, 4));
		termRiderSwitch.setOnCheckedChangeListener(new JeevanLabhCheckListener(this, 5));
		// The saved "type" preference, defaulting to "1", preselects the matching PDF radio
		// button; any other value leaves both unchecked.
		if (getSharedPreferences("pdf_type", MODE_PRIVATE).getString("type", "1").equals("1")) {
			pdfType1Button.setChecked(true);
		} else if (getSharedPreferences("pdf_type", MODE_PRIVATE).getString("type", "1").equals("2")) {
			pdfType2Button.setChecked(true);
		}
		pdfTypeGroup.setOnCheckedChangeListener(new JeevanLabhCheckListener2(this, 0));
		infoImage.setOnClickListener(new JeevanLabhClickHandler(this, 4));
		// Today's date is captured once here; updateYearsText compares the birth date against
		// these fields and treats the month as 1-based.
		Calendar calendar = Calendar.getInstance();
		currentYear = calendar.get(Calendar.YEAR);
		currentMonth = calendar.get(Calendar.MONTH) + 1;
		currentDay = calendar.get(Calendar.DAY_OF_MONTH);
		ageInfoImage.setOnClickListener(new JeevanLabhClickHandler(this, 0));
		// This field cannot be edited by the user, yet calculatePlan requires it to be non-empty.
		sumAssuredDisplayField.setEnabled(false);
		sumAssuredDisplayField.setFocusable(false);
		sumAssuredLayout.setHint("Sum Assured (Min:2 lakhs)");
		proposerAgeField.setEnabled(false);
		proposerAgeLayout.setEnabled(false);
		proposerSwitch.setVisibility(View.VISIBLE);
		proposerAgeLayout.setVisibility(View.VISIBLE);
		// In mixing mode age comes from the launching intent, and the name and age inputs are
		// hidden; updateTermHint then sets the rider, proposer and term hint for that fixed age.
		if (type.equals("mixing")) {
			age = intent.getIntExtra("age", 0);
			AppHelper.setAge(new StringBuilder(""), age, ageField);
			nameLayout.setVisibility(View.GONE);
			nameField.setVisibility(View.GONE);
			infoImage.setVisibility(View.GONE);
			ageLayout.setVisibility(View.GONE);
			ageField.setVisibility(View.GONE);
			ageInfoImage.setVisibility(View.GONE);
			updateTermHint();
		}
		setTitle("736-Jeevan Labh");
		ageLayout.setHint("Age: 8-59");

		// Text watchers are attached after the mixing-mode age is written, so that write does not
		// reach them.
		ageField.addTextChangedListener(new JeevanLabhTextWatcher(this, 0));
		termField.addTextChangedListener(new JeevanLabhTextWatcher(this, 1));
		sumAssuredDisplayField.addTextChangedListener(new JeevanLabhTextWatcher(this, 2));

		proposerSwitch.setOnCheckedChangeListener(new JeevanLabhCheckListener(this, 0));
		calculateButton.setOnClickListener(new JeevanLabhClickHandler(this, 1));
		secondButton.setOnClickListener(new JeevanLabhClickHandler(this, 2));
	}

}
