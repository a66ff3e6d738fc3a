package com.garrotec.LICleader1;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * The two pages of PolicyRecord's pager, in its tab order: the policy list and the dashboard, the
 * same two fragments that TabSelectListener shows in tabs.
 */
public final class PolicyPagerAdapter extends FragmentStateAdapter {

    public PolicyPagerAdapter(PolicyRecord activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new FilterFragment();
            default:
                return new PremiumSummaryFragment();
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
