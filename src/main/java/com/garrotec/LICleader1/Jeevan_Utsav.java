/*
 * Prices a regular-premium whole-life plan for yearly, half-yearly, quarterly and monthly modes
 * and builds its year-by-year table to age 100. onCreate binds the views, fills the mode spinner
 * and attaches listener objects that receive this activity and a code. setupAgeSpinner offers the
 * paying terms that fit the age and swaps rider and proposer-waiver controls. computePlanTable and
 * computeDiscountedTable run calculate without or with the flexi fund. calculate checks the
 * inputs; adds rebates, accident covers, the term rider and the waiver to the premium; fills the
 * static table; and either starts FirstPdf or output1, or in mixing mode hands over to
 * saveMixingPlan, which closes the screen.
 */
package com.garrotec.LICleader1;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.internal.ads.AppHelper;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Jeevan Utsav (771) premium and benefit calculator: whole life, premiums for 5-16 years,
 * guaranteed additions during the paying term and 10% of the sum assured every year after the
 * waiting period (regular income), or left with LIC at interest (flexi income, discountSwitch).
 * The field names are the ones the listeners (ButtonClickHandler, JeevanUtsavCheckListener2,
 * JeevanUtsavSpinnerListener, JeevanUtsavTextWatcher) use: addressInput is the age, nomineeInput
 * the sum assured, riderOption / noRiderOption the sum assured / budget radios, riderLayout and
 * riderSumAssured the term rider, yearlyMode, halfYearlyMode, quarterlyMode and monthlyMode the
 * exclusive 1x/2x/3x accident benefit and additional accident benefit switches, linkedInput the
 * proposer age for the waiver, optionalLayout the flexi income note.
 */
public class Jeevan_Utsav extends AppCompatActivity {

	/**
	 * Rows 0 to term (term = 100 - age) are policy years and row term + 1 the totals (premium in
	 * column 2, returns in column 5). Columns: 0 Year, 1 Age, 2 Premium, 3 Natural, 4 Accidental,
	 * 5 Returns, 6 Surrender, 7 Loan, 8 CMSN.
	 */
	public static final long[][] table = new long[110][10];
	/**
	 * paymentMode starts as "\tyly", the first spinner entry, and only affects the budget
	 * conversion. waiverFlag goes out as "pwb": "yes" when the proposer waiver is added and "-"
	 * otherwise.
	 */
	public String planCode, planFullName, customerName, type = "", submitAction = "", paymentMode = "\tyly", waiverFlag = "-";
	/**
	 * A premiumPayingTerm of 0 counts as no term chosen and stops calculate at the first check.
	 * deferementTerm is the waiting period looked up from the paying term. proposerAge keeps its
	 * last value whenever the proposer age input is empty.
	 */
	public int age, term, premiumPayingTerm, deferementTerm, proposerAge, birthDay, birthMonth, birthYear, currentDay, currentMonth, currentYear;
	/**
	 * guaranteedAddition ends calculate holding the last row's figure, which is what the Bonus
	 * extra carries.
	 */
	public long sumAssured, medicalSa, guaranteedAddition, totalPremium, totalReturns;
	public long yearlyPremiumFull, halfYearlyPremiumFull, quarterlyPremiumFull, monthlyPremiumFull;
	/**
	 * The doubles are the unrounded mode premiums, and the matching Full longs their rounded
	 * values. dabSa and addbSa are recomputed at 0 or their cover on every calculate.
	 */
	public double yearlyPremium, halfYearlyPremium, quarterlyPremium, monthlyPremium, riderSa, dabSa, addbSa;
	public Dialog infoDialog;
	public EditText nameField, addressInput, nomineeInput, budgetInput, linkedInput, riderSumAssured, birthDayField, birthMonthField, birthYearField;
	public TextView ageView;
	public SwitchCompat discountSwitch, yearlyMode, halfYearlyMode, quarterlyMode, monthlyMode, riderSwitch, proposerSwitch;
	public RadioButton riderOption, noRiderOption;
	public View linkedView, optionalLayout, riderLayout;
	public TextInputLayout nameLayout, ageLayout;
	public ImageView infoImage, dobImage;
	public Spinner pptSpinner;
	public AlertDialog.Builder alertBuilder;
	public Intent intent;

