/*
 * Handles a dialog button by dismissing that dialog and then calling finishPlayback on the
 * activity held since construction; which button was pressed is not checked.
 */
package org.velvatra.ui;

import android.content.DialogInterface;

/**
 * Dialog button that dismisses the dialog and finishes playback.
 */
class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final VideoPlayerActivity activity;

    CancelDialogClickListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.activity.finishPlayback();
    }
}
