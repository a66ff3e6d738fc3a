/*
 * Reacts to the BimaRatna screen's rider switches and proposer check box, and action picks which
 * control this instance serves. Four branches keep the rider switches exclusive: when one becomes
 * checked, it unchecks the three switches it names. Branch 1 shows or hides the proposer section
 * according to the payment mode, and branch 2 turns the proposer age input on or off. The
 * unchecking only passes false to the listeners those switches carry, and every exclusive branch
 * ignores false, so no chain of toggles follows.
 */
package com.garrotec.LICleader1;

import android.view.View;
import android.widget.CompoundButton;

public final class BimaRatnaCheckListener2 implements CompoundButton.OnCheckedChangeListener
{
    public final int action;
    public final BimaRatna screen;

    public BimaRatnaCheckListener2(BimaRatna paramBimaRatna, int paramInt)
    {
        this.action = paramInt;
        this.screen = paramBimaRatna;
    }

    @Override
    public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
    {
        // Action is fixed at construction. Values 0 to 4 pick the named branches, and any other
        // value, negative ones included, takes the default.
        switch (this.action)
        {
        case 0:
            if (paramBoolean)
            {
                this.screen.dabSwitch.setChecked(false);
                this.screen.medicalSwitch.setChecked(false);
                this.screen.addbSwitch.setChecked(false);
            }
            return;
        case 1:
            // This branch acts only when mode button 15 is checked. Under mode 20 the section is
            // hidden whatever the box says, and with neither mode checked nothing changes.
            if (this.screen.modeRadioButton15.isChecked())
            {
                if (paramBoolean)
                {
                    this.screen.proposerLayout.setVisibility(View.VISIBLE);
                    this.screen.proposerNameField.setEnabled(true);
                    // Checking copies sumAssuredField's text into proposerNameField, and
                    // unchecking blanks it again in the else branch.
                    this.screen.proposerNameField.setText(""+this.screen.sumAssuredField.getText().toString());
                }
                else
                {
                    this.screen.proposerLayout.setVisibility(View.GONE);
                    this.screen.proposerNameField.setEnabled(false);
                    this.screen.proposerNameField.setText("");
                }
            }
            else if (this.screen.modeRadioButton20.isChecked())
            {
                this.screen.proposerLayout.setVisibility(View.GONE);
            }
            return;
        case 2:
        {
            View localView = this.screen.proposerAgeField;
            // The field and its layout follow the check state together, so unchecking disables
            // both.
            localView.setEnabled(paramBoolean);
            this.screen.proposerAgeLayout.setEnabled(paramBoolean);
            return;
        }
        case 3:
            if (paramBoolean)
            {
                this.screen.medicalSwitch.setChecked(false);
                this.screen.addbSwitch.setChecked(false);
                this.screen.triderSwitch.setChecked(false);
            }
            return;
        case 4:
            if (paramBoolean)
            {
                this.screen.dabSwitch.setChecked(false);
                this.screen.addbSwitch.setChecked(false);
                this.screen.triderSwitch.setChecked(false);
            }
            return;
        default:
            if (paramBoolean)
            {
                this.screen.dabSwitch.setChecked(false);
                this.screen.medicalSwitch.setChecked(false);
                this.screen.triderSwitch.setChecked(false);
            }
            return;
        }
    }
}
