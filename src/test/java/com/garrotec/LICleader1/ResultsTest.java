/*
 * Robolectric tests for the screens that show, share or print a calculated plan: output1, the
 * FirstPdf document, plan mixing, the commission screen Cmsn, the Combination menu and several
 * plan calculators. Most tests reach a calculator through plan, which opens a plan list and
 * triggers one entry, fill its fields, click a button and take the intent it would start; that
 * intent is then passed to a result activity built with Robolectric, imitating the step from
 * calculator to result screen. A @Before method gives every test the same agent profile in the sms
 * preferences. The tests also read static state the app keeps between screens, namely
 * plan_mixing's plan list, summaries and tables and output1's saved table rows, and they read PDFs
 * back through iText to check their text and font sizes.
 */
package com.garrotec.LICleader1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;


@RunWith(RobolectricTestRunner.class)
public class ResultsTest extends StandIn.Served {
    /**
     * The agent's primary number, expected again in the registration address, the PDF footer and
     * the plan mixing registration link.
     */
    static final String MOBILE = "9876543210";

    /** The agent's profile; the server's settings (not registered, ads shown) come from the home screen's refresh. */
    @Before
    public void prefs() {
        // Written before each test, with an empty secondary number, so that output1, FirstPdf and
        // the share text always find the same agent details.
        RuntimeEnvironment.getApplication().getSharedPreferences("sms", 0).edit().putString("name", "Asha Verma").putString("designation", "Development Officer")
                .putString("PrimaryMobileNumber", MOBILE).putString("SecondaryMobileNumber", "").putString("email", "asha@mail.example").commit();
    }

