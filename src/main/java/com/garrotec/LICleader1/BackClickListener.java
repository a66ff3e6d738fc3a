/*
 * Turns any click into a return to the previous screen by popping the back stack of the target
 * fragment's parent manager.
 */
package com.garrotec.LICleader1;

import android.view.View;

/**
 * Click listener selected by kind. Kind 5: SecondFragment's button returns to the previous screen.
 */
public final class BackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BackClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5:
            default: {
                // Every kind reaches this cast, so target must be a SecondFragment or the click
                // throws ClassCastException.
                SecondFragment fragment = (SecondFragment) target;
                fragment.getParentFragmentManager().popBackStack();
                break;
            }
        }
    }
}
