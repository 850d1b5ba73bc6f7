/*
 * Sets the video player activity's info bar to GONE when the view this listener is attached to is
 * clicked; the activity is the only state it holds.
 */
package org.velvatra.ui;

import android.view.View;

/**
 * Click listener that hides the info bar.
 */
class InfoBarHideClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    InfoBarHideClickListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onClick(View view) {
        // GONE frees the bar's layout space; ShowPanelCallback makes it VISIBLE again.
        this.activity.infoBar.setVisibility(View.GONE);
    }
}
