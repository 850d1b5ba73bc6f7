package org.velvatra.ui;

import android.view.View;

import java.io.File;

/**
 * Click listener for opening files.
 */
class FileOpenListener implements View.OnClickListener {
    final FilePanel panel;

    FileOpenListener(FilePanel filePanel) {
        this.panel = filePanel;
    }

    @Override
    public void onClick(View view) {
        // Nothing opens without a current item; the menu closes in every case.
        if (this.panel.currentItem != null) {
            FileOpener.open(AppContext.getContext(), new File(this.panel.currentItem.getPath()));
        }
        this.panel.hide();
    }
}
