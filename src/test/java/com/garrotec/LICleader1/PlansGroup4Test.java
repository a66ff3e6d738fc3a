/*
 * Robolectric tests for a further set of plan calculator screens, built on PlansGroup3Test's
 * static helpers. Each screen helper opens its activity through an AllPlans handler
 * (fromPlanList), a Combination button or a hand-built intent, and fills it with valid input. Some
 * screens hand their result to output1 or FirstPdf, which tests read from the next started intent.
 * Others list years or plans on the same screen, and tests count those rows through the ListView
 * adapters. The plan_mixing lists and ArogyaRakshak's output fields are static, so tests seed them
 * or measure relative to what is already there.
 */
package com.garrotec.LICleader1;

import static com.garrotec.LICleader1.Screens.dob;
import static com.garrotec.LICleader1.PlansGroup3Test.addFromPlanMixing;
import static com.garrotec.LICleader1.PlansGroup3Test.assertMixed;
import static com.garrotec.LICleader1.PlansGroup3Test.assertOutput;
import static com.garrotec.LICleader1.PlansGroup3Test.assertRefused;
import static com.garrotec.LICleader1.PlansGroup3Test.click;
import static com.garrotec.LICleader1.PlansGroup3Test.incomes;
import static com.garrotec.LICleader1.PlansGroup3Test.combination;
import static com.garrotec.LICleader1.PlansGroup3Test.open;
import static com.garrotec.LICleader1.PlansGroup3Test.planList;
import static com.garrotec.LICleader1.PlansGroup3Test.pressed;
import static com.garrotec.LICleader1.PlansGroup3Test.start;
import static com.garrotec.LICleader1.PlansGroup3Test.startedBy;
import static com.garrotec.LICleader1.PlansGroup3Test.text;
import static com.garrotec.LICleader1.PlansGroup3Test.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.function.Consumer;

/**
 * Plan calculators (fourth group): each screen is opened as the program opens it (or directly where
 * nothing starts it), takes age and amount in its own views and hands the result on.
 */
@RunWith(RobolectricTestRunner.class)
public class PlansGroup4Test extends StandIn.Served {

    /** Presses the plan's entry in the plan list (its XML onClick handler) and opens the screen it starts. */
    static <T extends Activity> T fromPlanList(Consumer<AllPlans> handler, Class<T> screen) {
        // Uses a fresh AllPlans per call: its handler starts the screen, then the intent is popped
        // and the screen is built with it.
        AllPlans list = planList();
        handler.accept(list);
        return start(screen, startedBy(list));
    }

    static int rows(Activity activity, int list) {
        // Counts adapter items, the number of rows the list holds, whether or not they are laid
        // out.
        return ((ListView) activity.findViewById(list)).getAdapter().getCount();
    }

    // ---- the screens, filled with valid input, ready for Submit or PDF ----

    static BimaBachat bimaBachat() {
        BimaBachat screen = open(BimaBachat.class, "BimaBachat", "916-Bima Bachat");
        type(screen, R.id.ageET, "30");
        type(screen, R.id.termET, "12");
        type(screen, R.id.saET, "100000");
        return screen;
    }

    static FutureSecure914 futureSecure() {
        // Ages 45 to 50 with one income; the calculation test expects two rows and a total of at
        // least 400000.
        FutureSecure914 screen = start(FutureSecure914.class, pressed(combination(), R.id.futureSecureButton));
        type(screen, R.id.ageField, "30");
        type(screen, R.id.minAgeField, "45");
        type(screen, R.id.maxAgeField, "50");
        type(screen, R.id.incomeField, "100000");
        return screen;
    }

