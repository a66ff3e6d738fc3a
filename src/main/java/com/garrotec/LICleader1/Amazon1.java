/*
 * Shows a web page in a WebView, loading the URL saved under the preference key read in onCreate,
 * with JavaScript, file access and wide-viewport overview scaling turned on.
 */
package com.garrotec.LICleader1;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class Amazon1 extends AppCompatActivity {
    public WebView webView;
    public String  url;
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.amazon1);
        webView = (WebView) findViewById(R.id.webView);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getIntent();

        url = getSharedPreferences("Amazon_url",MODE_PRIVATE).getString("Amazon_url","");


        webView.setInitialScale(1);
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        // Finishes on any options item, not only the Up button.
        finish();
        return(super.onOptionsItemSelected(item));
    }


}
