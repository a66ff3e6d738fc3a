/*
 * Handles clicks for three screens, chosen by kind. Kind 0 closes ChildEducation's dialog and
 * copies calBTn's text into a field. Kind 1 does the same with HappyRetirement's dialog and dob
 * text. Any other kind shares a TextView's text through a chooser. host and payload are cast per
 * kind, so the constructor arguments must match: a ChildEducation or HappyRetirement with a String
 * payload, or a plansInformation with a TextView.
 */
package com.garrotec.LICleader1;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.ads.AppHelper;

public final class ResultClickListener implements View.OnClickListener {
   public final int kind;
   public final AppCompatActivity host;
   public final Object payload;

    void fillChildEducationField(View view) {
        ChildEducation childEducation = (ChildEducation) host;
        // The dialog is cancelled first; this happens whichever field the payload selects.
        childEducation.d.cancel();
        // Only the exact string "age" selects customerMobile. Every other payload writes to
        // customerEmail.
        if (((String)payload).equals("age")) {
        // Concatenating onto an empty builder leaves the text as is; a button reading "34" sets
        // "34".
        childEducation.customerMobile.setText(String.valueOf(new StringBuilder("")).concat(childEducation.calBTn.getText().toString()));
        } else {
        childEducation.customerEmail.setText(String.valueOf(new StringBuilder("")).concat(childEducation.calBTn.getText().toString()));
        }

   }

   void fillRetirementField(View view) {
        HappyRetirement retirement = (HappyRetirement) host;
        // Cancelling happens before the copy, for either payload.
        retirement.dialog2.cancel();
        // Only the exact string "age" selects et4. Every other payload writes to et7.
        if (((String)payload).equals("age")) {
        retirement.et4.setText(String.valueOf(new StringBuilder("")).concat(retirement.dob.getText().toString()));
        } else {
        retirement.et7.setText(String.valueOf(new StringBuilder("")).concat(retirement.dob.getText().toString()));
        }
   }

   void shareText(View view) {
      Intent intent = AppHelper.typedIntent("android.intent.action.SEND", "text/plain");
        StringBuilder builder = new StringBuilder("");
        PremiumCalculator.putTextExtra((TextView) payload, builder, intent, "android.intent.extra.TEXT");
      ((plansInformation)host).startActivity(Intent.createChooser(intent, "Share via"));
   }

   @Override
   public void onClick(View view) {
      switch(this.kind) {
         case 0:
             this.fillChildEducationField(view);
            break;
         case 1:
             this.fillRetirementField(view);
            break;
         // Any kind other than 0 or 1 shares text, so host must be a plansInformation and payload
         // a TextView.
         default:
             this.shareText(view);
      }

   }

   public ResultClickListener(AppCompatActivity host, Object payload, int kind) {
      this.kind = kind;
      this.host = host;
      this.payload = payload;
   }
}
