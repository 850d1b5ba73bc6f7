/*
 * Click handler on VideoPlayerActivity's back control that passes the click on as onPlayerExit of
 * the static VideoPlayerActivity.playerListener, read at click time; the clicked view is not read.
 */
package org.velvatra.ui;

import android.view.View;

/**
 * Forwards the click to the player listener's exit action.
 */
class PlayerBackClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    PlayerBackClickListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onClick(View view) {
        // playerListener is static, so every activity shares one listener; without it the click
        // does nothing.
        if (VideoPlayerActivity.playerListener != null) {
            VideoPlayerActivity.playerListener.onPlayerExit();
        }
    }
}
