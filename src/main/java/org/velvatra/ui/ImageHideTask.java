package org.velvatra.ui;

import com.file.manager.activity.ImageActivity;

/**
 * Hides the filter layout; 8 is View.GONE.
 */
public class ImageHideTask implements Runnable {
    final ImageActivity activity;

    public ImageHideTask(ImageActivity activity1) {
        activity = activity1;
    }

    @Override
    public void run() {
        ImageActivity.getFilterLayout(activity).setVisibility(8);
    }
}
