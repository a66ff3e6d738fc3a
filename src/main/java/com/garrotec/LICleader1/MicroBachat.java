/*
 * Collects a client's age, term and either a sum assured or a premium budget, then works out
 * instalment premiums with optional rider and loyalty loadings. It also builds a year-by-year
 * projection of premiums, benefits, surrender values, loan amounts, commission and returns.
 * onCreate binds the form and attaches listener objects from other classes, each picked by an
 * integer code. generateIllustration validates the inputs and does all of the arithmetic. Results
 * are held in the instance fields and in the static projectionTable, which each run clears before
 * refilling. In "mixing" mode the results go into plan_mixing's lists and the activity finishes;
 * otherwise they are passed as Intent extras to a PDF or output screen.
 */
package com.garrotec.LICleader1;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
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

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.ads.AppHelper;
import com.google.android.material.textfield.TextInputLayout;

import listeners.ShareTargetActivityP;
import com.garrotec.LICleader1.FactorTables;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class MicroBachat extends AppCompatActivity {
    public int age, policyTerm, premiumPayingTerm;
    public int birthYear, birthMonth, birthDay;
    public int currentYear, currentMonth, currentDay;
    public int yearsSinceBirth;
    /**
     * Instalment amounts before rounding; generateIllustration rebuilds them on each pass of its
     * sum assured loop and sends them as the "yly", "hly", "qly" and "mly" extras.
     */
    public double quarterlyAmount, halfYearlyAmount;
    public double monthlyAmount;
    public double accidentalDeathSA, sumAssuredValue;
    public long firstYearlyAmount, subsequentYearlyAmount, firstHalfYearlyAmount, subsequentHalfYearlyAmount, firstQuarterlyAmount, subsequentQuarterlyAmount, firstMonthlyAmount, subsequentMonthlyAmount;
    public String customerName;
    public EditText nameInput, ageInput, sumAssuredInput, termInput, calculatedInput, loyaltyInput, budgetInput, yearInput, dayInput, monthInput;
    public Intent launchIntent;
    public TextInputLayout nameLayout, ageLayout, sumAssuredLayout, termLayout, loyaltyLayout;
    public androidx.appcompat.widget.SwitchCompat hiddenSwitch, outputSwitch, accidentalDeathSwitch, accidentalDeathDoubleSwitch, accidentalDeathTripleSwitch, additionalBenefitSwitch, loyaltyAdditionSwitch;
    public ImageView dateIcon, infoIcon;
    public double yearlyAmount, additionalBenefitSA;
    public RadioGroup pdfTypeGroup;
    public RadioButton pdfType1Radio, pdfType2Radio,sumAssuredRadio,budgetRadio;
    public Button submitButton, resetButton;
    public LinearLayout optionsContainer;
    public RadioGroup planModeGroup;
    /**
     * Taken from FactorTables on each run and indexed by term - 10 for the surrender percentage of
     * each policy year.
     */
    public double[][] termBonusRates;
    /**
     * Also taken from FactorTables; indexed by term - 12, so it is read only when the term is 12
     * or more.
     */
    public double[][] pptRates;
    /**
     * Bonus per 1,000 of sum assured for each policy year, indexed from 0. For example, index 9
     * holds 180, so a 150,000 sum assured earns 180 * 150 = 27,000 in the tenth year.
     */
    public final double[] bonusPerThousand = {0, 0, 0, 0, 0, 10, 20, 50, 100, 180, 220, 250, 275, 300, 325, 350, 375, 400, 425, 450};
    /**
     * Base yearly premium per 100,000 of sum assured, indexed [age - 18][term - 10]: 38 rows cover
     * ages 18 to 55 and 6 columns cover terms 10 to 15. This matches the age and term ranges that
     * validation allows.
     */
    public final double[][] premiumRates = {
            {8722, 7786, 7012, 6370, 5821, 5380},
            {8722, 7786, 7012, 6370, 5821, 5380},
            {8722, 7786, 7012, 6370, 5821, 5380},
            {8722, 7786, 7012, 6370, 5821, 5380},
            {8727, 7786, 7017, 6370, 5821, 5380},
            {8727, 7786, 7017, 6370, 5821, 5380},
            {8727, 7791, 7017, 6370, 5826, 5385},
            {8727, 7791, 7017, 6370, 5826, 5385},
            {8727, 7791, 7022, 6375, 5826, 5385},
            {8727, 7791, 7022, 6375, 5831, 5390},
            {8732, 7796, 7022, 6380, 5831, 5395},
            {8732, 7796, 7027, 6385, 5836, 5395},
            {8737, 7801, 7031, 6385, 5841, 5400},
            {8742, 7806, 7036, 6390, 5846, 5410},
            {8746, 7811, 7041, 6399, 5851, 5414},
            {8751, 7815, 7046, 6404, 5860, 5424},
            {8756, 7825, 7056, 6414, 5870, 5429},
            {8761, 7830, 7061, 6419, 5880, 5439},
            {8771, 7840, 7071, 6429, 5890, 5454},
            {8781, 7850, 7080, 6443, 5900, 5463},
            {8791, 7860, 7095, 6453, 5914, 5483},
            {8805, 7874, 7110, 6468, 5929, 5498},
            {8815, 7889, 7125, 6488, 5949, 5517},
            {8835, 7904, 7144, 6507, 5968, 5542},
            {8849, 7923, 7164, 6532, 5993, 5566},
            {8874, 7948, 7188, 6556, 6022, 5596},
            {8893, 7972, 7213, 6586, 6051, 5630},
            {8923, 8002, 7247, 6615, 6086, 5664},
            {8952, 8036, 7281, 6654, 6125, 5704},
            {8991, 8070, 7321, 6693, 6169, 5748},
            {9031, 8114, 7365, 6737, 6213, 5797},
            {9070, 8158, 7409, 6786, 6267, 5851},
            {9119, 8207, 7458, 6840, 6316, 5904},
            {9168, 8256, 7512, 6894, 6375, 5963},
            {9222, 8310, 7570, 6953, 6434, 6027},
            {9276, 8369, 7629, 7012, 6497, 6091},
            {9330, 8428, 7688, 7076, 6561, 6159},
            {9388, 8487, 7752, 7144, 6630, 6233}
    };
    /**
     * Loyalty loading per 1,000 of sum assured, indexed [age - 18][term - 10] like premiumRates;
     * it is applied only when loyaltyAdditionSwitch is on.
     */
    public final double[][] loyaltyRates = {
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.55, 1.6},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.55, 1.65, 1.7, 1.75},
            {1.5, 1.5, 1.5, 1.5, 1.5, 1.55, 1.65, 1.7, 1.8, 1.85, 1.9},
            {1.5, 1.5, 1.5, 1.55, 1.6, 1.7, 1.8, 1.85, 1.95, 2, 2.1},
            {1.5, 1.55, 1.6, 1.7, 1.75, 1.9, 1.95, 2.05, 2.1, 2.2},
            {1.6, 1.7, 1.75, 1.85, 1.95, 2.05, 2.15, 2.2, 2.3},
            {1.75, 1.85, 1.9, 2, 2.1, 2.25, 2.35, 2.4},
            {1.9, 2.0, 2.1, 2.2, 2.4, 2.45, 2.55},
            {2.05, 2.15, 2.25, 2.35, 2.45, 2.65}
    };
    /**
     * validationStatus is kept as the text "true" or "false" and is reset to "true" at the start
     * of each run.
     */
    public String planName, planFullName, planType = "", validationStatus = "true";
    public TextView yearsLabel;
    /**
     * Number of extra years after the term; it adds rows to the projection and is the index into
     * FactorTables.settlementFactors.
     */
    public int settlementTerm = 0;
    /**
     * Static and shared by every instance, so it is zeroed at the start of each run. Columns 0 to
     * 8 hold year, age, premium, sum assured plus bonus, the same plus rider cover, returns,
     * surrender value, loan and commission.
     */
    public static final long[][] projectionTable = new long[110][10];
    /**
     * loyaltyAddition is per 1,000 of sum assured; the other amounts are totals in whole currency
     * units.
     */
    public long sumAssured,
            loyaltyAddition,
            bonusAmount,
            totalPremium,
            totalReturns,
            maturityAmount,
            terminalBonus,
            budget,medicalSA;
    public AlertDialog.Builder alertBuilder;
    public Dialog alertDialog;

    /**
     * Compared with the tab-prefixed spinner entries ("\tyly" and so on) when the instalment for
     * budget mode is picked. A value that matches none of them gives an instalment of 0.
     */
    public String bonusMode = "yly";

    public MicroBachat() {
        new StringBuilder("").append(customerName);
        new StringBuilder("").append(age).append("").append(sumAssured);
        new StringBuilder("").append(policyTerm).append("").append(premiumPayingTerm);
    }

    /**
     * Looks up the views, fills the payment-mode spinner and attaches listeners. Plan name, full
     * name and type come from the launching Intent, and the saved PDF type picks the starting
     * radio button.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d_actv_micro_bachat);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        launchIntent = getIntent();
        // The plan name is also passed to ScreenHelper.setupTermSpinner and forwarded on the
        // result Intent.
        planName = launchIntent.getStringExtra("plan");
        planFullName = launchIntent.getStringExtra("planFullName");
        planType = launchIntent.getStringExtra("type");
        ScreenHelper.showBannerAd(this);
        ScreenHelper.setupTermSpinner(this, planName);
        alertBuilder = new AlertDialog.Builder(this);
        pdfTypeGroup = (RadioGroup) findViewById(R.id.pdfTypeGroup);
        pdfType1Radio = (RadioButton) findViewById(R.id.pdfType1Radio);
        pdfType2Radio = (RadioButton) findViewById(R.id.pdfType2Radio);
        submitButton = (Button) findViewById(R.id.submitButton);
        resetButton = (Button) findViewById(R.id.resetButton);
        nameInput=(EditText)findViewById(R.id.nameInput);
        ageInput = (EditText)findViewById(R.id.ageInput);
        sumAssuredInput = (EditText)findViewById(R.id.sumAssuredInput);
        termInput = (EditText)findViewById(R.id.TermInput);
        calculatedInput = (EditText)findViewById(R.id.PremiumInput);
        loyaltyInput = (EditText)findViewById(R.id.loyaltyEditText);
        budgetInput = (EditText)findViewById(R.id.budgetInput);

        nameLayout=(TextInputLayout)findViewById(R.id.nameLayout);
        ageLayout = (TextInputLayout)findViewById(R.id.ageLayout);
        sumAssuredLayout = (TextInputLayout)findViewById(R.id.sumAssuredLayout);
        termLayout = (TextInputLayout)findViewById(R.id.TermLayout);
        loyaltyLayout = (TextInputLayout)findViewById(R.id.loyaltyLayout);

        hiddenSwitch = (androidx.appcompat.widget.SwitchCompat)findViewById(R.id.planSwitch);
        outputSwitch = (androidx.appcompat.widget.SwitchCompat)findViewById(R.id.outputSwitch);
        accidentalDeathSwitch = (androidx.appcompat.widget.SwitchCompat)findViewById(R.id.DeathSwitch1);
        accidentalDeathDoubleSwitch = (androidx.appcompat.widget.SwitchCompat)findViewById(R.id.DeathSwitch2);
        accidentalDeathTripleSwitch = (androidx.appcompat.widget.SwitchCompat)findViewById(R.id.DeathSwitch3);
        additionalBenefitSwitch = (androidx.appcompat.widget.SwitchCompat)findViewById(R.id.additionalBenefitSwitch);
        TextInputLayout dateLayout = (TextInputLayout) findViewById(R.id.yearLayoutInsure);
        EditText dateInput = (EditText)findViewById(R.id.yearInput);
        dateIcon = (ImageView)findViewById(R.id.dateIcon);
        loyaltyAdditionSwitch = (androidx.appcompat.widget.SwitchCompat)findViewById(R.id.loyaltyAdditionSwitch);
        infoIcon = (ImageView)findViewById(R.id.infoIcon);
        optionsContainer = (LinearLayout)findViewById(R.id.optionsContainer);
        planModeGroup = (RadioGroup)findViewById(R.id.planModeGroup);
        sumAssuredRadio = (RadioButton)findViewById(R.id.sumAssuredRadio);
        budgetRadio = (RadioButton)findViewById(R.id.budgetRadio);
        ArrayList<String> modes = new ArrayList<String>();
        // Each mode label starts with a tab. generateIllustration compares bonusMode against these
        // exact strings, so the prefix must stay the same in both places.
        modes.add("".concat("\t") + "yly");
        modes.add("".concat("\t") + "hly");
        modes.add("".concat("\t") + "qly");
        modes.add("".concat("\t") + "mly");
        Spinner modeSpinner = (Spinner) findViewById(R.id.modeSpinnerIns);
        // Creating adapter for spinner
        ArrayAdapter<String> modeAdapter = new ArrayAdapter<String>(this,R.layout.d_center_spinner_view_layout, modes);
        // Drop down layout style - list view with radio button
        modeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Attaching data adapter to spinner
        modeSpinner.setAdapter(modeAdapter);
        // The integer passed to each listener selects what that shared listener class does for
        // this screen. The codes are therefore tied to these constructors and must not be
        // renumbered on their own.
        modeSpinner.setOnItemSelectedListener(new ShareTargetActivityP(this, modes, 11));
        planModeGroup.setOnCheckedChangeListener(new MicroBachatRadioListener(this, 1));
        sumAssuredInput.addTextChangedListener(new MicroBachatWatcher(this, 5));
        accidentalDeathSwitch.setOnCheckedChangeListener(new MicroBachatCheckListener(this, 0));
        accidentalDeathDoubleSwitch.setOnCheckedChangeListener(new MicroBachatCheckListener(this, 1));
        accidentalDeathTripleSwitch.setOnCheckedChangeListener(new MicroBachatCheckListener(this, 2));
        additionalBenefitSwitch.setOnCheckedChangeListener(new MicroBachatCheckListener(this, 3));
        infoIcon.setOnClickListener(new MicroBachatClickListener(this, 3));

        // Today's date is read once when the screen is created, and updateYearsLabel rounds ages
        // against it.
        final Calendar cal = Calendar.getInstance();
        currentYear = cal.get(Calendar.YEAR);
        currentMonth = cal.get(Calendar.MONTH) + 1;
        currentDay = cal.get(Calendar.DAY_OF_MONTH);
        dateIcon.setOnClickListener(new MicroBachatClickListener(this, 4));
        hiddenSwitch.setVisibility(View.GONE);
        loyaltyAdditionSwitch.setVisibility(View.GONE);
        // The premium field is display only, so it is disabled and made unfocusable.
        calculatedInput.setEnabled(false);
        calculatedInput.setFocusable(false);


        sumAssuredLayout.setHint("SA: 1,00,000-2,00,000");
        loyaltyLayout.setHint("Loyalty Addition");
        // In mixing mode the age comes from the Intent (0 if absent). Name, age and date-of-birth
        // entry are hidden because the result is stored for a combined plan and never shown by
        // name.
        if(planType.equals("mixing")){
            age=launchIntent.getIntExtra("age", 0);
            ageInput.setText(""+age);
            nameLayout.setVisibility(View.GONE);
            nameInput.setVisibility(View.GONE);
            infoIcon.setVisibility(View.GONE);
            ageLayout.setVisibility(View.GONE);
            ageInput.setVisibility(View.GONE);
            dateIcon.setVisibility(View.GONE);
            termLayout.setHint("Term: 10-15");
        }
        ageLayout.setHint("Age: 18-55");
        ageInput.addTextChangedListener(new MicroBachatWatcher(this, 0));
        termInput.addTextChangedListener(new MicroBachatWatcher(this, 1));

        // Reads the last chosen PDF type from the "pdf_type" preferences, defaulting to "1". A
        // stored value other than "1" or "2" leaves both radio buttons unchecked.
        String pdfTypeValue = getSharedPreferences("pdf_type", Context.MODE_PRIVATE).getString("type", "1");
        if (pdfTypeValue .equals("1")) {
            pdfType1Radio.setChecked(true);
        } else if (pdfTypeValue .equals("2")) {
            pdfType2Radio.setChecked(true);
        }

        // The PDF-type listener is attached after the saved choice is applied, so restoring it
        // does not fire the listener.
        pdfTypeGroup.setOnCheckedChangeListener(new MicroBachatRadioListener(this, 0));
        submitButton.setOnClickListener(new MicroBachatClickListener(this, 0));
        resetButton.setOnClickListener(new MicroBachatClickListener(this, 1));
    }




    /**
     * The action bar's up arrow acts as back; the event is still passed on to the superclass
     * afterwards.
     */
    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rounds the age to the nearest birthday from the day, month and year inputs and writes it to
     * yearsLabel and ageInput. It needs birthDay, birthMonth, birthYear and those views to be set
     * first. It only computes once the year has exactly four characters; otherwise it clears the
     * label.
     */
    public final void updateYearsLabel() {
        if (dayInput.getText().length() != 0 && monthInput.getText().length() != 0 && yearInput.getText().length() == 4) {
            // Example with today 15 June: a birth date of 20 December gives monthDiff -6 and
            // dayDiff -5, so one is taken off yearDiff. A birth date of 1 December gives dayDiff
            // 14, so yearDiff stays as it is. A birth date of 10 January gives monthDiff 5, so
            // yearDiff also stays as it is.
            int dayDiff =  currentDay - birthDay;
            int monthDiff = currentMonth - birthMonth;
            int yearDiff = currentYear - birthYear;
            yearsSinceBirth = yearDiff;
            // age is rounded to the nearest birthday
            if (monthDiff < -6 || (monthDiff == -6 && dayDiff < 0)) {
                yearsLabel.setText("" + (yearsSinceBirth - 1) + " yrs");
                ageInput.setText("" + (yearsSinceBirth - 1));
            } else if (monthDiff == 6 && dayDiff >= 0 || monthDiff >= 7) {
                yearsLabel.setText("" + (yearsSinceBirth + 1) + " yrs");
                ageInput.setText("" + (yearsSinceBirth + 1));
            } else {
                yearsLabel.setText("" + yearsSinceBirth + " yrs");
                ageInput.setText("" + yearsSinceBirth);
            }
        } else {
            yearsLabel.setText("");
        }
    }
    /**
     * Validates the form, finds the sum assured (fixed, or searched for in budget mode), then
     * computes premiums and fills projectionTable. Its results then go either to plan_mixing or to
     * a new activity. Nothing after validation runs if any check fails.
     */
    public final void generateIllustration(String pdfType) {
        // The settlement term is read from ScreenHelper's shared spinner position at call time,
        // not stored when the spinner changes.
        settlementTerm=ScreenHelper.spinnerPosition;
        // Rider cover is reset so that a rider switched off since the last run adds nothing.
        additionalBenefitSA =  accidentalDeathSA = 0;
        // The table is static and its total row is summed with +=, so leftovers from an earlier
        // run would change this run's results.
        for (int i = 0; i < 110; i++) {
            for (int j = 0; j < 10; j++) {
                projectionTable[i][j] = 0;
            }
        }
        customerName = nameInput.getText().toString();
        // sumAssured and budget are only overwritten when their fields have text, so an empty
        // field leaves the previous run's value in place.
        if(sumAssuredInput.getText().length() != 0){sumAssured = AppHelper.readLong(sumAssuredInput);}
        sumAssuredValue = (double) sumAssured;
        if(budgetInput.getText().length() != 0){budget = AppHelper.readLong(budgetInput);}
        // An empty loyalty field means 0 here, but the check below still asks for it to be filled
        // in.
        if(loyaltyInput.getText().length() != 0){loyaltyAddition = AppHelper.readLong(loyaltyInput);}else loyaltyAddition=0;
        validationStatus = "true";
        // The checks form one else-if chain: only the first failure shows an alert, and
        // validationStatus becomes "false".
        if(ageInput.getText().length() == 0 || loyaltyInput.getText().length() == 0||termInput.getText().length() == 0) {
            AppHelper.showAlert(alertBuilder, "please enter all fields", "OK",null);
            validationStatus = "false";
        }else if (!(age >= 18 && age <= 55)) {
            AppHelper.showAlert(alertBuilder, "enter age between 18-55", "OK",null );
            validationStatus = "false";
        }else if (sumAssuredInput.getText().length() == 0 && sumAssuredRadio.isChecked()) {
            AppHelper.showAlert(alertBuilder, "Please enter Sum Assured", "OK",null );
            validationStatus = "false";
        }else if (!((sumAssured >= 100000 && sumAssured <= 200000) || !sumAssuredRadio.isChecked())) {
            AppHelper.showAlert(alertBuilder, "Enter Sum Assured 1,00,000-2,00,000", "OK",null );
            validationStatus = "false";
        }else if (!(sumAssured > 180000 || sumAssured % 10000 == 0 || !sumAssuredRadio.isChecked())) {
            AppHelper.showAlert(alertBuilder, "Sum Assured should be in multiples of 10,000", "OK",null );
            validationStatus = "false";
        } else if (!(sumAssured <= 180000 || sumAssured % 20000 == 0 || !sumAssuredRadio.isChecked())) {
            AppHelper.showAlert(alertBuilder, "Sum Assured should be in multiples of 20,000", "OK",null );
            validationStatus = "false";
        }else if (budgetInput.getText().length() == 0 && budgetRadio.isChecked()) {
            AppHelper.showAlert(alertBuilder, "Please enter your Budget", "OK",null );
            validationStatus = "false";
        }else if (!(age > 55 || (policyTerm >= 10 && policyTerm <= 15))) {
            AppHelper.showAlert(alertBuilder, "enter term between 10-15", "OK",null );
            validationStatus = "false";
        }
        if (validationStatus.equals("true")) {
            /*  budget sa calculation */
            loop:for(int sa = 100000; sa <= 200000; sa += (sa < 180000 ? 10000 : 20000)) {
                // In budget mode every step overwrites sumAssured, so if no step reaches the
                // budget the loop ends with the last value tried, 200,000.
                if(budgetRadio.isChecked()){ sumAssured=sa;sumAssuredValue=sa; }
                // Example: age 30 and term 12 read premiumRates[12][2] = 7031. For 150,000 that
                // gives 7031 * 150000 / 100000 = 10546.5, then * 100 / 98 ≈ 10761.73. Yearly and
                // half-yearly go through AppHelper.lessRate with 2.0 and 1.0, while quarterly and
                // monthly divide the unadjusted 10761.73 by 4 and 12 (≈ 2690.43 and ≈ 896.81).
                double yly1 = premiumRates[age - 18][policyTerm - 10] *sumAssuredValue / 100000 * 100 / 98,
                        yly = AppHelper.lessRate(yly1, 2.0, 100.0, yly1),
                        hyly = AppHelper.lessRate(yly1, 1.0, 100.0, yly1);
                // Validation only lets 200,000 through above 180,000 in sum assured mode, and the
                // budget loop steps from 180,000 straight to 200,000.
                if (sumAssured <= 180000) {
                    yearlyAmount = yly;
                    halfYearlyAmount = hyly / 2;
                    quarterlyAmount = yly1 / 4;
                    monthlyAmount = yly1 / 12;
                } else if (sumAssured == 200000) {
                    // At 200,000 the deduction is 200000 * 3 / 1000 = 600. It is taken off the
                    // yearly and half-yearly amounts before the half-yearly one is halved, and off
                    // yly1 before the quarterly and monthly division.
                    double deductionAmount = sumAssuredValue * 3 / 1000;
                    yearlyAmount = yly - deductionAmount;
                    halfYearlyAmount = (hyly - deductionAmount) / 2;
                    yly1 -= deductionAmount;
                    quarterlyAmount = yly1 / 4;
                    monthlyAmount = yly1 / 12;
                }
                // Only one accidental death level is used, in the order single, double, triple.
                // Its loading is cover / 2000 per year, with proportional half-yearly, quarterly
                // and monthly parts. For example, double cover on 150,000 is 300,000, which adds
                // 150, 75, 37.5 and 12.5.
                if (age >= 18 && (accidentalDeathSwitch.isChecked() || accidentalDeathDoubleSwitch.isChecked() || accidentalDeathTripleSwitch.isChecked())) {
                    if (accidentalDeathSwitch.isChecked()) accidentalDeathSA = sumAssured;
                    else if (accidentalDeathDoubleSwitch.isChecked()) accidentalDeathSA = sumAssured * 2;
                    else accidentalDeathSA = sumAssured * 3;

                    // Cover is capped at 10,000,000 before the loading is worked out, and the
                    // capped value is what is reported.
                    if (accidentalDeathSA > 10000000) accidentalDeathSA = 10000000D;
                    yearlyAmount += (accidentalDeathSA / 2000);
                    halfYearlyAmount += (accidentalDeathSA / 4000);
                    quarterlyAmount += (accidentalDeathSA / 8000);
                    monthlyAmount += (accidentalDeathSA / 24000);
                } else accidentalDeathSA = 0;

                // Adds 1 per 1,000 of sum assured per year, split across modes. For example,
                // 150,000 adds 150 yearly, 75 half-yearly, 37.5 quarterly and 12.5 monthly.
                if (age >= 18 & additionalBenefitSwitch.isChecked()) {
                    additionalBenefitSA = sumAssured;
                    if (additionalBenefitSA > 10000000) additionalBenefitSA = 10000000D;
                    yearlyAmount += sumAssuredValue * (double) 1 / 1000D;
                    halfYearlyAmount += sumAssuredValue * (double) 1 / 2000D;
                    quarterlyAmount += sumAssuredValue * (double) 1 / 4000D;
                    monthlyAmount += sumAssuredValue * (double) 1 / 12000D;
                } else additionalBenefitSA = 0;
                if (age >= 18 && loyaltyAdditionSwitch.isChecked()) {
                    // sumAssured is a long, so this division is done in whole numbers before
                    // widening: 150,000 gives 150.
                    double B4Loyalty = sumAssured / 1000;
                    double loyaltyRate = loyaltyRates[age - 18][policyTerm - 10];
                    yearlyAmount += B4Loyalty * loyaltyRate;
                    halfYearlyAmount = B4Loyalty * loyaltyRate / 2 + halfYearlyAmount;
                    quarterlyAmount = B4Loyalty * loyaltyRate / 4 + quarterlyAmount;
                    monthlyAmount = B4Loyalty * loyaltyRate / 12 + monthlyAmount;
                }
                // First and subsequent instalments are rounded from the same values, so they are
                // always equal here. They are still sent separately under their own keys.
                firstYearlyAmount = (long) Math.round(yearlyAmount);
                firstHalfYearlyAmount = (long) Math.round(halfYearlyAmount);
                firstQuarterlyAmount = (long) Math.round(quarterlyAmount);
                firstMonthlyAmount = (long) Math.round(monthlyAmount);
                subsequentYearlyAmount = (long) Math.round(yearlyAmount);
                subsequentHalfYearlyAmount = (long) Math.round(halfYearlyAmount);
                subsequentQuarterlyAmount = (long) Math.round(quarterlyAmount);
                subsequentMonthlyAmount = (long) Math.round(monthlyAmount);
                // Picks the rounded instalment for the mode chosen in the spinner; it is used only
                // for the budget comparison below.
                long ppa=(bonusMode.equals("\tyly")) ? firstYearlyAmount : (bonusMode.equals("\thly")) ? firstHalfYearlyAmount: (bonusMode.equals("\tqly")) ? firstQuarterlyAmount: (bonusMode.equals("\tmly")) ? firstMonthlyAmount: 0;
                // Budget mode stops at the first sum assured whose instalment reaches or exceeds
                // the budget. For example, with a budget of 10,000 and yearly instalments of 9,000
                // at 130,000 and 10,100 at 140,000, it stops at 140,000. Sum assured mode always
                // leaves after the first pass.
                if (budgetRadio.isChecked() && (budget - ppa) <= 0 ) {
                    sumAssured=sa;
                    break loop;
                }else if (!budgetRadio.isChecked()){
                    break loop;
                }
            }
            // The sum assured chosen by the loop is kept as the medical sum assured for both
            // output paths.
            medicalSA=sumAssured;

            /*calculation part 2*/
            final Calendar cal = Calendar.getInstance();
            long y = cal.get(Calendar.YEAR);
            int a = age;
            // Year and age fill rows 0 to term + settlement term, starting from the current
            // calendar year and the entered age.
            for (int i = 0; i <= (policyTerm + settlementTerm); i++, a++, y++) {
                projectionTable[i][0] = y;
                projectionTable[i][1] = a;
            }

            // Premium column: row 0 holds the first-year amount and rows 1 to term - 1 the later
            // ones; rows after the term stay 0.
            projectionTable[0][2] = firstYearlyAmount;
            for (int i = 1; i < policyTerm; i++) {
                projectionTable[i][2] = subsequentYearlyAmount;
            }
            // The two rate arrays are read from FactorTables' static fields right after this
            // constructor call.
            new FactorTables(0);
            termBonusRates = FactorTables.premiumSurrenderFactors;
            pptRates = FactorTables.bonusSurrenderFactors;
            for (int i = 0; i < policyTerm; i++) {
                // Bonus for policy year i + 1 from bonusPerThousand; the term is at most 15, so
                // only indexes 0 to 14 are read.
                bonusAmount = (long) (bonusPerThousand[i] * sumAssuredValue / 1000);
                // Column 3 holds sum assured plus bonus, and column 4 adds the accidental death
                // and additional benefit cover on top.
                long natDeaOdBene = sumAssured + (long) accidentalDeathSA + (long) additionalBenefitSA + bonusAmount;
                long accidBene = sumAssured + bonusAmount;
                projectionTable[i][3] = accidBene;
                projectionTable[i][4] = natDeaOdBene;
                // Surrender value is the yearly premium times the years paid, times this term's
                // percentage for the year. For example, 10,000 yearly in year 5 at a 30% rate
                // gives 10000 * 5 * 0.30 = 15,000.
                long surrenderVal = (long) (yearlyAmount * (i + 1) * (termBonusRates[(policyTerm - 10)][i] / 100));
                // the bonus part is zero when the term is below 12
                if (policyTerm >= 12) {
                    // Adds a percentage of the year's bonus, read from the row for term - 12.
                    terminalBonus = (long) (pptRates[(policyTerm - 10)- 2][i] / 100 * bonusAmount);
                } else terminalBonus = 0;
                surrenderVal += terminalBonus;
                // The loan is 70% of the surrender value, cut to a whole number; 15,000 gives
                // 10,500.
                double d = surrenderVal * .7;
                long loan = (long) d;
                // Surrender and loan are not filled for the first year, so row 0 keeps 0.
                if (i >= 1) {
                    projectionTable[i][6] = surrenderVal;
                    projectionTable[i][7] = loan;
                }
            }
            // Commission is 10% of the yearly premium in the first year and 6% after. For example,
            // 10,000 yearly gives 1,000 and then 600 for each of the premiumPayingTerm rows.
            for (int i = 0; i < premiumPayingTerm; i++) {
                if (i == 0)
                    projectionTable[i][8] = Math
                            .round(yearlyAmount * 10 / 100);
                else
                    projectionTable[i][8] = Math
                            .round(yearlyAmount * 6 / 100);
            }
            // Maturity is sum assured plus loyaltyAddition per 1,000. For example, 150,000 with 50
            // gives 150000 + 50 * 150 = 157,500.
            maturityAmount = sumAssured + (long) (loyaltyAddition * sumAssuredValue / 1000);
            // Since first and subsequent amounts are equal, this is the yearly instalment times
            // the term.
            totalPremium = firstYearlyAmount + subsequentYearlyAmount * (policyTerm - 1);
            // The row after the last projected year is the totals row, with total premium in
            // column 2 and total returns in column 5.
            projectionTable[policyTerm + settlementTerm + 1][2] = totalPremium;
            projectionTable[policyTerm][5] = maturityAmount;

            // When the settlement term is above zero, this loop starts at the term row and so
            // replaces the lump sum written just before. Rows term to term + settlement term - 1
            // each get settlementFactors[settlementTerm] * maturity / 1000.
            for (int i = policyTerm; i < policyTerm + settlementTerm; i++) {
                projectionTable[i][5] = ((long) (FactorTables.settlementFactors[settlementTerm]* maturityAmount))/ 1000;
            }

            // the row after the last year holds the total of all returns
            int totalRow = policyTerm + settlementTerm + 1;
            // Sums the returns column over rows 0 to term + settlement term into the totals row,
            // which the earlier clear left at 0.
            for (int j = 0; j <= policyTerm + settlementTerm; j++) {
                projectionTable[totalRow][5] = projectionTable[totalRow][5] + projectionTable[j][5];
            }
            totalReturns = projectionTable[totalRow][5];

            // A text copy of the whole table, passed as the serializable "list" extra on the
            // non-mixing path.
            String[][] newArray = new String[110][10];
            for (int i = 0; i < 110; i++) {
                for (int j = 0; j < 10; j++) {
                    newArray[i][j] = "" + projectionTable[i][j];
                }
            }

            // Mixing mode stores one map per projected year and one summary map in plan_mixing's
            // static lists, then closes this screen instead of starting another.
            if (planType.equals("mixing")) {
                ArrayList results = new ArrayList();
                HashMap ResultSheetData;
                for (int i = 0; i <= policyTerm + settlementTerm; i++) {
                    ResultSheetData = new HashMap();
                    ResultSheetData.put("Year", projectionTable[i][0]);
                    ResultSheetData.put("Age", projectionTable[i][1]);
                    ResultSheetData.put("Premium", projectionTable[i][2]);
                    ResultSheetData.put("Natural", projectionTable[i][3]);
                    ResultSheetData.put("Accidental", projectionTable[i][4]);
                    ResultSheetData.put("Returns", projectionTable[i][5]);
                    ResultSheetData.put("Surrender", projectionTable[i][6]);
                    ResultSheetData.put("Loan", projectionTable[i][7]);
                    ResultSheetData.put("CMSN", projectionTable[i][8]);
                    results.add(ResultSheetData);
                }
                //storing data
                if (plan_mixing.mode.equals("edit")) {
                    // In edit mode both the row list and the summary replace the entries at
                    // plan_mixing.editIndex. Otherwise both are appended, which keeps the two
                    // lists at matching positions.
                    plan_mixing.planTables.set(plan_mixing.editIndex, results);
                } else {
                    plan_mixing.planTables.add(results);
                }
                HashMap InputSheetData = new HashMap();
                // The plan code is stored as the fixed long 751; the two rider amounts not offered
                // here are stored as 0.
                InputSheetData.put("plan", 751L);
                InputSheetData.put("Age", (long)age);
                InputSheetData.put("SA", sumAssured);
                InputSheetData.put("Term", (long)policyTerm);
                InputSheetData.put("m_stlmnt_term",(long)settlementTerm);
                InputSheetData.put("PPT", (long)premiumPayingTerm);
                InputSheetData.put("yly", (long)yearlyAmount);
                InputSheetData.put("Fyly", firstYearlyAmount);
                InputSheetData.put("Fhly", firstHalfYearlyAmount);
                InputSheetData.put("Fqly", firstQuarterlyAmount);
                InputSheetData.put("Fmly", firstMonthlyAmount);
                InputSheetData.put("Syly", subsequentYearlyAmount);
                InputSheetData.put("Shly", subsequentHalfYearlyAmount);
                InputSheetData.put("Sqly", subsequentQuarterlyAmount);
                InputSheetData.put("Smly", subsequentMonthlyAmount);
                InputSheetData.put("dabSA", (long)accidentalDeathSA);
                InputSheetData.put("addbSA", (long)additionalBenefitSA);
                InputSheetData.put("triderSA", 0L);
                InputSheetData.put("criticalSA", 0L);
                InputSheetData.put("MedicalSA", medicalSA);
                InputSheetData.put("TotalPremium", totalPremium);
                InputSheetData.put("TotalReturns", totalReturns);
                if (plan_mixing.mode.equals("edit")) {
                    plan_mixing.planSummaries.set(plan_mixing.editIndex, InputSheetData);
                } else {
                    plan_mixing.planSummaries.add(InputSheetData);
                }
                finish();
            } else {
                Intent intent;
                // The "pdf" argument chooses the PDF screen; any other value opens output1,
                // whether or not outputSwitch is on.
                if (pdfType == "pdf") {
                    intent = new Intent(getApplicationContext(), FirstPdf.class);
                } else {
                    if (outputSwitch.isChecked()) {
                        intent = new Intent(getApplicationContext(), output1.class);
                    } else intent = new Intent(getApplicationContext(), output1.class);
                }
                intent.putExtra("plan", planName);
                intent.putExtra("MedicalSA",medicalSA);
                intent.putExtra("name", customerName);
                intent.putExtra("age", age);
                intent.putExtra("SA", sumAssured);
                intent.putExtra("dabSA", (long)accidentalDeathSA);
                intent.putExtra("addbSA", (long)additionalBenefitSA);
                intent.putExtra("term", policyTerm);
                intent.putExtra("ppt", premiumPayingTerm);
                intent.putExtra("yly", yearlyAmount);
                intent.putExtra("hly", halfYearlyAmount);
                intent.putExtra("qly", quarterlyAmount);
                intent.putExtra("mly", monthlyAmount);
                intent.putExtra("Fyly", firstYearlyAmount);
                intent.putExtra("Fhly", firstHalfYearlyAmount);
                intent.putExtra("Fqly", firstQuarterlyAmount);
                intent.putExtra("Fmly", firstMonthlyAmount);
                intent.putExtra("Syly", subsequentYearlyAmount);
                intent.putExtra("Shly", subsequentHalfYearlyAmount);
                intent.putExtra("Sqly", subsequentQuarterlyAmount);
                intent.putExtra("Smly", subsequentMonthlyAmount);
                intent.putExtra("Bonus", bonusAmount);
                intent.putExtra("maturity", maturityAmount);
                intent.putExtra("totalPrem", totalPremium);
                // This reads the same totals-row cell that was copied into totalReturns.
                intent.putExtra("totalReturns", projectionTable[(policyTerm + settlementTerm) + 1][5]);

                intent.putExtra("planFullName", planFullName);
                intent.putExtra("cmsnDisable", (String) null);
                intent.putExtra("type", planType);
                intent.putExtra("pwb", "-");
                intent.putExtra("m_stlmnt_term",settlementTerm);
                // The string table travels in its own Bundle that is merged into the Intent's
                // extras.
                Bundle b = new Bundle();
                b.putSerializable("list", newArray);
                intent.putExtras(b);
                startActivity(intent);
            }
        }
    }

    }
