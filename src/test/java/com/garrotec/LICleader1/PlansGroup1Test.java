/*
 * Drives the first group of plan screens end to end under Robolectric. Each test opens a screen
 * through an AllPlans handler named by a string, fills age, term and amount, clicks a button, then
 * reads the Intent the screen started. open, type, idle, sharedInfo, handedTo and assertResult are
 * static and also imported by PlansGroup2Test, so changing them changes both classes. Started
 * Intents are taken with getNextStartedActivity, which removes them, so a test that clicks twice
 * must read both results in order.
 */
package com.garrotec.LICleader1;

import static com.garrotec.LICleader1.Screens.alert;
import static com.garrotec.LICleader1.Screens.dob;
import static com.garrotec.LICleader1.Screens.inDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Plan calculators (first group), each opened from its AllPlans handler: age from the screen's
 * date-of-birth dialog, the rest typed into the real views, the result handed to output1 or FirstPdf.
 */
@RunWith(RobolectricTestRunner.class)
public class PlansGroup1Test extends StandIn.Served {

    /** Opens the plan screen the way AllPlans' XML handler does (extras plan, planFullName, type ""). */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(String handler) throws Exception {
        // The handler name must match a public method taking a View exactly, or getMethod throws
        // and the test fails before any screen exists.
        AllPlans all = StandIn.plans();
        // Casting null to Object passes one null argument instead of a null varargs array.
        AllPlans.class.getMethod(handler, View.class).invoke(all, (Object) null);
        Intent intent = shadowOf(all).getNextStartedActivity();
        // open() refuses any handler whose type extra is not the empty string.
        assertEquals("", intent.getStringExtra("type"));
        // T is taken from the caller's assignment and cannot be checked here, so a mismatch shows
        // up only as a ClassCastException at the call site.
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, post-create, resume and visible, so the views are bound
        // before the test touches them.
        T screen = Robolectric.buildActivity(cls, intent).setup().get();
        // Work queued during setup has to run before the test reads or fills views.
        idle();
        return screen;
    }

    static void idle() {
        // Runs the tasks queued on the main looper, such as listeners fired by spinner selections,
        // so later clicks see their effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(EditText field, Object text) {
        // String.valueOf lets callers pass ints and longs: 500000 becomes the text "500000".
        field.setText(String.valueOf(text));
    }

    /** Opens the plan information dialog and presses its button: the text shared through the chooser. */
    static String sharedInfo(Activity screen, ImageView icon) {
        icon.performClick();
        // getLatestDialog returns the most recently shown dialog, so this relies on the icon's
        // dialog being the newest one.
        Dialog d = ShadowDialog.getLatestDialog();
        // The first Button in the dialog is the one pressed; reordering the dialog's buttons would
        // press a different one.
        inDialog(d, Button.class).get(0).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // The screen wraps an ACTION_SEND intent in a chooser; both layers are checked before the
        // shared text is returned for a prefix check.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** The result handed on by the last click: to output1 (calculate) or FirstPdf (pdf). */
    static Intent handedTo(Activity screen, Class<?> target) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        // A refused calculation shows an alert instead of starting anything, so the failure
        // message carries the alert text.
        assertNotNull("nothing started; alert: " + alert(), next);
        // The component's class name is the only thing the Intent tells about its target.
        assertEquals(target.getName(), next.getComponent().getClassName());
        return next;
    }

    static void assertResult(Intent out, String plan, int age, long sa, int term) {
        // Most plans report their premium under "Fyly"; SingleEndowment passes "sp1" through the
        // longer form.
        assertResult(out, plan, age, sa, term, "Fyly");
    }

    /** Common extras of a plan result: identity, sums, a positive premium, the year table. */
    static void assertResult(Intent out, String plan, int age, long sa, int term, String premiumKey) {
        assertEquals(plan, out.getStringExtra("plan"));
        assertEquals(age, out.getIntExtra("age", -1));
        assertEquals(sa, out.getLongExtra("SA", -1));
        assertEquals(term, out.getIntExtra("term", -1));
        // Premium and total are checked only for being positive, so any positive value passes.
        assertTrue(out.getLongExtra(premiumKey, 0) > 0);
        assertTrue(out.getLongExtra("totalPrem", 0) > 0);
        String[][] list = (String[][]) out.getSerializableExtra("list");
        // Row 0 of the year table carries the entry age as text in column 1; a table starting
        // elsewhere fails here.
        assertEquals(String.valueOf(age), list[0][1]);
    }