	// Placeholder values, not real tariffs: yearly premium per 1000 SA, rows age 0-65, columns PPT 5-16.
	public final double[][] premiumRates = new double[][] {
			{ 197.89, 167.95, 146.19, 129.64, 116.60, 106.05, 97.33, 90.00, 83.74, 78.34, 73.62, 69.47 },
			{ 199.02, 168.90, 147.02, 130.37, 117.26, 106.65, 97.88, 90.51, 84.22, 78.79, 74.04, 69.86 },
			{ 200.18, 169.89, 147.88, 131.13, 117.94, 107.27, 98.46, 91.04, 84.71, 79.25, 74.48, 70.27 },
			{ 201.39, 170.91, 148.77, 131.93, 118.66, 107.92, 99.05, 91.59, 85.22, 79.73, 74.93, 70.70 },
			{ 202.64, 171.98, 149.70, 132.75, 119.40, 108.59, 99.67, 92.16, 85.75, 80.22, 75.39, 71.14 },
			{ 203.94, 173.08, 150.66, 133.60, 120.16, 109.29, 100.31, 92.75, 86.30, 80.73, 75.87, 71.59 },
			{ 205.28, 174.22, 151.65, 134.48, 120.95, 110.01, 100.96, 93.36, 86.87, 81.27, 76.37, 72.06 },
			{ 206.67, 175.39, 152.67, 135.38, 121.77, 110.75, 101.65, 93.99, 87.46, 81.81, 76.89, 72.55 },
			{ 208.10, 176.60, 153.73, 136.32, 122.61, 111.52, 102.35, 94.64, 88.06, 82.38, 77.42, 73.05 },
			{ 209.57, 177.85, 154.82, 137.28, 123.48, 112.31, 103.07, 95.31, 88.69, 82.96, 77.97, 73.57 },
			{ 211.09, 179.14, 155.94, 138.28, 124.37, 113.12, 103.82, 96.00, 89.33, 83.56, 78.53, 74.10 },
			{ 212.65, 180.47, 157.09, 139.30, 125.29, 113.96, 104.59, 96.71, 89.99, 84.18, 79.11, 74.65 },
			{ 214.25, 181.83, 158.27, 140.35, 126.24, 114.82, 105.38, 97.44, 90.67, 84.82, 79.71, 75.21 },
			{ 215.90, 183.23, 159.49, 141.43, 127.21, 115.70, 106.19, 98.19, 91.37, 85.47, 80.32, 75.79 },
			{ 217.60, 184.67, 160.74, 142.54, 128.20, 116.61, 107.02, 98.96, 92.08, 86.14, 80.95, 76.39 },
			{ 219.33, 186.14, 162.03, 143.68, 129.23, 117.54, 107.88, 99.75, 92.82, 86.83, 81.60, 77.00 },
			{ 221.11, 187.65, 163.34, 144.85, 130.28, 118.49, 108.75, 100.56, 93.57, 87.53, 82.26, 77.62 },
			{ 222.94, 189.20, 164.69, 146.04, 131.35, 119.47, 109.65, 101.39, 94.34, 88.26, 82.94, 78.26 },
			{ 224.81, 190.79, 166.07, 147.27, 132.45, 120.47, 110.57, 102.24, 95.13, 89.00, 83.64, 78.92 },
			{ 226.72, 192.41, 167.48, 148.52, 133.58, 121.50, 111.51, 103.11, 95.94, 89.75, 84.35, 79.59 },
			{ 228.68, 194.07, 168.93, 149.80, 134.73, 122.55, 112.47, 104.00, 96.77, 90.53, 85.08, 80.28 },
			{ 230.68, 195.77, 170.41, 151.11, 135.91, 123.62, 113.46, 104.91, 97.62, 91.32, 85.82, 80.98 },
			{ 232.72, 197.50, 171.92, 152.45, 137.12, 124.71, 114.46, 105.84, 98.48, 92.13, 86.58, 81.70 },
			{ 234.81, 199.28, 173.46, 153.82, 138.35, 125.83, 115.49, 106.79, 99.37, 92.96, 87.36, 82.43 },
			{ 236.95, 201.09, 175.04, 155.22, 139.61, 126.98, 116.54, 107.76, 100.27, 93.80, 88.15, 83.18 },
			{ 239.12, 202.93, 176.65, 156.64, 140.89, 128.14, 117.61, 108.75, 101.19, 94.66, 88.96, 83.94 },
			{ 241.34, 204.82, 178.29, 158.10, 142.20, 129.33, 118.70, 109.76, 102.13, 95.54, 89.79, 84.72 },
			{ 243.61, 206.74, 179.96, 159.58, 143.53, 130.55, 119.81, 110.79, 103.09, 96.44, 90.63, 85.52 },
			{ 245.92, 208.70, 181.67, 161.09, 144.89, 131.78, 120.95, 111.84, 104.07, 97.35, 91.49, 86.33 },
			{ 248.27, 210.70, 183.40, 162.64, 146.28, 133.04, 122.11, 112.91, 105.06, 98.28, 92.37, 87.15 },
			{ 250.67, 212.73, 185.17, 164.21, 147.69, 134.33, 123.29, 114.00, 106.08, 99.23, 93.26, 88.00 },
			{ 253.11, 214.80, 186.98, 165.80, 149.13, 135.64, 124.49, 115.11, 107.11, 100.20, 94.17, 88.85 },
			{ 255.59, 216.91, 188.81, 167.43, 150.59, 136.97, 125.71, 116.24, 108.16, 101.18, 95.09, 89.72 },
			{ 258.12, 219.06, 190.68, 169.09, 152.08, 138.32, 126.95, 117.39, 109.23, 102.18, 96.03, 90.61 },
			{ 260.69, 221.24, 192.58, 170.77, 153.60, 139.70, 128.22, 118.56, 110.32, 103.20, 96.99, 91.52 },
			{ 263.31, 223.46, 194.51, 172.49, 155.14, 141.10, 129.50, 119.75, 111.43, 104.24, 97.96, 92.43 },
			{ 265.97, 225.72, 196.48, 174.23, 156.71, 142.53, 130.81, 120.96, 112.55, 105.29, 98.95, 93.37 },
			{ 268.67, 228.01, 198.48, 176.00, 158.30, 143.98, 132.14, 122.19, 113.70, 106.36, 99.96, 94.32 },
			{ 271.42, 230.35, 200.51, 177.80, 159.92, 145.45, 133.50, 123.44, 114.86, 107.45, 100.98, 95.28 },
			{ 274.22, 232.72, 202.57, 179.63, 161.56, 146.95, 134.87, 124.71, 116.04, 108.55, 102.02, 96.26 },
			{ 277.05, 235.12, 204.67, 181.49, 163.24, 148.47, 136.26, 126.00, 117.24, 109.68, 103.07, 97.26 },
			{ 279.93, 237.57, 206.79, 183.38, 164.93, 150.01, 137.68, 127.31, 118.46, 110.82, 104.15, 98.27 },
			{ 282.86, 240.05, 208.95, 185.29, 166.66, 151.58, 139.12, 128.64, 119.70, 111.98, 105.23, 99.30 },
			{ 285.82, 242.57, 211.15, 187.24, 168.40, 153.17, 140.58, 129.99, 120.96, 113.15, 106.34, 100.34 },
			{ 288.84, 245.13, 213.37, 189.21, 170.18, 154.78, 142.06, 131.36, 122.23, 114.34, 107.46, 101.40 },
			{ 291.89, 247.72, 215.63, 191.21, 171.98, 156.42, 143.56, 132.75, 123.52, 115.55, 108.60, 102.47 },
			{ 294.99, 250.35, 217.92, 193.24, 173.81, 158.08, 145.09, 134.16, 124.84, 116.78, 109.75, 103.56 },
			{ 298.14, 253.02, 220.24, 195.30, 175.66, 159.77, 146.63, 135.59, 126.17, 118.03, 110.92, 104.66 },
			{ 301.33, 255.73, 222.60, 197.39, 177.54, 161.48, 148.20, 137.04, 127.52, 119.29, 112.11, 105.78 },
			{ 304.56, 258.47, 224.99, 199.51, 179.44, 163.21, 149.79, 138.51, 128.88, 120.57, 113.31, 106.91 },
			{ 307.84, 261.25, 227.41, 201.66, 181.37, 164.96, 151.40, 140.00, 130.27, 121.86, 114.53, 108.06 },
			{ 311.16, 264.07, 229.86, 203.83, 183.33, 166.74, 153.04, 141.51, 131.67, 123.18, 115.76, 109.23 },
			{ 314.52, 266.92, 232.34, 206.03, 185.31, 168.55, 154.69, 143.04, 133.10, 124.51, 117.01, 110.41 },
			{ 317.93, 269.81, 234.86, 208.27, 187.32, 170.37, 156.37, 144.59, 134.54, 125.86, 118.28, 111.61 },
			{ 321.38, 272.74, 237.41, 210.53, 189.35, 172.22, 158.07, 146.16, 136.00, 127.23, 119.57, 112.82 },
			{ 324.88, 275.71, 240.00, 212.82, 191.41, 174.10, 159.79, 147.75, 137.48, 128.61, 120.87, 114.05 },
			{ 328.42, 278.72, 242.61, 215.14, 193.50, 175.99, 161.53, 149.36, 138.98, 130.01, 122.18, 115.29 },
			{ 332.00, 281.76, 245.26, 217.49, 195.61, 177.91, 163.29, 150.99, 140.50, 131.43, 123.52, 116.55 },
			{ 335.63, 284.84, 247.94, 219.86, 197.75, 179.86, 165.07, 152.64, 142.03, 132.87, 124.87, 117.82 },
			{ 339.30, 287.95, 250.65, 222.27, 199.91, 181.83, 166.88, 154.31, 143.58, 134.32, 126.23, 119.11 },
			{ 343.02, 291.11, 253.40, 224.70, 202.10, 183.82, 168.71, 156.00, 145.16, 135.79, 127.62, 120.41 },
			{ 346.78, 294.30, 256.17, 227.16, 204.32, 185.83, 170.56, 157.71, 146.75, 137.28, 129.02, 121.73 },
			{ 350.58, 297.53, 258.98, 229.66, 206.56, 187.87, 172.43, 159.44, 148.36, 138.79, 130.43, 123.07 },
			{ 354.43, 300.79, 261.83, 232.18, 208.83, 189.93, 174.32, 161.19, 149.99, 140.31, 131.86, 124.42 },
			{ 358.32, 304.09, 264.70, 234.73, 211.12, 192.02, 176.23, 162.96, 151.63, 141.85, 133.31, 125.79 },
			{ 362.26, 307.43, 267.61, 237.31, 213.44, 194.13, 178.17, 164.75, 153.30, 143.41, 134.77, 127.17 }
	};
	// Placeholder values, not real tariffs: waiting period before the income starts, by PPT 5-16.
	public final int[] waitingPeriods = { 5, 4, 3, 2, 2, 2, 2, 2, 2, 2, 2, 2 };
	// Placeholder values, not real tariffs: term rider yearly premium per 1000 rider SA, ages 18-65.
	public final double[] termRiderRates = { 1.20, 1.20, 1.21, 1.22, 1.23, 1.25, 1.27, 1.30, 1.33, 1.36, 1.40, 1.44, 1.49, 1.54, 1.59, 1.65, 1.71, 1.78, 1.85, 1.92, 2.00, 2.08, 2.17, 2.26, 2.35, 2.45, 2.55, 2.66, 2.77, 2.88, 3.00, 3.12, 3.25, 3.38, 3.51, 3.65, 3.79, 3.94, 4.09, 4.24, 4.40, 4.56, 4.73, 4.90, 5.07, 5.25, 5.43, 5.62 };
	// Placeholder values, not real tariffs: proposer waiver, percent of premium, proposer ages 18-25, 26-30, ... 51-55.
	public final double[] waiverRates = { 1.7, 1.9, 2.2, 2.8, 3.8, 5.2, 7.0 };

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jeevan_utsav);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		intent = getIntent();
		planCode = intent.getStringExtra("plan");
		planFullName = intent.getStringExtra("planFullName");
		type = intent.getStringExtra("type");
		setTitle(planFullName);
		ScreenHelper.showBannerAd(this);
		ScreenHelper.showInterstitialAd(this);
		alertBuilder = new AlertDialog.Builder(this);
		nameLayout = findViewById(R.id.utsavNameLayout);
		nameField = findViewById(R.id.utsavName);
		ageLayout = findViewById(R.id.utsavAgeLayout);
		addressInput = findViewById(R.id.utsavAge);
		infoImage = findViewById(R.id.utsavInfo);
		dobImage = findViewById(R.id.utsavDob);
		pptSpinner = findViewById(R.id.utsavPpt);
		riderOption = findViewById(R.id.utsavSaRadio);
		noRiderOption = findViewById(R.id.utsavBudgetRadio);
		nomineeInput = findViewById(R.id.utsavSa);
		budgetInput = findViewById(R.id.utsavBudget);
		riderSwitch = findViewById(R.id.utsavTermRiderSwitch);
		riderLayout = findViewById(R.id.utsavTermRiderLayout);
		riderSumAssured = findViewById(R.id.utsavTermRiderSa);
		yearlyMode = findViewById(R.id.utsavAccident1x);
		halfYearlyMode = findViewById(R.id.utsavAccident2x);
		quarterlyMode = findViewById(R.id.utsavAccident3x);
		monthlyMode = findViewById(R.id.utsavAddb);
		proposerSwitch = findViewById(R.id.utsavProposerSwitch);
		linkedView = findViewById(R.id.utsavProposerAgeLayout);
		linkedInput = findViewById(R.id.utsavProposerAge);
		discountSwitch = findViewById(R.id.utsavFlexiSwitch);
		optionalLayout = findViewById(R.id.utsavFlexiLayout);

		// The mode strings start with a tab, and calculate compares paymentMode against these same
		// strings, so the two must stay identical.
		ArrayList<String> modes = new ArrayList<>();
		modes.add("\tyly");
		modes.add("\thly");
		modes.add("\tqly");
		modes.add("\tmly");
		Spinner modeSpinner = findViewById(R.id.utsavMode);
		ArrayAdapter<String> modeAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, modes);
		modeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		modeSpinner.setAdapter(modeAdapter);
		// Code 1 marks the mode spinner; setupAgeSpinner attaches the same listener class with
		// code 0 for the paying term.
		modeSpinner.setOnItemSelectedListener(new JeevanUtsavSpinnerListener(this, modes, 1));

		// One listener class, with codes 0 to 6, serves the proposer, flexi, 1x, 2x and 3x
		// accident, additional accident benefit and term rider switches.
		proposerSwitch.setOnCheckedChangeListener(new JeevanUtsavCheckListener2(this, 0));
		discountSwitch.setOnCheckedChangeListener(new JeevanUtsavCheckListener2(this, 1));
		yearlyMode.setOnCheckedChangeListener(new JeevanUtsavCheckListener2(this, 2));
		halfYearlyMode.setOnCheckedChangeListener(new JeevanUtsavCheckListener2(this, 3));
		quarterlyMode.setOnCheckedChangeListener(new JeevanUtsavCheckListener2(this, 4));
		monthlyMode.setOnCheckedChangeListener(new JeevanUtsavCheckListener2(this, 5));
		riderSwitch.setOnCheckedChangeListener(new JeevanUtsavCheckListener2(this, 6));

		// calculate uses age and sumAssured as stored on the instance and never parses
		// addressInput or nomineeInput itself.
		addressInput.addTextChangedListener(new JeevanUtsavTextWatcher(this, 0));
		nomineeInput.addTextChangedListener(new JeevanUtsavTextWatcher(this, 4));

		Calendar calendar = Calendar.getInstance();
		currentYear = calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so 1 is added to match a typed month.
		currentMonth = calendar.get(Calendar.MONTH) + 1;
		currentDay = calendar.get(Calendar.DAY_OF_MONTH);

		infoImage.setOnClickListener(new ButtonClickHandler(this, 0));
		dobImage.setOnClickListener(new ButtonClickHandler(this, 1));
		findViewById(R.id.utsavCalculate).setOnClickListener(new ButtonClickHandler(this, 2));
		findViewById(R.id.utsavPdfButton).setOnClickListener(new ButtonClickHandler(this, 3));

		ageLayout.setHint("Age: 0-65");
		// In mixing mode the age comes from plan_mixing and the name and age inputs are hidden.
		if (type.equals("mixing")) {
			// The extra defaults to 0 when it is absent.
			age = intent.getIntExtra("age", 0);
			AppHelper.setAge(new StringBuilder(""), age, addressInput);
			nameLayout.setVisibility(View.GONE);
			infoImage.setVisibility(View.GONE);
			ageLayout.setVisibility(View.GONE);
			dobImage.setVisibility(View.GONE);
		}
		// setupAgeSpinner reads age, which is still 0 here unless mixing mode set it.
		setupAgeSpinner();
	}

	/**
	 * Offers the premium paying terms 5-16 that end by age 75, keeps riders for adult lives and the
	 * proposer waiver for minors.
	 */
	public final void setupAgeSpinner() {
		ArrayList<Integer> terms = new ArrayList<>();
		// Terms run from 5 while age + term stays at or under 75. Age 59 gets 5-16, age 60 gets
		// 5-15, age 65 gets 5-10, and above 70 the list is empty.
		for (int ppt = 5; ppt <= 16 && age + ppt <= 75; ppt++) {
			terms.add(ppt);
		}
		ArrayAdapter<Integer> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, terms);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		pptSpinner.setAdapter(adapter);
		// Each call replaces the adapter and listener, passing the newly built list with code 0.
		pptSpinner.setOnItemSelectedListener(new JeevanUtsavSpinnerListener(this, terms, 0));
		// Minors get the proposer waiver controls, and adults the term rider switch. The switch
		// being hidden is unchecked first, so a hidden rider or waiver is never left on.
		if (age < 18) {
			riderSwitch.setChecked(false);
			riderSwitch.setVisibility(View.GONE);
			proposerSwitch.setVisibility(View.VISIBLE);
			linkedView.setVisibility(View.VISIBLE);
		} else {
			proposerSwitch.setChecked(false);
			riderSwitch.setVisibility(View.VISIBLE);
			proposerSwitch.setVisibility(View.GONE);
			linkedView.setVisibility(View.GONE);
		}
	}

	/** Age nearer birthday from the date of birth typed in the dialog, as on the other plan screens. */
	public final void updateAgeText() {
		// The differences are passed signed: a birthday in August seen in March gives 3 - 8 = -5
		// for the month.
		ScreenHelper.showAgeNearer(birthDayField, birthMonthField, birthYearField, ageView, addressInput, currentDay - birthDay, currentMonth - birthMonth, currentYear - birthYear);
	}

	/** Regular income: 10% of SA paid every year after the waiting period. */
	public final void computePlanTable() {
		calculate(false);
	}

	/** Flexi income: the yearly income is left with LIC at 5.5% compound and paid with the death or age-100 benefit. */
	public final void computeDiscountedTable() {
		calculate(true);
	}

	/**
	 * flexi only decides whether each year's income is paid in column 5 or kept in a fund that
	 * grows 5.5% a year.
	 */
	public final void calculate(boolean flexi) {
		// table is static, so stale rows from an earlier, longer term would survive without this
		// clearing. For example, age 20 (term 80) followed by age 30 (term 70) would leave rows
		// 72-80 filled.
		for (int i = 0; i < 110; i++) {
			for (int j = 0; j < 10; j++) {
				table[i][j] = 0;
			}
		}
		totalPremium = 0;
		totalReturns = 0;
		riderSa = 0;
		customerName = nameField.getText().toString();
		if (linkedInput.length() != 0) {
			proposerAge = AppHelper.readInt(linkedInput);
		}
		// The typed term rider amount counts only in sum assured mode. In budget mode the rider
		// later takes the derived sum assured.
		if (riderOption.isChecked() && riderSwitch.isChecked() && riderSumAssured.length() != 0) {
			riderSa = AppHelper.readLong(riderSumAssured);
		}
		// The multiple is taken from the stored sumAssured before the checks: 3,000,000 passes,
		// while 2,550,000 fails against 100,000.
		long multiple = sumAssured < 2500000 ? 25000 : 100000;
		// Only the first failing check is shown; nothing is computed then.
		if (addressInput.length() == 0 || premiumPayingTerm == 0) {
			// An empty term list, as for ages above 70, can leave no paying term chosen.
			AppHelper.showAlert(alertBuilder, "please enter all fields", "OK", null);
		} else if (age > 65) {
			AppHelper.showAlert(alertBuilder, "enter age between 0-65", "OK", null);
		} else if (riderOption.isChecked() && nomineeInput.length() == 0) {
			AppHelper.showAlert(alertBuilder, "Please enter Sum Assured", "OK", null);
		} else if (riderOption.isChecked() && sumAssured < 500000) {
			AppHelper.showAlert(alertBuilder, "Min Sum Assured 5 lakhs", "OK", null);
		} else if (riderOption.isChecked() && sumAssured % multiple != 0) {
			AppHelper.showAlert(alertBuilder, "Sum Assured should be in multiples of " + multiple, "OK", null);
		} else if (noRiderOption.isChecked() && budgetInput.length() == 0) {
			AppHelper.showAlert(alertBuilder, "Please enter your Budget", "OK", null);
		} else if (age < 18 && proposerSwitch.isChecked() && (proposerAge < 18 || proposerAge > 55)) {
			AppHelper.showAlert(alertBuilder, "please enter proposer age between 18-55", "OK", null);
		} else if (riderOption.isChecked() && riderSwitch.isChecked() && (riderSa < 100000 || riderSa > sumAssured)) {
			AppHelper.showAlert(alertBuilder, "Term Rider SA should be - Rs.1,00,000 - " + sumAssured, "OK", null);
		} else {
			// For example, age 30 gives term 70: rows 0-70 are policy years and row 71 holds the
			// totals. Age 0 puts the totals in row 101, inside the 110 rows.
			term = 100 - age;
			// waitingPeriods and the premiumRates columns both start at paying term 5. Term 5
			// waits 5 years and term 8 waits 2.
			deferementTerm = waitingPeriods[premiumPayingTerm - 5];
			double rate = premiumRates[age][premiumPayingTerm - 5];
			if (noRiderOption.isChecked()) {
				// The budget is per payment of the chosen mode and is turned into a yearly figure
				// before pricing.
				double budget = AppHelper.readLong(budgetInput);
				// Mode strings carry a leading tab, as in the spinner list built in onCreate.
				if (paymentMode.equals("\thly")) {
					budget = budget * 2;
				} else if (paymentMode.equals("\tqly")) {
					budget = budget * 4;
				} else if (paymentMode.equals("\tmly")) {
					budget = budget * 12;
				}
				// For example, a monthly budget of 5,000 makes 60,000 a year. At age 0, term 5
				// (197.89) that buys 303,198, which rounds down by 3,198 to 300,000 and is then
				// raised to the 500,000 minimum. The derived SA skips the multiple and rider
				// checks.
				long sum = (long) (budget * 1000 / rate);
				sum -= sum % (sum < 2500000 ? 25000 : 100000);
				sumAssured = sum < 500000 ? 500000 : sum;
			}
			// For example, SA 1,000,000 at 200.18 gives 200,180, and the rebate of 1 per 1000
			// brings it to 199,180.
			double basePremium = sumAssured * rate / 1000;
			// High sum assured rebate per 1000 SA (placeholder values, not real tariffs).
			if (sumAssured >= 2500000) {
				basePremium -= sumAssured * 2.0 / 1000;
			} else if (sumAssured >= 1000000) {
				basePremium -= sumAssured * 1.0 / 1000;
			}
			// Yearly keeps 98%, half-yearly is 99% split in two, and quarterly and monthly are
			// plain quarters and twelfths. From 199,180 this gives 195,196.4, 98,594.1, 49,795 and
			// 16,598.33.
			yearlyPremium = basePremium * 98 / 100;
			halfYearlyPremium = basePremium * 99 / 100 / 2;
			quarterlyPremium = basePremium / 4;
			monthlyPremium = basePremium / 12;
			// One accident cover at most: 1, 2 or 3 times SA, capped at 1 crore, 0.5 per 1000 a year.
			dabSa = 0;
			if (age >= 18 && (yearlyMode.isChecked() || halfYearlyMode.isChecked() || quarterlyMode.isChecked())) {
				// With more than one switch on, 1x wins over 2x and 2x over 3x. For example, SA
				// 5,000,000 at 3x is 15,000,000, capped at 10,000,000, adding 5,000 yearly, 2,500
				// half-yearly, 1,250 quarterly and 416.67 monthly.
				dabSa = yearlyMode.isChecked() ? sumAssured : halfYearlyMode.isChecked() ? sumAssured * 2 : sumAssured * 3;
				dabSa = Math.min(dabSa, 10000000);
				yearlyPremium += dabSa / 2000;
				halfYearlyPremium += dabSa / 4000;
				quarterlyPremium += dabSa / 8000;
				monthlyPremium += dabSa / 24000;
			}
			addbSa = 0;
			// This cover is added on top of any 1x-3x cover. For example, SA 1,000,000 adds 1,250
			// yearly, 625, 312.5 and 104.17.
			if (age >= 18 && monthlyMode.isChecked()) {
				addbSa = Math.min(sumAssured, 10000000);
				yearlyPremium += addbSa * 1.25 / 1000;
				halfYearlyPremium += addbSa * 1.25 / 2000;
				quarterlyPremium += addbSa * 1.25 / 4000;
				monthlyPremium += addbSa * 1.25 / 12000;
			}
			if (age >= 18 && riderSwitch.isChecked()) {
				if (noRiderOption.isChecked()) {
					riderSa = sumAssured;
				}
				// The 25 lakh cap comes after the checks. A rider of 3,000,000 entered with SA
				// 3,000,000 passes and is then priced and sent as 2,500,000.
				riderSa = Math.min(riderSa, 2500000);
				// Entry age - 18 is read, with age at most 65 here, and the rider premium is split
				// across modes with the same factors as the base premium.
				double riderPremium = riderSa * termRiderRates[age - 18] / 1000;
				yearlyPremium += riderPremium * 98 / 100;
				halfYearlyPremium += riderPremium * 99 / 100 / 2;
				quarterlyPremium += riderPremium / 4;
				monthlyPremium += riderPremium / 12;
			}
			waiverFlag = "-";
			if (age < 18 && proposerSwitch.isChecked()) {
				waiverFlag = "yes";
				// Proposers of 25 or under use entry 0; others use (age - 21) / 5, so 26-30 gives
				// 1, 31-35 gives 2 and 55 gives 6, the last of 7. Only minors reach this point,
				// and they add no accident covers or rider, so the waiver falls on the base
				// premium alone.
				double waiverRate = waiverRates[proposerAge <= 25 ? 0 : (proposerAge - 21) / 5];
				yearlyPremium += yearlyPremium * waiverRate / 100;
				halfYearlyPremium += halfYearlyPremium * waiverRate / 100;
				quarterlyPremium += quarterlyPremium * waiverRate / 100;
				monthlyPremium += monthlyPremium * waiverRate / 100;
			}
			// Each mode premium is rounded on its own, not derived from the rounded yearly figure.
			yearlyPremiumFull = PremiumCalculator.roundPremium(yearlyPremium, 0, Math.round(yearlyPremium));
			halfYearlyPremiumFull = PremiumCalculator.roundPremium(halfYearlyPremium, 0, Math.round(halfYearlyPremium));
			quarterlyPremiumFull = PremiumCalculator.roundPremium(quarterlyPremium, 0, Math.round(quarterlyPremium));
			monthlyPremiumFull = PremiumCalculator.roundPremium(monthlyPremium, 0, Math.round(monthlyPremium));
			// medicalSa counts the capped rider cover but neither accident cover.
			medicalSa = sumAssured + (long) riderSa;

			long year = Calendar.getInstance().get(Calendar.YEAR);
			for (int i = 0; i <= term; i++) {
				table[i][0] = year + i;
				table[i][1] = age + i;
			}
			// paidPremiums sums the rounded yearly premium for paying years only. The premium
			// column and totals use yearly figures whatever mode is chosen.
			long paidPremiums = 0;
			double flexiFund = 0;
			// For example, SA 500,000 with term 5 adds 20,000 a year up to 100,000 in row 4.
			// Income begins at row paying term + wait, which is row 10 for both term 5 and term 8.
			for (int j = 0; j < term; j++) {
				if (j < premiumPayingTerm) {
					table[j][2] = yearlyPremiumFull;
					paidPremiums += yearlyPremiumFull;
					// Commission: 25% in the first year, 7.5% in years 2-3, then 5%.
					table[j][8] = Math.round(yearlyPremium * (j == 0 ? 25.0 : j < 3 ? 7.5 : 5.0) / 100.0);
				}
				// Guaranteed addition of 40 per 1000 SA for each year of the paying term (placeholder value, not a real tariff).
				guaranteedAddition = sumAssured * 40 / 1000 * Math.min(j + 1, premiumPayingTerm);
				// 10% of SA every year from the end of the waiting period.
				long income = j >= premiumPayingTerm + deferementTerm ? sumAssured * 10 / 100 : 0;
				if (flexi) {
					// This year's income goes into the fund after last year's fund grows by 5.5%,
					// so 50,000 becomes 102,750 a year later.
					flexiFund = flexiFund * 1.055 + income;
				} else {
					table[j][5] = income;
				}
				// The death benefit has no premium-based floor here: it is SA plus additions plus
				// the flexi fund.
				table[j][3] = sumAssured + guaranteedAddition + (long) flexiFund;
				// The term rider cover counts only in premium paying years.
				if (riderSwitch.isChecked() && j < premiumPayingTerm) {
					table[j][3] += (long) riderSa;
				}
				// Both accident covers are added while the life's age, age + j, is 70 or less.
				table[j][4] = table[j][3] + (age + j <= 70 ? (long) (dabSa + addbSa) : 0);
				// Surrender: percent of premiums paid plus a share of the additions (placeholder values, not real tariffs).
				int percent = j < 2 ? 0 : j < 4 ? 30 : j < 7 ? 50 : 60;
				// Surrender is nothing in rows 0-1. After that it is 30% of premiums paid in rows
				// 2-3, 50% in rows 4-6 and 60% after, plus 30% of the additions and the whole
				// fund. Loan is 90% of surrender.
				table[j][6] = j < 2 ? 0 : paidPremiums * percent / 100 + guaranteedAddition * 30 / 100 + (long) flexiFund;
				table[j][7] = table[j][6] * 90 / 100;
			}
			totalPremium = paidPremiums;
			// Flexi income left with LIC is paid out at age 100.
			table[term][5] = (long) flexiFund;
			// The totals row holds all premiums in column 2 and the sum of every yearly return in
			// column 5.
			table[term + 1][2] = totalPremium;
			for (int m = 0; m <= term; m++) {
				table[term + 1][5] += table[m][5];
			}
			totalReturns = table[term + 1][5];
			final String[][] list = new String[110][10];
			for (int m = 0; m < 110; m++) {
				for (int n = 0; n < 10; n++) {
					list[m][n] = "" + table[m][n];
				}
			}
			// In mixing mode no result screen is opened; saveMixingPlan stores the figures and
			// closes this screen.
			if (type.equals("mixing")) {
				saveMixingPlan();
			} else {
				Intent intent = submitAction.equals("pdf") ? new Intent(getApplicationContext(), FirstPdf.class)
						: new Intent(getApplicationContext(), output1.class);
				intent.putExtra("plan", planCode);
				intent.putExtra("planFullName", planFullName);
				intent.putExtra("name", customerName);
				intent.putExtra("type", type);
				intent.putExtra("age", age);
				intent.putExtra("SA", sumAssured);
				intent.putExtra("MedicalSA", medicalSa);
				intent.putExtra("term", term);
				intent.putExtra("ppt", premiumPayingTerm);
				intent.putExtra("deferementTerm", deferementTerm);
				intent.putExtra("m_stlmnt_term", 0);
				// "yly" to "mly" carry the unrounded mode premiums, while the F and S keys both
				// carry the rounded ones.
				intent.putExtra("yly", yearlyPremium);
				intent.putExtra("hly", halfYearlyPremium);
				intent.putExtra("qly", quarterlyPremium);
				intent.putExtra("mly", monthlyPremium);
				intent.putExtra("Fyly", yearlyPremiumFull);
				intent.putExtra("Fhly", halfYearlyPremiumFull);
				intent.putExtra("Fqly", quarterlyPremiumFull);
				intent.putExtra("Fmly", monthlyPremiumFull);
				intent.putExtra("Syly", yearlyPremiumFull);
				intent.putExtra("Shly", halfYearlyPremiumFull);
				intent.putExtra("Sqly", quarterlyPremiumFull);
				intent.putExtra("Smly", monthlyPremiumFull);
				intent.putExtra("Bonus", guaranteedAddition);
				intent.putExtra("totalPrem", totalPremium);
				intent.putExtra("totalReturns", totalReturns);
				intent.putExtra("cmsnDisable", (String) null);
				intent.putExtra("dabSA", (long) dabSa);
				intent.putExtra("addbSA", (long) addbSa);
				intent.putExtra("trider", (long) riderSa);
				// No critical illness cover is priced, so "cirSA" goes out as 0, and "pwb" carries
				// the waiver flag.
				intent.putExtra("cirSA", 0L);
				intent.putExtra("pwb", waiverFlag);
				Bundle bundle = new Bundle();
				bundle.putSerializable("list", list);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		}
	}

	/** Stores this plan's yearly rows and summary in plan_mixing (replacing the edited entry) and closes. */
	public final void saveMixingPlan() {
		// The map holds only longs, so the plan number and every figure are stored as whole
		// numbers.
		HashMap<String, Long> planMap = new HashMap<>();
		planMap.put("plan", 771L);
		planMap.put("Age", (long) age);
		planMap.put("SA", sumAssured);
		planMap.put("Term", (long) term);
		planMap.put("m_stlmnt_term", 0L);
		planMap.put("PPT", (long) premiumPayingTerm);
		// The cast drops the fraction of the unrounded yearly premium.
		planMap.put("yly", (long) yearlyPremium);
		planMap.put("Fyly", yearlyPremiumFull);
		planMap.put("Fhly", halfYearlyPremiumFull);
		planMap.put("Fqly", quarterlyPremiumFull);
		planMap.put("Fmly", monthlyPremiumFull);
		planMap.put("Syly", yearlyPremiumFull);
		planMap.put("Shly", halfYearlyPremiumFull);
		planMap.put("Sqly", quarterlyPremiumFull);
		planMap.put("Smly", monthlyPremiumFull);
		planMap.put("dabSA", (long) dabSa);
		planMap.put("addbSA", (long) addbSa);
		planMap.put("triderSA", (long) riderSa);
		planMap.put("criticalSA", 0L);
		planMap.put("MedicalSA", medicalSa);
		planMap.put("TotalPremium", totalPremium);
		planMap.put("TotalReturns", totalReturns);
		// The static table is passed as filled by calculate, with rows past term + 1 left at 0.
		ScreenHelper.saveMixingPlan(table, term, planMap);
		// finish closes this screen once the plan is stored.
		finish();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// The home arrow goes back through onBackPressed, and the item is still passed on to the
		// superclass handler.
		if (item.getItemId() == android.R.id.home) {
			super.onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
}
