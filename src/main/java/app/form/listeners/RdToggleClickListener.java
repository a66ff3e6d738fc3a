/*
 * Handles taps on the RD screen's two option labels. Mode 0 highlights extraLabel and sets
 * compounding to true, and any other mode highlights hintLabel and sets compounding to false. The
 * highlighted label is red at size 14 and the other is black at size 10. The flag is written
 * before the recalculation, which runs only when both amount and tenure hold text, so calculate
 * reads the new setting.
 */
package app.form.listeners;

import android.graphics.Color;
import android.view.View;

import com.garrotec.LICleader1.PostOffice.Postal_RD;
import com.garrotec.LICleader1.R;
import util.FundMath;
import com.google.android.gms.internal.ads.AppHelper;

/*
UI input listener
these are the handlers used to respond to various button click event.
 */
public final class RdToggleClickListener implements View.OnClickListener{
    public final Postal_RD screen;
    /**
     * identify the registered UI element with this event, in order to send this event to the right place.
     * */
    public final int mode;
    public RdToggleClickListener(Postal_RD screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // Case order does not matter to a switch, so mode 0 reaches case 0 even though default is
        // written first.
        switch (mode) {
            default:{
                screen.hintLabel.setTextColor(screen.getResources().getColor(R.color.red));
                screen.hintLabel.setTextSize(14);
                screen.extraLabel.setTextColor(Color.parseColor("#000000"));
                screen.extraLabel.setTextSize(10);
                screen.compounding=false;//for calculations
                // Both fields must hold text to recalculate, and tenureInput must parse as an
                // integer or this throws.
                if(!FundMath.textEquals(screen.amountInput, "") && !FundMath.textEquals(screen.tenureInput, "")) {
                    int amount = AppHelper.readInt(screen.amountInput);
                    screen.calculate(amount, Integer.parseInt((screen.tenureInput.getText().toString().trim())));
                }
                break;
            }
            case 0:{
                screen.extraLabel.setTextColor(screen.getResources().getColor(R.color.red));
                screen.extraLabel.setTextSize(14);
                screen.hintLabel.setTextColor(Color.parseColor("#000000"));
                screen.hintLabel.setTextSize(10);
                screen.compounding=true;//for calculations
                if(!FundMath.textEquals(screen.amountInput, "") && !FundMath.textEquals(screen.tenureInput, "")) {
                    int amount = AppHelper.readInt(screen.amountInput);
                    screen.calculate(amount, Integer.parseInt((screen.tenureInput.getText().toString().trim())));
                }
                break;
            }
        }

    }
}
