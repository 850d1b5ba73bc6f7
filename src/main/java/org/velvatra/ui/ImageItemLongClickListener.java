/*
 * Long-pressing an image outside edit mode switches the view mode to 1 and starts a new selection
 * that holds only that image. It then refreshes the group state, the grid and the title count.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.ImageActivity;

class ImageItemLongClickListener implements View.OnLongClickListener {
    final ImageGridAdapter adapter;
    final ImageItem item;

    ImageItemLongClickListener(ImageGridAdapter imageadapter, ImageItem imageitem) {
        adapter = imageadapter;
        item = imageitem;
    }

    @Override
    public boolean onLongClick(View view) {
        if (!ImageActivity.isEditMode(adapter.activity)) {
            ImageActivity.switchViewModeFor(adapter.activity, 1);
            // Clearing drops anything left from an earlier session, so the title reads 1 after
            // this press.
            ImageActivity.getSelectedImages(adapter.activity).clear();
            ImageActivity.getSelectedImages(adapter.activity).add(item);
            ImageActivity.refreshSelectedStateFor(adapter.activity, item.getGroupName());
            adapter.notifyDataSetChanged();
            ImageActivity.getTitleText(adapter.activity).setText(ImageActivity.getSelectedImages(adapter.activity).size() + "" + adapter.activity.getString(R.string.ip));
        }
        // The press is consumed in both modes, so the click listener does not also fire.
        return true;
    }
}
