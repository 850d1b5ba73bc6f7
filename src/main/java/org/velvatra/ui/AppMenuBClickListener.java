package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.AppActivity;

/**
 * Apps bar "Details": the system settings' details screen of the first selected app.
 */
public class AppMenuBClickListener implements View.OnClickListener {
    final AppActivity activity;

    public AppMenuBClickListener(AppActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        PlaylistPanel page = AppActivity.getFirstPage(activity);
        if (page.selectedItems.isEmpty()) {
            page.showMessage(0);
        } else {
            ActionUtils.handleItem(page.selectedItems.get(0).identifier);
        }
    }
}
