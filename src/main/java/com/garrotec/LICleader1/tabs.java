/*
 * Activity that hosts a two-tab screen. It adds "Policy Records" and "Dashboard" tabs, places a
 * FilterFragment in the container at creation, and hands tab changes to TabSelectListener. The
 * current fragment and the transaction are kept in public fields, which the tab listener may
 * reuse. The action bar's up arrow behaves like the back button.
 */
package com.garrotec.LICleader1;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;

public class tabs extends AppCompatActivity {
    public FrameLayout container;
    public FragmentTransaction transaction;
    public Fragment fragment = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filter_tabs);
        getSharedPreferences("sms", 0).getString("PrimaryMobileNumber", "");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ScreenHelper.showBannerAd(this);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        TabLayout.Tab h = tabLayout.newTab();
        h.setText("Policy Records");
        // isEmpty is checked before each addTab, so only the first tab added is selected. The
        // second sees a count of 1 and is added unselected.
        boolean isEmpty = (tabLayout.getTabCount() == 0);
        tabLayout.addTab(h, isEmpty);
        h = tabLayout.newTab();
        h.setText("Dashboard");
        isEmpty = (tabLayout.getTabCount() == 0);
        tabLayout.addTab(h, isEmpty);
        tabLayout.setTabGravity(0);
        this.container = (FrameLayout) findViewById(R.id.container);
        // FilterFragment is shown first to match the initially selected "Policy Records" tab.
        // replace drops any fragment already in the container.
        this.fragment = new FilterFragment();
        FragmentManager v = getSupportFragmentManager();
        v.getClass();
        this.transaction = v.beginTransaction();
        this.transaction.replace(R.id.container, this.fragment, null);
        FragmentTransaction fragmentTransaction = this.transaction;
        fragmentTransaction.setTransition(4097);
        fragmentTransaction.commit();
        // The tab listener is added after the first fragment is committed.
        tabLayout.addOnTabSelectedListener(new TabSelectListener(this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow triggers back navigation, and then the item still goes on to the superclass
        // handler.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
