/*
 * Shows a screen where the user picks a plan from a spinner and reads its details in one text
 * view. The spinner's selection listener and the OK button's listener both receive that same text
 * view, so whichever fires last decides what it shows. The action bar's up arrow acts as back
 * navigation.
 */
package com.garrotec.LICleader1;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import listeners.ShareTargetActivityP;

public class plansInformation extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_plans_information);
        ScreenHelper.showBannerAd(this);
        getIntent();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Plans Information");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        TextView textView5 = (TextView) findViewById(R.id.infotextView);
        ((Button) findViewById(R.id.buttonOK)).setOnClickListener(new ResultClickListener(this, textView5, 2));
        // Entries are added in spinner position order, each label being a tab, a number and a plan
        // name; reordering them changes which position each label sits at.
        ArrayList arrayList = new ArrayList();
        arrayList.add("\t715-New Jeevan Anand");
        arrayList.add("\t714-New Endowment");
        arrayList.add("\t717-Single Endowment");
        arrayList.add("\t733-Jeevan Lakshya");
        arrayList.add("\t720-Money Back(20 yrs)");
        arrayList.add("\t721-Money Back(25 yrs)");
        arrayList.add("\t734-Jeevan Tarun");
        arrayList.add("\t760-Bima Jyoti");
        arrayList.add("\t934-Jeevan Tarun");
        arrayList.add("\t736-Jeevan Labh");
        arrayList.add("\t745-Jeevan Umang");
        arrayList.add("\t758-Jeevan Shanti");
        arrayList.add("\t951-Micro Bachat");
        arrayList.add("\t955-New Jeevan Amar");
        arrayList.add("\t857-Jeevan Akshay VII");
        arrayList.add("\t849-Nivesh Plus");
        arrayList.add("\t867-Pension Plus");
        arrayList.add("\t935-Endowment Plus");
        arrayList.add("\t771-Jeevan Utsav");
        arrayList.add("\t732-Childrens Money Back");
        arrayList.add("\t912-Jeevan Shree");
        Spinner spinner = (Spinner) findViewById(R.id.spinner);
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.spinner_item, arrayList);
        // The closed spinner uses the app's spinner_item layout, while the open list uses the
        // platform dropdown layout.
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        // Attached after the adapter; a spinner also reports its initial selection, so the
        // listener normally runs once for the first entry without any user input.
        spinner.setOnItemSelectedListener(new ShareTargetActivityP(spinner, textView5));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // The home item triggers back navigation, and the method still returns the superclass
            // result afterwards.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