    static ChildEducation childEducation() {
        ChildEducation screen = start(ChildEducation.class, pressed(combination(), R.id.childEducationButton));
        // Position 1 selects a plan from planSpinner before any age is typed.
        screen.planSpinner.setSelection(1);
        ShadowLooper.idleMainLooper();
        // The views named customerMobile and customerEmail take ages here; the refusal test shows
        // customerEmail is checked against 0-12.
        type(screen, R.id.customerMobile, "30");
        type(screen, R.id.customerEmail, "5");
        // Ages 18 to 20 inclusive give three rows.
        type(screen, R.id.minAge, "18");
        type(screen, R.id.maxAge, "20");
        type(screen, R.id.yearlyIncome, "100000");
        return screen;
    }

    static jeevanShanti jeevanShanti() {
        // Term 5 is the deferred term: the output test expects DeferredTerm 5 and a totalPrem
        // equal to the 1000000 typed.
        jeevanShanti screen = fromPlanList(l -> l.JeevanShanti(null), jeevanShanti.class);
        type(screen, R.id.age, "50");
        type(screen, R.id.term, "5");
        type(screen, R.id.sa, "1000000");
        return screen;
    }

    static MicroBachat microBachat() {
        MicroBachat screen = fromPlanList(l -> l.MicroBachat(null), MicroBachat.class);
        type(screen, R.id.ageInput, "30");
        type(screen, R.id.TermInput, "15");
        type(screen, R.id.sumAssuredInput, "100000");
        return screen;
    }

    static SaralPension saralPension() {
        SaralPension screen = open(SaralPension.class, "SaralPension", "862-Saral Pension");
        type(screen, R.id.ageET, "60");
        type(screen, R.id.saET, "1000000");
        return screen;
    }

    static JanSuraksha janSuraksha() {
        JanSuraksha screen = fromPlanList(l -> l.JanSuraksha(null), JanSuraksha.class);
        type(screen, R.id.age, "30");
        type(screen, R.id.sum_assured, "100000");
        return screen;
    }

    static SIIP siip(boolean indexPlus) {
        // Both handlers open the same SIIP class; the refusal test shows IndexPlus applies its own
        // minimum premium for short terms.
        SIIP screen = indexPlus ? fromPlanList(l -> l.IndexPlus(null), SIIP.class) : fromPlanList(l -> l.SIIP(null), SIIP.class);
        type(screen, R.id.et_age, "30");
        type(screen, R.id.et_term, "15");
        type(screen, R.id.et_premium, "50000");
        type(screen, R.id.et_initialNAV, "10");
        return screen;
    }

    static childrenMoneyBack childrenMoneyBack() {
        childrenMoneyBack screen = fromPlanList(l -> l.ChildrenMoneyBack(null), childrenMoneyBack.class);
        type(screen, R.id.age, "5");
        type(screen, R.id.sa, "200000");
        return screen;
    }

    static ProtectionPlus protectionPlus() {
        ProtectionPlus screen = fromPlanList(l -> l.ProtectionPlus(null), ProtectionPlus.class);
        type(screen, R.id.age_edittext, "30");
        type(screen, R.id.term_edittext, "15");
        type(screen, R.id.prem_edittext, "50000");
        type(screen, R.id.edt_initial_nav, "10");
        return screen;
    }

    static BimaLakshmi bimaLakshmi() {
        BimaLakshmi screen = fromPlanList(l -> l.BimaLakshmi(null), BimaLakshmi.class);
        type(screen, R.id.Age, "30");
        type(screen, R.id.Sa1, "500000");
        return screen;
    }

    /** Age through the date-of-birth dialog, as the screen offers it. */
    static jeevanAkshay jeevanAkshay() {
        jeevanAkshay screen = fromPlanList(l -> l.JeevanAkshay(null), jeevanAkshay.class);
        // The age is set only through the dialog, and the output test expects age 30 in the
        // result.
        dob(screen.findViewById(R.id.age_help), 30);
        type(screen, R.id.sa_input, "1000000");
        return screen;
    }

    static NiveshPlus niveshPlus() {
        NiveshPlus screen = fromPlanList(l -> l.NiveshPlus(null), NiveshPlus.class);
        type(screen, R.id.Age, "30");
        type(screen, R.id.TERM, "15");
        type(screen, R.id.premium, "200000");
        type(screen, R.id.sum, "10");
        return screen;
    }

