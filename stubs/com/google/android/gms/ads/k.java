/*
 * Stand-in for the ads SDK's interstitial ad. It serves no ads: a load makes it loaded, and b()
 * (show) on a loaded one reports the ad closed at once through the listener's c().
 */
package com.google.android.gms.ads;

import android.content.Context;

public class k {

    private a_2 listener;
    private boolean loaded;

    public k(Context context) {
    }

    /** Sets the ad unit id; the stand-in takes any. */
    public void a(String adUnitId) {
    }

    public void a(d_2 request) {
        loaded = true;
    }

    public void a(a_2 adListener) {
        listener = adListener;
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.c();
        }
    }
}
