/*
 * Builds a commission table from values read through a new BusinessCalculator instance, shows it
 * under a summary sentence, and can save the table as a JPEG in external storage and offer it to
 * WhatsApp. onCreate copies the calculator's fields, formats the total income with Indian digit
 * grouping into commissionText, and stores the current date and time as text for the later file
 * name. It then builds the header and data rows in code. The share button registers a one-shot
 * layout listener on the table; when layout runs, the table's measured size goes to
 * saveAndShareImage, which draws the table into a bitmap of that size, writes it and starts the
 * share.
 */
package com.garrotec.LICleader1;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class BusinessOutput extends AppCompatActivity {
	TableLayout table;
	TextView summaryText;
	Button shareButton;
	int tableWidth,tableHeight;
	LinearLayout container ;
	RelativeLayout rootLayout;
	ScrollView scrollView;
	/**
	 * Row i of the displayed table reads values[i - 1], because row 0 is the header. Each inner
	 * array needs at least as many entries as there are header tags, which is seven.
	 */
	public long[][] values;
	long policiesPerYear, extraTerm, termYears, baseAmount, incrementPercent,startingPremium;
	String amountText, amountPart, commissionText="";
	int amountLength;
	String dayText, monthText,yearText,hourText, minuteText,secondText,folderPath,fileName;

	private void saveAndShareImage(int tableWidth, int tableHeight) {
		// The bitmap takes the table's measured size; if either size is zero, Bitmap.createBitmap
		// throws IllegalArgumentException.
		Bitmap returnBmp = Bitmap.createBitmap(tableWidth,tableHeight,Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(returnBmp);


		// Only the table's view tree is drawn, so the summary text and the button are not in the
		// saved image.
		table.draw(canvas);

		folderPath = "/LEADER/Business Calculator";
		java.io.File file = new java.io.File(Environment.getExternalStorageDirectory()
				+ folderPath);
		if (!file.exists()) {
			file.mkdirs();
		}

		fileName = new StringBuilder("/").append(dayText).append("-").append(monthText).append( "-").append(yearText).append("  ")
				.append(hourText).append(".").append(minuteText).append(".").append(secondText).append(".jpg").toString();

		File scrImg = new File(Environment.getExternalStorageDirectory() + folderPath+ fileName);
		// A file already saved at the same day, month, year and clock time is deleted and
		// replaced.
		if (scrImg.exists()) {
			scrImg.delete();
		}
		// Write errors are only logged; the code below still checks for WhatsApp and shares the
		// same file.
		try {
			FileOutputStream out = new FileOutputStream(scrImg);

			returnBmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			out.close();

		} catch (FileNotFoundException e) {
			Log.e("GREC", e.getMessage(), e);
		} catch (IOException e) {
			Log.e("GREC", e.getMessage(), e);
		}

		PackageManager pm = getPackageManager();
		boolean app_installed = false;
		try{
			// getPackageInfo throws NameNotFoundException when the package is absent, which is how
			// the presence check gets false.
			PackageInfo info = pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
			app_installed = true;
		}
		catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}

		if (app_installed) {
			// The authority string must match a FileProvider declared for the app, or
			// getUriForFile throws IllegalArgumentException.
			Uri uri = FileProvider.getUriForFile(this, "com.garrotec.LICleader1.provider", scrImg);
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setPackage("com.whatsapp");
			shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
			shareIntent.setType("image/jpeg");
			// This grants the receiving app read access to the content URI without any storage
			// permission of its own.
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			startActivity(Intent.createChooser(shareIntent, "share image using"));

		} else {
			Toast.makeText(getApplicationContext(), "WhatsApp not installed",
					Toast.LENGTH_LONG).show();
		}
	}

	@SuppressLint("NewApi")
	@Override

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.table);

		rootLayout = (RelativeLayout) findViewById(R.id.Rlayout);

		Intent intent = getIntent();
		int sdk = Build.VERSION.SDK_INT;

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		File folder = new File(Environment.getExternalStorageDirectory() + "/LEADER");

		if (!folder.exists()) {
			folder.mkdirs();

		}

		BusinessCalculator ref = new BusinessCalculator();
		values = ref.returnTable;
		policiesPerYear = ref.policiesPerYear;
		extraTerm = ref.term;
		termYears = ref.businessYears;
		baseAmount = ref.totalIncome;
		incrementPercent= ref.premiumIncrement;
		startingPremium = ref.yearlyPremium;

		// Group the amount in the Indian style, e.g. 12,34,567
		amountText = "" + baseAmount;
		// Trace for "123456" (length 6): i=5 is odd and last, so "1" is taken and then "23",
		// giving "1,23", and the final three digits give "1,23,456". For "12345678", i=7 gives "1"
		// and "23", i=6 adds nothing, i=5 adds ",45", and the tail gives "1,23,45,678". Amounts
		// with fewer than six digits are shown without commas. The appends rely on commissionText
		// starting as "" from its field initializer.
		amountLength = amountText.length();
		if (amountLength >= 6) {
			for (int i = amountLength - 1; i >= 5; i--) {
				if (i % 2 != 0 && i == amountLength - 1) {
					amountPart = amountText.substring(0, 1);
					commissionText = commissionText + amountPart;

				}
				if (i % 2 == 0 && i == amountLength - 1) {
					amountPart = amountText.substring(0, 2);
					commissionText = commissionText + amountPart;

				}
				if (i % 2 != 0) {
					amountPart = amountText.substring(amountLength - i, amountLength - i + 2);
					commissionText = commissionText + "," + amountPart;
				}
			}
			amountPart = amountText.substring(amountLength - 3, amountLength);
			commissionText = commissionText + "," + amountPart;

		} else {

			commissionText = amountText;
		}


		final Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);

		dayText = "" + c.get(Calendar.DAY_OF_MONTH);
		// Calendar.MONTH counts from 0, so 1 is added to get the usual month number.
		monthText = "" + (c.get(Calendar.MONTH)+1);
		yearText = "" + c.get(Calendar.YEAR);

		// Calendar.HOUR uses a 12-hour clock with no AM/PM marker, so 3 AM and 3 PM both give "3".
		// No part is zero-padded.
		hourText = "" + c.get(Calendar.HOUR);
		minuteText = "" + c.get(Calendar.MINUTE);
		secondText = "" + c.get(Calendar.SECOND);

		String[] tags = new String[] {"sl.No", "  Year ", " Age", "Prem for\neach policy", " FYC(yly) ", "  RC(yly) ","TotalCmsn"};

		String columns[] = new String[] {"COLUMN1", "COLUMN2", "COLUMN3", "COLUMN4", "COLUMN5"};

		container = new LinearLayout(this);
		container.setOrientation(LinearLayout.VERTICAL);
		scrollView = new ScrollView(this);

		TableLayout.LayoutParams tableLayout = new TableLayout.LayoutParams();
		TableLayout table1 = new TableLayout(BusinessOutput.this);

		TableRow.LayoutParams tablerowParams = new TableRow.LayoutParams();

		int leftMargin=1;
		int topMargin=1;
		int rightMargin=1;
		int bottomMargin=1;

		tablerowParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);

		// A weight of 1 on every cell splits each row's width evenly among the cells.
		tablerowParams.weight = 1;

		// There are termYears + extraTerm rows in all, with the header included, so the data part
		// reads termYears + extraTerm - 1 entries of values.
		for (int i = 0; i < termYears + extraTerm; i++) {
			TableRow tr1 = new TableRow(BusinessOutput.this);
			if (i == 0)
				tr1.setBackgroundColor(Color.BLUE);
			else
				tr1.setBackgroundColor(Color.BLACK);
			for (int j = 0; j < tags.length; j++) {
				TextView txt = new TextView(BusinessOutput.this);

				// Header cells are black on a blue row. Data cells alternate between grey on even
				// rows and white on odd rows. The 1-pixel cell margins let the row's own
				// background show through as grid lines.
				if(i == 0)
					txt.setBackgroundColor(Color.BLACK);
				else if(i % 2==0)
					txt.setBackgroundColor(Color.parseColor("#9e9eb3"));
				else txt.setBackgroundColor(Color.WHITE);
				txt.setGravity(Gravity.RIGHT);
				if (i == 0) {
					txt.setText("" + tags[j]); // set header text
					txt.setGravity(Gravity.CENTER);
					txt.setTextColor(Color.WHITE);
				} else {
					txt.setText("" + values[i - 1][j]);// set table values
					txt.setTextColor(Color.BLACK);
				}
				tr1.addView(txt, tablerowParams);
			}
			table1.addView(tr1, tableLayout);
		}
		// The built table is kept in a field so that the click listener and saveAndShareImage can
		// measure and draw it.
		table = table1;

		HorizontalScrollView hsv = new HorizontalScrollView(this);
		hsv.addView(table);
		scrollView.addView(hsv);

		shareButton = new Button(this);
		shareButton.setText("Save/WhatsApp");
		shareButton.setTextColor(Color.RED);

		summaryText = new TextView(this);
		summaryText.setText(new StringBuilder("If you do ").append(policiesPerYear).append(" policies per year for ")
				.append(termYears).append(" years, starting with Rs.").append(startingPremium)
				.append(" yly premium incrementing ").append(incrementPercent).append("% of premium every year, you will earn - Rs.")
				.append(commissionText).append("\n").toString());
		summaryText.setTextColor(Color.WHITE);
		container.addView(summaryText);
		container.addView(shareButton);
		container.addView(scrollView);

		rootLayout.addView(container);
		setContentView(rootLayout);

		shareButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// A new listener is added on every click and runs on the table's next layout pass.
				table.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@SuppressWarnings("deprecation")
					@Override
					public void onGlobalLayout() {
						// gets called after layout has been done
						Toast.makeText(getApplicationContext(), "This Quotation is saved in File Manager under LEADER folder",  Toast.LENGTH_LONG).show();
						// The listener is removed first so it runs once per click; otherwise every
						// later layout would save and share again.
						table.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						// The measured size is used rather than the visible area because the table
						// sits inside both a vertical and a horizontal scroll view.
						tableWidth = table.getMeasuredWidth();
						tableHeight= table.getMeasuredHeight();
						summaryText.setText(new StringBuilder("If you do ").append(policiesPerYear).append(" policies every year for ").append(termYears).append(" years, starting with Rs.").append(startingPremium)
								.append(" yly premium incrementing ").append(incrementPercent).append("% of premium every year, you will earn - Rs.").append(commissionText).toString());
						saveAndShareImage(tableWidth, tableHeight);

					}
				});

				// This sentence has no trailing line break, unlike the one set in onCreate, so the
				// summary's content changes on the first click.
				summaryText.setText(new StringBuilder("If you do ").append(policiesPerYear).append(" policies every year for ").append(termYears).append(" years, starting with Rs.").append(startingPremium)
						.append(" yly premium incrementing ").append(incrementPercent).append("% of premium every year, you will earn - Rs.").append(commissionText).toString());

			}
		});

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// The Up arrow acts like Back; with no break, the superclass handler is still
				// called afterwards.
				super.onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
}
