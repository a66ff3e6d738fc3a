/*
 * Turns picks from a feet spinner and an inch spinner into centimeters, kept on a shared
 * HeightConversion. Each pick updates only its own value, feet or inches. Centimeters are then
 * recomputed from both stored values, so the other spinner's last pick always counts, and the
 * result goes to AppHelper.appendAndShow with resultView.
 */
package com.garrotec.LICleader1;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.internal.ads.AppHelper;

public final class HeightConversionItemListener implements AdapterView.OnItemSelectedListener {
    // 0: feet spinner, otherwise: inch spinner
    public final int kind;
    public final HeightConversion conversion;

    @Override 
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        switch (this.kind) {
            case 0:
                HeightConversion conversion = this.conversion;
                // The spinner position indexes feetItems, so that array must list the spinner's
                // entries in the same order, and each entry must parse as an integer.
                conversion.feet = Integer.parseInt(conversion.feetItems[pos]);
                // Total inches times 2.54, then rounded: 5 ft 7 in gives 67 * 2.54 = 170.18,
                // stored as 170.
                conversion.centimeters = Math.round(((conversion.feet * 12) + conversion.inches) * 2.54d);
                AppHelper.appendAndShow(new StringBuilder(""), conversion.centimeters, conversion.resultView);
                return;
            default:
                HeightConversion conversion2 = this.conversion;
                conversion2.inches = Integer.parseInt(conversion2.inchItems[pos]);
                conversion2.centimeters = Math.round(((conversion2.feet * 12) + conversion2.inches) * 2.54d);
                AppHelper.appendAndShow(new StringBuilder(""), conversion2.centimeters, conversion2.resultView);
                return;
        }
    }

    public HeightConversionItemListener(HeightConversion heightConversion, int i) {
        this.kind = i;
        this.conversion = heightConversion;
    }

    @Override 
    public void onNothingSelected(AdapterView<?> adapterView) {
        // A cleared selection does nothing for either kind, so feet, inches and the shown result
        // keep their last values.
        switch (this.kind) {
        }
    }

    private void onSettled(AdapterView adapterView) {
    }

    private void onCleared(AdapterView adapterView) {
    }
}
