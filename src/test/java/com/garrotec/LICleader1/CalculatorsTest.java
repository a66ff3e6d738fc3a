/*
 * Robolectric tests that walk from the home screen into the other calculator screens, fill or
 * select their inputs, and check the figures, tables, files and intents those screens produce.
 * Most tests reach a screen through otherCalculators() and take the started activity with
 * Screens.next. A few build the activity straight from Robolectric to skip the menu. Preferences
 * are written before a screen opens, because the menu titles and the PDF text checked later come
 * from them. Each spinner selection is followed by idling the main looper, so its posted selection
 * callback has run before anything is asserted.
 */
package com.garrotec.LICleader1;

import static com.garrotec.LICleader1.Screens.clickText;
import static com.garrotec.LICleader1.Screens.next;
import static com.garrotec.LICleader1.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;

/** Other calculators (height, business, age, BMI), the business calculator's table and PDF, club benefits. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest extends StandIn.Served {
    /**
     * Starts from a fresh StandIn.home() on every call, so each caller gets a newly created menu
     * that reads the current language preference. FinancialPostOfficeTest reuses it to reach the
     * post office menu.
     */
    static OtherCalculators otherCalculators() {
        Homepage home = StandIn.home();
        clickText(home, "Other Calculators");
        return next(home, OtherCalculators.class);
    }

    /**
     * Casts without checking: an id that is missing or not an EditText fails with a
     * NullPointerException or ClassCastException rather than an assertion message.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Reading through the TextView cast works for any subclass, including EditText and Button.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void otherCalculatorsTitlesFollowChosenLanguage() {
        // The menu reads the language when it is created, so the preference is stored before
        // otherCalculators() opens it. Switching back to english takes a second, newly built menu.
        Screens.prefs("language").edit().putString("language", "hindi").apply();
        OtherCalculators menu = otherCalculators();
        assertEquals("आयु कैलकुलेटर", menu.titleText.getText().toString());
        assertEquals("ऊंचाई रूपांतरण", menu.headingText.getText().toString());

        Screens.prefs("language").edit().putString("language", "english").apply();
        menu = otherCalculators();
        assertEquals("Age Calculator", menu.titleText.getText().toString());
        assertEquals("Business Calculator", menu.subheadingText.getText().toString());
    }

    @Test
    public void heightConversionShowsCentimetres() {
        OtherCalculators menu = otherCalculators();
        menu.financialCard.performClick();
        HeightConversion screen = next(menu, HeightConversion.class);

        ((Spinner) screen.findViewById(R.id.feetSpinner)).setSelection(4);   // 5 ft
        ((Spinner) screen.findViewById(R.id.inchSpinner)).setSelection(10);  // 10 in
        // Idling runs the posted spinner callbacks. 5 ft 10 in is 70 in × 2.54 = 177.8 cm, which
        // is shown rounded to 178.
        ShadowLooper.idleMainLooper();
        assertEquals("178", screen.resultView.getText().toString());
    }

    @Test
    public void ageCalculatorShowsAgeByNearestBirthday() {
        OtherCalculators menu = otherCalculators();
        menu.thirdCard.performClick();
        agecalculator screen = next(menu, agecalculator.class);

        // The date is built back from today, so the expected ages stay right whatever day the test
        // runs.
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -30);
        born.add(Calendar.MONTH, -7);   // 30 years 7 months: nearest birthday is the 31st
        enterDate(screen, born);
        assertEquals("31 yrs", screen.resultView.getText().toString());

        born.add(Calendar.MONTH, 14);   // 29 years 5 months: nearest birthday is the 29th
        enterDate(screen, born);
        assertEquals("29 yrs", screen.resultView.getText().toString());

        screen.yearInput.setText("199");  // incomplete year blanks the result
        assertEquals("", screen.resultView.getText().toString());
    }

    /**
     * Calendar months are zero-based, hence the + 1. Day and month are padded to two digits with
     * %02d, and the year is typed last.
     */
    private static void enterDate(agecalculator screen, Calendar date) {
        screen.dayInput.setText(String.format("%02d", date.get(Calendar.DAY_OF_MONTH)));
        screen.monthInput.setText(String.format("%02d", date.get(Calendar.MONTH) + 1));
        screen.yearInput.setText(String.valueOf(date.get(Calendar.YEAR)));
    }

    @Test
    public void bmiInCentimetresShowsIndexAndStandardBand() {
        OtherCalculators menu = otherCalculators();
        menu.fourthCard.performClick();
        BMIcalculator screen = next(menu, BMIcalculator.class);

        type(screen, R.id.ageField, "30");
        type(screen, R.id.heightCmInput, "170");
        type(screen, R.id.weightKgInput, "70");
        // Age, height in cm and weight are all filled, so the click computes a result instead of
        // showing a missing-field toast.
        screen.findViewById(R.id.calculateButton).performClick();
        // 70 kg / (1.70 m)² = 70 / 2.89 ≈ 24.22, shown to two decimals.
        assertEquals("24.22", text(screen, R.id.resultText));
        assertEquals("Standard BMI: 17-28", text(screen, R.id.adviceText));
    }

    @Test
    public void bmiFeetModeConvertsHeightAndChecksFields() {
        // Built directly, so every field starts empty, which the missing-field toasts below rely
        // on.
        BMIcalculator screen = Robolectric.buildActivity(BMIcalculator.class).setup().get();
        screen.findViewById(R.id.radio_height_feet).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.feetInputLayout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.inputLayout).getVisibility());

        // With nothing filled the age is reported first. Once age is given, the next field
        // reported is the feet height, so the checks follow the form's field order.
        screen.findViewById(R.id.calculateButton).performClick();
        assertEquals("Please enter Age", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.ageField, "40");
        screen.findViewById(R.id.calculateButton).performClick();
        assertEquals("Please enter feets", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.heightFeetInput, "5");
        type(screen, R.id.heightInchesInput, "7");   // 67 in = 170 cm
        type(screen, R.id.weightKgInput, "70");
        screen.findViewById(R.id.calculateButton).performClick();
        assertEquals("24.22", text(screen, R.id.resultText));
        assertEquals("Standard BMI: 17-29", text(screen, R.id.adviceText));
    }

    /**
     * Every test that starts here shares these inputs. That is why the 87150 total and the row
     * figures agree across the on-screen table, the saved image and the PDF.
     */
    private static BusinessCalculator businessForm() {
        OtherCalculators menu = otherCalculators();
        menu.postalCard.performClick();
        BusinessCalculator screen = next(menu, BusinessCalculator.class);
        type(screen, R.id.name, "Ravi");
        type(screen, R.id.age, "30");
        type(screen, R.id.sum_assured, "10000");   // starting yearly premium
        type(screen, R.id.hints_version, "5");     // policies per year
        type(screen, R.id.term, "10");             // policy term
        type(screen, R.id.increment, "2");         // years of business
        type(screen, R.id.sms_header, "10");       // premium increment %
        return screen;
    }

    @Test
    public void businessCalculatorShowsCommissionTable() {
        BusinessCalculator form = businessForm();
        form.findViewById(R.id.submit).performClick();
        BusinessOutput out = next(form, BusinessOutput.class);

        // FYC 28%, renewals 7.5% (years 2-5) and 5% (to the term); premium raised 10% in year 2.
        assertEquals("If you do 5 policies per year for 2 years, starting with Rs.10000 yly premium "
                + "incrementing 10% of premium every year, you will earn - Rs.87150\n", out.summaryText.getText().toString());
        // 11 data rows: policies sold in year 2 of the 2 business years run through year 11 of a
        // 10-year term. Row 0 is the heading.
        assertEquals(12, out.table.getChildCount());   // heading + 11 years
        // Rows carry calendar years counted from the current year, so the expected year is
        // computed rather than fixed.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Year 1: 5 policies × 10000 × 28% = 14000 first-year commission, with no renewals yet.
        assertRow(out.table, 1, "1", "" + year, "30", "10000", "14000", "0", "14000");
        // Year 2: the premium rises 10% to 11000, giving 5 × 11000 × 28% = 15400. Renewal on the
        // year-1 policies is 5 × 10000 × 7.5% = 3750, for a total of 19150.
        assertRow(out.table, 2, "2", "" + (year + 1), "31", "11000", "15400", "3750", "19150");
        // Year 6 has no new business. Year-1 policies earn 5% of 50000 = 2500 and year-2 policies
        // 7.5% of 55000 = 4125, totalling 6625.
        assertRow(out.table, 6, "6", "" + (year + 5), "35", "0", "0", "6625", "6625");
        // Year 11 holds only the last term year of the year-2 policies: 5% of 55000 = 2750. The
        // rows sum as 14000 + 19150 + 3 × 7875 + 6625 + 4 × 5250 + 2750 = 87150, the summary
        // total.
        assertRow(out.table, 11, "11", "" + (year + 10), "40", "0", "0", "2750", "2750");
    }

    @Test
    public void businessOutputSavesTableImageAndSharesToWhatsApp() {
        // Registering a package with this name gives the share step an installed target. The share
        // intent below is checked to be aimed at that package.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsapp);
        BusinessCalculator form = businessForm();
        form.findViewById(R.id.submit).performClick();
        BusinessOutput out = next(form, BusinessOutput.class);

        out.shareButton.performClick();
        // Idling lets posted work from the share click finish before the saved image file is
        // looked for.
        ShadowLooper.idleMainLooper();
        // The expected path joins the folder and fileName as plain strings, matching how the file
        // is named. A non-zero length shows the table image was written.
        File image = new File(Environment.getExternalStorageDirectory() + "/LEADER/Business Calculator" + out.fileName);
        assertTrue(image.getPath(), image.length() > 0);
        // The share goes out through a chooser. Its wrapped intent targets the installed package
        // and carries a JPEG stream given as a content: URI.
        Intent chooser = started(out);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("image/jpeg", share.getType());
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    /**
     * Row 0 is the heading, so data rows start at index 1. Only as many cells as are passed get
     * compared, and the message names row and column so a failing cell is easy to find.
     */
    private static void assertRow(TableLayout table, int index, String... cells) {
        TableRow row = (TableRow) table.getChildAt(index);
        for (int j = 0; j < cells.length; j++) {
            assertEquals("row " + index + " col " + j, cells[j], ((TextView) row.getChildAt(j)).getText().toString());
        }
    }

    @Test
    public void businessCalculatorWritesPdfAndOpensIt() throws Exception {
        // The PDF text is later checked for this stored phone number, so it must be saved before
        // the form is opened.
        Screens.prefs("sms").edit()
                .putString("designation", "Development Officer").putString("PrimaryMobileNumber", "9876543210").apply();
        // Download lies under the external storage root, as on a device (the FileProvider path)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        BusinessCalculator form = businessForm();
        // On this form the reset button is what starts the PDF screen, carrying the entered name
        // and the two terms as extras.
        form.findViewById(R.id.reset).performClick();
        Intent sent = started(form);
        assertEquals(BuisenessPdf.class.getName(), sent.getComponent().getClassName());
        assertEquals("Ravi", sent.getStringExtra("name"));
        // For these inputs term is 12, that is 2 years of business plus the 10-year policyTerm.
        assertEquals(12, sent.getIntExtra("term", 0));
        assertEquals(10, sent.getIntExtra("policyTerm", 0));

        // Robolectric records started intents without launching them, so the captured intent is
        // fed to a freshly built PDF activity.
        BuisenessPdf pdf = Robolectric.buildActivity(BuisenessPdf.class, sent).setup().get();
        Intent view = started(pdf);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The PDF screen hands the file to a viewer and finishes itself, leaving pdfFile on disk
        // to be read back.
        assertTrue(pdf.isFinishing());
        assertTrue(pdf.pdfFile.exists());
        PdfReader reader = new PdfReader(pdf.pdfFile.getAbsolutePath());
        StringBuilder all = new StringBuilder();
        // PdfReader numbers pages from 1. A newline after each page keeps row lines apart when the
        // table spans pages.
        for (int p = 1; p <= reader.getNumberOfPages(); p++) {
            all.append(PdfTextExtractor.getTextFromPage(reader, p)).append('\n');
        }
        reader.close();
        String pdfText = all.toString();
        assertTrue(pdfText, pdfText.contains("Ph: 9876543210"));
        assertTrue(pdfText, pdfText.contains("This is proposed to Ravi"));
        assertTrue(pdfText, pdfText.contains("Your Total Income 87150"));
        // the table ends with the last year that earns commission (11 rows, no empty 12th)
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The leading newline anchors the match at the start of row 11's line, not inside some
        // other number.
        assertTrue(pdfText, pdfText.contains("\n11 " + (year + 10) + " 40 0 0 2750 2750"));
        assertTrue(pdfText, !pdfText.contains("\n12 "));
    }

    @Test
    public void businessCalculatorAsksForAllFieldsAndOpensInfo() {
        OtherCalculators menu = otherCalculators();
        menu.postalCard.performClick();
        BusinessCalculator form = next(menu, BusinessCalculator.class);
        // Only age is filled, so submit must raise the all-fields alert and reset must start
        // nothing.
        type(form, R.id.age, "30");
        form.findViewById(R.id.submit).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("please enter all fields", shadowOf(alert).getMessage().toString());
        form.findViewById(R.id.reset).performClick();
        assertNull(started(form));

        // The back button opens the info screen rather than closing the form.
        form.findViewById(R.id.back).performClick();
        next(form, BusinessCalsi_Info.class);
    }

    @Test
    public void clubBenefitsShowsChosenClub() {
        Homepage home = StandIn.home();
        clickText(home, "Club Benefits");
        clubBenefits screen = next(home, clubBenefits.class);
        // Idling runs the spinner's first selection callback, which fills in the first club's
        // figures.
        ShadowLooper.idleMainLooper();
        TextView lives = screen.findViewById(2131296719);
        assertTrue(lives.getText().toString().startsWith("Minimum Net No.of Lives - 40"));
        assertEquals("Rs.20,000", ((TextView) screen.findViewById(2131296745)).getText().toString());

        ((Spinner) screen.findViewById(2131296613)).setSelection(5);   // CLUB GALAXY
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, screen.benefitsTable.getVisibility());
        // After choosing that club, the benefits table is shown and the lives line is hidden.
        assertEquals(View.GONE, lives.getVisibility());
        assertEquals("10 lakhs", ((TextView) screen.findViewById(2131296577)).getText().toString());
    }
}
