/*
 * Handles taps on the NSC screen's two option labels. Mode 0 highlights extraLabel and sets
 * monthly to true, and any other mode highlights hintLabel and sets monthly to false. The
 * highlighted label is yellow at size 14 and the other is black at size 10. The flag is written
 * before the recalculation, which runs only when both amount and tenure hold text.
 */
package app.form.listeners;

import android.graphics.Color;
import android.view.View;

import com.garrotec.LICleader1.PostOffice.Postal_NSC;
import com.garrotec.LICleader1.R;
import util.FundMath;
import com.google.android.gms.internal.ads.AppHelper;

/*
UI input listener
these are the handlers used to respond to various button click event.
 */
public final class NscToggleClickListener implements View.OnClickListener{
    public final Postal_NSC screen;
    /**
     * identify the registered UI element with this event, in order to send this event to the right place.
     * */
    public final int mode;
    public NscToggleClickListener(Postal_NSC screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // A switch matches case 0 wherever it is written, so default here catches every mode
        // except 0.
        switch (mode) {
            default:{
                screen.hintLabel.setTextColor(screen.getResources().getColor(R.color.yellow));
                screen.hintLabel.setTextSize(14);
                screen.extraLabel.setTextColor(Color.parseColor("#000000"));
                screen.extraLabel.setTextSize(10);
                screen.monthly=false;//for calculations
                // The text checks only rule out empty fields; tenureInput must still parse as an
                // integer or this throws.
                if(!FundMath.textEquals(screen.amountInput, "") && !FundMath.textEquals(screen.tenureInput, "")) {
                    int amount = AppHelper.readInt(screen.amountInput);
                    screen.calculate(amount, Integer.parseInt((screen.tenureInput.getText().toString().trim())));
                }
                break;
            }
            case 0:{
                screen.extraLabel.setTextColor(screen.getResources().getColor(R.color.yellow));
                screen.extraLabel.setTextSize(14);
                screen.hintLabel.setTextColor(Color.parseColor("#000000"));
                screen.hintLabel.setTextSize(10);
                screen.monthly=true;//for calculations
                if(!FundMath.textEquals(screen.amountInput, "") && !FundMath.textEquals(screen.tenureInput, "")) {
                    int amount = AppHelper.readInt(screen.amountInput);
                    screen.calculate(amount, Integer.parseInt((screen.tenureInput.getText().toString().trim())));
                }
                break;
            }
        }

    }
}