    /** Age through the date-of-birth dialog, as the screen offers it. */
    static SmartPension smartPension() {
        SmartPension screen = fromPlanList(l -> l.SmartPension(null), SmartPension.class);
        dob(screen.findViewById(R.id.calendarImage), 30);
        type(screen, R.id.sumAssuredEdit, "1000000");
        return screen;
    }

    // ---- one test per screen's calculation ----

    @Test
    public void bimaBachatGivesOutput() {
        Intent next = click(bimaBachat(), R.id.submitBtn);
        assertOutput(next, "BimaBachat");
        assertEquals(100000L, next.getLongExtra("SA", 0));
        assertTrue(next.getLongExtra("sp1", 0) > 0);
    }

    @Test
    public void futureSecureFromCombinationListsPlans() {
        FutureSecure914 screen = futureSecure();
        click(screen, R.id.DemnesGetButton);
        // a lump sum at 45, then one plan paying 5 yearly instalments from 46 to 50
        assertEquals(2, rows(screen, R.id.bima_plan_list));
        // sumLabel holds the total cover as a plain number.
        assertTrue(Long.parseLong(screen.sumLabel.getText().toString()) >= 400000);
    }

    @Test
    public void childEducationFromCombinationListsOnePlanPerChildAge() {
        ChildEducation screen = childEducation();
        click(screen, R.id.calculate);
        // Three rows, one per age from 18 to 20.
        assertEquals(3, rows(screen, R.id.nonScrollListView));
        assertTrue(screen.totalSumAssured.getText().length() > 0);
    }

    @Test
    public void childEducationOtherPlansAndIncomePerAgeMode() {
        ChildEducation screen = childEducation();
        // radioButton3 is the per-age income mode, whose list has a row for each maturity age.
        screen.findViewById(R.id.radioButton3).performClick();
        type(screen, R.id.minAge, "18");
        type(screen, R.id.maxAge, "20");
        ListView perAge = screen.findViewById(R.id.nonScrollListView2);
        assertEquals(3, perAge.getAdapter().getCount());
        incomes(perAge, R.id.premiumpaid, true);
        // Row 0 stands for age 18, the first maturity age.
        assertRefused(screen, R.id.calculate, "please enter Yearly Income at Age-18");
        incomes(perAge, R.id.premiumpaid, false);
        click(screen, R.id.calculate);
        assertEquals(3, rows(screen, R.id.nonScrollListView));

        // Plan positions 2 and 3 in sum assured mode (radioButton1): 500000 for each of three ages
        // gives 1500000.
        for (int plan = 2; plan <= 3; plan++) {
            screen.planSpinner.setSelection(plan);
            ShadowLooper.idleMainLooper();
            screen.findViewById(R.id.radioButton1).performClick();
            type(screen, R.id.customerEmail, "2");
            type(screen, R.id.minAge, "18");
            type(screen, R.id.maxAge, "20");
            type(screen, R.id.sumAssured, "500000");
            click(screen, R.id.calculate);
            assertEquals(screen.planNameB, 3, rows(screen, R.id.nonScrollListView));
            assertEquals(screen.planNameB, "1500000", screen.totalSumAssured.getText().toString());
        }
    }

    @Test
    public void jeevanShantiFromPlanListGivesOutput() {
        jeevanShanti screen = jeevanShanti();
        Intent next = click(screen, R.id.mixplan);
        assertOutput(next, "jshanti");
        assertEquals(1000000L, next.getLongExtra("SA", 0));
        assertEquals(5, next.getIntExtra("DeferredTerm", 0));
        assertEquals(1000000L, next.getLongExtra("totalPrem", 0));
        assertTrue(next.getLongExtra("totalReturns", 0) > 0);
        // A second press must give the same returns, so a calculation does not add onto the
        // previous one.
        assertEquals(next.getLongExtra("totalReturns", 0), click(screen, R.id.mixplan).getLongExtra("totalReturns", 0));
    }

