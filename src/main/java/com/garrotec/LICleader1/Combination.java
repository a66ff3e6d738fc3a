/*
 * Builds the combination menu, reads the installed version name once and hands it, with a distinct
 * index, to the listener of each of the four buttons.
 */
package com.garrotec.LICleader1;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Menu of the combination reports: each button opens its calculator through PlanLaunchListener
 * with the app's version name.
 */
public class Combination extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combination);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Combination");

        // Stays empty if the package lookup fails, so the listeners still get a non-null version
        // string.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Indexes 0-3 go to the child education, happy retirement, future secure and 917 child
        // education buttons in turn.
        findViewById(R.id.childEducationButton).setOnClickListener(new PlanLaunchListener(this, version, 0));
        findViewById(R.id.happyRetirementButton).setOnClickListener(new PlanLaunchListener(this, version, 1));
        findViewById(R.id.futureSecureButton).setOnClickListener(new PlanLaunchListener(this, version, 2));
        findViewById(R.id.childEducation917Button).setOnClickListener(new PlanLaunchListener(this, version, 3));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled above is handled as back, and the call still falls through to
        // super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
