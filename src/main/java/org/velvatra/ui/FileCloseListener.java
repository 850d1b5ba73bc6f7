package org.velvatra.ui;

import android.view.View;

/**
 * Click listener for closing the file menu.
 */
class FileCloseListener implements View.OnClickListener {
    final FilePanel panel;

    FileCloseListener(FilePanel filePanel) {
        this.panel = filePanel;
    }

    @Override
    public void onClick(View view) {
        // A tap on the overlay closes the menu and clears currentItem.
        this.panel.hide();
    }
}
