package web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garrotec.LICleader1.AgentPortal;

/**
 * WebViewClient selected by kind. Kind 2: AgentPortal keeps its pages in the web view and closes its
 * "Loading..." dialog once a page has finished loading.
 */
public final class AppWebViewClient extends WebViewClient {
    public final int kind;
    public final Object host;

    public AppWebViewClient(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        switch (kind) {
            case 2:
            default: {
                AgentPortal portal = (AgentPortal) host;
                if (portal.progressDialog != null && portal.progressDialog.isShowing()) {
                    portal.progressDialog.dismiss();
                }
                break;
            }
        }
    }
}
