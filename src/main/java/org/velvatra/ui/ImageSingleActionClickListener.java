package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.ImageActivity;

/**
 * Shares only when exactly one image is selected. The bottom menu hides either way.
 */
public class ImageSingleActionClickListener implements View.OnClickListener {
    final ImageActivity activity;

    public ImageSingleActionClickListener(ImageActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        if (ImageActivity.getSelectedImages(activity).size() == 1) {
            ImageActivity.shareSelectedFor(activity);
        }
        ImageActivity.getSortLayout(activity).setVisibility(View.GONE);
    }
}
