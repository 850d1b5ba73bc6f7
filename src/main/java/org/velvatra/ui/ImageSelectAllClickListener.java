/*
 * Select-all entry of the image screen's bottom menu. It rebuilds the activity's selected images
 * and selected group names from AppDataHolder's image list, then updates the title, the grid and
 * the menu.
 */
package org.velvatra.ui;

import android.text.TextUtils;
import android.view.View;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.ImageActivity;

/**
 * Selects every image and every group name, then hides the bottom menu.
 */
public class ImageSelectAllClickListener implements View.OnClickListener {
    final ImageActivity activity;

    public ImageSelectAllClickListener(ImageActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        // Both collections are cleared first, so running select-all twice does not add entries
        // twice.
        ImageActivity.getSelectedImages(activity).clear();
        ImageActivity.getSelectedNames(activity).clear();
        String name = "";
        // The list is read through AppDataHolder on every pass. ImageSorter.sort produces the
        // group runs that the name check expects.
        for (int i = 0; i < AppDataHolder.getInstance().images.size(); i++) {
            ImageItem imageitem = AppDataHolder.getInstance().images.get(i);
            ImageActivity.getSelectedImages(activity).add(imageitem);
            // A name is added only when it differs from the previous item's. So the groups need to
            // come in unbroken runs: A,A,B,A adds A,B,A. Empty names are skipped.
            if (!TextUtils.isEmpty(imageitem.getGroupName()) && !imageitem.getGroupName().equals(name)) {
                name = imageitem.getGroupName();
                ImageActivity.getSelectedNames(activity).add(name);
            }
        }

        // Title shows the new count, e.g. 25 images gives "25" plus the text.
        ImageActivity.getTitleText(activity).setText(ImageActivity.getSelectedImages(activity).size() + "" + activity.getString(R.string.ip));
        // Tells the grid adapter its data changed, so the cells are bound again with the new
        // selection.
        ImageActivity.getImageAdapter(activity).notifyDataSetChanged();
        ImageActivity.getSortLayout(activity).setVisibility(View.GONE);
    }
}
