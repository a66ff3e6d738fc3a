package com.garrotec.LICleader1;

import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Static helpers of the plan screens: premium rounding with tax, share text, logging and small
 * text joins.
 */
public final class PremiumCalculator {

    // The rounded premium plus the tax at ratePercent of the unrounded premium (0 adds nothing).
    public static long roundPremium(double premium, double ratePercent, long rounded) {
        return rounded + Math.round(premium * ratePercent / 100.0);
    }

    // Puts the view's text, after the builder's text, into the intent under key.
    public static void putTextExtra(TextView view, StringBuilder sb, Intent intent, String key) {
        intent.putExtra(key, sb.append(view.getText()).toString());
    }

    public static void logValue(StringBuilder sb, Object value, String tag) {
        Log.e(tag, sb.append(value).toString());
    }

    public static String formatField(Calendar calendar, int field, StringBuilder sb) {
        return sb.append(calendar.get(field)).toString();
    }

    // Interest paid every year over the given number of years, rounded.
    public static CharSequence formatAmount(double yearlyInterest, int years, StringBuilder sb) {
        return sb.append(Math.round(yearlyInterest * years)).toString();
    }

    public static StringBuilder appendNumber(StringBuilder sb, int n, String tail) {
        return sb.append(n).append(tail);
    }

    public static String appendTail(StringBuilder sb, Object value, String tail) {
        return sb.append(value).append(tail).toString();
    }
}
