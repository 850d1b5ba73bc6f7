package org.velvatra.ui;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.ImageActivity;

import java.util.List;

/**
 * Applies a rename to the shared image list and redraws the grid from it.
 */
public class ImageRenameCallback implements RenameCallback {
    final ImageActivity activity;

    public ImageRenameCallback(ImageActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onRenamed(String s, String s1) {
        List<ImageItem> list = AppDataHolder.getInstance().images;
        // Every entry whose path equals the old path s gets the new path s1, not only the first.
        for (int i = 0; i < list.size(); i++) {
            if (((ImageItem) list.get(i)).getPath().equals(s)) {
                AppDataHolder.getInstance().images.get(i).setPath(s1);
            }
        }

        // The toast is shown even when no entry matched.
        ImageActivity.showToastFor(activity, activity.getString(R.string.c1));
        ImageActivity.getImageAdapter(activity).setItems(ImageActivity.buildGroupedListFor(activity, AppDataHolder.getInstance().images));
    }
}
