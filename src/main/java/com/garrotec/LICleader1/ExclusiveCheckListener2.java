/*
 * Makes four BimaLakshmi switches exclude each other: turning one on turns the other three off.
 * One listener is registered per switch, each with its own kind. Kind 0 leaves c alone, 1 leaves
 * c_2, 2 leaves c_3 and any other kind leaves c_5, and each clears the rest. Unchecking does
 * nothing, so all four may be off at once.
 */
package com.garrotec.LICleader1;

import android.widget.CompoundButton;

public final class ExclusiveCheckListener2 implements CompoundButton.OnCheckedChangeListener {
    // Selects which rider switch this shared listener handles.
    public final int kind;
    public final BimaLakshmi owner;

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                // Only a check acts. The setChecked(false) calls reach the other switches with
                // isChecked false, and that returns here without action.
                if (isChecked) {
                    BimaLakshmi lakshmi = this.owner;
                    lakshmi.c_2.setChecked(false);
                    lakshmi.c_3.setChecked(false);
                    lakshmi.c_5.setChecked(false);
                }
                return;
            case 1:
                if (isChecked) {
                    BimaLakshmi lakshmi = this.owner;
                    lakshmi.c.setChecked(false);
                    lakshmi.c_3.setChecked(false);
                    lakshmi.c_5.setChecked(false);
                }
                return;
            case 2:
                if (isChecked) {
                    BimaLakshmi lakshmi = this.owner;
                    lakshmi.c.setChecked(false);
                    lakshmi.c_2.setChecked(false);
                    lakshmi.c_5.setChecked(false);
                }
                return;
            default:
                if (isChecked) {
                    BimaLakshmi lakshmi = this.owner;
                    lakshmi.c.setChecked(false);
                    lakshmi.c_2.setChecked(false);
                    lakshmi.c_3.setChecked(false);
                }
                return;
        }
    }

    public ExclusiveCheckListener2(BimaLakshmi lakshmi, int i) {
        this.kind = i;
        this.owner = lakshmi;
    }
}
