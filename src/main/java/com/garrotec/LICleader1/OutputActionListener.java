/*
 * Dispatches a click on output1's buttons by a fixed action number. Three of the actions call a
 * single owner method. The SMS action first sets footerText and builds proposalMessage, then opens
 * a messaging app. If no app can take that intent, it falls back to a plain-text share chooser.
 */
package com.garrotec.LICleader1;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

/**
 * Click listener for the buttons of output1:
 *
 *   action 0 — shareSummary()
 *   action 1 — openRegistration()
 *   action 2 — sends the proposal message by SMS, falling back to a share chooser
 *   other    — shareOnWhatsApp()
 */
public final class OutputActionListener implements View.OnClickListener {

    public final output1 owner;
    public final int action;

    public OutputActionListener(output1 owner, int action) { this.owner = owner; this.action = action; }

    @Override
    public final void onClick(View v) {
        switch (action) {
        case 0:
            owner.shareSummary();
            break;
        case 1:
            owner.openRegistration();
            break;
        case 2: {
            // Takes the static proposerContact and falls back to a single space when it is null,
            // so the text built next never sees a null footer.
            owner.footerText = output1.proposerContact;
            if (owner.footerText == null) {
                owner.footerText = " ";
            }
            // Must run before the intent is built, because the message extra is read from
            // proposalMessage.
            owner.buildProposalText();

            Intent smsIntent = new Intent(Intent.ACTION_VIEW);
            smsIntent.putExtra("sms_body", owner.proposalMessage);
            // Uses the MMS/SMS content type with ACTION_VIEW rather than an sms: URI.
            smsIntent.setType("vnd.android-dir/mms-sms");

            try {
                owner.startActivity(smsIntent);
            } catch (ActivityNotFoundException ex) {
                owner.buildProposalText();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, owner.proposalMessage);
                owner.startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
            break;
        }
        default:
            owner.shareOnWhatsApp();
            break;
        }
    }
}
