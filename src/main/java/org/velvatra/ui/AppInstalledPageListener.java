/*
 * Connects the installed apps panel's callbacks to the app screen's header and bottom bar.
 * Uninstall requests go to AppUninstallClickListener's shared routine, mode changes swap the
 * header and bars, and count changes refresh the header count and the uninstall button's label.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.AppActivity;

/**
 * Hears the installed apps page: its item menu's uninstall, and its selection mode and size,
 * which show in the selection header and the apps' bottom bar.
 */
public class AppInstalledPageListener implements AppListListener {
    final AppActivity activity;

    public AppInstalledPageListener(AppActivity activity1) {
        activity = activity1;
    }

    /** Sets the selection header's count and its word ("Select items" while none is selected). */
    static void showCount(AppActivity activity, int count) {
        AppActivity.getCountText(activity).setText(String.valueOf(count));
        AppActivity.getTitleText(activity).setText(count == 0 ? R.string.cl : R.string.ee);
    }

    @Override
    public void onUninstall() {
        AppUninstallClickListener.uninstallSelected(activity);
    }

    @Override
    public void onSelectionModeChanged(boolean selectionMode) {
        // Header 1 for selection mode, 0 otherwise; the bottom-left layout is shown and the right
        // bar hidden whichever way the mode goes.
        AppActivity.showHeaderStatic(activity, selectionMode ? 1 : 0);
        AppActivity.getBottomLeftLayout(activity).setVisibility(View.VISIBLE);
        AppActivity.getRightBar(activity).setVisibility(View.GONE);
    }

    @Override
    public void onCountChanged(int count) {
        showCount(activity, count);
        // The label is formatted with the count, so selecting 3 apps fills the ap_uninstall_n
        // string with 3.
        AppActivity.getMenuTextA(activity).setText(activity.getString(R.string.ap_uninstall_n, count));
    }
}
