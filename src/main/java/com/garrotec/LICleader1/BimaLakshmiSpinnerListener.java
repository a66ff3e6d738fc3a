package com.garrotec.LICleader1;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Listener for BimaLakshmi: kind 0 is the term spinner, any other kind the premium paying term
 * spinner.
 */
public final class BimaLakshmiSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final BimaLakshmi owner;

    public BimaLakshmiSpinnerListener(BimaLakshmi bimaLakshmi, int kind) {
        this.kind = kind;
        this.owner = bimaLakshmi;
    }

    private void nothingSelectedTerm(AdapterView adapterView) {
    }

    private void nothingSelectedPpt(AdapterView adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        BimaLakshmi bimaLakshmi;
        switch (kind) {
            case 0:
                bimaLakshmi = this.owner;
                bimaLakshmi.term = (Integer) bimaLakshmi.termOptions.get(position);
                // Whatever the term, the PPT list is rebuilt as 7 to 15 inclusive (nine entries),
                // resetting the PPT spinner each time.
                bimaLakshmi.unusedOptions = new ArrayList();
                for (int i = 7; i <= 15; i++) {
                    bimaLakshmi.unusedOptions.add(Integer.valueOf(i));
                }
                bimaLakshmi.pptAdapter = new ArrayAdapter(bimaLakshmi, R.layout.spinnerlabel, bimaLakshmi.unusedOptions);
                bimaLakshmi.pptAdapter.setDropDownViewResource(17367049);
                bimaLakshmi.pptSpinner.setAdapter(bimaLakshmi.pptAdapter);
                return;
            default:
                bimaLakshmi = this.owner;
                // position indexes unusedOptions, the same list the PPT adapter shows.
                bimaLakshmi.premiumPayingTerm = (Integer) bimaLakshmi.unusedOptions.get(position);
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        switch (kind) {
        }
    }
}
