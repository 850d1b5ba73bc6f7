package org.velvatra.ui;

import android.view.View;

/**
 * Opens the item menu next to the clicked item.
 */
class PlaylistItemClickListener implements View.OnClickListener {
    final PlaylistItemHolder holder;
    final PlaylistAdapter adapter;
    final DownloadItem item;

    PlaylistItemClickListener(PlaylistAdapter playlistAdapter, DownloadItem downloadItem, PlaylistItemHolder playlistItemHolder) {
        this.adapter = playlistAdapter;
        this.item = downloadItem;
        this.holder = playlistItemHolder;
    }

    @Override
    public void onClick(View view) {
        // currentItem must be set before showing, so menu actions act on this row.
        this.adapter.playlistPanel.currentItem = this.item;
        // The row's current position gives its view, and that view's decorated top is the y offset
        // passed to showAt.
        this.adapter.playlistPanel.showAt(this.adapter.playlistPanel.layoutManager.getDecoratedTop(this.adapter.playlistPanel.layoutManager.findViewByPosition(this.holder.getAdapterPosition())));
    }
}
