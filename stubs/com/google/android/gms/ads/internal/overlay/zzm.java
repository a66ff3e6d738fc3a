/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
 * It shows and loads no ads; it only lets the app's ad calls run.
 */
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

/** The ad overlay of the SDK: the activity it covers and its close state. */
public class zzm {
    public int I;
    public Activity n;
}
