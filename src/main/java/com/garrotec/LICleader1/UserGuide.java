/*
 * Shows the user guide screen and keeps one checkbox in step with the string value "cmsn" in the
 * private SharedPreferences file "cmsnSP". onCreate checks the box only when the stored value is
 * exactly "on". Each later change of the box writes "on" or "off" back with commit.
 */
package com.garrotec.LICleader1;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

public class UserGuide extends AppCompatActivity {

	CheckBox commissionCheckBox;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@SuppressLint("NewApi")
	@Override

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userguide);

		commissionCheckBox = (CheckBox) findViewById(R.id.cmsnBtn);

		setTitle("User Guide");

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		Intent intent = getIntent();
		int sdk = Build.VERSION.SDK_INT;

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		//check if the preferences are on or off --> set the same on checkbox

		SharedPreferences sharedp1 = getSharedPreferences("cmsnSP", Context.MODE_PRIVATE);
		// When the key is absent, the default "" is returned, so the box starts unchecked before
		// any value has been stored.
		String checkSP = sharedp1.getString("cmsn","");
		if(checkSP.equals("on")){
			commissionCheckBox.setChecked(true);
		} else {
			commissionCheckBox.setChecked(false);
		}

		// The listener is attached after the stored state is restored, so setting the initial
		// check state does not write the preference back.
		commissionCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

				// This reads isChecked() from the box rather than the checked parameter; both hold
				// the new state here.
				if (commissionCheckBox.isChecked()) {
					//set the preferences as on
					SharedPreferences s1 = getSharedPreferences("cmsnSP", Context.MODE_PRIVATE);
					SharedPreferences.Editor spe = s1.edit();
					spe.putString("cmsn", "on");
					// commit writes synchronously; its boolean success result is not checked.
					spe.commit();
				} else {
					//set the preferences as off
					SharedPreferences s1 = getSharedPreferences("cmsnSP", Context.MODE_PRIVATE);
					SharedPreferences.Editor spe = s1.edit();
					spe.putString("cmsn", "off");
					spe.commit();
				}
			}
		});

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// The Up arrow behaves like Back; with no break, control falls through to the
				// superclass call.
				super.onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
}
