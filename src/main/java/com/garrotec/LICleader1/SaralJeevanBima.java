/*
 * Quotes premiums for an insurance plan with regular, limited (5 or 10 year) and single premium
 * options, then shows, exports or stores the result. Spinners, radio groups and text watchers keep
 * the fields age, term, payOption, yearlyOption and the mode choice current, and calculatePlan
 * reads those fields rather than re-reading most views. calculatePlan validates the inputs and
 * looks up a rate in PremiumRateTable. It applies a sum assured rebate, mode loadings and tax, and
 * fills the static AA table year by year. It then starts FirstPdf or output1 with the results, or,
 * when launched with type "mixing", calls saveMixingPlan, which reads AA into plan_mixing lists
 * and finishes. saveMixingPlan depends on the values that calculatePlan has just written.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.garrotec.LICleader1.Data.PremiumRateTable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class SaralJeevanBima extends AppCompatActivity
{
    /**
     * Static year-by-year table shared by every instance of this activity; calculatePlan clears
     * and refills it, and saveMixingPlan reads it. Row n is policy year n. The columns written
     * here are 0 calendar year, 1 attained age, 2 premium, 3 natural death cover, 4 accidental
     * cover and 8 commission. Row term+1, column 2, holds the total premium, so term must stay
     * below 109.
     */
    public static long AA[][] = new long[110][10];
    /**
     * ppt starts at 5 but calculatePlan overwrites it from payOption before any use: term for
     * Regular, 5 or 10 for Limited, 1 for Single.
     */
    int age, ppt = 5;
    /**
     * Results kept as fields so that saveMixingPlan and the outgoing Intent can read them after
     * the calculation loop; premiumBudget is read only in premium mode.
     */
    long sumAssured, deathSumAssured, dabSumAssured, medicalSumAssured, premiumBudget, totalPremium, totalReturns;
    /**
     * tabularPremium is the table rate per 1000 of sum assured, and premiumPerThousand is the
     * premium that rate yields for the whole sum assured.
     */
    double tabularPremium, premiumPerThousand, annualPremium, yearlyPremium, halfYearlyPremium, quarterlyPremium, monthlyPremium;
    /**
     * The first* amounts are rounded premium plus the tax at RateConstants.firstYearRate percent;
     * the second* amounts are copied from them.
     */
    long firstYearlyPremium, firstHalfYearlyPremium, firstQuarterlyPremium, firstMonthlyPremium, secondYearlyPremium, secondHalfYearlyPremium, secondQuarterlyPremium, secondMonthlyPremium;

    String planCode, type = "";

    double sumAssuredValue;
    int term;
    /**
     * payOption and yearlyOption hold the spinner text including its leading tab, and every
     * comparison in this class uses the same tab-prefixed literals; validFlag is a string compared
     * with "true".
     */
    String name, validFlag = "true", payOption = "\tSingle Premium", yearlyOption = "yly", cmsnDisable;
    RelativeLayout navJeevanLayout;
    LinearLayout premiumLayout;

    AlertDialog.Builder alertBuilder;
    RadioGroup sumAssuredPremiumGroup, pdfViewGroup;
    RadioButton sumAssuredRadioButton, premiumRadioButton, view1RadioButton, view2RadioButton;
    TextInputLayout nameLayout, ageLayout, sumAssuredLayout, termLayout;
    EditText nameEditText, ageEditText, sumAssuredEditText, termEditText, premiumEditText;
    ImageView ageIcon, infoIcon;
    Button submitButton, pdfButton;
    Intent intent;

    Dialog ageDialog;
    EditText dateEditText, monthEditText, yearEditText;
    TextView ageResultTextView;
    private int currentYear, currentMonth, currentDay, birthYear, birthMonth, birthDay;
    private int monthDifference, dayDifference;

    String planFullName;

    public SaralJeevanBima()
    {
        String[] labels = {"Name", "Age", "Sum Assured", "Term", "PPT"};
        String[] values = {"" + name, "" + age, "" + sumAssured, "" + term, "" + ppt};
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The up arrow enabled in onCreate acts like the system Back action.
        if (item.getItemId() == android.R.id.home)
            super.onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saral_jeevan_bima);
        ScreenHelper.showBannerAd(this);
        alertBuilder = new AlertDialog.Builder(this);
        pdfViewGroup = (RadioGroup) findViewById(R.id.pdfViewRG);
        view1RadioButton = (RadioButton) findViewById(R.id.View1RB);
        view2RadioButton = (RadioButton) findViewById(R.id.View2RB);

        submitButton = (Button) findViewById(R.id.submitBtn);
        pdfButton = (Button) findViewById(R.id.pdfBtn);

        nameEditText = (EditText) findViewById(R.id.nameET);
        ageEditText = (EditText) findViewById(R.id.ageET);
        sumAssuredEditText = (EditText) findViewById(R.id.saET);
        termEditText = (EditText) findViewById(R.id.termET);
        premiumEditText = (EditText) findViewById(R.id.premiumET);

        nameLayout = (TextInputLayout) findViewById(R.id.nameTV);
        ageLayout = (TextInputLayout) findViewById(R.id.ageTV);
        sumAssuredLayout = (TextInputLayout) findViewById(R.id.saTV);
        termLayout = (TextInputLayout) findViewById(R.id.termTV);

        ageIcon = (ImageView) findViewById(R.id.ageIV);
        infoIcon = (ImageView) findViewById(R.id.infoIV);
        premiumLayout = (LinearLayout) findViewById(R.id.premiumLL);

        sumAssuredPremiumGroup = (RadioGroup) findViewById(R.id.sa_premium_RG);
        sumAssuredRadioButton = (RadioButton) findViewById(R.id.saRB);
        premiumRadioButton = (RadioButton) findViewById(R.id.premiumRB);

        navJeevanLayout = (RelativeLayout) findViewById(R.id.navJeevanRL);

        // These default hints match the Regular and Single ranges; the pay option listener and
        // updateTermHint replace them.
        ageLayout.setHint("Age: 18-65");
        termLayout.setHint("Term: 5-40");

        restorePdfViewChoice();

        // Each label starts with a tab, and calculatePlan, updateTermHint and the listener below
        // compare against exactly these strings, so renaming a label means changing every
        // comparison.
        final List payOptions = new ArrayList<String>();
        payOptions.add("\tRegular");
        payOptions.add("\tLimited Premium: 5yrs");
        payOptions.add("\tLimited Premium: 10yrs");
        payOptions.add("\tSingle Premium");

        Spinner payOptionsSpinner = (Spinner) findViewById(R.id.navJeevanOptionsSP);


            navJeevanLayout.setVisibility(View.VISIBLE);
            ArrayAdapter dataAdapter1 = new ArrayAdapter(this, R.layout.spinner_layout, payOptions);
            dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            payOptionsSpinner.setAdapter(dataAdapter1);

            payOptionsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3)
                {
                    // Stores the selected label, sets the age range and the widest term range for
                    // that option, then lets updateTermHint narrow the term hint by the current
                    // age.
                    payOption = "" + payOptions.get(arg2);

                    if (payOption.equals("\tLimited Premium: 5yrs"))
                    {
                        termLayout.setHint("Term: 6-40");
                        ageLayout.setHint("Age: 18-64");
                    } else if (payOption.equals("\tLimited Premium: 10yrs"))
                    {
                        termLayout.setHint("Term: 11-40");
                        ageLayout.setHint("Age: 18-59");
                    } else
                    {
                        termLayout.setHint("Term: 5-40");
                        ageLayout.setHint("Age: 18-65");
                    }
                    updateTermHint();
                }

                public void onNothingSelected(AdapterView<?> arg0)
                {
                }
            });


        // The chosen mode decides which premium calculatePlan compares with the budget when
        // premium mode is selected.
        final List yearlyPremiumOptions = new ArrayList<String>();
        yearlyPremiumOptions.add("\tyly");
        yearlyPremiumOptions.add("\thly");

        Spinner yearlyPremiumSpinner = (Spinner) findViewById(R.id.spinner1);
        ArrayAdapter dataAdapter = new ArrayAdapter(this, R.layout.spinner_layout, yearlyPremiumOptions);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yearlyPremiumSpinner.setAdapter(dataAdapter);
        yearlyPremiumSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3)
            {
                yearlyOption = "" + yearlyPremiumOptions.get(arg2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0)
            {
            }
        });

        sumAssuredPremiumGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i)
            {
                // Premium mode swaps the sum assured input for the budget input; calculatePlan
                // decides the mode from premiumRadioButton, not from visibility.
                if (i == R.id.premiumRB)
                {
                    premiumLayout.setVisibility(View.VISIBLE);
                    sumAssuredLayout.setVisibility(View.GONE);
                } else
                {
                    premiumLayout.setVisibility(View.GONE);
                    sumAssuredLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        infoIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                final Dialog c = new Dialog(SaralJeevanBima.this);

                c.setTitle("" + planFullName);
                c.setContentView(R.layout.plansinformation1);
                TextView t = (TextView) c.findViewById(R.id.planInfoTV);


                Button b3 = (Button) c.findViewById(R.id.share);
                // Fixed plan summary shown in the info dialog; the share button sends this same
                // text.
                t.setText("Age Entry : 18-65 \n\nMax Maturity Age : 70 yrs\n\nPolicy Term : \nRegular : 10-40 yrs \nSingle : 10-40 yrs \nLtd-5 : 6-40 yrs \nLtd-10 : 11-40 yrs \n\nPPT : \nRegular : PPT=Term \nLimited : 5/10 yrs\n\nSum Assured : 5,00,000-25,00,000  \n\nMode of payment  : \nSingle/yly/hly/mly \n\nGST : 18%\n\nSurrender : NA \n\nLoan : NA\n\nOn Death : SumAssured will be paid\n\nOn Maturity : No Maturity Benefit");


                c.show();
                final TextView finalT = t;

                b3.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Shares the dialog text through the system chooser as plain text, then
                        // closes the dialog.
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "" + finalT.getText().toString());
                        SaralJeevanBima.this.startActivity(Intent.createChooser(shareIntent, "Share via"));
                        c.dismiss();
                    }
                });
            }
        });

        // Today's date is captured once for the age calculator; Calendar.MONTH counts from 0, so
        // adding 1 gives the 1-12 month a user types.
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        ageIcon.setOnClickListener
                (
                        new View.OnClickListener()
                        {

                            @Override
                            public void onClick(View v)
                            {
                                showAgeCalculator();
                            }
                        }
                );
        sumAssuredLayout.setHint("SumAssured (5 lakhs - 25 lakhs)");

        int currentApiVersion = Build.VERSION.SDK_INT;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        intent = getIntent();


        // The launching intent must carry "type", because equals is called on it directly;
        // "mixing" means the quote is added to plan_mixing instead of being displayed.
        planCode = intent.getStringExtra("plan");
        planFullName = intent.getStringExtra("planFullName");
        type = intent.getStringExtra("type");
        if (type.equals("mixing"))
        {
            // The age watcher is attached only further down, so setting the text here does not run
            // it; age is therefore assigned directly and updateTermHint is called by hand.
            age = intent.getIntExtra("age", 0);
            ageEditText.setText("" + age);
            nameLayout.setVisibility(View.GONE);
            nameEditText.setVisibility(View.GONE);

            infoIcon.setVisibility(View.GONE);
            ageLayout.setVisibility(View.GONE);
            ageEditText.setVisibility(View.GONE);
            ageIcon.setVisibility(View.GONE);
            updateTermHint();

        }
        ageEditText.addTextChangedListener
                (
                        new TextWatcher()
                        {
                            public void afterTextChanged(Editable s)
                            {
                            }

                            public void beforeTextChanged(CharSequence s, int start, int count, int after)
                            {
                            }

                            public void onTextChanged(CharSequence s, int start, int before, int count)
                            {
                                if (ageEditText.length() != 0)
                                {
                                    // Keeps age in step with the text; an empty field gives 0, and
                                    // each change refreshes the age-capped term hint.
                                    age = Integer.parseInt(ageEditText.getText().toString());
                                } else
                                {
                                    age = 0;
                                }
                                updateTermHint();
                            }
                        }
                );

        termEditText.addTextChangedListener(new TextWatcher()
        {
            public void afterTextChanged(Editable s)
            {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                if (termEditText.length() != 0)
                {
                    // calculatePlan validates and indexes with this field, not the text, and an
                    // empty field leaves term at 0, which fails validation.
                    term = Integer.parseInt(termEditText.getText().toString());
                } else
                {
                    term = 0;
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The argument only selects the destination activity; in mixing mode both buttons
                // save the plan.
                calculatePlan("submit");
            }
        });

        pdfButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                calculatePlan("pdf");
            }
        });

    }

    /**
     * Opens a day, month and year dialog whose watchers parse each part and call updateAgeResult.
     * That method writes the computed age into ageEditText, whose own watcher then updates age and
     * the term hint. Focus moves to month after two day digits and to year after two month digits.
     * The year is parsed only once exactly four digits are typed, and any other length clears the
     * result.
     */
    public void showAgeCalculator()
    {
        ageDialog = new Dialog(this);
        ageDialog.setContentView(R.layout.agecalculator);
        dateEditText = (EditText) ageDialog.findViewById(R.id.dateET);
        monthEditText = (EditText) ageDialog.findViewById(R.id.monthET);
        yearEditText = (EditText) ageDialog.findViewById(R.id.yearET);
        ageResultTextView = (TextView) ageDialog.findViewById(R.id.ageTV);
        Button submitCalAgeBtn = (Button) ageDialog.findViewById(R.id.submit);
        dateEditText.addTextChangedListener
                (
                        new TextWatcher()
                        {

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count)
                            {

                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after)
                            {

                            }

                            @Override
                            public void afterTextChanged(Editable s)
                            {
                                if (dateEditText.length() != 0)
                                {
                                    birthDay = Integer.parseInt(dateEditText.getText().toString());
                                    updateAgeResult();
                                }
                                else
                                {
                                    ageResultTextView.setText("");
                                }
                                if (dateEditText.length() == 2)
                                {
                                    monthEditText.requestFocus();
                                }
                            }
                        }
                );

        monthEditText.addTextChangedListener
                (
                        new TextWatcher()
                        {

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count)
                            {

                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after)
                            {

                            }

                            @Override
                            public void afterTextChanged(Editable s)
                            {
                                if (monthEditText.length() != 0)
                                {
                                    birthMonth = Integer.parseInt(monthEditText.getText().toString());
                                    updateAgeResult();
                                }
                                else
                                {
                                    ageResultTextView.setText("");
                                }
                                if (monthEditText.length() == 2)
                                {
                                    yearEditText.requestFocus();
                                }
                            }
                        }
                );

        yearEditText.addTextChangedListener
                (
                        new TextWatcher()
                        {
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count)
                            {

                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after)
                            {

                            }

                            @Override
                            public void afterTextChanged(Editable s)
                            {
                                if (yearEditText.length() == 4)
                                {
                                    birthYear = Integer.parseInt(yearEditText.getText().toString());
                                    updateAgeResult();
                                }
                                else
                                {
                                    ageResultTextView.setText("");
                                }
                            }
                        }
                );


        submitCalAgeBtn.setOnClickListener
                (
                        new View.OnClickListener()
                        {

                            @Override
                            public void onClick(View v)
                            {
                                // Only closes the dialog, because the age has already been written
                                // into ageEditText as the digits were typed.
                                ageDialog.cancel();
                            }
                        }
                );
        ageDialog.show();
    }

    /**
     * Sets the term range for the current option: the lower bound is 5, 6 or 11, and the upper
     * bound is 40 unless age plus 40 would pass 70, in which case it is 70 minus age. For example,
     * age 45 on Regular gives 85 > 70, so the hint becomes "Term: 5-25", while age 30 gives
     * exactly 70, so the hint stays "Term: 5-40".
     */
    public void updateTermHint()
    {
        if (payOption.equals("\tLimited Premium: 5yrs"))
        {
            if (age + 40 <= 70)
            {
                termLayout.setHint("Term: 6-40");
            } else
            {
                termLayout.setHint("Term: 6-" + (70 - age));
            }
        } else if (payOption.equals("\tLimited Premium: 10yrs"))
        {
            if (age + 40 <= 70)
            {
                termLayout.setHint("Term: 11-40");
            } else
            {
                termLayout.setHint("Term: 11-" + (70 - age));
            }
        } else
        {
            if (age + 40 <= 70)
            {
                termLayout.setHint("Term: 5-40");
            } else
            {
                termLayout.setHint("Term: 5-" + (70 - age));
            }
        }
    }

    private int ageYears;

    /**
     * Works only when day and month are non-empty and the year has four digits. It takes the year
     * difference and subtracts one if the birth month and day have not yet come this year. For
     * example, with equal months, currentDay 10 and birthDay 15, dayDifference is -5, so a 30-year
     * difference becomes 29.
     */
    public void updateAgeResult()
    {

        if (dateEditText.length() != 0 && monthEditText.length() != 0 && yearEditText.length() == 4)
        {

            dayDifference = currentDay - birthDay;
            monthDifference = currentMonth - birthMonth;
            ageYears = currentYear - birthYear;
            // Birthday not yet reached this year
            if (monthDifference < 0 || (monthDifference == 0 && dayDifference < 0))
            {
                ageResultTextView.setText("" + (ageYears - 1) + " yrs");
                // Writing into ageEditText fires its watcher, which parses the new age and
                // refreshes the term hint.
                ageEditText.setText("" + (ageYears - 1));
            } else
            {
                ageResultTextView.setText("" + ageYears + " yrs");
                ageEditText.setText("" + ageYears);
            }
        } else
        {
            ageResultTextView.setText("");
        }

    }

    /**
     * Runs the whole quote: derives ppt, clears AA, reads the inputs and validates them in a fixed
     * order. It computes premiums for one sum assured, or steps through sum assured values in
     * premium mode. It then fills AA and either saves the plan in mixing mode or starts the
     * display or PDF activity.
     */
    public void calculatePlan(String pressedButton)
    {
        if (payOption.equals("\tRegular"))
        {
            ppt = term;
        } else if (payOption.equals("\tLimited Premium: 5yrs"))
        {
            ppt = 5;
        } else if (payOption.equals("\tLimited Premium: 10yrs"))
        {
            ppt = 10;
        } else if (payOption.equals("\tSingle Premium"))
        {
            ppt = 1;
        }
        // AA is static, so without this reset a previous quote with a longer term would leave its
        // later rows in the table passed on.
        for (int l = 0; l < 110; l++)
        {
            for (int n = 0; n < 10; n++)
            {
                AA[l][n] = 0;
            }
        }
        name = nameEditText.getText().toString();
        // An empty field leaves sumAssured or premiumBudget at the value from the previous press,
        // which is why the sum assured checks below test the field length as well.
        if (sumAssuredEditText.length() != 0)
            sumAssured = Long.parseLong(sumAssuredEditText.getText().toString());
        sumAssuredValue = sumAssured;
        if (premiumEditText.length() != 0)
            premiumBudget = Long.parseLong(premiumEditText.getText().toString());

        validFlag = "true";
        // Only the first failing check shows its alert. Option-specific age checks come before the
        // general 18-65 check, so Limited 5 at age 65 gets the 18-64 message.
        if (ageEditText.length() == 0 || termEditText.length() == 0)
        {
            alertBuilder.setMessage("please enter all fields").setPositiveButton("OK", null).show();
            validFlag = "false";
        } else if (payOption.equals("\tLimited Premium: 5yrs") && (age < 18 || age > 64))
        {
            alertBuilder.setMessage("enter age between 18-64").setPositiveButton("OK", null).show();
            validFlag = "false";
        } else if (payOption.equals("\tLimited Premium: 10yrs") && (age < 18 || age > 59))
        {
            alertBuilder.setMessage("enter age between 18-59").setPositiveButton("OK", null).show();
            validFlag = "false";
        } else if ((age < 18 || age > 65))
        {
            alertBuilder.setMessage("enter age between 18-65").setPositiveButton("OK", null).show();
            validFlag = "false";
        } else if (sumAssuredEditText.length() == 0 && sumAssuredRadioButton.isChecked())
        {
            alertBuilder.setMessage("Please enter Sum Assured").setPositiveButton("OK", null).show();
            validFlag = "false";
        } else if ((sumAssured < 500000 || sumAssured > 2500000) && sumAssuredRadioButton.isChecked())
        {
            alertBuilder.setMessage("Sum Assured should be 5 lakhs - 25 lakhs").setPositiveButton("OK", null).show();
            validFlag = "false";
        } else if (sumAssured % 50000 != 0 && sumAssuredRadioButton.isChecked())
        {
            alertBuilder.setMessage("Sum Assured should be in multiples of 50,000").setPositiveButton("OK", null).show();
            validFlag = "false";
        } else if (age + 40 <= 70 && (term < 6 || term > 40) && payOption.equals("\tLimited Premium: 5yrs"))
        {
            alertBuilder.setMessage("enter term between 6-40").setPositiveButton("OK", null).show();
            validFlag = "false";
        } else if (age + 40 > 70 && (term < 6 || term > 70 - age) && payOption.equals("\tLimited Premium: 5yrs"))
        {
            alertBuilder.setMessage("enter term between 6-" + (70 - age)).setPositiveButton("OK", null).show();
            validFlag = "false";
        } else if (age + 40 <= 70 && (term < 11 || term > 40) && payOption.equals("\tLimited Premium: 10yrs"))
        {
            alertBuilder.setMessage("enter term between 11-40").setPositiveButton("OK", null).show();
            validFlag = "false";
        } else if (age + 40 > 70 && (term < 11 || term > 70 - age) && payOption.equals("\tLimited Premium: 10yrs"))
        {
            alertBuilder.setMessage("enter term between 11-" + (70 - age)).setPositiveButton("OK", null).show();
            validFlag = "false";
        } else if (age + 40 <= 70 && (term < 5 || term > 40))
        {
            alertBuilder.setMessage("enter term between 5-40").setPositiveButton("OK", null).show();
            validFlag = "false";
        } else if (age + 40 > 70 && (term < 5 || term > 70 - age))
        {
            alertBuilder.setMessage("enter term between 5-" + (70 - age)).setPositiveButton("OK", null).show();
            validFlag = "false";
        }

        if (validFlag.equals("true"))
        {
            // In premium mode the sum assured is stepped up until the premium reaches the budget
            for (int j1 = 500000; j1 <= 2500000; j1 += 50000)
            {
                if (premiumRadioButton.isChecked())
                {
                    sumAssured = j1;
                    sumAssuredValue = sumAssured;
                }
                if (payOption.equals("\tRegular"))
                {
                    // The row is age minus 18, and the column is term minus the option's minimum
                    // term (5, 6, 11 or 5), so age 18 at the minimum term reads [0][0]; validation
                    // keeps both indices non-negative.
                    tabularPremium = PremiumRateTable.regularRates[age - 18][term - 5];
                } else if (payOption.equals("\tLimited Premium: 5yrs"))
                {
                    tabularPremium = PremiumRateTable.limited5Rates[age - 18][term - 6];
                } else if (payOption.equals("\tLimited Premium: 10yrs"))
                {
                    tabularPremium = PremiumRateTable.limited10Rates[age - 18][term - 11];
                } else if (payOption.equals("\tSingle Premium"))
                {
                    tabularPremium = PremiumRateTable.singlePremiumRates[age - 18][term - 5];
                }

                // Example: sum assured 1,200,000 at a rate of 50 gives 1,200,000 × 50 / 1000 =
                // 60,000 a year before the rebate.
                premiumPerThousand = (sumAssuredValue * tabularPremium / 1000);

                annualPremium = premiumPerThousand;

                Log.e("SA1", "" + sumAssuredValue);
                Log.e("tabularprem", "" + tabularPremium);
                Log.e("prem1_prem1", "" + premiumPerThousand);


                // Large sum assured rebate per lakh
                if (sumAssured >= 500000 && sumAssured < 1000000)
                {
                    yearlyPremium = annualPremium;
                    halfYearlyPremium = yearlyPremium / 2;
                    monthlyPremium = yearlyPremium / 12;
                }
                if (sumAssured >= 1000000 && sumAssured < 1500000)
                {

                    yearlyPremium = (annualPremium) - (sumAssured * 10 / 100000);

                    halfYearlyPremium = (annualPremium - (sumAssured * 10 / 100000)) / 2;
                    monthlyPremium = ((annualPremium) - (sumAssured * 10 / 100000)) / 12;
                }

                if (sumAssured >= 1500000 && sumAssured < 2000000)
                {

                    yearlyPremium = ((annualPremium) - (sumAssured * 20 / 100000));

                    halfYearlyPremium = (annualPremium - (sumAssured * 20 / 100000)) / 2;
                    monthlyPremium = ((annualPremium) - (sumAssured * 20 / 100000)) / 12;
                }

                if (sumAssured >= 2000000)
                {

                    yearlyPremium = (annualPremium) - (sumAssured * 25 / 100000);

                    halfYearlyPremium = (annualPremium - (sumAssured * 25 / 100000)) / 2;
                    monthlyPremium = ((annualPremium) - (sumAssured * 25 / 100000)) / 12;
                }
                // Mode loadings: 2% half-yearly, 3% monthly
                halfYearlyPremium = halfYearlyPremium + halfYearlyPremium * 2.0 / 100.0;
                monthlyPremium = monthlyPremium + monthlyPremium * 3.0 / 100.0;

                Log.e("yly_ppp1", "" + yearlyPremium);
                // Rounded premium plus GST
                firstYearlyPremium = Math.round(yearlyPremium) + Math.round(yearlyPremium * RateConstants.firstYearRate / 100);

                firstHalfYearlyPremium = Math.round(halfYearlyPremium) + Math.round(halfYearlyPremium * RateConstants.firstYearRate / 100);


                firstMonthlyPremium = Math.round(monthlyPremium) + Math.round(monthlyPremium * RateConstants.firstYearRate / 100);

                // Renewal premiums are the same as first-year premiums for this plan.
                secondYearlyPremium = firstYearlyPremium;
                secondHalfYearlyPremium = firstHalfYearlyPremium;
                secondMonthlyPremium = firstMonthlyPremium;
                // d[0] holds the premium for the selected mode, which is the amount compared
                // against the budget.
                long d[] = new long[5];
                if (yearlyOption.equals("\tyly"))
                {
                    d[0] = firstYearlyPremium;
                } else if (yearlyOption.equals("\thly"))
                {
                    d[0] = firstHalfYearlyPremium;
                } else if (yearlyOption.equals("\tqly"))
                {
                    d[0] = firstQuarterlyPremium;
                } else if (yearlyOption.equals("\tmly"))
                {
                    d[0] = firstMonthlyPremium;
                }
                if (premiumRadioButton.isChecked())
                {
                    // Stops at the first sum assured whose mode premium reaches or exceeds the
                    // budget, so the quote lands at or just above the budget. If no step reaches
                    // it, the loop ends with 2,500,000 from its last pass.
                    long rem = premiumBudget - d[0];
                    if (rem <= 0)
                    {
                        sumAssured = j1;
                        break;
                    }
                }
                if (!premiumRadioButton.isChecked())
                {
                    break;
                }
            }
            // The final sum assured is reused as the medical sum assured passed on and stored.
            medicalSumAssured = sumAssured;
            Calendar c = Calendar.getInstance();
            int d = c.get(Calendar.YEAR);
            long years2 = d;
            int s = age;
            // Writes term+1 rows, numbered 0 to term, starting from the current calendar year and
            // the entry age. For example, age 30 with term 10 gives rows 0-10 with ages 30-40.
            for (int j1 = 0; j1 <= term; j1++)
            {
                AA[j1][0] = years2;
                AA[j1][1] = s;
                s++;
                years2++;
            }
            for (int j1 = 0; j1 < ppt; j1++)
            {
                // The yearly tax-inclusive premium fills rows 0 to ppt−1 whatever mode was chosen,
                // so a single premium appears only in row 0.
                AA[j1][2] = firstYearlyPremium;
            }
            // Cover is listed for rows 0 to term−1; the accidental column adds dabSumAssured while
            // the attained age is at most 70.
            for (int j1 = 0; j1 < term; j1++)
            {
                AA[j1][3] = sumAssured;
                if (age >= 18 && age + j1 <= 70)
                {
                    AA[j1][4] = AA[j1][3] + dabSumAssured;
                } else
                {
                    AA[j1][4] = AA[j1][3];
                }
            }
            // Commission by premium paying term
            for (int j1 = 0; j1 < ppt; j1++)
            {
                if (j1 == 0)
                {
                    if (ppt == 1)
                    {
                        AA[0][8] = (long) (yearlyPremium * (2) / (100));

                    } else if (ppt < 10)
                    {
                        AA[j1][8] = (long) (yearlyPremium * (7) / (100));
                    } else if (ppt >= 10 && ppt < 15)
                    {
                        AA[j1][8] = (long) (yearlyPremium * (14) / (100));
                    } else
                    {
                        AA[j1][8] = (long) (yearlyPremium * (7 + (1.5 * 7)) / (100));
                    }
                } else
                {
                    AA[j1][8] = (long) (yearlyPremium * (7) / (100));
                }
            }
            // The total is placed one row past the last policy year; for Single ppt is 1, so both
            // branches below give the same value.
            totalPremium = firstYearlyPremium * ppt;
            AA[term + 1][2] = totalPremium;
            if (!payOption.equals("\tSingle Premium"))
            {
                totalPremium = firstYearlyPremium * ppt;
            } else
            {
                totalPremium = firstYearlyPremium;
            }
            // The whole 110 by 10 table is copied as strings and sent under "list" as a
            // serializable extra.
            String[][] list = new String[110][10];
            for (int j1 = 0; j1 < 110; j1++)
            {
                for (int m = 0; m < 10; m++)
                {
                    list[j1][m] = "" + AA[j1][m];
                }
            }
            if (type.equals("mixing"))
            {
                saveMixingPlan();
            } else
            {
                Intent i;
                // A "pdf" press opens FirstPdf and any other press opens output1; both receive the
                // same extras.
                if (pressedButton == "pdf")
                {
                    i = new Intent(getApplicationContext(), FirstPdf.class);

                } else
                {
                    i = new Intent(getApplicationContext(), output1.class);
                }
                i.putExtra("plan", planCode);
                i.putExtra("MedicalSA", medicalSumAssured);
                i.putExtra("name", name);
                i.putExtra("age", age);
                i.putExtra("DSA", deathSumAssured);
                i.putExtra("SA", sumAssured);
                i.putExtra("dabSA", dabSumAssured);
                i.putExtra("term", term);
                i.putExtra("ppt", ppt);
                i.putExtra("sp1", firstYearlyPremium);
                i.putExtra("spC", yearlyPremium);
                i.putExtra("yly", yearlyPremium);
                i.putExtra("hly", halfYearlyPremium);
                i.putExtra("qly", quarterlyPremium);
                i.putExtra("mly", monthlyPremium);
                i.putExtra("Fyly", firstYearlyPremium);
                i.putExtra("Fhly", firstHalfYearlyPremium);
                i.putExtra("Fqly", firstQuarterlyPremium);
                i.putExtra("Fmly", firstMonthlyPremium);
                i.putExtra("Syly", secondYearlyPremium);
                i.putExtra("Shly", secondHalfYearlyPremium);
                i.putExtra("Sqly", secondQuarterlyPremium);
                i.putExtra("Smly", secondMonthlyPremium);
                // Bonus, maturity and totalReturns are sent as zero, consistent with the info text
                // stating there is no maturity benefit.
                i.putExtra("Bonus", 0);
                i.putExtra("maturity", 0);
                i.putExtra("totalPrem", totalPremium);
                i.putExtra("JeevanAmarPremiumPayingOption", payOption);

                i.putExtra("totalReturns", 0L);
                i.putExtra("planFullName", planFullName);
                i.putExtra("cmsnDisable", cmsnDisable);
                i.putExtra("type", type);
                Bundle b = new Bundle();
                b.putSerializable("list", list);
                i.putExtras(b);
                startActivity(i);
                Log.e("yly_ppp4", "" + yearlyPremium);
            }
        }
    }

    /**
     * Must run right after calculatePlan, since it reads AA and the result fields. It turns rows 0
     * to term into maps keyed by column name and builds a summary map. In edit mode it replaces
     * the entries at plan_mixing.editIndex in both planTables and planSummaries, and otherwise
     * appends to both, which keeps the two lists aligned by index. It then finishes the activity
     * to return to the caller.
     */
    public void saveMixingPlan()
    {
        ArrayList<HashMap<String, Long>> planList = new ArrayList<HashMap<String, Long>>();
        for (int j1 = 0; j1 <= term; j1++)
        {
            HashMap map = new HashMap<String, Long>();
            map.put("Year", AA[j1][0]);
            map.put("Age", AA[j1][1]);
            map.put("Premium", AA[j1][2]);
            map.put("Natural", AA[j1][3]);
            map.put("Accidental", AA[j1][4]);
            map.put("Returns", AA[j1][5]);
            map.put("Surrender", AA[j1][6]);
            map.put("Loan", AA[j1][7]);
            map.put("CMSN", AA[j1][8]);
            planList.add(map);
        }
        if (plan_mixing.mode.equals("edit"))
        {
            plan_mixing.planTables.set(plan_mixing.editIndex, planList);
        } else
        {
            plan_mixing.planTables.add(planList);
        }
        HashMap<String, Long> planMap = new HashMap<String, Long>();
        planMap.put("plan", (long) 859);
        planMap.put("Age", (long) age);
        planMap.put("SA", sumAssured);
        planMap.put("Term", (long) term);
        planMap.put("m_stlmnt_term", 0L);
        planMap.put("PPT", (long) ppt);
        // The yearly premium is a double here and the cast drops its fraction, unlike the rounded
        // Fyly value.
        planMap.put("yly", (long) yearlyPremium);
        planMap.put("Fyly", firstYearlyPremium);
        planMap.put("Fhly", firstHalfYearlyPremium);
        planMap.put("Fqly", firstQuarterlyPremium);
        planMap.put("Fmly", firstMonthlyPremium);
        planMap.put("Syly", secondYearlyPremium);
        planMap.put("Shly", secondHalfYearlyPremium);
        planMap.put("Sqly", secondQuarterlyPremium);
        planMap.put("Smly", secondMonthlyPremium);
        planMap.put("dabSA", 0L);
        planMap.put("addbSA", 0L);
        planMap.put("triderSA", 0L);
        planMap.put("criticalSA", 0L);
        planMap.put("MedicalSA", medicalSumAssured);
        planMap.put("TotalPremium", totalPremium);
        planMap.put("TotalReturns", totalReturns);
        if (plan_mixing.mode.equals("edit"))
        {
            plan_mixing.planSummaries.set(plan_mixing.editIndex, planMap);
        } else
        {
            plan_mixing.planSummaries.add(planMap);
        }
        finish();
    }

    public void restorePdfViewChoice()
    {
        // The stored choice defaults to "1", so the first run checks View 1.
        if (getSharedPreferences("pdf_type", 0).getString("type", "1").equals("1"))
        {
            view1RadioButton.setChecked(true);
        } else if (getSharedPreferences("pdf_type", 0).getString("type", "1").equals("2"))
        {
            view2RadioButton.setChecked(true);
        }
        // The listener is attached after the radio button is restored, so restoring the choice
        // does not write it back; commit saves the new choice synchronously.
        pdfViewGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch (checkedId)
                {
                    case R.id.View1RB:
                        SharedPreferences.Editor editor1 = getSharedPreferences("pdf_type", 0).edit();
                        editor1.putString("type", "1");
                        editor1.commit();
                        break;
                    case R.id.View2RB:
                        SharedPreferences.Editor editor2 = getSharedPreferences("pdf_type", 0).edit();
                        editor2.putString("type", "2");
                        editor2.commit();
                        break;
                }
            }
        });
    }
}
