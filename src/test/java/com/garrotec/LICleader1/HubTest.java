/*
 * Robolectric tests for the home screen and the screens it leads to. They cover tile and link
 * clicks, the server settings refresh, the plan list header and buttons, plans information, the
 * web screens and voice typing. Most tests start from home() and follow one click at a time,
 * taking the next activity with Screens.next or the started intent with Screens.started. Stored
 * preferences drive much of what is checked, so tests write or clear them before building a
 * screen. Tests that depend on the server answer wait with StandIn.await on a condition. The voice
 * typing tests first grant the microphone and register a recognition service through Robolectric's
 * package manager.
 */
package com.garrotec.LICleader1;

import static com.garrotec.LICleader1.Screens.clickText;
import static com.garrotec.LICleader1.Screens.next;
import static com.garrotec.LICleader1.Screens.prefs;
import static com.garrotec.LICleader1.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import server.StubServer;

/** Home screen, its config refresh, the plan list, plans information and the web and info screens. */
@RunWith(RobolectricTestRunner.class)
public class HubTest extends StandIn.Served {
    static Homepage home() {
        return StandIn.home();
    }

    @Test
    public void homeTilesOpenTheirScreens() {
        Homepage home = home();
        // Each pair is the visible tile text and the started class name relative to the package.
        // The tile text doubles as the assertion message, so a failure names its tile.
        String[][] tiles = {{"Plans Information", "plansInformation"}, {"Online Services", "Services"},
                {"PDF Problems", "pdfProblems"}, {"Contact Us", "contact"}, {"Other Calculators", "OtherCalculators"},
                {"Marketing Posters", "PostersList"}, {"Plan Images", "PlanImages"}, {"Settings", "Settings"},
                {"Language", "language"}, {"Plan Mixing", "plan_mixing"}, {"Combination Plans", "Combination"},
                {"Club Benefits", "clubBenefits"}, {"Financial Calculators", "Finacial.FinancialHome"},
                {"Post Office Schemes", "PostOffice.PostalHome"}};
        for (String[] tile : tiles) {
            clickText(home, tile[0]);
            assertEquals(tile[0], "com.garrotec.LICleader1." + tile[1], started(home).getComponent().getClassName());
        }
        // My Profile and MDRT both carry "thisClass" in the class extra. MDRT is also opened, to
        // check its title.
        clickText(home, "My Profile");
        assertEquals("thisClass", started(home).getStringExtra("class"));
        clickText(home, "MDRT");
        mdrt screen = next(home, mdrt.class);
        assertEquals("MDRT", screen.getTitle().toString());
        assertEquals("thisClass", screen.getIntent().getStringExtra("class"));
    }

    @Test
    public void homeBannerShowsAndHides() {
        Homepage home = home();
        // The two image views show and hide the banner: showing it hides the first image, and
        // hiding it brings that image back.
        home.imageViewPalnHome.performClick();
        assertEquals(View.VISIBLE, home.frameLayoutBanner.getVisibility());
        assertEquals(View.GONE, home.imageViewPalnHome.getVisibility());
        home.imageViewCombinedCalculatorHome.performClick();
        assertEquals(View.GONE, home.frameLayoutBanner.getVisibility());
        assertEquals(View.VISIBLE, home.imageViewPalnHome.getVisibility());
    }

    @Test
    public void homeLinksOpenOutside() {
        Homepage home = home();
        clickText(home, "Instagram");
        // The first link names an app package directly, with the profile link as data. The links
        // below only carry ACTION_VIEW and an address.
        Intent app = started(home);
        assertEquals("com.instagram.android", app.getPackage());
        assertEquals("http://instagram.com/_u/sample_profile", app.getDataString());
        String[][] links = {{"WhatsApp", "http://api.whatsapp.com/send?phone=+910000000000&text="},
                {"Games", "https://YOUR_GAMEZOP_ID.play.gamezop.com/"},
                {"Laptop", "https://apps.microsoft.com/store/detail/YOUR_STORE_APP_ID?cid=DevShareMWAPCS"},
                {"Update App", "market://details?id=com.garrotec.LICleader1"}};
        for (String[] link : links) {
            clickText(home, link[0]);
            Intent sent = started(home);
            assertEquals(link[0], Intent.ACTION_VIEW, sent.getAction());
            assertEquals(link[0], link[1], sent.getDataString());
        }
    }

