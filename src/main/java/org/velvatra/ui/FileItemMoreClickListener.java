/*
 * Opens FilePanel's menu for one file row. It writes the entry into the panel's currentItem, then
 * uses the panel's layout manager to show the panel level with the row.
 */
package org.velvatra.ui;

import android.view.View;

/**
 * Click listener for file item "more" button.
 */
class FileItemMoreClickListener implements View.OnClickListener {
    final FileAdapter adapter;
    final FileEntry item;
    final FileItemHolder holder;

    /**
     * All three values are captured at bind time. Only the holder's position is read again on
     * click, so a row that has moved still finds its current view.
     */
    FileItemMoreClickListener(FileAdapter fileAdapter, FileEntry fileEntry, FileItemHolder fileItemHolder) {
        this.adapter = fileAdapter;
        this.item = fileEntry;
        this.holder = fileItemHolder;
    }

    @Override
    public void onClick(View view) {
        // currentItem must be set before showing, so menu actions use this entry.
        this.adapter.filePanel.currentItem = this.item;
        // The current position finds the row view, and its decorated top becomes the y offset
        // passed to showAt.
        this.adapter.filePanel.showAt(this.adapter.filePanel.layoutManager.getDecoratedTop(this.adapter.filePanel.layoutManager.findViewByPosition(this.holder.getAdapterPosition())));
    }
}
