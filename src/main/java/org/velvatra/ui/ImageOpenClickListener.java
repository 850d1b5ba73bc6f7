/*
 * Opens the single selected image through FileOpener, or shows a toast when the file cannot be
 * opened, and then hides the sort layout.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.ImageActivity;

import java.io.File;

public class ImageOpenClickListener implements View.OnClickListener {
    final ImageActivity activity;

    public ImageOpenClickListener(ImageActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        // Nothing is opened unless exactly one image is selected, but the panel closes either way.
        if (ImageActivity.getSelectedImages(activity).size() == 1) {
            File file = new File(((ImageItem) ImageActivity.getSelectedImages(activity).get(0)).getPath());
            // canOpen guards the open call, so a file it rejects produces the toast instead.
            if (FileOpener.canOpen(file)) {
                FileOpener.open(AppContext.get(), file);
            } else {
                ImageActivity.showToastFor(activity, activity.getString(R.string.cn));
            }
        }
        ImageActivity.getSortLayout(activity).setVisibility(View.GONE);
    }
}
