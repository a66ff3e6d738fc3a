/*
 * Handles selections on two BimaKavach spinners, chosen by kind. Each handler copies the chosen
 * string from the list that backs that spinner into a field on the BimaKavach screen.
 */
package com.garrotec.LICleader1;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

public final class BimaKavachSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final BimaKavach kavach;
    public final List items;

    public BimaKavachSpinnerListener(BimaKavach kavach, ArrayList items, int kind) {
        this.kind = kind;
        this.kavach = kavach;
        this.items = items;
    }

    private void onSelectionReset(AdapterView parent) {
    }

    private void onSelectionCleared(AdapterView parent) {
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        BimaKavach kavach2;
        switch (kind) {
            case 0:
                // Kind 0 is the payment option spinner; position indexes items, so items must be
                // the same list the spinner's adapter shows.
                String paymentOption = "" + ((String) items.get(position));
                kavach2 = this.kavach;
                kavach2.premiumOption = paymentOption;
                // The term choices are rebuilt after premiumOption is set, because they are
                // generated from the new option.
                kavach2.populateTermSpinner();
                return;
            default:
                String selectedPremiumMode = "" + ((String) items.get(position));
                kavach2 = this.kavach;
                kavach2.premiumMode = selectedPremiumMode;
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        switch (kind) {
        }
    }
}
