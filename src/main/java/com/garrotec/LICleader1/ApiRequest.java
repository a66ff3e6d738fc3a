package com.garrotec.LICleader1;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * This adds nothing to StringRequest. It passes the method, URL and both listeners through
 * unchanged.
 */
public final class ApiRequest extends StringRequest {
    public ApiRequest(int method, String url, Response.ErrorListener errorListener, Response.Listener<String> responseListener) {
        super(method, url, responseListener, errorListener);
    }
}
