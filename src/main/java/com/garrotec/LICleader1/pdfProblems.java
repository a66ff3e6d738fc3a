/*
 * Shows the PDF help layout titled "PDF Problems" with an up arrow that goes back like the back
 * key. Settings takes the tapped View, as a layout onClick handler does, and opens the Settings
 * screen on top of this one.
 */
package com.garrotec.LICleader1;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Help for PDFs that do not open or share, with a shortcut to Settings (PDF type).
 */
public class pdfProblems extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdf_problems);
        setTitle("PDF Problems");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void Settings(View view) {
        startActivity(new Intent(getApplicationContext(), Settings.class));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home event still reaches the superclass, and its result is returned.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
