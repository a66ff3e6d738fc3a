/*
 * Handles the three JeevanShree spinners: policy term, option and PPT, chosen by kind 0, 1 and
 * other. A term change for a "limited" plan rebuilds the PPT list from the term. The option choice
 * sets the age field's hint. The PPT choice reads from the rebuilt list, so the term spinner must
 * have fired first.
 */
package com.garrotec.LICleader1;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public final class JeevanShreeSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final JeevanShree owner;

    public JeevanShreeSpinnerListener(JeevanShree jeevanShree, int kind) {
        this.kind = kind;
        this.owner = jeevanShree;
    }

    private void nothingSelectedTerm(AdapterView adapterView) {
    }

    private void nothingSelectedOption(AdapterView adapterView) {
    }

    private void nothingSelectedPpt(AdapterView adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        JeevanShree jeevanShree;
        switch (kind) {
            case 0:
                jeevanShree = this.owner;
                jeevanShree.term = (Integer) jeevanShree.termAgeList.get(position);
                // Only "limited" plans get new PPT choices; for other plan types the PPT spinner
                // keeps whatever adapter it had.
                if (jeevanShree.plan_type.equals("limited")) {
                    jeevanShree.pptValues = new ArrayList();
                    // PPT choices grow with the term: up to 14 gives [6], 15 gives [6, 8, 10], 16
                    // or 17 adds 12, and 18 to 20 adds 15. For example, term 16 yields 6, 8, 10
                    // and 12. A term above 20 matches no branch and leaves the new list empty.
                    if (jeevanShree.term <= 14) {
                        jeevanShree.pptValues.add(Integer.valueOf(6));
                    } else if (jeevanShree.term == 15) {
                        jeevanShree.pptValues.add(Integer.valueOf(6));
                        jeevanShree.pptValues.add(Integer.valueOf(8));
                        jeevanShree.pptValues.add(Integer.valueOf(10));
                    } else if (jeevanShree.term == 16 || jeevanShree.term == 17) {
                        jeevanShree.pptValues = new ArrayList();
                        jeevanShree.pptValues.add(Integer.valueOf(6));
                        jeevanShree.pptValues.add(Integer.valueOf(8));
                        jeevanShree.pptValues.add(Integer.valueOf(10));
                        jeevanShree.pptValues.add(Integer.valueOf(12));
                    } else if (jeevanShree.term >= 18 && jeevanShree.term <= 20) {
                        jeevanShree.pptValues = new ArrayList();
                        jeevanShree.pptValues.add(Integer.valueOf(6));
                        jeevanShree.pptValues.add(Integer.valueOf(8));
                        jeevanShree.pptValues.add(Integer.valueOf(10));
                        jeevanShree.pptValues.add(Integer.valueOf(12));
                        jeevanShree.pptValues.add(Integer.valueOf(15));
                    }
                    jeevanShree.pptAdapter = new ArrayAdapter(jeevanShree, R.layout.spinnerlabel, jeevanShree.pptValues);
                    jeevanShree.pptAdapter.setDropDownViewResource(17367049);
                    jeevanShree.ppt_spinner.setAdapter(jeevanShree.pptAdapter);
                    return;
                }
                return;
            case 1:
                jeevanShree = this.owner;
                // The narrower 0-40 hint applies only when position 1 is chosen on a "single"
                // plan. Every other combination falls back to 0-60.
                if (position != 1 || !jeevanShree.plan_type.equals("single")) {
                    jeevanShree.age_layout.setHint("Age: 0-60");
                    return;
                }
                jeevanShree.age_layout.setHint("Age: 0-40");
                return;
            default:
                jeevanShree = this.owner;
                // position indexes pptValues, the list passed to the PPT adapter in kind 0.
                jeevanShree.ppt = (Integer) jeevanShree.pptValues.get(position);
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        switch (kind) {
        }
    }
}
