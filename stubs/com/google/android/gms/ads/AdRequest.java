/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
 * It shows and loads no ads; it only lets the app's ad calls run.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
