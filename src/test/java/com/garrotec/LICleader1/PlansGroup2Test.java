/*
 * Tests the second group of plan screens, reusing PlansGroup1Test's helpers through static
 * imports. It adds direct, for screens that no AllPlans handler starts, and assertTermCover, which
 * the JeevanAmar test in the first group also calls. Each test sets an age, fills amounts, clicks,
 * then reads the one Intent that click started. Refusal tests check the alert text and that
 * nothing started. Repeat tests check that the seventh press in one visit starts nothing and
 * finishes the screen.
 */
package com.garrotec.LICleader1;

import static com.garrotec.LICleader1.Screens.alert;
import static com.garrotec.LICleader1.PlansGroup1Test.assertResult;
import static com.garrotec.LICleader1.Screens.dob;
import static com.garrotec.LICleader1.PlansGroup1Test.idle;
import static com.garrotec.LICleader1.PlansGroup1Test.sharedInfo;
import static com.garrotec.LICleader1.PlansGroup1Test.handedTo;
import static com.garrotec.LICleader1.PlansGroup1Test.open;
import static com.garrotec.LICleader1.PlansGroup1Test.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plan calculators (second group), opened from AllPlans or, where nothing starts them (DhanSanchay,
 * BachatPlus, Plan714_715), directly with the same extras; age from the date-of-birth dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class PlansGroup2Test extends StandIn.Served {

    /** A screen nothing starts, opened with the extras AllPlans would send. */
    static <T extends Activity> T direct(Class<T> cls, String plan, String fullName) {
        // Builds the same three extras open() expects from AllPlans, including an empty type, so
        // these screens start as if AllPlans had started them.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls)
                .putExtra("plan", plan).putExtra("planFullName", fullName).putExtra("type", "");
        T screen = Robolectric.buildActivity(cls, intent).setup().get();
        // Drains work queued during setup, the same as open() does.
        idle();
        return screen;
    }

    /** A term plan result: the yearly premium is a small part of the cover, which is the death benefit. */
    static void assertTermCover(Intent out, String plan, int age, long sa) {
        assertEquals(plan, out.getStringExtra("plan"));
        assertEquals(age, out.getIntExtra("age", -1));
        assertEquals(sa, out.getLongExtra("SA", -1));
        long yearly = out.getLongExtra("Fyly", 0);
        // Fyly must lie between 0 and one percent of SA: for 5000000 the premium must be under
        // 50000.
        assertTrue(yearly > 0 && yearly < sa / 100);
        String[][] list = (String[][]) out.getSerializableExtra("list");
        // Row 0, column 3 of the year table carries the SA as text.
        assertEquals(String.valueOf(sa), list[0][3]);
    }

    @Test
    public void dhanSanchayPdfGoesToFirstPdf() {
        DhanSanchay s = direct(DhanSanchay.class, "DhanSanchay", "865-Dhan Sanchay");
        dob(s.ageInfoIcon, 30);
        type(s.premiumEdit, 50000);
        s.pdfButton.performClick();
        Intent out = handedTo(s, FirstPdf.class);
        assertEquals("DhanSanchay", out.getStringExtra("plan"));
        assertEquals(30, out.getIntExtra("age", -1));
        // Only the premium is typed on this screen, so SA is checked only for being positive.
        assertTrue(out.getLongExtra("SA", 0) > 0);
        assertTrue(out.getLongExtra("Fyly", 0) > 0);
    }

    @Test
    public void dhanSanchayIncreasingIncomeKeepsTheStepUpInTheLastInstalment() {
        DhanSanchay s = direct(DhanSanchay.class, "DhanSanchay", "865-Dhan Sanchay");
        dob(s.ageInfoIcon, 30);
        type(s.premiumEdit, 50000);
        s.optionSpinner.setSelection(1);
        // The selection's effects run from queued work, so the looper is drained before the label
        // is read.
        idle();
        assertEquals("B.Increasing Income", s.optionSpinner.getSelectedItem());
        s.submitButton.performClick();
        Intent out = handedTo(s, output1.class);
        String[][] list = (String[][]) out.getSerializableExtra("list");
        // Index of the last instalment row: term plus ppt minus 1.
        int last = out.getIntExtra("term", 0) + out.getIntExtra("ppt", 0) - 1;
        // The previous row's amount times 1.05, cut to a whole number by the long cast; for
        // example 10000 becomes 10500.
        long stepped = (long) (Long.parseLong(list[last - 1][5]) * 1.05);
        // The last instalment must be that stepped amount plus the GTB extra.
        assertEquals(stepped + out.getLongExtra("GTB", 0), Long.parseLong(list[last][5]));
    }

    @Test
    public void plan714CalculatesToOutput() {
        // Plan714_715 is opened with plan "NewEndowment", and its result reports that plan.
        Plan714_715 s = direct(Plan714_715.class, "NewEndowment", "714-New Endowment");
        dob(s.helpImageOne, 30);
        type(s.termField, 20);
        type(s.sumAssuredField, 500000);
        s.calculateButton.performClick();
        assertResult(handedTo(s, output1.class), "NewEndowment", 30, 500000, 20);
    }

    @Test
    public void bachatPlusCalculatesToOutput() {
        BachatPlus s = direct(BachatPlus.class, "BachatPlus", "861-Bachat Plus");
        dob(s.ageIcon, 30);
        type(s.saField, 500000);
        type(s.termField, 15);
        s.submitButton.performClick();
        Intent out = handedTo(s, output1.class);
        assertEquals(30, out.getIntExtra("age", -1));
        assertEquals(500000, out.getLongExtra("SA", -1));
        assertEquals(15, out.getIntExtra("term", -1));
    }

    @Test
    public void bachatPlusTotalsFollowTheTermOnceSettlementIsSwitchedOff() {
        BachatPlus s = direct(BachatPlus.class, "BachatPlus", "861-Bachat Plus");
        dob(s.ageIcon, 30);
        type(s.saField, 500000);
        type(s.termField, 15);
        // Turning the switch on with 5 in the field must produce a settlement term of 5.
        s.settlementSwitch.setChecked(true);
        type(s.settlementField, 5);
        s.submitButton.performClick();
        assertEquals(5, handedTo(s, output1.class).getIntExtra("m_stlmnt_term", -1));
        s.settlementSwitch.setChecked(false);
        // The same screen is recalculated after the switch is turned off.
        s.submitButton.performClick();
        Intent out = handedTo(s, output1.class);
        assertEquals(0, out.getIntExtra("m_stlmnt_term", -1));
        String[][] list = (String[][]) out.getSerializableExtra("list");
        // Column 2 of row 16 must show totalPrem, so the totals row sits where the 15-year term
        // alone puts it.
        assertEquals(String.valueOf(out.getLongExtra("totalPrem", -1)), list[16][2]);
    }

    @Test
    public void yuvaTermCalculatesToOutput() throws Exception {
        YuvaTerm s = open("YuvaTerm");
        dob(s.ageIcon, 30);
        type(s.sumAssuredInput, 5000000);
        // The looper is drained before the click so queued work after the age and amount entries
        // has run.
        idle();
        s.submitButton.performClick();
        assertTermCover(handedTo(s, output1.class), "YuvaTerm", 30, 5000000);
    }

    @Test
    public void bimaKavachCalculatesToOutput() throws Exception {
        BimaKavach s = open("BimaKavach");
        dob(s.dabIV, 30);
        type(s.sumAssuredET, 20000000);
        idle();
        s.calculateButton.performClick();
        assertTermCover(handedTo(s, output1.class), "BimaKavach", 30, 20000000);
    }

    @Test
    public void bimaShreeCalculatesToOutput() throws Exception {
        BimaShree s = open("BimaShree");
        dob(s.ageIcon, 30);
        type(s.sumAssuredField, 1000000);
        idle();
        s.calculateButton.performClick();
        Intent out = handedTo(s, output1.class);
        // No term is typed; for these inputs BimaShree reports a term of 14.
        assertResult(out, "BimaShree", 30, 1000000, 14);
    }

    @Test
    public void jeevanShreePdfGoesToFirstPdf() throws Exception {
        JeevanShree s = open("JeevanShree");
        dob(s.ageIcon, 30);
        type(s.sumAssuredInput, 500000);
        idle();
        // On this screen the pdf button is the field named pdf.
        s.pdf.performClick();
        Intent out = handedTo(s, FirstPdf.class);
        assertEquals("JeevanShree", out.getStringExtra("plan"));
        assertEquals(500000, out.getLongExtra("SA", -1));
        assertTrue(out.getLongExtra("Fyly", 0) > 0);
    }

    @Test
    public void amritBaalCalculatesToOutput() throws Exception {
        AmritBaal s = open("AmritBaal");
        // An age of 5 is set for AmritBaal through proposerInfoIcon.
        dob(s.proposerInfoIcon, 5);
        type(s.sumAssuredField, 200000);
        idle();
        s.continueButton.performClick();
        Intent out = handedTo(s, output1.class);
        assertEquals("AmritBaal", out.getStringExtra("plan"));
        assertEquals(5, out.getIntExtra("age", -1));
        assertEquals(200000, out.getLongExtra("SA", -1));
    }

    @Test
    public void planInformationIsShared() throws Exception {
        YuvaTerm yuva = open("YuvaTerm");
        // Each screen opens its information dialog from a different icon.
        assertTrue(sharedInfo(yuva, yuva.calendarIcon).startsWith("Age Entry : 18-45"));
        BimaKavach kavach = open("BimaKavach");
        assertTrue(sharedInfo(kavach, kavach.helpIV).startsWith("Age Entry : 18-65"));
        BimaShree shree = open("BimaShree");
        assertTrue(sharedInfo(shree, shree.birthDateIcon).startsWith("Age Entry : 8-55"));
        JeevanShree jshree = open("JeevanShree");
        assertTrue(sharedInfo(jshree, jshree.nameIcon).startsWith("Age Entry"));
        AmritBaal baal = open("AmritBaal");
        assertTrue(sharedInfo(baal, baal.birthdateIcon).startsWith("Age Entry :0-13"));
        // These three screens are built with direct because no AllPlans handler starts them.
        DhanSanchay dhan = direct(DhanSanchay.class, "DhanSanchay", "865-Dhan Sanchay");
        assertTrue(sharedInfo(dhan, dhan.infoIcon).startsWith("Age Entry"));
        BachatPlus bachat = direct(BachatPlus.class, "BachatPlus", "861-Bachat Plus");
        assertTrue(sharedInfo(bachat, bachat.infoIcon).startsWith("Age Entry"));
        Plan714_715 plan714 = direct(Plan714_715.class, "NewEndowment", "714-New Endowment");
        // Plan714_715 shows the same 8-50 age prefix as the NewEndowment screen.
        assertTrue(sharedInfo(plan714, plan714.helpImageTwo).startsWith("Age Entry : 8-50"));
    }

    @Test
    public void outOfRangeAgeIsRefusedWithAlert() throws Exception {
        YuvaTerm yuva = open("YuvaTerm");
        type(yuva.ageInput, 50);
        type(yuva.sumAssuredInput, 5000000);
        yuva.submitButton.performClick();
        assertEquals("enter age between 18-45", alert());
        assertNull(shadowOf(yuva).getNextStartedActivity());

        BimaShree shree = open("BimaShree");
        type(shree.ageField, 56);
        type(shree.sumAssuredField, 1000000);
        shree.calculateButton.performClick();
        assertEquals("enter age between 8-55", alert());
        assertNull(shadowOf(shree).getNextStartedActivity());

        AmritBaal baal = open("AmritBaal");
        // 14 is above the 0-13 range.
        type(baal.ageField, 14);
        type(baal.sumAssuredField, 200000);
        baal.continueButton.performClick();
        assertEquals("enter age between 0-13", alert());
        assertNull(shadowOf(baal).getNextStartedActivity());
    }

    @Test
    public void termPlansAllowSixCalculationsPerVisit() throws Exception {
        BimaKavach kavach = open("BimaKavach");
        type(kavach.ageET, 30);
        type(kavach.sumAssuredET, 20000000);
        idle();
        for (int i = 0; i < 6; i++) {
            (i % 2 == 0 ? kavach.calculateButton : kavach.resetButton).performClick();
            handedTo(kavach, i % 2 == 0 ? output1.class : FirstPdf.class);
        }
        kavach.calculateButton.performClick();
        assertNull(shadowOf(kavach).getNextStartedActivity());
        assertTrue(kavach.isFinishing());

        YuvaTerm yuva = open("YuvaTerm");
        type(yuva.ageInput, 30);
        type(yuva.sumAssuredInput, 5000000);
        idle();
        for (int i = 0; i < 6; i++) {
            (i % 2 == 0 ? yuva.submitButton : yuva.resetButton).performClick();
            handedTo(yuva, i % 2 == 0 ? output1.class : FirstPdf.class);
        }
        // On YuvaTerm the seventh press is reset, and it too starts nothing and finishes the
        // screen.
        yuva.resetButton.performClick();
        assertNull(shadowOf(yuva).getNextStartedActivity());
        assertTrue(yuva.isFinishing());
    }

    @Test
    public void settlementTermSpinnerReachesBimaShree() throws Exception {
        BimaShree s = open("BimaShree");
        type(s.ageField, 30);
        type(s.sumAssuredField, 1000000);
        idle();
        Spinner settlement = s.findViewById(R.id.TERMSPINNER);
        // Index 2 of the settlement spinner gives a settlement term of 10.
        settlement.setSelection(2);
        idle();
        s.calculateButton.performClick();
        Intent out = handedTo(s, output1.class);
        assertEquals(10, out.getIntExtra("m_stlmnt_term", -1));
        String[][] list = (String[][]) out.getSerializableExtra("list");
        // Ten rows after the 14-year term, 14 through 23, must each have a positive column 5.
        for (int row = 14; row < 24; row++) {
            assertTrue(Long.parseLong(list[row][5]) > 0);
        }
        // Column 5 of row 25 must equal the totalReturns extra.
        assertEquals(out.getLongExtra("totalReturns", 0), Long.parseLong(list[25][5]));
    }

    @Test
    public void bimaShreeTermRiderAddsNoCoverOutsideBudgetMode() throws Exception {
        BimaShree s = open("BimaShree");
        type(s.ageField, 30);
        type(s.sumAssuredField, 1000000);
        idle();
        s.calculateButton.performClick();
        Intent base = handedTo(s, output1.class);
        s.loyaltySwitch.performClick();
        // The cast needs the paused looper mode, whose shadow can run tasks one at a time.
        org.robolectric.shadows.ShadowPausedLooper looper = (org.robolectric.shadows.ShadowPausedLooper) shadowOf(android.os.Looper.getMainLooper());
        // At most 200 tasks are run, so work that keeps requeuing itself fails the assertion below
        // instead of running without end.
        for (int i = 0; i < 200 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        assertTrue("screen keeps laying out", looper.isIdle());
        s.calculateButton.performClick();
        Intent out = handedTo(s, output1.class);
        // With the switch toggled, trider must be 0 and the yearly premium must match the
        // baseline.
        assertEquals(0, out.getLongExtra("trider", -1));
        assertEquals(base.getLongExtra("Fyly", 0), out.getLongExtra("Fyly", -1));
        String[][] before = (String[][]) base.getSerializableExtra("list");
        String[][] list = (String[][]) out.getSerializableExtra("list");
        // Column 3 of row 1 must be unchanged from the baseline run.
        assertEquals(Long.parseLong(before[1][3]), Long.parseLong(list[1][3]));
    }
}
