package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.ImageActivity;

/**
 * Opens the sort dialog for the image list.
 */
public class ImageActionClickListener implements View.OnClickListener {
    final ImageActivity activity;

    public ImageActionClickListener(ImageActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        ImageActivity.showSortDialogFor(activity);
    }
}
