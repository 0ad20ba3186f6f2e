package com.mivora.wifihackerpassword.app;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.mivora.wifihackerpassword.R;
import com.mivora.wifihackerpassword.util.AdsHelper;

/**
 * Callbacks for the interstitial ad built in MainHackingActivity.loadAds.
 */
class MainAdListener extends AdListener {

    final MainHackingActivity activity;

    MainAdListener(MainHackingActivity a)
    {
        this.activity = a;
    }

    @Override
    public void onAdLoaded() {

        super.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int errcode) {
        super.onAdFailedToLoad( errcode );

        // After an error, a new interstitial ad is built only when AdsHelper.shouldReloadAd allows
        // it.
        if(AdsHelper.shouldReloadAd(activity))
        {
            activity.loadAds();
        }
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();

        // and let's go to the HackingPrankActivity
                Intent prankActivity = new Intent(activity, HackingPrankActivity.class);
                // Opens the prank screen with the slide transition. loadAds then replaces the
                // interstitial ad for the next tap.
                activity.startActivity( prankActivity );
        activity.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_left);

        activity.loadAds();
    }
}
