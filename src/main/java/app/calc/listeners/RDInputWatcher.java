/*
 * Recomputes the RD calculator's results as the user types into one of its fields. Each instance
 * holds the RDCalculation screen and a mode, fixed at construction, that says which field it
 * serves. beforeTextChanged and onTextChanged only reach empty methods, so all work happens in
 * afterTextChanged once the edit is in place. The watcher reads depositInput and rateInput
 * directly from the screen and writes the rate and labels back to it. It calls calculate only when
 * FundMath.textEquals finds neither input equal to empty text.
 */
package app.calc.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.garrotec.LICleader1.Finacial.RDCalculation;
import util.FundMath;
import com.google.android.gms.internal.ads.AppHelper;

/**
 * Called to calculate when required for any change in text in any of the Edit Text's in the Activity
 */
public final class RDInputWatcher implements TextWatcher {

    public final RDCalculation calculation;
    /**
     * 0 for the rate field, 1 for the field read as calculate's first argument, and any other
     * value for its second.
     */
    public final int mode;

    public RDInputWatcher(RDCalculation calculation, int mode) {
        this.mode = mode;
        this.calculation = calculation;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (mode==0) ignoreEdit1(i, i1, i2, charSequence); else ignoreEdit2(i, i1, i2, charSequence);
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (mode==0) ignoreEdit3(i, i1, i2, charSequence); else ignoreEdit4(i, i1, i2, charSequence);
    }

    /**
     * In mode 1 the edited text stands in for depositInput, and in other modes besides 0 for
     * rateInput. It is passed as the first or second argument of calculate.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        final RDCalculation context = this.calculation;
        switch (this.mode){
            case 0:
                // The length test comes first, so charAt is never called on empty text. A leading
                // or trailing dot, as in '7.' or '.5', skips the update until a digit follows.
                // Emptying the field leaves the last results in place.
                if(editable.length()>0 && ((editable.charAt(editable.toString().length() - 1) !='.') && (editable.charAt(0)!='.')) && !editable.toString().equals("")) {
                    // Keep the seek bar and the stored rate in step with the typed value
                    double seekVal = Double.parseDouble(editable.toString()) * 10;
                    // The seek bar holds tenths, so '7.5' becomes progress 75 and '7.25' is
                    // truncated to 72.
                    context.durationSeekBar.setProgress((int) seekVal);
                    context.unusedAmount = (float) Double.parseDouble(editable.toString());
                    // interestRate is taken from the float copy, so the rate that calculate later
                    // uses has float precision.
                    context.interestRate = context.unusedAmount;
                    if (!FundMath.textEquals(context.depositInput, "") && !FundMath.textEquals(context.rateInput, ""))
                    context.calculate(AppHelper.readInt(context.depositInput), Integer.parseInt(context.rateInput.getText().toString().trim()));
                }
                break;

            case 1:
                if (!editable.toString().equals("")) {
                    if (!FundMath.textEquals(context.depositInput, "") && !FundMath.textEquals(context.rateInput, "")) {
                        // Integer.parseInt throws NumberFormatException for text such as '1000.5',
                        // so only whole numbers get through here.
                        context.calculate(Integer.parseInt(editable.toString().trim()), Integer.parseInt(context.rateInput.getText().toString().trim()));
                        // Integer arithmetic, depositInput times the months in rateInput: 1000 and 5
                        // years give 60000.
                        context.intereatLabel.setText("" + Integer.parseInt(context.depositInput.getText().toString().trim())*(context.isYearMode ? 12 : 1)*Integer.parseInt(context.rateInput.getText().toString().trim()));
                    }

                }
                else {
                    // Emptying the watched field puts the screen's placeholder in both result
                    // views instead of calling calculate.
                    context.maturityAmount.setText(context.placeholder);
                    context.interestEarned.setText(context.placeholder);
                }
                break;

            default:
                if(!editable.toString().equals("")) {
                    if(!FundMath.textEquals(context.depositInput, "") && !FundMath.textEquals(context.rateInput, "")) {
                        context.calculate(AppHelper.readInt(context.depositInput), Integer.parseInt(editable.toString().trim()));
                        context.intereatLabel.setText("" + Integer.parseInt(context.depositInput.getText().toString().trim())*(context.isYearMode ? 12 : 1)*Integer.parseInt(context.rateInput.getText().toString().trim()));
                    }

                }
                else {
                    context.maturityAmount.setText(context.placeholder);
                    context.interestEarned.setText(context.placeholder);
                }
                break;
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
