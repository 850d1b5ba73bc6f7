/*
 * Handles a dialog's positive choice on VideoPlayerActivity: its work is the activity's
 * showMessage and clearPlayback plus the shared VideoPlayer.needsRefresh flag.
 */
package org.velvatra.ui;

import android.content.DialogInterface;

/**
 * Positive button of the confirmation dialog.
 */
class RetryClickListener implements DialogInterface.OnClickListener {
    /**
     * The activity whose message and playback the click acts on.
     */
    final VideoPlayerActivity activity;

    RetryClickListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Dismisses first, then shows the retry message and clears playback; needsRefresh is static and
        // visible to all VideoPlayer code.
        dialogInterface.dismiss();
        this.activity.showMessage(VideoPlayerActivity.MESSAGE_RETRY);
        this.activity.clearPlayback();
        VideoPlayer.needsRefresh = true;
    }
}
