package com.garrotec.LICleader1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Test helper: drives the app's screens as a user would (clicks, dialogs, the next screen started). */
final class Screens {
    private Screens() {
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    /** Clicks the view showing this text, or its nearest clickable parent (XML onClick cards). */
    static void clickText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Starts the screen the last click asked for, with the Intent the app sent. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = started(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next screen started, past the permission requests some screens make on opening. */
    static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    /** The message of the latest alert, or null when none showed. */
    static String alert() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null ? null : String.valueOf(shadowOf(d).getMessage());
    }

    static void views(View v, Class<?> kind, List<View> out) {
        if (kind.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), kind, out);
        }
    }

    static List<View> inDialog(Dialog d, Class<?> kind) {
        List<View> out = new ArrayList<>();
        views(d.getWindow().getDecorView(), kind, out);
        return out;
    }

    /** Types the date of birth of someone turning the given age today into the day, month and year fields. */
    static void dob(EditText d, EditText m, EditText y, int years) {
        Calendar c = Calendar.getInstance();
        d.setText(String.format("%02d", c.get(Calendar.DAY_OF_MONTH)));
        m.setText(String.format("%02d", c.get(Calendar.MONTH) + 1));
        y.setText("" + (c.get(Calendar.YEAR) - years));
    }

    /** Opens the date-of-birth dialog by its icon, enters a birthday of the given age today and confirms. */
    static void dob(View icon, int years) {
        icon.performClick();
        ShadowLooper.idleMainLooper();
        Dialog d = ShadowDialog.getLatestDialog();
        List<View> fields = inDialog(d, EditText.class);
        dob((EditText) fields.get(0), (EditText) fields.get(1), (EditText) fields.get(2), years);
        ShadowLooper.idleMainLooper();
        inDialog(d, Button.class).get(0).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!d.isShowing());
    }
}
