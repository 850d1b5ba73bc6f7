/*
 * Holds the views of one group header cell in the image grid: the row layout, the title that shows
 * the group name, and the check mark shown in edit mode.
 */
package org.velvatra.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;

class ImageFolderViewHolder extends BaseViewHolder {
    final ImageGridAdapter adapter;

    RelativeLayout itemLayout;

    TextView titleView;
    ImageView checkView;

    public ImageFolderViewHolder(ImageGridAdapter imageadapter, View view) {
        super(view);
        adapter = imageadapter;

        itemLayout = (RelativeLayout) view.findViewById(R.id.ep);

        titleView = (TextView) view.findViewById(R.id.j5);
        checkView = (ImageView) view.findViewById(R.id.ot);
    }
}
