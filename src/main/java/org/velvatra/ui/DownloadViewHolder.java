/*
 * Holds the views of one download row, looked up once by id when the holder is built, so binding
 * code can reach them without searching the layout again.
 */
package org.velvatra.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;

class DownloadViewHolder extends BaseViewHolder {
    final DownloadAdapter adapter;

    RelativeLayout itemLayout;

    ImageView iconView;
    TextView titleView;
    TextView subtitleView;
    ImageView menuButton;
    ImageView checkIcon;

    public DownloadViewHolder(DownloadAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        // Each lookup is cast to the type its field declares. A layout whose view under that id
        // has another type fails here with a ClassCastException.
        itemLayout = (RelativeLayout) view.findViewById(R.id.ep);

        iconView = (ImageView) view.findViewById(R.id.li);

        titleView = (TextView) view.findViewById(R.id.lj);
        subtitleView = (TextView) view.findViewById(R.id.lk);
        menuButton = (ImageView) view.findViewById(R.id.ll);
        checkIcon = (ImageView) view.findViewById(R.id.lm);
    }
}
