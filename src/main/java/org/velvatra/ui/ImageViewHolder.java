/*
 * Holds one image cell's views: the clickable row layout, the thumbnail filled by Picasso or the
 * cache, and the check mark shown in edit mode. Each is found once by id.
 */
package org.velvatra.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.file.explorer.manager.useful.R;

class ImageViewHolder extends BaseViewHolder {
    final ImageGridAdapter adapter;

    RelativeLayout itemLayout;

    ImageView thumbnailView;
    ImageView checkView;

    public ImageViewHolder(ImageGridAdapter imageadapter, View view) {
        super(view);
        adapter = imageadapter;

        itemLayout = (RelativeLayout) view.findViewById(R.id.ep);

        thumbnailView = (ImageView) view.findViewById(R.id.ho);
        checkView = (ImageView) view.findViewById(R.id.os);
    }
}
