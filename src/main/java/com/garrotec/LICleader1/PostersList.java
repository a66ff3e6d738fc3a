/*
 * Builds the marketing posters screen from four grids. Each grid gets a ThemeImageAdapter for its
 * own theme string and a PosterItemClickListener with a kind number from 0 to 3. The up arrow in
 * the action bar acts as back.
 */
package com.garrotec.LICleader1;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Marketing posters: four grids (birthday, thank you, plan and general posters). A tapped image
 * opens Poster with its position and type.
 */
public class PostersList extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.posters_list);
        setTitle("Marketing Posters");
        // Shows the up arrow that onOptionsItemSelected turns into a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        GridView bdayGrid = (GridView) findViewById(R.id.bdayGrid);
        GridView thankuGrid = (GridView) findViewById(R.id.thankuGrid);
        GridView planGrid = (GridView) findViewById(R.id.planGrid);
        GridView postersGrid = (GridView) findViewById(R.id.postersGrid);

        // Each adapter gets its grid's theme string exactly as written, including the capital
        // letter in "Posters" on the fourth.
        bdayGrid.setAdapter(new ThemeImageAdapter(this, "bday"));
        thankuGrid.setAdapter(new ThemeImageAdapter(this, "thanku"));
        planGrid.setAdapter(new ThemeImageAdapter(this, "plan"));
        postersGrid.setAdapter(new ThemeImageAdapter(this, "Posters"));

        // The kind numbers 0-3 follow the same grid order as the adapters above, so reordering one
        // list without the other pairs a grid with a different kind.
        bdayGrid.setOnItemClickListener(new PosterItemClickListener(this, 0));
        thankuGrid.setOnItemClickListener(new PosterItemClickListener(this, 1));
        planGrid.setOnItemClickListener(new PosterItemClickListener(this, 2));
        postersGrid.setOnItemClickListener(new PosterItemClickListener(this, 3));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here; every item, including home, still reaches the
        // superclass, and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
