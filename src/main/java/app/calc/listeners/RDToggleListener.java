package app.calc.listeners;

import android.graphics.Color;
import android.view.View;

import com.garrotec.LICleader1.Finacial.RDCalculation;
import util.FundMath;
import com.google.android.gms.internal.ads.AppHelper;
import com.garrotec.LICleader1.R;

/**
 * Highlights the selected one of the two options and recalculates.
 */
public final class RDToggleListener implements View.OnClickListener {

    public final RDCalculation calculation;
    public final int mode;

    public RDToggleListener(RDCalculation calculation, int mode) {
        this.mode = mode;
        this.calculation = calculation;
    }

    /**
     * Mode 0 enlarges rateValueLabel (the years option) to 14 in the resource colour and sets
     * isYearMode. Any other mode does the same for incrementButton (months) and clears the flag.
     * The other button always drops to black at 10, so exactly one looks selected.
     */
    @Override
    public final void onClick(View view) {
        final RDCalculation context = this.calculation;
        switch (this.mode){
            case 0:
                context.rateValueLabel.setTextColor(context.getResources().getColor(R.color.option_selected_rd));
                context.rateValueLabel.setTextSize(14.0F);
                context.incrementButton.setTextColor(Color.parseColor("#000000"));
                context.incrementButton.setTextSize(10.0F);
                context.isYearMode = true;
                // Recalculation waits until both fields hold text, so toggling on an empty form
                // only changes the highlight and the flag.
                if(!FundMath.textEquals(context.depositInput, "") && !FundMath.textEquals(context.rateInput, "")) {
                    context.calculate(AppHelper.readInt(context.depositInput), Integer.parseInt(context.rateInput.getText().toString().trim()));
                }
                break;

            default:
                context.incrementButton.setTextColor(context.getResources().getColor(R.color.option_selected_rd));
                context.incrementButton.setTextSize(14.0F);
                context.rateValueLabel.setTextColor(Color.parseColor("#000000"));
                context.rateValueLabel.setTextSize(10.0F);
                context.isYearMode = false;
                if(!FundMath.textEquals(context.depositInput, "") && !FundMath.textEquals(context.rateInput, ""))
                    context.calculate(AppHelper.readInt(context.depositInput), Integer.parseInt(context.rateInput.getText().toString().trim()));
                break;
        }
    }
}
