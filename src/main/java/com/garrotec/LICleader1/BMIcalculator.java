package com.garrotec.LICleader1;
import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Only wiring lives here. The listeners are built with this activity, and the inputs and result
 * views are public fields they can reach.
 */
public class BMIcalculator extends AppCompatActivity {

    /**
     * Defaults to centimetres until the unit group changes it.
     */
    public String heightUnit = "cm";
    public int feetValue;
    public int inchValue;
    public EditText heightCmInput, weightKgInput, heightFeetInput, heightInchesInput, weightLbsInput;
    public TextInputLayout inputLayout;
    public RadioGroup unitGroup;
    public LinearLayout resultLayout;
    public TextView resultText, adviceText;
    public double weightKilograms, heightMeters, bmiValue;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.body_mass_index);

        heightCmInput = findViewById(R.id.heightCmInput);
        weightKgInput = findViewById(R.id.weightKgInput);
        heightFeetInput = findViewById(R.id.heightFeetInput);
        heightInchesInput = findViewById(R.id.heightInchesInput);
        weightLbsInput = findViewById(R.id.weightLbsInput);
        inputLayout = findViewById(R.id.inputLayout);
        unitGroup = findViewById(R.id.unitGroup);
        RadioButton heightCm = findViewById(R.id.heightCm);
        RadioButton heightFtIn = findViewById(R.id.heightFtIn);
        resultLayout = findViewById(R.id.resultLayout);
        resultText = findViewById(R.id.resultText);
        adviceText = findViewById(R.id.adviceText);
        Button calculateButton = findViewById(R.id.calculateButton);

        u().B0(true);
        // The selectors 0 and 1 choose the listener's role; the same classes take other values
        // elsewhere.
        unitGroup.setOnCheckedChangeListener(new MultiRadioListener(0, this));
        calculateButton.setOnClickListener(new DispatchClickListener(1, this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home acts as back. The superclass result is still returned.
        if (item.getItemId() == android.R.id.home)
            super.onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
