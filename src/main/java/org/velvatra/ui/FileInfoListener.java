/*
 * Forwards the menu's current file to the panel listener's onShowInfo when both are set, then
 * closes the menu in every case.
 */
package org.velvatra.ui;

import android.view.View;

/**
 * Passes the current file to the listener's info action.
 */
class FileInfoListener implements View.OnClickListener {
    final FilePanel panel;

    FileInfoListener(FilePanel filePanel) {
        this.panel = filePanel;
    }

    @Override
    public void onClick(View view) {
        if (!(this.panel.listener == null || this.panel.currentItem == null)) {
            this.panel.listener.onShowInfo(this.panel.currentItem);
        }
        this.panel.hide();
    }
}
