/*
 * On a tap, collects the paths of the tools page's selected items, skipping directories, and
 * passes them to ShareHelper.share as Uris with no scheme.
 */
package org.velvatra.ui;

import android.net.Uri;
import android.view.View;

import com.file.manager.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The selection header's share icon: offers the tools page's selected files to other apps.
 */
public class ShareIconListener implements View.OnClickListener {
    final MainActivity activity;

    public ShareIconListener(MainActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        List<Uri> uris = new ArrayList<>();
        for (ScanItem item : MainActivity.getScanPage(activity).selectedItems) {
            if (!item.isDirectory()) {
                uris.add(Uri.parse(item.getPath()));
            }
        }
        // Nothing opens when the selection is empty or holds only folders.
        if (!uris.isEmpty()) {
            ShareHelper.share(uris);
        }
    }
}
