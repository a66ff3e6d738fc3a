/*
 * Opens a web page inside a WebView, taking the address from the launching intent's "url" extra
 * through AppHelper.appendExtra. The page gets JavaScript and DOM storage but no file or content
 * access, and pinch zoom without on-screen zoom buttons. A "Loading..." progress dialog is shown
 * once the load has started; AppWebViewClient gets this activity along with mode 2. The back key
 * steps back through the page history and closes the screen only when no history is left.
 */
package com.garrotec.LICleader1;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.AppHelper;
import androidx.appcompat.app.AppCompatActivity;
import web.AppWebViewClient;

public class AgentPortal extends AppCompatActivity {
    public WebView webView;
    public Intent intent;
    public String url;
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.agent_portal);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.intent = this.getIntent();
        StringBuilder builder = new StringBuilder("");
        this.url = AppHelper.appendExtra(this.intent, "url", builder);
        this.webView = findViewById(R.id.webView1);
        this.webView.setWebViewClient(new AppWebViewClient(2, this));

        WebSettings webSettings = this.webView.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        WebView webView = this.webView;
        // File and content URL access are both turned off, while JavaScript stays on.
        webView.getSettings().setAllowFileAccess(false);
        webView = this.webView;
        webView.getSettings().setAllowContentAccess(false);
        webView = this.webView;
        webView.getSettings().setDomStorageEnabled(true);
        webView = this.webView;
        webView.getSettings().setDisplayZoomControls(false);
        webView = this.webView;
        webView.getSettings().setSupportZoom(true);
        webView = this.webView;
        webView.getCertificate();
        webView = this.webView;
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.webView.loadUrl(url);
        // The dialog is created after loadUrl, and it is kept in a public field so other objects
        // holding this activity can reach it.
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Loading...");
        this.progressDialog.show();
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Action 0 is a key-down and key code 4 is the back key. The event is consumed either way,
        // so the back key never reaches the default handling.
        if (keyEvent.getAction() == 0 && i == 4) {
            if (this.webView.canGoBack()) {
                this.webView.goBack();
            } else {
                this.finish();
            }
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Any menu item, not only the up arrow, closes the screen.
        this.finish();
        return super.onOptionsItemSelected(menuItem);
    }
}