    static void newEndowment(NewEndowment s, int age, int term, long sa) {
        // dob sets the age through the dialog behind helpImageOne; the first test checks that
        // ageYearsField then reads 30.
        dob(s.helpImageOne, age);
        // On this screen the term is typed into contactField.
        type(s.contactField, term);
        type(s.sumAssuredField, sa);
    }

    @Test
    public void newEndowmentCalculatesToOutput() throws Exception {
        NewEndowment s = open("Endowment");
        newEndowment(s, 30, 20, 500000);
        assertEquals("30", s.ageYearsField.getText().toString());
        s.calculateButton.performClick();
        Intent out = handedTo(s, output1.class);
        assertResult(out, "NewEndowment", 30, 500000, 20);
        // ppt equals the 20-year term, no settlement term was chosen, and maturity must exceed the
        // 500000 entered.
        assertEquals(20, out.getIntExtra("ppt", -1));
        assertEquals(0, out.getIntExtra("m_stlmnt_term", -1));
        assertTrue(out.getLongExtra("maturity", 0) > 500000);
    }

    @Test
    public void jeevanAnandCalculatesToOutput() throws Exception {
        NewEndowment s = open("JeevanAnand");
        newEndowment(s, 35, 21, 1000000);
        s.calculateButton.performClick();
        assertResult(handedTo(s, output1.class), "JeevanAnand", 35, 1000000, 21);
    }

    @Test
    public void bimaJyotiPdfGoesToFirstPdfWithShorterPayingTerm() throws Exception {
        // Same NewEndowment screen, but the BimaJyoti handler gives a paying term of 15 for a
        // 20-year term.
        NewEndowment s = open("BimaJyoti");
        newEndowment(s, 25, 20, 300000);
        // saveButton hands the result to FirstPdf rather than output1.
        s.saveButton.performClick();
        Intent out = handedTo(s, FirstPdf.class);
        assertResult(out, "BimaJyoti", 25, 300000, 20);
        assertEquals(15, out.getIntExtra("ppt", -1));
    }

    @Test
    public void endowmentPlusShowsScheduleAndHandsPdf() throws Exception {
        EndowmentPlus s = open("EndowmentPlus");
        dob(s.ageInfoIcon, 30);
        type(s.termInput, 15);
        type(s.premiumInput, 50000);
        type(s.initialNavInput, 10);
        s.submitButton.performClick();
        // No alert means the inputs passed validation; this screen shows its schedule itself
        // before any handoff.
        assertNull(alert());
        // One schedule row per year: 15 rows for a 15-year term.
        assertEquals(15, s.scheduleList.getAdapter().getCount());
        // 50000 a year for 15 years gives the 750000 total shown.
        assertEquals("750000", s.totalPremiumView.getText().toString());
        assertTrue(Long.parseLong(s.totalReturnsView.getText().toString()) > 0);

        s.pdfButton.performClick();
        Intent out = handedTo(s, FirstPdf.class);
        assertEquals(30, out.getIntExtra("age", -1));
        // The SA extra comes out at 500000, ten times the 50000 premium typed.
        assertEquals(500000, out.getLongExtra("SA", 0));
        assertEquals(750000, out.getLongExtra("totalPrem", 0));
        assertEquals("Growth", out.getStringExtra("FundType"));
        assertEquals(15, out.getIntExtra("GrowthNAV", 0));
    }

    @Test
    public void singleEndowmentCalculatesToOutput() throws Exception {
        SingleEndowment s = open("SinglePremiumEndowment");
        dob(s.dobHelpIcon, 40);
        type(s.sumAssuredField, 500000);
        type(s.policyStartField, 20);
        s.submitButton.performClick();
        Intent out = handedTo(s, output1.class);
        // This plan reports itself as "singleEndment" and its premium under "sp1".
        assertResult(out, "singleEndment", 40, 500000, 20, "sp1");
        // A ppt of 1 is expected for this plan.
        assertEquals(1, out.getIntExtra("ppt", -1));
    }

