package app.calc.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.garrotec.LICleader1.Finacial.EMICalculation;

import util.FundMath;
import com.google.android.gms.internal.ads.AppHelper;

// Recalculates the EMI when one of its inputs changes; mode tells which input this watcher belongs to.
public final class EmiAmountWatcher implements TextWatcher {
    public final EMICalculation calculator;
    public final int mode;

    public EmiAmountWatcher(EMICalculation calc, int mode) {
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
        // Mode 0 is the watcher on tenureInput, the field the rate seek bar writes to. Mode 1
        // takes the edited text as the amount. Any other mode takes it as calculate's last
        // argument, which the other paths read from interestInput.
        switch (mode) {
            case 0:
                // Skip incomplete numbers that start or end with a dot
                if (e.length() > 0 && e.charAt(e.toString().length() - 1) != '.' && e.charAt(0) != '.' &&
                        !e.toString().equals("")) {
                    // The seek bar holds the rate times ten, and the cast truncates, so "7.55"
                    // gives progress 75.
                    double numb = Double.parseDouble(e.toString()) * 10;

                    // This setProgress reaches CalcSeekBarListener with fromUser false, so it does
                    // not write the text back here.
                    calculator.tenureSeekbar.setProgress((int) numb);
                    calculator.cachedValue = (float) Double.parseDouble(e.toString());
                    calculator.interestRate = calculator.cachedValue;
                    // Recalculates only when amountInput and interestInput hold text, and interestInput
                    // must be a whole number for Integer.parseInt.
                    if (!FundMath.textEquals(calculator.amountInput, "") && !FundMath.textEquals(calculator.interestInput, "")) {
                        calculator.calculate(AppHelper.readInt(calculator.amountInput), calculator.isYearMode, Integer.parseInt(calculator.interestInput.getText().toString().trim()));
                    }
                }
                break;

            case 1:
                if (!e.toString().equals("") && !FundMath.textEquals(calculator.interestInput, "") && !FundMath.textEquals(calculator.tenureInput, "")) {
                    // Here the edited amount is parsed as a whole number, not through AppHelper.readInt.
                    calculator.calculate(Integer.parseInt(e.toString().trim()), calculator.isYearMode, Integer.parseInt(calculator.interestInput.getText().toString().trim()));
                } else {
                    // A missing input resets all three results to the placeholder, so stale
                    // figures are not left showing.
                    calculator.emiResult.setText(calculator.placeholder);
                    calculator.interestEarnedvalue.setText(calculator.placeholder);
                    calculator.paymentValue.setText(calculator.placeholder);
                }
                break;

            default:
                if (!e.toString().equals("") && !FundMath.textEquals(calculator.amountInput, "") && !FundMath.textEquals(calculator.tenureInput, "")) {
                    calculator.calculate(AppHelper.readInt(calculator.amountInput), calculator.isYearMode, Integer.parseInt(e.toString().trim()));
                } else {
                    calculator.emiResult.setText(calculator.placeholder);
                    calculator.interestEarnedvalue.setText(calculator.placeholder);
                    calculator.paymentValue.setText(calculator.placeholder);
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
