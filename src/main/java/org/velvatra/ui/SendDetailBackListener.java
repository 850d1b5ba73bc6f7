/*
 * Click listener that finishes the sent-files list activity.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.SendFileDetailActivity;

/**
 * Leaves the list of sent files.
 */
public class SendDetailBackListener implements View.OnClickListener {
    private final SendFileDetailActivity activity;

    public SendDetailBackListener(SendFileDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
