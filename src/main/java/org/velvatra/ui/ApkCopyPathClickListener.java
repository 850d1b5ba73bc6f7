/*
 * Reuses the apps bar's join-and-copy routine, passing the apk page's selection.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.AppActivity;

/**
 * Apk bar "Copy path": copies the selected apk files' paths, one a line.
 */
public class ApkCopyPathClickListener implements View.OnClickListener {
    final AppActivity activity;

    public ApkCopyPathClickListener(AppActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        // With nothing selected the click does nothing, and the clipboard keeps what it had.
        if (!AppActivity.getSecondPage(activity).selectedItems.isEmpty()) {
            AppCopyPathClickListener.copyPaths(AppActivity.getSecondPage(activity).selectedItems);
        }
    }
}
