/*
 * Robolectric tests that drive the policy-record screens against a local HTTP server (StubServer)
 * and check what the screens show and what the server keeps. Before each test a fresh agent mobile
 * number is written to the "sms" preferences, and the static filter mode is reset. seed() posts
 * policies over HTTP the way another device would. The list loads from the server when it opens,
 * so each test seeds first and then waits for the expected row count. Results are read back from
 * the list and details views, the add/edit form, the dashboard tab, and
 * StubServer.policies(mobile) for that agent.
 */
package com.garrotec.LICleader1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import server.StubServer;

/** Policy records kept on the server: list, filters, search, details, add, edit, delete, dashboard. */
@RunWith(RobolectricTestRunner.class)
public class PolicyRecordsTest extends StandIn.Served {
    /**
     * Static so it keeps counting across test instances, since JUnit builds a new instance for
     * every test; counter 0 gives the number 9876543200.
     */
    static int counter;
    String mobile;
    /**
     * Captured once per test instance; seeded dates and the expected filter results are both
     * computed from it.
     */
    final Calendar today = Calendar.getInstance();

    @Before
    public void agent() {
        // each test its own agent, so the records the server keeps do not mix
        mobile = "98765432" + String.format("%02d", counter++);
        // commit() writes synchronously, so screens opened right after already read this number.
        Screens.prefs("sms").edit()
                .putString("PrimaryMobileNumber", mobile).commit();
        // filterMode is static, so a radio clicked in one test would otherwise still narrow the
        // list in the next.
        FilterFragment.filterMode = "all";
    }

    /**
     * Zero-pads to the DD/MM form the app expects, for example 3 becomes "03"; the add form
     * rejects a one-digit month such as "5".
     */
    static String two(int n) {
        return String.format("%02d", n);
    }

    /** Puts a policy on the stand-in server, as another device of the agent would have. */
    void seed(String number, String name, String day, String month, String year, String mode,
              String premium, String sa, String dobDay, String dobMonth) throws Exception {
        // "Mobile" is the agent's number, under which the server groups policies. Lower-case
        // "mobile" is the holder's phone, which the list shows as "Ph:" and the call and WhatsApp
        // icons use.
        String[][] fields = {{"Mobile", mobile}, {"PolicyNumber", number}, {"PlanNumber", "914"},
                {"PlanName", "New Endowment"}, {"Name", name}, {"Age", "35"}, {"Day_DOB", dobDay},
                {"Month_DOB", dobMonth}, {"Year_DOB", "1990"}, {"Day", day}, {"Month", month},
                {"Year", year}, {"SumAssured", sa}, {"Term", "20"}, {"PPT", "15"}, {"Premium", premium},
                {"Mode", mode}, {"mobile", "9000000001"}, {"AgentCode", "A77"}};
        StringBuilder body = new StringBuilder();
        for (String[] f : fields) {
            // The '&' goes only before the second and later pairs. URLEncoder turns spaces into
            // '+', so "Ravi Kumar" is sent as "Ravi+Kumar".
            body.append(body.length() == 0 ? "" : "&").append(f[0]).append('=')
                    .append(URLEncoder.encode(f[1], StandardCharsets.UTF_8));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + StubServer.port()
                + "/api/PolicyRecord/AddPolicy.php").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Fails the test at seeding time if the server refuses the policy, rather than later as a
        // wrong row count.
        assertEquals(200, c.getResponseCode());
        // Reads the whole response so the request has finished before the test opens any screen.
        c.getInputStream().readAllBytes();
    }

    /** Three policies: due today (birthday today), due next month, monthly due on another day. */
    void seedThree() throws Exception {
        int d = today.get(Calendar.DAY_OF_MONTH);
        int m = today.get(Calendar.MONTH) + 1;
        // Any day in the month that is not today: 15, or 16 when today is the 15th.
        int other = d == 15 ? 16 : 15;
        seed("1000001", "Ravi Kumar", two(d), two(m), "2015", "YLY", "12000", "500000", two(d), two(m));
        // m % 12 + 1 is next month and wraps December to January, for example 12 % 12 + 1 = 1. The
        // birthday is set to another day, so only Ravi has a birthday today.
        seed("1000002", "Sita Devi", two(d), two(m % 12 + 1), "2018", "YLY", "8000", "200000", two(other), two(m % 12 + 1));
        // Empty DOB fields give a policy with no birthday to match.
        seed("1000003", "Mohan Lal", two(other), two(m), "2020", "MLY", "1500", "100000", "", "");
    }

