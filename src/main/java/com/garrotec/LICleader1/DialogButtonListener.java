/*
 * Closes the dialog it was given when its view is clicked. Selector 2 dismisses it, and 0, 1 or
 * any other selector cancels it, which also runs any cancel listener set on the dialog.
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final int selector;
    public final Dialog dialog;

    public DialogButtonListener(Dialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0 -> dialog.cancel();
            case 1 -> dialog.cancel();
            case 2 -> dialog.dismiss();
            default -> dialog.cancel();
        }
    }
}
