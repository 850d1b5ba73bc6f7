package org.velvatra.ui;

import android.view.View;

/**
 * Long click listener for entering selection mode
 */
class PlaylistItemLongClickListener implements View.OnLongClickListener {
    final PlaylistAdapter adapter;
    final DownloadItem item;

    PlaylistItemLongClickListener(PlaylistAdapter playlistAdapter, DownloadItem downloadItem) {
        this.adapter = playlistAdapter;
        this.item = downloadItem;
    }

    @Override
    public boolean onLongClick(View view) {
        // Only a long press outside selection mode has an effect: it replaces any earlier
        // selection with this item alone.
        if (!this.adapter.playlistPanel.selectionMode) {
            this.adapter.playlistPanel.selectionMode = true;
            this.adapter.playlistPanel.selectedItems.clear();
            this.adapter.playlistPanel.selectedItems.add(this.item);
            this.adapter.notifyDataSetChanged();
            if (this.adapter.playlistPanel.listener != null) {
                // The listener is told of the mode first, then given the count, which is always 1
                // here.
                this.adapter.playlistPanel.listener.onSelectionModeChanged(this.adapter.playlistPanel.selectionMode);
                this.adapter.playlistPanel.listener.onCountChanged(this.adapter.playlistPanel.selectedItems.size());
            }
        }
        // Returns true in both cases, so the long press is consumed and no click follows.
        return true;
    }
}
