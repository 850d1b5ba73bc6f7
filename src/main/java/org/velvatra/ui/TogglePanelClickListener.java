/*
 * Flips the activity's panelToggled flag and then applies one fixed visibility set, three views
 * VISIBLE and four INVISIBLE, the same whichever way the flag went.
 */
package org.velvatra.ui;

import android.view.View;

/**
 * Flips the panel toggle state and updates the controls visibility.
 */
class TogglePanelClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    TogglePanelClickListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.panelToggled = !this.activity.panelToggled;
        this.activity.setControlsVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
    }
}
