package app.calc.listeners;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;
import com.garrotec.LICleader1.Finacial.SIPCalculation;
import util.FundMath;
import com.google.android.gms.internal.ads.AppHelper;
import com.garrotec.LICleader1.R;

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
     * Mode 0 enlarges rateLabel to 14 in the resource colour and sets isYearMode. Any other
     * mode does the same for returnsValueLabel and clears the flag. The other view always drops to
     * black at 10, so exactly one looks selected.
     */
    @Override
    public final void onClick(View view) {
        final SIPCalculation context = this.calculation;
        switch (this.mode){
            case 0:
                context.rateLabel.setTextColor(ContextCompat.getColor(context, R.color.option_selected_sip));
                context.rateLabel.setTextSize(14.0F);
                context.returnsValueLabel.setTextColor(Color.parseColor("#000000"));
                context.returnsValueLabel.setTextSize(10.0F);
                
                context.isYearMode = true;
                // Recalculation waits until both fields hold text, so toggling on an empty form
                // only changes the highlight and the flag.
                if(!FundMath.textEquals(context.investmentInput, "") && !FundMath.textEquals(context.returnsInput, "")) {
                    context.calculate(AppHelper.readInt(context.investmentInput), Integer.parseInt(context.returnsInput.getText().toString().trim()));
                }
                break;

            default:{
                context.returnsValueLabel.setTextColor(ContextCompat.getColor(context, R.color.option_selected_sip));
                context.returnsValueLabel.setTextSize(14.0F);
                context.rateLabel.setTextColor(Color.parseColor("#000000"));
                context.rateLabel.setTextSize(10.0F);

                context.isYearMode = false;
                if(!FundMath.textEquals(context.investmentInput, "") && !FundMath.textEquals(context.returnsInput, ""))
                    context.calculate(AppHelper.readInt(context.investmentInput), Integer.parseInt(context.returnsInput.getText().toString().trim()));
            }
        }
    }
}
