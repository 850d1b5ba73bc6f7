/*
 * Reads the chosen paths from AppSendSelectActivity's shared list and passes them on only when the
 * list is not empty.
 */
package org.velvatra.ui;

import android.content.Intent;
import android.view.View;

import com.file.manager.activity.AppSendSelectActivity;
import com.file.manager.activity.SendFilesActivity;

/**
 * Sends the chosen apps' apk files: opens SendFilesActivity with their paths and closes the
 * select screen. With nothing chosen the tap is ignored.
 */
public class AppSendConfirmListener implements View.OnClickListener {
    private final AppSendSelectActivity activity;

    public AppSendConfirmListener(AppSendSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AppSendSelectActivity.getSelectedPaths(activity).size() > 0) {
            Intent intent = new Intent(activity, SendFilesActivity.class);
            // The list goes in as an intent extra, so SendFilesActivity reads the paths under
            // EXTRA_SELECTED_FILES.
            intent.putExtra(IntentExtras.EXTRA_SELECTED_FILES, AppSendSelectActivity.getSelectedPaths(activity));
            activity.startActivity(intent);
            // Finishing after the start means back from the send screen skips the select screen.
            activity.finish();
        }
    }
}
