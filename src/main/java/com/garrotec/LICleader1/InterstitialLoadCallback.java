/*
 * Receives interstitial ad load results and discards both outcomes: neither the loaded ad nor the
 * error is kept or acted on.
 */
package com.garrotec.LICleader1;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {


    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }


}
