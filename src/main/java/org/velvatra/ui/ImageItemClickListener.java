/*
 * Handles a tap on an image cell. In edit mode it toggles the image in the selection and updates
 * the group state and the title count; otherwise it opens the detail screen with the image path as
 * an extra.
 */
package org.velvatra.ui;

import android.content.Intent;
import android.view.View;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.ImageActivity;
import com.file.manager.activity.ImageDetailActivity;

class ImageItemClickListener implements View.OnClickListener {
    final ImageGridAdapter adapter;
    final ImageItem item;

    ImageItemClickListener(ImageGridAdapter imageadapter, ImageItem imageitem) {
        adapter = imageadapter;
        item = imageitem;
    }

    @Override
    public void onClick(View view) {
        if (ImageActivity.isEditMode(adapter.activity)) {
            if (ImageActivity.getSelectedImages(adapter.activity).contains(item)) {
                ImageActivity.getSelectedImages(adapter.activity).remove(item);
            } else {
                ImageActivity.getSelectedImages(adapter.activity).add(item);
            }
            // Called before notifyDataSetChanged, so any state it updates is already in place when
            // the grid redraws.
            ImageActivity.refreshSelectedStateFor(adapter.activity, item.getGroupName());
            adapter.notifyDataSetChanged();
            // The title shows the count followed by the label. For example, three selected images
            // give "3" followed by the resource text.
            ImageActivity.getTitleText(adapter.activity).setText(ImageActivity.getSelectedImages(adapter.activity).size() + "" + adapter.activity.getString(R.string.ip));
        } else {
            Intent intent = new Intent(AppContext.get(), ImageDetailActivity.class);
            intent.putExtra(IntentExtras.EXTRA_IMAGE_PATH, item.getPath());
            adapter.activity.startActivity(intent);
        }
    }
}
