/*
 * Collects inputs for a single-premium plan, checks them, prices the plan and builds a
 * year-by-year benefit table, then opens a result or PDF screen or hands the table to plan mixing.
 * onCreate binds the views and installs watchers: the age watcher keeps `age` and the term hint
 * current, and the term watcher keeps `term` and the per-thousand loyalty figure in the bonus
 * field current. The submit and PDF buttons both call calculate, which reads those fields,
 * validates them, prices the plan and fills the static planTable. In budget mode calculate first
 * searches for a sum assured. planTable is rebuilt from zero on each calculate, and
 * saveToPlanMixing reads it, so saveToPlanMixing must run only after calculate has filled it.
 */
package com.garrotec.LICleader1;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputLayout;
import common.util.text.helper.TextHelper;
import com.google.android.gms.internal.ads.AppHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Single activity holding both the input state and the computed results as fields, so values set
 * by text watchers are read later by calculate and saveToPlanMixing.
 */
public class BimaBachat extends AppCompatActivity {
	Intent inil; // intent that started this screen

	/**
	 * Read from the "plan" extra; calculate runs its validation only when this equals
	 * "BimaBachat", and it is passed on unchanged to the output screen.
	 */
	String planCode; // to get plan code

	String planFullNameField; // full plan name passed by the caller

	String cmsnDisable; // passed on to the output screens

	SwitchCompat tRiderSwitch;

	SwitchCompat ageExtraSwitch;
	SwitchCompat oldPlanSwitch;

	TextInputLayout nameLayout;
	TextInputLayout ageLayout;
	TextInputLayout saLayout;
	TextInputLayout termLayout;

	TextInputLayout bonusLayout;

	EditText nameField;

	EditText ageField; // input field of 'age'

	EditText saField; // input field of 'sum assured'

	EditText termField; // input field of 'policy term'

	EditText pptField; // input field of 'premium paying term'

	EditText bonusField;
	EditText premiumField;

	// these are values which are going to calculate by using above variables
	double saValue; // store value of sum assured

	/**
	 * Per-thousand premium rate read from saRates; the rider block in calculate declares its own
	 * local `rate`, which hides this field, so the rider rate never overwrites it.
	 */
	double rate; // rate from the table for the entered age and term
	/**
	 * Sum assured times the table rate divided by 1000, before any size discount; calculate later
	 * copies its last value into medicalSA.
	 */
	double basePremium; // premium from the rate table
	/**
	 * Starts as basePremium less the size discount; in calculate the rider premium and the age
	 * extra are then added to it, so it ends as the full yearly charge.
	 */
	double yearlyPremium;

	// these are data which will display to user at last

	int age; // to store age of person
	long sumAssured; // to store sum assured
	int term; // to store policy term
	/**
	 * Fixed at 1 because the plan is single premium; the term watcher also writes "1" into the
	 * disabled PPT field.
	 */
	int ppt = 1; // to store premium paying term

	/**
	 * Holds the per-thousand figure chosen by the term watcher at first; calculate overwrites it
	 * with the rupee amount bonusPercent × sumAssured / 1000.
	 */
	long bonus; // to store bonus
	/**
	 * Read from the bonus field in calculate; it is 0 when that field is empty.
	 */
	long bonusPercent; // loyalty addition per thousand of sum assured
	/**
	 * Premium after the rounding done by PremiumCalculator.roundPremium; in budget mode calculate
	 * compares it with the budget to stop the sum-assured search.
	 */
	long totalPremium; // to store total premium(to return after tax)

	/**
	 * Sum of the returns column, taken from the totals row at index term + m_stlmnt_term + 1.
	 */
	long totalReturns;
	/**
	 * Count of extra settlement rows after maturity, taken from ScreenHelper.spinnerPosition at
	 * the start of each calculate; it also indexes FactorTables.settlementFactors.
	 */
	int m_stlmnt_term;

	/**
	 * Death cover written to column 3: equal to sumAssured for the first five rows and to
	 * sumAssured + bonus from row 5 on.
	 */
	long effectiveSA; // risk cover of the year
	/**
	 * surrenderValue is recomputed per row in calculate's table loop; medicalSA is set from
	 * basePremium after the premium search.
	 */
	long surrenderValue, medicalSA;
	ImageView ageIcon;
	RadioButton view1Radio;
	RadioButton view2Radio;
	Button submitBtn;
	Button pdfBtn;
	/**
	 * Discounted premium truncated to a whole number; the surrender values use this figure, not
	 * totalPremium, so rider and age-extra charges do not enter them.
	 */
	long premium; // premium after the size discount, before rider charges

	/**
	 * String flag reset to "true" on each calculate; any failed check sets it to "false", and then
	 * no table is built.
	 */
	String validFlag = "true";

	String launchType = ""; // "" for normal, "mixing" for Plan Mixing

	String customerName; // Policyholder name from Name input field

	ImageView infoIcon;

	AlertDialog.Builder alertBuilder;
	RadioGroup pdfViewGroup;

	RadioButton premiumRadio;
	RadioButton saRadio;
	RadioGroup saPremiumGroup;
	LinearLayout premiumLayout;
	/**
	 * Target premium entered in budget mode; it is read only when the premium field is not empty,
	 * so an old value can remain from an earlier run.
	 */
	long budget;
	RelativeLayout mainLayout;

	SwitchCompat addbSwitch;

