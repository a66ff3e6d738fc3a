package com.garrotec.LICleader1;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Builds a PDF from a cover image and a yearly table taken from the "list" extra, writes it to
 * external storage, and opens it in a viewer.
 */
public class PdfFile extends AppCompatActivity {
	public String[] columnHeaders = { "Year", "Age", "Premium", "Natural", "Accidntal", "Returns", "CashValue","Loan"};
	int pageHeight = 1122;
	int pageWidth = 794;
	Bitmap pdfImage;
	Bitmap scaledImage;
	int age;
	PdfDocument document;
	Button generateButton;
	String[][] rows = null;
	Paint textPaint, headerPaint;
	int remainingYears = 101;

	@Override

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pdf_document);

		// initializing our variables.
		generateButton = findViewById(R.id.idBtnGeneratePDF);
		pdfImage = BitmapFactory.decodeResource(getResources(), R.drawable.pdfimage2);
		// The image is scaled to a square 60 px narrower than the page (794 - 60 = 734) and drawn
		// at (30, 30), leaving 30 px margins on both sides.
		scaledImage = Bitmap.createScaledBitmap(pdfImage, pageWidth-60, pageWidth-60, false);

		Intent intent = getIntent();
		age = intent.getIntExtra("age",0);
		// The "list" extra must hold String arrays of at least 8 entries each; rows stays null
		// when the extra is absent.
		Object[] objectArray = (Object[]) getIntent().getExtras().getSerializable("list");

		if (objectArray != null) {
			rows = new String[objectArray.length][];
			for (int i = 0; i < objectArray.length; i++) {
				rows[i] = (String[]) objectArray[i];
			}
		}

		int per = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
		int per1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
		boolean b = per == PackageManager.PERMISSION_GRANTED && per1 == PackageManager.PERMISSION_GRANTED;
		if (b == true) {
			Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
		} else {
			// Request code 200 matches the case handled in onRequestPermissionsResult.
			ActivityCompat.requestPermissions(PdfFile.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
		}
		// Sets the number of table rows; for example, age 30 gives 72 rows, numbered 0 to 71.
		remainingYears = 102 - age;
		// create a new document
		document = new PdfDocument();
		drawCoverPage();
		// one header page plus up to 25 rows per table page
		if(remainingYears >= 100) {
			// Row ranges run from start up to end - 1, and start -1 means the header line. Age 30
			// takes the >= 50 branch, where pages 2 to 4 hold the header plus rows 0–23, then rows
			// 24–48, then rows 49–71.
			drawTablePage(2,-1,24);
			drawTablePage(3,24,49);
			drawTablePage(4,49,74);
			drawTablePage(5,74,99);
			drawTablePage(6,99,remainingYears);
		} else if(remainingYears >= 75) {
			drawTablePage(2,-1,24);
			drawTablePage(3,24,49);
			drawTablePage(4,49,74);
			drawTablePage(5,74,remainingYears);
		}else if(remainingYears >= 50) {
			drawTablePage(2,-1,24);
			drawTablePage(3,24,49);
			drawTablePage(4,49,remainingYears);
		}else {
			drawTablePage(2,-1,Math.min(24, remainingYears));
			if(remainingYears > 24) {
				drawTablePage(3, 24, remainingYears);
			}
		}
		if (b) {
			savePdf();
		}
		generateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}

	/**
	 * Draws rows start to end - 1 on page number pageBuild, with j = -1 giving the column headers
	 * on a filled bar. Each line is 40 px, so 25 lines starting at y 40 put the last baseline at
	 * 40 + 24*40 + 30 = 1030, inside the 1122 px page.
	 */
	private void drawTablePage(int pageBuild,int start,int end) {
		Paint paint = new Paint();
		PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageBuild).create();
		PdfDocument.Page page = document.startPage(pageInfo);
		Canvas canvas = page.getCanvas();

		paint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		paint.setColor(ContextCompat.getColor(this, R.color.grey));
		paint.setTextSize(15f);
		paint.setTextAlign(Paint.Align.CENTER);

		headerPaint = new Paint();
		headerPaint.setStyle(Paint.Style.FILL);
		headerPaint.setColor(getResources().getColor(R.color.colorPrimary));
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(20);
		textPaint.setTextAlign(Paint.Align.RIGHT);

		if (start == -1) {
			canvas.drawRect(20, 40, pageWidth - 20, 80, headerPaint);
		}
		int i = 40;
		for (int j = start; j < end; j++) {
			int x = 0;
			canvas.drawLine(20, i, pageWidth - 20, i, textPaint);
			for (int k = 0; k < 8; k++) {
				// The column step is (794 - 30) / 8 = 95 in integer arithmetic; right-aligned text
				// ends at x = 95, 190, … 760.
				x += (pageWidth - 30) / 8;
				if (j == -1) {
					textPaint.setColor(Color.WHITE);
					canvas.drawText("" + columnHeaders[k], x, i + 30, textPaint);
				} else {
					textPaint.setColor(Color.BLACK);
					// rows[j] must exist for every j below end.
					canvas.drawText("" + rows[j][k], x, i + 30, textPaint);
				}
			}
			i += 40;
		}
		document.finishPage(page);
	}
	// below line is create a method to save a pdf file.

	public void savePdf() {
		// The file gets a fixed name at the external storage root, so each run replaces the
		// previous PDF.
		File file = new File(Environment.getExternalStorageDirectory(), "GFG.pdf");
		// after creating a file name we will write our PDF file to that location.
		try {
			try (FileOutputStream out = new FileOutputStream(file)) {
				document.writeTo(out);
			}
			// after storing our pdf to that location we are opening our pdf.
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// The authority must match the FileProvider declared for this app, or getUriForFile
			// throws IllegalArgumentException.
			Uri fileUri = FileProvider.getUriForFile(this, "com.garrotec.LICleader1.provider", file);
			intent.setDataAndType(fileUri, "application/pdf");
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			startActivity(intent);
			// Finishing takes this screen off the back stack, so going back from the viewer skips
			// it.
			finish();
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(this, "Could not save the PDF file.", Toast.LENGTH_LONG).show();
		}
		// below line is to close our document.
		document.close();
	}

	/**
	 * Page 1 holds only the scaled image.
	 */
	public void drawCoverPage() {
		// creating a variable for pageinfo class.
		PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth,
				pageHeight, 1).create();

		// start a page.
		PdfDocument.Page page = document.startPage(pageInfo);

		// creating a variable for canvas from our page of PDF.
		Canvas canvas = page.getCanvas();

		// creating a paint variable
		// which we are using to draw canvas.
		Paint paint = new Paint();

		// below line is used to draw our image on our PDF file.
		// the first parameter of our drawbitmap method is
		// our bitmap
		// second parameter is position from left
		// third parameter is position from top and last
		// one is our variable for paint.
		canvas.drawBitmap(scaledImage, 30, 30, paint);

		// after drawing on our canvas we are finishing
		// our current page of our pdf file.
		document.finishPage(page);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {
		switch (requestCode) {
			case 200:

				// Results follow the request order, with index 0 for write and index 1 for read.
				// An empty array, which is returned when the request is interrupted, leaves the
				// screen open.
				if (grantResults.length > 0) {
					boolean WriteExternalStore = grantResults[0] == PackageManager.PERMISSION_GRANTED;
					boolean ReadExternalStore = grantResults[1] == PackageManager.PERMISSION_GRANTED;

					if (WriteExternalStore && ReadExternalStore) {
						Toast.makeText(this, "Permission Granted..", Toast.LENGTH_SHORT).show();
						savePdf();

					} else {
						// Refusing either permission closes the screen.
						Toast.makeText(this, "Permission Denined.", Toast.LENGTH_SHORT).show();
						finish();
					}
				}
				break;
		}
	}

}
