/*
 * Recomputes the retirement planner whenever one of its inputs is edited. The mode given at
 * construction says which input the watcher serves: 0 the annual rate, 1 the expense, 2 the
 * current age and any other value the retirement age. Whichever field changed, the watcher reads
 * the other two from the shared RetirementCalculation and calls calculate(expense, current age,
 * retirement age). Every branch uses that argument order, so a new input must be threaded into
 * each one. Only afterTextChanged acts; the other two hooks call empty methods. When a required
 * input is empty, modes 1 and above reset corpusLabel and savingsLabel to the placeholder.
 */
package app.calc.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.google.android.gms.internal.ads.AppHelper;
import com.garrotec.LICleader1.Finacial.RetirementCalculation;
import util.FundMath;

/**
 * Called to calculate when required for any change in text in any of the Edit Text's in the Activity
 */
public final class RetirementInputWatcher implements TextWatcher {

    public final RetirementCalculation calculation;
    /**
     * Selects the branch in afterTextChanged; values above 2 and below 0 both take the
     * retirement-age branch.
     */
    public final int mode;

    public RetirementInputWatcher(RetirementCalculation calculation, int mode) {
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
        final RetirementCalculation context = this.calculation;
        switch (this.mode) {
            case 0: // Rate changed
                // Guards charAt against empty text and waits on partial decimals such as '8.'
                // before parsing. This branch needs all three other fields filled before it
                // recalculates, and it never resets the labels.
                if (editable.length() > 0 && ((editable.charAt(editable.toString().length() - 1) != '.') && (editable.charAt(0)) != '.') && !editable.toString().equals("")) {
                    double seekVal = Double.parseDouble(editable.toString()) * 10;
                    // Progress is the rate in tenths, truncated: '8.5' gives 85 and '8.55' also
                    // gives 85.
                    context.ageSeekBar.setProgress((int) seekVal);
                    context.unusedAmount = (float) Double.parseDouble(editable.toString());
                    context.annualRate = context.unusedAmount;
                    if(!FundMath.textEquals(context.expenseInput, "") && !FundMath.textEquals(context.retirementAgeInput, "") && !FundMath.textEquals(context.currentAgeInput, ""))
                    context.calculate(AppHelper.readInt(context.expenseInput), AppHelper.readInt(context.currentAgeInput), Integer.parseInt(context.retirementAgeInput.getText().toString().trim()));
                }
                break;
    
            case 1: // Expense changed
                // Both ages must be present as well as the typed expense; if any is missing, the
                // else branch clears the results.
                if (!editable.toString().equals("") && !FundMath.textEquals(context.retirementAgeInput, "") && !FundMath.textEquals(context.currentAgeInput, "")) {
                    context.calculate(Integer.parseInt(editable.toString().trim()), AppHelper.readInt(context.currentAgeInput), Integer.parseInt(context.retirementAgeInput.getText().toString().trim()));
                } else {
                    context.corpusLabel.setText(context.placeholder);
                    context.savingsLabel.setText(context.placeholder);
                }
                break;
        
            case 2: // Current age changed
                if (!editable.toString().equals("") && !FundMath.textEquals(context.retirementAgeInput, "") && !FundMath.textEquals(context.expenseInput, "")) {
                    // Rejects a current age that is not below the retirement age. With a
                    // retirement age of 60, typing 60 or 65 shows the toast, while 35 goes on to
                    // calculate(expense, 35, 60).
                    if (Integer.parseInt(editable.toString()) >= AppHelper.readInt(context.retirementAgeInput)) {
                        Toast.makeText(context, "Current Age Should Be Less Than Retirement Age!", Toast.LENGTH_SHORT).show();
                        // Clearing the field hands empty text to any watcher on currentAgeInput. A
                        // mode-2 watcher then takes the else branch and resets both labels to the
                        // placeholder.
                        context.currentAgeInput.setText("");
                    } else {
                        context.calculate(AppHelper.readInt(context.expenseInput), Integer.parseInt(editable.toString().trim()), Integer.parseInt(context.retirementAgeInput.getText().toString().trim()));
                    }
                } else {
                    context.corpusLabel.setText(context.placeholder);
                    context.savingsLabel.setText(context.placeholder);
                }
                break;
        
            default: // Retirement age changed
                if (!editable.toString().equals("") && !FundMath.textEquals(context.currentAgeInput, "") && !FundMath.textEquals(context.expenseInput, "")) {
                    // The typed retirement age is trimmed before parsing; text with non-digit
                    // characters throws NumberFormatException.
                    context.calculate(AppHelper.readInt(context.expenseInput), AppHelper.readInt(context.currentAgeInput), Integer.parseInt(editable.toString().trim()));
                } else {
                    context.corpusLabel.setText(context.placeholder);
                    context.savingsLabel.setText(context.placeholder);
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
    private void ignoreEdit7(int i, int i1, int i2, CharSequence charSequence) {
        return;
    }
    private void ignoreEdit8(int i, int i1, int i2, CharSequence charSequence) {
        return;
    }
}
