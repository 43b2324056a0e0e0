/*
 * Stand-in for the ads SDK's full-screen ad. No ad server is reached: a loaded ad is ready at
 * once, and showing it logs "interstitial shown" under the tag "Ads", then closes it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;
    private boolean loaded;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = adUnitId != null;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        Log.i("Ads", "interstitial shown");
        loaded = false;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
