package org.velvatra.ui;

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
        // Bars and center controls go INVISIBLE (4) and keep their layout space; the popup is
        // dismissed only if it exists.
        this.activity.topBar.setVisibility(4);
        this.activity.bottomBar.setVisibility(4);
        this.activity.centerControls.setVisibility(4);
        if (this.activity.qualityPopup != null) {
            this.activity.qualityPopup.dismiss();
        }
        // While playState is 3 the state view is left as it is; otherwise it is removed with GONE
        // (8).
        if (this.activity.playState != 3) {
            this.activity.stateView.setVisibility(8);
        }
    }
}
