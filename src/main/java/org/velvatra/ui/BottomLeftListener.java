/*
 * Click handler holding the main screen; each tap passes the tab that MainActivity.getCurrentTab
 * reports to MainActivity.selectTabStatic.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.MainActivity;

/**
 * The main screen's Home tab: shows the home page.
 */
public class BottomLeftListener implements View.OnClickListener {
    final MainActivity activity;

    public BottomLeftListener(MainActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        MainActivity.selectTabStatic(activity, MainActivity.getCurrentTab(activity));
    }
}
