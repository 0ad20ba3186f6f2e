package com.mivora.wifihackerpassword.app;

import com.google.android.gms.ads.a_2;
import com.mivora.wifihackerpassword.R;
import com.mivora.wifihackerpassword.util.AdsHelper;

/**
 * Callbacks for the adView built in HackingPrankActivity.loadAds.
 */
class HackingAdListener extends a_2 {

    final HackingPrankActivity activity;

    HackingAdListener(HackingPrankActivity a)
    {
        this.activity = a;
    }

    @Override
    public void a() {

        super.a();
    }

    @Override
    public void a(int errcode) {
        super.a( errcode );

        // After an error, a new adView is built only when AdsHelper.shouldReloadAd allows it.
        if(AdsHelper.shouldReloadAd(activity))
        {
            activity.loadAds();
        }
    }

    @Override
    public void c() {
        super.c();

        // Shows the dialog with the activity's current password, then loadAds replaces adView for
        // later clicks.
        activity.showPasswordDialog( activity.password );
        activity.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_left);

        activity.loadAds();
    }
}
