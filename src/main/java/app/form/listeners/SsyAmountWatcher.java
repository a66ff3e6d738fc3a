package app.form.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.ads.AppHelper;
import com.garrotec.LICleader1.PostOffice.Postal_SSY;

import util.FundMath;

/**
 * Recalculates the SSY result while the user types. Mode 0 watches the decimal field
 * that also moves the seek bar, mode 1 the amount (and updates the rate label) and any
 * other mode the number of years.
 */
public final class SsyAmountWatcher implements TextWatcher {

    private static final char DOT = '.';
    private static final String EMPTY = "";

    public final Postal_SSY target;
    public final int mode;

    public SsyAmountWatcher(Postal_SSY target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only afterTextChanged does any work; the before and on-change hooks route each mode to
        // an empty method.
        switch (mode) {
            case 0: onFirstEdit(start, count, after, s); break;
            case 1: onSecondEdit(start, count, after, s); break;
            default: onThirdEdit(start, count, after, s); break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0: onFourthEdit(start, count, before, s); break;
            case 1: onFifthEdit(start, count, before, s); break;
            default: onSixthEdit(start, count, before, s); break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (mode) {
            case 0:
                // skip empty input and input that starts or ends with a dot
                if (s.length() <= 0 || s.charAt(s.toString().length() - 1) == DOT
                        || s.charAt(0) == DOT || s.toString().equals(EMPTY)) {
                    return;
                }
                // The seek bar counts in tenths: "7.4" gives progress 74, and the int cast
                // truncates, so "7.45" also gives 74.
                double seekerVal = Double.parseDouble(s.toString()) * 10;
                target.tenureSeekBar.setProgress((int) seekerVal);
                target.tenureValue = (float) Double.parseDouble(s.toString());
                double rate = target.tenureValue;
                // This mode has no empty check on the years field, so Integer.parseInt throws
                // NumberFormatException if the years field is empty or not a whole number. An
                // empty amount skips the calculation.
                if (FundMath.textEquals(target.amountInput, EMPTY)) {
                    return;
                }
                target.calculateSchemeReturn(AppHelper.readInt(target.amountInput),
                        Integer.parseInt(target.yearsInput.getText().toString().trim()));
                break;
            case 1:
                if (!s.toString().equals(EMPTY)) {
                    // Both stored inputs must hold text before calculating. Otherwise the result
                    // views keep whatever they showed.
                    if (FundMath.textEquals(target.amountInput, EMPTY)
                            || FundMath.textEquals(target.yearsInput, EMPTY)) {
                        return;
                    }
                    // The amount comes from the edited text itself and the years from yearsInput.
                    target.calculateSchemeReturn(Integer.parseInt(s.toString().trim()),
                            Integer.parseInt(target.yearsInput.getText().toString().trim()));
                    int amount = AppHelper.readInt(target.amountInput);
                    // The label shows 180 times the int from AppHelper.readInt for amountInput, built into a
                    // string by concatenation with EMPTY; 500 shows "90000".
                    target.rateLabel.setText(EMPTY + amount * 180);
                } else {
                    // An empty field resets maturity and interest views to the separator text.
                    target.maturityValueView.setText(target.separator);
                    target.interestView.setText(target.separator);
                }
                break;
            default:
                if (!s.toString().equals(EMPTY)) {
                    if (FundMath.textEquals(target.amountInput, EMPTY)
                            || FundMath.textEquals(target.yearsInput, EMPTY)) {
                        return;
                    }
                    // In years mode the edited text is the years and the amount is read from
                    // amountInput.
                    target.calculateSchemeReturn(AppHelper.readInt(target.amountInput),
                            Integer.parseInt(s.toString().trim()));
                } else {
                    target.maturityValueView.setText(target.separator);
                    target.interestView.setText(target.separator);
                }
                break;
        }
    }

    private void onFirstEdit(int start, int count, int after, CharSequence s) {}
    private void onSecondEdit(int start, int count, int after, CharSequence s) {}
    private void onThirdEdit(int start, int count, int after, CharSequence s) {}
    private void onFourthEdit(int start, int count, int before, CharSequence s) {}
    private void onFifthEdit(int start, int count, int before, CharSequence s) {}
    private void onSixthEdit(int start, int count, int before, CharSequence s) {}
}