	/**
	 * Per-thousand premium rates indexed [age − 15][term − 9]; only columns 0, 3 and 6 (terms 9,
	 * 12 and 15) hold values. Validation limits age to 15–50, so only rows 0–35 are read.
	 */
	public double saRates[][] = { { 767.95, 0.00, 0.00, 771.00, 0.00, 0.00, 771.55 },
			{ 768.10, 0.00, 0.00, 771.15, 0.00, 0.00, 771.65 },
			{ 768.25, 0.00, 0.00, 771.25, 0.00, 0.00, 771.80 },
			{ 768.40, 0.00, 0.00, 771.35, 0.00, 0.00, 771.90 },
			{ 768.50, 0.00, 0.00, 771.45, 0.00, 0.00, 771.95 },
			{ 768.55, 0.00, 0.00, 771.55, 0.00, 0.00, 772.05 },
			{ 768.65, 0.00, 0.00, 771.60, 0.00, 0.00, 772.15 },
			{ 768.70, 0.00, 0.00, 771.70, 0.00, 0.00, 772.25 },
			{ 768.80, 0.00, 0.00, 771.80, 0.00, 0.00, 772.40 },
			{ 768.85, 0.00, 0.00, 771.90, 0.00, 0.00, 772.50 },
			{ 768.95, 0.00, 0.00, 772.00, 0.00, 0.00, 772.70 },
			{ 769.05, 0.00, 0.00, 772.15, 0.00, 0.00, 772.85 },
			{ 769.15, 0.00, 0.00, 772.30, 0.00, 0.00, 773.10 },
			{ 769.35, 0.00, 0.00, 772.50, 0.00, 0.00, 773.35 },
			{ 769.55, 0.00, 0.00, 772.75, 0.00, 0.00, 773.65 },
			{ 769.75, 0.00, 0.00, 773.05, 0.00, 0.00, 774.00 },
			{ 770.05, 0.00, 0.00, 773.40, 0.00, 0.00, 774.40 },
			{ 770.35, 0.00, 0.00, 773.80, 0.00, 0.00, 774.90 },
			{ 770.75, 0.00, 0.00, 774.25, 0.00, 0.00, 775.45 },
			{ 771.20, 0.00, 0.00, 774.75, 0.00, 0.00, 776.05 },
			{ 771.70, 0.00, 0.00, 775.35, 0.00, 0.00, 776.80 },
			{ 772.25, 0.00, 0.00, 776.05, 0.00, 0.00, 777.60 },
			{ 772.95, 0.00, 0.00, 776.85, 0.00, 0.00, 778.50 },
			{ 773.70, 0.00, 0.00, 777.75, 0.00, 0.00, 779.50 },
			{ 774.60, 0.00, 0.00, 778.75, 0.00, 0.00, 780.65 },
			{ 775.60, 0.00, 0.00, 779.85, 0.00, 0.00, 781.85 },
			{ 776.75, 0.00, 0.00, 781.10, 0.00, 0.00, 783.15 },
			{ 778.00, 0.00, 0.00, 782.45, 0.00, 0.00, 784.55 },
			{ 779.45, 0.00, 0.00, 783.90, 0.00, 0.00, 786.00 },
			{ 780.95, 0.00, 0.00, 785.50, 0.00, 0.00, 787.60 },
			{ 782.65, 0.00, 0.00, 787.15, 0.00, 0.00, 789.25 },
			{ 784.40, 0.00, 0.00, 788.90, 0.00, 0.00, 791.00 },
			{ 786.30, 0.00, 0.00, 790.70, 0.00, 0.00, 792.80 },
			{ 788.25, 0.00, 0.00, 792.60, 0.00, 0.00, 794.75 },
			{ 790.30, 0.00, 0.00, 794.60, 0.00, 0.00, 796.75 },
			{ 792.40, 0.00, 0.00, 796.65, 0.00, 0.00, 798.80 },
			{ 794.55, 0.00, 0.00, 798.75, 0.00, 0.00, 800.95 },
			{ 796.75, 0.00, 0.00, 800.95, 0.00, 0.00, 803.25 },
			{ 799.00, 0.00, 0.00, 803.20, 0.00, 0.00, 805.60 },
			{ 801.35, 0.00, 0.00, 805.60, 0.00, 0.00, 808.10 },
			{ 803.80, 0.00, 0.00, 808.10, 0.00, 0.00, 810.70 },
			{ 806.35, 0.00, 0.00, 810.70, 0.00, 0.00, 813.40 },
			{ 809.05, 0.00, 0.00, 813.50, 0.00, 0.00, 816.25 },
			{ 811.90, 0.00, 0.00, 816.40, 0.00, 0.00, 819.25 },
			{ 814.90, 0.00, 0.00, 819.50, 0.00, 0.00, 822.40 },
			{ 818.10, 0.00, 0.00, 822.75, 0.00, 0.00, 825.70 },
			{ 821.50, 0.00, 0.00, 826.15, 0.00, 0.00, 0.00 },
			{ 825.05, 0.00, 0.00, 829.70, 0.00, 0.00, 0.00 },
			{ 828.80, 0.00, 0.00, 833.40, 0.00, 0.00, 0.00 },
			{ 832.75, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00 },
			{ 836.85, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00 },
			{ 841.10, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00 } };

