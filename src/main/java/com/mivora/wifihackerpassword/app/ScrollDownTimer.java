/*
 * Keeps the prank screen's scroll view pinned to the bottom by scrolling on each tick and once
 * more when the countdown finishes.
 */
package com.mivora.wifihackerpassword.app;

import android.view.View;

class ScrollDownTimer extends android.os.CountDownTimer {

    final HackingPrankActivity activity;

    ScrollDownTimer(HackingPrankActivity a, long ml, long i)
    {
        super(ml, i);
        this.activity = a;
    }

    @Override
    public void onFinish() {
        activity.scrollView.fullScroll(View.FOCUS_DOWN);
    }

    @Override
    public void onTick(long millisUntilFinished) {

        activity.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