    @Test
    public void microBachatFromPlanListGivesOutput() {
        Intent next = click(microBachat(), R.id.submitButton);
        // The plan-list path sends plan key microBachat.
        assertOutput(next, "microBachat");
        assertEquals(100000L, next.getLongExtra("SA", 0));
        assertTrue(next.getLongExtra("Fyly", 0) > 0);
    }

    @Test
    public void microBachatSurrenderOfAShortTermCarriesNoEarlierBonus() {
        // The expected table comes from a screen that only ever ran term 10.
        MicroBachat fresh = microBachat();
        type(fresh, R.id.TermInput, "10");
        String[][] expected = (String[][]) click(fresh, R.id.submitButton).getExtras().getSerializable("list");
        MicroBachat screen = microBachat();
        // This screen first runs term 15, then term 10. Row 5, column 6 must match the fresh run,
        // so nothing from the longer term carries over.
        click(screen, R.id.submitButton); // term 15 first
        type(screen, R.id.TermInput, "10");
        String[][] list = (String[][]) click(screen, R.id.submitButton).getExtras().getSerializable("list");
        assertEquals(expected[5][6], list[5][6]);
    }

    @Test
    public void saralPensionGivesOutput() {
        Intent next = click(saralPension(), R.id.submitBtn);
        assertOutput(next, "SaralPension");
        assertEquals(1000000L, next.getLongExtra("SA", 0));
        assertTrue(next.getLongExtra("Fyly_p", 0) > 0);
    }

    @Test
    public void saralPensionSurrenderValueRisesYearByYear() {
        // For two entry ages, column 6 of rows 1 to 3 must increase strictly each year.
        for (String age : new String[]{"44", "60"}) {
            SaralPension screen = saralPension();
            type(screen, R.id.ageET, age);
            String[][] list = (String[][]) click(screen, R.id.submitBtn).getExtras().getSerializable("list");
            for (int row = 1; row <= 2; row++) {
                assertTrue(age + " row " + row, Long.parseLong(list[row][6]) < Long.parseLong(list[row + 1][6]));
            }
        }
    }

    @Test
    public void janSurakshaFromPlanListGivesOutput() {
        Intent next = click(janSuraksha(), R.id.keyButton);
        assertOutput(next, "JanSuraksha");
        assertEquals(100000L, next.getLongExtra("SA", 0));
        assertTrue(next.getLongExtra("Fyly", 0) > 0);
    }

    @Test
    public void siipAndIndexPlusFromPlanListListTheYears() {
        SIIP screen = siip(false);
        click(screen, R.id.calcBtn);
        // Term 15 gives 15 year rows.
        assertEquals(15, rows(screen, R.id.incomeList));

        screen = siip(true);
        click(screen, R.id.calcBtn);
        assertEquals(15, rows(screen, R.id.incomeList));
        assertTrue(text(screen, R.id.totalPremiumTv).length() > 0);
    }

    @Test
    public void childrenMoneyBackFromPlanListGivesOutput() {
        Intent next = click(childrenMoneyBack(), R.id.b1);
        // The plan key is chidrenPlan, spelled as the screen sends it; age 5 gives term 20.
        assertOutput(next, "chidrenPlan");
        assertEquals(20, next.getIntExtra("term", 0));
        assertTrue(next.getLongExtra("Fyly", 0) > 0);
    }

    @Test
    public void protectionPlusFromPlanListListsTheYears() {
        ProtectionPlus screen = protectionPlus();
        click(screen, R.id.dis_calculate);
        // disppayEIB lists one row per year of the 15-year term.
        assertEquals(15, rows(screen, R.id.disppayEIB));
    }

    @Test
    public void bimaLakshmiFromPlanListGivesOutput() {
        Intent next = click(bimaLakshmi(), R.id.Cal);
        assertOutput(next, "BimaLakshmi");
        assertEquals(500000L, next.getLongExtra("SA", 0));
        assertTrue(next.getLongExtra("Fyly", 0) > 0);
    }

