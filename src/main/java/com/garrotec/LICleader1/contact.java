/*
 * Offers two ways to reach one fixed number. WhatsApp opens a web link for it with ACTION_VIEW.
 * Call opens the dialer for it with ACTION_DIAL. The up arrow acts as back.
 */
package com.garrotec.LICleader1;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Contact us: WhatsApp (the same fixed number as Homepage.WhatsApp) or a call to it.
 */
public class contact extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact);
        setTitle("Contact Us");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void WhatsApp(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // ACTION_VIEW on an http link lets the system pick whichever installed app handles that
        // link.
        intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=+910000000000&text="));
        startActivity(intent);
    }

    public void Call(View view) {
        // ACTION_DIAL only fills the number into the dialer and places no call, so it needs no
        // call permission, unlike ACTION_CALL.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+910000000000")));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back; the superclass result is returned for every item.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
