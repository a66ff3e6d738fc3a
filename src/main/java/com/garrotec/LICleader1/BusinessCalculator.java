/*
 * An Android activity holding the business calculator form; it finds the input fields and wires
 * the three buttons. Submit goes to CalculateClickListener, reset to BusinessPlanClickListener
 * (the only one that also gets the name field), and the back image to DispatchClickListener with
 * kind 2. Its static fields are shared per process: BuisenessPdf reads yearlyPremium,
 * policiesPerYear, businessYears, premiumIncrement and totalIncome when it builds the report.
 */
package com.garrotec.LICleader1;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class BusinessCalculator extends AppCompatActivity {

	public long totalPremium, yearlyReturn, totalReturns;

	public final long step = 1;

	/**
	 * Static tables of 1000 rows by 10 columns, allocated once and shared by every instance.
	 */
	public static final long[][] premiumTable = new long[1000][10];

	public static final long[][] returnTable = new long[1000][10];

	public static long yearlyPremium, policiesPerYear, term;

	public static long businessYears, totalIncome, premiumIncrement;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.business_calculator);

		final AlertDialog.Builder builder = new AlertDialog.Builder(BusinessCalculator.this);
		final ImageView info = (ImageView) findViewById(R.id.back);
		Button submit = (Button) findViewById(R.id.submit);
		Button reset = (Button) findViewById(R.id.reset);


		final EditText name = (EditText) findViewById(R.id.name);
		final EditText age = (EditText) findViewById(R.id.age);
		final EditText sum_assured = (EditText) findViewById(R.id.sum_assured);
		// This local EditText hides the static long field term within onCreate.
		final EditText term = (EditText) findViewById(R.id.term);
		final EditText version = (EditText) findViewById(R.id.hints_version);
		final EditText per_increment = (EditText) findViewById(R.id.increment);
		final EditText sms_header = (EditText) findViewById(R.id.sms_header);
		getIntent();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		submit.setOnClickListener(new CalculateClickListener(this, age, sum_assured, version, per_increment, sms_header, term, builder));
		reset.setOnClickListener(new BusinessPlanClickListener(this, age, sum_assured, version, per_increment, sms_header, term, builder, name));
		info.setOnClickListener(new DispatchClickListener(2, this));
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// Handles the up arrow enabled above by going back.
		if(item.getItemId() == android.R.id.home){
			super.onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
}
