package app.form.listeners;

import android.view.MotionEvent;
import android.view.View;

/*
UI input listener
set on the rate seek bar of the post office screens, whose rates are fixed.
 */
public final class SeekBarTouchListener implements View.OnTouchListener {
    /**
     * identify the registered UI element with this event: 0 KVP, 1 MIS, 2 NSC, 3 PPF, 4 RD,
     * 5 SCSS, 6 SSY.
     * */
    public final int mode;
    public SeekBarTouchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Every screen consumes the touch, so the fixed rate cannot be dragged away.
        switch (mode) {
            default:
                return true;
        }
    }
}
