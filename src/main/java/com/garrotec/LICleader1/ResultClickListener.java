package com.garrotec.LICleader1;
import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.ads.qG;

/**
 * kind 0 fills a ChildEducation field, kind 1 fills a HappyRetirement field, and any other kind
 * shares text. host must be the activity type that kind expects, or the cast throws
 * ClassCastException. payload must be a String for kinds 0 and 1 and a TextView otherwise.
 */
public final class ResultClickListener implements View.OnClickListener {
   public final int kind;
   public final AppCompatActivity host;
   public final Object payload;

    void fillChildEducationField(View view) {
        ChildEducation childEducation = (ChildEducation) host;
        // The dialog is cancelled first. resultText is still read afterwards.
        childEducation.inputDialog.cancel();
        // Only the exact string "age" selects mobileInput. Every other payload writes to
        // emailInput.
        if (((String)payload).equals("age")) {
        childEducation.mobileInput.setText(String.valueOf(new StringBuilder("")).concat(childEducation.resultText.getText().toString()));
        } else {
        childEducation.emailInput.setText(String.valueOf(new StringBuilder("")).concat(childEducation.resultText.getText().toString()));
        }

   }

   void fillRetirementField(View view) {
        HappyRetirement retirement = (HappyRetirement) host;
        retirement.inputDialog.cancel();
        // Only the exact string "age" selects ageText. Every other payload writes to valueText.
        if (((String)payload).equals("age")) {
        retirement.ageText.setText(String.valueOf(new StringBuilder("")).concat(retirement.resultText.getText().toString()));
        } else {
        retirement.valueText.setText(String.valueOf(new StringBuilder("")).concat(retirement.resultText.getText().toString()));
        }
   }

   void shareText(View view) {
      Intent intent = qG.i("android.intent.action.SEND", "text/plain");
        StringBuilder builder = new StringBuilder("");
        AppUtils.putTextExtra((TextView) payload, builder, intent, "android.intent.extra.TEXT");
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
