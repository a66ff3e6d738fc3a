/*
 * Launcher menu for the financial calculators. onCreate inflates the layout, enables the up arrow,
 * styles four buttons with one bold font and attaches a HomeCalculatorLauncher to each, passing
 * this activity and the button's index. The screen holds no other state.
 */
package com.garrotec.LICleader1.Finacial;

import app.calc.listeners.HomeCalculatorLauncher;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import com.garrotec.LICleader1.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Menu screen of the financial calculators: four bold buttons, each handing
 * HomeCalculatorLauncher its own index, 0 EMI, 1 FD, 2 RD and 3 SIP.
 */
public class FinancialHome extends AppCompatActivity {

	/**
	 * Loaded once from assets in onCreate and shared by all four buttons.
	 */
	public Typeface boldTypeface;

	public Button emiButton, fdButton, rdButton, sipButton;

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.financial_home);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/poppinsb.ttf");

		emiButton = (Button) findViewById(R.id.emiButton);
		fdButton = (Button) findViewById(R.id.fdButton);
		rdButton = (Button) findViewById(R.id.rdButton);
		sipButton = (Button) findViewById(R.id.sipButton);

		emiButton.setTypeface(boldTypeface);
		fdButton.setTypeface(boldTypeface);
		rdButton.setTypeface(boldTypeface);
		sipButton.setTypeface(boldTypeface);

		emiButton.setOnClickListener(new HomeCalculatorLauncher(this, 0));
		fdButton.setOnClickListener(new HomeCalculatorLauncher(this, 1));
		rdButton.setOnClickListener(new HomeCalculatorLauncher(this, 2));
		sipButton.setOnClickListener(new HomeCalculatorLauncher(this, 3));
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item){
		// Only the up arrow is handled, and it acts as back; super runs for every item and its
		// result is returned.
		switch (item.getItemId()){
		case android.R.id.home:
			super.onBackPressed();
		}

		return super.onOptionsItemSelected(item);

	}
}
