package com.garrotec.LICleader1;

import android.os.Looper;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.IOException;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import server.StubServer;

/** Test helper: the stand-in server of stubs/ on a free port of this machine, and the app pointed at it. */
final class StandIn {
    private StandIn() {
    }

    static void start() throws IOException {
        StubServer.start(0);
        System.setProperty("app.server.url", "http://127.0.0.1:" + StubServer.port());
    }

    /** Runs the main looper until the condition holds (Volley answers on the main thread), at most 10 s. */
    static boolean await(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            LockSupport.parkNanos(20_000_000L);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }

    /** The home screen, once its refresh from the stand-in server has stored the server's settings. */
    static Homepage home() {
        Homepage home = Robolectric.buildActivity(Homepage.class).setup().get();
        assertTrue(await(() -> home.getSharedPreferences("version", 0).contains("version")));
        // past its storage permission request (started screens are taken last first)
        while (Shadows.shadowOf(home).peekNextStartedActivity() != null
                && "android.content.pm.action.REQUEST_PERMISSIONS".equals(Shadows.shadowOf(home).peekNextStartedActivity().getAction())) {
            Shadows.shadowOf(home).getNextStartedActivity();
        }
        return home;
    }

    /** Home -> Premium Calculator: the plan list, after the home refresh. */
    static AllPlans plans() {
        Homepage home = home();
        Screens.clickText(home, "Premium Calculator");
        return Screens.next(home, AllPlans.class);
    }

    /** Answers still on their way belong to the last test's screens: none is delivered into the next test. */
    static void dropPending() {
        VolleySingleton.PolicyUploader.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue().cancelAll(r -> true);
    }

    /** Base of the test classes whose screens reach the server: it runs for the class, and no answer outlives its test. */
    public abstract static class Served {
        @BeforeClass
        public static void server() throws IOException {
            start();
        }

        @After
        public void dropPendingAnswers() {
            dropPending();
        }
    }
}