	/**
	 * Per-thousand age-extra rates indexed [age − 18][term − 9], read only when the age-extra
	 * switch is on and age is at least 18; for ages 18–50 the row index stays within 0–32, where
	 * the rows have all columns needed.
	 */
	public double loyaltyRates[][] = { { 1.50, 0.00, 0.00, 1.50, 0.00, 0.00, 1.50 },
			{ 1.50, 0.00, 0.00, 1.50, 0.00, 0.00, 1.50 },
			{ 1.50, 0.00, 0.00, 1.50, 0.00, 0.00, 1.50 },
			{ 1.50, 0.00, 0.00, 1.50, 0.00, 0.00, 1.50 },
			{ 1.50, 0.00, 0.00, 1.50, 0.00, 0.00, 1.50 },
			{ 1.50, 0.00, 0.00, 1.50, 0.00, 0.00, 1.50 },
			{ 1.50, 0.00, 0.00, 1.50, 0.00, 0.00, 1.50 },
			{ 1.50, 0.00, 0.00, 1.50, 0.00, 0.00, 1.50 },
			{ 1.50, 0.00, 0.00, 1.50, 0.00, 0.00, 1.50 },
			{ 1.50, 0.00, 0.00, 1.50, 0.00, 0.00, 1.50 },
			{ 1.50, 0.00, 0.00, 1.50, 0.00, 0.00, 1.50 },
			{ 1.50, 0.00, 0.00, 1.50, 0.00, 0.00, 1.50 },
			{ 1.50, 0.00, 0.00, 1.50, 0.00, 0.00, 1.50 },
			{ 1.50, 0.00, 0.00, 1.50, 0.00, 0.00, 1.50 },
			{ 1.65, 0.00, 0.00, 1.60, 0.00, 0.00, 1.60 },
			{ 1.75, 0.00, 0.00, 1.70, 0.00, 0.00, 1.70 },
			{ 1.85, 0.00, 0.00, 1.85, 0.00, 0.00, 1.85 },
			{ 2.10, 0.00, 0.00, 2.00, 0.00, 0.00, 2.00 },
			{ 2.20, 0.00, 0.00, 2.15, 0.00, 0.00, 2.15 },
			{ 2.35, 0.00, 0.00, 2.35, 0.00, 0.00, 2.35 },
			{ 2.60, 0.00, 0.00, 2.55, 0.00, 0.00, 2.55 },
			{ 2.80, 0.00, 0.00, 2.75, 0.00, 0.00, 2.75 },
			{ 3.10, 0.00, 0.00, 3.05, 0.00, 0.00, 3.00 },
			{ 3.30, 0.00, 0.00, 3.25, 0.00, 0.00, 3.25 },
			{ 3.50, 0.00, 0.00, 3.50, 0.00, 0.00, 3.50 },
			{ 3.80, 0.00, 0.00, 3.80, 0.00, 0.00, 3.75 },
			{ 4.00, 0.00, 0.00, 4.00, 0.00, 0.00, 4.00 },
			{ 4.40, 0.00, 0.00, 4.40, 0.00, 0.00, 4.30 },
			{ 4.60, 0.00, 0.00, 4.55, 0.00, 0.00, 4.55 },
			{ 4.90, 0.00, 0.00, 4.80, 0.00, 0.00, 4.80 },
			{ 5.10, 0.00, 0.00, 5.10, 0.00, 0.00, 5.10 },
			{ 5.40, 0.00, 0.00, 5.35, 0.00, 0.00, 5.35 },
			{ 5.70, 0.00, 0.00, 5.70, 0.00, 0.00, 5.65 },
			{ 6.00, 0.00, 0.00, 5.90, 0.00, 0.00, 5.90 },
			{ 6.20, 0.00, 0.00, 6.15, 0.00, 0.00, 6.15 },
			{ 6.45, 0.00, 0.00, 6.40, 0.00, 0.00, 6.40 },
			{ 6.70, 0.00, 0.00, 6.65, 0.00, 0.00, 6.65 },
			{ 7.00, 0.00, 0.00, 6.90, 0.00, 0.00, 6.85 },
			{ 7.25, 0.00, 0.00, 7.15, 0.00, 0.00, 7.10 },
			{ 7.55, 0.00, 0.00, 7.40, 0.00, 0.00, 7.30 },
			{ 7.80, 0.00, 0.00, 7.65, 0.00, 0.00, 7.50 },
			{ 8.10, 0.00, 0.00, 7.85, 0.00, 0.00, 7.65 },
			{ 8.35, 0.00, 0.00, 8.05, 0.00, 0.00, 7.85 },
			{ 8.60, 0.00, 0.00, 8.25 }, { 8.80, 0.00, 0.00, 8.45 },
			{ 9.00, 0.00, 0.00, 8.60 }, { 9.20 }, { 9.35 }, { 9.50 } };

	long fullYearLoyalty;

	long halfYearLoyalty;

	long quarterlyLoyalty;

	long monthlyLoyalty;

	long halfYearSA;

	long quarterSA;

	long monthSA;

	long maturityValue;

	/**
	 * Rider cover: sumAssured capped at 10,000,000 when the rider switch is on and age is at least
	 * 18, otherwise 0; it is added to the natural cover to fill column 4.
	 */
	double addbSA;

	/*
	 * calculate table contains data related to returning columns, it will
	 * contain all data returned by columns such as premium,natural benefits, so
	 * on that will throw into different activity
	 */
	public static long[][] planTable = new long[110][10];

	/* variabled used to show age calculator */
	Dialog ageDialog;

	EditText dateField, monthField, yearField; // user input fields to get value
	// for calculating age

	TextView ageResultView; // to show age result

	/**
	 * Birth parts are set by the dialog's watchers. The current date parts are captured once in
	 * onCreate, so an age worked out after midnight still uses the earlier date.
	 */
	private int birthYear, birthMonth, birthDay, currentYear, currentMonth,
			currentDay;

	/**
	 * Working values for calculateAgeResult; they are held in fields only so they persist between
	 * calls.
	 */
	private int ageYears, monthDiff, dayDiff;

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		inil = getIntent(); // intent data from the calling screen
		planCode = inil.getStringExtra("plan");
		planFullNameField = inil.getStringExtra("planFullName");
		// launch type of this screen
		launchType = inil.getStringExtra("type");

		// The spinner set up here supplies ScreenHelper.spinnerPosition, which calculate reads as
		// m_stlmnt_term.
		ScreenHelper.showBannerAd(this);
		ScreenHelper.setupTermSpinner(this, planCode);
		
		setTitle("916-Bima Bachat");

		alertBuilder = new AlertDialog.Builder(this); // for validation alerts
		pdfViewGroup = (RadioGroup) findViewById(R.id.pdfViewRG);
		view1Radio = (RadioButton) findViewById(R.id.View1RB);
		view2Radio = (RadioButton) findViewById(R.id.View2RB);

		submitBtn = (Button) findViewById(R.id.submitBtn); // submit button to
		// show new page
		// of result
		pdfBtn = (Button) findViewById(R.id.pdfBtn); // button to show
		// the pdf view

		nameField = (EditText) findViewById(R.id.nameET);

		ageField = (EditText) findViewById(R.id.ageET);
		saField = (EditText) findViewById(R.id.saET);

		termField = (EditText) findViewById(R.id.termET);
		pptField = (EditText) findViewById(R.id.pptET);

		bonusField = (EditText) findViewById(R.id.bonusET);
		premiumField = (EditText) findViewById(R.id.premiumET);

		ageLayout = (TextInputLayout) findViewById(R.id.ageTV);
		saLayout = (TextInputLayout) findViewById(R.id.saTV);
		termLayout = (TextInputLayout) findViewById(R.id.termTV);
		TextInputLayout pptLayout = (TextInputLayout) findViewById(R.id.pptTV);
		bonusLayout = (TextInputLayout) findViewById(R.id.bonusTV);

		tRiderSwitch = (SwitchCompat) findViewById(R.id.tRiderCB);
		oldPlanSwitch = (SwitchCompat) findViewById(R.id.oldCB);
		ageIcon = (ImageView) findViewById(R.id.ageIV);
		ageExtraSwitch = (SwitchCompat) findViewById(R.id.ageExtraCB);
		nameLayout = (TextInputLayout) findViewById(R.id.nameTV);
		infoIcon = (ImageView) findViewById(R.id.infoIV);

