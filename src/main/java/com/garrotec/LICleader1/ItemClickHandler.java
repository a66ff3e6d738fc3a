/*
 * Handles row taps for three lists, with the mode deciding what class target is cast to. Modes 0
 * and 1 treat it as a PolicyRecord1 activity or a FilterFragment, store the tapped row in the
 * static FilterFragment.filterIndex and open PolicyListInfo with that row as the "position" extra.
 * Any other mode treats it as a plan_mixing activity and shows a dialog built from the row's plan
 * summary. The dialog's two buttons get DialogButtonListener2 in modes 0 and 1 with the same row
 * and dialog.
 */
package com.garrotec.LICleader1;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelper;

import java.util.HashMap;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    // Selects which list this listener serves
    public final int mode;
    /**
     * Typed as Object because each mode casts it to a different class, so a mode paired with the
     * wrong target throws ClassCastException on the first tap.
     */
    public final Object target;

    public ItemClickHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int pos, long id) {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                PolicyRecord1 ph0 = (PolicyRecord1) obj;
                // The row is kept in a static field as well as sent in the intent, so code reading
                // FilterFragment.filterIndex sees the last tapped row.
                FilterFragment.filterIndex = pos;
                Intent sendInfo = new Intent(ph0, PolicyListInfo.class);
                sendInfo.putExtra("position", pos);
                ph0.startActivity(sendInfo);
                break;
            case 1:
                FilterFragment.filterIndex = pos;
                FilterFragment filterFragment = (FilterFragment) obj;
                Intent sendInfo2 = new Intent(filterFragment.getActivity(), PolicyListInfo.class);
                // The extra is read back from the static field set just above, so it equals pos.
                sendInfo2.putExtra("position", FilterFragment.filterIndex);
                filterFragment.startActivity(sendInfo2);
                break;
            default:
                plan_mixing mixing = (plan_mixing) obj;
                Dialog dialog = new Dialog(mixing);
                // Rows of plan_mixing.planSummaries are maps keyed "plan", "Age", "SA", "Term" and
                // "PPT". Concatenating with "" turns a missing key into the text "null" instead of
                // throwing.
                String str = "" + ((HashMap) plan_mixing.planSummaries.get(pos)).get("plan");
                dialog.setTitle(str);
                dialog.setContentView(R.layout.plan_ins_info);
                TextView textView = (TextView) dialog.findViewById(R.id.age);
                TextView textView2 = (TextView) dialog.findViewById(R.id.text3);
                TextView textView3 = (TextView) dialog.findViewById(R.id.text4);
                TextView textView4 = (TextView) dialog.findViewById(R.id.text5);
                TextView textView5 = (TextView) dialog.findViewById(R.id.text6);
                Button buttonCount = (Button) dialog.findViewById(R.id.buttonDone);
                Button buttonRemove = (Button) dialog.findViewById(R.id.buttonRemove);
                textView.setText("" + ((HashMap) plan_mixing.planSummaries.get(pos)).get("Age"));
                textView2.setText("" + ((HashMap) plan_mixing.planSummaries.get(pos)).get("SA"));
                textView3.setText("" + ((HashMap) plan_mixing.planSummaries.get(pos)).get("Term"));
                textView4.setText("" + ((HashMap) plan_mixing.planSummaries.get(pos)).get("PPT"));
                // Show the full name of the plan matching the selected row
                for (int i = 0; i < mixing.fullNameRows.size(); i++) {
                    // Plan names are compared as strings, and appendAndShow is called once for
                    // each matching row, so duplicate names in fullNameRows lead to more than one
                    // call.
                    if (((String) ((HashMap) mixing.fullNameRows.get(i)).get("plan")).equals("" + ((HashMap) plan_mixing.planSummaries.get(pos)).get("plan"))) {
                        AppHelper.appendAndShow(new StringBuilder(""), (String) ((HashMap) mixing.fullNameRows.get(i)).get("planFullName"), textView5);
                    }
                }
                // The done button gets mode 0 and the remove button mode 1, and both receive the
                // tapped row and this dialog.
                buttonCount.setOnClickListener(new DialogButtonListener2(this, pos, dialog, 0));
                buttonRemove.setOnClickListener(new DialogButtonListener2(this, pos, dialog, 1));
                dialog.show();
                break;
        }    }
}
