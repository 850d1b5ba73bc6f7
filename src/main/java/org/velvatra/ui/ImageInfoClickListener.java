/*
 * When exactly one image is selected, opens a file info dialog for it. The sort layout is hidden
 * in every case.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.ImageActivity;

public class ImageInfoClickListener implements View.OnClickListener {
    final ImageActivity activity;

    public ImageInfoClickListener(ImageActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        // With zero or several images selected no dialog appears, but the panel still closes.
        if (ImageActivity.getSelectedImages(activity).size() == 1) {
            FileInfoDialog dialog = new FileInfoDialog();
            dialog.setItem((ImageItem) ImageActivity.getSelectedImages(activity).get(0));
            dialog.show(activity.getFragmentManager(), "");
        }
        ImageActivity.getSortLayout(activity).setVisibility(View.GONE);
    }
}
