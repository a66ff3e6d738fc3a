package app.form.listeners;

import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.internal.overlay.zzm;
import com.garrotec.LICleader1.PostOffice.Postal_TD;

import action.ActionSession;
import dialog.DialogController;
import menu.MenuEntry;
import util.FundMath;
import widget.ExpandedItemPresenter;

/**
 * Click listener shared by several hosts; {@link #mode} selects the action and
 * {@link #target} is cast to the matching type.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public ActionClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // The mode decides which type target is cast to. A target of any other type throws
        // ClassCastException.
        switch (mode) {
            case 0: {
                Postal_TD td = (Postal_TD) target;
                td.frequencyHint.setTextColor(td.getResources().getColor(2131100413));
                td.frequencyHint.setTextSize(14);
                // Only frequencyHint is restyled here. Recalculation needs an amount, and the
                // years come from selectedYears.
                td.isAnnual = true;
                if (!FundMath.textEquals(td.amountInput, "")) {
                    td.calculateCompoundReturn(FundMath.toInt(td.amountInput), td.selectedYears);
                }
                break;
            }
            case 1: {
                zzm zzm = (zzm) target;
                zzm.I = 2;
                zzm.n.finish();
                break;
            }
            case 2: {
                com.google.android.material.datepicker.j_2 picker = (com.google.android.material.datepicker.j_2) target;
                // switch between the two picker states
                if (picker.m0 == 2) picker.P(1);
                else if (picker.m0 == 1) picker.P(2);
                break;
            }
            case 3: {
                DialogController dlg = (DialogController) target;
                Message withResult = null;
                Message template;
                // The first button that matches the clicked view and has a message supplies the
                // template. A button with no message sends nothing of its own.
                if (v == dlg.firstButton && dlg.firstButtonMessage != null) template = dlg.firstButtonMessage;
                else if (v == dlg.secondButton && dlg.secondButtonMessage != null) template = dlg.secondButtonMessage;
                else if (v == dlg.thirdButton && dlg.thirdButtonMessage != null) template = dlg.thirdButtonMessage;
                else template = null;

                if (template != null) {
                    // Message.obtain copies the template, so the stored message can be sent again
                    // on later clicks.
                    withResult = Message.obtain(template);
                }

                if (null != withResult) {
                    withResult.sendToTarget();
                }

                // This message with what 1 and the dialog is sent on every click, after any button
                // message.
                dlg.handler.obtainMessage(1, dlg.dialog).sendToTarget();
                break;
            }
            case 4:
                ((ActionSession) target).finish();
                break;
            default: {
                Toolbar tb = (Toolbar) target;
                ExpandedItemPresenter expanded = tb.b0;
                // Collapse only when an expanded item exists. A null presenter or item leaves the
                // toolbar unchanged.
                MenuEntry item = (expanded == null) ? null : expanded.expandedItem;
                if (item != null) {
                    item.collapseActionView();
                }
                break;
            }
        }
    }
}
