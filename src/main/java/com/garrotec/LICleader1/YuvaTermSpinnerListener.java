/*
 * Copies a YuvaTerm spinner choice into the activity, reading the chosen string from the option
 * list at the selected position. Code 0 sets premiumPayOption and refills the term spinner, and
 * any other code sets paymentMode.
 */
package com.garrotec.LICleader1;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

public final class YuvaTermSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final int action;
    public final YuvaTerm term;
    public final List items;

    /**
     * options must hold Strings in the same order as the spinner's entries, because the selected
     * position indexes into it directly.
     */
    public YuvaTermSpinnerListener(YuvaTerm yuvaTerm, ArrayList options, int actionType) {
        action = actionType;
        term = yuvaTerm;
        items = options;
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        // Losing the selection leaves the stored values as they were.
        switch(action) {
            default:
        }
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        switch(action) {
            case 0:
                String selectedValue = "" + (String) this.items.get(position);
                YuvaTerm yuvaTerm = this.term;
                yuvaTerm.premiumPayOption = selectedValue;

                yuvaTerm.populateTermSpinner();

                break;
            default:
                String selectedValue1 = "" + (String) items.get(position);
                term.paymentMode = selectedValue1;
                break;
        }
    }
}
