/*
 * Listens to the scanning animation with two hooks. Each repeat may cancel it, and every cancel,
 * whether from here or from ScanResultsReceiver, ends the same way by showing the result list.
 */
package org.velvatra.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.file.manager.activity.SendFilesActivity;

/**
 * Watches the send screen's scanning animation: it is stopped once receivers are found or after a
 * few rounds, and stopping it shows the list of receivers found.
 */
public class SendAnimationListener extends AnimatorListenerAdapter {
    /** Rounds the animation plays at most after a scan starts. */
    private static final int ROUNDS = 3;

    private final SendFilesActivity activity;

    public SendAnimationListener(SendFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // The count starts at 0 with each scan.
        if (SendFilesActivity.nextSentCount(activity) + 1 >= ROUNDS) {
            SendFilesActivity.getSendAnimation(activity).cancelAnimation();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Every cancel ends here. The animation is hidden, the result layout is shown, and the
        // receiver list is rebuilt from what the scan found.
        SendFilesActivity.getSendAnimation(activity).setVisibility(View.GONE);
        SendFilesActivity.getResultLayout(activity).setVisibility(View.VISIBLE);
        SendFilesActivity.updateNetworkList(activity);
    }
}
