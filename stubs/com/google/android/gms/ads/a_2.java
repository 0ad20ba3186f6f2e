/*
 * Stand-in for the ads SDK's listener of an interstitial (k). It serves no ads: k reports c(), the
 * ad closed, after b(); a(int), a failed load, is never reported by this stand-in.
 */
package com.google.android.gms.ads;

public class a_2 {

    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }
}
