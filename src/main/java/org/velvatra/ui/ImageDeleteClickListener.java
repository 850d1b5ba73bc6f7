/*
 * Delete button of the image screen: asks ImageActivity to show its delete dialog. The selection
 * and the dialog's state stay in the activity.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.ImageActivity;

/**
 * Opens the selection dialog for the images.
 */
public class ImageDeleteClickListener implements View.OnClickListener {
    final ImageActivity activity;

    public ImageDeleteClickListener(ImageActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        ImageActivity.showDeleteDialogFor(activity);
    }
}
