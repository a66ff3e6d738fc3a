package com.garrotec.LICleader1;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioGroup;

/**
 * Index 0 stores the PDF format exactly as JanSurakshaRadioListener does. Other indices switch
 * between sum assured and premium input.
 */
public final class PlanRadioListener2 implements RadioGroup.OnCheckedChangeListener {
    public final int index;
    public final Plan714_715 plan;

    public PlanRadioListener2(Plan714_715 plan, int index) {
        this.index = index;
        this.plan = plan;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int id) {
        switch (index) {
            case 0 -> {
                String type;
                SharedPreferences.Editor mEditor;
                if (id == R.id.rb_pdf1) {
                    mEditor = plan.getSharedPreferences("pdf_type", Context.MODE_PRIVATE).edit();
                    type = "1";
                } else if (id == R.id.rb_pdf2) {
                    mEditor = plan.getSharedPreferences("pdf_type", Context.MODE_PRIVATE).edit();
                    type = "2";
                } else {
                    // An unknown id returns without writing, so the stored type is kept.
                    return;
                }
                mEditor.putString("type", type);
                mEditor.commit();
            }
            default -> {
                // Any id other than rb_sumAss, including -1 when the group is cleared, shows the
                // premium input.
                if (id == R.id.rb_sumAss) {
                    plan.sumAssuredLayout.setVisibility(View.VISIBLE);
                    plan.contentLayout.setVisibility(View.GONE);
                } else {
                    plan.sumAssuredLayout.setVisibility(View.GONE);
                    plan.contentLayout.setVisibility(View.VISIBLE);
                }
                // Changing mode turns the term rider switch off and hides the rider sum assured
                // layout, so a rider from the other mode does not stay on screen.
                plan.riderSwitch.setChecked(false);
                plan.budgetLayout.setVisibility(View.GONE);
            }
        }
    }
}
