/*
 * Reacts to switch and checkbox toggles on the single premium screen, with theme selecting which
 * views an instance drives. Theme 0 ties the amount layout to sumAssuredEdit, and theme 1 enables
 * or disables the dependent view and input together. Any other theme shows or hides the extra
 * layout.
 */
package com.garrotec.LICleader1;

import android.view.View;
import android.widget.CompoundButton;

public final class JeevanUtsavCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final JeevanUtsav_SinglePremium self;
    public final int theme;

    public JeevanUtsavCheckListener(JeevanUtsav_SinglePremium self, int theme) {
        this.theme = theme;
        this.self = self;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (theme) {
            case 0:
                // Acts only while optionOne is selected. Turning on copies sumAssuredEdit into
                // amountInput, and turning off clears it. With optionTwo the amount layout is
                // hidden whatever isChecked is. With neither selected nothing changes.
                if (self.optionOne.isChecked()) {
                    if (isChecked) {
                        self.amountLayout.setVisibility(View.VISIBLE);
                        self.amountInput.setEnabled(true);
                        // The sum assured text is copied once, at the moment of the toggle.
                        self.amountInput.setText(""+self.sumAssuredEdit.getText().toString());
                    } else {
                        self.amountLayout.setVisibility(View.GONE);
                        self.amountInput.setEnabled(false);
                        self.amountInput.setText("");
                    }
                } else if (self.optionTwo.isChecked()) {
                    self.amountLayout.setVisibility(View.GONE);
                }
                break;
            case 1:
                // Both views follow isChecked together, so this listener never leaves them in
                // different enabled states.
                if (isChecked) {
                    self.dependentView.setEnabled(true);
                    self.dependentInput.setEnabled(true);
                } else {
                    self.dependentView.setEnabled(false);
                    self.dependentInput.setEnabled(false);
                }
                break;
            default:
                // GONE rather than INVISIBLE, so the hidden layout gives up its space.
                self.extraLayout.setVisibility(
                        isChecked ? View.VISIBLE : View.GONE);
                break;
        }
    }

}