		premiumLayout = (LinearLayout) findViewById(R.id.premiumLL);
		saPremiumGroup = (RadioGroup) findViewById(R.id.sa_premium_RG);
		saRadio = (RadioButton) findViewById(R.id.saRB);
		premiumRadio = (RadioButton) findViewById(R.id.premiumRB);

		mainLayout = (RelativeLayout) findViewById(R.id.rl);

		addbSwitch = (SwitchCompat) findViewById(R.id.addbCB);

		// setting up default value
		addbSwitch.setVisibility(View.VISIBLE);

		// mainLayout is hidden on every launch; nothing shown here makes it visible again.
		mainLayout.setVisibility(View.GONE);

		// Must run after view1Radio, view2Radio and pdfViewGroup are bound, because it checks one
		// of them and attaches the group listener.
		restorePdfChoice(); // Restore PDF view choice

		// Handle Sum Assured/ Premium option
		saPremiumGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int button) {
						// Only one of the budget input and the sum-assured input is visible at a
						// time; calculate then uses premiumRadio and saRadio to decide which
						// validation checks and which search to apply.
						if (button == R.id.premiumRB) {
							premiumLayout.setVisibility(View.VISIBLE);
							saLayout.setVisibility(View.GONE);
						} else {
							premiumLayout.setVisibility(View.GONE);
							saLayout.setVisibility(View.VISIBLE);
						}
					}
				});

		// Show Plan Information
		infoIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new dialog is built on each tap, so the share listener below always refers to
				// the dialog that is showing.
				final Dialog dialog1 = new Dialog(BimaBachat.this);
				TextView infoView = (TextView) AppHelper.dialogView(
					new StringBuilder(""), planFullNameField, dialog1, 
					R.layout.plansinformation1, R.id.planInfoTV);
				
				final Button shareBtn = (Button) dialog1.findViewById(R.id.share);
				infoView
						.setText("Age Entry : 15-50 yrs \n\nMax Maturity Age : 75 yrs \n\nPolicy Term : 9/12/15 yrs \n\nSum Assured : \nMin (35k/50k/70k) for 9/12/15 term  \n\nMode of payment  : Single \n\nGST : 4.5% \n\nLoan : After 1 yr \n\nSurrender : At any time \n\nRisk Cover : \nSA+Loyality Addition \n\nReturns : \n15% of SA after every 3 yrs,\n\nOn maturity \nSinglePremium+Loyality Addition");
				dialog1.show();

				shareBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Shares the info text as plain text through the system chooser, then
						// dismisses the info dialog.
						Intent sendIntent = AppHelper.typedIntent(android.content.Intent.ACTION_SEND, 
								"text/plain");
						StringBuilder stringBuilder = new StringBuilder("");
						PremiumCalculator.putTextExtra(infoView, stringBuilder, sendIntent,
								android.content.Intent.EXTRA_TEXT);
						startActivity(Intent.createChooser(sendIntent,
								"Share via"));
						dialog1.dismiss();
					}
				});
			}
		});

		// get current date and time for calculating age
		final Calendar c = Calendar.getInstance();
		// MONTH is zero-based in Calendar, hence the +1 so it matches the 1–12 month typed into
		// the age calculator.
		currentYear = c.get(Calendar.YEAR);
		currentMonth = c.get(Calendar.MONTH) + 1;
		currentDay = c.get(Calendar.DAY_OF_MONTH);

		/* show age calculator dialog when age icon clicks */
		ageIcon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showAgeCalculator();
			}
		});

		tRiderSwitch.setVisibility(View.GONE);

		// PPT is filled only by the term watcher and cannot be edited.
		pptField.setEnabled(false);
		pptField.setFocusable(false);
		// Reuse previous customer age for plan mixing
		if (launchType.equals("mixing")) {
			// In mixing mode the age comes from the caller and the age and name inputs are hidden.
			// Writing the age into ageField fires its watcher, which sets `age` again and
			// refreshes the term hint.
			age = inil.getIntExtra("age", 0);
			AppHelper.setAge(new StringBuilder(""), age, ageField);
			nameLayout.setVisibility(View.GONE); // Hide original name
													// layout
			nameField.setVisibility(View.GONE);
			infoIcon.setVisibility(View.GONE); // Hide plan info icon
			ageLayout.setVisibility(View.GONE); // Hide original age layout
			ageField.setVisibility(View.GONE);
			ageIcon.setVisibility(View.GONE);// Hide age icon;
			updateTermOptions(); // Setup default term options
		}

		// set texts to labels
		ageLayout.setHint("Age: 15-50");
		// These hints are set after the mixing branch, so they apply in both modes; the hidden age
		// layout keeps its hint in mixing mode.
		saLayout.setHint("Sum Assured (Min:35,000)");
		bonusLayout.setHint("Loyalty Addition");

		ageField.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// An empty field gives age 0, which is below 18, so updateTermOptions then hides
				// the rider switch.
				age = ageField.length() != 0 ? AppHelper
						.readInt(ageField) : 0;
				updateTermOptions();

			}

		});

		termField.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Term drives the loyalty figure: 9 gives 110, 12 gives 200, 15 gives 300, and any
				// other value gives 0. Writing it into bonusField is how calculate later receives
				// it as bonusPercent.
				term = termField.length() != 0 ? AppHelper
						.readInt(termField) : 0;
				bonus = term == 9 ? 110 : term == 12 ? 200 : term == 15 ? 300
						: 0;
				bonusField.setText(new StringBuilder("").append(bonus)
						.toString());
				pptField.setText("1");
			}

		});

		// this onclicklistener is going to display result page of attach
		// layout
		// when button click
		submitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Submit and PDF both run the same calculation; only the status string picks the
				// target screen at the end.
				calculate("submit");
			}
		});

		// this onclicklistener will show pdf view
		pdfBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				calculate("pdf");
			}
		});
	}

	// to give respected back button features to top right back of
	// action bar
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The action-bar Up button behaves like the system Back button.
		switch (item.getItemId()) {
		case android.R.id.home:
			super.onBackPressed();
			break;

		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

	/*
	 * age calculator is going to use to get age and dob.
	 */
	public void showAgeCalculator() {
		// Opens a date-of-birth dialog whose three fields update the result and the main age field
		// as the user types.
		ageDialog = new Dialog(BimaBachat.this);
		ageDialog.setContentView(R.layout.agecalculator);

		dateField = (EditText) ageDialog.findViewById(R.id.dateET);
		monthField = (EditText) ageDialog.findViewById(R.id.monthET);
		yearField = (EditText) ageDialog.findViewById(R.id.yearET);

		ageResultView = (TextView) ageDialog.findViewById(R.id.ageTV);
		Button submitButton = (Button) ageDialog.findViewById(R.id.submit);

		dateField.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Any non-empty day triggers a recalculation; calculateAgeResult itself does
				// nothing until the month and a four-digit year are also present.
				if (dateField.length() != 0) {
					birthDay = AppHelper.readInt(dateField);
					calculateAgeResult();
				} else {
					ageResultView.setText("");
				}

				// Moves focus on to the next field once two digits are typed, so the date can be
				// entered without tapping each field.
				if (dateField.length() == 2) {
					monthField.requestFocus();
				}
			}
		});

		monthField.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (monthField.length() != 0) {
					birthMonth = AppHelper.readInt(monthField);
					calculateAgeResult();
				} else {
					ageResultView.setText("");
				}

				if (monthField.length() == 2) {
					yearField.requestFocus();
				}
			}
		});

		yearField.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The year is read only at exactly four digits, so partial years never produce an
				// age; any other length clears the result.
				if (yearField.length() == 4) {
					birthYear = AppHelper.readInt(yearField);
					calculateAgeResult();
				} else {
					ageResultView.setText("");
				}
			}
		});

		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing the dialog needs no extra step, because the age has already been written
				// into ageField as the user typed.
				ageDialog.cancel();
			}
		});

		ageDialog.show();
	}

	/* Setup available terms on the basis of age limitation */
	public void updateTermOptions() {
		// To enable/disable Add'l Benefit
		addbSwitch.setVisibility(age >= 18 ? View.VISIBLE : View.GONE);

		// Changes only the term hint for the age; the allowed terms are enforced in calculate. The
		// rider switch above is shown only from age 18.
		if (age <= 60) {
			termLayout.setHint("Term: 9,12,15");
		} else if (age >= 61 && age <= 63) {
			termLayout.setHint("Term: 9,12");
		} else if (age >= 64) {
			termLayout.setHint("Term: 9");

		} else {
			return;
		}
	}

	/* to calculate age (nearer birthday) */
	public void calculateAgeResult() {
		// Works out age nearer birthday: the year difference is lowered by one when the birthday
		// is more than six months ahead and raised by one when more than six months have passed.
		// Example: current month 3 and birth month 10 give monthDiff −7, so the age is the year
		// difference minus 1.
		if (dateField.length() != 0 && monthField.length() != 0
				&& yearField.length() == 4) {
			dayDiff = currentDay - birthDay;
			monthDiff = currentMonth - birthMonth;

			ageYears = currentYear - birthYear;
			if (monthDiff < -6 || (monthDiff == -6 && dayDiff < 0)) {
				AppHelper.showAgePlus(ageYears, -1, new StringBuilder(""),
						" yrs", ageResultView);
				AppHelper.setAge(new StringBuilder(""), ageYears - 1, ageField);
			} else if ((monthDiff == 6 && dayDiff >= 0) || monthDiff >= 7) {
				// A difference of exactly six months counts upward only when the day has also been
				// reached, which matches the dayDiff test in the branch above. For example,
				// monthDiff 6 with dayDiff 0 gives the year difference plus 1.
				AppHelper.showAgePlus(ageYears, 1, new StringBuilder(""),
						" yrs", ageResultView);
				AppHelper.setAge(new StringBuilder(""), ageYears + 1, ageField);
			} else {
				AppHelper.showAge(new StringBuilder(""), ageYears,
						" yrs", ageResultView);
				AppHelper.setAge(new StringBuilder(""), ageYears, ageField);
			}
		} else {
			ageResultView.setText("");
		}
	}

	/* Save results to Plan Mixing */
	public void saveToPlanMixing() {
		// Turns planTable rows 0 through term + m_stlmnt_term into maps keyed by column name; the
		// totals row after them is not copied.
		ArrayList<HashMap<String, Long>> output = new ArrayList<HashMap<String, Long>>();

		// Create output array
		for (int count1 = 0; count1 <= term + m_stlmnt_term;) {
			HashMap<String, Long> plantable = new HashMap<String, Long>();
			plantable.put("Year", planTable[count1][0]);
			plantable.put("Age", planTable[count1][1]);
			plantable.put("Premium", planTable[count1][2]);
			plantable.put("Natural", planTable[count1][3]);
			plantable.put("Accidental", planTable[count1][4]);
			plantable.put("Returns", planTable[count1][5]);
			plantable.put("Surrender", planTable[count1][6]);
			plantable.put("Loan", planTable[count1][7]);
			// adds the commission column, appends the row and moves to the next row
			count1 = AppHelper.addRow(plantable, "CMSN", planTable[count1][8],
					output, plantable, count1, 1);
		}

		// In edit mode the entry at plan_mixing.editIndex is replaced, otherwise a new one is
		// appended. The summary list below uses the same rule, so tables and summaries stay paired
		// by position.
		if (plan_mixing.mode.equals("edit")) {
			// Save data to Plan Mixing
			plan_mixing.planTables.set(plan_mixing.editIndex, output);
		} else {
			// Save data to Plan Mixing
			plan_mixing.planTables.add(output);
		}

		// Summary of this plan for plan mixing, with plan code 916 stored under "plan"; fields
		// that this activity never computes go in as their current values.
		HashMap<String, Long> plandatafetched = new HashMap<String, Long>();
		plandatafetched.put("plan", 916L);
		plandatafetched.put("Age", new Long(age));
		plandatafetched.put("SA", sumAssured);
		plandatafetched.put("Term", new Long(term));
		plandatafetched.put("m_stlmnt_term", new Long(m_stlmnt_term));
		plandatafetched.put("PPT", new Long(ppt));
		plandatafetched.put("yly", (long) yearlyPremium);
		plandatafetched.put("Fyly", totalPremium);
		plandatafetched.put("Fhly", fullYearLoyalty);
		plandatafetched.put("Fqly", halfYearLoyalty);
		plandatafetched.put("Fmly", monthlyLoyalty);
		plandatafetched.put("Syly", quarterlyLoyalty);
		plandatafetched.put("Shly", halfYearSA);
		plandatafetched.put("Sqly", quarterSA);
		TextHelper.putPair(monthSA, plandatafetched, "Smly", 0L, "dabSA");
		TextHelper.putTriple((long) addbSA, plandatafetched, "addbSA", 0L,
				"triderSA", 0L, "criticalSA");
		plandatafetched.put("MedicalSA", medicalSA);
		plandatafetched.put("TotalPremium", totalPremium);
		plandatafetched.put("TotalReturns", totalReturns);

		if (plan_mixing.mode.equals("edit")) {
			plan_mixing.planSummaries.set(plan_mixing.editIndex, plandatafetched);
		} else {
			plan_mixing.planSummaries.add(plandatafetched);
		}

		// Returns to the plan-mixing caller right after saving; no result screen is opened in this
		// mode.
		finish();
	}

	/**
	 * Restores the saved PDF layout choice from the "pdf_type" preferences, where "1" is the
	 * default. The radio is checked before the listener is attached, so restoring the choice does
	 * not write it back.
	 */
	public void restorePdfChoice() {
		if (getSharedPreferences("pdf_type", Context.MODE_PRIVATE).getString(
				"type", "1").equals("1")) {
			view1Radio.setChecked(true);
		} else if (getSharedPreferences("pdf_type", Context.MODE_PRIVATE)
				.getString("type", "1").equals("2")) {
			view2Radio.setChecked(true);
		}

		// commit writes the choice synchronously, so the next launch of this screen reads the
		// value just chosen.
		pdfViewGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int button) {
						if (button == R.id.View1RB) {
							SharedPreferences.Editor editor = getSharedPreferences(
									"pdf_type", Context.MODE_PRIVATE).edit();
							editor.putString("type", "1");
							editor.commit();
						} else if (button == R.id.View2RB) {
							SharedPreferences.Editor editor = getSharedPreferences(
									"pdf_type", Context.MODE_PRIVATE).edit();
							editor.putString("type", "2");
							editor.commit();
						}
					}
				});
	}

	/*
	 * It is the important method().To check validation of all input service. If
	 * it is true then it will direct to output page
	 */
	public void calculate(final String status) {
		// Must be read on every run, because the number of settlement rows decides how far the
		// table and its totals row extend.
		m_stlmnt_term = ScreenHelper.spinnerPosition;
		// to set charts table to zero
		for (int a = 0; a < 110; a++) {
			for (int b = 0; b < 10; b++) {
				planTable[a][b] = 0;
			}
		}

		// Inputs are re-read from the fields here, but `term` is not; it comes only from the term
		// watcher.
		customerName = nameField.getText().toString();
		if (ageField.length() != 0)
			age = new Integer(ageField.getText().toString()).intValue();

		if (saField.length() != 0) {
			sumAssured = AppHelper.readLong(saField);
		}
		// In sum-assured mode saValue stays equal to sumAssured; in budget mode the search loop
		// below overwrites both.
		saValue = sumAssured; // to get value of sumassured

		if (premiumField.length() != 0)
			budget = AppHelper.readLong(premiumField);

		if (bonusField.length() != 0)
			bonusPercent = AppHelper.readLong(bonusField);
		else
			bonusPercent = 0;

		// Validation
		validFlag = "true";
		// Checks run in order and only the first failure is shown. The sum-assured checks apply
		// only with saRadio selected, and the budget check only with premiumRadio selected.
		if (planCode.equals("BimaBachat")) {
			if (ageField.length() == 0 || termField.length() == 0) {
				AppHelper.showAlert(alertBuilder, "please enter all fields", "OK",
						null);
				validFlag = "false";
			} else if (age < 15 || age > 50) {// Check if age is between 15 and
												// 50
				AppHelper.showAlert(alertBuilder, "enter age between 15-50", "OK",
						null);
				validFlag = "false";

			} else if (term != 9 && term != 12 && term != 15) { // Check if term
																// is 9/12/15
				AppHelper.showAlert(alertBuilder, "enter term 9/12/15", "OK",
						null);
				validFlag = "false";

			} else if (saField.length() == 0 && saRadio.isChecked()) { // Check
																		// if
																		// sum
																		// assured
																		// is
																		// empty
				AppHelper.showAlert(alertBuilder, "Please enter Sum Assured", "OK",
						null);
				validFlag = "false";

			} else if (sumAssured < 35000 && saRadio.isChecked()) { // Check with
																	// min sum
																	// assured
																	// 35000
				AppHelper.showAlert(alertBuilder, "Min Sum Assured 35,000", "OK",
						null);
				validFlag = "false";
			} else if (sumAssured % 5000 != 0 && saRadio.isChecked()) { // Check
																		// multiples
																		// of
																		// 5000
				AppHelper.showAlert(alertBuilder,
						"Sum Assured should be in multiples of 5000", "OK", null);
				validFlag = "false";
			} else if (sumAssured < 35000 && term == 9 && saRadio.isChecked()) { // Check
																					// min
																					// sa
																					// for
																					// term
																					// 9
				AppHelper.showAlert(alertBuilder, "Min SA is 35,000", "OK", null);
				validFlag = "false";
			} else if (sumAssured < 50000 && term == 12 && saRadio.isChecked()) { // Check
																					// min
																					// sa
																					// for
																					// term
																					// 12
				AppHelper.showAlert(alertBuilder, "Min SA is 50,000 for term-12",
						"OK", null);
				validFlag = "false";
			} else if (sumAssured < 70000 && term == 15 && saRadio.isChecked()) { // Check
																					// min
																					// sa
																					// for
																					// term
																					// 15
				AppHelper.showAlert(alertBuilder, "Min SA is 70,000 for term-15",
						"OK", null);
				validFlag = "false";
			} else if (premiumField.length() == 0 && premiumRadio.isChecked()) { // Check
																					// budget
																					// is
																					// empty
				AppHelper.showAlert(alertBuilder, "Please enter your Budget", "OK",
						null);
				validFlag = "false";
			}
		}

		if (validFlag.equals("true")) {
			// In budget mode s starts at the minimum sum assured for the term (35,000, 50,000 or
			// 70,000) and rises by 5,000 until totalPremium reaches the budget, so the chosen sum
			// assured is the first one whose premium is at or above the budget. In sum-assured
			// mode the loop runs once.
			int increment = 5000;
			// in budget mode the sum assured is raised until the premium reaches the budget
			for (int s = term == 12 ? 50000 : term == 15 ? 70000 : 35000; s < 50000000; s += increment) {
				if (premiumRadio.isChecked()) {
					sumAssured = s;
					saValue = s;
				}
				// Example: age 30, term 12 reads saRates[15][3] = 773.05, so a sum assured of
				// 100,000 gives basePremium 100000 × 773.05 / 1000 = 77,305.
				rate = saRates[age - 15][term - 9];

				// rate is per thousand of sum assured
				basePremium = saValue * rate / 1000.0;

				// Size discount by term and sum assured: 6% or 8% for term 9, 4% or 6% for term
				// 12, 3% or 5% for term 15 above the thresholds. For the 77,305 example with term
				// 12, the 4% band gives 74,212.8.
				if (term == 9 && sumAssured < 75000) {
					yearlyPremium = basePremium;
				} else if ((term == 9 && sumAssured >= 75000)
						&& sumAssured < 150000) {
					yearlyPremium = (basePremium - (basePremium * .06));
				} else if (term == 9 && sumAssured >= 150000) {
					yearlyPremium = ((basePremium) - ((basePremium) * .08));
				} else if (term == 12 && sumAssured < 100000) {
					yearlyPremium = (basePremium);
				} else if (term == 12 && sumAssured >= 100000
						&& sumAssured < 200000) {
					yearlyPremium = (basePremium - (basePremium * .04));
				} else if ((term == 12) && sumAssured >= 200000) {
					yearlyPremium = ((basePremium) - ((basePremium) * .06));
				} else if (term == 15 && sumAssured < 150000) {
					yearlyPremium = basePremium;
				} else if (term == 15 && (sumAssured >= 150000)
						&& sumAssured < 300000) {
					yearlyPremium = (basePremium - (basePremium * .03));
				} else if (term == 15 && sumAssured >= 300000) {
					yearlyPremium = (basePremium - (basePremium * .05));
				}

				// Taken before the rider and age-extra charges are added, so surrender values
				// depend only on the discounted base premium.
				premium = (long) yearlyPremium;

				// Add'l Benefit Calculation
				if (age >= 18 && addbSwitch.isChecked()) {
					// Set base sum assured
					addbSA = sumAssured > 10000000 ? 10000000 : sumAssured;

					// Rider rate per thousand by term; it stays 0.0 for any other term, but
					// validation allows only 9, 12 and 15.
					double rate = 0.0d;
					if (term == 9) {
						rate = 7.35d;
					} else if (term == 12) {
						rate = 9.10d;
					} else if (term == 15) {
						rate = 10.60d;
					}

					// Folds the rider charge into yearlyPremium through
					// Interpolation.Interpolator.addScaled, using addbSA, the term rate and 1000.
					yearlyPremium = Interpolation.Interpolator.addScaled(addbSA, rate, 
						1000.00d, yearlyPremium); // Calculate and adjust premium
												
				} else {
					// Reset on each pass so an earlier run with the rider on leaves no cover in
					// column 4.
					addbSA = 0;
				}

				// sumAssured / 1000 is integer division before the rate is applied. Example:
				// 100,000 at age 30, term 12 reads loyaltyRates[12][3] = 1.50 and adds 100 × 1.50
				// = 150.
				if (age >= 18 && ageExtraSwitch.isChecked()) {
					yearlyPremium += (sumAssured / 1000)
							* loyaltyRates[age - 18][term - 9];
				}

				long roundedPremium = Math.round(yearlyPremium);

				// The total premium is derived by PremiumCalculator.roundPremium from the yearly
				// premium, RateConstants.firstYearRate and its rounded value.
				totalPremium = PremiumCalculator.roundPremium(yearlyPremium, RateConstants.firstYearRate,
					roundedPremium);
				// If the budget is never reached below 50,000,000, the loop ends without breaking
				// and keeps the last sum assured tried.
				if (premiumRadio.isChecked() && (budget - totalPremium) <= 0) {
					sumAssured = s;
					break;
				}

				if (!premiumRadio.isChecked()) {
					break;
				}
			}

			// Uses basePremium from the last pricing pass, before discount, rider or age extra.
			medicalSA = (long) basePremium; // Medical SA

			// Columns 0 and 1 hold the calendar year and age, both starting from the current
			// values and rising by one per row, across all rows including the settlement rows.
			long year = Calendar.getInstance().get(Calendar.YEAR); // to get current year
			long newage = (int) age; // to get current age

			for (int i = 0; i <= term + m_stlmnt_term; i++) {
				planTable[i][0] = year; // year column of charts table
				planTable[i][1] = newage; // age column of chart table
				year++; // to increment year
				newage++; // to increment age
			}
			// The single premium is written only in row 0; all later premium cells stay 0 from the
			// reset.
			planTable[0][2] = (long) totalPremium; // to add total premium in
			// 0th row of SP
			// column of planTable

			bonus = ((bonusPercent * sumAssured) / 1000);
			// Cover, surrender and loan are filled only for policy years 0 to term − 1; settlement
			// rows keep zeros in these columns.
			for (int i = 0; i < term; i++) {
				if (i <= 4) {
					effectiveSA = sumAssured;
				} else {
					effectiveSA = sumAssured + bonus;
				}
				planTable[i][3] = effectiveSA;
				// Accidental cover is the natural cover plus addbSA, so it equals column 3 when
				// the rider is off.
				planTable[i][4] = planTable[i][3] + (long) addbSA;

				// Surrender is 70% of premium in year 0 and 90% in years 1–2; after that the
				// survival payments made so far are subtracted first. Example: premium 74,212 with
				// sum assured 100,000 in year 3 gives (74212 − 15000) × 0.90 = 53,290.
				if (i == 0) {
					surrenderValue = (long) (premium * .70);
				} else if ((i == 1) || (i == 2)) {
					surrenderValue = (long) (premium * .90);
				} else if ((i >= 3) && (i <= 5)) {
					surrenderValue = (long) ((premium - sumAssured * .15) * .90);
				} else if ((i >= 6) && (i <= 8)) {
					surrenderValue = (long) ((premium - sumAssured * .30) * .90);
				} else if ((i >= 9) && (i <= 11)) {
					surrenderValue = (long) ((premium - sumAssured * .45) * .90);
				} else if ((i >= 12) && (i <= 14)) {
					surrenderValue = (long) ((premium - sumAssured * .60) * .90);
				}
				// The year bands reach only index 14, which is the last row the loop visits for
				// the longest term of 15.
				planTable[i][6] = surrenderValue;
				// no loan in the first year
				if (i != 0) {
					// Loan is 60% of that year's surrender value, so 53,290 gives 31,974.
					planTable[i][7] = (long) (surrenderValue * .60);
				}
			}

			/* survival benefits every 3 years and maturity value at the end */
			if (term == 9) {
				// Survival payments of 15% of the sum assured go every three years, and the final
				// row at index term gets the yearly premium plus the loyalty amount. For term 12
				// with 100,000 and bonus 20,000: 15,000 at rows 3, 6 and 9, and 74,212 + 20,000 =
				// 94,212 at row 12.
				planTable[3][5] = (long) ((sumAssured * 15) / 100);
				planTable[6][5] = (long) ((sumAssured * 15) / 100);
				planTable[9][5] = (long) yearlyPremium + bonus;
			} else if (term == 12) {
				planTable[3][5] = (long) ((sumAssured * 15) / 100);
				planTable[6][5] = (long) ((sumAssured * 15) / 100);
				planTable[9][5] = (long) ((sumAssured * 15) / 100);
				planTable[12][5] = (long) yearlyPremium + bonus;
			} else if (term == 15) {
				planTable[3][5] = (long) ((sumAssured * 15) / 100);
				planTable[6][5] = (long) ((sumAssured * 15) / 100);
				planTable[9][5] = (long) ((sumAssured * 15) / 100);
				planTable[12][5] = (long) ((sumAssured * 15) / 100);
				planTable[15][5] = (long) yearlyPremium + bonus;
			}

			// The totals row sits just past the last settlement row; its premium cell repeats the
			// single premium.
			planTable[term + m_stlmnt_term + 1][2] = (long) totalPremium;

			// Read before the settlement loop, which may overwrite row `term` with an installment;
			// the full maturity amount is kept here for the output screen and for each
			// installment.
			maturityValue = planTable[term][5];

			// Commission for row 0 is derived from yearlyPremium through TextHelper.percentOf with
			// 2.0 and 100.0; other rows keep 0 in column 8.
			planTable[0][8] = TextHelper.percentOf(yearlyPremium, 2.0, 100.0);

			for (int i = term; i < term + m_stlmnt_term; i++) {
				// Spreads the maturity value over m_stlmnt_term rows starting at index term, each
				// row getting settlementFactors[m_stlmnt_term] per thousand of it. With
				// m_stlmnt_term of 0, nothing changes.
				planTable[i][5] = (long) (FactorTables.settlementFactors[m_stlmnt_term] * maturityValue) / 1000L;
			}

			// The totals cell starts at zero because of the reset at the start of calculate;
			// without that reset, sums from an earlier run would carry over. In the term-12
			// example with no settlement rows: 3 × 15,000 + 94,212 = 139,212.
			for (int i = 0; i <= term + m_stlmnt_term; i++) {
				planTable[term + m_stlmnt_term + 1][5] = planTable[term
						+ m_stlmnt_term + 1][5] + planTable[i][5];
			}

			totalReturns = planTable[term + m_stlmnt_term + 1][5];

			// string copy of the table for the output screens
			String[][] string_chart = new String[110][10];

			// All 110 rows are copied, including the unused zero rows, so the receiving screen
			// gets the same shape as planTable.
			for (int ke = 0; ke < 110; ke++) {
				for (int ie = 0; ie < 10; ie++) {
					string_chart[ke][ie] = new StringBuilder("")
							.append(planTable[ke][ie]).toString();
				}
			}

			// if launch type is mixing, perform save action and exit activity
			if (launchType.equals("mixing")) {
				// In mixing mode the results are stored and the activity finishes without opening
				// any result screen.
				saveToPlanMixing();
			} else {
				Intent intent;
				// "pdf" opens FirstPdf; otherwise output1 opens whichever way the old-plan switch
				// is set.
				if (status == "pdf") {
					intent = new Intent(getApplicationContext(), FirstPdf.class);
				} else {
					if (oldPlanSwitch.isChecked()) { // Old Plan Input PDF view
						intent = new Intent(getApplicationContext(),
								output1.class);
					} else { // New Plan Input PDF view
						intent = new Intent(getApplicationContext(),
								output1.class);
					}
				}
				// The receiving screen gets the results as extras; "sp1" and "totalPrem" both
				// carry totalPremium, and "spC" carries the full yearly premium.
				intent.putExtra("plan", planCode);
				intent.putExtra("name", customerName); // to pass policyholder's
														// name
				intent.putExtra("age", age);
				intent.putExtra("SA", sumAssured);
				intent.putExtra("term", term);
				intent.putExtra("ppt", ppt);
				intent.putExtra("Bonus", bonus);
				intent.putExtra("sp1", totalPremium);
				intent.putExtra("spC", yearlyPremium);
				intent.putExtra("planFullName", planFullNameField);
				intent.putExtra("cmsnDisable", cmsnDisable);
				intent.putExtra("MedicalSA", medicalSA);
				intent.putExtra("maturity", maturityValue);
				intent.putExtra("totalPrem", totalPremium);
				// The same value as totalReturns, read again from the totals row.
				intent.putExtra("totalReturns", planTable[term + m_stlmnt_term
						+ 1][5]); // Pass calculated total returns

				intent.putExtra("m_stlmnt_term", m_stlmnt_term); // Pass
																// m_stlmnt_term

				// for pdf
				Bundle bundle = new Bundle();
				// The string table travels as a Serializable bundle entry under "list".
				bundle.putSerializable("list", string_chart);
				intent.putExtras(bundle);

				// Passes the launch type on so the next screen knows whether it came from plan
				// mixing; here it is never "mixing", since that case returned earlier.
				intent.putExtra("type", launchType);
				startActivity(intent);
			}
		}
	}
}
