/*
 * Highlights either target.submitButton or target.hintLabel on a Postal_SSY screen, giving the
 * tapped one option_selected_rd at size 14 and the other black at size 10, then recalculates.
 * Unlike the SCSS toggle, neither mode sets any field on the target, so both call
 * calculateSchemeReturn with the same arguments.
 */
package app.form.listeners;

import android.graphics.Color;
import android.view.View;

import com.garrotec.LICleader1.PostOffice.Postal_SSY;

import util.FundMath;
import com.google.android.gms.internal.ads.AppHelper;
import com.garrotec.LICleader1.R;

/**
 * Highlights one of the two SSY labels (the submit button for mode 0, the hint label
 * otherwise) and recalculates when both inputs are filled in.
 */
public final class SsyToggleClickListener implements View.OnClickListener {

    public final Postal_SSY target;
    public final int mode;

    public SsyToggleClickListener(Postal_SSY target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                target.submitButton.setTextColor(target.getResources().getColor(R.color.option_selected_rd));
                target.submitButton.setTextSize(14);
                target.hintLabel.setTextColor(Color.parseColor("#000000"));
                target.hintLabel.setTextSize(10);
                // Recalculation runs only when amount and years both hold text, and the years text
                // must still be a whole number for Integer.parseInt.
                if (!FundMath.textEquals(target.amountInput, "") && !FundMath.textEquals(target.yearsInput, "")) {
                    target.calculateSchemeReturn(AppHelper.readInt(target.amountInput),
                            Integer.parseInt(target.yearsInput.getText().toString().trim()));
                }
                break;
            // Every mode other than 0 selects the hint label; only the colours and sizes differ
            // from mode 0.
            default:
                target.hintLabel.setTextColor(target.getResources().getColor(R.color.option_selected_rd));
                target.hintLabel.setTextSize(14);
                target.submitButton.setTextColor(Color.parseColor("#000000"));
                target.submitButton.setTextSize(10);
                if (!FundMath.textEquals(target.amountInput, "") && !FundMath.textEquals(target.yearsInput, "")) {
                    target.calculateSchemeReturn(AppHelper.readInt(target.amountInput),
                            Integer.parseInt(target.yearsInput.getText().toString().trim()));
                }
                break;
        }
    }
}
