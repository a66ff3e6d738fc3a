/*
 * Turns a tap on a policy row's call or chat control into an outgoing intent. The "mobile" string
 * is read from the map at position in FilterFragment.filteredPolicies when the tap happens, not
 * when the listener is built, so position must still fit the current list. A non-empty number
 * starts either a DIAL intent with a tel: URI or a VIEW intent on a WhatsApp send link, launched
 * from owner.host cast to PolicyRecord1. An empty number shows a short toast instead.
 */
package com.garrotec.LICleader1;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;

/**
 * mode 0 opens the dialer and any other mode opens a WhatsApp chat. position indexes the static
 * FilterFragment.filteredPolicies list.
 */
public final class ContactClickListener implements View.OnClickListener {
    public final int mode;
    public final MultiViewAdapter owner;
    public final int position;

    public ContactClickListener(MultiViewAdapter multiViewAdapter, int i, int id) {
        this.mode = id;
        this.owner = multiViewAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        if (this.mode != 0) {
            openWhatsAppChat(view);
        } else {
            openCallDialer(view);
        }
    }

    private void openCallDialer(View view) {
        // Every map in the list must hold a non-null "mobile" string, since length() is called on
        // it directly.
        if (((String) ((HashMap) FilterFragment.filteredPolicies.get(this.position)).get("mobile")).length() != 0) {
            Intent intent = new Intent("android.intent.action.DIAL");
            // DIAL only fills the number into the dialer; the user still places the call.
            intent.setData(Uri.parse("tel:" + (String) ((HashMap) FilterFragment.filteredPolicies.get(this.position)).get("mobile")));
            ((PolicyRecord1) this.owner.host).startActivity(intent);
            return;
        }
        Toast.makeText((PolicyRecord1) this.owner.host, "Invalid Mobile Number", Toast.LENGTH_SHORT).show();
    }

    private void openWhatsAppChat(View view) {
        if (((String) ((HashMap) FilterFragment.filteredPolicies.get(this.position)).get("mobile")).length() != 0) {
            String uri = "https://api.whatsapp.com/send?phone=" + (String) ((HashMap) FilterFragment.filteredPolicies.get(this.position)).get("mobile");
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(uri));
            ((PolicyRecord1) this.owner.host).startActivity(intent);
            return;
        }
        Toast.makeText((PolicyRecord1) this.owner.host, "Invalid Mobile Number", Toast.LENGTH_SHORT).show();
    }
}
