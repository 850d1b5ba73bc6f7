/*
 * Share button of the image screen: it passes the work to ImageActivity.shareSelectedAction, which
 * decides what the current selection is and how it is sent.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.ImageActivity;

/**
 * Runs the activity's share action for the selection.
 */
public class ImageShareClickListener implements View.OnClickListener {
    final ImageActivity activity;

    public ImageShareClickListener(ImageActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        ImageActivity.shareSelectedAction(activity);
    }
}
