package com.garrotec.LICleader1;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Same pattern as the other check listeners, but the numbering differs. Here 0 is the additional
 * accident benefit, 3 the 1x, 4 the 2x and any other unlisted kind the 3x accident benefit.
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
		// the four accident benefit switches exclude each other
		case 0:
			// Checking one clears the other three. Unchecking leaves none selected.
			if (isChecked) {
				owner.dabSwitch.setChecked(false);
				owner.dabDoubleSwitch.setChecked(false);
				owner.dabTripleSwitch.setChecked(false);
			}
			break;
		case 1:
			// Kind 1 is the term rider toggle. It copies the main sum assured into the rider sum
			// assured when shown and clears it when hidden.
			if (owner.sumAssuredRadio.isChecked()) {
				if (isChecked) {
					owner.budgetLayout.setVisibility(View.VISIBLE);
					owner.premiumField.setEnabled(true);
					owner.premiumField
							.setText(String.valueOf(owner.sumAssuredField.getText().toString()));
				} else {
					owner.budgetLayout.setVisibility(View.GONE);
					owner.premiumField.setEnabled(false);
					owner.premiumField.setText("");

				}
			} else if (owner.budgetRadio.isChecked()) {
				owner.budgetLayout.setVisibility(View.GONE);
			}
			break;
		case 2:
			// Kind 2 mirrors the switch state onto the proposer age input and its layout.
			owner.proposerAgeField.setEnabled(isChecked);
			owner.proposerAgeLayout.setEnabled(isChecked);
			break;
		case 3:
			if (isChecked) {
				owner.dabDoubleSwitch.setChecked(false);
				owner.dabTripleSwitch.setChecked(false);
				owner.addbSwitch.setChecked(false);
			}
			break;
		case 4:
			if (isChecked) {
				owner.dabSwitch.setChecked(false);
				owner.dabTripleSwitch.setChecked(false);
				owner.addbSwitch.setChecked(false);
			}
			break;
		default:
			if (isChecked) {
				owner.dabSwitch.setChecked(false);
				owner.dabDoubleSwitch.setChecked(false);
				owner.addbSwitch.setChecked(false);
			}
			break;
		}
	}
}
