package org.velvatra.ui;

import android.view.View;

/**
 * Runs the item action for the current item.
 */
class PlaylistRemoveListener implements View.OnClickListener {
    final PlaylistPanel panel;

    PlaylistRemoveListener(PlaylistPanel playlistPanel) {
        this.panel = playlistPanel;
    }

    @Override
    public void onClick(View view) {
        // currentItem is null once the menu is hidden; the menu closes either way.
        if (this.panel.currentItem != null) {
            ActionUtils.handleItem(this.panel.currentItem.identifier);
        }
        this.panel.hide();
    }
}
