package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.AppActivity;

/**
 * Tab one: shows the installed apps page, leaving any selection.
 */
public class AppTabOneClickListener implements View.OnClickListener {
    final AppActivity activity;

    public AppTabOneClickListener(AppActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        AppIconRightClickListener.leaveSelection(activity);
        AppActivity.selectTabStatic(activity, 0);
    }
}
