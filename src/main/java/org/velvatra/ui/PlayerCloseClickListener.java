/*
 * Click handler on VideoPlayerActivity's close control that passes the click on as onPlayerClosed
 * of the static VideoPlayerActivity.playerListener, read at click time rather than at
 * construction.
 */
package org.velvatra.ui;

import android.view.View;

/**
 * Forwards the click to the player listener's close action.
 */
class PlayerCloseClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    PlayerCloseClickListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onClick(View view) {
        // The static listener is shared by all activities; when none is set, the click is ignored.
        if (VideoPlayerActivity.playerListener != null) {
            VideoPlayerActivity.playerListener.onPlayerClosed();
        }
    }
}
