/*
 * Handles radio-group changes on the childrenMoneyBack screen. Kind 0 saves the chosen PDF type in
 * shared preferences. Any other kind switches which of two input layouts is visible.
 */
package com.garrotec.LICleader1;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RadioGroup;
import android.view.View;

public final class ChildrenRadioListener implements RadioGroup.OnCheckedChangeListener {
   public final childrenMoneyBack owner;
   public final int kind;

   public void savePdfType(RadioGroup group, int checkedId) {
      Context context = this.owner;
      SharedPreferences.Editor editor;
      String type;
      if (checkedId == R.id.pdf_type1) {
         editor = context.getSharedPreferences("pdf_type", 0).edit();
         type = "1";
      } else {
         // A checked id that is neither PDF option, such as -1 after the group is cleared, returns
         // without changing the stored type.
         if (checkedId != R.id.pdf_type2) {
            return;
         }

         editor = context.getSharedPreferences("pdf_type", 0).edit();
         type = "2";
      }

      // commit writes synchronously, so the new "type" value can be read as soon as this method
      // returns.
      editor.putString("type", type);
      editor.commit();
   }

   @Override
   public void onCheckedChanged(RadioGroup group, int checkedId) {
      switch(this.kind) {
         case 0:
            this.savePdfType(group, checkedId);
            break;
         default:
            this.toggleLayouts(group, checkedId);
      }

   }

   public void toggleLayouts(RadioGroup group, int checkedId) {
      childrenMoneyBack activity = this.owner;
      // Only bd_rb shows extraLayout. Every other checked id, -1 included, shows sumAssuredLayout,
      // so exactly one of the two layouts is visible.
      if(checkedId == R.id.bd_rb) {
         activity.extraLayout.setVisibility(View.VISIBLE);
         activity.sumAssuredLayout.setVisibility(View.GONE);
      } else {
         activity.extraLayout.setVisibility(View.GONE);
         activity.sumAssuredLayout.setVisibility(View.VISIBLE);
      }

   }

   public ChildrenRadioListener(childrenMoneyBack owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }
}
