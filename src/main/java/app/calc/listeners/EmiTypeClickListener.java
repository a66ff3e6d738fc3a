package app.calc.listeners;

import android.graphics.Color;
import android.view.View;

import com.garrotec.LICleader1.Finacial.EMICalculation;

import util.FundMath;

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
        // monthOption and clears it. The selected option gets the highlight colour at size 14 and
        // the other turns black at size 10.
        switch (mode) {
            case 0:
                calculator.incrementButton.setTextColor(calculator.getResources().getColor(2131100412));
                calculator.incrementButton.setTextSize(14);
                calculator.monthOption.setTextColor(Color.parseColor("#000000"));
                calculator.monthOption.setTextSize(10);
                // The flag is set before recalculating, so this result and any later recalculation
                // from the watchers use the new option.
                calculator.isYearMode = true;
                // Recalculates only when amountInput and rateInput hold text, and rateInput must
                // be a whole number.
                if (!FundMath.textIs(calculator.amountInput, "") && !FundMath.textIs(calculator.rateInput, "")) {
                    calculator.calculate(FundMath.readAmount(calculator.amountInput), calculator.isYearMode, Integer.parseInt(calculator.rateInput.getText().toString().trim()));
                }
                break;

            default:
                calculator.monthOption.setTextColor(calculator.getResources().getColor(2131100412));
                calculator.monthOption.setTextSize(14);
                calculator.incrementButton.setTextColor(Color.parseColor("#000000"));
                calculator.incrementButton.setTextSize(10);
                calculator.isYearMode = false;
                if (!FundMath.textIs(calculator.amountInput, "") && !FundMath.textIs(calculator.rateInput, "")) {
                    calculator.calculate(FundMath.readAmount(calculator.amountInput), calculator.isYearMode, Integer.parseInt(calculator.rateInput.getText().toString().trim()));
                }
                break;
        }
    }
}
