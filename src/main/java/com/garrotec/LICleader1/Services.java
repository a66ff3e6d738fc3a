/*
 * Shows the online services screen. The PayPremium, CustomerPortal and Ananda click handlers each
 * pass a preference key to openUrl. openUrl reads the address stored under that key and starts
 * AgentPortal with it as the "url" extra. The up arrow acts as back.
 */
package com.garrotec.LICleader1;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Online services: each button opens, in AgentPortal, the address the backend stored for it
 * (see ResponseHandler kind 1).
 */
public class Services extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services);
        setTitle("Online Services");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public final void openUrl(String key) {
        Intent intent = new Intent(getApplicationContext(), AgentPortal.class);
        // The key names both the SharedPreferences file and the entry inside it, so each address
        // lives in its own file. If nothing was stored under the key, an empty string is sent as
        // the url.
        intent.putExtra("url", getSharedPreferences(key, MODE_PRIVATE).getString(key, ""));
        startActivity(intent);
    }

    public void PayPremium(View view) {
        openUrl("PayPremium_url");
    }

    public void CustomerPortal(View view) {
        openUrl("portal_url");
    }

    public void Ananda(View view) {
        openUrl("ananda_url");
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back; the superclass still sees every item and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
