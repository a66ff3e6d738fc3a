/*
 * Validates the inputs in calculate, derives the four modal premiums with riders, and fills the
 * static longTable with one row per policy year plus a totals row. calculate reads age, days,
 * sumAssured (outside budget mode) and frequency but never parses them from their fields, so they
 * must already be set, e.g. by the listeners attached in onCreate. The table is copied to strings
 * and sent with a summary to output1 or FirstPdf, chosen by outputType. In mixing mode it goes to
 * saveMixingPlan instead, which closes the screen.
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
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.internal.ads.AppHelper;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import listeners.ShareTargetActivityP;

/**
 * Jeevan Umang (745) premium and benefit calculator: whole life to age 100, premiums for 15, 20,
 * 25 or 30 years, 8% of the sum assured every year after the paying term, SA + bonus + FAB at 100.
 * The field names are the ones the listeners (JeevanUmangCheckListener, JeevanUmangClickHandler,
 * DobFieldWatcher, ModeRadioListener, ShareTargetActivityP 22) use: days is the premium paying
 * term, fixedFee the bonus rate per 1000 SA (shown in limitedPptInput), premiumInput the sum
 * assured, rbMale / rbSelectEnum the sum assured / budget radios, extraSwitch the term rider,
 * etIncome its sum assured, the four exclusive switches the 1x/2x/3x accident benefit and the
 * additional accident benefit, et_cpImt the proposer age for the waiver, limitedPptSwitch the
 * paid-up option with its panel lim_ppt_option_dialog.
 */
public class jeevan_umang extends AppCompatActivity {

	/**
	 * Rows 0 to term (term = 100 - age) are policy years and row term + 1 the totals (premium in
	 * column 2, returns in column 5). Columns: 0 Year, 1 Age, 2 Premium, 3 Natural, 4 Accidental,
	 * 5 Returns, 6 Surrender, 7 Loan, 8 CMSN. output1 reads longTable[80 - age][3].
	 */
	public static long[][] longTable = new long[110][10];
	/**
	 * frequency starts as "\tyly", the first spinner entry, so a budget counts as yearly until
	 * another mode is chosen; waiverFlag stays "-" unless the proposer waiver is applied.
	 */
	public String planCode, planFullName, customerName, type = "", outputType = "", frequency = "\tyly", waiverFlag = "-";
	public int age, days, term, paidYears, proposerAge, birthDay, birthMonth, birthYear, currentDay, currentMonth, currentYear;
	/**
	 * After calculate, bonusAmount holds the bonus of the last loop year, which the maturity
	 * amount and the "Bonus" extra use.
	 */
	public long sumAssured, fixedFee, paidUpSumAssured, medicalSa, bonusAmount, fabAmount, maturityAmount, totalPremium, totalReturns;
	public long yearlyPremiumFull, halfYearlyPremiumFull, quarterlyPremiumFull, monthlyPremiumFull;
	/**
	 * The modal premiums stay unrounded while the rebate, riders and waiver are added, and are
	 * rounded only at the end.
	 */
	public double yearlyPremium, halfYearlyPremium, quarterlyPremium, monthlyPremium, riderSa, dabSa, addbSa;
	public Dialog resultDialog;
	public EditText nameField, ageField, bonusInput, limitedPptInput, premiumInput, budgetInput, etIncome, et_cpImt, paidYearsInput,
			birthDayField, birthMonthField, birthYearField;
	public TextView ageView;
	public View lim_ppt_option_dialog, llIncome, cb_cp_limitedppt, detailsContainer, policyTermLayout, contributionLayout;
	public SwitchCompat switchGuaranteedIncome, switchSpecialMonthlyIncome, switchGuaranteedMonthlyIncome, switchEnhancedDAB,
			limitedPptSwitch, extraSwitch, proposerSwitch;
	public RadioButton rbMale, rbSelectEnum;
	public TextInputLayout nameLayout, ageLayout;
	public ImageView infoImage, dobImage;
	public AlertDialog.Builder alertBuilder;
	public Intent intent;