    @Test
    public void updateLinksWithoutStoreAppKeepHome() {
        Homepage home = home();
        // With checkActivities(true), Robolectric throws ActivityNotFoundException when no
        // activity resolves a started intent, here the market: link. Home must cope with this for
        // both the tile and the update link and stay open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);  // no app takes market: links
        clickText(home, "Update App");
        home.linkText.performClick();
        assertFalse(home.isFinishing());
    }

    @Test
    public void resumeStoresServerSettingsWithoutUpdatePrompt() throws Exception {
        // Clearing the version store makes the refresh visible: the wait ends once version has
        // been written again, and only then are the other stored settings read.
        prefs("version").edit().clear().commit();
        Homepage home = home();
        assertTrue(StandIn.await(() -> prefs("version").contains("version")));
        assertEquals("https://payments.example/ppay/pay_android.php", prefs("PayPremium_url").getString("PayPremium_url", ""));
        assertEquals("https://payments.example/register.php?Mobile=", prefs("register_url").getString("register_url", ""));
        // The default passed is null, so an empty string shows the server's empty value was
        // stored, not left missing.
        assertEquals("", prefs("WebViewURL").getString("WebViewURL", null));
        assertEquals(1, prefs("ShowAds").getInt("Visible", 0));
        assertEquals("0", prefs("SubscriptionDetails").getString("RegistrationStatus", ""));
        // The server's normal answer brings no update link.
        assertEquals(View.GONE, home.linkText.getVisibility());
    }

    /** The stand-in's own answer, with a newer version and this update note. */
    static String newerVersion(String note) throws Exception {
        String body = new String(new URL("http://127.0.0.1:" + StubServer.port() + "/api/GetDetails.php?Mobile=")
                .openStream().readAllBytes(), StandardCharsets.UTF_8);
        return new JSONObject(body).put("version", 2).put("UpdateText", note).toString();
    }

    @Test
    public void newerServerVersionOffersUpdate() throws Exception {
        Homepage home = home();
        // Calling the handler directly skips the network. An empty note shows the update link but
        // opens no popup.
        new ResponseHandler(home, 1).onResponse(newerVersion(""));
        assertEquals(View.VISIBLE, home.linkText.getVisibility());
        assertEquals("Update Available", home.linkText.getText().toString());
        assertNull(ShadowDialog.getLatestDialog());

        // A non-empty note opens a popup showing it. Confirming closes the popup and leaves the
        // link in place, which then opens the store page.
        new ResponseHandler(home, 1).onResponse(newerVersion("Version 2 is out"));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Version 2 is out", ((TextView) popup.findViewById(R.id.smallPopupText)).getText().toString());
        popup.findViewById(R.id.dialog_confirm).performClick();
        assertFalse(popup.isShowing());
        home.linkText.performClick();
        assertEquals("market://details?id=com.garrotec.LICleader1", started(home).getDataString());
    }

    @Test
    public void premiumCalculatorOpensPlanListOrPortal() {
        // An empty WebViewURL sends Premium Calculator to the plan list, while a stored address
        // opens that address in the portal web screen.
        prefs("WebViewURL").edit().putString("WebViewURL", "").commit();
        Homepage home = home();
        clickText(home, "Premium Calculator");
        next(home, AllPlans.class);

        prefs("WebViewURL").edit().putString("WebViewURL", "https://plans.example/calc").commit();
        clickText(home, "Premium Calculator");
        AgentPortal portal = next(home, AgentPortal.class);
        assertEquals("https://plans.example/calc", shadowOf(portal.webView).getLastLoadedUrl());
        // The progress dialog stays up until the WebViewClient reports the page finished, which
        // the test triggers by hand.
        assertTrue(portal.progressDialog.isShowing());
        shadowOf(portal.webView).getWebViewClient().onPageFinished(portal.webView, "https://plans.example/calc");
        assertFalse(portal.progressDialog.isShowing());
        portal.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(portal.isFinishing());
    }

    @Test
    public void policyRecordsNeedTenDigitNumber() {
        // A five-digit number fails the ten-digit check, so a toast shows and nothing starts. With
        // ten digits the same click opens tabs.
        prefs("sms").edit().putString("PrimaryMobileNumber", "98765").commit();
        Homepage home = home();
        clickText(home, "My Policy Records");
        assertEquals("Please fill details in MyProfile", ShadowToast.getTextOfLatestToast());
        assertNull(started(home));

        prefs("sms").edit().putString("PrimaryMobileNumber", "9876543210").commit();
        clickText(home, "My Policy Records");
        assertEquals(tabs.class.getName(), started(home).getComponent().getClassName());
    }

