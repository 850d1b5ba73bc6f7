/*
 * On cancel, only dismisses the dialog; unlike the cancel button handler, cancelling calls nothing
 * on the activity, so playback goes on.
 */
package org.velvatra.ui;

import android.content.DialogInterface;

/**
 * Dialog cancel listener.
 */
class DialogCancelListener implements DialogInterface.OnCancelListener {
    final VideoPlayerActivity activity;

    DialogCancelListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }
}
