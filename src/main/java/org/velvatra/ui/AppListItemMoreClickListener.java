/*
 * Attached to a row's more button on each bind; it records the row's item as the panel's current
 * item and asks the panel to place the item menu at that row.
 */
package org.velvatra.ui;

import android.view.View;

/**
 * Opens the item menu next to the clicked item.
 */
class AppListItemMoreClickListener implements View.OnClickListener {
    /**
     * The holder is kept, not a bound position, so the position is read at click time.
     */
    final AppListItemHolder holder;
    final AppListAdapter adapter;
    final DownloadItem item;

    AppListItemMoreClickListener(AppListAdapter adapter, DownloadItem downloadItem, AppListItemHolder holder) {
        this.adapter = adapter;
        this.item = downloadItem;
        this.holder = holder;
    }

    /**
     * The tapped row is on screen, so findViewByPosition returns its laid-out view for the
     * position read now.
     */
    @Override
    public void onClick(View view) {
        // currentItem must be set before showing, so menu actions act on this row.
        this.adapter.panel.currentItem = this.item;
        // The row's current position gives its view, and that view's decorated top is the y offset
        // passed to showAt.
        this.adapter.panel.showAt(this.adapter.panel.layoutManager.getDecoratedTop(this.adapter.panel.layoutManager.findViewByPosition(this.holder.getAdapterPosition())));
    }
}
