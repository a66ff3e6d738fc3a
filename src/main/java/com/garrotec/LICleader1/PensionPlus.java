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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.ads.AppHelper;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import listeners.ShareTargetActivityP;

/**
 * Pension Plus (867) unit-linked pension calculator: premiums in any mode or single, a fund
 * projected at the entered growth rate after allocation and fund management charges, with
 * guaranteed additions; the yearly schedule is listed on the screen (MultiViewAdapter kind 6)
 * or sent to FirstPdf. Field names are the ones PensionPlusClickListener, PensionPlusTextWatcher
 * and ShareTargetActivityP 14 use (modeIndex 1-5 = yly, hly, qly, mly, single).
 */
public class PensionPlus extends AppCompatActivity {

	/** Schedule rows for the list: 0 Year, 1 Age, 2 Premium, 3 Death benefit, 4 NAV, 5 Additions / maturity, 6 Fund value. */
	public static String[][] stringTable = new String[110][10];
	/** The same rows as numbers for plan_mixing (0 Year ... 8 CMSN). */
	public static long[][] table = new long[110][10];
	public String planCode, title, customerName, type = "";
	public int age, term, ppt, birthDay, birthMonth, birthYear, currentDay, currentMonth, currentYear, rowCount, modeIndex = 1, growthRate;
	public long premium, annualPremium, totalPremium, fundValue;
	public Dialog dobDialog;
	public EditText nameField, ageInput, termInput, premiumInput, growthInput, dobDayInput, dobMonthInput, dobYearInput;
	public TextView ageText, totalPremiumText, fundValueText;
	public TextInputLayout nameLayout, ageLayout, termLayout, premiumLayout;
	public ImageView infoImage, dobImage;
	public NonScrollListView scheduleList;
	public AlertDialog.Builder alertBuilder;
	public Intent intent;
	// Placeholder values, not real tariffs: premium allocation charge in percent for policy years 1, 2-5 and 6 on.
	public final double[] allocationCharges = { 8.0, 4.0, 2.0 };
	// Placeholder values, not real tariffs: guaranteed additions, percent of one annual premium, added at the end of years 6, 10, 15, 20, 25, 30, 35, 40.
	public final int[] additionYears = { 6, 10, 15, 20, 25, 30, 35, 40 };
	public final double[] additionRates = { 5.0, 6.0, 7.0, 8.0, 9.0, 10.0, 11.0, 12.0 };

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pension_plus);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		intent = getIntent();
		planCode = intent.getStringExtra("plan");
		title = intent.getStringExtra("planFullName");
		type = intent.getStringExtra("type");
		setTitle(title);
		ScreenHelper.showBannerAd(this);
		ScreenHelper.showInterstitialAd(this);
		alertBuilder = new AlertDialog.Builder(this);
		nameLayout = findViewById(R.id.pensionNameLayout);
		nameField = findViewById(R.id.pensionName);
		ageLayout = findViewById(R.id.pensionAgeLayout);
		ageInput = findViewById(R.id.pensionAge);
		infoImage = findViewById(R.id.pensionInfo);
		dobImage = findViewById(R.id.pensionDob);
		termLayout = findViewById(R.id.pensionTermLayout);
		termInput = findViewById(R.id.pensionTerm);
		premiumLayout = findViewById(R.id.pensionPremiumLayout);
		premiumInput = findViewById(R.id.pensionPremium);
		growthInput = findViewById(R.id.pensionGrowth);
		totalPremiumText = findViewById(R.id.pensionTotalPremium);
		fundValueText = findViewById(R.id.pensionFundValue);
		scheduleList = findViewById(R.id.pensionSchedule);

		ArrayList<String> modes = new ArrayList<>();
		modes.add("\tyly");
		modes.add("\thly");
		modes.add("\tqly");
		modes.add("\tmly");
		modes.add("\tsingle");
		Spinner spinner = findViewById(R.id.pensionMode);
		ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, modes);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new ShareTargetActivityP(this, modes, 14));

		ageInput.addTextChangedListener(new PensionPlusTextWatcher(this, 1));
		termInput.addTextChangedListener(new PensionPlusTextWatcher(this, 2));

		Calendar calendar = Calendar.getInstance();
		currentYear = calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so 1 is added to match a typed month.
		currentMonth = calendar.get(Calendar.MONTH) + 1;
		currentDay = calendar.get(Calendar.DAY_OF_MONTH);

		infoImage.setOnClickListener(new PensionPlusClickListener(this, 1));
		dobImage.setOnClickListener(new PensionPlusClickListener(this, 2));
		findViewById(R.id.pensionCalculate).setOnClickListener(new PensionPlusClickListener(this, 3));
		findViewById(R.id.pensionPdfButton).setOnClickListener(new PensionPlusClickListener(this, 4));

		ageLayout.setHint("Age: 25-75");
		// In mixing mode the age comes from plan_mixing and the name and age inputs are hidden.
		if (type.equals("mixing")) {
			age = intent.getIntExtra("age", 0);
			AppHelper.setAge(new StringBuilder(""), age, ageInput);
			nameLayout.setVisibility(View.GONE);
			infoImage.setVisibility(View.GONE);
			ageLayout.setVisibility(View.GONE);
			dobImage.setVisibility(View.GONE);
		}
		onAgeChanged();
	}

	/** The term hint follows the 85-year maturity age limit. */
	public final void onAgeChanged() {
		termLayout.setHint("Term: 10-" + Math.min(42, 85 - age));
	}

	/** Age nearer birthday from the date of birth typed in the dialog, as on the other plan screens. */
	public final void refreshAge() {
		ScreenHelper.showAgeNearer(dobDayInput, dobMonthInput, dobYearInput, ageText, ageInput, currentDay - birthDay, currentMonth - birthMonth, currentYear - birthYear);
	}

	/** "submit" lists the schedule on this screen, "pdf" opens FirstPdf; in mixing mode the rows go to plan_mixing. */
	public final void handleAction(String action) {
		customerName = nameField.getText().toString();
		premium = premiumInput.length() != 0 ? AppHelper.readLong(premiumInput) : 0;
		growthRate = growthInput.length() != 0 ? AppHelper.readInt(growthInput) : 0;
		// Minimum premium of each mode, in modeIndex order (yly, hly, qly, mly, single).
		long[] minimums = { 30000, 16000, 9000, 3000, 100000 };
		int[] instalments = { 1, 2, 4, 12, 1 };
		// Only the first failing check is shown; nothing is computed then.
		if (ageInput.length() == 0 || termInput.length() == 0 || premiumInput.length() == 0 || growthInput.length() == 0) {
			AppHelper.showAlert(alertBuilder, "please enter all fields", "OK", null);
		} else if (age < 25 || age > 75) {
			AppHelper.showAlert(alertBuilder, "enter age between 25-75", "OK", null);
		} else if (term < 10 || term > Math.min(42, 85 - age)) {
			AppHelper.showAlert(alertBuilder, "enter term between 10-" + Math.min(42, 85 - age), "OK", null);
		} else if (premium < minimums[modeIndex - 1]) {
			AppHelper.showAlert(alertBuilder, "enter Min Premium " + minimums[modeIndex - 1], "OK", null);
		} else {
			for (int i = 0; i < 110; i++) {
				for (int j = 0; j < 10; j++) {
					stringTable[i][j] = "0";
					table[i][j] = 0;
				}
			}
			boolean single = modeIndex == 5;
			ppt = single ? 1 : term;
			annualPremium = premium * instalments[modeIndex - 1];
			totalPremium = 0;
			double fund = 0;
			double nav = 10;
			long year = Calendar.getInstance().get(Calendar.YEAR);
			for (int i = 0; i < term; i++) {
				long paid = i < ppt ? annualPremium : 0;
				totalPremium += paid;
				double charge = single ? 3.3 : allocationCharges[i == 0 ? 0 : i < 5 ? 1 : 2];
				// The allocated premium grows for the year, then the 1.35% fund management charge is taken.
				fund = (fund + paid - paid * charge / 100) * (100 + growthRate) / 100;
				fund = fund - fund * 0.0135;
				nav = nav * (100 + growthRate) / 100;
				long addition = 0;
				for (int k = 0; k < additionYears.length; k++) {
					if (additionYears[k] == i + 1) {
						addition = (long) (annualPremium * additionRates[k] / 100);
					}
				}
				fund += addition;
				table[i][0] = year + i;
				table[i][1] = age + i;
				table[i][2] = paid;
				// Risk cover: the higher of 105% of the premiums paid and the fund value.
				table[i][3] = Math.max((long) fund, totalPremium * 105 / 100);
				table[i][4] = table[i][3];
				table[i][5] = addition;
				// Surrender after 5 years; before that the fund is locked in.
				table[i][6] = i < 5 ? 0 : (long) fund;
				// Commission: 3% of the first year's premium, then 1% (placeholder values, not real tariffs).
				table[i][8] = Math.round(paid * (i == 0 ? 3.0 : 1.0) / 100.0);
				stringTable[i][0] = "" + table[i][0];
				stringTable[i][1] = "" + table[i][1];
				stringTable[i][2] = "" + paid;
				stringTable[i][3] = "" + table[i][3];
				stringTable[i][4] = String.format("%.2f", nav);
				stringTable[i][5] = "" + addition;
				stringTable[i][6] = i < 5 ? "Lock in" : "" + (long) fund;
			}
			fundValue = (long) fund;
			// The fund at the end of the term is the maturity value (used to buy the pension).
			table[term - 1][5] = fundValue;
			stringTable[term - 1][5] = "" + fundValue;
			table[term + 1][2] = totalPremium;
			stringTable[term + 1][2] = "" + totalPremium;
			stringTable[term + 1][6] = "" + fundValue;
			rowCount = term;
			totalPremiumText.setText("" + totalPremium);
			fundValueText.setText("" + fundValue);
			scheduleList.setAdapter(new MultiViewAdapter(this, 6));
			if (type.equals("mixing")) {
				saveMixingPlan();
			} else if (action.equals("pdf")) {
				Intent pdfIntent = new Intent(getApplicationContext(), FirstPdf.class);
				pdfIntent.putExtra("plan", planCode);
				pdfIntent.putExtra("planFullName", title);
				pdfIntent.putExtra("name", customerName);
				pdfIntent.putExtra("type", type);
				pdfIntent.putExtra("age", age);
				pdfIntent.putExtra("SA", totalPremium * 105 / 100);
				pdfIntent.putExtra("term", term);
				pdfIntent.putExtra("ppt", ppt);
				pdfIntent.putExtra("m_stlmnt_term", 0);
				pdfIntent.putExtra("yly", (double) annualPremium);
				pdfIntent.putExtra("Fyly", annualPremium);
				pdfIntent.putExtra("GrowthNAV", growthRate);
				pdfIntent.putExtra("totalPrem", totalPremium);
				pdfIntent.putExtra("totalReturns", fundValue);
				pdfIntent.putExtra("maturity", fundValue);
				pdfIntent.putExtra("cmsnDisable", (String) null);
				Bundle bundle = new Bundle();
				bundle.putSerializable("list", stringTable);
				pdfIntent.putExtras(bundle);
				startActivity(pdfIntent);
			}
		}
	}

	/** Stores this plan's yearly rows and summary in plan_mixing (replacing the edited entry) and closes. */
	public final void saveMixingPlan() {
		HashMap<String, Long> planMap = new HashMap<>();
		planMap.put("plan", 867L);
		planMap.put("Age", (long) age);
		planMap.put("SA", totalPremium * 105 / 100);
		planMap.put("Term", (long) term);
		planMap.put("m_stlmnt_term", 0L);
		planMap.put("PPT", (long) ppt);
		planMap.put("yly", annualPremium);
		planMap.put("Fyly", annualPremium);
		planMap.put("Fhly", modeIndex == 2 ? premium : 0L);
		planMap.put("Fqly", modeIndex == 3 ? premium : 0L);
		planMap.put("Fmly", modeIndex == 4 ? premium : 0L);
		planMap.put("Syly", ppt > 1 ? annualPremium : 0L);
		planMap.put("Shly", modeIndex == 2 ? premium : 0L);
		planMap.put("Sqly", modeIndex == 3 ? premium : 0L);
		planMap.put("Smly", modeIndex == 4 ? premium : 0L);
		planMap.put("dabSA", 0L);
		planMap.put("addbSA", 0L);
		planMap.put("triderSA", 0L);
		planMap.put("criticalSA", 0L);
		planMap.put("MedicalSA", 0L);
		planMap.put("TotalPremium", totalPremium);
		planMap.put("TotalReturns", fundValue);
		ScreenHelper.saveMixingPlan(table, term, planMap);
		finish();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			super.onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
}
