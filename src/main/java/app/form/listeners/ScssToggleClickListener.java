/*
 * Switches the SCSS interest frequency between two labels on a Postal_SCSS screen: the tapped
 * choice turns option_selected at text size 14 and the other black at size 10. target.isAnnual is
 * set before calculateInterest runs, and a recalculation happens only when both amount and years
 * hold text.
 */
package app.form.listeners;

import android.graphics.Color;
import android.view.View;

import com.garrotec.LICleader1.PostOffice.Postal_SCSS;

import util.FundMath;
import com.google.android.gms.internal.ads.AppHelper;
import com.garrotec.LICleader1.R;

/**
 * Highlights one of the two SCSS frequency labels, sets {@code isAnnual} (true for mode 0)
 * and recalculates when both inputs are filled in.
 */
public final class ScssToggleClickListener implements View.OnClickListener {

    public final Postal_SCSS target;
    public final int mode;

    public ScssToggleClickListener(Postal_SCSS target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                target.frequencyButton.setTextColor(target.getResources().getColor(R.color.option_selected));
                target.frequencyButton.setTextSize(14);
                target.frequencyHint.setTextColor(Color.parseColor("#000000"));
                target.frequencyHint.setTextSize(10);
                target.isAnnual = true;
                // Both fields must be non-empty because the years text goes through
                // Integer.parseInt; a value such as "5.5" still throws NumberFormatException.
                if (FundMath.textEquals(target.amountInput, "") || FundMath.textEquals(target.yearsInput, "")) {
                    return;
                }
                target.calculateInterest(AppHelper.readInt(target.amountInput),
                        Integer.parseInt(target.yearsInput.getText().toString().trim()));
                break;
            // Any mode other than 0 picks the other option, mirroring mode 0 with the two labels
            // swapped and isAnnual false.
            default:
                target.frequencyHint.setTextColor(target.getResources().getColor(R.color.option_selected));
                target.frequencyHint.setTextSize(14);
                target.frequencyButton.setTextColor(Color.parseColor("#000000"));
                target.frequencyButton.setTextSize(10);
                target.isAnnual = false;
                if (FundMath.textEquals(target.amountInput, "") || FundMath.textEquals(target.yearsInput, "")) {
                    return;
                }
                target.calculateInterest(AppHelper.readInt(target.amountInput),
                        Integer.parseInt(target.yearsInput.getText().toString().trim()));
                break;
        }
    }
}
