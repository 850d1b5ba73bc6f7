/*
 * Toggles a row's entry in the panel's selection when the row is tapped in selection mode; outside
 * that mode the tap does nothing.
 */
package org.velvatra.ui;

import android.view.View;

/**
 * Click listener for file item checkbox.
 */
class FileItemCheckListener implements View.OnClickListener {
    final FileAdapter adapter;
    final FileEntry item;

    FileItemCheckListener(FileAdapter fileAdapter, FileEntry fileEntry) {
        this.adapter = fileAdapter;
        this.item = fileEntry;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.filePanel.selectionMode) {
            if (this.adapter.filePanel.selectedItems.contains(this.item)) {
                this.adapter.filePanel.selectedItems.remove(this.item);
            } else {
                this.adapter.filePanel.selectedItems.add(this.item);
            }
            // The whole list is redrawn so the check icons match, then the listener hears the new
            // count, for example two selected plus a tap on an unselected row reports three.
            this.adapter.notifyDataSetChanged();
            if (this.adapter.filePanel.listener != null) {
                this.adapter.filePanel.listener.onCountChanged(this.adapter.filePanel.selectedItems.size());
            }
        }
    }
}
