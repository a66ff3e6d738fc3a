/*
 * Handles the buttons of a ProtectionPlus screen by kind, in the same pattern as
 * JeevanClickListener. Kind 1 shows a rules popup whose text depends on planCode. Kind 2 builds
 * the date-of-birth popup and gives each field a DobFieldWatcher2. Kind 0 cancels that popup. Kind
 * 3 and any other kind run calculate with "submit" or "pdf".
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelper;

public final class ProtectionClickListener implements View.OnClickListener {
    // Selects which button this shared listener handles.
    public final int kind;
    /**
     * Screen that owns dialog, the popup fields, planCode and calculate.
     */
    public final ProtectionPlus target;

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ProtectionPlus plus = this.target;
        switch (i) {
            case 0:
                // Precondition: kind 2 has already run, since this cancels the dialog it stored on
                // plus.
                plus.dialog.cancel();
                return;
            case 1:
                Dialog dialog = new Dialog(plus);
                TextView textView = (TextView) AppHelper.dialogView(new StringBuilder(), plus.planFullName, dialog, R.layout.info_popup, R.id.title_text);
                Button button = (Button) dialog.findViewById(R.id.close_button);
                String str = "Age Entry : 0(90 days)-60 yrs \n\nMax Maturity Age : 85 yrs \n\nPolicy Term : 10-25 yrs \n\nPremium : \nMin 30,000(Term>=15) \nMin 48000(Term<15) for yly mode \nMin 22,000 for hly mode \nMin 12,000 for qly mode \nMin 4,000 for mly mode  \n\nMode of payment  : ALL \n\nSurrender : After 5 years \n\nRisk Cover : \nHigher of Basic SumAssured(10 times of Annualised Premium) or Unit Fund Value \n\nMaturity : \nUnit Fund Value will be paid";
                String str2 = "Age Entry : 0(90 days)-65 yrs \n\nMax Maturity Age : 85 yrs \n\nPolicy Term : 10-25 yrs \n\nPremium : \nMin 40,000 for yly mode \nMin 22,000 for hly mode \nMin 12,000 for qly mode \nMin 4,000 for mly mode  \n\nMode of payment  : ALL \n\nSurrender : After 5 years \n\nRisk Cover : \nHigher of Basic SumAssured(10 times of Annualised Premium) or Unit Fund Value \n\nMaturity : \nUnit Fund Value will be paid";
                // Only planCode "SIIP" gets str2, with entry age up to 65 and a single yearly
                // minimum; every other code keeps str.
                if (plus.planCode.equals("SIIP")) {
                    str = str2;
                }
                textView.setText(str);
                dialog.show();
                button.setOnClickListener(new ShareClickListener(this, textView, dialog, 18));
                return;
            case 2:
                // Each press builds a fresh dialog and rebinds firstNameField, lastNameField and
                // pinField to its birth_day, birth_month and birth_year views, replacing any
                // earlier popup's fields.
                plus.dialog = new Dialog(plus);
                plus.dialog.setContentView(R.layout.dob_popup);
                plus.firstNameField = (EditText) plus.dialog.findViewById(R.id.birth_day);
                plus.lastNameField = (EditText) plus.dialog.findViewById(R.id.birth_month);
                plus.pinField = (EditText) plus.dialog.findViewById(R.id.birth_year);
                plus.termText = (TextView) plus.dialog.findViewById(R.id.text_term);
                Button okButton = (Button) plus.dialog.findViewById(R.id.ok_button);
                // These kinds pick DobFieldWatcher2's branch: 4, which is outside 0 to 3, for the
                // day, 0 for the month and 1 for the year.
                plus.firstNameField.addTextChangedListener(new DobFieldWatcher2(plus, 4));
                plus.lastNameField.addTextChangedListener(new DobFieldWatcher2(plus, 0));
                plus.pinField.addTextChangedListener(new DobFieldWatcher2(plus, 1));
                // The OK button reuses this class with kind 0, which cancels the popup.
                okButton.setOnClickListener(new ProtectionClickListener(plus, 0));
                plus.dialog.show();
                return;
            case 3:
                // Kind 3 and the default differ only in the mode string passed to calculate.
                plus.calculate("submit");
                return;
            default:
                plus.calculate("pdf");
                return;
        }
    }

    public ProtectionClickListener(ProtectionPlus plus, int i) {
        this.kind = i;
        this.target = plus;
    }
}
