/*
 * Bottom menu rename entry: it opens ImageActivity's rename dialog only when one image is
 * selected. With none or several selected, nothing opens, but the sort layout is still hidden.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.ImageActivity;

/**
 * Shares only when exactly one image is selected. The bottom menu hides either way.
 */
public class ImageRenameClickListener implements View.OnClickListener {
    final ImageActivity activity;

    public ImageRenameClickListener(ImageActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        if (ImageActivity.getSelectedImages(activity).size() == 1) {
            ImageActivity.showRenameDialogFor(activity);
        }
        ImageActivity.getSortLayout(activity).setVisibility(View.GONE);
    }
}