    /**
     * Empties WebViewURL first so Premium Calculator leads to AllPlans rather than the portal.
     */
    static AllPlans allPlans() {
        prefs("WebViewURL").edit().putString("WebViewURL", "").commit();
        Homepage home = home();
        clickText(home, "Premium Calculator");
        return next(home, AllPlans.class);
    }

    @Test
    public void planListShowsNotRegisteredFromServer() throws Exception {
        prefs("SubscriptionDetails").edit().putString("RegistrationStatus", "1").putString("ExpireDate", "31-12-2030").commit();
        // create() alone shows the header from the stored subscription. The server answer comes
        // only after start and resume, and turns the header to unregistered.
        ActivityController<AllPlans> screen = Robolectric.buildActivity(AllPlans.class).create();
        AllPlans plans = screen.get();
        assertEquals(View.VISIBLE, plans.registeredLayout.getVisibility());
        screen.start().resume();
        // Waits until the answer is applied, after which the registered and expired layouts must
        // both be hidden.
        assertTrue(StandIn.await(() -> plans.unregisteredLayout.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, plans.registeredLayout.getVisibility());
        assertEquals(View.GONE, plans.expiredLayout.getVisibility());
    }

    @Test
    public void planListHeaderFollowsStoredSubscription() {
        prefs("sms").edit().putString("PrimaryMobileNumber", "9876543210").commit();
        prefs("SubscriptionDetails").edit().putString("RegistrationStatus", "1").putString("ExpireDate", "31-12-2030").commit();
        // Each create() builds a new screen that reads the preferences again. Status 1 with a date
        // shows the registered number and date, status 0 with a date shows expiry, and an empty
        // date shows unregistered even with status 0.
        AllPlans plans = Robolectric.buildActivity(AllPlans.class).create().get();
        assertEquals("Registered No : 9876543210", plans.registeredNoText.getText().toString());
        assertEquals("Valid Till :31-12-2030", plans.validTillText.getText().toString());

        prefs("SubscriptionDetails").edit().putString("RegistrationStatus", "0").commit();
        plans = Robolectric.buildActivity(AllPlans.class).create().get();
        assertEquals(View.VISIBLE, plans.expiredLayout.getVisibility());
        assertEquals("Expired On :31-12-2030", plans.expiredOnText.getText().toString());

        prefs("SubscriptionDetails").edit().putString("ExpireDate", "").commit();
        plans = Robolectric.buildActivity(AllPlans.class).create().get();
        assertEquals(View.VISIBLE, plans.unregisteredLayout.getVisibility());
        assertEquals(View.GONE, plans.expiredLayout.getVisibility());
    }

    @Test
    public void planButtonOpensCalculatorWithPlanExtras() {
        AllPlans plans = allPlans();
        // The button label is code and name. The extras carry a short plan key, the full name
        // joined by a dash, and an empty type.
        clickText(plans, "736 Jeevan Labh");
        Intent sent = started(plans);
        assertEquals(jeevanLabh.class.getName(), sent.getComponent().getClassName());
        assertEquals("jLabh", sent.getStringExtra("plan"));
        assertEquals("736-Jeevan Labh", sent.getStringExtra("planFullName"));
        assertEquals("", sent.getStringExtra("type"));
        assertFalse(plans.isFinishing());

        clickText(plans, "887 Bima Kavach");
        assertEquals("887-Bima Kavach", started(plans).getStringExtra("planFullName"));
        // The first plan button leaves the list open and the second finishes it, so both paths are
        // covered.
        assertTrue(plans.isFinishing());
    }

    @Test
    public void removeAdsOpensRegistrationOnlyWithNumber() {
        // With no stored number, Remove Ads only shows a dialog asking for the profile number. Its
        // button closes the dialog without starting anything.
        prefs("sms").edit().putString("PrimaryMobileNumber", "").commit();
        AllPlans plans = allPlans();
        clickText(plans, "Remove Ads");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Open MyProfile and enter Primary Mobile Number", ((TextView) dialog.findViewById(R.id.dialog_Text)).getText().toString());
        dialog.findViewById(R.id.button).performClick();
        assertFalse(dialog.isShowing());
        assertNull(started(plans));

        prefs("sms").edit().putString("PrimaryMobileNumber", "9876543210").commit();
        prefs("register_url").edit().putString("register_url", "https://payments.example/register.php?Mobile=").commit();
        plans = allPlans();
        clickText(plans, "Remove Ads");
        Intent sent = started(plans);
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        // With a number stored, the stored register_url is opened with the number appended to its
        // end.
        assertEquals("https://payments.example/register.php?Mobile=9876543210", sent.getDataString());
    }

    @Test
    public void planListHelpAndCommissionVideo() {
        AllPlans plans = allPlans();
        plans.helpIcon.performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        clickText(plans, "Watch the video");
        VideoActivity video = next(plans, VideoActivity.class);
        ShadowVideoView view = shadowOf((android.widget.VideoView) video.findViewById(R.id.VideoArea));
        // The video URI is built from the package name and the raw resource id, and playback is
        // already started when the screen opens.
        assertEquals("android.resource://com.garrotec.LICleader1/" + R.raw.jeevanmangalvideo, view.getVideoURIString());
        assertEquals(ShadowVideoView.START, view.getCurrentVideoState());
    }

    @Test
    public void plansInformationShowsAndSharesChosenPlan() {
        Homepage home = home();
        clickText(home, "Plans Information");
        plansInformation info = next(home, plansInformation.class);
        Spinner spinner = info.findViewById(R.id.spinner);
        spinner.setSelection(1);   // 714-New Endowment
        ShadowLooper.idleMainLooper();
        TextView text = info.findViewById(R.id.infotextView);
        // Idling first runs the selection callback, after which the text begins with the chosen
        // plan's age entry line.
        assertTrue(text.getText().toString(), text.getText().toString().startsWith("Age Entry : 8-50 yrs"));
        spinner.setSelection(14);   // 857-Jeevan Akshay VII
        ShadowLooper.idleMainLooper();
        assertTrue(text.getText().toString().contains("Annuity Options"));

        info.findViewById(R.id.buttonOK).performClick();
        Intent chooser = started(info);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        // The shared text equals the text on screen, sent as text/plain through a chooser.
        assertEquals(text.getText().toString(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void onlineServicesOpenStoredAddressesInPortal() throws Exception {
        // Clearing PayPremium_url and waiting for it to reappear makes the buttons below read the
        // server's value, not one left from an earlier test.
        prefs("PayPremium_url").edit().clear().commit();
        Homepage home = home();
        assertTrue(StandIn.await(() -> prefs("PayPremium_url").contains("PayPremium_url")));
        clickText(home, "Online Services");
        Services services = next(home, Services.class);
        String[][] buttons = {{"Pay Premium Online", "https://payments.example/ppay/pay_android.php"},
                {"Customer Portal", "https://agentportal.example/"}, {"Ananda", "https://agentportal.example/ananda/"}};
        // Each button opens a new portal screen, taken from the services screen, that loads that
        // button's own address.
        for (String[] button : buttons) {
            clickText(services, button[0]);
            AgentPortal portal = next(services, AgentPortal.class);
            assertEquals(button[1], shadowOf(portal.webView).getLastLoadedUrl());
        }
    }

    @Test
    public void pdfProblemsAndContactActions() {
        Homepage home = home();
        clickText(home, "PDF Problems");
        pdfProblems help = next(home, pdfProblems.class);
        clickText(help, "Open Settings");
        // Open Settings leads to the app's own Settings screen.
        assertEquals(Settings.class.getName(), started(help).getComponent().getClassName());

        clickText(home, "Contact Us");
        contact us = next(home, contact.class);
        clickText(us, "WhatsApp");
        assertEquals("http://api.whatsapp.com/send?phone=+910000000000&text=", started(us).getDataString());
        clickText(us, "Call");
        Intent call = started(us);
        // ACTION_DIAL opens the dialer with the number filled in instead of placing the call.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+910000000000", call.getDataString());
    }

    @Test
    public void webScreensLoadTheirPages() {
        // Amazon1 loads whatever address is stored under Amazon_url.
        prefs("Amazon_url").edit().putString("Amazon_url", "https://shop.example/").commit();
        Amazon1 shop = Robolectric.buildActivity(Amazon1.class).setup().get();
        assertEquals("https://shop.example/", shadowOf(shop.webView).getLastLoadedUrl());

        WebActivity pay = Robolectric.buildActivity(WebActivity.class).setup().get();
        // WebActivity appends a Mobile parameter to the pay address before loading it.
        assertEquals("https://payments.example/ppay/pay_android.php?Mobile=0000000000", shadowOf(pay.webView).getLastLoadedUrl());
        // The client takes over upi: links, returning true and handing them to an outside
        // activity. https addresses return false, so the web view loads them itself.
        assertTrue(shadowOf(pay.webView).getWebViewClient().shouldOverrideUrlLoading(pay.webView, "upi://pay?pa=agent@bank"));
        assertEquals("upi://pay?pa=agent@bank", started(pay).getDataString());
        assertFalse(shadowOf(pay.webView).getWebViewClient().shouldOverrideUrlLoading(pay.webView, "https://payments.example/next"));
    }

    /**
     * Grants RECORD_AUDIO and registers a component with a RecognitionService intent filter, so
     * the screen finds a recognition service and a recognizer can be created.
     */
    static void microphoneAndRecognitionService() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        ComponentName service = new ComponentName("com.example.speech", "com.example.speech.Recognizer");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForService(service, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
    }

    @Test
    public void voiceTypingTypesRecognisedSpeechAndShares() {
        microphoneAndRecognitionService();
        ActivityController<VoiceTyping> controller = Robolectric.buildActivity(VoiceTyping.class).setup();
        VoiceTyping screen = controller.get();
        ((Spinner) screen.findViewById(R.id.languageSP)).setSelection(1);   // English
        ShadowLooper.idleMainLooper();
        ToggleButton toggle = screen.findViewById(R.id.toggleButton1);
        // Turning the toggle on starts listening. The recognizer intent carries the locale of the
        // chosen language.
        toggle.setChecked(true);
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        assertEquals("en-US", recognizer.getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("hello agent", "hello")));
        recognizer.triggerOnResults(results);
        EditText text = screen.findViewById(R.id.textView1);
        // Only the first recognition candidate is typed, with a space after it so later results
        // join as separate words.
        assertEquals("hello agent ", text.getText().toString());

        // Menu choices are fed in as RoboMenuItem. Share sends the typed text through a chooser,
        // and the other item reports by toast that its app is missing, since no such package is
        // installed here.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.share));
        Intent chooser = started(screen);
        assertEquals("hello agent ", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.whatsapp));
        assertEquals("WhatsApp not installed", ShadowToast.getTextOfLatestToast());

        // an error while the mic is on starts listening again, on a fresh recognizer
        recognizer.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        ShadowSpeechRecognizer fresh = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        assertFalse(fresh == recognizer);
        assertEquals("en-US", fresh.getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
    }

    @Test
    public void voiceTypingListensOnlyWhileTheMicIsOnAndAgainAfterTheScreenReturns() {
        microphoneAndRecognitionService();
        ActivityController<VoiceTyping> controller = Robolectric.buildActivity(VoiceTyping.class).setup();
        VoiceTyping screen = controller.get();
        Spinner language = screen.findViewById(R.id.languageSP);
        ToggleButton toggle = screen.findViewById(R.id.toggleButton1);
        // The mic goes on and off before English is chosen, so the session that started used the
        // default hi-IN. Results arriving after it is turned off are still typed.
        toggle.setChecked(true);
        toggle.setChecked(false);
        language.setSelection(1);   // English
        ShadowLooper.idleMainLooper();
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("late words")));
        recognizer.triggerOnResults(results);
        assertEquals("late words ", ((EditText) screen.findViewById(R.id.textView1)).getText().toString());
        assertEquals("hi-IN", recognizer.getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        // The full pause-to-resume cycle brings the screen back, and the next session uses the
        // English chosen earlier.
        controller.pause().stop().restart().start().resume();
        toggle.setChecked(true);
        // the recognizer destroyed at stop is replaced
        ShadowSpeechRecognizer fresh = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        assertFalse(fresh == recognizer);
        assertEquals("en-US", fresh.getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
    }

    @Test
    public void voiceTypingAsksForMicrophoneFirst() {
        ActivityController<VoiceTyping> controller = Robolectric.buildActivity(VoiceTyping.class).setup();
        VoiceTyping screen = controller.get();
        // Without the permission, setup requests it, which Robolectric records as a started
        // REQUEST_PERMISSIONS intent. The screen stays open meanwhile.
        Intent ask = shadowOf(screen).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        assertFalse(screen.isFinishing());

        microphoneAndRecognitionService();
        // Result 0 is PackageManager.PERMISSION_GRANTED. The service is registered beforehand so
        // the granted path can create a recognizer.
        screen.onRequestPermissionsResult(1, new String[]{"android.permission.RECORD_AUDIO"}, new int[]{0});
        ShadowLooper.idleMainLooper();
        ((ToggleButton) controller.get().findViewById(R.id.toggleButton1)).setChecked(true);
        // No language was chosen, so the session uses hi-IN.
        assertEquals("hi-IN", shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
                .getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
    }
}
