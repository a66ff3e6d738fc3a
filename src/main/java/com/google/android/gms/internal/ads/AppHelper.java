package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The app's own static helper (it only stands in this package): number parsing, age texts,
 * the mode rebate, the commission row of the mixing tables, dialogs, alerts and share intents.
 */
public final class AppHelper {

    // Age text: (n - k) + suffix, e.g. showAgeMinus(30, 1, sb, " yrs", view) shows "29 yrs".
    public static void showAgeMinus(int n, int k, StringBuilder sb, String suffix, TextView view) {
        view.setText(sb.append(n - k).append(suffix).toString());
    }

    // Age text: (n + k) + suffix.
    public static void showAgePlus(int n, int k, StringBuilder sb, String suffix, TextView view) {
        view.setText(sb.append(n + k).append(suffix).toString());
    }

    // Age field: n - k.
    public static void setAgeMinus(int n, int k, StringBuilder sb, TextView view) {
        view.setText(sb.append(n - k).toString());
    }

    // Age field: n + k.
    public static void setAgePlus(int n, int k, StringBuilder sb, TextView view) {
        view.setText(sb.append(n + k).toString());
    }

    // Age text: n + suffix.
    public static void showAge(StringBuilder sb, int n, String suffix, TextView view) {
        view.setText(sb.append(n).append(suffix).toString());
    }

    // Age field: n.
    public static void setAge(StringBuilder sb, int n, TextView view) {
        view.setText(sb.append(n).toString());
    }

    // Appends the value to the builder and shows the whole text on the view.
    public static void appendAndShow(StringBuilder sb, Object value, TextView view) {
        view.setText(sb.append(value).toString());
    }

    // base less amount * rate / divisor, e.g. d(p, 2.0, 100.0, p) is p less the 2% rebate.
    public static double lessRate(double amount, double rate, double divisor, double base) {
        return base - amount * rate / divisor;
    }

    public static int readInt(EditText editText) {
        return Integer.parseInt(editText.getText().toString().trim());
    }

    public static long readLong(EditText editText) {
        return Long.parseLong(editText.getText().toString().trim());
    }

    // Puts the value under key in map, adds row to list and returns the next row index.
    public static int addRow(HashMap map, String key, long value, ArrayList list, HashMap row, int index, int step) {
        map.put(key, value);
        list.add(row);
        return index + step;
    }

    public static Intent typedIntent(String action, String type) {
        Intent intent = new Intent(action);
        intent.setType(type);
        return intent;
    }

    // Sets the dialog's title and layout and returns the view with the given id.
    public static View dialogView(StringBuilder sb, String title, Dialog dialog, int layout, int viewId) {
        dialog.setTitle(sb.append(title).toString());
        dialog.setContentView(layout);
        return dialog.findViewById(viewId);
    }

    public static String appendExtra(Intent intent, String key, StringBuilder sb) {
        return sb.append(intent.getStringExtra(key)).toString();
    }

    public static String appendPref(SharedPreferences prefs, String key, String def, StringBuilder sb) {
        return sb.append(prefs.getString(key, def)).toString();
    }

    public static void showAlert(AlertDialog.Builder builder, String message, String button, DialogInterface.OnClickListener listener) {
        builder.setMessage(message);
        builder.setPositiveButton(button, listener);
        builder.show();
    }
}
