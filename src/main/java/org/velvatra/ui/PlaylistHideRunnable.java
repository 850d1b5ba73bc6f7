package org.velvatra.ui;

import android.view.View;

/**
 * Hide message runnable
 */
class PlaylistHideRunnable implements Runnable {
    final PlaylistPanel panel;

    PlaylistHideRunnable(PlaylistPanel playlistPanel) {
        this.panel = playlistPanel;
    }

    @Override
    public void run() {
        // Hides the message box 2000 ms after the showMessage call that posted this task.
        this.panel.container.setVisibility(View.GONE);
    }
}
