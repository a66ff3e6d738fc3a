/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
 * It shows and loads no ads; it only lets the app's ad calls run.
 */
package com.google.android.gms.ads.interstitial;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    /** No ad can be had: the callback is told that the load failed. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError("no ad service in this build"));
    }
}
