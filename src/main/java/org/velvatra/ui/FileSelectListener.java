package org.velvatra.ui;

import android.view.View;

/**
 * Passes the current file to the listener's select action.
 */
class FileSelectListener implements View.OnClickListener {
    final FilePanel panel;

    FileSelectListener(FilePanel filePanel) {
        this.panel = filePanel;
    }

    @Override
    public void onClick(View view) {
        // Needs both a listener and a current item; the menu closes in every case.
        if (!(this.panel.listener == null || this.panel.currentItem == null)) {
            this.panel.listener.onSelect(this.panel.currentItem);
        }
        this.panel.hide();
    }
}
