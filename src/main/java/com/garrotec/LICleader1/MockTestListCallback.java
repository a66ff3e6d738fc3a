/*
 * Acts as both the success and error listener of the mock test list request. A reply body is
 * parsed as the test count, stored in MockTestList.count and shown through a MultiViewAdapter of
 * type 4, while errors are shown as a short toast.
 */
package com.garrotec.LICleader1;

import android.widget.Toast;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// Receives the number of mock tests for MockTestList, or shows the error.
public final class MockTestListCallback implements Response.Listener<String>, Response.ErrorListener {
    public final MockTestList list;

    public MockTestListCallback(MockTestList list) {
        this.list = list;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(list.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response) {
        final MockTestList list = this.list;
        list.progressBar.setVisibility(View.GONE);
        final int parsed;
        try {
            // Whitespace is trimmed, so " 5\n" gives 5; a null body becomes an empty string, fails
            // to parse and ends up in a toast.
            parsed = Integer.parseInt(response == null ? "" : response.trim());
        } catch (NumberFormatException e) {
            Toast.makeText(list.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // Clamping keeps getCount non-negative: a reply of -3 gives an empty list.
        list.count = Math.max(parsed, 0);
        list.listView.setAdapter(new MultiViewAdapter(list, 4));
    }
}
