package org.velvatra.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.file.manager.activity.SendFilesActivity;

/**
 * Lets the scanning animation run a few rounds after each scan starts, then stops it and shows
 * the receivers found.
 */
public class SendAnimationListener extends AnimatorListenerAdapter {
    /** Rounds the animation plays before the results show. */
    private static final int ROUNDS = 3;

    private final SendFilesActivity activity;

    public SendAnimationListener(SendFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // The count starts at 0 with each scan.
        if (SendFilesActivity.nextSentCount(activity) + 1 >= ROUNDS) {
            LottieAnimationView view = SendFilesActivity.getSendAnimation(activity);
            view.cancelAnimation();
            view.setVisibility(View.GONE);
            SendFilesActivity.getResultLayout(activity).setVisibility(View.VISIBLE);
            SendFilesActivity.updateNetworkList(activity);
        }
    }
}
