/*
 * Handles homepage clicks by mode. Modes 0 and 1 switch between two view states, mode 2 opens the
 * app's store listing, mode 3 starts the financial home screen, and any other mode starts the post
 * office home screen.
 */
package com.garrotec.LICleader1;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class HomepageClickListener
implements android.view.View.OnClickListener
{

	public final int mode;
	public final Homepage homepage;

	public HomepageClickListener(Homepage homepage1, int i)
	{
		mode = i;
		homepage = homepage1;
	}

	public final void onClick(View view)
	{
		switch (mode) {
			case 0: // '\0'
				// Modes 0 and 1 give the same three views opposite visibilities, so the plan image
				// is visible exactly when the banner and the combined calculator image are hidden.
				homepage.frameLayoutBanner.setVisibility(View.VISIBLE);
				homepage.imageViewPalnHome.setVisibility(View.GONE);
				homepage.imageViewCombinedCalculatorHome.setVisibility(View.VISIBLE);
				return;

			case 1: // '\001'
				homepage.frameLayoutBanner.setVisibility(View.GONE);
				homepage.imageViewPalnHome.setVisibility(View.VISIBLE);
				homepage.imageViewCombinedCalculatorHome.setVisibility(View.GONE);
				return;

			case 2: // '\002'
				Intent intent = new Intent("android.intent.action.VIEW");
				intent.setData(Uri.parse("market://details?id=com.garrotec.LICleader1"));
				// A market URI needs an installed app that can handle it; if there is none, the
				// exception is swallowed and the click does nothing.
				try {
					homepage.startActivity(intent);
				} catch (ActivityNotFoundException e) {
				}
				return;
			case 3: // '\003'
				Homepage homepage2 = homepage;
				Context context1 = homepage2.getApplicationContext();
				homepage2.startActivity(new Intent(context1, com.garrotec.LICleader1.Finacial.FinancialHome.class));
				return;
			default:
				Homepage homepage1 = homepage;
				Context context = homepage1.getApplicationContext();
				homepage1.startActivity(new Intent(context, com.garrotec.LICleader1.PostOffice.PostalHome.class));
				return;
		}
	}
}
