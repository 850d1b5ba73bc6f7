/*
 * leaveSelection is also used by the tab switch and the uninstall handler, so every way out of
 * selection clears both pages.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.AppActivity;

/**
 * The selection header's close icon: leaves selection mode.
 */
public class AppCloseSelectionClickListener implements View.OnClickListener {
    final AppActivity activity;

    public AppCloseSelectionClickListener(AppActivity activity1) {
        activity = activity1;
    }

    /** Both pages drop their selection and the list header comes back. */
    static void leaveSelection(AppActivity activity) {
        AppActivity.getFirstPage(activity).exitSelectionMode();
        AppActivity.getSecondPage(activity).exitSelectionMode();
        // Header 0 is the plain list header.
        AppActivity.showHeaderStatic(activity, 0);
    }

    @Override
    public void onClick(View view) {
        leaveSelection(activity);
    }
}