	// Placeholder values, not real tariffs: yearly premium per 1000 SA, rows age 0-55, columns PPT 15/20/25/30.
	public final double[][] premiumRates = new double[][] {
			{ 38.31, 30.00, 24.82, 21.25 },
			{ 39.09, 30.61, 25.32, 21.69 },
			{ 39.89, 31.24, 25.84, 22.13 },
			{ 40.72, 31.89, 26.38, 22.59 },
			{ 41.58, 32.56, 26.93, 23.07 },
			{ 42.46, 33.25, 27.51, 23.56 },
			{ 43.37, 33.96, 28.09, 24.06 },
			{ 44.30, 34.69, 28.70, 24.58 },
			{ 45.26, 35.44, 29.32, 25.11 },
			{ 46.24, 36.21, 29.95, 25.65 },
			{ 47.25, 37.00, 30.61, 26.21 },
			{ 48.28, 37.81, 31.28, 26.79 },
			{ 49.34, 38.64, 31.96, 27.38 },
			{ 50.43, 39.49, 32.67, 27.98 },
			{ 51.54, 40.36, 33.39, 28.59 },
			{ 52.68, 41.25, 34.12, 29.22 },
			{ 53.84, 42.16, 34.88, 29.87 },
			{ 55.03, 43.09, 35.65, 30.53 },
			{ 56.24, 44.04, 36.43, 31.20 },
			{ 57.48, 45.01, 37.23, 31.89 },
			{ 58.74, 46.00, 38.05, 32.59 },
			{ 60.03, 47.01, 38.89, 33.31 },
			{ 61.35, 48.04, 39.74, 34.03 },
			{ 62.69, 49.09, 40.61, 34.78 },
			{ 64.06, 50.16, 41.49, 35.54 },
			{ 65.45, 51.25, 42.40, 36.31 },
			{ 66.86, 52.36, 43.31, 37.10 },
			{ 68.31, 53.49, 44.25, 37.90 },
			{ 69.78, 54.64, 45.20, 38.71 },
			{ 71.27, 55.81, 46.17, 39.54 },
			{ 72.79, 57.00, 47.15, 40.38 },
			{ 74.34, 58.21, 48.15, 41.24 },
			{ 75.91, 59.44, 49.17, 42.11 },
			{ 77.50, 60.69, 50.20, 43.00 },
			{ 79.12, 61.96, 51.26, 43.90 },
			{ 80.77, 63.25, 52.32, 44.81 },
			{ 82.44, 64.56, 53.41, 45.74 },
			{ 84.14, 65.89, 54.51, 46.68 },
			{ 85.87, 67.24, 55.62, 47.64 },
			{ 87.62, 68.61, 56.76, 48.61 },
			{ 89.39, 70.00, 57.91, 49.59 },
			{ 91.19, 71.41, 59.07, 50.59 },
			{ 93.02, 72.84, 60.26, 51.61 },
			{ 94.87, 74.29, 61.45, 52.63 },
			{ 96.75, 75.76, 62.67, 53.67 },
			{ 98.65, 77.25, 63.90, 54.73 },
			{ 100.58, 78.76, 65.15, 55.80 },
			{ 102.53, 80.29, 66.42, 56.88 },
			{ 104.51, 81.84, 67.70, 57.98 },
			{ 106.52, 83.41, 69.00, 59.09 },
			{ 108.55, 85.00, 70.31, 60.22 },
			{ 110.60, 86.61, 71.65, 61.36 },
			{ 112.68, 88.24, 72.99, 62.52 },
			{ 114.79, 89.89, 74.36, 63.68 },
			{ 116.92, 91.56, 75.74, 64.87 },
			{ 119.08, 93.25, 77.14, 66.06 }
	};
	// Placeholder values, not real tariffs: term rider yearly premium per 1000 rider SA, ages 18-65.
	public final double[] termRiderRates = { 1.20, 1.20, 1.21, 1.22, 1.23, 1.25, 1.27, 1.30, 1.33, 1.36, 1.40, 1.44, 1.49, 1.54, 1.59, 1.65, 1.71, 1.78, 1.85, 1.92, 2.00, 2.08, 2.17, 2.26, 2.35, 2.45, 2.55, 2.66, 2.77, 2.88, 3.00, 3.12, 3.25, 3.38, 3.51, 3.65, 3.79, 3.94, 4.09, 4.24, 4.40, 4.56, 4.73, 4.90, 5.07, 5.25, 5.43, 5.62 };
	// Placeholder values, not real tariffs: proposer waiver, percent of premium, proposer ages 18-25, 26-30, ... 51-55.
	public final double[] waiverRates = { 1.7, 1.9, 2.2, 2.8, 3.8, 5.2, 7.0 };

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jeevan_umang);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		intent = getIntent();
		planCode = intent.getStringExtra("plan");
		planFullName = intent.getStringExtra("planFullName");
		type = intent.getStringExtra("type");
		setTitle(planFullName);
		ScreenHelper.showBannerAd(this);
		ScreenHelper.showInterstitialAd(this);
		alertBuilder = new AlertDialog.Builder(this);
		nameLayout = findViewById(R.id.umangNameLayout);
		nameField = findViewById(R.id.umangName);
		ageLayout = findViewById(R.id.umangAgeLayout);
		ageField = findViewById(R.id.umangAge);
		infoImage = findViewById(R.id.umangInfo);
		dobImage = findViewById(R.id.umangDob);
		// bonusInput is bound to the PPT field and limitedPptInput to the bonus rate field;
		// calculate's empty-field check needs both filled.
		bonusInput = findViewById(R.id.umangPpt);
		limitedPptInput = findViewById(R.id.umangBonusRate);
		rbMale = findViewById(R.id.policyDetailsButton);
		rbSelectEnum = findViewById(R.id.policyTermButton);
		detailsContainer = findViewById(R.id.umangSaLayout);
		premiumInput = findViewById(R.id.umangSa);
		policyTermLayout = findViewById(R.id.umangBudgetLayout);
		budgetInput = findViewById(R.id.umangBudget);
		contributionLayout = findViewById(R.id.umangChooseLayout);
		extraSwitch = findViewById(R.id.umangTermRiderSwitch);
		llIncome = findViewById(R.id.umangTermRiderLayout);
		etIncome = findViewById(R.id.umangTermRiderSa);
		switchGuaranteedIncome = findViewById(R.id.umangAccident1x);
		switchSpecialMonthlyIncome = findViewById(R.id.umangAccident2x);
		switchGuaranteedMonthlyIncome = findViewById(R.id.umangAccident3x);
		switchEnhancedDAB = findViewById(R.id.umangAddb);
		proposerSwitch = findViewById(R.id.umangProposerSwitch);
		cb_cp_limitedppt = findViewById(R.id.umangProposerAgeLayout);
		et_cpImt = findViewById(R.id.umangProposerAge);
		limitedPptSwitch = findViewById(R.id.umangPaidUpSwitch);
		lim_ppt_option_dialog = findViewById(R.id.umangPaidUpLayout);
		paidYearsInput = findViewById(R.id.umangPaidYears);

		// Each entry starts with a tab, and calculate compares frequency against these exact
		// strings, so the two places must stay identical.
		ArrayList<String> freqarray = new ArrayList<>();
		freqarray.add("\tyly");
		freqarray.add("\thly");
		freqarray.add("\tqly");
		freqarray.add("\tmly");
		Spinner spinner = findViewById(R.id.umangFreq);
		ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, freqarray);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new ShareTargetActivityP(this, freqarray, 22));

		RadioGroup pdfTypeGroup = findViewById(R.id.umangPdfGroup);
		// The stored type defaults to "1". A value other than "1" or "2" leaves both buttons as
		// the layout set them.
		if (getSharedPreferences("pdf_type", MODE_PRIVATE).getString("type", "1").equals("1")) {
			((RadioButton) findViewById(R.id.pickup)).setChecked(true);
		} else if (getSharedPreferences("pdf_type", MODE_PRIVATE).getString("type", "1").equals("2")) {
			((RadioButton) findViewById(R.id.drop)).setChecked(true);
		}
		// Kind 0 serves the PDF type group and kind 1 the sum assured / budget group.
		pdfTypeGroup.setOnCheckedChangeListener(new ModeRadioListener(this, 0));
		((RadioGroup) findViewById(R.id.umangSaGroup)).setOnCheckedChangeListener(new ModeRadioListener(this, 1));

		// Kinds 0-6 go to the paid-up switch, the 1x, 2x and 3x accident switches, the additional
		// accident switch, the term rider switch and the proposer switch, in that order.
		limitedPptSwitch.setOnCheckedChangeListener(new JeevanUmangCheckListener(this, 0));
		switchGuaranteedIncome.setOnCheckedChangeListener(new JeevanUmangCheckListener(this, 1));
		switchSpecialMonthlyIncome.setOnCheckedChangeListener(new JeevanUmangCheckListener(this, 2));
		switchGuaranteedMonthlyIncome.setOnCheckedChangeListener(new JeevanUmangCheckListener(this, 3));
		switchEnhancedDAB.setOnCheckedChangeListener(new JeevanUmangCheckListener(this, 4));
		extraSwitch.setOnCheckedChangeListener(new JeevanUmangCheckListener(this, 5));
		proposerSwitch.setOnCheckedChangeListener(new JeevanUmangCheckListener(this, 6));

		// Watcher kinds 0, 1 and 5 are attached to the age, PPT and sum assured fields.
		ageField.addTextChangedListener(new DobFieldWatcher(this, 0));
		bonusInput.addTextChangedListener(new DobFieldWatcher(this, 1));
		premiumInput.addTextChangedListener(new DobFieldWatcher(this, 5));

		Calendar calendar = Calendar.getInstance();
		currentYear = calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so 1 is added to match a typed month.
		currentMonth = calendar.get(Calendar.MONTH) + 1;
		// Today's date is kept in fields so updateAgeDisplay can subtract the typed birth date
		// from it.
		currentDay = calendar.get(Calendar.DAY_OF_MONTH);

		// Kinds 0-3: info icon, date-of-birth icon, calculate button, PDF button.
		infoImage.setOnClickListener(new JeevanUmangClickHandler(this, 0));
		dobImage.setOnClickListener(new JeevanUmangClickHandler(this, 1));
		findViewById(R.id.umangCalculate).setOnClickListener(new JeevanUmangClickHandler(this, 2));
		findViewById(R.id.umangPdfButton).setOnClickListener(new JeevanUmangClickHandler(this, 3));

		// The hint range matches the age > 55 check in calculate.
		ageLayout.setHint("Age: 0-55");
		// In mixing mode the age comes from plan_mixing and the name and age inputs are hidden.
		if (type.equals("mixing")) {
			// An absent "age" extra gives 0.
			age = intent.getIntExtra("age", 0);
			AppHelper.setAge(new StringBuilder(""), age, ageField);
			nameLayout.setVisibility(View.GONE);
			infoImage.setVisibility(View.GONE);
			ageLayout.setVisibility(View.GONE);
			dobImage.setVisibility(View.GONE);
		}
		// Runs once at start so the rider and waiver switches match the starting age, e.g. age 0
		// hides the term rider and shows the proposer waiver.
		updateAgeFields();
	}

	/** Riders are for adult lives; a minor's policy offers the proposer waiver instead. */
	public final void updateAgeFields() {
		// Unchecking the switch that gets hidden stops an earlier choice from carrying over when
		// the age crosses 18; calculate also tests the age before adding the rider or waiver.
		if (age < 18) {
			extraSwitch.setChecked(false);
			extraSwitch.setVisibility(View.GONE);
			proposerSwitch.setVisibility(View.VISIBLE);
			cb_cp_limitedppt.setVisibility(View.VISIBLE);
		} else {
			proposerSwitch.setChecked(false);
			extraSwitch.setVisibility(View.VISIBLE);
			proposerSwitch.setVisibility(View.GONE);
			cb_cp_limitedppt.setVisibility(View.GONE);
		}
	}

	/** Age nearer birthday from the date of birth typed in the dialog, as on the other plan screens. */
	public final void updateAgeDisplay() {
		// Passes day, month and year differences between today and the birth date, e.g. born
		// 15/08/1990 on 10/03/2024 gives -5, -5 and 34.
		ScreenHelper.showAgeNearer(birthDayField, birthMonthField, birthYearField, ageView, ageField, currentDay - birthDay, currentMonth - birthMonth, currentYear - birthYear);
	}

	/** Paid-up illustration: premiums stop after the years typed in the paid-up panel. */
	public final void computeSchedule() {
		// An empty field gives 0, which the paid-up check in calculate then rejects if the paid-up
		// switch is on.
		paidYears = paidYearsInput.length() != 0 ? AppHelper.readInt(paidYearsInput) : 0;
		calculate();
	}

	public final void calculate() {
		// longTable is static, so rows from an earlier run, including a longer term, would
		// otherwise remain.
		for (int i = 0; i < 110; i++) {
			for (int j = 0; j < 10; j++) {
				longTable[i][j] = 0;
			}
		}
		// Totals and riderSa are reset so a previous run's values cannot leak into this one.
		totalPremium = 0;
		totalReturns = 0;
		riderSa = 0;
		customerName = nameField.getText().toString();
		// An empty field leaves fixedFee as it was, but the empty-field check below then stops the
		// run.
		if (limitedPptInput.length() != 0) {
			fixedFee = AppHelper.readLong(limitedPptInput);
		}
		// An empty field keeps the previous proposerAge.
		if (et_cpImt.length() != 0) {
			proposerAge = AppHelper.readInt(et_cpImt);
		}
		// The rider SA is read only in sum assured mode; in budget mode it is set to the derived
		// sum assured further down.
		if (rbMale.isChecked() && extraSwitch.isChecked() && etIncome.length() != 0) {
			riderSa = AppHelper.readLong(etIncome);
		}
		boolean paidUp = limitedPptSwitch.isChecked();
		// Only the first failing check is shown; nothing is computed then.
		if (ageField.length() == 0 || bonusInput.length() == 0 || limitedPptInput.length() == 0) {
			AppHelper.showAlert(alertBuilder, "please enter all fields", "OK", null);
		} else if (age > 55) {
			AppHelper.showAlert(alertBuilder, "enter age between 0-55", "OK", null);
		} else if (days != 15 && days != 20 && days != 25 && days != 30) {
			// Only these four terms are allowed, so (days - 15) / 5 gives columns 0-3 of
			// premiumRates.
			AppHelper.showAlert(alertBuilder, "enter PPT 15/20/25/30", "OK", null);
		} else if (!rbSelectEnum.isChecked() && premiumInput.length() == 0) {
			AppHelper.showAlert(alertBuilder, "Please enter Sum Assured", "OK", null);
		} else if (!rbSelectEnum.isChecked() && sumAssured < 200000) {
			// This tests the sumAssured field as it stands, because calculate checks premiumInput
			// only for emptiness and never parses it.
			AppHelper.showAlert(alertBuilder, "Min Sum Assured 2 lakhs", "OK", null);
		} else if (!rbSelectEnum.isChecked() && sumAssured % 25000 != 0) {
			AppHelper.showAlert(alertBuilder, "Sum Assured should be in multiples of 25,000", "OK", null);
		} else if (rbSelectEnum.isChecked() && budgetInput.length() == 0) {
			AppHelper.showAlert(alertBuilder, "Please enter your Budget", "OK", null);
		} else if (age < 18 && proposerSwitch.isChecked() && (proposerAge < 18 || proposerAge > 55)) {
			AppHelper.showAlert(alertBuilder, "please enter proposer age between 18-55", "OK", null);
		} else if (rbMale.isChecked() && extraSwitch.isChecked() && (riderSa < 100000 || riderSa > sumAssured)) {
			// This runs before the rider SA is capped at 25 lakh, and only in sum assured mode.
			AppHelper.showAlert(alertBuilder, "Term Rider SA should be - Rs.1,00,000 - " + sumAssured, "OK", null);
		} else if (paidUp && (paidYears < 2 || paidYears >= days)) {
			// E.g. a PPT of 20 allows 2 to 19 paid years.
			AppHelper.showAlert(alertBuilder, "enter premium paid years between 2-" + (days - 1), "OK", null);
		} else {
			// E.g. age 30 gives a term of 70: rows 0-70 are policy years and row 71 holds the
			// totals.
			term = 100 - age;
			int payYears = paidUp ? paidYears : days;
			// The row is the age itself, e.g. age 30 with PPT 20 reads premiumRates[30][1] = 57.00
			// per 1000 SA.
			double rate = premiumRates[age][(days - 15) / 5];
			if (rbSelectEnum.isChecked()) {
				double budget = AppHelper.readLong(budgetInput);
				// Frequency strings carry a leading tab, as in the spinner list built in onCreate.
				if (frequency.equals("\thly")) {
					// The budget is turned into a yearly amount before it is converted to a sum
					// assured.
					budget = budget * 2;
				} else if (frequency.equals("\tqly")) {
					budget = budget * 4;
				} else if (frequency.equals("\tmly")) {
					budget = budget * 12;
				}
				// The table rate alone is used here, before the rebate, modal factors and riders
				// are applied. E.g. a monthly budget of 2000 at 57.00 gives 24000 * 1000 / 57 =
				// 421052.
				long sum = (long) (budget * 1000 / rate);
				// Rounds down to a multiple of 25000, e.g. 421052 becomes 400000; a result below
				// 200000 is raised to 200000.
				sum -= sum % 25000;
				sumAssured = sum < 200000 ? 200000 : sum;
			}
			// E.g. SA 500000 at 57.00 gives a base premium of 28500.
			double basePremium = sumAssured * rate / 1000;
			// High sum assured rebate per 1000 SA (placeholder values, not real tariffs).
			if (sumAssured >= 1000000) {
				// E.g. SA 500000 takes the 1.25 rebate: 28500 - 625 = 27875.
				basePremium -= sumAssured * 2.0 / 1000;
			} else if (sumAssured >= 500000) {
				basePremium -= sumAssured * 1.25 / 1000;
			}
			// Yearly mode gets 2% off and half-yearly 1% off; quarterly and monthly get none. E.g.
			// 27875 gives 27317.5 yearly, 13798.125 half-yearly, 6968.75 quarterly and about
			// 2322.92 monthly.
			yearlyPremium = basePremium * 98 / 100;
			halfYearlyPremium = basePremium * 99 / 100 / 2;
			quarterlyPremium = basePremium / 4;
			monthlyPremium = basePremium / 12;
			// One accident cover at most: 1, 2 or 3 times SA, capped at 1 crore, 0.5 per 1000 a year.
			dabSa = 0;
			if (age >= 18 && (switchGuaranteedIncome.isChecked() || switchSpecialMonthlyIncome.isChecked() || switchGuaranteedMonthlyIncome.isChecked())) {
				// The nested test takes the first checked switch in 1x, 2x, 3x order, e.g. SA
				// 500000 with 2x gives 1000000.
				dabSa = switchGuaranteedIncome.isChecked() ? sumAssured : switchSpecialMonthlyIncome.isChecked() ? sumAssured * 2 : sumAssured * 3;
				dabSa = Math.min(dabSa, 10000000);
				// 0.5 per 1000 a year, e.g. 1000000 adds 500 yearly, 250 half-yearly, 125
				// quarterly and about 41.67 monthly.
				yearlyPremium += dabSa / 2000;
				halfYearlyPremium += dabSa / 4000;
				quarterlyPremium += dabSa / 8000;
				monthlyPremium += dabSa / 24000;
			}
			addbSa = 0;
			// E.g. SA 500000 adds 625 a year.
			if (age >= 18 && switchEnhancedDAB.isChecked()) {
				addbSa = Math.min(sumAssured, 10000000);
				yearlyPremium += addbSa * 1.25 / 1000;
				halfYearlyPremium += addbSa * 1.25 / 2000;
				quarterlyPremium += addbSa * 1.25 / 4000;
				monthlyPremium += addbSa * 1.25 / 12000;
			}
			if (age >= 18 && extraSwitch.isChecked()) {
				// In budget mode the rider SA equals the derived sum assured.
				if (rbSelectEnum.isChecked()) {
					riderSa = sumAssured;
				}
				riderSa = Math.min(riderSa, 2500000);
				// Index age - 18 maps ages 18-65 onto the 48 rates; the age check above keeps it
				// at 0 or more.
				double riderPremium = riderSa * termRiderRates[age - 18] / 1000;
				// The rider premium gets the same modal factors as the base premium.
				yearlyPremium += riderPremium * 98 / 100;
				halfYearlyPremium += riderPremium * 99 / 100 / 2;
				quarterlyPremium += riderPremium / 4;
				monthlyPremium += riderPremium / 12;
			}
			waiverFlag = "-";
			if (age < 18 && proposerSwitch.isChecked()) {
				waiverFlag = "yes";
				// Proposer ages 18-25 use index 0; after that (age - 21) / 5 gives 26-30 → 1,
				// 31-35 → 2, and so on up to 51-55 → 6.
				double waiverRate = waiverRates[proposerAge <= 25 ? 0 : (proposerAge - 21) / 5];
				// Each modal premium is loaded by the same percent of itself after all riders, so
				// the waiver also covers the rider premiums.
				yearlyPremium += yearlyPremium * waiverRate / 100;
				halfYearlyPremium += halfYearlyPremium * waiverRate / 100;
				quarterlyPremium += quarterlyPremium * waiverRate / 100;
				monthlyPremium += monthlyPremium * waiverRate / 100;
			}
			// With a rate of 0 each Full value is just the rounded premium, e.g. 27317.5 becomes
			// 27318.
			yearlyPremiumFull = PremiumCalculator.roundPremium(yearlyPremium, 0, Math.round(yearlyPremium));
			halfYearlyPremiumFull = PremiumCalculator.roundPremium(halfYearlyPremium, 0, Math.round(halfYearlyPremium));
			quarterlyPremiumFull = PremiumCalculator.roundPremium(quarterlyPremium, 0, Math.round(quarterlyPremium));
			monthlyPremiumFull = PremiumCalculator.roundPremium(monthlyPremium, 0, Math.round(monthlyPremium));
			// A paid-up policy keeps SA in proportion to the premiums paid, and no FAB.
			paidUpSumAssured = paidUp ? sumAssured * payYears / days : 0;
			// E.g. SA 500000, PPT 20 and 8 paid years give a paid-up SA of 200000, which then
			// drives the cover, bonus and income.
			long coverSa = paidUp ? paidUpSumAssured : sumAssured;
			// The term rider SA (0 when there is no rider) is added to the base SA.
			medicalSa = sumAssured + (long) riderSa;

			// Row 0 is the current calendar year and age; rows run through row term.
			long year = Calendar.getInstance().get(Calendar.YEAR);
			for (int i = 0; i <= term; i++) {
				longTable[i][0] = year + i;
				longTable[i][1] = age + i;
			}
			// Only the first payYears rows get a premium; the rest stay 0 from the reset, so the
			// sums below count paid years alone.
			for (int i = 0; i < payYears; i++) {
				longTable[i][2] = yearlyPremiumFull;
			}
			long paidPremiums = 0;
			// The loop stops before row term, which receives only the maturity amount afterwards.
			for (int j = 0; j < term; j++) {
				paidPremiums += longTable[j][2];
				totalPremium += longTable[j][2];
				// Bonus accrues every year while the policy is in force; a paid-up policy keeps what has vested.
				bonusAmount = fixedFee * coverSa / 1000 * Math.min(j + 1, paidUp ? payYears : term);
				// Integer arithmetic, e.g. a bonus rate of 40, SA 500000 and j = 4 gives 40 *
				// 500000 / 1000 * 5 = 100000.
				longTable[j][3] = coverSa + bonusAmount;
				// The rider cover counts only during the full premium term (days), even for a
				// paid-up policy.
				if (extraSwitch.isChecked() && j < days) {
					longTable[j][3] += (long) riderSa;
				}
				// The accident covers count only while the age in that row is 70 or less.
				longTable[j][4] = longTable[j][3] + (age + j <= 70 ? (long) (dabSa + addbSa) : 0);
				// 8% of SA every year from the end of the premium paying term until age 99.
				if (j >= days) {
					// E.g. SA 500000 pays 40000 a year, starting at row days.
					longTable[j][5] = coverSa * 8 / 100;
				}
				// Surrender: percent of premiums paid plus a share of vested bonus (placeholder values, not real tariffs).
				int percent = j < 1 ? 0 : j < 3 ? 30 : j < 7 ? 50 : 60;
				// paidPremiums already includes this row's premium, e.g. at j = 5 the percent is
				// 50.
				longTable[j][6] = j < 1 ? 0 : paidPremiums * percent / 100 + bonusAmount * 15 / 100;
				// The loan value is 90% of the surrender value.
				longTable[j][7] = longTable[j][6] * 90 / 100;
			}
			// Commission is based on the unrounded yearly premium, riders and waiver included,
			// e.g. 27317.5 * 25% rounds to 6829 in the first year.
			for (int i = 0; i < payYears; i++) {
				// Commission: 25% in the first year, 7.5% in years 2-3, then 5%.
				longTable[i][8] = Math.round(yearlyPremium * (i == 0 ? 25.0 : i < 3 ? 7.5 : 5.0) / 100.0);
			}
			// FAB of 250 per 1000 SA (placeholder value, not a real tariff) for an in-force policy at 100.
			fabAmount = paidUp ? 0 : sumAssured * 250 / 1000;
			// bonusAmount still holds the last loop year's value, which is the full vested bonus.
			maturityAmount = coverSa + bonusAmount + fabAmount;
			// Placing the maturity in the returns column lets the total below add it to the yearly
			// 8% payments.
			longTable[term][5] = maturityAmount;
			// Row term + 1 is the totals row.
			longTable[term + 1][2] = totalPremium;
			for (int m = 0; m <= term; m++) {
				longTable[term + 1][5] += longTable[m][5];
			}
			totalReturns = longTable[term + 1][5];
			// The table is copied into strings and sent as one Serializable under "list".
			final String[][] list = new String[110][10];
			for (int m = 0; m < 110; m++) {
				for (int n = 0; n < 10; n++) {
					list[m][n] = "" + longTable[m][n];
				}
			}
			// In mixing mode no result screen is opened.
			if (type.equals("mixing")) {
				saveMixingPlan();
			} else {
				// Any outputType other than "pdf" opens output1.
				Intent intent = outputType.equals("pdf") ? new Intent(getApplicationContext(), FirstPdf.class)
						: new Intent(getApplicationContext(), output1.class);
				intent.putExtra("plan", planCode);
				intent.putExtra("planFullName", planFullName);
				intent.putExtra("name", customerName);
				intent.putExtra("type", type);
				intent.putExtra("age", age);
				intent.putExtra("SA", sumAssured);
				intent.putExtra("paidupSA", paidUpSumAssured);
				intent.putExtra("MedicalSA", medicalSa);
				intent.putExtra("term", term);
				intent.putExtra("ppt", days);
				// The settlement term is sent as a fixed 0.
				intent.putExtra("m_stlmnt_term", 0);
				intent.putExtra("yly", yearlyPremium);
				intent.putExtra("hly", halfYearlyPremium);
				intent.putExtra("qly", quarterlyPremium);
				intent.putExtra("mly", monthlyPremium);
				intent.putExtra("Fyly", yearlyPremiumFull);
				intent.putExtra("Fhly", halfYearlyPremiumFull);
				intent.putExtra("Fqly", quarterlyPremiumFull);
				intent.putExtra("Fmly", monthlyPremiumFull);
				// The S extras repeat the Full values.
				intent.putExtra("Syly", yearlyPremiumFull);
				intent.putExtra("Shly", halfYearlyPremiumFull);
				intent.putExtra("Sqly", quarterlyPremiumFull);
				intent.putExtra("Smly", monthlyPremiumFull);
				intent.putExtra("Bonus", bonusAmount);
				intent.putExtra("FAB", fabAmount);
				intent.putExtra("maturity", maturityAmount);
				intent.putExtra("totalPrem", totalPremium);
				intent.putExtra("totalReturns", totalReturns);
				// The cast selects the putExtra(String, String) overload, so the null is stored as
				// a String extra.
				intent.putExtra("cmsnDisable", (String) null);
				intent.putExtra("dabSA", (long) dabSa);
				intent.putExtra("addbSA", (long) addbSa);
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

	/** Stores this plan's yearly rows and summary in plan_mixing (replacing the edited entry) and closes. */
	public final void saveMixingPlan() {
		// Some keys differ from the intent extras (Age, Term, PPT, triderSA, criticalSA), and yly
		// is truncated to a whole number.
		HashMap<String, Long> planMap = new HashMap<>();
		planMap.put("plan", 745L);
		planMap.put("Age", (long) age);
		planMap.put("SA", sumAssured);
		planMap.put("Term", (long) term);
		planMap.put("m_stlmnt_term", 0L);
		planMap.put("PPT", (long) days);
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
		ScreenHelper.saveMixingPlan(longTable, term, planMap);
		finish();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// Home goes back; the superclass result is returned for every item.
		if (item.getItemId() == android.R.id.home) {
			super.onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
}
