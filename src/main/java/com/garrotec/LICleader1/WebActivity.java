/*
 * Shows a fixed web page in a WebView with JavaScript enabled, and hands any upi: link on it to an
 * installed app instead of loading it. Back steps through the page history before it leaves the
 * screen.
 */
package com.garrotec.LICleader1;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class WebActivity extends AppCompatActivity {
    WebView webView;

    @Override
    public void onBackPressed() {
        if (webView.canGoBack())
            webView.goBack();
        else
            super.onBackPressed();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webactivity);
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://payments.example/ppay/pay_android.php?Mobile=0000000000");
        // The client is set after loadUrl. Returning true for upi: links tells the WebView the
        // link is handled, so it does not try to load that scheme itself, even when no app takes
        // it.
        webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(url.startsWith("upi:")){
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No installed app handles this link; stay on the current page
                    }
                    return true;
                }
                // Otherwise let the WebView load the page
                else{
                    return false;

                }
            }
        });
    }

}
