package org.velvatra.ui;

import android.view.View;

/**
 * Enters selection mode with the current file selected.
 */
class FileSelectListener implements View.OnClickListener {
    final FilePanel panel;

    FileSelectListener(FilePanel filePanel) {
        this.panel = filePanel;
    }

    @Override
    public void onClick(View view) {
        // The existing selection is kept and the file joins it once; a null currentItem would be
        // added as is. The listener then hears of the mode and of the whole selection's count.
        this.panel.selectionMode = true;
        if (!this.panel.selectedItems.contains(this.panel.currentItem)) {
            this.panel.selectedItems.add(this.panel.currentItem);
        }
        if (this.panel.listener != null) {
            this.panel.listener.onSelectionModeChanged(this.panel.selectionMode);
            this.panel.listener.onCountChanged(this.panel.selectedItems.size());
        }
        this.panel.adapter.notifyDataSetChanged();
        this.panel.hide();
    }
}
