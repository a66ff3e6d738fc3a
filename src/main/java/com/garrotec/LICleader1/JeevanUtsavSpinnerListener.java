/*
 * Spinner listener for the Jeevan_Utsav screen: it copies the chosen entry of its values list into
 * the owner. Index 1 sets paymentMode, and index 0 or any other sets premiumPayingTerm.
 */
package com.garrotec.LICleader1;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

public final class JeevanUtsavSpinnerListener implements AdapterView.OnItemSelectedListener {

    /**
     * Must follow the spinner adapter's order. It holds Strings for case 1 and Integers otherwise,
     * or the casts in onItemSelected throw ClassCastException.
     */
    public final List values;
    public final int caseIndex;
    public final Jeevan_Utsav owner;

    public JeevanUtsavSpinnerListener(Jeevan_Utsav owner, ArrayList values, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.values = values;
    }

    private final void onAdapterReset(AdapterView parent) {

    }

    private final void onAdapterChanged(AdapterView parent) {

    }

    private final void onAdapterCleared(AdapterView parent) {

    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long id) {
        switch (caseIndex) {
            case 1:
                // Position i indexes values directly, so the list must be at least as long as the
                // adapter.
                owner.paymentMode = "" + (String) values.get(i);
                break;

            case 0:
                owner.premiumPayingTerm = (Integer) values.get(i);
                break;

            default:
                owner.premiumPayingTerm = (Integer) values.get(i);

        }

    }
    @Override
    public final void onNothingSelected(AdapterView parent) {
        // Leaves the owner's fields unchanged when the selection is cleared.
        int index = this.caseIndex;

    }
}
