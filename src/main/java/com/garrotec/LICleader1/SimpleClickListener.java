package com.garrotec.LICleader1;

import android.app.AlertDialog;
import android.view.View;

/**
 * Click listener that needs no host: kind 0 is AllPlans' help icon beside the unregistered header,
 * and explains how registration works.
 */
public final class SimpleClickListener implements View.OnClickListener {

    public final int kind;

    public SimpleClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                new AlertDialog.Builder(view.getContext())
                        .setTitle("Help")
                        .setMessage("Save your primary mobile number in MyProfile, then tap Remove Ads to register it.")
                        .setPositiveButton("OK", null)
                        .show();
                return;
        }
    }
}
