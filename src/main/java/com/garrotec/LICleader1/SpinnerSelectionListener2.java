/*
 * Stores the choice from one of two JeevanAmar spinners, both backed by termList, in the
 * activity's string fields. With mode 0 the chosen entry becomes option, dabSwitch is hidden for
 * the single-premium entry and the term spinner is rebuilt. Any other mode only stores freq.
 */
package com.garrotec.LICleader1;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

public final class SpinnerSelectionListener2 implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final JeevanAmar owner;
    /**
     * Indexed by spinner position, so its entries must be in the same order as the spinner's
     * adapter.
     */
    public final List termList;

    public SpinnerSelectionListener2(JeevanAmar jeevanAmar, ArrayList arrayList, int id) {
        this.mode = id;
        this.owner = jeevanAmar;
        this.termList = arrayList;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        if (this.mode != 0) {
            onPayFreqSelected(parent, v, position, id);
        } else {
            onPayOptionSelected(parent, v, position, id);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        int i = this.mode;
    }

    private void onPayOptionSelected(AdapterView<?> parent, View view, int position, long id) {
        JeevanAmar jeevanAmar = this.owner;
        jeevanAmar.option = "" + ((String) this.termList.get(position));
        // 8 and 0 are View.GONE and View.VISIBLE. The match is exact, leading tab included.
        this.owner.dabSwitch.setVisibility(this.owner.option.equals("\tSingle Premium") ? 8 : 0);
        // The term spinner is rebuilt only after option has been stored.
        this.owner.populateTermSpinner();
    }

    private void onPayFreqSelected(AdapterView<?> parent, View view, int position, long id) {
        JeevanAmar jeevanAmar = this.owner;
        jeevanAmar.freq = "" + ((String) this.termList.get(position));
    }
}
