/*
 * Routes clicks on a jeevanShanti screen by selector. 0 runs calculate in "pdf" mode, 1 cancels
 * the stored date dialog, 2 shows a shareable plan-details popup, 3 builds the date-of-birth
 * dialog, and any other value calculates in "submit" mode. The date dialog and its fields are
 * stored on the jeevanShanti instance. That way the JeevanShantiTextWatcher instances and the
 * confirm button, which reuses this class with selector 1, act on the same views and dialog.
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelper;

public final class ShantiClickListener implements View.OnClickListener {
    public final int selector;
    public final jeevanShanti shanti;

    public ShantiClickListener(jeevanShanti shanti, int selector) {
        this.selector = selector;
        this.shanti = shanti;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0 -> {
                shanti.calculate("pdf");
            }
            case 1 -> {
                // Cancels whatever dialog shanti.dialog holds, which selector 3 sets on each open.
                shanti.dialog.cancel();
            }
            case 2 -> {
                final Dialog dialog = new Dialog(shanti);
                // The view returned by dialogView is the popup's text view; the share button is
                // then found in the same dialog.
                final TextView text = (TextView) AppHelper.dialogView(new StringBuilder(""), shanti.planFullName, dialog, R.layout.share_popup, R.id.text_popup);
                final Button btnShare = dialog.findViewById(R.id.button_popup);
                final String string = "Plan name : 758-New Jeevan Shanti\n\n" +
                        "Age Entry : 30-79 (Deferred Annuity) \n" +
                        "Sum Assured : 1,50,000-No limit \n" +
                        "Mode of Payment : Single  \n" +
                        "Mode of Pension : All\n\n" +
                        "Deferred Annuity options\n" +
                        "Option1: Deferred Annuity for Single Life \n" +
                        "Option2: Deferred Annuity for Joint Life\n\n" +
                        "Surrender and Loan : Surrender and Loan are applicable under following options after 3 months\n\n" +
                        "a.Deferred Annuity\n" +
                        "Option 1: Single Life \n" +
                        "Option 2: Joint Life";
                text.setText(string);
                dialog.show();
                // ShareClickListener receives this listener, the text view, the dialog and the
                // number 27.
                btnShare.setOnClickListener(new ShareClickListener(this, text, dialog, 27));
            }
            case 3 -> {
                // Each open stores a new dialog in shanti.dialog, so later cancels act on the
                // newest one.
                shanti.dialog = new Dialog(shanti);
                Dialog dialog = shanti.dialog;
                dialog.setContentView(R.layout.date_layout);
                shanti.dayField = dialog.findViewById(R.id.day);
                shanti.monthField = dialog.findViewById(R.id.month);
                shanti.yearField = dialog.findViewById(R.id.year);
                // The age_years view is kept on shanti as ageYearsLabel.
                shanti.ageYearsLabel = dialog.findViewById(R.id.age_years);
                Button confirmButton = dialog.findViewById(R.id.dialog_confirm);
                // Day, month and year watchers get 0, 1 and 2; what each index means is defined in
                // JeevanShantiTextWatcher.
                shanti.dayField.addTextChangedListener(new JeevanShantiTextWatcher(shanti, 0));
                shanti.monthField.addTextChangedListener(new JeevanShantiTextWatcher(shanti, 1));
                shanti.yearField.addTextChangedListener(new JeevanShantiTextWatcher(shanti, 2));
                confirmButton.setOnClickListener(new ShantiClickListener(shanti, 1));
                shanti.dialog.show();
            }
            default -> {
                shanti.calculate("submit");
            }
        }
    }
}
