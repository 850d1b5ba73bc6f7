package org.velvatra.ui;

import android.view.View;

/**
 * Click listener for closing the item menu.
 */
class PlaylistCloseListener implements View.OnClickListener {
    final PlaylistPanel panel;

    PlaylistCloseListener(PlaylistPanel playlistPanel) {
        this.panel = playlistPanel;
    }

    @Override
    public void onClick(View view) {
        // A tap on the overlay closes the menu and clears currentItem.
        this.panel.hide();
    }
}
