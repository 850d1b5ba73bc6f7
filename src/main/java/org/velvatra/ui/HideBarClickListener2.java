package org.velvatra.ui;

import android.view.View;

/**
 * Click listener that hides the info bar.
 */
class HideBarClickListener2 implements View.OnClickListener {
    final VideoPlayerActivity activity;

    HideBarClickListener2(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onClick(View view) {
        // GONE frees the bar's layout space; ShowPanelCallback makes it VISIBLE again.
        this.activity.infoBar.setVisibility(View.GONE);
    }
}
