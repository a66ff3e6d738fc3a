/*
 * Handles a click on one of the FD screen's two tenure options: mode 0 highlights yearOption and
 * sets isYearMode, and any other mode highlights monthOption and clears it. The chosen option gets
 * the option_selected colour at size 14 and the other black at size 10.
 */
package app.calc.listeners;

import android.graphics.Color;
import android.view.View;

import com.garrotec.LICleader1.Finacial.FDCalculation;

import util.FundMath;
import com.google.android.gms.internal.ads.AppHelper;
import com.garrotec.LICleader1.R;

// Toggles between the year and month options of the FD screen and recalculates.
public final class FdTypeClickListener implements View.OnClickListener {
    public final FDCalculation calculator;
    public final int mode;

    public FdTypeClickListener(FDCalculation calc, int mode) {
        this.calculator = calc;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                calculator.yearOption.setTextColor(calculator.getResources().getColor(R.color.option_selected));
                calculator.yearOption.setTextSize(14);
                calculator.monthOption.setTextColor(Color.parseColor("#000000"));
                calculator.monthOption.setTextSize(10);
                // The flag changes even when the inputs are empty, so the selection is kept when
                // no recalculation happens.
                calculator.isYearMode = true;
                if (!FundMath.textEquals(calculator.amountInput, "") && !FundMath.textEquals(calculator.tenureInput, "")) {
                    // amountInput goes through AppHelper.readInt, while tenureInput must be a
                    // whole number for Integer.parseInt.
                    calculator.calculate(AppHelper.readInt(calculator.amountInput), Integer.parseInt(calculator.tenureInput.getText().toString().trim()));
                }
                break;

            default:
                calculator.monthOption.setTextColor(calculator.getResources().getColor(R.color.option_selected));
                calculator.monthOption.setTextSize(14);
                calculator.yearOption.setTextColor(Color.parseColor("#000000"));
                calculator.yearOption.setTextSize(10);
                calculator.isYearMode = false;
                if (!FundMath.textEquals(calculator.amountInput, "") && !FundMath.textEquals(calculator.tenureInput, "")) {
                    calculator.calculate(AppHelper.readInt(calculator.amountInput), Integer.parseInt(calculator.tenureInput.getText().toString().trim()));
                }
                break;
        }
    }
}
