/*
 * Runs a single-plan premium calculator screen. It validates the age, term and yearly premium,
 * then projects a year-by-year schedule into two static tables: displayTable holds text and
 * valueTable holds numbers. For each year the schedule gives the premium, the death benefit, the
 * NAV, periodic returns and the surrender value, using the mortality-rate table and fixed
 * percentage charges. The totals and a list view show the result. In mixing mode the schedule and
 * a summary map are written into plan_mixing's lists and the screen closes; otherwise a "pdf"
 * request sends the table to FirstPdf. onCreate must bind the views before calculate runs, because
 * calculate reads and writes those fields directly.
 */
package com.garrotec.LICleader1;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.ads.AppHelper;
import com.google.android.material.textfield.TextInputLayout;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Each listener and text watcher gets this activity plus a numeric code, so the public fields
 * below are the state shared between the screen and those helper objects.
 */
public class ProtectionPlus extends AppCompatActivity {
  // Mortality rates in percent of the sum at risk, indexed by age
  public static final double[] mortalityRates = {
    0, 0, 3.67, 2.76, 2.09, 1.58, 1.21, 0.93, 0.74, 0.61, 0.55, 0.54, 0.56, 0.61,
    0.69, 0.77, 0.85, 0.93, 1.00, 1.06, 1.11, 1.15, 1.18, 1.20, 1.22, 1.23, 1.24,
    1.25, 1.27, 1.29, 1.32, 1.35, 1.40, 1.45, 1.52, 1.60, 1.70, 1.81, 1.94, 2.08,
    2.25, 2.45, 2.68, 2.94, 3.24, 3.59, 4.00, 4.46, 4.98, 5.55, 6.18, 6.85, 7.56,
    8.30, 9.07, 9.86, 10.68, 11.53, 12.43, 13.39, 14.42, 15.54, 16.77, 18.12,
    19.61, 21.26, 23.08, 25.08, 27.27, 29.68, 32.32, 35.20, 38.34, 41.77, 45.49,
    49.55, 53.95, 58.74, 63.94, 69.58, 75.70, 82.34, 89.54, 97.34, 105.81};
  public RelativeLayout formLayout;
  public TextView termText;
  public NonScrollListView scheduleList;
  public Button calculateButton;
  public Button saveButton;
  public EditText firstNameField;
  public EditText lastNameField;
  public EditText pinField;
  public EditText nameField;
  public EditText ageField;
  public EditText termField;
  public EditText premiumField;
  public EditText initialNavField;
  public EditText growthNavField;
  public TextInputLayout nameLayout;
  /**
   * Static final, so every instance shares one array and its contents outlive the activity.
   * calculate resets every cell to "0" before filling it. Columns: 0 year, 1 age, 2 premium, 3
   * death benefit, 4 NAV text, 5 returns, 6 surrender. Row term+1 carries the totals.
   */
  public static final String[][] displayTable = new String[110][10];
  /**
   * Numeric twin of displayTable, replaced by a fresh zeroed array on each calculate. Here column
   * 4 repeats the death benefit rather than the NAV, and calculate leaves column 7 at zero.
   */
  public static long[][] valueTable = new long[110][10];
  public AlertDialog.Builder alertBuilder;
  public TextInputLayout ageLayout, termLayout, premiumLayout;
  public int currentYear, currentMonth, currentDay;
  public int birthMonth, birthDay, birthYear;
  /**
   * calculate sets premiumPayingTerm equal to term. populateTermSpinner chooses its option list
   * from this value together with age.
   */
  public int age, term, premiumPayingTerm, initialNav, growthNav;
  public double premium, accruedValue, fundValue, mortalityCharge, policyAdminCharge;
  public double annualPremium;
  public long fullYearlyPremium, halfYearlyPremium, quarterlyPremium, monthlyPremium;
  public long sumAssured, totalPremium, totalReturns;
  public ImageView ageInfoIcon, termInfoIcon;
  /**
   * inputValid is kept as the strings "true"/"false" and compared with equals, not as a boolean.
   */
  public String customerName, planCode, planFullName, inputValid = "true", mode = "";
  public Intent intent;
  public ArrayList<String> termOptions;
  public int years;
  public TextView totalPremiumText, totalReturnsText;
  public Dialog dialog;
  /**
   * These labels are the only entries populateTermSpinner ever puts in the term spinner; the
   * number in each is the multiple shown to the user.
   */
  public final String label7Times = "7 Times Of Annualsied Premium";
  public final String label8Times = "8 Times Of Annualsied Premium";
  public final String label9Times = "9 Times Of Annualsied Premium";
  public final String label10Times = "10 Times Of Annualsied Premium";
  public final String label11Times = "11 Times Of Annualsied Premium";
  public final String label12Times = "12 Times Of Annualsied Premium";
  public final String label13Times = "13 Times Of Annualsied Premium";
  public final String label14Times = "14 Times Of Annualsied Premium";
  public final String label15Times = "15 Times Of Annualsied Premium";
  public final String label16Times = "16 Times Of Annualsied Premium";
  public final String label17Times = "17 Times Of Annualsied Premium";
  public final String label18Times = "18 Times Of Annualsied Premium";
  public final String label19Times = "19 Times Of Annualsied Premium";
  public final String label20Times = "20 Times Of Annualsied Premium";
  public final String label21Times = "21 Times Of Annualsied Premium";
  public final String label22Times = "22 Times Of Annualsied Premium";
  public final String label23Times = "23 Times Of Annualsied Premium";
  public final String label24Times = "24 Times Of Annualsied Premium";
  public final String label25Times = "25 Times Of Annualsied Premium";
  public final String label26Times = "26 Times Of Annualsied Premium";
  public final String label27Times = "27 Times Of Annualsied Premium";
  public final String label28Times = "28 Times Of Annualsied Premium";
  public final String label29Times = "29 Times Of Annualsied Premium";
  public final String label30Times = "30 Times Of Annualsied Premium";
  public final String label31Times = "31 Times Of Annualsied Premium";
  public final String label32Times = "32 Times Of Annualsied Premium";
  public final String label33Times = "33 Times Of Annualsied Premium";
  public final String label34Times = "34 Times Of Annualsied Premium";
  public final String label35Times = "35 Times Of Annualsied Premium";
  public final String label36Times = "36 Times Of Annualsied Premium";
  public final String label37Times = "37 Times Of Annualsied Premium";
  public final String label38Times = "38 Times Of Annualsied Premium";
  public final String label39Times = "39 Times Of Annualsied Premium";
  public final String label40Times = "40 Times Of Annualsied Premium";
  /**
   * Starts at 10 and is set to term after each successful calculate.
   */
  public int rowCount = 10;
  /**
   * The value 1 makes calculate use a multiplier of 10 for the sum assured; any other value is
   * used as the multiplier itself.
   */
  public int premiumMode = 1;
  /**
   * fundType and riskType are only forwarded to FirstPdf as extras; calculate uses them for
   * nothing else.
   */
  public String fundType = "Growth";
  public String riskType = "High Risk";

