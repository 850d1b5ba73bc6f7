/*
 * When a delete is confirmed, removes each selected image file from storage and from the shared
 * image list. It then reports how many were removed, empties the selection and rebuilds the grid.
 */
package org.velvatra.ui;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.ImageActivity;

public class ImageDeleteCallback implements TaskCallback {
    final ImageActivity activity;

    public ImageDeleteCallback(ImageActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onDelete() {
        int deleted = 0;
        for (int j = 0; j < ImageActivity.getSelectedImages(activity).size(); j++) {
            ImageItem imageitem = (ImageItem) ImageActivity.getSelectedImages(activity).get(j);
            // Only files that were actually deleted leave the shared list, so an image whose
            // delete failed keeps its entry in the grid.
            if (FileDeleter.delete(imageitem.getPath())) {
                deleted++;
                AppDataHolder.getInstance().images.remove(imageitem);
            }
        }

        // No toast appears when nothing was deleted. For example, three selected images with one
        // failure show 2 followed by the message.
        if (deleted > 0) {
            ImageActivity.showToastFor(activity, deleted + activity.getString(R.string.ga));
        }

        // Both selection sets are cleared whether or not the deletes succeeded, so the title set
        // next shows a count of 0.
        ImageActivity.getSelectedImages(activity).clear();
        ImageActivity.getSelectedNames(activity).clear();
        ImageActivity.getTitleText(activity).setText(ImageActivity.getSelectedImages(activity).size() + "" + activity.getString(R.string.ip));
        ImageActivity.getImageAdapter(activity).setItems(ImageActivity.buildGroupedListFor(activity, AppDataHolder.getInstance().images));
    }
}