    @Test
    public void jeevanAkshayFromPlanListGivesOutput() {
        Intent next = click(jeevanAkshay(), R.id.btn_calculate);
        assertOutput(next, "jeevanAkshay");
        assertEquals(30, next.getIntExtra("age", 0));
        assertEquals(1000000L, next.getLongExtra("SA", 0));
        assertTrue(next.getLongExtra("Fyly_p", 0) > 0);
        // A single premium: sp1 equals totalPrem.
        assertEquals(next.getLongExtra("sp1", 0), next.getLongExtra("totalPrem", -1));
        // Returns total 70 yearly pensions: a Fyly_p of 60000 must give totalReturns 4,200,000.
        assertEquals(70 * next.getLongExtra("Fyly_p", 0), next.getLongExtra("totalReturns", 0));
    }

    @Test
    public void niveshPlusFromPlanListListsTheYears() {
        NiveshPlus screen = niveshPlus();
        click(screen, R.id.Calculatenew);
        // 15 rows for the 15-year term.
        assertEquals(15, rows(screen, R.id.list));
        // The Share button sends the typed 200000 premium as totalPrem.
        assertEquals(200000L, click(screen, R.id.Share).getLongExtra("totalPrem", 0));
    }

    @Test
    public void smartPensionFromPlanListGivesOutput() {
        Intent next = click(smartPension(), R.id.calculateButton);
        assertOutput(next, "SmartPension");
        assertEquals(30, next.getIntExtra("age", 0));
        assertEquals(1000000L, next.getLongExtra("SA", 0));
        assertTrue(next.getLongExtra("Fyly_p", 0) > 0);
        assertEquals(next.getLongExtra("sp1", 0), next.getLongExtra("totalPrem", -1));
        assertEquals(70 * next.getLongExtra("Fyly_p", 0), next.getLongExtra("totalReturns", 0));
    }

    @Test
    public void arogyaRakshakOutputListsEachMemberAndTheTotals() {
        // The member map uses the keys the output row reads: Name, Age, HCB, yly and hly.
        HashMap<String, String> member = new HashMap<>();
        member.put("Name", "Ravi");
        member.put("Age", "34");
        member.put("HCB", "2000");
        member.put("yly", "5200");
        member.put("hly", "2650");
        // outputList is static, so it is cleared before the one member is added, and the totals
        // are set before the activity is built.
        ArogyaRakshak.outputList.clear();
        ArogyaRakshak.outputList.add(member);
        ArogyaRakshak.yearlyTotal = 5200;
        ArogyaRakshak.halfYearlyTotal = 2650;
        ArogyaRakshak_Output screen = Robolectric.buildActivity(ArogyaRakshak_Output.class).setup().get();
        ListView list = screen.findViewById(R.id.lv);
        assertEquals(1, list.getAdapter().getCount());
        // Row 0 is built by the adapter without a recycled view, to check the fields bound from
        // the map.
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("Ravi", ((TextView) row.findViewById(R.id.nameTV)).getText().toString());
        assertEquals("2000", ((TextView) row.findViewById(R.id.hcbTV)).getText().toString());
        assertEquals("5200", text(screen, R.id.ylyTV));
        assertEquals("2650", text(screen, R.id.hlyTV));
    }

    // ---- rules and branches ----

