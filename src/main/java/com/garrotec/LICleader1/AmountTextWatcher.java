/*
 * Keeps one numeric input in a list row in step with a backing list of long amounts. Each text
 * change parses the field and overwrites the list element at the row's index. The kind fixed at
 * construction decides which adapter type the BaseAdapter is cast to, and so which list is
 * written. The adapter, field and index never change for the watcher's life.
 */
package com.garrotec.LICleader1;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.BaseAdapter;
import android.widget.EditText;

import java.util.ArrayList;

/**
 * kind 0 writes into the plan adapter's incomesList, and any other kind into the retirement
 * adapter's summantRyList. The before and after callbacks do nothing for any kind.
 */
public final class AmountTextWatcher implements TextWatcher {
   public final BaseAdapter adapter;
   public final EditText field;
   public final int index;
   public final int kind;

   private void afterPlanTextChanged(Editable editable) {
   }

   private void afterRetirementTextChanged(Editable editable) {
   }

   @Override
   public void afterTextChanged(Editable editable) {
      // Only kinds 0 and 1 are routed here, and both targets are empty, so any kind leaves the
      // after-change step a no-op.
      switch(this.kind) {
         case 0:
            this.afterPlanTextChanged(editable);
            break;
         case 1:
            this.afterRetirementTextChanged(editable);
      }

   }

   private void beforePlanTextChanged(CharSequence text, int start, int count, int after) {
   }

   private void beforeRetirementTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      switch(this.kind) {
         case 0:
            this.beforePlanTextChanged(text, start, count, after);
            break;
         case 1:
            this.beforeRetirementTextChanged(text, start, count, after);
      }

   }

   private void onRetirementTextChanged(CharSequence text, int start, int before, int count) {
        // Empty text is skipped, so clearing the field leaves the last stored amount in the list
        // instead of zero.
        if (field.length() >= 1) {
            ArrayList arrayList = ((RetirementListAdapter) adapter).retirement.summantRyList;
            // The field's own text is parsed, not the callback's text argument. It must be plain
            // digits within long range. summantRyList must already hold an element at index, since
            // set replaces an element and does not grow the list.
            arrayList.set(index, Long.parseLong(field.getText().toString()));
        }

   }

   // Stores the typed amount at this row's position in the adapter's list
   @Override
   public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (kind) {
            case 0: {
                // Same empty-text guard as the retirement path: a cleared field keeps the previous
                // amount.
                if (field.length() >= 1) {
                    // For kind 0 the adapter must be a PlanListAdapter, or this cast throws
                    // ClassCastException.
                    ArrayList arrayList = ((PlanListAdapter) adapter).activity.incomesList;
                    arrayList.set(index, Long.parseLong(field.getText().toString()));
                }
                break;
            }
            default: {
                this.onRetirementTextChanged(charSequence, start, before, count);
                break;
            }

        }

    }

    public AmountTextWatcher(BaseAdapter adapter, EditText field, int index, int kind) {
      this.kind = kind;
      this.adapter = adapter;
      this.field = field;
      this.index = index;
   }
}
