/*
 * A countdown for SplashActivity that starts MenuActivity when it finishes. Ticks are ignored, and
 * onFinish does not finish the splash activity itself.
 */
package com.mivora.wifihackerpassword.app;

import android.content.Intent;
import android.os.CountDownTimer;

class SplashTimer extends CountDownTimer {

    final SplashActivity activity;

    SplashTimer(SplashActivity a, long n, long i) {
        super(n, i);
        activity = a;
    }

    @Override
    public void onFinish() {

        Intent act = new Intent(activity, MenuActivity.class);
        activity.startActivity(act);

    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
