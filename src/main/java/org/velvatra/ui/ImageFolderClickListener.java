/*
 * In edit mode, tapping a group header toggles the selection for the group named by the header's
 * title text and then redraws the grid. Outside edit mode the tap does nothing.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.ImageActivity;

class ImageFolderClickListener implements View.OnClickListener {
    final ImageGridAdapter adapter;
    final ImageFolderViewHolder holder;

    ImageFolderClickListener(ImageGridAdapter imageadapter, ImageFolderViewHolder imagefolderviewholder) {
        adapter = imageadapter;
        holder = imagefolderviewholder;
    }

    @Override
    public void onClick(View view) {
        if (ImageActivity.isEditMode(adapter.activity)) {
            ImageActivity.toggleSelectionAction(adapter.activity, holder.titleView.getText().toString());
            adapter.notifyDataSetChanged();
        }
    }
}
