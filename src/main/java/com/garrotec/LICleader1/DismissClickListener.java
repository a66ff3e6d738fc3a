/*
 * Click handler that does nothing for mode 0 and, for any other mode, cancels the dialog held in
 * the static ScreenHelper.dialog field.
 */
package com.garrotec.LICleader1;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int mode;


    public DismissClickListener(final int mode) {
        this.mode=mode;
    }

    public final void onClick(View view) {
        switch (this.mode){
            case 0:
                break;
            default:
                ScreenHelper.dialog.cancel();
                break;


        }
    }
}
