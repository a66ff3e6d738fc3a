/*
 * Shows a fixed screen by setting the way_of_living layout on creation, and does nothing else.
 */
package com.garrotec.LICleader1;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class WayOfLiving extends AppCompatActivity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.way_of_living);
    }
}
