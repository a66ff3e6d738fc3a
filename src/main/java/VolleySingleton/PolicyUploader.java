package VolleySingleton;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * The app's one request queue. Every server request goes through getInstance(ctx).addToRequestQueue.
 * The system property app.server.url (e.g. http://127.0.0.1:8089), when set, replaces the scheme
 * and host of every requested URL, keeping its path and query; when unset, URLs pass unchanged.
 */
public final class PolicyUploader {
    public static PolicyUploader instance;
    public final RequestQueue requestQueue;

    public PolicyUploader(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack(PolicyUploader::rewriteUrl));
    }

    public static synchronized PolicyUploader getInstance(Context context) {
        if (instance == null) {
            instance = new PolicyUploader(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }

    // "https://host.example/a/b.php?x=1" with the setting http://127.0.0.1:8089 becomes
    // "http://127.0.0.1:8089/a/b.php?x=1".
    public static String rewriteUrl(String url) {
        String server = System.getProperty("app.server.url", "");
        if (server.isEmpty() || url == null) {
            return url;
        }
        int scheme = url.indexOf("://");
        if (scheme < 0) {
            return url;
        }
        int path = url.indexOf('/', scheme + 3);
        int query = url.indexOf('?', scheme + 3);
        if (path < 0 || (query >= 0 && query < path)) {
            path = query;
        }
        String rest = path < 0 ? "" : url.substring(path);
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server + rest;
    }
}
