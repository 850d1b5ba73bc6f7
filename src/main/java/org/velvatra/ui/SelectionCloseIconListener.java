/*
 * Click listener that runs on MainActivity's static helpers and keeps no state.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.MainActivity;

/**
 * The selection header's close icon: leaves selection mode and brings the home header back.
 */
public class SelectionCloseIconListener implements View.OnClickListener {
    final MainActivity activity;

    public SelectionCloseIconListener(MainActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        // Leaving selection first clears selectedItems and the check marks before the home header
        // comes back.
        MainActivity.getScanPage(activity).exitSelection();
        MainActivity.showMainHeaderStatic(activity);
    }
}