    /** Home -> Premium Calculator -> 714 New Endowment filled in and calculated; its button decides between output1 ("cal") and FirstPdf ("save"). */
    static Intent newEndowment(int button) throws InterruptedException {
        // Calls the plan list's handler with a null view, as a tap on its entry would, and takes
        // the NewEndowment screen it starts.
        NewEndowment screen = plan(p -> p.Endowment(null), NewEndowment.class);
        screen.nameField.setText("Ravi Kumar");
        screen.ageYearsField.setText("30");
        screen.contactField.setText("20");
        screen.sumAssuredField.setText("500000");
        // The button is only clicked, so Robolectric records the intent instead of opening the
        // next screen; the caller decides which activity to build from it.
        screen.findViewById(button).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Home -> Premium Calculator -> the plan's entry in the plan list. */
    static <T extends Activity> T plan(Consumer<AllPlans> entry, Class<T> screen) throws InterruptedException {
        // Each call builds a new plan list screen, so one test can open several calculators in
        // turn.
        AllPlans plans = StandIn.plans();
        entry.accept(plans);
        return Screens.next(plans, screen);
    }

    @Test
    public void output1ShowsTheCalculatedPlan() throws Exception {
        // The cal button leads to output1 with the calculated values carried as intent extras.
        Intent result = newEndowment(R.id.cal);
        assertEquals(output1.class.getName(), result.getComponent().getClassName());
        output1 out = Robolectric.buildActivity(output1.class, result).setup().get();
        assertEquals("Ravi Kumar", out.nameView.getText().toString());
        assertEquals("500000", out.sumAssuredView.getText().toString());
        assertEquals("20", out.termView.getText().toString());
        long fyly = result.getLongExtra("Fyly", 0);
        assertTrue(fyly > 0);
        // The yearly premium shows the Fyly extra as plain digits, while the total premium carries
        // an Rs. prefix.
        assertEquals("" + fyly, out.yearlyPremView.getText().toString());
        assertEquals("Rs." + result.getLongExtra("totalPrem", 0), out.totalPremiumView.getText().toString());
        assertTrue(out.output.getChildCount() >= 4); // Sum Assured, Bonus, FAB, Maturity
    }

    @Test
    public void output1AsksRegistrationStatusAndCommissionStaysLocked() throws Exception {
        output1 out = Robolectric.buildActivity(output1.class, newEndowment(R.id.cal)).setup().get();
        // The progress bar hides once the server has answered; the absence of any toast confirms
        // the answer did not go through the error path.
        assertTrue(StandIn.await(() -> out.progressBar.getVisibility() == View.GONE));
        assertNull(ShadowToast.getTextOfLatestToast()); // answered, not the error path
        // For an agent who is not registered, the register icon opens the registration address in
        // a browser with MOBILE as the query value.
        out.ivregister.performClick();
        Intent next = shadowOf(out).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://payments.example/register.php?Mobile=" + MOBILE, next.getDataString());
    }

    @Test
    public void output1SharesTheProposalWithTheAgentsContact() throws Exception {
        output1 out = Robolectric.buildActivity(output1.class, newEndowment(R.id.cal)).setup().get();
        // The share text starts with the plan's full name, includes the proposer line and ends
        // with the agent's email.
        String text = shared(out);
        assertTrue(text.startsWith("714-New Endowment"));
        assertTrue(text.contains("Name - Ravi Kumar"));
        assertTrue(text.endsWith("Email: asha@mail.example"));

        // The message-app icon sends exactly the same text to one app's package.
        out.ivWhatsapp.performClick();
        Intent whatsApp = shadowOf(out).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals(text, whatsApp.getStringExtra(Intent.EXTRA_TEXT));

        // The ivback icon sends the same text as an SMS body.
        out.ivback.performClick();
        assertEquals(text, shadowOf(out).getNextStartedActivity().getStringExtra("sms_body"));

        // RemoveAds opens AgentPortal with the registration address; the expected value ends with
        // an empty Mobile parameter.
        out.RemoveAds(null);
        Intent portal = shadowOf(out).getNextStartedActivity();
        assertEquals(AgentPortal.class.getName(), portal.getComponent().getClassName());
        assertEquals("https://payments.example/register.php?Mobile=", portal.getStringExtra("url"));
    }

    /** The PDF of a plan: file in Downloads, handed to a viewer through the FileProvider. */
    static String[] pdf(Intent intent) throws Exception {
        // Setting up FirstPdf writes the PDF and immediately starts a viewer, so the first started
        // intent is the viewer request checked here.
        FirstPdf pdf = Robolectric.buildActivity(FirstPdf.class, intent).setup().get();
        Intent view = shadowOf(pdf).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("content", view.getData().getScheme());
        assertEquals("com.garrotec.LICleader1.provider", view.getData().getAuthority());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The file must sit in a folder named Download; the FileProvider Uri above refers to it.
        assertEquals("Download", pdf.pdfFile.getParentFile().getName());
        PdfReader reader = new PdfReader(pdf.pdfFile.getPath());
        StringBuilder text = new StringBuilder();
        // iText numbers pages from 1, so the loop runs from 1 to the page count; page texts are
        // joined with newlines.
        for (int p = 1; p <= reader.getNumberOfPages(); p++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, p)).append('\n');
        }
        // Returns the page count as a string at index 0 and the whole text at index 1.
        return new String[]{"" + reader.getNumberOfPages(), text.toString()};
    }

    @Test
    public void firstPdfWritesTheIllustrationInTheChosenLayout() throws Exception {
        // The same intent is used for both PDFs, so only the pdf_type preference differs between
        // them.
        Intent intent = newEndowment(R.id.save);
        assertEquals(FirstPdf.class.getName(), intent.getComponent().getClassName());
        String[] one = pdf(intent);
        assertTrue(one[1].contains("714-New Endowment"));
        assertTrue(one[1].contains("Ravi Kumar"));
        assertTrue(one[1].contains("Asha Verma"));
        assertTrue(one[1].contains("Ph: " + MOBILE));

        // Type 2 gives more pages and adds a proposal line and surrender values, which layout 1
        // does not print.
        Screens.prefs("pdf_type").edit().putString("type", "2").commit();
        String[] two = pdf(intent);
        assertTrue(Integer.parseInt(two[0]) > Integer.parseInt(one[0])); // cover page, full table on its own page
        assertTrue(two[1].contains("Proposed to Ravi Kumar"));
        assertTrue(two[1].contains("Surrender"));
        assertFalse(one[1].contains("Surrender"));
    }

    @Test
    public void firstPdfTakesFontSizesFromSettings() throws Exception {
        // Headings 23, main 13 and description 17 are stored before the PDF is made, and layout 2
        // puts the cover on page 1 and the table on page 2.
        Screens.prefs("fontsize").edit().putFloat("headings", 23).putFloat("main", 13).putFloat("descFont", 17).commit();
        Screens.prefs("pdf_type").edit().putString("type", "2").commit();
        FirstPdf pdf = Robolectric.buildActivity(FirstPdf.class, newEndowment(R.id.save)).setup().get();
        PdfReader reader = new PdfReader(pdf.pdfFile.getPath());
        // ISO-8859-1 maps every byte to one character, so the content stream can be searched for
        // the size given to the Tf font operator, here 17 on the cover.
        assertTrue(new String(reader.getPageContent(1), "ISO-8859-1").contains(" 17 Tf")); // cover: agent's details
        String page = new String(reader.getPageContent(2), "ISO-8859-1");
        assertTrue(page.contains(" 23 Tf"));
        assertTrue(page.contains(" 13 Tf"));
    }

    @Test
    public void firstPdfAgentCopyKeepsCommissionForRegisteredUsersOnly() throws Exception {
        // The agentCopy extra marks the title as an agent copy; commission stays out because the
        // stub server reports the agent as not registered.
        Intent intent = newEndowment(R.id.save).putExtra("agentCopy", "true");
        String text = pdf(intent)[1];
        assertTrue(text.contains("(Agent Copy)"));
        assertFalse(text.contains("Cmsn"));
        // Without the extra the same plan gives a PDF that has no agent copy mark.
        assertFalse(pdf(newEndowment(R.id.save))[1].contains("(Agent Copy)"));
    }

    /** Homepage.plan_mixing -> plan_mixing, age typed, the plan chosen and added. */
    static plan_mixing openMixing(ActivityController<plan_mixing>[] holder) throws Exception {
        Homepage home = StandIn.home();
        // The home screen opens plan_mixing with "Homepage" as its class extra.
        home.plan_mixing(null);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals("Homepage", open.getStringExtra("class"));
        // The controller goes back through the one-element array so the caller can pause and
        // resume the screen, which refreshes its list and totals.
        holder[0] = Robolectric.buildActivity(plan_mixing.class, open).setup();
        plan_mixing mixing = holder[0].get();
        mixing.ageInput.setText("30");
        // planList is a static list whose entries begin with a tab, and after an age of 30 is
        // typed it must offer the endowment plan.
        int index = plan_mixing.planList.indexOf("\t714-New Endowment");
        assertTrue(index >= 0);
        mixing.planSpinner.setSelection(index);
        return mixing;
    }

    /** The calculator opened in mixing mode: fill term and SA, calculate; it stores its entry and closes. */
    static void addFrom(Intent calculator, String sumAssured) {
        // The calculator opened in mixing mode has type "mixing"; calculating there stores a plan
        // entry and closes the screen instead of starting output1.
        assertEquals("mixing", calculator.getStringExtra("type"));
        NewEndowment screen = Robolectric.buildActivity(NewEndowment.class, calculator).setup().get();
        screen.contactField.setText("20");
        screen.sumAssuredField.setText(sumAssured);
        screen.calculateButton.performClick();
        assertTrue(screen.isFinishing());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void planMixingAddsEditsAndRemovesPlans() throws Exception {
        // A generic array cannot be created directly, so a raw array is used, hence the unchecked
        // warning being suppressed.
        ActivityController<plan_mixing>[] holder = new ActivityController[1];
        plan_mixing mixing = openMixing(holder);
        mixing.findViewById(R.id.mixingAdd).performClick();
        Intent add = shadowOf(mixing).getNextStartedActivity();
        assertEquals(NewEndowment.class.getName(), add.getComponent().getClassName());
        // The add button passes the typed age of 30 to the calculator.
        assertEquals(30, add.getIntExtra("age", 0));
        addFrom(add, "500000");
        addFrom(add, "1000000");
        // Two plans of 500000 and 1000000 are added with the same intent; pausing and resuming
        // redraws the screen, so the list shows 2 rows and the sum assured 1500000.
        holder[0].pause().resume();
        assertEquals(2, mixing.planListView.getAdapter().getCount());
        assertEquals("1500000", mixing.sumAssuredView.getText().toString());
        // The expected first-year premium is the sum of both stored summaries' Fyly values, read
        // through plan_mixing.amount.
        long fyly = plan_mixing.amount(plan_mixing.planSummaries.get(0).get("Fyly")) + plan_mixing.amount(plan_mixing.planSummaries.get(1).get("Fyly"));
        assertEquals("" + fyly, mixing.fylyView.getText().toString());

        // Edit the first row: the calculator replaces it
        ListView list = mixing.planListView;
        // A row view is built from the adapter so the click handler gets a real view for row 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("30", ((TextView) dialog.findViewById(R.id.age)).getText().toString());
        // Done starts the calculator for that row's plan; calculating with 2000000 replaces the
        // row rather than adding one, so there are still 2 rows and the total is 2000000 + 1000000
        // = 3000000.
        dialog.findViewById(R.id.buttonDone).performClick();
        Intent edit = shadowOf(mixing).getNextStartedActivity();
        assertEquals("714-New Endowment", edit.getStringExtra("planFullName"));
        addFrom(edit, "2000000");
        holder[0].pause().resume();
        assertEquals(2, plan_mixing.planSummaries.size());
        assertEquals("3000000", mixing.sumAssuredView.getText().toString());

        // Remove the second row: totals again
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // Removing row 1, the 1000000 plan, leaves one summary and one table, a total of 2000000,
        // and a one-row list without a resume.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonRemove).performClick();
        assertEquals(1, plan_mixing.planSummaries.size());
        assertEquals(1, plan_mixing.planTables.size());
        assertEquals("2000000", mixing.sumAssuredView.getText().toString());
        assertEquals(1, list.getAdapter().getCount());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void planMixingCommissionIsLockedAndCombinedPdfIsMade() throws Exception {
        ActivityController<plan_mixing>[] holder = new ActivityController[1];
        plan_mixing mixing = openMixing(holder);
        mixing.findViewById(R.id.mixingAdd).performClick();
        addFrom(shadowOf(mixing).getNextStartedActivity(), "500000");
        holder[0].pause().resume();

        // For an agent who is not registered, the commission button opens the registration address
        // with MOBILE instead of the commission screen.
        mixing.findViewById(R.id.mixingCmsn).performClick();
        Intent locked = shadowOf(mixing).getNextStartedActivity();
        assertEquals("https://payments.example/register.php?Mobile=" + MOBILE, locked.getDataString());
        // behind the check, Cmsn totals the combined commission of the paying years
        long total = 0;
        // Twenty years match the term of 20 typed in addFrom; each year's CMSN value from the
        // first plan's table is added up.
        for (int y = 0; y < 20; y++) {
            total += plan_mixing.amount(((java.util.Map) ((java.util.List) plan_mixing.planTables.get(0)).get(y)).get("CMSN"));
        }
        // Cmsn built in mixing mode with a paying term of 20 must show that same total.
        Cmsn cmsn = Robolectric.buildActivity(Cmsn.class, new Intent().putExtra("plan", "mixing").putExtra("ppt", 20)).setup().get();
        assertTrue(total > 0);
        assertEquals("" + total, cmsn.totalView.getText().toString());

        // The agent PDF button starts FirstPdf with plan "mixing" and agentCopy "true"; the text
        // names Plan Mixing and lists the plan as its number joined to the term of 20.
        mixing.findViewById(R.id.mixingAgentPdf).performClick();
        Intent pdf = shadowOf(mixing).getNextStartedActivity();
        assertEquals("mixing", pdf.getStringExtra("plan"));
        assertEquals("true", pdf.getStringExtra("agentCopy"));
        String text = pdf(pdf)[1];
        assertTrue(text.contains("Plan Mixing"));
        assertTrue(text.contains("714-20"));
    }

    @Test
    public void planMixingAgeFromBirthDateDecidesTheOfferedPlans() throws Exception {
        Homepage home = StandIn.home();
        home.plan_mixing(null);
        plan_mixing mixing = Robolectric.buildActivity(plan_mixing.class, shadowOf(home).getNextStartedActivity()).setup().get();
        mixing.findViewById(R.id.mixingAdd).performClick();
        // With no age typed, add refuses with a toast; the expected text keeps the app's spelling.
        assertEquals("Plese enter age", ShadowToast.getTextOfLatestToast());
        // With no plan added, making a PDF refuses with a toast.
        mixing.findViewById(R.id.mixingPdf).performClick();
        assertEquals("Please add a plan", ShadowToast.getTextOfLatestToast());

        mixing.findViewById(R.id.mixingDob).performClick();
        Dialog dob = ShadowDialog.getLatestDialog();
        // Today's day and month with the year five back give an age of exactly 5, which the dialog
        // writes into the age field as soon as the fields are filled.
        java.util.Calendar now = java.util.Calendar.getInstance();
        ((TextView) dob.findViewById(R.id.dobDay)).setText("" + now.get(java.util.Calendar.DAY_OF_MONTH));
        ((TextView) dob.findViewById(R.id.dobMonth)).setText("" + (now.get(java.util.Calendar.MONTH) + 1));
        ((TextView) dob.findViewById(R.id.dobYear)).setText("" + (now.get(java.util.Calendar.YEAR) - 5));
        // The plan list is rebuilt for that age, and the spinner's adapter holds exactly the
        // entries in the list.
        assertEquals("5", mixing.ageInput.getText().toString());
        assertTrue(plan_mixing.planList.contains("\t734-Jeevan Tarun"));   // 0-12
        assertFalse(plan_mixing.planList.contains("\t714-New Endowment")); // 8-50
        assertEquals(plan_mixing.planList.size(), mixing.planSpinner.getAdapter().getCount());
        // OK only closes the dialog, because the age was already applied.
        dob.findViewById(R.id.dobOk).performClick();
        assertFalse(dob.isShowing());
    }

    @Test
    public void output1RegisterWithoutMobileNumberAsksForTheProfile() throws Exception {
        // An empty primary number makes the register menu show a dialog asking for the profile,
        // and it starts no activity.
        Screens.prefs("sms").edit().putString("PrimaryMobileNumber", "").commit();
        output1 out = Robolectric.buildActivity(output1.class, newEndowment(R.id.cal)).setup().get();
        out.onOptionsItemSelected(new RoboMenuItem(R.id.register));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Open MyProfile and enter Primary Mobile Number", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        assertNull(Screens.started(out));
    }

    @Test
    public void cmsnTotalsTheCommissionOfThePayingYears() throws Exception {
        // behind the registration check, as output1.openRegistration starts it
        output1 out = Robolectric.buildActivity(output1.class, newEndowment(R.id.cal)).setup().get();
        long total = 0;
        for (int y = 0; y < 20; y++) {
            total += Long.parseLong(output1.savedTableRows[y][8]);
        }
        assertTrue(total > 0);
        // Cmsn for NewEndowment with a paying term of 20 shows the same total and has one grid
        // item per paying year.
        Cmsn cmsn = Robolectric.buildActivity(Cmsn.class, new Intent().putExtra("plan", "NewEndowment").putExtra("ppt", 20)).setup().get();
        assertEquals("" + total, cmsn.totalView.getText().toString());
        assertEquals(20, cmsn.gridView.getAdapter().getCount());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void combinationOpensItsPlans() throws Exception {
        Homepage home = StandIn.home();
        home.Combination(null);
        Combination combination = Robolectric.buildActivity(Combination.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The buttons and screens arrays run in parallel; the fourth button reuses
        // HappyRetirement, and its title must read Child Education-917.
        int[] buttons = {R.id.childEducationButton, R.id.happyRetirementButton, R.id.futureSecureButton, R.id.childEducation917Button};
        Class<?>[] screens = {ChildEducation.class, HappyRetirement.class, FutureSecure914.class, HappyRetirement.class};
        for (int b = 0; b < buttons.length; b++) {
            combination.findViewById(buttons[b]).performClick();
            Intent next = shadowOf(combination).getNextStartedActivity();
            assertEquals(screens[b].getName(), next.getComponent().getClassName());
            // Each screen is built from the intent it was given and must not finish at once, so
            // every button's extras are enough to open its screen.
            Activity screen = Robolectric.buildActivity((Class<Activity>) screens[b], next).setup().get();
            assertFalse(screen.isFinishing());
            if (b == 3) {
                assertEquals("Child Education-917", screen.getTitle().toString());
            }
        }
    }

    @Test
    public void amritBaalSinglePremiumAfterLimitedPdfShowsTheSinglePremium() throws Exception {
        AmritBaal s = plan(p -> p.AmritBaal(null), AmritBaal.class);
        // Continue with age 5 and a sum assured of 200000 gives a positive yearly premium.
        s.ageField.setText("5");
        s.sumAssuredField.setText("200000");
        s.continueButton.performClick();
        assertTrue(shadowOf(s).getNextStartedActivity().getLongExtra("Fyly", 0) > 0);
        ((RadioButton) s.findViewById(R.id.singleRadio)).setChecked(true);
        s.cancelButton.performClick();
        Intent intent = shadowOf(s).getNextStartedActivity();
        assertEquals(0, intent.getLongExtra("Fyly", -1));
        assertEquals(0, intent.getLongExtra("Syly", -1));
        assertTrue(pdf(intent)[1].contains("Single Premium " + intent.getLongExtra("sp1", 0)));
    }

    /** The sum assured typed last: the bonus rate shown follows it across 5 lakh. */
    static void assertRateFollows(Activity s, int sa, int rate, String below, String from) {
        // type and text come from PlansGroup3Test; 500000 is typed first and 200000 last, so the
        // rate must follow the later value.
        PlansGroup3Test.type(s, sa, "500000");
        assertEquals(from, PlansGroup3Test.text(s, rate));
        PlansGroup3Test.type(s, sa, "200000");
        assertEquals(below, PlansGroup3Test.text(s, rate));
    }

    @Test
    public void bonusRateFollowsTheSumAssuredTypedLast() throws Exception {
        // For example, the 20-year money back plan must show 37 at 500000 and 36 at 200000; the
        // other plans first need a term or an age before a rate is shown.
        assertRateFollows(plan(p -> p.MoneyBack20(null), MoneyBackPlanActivity.class), R.id.saInput, R.id.premiumInput, "36", "37");
        Activity s = plan(p -> p.Endowment(null), NewEndowment.class);
        PlansGroup3Test.type(s, R.id.contact, "20");
        assertRateFollows(s, R.id.sumAssured, R.id.premium, "39", "40");
        s = plan(p -> p.JeevanTarun(null), JeevanTarun.class);
        PlansGroup3Test.type(s, R.id.editTextAge, "5");
        assertRateFollows(s, R.id.editTextSa, R.id.editTextBonus, "39", "40");
        s = plan(p -> p.ChildrenMoneyBack(null), childrenMoneyBack.class);
        PlansGroup3Test.type(s, R.id.age, "5");
        assertRateFollows(s, R.id.sa, R.id.b, "39", "40");
    }

    static Intent siipPdf(Consumer<AllPlans> entry, int multiple) throws InterruptedException {
        // The spinner index picks the premium multiple; clicking the PDF button returns the intent
        // it would start.
        SIIP s = plan(entry, SIIP.class);
        ((Spinner) s.findViewById(R.id.spinner2)).setSelection(multiple);
        PlansGroup3Test.type(s, R.id.et_age, "30");
        PlansGroup3Test.type(s, R.id.et_term, "15");
        PlansGroup3Test.type(s, R.id.et_premium, "50000");
        PlansGroup3Test.type(s, R.id.et_initialNAV, "10");
        return PlansGroup3Test.click(s, R.id.pdfBtn);
    }

    @Test
    public void siipAndIndexPlusPdfKeepTheNameFromThePlanList() throws Exception {
        // One SIIP screen serves both entries, and each intent carries the full name of the plan
        // list entry that opened it.
        assertEquals("873-Index Plus", siipPdf(p -> p.IndexPlus(null), 0).getStringExtra("planFullName"));
        assertEquals("852-SIIP", siipPdf(p -> p.SIIP(null), 1).getStringExtra("planFullName"));
    }

    @Test
    public void smartPensionOptionB4TakesItsOwnRate() throws Exception {
        SmartPension s = plan(p -> p.SmartPension(null), SmartPension.class);
        PlansGroup3Test.type(s, R.id.ageEdit, "30");
        PlansGroup3Test.type(s, R.id.sumAssuredEdit, "1000000");
        long[] pension = new long[2];
        for (int b = 0; b < 2; b++) {
            // Positions 3 and 4 are options B3 and B4; idle lets the spinner's selection listener
            // run before calculating.
            s.frequencySpinner.setSelection(3 + b); // B3, then B4
            PlansGroup1Test.idle();
            pension[b] = PlansGroup3Test.click(s, R.id.calculateButton).getLongExtra("Fyly_p", 0);
        }
        // The Fyly_p extra carries the pension, which must come out lower for B4 than for B3.
        assertTrue(pension[1] < pension[0]);
    }

    /** Each limited premium option for a woman: her yearly premium as a non-smoker, then as a smoker. */
    static void assertFemaleSmokerRate(Activity s, int spinner, int female, int nonSmoker, int smoker, View calculate) {
        ((RadioButton) s.findViewById(female)).setChecked(true);
        // For each limited premium option, 1 and 2, the non-smoker yearly premium is calculated
        // first and then the smoker one, and the smoker's must be higher.
        for (int option = 1; option <= 2; option++) {
            ((Spinner) s.findViewById(spinner)).setSelection(option);
            PlansGroup1Test.idle();
            long[] fyly = new long[2];
            for (int i = 0; i < 2; i++) {
                ((RadioButton) s.findViewById(i == 0 ? nonSmoker : smoker)).setChecked(true);
                calculate.performClick();
                fyly[i] = shadowOf(s).getNextStartedActivity().getLongExtra("Fyly", 0);
            }
            assertTrue(fyly[1] > fyly[0]);
        }
    }

    @Test
    public void limitedPremiumFemaleSmokerHasItsOwnRate() throws Exception {
        // The plan list handler's name is used as it stands.
        JeevanAmar amar = plan(p -> p.JeevnaAmar(null), JeevanAmar.class);
        amar.ageInput.setText("30");
        amar.sumAssuredInput.setText("5000000");
        assertFemaleSmokerRate(amar, R.id.spinner, R.id.female, R.id.nonsmoker, R.id.smoker, amar.calculateButton);
        YuvaTerm yuva = plan(p -> p.YuvaTerm(null), YuvaTerm.class);
        yuva.ageInput.setText("30");
        yuva.sumAssuredInput.setText("5000000");
        // YuvaTerm runs the same check with its own widget ids and submit button.
        assertFemaleSmokerRate(yuva, R.id.spinner_premium_payment, R.id.rbFemale, R.id.rbNon, R.id.rbSmo, yuva.submitButton);
    }

    @Test
    public void protectionPlusOffersTheMultiplesOnceTheTermIsTyped() throws Exception {
        ProtectionPlus s = plan(p -> p.ProtectionPlus(null), ProtectionPlus.class);
        PlansGroup3Test.type(s, R.id.age_edittext, "30");
        PlansGroup3Test.type(s, R.id.term_edittext, "15");
        PlansGroup3Test.type(s, R.id.prem_edittext, "50000");
        PlansGroup3Test.type(s, R.id.edt_initial_nav, "10");
        Spinner multiples = s.findViewById(R.id.termSpinner);
        // Multiples run from 7 to 40, which gives 40 - 7 + 1 = 34 entries.
        assertEquals(34, multiples.getCount()); // 7 to 40 times
        // Position 1 is 8 times, so a premium of 50000 gives a sum assured of 8 × 50000 = 400000.
        multiples.setSelection(1);
        PlansGroup1Test.idle();
        assertEquals(400000, PlansGroup3Test.click(s, R.id.btn_save).getLongExtra("SA", 0));
    }

    /** The text output1's Share menu hands to the chooser. */
    static String shared(output1 out) {
        // The Share item starts a chooser whose wrapped EXTRA_INTENT holds the text, read back
        // from there.
        out.onOptionsItemSelected(new RoboMenuItem(R.id.share));
        return ((Intent) shadowOf(out).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    static output1 result(Intent intent) {
        return Robolectric.buildActivity(output1.class, intent).setup().get();
    }

    @Test
    public void output1ShowsAndSharesTheNewerPlans() throws Exception {
        BimaLakshmi lakshmi = plan(p -> p.BimaLakshmi(null), BimaLakshmi.class);
        PlansGroup3Test.type(lakshmi, R.id.Age, "30");
        PlansGroup3Test.type(lakshmi, R.id.Sa1, "500000");
        Intent intent = PlansGroup3Test.click(lakshmi, R.id.Cal);
        // BimaLakshmi's maturity must exceed its sum assured of 500000, and the share text repeats
        // it.
        assertTrue(intent.getLongExtra("maturity", 0) > 500000);
        assertTrue(shared(result(intent)).contains("Maturity - " + intent.getLongExtra("maturity", 0)));

        JanSuraksha suraksha = plan(p -> p.JanSuraksha(null), JanSuraksha.class);
        PlansGroup3Test.type(suraksha, R.id.age, "30");
        PlansGroup3Test.type(suraksha, R.id.sum_assured, "100000");
        intent = PlansGroup3Test.click(suraksha, R.id.keyButton);
        // JanSuraksha's Bonus extra is shared under the Loyality Addition label, spelled as the
        // app spells it.
        assertTrue(shared(result(intent)).contains("Loyality Addition - " + intent.getLongExtra("Bonus", -1)));

        JeevanUtsav_SinglePremium utsav = plan(p -> p.JeevanUtsav_SinglePremium(null), JeevanUtsav_SinglePremium.class);
        PlansGroup3Test.type(utsav, R.id.utsavSpAge, "40");
        utsav.sumAssuredEdit.setText("500000");
        intent = PlansGroup3Test.click(utsav, R.id.utsavSpCalculate);
        output1 out = result(intent);
        // The single premium view starts with a padded label followed by the sp1 extra.
        assertTrue(out.singlePremiumView.getText().toString().startsWith("Single Prem      :    " + intent.getLongExtra("sp1", 0)));
        assertTrue(shared(out).contains("Single Premium - " + intent.getLongExtra("sp1", 0)));

        JeevanShree shree = plan(p -> p.JeevanShreeSingle(null), JeevanShree.class);
        // The age of 30 is set through the date of birth icon using Screens.dob.
        Screens.dob(shree.ageIcon, 30);
        shree.sumAssuredInput.setText("500000");
        out = result(PlansGroup3Test.click(shree, shree.calculate.getId()));
        // JeevanShree's output has three rows, one of them a guaranteed addition that the share
        // text also names.
        assertEquals(3, out.output.getChildCount()); // Sum Assured, Guaranteed Addition, Maturity
        assertTrue(shared(out).contains("Guaranteed Addition - "));
    }
}
