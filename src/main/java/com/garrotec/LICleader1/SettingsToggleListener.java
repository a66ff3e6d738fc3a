/*
 * Reacts to the switches on the Settings screen, with the selector choosing the switch. Selector 0
 * saves the "syrPrem" flag and selector 1 shows or hides contentLayout. Selector 2 restores the
 * default font sizes when turned on. Any other selector saves the "kerala_GST" flag. Each value is
 * stored as "on"/"off" text or as a float, and written with commit, which is synchronous.
 */
package com.garrotec.LICleader1;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;

public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int selector;
    public final Settings settings;

    public SettingsToggleListener(Settings settings, int selector){
        this.selector = selector;
        this.settings = settings;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (selector){
            case 0:
                // A checked switch stores "off"
                boolean isChecked1 = settings.syrPremSwitch.isChecked();
                SharedPreferences.Editor syrPremEditor = settings.getSharedPreferences("syrPremSP", 0).edit();
                syrPremEditor.putString("syrPrem", isChecked1 ? "off" : "on");
                syrPremEditor.commit();

                break;
            case 1:

                // contentLayout's visibility follows the switch directly.
                if (isChecked) {
                    settings.contentLayout.setVisibility(View.VISIBLE);
                } else {
                    settings.contentLayout.setVisibility(View.GONE);
                }

                break;
            case 2:
                // Restores the default font sizes
                if (isChecked){
                    settings.mainFontSeekBar.setProgress(14);
                    settings.headingsFontSeekBar.setProgress(20);
                    settings.descFontSeekBar.setProgress(18);
                    settings.disclaimerFontSeekBar.setProgress(18);
                    settings.shortDescFontSeekBar.setProgress(20);
                    settings.getSharedPreferences("fontsize", 0).edit().putFloat("main", 14).commit();
                    settings.getSharedPreferences("fontsize", 0).edit().putFloat("headings", 20).commit();
                    settings.getSharedPreferences("fontsize", 0).edit().putFloat("descFont", 18).commit();
                    settings.getSharedPreferences("fontsize", 0).edit().putFloat("disclaimerFont", 18).commit();
                    settings.getSharedPreferences("fontsize", 0).edit().putFloat("shortDescFont", 20).commit();
                }

                break;
            default:

                // Overwrites the argument with the switch's own state. Unlike case 0, checked here
                // stores "on".
                isChecked = settings.keralaGstSwitch.isChecked();
                SharedPreferences.Editor keralaGstEditor = settings.getSharedPreferences("keralaSP", 0).edit();
                keralaGstEditor.putString("kerala_GST", isChecked ? "on" : "off");
                keralaGstEditor.commit();
				break;
        }
    }
}
