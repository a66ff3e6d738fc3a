package com.garrotec.LICleader1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends StandIn.Served {
    @Test
    public void splashLeadsToHomepageShowingVersionAndAgent() {
        // Written before any screen is built, so the home screen finds these values when it is
        // created.
        Screens.prefs("sms").edit()
                .putString("name", "Asha Verma").putString("designation", "Development Officer").apply();

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Homepage.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built with the Intent the splash screen sent, as the app itself would start it.
        Homepage home = Robolectric.buildActivity(Homepage.class, next).setup().get();
        assertEquals("V 1.0", home.versionText.getText().toString());
        assertEquals("Asha Verma", home.nameText.getText().toString());
        assertEquals("Development Officer", home.designationText.getText().toString());
    }
}
