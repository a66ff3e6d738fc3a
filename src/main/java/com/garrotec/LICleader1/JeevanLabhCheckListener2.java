/*
 * Reacts to radio selections on the jeevanLabh screen. In mode 0 it stores the chosen PDF type, 1
 * or 2, under the key type in the private pdf_type preferences. Any other mode swaps between the
 * budget container and the sum assured layout.
 */
package com.garrotec.LICleader1;

import android.content.SharedPreferences;
import android.widget.RadioGroup;
import android.view.View;

public final class JeevanLabhCheckListener2
implements android.widget.RadioGroup.OnCheckedChangeListener
{

	public final int mode;
	public final jeevanLabh labh;

	public JeevanLabhCheckListener2(jeevanLabh jeevanlabh, int i)
	{
		mode = i;
		labh = jeevanlabh;
	}

	public final void onCheckedChanged(RadioGroup radiogroup, int i)
	{

		switch (mode) {
			case 0: // '\0'
				if (i == R.id.pdfTypeOne)
				{
					SharedPreferences.Editor editor = labh.getSharedPreferences("pdf_type", 0).edit();
					editor.putString("type", "1");
					editor.commit();
					return;
				}
				if (i == R.id.pdfTypeTwo)
				{
					SharedPreferences.Editor editor = labh.getSharedPreferences("pdf_type", 0).edit();
					editor.putString("type", "2");
					editor.commit();
					return;
				}
				// In mode 0, a checked id other than the two PDF buttons leaves the stored type
				// unchanged.
				break;

			default:
				// The term rider switch is turned off on every change, before the layouts are
				// swapped.
				labh.termRiderSwitch.setChecked(false);
				if (i == R.id.budgetRadio)
				{
					labh.container.setVisibility(View.VISIBLE);
					labh.sumAssuredLayout.setVisibility(View.GONE);
				} else
				{
					labh.container.setVisibility(View.GONE);
					labh.sumAssuredLayout.setVisibility(View.VISIBLE);
				}
				return;
		}
	}
}
