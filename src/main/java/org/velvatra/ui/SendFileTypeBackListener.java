/*
 * Click listener that finishes the send type activity.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.SendFileTypeActivity;

/**
 * Leaves the screen that lists what can be sent.
 */
public class SendFileTypeBackListener implements View.OnClickListener {
    private final SendFileTypeActivity activity;

    public SendFileTypeBackListener(SendFileTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
