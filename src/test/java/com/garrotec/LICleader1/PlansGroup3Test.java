/*
 * Robolectric tests that drive the plan calculator screens end to end. A helper per screen opens
 * it the way the app does: through an AllPlans handler, a Combination button, the plan_mixing Add
 * button, or a hand-built intent. The helper then types valid input, and each test presses a
 * button and checks either the Intent recorded as the next started activity or the alert shown.
 * Every view change is followed by idling the main looper, so posted work has run before the next
 * step. The static helpers are package-visible and are imported by PlansGroup4Test, and
 * plan_mixing's static lists outlive a single screen, so checks on them compare sizes before and
 * after.
 */
package com.garrotec.LICleader1;

import static com.garrotec.LICleader1.Screens.dob;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Plan calculators (third group): each screen is opened as the program opens it (or directly where
 * nothing starts it), takes age and amount in its own views and hands the result on.
 */
@RunWith(RobolectricTestRunner.class)
public class PlansGroup3Test extends StandIn.Served {

    // ---- helpers shared with PlansGroup4Test ----

    /** Opens a screen with the extras AllPlans' handlers send (used where no handler starts it). */
    static <T extends Activity> T open(Class<T> screen, String plan, String fullName) {
        // The extras are attached before buildActivity, so the activity finds them in its launch
        // intent from onCreate on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("plan", plan).putExtra("planFullName", fullName).putExtra("type", "");
        return start(screen, intent);
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Guards that the intent targets the expected screen. A null intent, meaning nothing was
        // started, fails here with a NullPointerException, and an intent for another class fails
        // the assertion, both before any activity is built.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() drives the activity through create, start, postCreate, resume and visible, so
        // its views exist and are attached when the helpers look them up.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Drains tasks the activity posted to the main looper during setup, so the screen is
        // settled before input is typed.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static AllPlans planList() {
        return StandIn.plans();
    }

    static Intent startedBy(Activity caller) {
        // Robolectric returns the oldest started intent not yet read and removes it, or null if
        // there is none. Each call therefore consumes one start, and a click that starts nothing
        // reads as null only if all earlier starts were already read.
        return shadowOf(caller).getNextStartedActivity();
    }

    static Combination combination() {
        // Built without an intent; tests use it only as a launcher whose buttons start the
        // combination screens.
        return Robolectric.buildActivity(Combination.class).setup().get();
    }

    static Intent pressed(Activity caller, int button) {
        // Unlike click, the looper is not idled before the started intent is read.
        caller.findViewById(button).performClick();
        return startedBy(caller);
    }

    /** In the plan-mixing screen: types the age, picks the plan and presses Add; returns the screen it starts. */
    static Intent addFromPlanMixing(int age, String plan) {
        // A fresh plan_mixing each call, so the age and selection belong to this addition alone.
        plan_mixing mixing = Robolectric.buildActivity(plan_mixing.class).setup().get();
        type(mixing, R.id.mixingAge, "" + age);
        android.widget.Spinner plans = mixing.findViewById(R.id.mixingPlanSpinner);
        // Scans every spinner entry for an exact match, tab prefix included. With several matches
        // the last one is selected; with none the selection stays put and the check below fails.
        for (int i = 0; i < plans.getCount(); i++)
            if (plans.getItemAtPosition(i).equals(plan)) plans.setSelection(i);
        // Lets the selection be applied and any listener run before it is read back.
        ShadowLooper.idleMainLooper();
        assertEquals(plan, plans.getSelectedItem());
        // The Add button's started intent names the screen to open; callers pass it to start(),
        // which builds the screen with that intent.
        return pressed(mixing, R.id.mixingAdd);
    }

