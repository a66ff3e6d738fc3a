/*
 * Shows a grid for reviewing mock test answers, one cell per question label from 1 to 50.
 */
package com.garrotec.LICleader1;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class Review extends AppCompatActivity {

    /**
     * Final and filled once per activity instance, so it holds exactly 50 labels.
     */
    public final ArrayList<String> numbers = new ArrayList<>();

    public GridView gridView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.review);

        gridView = (GridView) findViewById(R.id.mocktest_answer_grid);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Labels are stored as strings, 1 to 50 inclusive, and filled before the adapter is
        // attached.
        for (int i = 1; i <= 50; i++) {
            numbers.add("" + i);
        }

        gridView.setAdapter(new MultiViewAdapter(this, 9));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
