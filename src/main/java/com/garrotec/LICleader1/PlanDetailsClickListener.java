/*
 * Handles the MoneyBackPlanActivity buttons; see the class comment for the kinds. The
 * date-of-birth dialog keeps its state in static ScreenHelper fields, not on the activity. Those
 * fields hold the current date, the owner's age field and the dialog's inputs, and the
 * DigitTextWatcher and DismissClickListener instances read them. Only one such dialog's references
 * can be held at a time, and opening it again overwrites them.
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.ads.AppHelper;

import java.util.Calendar;

/**
 * Click listener for MoneyBackPlanActivity screens, chosen by kind: 0 opens the date-of-birth dialog, 1
 * submits, 2 builds the PDF, any other value shows plan details.
 */
public final class PlanDetailsClickListener implements View.OnClickListener {
    public final int kind;
    public final MoneyBackPlanActivity owner;

    public PlanDetailsClickListener(MoneyBackPlanActivity moneyBackPlanActivity, int kind) {
        this.kind = kind;
        this.owner = moneyBackPlanActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The current date fields are captured on each open, before the watchers attach,
                // so the age computation uses the date of opening.
                Calendar instance = Calendar.getInstance();
                ScreenHelper.currentYear = instance.get(1);
                ScreenHelper.currentMonth = instance.get(2) + 1;
                ScreenHelper.currentDay = instance.get(5);
                AppCompatActivity baseActivity = this.owner;
                // ageDetailField points at the owner's ageInput view, giving the dialog's helpers
                // a field to write into.
                ScreenHelper.ageDetailField = (EditText) baseActivity.findViewById(R.id.ageInput);
                ScreenHelper.dialog = new Dialog(baseActivity);
                ScreenHelper.dialog.setContentView(R.layout.age_popup_layout);
                ScreenHelper.dayInput = (EditText) ScreenHelper.dialog.findViewById(R.id.ed_popup_day);
                ScreenHelper.monthInput = (EditText) ScreenHelper.dialog.findViewById(R.id.ed_popup_month);
                ScreenHelper.yearInput = (EditText) ScreenHelper.dialog.findViewById(R.id.ed_popup_year);
                ScreenHelper.ageLabel = (TextView) ScreenHelper.dialog.findViewById(R.id.age_popup_age);
                Button button = (Button) ScreenHelper.dialog.findViewById(R.id.age_popup_button);
                // Kinds 0, 1 and 2 are attached to the day, month and year inputs. The OK button
                // gets DismissClickListener kind 1.
                ScreenHelper.dayInput.addTextChangedListener(new DigitTextWatcher(0));
                ScreenHelper.monthInput.addTextChangedListener(new DigitTextWatcher(1));
                ScreenHelper.yearInput.addTextChangedListener(new DigitTextWatcher(2));
                button.setOnClickListener(new DismissClickListener(1));
                ScreenHelper.dialog.show();
                return;
            case 1:
                // Kinds 1 and 2 pass only a mode string; the calculation itself is in the
                // activity.
                this.owner.calculate("submit");
                return;
            case 2:
                this.owner.calculate("pdf");
                return;
            default:
                MoneyBackPlanActivity moneyBackPlanActivity = this.owner;
                Dialog dialog = new Dialog(moneyBackPlanActivity);
                TextView textView = (TextView) AppHelper.dialogView(new StringBuilder(""), moneyBackPlanActivity.planFullName, dialog, R.layout.popup_view, R.id.plandetails);
                Button button2 = (Button) dialog.findViewById(R.id.btn_ok);
                // planCode "moneyBack20" selects the 20-year term text. Any other code selects the
                // 25-year term text.
                textView.setText(moneyBackPlanActivity.planCode.equals("moneyBack20") ? "Age Entry : 13-50 yrs \n\nMax Maturity Age : 70 yrs \n\nPolicy Term : 20 yrs \n\nPPT : 15 yrs \n\nSum Assured : 2,00,000-No limit \n\nSum Assured multiples : 25000 \n\nMode of payment  : All \n\nLoan : After 1 yr \n\nSurrender : After 1 yr \n\nOn Death : SA+Bonus+FAB \n\nSum Assured on death is higher of 125% of Basic Sum Assured or 7 times of Annualized Premium \nDeath benefit shall not be less than 105% of all the premiums paid \n\nReturns \n5th,10th,15th yr  : 20% of SA \n20th yr  :  40% of SA+Bonus+FAB" : "Age Entry : 13-45 yrs \n\nMax Maturity Age : 70 yrs \n\nPolicy Term : 25 yrs \n\nPPT : 20 yrs \n\nSum Assured : 2,00,000-No limit \n\nSum Assured multiples : 25000 \n\nMode of payment  : All \n\nLoan : After 1 yr \n\nSurrender : After 1 yr \n\nOn Death : SA+Bonus+FAB \n\nSum Assured on death is higher of 125% of Basic Sum Assured or 7 times of Annualized Premium \nDeath benefit shall not be less than 105% of all the premiums paid \n\nReturns \n5th,10th,15th,20th yr  : 15% of SA \n25th yr  :  40% of SA+Bonus+FAB");
                dialog.show();
                // Kind 29 is passed to ShareClickListener together with the details text and the
                // dialog.
                button2.setOnClickListener(new ShareClickListener(this, textView, dialog, 29));
                return;
        }
    }
}
