/*
 * Click listener that passes the image select screen's chosen paths on to the send screen under
 * EXTRA_SELECTED_FILES.
 */
package org.velvatra.ui;

import android.content.Intent;
import android.view.View;

import com.file.manager.activity.ImageSendSelectActivity;
import com.file.manager.activity.SendFilesActivity;

/**
 * Sends the chosen images: opens SendFilesActivity with their paths and closes the select screen.
 * With nothing chosen the tap is ignored.
 */
public class SelectSendConfirmListener implements View.OnClickListener {
    private final ImageSendSelectActivity activity;

    public SelectSendConfirmListener(ImageSendSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With nothing chosen nothing happens, so the send screen never opens empty.
        if (ImageSendSelectActivity.getSelectedPaths(activity).size() > 0) {
            Intent intent = new Intent(activity, SendFilesActivity.class);
            intent.putExtra(IntentExtras.EXTRA_SELECTED_FILES, ImageSendSelectActivity.getSelectedPaths(activity));
            activity.startActivity(intent);
            // Finishing drops the select screen from the back stack, so going back from the send
            // screen does not return to it.
            activity.finish();
        }
    }
}
