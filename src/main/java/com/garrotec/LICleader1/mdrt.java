/*
 * Shows the fixed MDRT layout titled "MDRT" with an up arrow in the action bar. Tapping the arrow
 * goes back as the back key would.
 */
package com.garrotec.LICleader1;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

/**
 * MDRT information screen (opened from Homepage with extra class="thisClass", which it does not
 * need).
 */
public class mdrt extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdrt);
        setTitle("MDRT");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // After going back, the event still goes on to the superclass, and its result is
            // returned.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
