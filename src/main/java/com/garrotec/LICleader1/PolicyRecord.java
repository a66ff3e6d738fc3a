package com.garrotec.LICleader1;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Hosts two tabs, "Policy List" and "Dashboard", over one ViewPager2.
 */
public class PolicyRecord extends AppCompatActivity {

    public ViewPager2 pager;
    public TabLayout tabLayout;
    public final String[] tabTitles = new String[]{"Policy List", "Dashboard"};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_record);

        pager = findViewById(R.id.pager);
        tabLayout = findViewById(R.id.tabLayout);
        PolicyPagerAdapter adapter = new PolicyPagerAdapter(this);
        pager.setAdapter(adapter);

        // link the tabs to the pager pages
        TabLayout layout = tabLayout;
        ViewPager2 viewPager = pager;
        TabLayoutMediator mediator = new TabLayoutMediator(layout, viewPager, new ImagePickTabCallback(4, this));
        // Attaching twice, or before the pager has an adapter, throws. That is why setAdapter must
        // run above this line.
        mediator.attach();

        // Selects the tab for the pager's current page so the indicator starts in step with the
        // content.
        tabLayout.setScrollPosition(pager.getCurrentItem(),0.0f,true,true);
    }
}
