package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.AppActivity;

/**
 * Apk bar "Copy path": copies the selected apk files' paths, one a line.
 */
public class AppMenuFClickListener implements View.OnClickListener {
    final AppActivity activity;

    public AppMenuFClickListener(AppActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        if (!AppActivity.getSecondPage(activity).selectedItems.isEmpty()) {
            AppMenuCClickListener.copyPaths(AppActivity.getSecondPage(activity).selectedItems);
        }
    }
}
