/*
 * Opens one of the plan calculators from the Combination screen, chosen by mode, and passes on the
 * version string as the version extra. Modes 0 and 2 open ChildEducation and FutureSecure914; mode
 * 1, mode 3 and any other value open HappyRetirement and tell it which plan to run through the
 * plan_type extra.
 */
package com.garrotec.LICleader1;

import android.content.Intent;
import android.util.Log;
import android.view.View;

public final class PlanLaunchListener implements View.OnClickListener {

    public final Combination combination;
    public final String version;
    public final int mode;

    public PlanLaunchListener(Combination combination, String version, int mode) {
        this.mode = mode;
        this.combination = combination;
        this.version = version;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // Every branch logs the same message, so the log alone does not show which button
                // was pressed.
                Log.i("clicks", "You Clicked B1");
                // The intent is built from the application context but started from combination.
                Intent intent0 = new Intent(combination.getApplicationContext(), ChildEducation.class);
                intent0.putExtra("version", version);
                combination.startActivity(intent0);
                break;
            case 1:
                Log.i("clicks", "You Clicked B1");
                // HappyRetirement serves two plans, so plan_type is what tells them apart; mode 3
                // reuses it with ChildEducation917.
                Intent intent1 = new Intent(combination.getApplicationContext(), HappyRetirement.class);
                intent1.putExtra("plan_type","HappyRetirement");
                intent1.putExtra("version", version);
                combination.startActivity(intent1);
                break;
            case 2:
                Log.i("clicks", "You Clicked B1");
                Intent intent2 = new Intent(combination.getApplicationContext(), FutureSecure914.class);
                intent2.putExtra("version", version);
                combination.startActivity(intent2);
                break;
            case 3:
            default:
                Log.i("clicks", "You Clicked B1");
                Intent intent3 = new Intent(combination.getApplicationContext(), HappyRetirement.class);
                intent3.putExtra("plan_type","ChildEducation917");
                intent3.putExtra("version", version);
                combination.startActivity(intent3);
                break;
        }


    }
}
