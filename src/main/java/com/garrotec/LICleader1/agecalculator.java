/*
 * Shows an age calculator on the date-of-birth layout without using its OK button. onCreate
 * records today's date once and attaches AgeTextWatcher instances to the day, month and year
 * fields. updateAge compares today's date with the birth fields and picks one of three display
 * helpers, depending on how many months lie between the two. Nothing in this class assigns
 * birthDay, birthMonth or birthYear, so they must be set before updateAge runs.
 */
package com.garrotec.LICleader1;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.ads.AppHelper;

import java.util.Calendar;

public class agecalculator extends AppCompatActivity
{

    /**
     * The birth date parts that updateAge compares with today; they stay 0 until they are set from
     * outside this class.
     */
    public int birthDay;
    public int birthMonth;
    public int birthYear;
    public Button calculateButton;
    /**
     * Today's date, captured once in onCreate; the month is stored 1-based.
     */
    public int currentDay;
    public int currentMonth;
    public int currentYear;
    public EditText dayInput;
    public int ageYears;
    public EditText monthInput;
    public TextView resultView;
    public EditText yearInput;

    public agecalculator()
    {
    }

    public final void updateAge()
    {
        // The result stays blank until day and month are non-empty and the year has exactly 4
        // characters, so a partly typed year shows nothing.
        if (dayInput.length() == 0 || monthInput.length() == 0 || yearInput.length() != 4)
        {
            resultView.setText("");
        } else
        {
            int dayDifference = currentDay - birthDay;
            int monthDifference = currentMonth - birthMonth;
            ageYears = currentYear - birthYear;
            // More than six months before the birthday goes to showAgeMinus, for example today in
            // February with a September birthday gives 2 - 9 = -7. At least six months past it
            // goes to showAgePlus, for example today in October with a March birthday gives 7. Any
            // other gap goes to showAge. Each helper gets ageYears and the yrs suffix.
            if (monthDifference < -6 || monthDifference == -6 && dayDifference < 0)
            {
                AppHelper.showAgeMinus(ageYears, 1, new StringBuilder(""), " yrs", resultView);
            } else
            if (monthDifference == 6 && dayDifference >= 0 || monthDifference >= 7)
            {
                AppHelper.showAgePlus(ageYears, 1, new StringBuilder(""), " yrs", resultView);
            } else
            {
                AppHelper.showAge(new StringBuilder(""), ageYears, " yrs", resultView);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.dob_dialog);
        setTitle("Age Calculator");
        dayInput = (EditText)findViewById(R.id.dobDay);
        monthInput = (EditText)findViewById(R.id.dobMonth);
        yearInput = (EditText)findViewById(R.id.dobYear);
        calculateButton = (Button)findViewById(R.id.dobOk);
        resultView = (TextView)findViewById(R.id.ageView);
        resultView.setVisibility(View.VISIBLE);
        new AlertDialog.Builder(this);
        getIntent();
        // The button is hidden because the text watchers update the result live.
        calculateButton.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is 0-based, so 1 is
        // added and March is stored as 3.
        currentYear = calendar.get(1);
        currentMonth = 1 + calendar.get(2);
        currentDay = calendar.get(5);
        // Watcher modes 0, 1 and 2 are attached to the day, month and year fields in that order.
        dayInput.addTextChangedListener(new AgeTextWatcher(this, 0));
        monthInput.addTextChangedListener(new AgeTextWatcher(this, 1));
        yearInput.addTextChangedListener(new AgeTextWatcher(this, 2));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuitem)
    {
        // android.R.id.home is the action-bar up arrow.
        if (menuitem.getItemId() == android.R.id.home)
        {
            super.onBackPressed();
        }
        // After the up arrow triggers back navigation, the item still goes to the superclass, and
        // its return value is passed on.
        return super.onOptionsItemSelected(menuitem);
    }


}
