/*
 * Handles the result of the Volley request that saves a policy from the AddPolicy screen. Both
 * outcomes first hide that screen's progress bar. On failure it shows a long toast and leaves the
 * form open; on success it logs the server reply and closes the form.
 */
package com.garrotec.LICleader1;

import android.util.Log;
import android.widget.Toast;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class AddPolicyResponseListener
implements Response.Listener<String>, Response.ErrorListener
{

	public final AddPolicy policy;

	public AddPolicyResponseListener(AddPolicy addpolicy)
	{
		policy = addpolicy;
	}

	@Override
	public void onErrorResponse(VolleyError error)
	{
		policy.progressBar.setVisibility(View.GONE);
		Toast.makeText(policy, "Could not save the policy. Please try again.", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onResponse(String s)
	{
		policy.progressBar.setVisibility(View.GONE);
		Log.e("MyProfile_Volley", (new StringBuilder()).append("").append(s).toString());
		// Any successful HTTP reply closes the form, whatever its body says.
		policy.finish();
	}
}
