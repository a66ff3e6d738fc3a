/*
 * Shows results kept in static fields of ArogyaRakshak: the yearly and half-yearly totals go in
 * two text views, and each record map becomes one row of a list. onCreate points records at
 * ArogyaRakshak.outputList, so the adapter reads whatever that shared list holds when rows are
 * drawn. The inner RecordAdapter fills five TextViews per row from the map keys "Name", "Age",
 * "HCB", "yly" and "hly". The action bar's Up arrow goes through onBackPressed.
 */
package com.garrotec.LICleader1;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class ArogyaRakshak_Output extends AppCompatActivity {

	ListView listView;
	TextView ylyText,hlyText;
	ArrayList<HashMap<String,String>> records = new ArrayList<HashMap<String,String>>();
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.arogya_rakshak__output);

		// This assigns a reference rather than making a copy, so records and
		// ArogyaRakshak.outputList are the same list object.
		records = ArogyaRakshak.outputList;
		ylyText = findViewById(R.id.ylyTV);
		hlyText = findViewById(R.id.hlyTV);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);


		// Concatenating with "" turns each total into its string form before it is shown.
		ylyText.setText("" + ArogyaRakshak.yearlyTotal);
		hlyText.setText("" + ArogyaRakshak.halfYearlyTotal);


		// Get ListView object from xml
		listView = (ListView) findViewById(R.id.lv);

		// Assign adapter to ListView
		listView.setAdapter(new RecordAdapter(getApplicationContext()));
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// There is no break, so after going back, control still falls through to the
			// superclass call below.
			case android.R.id.home:
				onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	public class RecordAdapter extends BaseAdapter
	{

		public RecordAdapter(Context context)
		{
		}

		@Override
		public int getCount() {
			// The row count follows the shared list's size, so an empty list shows no rows.
			return records.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			LayoutInflater inflater=getLayoutInflater();
			// A new row view is inflated on every call and convertView is not reused; with a null
			// parent, layout params on the row XML's root are not applied.
			View child=inflater.inflate(R.layout.arogya_rakshak_output_child,null);

			TextView name = (TextView) child.findViewById(R.id.nameTV);
			TextView age = (TextView) child.findViewById(R.id.ageTV);
			TextView hcb = (TextView) child.findViewById(R.id.hcbTV);
			TextView yly = (TextView) child.findViewById(R.id.ylyTV);
			TextView hly = (TextView) child.findViewById(R.id.hlyTV);

			// A missing key makes get return null, and "" + null shows the text "null" in that
			// cell.
			name.setText("" + records.get(position).get("Name"));
			age.setText("" + records.get(position).get("Age"));
			hcb.setText("" + records.get(position).get("HCB"));
			yly.setText("" + records.get(position).get("yly"));
			hly.setText("" + records.get(position).get("hly"));

			return child;
		}	}

}
