/*
 * On a click, ends any selection through AppCloseSelectionClickListener.leaveSelection and then
 * selects tab 0; AppPageChangeListener runs the same two steps when a page settles after a swipe.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.AppActivity;

/**
 * Tab one: shows the installed apps page, leaving any selection.
 */
public class AppInstalledTabClickListener implements View.OnClickListener {
    final AppActivity activity;

    public AppInstalledTabClickListener(AppActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        AppCloseSelectionClickListener.leaveSelection(activity);
        AppActivity.selectTabStatic(activity, 0);
    }
}
