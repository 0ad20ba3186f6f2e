/*
 * A countdown whose ticks do nothing; onFinish calls refreshScan once. MainHackingActivity uses it
 * to start the first scan after 2800 ms.
 */
package com.mivora.wifihackerpassword.app;

import android.os.CountDownTimer;

class ScanRefreshTimer extends CountDownTimer {

    final MainHackingActivity activity;

    ScanRefreshTimer(MainHackingActivity a, long n, long i)
    {
        super(n, i);
        activity = a;
    }

    @Override
    public void onFinish() {
        activity.refreshScan();
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
