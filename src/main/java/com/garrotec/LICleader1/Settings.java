/*
 * Copies the bundled PDF asset "jumang.pdf" into the app's private files directory, then binds the
 * settings screen and restores each control from its own SharedPreferences file ("fontsize",
 * "keralaSP", "pdf_type", "CombinationName", "language", "syrPremSP"). Listeners are created with
 * numeric codes that tell a shared listener class which control fired. For the Kerala GST switch,
 * the PDF type group, the language group and the syrPrem switch, the stored value is applied
 * before the listener is attached, so restoring the screen does not itself trigger a change
 * callback.
 */
package com.garrotec.LICleader1;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Settings activity; every widget is a public field so the listener classes, which receive this
 * activity, can read and change them.
 */
public class Settings extends AppCompatActivity {
    public Button saveButton;
    public EditText nameEdit;
    public RadioGroup languageGroup;
    public AlertDialog.Builder dialogBuilder;
    public LinearLayout contentLayout;
    public SwitchCompat syrPremSwitch, keralaGstSwitch, secondarySwitch, cmsnSwitch;
    public SeekBar mainFontSeekBar;
    public SeekBar headingsFontSeekBar;
    public SeekBar descFontSeekBar;
    public SeekBar disclaimerFontSeekBar;
    public SeekBar shortDescFontSeekBar;
    public TextView mainFontValueText;
    public TextView headingsFontValueText;
    public TextView descFontValueText;
    public TextView disclaimerFontValueText;
    public TextView shortDescFontValueText;
    public RadioGroup pdfTypeGroup;
    public RadioButton pdfType1Button;
    public RadioButton pdfType2Button;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        Context context = getApplicationContext();
        File file = new File(context.getFilesDir()+ File.separator +"jumang.pdf");
        try
        {
            // Opening the output stream truncates any existing copy, so the file is rewritten from
            // the asset on every creation of this screen.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            InputStream inputStream = context.getAssets().open("jumang.pdf");
            int read;
            byte[] buffer = new byte[1024];
            // read returns -1 at end of asset; each pass writes only the bytes actually read, so a
            // final short chunk smaller than 1024 is not padded.
            while ((read = inputStream.read(buffer)) !=-1) {
                fileOutputStream.write(buffer,0,read);
            }
            fileOutputStream.close();
            inputStream.close();
        }
        catch (IOException e)
        {
            // Any I/O failure during the copy is only logged under the context's class name, and
            // the rest of the screen setup still runs.
            Log.e(context.getClass().getSimpleName(),"Error."); }
        file.getPath();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dialogBuilder = new AlertDialog.Builder(this);
        nameEdit = (EditText) findViewById(R.id.combinationNameEdit);
        languageGroup = (RadioGroup) findViewById(R.id.languageGroup);
        pdfTypeGroup = (RadioGroup) findViewById(R.id.pdfTypeGroup);
        RadioButton hindiButton = (RadioButton) findViewById(R.id.hindiButton);
        RadioButton englishRadio = (RadioButton) findViewById(R.id.englishButton);
        pdfType1Button = (RadioButton) findViewById(R.id.pdfType1Button);
        pdfType2Button = (RadioButton) findViewById(R.id.pdfType2Button);
        saveButton = (Button)findViewById(R.id.saveButton);
        syrPremSwitch = (SwitchCompat) findViewById(R.id.syrPremSwitch);
        keralaGstSwitch = (SwitchCompat) findViewById(R.id.keralaGstSwitch);
        secondarySwitch = (SwitchCompat) findViewById(R.id.secondarySwitch);
        cmsnSwitch = (SwitchCompat) findViewById(R.id.cmsnSwitch);
        mainFontSeekBar = (SeekBar) findViewById(R.id.mainFontSeekBar);
        headingsFontSeekBar = (SeekBar) findViewById(R.id.headingsFontSeekBar);
        descFontSeekBar = (SeekBar) findViewById(R.id.descFontSeekBar);
        disclaimerFontSeekBar = (SeekBar) findViewById(R.id.disclaimerFontSeekBar);
        shortDescFontSeekBar = (SeekBar) findViewById(R.id.shortDescFontSeekBar);
        mainFontValueText = (TextView) findViewById(R.id.mainFontValueText);
        headingsFontValueText = (TextView) findViewById(R.id.headingsFontValueText);
        descFontValueText = (TextView) findViewById(R.id.descFontValueText);
        disclaimerFontValueText = (TextView) findViewById(R.id.disclaimerFontValueText);
        shortDescFontValueText = (TextView) findViewById(R.id.shortDescFontValueText);
        contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
        // Sizes are stored as floats but SeekBar progress is an int, so the cast truncates, e.g. a
        // stored 14.7 shows as 14; defaults are 14, 20, 18, 18 and 20.
        mainFontSeekBar.setProgress((int) getSharedPreferences("fontsize", Context.MODE_PRIVATE).getFloat("main", 14));
        headingsFontSeekBar.setProgress((int) getSharedPreferences("fontsize", Context.MODE_PRIVATE).getFloat("headings", 20));
        descFontSeekBar.setProgress((int) getSharedPreferences("fontsize", Context.MODE_PRIVATE).getFloat("descFont", 18));
        disclaimerFontSeekBar.setProgress((int) getSharedPreferences("fontsize", Context.MODE_PRIVATE).getFloat("disclaimerFont", 18));
        shortDescFontSeekBar.setProgress((int) getSharedPreferences("fontsize", Context.MODE_PRIVATE).getFloat("shortDescFont", 20));
        // Labels read back getProgress rather than the stored float, so they show the value after
        // truncation and after the bar clamps it to its range.
        mainFontValueText.setText(""+mainFontSeekBar.getProgress());
        headingsFontValueText.setText(""+headingsFontSeekBar.getProgress());
        descFontValueText.setText(""+descFontSeekBar.getProgress());
        disclaimerFontValueText.setText(""+disclaimerFontSeekBar.getProgress());
        shortDescFontValueText.setText(""+shortDescFontSeekBar.getProgress());
        cmsnSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 1));
        secondarySwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 2));
        // Only the exact string "on" checks the switch; a missing key defaults to "off" and any
        // other value leaves it unchecked.
        if(getSharedPreferences("keralaSP", Context.MODE_PRIVATE).getString("kerala_GST", "off").equals("on")){
            keralaGstSwitch.setChecked(true);
        }
        else{ keralaGstSwitch.setChecked(false); }
        // Attached after setChecked above so restoring the stored state does not fire this
        // listener.
        keralaGstSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 3));
        // A missing "type" defaults to "1"; a stored value other than "1" or "2" leaves both
        // buttons as the layout set them.
        if (getSharedPreferences("pdf_type", Context.MODE_PRIVATE).getString("type", "1").equals("1")) {
            pdfType1Button.setChecked(true);
        }
        else if (getSharedPreferences("pdf_type", Context.MODE_PRIVATE).getString("type", "1").equals("2")) {
            pdfType2Button.setChecked(true);
        }
        // Attached after the stored type is checked, so the restore does not count as a user
        // change.
        pdfTypeGroup.setOnCheckedChangeListener(new LanguageChangeListener(7, this));
        // Falls back to "Happy Retirement" when no name has been saved.
        nameEdit.setText(getSharedPreferences("CombinationName", Context.MODE_PRIVATE).getString("name", "Happy Retirement") + "");
        saveButton.setOnClickListener(new DispatchClickListener(8, this));
        mainFontSeekBar.setOnSeekBarChangeListener(new SettingsSeekBarListener(this, 1));
        headingsFontSeekBar.setOnSeekBarChangeListener(new SettingsSeekBarListener(this, 2));
        descFontSeekBar.setOnSeekBarChangeListener(new SettingsSeekBarListener(this, 3));
        disclaimerFontSeekBar.setOnSeekBarChangeListener(new SettingsSeekBarListener(this, 4));
        shortDescFontSeekBar.setOnSeekBarChangeListener(new SettingsSeekBarListener(this, 0));
        getSharedPreferences("cmsnSP", Context.MODE_PRIVATE).getString("cmsn", "on");
        // No stored language, or "english", selects English. Values other than those and "hindi"
        // leave the group as the layout set it.
        if (getSharedPreferences("language", Context.MODE_PRIVATE).getString("language", "english").equals("english")) {
            languageGroup.check(R.id.englishButton);
        } else if (getSharedPreferences("language", Context.MODE_PRIVATE).getString("language", "").equals("hindi")) {
            languageGroup.check(R.id.hindiButton);
        } if (getSharedPreferences("syrPremSP", Context.MODE_PRIVATE).getString("syrPrem", "on").equals("on")) {
            syrPremSwitch.setChecked(false);
        } else{ syrPremSwitch.setChecked(true); }
        syrPremSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 0));
        // Attached last so the language check made just above does not trigger it.
        languageGroup.setOnCheckedChangeListener(new LanguageChangeListener(8, this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow enabled in onCreate behaves like Back; the item is still passed to the
        // superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
