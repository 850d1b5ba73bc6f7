/*
 * Sets the activity's tip layout to GONE when run. Because it changes a view, it has to run on the
 * main thread.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.ImageActivity;

/**
 * Hides the tip layout.
 */
public class ImageHideTask implements Runnable {
    final ImageActivity activity;

    public ImageHideTask(ImageActivity activity1) {
        activity = activity1;
    }

    @Override
    public void run() {
        ImageActivity.getTipLayout(activity).setVisibility(View.GONE);
    }
}
