/*
 * Waits for the maxLines animation on the prank screen to finish, then hides the scrolling text
 * and shows the result layout. The start, cancel and repeat callbacks change nothing on screen.
 */
package com.mivora.wifihackerpassword.app;

import android.animation.Animator;
import android.util.Log;
import android.view.View;

class ResultAnimationListener implements android.animation.Animator.AnimatorListener {

    final HackingPrankActivity activity;


    ResultAnimationListener(HackingPrankActivity a)
    {
        this.activity = a;
    }

    @Override
    public void onAnimationStart(Animator animation) {


    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Show the result layout
        if(activity.resultLayout != null && activity.scrollView != null) {
            activity.scrollView.setVisibility(View.GONE);
            activity.resultLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        Log.d("HackingPrankActivity", "animationRepeat called");

    }
}
