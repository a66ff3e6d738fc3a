/*
 * Height converter screen. onCreate fills the feet and inch spinners from string-array resources
 * through adapters that share one item layout, then attaches a HeightConversionItemListener to
 * each. The fields are public so that listener, which holds this activity, can read the chosen
 * items and write the result into resultView.
 */
package com.garrotec.LICleader1;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Height in feet and inches, picked from two spinners, shown in centimetres. The conversion is
 * done by HeightConversionItemListener on each selection.
 */
public class HeightConversion extends AppCompatActivity {
	/**
	 * Selections and the centimetre result; nothing in this class writes them.
	 */
	public int feet;
	public int inches;
	public long centimeters;
	/**
	 * The spinner labels, kept so the listener can look up the chosen item by position.
	 */
	public String[] feetItems;
	public String[] inchItems;
	public TextView resultView;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.height_conversion);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		Spinner feetSpinner = (Spinner) findViewById(R.id.feetSpinner);
		Spinner inchSpinner = (Spinner) findViewById(R.id.inchSpinner);
		resultView = (TextView) findViewById(R.id.resultView);
		feetItems = getResources().getStringArray(R.array.feet_items);
		inchItems = getResources().getStringArray(R.array.inch_items);
		ArrayAdapter feetAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, feetItems);
		feetAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		feetSpinner.setAdapter(feetAdapter);
		ArrayAdapter inchAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, inchItems);
		inchAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		inchSpinner.setAdapter(inchAdapter);
		// Kind 0 reads the feet spinner and kind 1 the inch spinner.
		feetSpinner.setOnItemSelectedListener(new HeightConversionItemListener(this, 0));
		inchSpinner.setOnItemSelectedListener(new HeightConversionItemListener(this, 1));
	}

	/**
	 * The up arrow acts as back; super still runs and its result is returned.
	 */
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId() == android.R.id.home){
			super.onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
}