    @Test
    public void pdfButtonsHandTheResultToFirstPdf() {
        // Each row holds a filled screen, the button that hands over to FirstPdf, and the plan key
        // it must send.
        Object[][] cases = {
                {bimaBachat(), R.id.pdfBtn, "BimaBachat"},
                {jeevanShanti(), R.id.gt_ins_plan, "jshanti"},
                {microBachat(), R.id.resetButton, "microBachat"},
                {saralPension(), R.id.pdfBtn, "SaralPension"},
                {janSuraksha(), R.id.cancel_btn, "JanSuraksha"},
                {siip(false), R.id.pdfBtn, "SIIP"},
                {childrenMoneyBack(), R.id.cancel, "chidrenPlan"},
                {protectionPlus(), R.id.btn_save, "ProtectionPlus"},
                {bimaLakshmi(), R.id.pdf, "BimaLakshmi"},
                {jeevanAkshay(), R.id.btn_view, "jeevanAkshay"},
                {niveshPlus(), R.id.Share, "NiveshPlus"},
                {smartPension(), R.id.resetButton, "SmartPension"}};
        for (Object[] c : cases) {
            Intent next = click((Activity) c[0], (int) c[1]);
            assertEquals((String) c[2], FirstPdf.class.getName(), next.getComponent().getClassName());
            assertEquals(c[2], next.getStringExtra("plan"));
        }
        // Each entry builds its own screen. The two buttons of each pair differ in the agentCopy
        // extra, and both must send a positive plan count.
        Object[][] agentCopies = {
                {futureSecure(), R.id.elitenxtresetButton, ""}, {futureSecure(), R.id.ViewPdfButton, "true"},
                {childEducation(), R.id.emailQuote, ""}, {childEducation(), R.id.pdfQuote, "true"}};
        for (Object[] c : agentCopies) {
            Intent next = click((Activity) c[0], (int) c[1]);
            assertEquals(FirstPdf.class.getName(), next.getComponent().getClassName());
            assertEquals(c[2], next.getStringExtra("agentCopy"));
            assertTrue(next.getIntExtra("noOfPlans", 0) > 0);
        }
    }

    @Test
    public void dateOfBirthDialogsWriteTheAge() {
        Object[][] cases = {
                {open(BimaBachat.class, "BimaBachat", ""), R.id.ageIV, R.id.ageET},
                {start(FutureSecure914.class, pressed(combination(), R.id.futureSecureButton)), R.id.infoImage, R.id.ageField},
                {start(ChildEducation.class, pressed(combination(), R.id.childEducationButton)), R.id.prevIV, R.id.customerMobile},
                {start(ChildEducation.class, pressed(combination(), R.id.childEducationButton)), R.id.nextIV, R.id.customerEmail},
                {fromPlanList(l -> l.JeevanShanti(null), jeevanShanti.class), R.id.iconDate, R.id.age},
                {fromPlanList(l -> l.MicroBachat(null), MicroBachat.class), R.id.dateIcon, R.id.ageInput},
                {open(SaralPension.class, "SaralPension", ""), R.id.ageIV, R.id.ageET},
                {fromPlanList(l -> l.JanSuraksha(null), JanSuraksha.class), R.id.dobPickerIcon, R.id.age},
                {fromPlanList(l -> l.ChildrenMoneyBack(null), childrenMoneyBack.class), R.id.birth_date_icon, R.id.age},
                {fromPlanList(l -> l.ProtectionPlus(null), ProtectionPlus.class), R.id.age_info_icon, R.id.age_edittext},
                {fromPlanList(l -> l.BimaLakshmi(null), BimaLakshmi.class), R.id.age_info, R.id.Age},
                {fromPlanList(l -> l.NiveshPlus(null), NiveshPlus.class), R.id.buttoncalender, R.id.Age}};
        for (Object[] c : cases) {
            Activity screen = (Activity) c[0];
            dob(screen.findViewById((int) c[1]), 30);
            assertEquals(screen.getClass().getSimpleName(), "30", text(screen, (int) c[2]));
        }
    }

