/*
 * Shows a language screen whose radio group starts on the choice saved under the "language" key of
 * the "language" preferences file and whose changes go to LanguageChangeListener. The action-bar
 * up button goes back like the back key.
 */
package com.garrotec.LICleader1;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

public class language extends AppCompatActivity {
    public RadioGroup radioGroup;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        RadioButton radioButton = (RadioButton) findViewById(R.id.hindiButton);
        RadioButton radioButton2 = (RadioButton) findViewById(R.id.englishButton);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.language);
        this.radioGroup = (RadioGroup) findViewById(R.id.languageRadioGroup);
        setTitle("Language");
        new AlertDialog.Builder(this);
        getIntent();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Only the exact values "english" and "hindi" check a button; a missing or other value
        // leaves the group unchecked.
        if (getSharedPreferences("language", 0).getString("language", "").equals("english")) {
            this.radioGroup.check(R.id.englishButton);
        } else if (getSharedPreferences("language", 0).getString("language", "").equals("hindi")) {
            this.radioGroup.check(R.id.hindiButton);
        }
        // The listener is attached after the initial check, so restoring the saved choice does not
        // fire it.
        this.radioGroup.setOnCheckedChangeListener(new LanguageChangeListener(8, this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action-bar up button.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
