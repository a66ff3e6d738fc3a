/*
 * One checked-change listener class serves several controls of a Jeevan_Utsav screen, and the kind
 * value passed to the constructor picks each control's behaviour. Kind 0 enables or disables an
 * input together with its view, kind 1 shows or hides an optional layout, kinds 2 to 5 keep four
 * payment-mode boxes mutually exclusive, and any other kind shows or hides the rider section.
 */
package com.garrotec.LICleader1;

import android.view.View;
import android.widget.CompoundButton;

public final class JeevanUtsavCheckListener2 implements CompoundButton.OnCheckedChangeListener {
	public final int kind;
	public final Jeevan_Utsav owner;

	public JeevanUtsavCheckListener2(Jeevan_Utsav owner, int kind) {
		super();
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void onCheckedChanged(CompoundButton checkbox, boolean isChecked) {
		// switch statement to switch between cases
		switch (this.kind) {
		case 0:
			if (isChecked) {
				owner.linkedInput.setEnabled(true);
				owner.linkedView.setEnabled(true);
			} else {
				owner.linkedInput.setEnabled(false);
				owner.linkedView.setEnabled(false);
			}
			break;
		case 1:
			owner.optionalLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
			break;
		// the mode checkboxes exclude each other
		case 2:
			// Clearing another box triggers its own listener with isChecked false, which does
			// nothing for kinds 2 to 5, so nothing cascades. Unchecking a box leaves no mode
			// selected.
			if (isChecked) {
				owner.halfYearlyMode.setChecked(false);
				owner.quarterlyMode.setChecked(false);
				owner.monthlyMode.setChecked(false);
			}
			break;
		case 3:
			if (isChecked) {
				owner.yearlyMode.setChecked(false);
				owner.quarterlyMode.setChecked(false);
				owner.monthlyMode.setChecked(false);
			}
			break;
		case 4:
			if (isChecked) {
				owner.yearlyMode.setChecked(false);
				owner.halfYearlyMode.setChecked(false);
				owner.monthlyMode.setChecked(false);
			}
			break;
		case 5:
			if (isChecked) {
				owner.yearlyMode.setChecked(false);
				owner.halfYearlyMode.setChecked(false);
				owner.quarterlyMode.setChecked(false);
			}
			break;
		default:
			// The rider section opens only when riderOption is selected; the rider sum assured
			// field is then enabled and filled with the text of nomineeInput. When noRiderOption
			// is selected, the section stays hidden whatever the switch state.
			if (owner.riderOption.isChecked()) {
				if (isChecked) {
					owner.riderLayout.setVisibility(View.VISIBLE);
					owner.riderSumAssured.setEnabled(true);
					owner.riderSumAssured
							.setText(String.valueOf(owner.nomineeInput.getText().toString()));
				} else {
					owner.riderLayout.setVisibility(View.GONE);
					owner.riderSumAssured.setEnabled(false);
					owner.riderSumAssured.setText("");

				}
			} else if (owner.noRiderOption.isChecked()) {
				owner.riderLayout.setVisibility(View.GONE);
			}
			break;
		}
	}
}