 /**
  * Binds views and default hints, wires the spinners, click listeners and text watchers, and in
  * mixing mode takes the age from the launching intent instead of the form.
  */
 @Override
 public final void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.protection_plus);
  // Shows an interstitial ad before any intent data is read.
  ScreenHelper.showInterstitialAd(this);
  intent = getIntent();

  // The "type" extra becomes mode. "mixing" later routes the result to saveToPlanMixing instead of
  // the PDF screen.
  planCode = intent.getStringExtra("plan");
  planFullName = intent.getStringExtra("planFullName");
  mode = intent.getStringExtra("type");
  setTitle("886-Protection Plus");
  getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  alertBuilder = new AlertDialog.Builder(this);

  calculateButton = findViewById(R.id.dis_calculate);
  saveButton = findViewById(R.id.btn_save);
  nameField = findViewById(R.id.name_edittext);
  ageField = findViewById(R.id.age_edittext);
  termField = findViewById(R.id.term_edittext);
  premiumField = findViewById(R.id.prem_edittext);
  ageLayout = findViewById(R.id.age_layout);
  termLayout = findViewById(R.id.term_layout);
  premiumLayout = findViewById(R.id.prem_layout);
  ageInfoIcon = findViewById(R.id.age_info_icon);
  nameLayout = findViewById(R.id.name_layout);
  termInfoIcon = findViewById(R.id.term_info_icon);
  LinearLayout fundLayout = findViewById(R.id.IP_freq_layout);
  initialNavField = findViewById(R.id.edt_initial_nav);
  growthNavField = findViewById(R.id.edt_growth_nav);
  scheduleList = findViewById(R.id.disppayEIB);
  formLayout = findViewById(R.id.entry_form);
  totalPremiumText = findViewById(R.id.IP_premm_pay);
  totalReturnsText = findViewById(R.id.IP_Returns);
  Spinner freqSpinner = findViewById(R.id.freq_spinner);
  LinearLayout typeLayout = findViewById(R.id.type);

  // Growth NAV is pre-filled with 8. calculate reads both NAV fields through AppHelper.readInt.
  growthNavField.setText("8");
  formLayout.setVisibility(View.VISIBLE);
  ageLayout.setHint("Age: 0-65");
  // In mixing mode the age comes from the intent (0 if the extra is absent), so the name and age
  // inputs and their info icons are hidden. updateTermHint then sets the term hint and spinner for
  // that age.
  if (mode.equals("mixing")) {
   age = intent.getIntExtra("age", 0);
   ageField.setText("" + age);
   nameLayout.setVisibility(View.GONE);
   nameField.setVisibility(View.GONE);
   termInfoIcon.setVisibility(View.GONE);
   ageLayout.setVisibility(View.GONE);
   ageField.setVisibility(View.GONE);
   ageInfoIcon.setVisibility(View.GONE);
   updateTermHint();
  }
  premiumLayout.setHint("Enter Yearly Premium(Min:60,000)");

  // The fund names carry a leading tab for display. Selecting one goes to PlanSelectionListener
  // with code 0.
  ArrayList fundList = new ArrayList<String>();
  fundList.add("\tGrowth");
  fundList.add("\tBalanced");
  fundList.add("\tSecured");
  fundList.add("\tBond");
  fundList.add("\tFlexi Growth");
  fundList.add("\tFlexi Smart Growth");
  Spinner fundSpinner = (Spinner)findViewById(R.id.freq_spinner);
  ArrayAdapter fundAdapter = new ArrayAdapter(this, R.layout.simple_spinner_textsize, fundList);
  fundAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
  fundSpinner.setAdapter(fundAdapter);
  fundSpinner.setOnItemSelectedListener(new PlanSelectionListener(this, 0));
  // ProtectionClickListener codes: 1 term info icon, 2 age info icon, 3 calculate button, 4 save
  // button.
  termInfoIcon.setOnClickListener(new ProtectionClickListener(this, 1));

  // Today's date is stored for updateYearsText. The month gets +1 because Calendar.MONTH counts
  // from 0.
  Calendar now = Calendar.getInstance();
  currentYear = now.get(Calendar.YEAR);
  currentMonth = now.get(Calendar.MONTH) + 1;
  currentDay = now.get(Calendar.DATE);
  ageInfoIcon.setOnClickListener(new ProtectionClickListener(this, 2));

  if (mode.equals("mixing")) {
   age = intent.getIntExtra("age", 0);
   ageField.setText("" + age);
   nameLayout.setVisibility(View.GONE);
   nameField.setVisibility(View.GONE);
   termInfoIcon.setVisibility(View.GONE);
   ageLayout.setVisibility(View.GONE);
   ageField.setVisibility(View.GONE);
   ageInfoIcon.setVisibility(View.GONE);
   updateTermHint();
  }
  // Age edits go to watcher code 2 and term edits to code 3.
  ageField.addTextChangedListener(new DobFieldWatcher2(this, 2));
  termField.addTextChangedListener(new DobFieldWatcher2(this, 3));
  calculateButton.setOnClickListener(new ProtectionClickListener(this, 3));
  saveButton.setOnClickListener(new ProtectionClickListener(this, 4));
 }

 /**
  * Builds the allowed term range from age. Examples: age 5 gives "Term: 13-25", age 40 gives
  * "Term: 10-25", and age 62 gives "Term: 10-23". It always finishes by rebuilding the term
  * spinner, whose options also depend on age.
  */
 public final void updateTermHint() {
  if (age <= 8) {
   termLayout.setHint("Term: "  + (18 - age) + "-25");
  } else if (age > 8 && age <= 60) {
   termLayout.setHint("Term: 10"  + "-25");
  } else termLayout.setHint("Term: 10"  + "-" + (85 - age));

  populateTermSpinner();
 }

 /**
  * Computes age to the nearest birthday and writes it to both termText and ageField. If either
  * name field is empty or the pin field is not exactly 4 characters, it only clears termText.
  */
 public final void updateYearsText() {
  if (firstNameField.length() == 0 || lastNameField.length() == 0 || pinField.length() != 4) {
   termText.setText("");
   return;
  }
  // yearDiff actually holds the day difference and monthDiff the month difference; together they
  // decide whether to round the year difference down or up.
  int yearDiff = this.currentDay - birthDay;
  int monthDiff = this.currentMonth - this.birthMonth;
  this.years = this.currentYear - this.birthYear;
  // Rounds down when the birthday is more than six months ahead. Example: current month 3 day 10,
  // birth month 10 day 15, year difference 34 gives monthDiff -7, so 33 is shown. Rounds up once
  // six or more months have passed since the birthday.
  if (monthDiff < -6 || (monthDiff == -6 && yearDiff < 0)) {
   this.termText.setText("" + (years - 1) + " yrs");
   ageField.setText("" + (years - 1));
  } else if ((monthDiff == 6 && yearDiff >= 0) || monthDiff >= 7) {
   this.termText.setText("" + (years + 1) + " yrs");
   ageField.setText("" + (years + 1));
  } else {
   this.termText.setText("" + this.years + " yrs");
   ageField.setText("" + this.years);
  }
 }

 /**
  * Fills termOptions from the age band and premiumPayingTerm. Any combination not listed leaves
  * the list empty: for example age under 18, a premiumPayingTerm of 5 at age 51 or above, or any
  * value other than those tested. The list is rebuilt from scratch on every call.
  */
 public final void populateTermSpinner() {
  this.termOptions = new ArrayList();
  int a = this.age;
  // This outer if has no braces. The first else binds to the premiumPayingTerm == 5 test, and the
  // else-if after the closing brace binds back to this age 18-30 test.
  if ((a >= 18) && (a <= 30))
   if (this.premiumPayingTerm == 5) {
    this.termOptions.add(this.label7Times);
    this.termOptions.add(this.label8Times);
    this.termOptions.add(this.label9Times);
    this.termOptions.add(this.label10Times);
    this.termOptions.add(this.label11Times);
    this.termOptions.add(this.label12Times);
    this.termOptions.add(this.label13Times);
    this.termOptions.add(this.label14Times);
    this.termOptions.add(this.label15Times);
    this.termOptions.add(this.label16Times);
    this.termOptions.add(this.label17Times);
    this.termOptions.add(this.label18Times);
    this.termOptions.add(this.label19Times);
    this.termOptions.add(this.label20Times);
   } else {
    if (premiumPayingTerm == 7 || premiumPayingTerm == 22 ){
     termOptions.add(label7Times);
     termOptions.add(label8Times);
     termOptions.add(label9Times);
     termOptions.add(label10Times);
     termOptions.add(label11Times);
     termOptions.add(label12Times);
     termOptions.add(label13Times);
     termOptions.add(label14Times);
     termOptions.add(label15Times);
     termOptions.add(label16Times);
     termOptions.add(label17Times);
     termOptions.add(label18Times);
     termOptions.add(label19Times);
     termOptions.add(label20Times);
    }else if (premiumPayingTerm == 15) {
     termOptions.add(label7Times);
     termOptions.add(label8Times);
     termOptions.add(label9Times);
     termOptions.add(label10Times);
     termOptions.add(label11Times);
     termOptions.add(label12Times);
     termOptions.add(label13Times);
     termOptions.add(label14Times);
     termOptions.add(label15Times);
     termOptions.add(label16Times);
     termOptions.add(label17Times);
     termOptions.add(label18Times);
     termOptions.add(label19Times);
     termOptions.add(label20Times);
     termOptions.add(label21Times);
     termOptions.add(label22Times);
     termOptions.add(label23Times);
     termOptions.add(label24Times);
     termOptions.add(label25Times);
     termOptions.add(label26Times);
     termOptions.add(label27Times);
     termOptions.add(label28Times);
     termOptions.add(label29Times);
     termOptions.add(label30Times);
     termOptions.add(label31Times);
     termOptions.add(label32Times);
     termOptions.add(label33Times);
     termOptions.add(label34Times);
     termOptions.add(label35Times);
     termOptions.add(label36Times);
     termOptions.add(label37Times);
     termOptions.add(label38Times);
     termOptions.add(label39Times);
     termOptions.add(label40Times);
    }
  }else if ((a >= 31) && (a <= 40))
  {
   if (this.premiumPayingTerm == 5) {
    this.termOptions.add(this.label7Times);
    this.termOptions.add(this.label8Times);
    this.termOptions.add(this.label9Times);
    this.termOptions.add(this.label10Times);
    this.termOptions.add(this.label11Times);
    this.termOptions.add(this.label12Times);
   } else
   {if (premiumPayingTerm == 7 || premiumPayingTerm == 10 ) {
    this.termOptions.add(this.label7Times);
    this.termOptions.add(this.label8Times);
    this.termOptions.add(this.label9Times);
    this.termOptions.add(this.label10Times);
    this.termOptions.add(this.label11Times);
    this.termOptions.add(this.label12Times);
   } else if (premiumPayingTerm == 15) {
    this.termOptions.add(this.label7Times);
    this.termOptions.add(this.label8Times);
    this.termOptions.add(this.label9Times);
    this.termOptions.add(this.label10Times);
    this.termOptions.add(this.label11Times);
    this.termOptions.add(this.label12Times);
    this.termOptions.add(this.label13Times);
    this.termOptions.add(this.label14Times);
    this.termOptions.add(this.label15Times);
    this.termOptions.add(this.label16Times);
    this.termOptions.add(this.label17Times);
    this.termOptions.add(this.label18Times);
    this.termOptions.add(this.label19Times);
    this.termOptions.add(this.label20Times);
    this.termOptions.add(this.label21Times);
    this.termOptions.add(this.label22Times);
    this.termOptions.add(this.label23Times);
    this.termOptions.add(this.label24Times);
    this.termOptions.add(this.label25Times);
   }
  }
  }
  else if ((a >= 41) && (a <= 45)) {
   if (this.premiumPayingTerm == 5) {
    this.termOptions.add(this.label7Times);
    this.termOptions.add(this.label8Times);
    this.termOptions.add(this.label9Times);
    this.termOptions.add(this.label10Times);
    this.termOptions.add(this.label11Times);
    this.termOptions.add(this.label12Times);
   }
   else  if ((this.premiumPayingTerm == 7)||(this.premiumPayingTerm == 10)) {
    this.termOptions.add(this.label7Times);
    this.termOptions.add(this.label8Times);
    this.termOptions.add(this.label9Times);
    this.termOptions.add(this.label10Times);
    this.termOptions.add(this.label11Times);
    this.termOptions.add(this.label12Times);
   } else if (this.premiumPayingTerm == 15) {
    this.termOptions.add(this.label7Times);
    this.termOptions.add(this.label8Times);
    this.termOptions.add(this.label9Times);
    this.termOptions.add(this.label10Times);
    this.termOptions.add(this.label11Times);
    this.termOptions.add(this.label12Times);
    this.termOptions.add(this.label13Times);
    this.termOptions.add(this.label14Times);
    this.termOptions.add(this.label15Times);
    this.termOptions.add(this.label16Times);
    this.termOptions.add(this.label17Times);
    this.termOptions.add(this.label18Times);
    this.termOptions.add(this.label19Times);
    this.termOptions.add(this.label20Times);
   }
  } else if ((a >= 46) && (a <= 50)) {
   if (this.premiumPayingTerm == 5) {
    this.termOptions.add(this.label7Times);
    this.termOptions.add(this.label8Times);
   }
   else  if ((this.premiumPayingTerm == 7)||(this.premiumPayingTerm == 10)) {
    this.termOptions.add(this.label7Times);
    this.termOptions.add(this.label8Times);
   }
   else if (this.premiumPayingTerm == 15) {
    this.termOptions.add(this.label7Times);
    this.termOptions.add(this.label8Times);
    this.termOptions.add(this.label9Times);
    this.termOptions.add(this.label10Times);
   }

  } else if ((a >= 51) && (a <= 55)) {
   if ((this.premiumPayingTerm == 7) || (this.premiumPayingTerm == 10)) {
    this.termOptions.add(this.label7Times);
   }
   else if (this.premiumPayingTerm == 15) {
    this.termOptions.add(this.label7Times);
    this.termOptions.add(this.label8Times);
    this.termOptions.add(this.label9Times);
    this.termOptions.add(this.label10Times);
   }
  } else if ((a >= 56) && (a <= 65)) {
   if ((this.premiumPayingTerm == 7) || (this.premiumPayingTerm == 10) || (this.premiumPayingTerm == 15)) {
    this.termOptions.add(this.label7Times);
   }
  }
  // A new adapter replaces the previous one on each call, and the PlanSelectionListener with code
  // 1 is attached again.
  Spinner termSpinner = (Spinner)findViewById(R.id.termSpinner);
  ArrayAdapter termAdapter = new ArrayAdapter(this, R.layout.simple_spinner_textsize, this.termOptions);
  termAdapter.setDropDownViewResource(17367049);
  termSpinner.setAdapter(termAdapter);

  termSpinner.setOnItemSelectedListener(new PlanSelectionListener(this, 1));
 }

 /**
  * Copies rows 0 through term inclusive of valueTable into maps keyed by column name. That is
  * term+1 rows, and row term holds no yearly data from calculate, so it stays zero. It must be
  * called after calculate has filled the table.
  */
 public final void saveToPlanMixing() {
  ArrayList premiumYearList = new ArrayList<>();
  for (int i = 0; i <= term; i++) {
   HashMap yearEntry = new HashMap<>();
   yearEntry.put("Year", valueTable[i][0]);
   yearEntry.put("Age", valueTable[i][1]);
   yearEntry.put("Premium", valueTable[i][2]);
   yearEntry.put("Natural", valueTable[i][3]);
   yearEntry.put("Accidental", valueTable[i][4]);
   yearEntry.put("Returns", valueTable[i][5]);
   yearEntry.put("Surrender", valueTable[i][6]);
   yearEntry.put("Loan", valueTable[i][7]);
   premiumYearList.add(yearEntry);
  }

  // In edit mode the entry at editIndex is replaced, otherwise one is appended. planSummaries
  // below follows the same rule, which keeps the two lists aligned by index.
  if (plan_mixing.mode.equals("edit")) {
   plan_mixing.planTables.set(plan_mixing.editIndex, premiumYearList);
  } else {
   plan_mixing.planTables.add(premiumYearList);
  }

  // Every value is a Long (age and term are cast) so the summary map holds one numeric type.
  // Rider, second-premium and settlement keys are fixed at 0.
  HashMap plan = new HashMap();
  plan.put("plan", 873L);
  plan.put("Age", (long)age);
  plan.put("SA", sumAssured);
  plan.put("Term", (long)term);
  plan.put("m_stlmnt_term", 0L);
  plan.put("PPT", (long)premiumPayingTerm);
  plan.put("yly", 0L);
  plan.put("Fyly", fullYearlyPremium);
  plan.put("Fhly", halfYearlyPremium);
  plan.put("Fqly", quarterlyPremium);
  plan.put("Fmly", monthlyPremium);


  plan.put("Syly", 0L);
  plan.put("Shly", 0L);
  plan.put("Sqly", 0L);
  plan.put("Smly", 0L);

  plan.put("dabSA", 0L);
  plan.put("addbSA", 0L);
  plan.put("triderSA", 0L);
  plan.put("criticalSA", 0L);
  plan.put("MedicalSA", 0L);
  plan.put("TotalPremium", totalPremium);
  plan.put("TotalReturns", totalReturns);

  if (plan_mixing.mode.equals("edit")) {
   plan_mixing.planSummaries.set(plan_mixing.editIndex, plan);
  } else {
   plan_mixing.planSummaries.add(plan);
  }
  // Closes this screen and returns to the caller once both lists are updated.
  finish();
 }

 /**
  * Validates the form, fills displayTable and valueTable, updates the totals and list view, then
  * saves (mixing mode) or opens FirstPdf when calculationType is "pdf". If validation fails, only
  * the alert is shown and both tables stay reset.
  */
 public final void calculate(String calculationType) {
  // Resets all 110×10 cells so rows from a longer previous term do not remain.
  int outerIndex = 0;
  while (outerIndex < 110) {
   int innerIndex = 0;
   while (innerIndex < 10) {
    displayTable[outerIndex][innerIndex] = "0";
    ++innerIndex;
   }
   ++outerIndex;
  }

  valueTable = new long[110][10];
  ArrayList dataEntry = new ArrayList();

  customerName = nameField.getText().toString();

  // The age text is parsed only when present; non-numeric text would throw NumberFormatException.
  if (ageField.length() != 0) {
   age = new Integer(ageField.getText().toString()).intValue();
  }
  initialNav = AppHelper.readInt(initialNavField);
  growthNav = AppHelper.readInt(growthNavField);

  if (premiumField.length() != 0) {
   annualPremium =
     Double.parseDouble(premiumField.getText().toString());
  }

  // The checks run in order and only the first failing one shows its alert and sets inputValid to
  // "false".
  inputValid = "true";

  if (ageField.length() == 0 || termField.length() == 0) {
   AppHelper.showAlert(alertBuilder,
     "please enter all fields",
     "OK",
     null);
   inputValid = "false";
  } else if (((age < 0) || (age > 60))) {
   AppHelper.showAlert(alertBuilder,
     "enter age between 0-60",
     "OK",
     null);
   inputValid = "false";
  } else if ((age <= 8 && (term < (18 - age) || term > 25))) {
   alertBuilder.setMessage("enter term between " + (18 - age) + "-25")
     .setPositiveButton("OK", null).show();
   inputValid = "false";
  } else if (((age <= 65 && (term < 10 || term > 25)) )) {
   AppHelper.showAlert(alertBuilder,
     "enter term between 10-25",
     "OK",
     null);
   inputValid = "false";
  } else if (((age > 65 && (term < 10 || term > (85 - age)))) ) {
   alertBuilder.setMessage("enter term between " + 10 + "-" + (85 - age))
     .setPositiveButton("OK", null).show();
   inputValid = "false";
  } else if (((planCode.equals("IndexPlus")) && (annualPremium < 48000) &&
    (term < 15))) {
   AppHelper.showAlert(
     alertBuilder,
     "min yearly premium should be Rs.48,000 for Term<15",
     "OK",
     null);
   inputValid = "false";
  } else if (((planCode.equals("IndexPlus")) && (annualPremium < 30000) &&
    (term >= 15))) {
   AppHelper.showAlert(
     alertBuilder,
     "min yearly premium should be Rs.30,000 for Term>=15",
     "OK",
     null);
   inputValid = "false";
  } else if (((planCode.equals("SIIP")) && (annualPremium < 40000))) {
   AppHelper.showAlert(
     alertBuilder,
     "min yearly premium should be Rs.40,000",
     "OK",
     null);
   inputValid = "false";
  }

  if (inputValid.equals("true")) {
   accruedValue = 0.0D;
   policyAdminCharge = 0.0D;
   premium = 0.0D;
   fundValue = 0.0D;
   // Term and premium are re-read here so the schedule uses the current field values.
   term = AppHelper.readInt(termField);
   annualPremium = Double.parseDouble(premiumField.getText().toString());
   premiumPayingTerm = term;
   // The sum assured is premiumMode times the yearly premium, the multiple picked in the term
   // spinner, and 10 times while premiumMode is 1 (the default). Example: 60,000 gives 600,000.
   double multiplier = premiumMode;
   premium = annualPremium;
   if (premiumMode == 1) {
    multiplier = 10.0D;
   }
   sumAssured = (long)(premium * multiplier);
   // The modal premiums use long division and truncate. 60,000 gives 30,000, 15,000 and 5,000,
   // while 50,000 gives a monthly premium of 4,166.
   fullYearlyPremium = (long)annualPremium;
   halfYearlyPremium = (fullYearlyPremium / 2L);
   quarterlyPremium = (fullYearlyPremium / 4L);
   monthlyPremium = (fullYearlyPremium / 12L);



   long year = Calendar.getInstance().get(1);
   int i = age;


   // Rows 0 to term-1 get consecutive years starting from the current one, age rising by one each
   // row, and the same yearly premium.
   for (int i2 = 0; i2 < term ; i2++) {
    displayTable[i2][0] = ("" + year);
    displayTable[i2][1] = ("" + i);
    valueTable[i2][0] = year;
    valueTable[i2][1] = i;
    if (i2 < term) {
     displayTable[i2][2] = ("" + (long)annualPremium);
     valueTable[i2][2] = (long)annualPremium;
    }

    i++;
    year++;
   }

   // Year-one fund value is initialNav percent of the premium. Example: initialNav 10 and premium
   // 60,000 give 6,000.
   fundValue = initialNav * premium / 100.0;

   // The charge is truncated to a whole number before adding: 8% of 60,000 is 4,800. With the
   // figures above, accruedValue becomes 60,000 + 6,000 - 4,800 = 61,200.
   policyAdminCharge += (double)((long)(annualPremium * 0.08));
   accruedValue =
    premium + fundValue - policyAdminCharge;


   displayTable[0][6] = "Lock in";
   valueTable[0][6] = 0L;
   StringBuilder localStringBuilder = new StringBuilder("PA_Charge=");
   localStringBuilder.append(this.policyAdminCharge);
   localStringBuilder.append(" FundValue=");
   localStringBuilder.append(this.fundValue);
   localStringBuilder.append(" accrured=");
   localStringBuilder.append(this.accruedValue);
   localStringBuilder.append(" mortality_charge=");
   localStringBuilder.append(this.mortalityCharge);
   Log.w("f1ff1", localStringBuilder.toString());

   // Year-two fund value comes from Interpolator.addScaled applied to the accrued value, growthNav
   // over 100 and the previous fund value.
   fundValue = Interpolation.Interpolator.addScaled(accruedValue, growthNav, 100.0,
    fundValue);

   double scaledInitialNav = fundValue;

   // policyAdminCharge is a running total: 4,800 plus 5.5% of 60,000 (3,300) gives 8,100.
   policyAdminCharge = policyAdminCharge +
    (double)((long)(annualPremium * 0.055));

   // The local variable is reused to hold the sum at risk, which is the sum assured minus the fund
   // value.
   scaledInitialNav = sumAssured - scaledInitialNav;

   // Example: sum assured 600,000 and a fund value of 70,000 give 530,000 at risk. At age 30 the
   // rate at index 31 is 1.35, so the charge is 530,000 × 0.0135 = 7,155.
   mortalityCharge = (double)((long)(scaledInitialNav *
    (mortalityRates[(age + 1)] / 100.0)));
   // The two premiums paid so far are counted in full, and the running charges are subtracted from
   // them.
   accruedValue = premium * 2.0 + fundValue - mortalityCharge -
     policyAdminCharge;
   displayTable[1][6] = "Lock in";
   valueTable[1][6] = 0L;
   localStringBuilder = new StringBuilder("PA_Charge=");
   localStringBuilder.append(policyAdminCharge);
   localStringBuilder.append(" FundValue=");
   localStringBuilder.append(fundValue);
   localStringBuilder.append(" accrured=");
   localStringBuilder.append(accruedValue);
   localStringBuilder.append(" mortality_charge=");
   localStringBuilder.append(mortalityCharge);
   Log.w("f1ff1", localStringBuilder.toString());


   // Returns in column 5 go to fixed rows 5, 9, 14, 19 and 24. SIIP fills only the rows that its
   // term band allows. Rows at or beyond term are still written but fall outside the total summed
   // later.
   if (planCode.equals("SIIP"))
   {
    if (term < 15)
    {
     displayTable[5][5] = (""+ (long)(annualPremium * 0.05));
     displayTable[9][5] = (""+ (long)(annualPremium * 0.1));
     valueTable[5][5] = (long)(annualPremium * 0.05);
     valueTable[9][5] = (long)(annualPremium * 0.1);
    } else if ((term >= 15) && (term < 20)) {
     displayTable[5][5] = (""+ (long)(annualPremium * 0.05));
     displayTable[9][5] = (""+ (long)(annualPremium * 0.1));
     displayTable[14][5] = (""+ (long)(annualPremium * 0.15));

     valueTable[5][5] = (long)(annualPremium * 0.05);
     valueTable[9][5] = (long)(annualPremium * 0.1);
     valueTable[14][5] = (long)(annualPremium * 0.15);
    } else if ((term >= 20) && (term < 25)) {
     displayTable[5][5] = (""+ (long)(annualPremium * 0.05));
     displayTable[9][5] = (""+ (long)(annualPremium * 0.1));
     displayTable[14][5] = (""+ (long)(annualPremium * 0.15));
     displayTable[19][5] = (""+ (long)(annualPremium * 0.2));
     valueTable[5][5] = (long)(annualPremium * 0.05);
     valueTable[9][5] = (long)(annualPremium * 0.1);
     valueTable[14][5] = (long)(annualPremium * 0.15);
     valueTable[19][5] = (long)(annualPremium * 0.2);
    } else if (term == 25) {
     displayTable[5][5] = (""+ (long)(annualPremium * 0.05));
     displayTable[9][5] = (""+ (long)(annualPremium * 0.1));
     displayTable[14][5] = (""+ (long)(annualPremium * 0.15));
     displayTable[19][5] = (""+ (long)(annualPremium * 0.2));
     displayTable[24][5] = (""+ (long)(annualPremium * 0.25));
     valueTable[5][5] = (long)(annualPremium * 0.05);
     valueTable[9][5] = (long)(annualPremium * 0.1);
     valueTable[14][5] = (long)(annualPremium * 0.15);
     valueTable[19][5] = (long)(annualPremium * 0.2);
     valueTable[24][5] = (long)(annualPremium * 0.25);
    }
   }else if (annualPremium < 48000)
   {
    displayTable[5][5] = (""+ (long)(annualPremium * 0.03));
    displayTable[9][5] = (""+ (long)(annualPremium * 0.06));
    displayTable[14][5] = (""+ (long)(annualPremium * 0.12));
    displayTable[19][5] = (""+ (long)(annualPremium * 0.15));
    displayTable[24][5] = (""+ (long)(annualPremium * 0.18));

    valueTable[5][5] = (long)(annualPremium * 0.03);
    valueTable[9][5] = (long)(annualPremium * 0.06);
    valueTable[14][5] = (long)(annualPremium * 0.12);
    valueTable[19][5] = (long)(annualPremium * 0.15);
    valueTable[24][5] = (long)(annualPremium * 0.18);
   }
   else {
    displayTable[5][5] = (""+ (long)(annualPremium * 0.05));
    displayTable[9][5] = (""+ (long)(annualPremium * 0.1));
    displayTable[14][5] = (""+ (long)(annualPremium * 0.2));
    displayTable[19][5] = (""+ (long)(annualPremium * 0.25));
    displayTable[24][5] = (""+ (long)(annualPremium * 0.3));
    valueTable[5][5] = (long)(annualPremium * 0.05);
    valueTable[9][5] = (long)(annualPremium * 0.1);
    valueTable[14][5] = (long)(annualPremium * 0.2);
    valueTable[19][5] = (long)(annualPremium * 0.25);
    valueTable[24][5] = (long)(annualPremium * 0.3);
   }

   // dDD tracks the NAV shown in display column 4, starting from initialNav.
   double dDD = initialNav;
   for (int index = 0; index < term; index++) {
    // Years 0 and 1 were computed above; from index 2 on, each year grows the fund, charges
    // mortality and adds 3% to the running admin charge.
    if (index >= 2) {
     fundValue =
      Interpolation.Interpolator.addScaled(accruedValue, growthNav, 100.0,
       fundValue);
     // Mortality is charged only while the sum assured exceeds the fund, at the rate for
     // age+index; otherwise the charge for that year is 0.
     if ((double)sumAssured > fundValue) {
      mortalityCharge =
       (double)((long)(mortalityRates[(age + index)] / 100.0 *
        ((double)sumAssured - fundValue)));
      localStringBuilder = new StringBuilder("if ");
      localStringBuilder.append(mortalityCharge);
      Log.w("mortality_charge", localStringBuilder.toString());
     } else {
      mortalityCharge = 0.0;
      localStringBuilder = new StringBuilder("esle ");
      localStringBuilder.append(mortalityCharge);
      Log.w("mortality_charge", localStringBuilder.toString());
     }

     // The admin charge keeps accumulating: after the third year at 60,000 it is 8,100 + 1,800 =
     // 9,900. The total is subtracted from the cumulative premiums premium × (index+1).
     policyAdminCharge += (double)((long)(annualPremium * 0.03));
     accruedValue =
      premium * (index + 1) +
       fundValue - mortalityCharge - policyAdminCharge;
     // The first five years show "Lock in" with value 0 as the surrender value; later years show
     // the accrued value.
     if (index < 5) {
      displayTable[index][6] = "Lock in";
      valueTable[index][6] = 0L;
     } else {
      displayTable[index][6] = ("" + (long)accruedValue);
      valueTable[index][6] = (long)accruedValue;
     }
    }

    localStringBuilder = new StringBuilder("esle ");
    localStringBuilder.append(policyAdminCharge);
    Log.w("PA_Charge", localStringBuilder.toString());
    // The death benefit is the larger of the sum assured and the current accrued value, written to
    // value columns 3 and 4.
    if (sumAssured < accruedValue) {
     displayTable[index][3] = "" + (long)accruedValue;
     valueTable[index][3] =
      (valueTable[index][4] = (long)accruedValue);
    } else {
     displayTable[index][3] = "" + sumAssured;
     valueTable[index][3] =
      (valueTable[index][4] = sumAssured);
    }
    // Display column 4 holds the NAV: initialNav in row 0, then dDD compounded through addScaled
    // and formatted to two decimals.
    if (index == 0) {
     displayTable[0][4] = "" + initialNav;
    }

    if (index!=0) {
     dDD = Interpolation.Interpolator.addScaled(dDD,
      growthNav, 100.0, dDD);
     displayTable[index][4] = String.format("%.2f",dDD);
     Log.e("pppppppp",String.format("%.2f",dDD));
    }
   }

   // Total premium is the yearly premium times term, for example 60,000 × 10 = 600,000. It goes in
   // the totals row term+1.
   totalPremium = (fullYearlyPremium * term);
   displayTable[(term + 1)][2] = ("" + totalPremium);
   displayTable[(term + 1)][6] = ("" + (long)accruedValue);
   // The final accrued value is placed as the return in the last year's row, replacing any fixed
   // addition written there; for term 10 this overwrites the row 9 value.
   displayTable[(term - 1)][5] = ("" + (long)accruedValue);
   valueTable[(term - 1)][5] = (long)accruedValue;
   totalReturns = 0L;
   // totalReturns sums column 5 over rows 0 to term-1, so it includes the final accrued value and
   // only the additions that fall within the term.
   for (int j = 0; j < term; j++) {
    totalReturns += valueTable[j][5];
   }

   totalPremiumText.setText("" + totalPremium);
   totalReturnsText.setText("" + totalReturns);
   // MultiViewAdapter code 8 renders the schedule. rowCount is set to term so readers know how
   // many yearly rows are filled.
   scheduleList.setAdapter(new MultiViewAdapter(this, 8));
   rowCount = term;

   // In mixing mode saveToPlanMixing stores the result and finishes the activity, so no PDF is
   // produced.
   if (mode.equals("mixing")) {

    saveToPlanMixing();

   } else {
    // The extras repeat the figures above. Syly carries the full yearly premium, while Bonus and
    // m_stlmnt_term are fixed at 0.
    if (calculationType == "pdf") {
     Intent pdfIntent = new Intent(getApplicationContext(), FirstPdf.class);
     pdfIntent.putExtra("plan", planCode);
     pdfIntent.putExtra("name", customerName);
     pdfIntent.putExtra("age", age);
     pdfIntent.putExtra("SA", sumAssured);
     pdfIntent.putExtra("term", term);
     pdfIntent.putExtra("ppt", premiumPayingTerm);
     pdfIntent.putExtra("Bonus", 0L);
     pdfIntent.putExtra("Fyly", fullYearlyPremium);
     pdfIntent.putExtra("Fhly", halfYearlyPremium);
     pdfIntent.putExtra("Fqly", quarterlyPremium);
     pdfIntent.putExtra("Fmly", monthlyPremium);
     pdfIntent.putExtra("Syly", fullYearlyPremium);
     pdfIntent.putExtra("planFullName", planFullName);
     pdfIntent.putExtra("cmsnDisable", (String) null);
     pdfIntent.putExtra("InitialNAV", initialNav);
     pdfIntent.putExtra("GrowthNAV", growthNav);
     pdfIntent.putExtra("FundType", fundType);
     pdfIntent.putExtra("RiskType", riskType);
     pdfIntent.putExtra("totalPrem", totalPremium);
     pdfIntent.putExtra("totalReturns", totalReturns);
     pdfIntent.putExtra("m_stlmnt_term", 0);
     Bundle bundle = new Bundle();
     // The whole displayTable, including the totals row, is passed as a serializable extra.
     bundle.putSerializable("list", displayTable);
     pdfIntent.putExtras(bundle);
     pdfIntent.putExtra("type", mode);
     startActivity(pdfIntent);
    }
   }
  }
 }


 /**
  * The toolbar's up arrow behaves like back. The superclass result is returned for every item.
  */
 @Override
 public final boolean onOptionsItemSelected(MenuItem item) {
  if (item.getItemId() == android.R.id.home) {
   super.onBackPressed();
  }
  return super.onOptionsItemSelected(item);
 }
}
