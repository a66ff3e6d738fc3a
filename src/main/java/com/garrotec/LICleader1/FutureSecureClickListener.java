/*
 * Routes FutureSecure914 button presses by the mode given at construction. Mode 0 builds the
 * date-of-birth dialog with a FutureSecureFieldWatcher on its day, month and year fields, mode 1
 * calculates for display, modes 2 and 3 calculate for a PDF, and any other mode closes the dialog.
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public final class FutureSecureClickListener implements View.OnClickListener {
    public final FutureSecure914 secure;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                FutureSecure914 s = secure;
                // A fresh Dialog on each press replaces the stored one and its field references.
                s.dialog = new Dialog(s);
                s.dialog.setContentView(R.layout.calendar_maturity180);
                View v = s.dialog.findViewById(R.id.DAY180);
                s.dayField = (EditText) v;
                View v2 = s.dialog.findViewById(R.id.MONTH180);
                s.monthField = (EditText) v2;
                View v3 = s.dialog.findViewById(R.id.YEAR180);
                s.yearField = (EditText) v3;
                View v4 = s.dialog.findViewById(R.id.NAV);
                s.ageLabel = (TextView) v4;
                View v5 = (Button) s.dialog.findViewById(R.id.submit);
                s.dayField.addTextChangedListener(new FutureSecureFieldWatcher(s, 1));
                s.monthField.addTextChangedListener(new FutureSecureFieldWatcher(s, 2));
                s.yearField.addTextChangedListener(new FutureSecureFieldWatcher(s, 3));
                // Mode 4 has no case of its own and so falls to the default branch, which cancels
                // this dialog.
                v5.setOnClickListener(new FutureSecureClickListener(s, 4));
                s.dialog.show();
                break;
            }
            case 1: secure.calculatePlan("submit"); break;
            case 2: {
                FutureSecure914 s = secure;
                // agentCopy is assigned before calculatePlan runs; modes 2 and 3 differ only in
                // this value, empty or "true".
                s.agentCopy = "";
                s.calculatePlan("pdf");
                break;
            }
            case 3: {
                FutureSecure914 s = secure;
                s.agentCopy = "true";
                s.calculatePlan("pdf");
                break;
            }
            // This needs the dialog built by a mode 0 press.
            default: secure.dialog.cancel(); break;
        }
    }

    public FutureSecureClickListener(FutureSecure914 secure, int mode) { this.mode = mode; this.secure = secure; }
}
