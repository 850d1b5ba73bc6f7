package org.velvatra.ui;

import android.view.View;

/**
 * Enters selection mode with the current item selected.
 */
class PlaylistAddListener implements View.OnClickListener {
    final PlaylistPanel panel;

    PlaylistAddListener(PlaylistPanel playlistPanel) {
        this.panel = playlistPanel;
    }

    @Override
    public void onClick(View view) {
        // The listener hears of the mode change before the item is added; the count reported is
        // always 1.
        this.panel.selectionMode = true;
        if (this.panel.listener != null) {
            this.panel.listener.onSelectionModeChanged(this.panel.selectionMode);
            this.panel.listener.onCountChanged(1);
        }
        // The existing selection is not cleared first; a null currentItem would be added as is.
        this.panel.selectedItems.add(this.panel.currentItem);
        this.panel.adapter.notifyDataSetChanged();
        this.panel.hide();
    }
}
