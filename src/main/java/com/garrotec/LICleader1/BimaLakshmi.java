/*
 * Computes a premium and benefit illustration for a plan with three payout options, then sends the
 * figures either to a result or PDF screen or back into the plan-mixing lists. onCreate connects
 * the form controls to listener objects and, when the incoming type is "mixing", takes the age
 * from the intent and hides the personal fields. calculate checks age and sum assured, derives
 * yearly, half-yearly, quarterly and monthly premiums with optional riders, and fills the shared
 * resultTable one row per policy year. It ends by calling openResult, which reads that same table,
 * so openResult depends on calculate having refilled it in the same run.
 */
package com.garrotec.LICleader1;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.internal.ads.AppHelper;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class BimaLakshmi extends AppCompatActivity {
    // One row per policy year: year, age, premium, natural, accidental, returns, surrender, loan, commission
    public static final long[][] resultTable = new long[110][10];

    public double r;
    public long sa;
    public String type = "";
    public String plan;
    public long yearlyTotal;
    public double disabilitySA;
    /**
     * PPT is used as PPT - 7 to index the rate, multiple and survival tables, so at calculation
     * time it must already hold a plan value of 7 or more; term is read from spin1 inside
     * calculate.
     */
    public int PPT = 1, term;
    /**
     * Settlement years after maturity, copied from ScreenHelper.spinnerPosition in calculate; the
     * table uses rows 0 through term + settleTerm, plus one total row.
     */
    public int settleTerm = 0;
    /**
     * Validation flag held as the strings "true" and "false"; calculate resets it to "true" and
     * any failed check sets "false", which skips the whole calculation.
     */
    public String baseValue = "true";
    public final String PWB = "";
    public final String Print_Premium = "yly";
    /**
     * Fixed to "limited", so the 18-50 age check in calculate is the branch tested first on every
     * run.
     */
    public final String single_regular_disable = "limited";
    public long maturityValue;
    public double additionalSA = 0.0;
    public int pages;
    public String planFullName;
    public String nameText;
    public AlertDialog.Builder ad;
    public Dialog dialog;
    public ArrayList<Integer> l1;
    public ArrayList<String> l2;
    public ArrayList<Integer> l1_pwb;
    public Spinner spin;
    public Spinner spin1;
    public Spinner spin2;
    public long Fyly, Fhly, Fqly, Fmly;
    public long Syly, Shly, Sqly, Smly;
    public double yly, hly, qly, mly;
    public double basePremium;
    public long MedicalSA;
    public ArrayAdapter<Integer> ad2;
    public ArrayAdapter<String> ad1;
    public ArrayAdapter<Integer> ad2_pwb;
    public RadioButton rb1, rb2;
    public RadioButton R2;
    public TextView ageView;
    public EditText name;
    public EditText add;
    public EditText sa1;
    public EditText Page;
    public EditText dobDay, dobMonth, dobYear;
    public RadioGroup RG2;
    public ImageView imgageInfo;
    public ImageView imgsaInfo;
    public Button cal;
    public Button pdf;
    public int year1, month, day, age;
    public int birthYear, birthMonth, birthDay, calculatedAge;
    public long bonus, TotalPremium, TotalReturns;
    public Intent intent;
    public TextInputLayout nameLayout, textInputLayout, textInputLayout1;
    public SwitchCompat ageSwitch, c_page, c, c_2, c_3, c_5, c_bonus;
    /**
     * Nine multiples indexed by PPT - 7, covering PPT 7 through 15; used to price the additional
     * rider per 1000 of its sum assured.
     */
    public final double[] premMultiples = new double[]{2.4, 2.15, 1.95, 1.8, 1.7, 1.6, 1.5, 1.4, 1.35};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bima_lakshmi);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The type extra must be present, because type.equals is called on it further down and a
        // missing extra would leave it null.
        intent = getIntent();
        plan = intent.getStringExtra("plan");
        planFullName = intent.getStringExtra("planFullName");
        type = intent.getStringExtra("type");
        ScreenHelper.showBannerAd(this);
        ScreenHelper.setupTermSpinner(this, plan);
        ScreenHelper.showInterstitialAd(this);

        ad = new AlertDialog.Builder(BimaLakshmi.this);
        RadioGroup RG = (RadioGroup) findViewById(R.id.radioGroup);
        RG2 = (RadioGroup) findViewById(R.id.radioGroup2);
        rb1 = (RadioButton) findViewById(R.id.radioButton1);
        rb2 = (RadioButton) findViewById(R.id.radioButton2);
        RadioButton rb3 = (RadioButton) findViewById(R.id.rb1);
        RadioButton rb4 = (RadioButton) findViewById(R.id.rb2);
        cal = (Button) findViewById(R.id.Cal);
        pdf = (Button) findViewById(R.id.pdf);
        //value of the name entered by the user
        name = (EditText) findViewById(R.id.nameField);
        //value of age entered by the user
        add = (EditText) findViewById(R.id.Age);
        // text which asks the user to Enter his/her Age
        textInputLayout = (TextInputLayout) findViewById(R.id.Age_hidden);
        //text which asks user to enter his/her sum assured
        textInputLayout1 = (TextInputLayout) findViewById(R.id.saa);
        //value used to give information about Age required for the plan
        imgageInfo = (ImageView) findViewById(R.id.age_info);
        ageSwitch = (SwitchCompat) findViewById(R.id.loyaltySwitch);
        nameLayout = (TextInputLayout) findViewById(R.id.name);
        //information about the sum assured
        imgsaInfo = (ImageView) findViewById(R.id.sa_info);
        //Sum assured value entered by the user
        sa1 = (EditText) findViewById(R.id.Sa1);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.adView);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.relative_layout);


        spin = (Spinner) findViewById(R.id.SpinnerPwb);
        spin1 = (Spinner) findViewById(R.id.SpinnerPwbS);
        spin2 = (Spinner) findViewById(R.id.Spinner2pwb);

        RadioButton R1 = (RadioButton) findViewById(R.id.RG2_btn1);
        R2 = (RadioButton) findViewById(R.id.RG2_btn2);


        Page = (EditText) findViewById(R.id.pageNumber);
        TextInputLayout pagesLayout = (TextInputLayout) findViewById(R.id.pages);

        c_page = (SwitchCompat) findViewById(R.id.pageNumberSY1);
        c = (SwitchCompat) findViewById(R.id.c);
        c_2 = (SwitchCompat) findViewById(R.id.c2);
        c_3 = (SwitchCompat) findViewById(R.id.c3);
        c_5 = (SwitchCompat) findViewById(R.id.c5);
        c_bonus = (SwitchCompat) findViewById(R.id.bonusSY1);

        // These hints match the limits that calculate enforces: age 18 to 50 and a sum assured of
        // at least 200000.
        textInputLayout.setHint("Age: 18-50");
        l2 = new ArrayList<>();

        l2.add("OptionA");
        l2.add("OptionB");
        l2.add("OptionC");

        textInputLayout1.setHint("Sum Assured (Min:2 lakhs)");
        ad1 = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, l2);
        ad1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin.setAdapter(ad1);

        ad1 = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, l2);
        ad1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin.setAdapter(ad1);

        // spin holds the three option labels, and calculate compares its selected item with those
        // same literals to choose rates and payout patterns.
        spin.setOnItemSelectedListener(new SpinnerSelectionListener3(0));

        spin2.setOnItemSelectedListener(new BimaLakshmiSpinnerListener(this, 1));

        // Each rider switch gets its own index, so the listener can tell c, c_2, c_3 and c_5
        // apart.
        c.setOnCheckedChangeListener(new ExclusiveCheckListener2(this, 0));
        c_2.setOnCheckedChangeListener(new ExclusiveCheckListener2(this, 1));
        c_3.setOnCheckedChangeListener(new ExclusiveCheckListener2(this, 2));
        c_5.setOnCheckedChangeListener(new ExclusiveCheckListener2(this, 3));

        // The stored report type picks the starting radio button: "1", or no stored value, checks
        // rb1 and "2" checks rb2.
        SharedPreferences pref = getSharedPreferences("pdf_type", MODE_PRIVATE);
        if (pref.getString("type", "1").equals("1")) {
            rb1.setChecked(true);
        } else if (pref.getString("type", "1").equals("2")) {
            rb2.setChecked(true);
        }
        RG2.setOnCheckedChangeListener(new LanguageChangeListener(1, this));

        imgsaInfo.setOnClickListener(new BimaLakshmiClickListener(this, 3));

        // Hidden by default
        ageSwitch.setVisibility(View.GONE);

        // Today's year, 1-based month and day are kept in fields so updateAge can compare them
        // with the birth date.
        Calendar calendar = Calendar.getInstance();
        year1 = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

        /*Click listener for the information about age*/
        imgageInfo.setOnClickListener(new BimaLakshmiClickListener(this, 4));

        // In mixing mode the age comes from the caller's intent, defaulting to 0, and the term
        // list is narrowed to a single value, so the user only picks the option, sum assured and
        // riders.
        if (type.equals("mixing")) {
            age = intent.getIntExtra("age", 0);
            AppHelper.setAge(new StringBuilder(""), age, add);
            nameLayout.setVisibility(View.GONE);
            name.setVisibility(View.GONE);
            imgsaInfo.setVisibility(View.GONE);
            textInputLayout.setVisibility(View.GONE);
            add.setVisibility(View.GONE);
            imgageInfo.setVisibility(View.GONE);

            setupMixingTerm();
        }

        // listener for the age
        add.addTextChangedListener(new DateFieldWatcher(this, 3));
        // call ond click listener for calculating the result
        cal.setOnClickListener(new BimaLakshmiClickListener(this, 0));
        pdf.setOnClickListener(new BimaLakshmiClickListener(this, 1));

    }

    public BimaLakshmi() {
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts like the back button and closes this screen.
            super.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    // The term is fixed to a single choice; set up in mixing mode and on every age change
    public final void setupMixingTerm() {
        // spin1 gets an adapter holding only 25, so calculate's Integer.parseInt on the selected
        // item yields a term of 25.
        l1 = new ArrayList<>();
        l1.add(25);

        ad2 = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, l1);
        ad2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin1.setAdapter(ad2);
        spin1.setOnItemSelectedListener(new BimaLakshmiSpinnerListener(this, 0));
    }

    // Shows the age from the entered date of birth, adjusted by how many months the birthday is away
    public final void updateAge() {
        // Works only when day and month are filled in and the year has exactly four digits;
        // otherwise the age label is cleared.
        if (dobDay.length() != 0 && dobMonth.length() != 0 && dobYear.length() == 4) {
            int dayDiff = day - birthDay;
            int monthDiff = month - birthMonth;
            calculatedAge = year1 - birthYear;
            // The age is rounded to the nearest birthday. With current month 3 and birth month 10,
            // monthDiff is -7, so the age drops by one. A monthDiff of exactly -6 drops it only
            // when today's day is before the birth day. A monthDiff of 7 or more, or 6 once the
            // day is reached, adds one. Any other gap keeps year1 - birthYear.
            if (monthDiff >= -6 && (monthDiff != -6 || dayDiff >= 0)) {
                if (monthDiff == 6 && dayDiff >= 0 || monthDiff >= 7) {
                    AppHelper.showAgePlus(calculatedAge, 1, new StringBuilder(""), " yrs", ageView);
                    AppHelper.setAgePlus(calculatedAge, 1, new StringBuilder(""), add);
                } else {
                    AppHelper.showAge(new StringBuilder(""), calculatedAge, " yrs", ageView);
                    AppHelper.setAge(new StringBuilder(""), calculatedAge, add);
                }
            } else {
                AppHelper.showAgeMinus(calculatedAge, 1, new StringBuilder(""), " yrs", ageView);
                AppHelper.setAgeMinus(calculatedAge, 1, new StringBuilder(""), add);
            }
        } else {
            ageView.setText("");
        }
    }

    /**
     * Packs the results of calculate. In mixing mode they are stored into plan_mixing's lists and
     * the screen closes; otherwise they are sent by intent to a display screen.
     */
    public final void openResult(String calAction) {
        String[][] list1 = new String[110][10];

        // A string copy of the whole table, because the display screens receive the grid as a
        // serializable String[][].
        for (int i = 0; i < 110; i++)
            for (int j = 0; j < 10; j++) {
                list1[i][j] = "" + resultTable[i][j];
            }


        if (type.equals("mixing")) {
            ArrayList<HashMap<String, Long>> en = new ArrayList<>();
            HashMap<String, Long> m1;

            // One map per policy row from 0 through term + settleTerm; AppHelper.addRow receives
            // the commission from column 8 together with the map and the list, and its return
            // value becomes the next row index.
            for (int i = 0; i <= term + settleTerm; i = AppHelper.addRow(m1, "CMSN", resultTable[i][8], en, m1, i, 1)) {
                m1 = new HashMap<>();
                m1.put("Year", resultTable[i][0]);
                m1.put("Age", resultTable[i][1]);
                m1.put("Premium", resultTable[i][2]);
                m1.put("Natural", resultTable[i][3]);
                m1.put("Accidental", resultTable[i][4]);
                m1.put("Returns", resultTable[i][5]);
                m1.put("Surrender", resultTable[i][6]);
                m1.put("Loan", resultTable[i][7]);
            }
            // In edit mode the plan's entry at editIndex is replaced; in any other mode a new
            // entry is appended. The summaries below follow the same rule, so both lists stay
            // aligned by index.
            if (plan_mixing.mode.equals("edit")) {
                plan_mixing.planTables.set(plan_mixing.editIndex, en);
            } else {
                plan_mixing.planTables.add(en);
            }
            // The rider sums assured are stored as 0 in this summary, while MedicalSA carries the
            // sum assured that calculate settled on.
            Map<String, Long> final1 = new HashMap<>();
            final1.put("Age", (long) age);
            final1.put("SA", sa);
            final1.put("Term", (long) term);
            final1.put("m_stlmnt_term", (long) settleTerm);
            final1.put("PPT", (long) PPT);
            final1.put("plan", 881L);
            final1.put("yly", (long) yly);
            final1.put("Fyly", Fyly);
            final1.put("Fhly", Fhly);
            final1.put("Fqly", Fqly);
            final1.put("Fmly", Fmly);
            final1.put("Syly", Syly);
            final1.put("Shly", Shly);
            final1.put("Sqly", Sqly);
            final1.put("Smly", Smly);
            final1.put("dabSA", 0L);
            final1.put("addbSA", 0L);
            final1.put("triderSA", 0L);
            final1.put("criticalSA", 0L);
            final1.put("MedicalSA", MedicalSA);
            final1.put("TotalPremium", TotalPremium);
            final1.put("TotalReturns", TotalReturns);

            if (plan_mixing.mode.equals("edit")) {

                plan_mixing.planSummaries.set(plan_mixing.editIndex, final1);
            } else {
                plan_mixing.planSummaries.add(final1);
            }
            // Closing the screen returns control to the mixing screen, which now holds the updated
            // lists.
            finish();
        }
        else {
            Intent resultIntent;
            // The target screen is chosen by comparing calAction with the literal "pdf": FirstPdf
            // for that value, output1 otherwise.
            if (calAction == "pdf") {
                resultIntent = new Intent(getApplicationContext(), FirstPdf.class);
            } else {
                resultIntent = new Intent(getApplicationContext(), output1.class);
            }
            // The page number is sent only when the page switch is on; otherwise "-" is sent.
            resultIntent.putExtra("page", (c_page.isChecked()) ? "" + pages : "-");
            resultIntent.putExtra("plan", plan);
            resultIntent.putExtra("name", nameText);
            resultIntent.putExtra("age", age);
            resultIntent.putExtra("SA", sa);
            resultIntent.putExtra("term", term);
            resultIntent.putExtra("ppt", PPT);
            resultIntent.putExtra("dabSA", (long) disabilitySA);
            resultIntent.putExtra("addbSA", (long) additionalSA);
            resultIntent.putExtra("trider", (long) 0.0);
            resultIntent.putExtra("cirSA", 0L);

            resultIntent.putExtra("pwb", PWB);
            resultIntent.putExtra("sp1", 0L);
            resultIntent.putExtra("spC", 0.0);

            resultIntent.putExtra("yly", yly);
            resultIntent.putExtra("hly", hly);
            resultIntent.putExtra("qly", qly);
            resultIntent.putExtra("mly", mly);

            resultIntent.putExtra("Fyly", Fyly);
            resultIntent.putExtra("Fhly", Fhly);
            resultIntent.putExtra("Fqly", Fqly);
            resultIntent.putExtra("Fmly", Fmly);

            resultIntent.putExtra("Syly", Syly);
            resultIntent.putExtra("Shly", Shly);
            resultIntent.putExtra("Sqly", Sqly);
            resultIntent.putExtra("Smly", Smly);

            resultIntent.putExtra("Bonus", bonus);
            resultIntent.putExtra("maturity", maturityValue);
            resultIntent.putExtra("totalPrem", TotalPremium);
            resultIntent.putExtra("totalReturns", TotalReturns);
            resultIntent.putExtra("single_regular", "" + single_regular_disable);

            resultIntent.putExtra("planFullName", planFullName);

            resultIntent.putExtra("cmsnDisable", (String) null);
            resultIntent.putExtra("MedicalSA", MedicalSA);
            resultIntent.putExtra("m_stlmnt_term", settleTerm);
            resultIntent.putExtra("SelectedOption", "" + spin.getSelectedItem());

            // The full 110 by 10 string grid travels in a Bundle under "list"; the individual
            // figures go as separate extras above it.
            Bundle b = new Bundle();
            b.putSerializable("list", list1);
            resultIntent.putExtras(b);
            resultIntent.putExtra("type", type);
            startActivity(resultIntent);
        }
    }

    /**
     * Validates the form, computes the premiums and the year-by-year table, then calls openResult.
     * calAction is only passed through to openResult.
     */
    public final void calculate(String calAction) {
        // Clearing is needed because the table is static and shared: rows beyond a shorter term
        // would otherwise keep old values, and the total row is built with += further down.
        for (int i = 0; i < 110; i++)
            for (int j = 0; j < 10; j++) {
                resultTable[i][j] = 0;
            }

        // getting the entered data
        nameText = name.getText().toString();

        // sa and pages are only re-read when their fields are non-empty; an empty sum assured
        // field then fails the check below.
        if (sa1.length() != 0)
        {
            sa = AppHelper.readLong(sa1);
        }
        if (Page.length() != 0) {
            pages = AppHelper.readInt(Page);
        }

        // The settlement years come from a static position held by ScreenHelper, not from a
        // spinner on this screen.
        settleTerm = ScreenHelper.spinnerPosition;
        baseValue = "true";

        // Check for empty fields
        if (add.length() != 0 && sa1.length() != 0) {
            // validate input age for limited pay plans
            if ((age < 18 || age > 50) && single_regular_disable.equals("limited")) {
                // Shown when the age lies outside 18 to 50; only the first failing check raises an
                // alert.
                AppHelper.showAlert(ad, "enter age between 18-50", "OK", null);
                baseValue = "false";

            } else if ((age < 0 || age > 40) && spin.getSelectedItem().equals("10 times of Single Premium")) {
                AppHelper.showAlert(ad, "enter age between 0-40", "OK", null);
                baseValue = "false";

            } else if (sa < 200000) {
                // The sum assured must be at least 200000 and, by the next check, a multiple of
                // 10000. For example, 250000 passes both checks, while 255000 fails the multiple
                // check.
                AppHelper.showAlert(ad, "Min Sum Assured 2,00,000", "OK", null);
                baseValue = "false";

            } else if (sa % 10000 != 0) {
                AppHelper.showAlert(ad, "Sum Assured should be in multiples of 10,000", "OK", null);
                baseValue = "false";

            }
        }
        else {
            // Reached when either the age field or the sum assured field is empty.
            AppHelper.showAlert(ad, "please enter all fields", "OK", null);
            baseValue = "false";
        }

        //if the value of baseValue is true
        // it proceeds with the main calculation
        if (baseValue.equals("true")) {

            // The term is parsed from the text of spin1's selected item, such as 25 in mixing
            // mode.
            term = Integer.parseInt(spin1.getSelectedItem().toString());

            TotalReturns = 0;
            TotalPremium = 0;
            bonus = 0;
            // The loop counter runs from 200000 in steps of 10000; when R2 is checked, each pass
            // prices that counter as the sum assured, and both exit tests at the end of the body
            // end the loop.
            for (int sal = 200000; sal < 50000000; sal = sal + 10000) {
                if (R2.isChecked()) {
                    sa = sal;
                }
                MedicalSA = sa;
                if (spin.getSelectedItem() == "OptionA")
                {
                    // Rates are indexed by age offset from 18 and PPT offset from 7, so age 18
                    // with PPT 7 reads row 0, column 0, and age 30 with PPT 9 reads row 12, column
                    // 2.
                    r = BenefitRates.optionARates[age - 18][PPT - 7];

                }
                else if (spin.getSelectedItem() == "OptionB")
                {
                    r = BenefitRates.optionBRates[age - 18][PPT - 7];

                }
                else if (spin.getSelectedItem() == "OptionC")
                {
                    r = BenefitRates.optionCRates[age - 18][PPT - 7];
                }
                // The rate is per 1000 of sum assured: a sum assured of 500000 at a rate of 40
                // gives a base annual premium of 20000.
                basePremium = sa * r / 1000.0;

                PremiumCalculator.logValue(new StringBuilder("").append(r).append(",SA=").append(sa).append(",yly="), basePremium, "fyrpr");

                //To store the annual premium value without any rounding off
                yly = basePremium;
                // Modal premiums are fixed fractions of the yearly one; a yearly premium of 20000
                // gives 10186 half-yearly, 5140 quarterly and 1724 monthly before any riders.
                hly = yly * 0.5093;
                qly = yly * 0.2570;
                mly = yly * 0.0862;

                // Only one of the three cover levels applies, checked in the order c, c_2, c_3,
                // giving one, two or three times the sum assured.
                if (age >= 18 && (c.isChecked() || c_2.isChecked() || c_3.isChecked())) {
                    if (c.isChecked()) {
                        disabilitySA = sa;
                    } else if (c_2.isChecked()) {
                        disabilitySA = sa * 2;
                    } else {
                        disabilitySA = sa * 3;
                    }
                    // The rider costs 0.5 per 1000 yearly, with the modal shares scaled to match.
                    // A cover of 500000 adds 250 yearly, 125 half-yearly, 62.5 quarterly and about
                    // 20.83 monthly.
                    yly = yly + (disabilitySA / 2000.0);
                    hly = hly + (disabilitySA / 4000.0);
                    qly = qly + (disabilitySA / 8000.0);
                    mly = mly + (disabilitySA / 24000.0);

                } else {
                    disabilitySA = 0;
                }

                if ((age >= 18) && (c_5.isChecked())) {
                    additionalSA = sa;
                    // The additional rider's cover follows the sum assured but is capped at
                    // 10000000.
                    if (additionalSA > 10000000L) {
                        additionalSA = 10000000L;
                    }

                    double prem_multiple = premMultiples[PPT - 7];

                    // For PPT 7 the multiple is 2.4, so a cover of 500000 adds 1200 yearly, 600
                    // half-yearly, 300 quarterly and 100 monthly.
                    yly = yly + ((prem_multiple * additionalSA) / 1000.0);
                    hly = hly + ((prem_multiple * additionalSA) / 2000.0);
                    qly = qly + ((prem_multiple * additionalSA) / 4000.0);
                    mly = mly + ((prem_multiple * additionalSA) / 12000.0);

                } else {
                    additionalSA = 0;
                }

                double Rate = 0;

                //Yearly Rounding Off
                Fyly = Math.round(yly);
                // The F-prefixed values fill the first policy year and the S-prefixed values fill
                // later paying years in the premium column below; all eight pass through
                // PremiumCalculator.roundPremium with a rate of 0.
                Fyly = PremiumCalculator.roundPremium(yly, Rate, Fyly);

                // Half-yearly Rounding Off
                Fhly = Math.round(hly);
                Fhly = PremiumCalculator.roundPremium(hly, Rate, Fhly);

                //Quarterly Rounding Off
                Fqly = Math.round(qly);
                Fqly = PremiumCalculator.roundPremium(qly, Rate, Fqly);

                //Monthly Rounding Off
                Fmly = Math.round(mly);
                Fmly = PremiumCalculator.roundPremium(mly, Rate, Fmly);

                Syly = Math.round(yly);
                Syly = PremiumCalculator.roundPremium(yly, 0, Syly);

                Shly = Math.round(hly);
                Shly = PremiumCalculator.roundPremium(hly, 0, Shly);

                Sqly = Math.round(qly);
                Sqly = PremiumCalculator.roundPremium(qly, 0, Sqly);

                Smly = Math.round(mly);
                Smly = PremiumCalculator.roundPremium(mly, 0, Smly);

                long indrate = 0;

                if (Print_Premium.equals("\tyly")) {
                    indrate = Fyly;
                } else if (Print_Premium.equals("\thly")) {
                    indrate = Fhly;
                } else if (Print_Premium.equals("\tqly")) {
                    indrate = Fqly;
                } else if (Print_Premium.equals("\tmly")) {
                    indrate = Fmly;
                }

                if (R2.isChecked() && 0 - indrate <= 0) {
                    sa = sal;
                    break;
                } else if (!R2.isChecked())
                    break;
            }

            // Adding a cast 0.0 leaves MedicalSA equal to the sum assured that the loop settled
            // on.
            MedicalSA = sa + (long) 0.0;

            // claulating the yearly outgo for all the year and storing them
            // in an array namely array
            Calendar cal = Calendar.getInstance();
            // Columns 0 and 1 count up from the current calendar year and the entry age; age 30
            // with term 25 and no settlement fills ages 30 to 55 in rows 0 to 25.
            int year = cal.get(Calendar.YEAR);

            int age1 = age;

            for (int i = 0; i <= term + settleTerm; i++) {
                resultTable[i][0] = year;
                resultTable[i][1] = age1;
                age1 = age1 + 1;
                year = year + 1;
            }

            // Premiums are shown only for the paying years: row 0 gets the first-year amount and
            // rows 1 to PPT - 1 get the later-year amount; all later rows stay 0.
            resultTable[0][2] = Fyly;
            for (int i = 1; i < PPT; i++) {
                resultTable[i][2] = Syly;
            }

            // The sum assured sets a size rate through two banded ladders, each with a lower rate
            // for PPT 7 to 9. For example, 1200000 with PPT 8 gives 0.0035 from the first ladder
            // and nothing from the second.
            long sumAssured = sa;
            double outgoRate1 = 0;
            if (sumAssured >= 500000 && sumAssured < 1000000) {
                if (PPT >= 7 && PPT <= 9) {
                    outgoRate1 = 0.0025;
                } else {
                    outgoRate1 = 0.003;
                }
            } else if (sumAssured >= 1000000 && sumAssured < 1500000) {
                if (PPT >= 7 && PPT <= 9) {
                    outgoRate1 = 0.0035;
                } else {
                    outgoRate1 = 0.004;
                }
            }
            double outgoRate2 = 0;
            if (sumAssured >= 1500000 && sumAssured < 2500000) {
                if (PPT >= 7 && PPT <= 9) {
                    outgoRate2 = 0.004;
                } else {
                    outgoRate2 = 0.0045;
                }
            } else if (sumAssured >= 2500000) {
                if (PPT >= 7 && PPT <= 9) {
                    outgoRate2 = 0.0045;
                } else {
                    outgoRate2 = 0.005;
                }
            }

            // Only one of the two ladders can match a given sum assured, so adding them yields a
            // single band rate, which is 0 below 500000.
            outgoRate2 = outgoRate2 + outgoRate1;
            double outgoBonusRate = 0.0;
            // With c_bonus on, PPT 7 to 10 adds 0.0005 and any other PPT adds 0.001.
            if (c_bonus.isChecked()) {
                if (PPT >= 7 && PPT < 11) {
                    outgoBonusRate = 0.0005;
                } else {
                    outgoBonusRate = 0.001;
                }
            }
            bonus = 0;
            // The base rate of 0.07 plus the size and bonus rates; 1200000 with PPT 8 and the
            // bonus switch on gives 0.07 + 0.0035 + 0.0005 = 0.074.
            double outgo_rate = 0.07 + outgoRate2 + outgoBonusRate;
            for (int i = 0; i < term; i++) {
                double guaranteed_bonus;
                if (i < PPT) {
                    // The base premiums paid so far grow by one premium a year until PPT years are
                    // paid, then stay at PPT times the base premium.
                    guaranteed_bonus = (i + 1) * basePremium;
                } else {
                    guaranteed_bonus = PPT * basePremium;
                }
                // Each year's bonus comes from PremiumCalculator.roundPremium, given those paid
                // premiums, the outgo rate and the previous year's bonus.
                bonus = PremiumCalculator.roundPremium(guaranteed_bonus, outgo_rate, bonus);

                // The natural death benefit is ten times the base annual premium plus the bonus so
                // far; a base premium of 20000 gives 200000 plus the bonus.
                long l1 = (long) (basePremium * 10.0) + bonus;

                // The accidental death benefit adds both rider covers, as whole numbers, on top of
                // the natural benefit.
                long l2 = (long) disabilitySA + l1 + (long) additionalSA;

                resultTable[i][3] = l1;
                resultTable[i][4] = l2;

                if (spin.getSelectedItem() == "OptionA")
                {
                    // OptionA pays half the sum assured once, in the row whose index equals PPT;
                    // 500000 pays 250000 there.
                    if (i == PPT)
                        resultTable[i][5] = Math.round(sa * 0.5);
                }
                else if (spin.getSelectedItem() == "OptionB")
                {
                    // OptionB pays 7.5% of the sum assured in every second year (rows 1, 3, 5 and
                    // so on); 500000 pays 37500 each time.
                    if ((i + 1) % 2 == 0) {
                        resultTable[i][5] = Math.round(sa * 0.075);
                    }
                }
                else if (spin.getSelectedItem() == "OptionC")
                {
                    // OptionC pays 15% of the sum assured in every fourth year (rows 3, 7, 11 and
                    // so on); 500000 pays 75000 each time.
                    if ((i + 1) % 4 == 0) {
                        resultTable[i][5] = Math.round(sa * 0.15);
                    }
                }


                // Every year but the last builds a surrender value from four parts; the last
                // policy year uses the maturity amount instead.
                if (i < term - 1) {
                    long loyaltyBonus1, loyaltyBonus2, loyaltyBonus3, loyaltyBonus4, loyaltyBonus11;

                    long premium;
                    if (i < PPT) {
                        // Ten years' premium, spread over the paying years, counts as paid so far.
                        // A yearly premium of 20000 with PPT 8 in row 1 gives 20000 * 10 * 2 / 8 =
                        // 50000; after the paying years it stays at ten yearly premiums.
                        premium = Math.round(yly * 10.0 * (i + 1) / PPT);
                    } else {
                        premium = Math.round(yly * 10.0 * (double) PPT / PPT);
                    }

                    // The first part applies this year's premium surrender factor, a percentage,
                    // to the paid premium plus the bonus.
                    loyaltyBonus1 = Math.round((premium + bonus) * BenefitRates.premiumSurrenderFactors[i] / 100.0);

                    double premTotal;
                    if (i < PPT) {
                        // The paid count is squared and then divided by PPT below, so it grows
                        // faster during the paying years and is fixed at PPT squared afterwards.
                        premTotal = yly * (i + 1) * (i + 1);
                    } else {
                        premTotal = yly * PPT * PPT;
                    }
                    loyaltyBonus3 = Math.round(premTotal / PPT * outgo_rate);
                    loyaltyBonus2 = Math.round(loyaltyBonus3 * BenefitRates.additionSurrenderFactors[i] / 100.0);

                    long sumAssuredPart;
                    if (i < PPT) {
                        // The share of sum assured earned so far uses long arithmetic: 500000 with
                        // PPT 8 in row 3 gives 4 * 500000 / 8 = 250000.
                        sumAssuredPart = (i + 1) * sa / PPT;
                        // While premiums are still due, the accrued part is scaled by PPT - i + 1,
                        // so the first year multiplies it by PPT + 1.
                        loyaltyBonus3 *= (long) (PPT - i + 1);
                    } else {
                        sumAssuredPart = sa * (long) PPT / (long) PPT;
                    }
                    // The rounded product is divided by 100 as a long, so any fractional part left
                    // after the percentage is dropped.
                    loyaltyBonus4 = Math.round((sumAssuredPart + bonus + loyaltyBonus3) * BenefitRates.sumAssuredSurrenderFactors[i]) / 100L;

                    Math.round((i < PPT ? (i + 1) * sa * 0.075 : PPT * sa * 0.0075) / PPT);

                    if (spin.getSelectedItem() == "OptionA") {

                        long optionBase = Math.round((i < PPT ? (double) ((i + 1) * sa) : PPT * sa) * 0.5 / PPT);

                        // From row 15 onward OptionA has no survival part; earlier rows use a
                        // factor indexed by row and by PPT - 7.
                        if (i >= 15) {
                            loyaltyBonus11 = 0;
                        }
                        else {
                            loyaltyBonus11 = Math.round(optionBase * BenefitRates.optionASurvivalFactors[i][PPT - 7]);
                        }

                    }

                    else if (spin.getSelectedItem() == "OptionB") {

                        // The OptionB base is 7.5% of the earned share of sum assured, rounded
                        // before its survival factor is applied.
                        double optionBase = Math.round((i < PPT ? (long) (i + 1) : PPT) * sa * 0.075 / PPT);
                        loyaltyBonus11 = Math.round(optionBase * BenefitRates.optionBSurvivalFactors[i]);
                    }

                    else {
                        loyaltyBonus11 = 0;
                    }

                    // OptionC's survival part is set here, after the OptionA/OptionB block has set
                    // it to 0 for any selection other than those two.
                    if (spin.getSelectedItem() == "OptionC") {

                        loyaltyBonus11 = Math.round((i < PPT ? Math.round((i + 1) * sa * 0.15 / PPT)
                                : Math.round(PPT * sa * 0.15 / PPT)) * BenefitRates.optionCSurvivalFactors[i]);

                    }
                    // The surrender value is the sum of the premium, sum-assured, survival and
                    // accrued parts for this row.
                    yearlyTotal = loyaltyBonus1 + loyaltyBonus4 + loyaltyBonus11 + loyaltyBonus2;

                } else {
                    // In the last policy year the value is the full sum assured plus the
                    // accumulated bonus.
                    yearlyTotal = sa + bonus;
                }

                // surrender value and loan value
                long surrenderValue = yearlyTotal;
                // The loan value is 80% of the surrender value, truncated to a whole number.
                long l3 = (long) (surrenderValue * 0.8);

                // Row 0 keeps a surrender and loan value of 0; both columns start from the second
                // policy year.
                if (i >= 1) {
                    resultTable[i][6] = surrenderValue;
                    resultTable[i][7] = l3;
                }
            }

            // Commission is set only for paying years. The first year pays 14%, 21% or 28% of the
            // yearly premium by PPT band, years 2 to 6 pay 5% or 7.5%, and any later paying year
            // pays 5%. A yearly premium of 20000 with PPT 8 gives 2800, then 1000 a year.
            for (int i = 0; i < PPT; i++)
            {
                if (i == 0)
                {
                    if (PPT >= 7 && PPT < 10)
                        resultTable[i][8] = Math.round(yly * 14 / 100);
                    else if (PPT >= 10 && PPT < 15)
                        resultTable[i][8] = Math.round(yly * 21 / 100);
                    else
                        resultTable[i][8] = Math.round(yly * 28 / 100);
                }
                else if (i == 1 || i == 2 || i == 3 || i == 4 || i == 5)
                {
                    if (PPT >= 7 && PPT < 10)
                        resultTable[i][8] = Math.round(yly * 5 / (double) 100);
                    else
                        resultTable[i][8] = Math.round(yly * 7.5 / (double) 100);
                }
                else
                {
                    resultTable[i][8] = Math.round(yly * 5 / (double) 100);
                }

            }
            // Maturity is the sum assured plus the final accumulated bonus.
            maturityValue = sa + bonus;
            // Total premium counts the first-year amount once and the later-year amount PPT - 1
            // times; 20000 each with PPT 8 gives 160000.
            TotalPremium = Fyly + Syly * (PPT - 1);

            int dll_row = term;
            TotalReturns = maturityValue;
            // Row term holds the maturity amount; when settleTerm is above 0, the first pass of
            // the next loop overwrites this same row with a settlement instalment.
            resultTable[dll_row][5] = maturityValue;
            for ( ; dll_row < settleTerm + term; dll_row++) {
                // Each settlement row pays the factor for the chosen settlement term per 1000 of
                // the maturity amount, truncated to a long before dividing.
                resultTable[dll_row][5] = (long) (FactorTables.settlementFactors[settleTerm] * maturityValue) / 1000;
            }
            // The row after the last policy year collects the total of all returns
            dll_row = 0;
            while (dll_row <= term + settleTerm)
            {
                // The total row starts at 0 because of the clearing at the top of calculate; it
                // sums the returns column over every row from 0 through term + settleTerm.
                resultTable[term + settleTerm + 1][5] = resultTable[term + settleTerm + 1][5] + resultTable[dll_row][5];
                dll_row++;
            }
            // TotalReturns is taken from the total row, replacing the maturity value assigned
            // above.
            TotalReturns = resultTable[term + settleTerm + 1][5];



            String data[][] = new String[110][10];

            for (int i = 0; i < 110; i++)
                for (int j = 0; j < 10; j++) {
                    data[i][j] = "" + resultTable[i][j];
                }
            // Called only after the table and every premium field are filled, since openResult
            // reads them directly.
            openResult(calAction);


        }
    }

}
