/*
 * Opens DownloadActivity from the main screen with the main activity as context, so the download
 * screen stacks above it and back returns there. No extras are passed.
 */
package org.velvatra.ui;

import android.content.Intent;
import android.view.View;

import com.file.manager.activity.DownloadActivity;
import com.file.manager.activity.MainActivity;

/**
 * The main screen's Downloads card: opens the download screen.
 */
public class DownloadsCardListener implements View.OnClickListener {
    final MainActivity activity;

    public DownloadsCardListener(MainActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, DownloadActivity.class));
    }
}
