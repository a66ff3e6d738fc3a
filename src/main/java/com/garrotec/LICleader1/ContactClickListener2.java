/*
 * Handles taps on the call and message controls of one policy row: mode 0 opens the phone dialer
 * with the row's mobile number, and any other mode opens a view intent on a web link carrying that
 * number. The row is read from FilterFragment.filteredPolicies by position at click time, so it
 * follows whatever list the current search left there.
 */
package com.garrotec.LICleader1;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;

public final class ContactClickListener2 implements View.OnClickListener {
    public final int mode;
    public final PolicyListAdapter adapter;
    public final int position;

    public ContactClickListener2(PolicyListAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        String url;
        switch (mode) {
            case 0:
                // An empty mobile string shows a toast instead of starting an intent; the map must
                // hold a mobile entry, since length() is called on it.
                if (((String) ((HashMap) FilterFragment.filteredPolicies.get(position)).get("mobile")).length() != 0) {
                    Intent intent = new Intent("android.intent.action.DIAL");
                    intent.setData(Uri.parse("tel:" + ((String) ((HashMap) FilterFragment.filteredPolicies.get(position)).get("mobile"))));
                    adapter.dataHolder.getActivity().startActivity(intent);
                    return;
                }
                Toast.makeText(adapter.context, "Invalid Mobile Number", Toast.LENGTH_SHORT).show();
                return;
            default:
                if (((String) ((HashMap) FilterFragment.filteredPolicies.get(position)).get("mobile")).length() != 0) {
                    url = "https://api.whatsapp.com/send?phone=" + ((String) ((HashMap) FilterFragment.filteredPolicies.get(position)).get("mobile"));
                    Intent i = new Intent("android.intent.action.VIEW");
                    i.setData(Uri.parse(url));
                    adapter.dataHolder.getActivity().startActivity(i);
                    return;
                }
                Toast.makeText(adapter.context, "Invalid Mobile Number", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
