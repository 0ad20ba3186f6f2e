package com.mivora.wifihackerpassword.app;

import com.google.android.gms.ads.AdListener;
import com.mivora.wifihackerpassword.R;
import com.mivora.wifihackerpassword.util.AdsHelper;

/**
 * Callbacks for the interstitial ad built in HackingPrankActivity.loadAds.
 */
class HackingAdListener extends AdListener {

    final HackingPrankActivity activity;

    HackingAdListener(HackingPrankActivity a)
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

        // Shows the dialog with the activity's current password, then loadAds replaces the
        // interstitial ad for later clicks.
        activity.showPasswordDialog( activity.password );
        activity.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_left);

        activity.loadAds();
    }
}
