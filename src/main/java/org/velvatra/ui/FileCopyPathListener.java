/*
 * Copies the menu's current file path to the clipboard when one is set, then closes the menu,
 * which also clears currentItem.
 */
package org.velvatra.ui;

import android.view.View;

/**
 * Runs the path action for the current file.
 */
class FileCopyPathListener implements View.OnClickListener {
    final FilePanel panel;

    FileCopyPathListener(FilePanel filePanel) {
        this.panel = filePanel;
    }

    @Override
    public void onClick(View view) {
        if (this.panel.currentItem != null) {
            ActionUtils.copyToClipboard(this.panel.currentItem.getPath());
        }
        this.panel.hide();
    }
}