    @Test
    public void jeevanAmarCalculatesToOutput() throws Exception {
        JeevanAmar s = open("JeevnaAmar");
        dob(s.ageHelpIcon, 30);
        type(s.sumAssuredInput, 5000000);
        // No idle follows the selection; the term assertion below checks that 30 still reaches the
        // result.
        s.termSpinner.setSelection(20); // term 30
        s.calculateButton.performClick();
        Intent out = handedTo(s, output1.class);
        PlansGroup2Test.assertTermCover(out, "JeevanAmar", 30, 5000000);
        assertEquals(30, out.getIntExtra("term", -1));
        // The option string starts with a tab character, which equality must include.
        assertEquals("\tRegular", out.getStringExtra("JeevanAmarPremiumPayingOption"));
        assertEquals(30, out.getIntExtra("ppt", -1));
    }

    @Test
    public void jeevanAzadCalculatesToOutput() throws Exception {
        JeevanAzad s = open("JeevanAzad");
        dob(s.calendarIcon, 30);
        type(s.termInput, 20);
        type(s.saInput, 400000);
        s.submitButton.performClick();
        Intent out = handedTo(s, output1.class);
        assertResult(out, "JeevanAzad", 30, 400000, 20);
        // For a 20-year term JeevanAzad reports ppt 12.
        assertEquals(12, out.getIntExtra("ppt", -1));
    }

    @Test
    public void jeevanLabhCalculatesToOutput() throws Exception {
        jeevanLabh s = open("JeevanLabh");
        dob(s.ageInfoImage, 30);
        type(s.sumAssuredField, 500000);
        type(s.termField, 21);
        s.calculateButton.performClick();
        Intent out = handedTo(s, output1.class);
        assertResult(out, "jLabh", 30, 500000, 21);
        // For a 21-year term the result carries ppt 15.
        assertEquals(15, out.getIntExtra("ppt", -1));
    }

    @Test
    public void jeevanLakshyaCalculatesToOutput() throws Exception {
        jeevanLakshya s = open("JeevanLakshya");
        dob(s.sumAssuredInfoIcon, 30);
        type(s.sumAssuredField, 500000);
        type(s.termField, 20);
        s.calculateButton.performClick();
        Intent out = handedTo(s, output1.class);
        assertResult(out, "jLakshya", 30, 500000, 20);
        // For a 20-year term the result carries ppt 17.
        assertEquals(17, out.getIntExtra("ppt", -1));
    }

    @Test
    public void accidentRidersExcludeEachOtherAndAddCover() throws Exception {
        NewEndowment s = open("Endowment");
        newEndowment(s, 30, 20, 500000);
        s.calculateButton.performClick();
        // The first result, with no riders, is kept as the baseline premium.
        Intent base = handedTo(s, output1.class);
        s.twiceRiderSwitch.performClick();
        // Switching on the three-times rider after the twice rider must clear the twice switch,
        // leaving one rider on.
        s.threeTimesRiderSwitch.performClick();
        assertTrue(!s.twiceRiderSwitch.isChecked());
        s.calculateButton.performClick();
        Intent out = handedTo(s, output1.class);
        // 1500000 is three times the 500000 entered.
        assertEquals(1500000, out.getLongExtra("dabSA", 0));
        // The rider must raise the yearly premium above the baseline.
        assertTrue(out.getLongExtra("Fyly", 0) > base.getLongExtra("Fyly", 0));
        String[][] list = (String[][]) out.getSerializableExtra("list");
        // In row 1, column 4 must equal column 3 plus the 1500000 rider cover.
        assertEquals(Long.parseLong(list[1][3]) + 1500000, Long.parseLong(list[1][4]));
    }

    @Test
    public void planInformationIsShared() throws Exception {
        NewEndowment endowment = open("Endowment");
        // Where the age range is fixed, the test checks it in the prefix; elsewhere it checks only
        // "Age Entry".
        assertTrue(sharedInfo(endowment, endowment.helpImageTwo).startsWith("Age Entry : 8-50"));
        EndowmentPlus plus = open("EndowmentPlus");
        assertTrue(sharedInfo(plus, plus.termInfoIcon).startsWith("Age Entry"));
        SingleEndowment single = open("SinglePremiumEndowment");
        assertTrue(sharedInfo(single, single.ageInfoIcon).startsWith("Age Entry"));
        JeevanAmar amar = open("JeevnaAmar");
        assertTrue(sharedInfo(amar, amar.sumAssuredHelpIcon).startsWith("Age Entry : 18-65"));
        JeevanAzad azad = open("JeevanAzad");
        assertTrue(sharedInfo(azad, azad.infoIcon).startsWith("Age Entry"));
        jeevanLabh labh = open("JeevanLabh");
        assertTrue(sharedInfo(labh, labh.infoImage).startsWith("Age Entry : 8-59"));
        jeevanLakshya lakshya = open("JeevanLakshya");
        assertTrue(sharedInfo(lakshya, lakshya.ageInfoIcon).startsWith("Age Entry : 18-50"));
    }

