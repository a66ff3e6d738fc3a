package handlers;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley callback selected by kind, for requests whose result the screen does not use:
 * 13 logs a failed plans GetDetails request; 14 logs the body or the error of any other request.
 */
public final class ErrorCallback implements Response.Listener<String>, Response.ErrorListener {
    public final int kind;

    public ErrorCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        Log.e("Volley_response", "" + response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 13:
                Log.e("getUrls_Volley", "" + error);
                break;
            default:
                Log.e("Volley_error", "" + error);
                break;
        }
    }
}
