package app.form.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.textfield.TextInputLayout;
import com.garrotec.LICleader1.FilterFragment;
import com.garrotec.LICleader1.PolicyListAdapter;
import com.garrotec.LICleader1.PolicyListResponseHandler;
import com.garrotec.LICleader1.PostOffice.Postal_KVP;

import java.util.ArrayList;
import java.util.HashMap;


/*
UI input listener
these are the handlers used to respond to various Edit text input event.
 */
public final class FormTextWatcher implements TextWatcher {
    /**
     * identify the registered UI element with this event, in order to send this event to the right place.
     * */
    public final int mode;
    /**
     * The target is cast according to mode: Postal_KVP for 0, TextInputLayout for 1, and
     * SearchView for 2 and above. A target of any other type throws ClassCastException.
     */
    public final KeyEvent.Callback target;
    public FormTextWatcher(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Every hook reached here has an empty body, so the mode makes no difference before a
        // change.
        switch (mode) {
            case 1:
                onTextEventStart(start, count, after, s);
                break;
            case 2:
                onTextEventAfter(start, count, after, s);
                break;
            case 3:
                onTextEventCommit(start, count, after, s);
                break;
            case 4:
                onTextEventReset(start, count, after, s);
                break;
            default:
                onTextEventBefore(start, count, after, s);
                break;
        }

    }
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Modes 0 and 1 ignore changes in flight.
        switch (mode) {
            case 0:
            case 1:
                break;
            default:{
                // Modes 2 and above were the search view's own text watcher. The real SearchView
                // keeps that watcher itself and hands each new query to
                // PolicyListResponseHandler.onQueryTextChange, which does the filtering.
                break;
            }
        }
    }
    @Override
    public final void afterTextChanged(Editable s) {

        // Modes 2 and above do nothing once the change is done.
        switch (mode) {
            case 0: {
                onEditableEvent(s);
                Postal_KVP screen = (Postal_KVP) target;
                // The empty test is made on s, but both labels parse amountInput. Any text that is
                // not exactly empty must parse as an int.
                if (!s.toString().equals("")) {
                    screen.interestLabel.setText("" + Integer.parseInt(screen.amountInput.getText().toString().trim()));
                    // An amount of 5000 shows 5000 in interestLabel and 10000 in amountLabel.
                    // Amounts above 1073741823 overflow when doubled.
                    screen.amountLabel.setText("" + (Integer.parseInt(screen.amountInput.getText().toString().trim()) * 2));
                } else {
                    screen.amountLabel.setText(screen.placeholder);
                    screen.interestLabel.setText(screen.placeholder);
                }
                break;
            }
            // Mode 1 was the TextInputLayout's own text watcher (label, counter and placeholder
            // updates). The real TextInputLayout keeps that watcher itself.
            case 1: {
                break;
            }
        }
    }





    private void onTextEventStart(int start, int count, int after, CharSequence s) {
    }
    private void onTextEventBefore(int start, int count, int after, CharSequence s) {
    }
    private void onTextEventAfter(int start, int count, int after, CharSequence s) {
    }
    private void onTextEventCommit(int start, int count, int after, CharSequence s) {
    }
    private void onTextEventReset(int start, int count, int after, CharSequence s) {
    }
    private void onEditableEvent(Editable s) {
    }



}