    /** Home (its refresh done) -> My Policy Records: policy tabs, first tab the list loaded from the server. */
    FilterFragment openList(int expectedRows) throws Exception {
        Homepage home = StandIn.home();
        Screens.clickText(home, "My Policy Records");
        tabs screen = Screens.next(home, tabs.class);
        Fragment f = screen.getSupportFragmentManager().findFragmentById(R.id.container);
        FilterFragment list = (FilterFragment) f;
        // Loading is asynchronous, so the helper waits for the adapter to hold exactly the seeded
        // count before any test reads rows.
        assertTrue(StandIn.await(() -> list.listView.getAdapter() != null
                && list.listView.getAdapter().getCount() == expectedRows));
        return list;
    }

    static View row(ListView listView, int position) {
        // No view is passed for recycling, so the adapter builds a new row each time, and row()
        // can be called repeatedly on the same position.
        return listView.getAdapter().getView(position, null, listView);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void homeOpensPolicyRecordsOnlyForTenDigitNumber() throws Exception {
        Homepage home = StandIn.home();
        shadowOf(home).clearNextStartedActivities();
        // The click handler is called directly with a null View, using the ten-digit number
        // written in agent().
        home.MyPolicyList(null);
        assertEquals(tabs.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // A five-digit number must block the screen and raise the profile toast instead.
        Screens.prefs("sms").edit()
                .putString("PrimaryMobileNumber", "98765").commit();
        home.MyPolicyList(null);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("Please fill details in MyProfile", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listLoadsFromServerNewestFirst() throws Exception {
        seedThree();
        FilterFragment list = openList(3);
        // emptyView shows the record total even when rows are present.
        assertEquals("Total Records : 3", list.emptyView.getText().toString());
        View first = row(list.listView, 0);
        assertEquals("1", text(first, R.id.serialNo));
        // 1000003 was seeded last yet sits at position 0, so the list is newest first; serial
        // numbers start at 1.
        assertEquals("1000003", text(first, R.id.policyNo));
        assertEquals("Mohan Lal", text(first, R.id.name));
        assertEquals("SA:100000", text(first, R.id.sumAssured));
        assertEquals("MLY:1500", text(first, R.id.premium));
        assertEquals("Term:20", text(first, R.id.term));
        // The planName view carries the holder's phone, not the plan name.
        assertEquals("Ph: 9000000001", text(first, R.id.planName));
        assertEquals("1000001", text(row(list.listView, 2), R.id.policyNo));
        // The same button opens the add form, as addButtonOpensFormAndServerKeepsNewPolicy shows.
        assertEquals(View.VISIBLE, list.refreshButton.getVisibility());
    }

    @Test
    public void listKeepsNamesThatContainNull() throws Exception {
        // "Kunnullil" contains the letters "null", and the name must still come through whole.
        seed("1000004", "Kunnullil Joseph", "05", "06", "2015", "YLY", "12000", "500000", "05", "06");
        FilterFragment list = openList(1);
        assertEquals("Kunnullil Joseph", text(row(list.listView, 0), R.id.name));
    }

    @Test
    public void filterRadiosNarrowByDueMonthDueTodayAndBirthday() throws Exception {
        seedThree();
        FilterFragment list = openList(3);
        View root = list.getView();

        ((RadioButton) root.findViewById(R.id.radioButton)).performClick();
        // Due this month keeps Ravi (yearly, dated this month) and Mohan (monthly); Sita is yearly
        // and dated next month, so she drops out.
        assertEquals(2, list.listView.getAdapter().getCount());
        assertEquals("month", FilterFragment.filterMode);

        ((RadioButton) root.findViewById(R.id.radioButton2)).performClick();
        // Due today also needs today's day of month, which excludes Mohan, whose day is the other
        // day.
        assertEquals(1, list.listView.getAdapter().getCount());
        assertEquals("1000001", text(row(list.listView, 0), R.id.policyNo));

        ((RadioButton) root.findViewById(R.id.radioButton3)).performClick();
        assertEquals(1, list.listView.getAdapter().getCount());
        assertEquals("Ravi Kumar", text(row(list.listView, 0), R.id.name));

        ((RadioButton) root.findViewById(R.id.radioButton1)).performClick();
        // Unlike the other radios, "all" is checked through await, so the full count may arrive
        // after the click returns.
        assertTrue(StandIn.await(() -> list.listView.getAdapter().getCount() == 3));
    }

    @Test
    public void listLoadFailureIsToasted() throws Exception {
        // Saved so the finally block can point later tests back at the working server.
        String server = System.getProperty("app.server.url");
        System.setProperty("app.server.url", "http://127.0.0.1:1");   // nothing listens there
        try {
            // Built directly rather than through Home, so the failing URL is in force when the
            // list first loads.
            tabs screen = Robolectric.buildActivity(tabs.class).setup().get();
            FilterFragment list = (FilterFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
            assertTrue(StandIn.await(() -> ShadowToast.getLatestToast() != null));
            // The toast text begins with the Volley error class name.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("com.android.volley.NoConnectionError"));
            assertEquals(View.GONE, list.progressBar.getVisibility());
            // On failure the spinner is hidden and no adapter is ever set.
            assertNull(list.listView.getAdapter());
        } finally {
            System.setProperty("app.server.url", server);
        }
    }

    @Test
    public void dueThisMonthFollowsEachModesSchedule() throws Exception {
        int m = today.get(Calendar.MONTH) + 1;
        // Three months ahead, wrapped into 1..12; for m = 11, (11 + 2) % 12 + 1 = 2.
        int plus3 = (m + 2) % 12 + 1;
        // Six months ahead; for m = 11, (11 + 5) % 12 + 1 = 5.
        int plus6 = (m + 5) % 12 + 1;
        seed("3000001", "Half Due", "10", two(plus6), "2019", "HLY", "6000", "200000", "", "");
        seed("3000002", "Quarter Due", "10", two(plus3), "2019", "QLY", "3000", "200000", "", "");
        seed("3000003", "Half Not Due", "10", two(plus3), "2019", "HLY", "6000", "200000", "", "");
        seed("3000004", "Year Not Due", "10", two(plus6), "2019", "YLY", "9000", "200000", "", "");
        FilterFragment list = openList(4);
        ((RadioButton) list.getView().findViewById(R.id.radioButton)).performClick();
        // Half-yearly dated six months ahead and quarterly dated three months ahead both fall due
        // this month. Half-yearly dated three months ahead and yearly dated six months ahead do
        // not.
        assertEquals(2, list.listView.getAdapter().getCount());
        // Newest first again: 3000002 was seeded after 3000001.
        assertEquals("Quarter Due", text(row(list.listView, 0), R.id.name));
        assertEquals("Half Due", text(row(list.listView, 1), R.id.name));
    }

    @Test
    public void searchBoxAndSearchViewKeepMatchingPolicies() throws Exception {
        seedThree();
        FilterFragment list = openList(3);
        list.inputSearch.setText("Devi");
        assertEquals(1, list.listView.getAdapter().getCount());
        assertEquals("1000002", text(row(list.listView, 0), R.id.policyNo));
        // Of the three rows, only Mohan's is expected to match "15", through his premium of 1500.
        list.inputSearch.setText("15");    // premium 1500
        assertEquals(1, list.listView.getAdapter().getCount());
        assertEquals("Mohan Lal", text(row(list.listView, 0), R.id.name));

        // The match is Sita's policy year, and Sita was not in the "15" result. So the search view
        // filters the full list, not the rows the search box left.
        list.searchView.setQuery("2018", false);
        assertEquals(1, list.listView.getAdapter().getCount());
        assertEquals("Sita Devi", text(row(list.listView, 0), R.id.name));
    }

    @Test
    public void rowOpensDetailsAndIconsCallOrWhatsApp() throws Exception {
        seedThree();
        FilterFragment list = openList(3);
        Activity host = list.getActivity();
        // Position 1 is Sita Devi, because rows run 1000003, 1000002, 1000001.
        list.listView.performItemClick(row(list.listView, 1), 1, 0);
        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals(PolicyListInfo.class.getName(), details.getComponent().getClassName());
        // Only the position is sent, yet the details show Sita's policy, so the details screen
        // looks it up in the loaded list.
        assertEquals(1, details.getIntExtra("position", -1));

        PolicyListInfo info = Robolectric.buildActivity(PolicyListInfo.class, details).setup().get();
        assertEquals("1000002", info.policyNumberView.getText().toString());
        assertEquals("Sita Devi", info.nameView.getText().toString());
        // Term and PPT are shown together as term/PPT.
        assertEquals("20/15", info.termView.getText().toString());
        assertEquals("YLY", info.modeView.getText().toString());
        assertEquals("A77", info.agentCodeView.getText().toString());

        View first = row(list.listView, 0);
        // Row 0 is Mohan, whose holder phone is the one seeded in every policy.
        first.findViewById(R.id.call).performClick();
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9000000001", dial.getDataString());
        first.findViewById(R.id.share).performClick();
        assertEquals("https://api.whatsapp.com/send?phone=9000000001",
                shadowOf(host).getNextStartedActivity().getDataString());
    }

    /** Row tap, as the list does it: the details screen of that row. */
    static PolicyListInfo details(FilterFragment list, int position) {
        list.listView.performItemClick(row(list.listView, position), position, 0);
        // Builds the details activity from the very intent the row tap started.
        return Robolectric.buildActivity(PolicyListInfo.class,
                shadowOf(list.getActivity()).getNextStartedActivity()).setup().get();
    }

    @Test
    public void deleteAsksThenServerDropsThePolicy() throws Exception {
        seedThree();
        PolicyListInfo info = details(openList(3), 0);
        // On the details screen btn_call is the delete button; it first shows a confirmation
        // dialog.
        info.findViewById(R.id.btn_call).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancelling must leave all three policies on the server.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(3, StubServer.policies(mobile).size());

        info.findViewById(R.id.btn_call).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(StandIn.await(info::isFinishing));
        List<Map<String, String>> kept = StubServer.policies(mobile);
        assertEquals(2, kept.size());
        // Row 0 was 1000003, so that is the policy the server must no longer hold.
        assertTrue(kept.stream().noneMatch(p -> p.get("PolicyNumber").equals("1000003")));
    }

    @Test
    public void deletingTheLastPolicyEmptiesTheList() throws Exception {
        seed("1000001", "Ravi Kumar", "05", "06", "2015", "YLY", "12000", "500000", "05", "06");
        Homepage home = StandIn.home();
        Screens.clickText(home, "My Policy Records");
        // The controller is kept so the list screen can be paused and resumed, as returning from
        // details would.
        ActivityController<tabs> screen = Robolectric.buildActivity(tabs.class, Screens.started(home)).setup();
        FilterFragment list = (FilterFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(StandIn.await(() -> list.listView.getAdapter() != null && list.listView.getAdapter().getCount() == 1));
        PolicyListInfo info = details(list, 0);
        info.findViewById(R.id.btn_call).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(StandIn.await(info::isFinishing));

        screen.pause().resume();                 // back on the list, which loads again
        // FilterFragment.policies is static, so the reload must clear it instead of keeping the
        // deleted row.
        assertTrue(StandIn.await(() -> FilterFragment.policies.isEmpty()));
        assertEquals("Total Records : 0", list.emptyView.getText().toString());
        assertEquals(0, list.listView.getAdapter().getCount());
    }

    static void fill(AddPolicy a, String number) {
        a.policyNumberInputField.setText(number);
        a.planCodeInputField.setText("914");
        a.planNameInputField.setText("New Endowment");
        a.nameInputField.setText("Gita Rao");
        a.ageInputField.setText("30");
        // Every value is well formed, so the rejection test can break one field at a time.
        a.dobDayInputField.setText("07");
        a.dobMonthInputField.setText("03");
        a.dobYearInputField.setText("1994");
        a.dayInputField.setText("12");
        a.monthInputField.setText("05");
        a.yearInputField.setText("2021");
        a.sumAssuredInputField.setText("300000");
        a.termInputField.setText("21");
        a.pptInputField.setText("16");
        a.premiumInputField.setText("4500");
        a.mobileNumberInputField.setText("9111111111");
        a.agentCodeInputField.setText("A77");
    }

    @Test
    public void addButtonOpensFormAndServerKeepsNewPolicy() throws Exception {
        ActivityController<tabs> screen = Robolectric.buildActivity(tabs.class).setup();
        FilterFragment list = (FilterFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.container);
        // The empty server's load must finish before the button is pressed.
        assertTrue(StandIn.await(() -> list.progressBar.getVisibility() == View.GONE));
        // Paused before the form opens, so the later resume works like coming back from the form
        // and reloads the list.
        screen.pause();
        list.refreshButton.performClick();
        Intent add = shadowOf(list.getActivity()).getNextStartedActivity();
        assertEquals(AddPolicy.class.getName(), add.getComponent().getClassName());
        assertEquals("add", add.getStringExtra("add_edit"));

        AddPolicy form = Robolectric.buildActivity(AddPolicy.class, add).setup().get();
        fill(form, "2000001");
        ((Spinner) form.findViewById(R.id.editText)).setSelection(2);
        // Runs the queued selection callback so the form records the mode before saving.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        form.findViewById(R.id.pftv).performClick();
        assertTrue(StandIn.await(form::isFinishing));
        List<Map<String, String>> kept = StubServer.policies(mobile);
        assertEquals(1, kept.size());
        assertEquals("2000001", kept.get(0).get("PolicyNumber"));
        assertEquals("Gita Rao", kept.get(0).get("Name"));
        assertEquals("QLY", kept.get(0).get("Mode"));
        // The DOB day goes to the server exactly as typed, with its leading zero.
        assertEquals("07", kept.get(0).get("Day_DOB"));
        assertEquals("9111111111", kept.get(0).get("mobile"));

        screen.resume();   // back on the list: it loads again
        assertTrue(StandIn.await(() -> list.listView.getAdapter() != null && list.listView.getAdapter().getCount() == 1));
        assertEquals("Total Records : 1", list.emptyView.getText().toString());
    }

    @Test
    public void addFormRejectsIncompleteOrDuplicatePolicy() throws Exception {
        seedThree();
        // Opening the list loads the agent's policies, which the form uses to spot the duplicate
        // 1000002.
        openList(3);
        AddPolicy form = Robolectric.buildActivity(AddPolicy.class,
                new Intent().putExtra("add_edit", "add")).setup().get();
        fill(form, "1000002");
        View save = form.findViewById(R.id.pftv);
        // Each later save changes one field, so each toast names the one check that field now
        // fails.
        save.performClick();
        assertEquals("Policy Number already exist", ShadowToast.getTextOfLatestToast());
        form.policyNumberInputField.setText("12345");
        save.performClick();
        assertEquals("Please enter correct Policy Number", ShadowToast.getTextOfLatestToast());
        form.policyNumberInputField.setText("2000009");
        // A two-digit year fails the D.O.B check.
        form.dobYearInputField.setText("94");
        save.performClick();
        assertEquals("Please enter correct D.O.B (DD-MM-YYYY)", ShadowToast.getTextOfLatestToast());
        form.dobYearInputField.setText("1994");
        form.monthInputField.setText("5");
        save.performClick();
        assertEquals("Please enter correct Policy Date (DD-MM-YYYY)", ShadowToast.getTextOfLatestToast());
        form.monthInputField.setText("05");
        // A sum assured of 9000 is refused.
        form.sumAssuredInputField.setText("9000");
        save.performClick();
        assertEquals("Please enter SumAssured", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // None of the refused saves reached the server.
        assertEquals(3, StubServer.policies(mobile).size());
    }

    @Test
    public void editFromDetailsUpdatesThePolicyOnServer() throws Exception {
        seedThree();
        // Position 2 is the oldest row, Ravi Kumar's 1000001.
        PolicyListInfo info = details(openList(3), 2);
        info.findViewById(R.id.btn_alert).performClick();
        Intent edit = shadowOf(info).getNextStartedActivity();
        assertEquals("edit", edit.getStringExtra("add_edit"));
        // The details screen finishes as it opens the form, so it is not left showing old values.
        assertTrue(info.isFinishing());

        AddPolicy form = Robolectric.buildActivity(AddPolicy.class, edit).setup().get();
        assertEquals("1000001", form.policyNumberInputField.getText().toString());
        // The policy number is locked while editing, so an edit cannot change which policy it
        // replaces.
        assertFalse(form.policyNumberInputField.isEnabled());
        assertEquals("Ravi Kumar", form.nameInputField.getText().toString());
        // Position 0 of the mode spinner is the stored "YLY".
        assertEquals(0, ((Spinner) form.findViewById(R.id.editText)).getSelectedItemPosition());
        form.premiumInputField.setText("13000");
        form.findViewById(R.id.pftv).performClick();
        assertTrue(StandIn.await(form::isFinishing));
        Map<String, String> kept = StubServer.policies(mobile).get(0);
        assertEquals("1000001", kept.get("PolicyNumber"));
        assertEquals("13000", kept.get("Premium"));
        assertEquals("YLY", kept.get("Mode"));
        // The edit replaced the policy in place; no fourth record was added.
        assertEquals(3, StubServer.policies(mobile).size());
    }

    /** The amount's digits: the en-IN grouping (8,00,000 on a device) is the JVM's here. */
    static String digits(TextView view) {
        // The amount starts with the rupee sign.
        assertTrue(view.getText().toString().startsWith("\u20b9"));
        assertFalse(view.getText().toString().contains(".00"));
        // Keeps only digits, so "8,00,000" and "800,000" both give "800000" whatever grouping the
        // JVM uses.
        return view.getText().toString().replaceAll("[^0-9]", "");
    }

    @Test
    public void dashboardTotalsAndDateRangeSearch() throws Exception {
        seedThree();
        FilterFragment list = openList(3);
        tabs screen = (tabs) list.getActivity();
        TabLayout tabLayout = screen.findViewById(R.id.tabs);
        // Tab 1 swaps the container fragment for the premium dashboard.
        tabLayout.getTabAt(1).select();
        // Lets the fragment transaction run before the container is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        PremiumSummaryFragment dash = (PremiumSummaryFragment)
                screen.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("3", dash.countView.getText().toString());
        // 500000 + 200000 + 100000 over all three policies.
        assertEquals("800000", digits(dash.sumAssuredView));
        // 12000 yearly + 8000 yearly + 1500 monthly x 12
        assertEquals("38000", digits(dash.premiumView));

        dash.firstInput.setText("01");
        dash.secondInput.setText("01");
        dash.thirdInput.setText("2017");
        dash.fourthInput.setText("31");
        dash.fifthInput.setText("12");
        dash.sixthInput.setText("2030");
        dash.searchButton.performClick();
        // The range 01/01/2017 to 31/12/2030 keeps the 2018 and 2020 policies and drops Ravi's
        // 2015 policy.
        assertEquals("2", dash.countView.getText().toString());
        assertEquals("300000", digits(dash.sumAssuredView));
        // 8000 yearly plus 1500 × 12 monthly gives 26000, and sum assured is 200000 + 100000.
        assertEquals("26000", digits(dash.premiumView));

        // A two-digit year in the "To" date is refused.
        dash.sixthInput.setText("30");
        dash.searchButton.performClick();
        assertEquals("Please enter Year(To)", ShadowToast.getTextOfLatestToast());
        // The refused search leaves the previous totals on screen.
        assertEquals("2", dash.countView.getText().toString());

        tabLayout.getTabAt(0).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Selecting tab 0 puts the list fragment back in the container.
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FilterFragment);
    }
}
