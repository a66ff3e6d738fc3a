package app.calc.listeners;

import android.graphics.Color;
import android.view.View;

import util.ColorUtils;
import com.garrotec.LICleader1.Finacial.SIPCalculation;
import math.FundMath;

/**
 * Highlights the selected one of the two options and recalculates.
 */
public final class SIPToggleListener implements View.OnClickListener {

    public final SIPCalculation calculation;
    public final int mode;

    public SIPToggleListener(SIPCalculation calculation, int mode) {
        this.mode = mode;
        this.calculation = calculation;
    }

    /**
     * Mode 0 enlarges incrementButton to 14 in the resource colour and sets isYearMode. Any other
     * mode does the same for returnsValueLabel and clears the flag. The other view always drops to
     * black at 10, so exactly one looks selected.
     */
    @Override
    public final void onClick(View view) {
        final SIPCalculation context = this.calculation;
        switch (this.mode){
            case 0:
                context.incrementButton.setTextColor(ColorUtils.getColor(context, 2131100418));
                context.incrementButton.setTextSize(14.0F);
                context.returnsValueLabel.setTextColor(Color.parseColor("#000000"));
                context.returnsValueLabel.setTextSize(10.0F);
                
                context.isYearMode = true;
                // Recalculation waits until both fields hold text, so toggling on an empty form
                // only changes the highlight and the flag.
                if(!FundMath.textEquals(context.amountInput, "") && !FundMath.textEquals(context.rateInput, "")) {
                    context.calculate(FundMath.readInt(context.amountInput), Integer.parseInt(context.rateInput.getText().toString().trim()));
                }
                break;

            default:{
                context.returnsValueLabel.setTextColor(ColorUtils.getColor(context, 2131100418));
                context.returnsValueLabel.setTextSize(14.0F);
                context.incrementButton.setTextColor(Color.parseColor("#000000"));
                context.incrementButton.setTextSize(10.0F);

                context.isYearMode = false;
                if(!FundMath.textEquals(context.amountInput, "") && !FundMath.textEquals(context.rateInput, ""))
                    context.calculate(FundMath.readInt(context.amountInput), Integer.parseInt(context.rateInput.getText().toString().trim()));
            }
        }
    }
}
