/*
 * Stand-in for the ads SDK's interstitial ad. It serves no ads: a load makes it loaded, and show()
 * on a loaded one reports the ad closed at once through the listener's onAdClosed().
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** The stand-in takes any ad unit id. */
    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Loaded at once and onAdLoaded is never called, unlike the SDK, which loads asynchronously
     * and reports it.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
