package com.garrotec.LICleader1;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Same pattern as the other check listeners, but the numbering differs. Here 0 is monthly, 3
 * yearly, 4 half-yearly and any other unlisted kind quarterly.
 */
public final class BimaShreeCheckListener implements CompoundButton.OnCheckedChangeListener {

	public final int kind;

	public final BimaShree owner;

	public BimaShreeCheckListener(BimaShree owner, int kind) {
		super();
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void onCheckedChanged(CompoundButton checkbox, boolean isChecked) {
		// switch statement to switch between cases
		switch (this.kind) {
		// the mode checkboxes exclude each other
		case 0:
			// Checking monthly clears the other three. Unchecking leaves no mode selected.
			if (isChecked) {
				owner.yearlyMode.setChecked(false);
				owner.halfYearlyMode.setChecked(false);
				owner.quarterlyMode.setChecked(false);
			}
			break;
		case 1:
			// Kind 1 is the rider toggle. It copies the main sum assured when shown and clears it
			// when hidden.
			if (owner.riderOption.isChecked()) {
				if (isChecked) {
					owner.riderLayout.setVisibility(View.VISIBLE);
					owner.riderSumAssured.setEnabled(true);
					owner.riderSumAssured
							.setText(String.valueOf(owner.sumAssured.getText().toString()));
				} else {
					owner.riderLayout.setVisibility(View.GONE);
					owner.riderSumAssured.setEnabled(false);
					owner.riderSumAssured.setText("");

				}
			} else if (owner.noRiderOption.isChecked()) {
				owner.riderLayout.setVisibility(View.GONE);
			}
			break;
		case 2:
			// Kind 2 mirrors the checkbox state onto the linked input and view.
			owner.linkedInput.setEnabled(isChecked);
			owner.linkedView.setEnabled(isChecked);
			break;
		case 3:
			if (isChecked) {
				owner.halfYearlyMode.setChecked(false);
				owner.quarterlyMode.setChecked(false);
				owner.monthlyMode.setChecked(false);
			}
			break;
		case 4:
			if (isChecked) {
				owner.yearlyMode.setChecked(false);
				owner.quarterlyMode.setChecked(false);
				owner.monthlyMode.setChecked(false);
			}
			break;
		default:
			if (isChecked) {
				owner.yearlyMode.setChecked(false);
				owner.halfYearlyMode.setChecked(false);
				owner.monthlyMode.setChecked(false);
			}
			break;
		}
	}
}
