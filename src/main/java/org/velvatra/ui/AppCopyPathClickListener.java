/*
 * copyPaths is shared with the apk bar and accepts any list of DownloadItem kinds.
 */
package org.velvatra.ui;

import android.text.TextUtils;
import android.view.View;

import com.file.manager.activity.AppActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Apps bar "Copy path": copies the selected apps' apk paths, one a line.
 */
public class AppCopyPathClickListener implements View.OnClickListener {
    final AppActivity activity;

    public AppCopyPathClickListener(AppActivity activity1) {
        activity = activity1;
    }

    static void copyPaths(List<? extends DownloadItem> items) {
        List<String> paths = new ArrayList<>();
        for (DownloadItem item : items) {
            paths.add(item.getPath());
        }
        // For example, /a.apk and /b.apk become "/a.apk\n/b.apk", with no trailing line break.
        ActionUtils.copyToClipboard(TextUtils.join("\n", paths));
    }

    @Override
    public void onClick(View view) {
        AppListPanel page = AppActivity.getFirstPage(activity);
        if (page.selectedItems.isEmpty()) {
            // With nothing selected, the page shows message 0 instead of copying.
            page.showMessage(0);
        } else {
            copyPaths(page.selectedItems);
        }
    }
}
