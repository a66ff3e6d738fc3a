package com.garrotec.LICleader1;

import static com.garrotec.LICleader1.PlansGroup1Test.alert;
import static com.garrotec.LICleader1.PlansGroup1Test.assertResult;
import static com.garrotec.LICleader1.PlansGroup1Test.dob;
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
 * Plan calculators of issue 12, opened from AllPlans or, where nothing starts them (DhanSanchay,
 * BachatPlus, Plan714_715), directly with the same extras; age from the date-of-birth dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class PlansGroup2Test {

    /** A screen nothing starts, opened with the extras AllPlans would send. */
    static <T extends Activity> T direct(Class<T> cls, String plan, String fullName) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls)
                .putExtra("plan", plan).putExtra("planFullName", fullName).putExtra("type", "");
        T screen = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return screen;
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
        assertTrue(out.getLongExtra("SA", 0) > 0);
        assertTrue(out.getLongExtra("Fyly", 0) > 0);
    }

    @Test
    public void plan714CalculatesToOutput() {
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
    public void yuvaTermCalculatesToOutput() throws Exception {
        YuvaTerm s = open("YuvaTerm");
        dob(s.ageIcon, 30);
        type(s.sumAssuredInput, 5000000);
        idle();
        s.submitButton.performClick();
        Intent out = handedTo(s, output1.class);
        assertEquals("YuvaTerm", out.getStringExtra("plan"));
        assertEquals(5000000, out.getLongExtra("SA", -1));
        assertTrue(out.getLongExtra("Fyly", 0) > 0);
    }

    @Test
    public void bimaKavachCalculatesToOutput() throws Exception {
        BimaKavach s = open("BimaKavach");
        dob(s.dabIV, 30);
        type(s.sumAssuredET, 20000000);
        idle();
        s.calculateButton.performClick();
        Intent out = handedTo(s, output1.class);
        assertEquals("BimaKavach", out.getStringExtra("plan"));
        assertEquals(20000000, out.getLongExtra("SA", -1));
        assertTrue(out.getLongExtra("Fyly", 0) > 0);
    }

    @Test
    public void bimaShreeCalculatesToOutput() throws Exception {
        BimaShree s = open("BimaShree");
        dob(s.ageIcon, 30);
        type(s.sumAssuredField, 1000000);
        idle();
        s.calculateButton.performClick();
        Intent out = handedTo(s, output1.class);
        assertResult(out, "BimaShree", 30, 1000000, 14);
    }

    @Test
    public void jeevanShreePdfGoesToFirstPdf() throws Exception {
        JeevanShree s = open("JeevanShree");
        dob(s.ageIcon, 30);
        type(s.sumAssuredInput, 500000);
        idle();
        s.pdf.performClick();
        Intent out = handedTo(s, FirstPdf.class);
        assertEquals("JeevanShree", out.getStringExtra("plan"));
        assertEquals(500000, out.getLongExtra("SA", -1));
        assertTrue(out.getLongExtra("Fyly", 0) > 0);
    }

    @Test
    public void amritBaalCalculatesToOutput() throws Exception {
        AmritBaal s = open("AmritBaal");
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
        assertTrue(sharedInfo(yuva, yuva.calendarIcon).startsWith("Age Entry : 18-45"));
        BimaKavach kavach = open("BimaKavach");
        assertTrue(sharedInfo(kavach, kavach.helpIV).startsWith("Age Entry : 18-65"));
        BimaShree shree = open("BimaShree");
        assertTrue(sharedInfo(shree, shree.birthDateIcon).startsWith("Age Entry : 8-55"));
        JeevanShree jshree = open("JeevanShree");
        assertTrue(sharedInfo(jshree, jshree.nameIcon).startsWith("Age Entry"));
        AmritBaal baal = open("AmritBaal");
        assertTrue(sharedInfo(baal, baal.birthdateIcon).startsWith("Age Entry :0-13"));
        DhanSanchay dhan = direct(DhanSanchay.class, "DhanSanchay", "865-Dhan Sanchay");
        assertTrue(sharedInfo(dhan, dhan.infoIcon).startsWith("Age Entry"));
        BachatPlus bachat = direct(BachatPlus.class, "BachatPlus", "861-Bachat Plus");
        assertTrue(sharedInfo(bachat, bachat.infoIcon).startsWith("Age Entry"));
        Plan714_715 plan714 = direct(Plan714_715.class, "NewEndowment", "714-New Endowment");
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
        settlement.setSelection(2);
        idle();
        s.calculateButton.performClick();
        Intent out = handedTo(s, output1.class);
        assertEquals(10, out.getIntExtra("m_stlmnt_term", -1));
        String[][] list = (String[][]) out.getSerializableExtra("list");
        for (int row = 14; row < 24; row++) {
            assertTrue(Long.parseLong(list[row][5]) > 0);
        }
        assertEquals(out.getLongExtra("totalReturns", 0), Long.parseLong(list[25][5]));
    }

    static void show(String n, Activity s) {
        Intent o = shadowOf(s).getNextStartedActivity();
        System.out.println("BUDGET " + n + (o == null ? " none alert=" + alert() : " SA=" + o.getLongExtra("SA", -1) + " Fyly=" + o.getLongExtra("Fyly", -1) + " Fmly=" + o.getLongExtra("Fmly", -1) + " sp1=" + o.getLongExtra("sp1", -1)+ " term=" + o.getIntExtra("term", -1)));
    }
    interface Step { void run() throws Exception; }
    static void tryit(String n, Step st) { try { st.run(); } catch (Throwable t) { System.out.println("BUDGET " + n + " FAIL " + t); t.printStackTrace(System.out); } }
    @Test public void zzBudget() throws Exception {
        for (String h : new String[]{"Endowment","JeevanAnand","BimaJyoti"}) tryit(h, () -> { NewEndowment s = open(h); type(s.ageYearsField, 30); type(s.contactField, 20); s.budgetRadio.performClick(); idle(); type(s.budgetField, 30000); s.calculateButton.performClick(); show(h, s); });
        tryit("single", () -> { SingleEndowment s = open("SinglePremiumEndowment"); type(s.ageField, 30); type(s.policyStartField, 20); s.budgetRadio.performClick(); idle(); type(s.maxBudgetField, 300000); s.submitButton.performClick(); show("single", s); });
        tryit("amar", () -> { JeevanAmar s = open("JeevnaAmar"); type(s.ageInput, 30); s.autoSumRadio.performClick(); idle(); type(s.extraInput, 30000); s.calculateButton.performClick(); show("amar", s); });
        tryit("azad", () -> { JeevanAzad s = open("JeevanAzad"); type(s.ageInput, 30); type(s.termInput, 20); s.budgetRadio.performClick(); idle(); type(s.budgetInput, 30000); s.submitButton.performClick(); show("azad", s); });
        tryit("labh", () -> { jeevanLabh s = open("JeevanLabh"); type(s.ageField, 30); type(s.termField, 21); s.budgetRadio.performClick(); idle(); type(s.budgetField, 30000); s.calculateButton.performClick(); show("labh", s); });
        tryit("lakshya", () -> { jeevanLakshya s = open("JeevanLakshya"); type(s.ageField, 30); type(s.termField, 20); s.budgetRadio.performClick(); idle(); type(s.budgetField, 30000); s.calculateButton.performClick(); show("lakshya", s); });
        tryit("p714", () -> { Plan714_715 s = direct(Plan714_715.class, "NewEndowment", "714-New Endowment"); type(s.ageDisplayField, 30); type(s.termField, 20); s.budgetRadio.performClick(); idle(); type(s.budgetField, 30000); s.calculateButton.performClick(); show("p714", s); });
        tryit("bachat", () -> { BachatPlus s = direct(BachatPlus.class, "BachatPlus", "861-Bachat Plus"); type(s.ageField, 30); type(s.termField, 15); s.premiumRadio.performClick(); idle(); type(s.premiumField, 300000); s.submitButton.performClick(); show("bachat", s); });
        tryit("yuva", () -> { YuvaTerm s = open("YuvaTerm"); type(s.ageInput, 30); s.budgetRadio.performClick(); idle(); type(s.budgetInput, 30000); s.submitButton.performClick(); show("yuva", s); });
        tryit("kavach", () -> { BimaKavach s = open("BimaKavach"); type(s.ageET, 30); s.sumAssuredRangeRB.performClick(); idle(); type(s.premiumBudgetET, 30000); s.calculateButton.performClick(); show("kavach", s); });
        tryit("shree", () -> { BimaShree s = open("BimaShree"); type(s.ageField, 30); s.budgetRadio.performClick(); idle(); type(s.budgetField, 150000); s.calculateButton.performClick(); show("shree", s); });
    }
}
