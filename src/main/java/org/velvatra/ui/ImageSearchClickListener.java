/*
 * Search button of the image screen: it asks ImageActivity to show its search dialog, and nothing
 * else changes here.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.ImageActivity;

/**
 * Opens the sort dialog for the image list.
 */
public class ImageSearchClickListener implements View.OnClickListener {
    final ImageActivity activity;

    public ImageSearchClickListener(ImageActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        ImageActivity.showSearchDialogFor(activity);
    }
}
