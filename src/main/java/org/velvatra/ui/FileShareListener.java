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
        // Shares every selected entry, not the menu's file; each path goes to Uri.parse as it is.
        ArrayList<Uri> arrayList = new ArrayList<>();
        for (int i = 0; i < this.panel.selectedItems.size(); i++) {
            arrayList.add(Uri.parse(this.panel.selectedItems.get(i).getPath()));
        }
        ShareHelper.share(arrayList);
        this.panel.hide();
    }
}
