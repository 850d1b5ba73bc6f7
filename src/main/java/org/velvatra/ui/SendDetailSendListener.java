/*
 * Click listener that moves from the sent-files list to the send type screen.
 */
package org.velvatra.ui;

import android.content.Intent;
import android.view.View;

import com.file.manager.activity.SendFileDetailActivity;
import com.file.manager.activity.SendFileTypeActivity;

/**
 * Starts sending files from the list screen: opens SendFileTypeActivity in its place.
 */
public class SendDetailSendListener implements View.OnClickListener {
    private final SendFileDetailActivity activity;

    public SendDetailSendListener(SendFileDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SendFileTypeActivity.class));
        // Finishing means going back from the type screen does not return to this list.
        activity.finish();
    }
}