    @Test
    public void outOfRangeInputIsRefusedWithTheScreensAlert() {
        // BimaBachat takes only terms 9, 12 or 15, so 10 is refused.
        BimaBachat bachat = bimaBachat();
        type(bachat, R.id.termET, "10");
        assertRefused(bachat, R.id.submitBtn, "enter term 9/12/15");

        FutureSecure914 future = futureSecure();
        // 60 is above the 8-55 entry ages.
        type(future, R.id.ageField, "60");
        assertRefused(future, R.id.DemnesGetButton, "enter age between 8-55");

        ChildEducation education = childEducation();
        type(education, R.id.customerEmail, "13");
        assertRefused(education, R.id.calculate, "enter child page between 0-12");

        jeevanShanti shanti = jeevanShanti();
        type(shanti, R.id.term, "6");
        assertRefused(shanti, R.id.mixplan, "Deferred Term should be 1-5");

        MicroBachat micro = microBachat();
        // 210000 is above the 1,00,000-2,00,000 range.
        type(micro, R.id.sumAssuredInput, "210000");
        assertRefused(micro, R.id.submitButton, "Enter Sum Assured 1,00,000-2,00,000");

        SaralPension saral = saralPension();
        type(saral, R.id.ageET, "35");
        assertRefused(saral, R.id.submitBtn, "enter age between 40-80");

        JanSuraksha jan = janSuraksha();
        // 190000 is 9.5 × 20000, not a multiple.
        type(jan, R.id.sum_assured, "190000");
        assertRefused(jan, R.id.keyButton, "Sum Assured should be in multiples of 20,000");

        SIIP siip = siip(false);
        type(siip, R.id.et_premium, "30000");
        assertRefused(siip, R.id.calcBtn, "min yearly premium should be Rs.40,000");
        // With IndexPlus and term 12, 40000 meets SIIP's 40000 minimum but not the 48000 one for
        // terms under 15.
        SIIP indexPlus = siip(true);
        type(indexPlus, R.id.et_term, "12");
        type(indexPlus, R.id.et_premium, "40000");
        assertRefused(indexPlus, R.id.calcBtn, "min yearly premium should be Rs.48,000 for Term<15");

        childrenMoneyBack children = childrenMoneyBack();
        type(children, R.id.age, "13");
        assertRefused(children, R.id.b1, "enter age between 0-12");

        ProtectionPlus protection = protectionPlus();
        type(protection, R.id.age_edittext, "61");
        assertRefused(protection, R.id.dis_calculate, "enter age between 0-60");

        BimaLakshmi lakshmi = bimaLakshmi();
        type(lakshmi, R.id.Age, "55");
        assertRefused(lakshmi, R.id.Cal, "enter age between 18-50");

        jeevanAkshay akshay = jeevanAkshay();
        // Typing into age_input replaces the age set through the dialog.
        type(akshay, R.id.age_input, "24");
        assertRefused(akshay, R.id.btn_calculate, "enter age between 25-85");

        NiveshPlus nivesh = niveshPlus();
        // 100000 is below the 1,25,000 minimum.
        type(nivesh, R.id.premium, "100000");
        assertRefused(nivesh, R.id.Calculatenew, "enter Min Premium 1,25,000");
    }

    @Test
    public void plansAddedFromPlanMixingAreStoredAndTheScreenCloses() {
        // Plan number 880 must be in the summary; age 30 comes from plan_mixing in the launch
        // intent.
        JanSuraksha jan = start(JanSuraksha.class, addFromPlanMixing(30, "\t880-Jan Suraksha"));
        type(jan, R.id.sum_assured, "100000");
        assertMixed(jan, R.id.keyButton, 880L);

        BimaLakshmi lakshmi = start(BimaLakshmi.class, addFromPlanMixing(30, "\t881-Bima Lakshmi"));
        type(lakshmi, R.id.Sa1, "500000");
        assertMixed(lakshmi, R.id.Cal, 881L);

        // Age 5 for the child plan, the same as childrenMoneyBack() uses.
        childrenMoneyBack children = start(childrenMoneyBack.class, addFromPlanMixing(5, "\t732-Childrens Money Back"));
        type(children, R.id.sa, "200000");
        assertMixed(children, R.id.b1, 732L);

        MicroBachat micro = start(MicroBachat.class, addFromPlanMixing(30, "\t751-Micro Bachat"));
        type(micro, R.id.TermInput, "15");
        type(micro, R.id.sumAssuredInput, "100000");
        assertMixed(micro, R.id.submitButton, 751L);

        // Added at age 50, the same age jeevanShanti() types.
        jeevanShanti shanti = start(jeevanShanti.class, addFromPlanMixing(50, "\t758-Jeevan Shanti"));
        type(shanti, R.id.term, "5");
        type(shanti, R.id.sa, "1000000");
        assertMixed(shanti, R.id.mixplan, 758L);

        jeevanAkshay akshay = start(jeevanAkshay.class, addFromPlanMixing(60, "\t857-Jeevan Akshay VII"));
        type(akshay, R.id.sa_input, "1000000");
        assertMixed(akshay, R.id.btn_calculate, 857L);
    }

