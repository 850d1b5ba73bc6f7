package org.velvatra.ui;

import android.view.View;

/**
 * Runs the item action for the current item.
 */
class PlaylistRemoveCurrentListener implements View.OnClickListener {
    final PlaylistPanel panel;

    PlaylistRemoveCurrentListener(PlaylistPanel playlistPanel) {
        this.panel = playlistPanel;
    }

    @Override
    public void onClick(View view) {
        // Same action as PlaylistRemoveListener; the menu closes even without a current item.
        if (this.panel.currentItem != null) {
            ActionUtils.handleItem(this.panel.currentItem.identifier);
        }
        this.panel.hide();
    }
}
