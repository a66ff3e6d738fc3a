/*
 * Keeps the SIP calculator's results current as its inputs are edited. Each instance pairs the
 * SIPCalculation screen with a mode fixed at construction. Mode 0 watches the rate, mode 1
 * supplies calculate's first argument and any other value supplies its second; the remaining value
 * is read from investmentInput or returnsInput on the screen. Only afterTextChanged acts, since
 * the before and on hooks reach empty methods, and calculate runs only when FundMath.textEquals
 * finds neither input equal to empty text. Modes other than 0 also write gainLabel, or reset
 * maturityAmount and returnsLabel to the placeholder when their field is emptied.
 */
package app.calc.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.garrotec.LICleader1.Finacial.SIPCalculation;
import util.FundMath;
import com.google.android.gms.internal.ads.AppHelper;

/**
 * Called to calculate when required for any change in text in any of the Edit Text's in the Activity
 */
public final class SIPInputWatcher implements TextWatcher {

    public final SIPCalculation calculation;
    /**
     * Read on every callback; any value other than 0 or 1 takes the default branch.
     */
    public final int mode;

    public SIPInputWatcher(SIPCalculation calculation, int mode) {
        this.mode = mode;
        this.calculation = calculation;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (mode == 0) ignoreEdit1(i, i1, i2, charSequence); else ignoreEdit2(i, i1, i2, charSequence);
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (mode == 0) ignoreEdit3(i, i1, i2, charSequence); else ignoreEdit4(i, i1, i2, charSequence);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        final SIPCalculation context = this.calculation;
        switch (this.mode) {
            case 0: // Keep the seek bar and the stored rate in step with the typed value
                // Empty text falls through with no change, so clearing the rate leaves the
                // previous results showing.
                if (editable.length() > 0) {
                    if ((editable.charAt(editable.toString().length() - 1) != '.') && (editable.charAt(0) != '.')) {
                        if (!editable.toString().equals("")) {
                            double seekVal = Double.parseDouble(editable.toString()) * 10;
                            // Progress stores tenths of the rate: '12' gives 120 and '12.5' gives
                            // 125.
                            context.durationSeekBar.setProgress((int) seekVal);
                            context.unusedAmount = (float) Double.parseDouble(editable.toString());
                            context.interestRate = context.unusedAmount;
                            if (!FundMath.textEquals(context.investmentInput, "") && !FundMath.textEquals(context.returnsInput, ""))
                            context.calculate(AppHelper.readInt(context.investmentInput), Integer.parseInt(context.returnsInput.getText().toString().trim()));
                        }
                    } else {
                        // Reached for text such as '9.' or '.9'. Only a debug log line is written,
                        // and no state changes until the number is complete.
                        Log.d("DECIMAL", "Successfully Bugged");
                    }
                }
                break;
    
            case 1:
                if (!editable.toString().equals("")) {
                    if (!FundMath.textEquals(context.investmentInput, "") && !FundMath.textEquals(context.returnsInput, "")) {
                        // Recalculates before writing gainLabel. Both whole-number parses throw
                        // NumberFormatException on decimal text such as '500.5'.
                        context.calculate(Integer.parseInt(editable.toString().trim()), Integer.parseInt(context.returnsInput.getText().toString().trim()));
                        // Integer arithmetic, investmentInput times the months in returnsInput: 500
                        // and 10 years give 60000.
                        context.gainLabel.setText("" + Integer.parseInt(context.investmentInput.getText().toString().trim()) * (context.isYearMode ? 12 : 1) * Integer.parseInt(context.returnsInput.getText().toString().trim()));
                    }
                
                } else {
                    context.maturityAmount.setText(context.placeholder);
                    context.returnsLabel.setText(context.placeholder);
                }
                break;
            default:
                if (!editable.toString().equals("")) {
                    if (!FundMath.textEquals(context.investmentInput, "") && !FundMath.textEquals(context.returnsInput, "")) {
                        context.calculate(AppHelper.readInt(context.investmentInput), Integer.parseInt(editable.toString().trim()));
                        // Same product as in mode 1, refreshed here after returnsInput changes;
                        // with isYearMode false, 500 and 10 give 5000.
                        context.gainLabel.setText("" + Integer.parseInt(context.investmentInput.getText().toString().trim()) * (context.isYearMode ? 12 : 1) * Integer.parseInt(context.returnsInput.getText().toString().trim()));
                    }
                } else {
                    // Both result views show the placeholder while the watched field is empty.
                    context.maturityAmount.setText(context.placeholder);
                    context.returnsLabel.setText(context.placeholder);
                }
        }
    }
    private void ignoreEdit1(int i, int i1, int i2, CharSequence charSequence) {
        return;
    }
    private void ignoreEdit2(int i, int i1, int i2, CharSequence charSequence) {
        return;
    }
    private void ignoreEdit3(int i, int i1, int i2, CharSequence charSequence) {
        return;
    }
    private void ignoreEdit4(int i, int i1, int i2, CharSequence charSequence) {
        return;
    }
    private void ignoreEdit5(int i, int i1, int i2, CharSequence charSequence) {
        return;
    }
    private void ignoreEdit6(int i, int i1, int i2, CharSequence charSequence) {
        return;
    }
}
