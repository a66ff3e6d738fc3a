/*
 * Handles the BimaLakshmi term and premium-paying-term (PPT) spinners, chosen by kind. Picking a
 * term stores it and rebuilds the PPT spinner's list and adapter. Picking a PPT reads the value
 * back from that same list.
 */
package com.garrotec.LICleader1;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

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
                // Position indexes l1, the list assumed to back the term spinner.
                bimaLakshmi.term = (Integer) bimaLakshmi.l1.get(position);
                bimaLakshmi.l1_pwb = new ArrayList();
                // The PPT range is 7 through 15 inclusive (nine values) for every term. A fresh
                // list and adapter replace the old ones on each term selection.
                for (int i = 7; i <= 15; i++) {
                    bimaLakshmi.l1_pwb.add(Integer.valueOf(i));
                }
                bimaLakshmi.ad2_pwb = new ArrayAdapter(bimaLakshmi, R.layout.spinnerlabel, bimaLakshmi.l1_pwb);
                bimaLakshmi.ad2_pwb.setDropDownViewResource(17367049);
                bimaLakshmi.spin2.setAdapter(bimaLakshmi.ad2_pwb);
                return;
            default:
                bimaLakshmi = this.owner;
                // position indexes l1_pwb, the same list the PPT adapter shows.
                bimaLakshmi.PPT = (Integer) bimaLakshmi.l1_pwb.get(position);
                return;
        }
    }

    /**
     * Kind 1 is not handled here.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        switch (kind) {
        }
    }
}
