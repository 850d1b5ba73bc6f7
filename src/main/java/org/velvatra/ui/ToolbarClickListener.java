package org.velvatra.ui;

import android.view.View;

/**
 * Forwards the click to the player listener's exit action.
 */
class ToolbarClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    ToolbarClickListener(VideoPlayerActivity videoPlayerActivity) {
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
