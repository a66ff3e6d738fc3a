/*
 * Robolectric tests that open the agent's profile, settings, language, plan image, poster and user
 * guide screens, act on their widgets and check what each screen writes to its SharedPreferences
 * files or, for the profile, to the stub server. The helpers fromHome, profile and settings reach
 * a screen by tapping its tile on a freshly built home screen. Image tests go through picture,
 * which registers PNG bytes under a content Uri with the shadow content resolver, and then through
 * pick, which answers the picker a click started with that Uri. Most tests first clear the
 * preference file they inspect, so stored values can only come from the actions in that test.
 */
package com.garrotec.LICleader1;

import static com.garrotec.LICleader1.Screens.clickText;
import static com.garrotec.LICleader1.Screens.next;
import static com.garrotec.LICleader1.Screens.prefs;
import static com.garrotec.LICleader1.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import server.StubServer;

/** Profile, settings, language, plan images and posters. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsTest extends StandIn.Served {
    /**
     * Builds a new Homepage on each call, taps the tile whose text matches, and returns the
     * activity that tap started as the given class, so every navigation starts from a fresh home
     * screen.
     */
    static <T extends Activity> T fromHome(String tile, Class<T> screen) {
        Homepage home = StandIn.home();
        clickText(home, tile);
        return next(home, screen);
    }

    static MyProfile profile() {
        return fromHome("My Profile", MyProfile.class);
    }

    /** A picked image as the gallery hands it back: a content Uri of a PNG of the given colour. */
    static Uri picture(int colour) {
        // The 40 by 40 size lets later tests tell a picked image from a resource drawable: a shown
        // bitmap 40 pixels wide can only be this picture.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The colour in hex makes the Uri differ per colour, for example 0xff3366cc gives a path
        // ending in picked/ff3366cc, so two pictures in one test do not share a registration.
        Uri uri = Uri.parse("content://com.example.gallery/picked/" + Integer.toHexString(colour));
        // Any screen opening this Uri through the application's content resolver then reads these
        // PNG bytes as if a gallery had supplied them.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    /** Answers the picker the last click launched with this image. */
    static void pick(Activity screen, Uri image) {
        // The click must already have launched a picker for result; the assertions check it asks
        // for content of any image type before it is answered.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        // Delivers RESULT_OK with the image Uri as data, which runs the screen's result handling
        // as if the user had chosen the picture.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(image));
    }

    @Test
    public void profileSaveStoresDetailsAndPostsThemToServer() throws Exception {
        // Cleared so every value checked below can only have come from this save.
        prefs("sms").edit().clear().commit();
        MyProfile screen = profile();
        screen.ed_name.setText("Asha Verma");
        screen.ed_designation.setText("Development Officer");
        screen.ed_primary_number.setText("9876500011");
        screen.ed_secondary_number.setText("9876500012");
        screen.ed_email.setText("asha@example.com");
        // Save validates the fields, stores them in the sms preferences, sends them to the server
        // and closes the screen with a Saved toast.
        screen.save.performClick();

        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        SharedPreferences sms = prefs("sms");
        assertEquals("Asha Verma", sms.getString("name", ""));
        assertEquals("Development Officer", sms.getString("designation", ""));
        assertEquals("9876500011", sms.getString("PrimaryMobileNumber", ""));
        assertEquals("9876500012", sms.getString("SecondaryMobileNumber", ""));
        assertEquals("asha@example.com", sms.getString("email", ""));
        // The server call is not finished when the click returns, so the test polls until the stub
        // holds a record under the primary number, which keys the stored profile.
        assertTrue(StandIn.await(() -> StubServer.profile("9876500011") != null));
        Map<String, String> kept = StubServer.profile("9876500011");
        // The server record uses capitalised field names, unlike the preference keys checked
        // above.
        assertEquals("Asha Verma", kept.get("Name"));
        assertEquals("Development Officer", kept.get("Designation"));
        assertEquals("asha@example.com", kept.get("Email"));

        // A second visit must show the saved name and number, proving the screen reads its fields
        // back from the sms preferences when it opens.
        MyProfile again = profile();
        assertEquals("Asha Verma", again.tv.getText().toString());
        assertEquals("9876500011", again.ed_primary_number.getText().toString());
    }

    @Test
    public void profileRefusesNumberNotTenDigits() {
        prefs("sms").edit().clear().commit();
        MyProfile screen = profile();
        screen.ed_name.setText("Asha Verma");
        // Five digits fails the ten-digit rule; the screen stays open and not even the valid name
        // is stored, so a failed check skips the whole save.
        screen.ed_primary_number.setText("98765");
        screen.save.performClick();
        assertEquals("Mobile Number should be 10 digits", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertFalse(prefs("sms").contains("name"));
    }

    @Test
    public void profilePhotoIsKeptAndShownOnHome() {
        // The picked photo is kept as a non-empty string under profile_pic_new in plans_images,
        // and a newly built home screen shows it in its round image view.
        prefs("plans_images").edit().clear().commit();
        MyProfile screen = profile();
        screen.tv_change_photo.performClick();
        pick(screen, picture(0xff3366cc));
        String stored = prefs("plans_images").getString("profile_pic_new", "");
        assertFalse(stored.isEmpty());

        Homepage home = StandIn.home();
        Bitmap shown = ((BitmapDrawable) home.circleImageView.getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
    }

    @Test
    public void secondProfileScreenSavesDetailsAndSnapshot() {
        prefs("sms").edit().clear().commit();
        // MyProfile1 is built directly rather than through a home tile; it applies the same
        // ten-digit rule as MyProfile.
        MyProfile1 screen = Robolectric.buildActivity(MyProfile1.class).setup().get();
        screen.ed_primary_number.setText("12345");
        screen.save.performClick();
        assertEquals("Mobile Number should be 10 digits", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs("sms").contains("PrimaryMobileNumber"));

        screen.ed_name.setText("Ravi Kumar");
        screen.ed_primary_number.setText("9876500021");
        screen.save.performClick();
        assertTrue(screen.isFinishing());
        assertEquals("Ravi Kumar", prefs("sms").getString("name", ""));
        assertEquals("9876500021", prefs("sms").getString("PrimaryMobileNumber", ""));
        // The default of the literal "null" makes this pass only when a value other than that
        // literal was stored, so a missing snapshot entry fails the test.
        assertFalse(prefs("sms").getString("myprofile_screenshot", "null").equals("null"));
    }

    static Settings settings() {
        return fromHome("Settings", Settings.class);
    }

    @Test
    public void settingsOpenCopiesBundledPdf() throws Exception {
        // Deleted first so the length checks prove the copy was written by this opening of
        // Settings.
        File copy = new File(RuntimeEnvironment.getApplication().getFilesDir(), "jumang.pdf");
        copy.delete();
        settings();
        assertTrue(copy.length() > 0);
        // The copy must have as many bytes as the bundled asset stream reports available.
        assertEquals(RuntimeEnvironment.getApplication().getAssets().open("jumang.pdf").available(), copy.length());
    }

    @Test
    public void fontSeekBarsStoreSizesAndSwitchRestoresDefaults() {
        prefs("fontsize").edit().clear().commit();
        Settings screen = settings();
        assertEquals("14", screen.mainFontValueText.getText().toString());
        screen.cmsnSwitch.setChecked(true);
        assertEquals(View.VISIBLE, screen.contentLayout.getVisibility());
        SeekBar[] bars = {screen.mainFontSeekBar, screen.headingsFontSeekBar, screen.descFontSeekBar,
                screen.disclaimerFontSeekBar, screen.shortDescFontSeekBar};
        String[] keys = {"main", "headings", "descFont", "disclaimerFont", "shortDescFont"};
        // Bar i is set to 10 + i and its key must then hold that float, so main gets 10, headings
        // 11, descFont 12, disclaimerFont 13 and shortDescFont 14.
        for (int i = 0; i < bars.length; i++) {
            bars[i].setProgress(10 + i);
            assertEquals(keys[i], 10f + i, prefs("fontsize").getFloat(keys[i], 0), 0);
        }
        // descFont is index 2, so its label shows 10 + 2 = 12.
        assertEquals("12", screen.descFontValueText.getText().toString());

        // A newly opened Settings restores the headings bar from its stored 11.
        assertEquals(11, settings().headingsFontSeekBar.getProgress());
        // Turning secondarySwitch on restores the defaults: headings is stored back as 20 and the
        // first screen's main bar returns to 14.
        screen.secondarySwitch.setChecked(true);
        assertEquals(20f, prefs("fontsize").getFloat("headings", 0), 0);
        assertEquals(14, screen.mainFontSeekBar.getProgress());
        screen.cmsnSwitch.setChecked(false);
        assertEquals(View.GONE, screen.contentLayout.getVisibility());
    }

    @Test
    public void settingsSwitchesStoreOnOff() {
        // The two switches write to separate preference files and map their states differently.
        prefs("keralaSP").edit().clear().commit();
        prefs("syrPremSP").edit().clear().commit();
        Settings screen = settings();
        assertFalse(screen.keralaGstSwitch.isChecked());
        assertFalse(screen.syrPremSwitch.isChecked());
        // Checking keralaGstSwitch stores "on", while checking syrPremSwitch stores "off";
        // unchecking them below stores the opposite of each.
        screen.keralaGstSwitch.setChecked(true);
        screen.syrPremSwitch.setChecked(true);
        assertEquals("on", prefs("keralaSP").getString("kerala_GST", ""));
        assertEquals("off", prefs("syrPremSP").getString("syrPrem", ""));

        // A newly opened Settings must show both switches checked, so each screen reads its stored
        // value back in its own terms.
        screen = settings();
        assertTrue(screen.keralaGstSwitch.isChecked());
        assertTrue(screen.syrPremSwitch.isChecked());
        screen.keralaGstSwitch.setChecked(false);
        screen.syrPremSwitch.setChecked(false);
        assertEquals("off", prefs("keralaSP").getString("kerala_GST", ""));
        assertEquals("on", prefs("syrPremSP").getString("syrPrem", ""));
    }

    @Test
    public void pdfTypeChoiceIsStoredAndRestored() {
        prefs("pdf_type").edit().clear().commit();
        Settings screen = settings();
        // With no stored type the first PDF layout is preselected; choosing the second stores "2"
        // and a later Settings screen opens with it ticked.
        assertTrue(screen.pdfType1Button.isChecked());
        screen.pdfType2Button.performClick();
        assertEquals("2", prefs("pdf_type").getString("type", ""));
        assertTrue(settings().pdfType2Button.isChecked());
        screen.pdfType1Button.performClick();
        assertEquals("1", prefs("pdf_type").getString("type", ""));
    }

    @Test
    public void combinationNameIsSavedAndMustNotBeEmpty() {
        prefs("CombinationName").edit().clear().commit();
        Settings screen = settings();
        // With nothing stored, the field shows the default name Happy Retirement.
        assertEquals("Happy Retirement", screen.nameEdit.getText().toString());
        screen.nameEdit.setText("");
        // An empty name brings up an alert instead of a toast and leaves the name key absent.
        screen.saveButton.performClick();
        assertEquals("Please enter combination name", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(prefs("CombinationName").contains("name"));

        screen.nameEdit.setText("Golden Years");
        // A non-empty name is stored, confirmed by a toast, and shown again by the next Settings
        // screen.
        screen.saveButton.performClick();
        assertEquals("Combination Name is updated", ShadowToast.getTextOfLatestToast());
        assertEquals("Golden Years", prefs("CombinationName").getString("name", ""));
        assertEquals("Golden Years", settings().nameEdit.getText().toString());
    }

    @Test
    public void languageChoiceIsStoredAndPreselected() {
        prefs("language").edit().clear().commit();
        language screen = fromHome("Language", language.class);
        // With no stored language no radio button is checked, so the group reports -1.
        assertEquals(-1, screen.radioGroup.getCheckedRadioButtonId());
        ((RadioButton) screen.findViewById(R.id.hindiButton)).performClick();
        assertEquals("hindi", prefs("language").getString("language", ""));

        // Reopening the screen ticks the button that matches the stored language, and a new click
        // overwrites the stored value.
        screen = fromHome("Language", language.class);
        assertEquals(R.id.hindiButton, screen.radioGroup.getCheckedRadioButtonId());
        ((RadioButton) screen.findViewById(R.id.englishButton)).performClick();
        assertEquals("english", prefs("language").getString("language", ""));
    }

    @Test
    public void settingsLanguageChoiceIsStoredAndTicked() throws Exception {
        // The Settings screen has its own language group, backed by the same key in the same
        // preference file as the Language screen.
        prefs("language").edit().putString("language", "english").commit();
        Homepage home = StandIn.home();
        clickText(home, "Settings");
        Settings screen = next(home, Settings.class);
        assertEquals(R.id.englishButton, screen.languageGroup.getCheckedRadioButtonId());
        ((RadioButton) screen.findViewById(R.id.hindiButton)).performClick();
        assertEquals("hindi", prefs("language").getString("language", ""));
        assertEquals(R.id.hindiButton, settings().languageGroup.getCheckedRadioButtonId());
    }

    @Test
    public void planImagesShowStoredOrDefaultAndKeepPickedImage() {
        prefs("plans_images").edit().clear().commit();
        PlanImages screen = fromHome("Plan Images", PlanImages.class);
        Spinner spinner = screen.planSpinner;
        // The spinner's selection callback is posted to the main looper, so the looper is idled
        // before reading the title and image.
        spinner.setSelection(4);
        ShadowLooper.idleMainLooper();
        assertEquals("733-Jeevan Lakshya", screen.planTitle.getText().toString());
        // Position 4 has no stored image, so the placeholder resource is shown.
        assertEquals(R.drawable.add_image, shadowOf(screen.planImage.getDrawable()).getCreatedFromResId());

        screen.planImage.performClick();
        pick(screen, picture(0xff22aa55));
        // The picked image is stored under the plan title as its key.
        assertFalse(prefs("plans_images").getString("733-Jeevan Lakshya", "").isEmpty());

        screen = fromHome("Plan Images", PlanImages.class);
        screen.planSpinner.setSelection(4);
        ShadowLooper.idleMainLooper();
        // After reopening, position 4 shows the 40-pixel picked bitmap, while position 5, which
        // has nothing stored, falls back to the placeholder.
        assertEquals(40, ((BitmapDrawable) screen.planImage.getDrawable()).getBitmap().getWidth());
        screen.planSpinner.setSelection(5);
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.add_image, shadowOf(screen.planImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void posterGridsOpenPosterOfTheirType() {
        PostersList list = fromHome("Marketing Posters", PostersList.class);
        // The four arrays run in parallel: each grid, the type extra it sends and the number of
        // posters its adapter must hold.
        int[] grids = {R.id.bdayGrid, R.id.thankuGrid, R.id.planGrid, R.id.postersGrid};
        String[] types = {"bday", "thanku", "plan", "Posters"};
        int[] counts = {10, 4, 7, 7};
        for (int i = 0; i < grids.length; i++) {
            GridView grid = list.findViewById(grids[i]);
            assertEquals(types[i], counts[i], grid.getAdapter().getCount());
            // Clicking position 2 of each grid must start Poster with id 2 and that grid's type;
            // started returns the intent that click sent.
            grid.performItemClick(null, 2, 0);
            Intent sent = started(list);
            assertEquals(Poster.class.getName(), sent.getComponent().getClassName());
            assertEquals(2, sent.getIntExtra("id", -1));
            assertEquals(types[i], sent.getStringExtra("type"));
        }
    }

    @Test
    public void posterShowsAgentAndSharesSavedImage() {
        // Name, designation and primary number make up the three-line caption the poster shows.
        prefs("sms").edit().putString("name", "Asha Verma").putString("designation", "Development Officer")
                .putString("PrimaryMobileNumber", "9876500031").commit();
        // Download lies under the external storage root, as on a device (the FileProvider path)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        PostersList list = fromHome("Marketing Posters", PostersList.class);
        ((GridView) list.findViewById(R.id.planGrid)).performItemClick(null, 3, 0);
        Poster poster = next(list, Poster.class);
        // The caption joins the three profile values with newlines.
        assertEquals("Asha Verma\nDevelopment Officer\n9876500031", poster.detailsText.getText().toString());
        // The shown image is the resource at index 3 of the plan icons that a ThemeImageAdapter
        // for plan posters holds.
        assertEquals(new ThemeImageAdapter(poster, "plan").planIcons[3].intValue(),
                shadowOf(poster.posterImage.getDrawable()).getCreatedFromResId());
        // The bitmap used for sharing is made by a task posted to the main looper, so it is null
        // until the looper runs one second ahead.
        assertNull(poster.posterBitmap);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertNotNull(poster.posterBitmap);

        // Share writes the bitmap to a non-empty file under the public Download folder and sends
        // it through the app's FileProvider as a content Uri with read permission granted.
        clickText(poster, "Share");
        assertTrue(poster.shareFile.getPath(), poster.shareFile.length() > 0);
        assertTrue(poster.shareFile.getPath().contains("/Download/LEADER/Posters/"));
        Intent share = started(poster);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.garrotec.LICleader1.provider", uri.getAuthority());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void userGuideCheckboxStoresCommissionChoice() {
        // Tapping the checkbox stores "on"; a new UserGuide shows it checked, and tapping it again
        // stores "off".
        prefs("cmsnSP").edit().clear().commit();
        UserGuide guide = Robolectric.buildActivity(UserGuide.class).setup().get();
        guide.commissionCheckBox.performClick();
        assertEquals("on", prefs("cmsnSP").getString("cmsn", ""));
        guide = Robolectric.buildActivity(UserGuide.class).setup().get();
        assertTrue(guide.commissionCheckBox.isChecked());
        guide.commissionCheckBox.performClick();
        assertEquals("off", prefs("cmsnSP").getString("cmsn", ""));
    }
}
