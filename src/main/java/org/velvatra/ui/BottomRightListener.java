/*
 * Click handler holding the main screen; each tap passes the tab that MainActivity.getToolsTab
 * reports to MainActivity.selectTabStatic.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.MainActivity;

/**
 * The main screen's Tools tab: shows the tools page.
 */
public class BottomRightListener implements View.OnClickListener {
    final MainActivity activity;

    public BottomRightListener(MainActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        MainActivity.selectTabStatic(activity, MainActivity.getToolsTab(activity));
    }
}