    /** The calculate button stored one more plan in plan_mixing's lists and closed the screen. */
    static void assertMixed(Activity screen, int button, long planNumber) {
        // Sizes are taken first because both lists are static and may already hold entries from
        // earlier additions; the checks below only need exactly one more.
        int tables = plan_mixing.planTables.size(), summaries = plan_mixing.planSummaries.size();
        // In mixing mode the calculate button must start nothing; the result goes into the lists
        // instead.
        assertNull(click(screen, button));
        assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
        assertEquals(tables + 1, plan_mixing.planTables.size());
        assertEquals(summaries + 1, plan_mixing.planSummaries.size());
        // The new summary is expected at the old size as index, that is appended: with 3 summaries
        // before, the new one is read from index 3.
        java.util.Map summary = plan_mixing.planSummaries.get(summaries);
        assertEquals(planNumber, summary.get("plan"));
        // The cast needs the Fyly value to be a boxed Long; any other type throws
        // ClassCastException.
        assertTrue((long) summary.get("Fyly") > 0);
    }

    /** Types one yearly income into each row of a per-age income list, the first one short if asked. */
    static void incomes(android.widget.ListView list, int field, boolean firstShort) {
        // Walks every adapter position. With firstShort, row 0 gets 99999 and rows 1, 2 get
        // 110000, 120000; otherwise row 0 gets 100000, following 100000 + 10000 × index.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row view comes from getView with no view to reuse, and the income is written
            // into the EditText of the view that call returns.
            View row = list.getAdapter().getView(i, null, list);
            ((EditText) row.findViewById(field)).setText(firstShort && i == 0 ? "99999" : "" + (100000 + 10000 * i));
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Sets the text programmatically, then idles the looper so anything posted in reaction to the
     * change runs before the next step.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Clicks, idles, then pops the next started intent; null means the click started no activity.
     */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return startedBy(activity);
    }

    static void assertOutput(Intent next, String plan) {
        // A result must go to output1, carry the plan key the screen was opened for, and carry the
        // year table as a String[][] under list.
        assertEquals(output1.class.getName(), next.getComponent().getClassName());
        assertEquals(plan, next.getStringExtra("plan"));
        assertTrue(next.getSerializableExtra("list") instanceof String[][]);
    }

