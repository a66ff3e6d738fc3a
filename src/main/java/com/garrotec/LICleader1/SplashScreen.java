/*
 * Shows the splash layout, then one second later runs ActivityTaskRunnable with code 1 on the main
 * thread's handler.
 */
package com.garrotec.LICleader1;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class SplashScreen extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        new Handler().postDelayed(new ActivityTaskRunnable(this, 1), 1000);
    }
}
