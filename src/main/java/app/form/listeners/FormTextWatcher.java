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

import callback.PolicyListCallback;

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
        // Modes 0 and 1 ignore changes in flight. Every other mode runs the search-view handling
        // below.
        switch (mode) {
            case 0:
            case 1:
                break;
            default:{
                SearchView searchView = (SearchView) target;
                // Emptiness is taken from the field's own current text, which is also kept in n0.
                // It is not taken from s.
                boolean empty = TextUtils.isEmpty(searchView.n0 = searchView.C.getText());
                searchView.x(!empty);
                // J becomes visible only when l0 is set, e0 is clear and the text is empty. H is
                // hidden in that case too. Otherwise J is GONE.
                int visibility = View.GONE;
                if (searchView.l0 && !searchView.e0 && empty) {
                    searchView.H.setVisibility(View.GONE);
                    visibility = View.VISIBLE;
                }
                searchView.J.setVisibility(visibility);
                searchView.t();
                searchView.w();

                // Filtering runs only when a0 is set and s differs from m0. Because m0 is updated
                // at the end, repeating the same text does not filter again.
                if (searchView.a0 != null && !TextUtils.equals(s, searchView.m0)) {
                    PolicyListCallback listener = searchView.a0;
                    String query = s.toString();
                    // a0 must be a PolicyListResponseHandler, or this cast throws.
                    FilterFragment fragment = ((PolicyListResponseHandler) listener).fragment;
                    Toast.makeText(fragment.h(), "" + query, Toast.LENGTH_SHORT).show();
                    // keep the policies matching the query in any of the listed columns
                    FilterFragment.filteredPolicies = new ArrayList<>();
                    // filteredPolicies is static and rebuilt from scratch on each query, so only
                    // the latest query's matches remain.
                    for (int i = 0; i < FilterFragment.policies.size(); i++) {
                        HashMap policy = (HashMap) FilterFragment.policies.get(i);
                        // Every listed key must map to a non-null String in each policy, or the
                        // cast or match throws. Name matches anywhere in the text. The other
                        // columns match only as a prefix, so "12" matches "1234" but not "3412".
                        if (((String) policy.get("PolicyNumber")).startsWith("" + query)
                                || ((String) policy.get("PlanNumber")).startsWith("" + query)
                                || ((String) policy.get("Name")).contains("" + query)
                                || ((String) policy.get("SumAssured")).startsWith("" + query)
                                || ((String) policy.get("Premium")).startsWith("" + query)
                                || ((String) policy.get("Year")).startsWith("" + query)
                                || ((String) policy.get("AgentCode")).startsWith("" + query)) {
                            Log.e("queryv", "" + policy.values().toString());
                            FilterFragment.filteredPolicies.add(policy);
                        }
                    }
                    // The adapter is replaced only after filteredPolicies is complete.
                    fragment.policyListView.setAdapter(new PolicyListAdapter(fragment, fragment.h()));
                }

                // m0 is updated on every change, including changes that skipped filtering.
                searchView.m0 = s.toString();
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
            // In mode 1 the target must be a TextInputLayout. n and v run only when their flags x
            // and F_3 are set.
            case 1: {
                ((TextInputLayout)target).u(!((TextInputLayout)target).M0, false);
                if (((TextInputLayout)target).x) {
                    ((TextInputLayout)target).n(s);
                }
                if (((TextInputLayout)target).F_3) {
                    ((TextInputLayout)target).v(s);
                }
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
