/*
 * Back button of the image send select screen: it finishes the activity without setting a result,
 * so the previous screen gets no chosen images.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.ImageSendSelectActivity;

/**
 * Leaves the image select screen without sending.
 */
public class ImageSelectBackListener implements View.OnClickListener {
    private final ImageSendSelectActivity activity;

    public ImageSelectBackListener(ImageSendSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
