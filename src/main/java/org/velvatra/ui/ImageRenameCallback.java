/*
 * After a rename, points the matching entries of the shared image list at the new path, shows a
 * toast, and rebuilds the grid from the updated list.
 */
package org.velvatra.ui;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.ImageActivity;

import java.util.List;

public class ImageRenameCallback implements RenameCallback {
    final ImageActivity activity;

    public ImageRenameCallback(ImageActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onRenamed(String oldPath, String newPath) {
        List<ImageItem> list = AppDataHolder.getInstance().images;
        // Every entry whose path equals the old path gets the new path, not only the first.
        for (int i = 0; i < list.size(); i++) {
            // Paths are compared with equals, so a path that differs in any character, case
            // included, is left as it was.
            if (list.get(i).getPath().equals(oldPath)) {
                AppDataHolder.getInstance().images.get(i).setPath(newPath);
            }
        }

        ImageActivity.showToastFor(activity, activity.getString(R.string.c1));
        // setItems replaces the grouped list, so the cells bind against the renamed entries.
        ImageActivity.getImageAdapter(activity).setItems(ImageActivity.buildGroupedListFor(activity, AppDataHolder.getInstance().images));
    }
}
