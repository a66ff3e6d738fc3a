package com.garrotec.LICleader1;

import android.view.View;
import android.widget.AdapterView;

/**
 * Only kind 1 acts; every other kind ignores selections.
 */
public final class SpinnerSelectionListener3 implements AdapterView.OnItemSelectedListener {
    // Selects which spinner this shared listener handles.
    public final int kind;

    private void onItemPickedA(AdapterView<?> adapterView, View view, int i, long j) {
    }

    private void onItemPickedB(AdapterView<?> adapterView, View view, int i, long j) {
    }

    private void onNothingPickedC(AdapterView<?> adapterView) {
    }

    private void onNothingPickedD(AdapterView<?> adapterView) {
    }

    private void onNothingPickedE(AdapterView<?> adapterView) {
    }

    public SpinnerSelectionListener3(int i) {
        this.kind = i;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                // This reads ScreenHelper.termSpinner rather than adapterView and stores the
                // result in a static field. The item's text must be a plain integer, or
                // Integer.parseInt throws NumberFormatException.
                ScreenHelper.spinnerPosition = Integer.parseInt(ScreenHelper.termSpinner.getSelectedItem().toString());
                return;
            default:
                return;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
