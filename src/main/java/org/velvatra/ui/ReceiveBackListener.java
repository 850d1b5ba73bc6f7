/*
 * Click handler that finishes ReceiveFilesActivity straight away, without waiting for a transfer
 * or going through the batch's detail screen.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.ReceiveFilesActivity;

/**
 * Leaves the receive screen; closing it stops receiving.
 */
public class ReceiveBackListener implements View.OnClickListener {
    private final ReceiveFilesActivity activity;

    public ReceiveBackListener(ReceiveFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
