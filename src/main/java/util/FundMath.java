package util;

import android.widget.EditText;

/**
 * Static helper of the financial and post office calculators.
 */
public final class FundMath {

    // True when the field's text (trimmed) equals text, e.g. textEquals(amountInput, "") for an empty field.
    public static boolean textEquals(EditText editText, String text) {
        return editText.getText().toString().trim().equals(text);
    }
}
