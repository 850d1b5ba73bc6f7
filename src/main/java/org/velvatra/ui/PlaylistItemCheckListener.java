package org.velvatra.ui;

import android.view.View;

/**
 * Check item listener for playlist
 */
class PlaylistItemCheckListener implements View.OnClickListener {
    final PlaylistAdapter adapter;
    final DownloadItem item;

    PlaylistItemCheckListener(PlaylistAdapter playlistAdapter, DownloadItem downloadItem) {
        this.adapter = playlistAdapter;
        this.item = downloadItem;
    }

    @Override
    public void onClick(View view) {
        // Outside selection mode a row click does nothing. Inside it, the click toggles
        // membership, rebinds all rows and reports the new size.
        if (this.adapter.playlistPanel.selectionMode) {
            if (this.adapter.playlistPanel.selectedItems.contains(this.item)) {
                this.adapter.playlistPanel.selectedItems.remove(this.item);
            } else {
                this.adapter.playlistPanel.selectedItems.add(this.item);
            }
            this.adapter.notifyDataSetChanged();
            if (this.adapter.playlistPanel.listener != null) {
                this.adapter.playlistPanel.listener.onCountChanged(this.adapter.playlistPanel.selectedItems.size());
            }
        }
    }
}
