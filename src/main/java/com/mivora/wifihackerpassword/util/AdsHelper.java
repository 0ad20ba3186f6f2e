/*
 * Static helpers for ads: one adds a banner to a screen's layout and loads it, another reports
 * whether a network is connected, which the interstitial listeners check before they rebuild an ad
 * that failed to load, as StartAndAdsTest shows.
 */
package com.mivora.wifihackerpassword.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Banner loading and the rules that the interstitial listeners follow.
 */
public class AdsHelper {

    /**
     * The argument hides the app's ad unit id. It is not decoded here: it is given back as it is,
     * and the ads stand-in takes any id.
     */
    public static String decode(String encoded)
    {
        return encoded;
    }

    /**
     * Puts a banner into the given layout and loads it.
     */
    public static void loadBanner(Context context, RelativeLayout layout)
    {
        AdView banner = new AdView(context);
        // addView appends, so the banner is child 0 only when the layout was empty;
        // StartAndAdsTest looks for it there.
        layout.addView(banner);
        banner.loadAd(new AdRequest.Builder().build());
    }

    /**
     * True only while a network is connected.
     */
    public static boolean shouldReloadAd(Context context)
    {
        // The manager comes from the given context, so any Context works, not only an activity.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo gives null and the answer is false rather
        // than an exception.
        return info != null && info.isConnected();
    }
}
