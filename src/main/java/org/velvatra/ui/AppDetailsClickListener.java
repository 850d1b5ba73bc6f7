/*
 * Opens the settings screen for the first selected app only.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.AppActivity;

/**
 * Apps bar "Details": the system settings' details screen of the first selected app.
 */
public class AppDetailsClickListener implements View.OnClickListener {
    final AppActivity activity;

    public AppDetailsClickListener(AppActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        AppListPanel page = AppActivity.getFirstPage(activity);
        if (page.selectedItems.isEmpty()) {
            page.showMessage(0);
        } else {
            // The item's identifier is passed on as the package name.
            ActionUtils.openAppDetails(page.selectedItems.get(0).identifier);
        }
    }
}
