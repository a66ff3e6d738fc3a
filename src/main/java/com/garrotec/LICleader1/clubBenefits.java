/*
 * Shows a benefits table for agent clubs with a spinner for choosing the club. onCreate fills the
 * spinner with six club names, hands the spinner and fourteen text views to a
 * ClubBenefitsSelectionListener, and then writes fixed benefit texts into thirteen of those views.
 * The action bar's up arrow acts as back.
 */
package com.garrotec.LICleader1;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class clubBenefits extends AppCompatActivity {
    public TableLayout benefitsTable;


    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.club_benefits);
        getIntent();


        // Turns on the up arrow that onOptionsItemSelected treats as back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView lifes = (TextView) findViewById(R.id.club_lives);
        TextView car_advance = (TextView) findViewById(R.id.club_car_advance);
        TextView expenses = (TextView) findViewById(R.id.club_expenses);
        TextView loan = (TextView) findViewById(R.id.club_loan);
        TextView allowance = (TextView) findViewById(R.id.club_allowance);
        TextView maxallowance = (TextView) findViewById(R.id.club_max_allowance);
        TextView medical_allowance = (TextView) findViewById(R.id.club_medical_allowance);
        TextView stationery_allowance = (TextView) findViewById(R.id.club_stationery_allowance);
        TextView rs250 = (TextView) findViewById(R.id.club_gift_allowance);
        TextView rs280000 = (TextView) findViewById(R.id.club_airfare);
        TextView air_fare = (TextView) findViewById(R.id.club_travel);
        TextView car_loan = (TextView) findViewById(R.id.club_car_loan);
        TextView fifty_lakhs = (TextView) findViewById(R.id.club_cover);
        TextView rs125000 = (TextView) findViewById(R.id.club_sum);
        // Kept as a field so it stays reachable after onCreate.
        benefitsTable = (TableLayout) findViewById(R.id.club_table);
        List spinnerArray = new ArrayList();
        // The leading tabs indent each name inside the spinner item.
        spinnerArray.add("\t\tCM CLUB");
        spinnerArray.add("\t\tZM CLUB");
        spinnerArray.add("\t\tDM CLUB");
        spinnerArray.add("\t\tBM CLUB");
        spinnerArray.add("\t\tCORPORATE CLUB");
        spinnerArray.add("\t\tCLUB GALAXY");
        Spinner clubs = (Spinner) findViewById(R.id.club_spinner);
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, spinnerArray);
        spinnerArrayAdapter.setDropDownViewResource(17367049);
        ClubBenefitsSelectionListener listener;
        clubs.setAdapter(spinnerArrayAdapter);
        // The listener receives the spinner and all fourteen text views in this order; lifes is
        // the one view given no text in this method.
        listener = new ClubBenefitsSelectionListener(this, clubs, lifes, car_advance, expenses, loan, allowance, maxallowance, medical_allowance, stationery_allowance, rs250, rs280000, air_fare, car_loan, fifty_lakhs, rs125000);

        clubs.setOnItemSelectedListener(listener);
        // These texts are the same whatever club is selected when onCreate runs.
        car_advance.setText("Car Advance : Full purchase price OR last 2 yrs R.C. OR 6 lakhs whichever is less\nMotorcycle Advance : Full purchase price OR last 2 yrs R.C.");
        expenses.setText("50% of actual expenses OR 7.5% of RC+FYC OR Rs.35,000 whichever is less(Max 1 lakh)");

        loan.setText("8.5(5%)+9.5(7.5%)=18 lakhs");
        allowance.setText("Rs.15000");
        maxallowance.setText("Maximum Rs.6000");
        medical_allowance.setText("Rs.3000");
        stationery_allowance.setText("Rs.1000");
        rs250.setText("Rs.250");
        rs280000.setText("Rs.2,80,000");
        air_fare.setText("Economy class AirFare/II Tier AC/III Tier AC Sleeper Fare And out of pocket expenses of Rs.3000");
        car_loan.setText("Full purchase price OR last yr R.c. OR 1 lakh @9% in 60 installments");
        fifty_lakhs.setText("50 lakhs");
        rs125000.setText("Rs.1,25,000");



    }

    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home arrow goes back, and the superclass result is still returned for every item.
        if (menuItem.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
