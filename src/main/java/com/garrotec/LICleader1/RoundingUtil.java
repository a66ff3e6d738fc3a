package com.garrotec.LICleader1;

import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Static helpers that fill list rows and range hints.
 */
public final class RoundingUtil {

    // Shows the builder's text plus value on the view and starts a new builder with nextPrefix.
    public static StringBuilder appendRow(StringBuilder sb, Object value, TextView view, String nextPrefix) {
        view.setText(sb.append(value).toString());
        return new StringBuilder(nextPrefix);
    }

    // Hint "prefix (age + years) suffix", e.g. the lowest or highest maturity age for an entry age.
    public static void appendLimit(int age, int years, StringBuilder sb, String suffix, TextInputLayout layout) {
        layout.setHint(sb.append(age + years).append(suffix).toString());
    }

    // Hint text "prefix (limit - proposerAge + age) suffix": the highest age reachable by the
    // proposer's age limit.
    public static CharSequence sumHint(int proposerAge, int limit, int age, StringBuilder sb, String suffix) {
        return sb.append(limit - proposerAge + age).append(suffix).toString();
    }

    // Appends the 1-based number (index + offset) and the suffix, e.g. "3." for index 2.
    public static StringBuilder appendOffsetWithSuffix(int index, int offset, String suffix, StringBuilder sb) {
        return sb.append(index + offset).append(suffix);
    }
}
