package com.garrotec.LICleader1;
import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * Hosts two tabs, "Policy Records" and "Dashboard", with FilterFragment placed in the container at
 * start.
 */
public class tabs extends AppCompatActivity {
    public FrameLayout container;
    public d0.a_2 transaction;
    public d0.t_2 fragment = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.filter_tabs);
        getSharedPreferences("sms", 0).getString("PrimaryMobileNumber", "");
        u().B0(true);
        ScreenHelper.setupActivity(this);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        P2.h h = tabLayout.h();
        h.a("Policy Records");
        boolean isEmpty = tabLayout.o.isEmpty();
        tabLayout.b(h, isEmpty);
        h = tabLayout.h();
        h.a("Dashboard");
        isEmpty = tabLayout.o.isEmpty();
        tabLayout.b(h, isEmpty);
        tabLayout.setTabGravity(0);
        this.container = (FrameLayout) findViewById(R.id.container);
        this.fragment = new FilterFragment();
        d0.L_2 v = v();
        v.getClass();
        this.transaction = new d0.a_2(v);
        // The initial FilterFragment is added before TabSelectListener is attached.
        this.transaction.i(R.id.container, this.fragment, null);
        d0.a_2 fragmentTransaction = this.transaction;
        fragmentTransaction.f = 4097;
        fragmentTransaction.d(false);
        tabLayout.a(new TabSelectListener(this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up arrow acts like Back.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
