package app.calc.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.garrotec.LICleader1.Finacial.FDCalculation;

import util.FundMath;
import com.google.android.gms.internal.ads.AppHelper;

// Recalculates the FD result when one of its inputs changes; mode tells which input this watcher belongs to.
public final class FdAmountWatcher implements TextWatcher {
    public final FDCalculation calculator;
    public final int mode;

    public FdAmountWatcher(FDCalculation calc, int mode) {
        this.calculator = calc;
        this.mode = mode;
    }

    private void hiddenChangeOne(int start, int before, int count, CharSequence s) {
    }

    private void hiddenChangeTwo(int start, int before, int count, CharSequence s) {
    }

    private void hiddenChangeThree(int start, int before, int count, CharSequence s) {
    }

    private void hiddenChangeFour(int start, int before, int count, CharSequence s) {
    }

    private void hiddenChangeFive(int start, int before, int count, CharSequence s) {
    }

    private void hiddenChangeSix(int start, int before, int count, CharSequence s) {
    }

    @Override
    public void afterTextChanged(Editable e) {
        // Mode 0 is the watcher for the rate field, mode 1 for the amount, and any other mode for
        // the tenure.
        switch (mode) {
            case 0:
                // Skip incomplete numbers that start or end with a dot
                if (e.length() > 0 && e.charAt(e.toString().length() - 1) != '.' && e.charAt(0) != '.' &&
                        !e.toString().equals("")) {
                    // The seek bar holds the rate times ten, and the cast truncates, so "7.55"
                    // gives progress 75.
                    double numb = Double.parseDouble(e.toString()) * 10;

                    // This setProgress reaches CalcSeekBarListener with fromUser false, so it does
                    // not write the rate text back.
                    calculator.rateSeekBar.setProgress((int) numb);
                    calculator.interestRate = (float) Double.parseDouble(e.toString());
                    calculator.displayedRate = calculator.interestRate;
                    // Recalculates only when amountInput and tenureInput hold text, and tenureInput
                    // must be a whole number.
                    if (!FundMath.textEquals(calculator.amountInput, "") && !FundMath.textEquals(calculator.tenureInput, ""))
                    calculator.calculate(AppHelper.readInt(calculator.amountInput), Integer.parseInt(calculator.tenureInput.getText().toString().trim()));
                }
                break;

            case 1:
                if (!e.toString().equals("") && !FundMath.textEquals(calculator.tenureInput, "")) {
                    // The amount text is parsed as a whole number, and tenureInput must hold a
                    // whole number too.
                    calculator.calculate(Integer.parseInt(e.toString().trim()), Integer.parseInt(calculator.tenureInput.getText().toString().trim()));
                } else {
                    // A missing input resets both results to the placeholder.
                    calculator.maturityLabel.setText(calculator.placeholder);
                    calculator.interestLabel.setText(calculator.placeholder);
                }
                break;

            default:
                if (!e.toString().equals("") && !FundMath.textEquals(calculator.amountInput, "")) {
                    // The edited text is the tenure, and the amount comes from amountInput through
                    // AppHelper.readInt.
                    calculator.calculate(AppHelper.readInt(calculator.amountInput), Integer.parseInt(e.toString().trim()));
                } else {
                    calculator.maturityLabel.setText(calculator.placeholder);
                    calculator.interestLabel.setText(calculator.placeholder);
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
