/*
 * Turns the values typed on SIIP into fields on the activity. The three date-of-birth watchers
 * store day, month or year and call updatePolicyTerm, and they blank policyTermTv while a value is
 * empty or the year is short. The age watcher rebuilds the sum assured spinner and calls
 * updateTermHint, and the term watcher only stores term.
 */
package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.google.android.gms.internal.ads.AppHelper;

import java.util.ArrayList;

/**
 * One watcher class serves several SIIP fields, and action picks the branch. SiipClickListener
 * attaches 4 to dobEt, 0 to policyEt and 1 to yearEt. Actions 2 and 3 react in onTextChanged
 * instead.
 */
public final class SiipFieldWatcher implements TextWatcher
{
    public final int action;
    public final SIIP activity;

    public SiipFieldWatcher(SIIP paramSIIP, int paramInt)
    {
        this.action = paramInt;
        this.activity = paramSIIP;
    }

    @Override
    public void afterTextChanged(Editable paramEditable)
    {
        switch (this.action)
        {
        case 0:
        {
            SIIP localSIIP = this.activity;
            // policyEt supplies birth_month. Emptying it blanks policyTermTv but keeps the earlier
            // month.
            if (localSIIP.policyEt.length() != 0)
            {
                localSIIP.birth_month = AppHelper.readInt(localSIIP.policyEt);
                localSIIP.updatePolicyTerm();
            }
            else
            {
                localSIIP.policyTermTv.setText("");
            }
            if (localSIIP.policyEt.length() == 2)
                localSIIP.yearEt.requestFocus();
            return;
        }
        case 1:
        {
            SIIP localSIIP = this.activity;
            // The year is read only at four digits, so "199" blanks policyTermTv, while "1990"
            // stores the year and runs updatePolicyTerm.
            if (localSIIP.yearEt.length() == 4)
            {
                localSIIP.birth_year = AppHelper.readInt(localSIIP.yearEt);
                localSIIP.updatePolicyTerm();
            }
            else
            {
                localSIIP.policyTermTv.setText("");
            }
            return;
        }
        // Age and term are handled in onTextChanged, so these actions do nothing here.
        case 2:
        case 3:
            break;
        // Action 4 (dobEt) lands here. It stores birth_day and hops to policyEt at two
        // characters.
        default:
        {
            SIIP localSIIP = this.activity;
            // An empty day blanks policyTermTv, and birth_day keeps its last value.
            if (localSIIP.dobEt.length() != 0)
            {
                localSIIP.birth_day = AppHelper.readInt(localSIIP.dobEt);
                localSIIP.updatePolicyTerm();
            }
            else
            {
                localSIIP.policyTermTv.setText("");
            }
            if (localSIIP.dobEt.length() == 2)
                localSIIP.policyEt.requestFocus();
            break;
        }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
    {
    }

    @Override
    public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
    {
        switch (this.action)
        {
        case 0:
        case 1:
            break;
        case 2:
        {
            SIIP localSIIP = this.activity;
            // An empty age becomes 0, which falls in the lowest band of both plan rules below.
            localSIIP.age = localSIIP.agetEt.length() != 0 ? AppHelper.readInt(localSIIP.agetEt) : 0;
            // Sum assured options depend on the plan and the entered age
            ArrayList<String> localArrayList = new ArrayList<>();
            // For "SIIP" the spinner gets one option: age 54 gives 10 times and age 55 gives 7
            // times. Other plans always list 7 times and add 10 times ahead of it up to age 50, so
            // age 50 gives both options and age 51 gives only 7 times.
            if (localSIIP.planName.equals("SIIP"))
            {
                if (localSIIP.age <= 54)
                    localArrayList.add("\t10 times annualised premium");
                else
                    localArrayList.add("\t7 times annualised premium");
            }
            else
            {
                if (localSIIP.age <= 50)
                    localArrayList.add("\t10 times annualised premium");
                localArrayList.add("\t7 times annualised premium");
            }
            // The spinner comes from the activity's own layout, not the dialog, and a new adapter
            // replaces the old one on every age keystroke.
            Spinner localSpinner = (Spinner)localSIIP.findViewById(R.id.spinner2);
            ArrayAdapter<String> localArrayAdapter = new ArrayAdapter<>(localSIIP, R.layout.spinner_item, localArrayList);
            localArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            localSpinner.setAdapter(localArrayAdapter);
            // updateTermHint runs after the spinner is rebuilt, with age already stored.
            localSIIP.updateTermHint();
            break;
        }
        case 3:
        {
            SIIP localSIIP = this.activity;
            // An empty term becomes 0. Nothing is recalculated here, so term only matters when
            // other code reads it.
            localSIIP.term = localSIIP.termEt.length() != 0 ? AppHelper.readInt(localSIIP.termEt) : 0;
            return;
        }
        default:
            return;
        }
    }
}
