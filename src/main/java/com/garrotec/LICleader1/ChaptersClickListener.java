/*
 * Opens one of two list screens from the IC38 screen when a view is clicked: mode 0 starts the
 * chapters list, and any other mode starts the mock test list.
 */
package com.garrotec.LICleader1;

import android.content.Intent;
import android.view.View;

public final class ChaptersClickListener
implements android.view.View.OnClickListener
{

	public final int mode;
	public final IC38 screen;

	public ChaptersClickListener(IC38 ic38, int i)
	{
		mode = i;
		screen = ic38;
	}

	public final void onClick(View view)
	{
		switch (mode) {
			case 0: // '\0'
				screen.startActivity(new Intent(screen, com.garrotec.LICleader1.ChaptersList.class));
				return;

			default:
				screen.startActivity(new Intent(screen, com.garrotec.LICleader1.MockTestList.class));
				return;
		}
	}
}
