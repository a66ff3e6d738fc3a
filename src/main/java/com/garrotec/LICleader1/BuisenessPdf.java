/*
 * An Android activity that builds a business-income PDF report and opens it in an external viewer.
 * onCreate reads the contact details from the "sms" preferences, takes a date-time stamp, gets a
 * list of string rows from the intent and reads the static totals held in BusinessCalculator; it
 * then calls Create_pdf. Create_pdf writes a cover page, a page with the proposer details and a
 * summary, and a seven-column year-by-year table. It then closes the document and passes a
 * FileProvider URI to ACTION_VIEW. Create_pdf depends on every field being set first, so it must
 * run after onCreate's setup steps.
 */
package com.garrotec.LICleader1;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.internal.ads.AppHelper;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.html.WebColors;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class BuisenessPdf extends AppCompatActivity {

	public File pdfFile=null;
	public Document document=null;
	public String fileName = "";
	public Image logoimg=null,secondimg;

	public String proposerName,proposerAge;
	public int term, policyTerm;

	/**
	 * Seven headings, one for each column of the year table, so every row of values needs at least
	 * seven entries.
	 */
	public final String[] TABLE_HEADING = {
			"S.No.","Year", "Age", "Premium", "Fyr cmsn\n(yly)", "Renwl cmsn\n(yly)", "Total cmsn"
	};

	/**
	 * Eight labels for the proposer table, each paired by index with proposalvalues, which
	 * onCreate fills in the same order.
	 */
	public final String[] names = {
			"Name", "Age", "yly Premium for Each Policy","No of Policies Per Year", "Term for Each Policy", "No of years of your Business", "Premium Percentage Increment Per Year", "Your Total Income",
	};


	public final BaseColor headerColor = WebColors.getRGBColor("#0d0d41");

	public final BaseColor second_headerColor = WebColors.getRGBColor("#ffffff");

	/**
	 * Rows for the year table, filled in onCreate from the "list" extra; stays null when that
	 * extra is absent.
	 */
	public String[][] values=null;
	public int rowCount;
	public final float font_size=15;
	public final float font_size_title=20;

	public String proposalvalues[]=null;
	/**
	 * One-element holder for the heading line shown beside the logo on the second page.
	 */
	public final String[] DESC = new String[1];


	public String day,month,year,Hour,Minute,Second;
	public Rectangle pagesize;
	public final BaseColor light_gray = WebColors.getRGBColor("#EBE9E9");

	public String shortDesc;
	public String contactDetails ;

	public BuisenessPdf() {
		// colors and table that are not used further
		WebColors.getRGBColor("#95B3D7");
		WebColors.getRGBColor("#D0E0F4");
		WebColors.getRGBColor("#FF7F00");
		String[][] table = new String[110][10];
	}

	public final void Create_pdf() throws DocumentException, FileNotFoundException
	{
		// Built from the date and time fields that onCreate sets, so two reports made in the same
		// second get the same name. The leading slash lets the pre-R branch append the name
		// straight onto the folder path.
		fileName = "/BusinessCalculator_"+day+"-"+month+"-"+year+" "+Hour+"."+Minute+"."+Second+".pdf";
		File dir;
		// From Android R the file goes into the public Downloads folder. Older versions use a
		// LEADER folder in external storage, created here when it does not exist.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),fileName);
		} else {
			dir = new File(Environment.getExternalStorageDirectory() +"/LEADER");
			if (!dir.exists()) {
				dir.mkdirs();
			}
			dir = new File(Environment.getExternalStorageDirectory() +"/LEADER"+fileName);
		}
		pdfFile = dir;

		FileOutputStream output = new FileOutputStream(pdfFile);

		if (!pdfFile.exists()) {
			pdfFile.mkdirs();
		}

		document = new Document(PageSize.A4);

		PdfWriter.getInstance(document, output);
		document.open();
		try  {
			// The drawables must be bitmap resources for this cast. Each one is re-encoded as a
			// JPEG at quality 100 so that iText can read the bytes as an Image.
			BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(com.garrotec.LICleader1.R.drawable.logo_new);
			Bitmap bitmap = drawable.getBitmap();
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100 , stream);
			logoimg = Image.getInstance(stream.toByteArray());

			BitmapDrawable secondBitmap = (BitmapDrawable) getResources().getDrawable(R.drawable.th1);
			Bitmap bitmap1 = secondBitmap.getBitmap();
			ByteArrayOutputStream secondStream = new ByteArrayOutputStream();
			bitmap1.compress(Bitmap.CompressFormat.JPEG, 100,secondStream);
			secondimg=Image.getInstance(secondStream.toByteArray());

			BitmapDrawable drawable1 = (BitmapDrawable) getResources().getDrawable(com.garrotec.LICleader1.R.drawable.logo_new);
			Bitmap bitmap2 = drawable1.getBitmap();
			ByteArrayOutputStream stream2 = new ByteArrayOutputStream();

			bitmap2.compress(Bitmap.CompressFormat.JPEG, 100 , stream2);
			Image coverimg = Image.getInstance(stream2.toByteArray());

			pagesize=document.getPageSize();
			// The cover logo fills the page width and 70% of its height. On A4 (595 x 842 points)
			// that is 595 x 589.4.
			coverimg.scaleAbsolute(pagesize.getWidth(), ((70*pagesize.getHeight())/100));
			coverimg.setAlignment(Image.ALIGN_CENTER);

			document.add(coverimg);

		} catch (IOException e) {
			// If an image cannot be read, the method returns here without adding anything more and
			// without opening a viewer.
			return;
		}

		/////Cover Page//////////

		Paragraph cover_title;
		Phrase cover = new Phrase("Prepared by",FontFactory.getFont("Times-Bold",35));
		cover_title=new Paragraph(cover);

		document.add(cover_title);

		//Contact Details
		Phrase contact_info = new Phrase(contactDetails,FontFactory.getFont(FontFactory.defaultEncoding,font_size_title));
		cover_title=new Paragraph(contact_info);
		document.add(cover_title);

		document.newPage();
		// A two-column row with widths 1:9: the logo, then DESC[0] beside it.
		PdfPTable line = new PdfPTable(2);
		line.setWidthPercentage(100);
		line.setWidths(new int[]{1,9});
		for (int row = 0; row < 2; row++) {
			if (row==0) {
				PdfPCell cell = new PdfPCell(logoimg,true);
				cell.setBorder(Rectangle.NO_BORDER);
				cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				cell.setPaddingTop(12);
				cell.setPaddingBottom(12);
				line.addCell(cell);
			}
			if(row==1){
				Phrase myFont_text = new  Phrase(DESC[0],FontFactory.getFont(FontFactory.defaultEncoding,27));
				PdfPCell cell = new PdfPCell(myFont_text);
				cell.setBorder(Rectangle.NO_BORDER);
				cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				cell.setPaddingLeft(12);
				cell.setPaddingTop(12);
				cell.setPaddingBottom(12);
				line.addCell(cell);
			}
		}
		document.add(line);
		//Proposer details
		Font titleFont=  new Font(Font.FontFamily.HELVETICA, 17, Font.NORMAL, BaseColor.WHITE);
		PdfPTable heading = new PdfPTable(1);
		heading.setWidthPercentage(90);
		heading.setSpacingBefore(30);
		PdfPCell heading_cell = new PdfPCell(new Phrase("Proposer Details",titleFont));
		heading_cell.setBackgroundColor(headerColor);
		heading_cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		heading_cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

		heading_cell.setPaddingBottom(7);
		heading.addCell(heading_cell);
		PdfPTable table = new PdfPTable(2);
		// Ten cells, reused for both tables. The proposer table uses indices 0 to 7 and the year
		// table uses 0 to 6.
		PdfPCell column[]=new PdfPCell[names.length+2];
		table.setWidthPercentage(90);
		// Label cells in column 0 get a gray background. Values in column 1 come from
		// proposalvalues at the same index.
		for (int row = 0; row < names.length; row++) {
			for (int col = 0; col < 2; col++) {

				if (col==0)
				{
					Phrase myFont_text = new  Phrase(names[row],FontFactory.getFont(FontFactory.defaultEncoding,font_size));

					column[row] = new PdfPCell(myFont_text);
					column[row].setHorizontalAlignment(Element.ALIGN_RIGHT);
					column[row].setBorderColor(BaseColor.LIGHT_GRAY);
					column[row].setBackgroundColor(light_gray);
					column[row].setPaddingRight(10);
					column[row].setPaddingBottom(4);
					column[row].setPaddingTop(4);
					table.addCell(column[row]);

				}
				else
				{
					Phrase myFont_text = new  Phrase(proposalvalues[row],FontFactory.getFont(FontFactory.defaultEncoding,font_size));

					column[row] = new PdfPCell(myFont_text);
					column[row].setHorizontalAlignment(Element.ALIGN_RIGHT);
					column[row].setBorderColor(BaseColor.LIGHT_GRAY);
					column[row].setPaddingRight(10);
					column[row].setPaddingBottom(4);
					column[row].setPaddingTop(4);
					table.addCell(column[row]);

				}
			}

		}
		// The heading table is added before the proposer table, so it prints above the rows even
		// though it was built later.
		document.add(heading);

		float[] columnWidth = {2f, 1f};
		table.setWidths(columnWidth);
		document.add(table);
		// The summary font size comes from the "fontsize" preferences, with a default of 20 when
		// none is saved.
		float short_desc_font = getSharedPreferences("fontsize", MODE_PRIVATE).getFloat("shortDescFont",20);


		Font sumassuredFont =  new Font(Font.FontFamily.HELVETICA, short_desc_font,Font.BOLD,BaseColor.BLACK);


		//create table
		PdfPTable  infoTable = new PdfPTable(2);
		infoTable.setWidthPercentage(100);
		infoTable.setSpacingBefore(80);

		//Set column widths
		infoTable.setWidths(new int[]{2,10});
		// Declared here but first used as the row counter of the year table below.
		int index =0;
		for (int row = 0; row < 2; row++) {
			if (row==0) {
				PdfPCell cell = new PdfPCell(secondimg,true);

				cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				cell.setBackgroundColor(headerColor);
				cell.setPadding(12);
				infoTable.addCell(cell);

			}
			else if(row==1){
				PdfPCell cell = new PdfPCell();
				cell.setPhrase(new Phrase(""+shortDesc,sumassuredFont));
				cell.setPadding(6);
				cell.setBackgroundColor(second_headerColor);
				cell.setHorizontalAlignment(Element.ALIGN_CENTER);
				cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				infoTable.addCell(cell);


			}

		}

		document.add(infoTable);
		// 	/*----------------------------------PDF Table-------------------*/
		
		document.newPage();
		Font headingFont=  new Font(Font.FontFamily.HELVETICA, font_size, Font.BOLD, BaseColor.WHITE);

		BaseColor odd_row = WebColors.getRGBColor("#9e9eb3");
		BaseColor even_row = WebColors.getRGBColor("#e6e6ec");

		PdfPTable table1 = new PdfPTable(7);
		table1.setSpacingBefore(30);
		// Index 0 is the heading row. Rows 1..rowCount read values[index-1], so values needs at
		// least rowCount rows. For example, rowCount 10 gives 11 table rows reading values[0] to
		// values[9].
		for (index = 0; index <= rowCount; index++) {
			for (int j=0; j<7; j++) {
				if (index==0)
				{
					Phrase myFont_text = new  Phrase(TABLE_HEADING[j],headingFont);
					column[j] = new PdfPCell(myFont_text);
					column[j].setPaddingRight(4);
					column[j].setPaddingBottom(10);
					column[j].setPaddingTop(10);
					column[j].setBorderColor(BaseColor.LIGHT_GRAY);
					column[j].setHorizontalAlignment(Element.ALIGN_RIGHT);
					column[j].setBackgroundColor(headerColor);
					table1.addCell(column[j]);
				}
				else
				{
					// The empty-string prefix turns each cell value into text, so a null entry
					// prints as "null".
					Phrase myfont_text = new  Phrase(""+values[index-1][j],FontFactory.getFont(FontFactory.defaultEncoding,font_size));
					column[j] = new PdfPCell(myfont_text);
					column[j].setPaddingRight(4);
					column[j].setPaddingBottom(7);
					column[j].setPaddingTop(7);
					column[j].setBorderColor(BaseColor.LIGHT_GRAY);
					column[j].setHorizontalAlignment(Element.ALIGN_RIGHT);
					table1.addCell(column[j]);
				}
			}
		}

		// Seven widths, one per column; iText throws a DocumentException if the count differs from
		// the column count. At 110% the table is wider than the text area.
		float[] columnWidths = {0.5f, 0.6f,0.5f, 0.8f, 1f, 1f, 1f};
		table1.setWidths(columnWidths);
		table1.setWidthPercentage(110f);
		document.add(table1);
		document.newPage();
		// The document is closed before the viewer is launched, so the file on disk is complete
		// when the viewer reads it.
		document.close();

		Uri uri ;
		// The authority must match a provider declared by the app, and pdfFile must lie in a path
		// that provider exposes.
		uri=
				FileProvider.getUriForFile(this,
						"com.garrotec.LICleader1.provider",
						pdfFile);

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(uri,"application/pdf");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// NO_HISTORY keeps the viewer out of the back stack after the user leaves it.
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

		Toast toast;

		try {
			// The activity finishes only when a viewer starts. If none is found, it stays open and
			// shows the toast.
			startActivity(intent);
			finish();
		}
		catch (ActivityNotFoundException e) {
			toast = Toast.makeText(this, "No Application available to viewPDF", Toast.LENGTH_SHORT);
			toast.show();
		}

	}


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses an existing layout. The activity hands off to the viewer as soon as the PDF is
		// written.
		setContentView(com.garrotec.LICleader1.R.layout.saral_jeevan_beema_pdf);

		File dir = new File(Environment.getExternalStorageDirectory() + "/LEADER");
		if (!dir.exists()) {
			dir.mkdirs();
		}

		SharedPreferences smscode=getSharedPreferences("sms", MODE_PRIVATE);
			// The secondary number is added after the primary only when it has at least 9
			// characters. Both branches start with the designation and the primary number, and
			// pass the builder to AppHelper.appendPref with the "email" key.
			contactDetails=String.valueOf(smscode.getString("SecondaryMobileNumber", "")).length()>=9?
											AppHelper.appendPref(smscode, "email", "", new StringBuilder(String.valueOf(smscode.getString("designation", "") +
										"\nPh: "+smscode.getString("PrimaryMobileNumber", "")+", ")).append(smscode.getString("SecondaryMobileNumber", "")).append("\n"))
										:AppHelper.appendPref(smscode, "email", "", new StringBuilder(String.valueOf(smscode.getString("designation", "")+
										"\nPh: "+smscode.getString("PrimaryMobileNumber", "")+"\n")));
		Calendar rightNow = Calendar.getInstance();

		day = PremiumCalculator.formatField(rightNow, Calendar.DATE,new StringBuilder(""));
		// Calendar months count from zero, so one is added: January gives 0 + 1 = "1".
		month = rightNow.get(Calendar.MONTH)+1+ "";
		year = PremiumCalculator.formatField(rightNow, Calendar.YEAR, new StringBuilder(""));
		Hour = PremiumCalculator.formatField(rightNow, Calendar.HOUR, new StringBuilder(""));
		Minute = PremiumCalculator.formatField(rightNow, Calendar.MINUTE, new StringBuilder(""));
		Second = PremiumCalculator.formatField(rightNow, Calendar.SECOND, new StringBuilder(""));


		Intent i = getIntent();
		// Each element is cast to String[]. A row that is not a String[] throws
		// ClassCastException, and the year table reads seven entries from each row.
		Object[] myIncomeRange = (Object[]) getIntent().getExtras().getSerializable("list");

		if(myIncomeRange != null)
		{
			values = new String[myIncomeRange.length][];
			for(int listIndex=0;listIndex<myIncomeRange.length;listIndex++)
			{
				values[listIndex] = (String[])myIncomeRange[listIndex];
			}
		}


		i.getStringExtra("plan");
		proposerName=i.getStringExtra("name");
		proposerAge=i.getStringExtra("age");
		term=i.getIntExtra("term", 0);
		policyTerm=i.getIntExtra("policyTerm", 0);
		i.getStringExtra("planFullName");
		i.getLongExtra("totalPrem", 0);
		i.getLongExtra("totalReturns", 0);

		// "term" is policy term plus business years; the table fills one row fewer than that.
		rowCount=term-1;
		// Slots follow the order of names. Slots 2, 3, 5, 6 and 7 read static fields of
		// BusinessCalculator, so those must be set before this activity starts.
		proposalvalues=new String[8];
		proposalvalues[0]=proposerName;
		proposalvalues[1]=proposerAge+"";
		proposalvalues[2]=BusinessCalculator.yearlyPremium+"";
		proposalvalues[3]=BusinessCalculator.policiesPerYear+"";
		proposalvalues[4]=policyTerm+"";
		proposalvalues[5]=BusinessCalculator.businessYears+"";
		proposalvalues[6]=BusinessCalculator.premiumIncrement+"";
		proposalvalues[7]=BusinessCalculator.totalIncome+"";

		String header="This is proposed to "+proposerName;
		DESC[0]=header;
		// For example, 10 policies, premium 20000, 5 years and income 50000 give "Make 10 policies
		// per year with an yly Premium of Rs.20000 for 5yrs and Earn Rs.50000".
		shortDesc="Make "+BusinessCalculator.policiesPerYear+" policies per year with an yly Premium of Rs."+BusinessCalculator.yearlyPremium+
				" for "+BusinessCalculator.businessYears+"yrs and Earn Rs."+BusinessCalculator.totalIncome;
		// The PDF is built inside onCreate, once all the fields above are set. Failures are only
		// printed, which leaves this activity open.
		try {
			Create_pdf();
		} catch ( FileNotFoundException | DocumentException  e) {
			e.printStackTrace();
		}


	}


}
