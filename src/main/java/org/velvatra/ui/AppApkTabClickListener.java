/*
 * Leaving selection first keeps one page's selection from carrying over to the other.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.AppActivity;

/**
 * Tab two: shows the apk files page, leaving any selection.
 */
public class AppApkTabClickListener implements View.OnClickListener {
    final AppActivity activity;

    public AppApkTabClickListener(AppActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        AppCloseSelectionClickListener.leaveSelection(activity);
        // Index 1 is the apk page.
        AppActivity.selectTabStatic(activity, 1);
    }
}
