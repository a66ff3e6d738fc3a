package app.calc.listeners;

import android.graphics.Color;
import android.view.View;

import com.garrotec.LICleader1.Finacial.EMICalculation;

import util.FundMath;
import com.google.android.gms.internal.ads.AppHelper;
import com.garrotec.LICleader1.R;

// Toggles between the two tenure options of the EMI screen and recalculates.
public final class EmiTypeClickListener implements View.OnClickListener {
    public final EMICalculation calculator;
    public final int mode;

    public EmiTypeClickListener(EMICalculation calc, int mode) {
        this.calculator = calc;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 selects incrementButton and sets isYearMode, and any other mode selects
        // decrementButton and clears it. The selected option gets the highlight colour at size 14 and
        // the other turns black at size 10.
        switch (mode) {
            case 0:
                calculator.incrementButton.setTextColor(calculator.getResources().getColor(R.color.option_selected_emi));
                calculator.incrementButton.setTextSize(14);
                calculator.decrementButton.setTextColor(Color.parseColor("#000000"));
                calculator.decrementButton.setTextSize(10);
                // The flag is set before recalculating, so this result and any later recalculation
                // from the watchers use the new option.
                calculator.isYearMode = true;
                // Recalculates only when amountInput and interestInput hold text, and interestInput must
                // be a whole number.
                if (!FundMath.textEquals(calculator.amountInput, "") && !FundMath.textEquals(calculator.interestInput, "")) {
                    calculator.calculate(AppHelper.readInt(calculator.amountInput), calculator.isYearMode, Integer.parseInt(calculator.interestInput.getText().toString().trim()));
                }
                break;

            default:
                calculator.decrementButton.setTextColor(calculator.getResources().getColor(R.color.option_selected_emi));
                calculator.decrementButton.setTextSize(14);
                calculator.incrementButton.setTextColor(Color.parseColor("#000000"));
                calculator.incrementButton.setTextSize(10);
                calculator.isYearMode = false;
                if (!FundMath.textEquals(calculator.amountInput, "") && !FundMath.textEquals(calculator.interestInput, "")) {
                    calculator.calculate(AppHelper.readInt(calculator.amountInput), calculator.isYearMode, Integer.parseInt(calculator.interestInput.getText().toString().trim()));
                }
                break;
        }
    }
}
