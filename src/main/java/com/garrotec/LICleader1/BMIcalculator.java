/*
 * Sets up a body mass index form that takes height in centimetres or in feet and inches, weight in
 * kilograms or pounds, and age. onCreate only looks up the views and wires the unit radio group
 * and the calculate button to listener objects that are given this activity, whose public fields
 * they can then reach. No calculation takes place in this class itself.
 */
package com.garrotec.LICleader1;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;

public class BMIcalculator extends AppCompatActivity {

    /**
     * Starts as "cm" before any unit change is made.
     */
    public String heightUnit = "cm";
    public double feet;
    public double inches;
    public EditText cmField, weightField, feetField, inchesField, weightLbsInput, ageField;
    public TextInputLayout cmInputLayout;
    public LinearLayout feetInputLayout;
    public RadioGroup unitGroup;
    public LinearLayout resultLayout;
    public TextView resultView, standardView;
    public int age, weight;
    public double heightCm;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.body_mass_index);

        cmField = findViewById(R.id.heightCmInput);
        weightField = findViewById(R.id.weightKgInput);
        feetField = findViewById(R.id.heightFeetInput);
        inchesField = findViewById(R.id.heightInchesInput);
        weightLbsInput = findViewById(R.id.weightLbsInput);
        ageField = findViewById(R.id.ageField);
        cmInputLayout = findViewById(R.id.inputLayout);
        feetInputLayout = findViewById(R.id.feetInputLayout);
        unitGroup = findViewById(R.id.unitGroup);
        // This local RadioButton shadows the double field heightCm inside onCreate, so that field
        // is not assigned here.
        RadioButton heightCm = findViewById(R.id.heightCm);
        RadioButton heightFtIn = findViewById(R.id.radio_height_feet);
        resultLayout = findViewById(R.id.resultLayout);
        resultView = findViewById(R.id.resultText);
        standardView = findViewById(R.id.adviceText);
        Button calculateButton = findViewById(R.id.calculateButton);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        unitGroup.setOnCheckedChangeListener(new LanguageChangeListener(0, this));
        calculateButton.setOnClickListener(new DispatchClickListener(1, this));
    }

    /**
     * On Up it goes back as Back would, then still passes the item to the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            super.onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
