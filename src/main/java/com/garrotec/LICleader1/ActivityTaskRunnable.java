/*
 * Runs a deferred UI step for one of two activities, chosen by kind. Kind 0 treats the activity as
 * a Poster and renders its poster layout to a bitmap; any other kind treats it as a SplashScreen
 * and moves on to Homepage.
 */
package com.garrotec.LICleader1;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public final class ActivityTaskRunnable implements Runnable {
    public final int kind;
    public final Activity activity;

    public ActivityTaskRunnable(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Poster poster = (Poster) this.activity;
                // The logo is made visible only after this capture call returns.
                poster.loadBitmapFromView(poster.posterLayout);
                poster.logoImage.setVisibility(View.VISIBLE);
                return;
            default:
                SplashScreen splashScreen = (SplashScreen) this.activity;
                splashScreen.startActivity(new Intent(splashScreen, Homepage.class));
                // Finishing the splash screen takes it off the back stack, so pressing back on
                // Homepage does not return to it.
                splashScreen.finish();
                return;
        }
    }
}
