/*
 * Dialog button handler whose mode picks the action: mode 0 leaves the dialog untouched, while 1
 * or any other value cancels it.
 */
package com.garrotec.LICleader1;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {

	public final int mode;

	public DialogCancelListener(int mode) {

		this.mode = mode;

	}

	private void ignoreDialog(DialogInterface dialog, int which) {
	}


	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (mode) {
			case 0:
				break;
			case 1:
			default:
				dialog.cancel();
				break;
		}

	}

}
