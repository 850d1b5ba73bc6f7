/*
 * Created on each bind by AppListAdapter for one row's item and attached to the row layout; it
 * toggles that item's place in the panel's shared selection.
 */
package org.velvatra.ui;

import android.view.View;

/**
 * Check item listener for the installed-apps list
 */
class AppListItemCheckListener implements View.OnClickListener {
    final AppListAdapter adapter;
    final DownloadItem item;

    AppListItemCheckListener(AppListAdapter adapter, DownloadItem downloadItem) {
        this.adapter = adapter;
        this.item = downloadItem;
    }

    @Override
    public void onClick(View view) {
        // Outside selection mode a row click does nothing. Inside it, the click toggles
        // membership, rebinds all rows and reports the new size.
        if (this.adapter.panel.selectionMode) {
            if (this.adapter.panel.selectedItems.contains(this.item)) {
                this.adapter.panel.selectedItems.remove(this.item);
            } else {
                this.adapter.panel.selectedItems.add(this.item);
            }
            // The rebind updates this row's check icon; the count is reported afterward, so with 2
            // selected, a click on a selected row gives onCountChanged(1).
            this.adapter.notifyDataSetChanged();
            if (this.adapter.panel.listener != null) {
                this.adapter.panel.listener.onCountChanged(this.adapter.panel.selectedItems.size());
            }
        }
    }
}