    @Test
    public void outOfRangeAgeIsRefusedWithAlert() throws Exception {
        NewEndowment endowment = open("Endowment");
        // 55 is above the 8-50 range.
        newEndowment(endowment, 55, 15, 500000);
        endowment.calculateButton.performClick();
        assertEquals("enter age between 8-50", alert());
        // Nothing may start after the alert, so the refusal comes before any handoff.
        assertNull(shadowOf(endowment).getNextStartedActivity());

        JeevanAmar amar = open("JeevnaAmar");
        // The age is typed straight into the field here, without the dialog.
        type(amar.ageInput, 17);
        type(amar.sumAssuredInput, 5000000);
        amar.calculateButton.performClick();
        assertEquals("enter age between 18-65", alert());
        assertNull(shadowOf(amar).getNextStartedActivity());

        jeevanLakshya lakshya = open("JeevanLakshya");
        type(lakshya.ageField, 51);
        type(lakshya.sumAssuredField, 500000);
        type(lakshya.termField, 13);
        lakshya.calculateButton.performClick();
        assertEquals("enter age between 18-50", alert());
        assertNull(shadowOf(lakshya).getNextStartedActivity());
    }

    @Test
    public void ageBeyondEveryTermOfferedIsRefusedWithAlert() throws Exception {
        JeevanAmar amar = open("JeevnaAmar");
        // An age of 75 gets the same message as an age under 18.
        type(amar.ageInput, 75);
        type(amar.sumAssuredInput, 5000000);
        amar.calculateButton.performClick();
        assertEquals("enter age between 18-65", alert());
        assertNull(shadowOf(amar).getNextStartedActivity());

        YuvaTerm yuva = open("YuvaTerm");
        type(yuva.ageInput, 70);
        type(yuva.sumAssuredInput, 5000000);
        yuva.submitButton.performClick();
        // 70 is far past the 18-45 range that the alert names.
        assertEquals("enter age between 18-45", alert());
        assertNull(shadowOf(yuva).getNextStartedActivity());

        BimaKavach kavach = open("BimaKavach");
        type(kavach.ageET, 95);
        type(kavach.sumAssuredET, 20000000);
        kavach.calculateButton.performClick();
        assertEquals("enter age between 18-65", alert());
        assertNull(shadowOf(kavach).getNextStartedActivity());
    }

    @Test
    public void jeevanAmarAllowsSixCalculationsPerVisit() throws Exception {
        JeevanAmar s = open("JeevnaAmar");
        type(s.ageInput, 30);
        type(s.sumAssuredInput, 5000000);
        for (int i = 0; i < 6; i++) {
            (i % 2 == 0 ? s.calculateButton : s.clearButton).performClick();
            handedTo(s, i % 2 == 0 ? output1.class : FirstPdf.class);
        }
        // The seventh press starts nothing and finishes the screen, so a visit allows six
        // handoffs.
        s.calculateButton.performClick();
        assertNull(shadowOf(s).getNextStartedActivity());
        assertTrue(s.isFinishing());
    }

    @Test
    public void settlementTermSpinnerSpreadsMaturity() throws Exception {
        jeevanLabh s = open("JeevanLabh");
        type(s.ageField, 30);
        type(s.sumAssuredField, 500000);
        type(s.termField, 16);
        // The settlement spinner has no test field, so it is found by its id.
        Spinner settlement = s.findViewById(R.id.TERMSPINNER);
        settlement.setSelection(1);
        // The selection listener runs only from queued work, so the looper is drained before
        // calculate.
        idle();
        s.calculateButton.performClick();
        Intent out = handedTo(s, output1.class);
        // Index 1 of the settlement spinner gives a settlement term of 5.
        assertEquals(5, out.getIntExtra("m_stlmnt_term", -1));
        String[][] list = (String[][]) out.getSerializableExtra("list");
        // maturity paid over five yearly rows after the term, totals in the row after them
        for (int row = 16; row < 21; row++) {
            assertTrue(Long.parseLong(list[row][5]) > 0);
        }
        // Column 5 of row 22 must equal the totalReturns extra.
        assertEquals(out.getLongExtra("totalReturns", 0), Long.parseLong(list[22][5]));
    }
}
