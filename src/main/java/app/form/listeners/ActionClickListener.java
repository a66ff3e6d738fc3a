package app.form.listeners;

import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.internal.overlay.zzm;
import com.garrotec.LICleader1.PostOffice.Postal_TD;

import util.FundMath;
import com.google.android.gms.internal.ads.AppHelper;
import com.garrotec.LICleader1.R;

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
                td.frequencyHint.setTextColor(td.getResources().getColor(R.color.option_selected));
                td.frequencyHint.setTextSize(14);
                // Only frequencyHint is restyled here. Recalculation needs an amount, and the
                // years come from selectedYears.
                td.isAnnual = true;
                if (!FundMath.textEquals(td.amountInput, "")) {
                    td.calculateCompoundReturn(AppHelper.readInt(td.amountInput), td.selectedYears);
                }
                break;
            }
            case 1: {
                zzm zzm = (zzm) target;
                zzm.I = 2;
                zzm.n.finish();
                break;
            }
            case 2:
            case 3: {
                // Modes 2 and 3 were the date picker's day/year toggle and the alert dialog's button
                // handler. The real material and appcompat libraries keep those listeners
                // themselves.
                break;
            }
            case 4:
                ((ActionMode) target).finish();
                break;
            default: {
                Toolbar tb = (Toolbar) target;
                // Collapses the expanded action view, if any. Without one the toolbar stays
                // unchanged.
                tb.collapseActionView();
                break;
            }
        }
    }
}
