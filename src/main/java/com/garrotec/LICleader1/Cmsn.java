/*
 * Builds a running commission total over the premium paying years, whose count comes from the
 * "ppt" intent extra. Each year's commission is read from shared static data that depends on the
 * "plan" extra. Each cumulative sum is stored in cumulativeValues, the total label ends up showing
 * the last sum, and the grid is then filled through MultiViewAdapter mode 1.
 */
package com.garrotec.LICleader1;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class Cmsn extends AppCompatActivity {
  public ArrayList cumulativeValues;
  public GridView gridView;
  public int pptCount;
  public String plan;
  public TextView totalView;
  public long total = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.cmsn);

    totalView = (TextView) findViewById(R.id.total);
    gridView = (GridView) findViewById(R.id.grid);

    // A missing "ppt" extra gives 0, so the loop never runs and the grid gets an empty list.
    pptCount = getIntent().getIntExtra("ppt", 0);
    plan = getIntent().getStringExtra("plan");

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    cumulativeValues = new ArrayList();

    // Running total of the commission, one entry per premium paying year
    for (int i = 0; i < pptCount; i++) {
      // plan must be non-null here, or equals throws. Only "mixing" reads plan_mixing.cmsnRows;
      // any other plan reads column 8 of output1.savedTableRows.
      if (plan.equals("mixing")) {
        // The map entry must hold a Long: casting the Object to long unboxes it through Long, so
        // any other type throws ClassCastException.
        total = total + (long) ((HashMap) plan_mixing.cmsnRows.get(i)).get("CMSN");
      } else {
        // Column 8 of each saved table row is read as text; a null entry becomes "null" and makes
        // parseLong throw.
        total = total + Long.parseLong(output1.savedTableRows[i][8] + "");
      }

      // For example, yearly commissions of 1000, 1200 and 1200 give the entries 1000, 2200 and
      // 3400.
      cumulativeValues.add(total);

      // The label is rewritten each year, so it finishes on the grand total; when ppt is 0 it
      // keeps its layout text.
      totalView.setText(total + "");
    }

    gridView.setAdapter(new MultiViewAdapter(this, 1));
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    if (id == android.R.id.home) {
      super.onBackPressed();
    }

    return super.onOptionsItemSelected(item);
  }
}
