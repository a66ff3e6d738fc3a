/*
 * Holds helpers shared by the plan screens: ad display gated on subscription and ad preferences, a
 * term spinner, age-nearer-birthday labels from a typed date of birth, and saving a plan's yearly
 * table into plan_mixing. The static fields carry the state of one date dialog at a time. A screen
 * assigns the inputs, the label and the birth and current date parts, then calls updateAgeLabel,
 * which reads them all. showAgeNearer does the same rounding for callers that pass their own views
 * and differences.
 */
package com.garrotec.LICleader1;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.AppHelper;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class ScreenHelper {
    /**
     * These fields are static, so a screen that opens its own dialog replaces the values left by
     * any other screen.
     */
    public static Dialog dialog;
    public static EditText dayInput;
    public static EditText monthInput;
    public static EditText yearInput;
    public static EditText ageDetailField;
    public static TextView ageLabel;
    public static int birthDay;
    public static int birthMonth;
    public static int birthYear;
    public static int currentDay;
    public static int currentMonth;
    public static int currentYear;
    public static Spinner termSpinner;
    public static int ageYears;
    public static int spinnerPosition;

    public static void showBannerAd(Activity activity) {
        activity.getSharedPreferences("sms", 0).getString("PrimaryMobileNumber", "");
        // A RegistrationStatus of "1" skips ads entirely.
        if (activity.getSharedPreferences("SubscriptionDetails", 0).getString("RegistrationStatus", "").equals("1")) {
            return;
        }
        // A missing ShowAds value reads as 0, so the banner stays hidden unless Visible was set to
        // 1.
        if (activity.getSharedPreferences("ShowAds", 0).getInt("Visible", 0) == 1) {
            AdView adView = (AdView) activity.findViewById(R.id.BILIC);
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    public static void showInterstitialAd(Activity activity) {
        if (activity.getSharedPreferences("SubscriptionDetails", 0).getString("RegistrationStatus", "").equals("1")) {
            return;
        }
        if (activity.getSharedPreferences("ShowAds", 0).getInt("Visible", 0) == 1) {
            try {
                // The loaded ad is handed to InterstitialLoadCallback; exceptions from the load
                // call are ignored, so the screen carries on without an ad.
                InterstitialAd.load(activity, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialLoadCallback());
            } catch (Exception ignored) {
            }
        }
    }

    public static void setupTermSpinner(Activity activity, String str) {
        termSpinner = (Spinner) activity.findViewById(R.id.TERMSPINNER);
        ArrayList arrayList = new ArrayList();
        // JeevanAzad offers terms 0 and 5; every other plan name offers 0, 5, 10 and 15.
        if (str.equals("JeevanAzad")) {
            arrayList.add(0);
            arrayList.add(5);
        } else {
            arrayList.add(0);
            arrayList.add(5);
            arrayList.add(10);
            arrayList.add(15);
        }
        Spinner spinner = (Spinner) activity.findViewById(R.id.TERMSPINNER);
        termSpinner = spinner;
        ArrayAdapter arrayAdapter = new ArrayAdapter(activity, R.layout.spinner_item, arrayList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener3(1));
    }

    public static void updateAgeLabel() {
        // The views and the current and birth date parts must be assigned before this runs; an
        // empty day or month, or a year not four characters long, clears the label.
        if (dayInput.length() == 0 || monthInput.length() == 0 || yearInput.length() != 4) {
            ageLabel.setText("");
            return;
        }
        int dayDiff = currentDay - birthDay;
        int monthDiff = currentMonth - birthMonth;
        ageYears = currentYear - birthYear;
        // monthDiff is the current month minus the birth month. For example, current March 10 and
        // birth September 15 give monthDiff -6 and dayDiff -5, so the Minus helpers get the year
        // difference and 1.
        if (monthDiff < -6 || (monthDiff == -6 && dayDiff < 0)) {
            AppHelper.showAgeMinus(ageYears, 1, new StringBuilder(""), " yrs", ageLabel);
            AppHelper.setAgeMinus(ageYears, 1, new StringBuilder(""), ageDetailField);
            return;
        }
        // Plus is chosen at six months with the day reached, or at seven or more. For example,
        // birth March 10 and current September 12 give monthDiff 6 and dayDiff 2; anything between
        // the two cases goes to the plain helpers.
        if (!(monthDiff == 6 && dayDiff >= 0) && monthDiff < 7) {
            AppHelper.showAge(new StringBuilder(""), ageYears, " yrs", ageLabel);
            AppHelper.setAge(new StringBuilder(""), ageYears, ageDetailField);
            return;
        }
        AppHelper.showAgePlus(ageYears, 1, new StringBuilder(""), " yrs", ageLabel);
        AppHelper.setAgePlus(ageYears, 1, new StringBuilder(""), ageDetailField);
    }

    /**
     * Age nearer birthday from a date of birth typed in the dialog of the plan screens Jeevan_Utsav,
     * jeevan_umang, JeevanUtsav_SinglePremium and PensionPlus: the label shows "N yrs" and the age
     * field N, or the label is cleared while the date is incomplete.
     */
    public static void showAgeNearer(TextView day, TextView month, TextView year, TextView label, TextView ageField, int dayDiff, int monthDiff, int years) {
        // The branch rules are the same as in updateAgeLabel, with the differences computed by the
        // caller.
        if (day.length() == 0 || month.length() == 0 || year.length() != 4) {
            label.setText("");
        } else if (monthDiff < -6 || (monthDiff == -6 && dayDiff < 0)) {
            AppHelper.showAgeMinus(years, 1, new StringBuilder(""), " yrs", label);
            AppHelper.setAgeMinus(years, 1, new StringBuilder(""), ageField);
        } else if ((monthDiff == 6 && dayDiff >= 0) || monthDiff >= 7) {
            AppHelper.showAgePlus(years, 1, new StringBuilder(""), " yrs", label);
            AppHelper.setAgePlus(years, 1, new StringBuilder(""), ageField);
        } else {
            AppHelper.showAge(new StringBuilder(""), years, " yrs", label);
            AppHelper.setAge(new StringBuilder(""), years, ageField);
        }
    }

    /**
     * Stores the yearly rows 0 to term of a plan table (columns Year, Age, Premium, Natural,
     * Accidental, Returns, Surrender, Loan, CMSN) and its summary in plan_mixing, replacing the
     * edited entry; used by Jeevan_Utsav, jeevan_umang and PensionPlus.
     */
    public static void saveMixingPlan(long[][] table, int term, HashMap<String, Long> planMap) {
        ArrayList<HashMap<String, Long>> yearlyList = new ArrayList<>();
        HashMap<String, Long> yearMap;
        // Each row reads columns 0 to 8, so every row visited needs nine values. The loop step
        // passes the row map, its column 8 CMSN value, the list and i to AppHelper.addRow, and the
        // loop continues from the index it returns.
        for (int i = 0; i <= term; i = AppHelper.addRow(yearMap, "CMSN", table[i][8], yearlyList, yearMap, i, 1)) {
            yearMap = new HashMap<>();
            yearMap.put("Year", table[i][0]);
            yearMap.put("Age", table[i][1]);
            yearMap.put("Premium", table[i][2]);
            yearMap.put("Natural", table[i][3]);
            yearMap.put("Accidental", table[i][4]);
            yearMap.put("Returns", table[i][5]);
            yearMap.put("Surrender", table[i][6]);
            yearMap.put("Loan", table[i][7]);
        }
        // planTables and planSummaries are kept index-aligned: edit mode replaces both at
        // editIndex, otherwise both get a new last entry.
        if (plan_mixing.mode.equals("edit")) {
            plan_mixing.planTables.set(plan_mixing.editIndex, yearlyList);
            plan_mixing.planSummaries.set(plan_mixing.editIndex, planMap);
        } else {
            plan_mixing.planTables.add(yearlyList);
            plan_mixing.planSummaries.add(planMap);
        }
    }
}
