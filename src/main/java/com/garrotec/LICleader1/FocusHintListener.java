/*
 * Shows an "Enter Here" hint only while a field has focus and removes it when focus leaves.
 */
package com.garrotec.LICleader1;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class FocusHintListener implements View.OnFocusChangeListener
{
    public final int action;
    public final AppCompatActivity target;

    public FocusHintListener(AppCompatActivity paramActivity, int paramInt)
    {
        this.action = paramInt;
        this.target = paramActivity;
    }

    @Override
    public void onFocusChange(View paramView, boolean paramBoolean)
    {
        // Action 0 casts target to BimaRatna and any other value casts it to BimaShree. The
        // activity passed in must match, or the cast fails when focus changes.
        switch (this.action)
        {
        case 0:
            ((BimaRatna)this.target).bonusField.setHint(paramBoolean ? "Enter Here" : "");
            return;
        default:
            ((BimaShree)this.target).premiumField.setHint(paramBoolean ? "Enter Here" : "");
            return;
        }
    }
}
