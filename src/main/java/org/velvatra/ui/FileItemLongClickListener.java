/*
 * Starts selection mode on a long press, with the pressed row as the only selected entry; a long
 * press while already selecting changes nothing.
 */
package org.velvatra.ui;

import android.view.View;

/**
 * Long-click listener to enter selection mode.
 */
class FileItemLongClickListener implements View.OnLongClickListener {
    final FileAdapter adapter;
    final FileEntry item;

    FileItemLongClickListener(FileAdapter fileAdapter, FileEntry fileEntry) {
        this.adapter = fileAdapter;
        this.item = fileEntry;
    }

    @Override
    public boolean onLongClick(View view) {
        if (!this.adapter.filePanel.selectionMode) {
            this.adapter.filePanel.selectionMode = true;
            // Clearing first drops any earlier selection, so the count reported to the listener
            // here is always one.
            this.adapter.filePanel.selectedItems.clear();
            this.adapter.filePanel.selectedItems.add(this.item);
            this.adapter.notifyDataSetChanged();
            if (this.adapter.filePanel.listener != null) {
                this.adapter.filePanel.listener.onSelectionModeChanged(this.adapter.filePanel.selectionMode);
                this.adapter.filePanel.listener.onCountChanged(this.adapter.filePanel.selectedItems.size());
            }
        }
        // Returning true consumes the long press in both branches, so the view does not also
        // deliver it as a click.
        return true;
    }
}