    /** The pressed button showed this alert and nothing was started. */
    static void assertRefused(Activity activity, int button, String message) {
        // The latest dialog is global to the test, so it is captured first to tell a new alert
        // from one left by an earlier refusal.
        android.app.AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        Intent next = click(activity, button);
        // A refusal starts nothing; since startedBy consumes intents, an earlier unread start
        // would also fail here.
        assertNull(next);
        // Identity, not message text, proves a new dialog appeared; the same text from an earlier
        // refusal would otherwise pass.
        assertTrue(message, ShadowAlertDialog.getLatestAlertDialog() != before);
        assertEquals(message, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    static String text(Activity activity, int id) {
        // Trimmed so padding around the shown value does not break numeric parsing or equality
        // checks.
        return ((TextView) activity.findViewById(id)).getText().toString().trim();
    }

    // ---- the screens, filled with valid input, ready for Submit or PDF ----

    static JeevanDhara jeevanDhara() {
        // The amount typed into premiumET comes back as the SA extra in the submit test.
        JeevanDhara screen = open(JeevanDhara.class, "JeevanDhara", "872-Jeevan Dhara");
        type(screen, R.id.ageET, "40");
        type(screen, R.id.premiumET, "500000");
        return screen;
    }

    static DhanRekha dhanRekha() {
        DhanRekha screen = open(DhanRekha.class, "DhanRekha", "863-Dhan Rekha");
        type(screen, R.id.ageET, "30");
        type(screen, R.id.termET, "20");
        type(screen, R.id.saET, "500000");
        return screen;
    }

    static JeevanTarun jeevanTarun() {
        AllPlans list = planList();
        // Calls the handler directly with a null View, which works only while the handler does not
        // use its argument. The same holds for every plan-list handler called this way.
        list.JeevanTarun(null);
        JeevanTarun screen = start(JeevanTarun.class, startedBy(list));
        // Age 5; the submit test expects term 20 and ppt 15 for it.
        type(screen, R.id.editTextAge, "5");
        type(screen, R.id.editTextBonus, "40");
        type(screen, R.id.editTextSa, "500000");
        return screen;
    }

    static HappyRetirement happyRetirement() {
        // Opened through Combination's button, so the screen gets the launch intent the app sends.
        HappyRetirement screen = start(HappyRetirement.class, pressed(combination(), R.id.happyRetirementButton));
        // Position 1 picks a plan; without a selection the calculation is refused with the
        // drop-down alert.
        screen.sp2.setSelection(1);
        ShadowLooper.idleMainLooper();
        type(screen, R.id.ageField, "30");
        // Maturity ages 45 to 50 inclusive make six ages, hence six rows and noOfPlans 6 in the
        // tests.
        type(screen, R.id.minAgeET, "45");
        type(screen, R.id.maxAgeET, "50");
        type(screen, R.id.incomeET, "100000");
        return screen;
    }

    static BimaRatna bimaRatna() {
        AllPlans list = planList();
        list.BimaRatna(null);
        BimaRatna screen = start(BimaRatna.class, startedBy(list));
        type(screen, R.id.mAge, "30");
        type(screen, R.id.mSumAssured, "500000");
        return screen;
    }

    static SaralJeevanBima saralJeevanBima() {
        SaralJeevanBima screen = open(SaralJeevanBima.class, "SaralJeevanBima", "859-Saral Jeevan Bima");
        type(screen, R.id.ageET, "30");
        type(screen, R.id.termET, "20");
        type(screen, R.id.saET, "1000000");
        return screen;
    }

    static JeevanShiromani jeevanShiromani() {
        JeevanShiromani screen = open(JeevanShiromani.class, "JeevanShiromani", "947-Jeevan Shiromani");
        type(screen, R.id.ageET, "30");
        type(screen, R.id.termET, "16");
        type(screen, R.id.saET, "10000000");
        return screen;
    }

    static MoneyBackPlanActivity moneyBack(boolean twentyFive) {
        AllPlans list = planList();
        // The boolean only picks the handler: both start MoneyBackPlanActivity, which then sends
        // plan key moneyBack25 or moneyBack20.
        if (twentyFive) list.MoneyBack25(null); else list.MoneyBack20(null);
        MoneyBackPlanActivity screen = start(MoneyBackPlanActivity.class, startedBy(list));
        type(screen, R.id.ageInput, "30");
        type(screen, R.id.saInput, "500000");
        return screen;
    }

    static DhanVriddhi dhanVriddhi() {
        DhanVriddhi screen = open(DhanVriddhi.class, "DhanVriddhi", "869-Dhan Vriddhi");
        type(screen, R.id.ageET, "30");
        type(screen, R.id.saET, "500000");
        return screen;
    }

    // ---- one test per screen's calculation ----

    @Test
    public void jeevanDharaPriceGivesPensionOnOutput() {
        // For JeevanDhara the amount typed as premium is reported as SA, with term 60 and deferred
        // term 5 for age 40.
        Intent next = click(jeevanDhara(), R.id.submitBtn);
        assertOutput(next, "JeevanDhara");
        assertEquals(500000L, next.getLongExtra("SA", 0));
        assertEquals(60, next.getIntExtra("term", 0));
        assertEquals(5, next.getIntExtra("DeferredTerm", 0));
        assertTrue(next.getLongExtra("Fyly_p", 0) > 0);
    }

    @Test
    public void dhanRekhaLimitedPremiumGivesOutput() {
        Intent next = click(dhanRekha(), R.id.submitBtn);
        assertOutput(next, "DhanRekha");
        assertEquals(500000L, next.getLongExtra("SA", 0));
        assertEquals(10, next.getIntExtra("ppt", 0));
        assertTrue(next.getLongExtra("Fyly", 0) > 0);
    }

    @Test
    public void jeevanTarunFromPlanListGivesOutput() {
        Intent next = click(jeevanTarun(), R.id.calButton);
        assertOutput(next, "jTarun");
        assertEquals(5, next.getIntExtra("age", -1));
        assertEquals(20, next.getIntExtra("term", 0));
        assertEquals(15, next.getIntExtra("ppt", 0));
        assertTrue(next.getLongExtra("Fyly", 0) > 0);
    }

    @Test
    public void cancerCareGivesOutput() {
        CancerCare screen = open(CancerCare.class, "CancerCare", "905-Cancer Cover");
        type(screen, R.id.ageET, "35");
        type(screen, R.id.saET, "2500000");
        type(screen, R.id.termET, "20");
        Intent next = click(screen, R.id.submitBtn);
        assertOutput(next, "CancerCare");
        assertEquals(2500000L, next.getLongExtra("SA", 0));
        assertTrue(next.getLongExtra("Fyly", 0) > 0);
    }

    @Test
    public void happyRetirementFromCombinationListsOnePlanPerMaturityAge() {
        HappyRetirement screen = happyRetirement();
        click(screen, R.id.calculateButton);
        // Six rows, one per maturity age from 45 to 50.
        assertEquals(6, screen.lv.getAdapter().getCount());
        long totalSa = Long.parseLong(text(screen, R.id.totalSaTV));
        // At least 200000 of cover per plan: 6 × 200000 = 1,200,000.
        assertTrue(totalSa >= 6 * 200000L);
        // first-year premium of the ladder: more than 1% of the cover, as for any endowment
        assertTrue(Long.parseLong(text(screen, R.id.totalPremiumTV)) * 100 > totalSa);
    }

    @Test
    public void bimaRatnaFromPlanListGivesOutput() {
        Intent next = click(bimaRatna(), R.id.mCalc);
        assertOutput(next, "BimaRatna");
        assertEquals(500000L, next.getLongExtra("SA", 0));
        assertTrue(next.getLongExtra("Fyly", 0) > 0);
    }

    @Test
    public void saralJeevanBimaGivesOutput() {
        Intent next = click(saralJeevanBima(), R.id.submitBtn);
        assertOutput(next, "SaralJeevanBima");
        assertEquals(1000000L, next.getLongExtra("SA", 0));
        assertTrue(next.getLongExtra("Fyly", 0) > 0);
    }

    @Test
    public void jeevanShiromaniGivesOutput() {
        Intent next = click(jeevanShiromani(), R.id.submitBtn);
        assertOutput(next, "JeevanShiromani");
        assertEquals(10000000L, next.getLongExtra("SA", 0));
        assertTrue(next.getLongExtra("Fyly", 0) > 0);
    }

    @Test
    public void moneyBack20And25FromPlanListGiveOutput() {
        // Opened through MoneyBack20, the screen reports plan key moneyBack20 and term 20; through
        // MoneyBack25 it reports moneyBack25 and term 25.
        Intent next = click(moneyBack(false), R.id.submitButton);
        assertOutput(next, "moneyBack20");
        assertEquals(20, next.getIntExtra("term", 0));
        assertTrue(next.getLongExtra("Fyly", 0) > 0);

        next = click(moneyBack(true), R.id.submitButton);
        assertOutput(next, "moneyBack25");
        assertEquals(25, next.getIntExtra("term", 0));
    }

    @Test
    public void dhanVriddhiGivesOutput() {
        Intent next = click(dhanVriddhi(), R.id.submitBtn);
        assertOutput(next, "DhanVriddhi");
        assertEquals(500000L, next.getLongExtra("SA", 0));
        // DhanVriddhi reports its premium under sp1 rather than Fyly.
        assertTrue(next.getLongExtra("sp1", 0) > 0);
    }

    // ---- rules and branches ----

    @Test
    public void pdfButtonsHandTheResultToFirstPdf() {
        // Each helper builds its own screen with valid input. The pdf array holds, in the same
        // order, the id of the button that hands over to FirstPdf on that screen, whatever the id
        // is called.
        Activity[] screens = {jeevanDhara(), dhanRekha(), jeevanTarun(), bimaRatna(), saralJeevanBima(),
                jeevanShiromani(), moneyBack(false), dhanVriddhi()};
        int[] pdf = {R.id.pdfBtn, R.id.pdfBtn, R.id.clearAllButton, R.id.mClear, R.id.pdfBtn,
                R.id.pdfBtn, R.id.resetButton, R.id.pdfBtn};
        String[] plans = {"JeevanDhara", "DhanRekha", "jTarun", "BimaRatna", "SaralJeevanBima",
                "JeevanShiromani", "moneyBack20", "DhanVriddhi"};
        for (int i = 0; i < screens.length; i++) {
            // startedBy consumes the intent, so each iteration reads only the start made by this
            // screen's button.
            Intent next = click(screens[i], pdf[i]);
            assertEquals(plans[i], FirstPdf.class.getName(), next.getComponent().getClassName());
            assertEquals(plans[i], next.getStringExtra("plan"));
        }
        HappyRetirement retirement = happyRetirement();
        // The agent copy button starts FirstPdf with agentCopy "true" and a plan count of six, for
        // ages 45 to 50.
        Intent next = click(retirement, R.id.agentCopyBtn);
        assertEquals(FirstPdf.class.getName(), next.getComponent().getClassName());
        assertEquals("true", next.getStringExtra("agentCopy"));
        assertEquals(6, next.getIntExtra("noOfPlans", 0));
    }

    @Test
    public void dateOfBirthDialogsWriteTheAge() {
        // Each row holds a screen, the view that opens its date-of-birth dialog, and the field
        // that must then show the age.
        Object[][] cases = {
                {open(JeevanDhara.class, "JeevanDhara", ""), R.id.ageIV, R.id.ageET},
                {open(DhanRekha.class, "DhanRekha", ""), R.id.ageIV, R.id.ageET},
                {jeevanTarun(), R.id.imageAgeHelp, R.id.editTextAge},
                {open(CancerCare.class, "CancerCare", ""), R.id.ageIV, R.id.ageET},
                {happyRetirement(), R.id.dobIcon, R.id.ageField},
                {bimaRatna(), R.id.mCalendar, R.id.mAge},
                {open(SaralJeevanBima.class, "SaralJeevanBima", ""), R.id.ageIV, R.id.ageET},
                {open(JeevanShiromani.class, "JeevanShiromani", ""), R.id.ageIV, R.id.ageET},
                {moneyBack(false), R.id.ageHelpIcon, R.id.ageInput},
                {open(DhanVriddhi.class, "DhanVriddhi", ""), R.id.ageIV, R.id.ageET}};
        for (Object[] c : cases) {
            Activity screen = (Activity) c[0];
            // The boxed Integer ids are unboxed by the int casts; dob gets the icon view and age
            // 30.
            dob(screen.findViewById((int) c[1]), 30);
            assertEquals(screen.getClass().getSimpleName(), "30", text(screen, (int) c[2]));
        }
    }

    @Test
    public void outOfRangeInputIsRefusedWithTheScreensAlert() {
        // Each block starts from valid input, moves one value out of range and expects the
        // screen's own alert text.
        JeevanDhara dhara = jeevanDhara();
        type(dhara, R.id.ageET, "19");
        assertRefused(dhara, R.id.submitBtn, "enter age between 20-79");

        DhanRekha rekha = dhanRekha();
        type(rekha, R.id.ageET, "56");
        assertRefused(rekha, R.id.submitBtn, "enter age between 0(90days)-55");
        type(rekha, R.id.ageET, "30");
        // 510000 is not a multiple of 25000 (it is 20.4 × 25000), while the age is back at a valid
        // 30.
        type(rekha, R.id.saET, "510000");
        assertRefused(rekha, R.id.submitBtn, "Sum Assured should be in multiples of 25000");

        JeevanTarun tarun = jeevanTarun();
        type(tarun, R.id.editTextAge, "13");
        assertRefused(tarun, R.id.calButton, "enter age between 0-12");

        // The same sum assured and term pass in cancerCareGivesOutput at age 35. At age 30 they
        // are refused, so the accepted range depends on the age.
        CancerCare cancer = open(CancerCare.class, "CancerCare", "905-Cancer Cover");
        type(cancer, R.id.ageET, "30");
        type(cancer, R.id.saET, "2500000");
        type(cancer, R.id.termET, "20");
        assertRefused(cancer, R.id.submitBtn, "Enter Sum Assured 35,00,000-50,00,000");

        // Opened without picking a plan from sp2, so the drop-down alert comes first.
        HappyRetirement retirement = start(HappyRetirement.class, pressed(combination(), R.id.happyRetirementButton));
        type(retirement, R.id.ageField, "30");
        type(retirement, R.id.minAgeET, "45");
        type(retirement, R.id.maxAgeET, "50");
        assertRefused(retirement, R.id.calculateButton, "please select a plan from Drop Down");
        HappyRetirement early = happyRetirement();
        // 41 is one below the lowest accepted minimum maturity age of 42.
        type(early, R.id.minAgeET, "41");
        assertRefused(early, R.id.calculateButton, "please enter Min Maturity Age of 42 or more");

        BimaRatna ratna = bimaRatna();
        type(ratna, R.id.mAge, "56");
        assertRefused(ratna, R.id.mCalc, "enter age between 0-55");

        SaralJeevanBima saral = saralJeevanBima();
        // At age 60 a term of 20 is refused; the alert names 5-10 as the allowed range.
        type(saral, R.id.ageET, "60");
        assertRefused(saral, R.id.submitBtn, "enter term between 5-10");

        JeevanShiromani shiromani = jeevanShiromani();
        type(shiromani, R.id.ageET, "50");
        type(shiromani, R.id.termET, "18");
        assertRefused(shiromani, R.id.submitBtn, "enter term 14/16");

        MoneyBackPlanActivity moneyBack = moneyBack(true);
        type(moneyBack, R.id.ageInput, "46");
        assertRefused(moneyBack, R.id.submitButton, "enter age between 13-45");

        DhanVriddhi vriddhi = dhanVriddhi();
        // Switching settlement on makes the instalment count checked; 10 is refused, and the alert
        // says it should be 5.
        vriddhi.findViewById(R.id.settlementCB).performClick();
        type(vriddhi, R.id.stlmntET, "10");
        assertRefused(vriddhi, R.id.submitBtn, "Maturity Settlement Installments should be 5");
    }

    @Test
    public void bimaRatnaRefusesPwbBeyondTheProposersRatesInsteadOfCrashing() {
        BimaRatna ratna = bimaRatna();
        // Life age 0 with PWB on and proposer age 50 is refused with an alert rather than a crash;
        // proposer age 40 is then accepted.
        type(ratna, R.id.mAge, "0");
        ratna.pwbSwitch.setChecked(true);
        type(ratna, R.id.mProposerAge, "50");
        assertRefused(ratna, R.id.mCalc, "PWB is not available for this life and proposer age");
        type(ratna, R.id.mProposerAge, "40");
        assertOutput(click(ratna, R.id.mCalc), "BimaRatna");
    }

    @Test
    public void dhanVriddhiTotalsFollowTheTermOnceSettlementIsSwitchedOff() {
        DhanVriddhi vriddhi = dhanVriddhi();
        // Settlement on with 5 instalments is sent as m_stlmnt_term 5; the intent from that first
        // submit is consumed here.
        vriddhi.findViewById(R.id.settlementCB).performClick();
        type(vriddhi, R.id.stlmntET, "5");
        assertEquals(5, click(vriddhi, R.id.submitBtn).getIntExtra("m_stlmnt_term", -1));
        // A second click of the checkbox switches settlement off, so the term goes back to 0 and
        // the totals follow the policy term.
        vriddhi.findViewById(R.id.settlementCB).performClick();
        Intent next = click(vriddhi, R.id.submitBtn);
        assertEquals(0, next.getIntExtra("m_stlmnt_term", -1));
        String[][] list = (String[][]) next.getSerializableExtra("list");
        // The totals row sits at index term + 1 (for term T, row T + 1), and its column 2 must
        // equal the totalPrem extra.
        assertEquals(String.valueOf(next.getLongExtra("totalPrem", -1)), list[next.getIntExtra("term", 0) + 1][2]);
    }

    @Test
    public void budgetAndPensionModesSearchTheAmountThatMeetsTheTarget() {
        JeevanDhara dhara = jeevanDhara();
        // Pension mode: the typed 50000 is a target pension, and the screen searches for a price
        // whose Fyly_p reaches it.
        dhara.findViewById(R.id.pensionRB).performClick();
        type(dhara, R.id.premiumET, "50000");
        Intent next = click(dhara, R.id.submitBtn);
        long price = next.getLongExtra("SA", 0);
        assertTrue(next.getLongExtra("Fyly_p", 0) >= 50000);
        // The price found is above 150000 and a multiple of 100, and it is also sent as sp1.
        assertTrue(price > 150000 && price % 100 == 0);
        assertEquals(price, next.getLongExtra("sp1", 0));

        // Each row holds a screen, its mode button, amount field and calculate button, the budget,
        // and a floor the resulting SA must exceed.
        Object[][] cases = {
                {dhanRekha(), R.id.premiumRB, R.id.premiumET, R.id.submitBtn, 50000L, 200000L},
                {jeevanTarun(), R.id.calBudget, R.id.editTextBudget, R.id.calButton, 50000L, 200000L},
                {saralJeevanBima(), R.id.premiumRB, R.id.premiumET, R.id.submitBtn, 5000L, 500000L},
                {jeevanShiromani(), R.id.premiumRB, R.id.premiumET, R.id.submitBtn, 1000000L, 10000000L}};
        for (Object[] c : cases) {
            Activity screen = (Activity) c[0];
            screen.findViewById((int) c[1]).performClick();
            type(screen, (int) c[2], "" + c[4]);
            next = click(screen, (int) c[3]);
            String name = screen.getClass().getSimpleName();
            long budget = (long) c[4];
            assertTrue(name, next.getLongExtra("SA", 0) > (long) c[5]);
            // The premium found must reach the budget but stay under 1.2 times it: a 50000 budget
            // accepts a Fyly from 50000 up to just below 60000.
            assertTrue(name, next.getLongExtra("Fyly", 0) >= budget && next.getLongExtra("Fyly", 0) < budget * 1.2);
        }

        MoneyBackPlanActivity moneyBack = moneyBack(false);
        moneyBack.findViewById(R.id.budgetRadio).performClick();
        type(moneyBack, R.id.budgetInput, "50000");
        next = click(moneyBack, R.id.submitButton);
        // MoneyBack's search yields an SA over 200000 in steps of 25000.
        assertTrue(next.getLongExtra("SA", 0) > 200000 && next.getLongExtra("SA", 0) % 25000 == 0);

        BimaRatna ratna = bimaRatna();
        ratna.findViewById(R.id.bBudget).performClick();
        type(ratna, R.id.Budget, "60000");
        next = click(ratna, R.id.mCalc);
        assertTrue(next.getLongExtra("SA", 0) > 500000 && next.getLongExtra("SA", 0) % 25000 == 0);
        // Unlike the screens above, BimaRatna stays at or under the budget: Fyly must land above
        // 55000 and at most 60000.
        assertTrue(next.getLongExtra("Fyly", 0) <= 60000 && next.getLongExtra("Fyly", 0) > 55000);
    }

    @Test
    public void plansAddedFromPlanMixingAreStoredAndTheScreenCloses() {
        // The age comes from plan_mixing in the launch intent, so only the sum assured is typed;
        // 720 is the plan number the summary must carry.
        MoneyBackPlanActivity moneyBack = start(MoneyBackPlanActivity.class, addFromPlanMixing(30, "\t720-New MoneyBack(20yrs)"));
        type(moneyBack, R.id.saInput, "500000");
        assertMixed(moneyBack, R.id.submitButton, 720L);

        moneyBack = start(MoneyBackPlanActivity.class, addFromPlanMixing(30, "\t721-New MoneyBack(25yrs)"));
        type(moneyBack, R.id.saInput, "500000");
        assertMixed(moneyBack, R.id.submitButton, 721L);

        JeevanTarun tarun = start(JeevanTarun.class, addFromPlanMixing(5, "\t734-Jeevan Tarun"));
        type(tarun, R.id.editTextBonus, "40");
        type(tarun, R.id.editTextSa, "500000");
        assertMixed(tarun, R.id.calButton, 734L);
        // Age 5 gives the same 20-year term here as on the plan-list path.
        assertEquals(20L, plan_mixing.planSummaries.get(plan_mixing.planSummaries.size() - 1).get("Term"));

        BimaRatna ratna = start(BimaRatna.class, addFromPlanMixing(30, "\t764-Bima Ratna"));
        type(ratna, R.id.mSumAssured, "500000");
        assertMixed(ratna, R.id.mCalc, 764L);
    }

    @Test
    public void happyRetirementIncomePerAgeModeTakesOneIncomePerMaturityAge() {
        HappyRetirement screen = happyRetirement();
        // Per-age mode lists one income row per maturity age once the min and max ages are typed.
        screen.findViewById(R.id.incomePerAgeRB).performClick();
        type(screen, R.id.minAgeET, "45");
        type(screen, R.id.maxAgeET, "50");
        android.widget.ListView perAge = screen.findViewById(R.id.incomeList);
        assertEquals(6, perAge.getAdapter().getCount());
        incomes(perAge, R.id.rowIncomeET, true);
        // Row 0 holds 99999 and stands for age 45, the first maturity age, so the alert names
        // Age-45.
        assertRefused(screen, R.id.calculateButton, "please enter Yearly Income at Age-45");
        // With every row at 100000 or more, the calculation goes through and shows six plans.
        incomes(perAge, R.id.rowIncomeET, false);
        click(screen, R.id.calculateButton);
        assertEquals(6, screen.lv.getAdapter().getCount());
    }

    @Test
    public void singlePremiumAndOtherPlanBranches() {
        // Spinner position 1 switches DhanRekha to single premium, so ppt is 1 and the premium is
        // sent under sp1.
        DhanRekha rekha = dhanRekha();
        ((android.widget.Spinner) rekha.findViewById(R.id.SA_OptionDD)).setSelection(1);
        ShadowLooper.idleMainLooper();
        Intent next = click(rekha, R.id.submitBtn);
        assertEquals(1, next.getIntExtra("ppt", 0));
        assertTrue(next.getLongExtra("sp1", 0) > 0);

        // Plan positions 2 and 3; the ages and income are typed after the new selection has been
        // idled.
        for (int plan = 2; plan <= 3; plan++) {
            HappyRetirement retirement = happyRetirement();
            retirement.sp2.setSelection(plan);
            ShadowLooper.idleMainLooper();
            type(retirement, R.id.minAgeET, "45");
            type(retirement, R.id.maxAgeET, "50");
            type(retirement, R.id.incomeET, "100000");
            click(retirement, R.id.calculateButton);
            assertEquals(retirement.planCode, 6, retirement.lv.getAdapter().getCount());
        }

        // The Child Education 917 button opens HappyRetirement with its own title; ages 18 to 20
        // give three rows.
        HappyRetirement childEducation = start(HappyRetirement.class, pressed(combination(), R.id.childEducation917Button));
        assertEquals("Child Education-917", childEducation.getTitle().toString());
        type(childEducation, R.id.ageField, "5");
        type(childEducation, R.id.minAgeET, "18");
        type(childEducation, R.id.maxAgeET, "20");
        type(childEducation, R.id.incomeET, "100000");
        click(childEducation, R.id.calculateButton);
        assertEquals(3, childEducation.lv.getAdapter().getCount());
    }
}
