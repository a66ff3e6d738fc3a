/*
 * Routes the EndowmentPlus screen's button presses through one listener class, choosing the action
 * by the mode given at construction. Mode 2 builds the date-of-birth dialog, wires its fields to
 * EndowmentTextWatcher and wires its submit button to a mode 0 listener, which only cancels the
 * dialog. Mode 1 shows the plan's rule sheet, mode 3 handles a submit and any other mode handles a
 * PDF request.
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelper;

public final class EndowmentClickListener implements View.OnClickListener {
    public final EndowmentPlus endowment;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // This needs the dialog from a mode 2 press; nothing is copied out of the dialog here.
            case 0: endowment.dialog.cancel(); break;
            case 1: {
                Dialog d = new Dialog(endowment);
                TextView msg = (TextView) AppHelper.dialogView(new StringBuilder(""), endowment.planFullName, d, R.layout.plan_customlayout, R.id.TITLE);
                Button ok = (Button) d.findViewById(R.id.okButton);
                msg.setText("Age Entry : 0(90 days)-50 yrs \n\nMax Maturity Age : 60 yrs \n\nPolicy Term : 10-20 yrs \n\nPremium : \nMin 20,000 for yly mode \nMin 13,000 for hly mode \nMin 8,000 for qly mode \nMin 3,000 for mly mode  \n\nMode of payment  : ALL \n\nSurrender : After 5 years \n\nRisk Cover : \nHigher of Basic SumAssured(10 times of Annualised Premium) or Unit Fund Value \n\nMaturity : \nUnit Fund Value will be paid");
                d.show();
                // Pressing OK hands this listener, the message view, the dialog and 5 to
                // ShareClickListener.
                ok.setOnClickListener(new ShareClickListener(this, msg, d, 5));
                break;
            }
            case 2: {
                EndowmentPlus ep = endowment;
                ep.dialog = new Dialog(ep);
                ep.dialog.setContentView(R.layout.calendar_maturity180);
                ep.firstInput = ep.dialog.findViewById(R.id.DAY180);
                ep.secondInput = ep.dialog.findViewById(R.id.MONTH180);
                ep.yearInput = ep.dialog.findViewById(R.id.YEAR180);
                ep.termLabel = ep.dialog.findViewById(R.id.NAV);
                View btn = (Button) ep.dialog.findViewById(R.id.submit);
                // The watcher modes are not in field order: 3 is the day, 4 the month and 0 the
                // year handler in EndowmentTextWatcher.
                ep.firstInput.addTextChangedListener(new EndowmentTextWatcher(ep, 3));
                ep.secondInput.addTextChangedListener(new EndowmentTextWatcher(ep, 4));
                ep.yearInput.addTextChangedListener(new EndowmentTextWatcher(ep, 0));
                btn.setOnClickListener(new EndowmentClickListener(ep, 0));
                ep.dialog.show();
                break;
            }
            case 3: endowment.handleAction("submit"); break;
            default: endowment.handleAction("pdf"); break;
        }
    }

    public EndowmentClickListener(EndowmentPlus endowment, int mode) { this.mode = mode; this.endowment = endowment; }
}
