/*
 * Looks up a FilePanel row's container, title, path text, more button and check icon once, when
 * the holder is made. Binding a row then reuses these views without searching the view tree again.
 */
package org.velvatra.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;

/**
 * ViewHolder for the rows of FilePanel (layout be); the adapter that makes it is not kept.
 */
class FileItemHolder extends BaseViewHolder {
    RelativeLayout itemLayout;
    TextView titleText;
    TextView pathText;
    ImageView moreButton;
    ImageView checkIcon;

    FileItemHolder(FileAdapter fileAdapter, View view) {
        super(view);
        // Each cast throws ClassCastException if the matching view in the layout changes type.
        this.itemLayout = (RelativeLayout) view.findViewById(R.id.ep);
        this.titleText = (TextView) view.findViewById(R.id.lj);
        this.pathText = (TextView) view.findViewById(R.id.lk);
        this.moreButton = (ImageView) view.findViewById(R.id.ll);
        this.checkIcon = (ImageView) view.findViewById(R.id.lm);
    }
}
