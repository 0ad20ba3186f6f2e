/*
 * Stand-in for the ads SDK's listener of an InterstitialAd. It serves no ads: InterstitialAd
 * reports onAdClosed() after show(); onAdFailedToLoad(int) is never reported by this stand-in.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
