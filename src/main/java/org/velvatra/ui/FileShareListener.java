package org.velvatra.ui;

import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

/**
 * Click listener for sharing the selected files.
 */
class FileShareListener implements View.OnClickListener {
    final FilePanel panel;

    FileShareListener(FilePanel filePanel) {
        this.panel = filePanel;
    }

    @Override
    public void onClick(View view) {
        // Shares the menu's file; its path goes to Uri.parse as it is.
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.parse(this.panel.currentItem.getPath()));
        ShareHelper.share(uris);
        this.panel.hide();
    }
}
