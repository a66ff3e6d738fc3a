/*
 * Keeps the font size settings in step with five seek bars. On each progress change, the matching
 * label shows the number, and the value is saved as a float under its own key in the "fontsize"
 * preferences. Action picks the label and key, and action 4 or any value outside 0 to 3 goes to
 * the disclaimer setting.
 */
package com.garrotec.LICleader1;

import android.widget.SeekBar;

public final class SettingsSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
    public final int action;
    public final Settings settings;

    public SettingsSeekBarListener(Settings paramSettings, int paramInt)
    {
        this.action = paramInt;
        this.settings = paramSettings;
    }

    @Override
    public void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean)
    {
        switch (this.action)
        {
        case 0:
        {
            Settings localSettings = this.settings;
            localSettings.shortDescFontValueText.setText(""+paramInt);
            // Mode 0 is Context.MODE_PRIVATE. Every progress event commits synchronously, so a
            // drag that ends at 18 leaves 18.0f stored under this key.
            localSettings.getSharedPreferences("fontsize", 0).edit().putFloat("shortDescFont", paramInt).commit();
            return;
        }
        case 1:
        {
            Settings localSettings = this.settings;
            localSettings.mainFontValueText.setText(""+paramInt);
            localSettings.getSharedPreferences("fontsize", 0).edit().putFloat("main", paramInt).commit();
            return;
        }
        case 2:
        {
            Settings localSettings = this.settings;
            localSettings.headingsFontValueText.setText(""+paramInt);
            localSettings.getSharedPreferences("fontsize", 0).edit().putFloat("headings", paramInt).commit();
            return;
        }
        case 3:
        {
            Settings localSettings = this.settings;
            localSettings.descFontValueText.setText(""+paramInt);
            localSettings.getSharedPreferences("fontsize", 0).edit().putFloat("descFont", paramInt).commit();
            return;
        }
        default:
        {
            Settings localSettings = this.settings;
            localSettings.disclaimerFontValueText.setText(""+paramInt);
            localSettings.getSharedPreferences("fontsize", 0).edit().putFloat("disclaimerFont", paramInt).commit();
            return;
        }
        }
    }

    /**
     * Touch start and stop need no handling, because each progress change has already been saved.
     */
    @Override
    public void onStartTrackingTouch(SeekBar paramSeekBar)
    {
    }

    @Override
    public void onStopTrackingTouch(SeekBar paramSeekBar)
    {
    }
}
