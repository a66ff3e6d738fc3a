/*
 * Submenu screen with two buttons, each wired to ChaptersClickListener with index 0 or 1, and an
 * action-bar up arrow that acts as Back.
 */
package com.garrotec.LICleader1;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class IC38 extends AppCompatActivity
{

    public Button firstButton;
    public Button secondButton;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_menu);

        firstButton = findViewById(R.id.firstButton);
        secondButton = findViewById(R.id.secondButton);

        // Showing the up arrow makes its taps arrive in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        firstButton.setOnClickListener(new com.garrotec.LICleader1.ChaptersClickListener(this,0));
        secondButton.setOnClickListener(new com.garrotec.LICleader1.ChaptersClickListener(this,1));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            //called when the up affordance/carat in actionbar is pressed
            super.onBackPressed();
        }
        // The home case still falls through to the superclass result rather than returning true.
        return super.onOptionsItemSelected(item);
    }
}
