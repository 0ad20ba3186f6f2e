/*
 * A countdown whose ticks do nothing; when it finishes it hides the prank screen's progress bar.
 * HackingPrankActivity runs it for 4000 ms.
 */
package com.mivora.wifihackerpassword.app;

import android.view.View;

class ProgressHideTimer extends android.os.CountDownTimer {

    final HackingPrankActivity activity;

    ProgressHideTimer(HackingPrankActivity a, long ml, long i) {
        super(ml, i);
        this.activity = a;
    }

    @Override
    public void onFinish() {
        //hide progress bar
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
