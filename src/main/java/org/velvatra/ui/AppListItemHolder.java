/*
 * Caches one apps row's views for AppListAdapter, which sets their contents and listeners on each
 * bind.
 */
package org.velvatra.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;

/**
 * ViewHolder for installed-app items
 */
class AppListItemHolder extends BaseViewHolder {
    /**
     * Row root; the adapter puts the check and long-press listeners on it.
     */
    RelativeLayout itemLayout;
    ImageView thumbnail;
    TextView titleText;
    /**
     * Receives DownloadItem.summary in onBindViewHolder.
     */
    TextView pathText;
    /**
     * After a bind exactly one of moreButton and checkIcon is visible, chosen by the panel's
     * selectionMode.
     */
    ImageView moreButton;
    ImageView checkIcon;
    final AppListAdapter adapter;

    /**
     * Looks up the child views once per holder; ids missing from the row layout leave fields null.
     */
    public AppListItemHolder(AppListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.itemLayout = (RelativeLayout) view.findViewById(R.id.ep);
        this.thumbnail = (ImageView) view.findViewById(R.id.li);
        this.titleText = (TextView) view.findViewById(R.id.lj);
        this.pathText = (TextView) view.findViewById(R.id.lk);
        this.moreButton = (ImageView) view.findViewById(R.id.ll);
        this.checkIcon = (ImageView) view.findViewById(R.id.lm);
    }
}
