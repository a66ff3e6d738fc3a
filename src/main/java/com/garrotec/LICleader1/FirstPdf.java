/*
 * Builds a plan illustration PDF and opens it in a viewer. onCreate collects everything first:
 * agent contact text, the layout type and font sizes from preferences, a timestamp for the file
 * name, and the plan figures from the intent. It then calls Create_pdf, which writes the document
 * top to bottom through the addHeading, addCell and addPair helpers, closes it and hands a
 * FileProvider URI to a viewer. All state lives in fields that onCreate sets, so Create_pdf
 * depends on onCreate having run. The static mixing fields are read only when plan is "mixing".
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

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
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
import java.util.Map;

/**
 * Makes the PDF illustration of a plan from the extras its calculator sends (the String[110][10]
 * "list" table and the plan, proposer and premium fields) and opens it in a viewer. The pref
 * pdf_type/type picks the layout: "1" one short page, "2" a cover page and the full table. The
 * agent's details come from the "sms" prefs; agentCopy "true" makes the agent copy.
 */
public class FirstPdf extends AppCompatActivity {
    // Set by the pension plans (JeevanDhara, jeevanShanti) in mixing mode, for the combined PDF
    public static String currentPlanLabel;
    /**
     * Deferment years and joint life age, printed beside currentPlanLabel on the mixing page.
     */
    public static int deferredTerm;
    public static int jointLifeAge;

    /**
     * Chosen by Create_pdf from the API level; the viewer URI is later built from this same file.
     */
    public File pdfFile = null;
    public Document document = null;
    public String fileName = "";
    /**
     * Timestamp parts as plain strings with no zero padding, used only in the file name.
     */
    public String day, month, year, Hour, Minute, Second;
    public String contactDetails;
    /**
     * Only "2" gives the cover page and the full table; any other value gives the short layout.
     */
    public String pdfType;

    /**
     * cmsnDisable removes the commission column whenever the extra is present, whatever its value;
     * proposerAge comes from the "page" extra.
     */
    public String plan, planFullName, name, proposerAge, agentCopy, cmsnDisable;
    public int age, term, ppt, settlementTerm, noOfPlans;
    public long sumAssured, singlePremium, totalPremium, totalReturns, bonus, finalAddition, maturity;
    public long dabSA, addbSA, triderSA;
    /**
     * Index 0 yearly, 1 half-yearly, 2 quarterly, 3 monthly, the same order as the mode labels in
     * the premium table.
     */
    public long[] firstYear = new long[4], laterYears = new long[4], pension = new long[4];
    /**
     * Rows of the year-wise table; column indexes 0 to 8 match the names array in Create_pdf.
     */
    public String[][] values = null;

    public final BaseColor headerColor = WebColors.getRGBColor("#0d0d41");
    public final BaseColor light_gray = WebColors.getRGBColor("#EBE9E9");
    /**
     * The title and text sizes are overwritten in onCreate from preferences; the heading font
     * keeps size 11.
     */
    public final Font titleFont = new Font(Font.FontFamily.HELVETICA, 18, Font.BOLD, BaseColor.BLACK);
    public final Font headingFont = new Font(Font.FontFamily.HELVETICA, 11, Font.BOLD, BaseColor.WHITE);
    public final Font textFont = new Font(Font.FontFamily.HELVETICA, 10, Font.NORMAL, BaseColor.BLACK);

    public final void Create_pdf() throws DocumentException, FileNotFoundException {
        // No padding, so 9 minutes gives "9", not "09"; the leading slash joins the name to the
        // directory path.
        fileName = "/" + plan + "_" + day + "-" + month + "-" + year + " " + Hour + "." + Minute + "." + Second + ".pdf";
        // Android 11 and later write into the public Downloads folder, older versions into LEADER
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            pdfFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
        } else {
            // The folder is created first because opening a stream in a missing folder throws
            // FileNotFoundException, which onCreate catches.
            File dir = new File(Environment.getExternalStorageDirectory() + "/LEADER");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            pdfFile = new File(Environment.getExternalStorageDirectory() + "/LEADER" + fileName);
        }
        // PdfWriter writes into this stream as elements are added; the file is complete only after
        // document.close.
        FileOutputStream output = new FileOutputStream(pdfFile);
        document = new Document(PageSize.A4);
        PdfWriter.getInstance(document, output);
        document.open();

