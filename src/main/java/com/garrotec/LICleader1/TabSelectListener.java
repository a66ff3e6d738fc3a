/*
 * Swaps the fragment in a tabs activity's container when a tab is picked. Position 0 shows
 * FilterFragment and position 1 PremiumSummaryFragment, each created anew on every selection.
 * Reselecting or leaving a tab does nothing.
 */
package com.garrotec.LICleader1;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import com.google.android.material.tabs.TabLayout;

public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final tabs host;

    public TabSelectListener(tabs activity) {
        this.host = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int i = tab.getPosition();
        tabs activity = this.host;
        // Other positions assign nothing, so the transaction reuses whatever activity.fragment
        // already holds.
        if (i == 0) {
            activity.fragment = new FilterFragment();
        } else if (i == 1) {
            activity.fragment = new PremiumSummaryFragment();
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace removes any fragment already in R.id.container before adding this one. No back
        // stack entry is added, so Back does not return to the previous tab.
        transaction.replace(R.id.container, activity.fragment, null);
        // Fragment "open" transition
        transaction.setTransition(4097);
        // commit() schedules the transaction to run later on the main thread, not at once.
        transaction.commit();
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
