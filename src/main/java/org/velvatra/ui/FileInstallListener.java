/*
 * Click handler for a FilePanel menu entry. It calls the panel listener's onInstall with the
 * panel's current item, then hides the panel, reading the panel's package-visible fields directly.
 */
package org.velvatra.ui;

import android.view.View;

/**
 * Passes the current file to the listener's select action.
 */
class FileInstallListener implements View.OnClickListener {
    final FilePanel panel;

    FileInstallListener(FilePanel filePanel) {
        this.panel = filePanel;
    }

    @Override
    public void onClick(View view) {
        // Needs both a listener and a current item; the menu closes in every case.
        if (!(this.panel.listener == null || this.panel.currentItem == null)) {
            this.panel.listener.onInstall(this.panel.currentItem);
        }
        this.panel.hide();
    }
}