    @Test
    public void combinationModeTotalsAreTheSameOnEveryPress() {
        Object[][] cases = {{childEducation(), R.id.emailQuote}, {futureSecure(), R.id.elitenxtresetButton}};
        for (Object[] c : cases) {
            Activity screen = (Activity) c[0];
            String name = screen.getClass().getSimpleName();
            // yly is read as a double, and the second press must match it exactly (delta 0), so
            // totals do not accumulate across presses.
            double yearly = click(screen, (int) c[1]).getDoubleExtra("yly", 0);
            assertTrue(name, yearly > 0);
            assertEquals(name, yearly, click(screen, (int) c[1]).getDoubleExtra("yly", 0), 0);
        }
    }

    @Test
    public void childrenMoneyBackRefusesPwbBeyondTheProposersRatesInsteadOfCrashing() {
        childrenMoneyBack children = childrenMoneyBack();
        // Life age 0 with PWB on: proposer age 50 is refused with an alert, while 40 goes through.
        type(children, R.id.age, "0");
        children.proposerSwitch.setChecked(true);
        type(children, R.id.proposer_age, "50");
        assertRefused(children, R.id.b1, "PWB is not available for this life and proposer age");
        type(children, R.id.proposer_age, "40");
        assertOutput(click(children, R.id.b1), "chidrenPlan");
    }

    @Test
    public void budgetAndPensionModesSearchTheAmountThatMeetsTheTarget() {
        // Each row holds a screen, its mode button, target field and calculate button, the target,
        // and the extra that must reach it.
        Object[][] budgets = {
                {microBachat(), R.id.budgetRadio, R.id.budgetInput, R.id.submitButton, 8000L, "Fyly"},
                {janSuraksha(), R.id.budgetRadioButton, R.id.budget_ET, R.id.keyButton, 15000L, "Fyly"},
                {childrenMoneyBack(), R.id.bd_rb, R.id.bd, R.id.b1, 20000L, "Fyly"},
                {bimaBachat(), R.id.premiumRB, R.id.premiumET, R.id.submitBtn, 100000L, "sp1"},
                {saralPension(), R.id.premiumRB, R.id.premiumET, R.id.submitBtn, 60000L, "Fyly_p"},
                {jeevanAkshay(), R.id.pension_radio, R.id.pension_input, R.id.btn_calculate, 60000L, "Fyly_p"},
                {smartPension(), R.id.monthlyCheckRadio, R.id.minReturnEdit, R.id.calculateButton, 60000L, "Fyly_p"}};
        for (Object[] c : budgets) {
            Activity screen = (Activity) c[0];
            String name = screen.getClass().getSimpleName();
            screen.findViewById((int) c[1]).performClick();
            type(screen, (int) c[2], "" + c[4]);
            Intent next = click(screen, (int) c[3]);
            long target = (long) c[4];
            long reached = next.getLongExtra((String) c[5], 0);
            // The reached value must be at least the target and under 1.2 times it: a target of
            // 8000 accepts 8000 up to just below 9600.
            assertTrue(name + " " + reached, reached >= target && reached < target * 1.2);
            // Whatever the mode, an SA must still be sent.
            assertTrue(name, next.getLongExtra("SA", 0) > 0);
        }
    }
}
