package org.velvatra.ui;

import android.view.View;

/**
 * Hides the player controls and the quality popup.
 */
class HideControlsTask implements Runnable {
    final VideoPlayerActivity activity;

    HideControlsTask(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void run() {
        // Bars and center controls go INVISIBLE and keep their layout space; the popup is
        // dismissed only if it exists.
        this.activity.topBar.setVisibility(View.INVISIBLE);
        this.activity.bottomBar.setVisibility(View.INVISIBLE);
        this.activity.centerControls.setVisibility(View.INVISIBLE);
        if (this.activity.qualityPopup != null) {
            this.activity.qualityPopup.dismiss();
        }
        // While paused the state view is left as it is; otherwise it is removed with GONE.
        if (this.activity.playState != PlayerState.PAUSED) {
            this.activity.stateView.setVisibility(View.GONE);
        }
    }
}
