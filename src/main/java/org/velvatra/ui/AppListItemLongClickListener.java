/*
 * Created on each bind for one row's item and attached as the row layout's long-click listener; it
 * is a row's way into selection mode, next to the menu's select entry handled by
 * AppListSelectListener.
 */
package org.velvatra.ui;

import android.view.View;

/**
 * Long click listener for entering selection mode
 */
class AppListItemLongClickListener implements View.OnLongClickListener {
    final AppListAdapter adapter;
    final DownloadItem item;

    AppListItemLongClickListener(AppListAdapter adapter, DownloadItem downloadItem) {
        this.adapter = adapter;
        this.item = downloadItem;
    }

    @Override
    public boolean onLongClick(View view) {
        // Only a long press outside selection mode has an effect: it replaces any earlier
        // selection with this item alone.
        if (!this.adapter.panel.selectionMode) {
            this.adapter.panel.selectionMode = true;
            this.adapter.panel.selectedItems.clear();
            this.adapter.panel.selectedItems.add(this.item);
            // Rebinding before the listener calls makes every row swap its more button for a check
            // icon, with only this row shown checked.
            this.adapter.notifyDataSetChanged();
            if (this.adapter.panel.listener != null) {
                // The listener is told of the mode first, then given the count, which is always 1
                // here.
                this.adapter.panel.listener.onSelectionModeChanged(this.adapter.panel.selectionMode);
                this.adapter.panel.listener.onCountChanged(this.adapter.panel.selectedItems.size());
            }
        }
        // Returns true in both cases, so the long press is consumed and no click follows.
        return true;
    }
}
