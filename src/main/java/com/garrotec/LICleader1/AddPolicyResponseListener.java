package com.garrotec.LICleader1;

import android.util.Log;

/**
 * Submit callbacks: both hide the progress bar, but only j logs the response and closes the
 * screen.
 */
public final class AddPolicyResponseListener
implements c1.k_2, c1.j_2
{

	public final AddPolicy policy;

	public AddPolicyResponseListener(AddPolicy addpolicy)
	{
		policy = addpolicy;
	}

	@Override
	public void c(c1.l_2 error)
	{
		policy.progressBar.setVisibility(8);
	}

	@Override
	public void j(String s)
	{
		policy.progressBar.setVisibility(8);
		Log.e("MyProfile_Volley", (new StringBuilder()).append("").append(s).toString());
		policy.finish();
	}
}
