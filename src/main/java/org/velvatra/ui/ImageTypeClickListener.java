/*
 * Send-type tile for images: it passes ImageSendSelectActivity to the base class and reports the
 * image count that SendFileTypeActivity holds.
 */
package org.velvatra.ui;

import com.file.manager.activity.ImageSendSelectActivity;
import com.file.manager.activity.SendFileTypeActivity;

/**
 * Opens ImageSendSelectActivity to choose images to send.
 */
public class ImageTypeClickListener extends SendTypeClickListener {
    public ImageTypeClickListener(SendFileTypeActivity activity) {
        super(activity, ImageSendSelectActivity.class);
    }

    @Override
    int count() {
        // The count is read from the activity on each call and is not cached.
        return SendFileTypeActivity.getImageCount(activity);
    }
}
