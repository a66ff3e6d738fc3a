/*
 * Handles taps on the PPF screen's two option labels. Mode 0 highlights extraLabel and any other
 * mode highlights hintLabel: the highlighted one turns red at size 14 and the other black at size
 * 10. No flag is set on the screen, and results are recalculated only when both amount and tenure
 * hold text.
 */
package app.form.listeners;

import android.graphics.Color;
import android.view.View;

import com.garrotec.LICleader1.PostOffice.Postal_PPF;
import com.garrotec.LICleader1.R;
import util.FundMath;
import com.google.android.gms.internal.ads.AppHelper;

/*
UI input listener
these are the handlers used to respond to various button click event.
 */
public final class PpfToggleClickListener implements View.OnClickListener{
    public final Postal_PPF screen;
    /**
     * identify the registered UI element with this event, in order to send this event to the right place.
     * */
    public final int mode;
    public PpfToggleClickListener(Postal_PPF screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // A switch matches case 0 wherever it is written, so default serves every mode except 0.
        switch (mode) {
            default:{
                screen.hintLabel.setTextColor(screen.getResources().getColor(R.color.red));
                screen.hintLabel.setTextSize(14);
                screen.extraLabel.setTextColor(Color.parseColor("#000000"));
                screen.extraLabel.setTextSize(10);
                // An empty field skips the recalculation; a non-integer tenure still makes
                // parseInt throw.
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
                if(!FundMath.textEquals(screen.amountInput, "") && !FundMath.textEquals(screen.tenureInput, "")) {
                    int amount = AppHelper.readInt(screen.amountInput);
                    screen.calculate(amount, Integer.parseInt((screen.tenureInput.getText().toString().trim())));
                }
                break;
            }
        }

    }
}
