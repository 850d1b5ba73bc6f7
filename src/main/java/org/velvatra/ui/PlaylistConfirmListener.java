package org.velvatra.ui;

import android.view.View;

/**
 * Adds the current item to the selection and notifies the listener.
 */
class PlaylistConfirmListener implements View.OnClickListener {
    final PlaylistPanel panel;

    PlaylistConfirmListener(PlaylistPanel playlistPanel) {
        this.panel = playlistPanel;
    }

    @Override
    public void onClick(View view) {
        // Added with no duplicate check; onConfirm runs before hide clears currentItem.
        if (this.panel.currentItem != null) {
            this.panel.selectedItems.add(this.panel.currentItem);
        }
        if (this.panel.listener != null) {
            this.panel.listener.onConfirm();
        }
        this.panel.hide();
    }
}
