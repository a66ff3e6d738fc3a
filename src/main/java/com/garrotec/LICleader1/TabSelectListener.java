package com.garrotec.LICleader1;

public final class TabSelectListener implements P2.e_2 {
    public final tabs host;

    public TabSelectListener(tabs activity) {
        this.host = activity;
    }

    @Override
    public final void a(P2.h tab) {
        int i = tab.d;
        tabs activity = this.host;
        // Tab 0 or 1 gets a fresh fragment on each selection. Any other tab index reuses
        // activity.fragment as it was.
        if (i == 0) {
            activity.fragment = new FilterFragment();
        } else if (i == 1) {
            activity.fragment = new PremiumSummaryFragment();
        }
        d0.L_2 manager = activity.v();
        d0.a_2 transaction = new d0.a_2(manager);
        transaction.i(R.id.realtabcontent, activity.fragment, null);
        // Fragment "open" transition
        transaction.f = 4097;
        transaction.d(false);
    }
}
