/*
 * Opens a download row's popup menu. The item, holder and adapter are captured when the row is
 * bound, and the activity that owns the selection, layout manager and popup is reached through
 * adapter.activity.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.DownloadActivity;

/**
 * Row overflow button handler: records the row's item as the selection, then opens the popup menu
 * level with the tapped row.
 */
class DownloadItemMenuClickListener implements View.OnClickListener {
    final DownloadAdapter adapter;
    final DownloadItem item;
    final DownloadViewHolder holder;

    DownloadItemMenuClickListener(DownloadAdapter adapter, DownloadItem item, DownloadViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The item is set before the menu opens so the menu's actions apply to this row.
        DownloadActivity.setSelectedItem(adapter.activity, item);
        // The holder's position is taken at click time, not bind time, so it matches the row's
        // place after rows above it are inserted or removed.
        int position = holder.getAdapterPosition();
        // Uses the decorated top of the row's view, so item decorations count in the menu's
        // vertical anchor.
        int top = DownloadActivity.getLayoutManager(adapter.activity).getDecoratedTop(DownloadActivity.getLayoutManager(adapter.activity).findViewByPosition(position));
        DownloadActivity.showPopupMenuAt(adapter.activity, top);
    }
}
