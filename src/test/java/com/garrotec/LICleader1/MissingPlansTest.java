/*
 * Robolectric tests that drive the plan screens reached from AllPlans the way a user would: they
 * tap a menu handler, fill fields or the date-of-birth dialog, then press calculate or PDF. Each
 * test reads the Intent the screen hands to output1 or FirstPdf and checks its extras against
 * values derived from the inputs, or checks the alert text when an input is out of range. The
 * static helpers chain together: open builds the screen from the menu's Intent, next takes the
 * following hand-off, show renders output1's text through texts, and pdf confirms FirstPdf wrote a
 * file and asked a viewer to open it.
 */
package com.garrotec.LICleader1;

import static com.garrotec.LICleader1.Screens.alert;
import static com.garrotec.LICleader1.Screens.dob;
import static com.garrotec.LICleader1.Screens.inDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MissingPlansTest extends StandIn.Served {
    /** Taps the AllPlans entry and opens the screen it starts, with the Intent it sent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(String handler) throws Exception {
        AllPlans all = StandIn.plans();
        // The handler is looked up by name through reflection and called with a null View, so this
        // works only for handlers that ignore their View argument; a misspelt name fails with
        // NoSuchMethodException.
        AllPlans.class.getMethod(handler, android.view.View.class).invoke(all, (Object) null);
        // Reading the shadow's queue consumes this Intent, so later getNextStartedActivity calls
        // see only starts that come after it.
        Intent i = shadowOf(all).getNextStartedActivity();
        // The class is loaded from the Intent's component name and run through the full setup
        // lifecycle with that same Intent, so the screen sees its real extras; the unchecked cast
        // to T is only tested where the caller assigns the result.
        return (T) Robolectric.buildActivity((Class<? extends Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
    }

    /** Types a date of birth exactly `years` ago into the three fields of a DOB dialog. */
    static Intent next(Activity a, Class<?> to) {
        // Takes the next queued start from a and fails unless it targets to; if nothing was
        // started, the Intent is null and the test errors here.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(to.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Opens output1 with the hand-off Intent and returns every text it shows. */
    static String show(Intent i) {
        StringBuilder sb = new StringBuilder();
        // output1 is built from the exact Intent the plan screen sent, and its whole window is
        // walked from the decor view.
        texts(Robolectric.buildActivity(output1.class, i).setup().get().getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /**
     * Depth-first walk that appends texts in layout order, each parent before its children.
     */
    static void texts(android.view.View v, StringBuilder sb) {
        // Buttons and EditTexts are TextView subclasses, so their texts are collected too; each
        // text ends with a newline, which lets contains checks match a label and its value across
        // two lines.
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup)
            for (int k = 0; k < ((android.view.ViewGroup) v).getChildCount(); k++) texts(((android.view.ViewGroup) v).getChildAt(k), sb);
    }

    /** Opens FirstPdf with the hand-off Intent; it writes the file and hands it to a PDF viewer. */
    static void pdf(Intent i) {
        FirstPdf p = Robolectric.buildActivity(FirstPdf.class, i).setup().get();
        // FirstPdf must start the viewer during setup, so the next started Intent carries the PDF
        // MIME type.
        Intent view = shadowOf(p).getNextStartedActivity();
        assertEquals("application/pdf", view.getType());
        // A non-empty pdfFile shows the document was written before the hand-off.
        assertTrue(p.pdfFile.length() > 0);
    }

    @Test
    public void moneyBack20_dobDialogThenSubmitOpensOutput() throws Exception {
        MoneyBackPlanActivity s = open("MoneyBack20");
        assertEquals("moneyBack20", s.planCode);
        s.ageHelpIcon.performClick();
        // The dialog fields here are the static ones in ScreenHelper rather than fields of s; a
        // birth date 30 years back must fill ageInput with 30.
        dob(ScreenHelper.dayInput, ScreenHelper.monthInput, ScreenHelper.yearInput, 30);
        assertEquals("30", s.ageInput.getText().toString());
        s.saInput.setText("500000");
        s.submitButton.performClick();
        Intent out = next(s, output1.class);
        assertEquals("moneyBack20", out.getStringExtra("plan"));
        assertEquals(500000L, out.getLongExtra("SA", 0));
        assertEquals(30, out.getIntExtra("age", 0));
        assertEquals(20, out.getIntExtra("term", 0));
        assertEquals(15, out.getIntExtra("ppt", 0));
        // The 5th-year benefit of 100000 is one fifth of the 500000 sum assured.
        assertEquals(100000L, out.getLongExtra("5th", 0));
        long fyly = out.getLongExtra("Fyly", 0);
        assertTrue(fyly > 0);
        // Total premium is the first-year premium times the 15 paying years.
        assertEquals(fyly * 15, out.getLongExtra("totalPrem", 0));
        String[][] list = (String[][]) out.getSerializableExtra("list");
        // The schedule is a grid of strings: row 0 column 2 holds the first-year premium, and row
        // 21 column 5 holds the total returns.
        assertEquals("" + fyly, list[0][2]);
        assertEquals("" + out.getLongExtra("totalReturns", -1), list[21][5]);
        // The 20th-year label, a newline, a colon and three spaces, then the maturity amount must
        // appear in that order on screen.
        assertTrue(show(out).contains("20th year (40% of SA + Bonus +FAB)\n:   " + out.getLongExtra("maturity", 0)));
    }

    @Test
    public void moneyBack_accidentRidersExcludeEachOther() throws Exception {
        MoneyBackPlanActivity s = open("MoneyBack20");
        s.ageInput.setText("30");
        s.saInput.setText("500000");
        s.dabOneSwitch.setChecked(true);
        // Turning on addbSwitch switches off dabOneSwitch, so only one accident rider stays on.
        s.addbSwitch.setChecked(true);
        assertTrue(s.addbSwitch.isChecked());
        assertTrue(!s.dabOneSwitch.isChecked());
        s.submitButton.performClick();
        Intent out = next(s, output1.class);
        assertEquals(500000L, out.getLongExtra("addbSA", 0));
        // A -1 default makes this check fail if dabSA is absent, so it proves 0 is actually sent.
        assertEquals(0L, out.getLongExtra("dabSA", -1));
        // Turning on dabTwoSwitch clears ADDB, and its rider sum becomes 1000000, twice the 500000
        // base.
        s.dabTwoSwitch.setChecked(true);
        assertTrue(!s.addbSwitch.isChecked());
        s.submitButton.performClick();
        out = next(s, output1.class);
        assertEquals(1000000L, out.getLongExtra("dabSA", 0));
        assertEquals(0L, out.getLongExtra("addbSA", -1));
    }

    @Test
    public void moneyBack25_refusesAge46_budgetModeGivesPdf() throws Exception {
        MoneyBackPlanActivity s = open("MoneyBack25");
        s.ageInput.setText("46");
        s.saInput.setText("500000");
        s.submitButton.performClick();
        // Age 46 is outside 13-45 for the 25-year plan, so submit shows an alert and starts
        // nothing.
        assertEquals("enter age between 13-45", alert());
        assertNull(shadowOf(s).getNextStartedActivity());

        s.ageInput.setText("40");
        s.budgetRadio.setChecked(true);
        s.budgetInput.setText("30000");
        // In budget mode the sum assured is derived from the 30000 budget, and resetButton is the
        // control that hands off to FirstPdf.
        s.resetButton.performClick();
        Intent pdf = next(s, FirstPdf.class);
        assertEquals("moneyBack25", pdf.getStringExtra("plan"));
        long sa = pdf.getLongExtra("SA", 0);
        // The derived sum assured is a multiple of 25000 and at least 200000.
        assertTrue(sa >= 200000 && sa % 25000 == 0);
        // The 20th-year benefit is 15% of that sum assured, using integer division.
        assertEquals(sa * 15 / 100, pdf.getLongExtra("20th", 0));
        assertEquals(25, pdf.getIntExtra("term", 0));
        pdf(pdf);
    }

    @Test
    public void jeevanUmang_dobDialogThenCalculateOpensOutput() throws Exception {
        jeevan_umang s = open("JeevanUmang");
        s.dobImage.performClick();
        // On this screen the dialog fields belong to the activity; a date 35 years back sets
        // ageField to 35.
        dob(s.birthDayField, s.birthMonthField, s.birthYearField, 35);
        assertEquals("35", s.ageField.getText().toString());
        s.premiumInput.setText("500000");
        s.bonusInput.setText("20");
        // The screen fills limitedPptInput by itself; the test never types into it.
        assertEquals("54", s.limitedPptInput.getText().toString());
        s.findViewById(R.id.umangCalculate).performClick();
        Intent out = next(s, output1.class);
        assertEquals("JeevanUmang", out.getStringExtra("plan"));
        assertEquals(500000L, out.getLongExtra("SA", 0));
        // Term 65 takes cover from age 35 to 100, and ppt 20 ends payments at age 55, matching the
        // on-screen text below.
        assertEquals(65, out.getIntExtra("term", 0));
        assertEquals(20, out.getIntExtra("ppt", 0));
        // With limitedPptSwitch left off, paidupSA is sent as 0; the -1 default proves it is
        // present.
        assertEquals(0L, out.getLongExtra("paidupSA", -1));
        long fyly = out.getLongExtra("Fyly", 0);
        assertTrue(fyly > 0);
        assertEquals(fyly * 20, out.getLongExtra("totalPrem", 0));
        String[][] list = (String[][]) out.getSerializableExtra("list");
        // Row 20 column 5 holds the yearly payout of 40000, which is 8% of the 500000 sum assured.
        assertEquals("40000", list[20][5]);
        assertTrue(show(out).contains("From Age 55-100(till survives) Rs.40000 will be payable every year"));
    }

    @Test
    public void jeevanUmang_rules_ageAndPaidUp() throws Exception {
        jeevan_umang s = open("JeevanUmang");
        s.ageField.setText("56");
        s.bonusInput.setText("20");
        s.limitedPptInput.setText("50");
        s.premiumInput.setText("500000");
        s.findViewById(R.id.umangCalculate).performClick();
        // Age 56 is one past the 0-55 range.
        assertEquals("enter age between 0-55", alert());

        // premiumInput still holds 500000; with limitedPptSwitch on and 10 years paid, the PDF
        // button hands off the paid-up figures.
        s.ageField.setText("30");
        s.bonusInput.setText("20");
        s.limitedPptSwitch.setChecked(true);
        s.paidYearsInput.setText("10");
        s.findViewById(R.id.umangPdfButton).performClick();
        Intent pdf = next(s, FirstPdf.class);
        // The expected 250000 is half of the 500000 sum assured, and FAB is sent as 0.
        assertEquals(250000L, pdf.getLongExtra("paidupSA", 0));
        assertEquals(0L, pdf.getLongExtra("FAB", -1));
        // Total premium counts only the 10 years actually paid.
        assertEquals(pdf.getLongExtra("Fyly", 0) * 10, pdf.getLongExtra("totalPrem", 0));
        pdf(pdf);
    }

    @Test
    public void jeevanUtsav_ageThenCalculateOpensOutput() throws Exception {
        Jeevan_Utsav s = open("JeevanUtsav");
        // On this screen addressInput is the field that holds the age.
        s.addressInput.setText("30");
        s.pptSpinner.setSelection(5);
        // The spinner's selection reaches its listener through the main looper, so the looper is
        // idled before the ppt choice takes effect.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        s.nomineeInput.setText("1000000");
        s.findViewById(R.id.utsavCalculate).performClick();
        Intent out = next(s, output1.class);
        assertEquals("JeevanUtsav", out.getStringExtra("plan"));
        assertEquals(1000000L, out.getLongExtra("SA", 0));
        assertEquals(10, out.getIntExtra("ppt", 0));
        // Spinner entry 5 gives ppt 10, and term 70 takes cover from age 30 to 100.
        assertEquals(70, out.getIntExtra("term", 0));
        int wait = out.getIntExtra("deferementTerm", 0);
        assertTrue(wait > 0);
        assertTrue(out.getLongExtra("Fyly", 0) > 0);
        // Income is 10% of the 1000000 sum assured and starts at age 40 (30 plus 10 paying years)
        // plus the deferementTerm years.
        assertTrue(show(out).contains("Rs.100000 will be payable every year from Age:" + (40 + wait)));
    }

    @Test
    public void jeevanUtsav_rules_ageAndFlexiIncome() throws Exception {
        Jeevan_Utsav s = open("JeevanUtsav");
        s.addressInput.setText("66");
        s.nomineeInput.setText("1000000");
        s.findViewById(R.id.utsavCalculate).performClick();
        // Age 66 is one past the 0-65 range.
        assertEquals("enter age between 0-65", alert());

        s.addressInput.setText("30");
        s.findViewById(R.id.utsavCalculate).performClick();
        // The spinner is untouched here, so its first entry applies.
        String[][] regular = (String[][]) next(s, output1.class).getSerializableExtra("list");
        // discountSwitch turns on the flexi-income option, which changes the payout columns of the
        // schedule.
        s.discountSwitch.setChecked(true);
        s.findViewById(R.id.utsavCalculate).performClick();
        String[][] flexi = (String[][]) next(s, output1.class).getSerializableExtra("list");
        // With the spinner at its first entry, row 5 + waitingPeriods[0] is the first year that
        // pays income under the regular option.
        int payYear = 5 + s.waitingPeriods[0];
        assertEquals("100000", regular[payYear][5]);
        assertEquals("0", flexi[payYear][5]);
        assertTrue(Long.parseLong(flexi[70][5]) > 0);
        // Under flexi income that year pays 0, a positive amount appears in row 70 column 5, and
        // column 3 is larger than under regular income.
        assertTrue(Long.parseLong(flexi[payYear][3]) > Long.parseLong(regular[payYear][3]));
    }

    @Test
    public void jeevanUtsavSingle_dobDialogThenCalculateAndPdf() throws Exception {
        JeevanUtsav_SinglePremium s = open("JeevanUtsav_SinglePremium");
        s.dobImage.performClick();
        // The dialog fields belong to this screen; a date 40 years back sets ageEdit to 40.
        dob(s.dayEdit, s.monthEdit, s.yearEdit, 40);
        assertEquals("40", s.ageEdit.getText().toString());
        s.sumAssuredEdit.setText("500000");
        s.findViewById(R.id.utsavSpCalculate).performClick();
        Intent out = next(s, output1.class);
        assertEquals("JeevanUtsav_SinglePremium", out.getStringExtra("plan"));
        assertEquals(500000L, out.getLongExtra("SA", 0));
        long sp = out.getLongExtra("sp1", 0);
        assertTrue(sp > 0);
        // The single premium sp1 makes up the whole total premium.
        assertEquals(sp, out.getLongExtra("totalPrem", 0));
        // Building output1 confirms the single-premium hand-off lays out; its text is not checked.
        show(out);

        s.ageEdit.setText("66");
        s.findViewById(R.id.utsavSpPdfButton).performClick();
        // The PDF button applies the same 0-65 age rule and starts nothing when it refuses.
        assertEquals("enter age between 0-65", alert());
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    @Test
    public void pensionPlus_calculateListsScheduleOnScreen() throws Exception {
        PensionPlus s = open("PensionPlus");
        s.dobImage.performClick();
        dob(s.dobDayInput, s.dobMonthInput, s.dobYearInput, 40);
        assertEquals("40", s.ageInput.getText().toString());
        s.termInput.setText("15");
        s.premiumInput.setText("50000");
        s.growthInput.setText("8");
        s.findViewById(R.id.pensionCalculate).performClick();
        // Total premium is 15 × 50000 = 750000, shown on this screen rather than handed off.
        assertEquals("750000", s.totalPremiumText.getText().toString());
        ListView list = s.scheduleList;
        // The schedule has one row per year of the 15-year term.
        assertEquals(15, list.getAdapter().getCount());
        android.view.View row0 = list.getAdapter().getView(0, null, list);
        assertEquals("50000", ((TextView) row0.findViewById(R.id.row_premium)).getText().toString());
        // The first year's fund column reads "Lock in" instead of an amount.
        assertEquals("Lock in", ((TextView) row0.findViewById(R.id.row_fund)).getText().toString());
        android.view.View last = list.getAdapter().getView(14, null, list);
        // The last row's fund value matches the summary fund value text.
        assertEquals(s.fundValueText.getText().toString(), ((TextView) last.findViewById(R.id.row_fund)).getText().toString());
        assertTrue(Long.parseLong(s.fundValueText.getText().toString()) > 0);
        // Calculate only fills this screen; nothing starts until the PDF button is pressed.
        assertNull(shadowOf(s).getNextStartedActivity());

        s.findViewById(R.id.pensionPdfButton).performClick();
        Intent pdf = next(s, FirstPdf.class);
        assertEquals("PensionPlus", pdf.getStringExtra("plan"));
        assertEquals(750000L, pdf.getLongExtra("totalPrem", 0));
        // The maturity extra equals the fund value shown on screen.
        assertEquals(s.fundValueText.getText().toString(), "" + pdf.getLongExtra("maturity", 0));
        pdf(pdf);
    }

    @Test
    public void pensionPlus_refusesPremiumBelowModeMinimum() throws Exception {
        PensionPlus s = open("PensionPlus");
        s.ageInput.setText("40");
        s.termInput.setText("15");
        s.premiumInput.setText("20000");
        s.growthInput.setText("8");
        s.findViewById(R.id.pensionCalculate).performClick();
        // The default mode's minimum is 30000, so 20000 is refused.
        assertEquals("enter Min Premium 30000", alert());
        s.ageInput.setText("24");
        // The premium is still 20000, yet the age message shows, so the 25-75 age range is checked
        // before the premium minimum.
        s.findViewById(R.id.pensionCalculate).performClick();
        assertEquals("enter age between 25-75", alert());

        // Single premium mode: a higher minimum, one premium paid in year 1 only.
        s.ageInput.setText("40");
        ((android.widget.Spinner) s.findViewById(R.id.pensionMode)).setSelection(4);
        // Idling the looper lets the spinner listener switch to the single-premium mode.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        s.premiumInput.setText("50000");
        s.findViewById(R.id.pensionCalculate).performClick();
        // 50000 is below the single-premium minimum of 100000.
        assertEquals("enter Min Premium 100000", alert());
        s.premiumInput.setText("200000");
        s.findViewById(R.id.pensionCalculate).performClick();
        assertEquals("200000", s.totalPremiumText.getText().toString());
        // stringTable is static and holds the schedule from the last calculation: year 1 column 2
        // is the 200000 premium, and year 2 pays 0.
        assertEquals("200000", PensionPlus.stringTable[0][2]);
        assertEquals("0", PensionPlus.stringTable[1][2]);
    }

    /** Taps the info icon: the rules dialog shows, and its button shares the rules text through a chooser. */
    static void info(Activity s, android.view.View icon) {
        icon.performClick();
        // getLatestDialog returns the most recently shown dialog, which is the one the icon
        // opened.
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        StringBuilder sb = new StringBuilder();
        texts(d.getWindow().getDecorView(), sb);
        assertTrue(sb.toString().contains("Age Entry"));
        // The first Button found in the dialog is the share button.
        android.view.View b = inDialog(d, android.widget.Button.class).get(0);
        b.performClick();
        // The share action wraps an ACTION_SEND Intent in a chooser, and the inner Intent is read
        // back from EXTRA_INTENT.
        Intent chooser = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Age Entry"));
        // Sharing also dismisses the dialog.
        assertTrue(!d.isShowing());
    }

    @Test
    public void infoDialogsShareThePlanRules() throws Exception {
        // Each screen is opened fresh; MoneyBack uses saHelpIcon as its info icon, while the other
        // screens use infoImage.
        MoneyBackPlanActivity mb = open("MoneyBack25");
        info(mb, mb.saHelpIcon);
        jeevan_umang ju = open("JeevanUmang");
        info(ju, ju.infoImage);
        Jeevan_Utsav jt = open("JeevanUtsav");
        info(jt, jt.infoImage);
        JeevanUtsav_SinglePremium sp = open("JeevanUtsav_SinglePremium");
        info(sp, sp.infoImage);
        PensionPlus pp = open("PensionPlus");
        info(pp, pp.infoImage);
    }
}
