/*
 * Counts down a mock test's remaining time in one-second ticks, writing minutes and seconds into
 * the owning Mocktest's timer text view and replacing them with a completion message when time
 * runs out.
 */
package com.garrotec.LICleader1;

import android.os.CountDownTimer;
import android.widget.TextView;

public final class MockTestTimer extends CountDownTimer {
    public final Mocktest mocktest;

    public MockTestTimer(final Mocktest mocktest, long millisInFuture) {
        super(millisInFuture, 1000);
        this.mocktest = mocktest;
    }

    @Override
    public final void onTick(final long millisUntilFinished) {
        // Whole seconds left, truncated. For example, 125400 ms gives 125, which is shown as
        // 02:05.
        int time = (int) (millisUntilFinished / 1000);
        int mins = time / 60;
        int seconds = time % 60;
        Mocktest mocktest = this.mocktest;
        final TextView textView = mocktest.timerTextView;
        textView.setText("TIME : " + String.format("%02d", mins) + ":" + String.format("%02d", seconds));
    }

    @Override
    public final void onFinish() {
        final TextView textView = mocktest.timerTextView;
        textView.setText("Completed");
    }
}
