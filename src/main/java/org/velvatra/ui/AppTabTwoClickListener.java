package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.AppActivity;

/**
 * Tab two: shows the apk files page, leaving any selection.
 */
public class AppTabTwoClickListener implements View.OnClickListener {
    final AppActivity activity;

    public AppTabTwoClickListener(AppActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        AppIconRightClickListener.leaveSelection(activity);
        AppActivity.selectTabStatic(activity, 1);
    }
}
