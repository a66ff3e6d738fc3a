package app.form.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.garrotec.LICleader1.PostOffice.Postal_TD;

import com.google.android.gms.internal.ads.AppHelper;

/**
 * Recalculates the TD result while the user types. Mode 0 watches the decimal field
 * that also moves the seek bar and sets the interest rate; any other mode watches the amount.
 */
public final class TdAmountWatcher implements TextWatcher {

    private static final char DOT = '.';
    private static final String EMPTY = "";

    public final Postal_TD target;
    public final int mode;

    public TdAmountWatcher(Postal_TD target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only afterTextChanged does any work; the before and on-change hooks route each mode to
        // an empty method.
        switch (mode) {
            case 0: onFirstEdit(start, count, after, s); break;
            default: onSecondEdit(start, count, after, s); break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0: onThirdEdit(start, count, before, s); break;
            default: onFourthEdit(start, count, before, s); break;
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
                // The decimal field sets both the stored tenure value and the interest rate.
                target.interestRate = target.tenureValue;
                // Years come from selectedYears, not a text field, so only the amount has to be
                // present.
                if (target.amountInput.length() != 0) {
                    target.calculateCompoundReturn(AppHelper.readInt(target.amountInput), target.selectedYears);
                }
                break;
            default:
                // In amount mode the edited text is the amount. An empty field resets maturity and
                // interest views to the separator text.
                if (!s.toString().equals(EMPTY)) {
                    target.calculateCompoundReturn(Integer.parseInt(s.toString().trim()),
                            target.selectedYears);
                } else {
                    target.maturityValueView.setText(target.separator);
                    target.interestView.setText(target.separator);
                }
                break;
        }
    }

    private void onFirstEdit(int start, int count, int after, CharSequence s) {}
    private void onSecondEdit(int start, int count, int after, CharSequence s) {}
    private void onThirdEdit(int start, int count, int before, CharSequence s) {}
    private void onFourthEdit(int start, int count, int before, CharSequence s) {}
}
