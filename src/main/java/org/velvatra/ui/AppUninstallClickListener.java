/*
 * Used both by the bar button and by AppInstalledPageListener.onUninstall, so both routes share
 * the same empty check and hand-off.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.AppActivity;

import java.util.List;

/**
 * Apps bar "Uninstall": uninstalls the selected apps one after another.
 */
public class AppUninstallClickListener implements View.OnClickListener {
    final AppActivity activity;

    public AppUninstallClickListener(AppActivity activity1) {
        activity = activity1;
    }

    /**
     * Hands the first page's selection to AppDataHolder's selectedApps and starts the sequence;
     * with nothing selected it only asks the user to select items.
     */
    static void uninstallSelected(AppActivity activity) {
        AppListPanel page = AppActivity.getFirstPage(activity);
        if (page.selectedItems.isEmpty()) {
            page.showMessage(0);
            return;
        }
        List<DownloadItem> apps = AppDataHolder.getInstance().selectedApps;
        // Clearing first replaces any earlier batch, and addAll copies the items, so later
        // selection changes leave the batch being uninstalled unchanged.
        apps.clear();
        apps.addAll(page.selectedItems);
        AppActivity.startUninstallStatic(activity);
    }

    @Override
    public void onClick(View view) {
        uninstallSelected(activity);
    }
}
