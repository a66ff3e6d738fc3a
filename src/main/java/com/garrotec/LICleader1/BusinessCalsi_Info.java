package com.garrotec.LICleader1;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Info screen of the business calculator, opened from its info icon: how the commission table is
 * worked out.
 */
public class BusinessCalsi_Info extends AppCompatActivity {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.business_calsi_info);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar up arrow behaves like back.
		if(item.getItemId() == android.R.id.home){
			super.onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
}
