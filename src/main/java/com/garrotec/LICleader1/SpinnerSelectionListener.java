/*
 * Copies a spinner's selected entry into the jeevanAkshay screen as a string: action 0 sets
 * pensionMode and any other action sets option. The list passed in must match the spinner
 * adapter's order, because the position indexes it directly.
 */
package com.garrotec.LICleader1;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final int action;
    public final List items;
    public final jeevanAkshay akshay;

    public SpinnerSelectionListener(jeevanAkshay akshay, ArrayList items, int action) {
        this.action = action;
        this.akshay = akshay;
        this.items = items;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        switch (action) {
            case 0: {
                jeevanAkshay screen = akshay;
                // Concatenating with "" turns the item into text, so a null entry becomes "null";
                // a position past the list's end throws IndexOutOfBoundsException.
                screen.pensionMode = "" + items.get(position);
                break;
            }
            default: {
                jeevanAkshay screen = akshay;
                screen.option = "" + items.get(position);
                break;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        // When nothing is selected, pensionMode and option keep their previous values.
        switch (action) {
            case 0: {
                break;
            }
        }
    }
}
