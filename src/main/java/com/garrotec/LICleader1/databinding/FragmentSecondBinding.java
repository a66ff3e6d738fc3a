package com.garrotec.LICleader1.databinding;

import android.widget.Button;

import androidx.core.widget.NestedScrollView;

/**
 * View binding of SecondFragment's layout: the root scroll view and its button.
 */
public final class FragmentSecondBinding {
    public final NestedScrollView root;
    public final Button buttonSecond;

    public FragmentSecondBinding(NestedScrollView root, Button buttonSecond) {
        this.root = root;
        this.buttonSecond = buttonSecond;
    }
}
