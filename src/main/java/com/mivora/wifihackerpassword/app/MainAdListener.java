package com.mivora.wifihackerpassword.app;

import android.content.Intent;

import com.google.android.gms.ads.a_2;
import com.mivora.wifihackerpassword.R;
import com.mivora.wifihackerpassword.util.AdsHelper;

/**
 * Callbacks for the adView built in MainHackingActivity.loadAds.
 */
class MainAdListener extends a_2 {

    final MainHackingActivity activity;

    MainAdListener(MainHackingActivity a)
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

        // and let's go to the HackingPrankActivity
                Intent prankActivity = new Intent(activity, HackingPrankActivity.class);
                // Opens the prank screen with the slide transition. loadAds then replaces adView
                // for the next tap.
                activity.startActivity( prankActivity );
        activity.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_left);

        activity.loadAds();
    }
}
