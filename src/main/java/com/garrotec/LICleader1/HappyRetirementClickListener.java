/*
 * Routes clicks from the HappyRetirement screen's buttons by action. Two actions produce a PDF
 * through calculatePlans("pdf"): action 0 sets agentCopy to "true" and the default action sets it
 * to "". Action 3 submits the calculation, and actions 1 and 2 open a dialog through showDailog2
 * with "age" or "child".
 */
package com.garrotec.LICleader1;

import android.view.View;

public final class HappyRetirementClickListener implements View.OnClickListener {

    public final int action;
    public final HappyRetirement retirement;

    public HappyRetirementClickListener(HappyRetirement retirement, int action) {
        this.action = action;
        this.retirement = retirement;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                HappyRetirement obj = retirement;
                // agentCopy persists on the activity between clicks, so both PDF actions set it
                // before calculatePlans runs.
                obj.agentCopy = "true";
                obj.calculatePlans("pdf");
                break;
            }
            case 1: {
                retirement.showDailog2("age");
                break;
            }
            case 2: {
                retirement.showDailog2("child");
                break;
            }
            case 3: {
                retirement.calculatePlans("submit");
                break;
            }
            default: {
                HappyRetirement obj = retirement;
                // Clearing agentCopy stops an earlier agent-copy click from carrying into this
                // PDF.
                obj.agentCopy = "";
                obj.calculatePlans("pdf");
                break;
            }
        }
    }
}
