/*
 * Routes clicks on ChildEducation's buttons to the owner, using an action number fixed at
 * construction to pick the call.
 */
package com.garrotec.LICleader1;

import android.view.View;

// Click handler for ChildEducation's buttons, chosen by action.
public final class ChildEducationClickListener implements View.OnClickListener {
    public final int action;
    public final ChildEducation owner;

    public ChildEducationClickListener(ChildEducation owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Actions 0 and 1 both build the PDF and differ only in agentCopy, which is set
                // first so anything read during calculatePremium sees the new value.
                owner.agentCopy = "";
                owner.calculatePremium("pdf");
                break;
            case 1:
                owner.agentCopy = "true";
                owner.calculatePremium("pdf");
                break;
            case 2:
                owner.dobDialog("age");
                break;
            case 3:
                owner.dobDialog("child");
                break;
            // Any action other than 0 to 3 submits.
            default:
                owner.calculatePremium("submit");
                break;
        }
    }
}