        Image logo = null;
        // The drawable is re-encoded as JPEG bytes at quality 100 for iText; on IOException the
        // logo stays null and the header gets an empty cell instead.
        try {
            Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.logo_new)).getBitmap();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            logo = Image.getInstance(stream.toByteArray());
        } catch (IOException e) {
            logo = null;
        }

        // Comparing the constant with the extra means a missing agentCopy, which is null, counts
        // as false.
        boolean agent = "true".equals(agentCopy);
        // Detailed layout: a cover page for the client first
        if (pdfType.equals("2")) {
            if (logo != null) {
                logo.scaleToFit(200, 200);
                logo.setAlignment(Image.ALIGN_CENTER);
                document.add(logo);
            }
            Paragraph cover = new Paragraph("\n" + planFullName + "\n\nProposed to " + name + "\n\n\nPrepared by\n",
                    new Font(Font.FontFamily.TIMES_ROMAN, 26, Font.BOLD, BaseColor.BLACK));
            cover.setAlignment(Element.ALIGN_CENTER);
            document.add(cover);
            // The contact size comes from the descFont preference, default 18.
            Paragraph contact = new Paragraph(contactDetails, new Font(Font.FontFamily.HELVETICA, getSharedPreferences("fontsize", MODE_PRIVATE).getFloat("descFont", 18)));
            contact.setAlignment(Element.ALIGN_CENTER);
            document.add(contact);
            // Ends the cover page, so the header below starts on the next page.
            document.newPage();
        }

        // Header: logo and the agent's details
        PdfPTable header = new PdfPTable(2);
        header.setWidthPercentage(100);
        // The logo column gets a fifth of the width and the contact text four fifths.
        header.setWidths(new int[]{1, 4});
        // The true flag scales the logo to fit its cell.
        PdfPCell logoCell = logo != null ? new PdfPCell(logo, true) : new PdfPCell(new Phrase(""));
        logoCell.setBorder(Rectangle.NO_BORDER);
        header.addCell(logoCell);
        PdfPCell contactCell = new PdfPCell(new Phrase(contactDetails, textFont));
        contactCell.setBorder(Rectangle.NO_BORDER);
        contactCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        header.addCell(contactCell);
        document.add(header);

        Paragraph title = new Paragraph(planFullName + (agent ? "  (Agent Copy)" : ""), titleFont);
        title.setAlignment(Element.ALIGN_CENTER);
        title.setSpacingBefore(10);
        document.add(title);

        // Proposer details
        PdfPTable details = new PdfPTable(2);
        details.setWidthPercentage(90);
        details.setSpacingBefore(10);
        addHeading(details, "Proposer Details", 2);
        addPair(details, "Name", name);
        addPair(details, "Age", "" + age);
        // A missing, "-", "null" or "0" value all mean no separate proposer, so the row is left
        // out.
        if (proposerAge != null && !proposerAge.equals("-") && !proposerAge.equals("null") && !proposerAge.equals("0")) {
            addPair(details, "Proposer Age", proposerAge);
        }
        addPair(details, "Sum Assured", "" + sumAssured);
        addPair(details, "Policy Term", "" + term);
        addPair(details, "Premium Paying Term", "" + ppt);
        // The optional rows appear only when positive; the intent extras default to 0, so absent
        // values drop out.
        if (settlementTerm > 0) {
            addPair(details, "Settlement Term", "" + settlementTerm);
        }
        if (noOfPlans > 0) {
            addPair(details, "No. of Plans", "" + noOfPlans);
        }
        if (dabSA > 0) {
            addPair(details, "Accident Benefit SA", "" + dabSA);
        }
        if (addbSA > 0) {
            addPair(details, "ADDB SA", "" + addbSA);
        }
        if (triderSA > 0) {
            addPair(details, "Term Rider SA", "" + triderSA);
        }
        document.add(details);

        // Premiums by mode
        PdfPTable premiums = new PdfPTable(3);
        premiums.setWidthPercentage(90);
        premiums.setSpacingBefore(10);
        addHeading(premiums, "Mode", 1);
        addHeading(premiums, "First Year", 1);
        addHeading(premiums, "Later Years", 1);
        // Each row needs three cells: addPair adds the label and value, and addCell the third. A
        // zero yearly first-year premium with a positive single premium prints one single-premium
        // row, with "-" in place of later years.
        if (firstYear[0] == 0 && singlePremium > 0) {
            addPair(premiums, "Single Premium", "" + singlePremium);
            addCell(premiums, "-");
        } else {
            String[] modes = {"Yearly", "Half-Yearly", "Quarterly", "Monthly"};
            for (int m = 0; m < 4; m++) {
                addPair(premiums, modes[m], "" + firstYear[m]);
                addCell(premiums, "" + laterYears[m]);
            }
        }
        document.add(premiums);

        PdfPTable benefits = new PdfPTable(2);
        benefits.setWidthPercentage(90);
        benefits.setSpacingBefore(10);
        addHeading(benefits, "Benefits", 2);
        // All four pension rows are printed once the yearly pension is positive, even if another
        // mode is 0.
        if (pension[0] > 0) {
            addPair(benefits, "Yearly Pension", "" + pension[0]);
            addPair(benefits, "Half-Yearly Pension", "" + pension[1]);
            addPair(benefits, "Quarterly Pension", "" + pension[2]);
            addPair(benefits, "Monthly Pension", "" + pension[3]);
        }
        if (bonus > 0) {
            addPair(benefits, "Bonus", "" + bonus);
        }
        if (finalAddition > 0) {
            addPair(benefits, "Final Addition Bonus", "" + finalAddition);
        }
        if (maturity > 0) {
            addPair(benefits, "Maturity", "" + maturity);
        }
        // Totals are printed in every layout, even when 0.
        addPair(benefits, "Total Premium", "" + totalPremium);
        addPair(benefits, "Total Returns", "" + totalReturns);
        document.add(benefits);

        // Plan mixing: one line per added plan
        if ("mixing".equals(plan)) {
            PdfPTable plans = new PdfPTable(6);
            plans.setWidthPercentage(100);
            plans.setSpacingBefore(10);
            String[] heads = {"Plan-Term", "SA", "Term/PPT", "FYLY", "Total Premium", "Total Returns"};
            for (String head : heads) {
                addHeading(plans, head, 1);
            }
            // Each summary map is read by key; a missing key prints as the text "null" through
            // string concatenation.
            for (int p = 0; p < plan_mixing.planSummaries.size(); p++) {
                Map summary = plan_mixing.planSummaries.get(p);
                addCell(plans, summary.get("plan") + "-" + summary.get("Term"));
                addCell(plans, "" + summary.get("SA"));
                addCell(plans, summary.get("Term") + "/" + summary.get("PPT"));
                addCell(plans, "" + summary.get("Fyly"));
                addCell(plans, "" + summary.get("TotalPremium"));
                addCell(plans, "" + summary.get("TotalReturns"));
            }
            document.add(plans);
            if (currentPlanLabel != null) {
                document.add(new Paragraph("Pension option: " + currentPlanLabel + ",  Deferment: " + deferredTerm
                        + " yrs,  Joint life age: " + jointLifeAge, new Font(Font.FontFamily.HELVETICA, getSharedPreferences("fontsize", MODE_PRIVATE).getFloat("disclaimerFont", 18))));
            }
        }

        // Year-wise table. Commission only on the agent copy of a registered user.
        boolean registered = getSharedPreferences("SubscriptionDetails", MODE_PRIVATE).getString("RegistrationStatus", "").equals("1");
        // Commission needs all three: the agent copy, no cmsnDisable extra, and a registered user.
        boolean withCmsn = agent && cmsnDisable == null && registered;
        // Indexes into each row and into names. The short layout shows Year, Age, Premium, Death
        // Benefit and Returns, skipping Accidental Death, Surrender and Loan; commission index 8
        // is appended after these when enabled.
        int[] columns = pdfType.equals("2") ? new int[]{0, 1, 2, 3, 4, 5, 6, 7} : new int[]{0, 1, 2, 3, 5};
        String[] names = {"Year", "Age", "Premium", "Death Benefit", "Accidental Death", "Returns", "Surrender", "Loan", "Cmsn"};
        if (values != null) {
            if (pdfType.equals("2")) {
                document.newPage();
            }
            // For example, the short layout on a commission copy has 5 + 1 = 6 columns.
            PdfPTable table = new PdfPTable(columns.length + (withCmsn ? 1 : 0));
            table.setWidthPercentage(100);
            table.setSpacingBefore(10);
            // The heading row repeats at the top of each page the table spans.
            table.setHeaderRows(1);
            for (int c : columns) {
                addHeading(table, names[c], 1);
            }
            if (withCmsn) {
                addHeading(table, names[8], 1);
            }
            // Year rows up to the first empty one, then the totals
            for (int r = 0; r < values.length && values[r] != null && values[r][0] != null && !values[r][0].equals("0"); r++) {
                for (int c : columns) {
                    addCell(table, values[r][c]);
                }
                if (withCmsn) {
                    addCell(table, values[r][8]);
                }
            }
            // Year shows "Total", Premium the total premium and Returns the total returns; the
            // other cells, including commission, stay blank so the row is complete.
            for (int c : columns) {
                addCell(table, c == 0 ? "Total" : c == 2 ? "" + totalPremium : c == 5 ? "" + totalReturns : "");
            }
            if (withCmsn) {
                addCell(table, "");
            }
            document.add(table);
        }
        // Closing flushes and finishes the file, which must happen before the viewer opens it.
        document.close();

        // FileProvider turns the file into a content URI under this authority, and the read grant
        // lets the viewer open it.
        Uri uri = FileProvider.getUriForFile(this, "com.garrotec.LICleader1.provider", pdfFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        try {
            startActivity(intent);
            // The activity finishes only when a viewer started; otherwise a toast is shown and the
            // activity stays open.
            finish();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No Application available to viewPDF", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The span lets one heading cover several columns, for example "Benefits" across both columns.
     */
    public final void addHeading(PdfPTable table, String text, int span) {
        PdfPCell cell = new PdfPCell(new Phrase(text, headingFont));
        cell.setColspan(span);
        cell.setBackgroundColor(headerColor);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setPadding(5);
        table.addCell(cell);
    }

    public final void addCell(PdfPTable table, String text) {
        // The "" + text concatenation turns a null value into the text "null" rather than passing
        // null to Phrase.
        PdfPCell cell = new PdfPCell(new Phrase("" + text, textFont));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setBorderColor(BaseColor.LIGHT_GRAY);
        cell.setPadding(4);
        table.addCell(cell);
    }

    /**
     * Fills two columns: a shaded label cell, then the value through addCell.
     */
    public final void addPair(PdfPTable table, String label, String value) {
        PdfPCell cell = new PdfPCell(new Phrase(label, textFont));
        cell.setBackgroundColor(light_gray);
        cell.setBorderColor(BaseColor.LIGHT_GRAY);
        cell.setPadding(4);
        table.addCell(cell);
        addCell(table, value);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saral_jeevan_beema_pdf);

        SharedPreferences sms = getSharedPreferences("sms", MODE_PRIVATE);
        // The secondary number is added only when it has at least 9 characters, so the empty
        // default is left out.
        contactDetails = sms.getString("name", "") + "\n" + sms.getString("designation", "") + "\nPh: " + sms.getString("PrimaryMobileNumber", "")
                + (sms.getString("SecondaryMobileNumber", "").length() >= 9 ? ", " + sms.getString("SecondaryMobileNumber", "") : "")
                + "\nEmail: " + sms.getString("email", "");
        pdfType = getSharedPreferences("pdf_type", MODE_PRIVATE).getString("type", "1");
        // Font sizes come from the "fontsize" preferences Settings writes, with its defaults
        titleFont.setSize(getSharedPreferences("fontsize", MODE_PRIVATE).getFloat("headings", 20));
        textFont.setSize(getSharedPreferences("fontsize", MODE_PRIVATE).getFloat("main", 14));

        Calendar rightNow = Calendar.getInstance();
        day = "" + rightNow.get(Calendar.DATE);
        // Calendar months start at 0, so 1 is added; for example, March gives "3".
        month = "" + (rightNow.get(Calendar.MONTH) + 1);
        year = "" + rightNow.get(Calendar.YEAR);
        Hour = "" + rightNow.get(Calendar.HOUR);
        Minute = "" + rightNow.get(Calendar.MINUTE);
        Second = "" + rightNow.get(Calendar.SECOND);

        Intent i = getIntent();
        // The table arrives as Object[]; each row is cast back to String[]. When "list" is absent,
        // values stays null and the year-wise table is skipped.
        Object[] list = (Object[]) i.getExtras().getSerializable("list");
        if (list != null) {
            values = new String[list.length][];
            for (int r = 0; r < list.length; r++) {
                values[r] = (String[]) list[r];
            }
        }
        plan = i.getStringExtra("plan");
        planFullName = i.getStringExtra("planFullName");
        name = i.getStringExtra("name");
        age = i.getIntExtra("age", 0);
        proposerAge = i.getStringExtra("page");
        term = i.getIntExtra("term", 0);
        ppt = i.getIntExtra("ppt", 0);
        settlementTerm = i.getIntExtra("m_stlmnt_term", 0);
        noOfPlans = i.getIntExtra("noOfPlans", 0);
        sumAssured = i.getLongExtra("SA", 0);
        singlePremium = i.getLongExtra("sp1", 0);
        // The keys are built by prefix: "Fyly" is the first-year yearly premium, "Syly" the
        // later-year one, and "Fyly_p" the yearly pension.
        String[] modes = {"yly", "hly", "qly", "mly"};
        for (int m = 0; m < 4; m++) {
            firstYear[m] = i.getLongExtra("F" + modes[m], 0);
            laterYears[m] = i.getLongExtra("S" + modes[m], 0);
            pension[m] = i.getLongExtra("F" + modes[m] + "_p", 0);
        }
        bonus = i.getLongExtra("Bonus", 0);
        finalAddition = i.getLongExtra("FAB", 0);
        maturity = i.getLongExtra("maturity", 0);
        totalPremium = i.getLongExtra("totalPrem", 0);
        totalReturns = i.getLongExtra("totalReturns", 0);
        dabSA = i.getLongExtra("dabSA", 0);
        addbSA = i.getLongExtra("addbSA", 0);
        triderSA = i.getLongExtra("trider", 0);
        agentCopy = i.getStringExtra("agentCopy");
        cmsnDisable = i.getStringExtra("cmsnDisable");

        // A failure to open the file or to build the document shows a toast and closes the screen.
        try {
            Create_pdf();
        } catch (FileNotFoundException | DocumentException e) {
            e.printStackTrace();
            Toast.makeText(this, "Could not create the PDF", Toast.LENGTH_LONG).show();
            finish();
        }
    }
}
