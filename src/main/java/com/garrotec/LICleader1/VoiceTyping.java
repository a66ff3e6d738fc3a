/*
 * Turns speech into text inserted at the cursor of an edit field, in a language picked from a
 * spinner, and lets the user share that text. Turning the mic toggle on builds a recognizer intent
 * from the current language code and starts listening. The activity is its own recognition
 * listener, so results, errors and sound levels all arrive here. After each result or error,
 * listening restarts while the toggle stays on, which gives continuous dictation until the toggle
 * is turned off. The recognizer is a static field: initRecognizer creates it, onStop destroys it
 * and onRestart creates it again.
 */
package com.garrotec.LICleader1;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class VoiceTyping extends AppCompatActivity implements RecognitionListener {
    private String logTag = "VoiceRecognitionActivity";
    private EditText inputText;
    /**
     * Result of the RECORD_AUDIO check in onCreate; 0 is PERMISSION_GRANTED, and onPause and
     * onRestart touch the recognizer only in that case.
     */
    int recordAudioPermission;

    private ToggleButton micToggle;
    private Intent recognizerIntent;
    /**
     * Static, so one recognizer is shared by every instance of this screen; initRecognizer
     * destroys the previous one before replacing it.
     */
    public static  SpeechRecognizer recognizer;
    private ProgressBar progressBar;

    /**
     * Parallel to languageCodes: the spinner shows these names, and the selected position is used
     * as an index into languageCodes.
     */
    static List<String> languageNames;
    static List<String> languageCodes;
    Spinner languageSpinner;
    /**
     * Default recognition language until the spinner reports a selection; te-IN is the last entry
     * in languageCodes.
     */
    String language = "te-IN";

    /**
     * Checks whether the target package is installed by asking PackageManager for its info;
     * NameNotFoundException means it is absent, and then only a toast is shown. Otherwise the edit
     * field's text goes as plain text straight to that package, with no chooser.
     */
    public void shareToWhatsApp() {
        PackageManager pc = getPackageManager();
        boolean installed = false;
        try {
            pc.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        if (installed) {
            String stext = "" + inputText.getText().toString();
            Intent sendIntent = new Intent("android.intent.action.SEND");
            sendIntent.putExtra(Intent.EXTRA_TEXT, stext);
        sendIntent.setType("text/plain");
        sendIntent.setPackage("com.whatsapp");
        startActivity(sendIntent);
        } else {
            Toast.makeText(getApplicationContext(),"WhatsApp not installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Replaces any existing recognizer with a new one that has this activity as its listener; if
     * the device has no recognition service, the screen closes through finish().
     */
    private void initRecognizer() {
        if (recognizer != null) {
            recognizer.destroy();
        }

        recognizer = SpeechRecognizer.createSpeechRecognizer(this);

        Log.i(logTag, "isRecognitionAvailable: " + SpeechRecognizer.isRecognitionAvailable(this));
        if (SpeechRecognizer.isRecognitionAvailable(this)) {
            recognizer.setRecognitionListener(this);
        } else {
            finish();
        }
    }

    /**
     * Rebuilt from the current language each time, so a spinner change takes effect at the next
     * startListening; asks for up to 3 alternatives with the web-search language model.
     */
    private void buildRecognizerIntent() {
        recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);
    }
    /**
     * Sends the edit field's text through the system chooser, so the user can pick any app that
     * accepts plain text.
     */
    public void shareText() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        String str = "" + inputText.getText().toString();
        shareIntent.putExtra(Intent.EXTRA_TEXT, str);
        shareIntent.setType("text/plain");
        Intent i = Intent.createChooser(shareIntent,"Select the option");
        startActivity(i);

    }
    /**
     * The order here must match populateLanguageCodes, because one spinner position indexes both
     * lists.
     */
    public void populateLanguageNames(){
        languageNames.add("हिंदी");
        languageNames.add("English");
        languageNames.add("ગુજરાતી");
        languageNames.add("ಕನ್ನಡ");
        languageNames.add("മലയാളം");
        languageNames.add("मराठी");
        languageNames.add("தமிழ்");
        languageNames.add("తెలుగు");

    }
    /**
     * Same order as populateLanguageNames; index 0 "hi-IN" pairs with "हिंदी", and so on.
     */
    public void populateLanguageCodes(){
        languageCodes.add("hi-IN");
        languageCodes.add("en-US");
        languageCodes.add("gu-IN");
        languageCodes.add("kn-IN");
        languageCodes.add("ml-IN");
        languageCodes.add("mr-IN");
        languageCodes.add("ta-IN");
        languageCodes.add("te-IN");

    }

    /**
     * Maps a SpeechRecognizer error constant to text that is used only in the log; any code not
     * listed falls to the generic retry message.
     */
    public String getErrorMessage(int errorCode) {
        switch (errorCode) {
            case SpeechRecognizer.ERROR_AUDIO:
                return "Audio recording error";

            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                return "Insufficient permissions";

            case SpeechRecognizer.ERROR_CLIENT:
                return "Client side error";

            case SpeechRecognizer.ERROR_NETWORK:
                return "Network error";

            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                return "RecognitionService busy";

            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                return "Network timeout";

            case SpeechRecognizer.ERROR_SERVER:
                return "error from server";

            case SpeechRecognizer.ERROR_NO_MATCH:
                return "No match";

            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                return "No speech input";

            default:
                return "Didn't understand, please try again.";
        }
    }


    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Switches the bar from spinning to determinate with a max of 10, so the levels from
     * onRmsChanged show as progress from 0 to 10.
     */
    public void onBeginningOfSpeech() {
        Log.i(logTag, "onBeginningOfSpeech");
        progressBar.setIndeterminate(false);
        progressBar.setMax(10);
    }


    public void onBufferReceived(byte[] buffer) {
        Log.i(logTag, "onBufferReceived: " + buffer);
    }


    /**
     * Wires the views, then checks the microphone permission. Without it, the method requests the
     * permission and returns before the recognizer, spinner and toggle are set up, relying on
     * recreate() after the grant.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voice_typing);
        this.inputText = (EditText) findViewById(R.id.textView1);
        this.micToggle = (ToggleButton) findViewById(R.id.toggleButton1);
        this.languageSpinner = (Spinner) findViewById(R.id.languageSP);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        this.progressBar.setVisibility( View.INVISIBLE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.recordAudioPermission = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.RECORD_AUDIO");
        if (this.recordAudioPermission != 0) {
            // Request code 1 is passed, but the result handler reads only grantResults.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"}, 1);
            return;
        }
        initRecognizer();

        // New lists on each creation: the lists are static, so adding to the old ones would leave
        // duplicate entries in the spinner.
        languageNames = new ArrayList<>();
        languageCodes = new ArrayList<>();
        populateLanguageNames();
        populateLanguageCodes();

        final ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, R.layout.spinner_layout, languageNames);

        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        languageSpinner.setAdapter(spinnerAdapter );
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position maps straight into languageCodes; for example, position 1 ("English")
                // gives en-US.
                language = languageCodes.get(position);
                buildRecognizerIntent();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        this.micToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // On: shows an indeterminate bar until speech begins and starts a session with a
                // freshly built intent. Off: hides the bar and stops the current session.
                if (isChecked) {
                    progressBar.setVisibility( View.VISIBLE);
                    progressBar.setIndeterminate(true);
                    buildRecognizerIntent();
                    recognizer.startListening(recognizerIntent);
                } else {
                    progressBar.setIndeterminate(false);
                    progressBar.setVisibility( View.INVISIBLE);
                    recognizer.stopListening();
                }
            }
        });
    }


    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.voice_typing, menu);
        return true;
    }

    @Override
    public void onEndOfSpeech() {
        Log.i(logTag, "onEndOfSpeech");
        // Marks the bar as busy again while results are computed after speech ends.
        progressBar.setIndeterminate(true);
        recognizer.stopListening();
    }


    /**
     * Errors are only logged. While the toggle is still on, a new recognizer is created and
     * listening restarts, so dictation continues after a timeout or no-match.
     */
    public void onError(int errorCode) {
        String errorMessage = getErrorMessage(errorCode);
        Log.i(logTag, "FAILED " + errorMessage);

        // reset voice recognizer
        if (micToggle.isChecked()) {
            initRecognizer();
            recognizer.startListening(recognizerIntent);
        }
    }


    public void onEvent(int eventType, Bundle params) {
        Log.i(logTag, "onEvent");
    }


    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            // Both share items fall through to return true, the same as the home item.
            case R.id.whatsapp:
                shareToWhatsApp();
                break;
            case R.id.share:
                shareText();
                break;

        }
        return true;
    }


    public void onPartialResults(Bundle partialResults) {
        Log.i(logTag, "onPartialResults");
    }

    protected void onPause() {
        Log.i(logTag, "pause");
        super.onPause();
        // Skipped without permission, because onCreate then returned before any recognizer was
        // created.
        if (recordAudioPermission == 0) {
            recognizer.stopListening();
        }
    }


    public void onReadyForSpeech(Bundle params) {
        Log.i(logTag, "onReadyForSpeech");
    }


    /**
     * Reads the alternatives stored under "results_recognition" and inserts only the first one,
     * plus a space, at the cursor. For example, [hello world, hello word] with the cursor at 5
     * inserts "hello world " at 5. Listening then restarts while the toggle is on.
     */
    public void onResults(Bundle results) {
        Log.i(logTag, "onResults");
        String text = "";
        ArrayList<String> strlist = results.getStringArrayList("results_recognition");
        for (String result : strlist) {
            text = text + result + "\n";
        }
        // The cursor position, or the start of a selected range.
        int start = this.inputText.getSelectionStart();
        this.inputText.getText().insert(start, strlist.get(0) + " ");
        if (micToggle.isChecked()) {
            recognizer.startListening(recognizerIntent);
        }
    }


    // onStop destroys the recognizer, so a screen shown again gets a new one.
    protected void onRestart() {
        super.onRestart();
        if (recordAudioPermission == 0) {
            initRecognizer();
        }
    }

    // Once the microphone is granted, the screen is created again, now with it.
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            recreate();
        }
    }

    public void onResume() {
        Log.i(logTag, "resume");
        super.onResume();
    }


    public void onRmsChanged(float rmsdB) {
        // rmsdB is truncated to an int; ProgressBar clamps it to 0..max, so with max 10 a value of
        // 12.7 fills the bar and negative values show it empty.
        this.progressBar.setProgress((int) rmsdB);
    }

    protected void onStop() {
        Log.i(logTag, "stop");
        super.onStop();
        // Null when permission was missing, because no recognizer was ever created.
        if (recognizer != null) {
            recognizer.destroy();
        }

    }


}
