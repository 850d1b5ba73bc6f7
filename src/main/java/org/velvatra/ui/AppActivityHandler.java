/*
 * Each message does one step: it either uninstalls the app at the current index or, once the index
 * reaches the count, finishes the sequence.
 */
package org.velvatra.ui;

import android.os.Handler;
import android.os.Message;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.AppActivity;

import java.util.List;

/**
 * Runs the uninstall sequence: each message asks Android to uninstall the next of
 * AppDataHolder's selectedApps (request code = its index), and the uninstall button's text shows
 * how far it got. Once all were asked, the store reads the package list again and the screen
 * leaves selection mode.
 */
public class AppActivityHandler extends Handler {
    final AppActivity activity;

    public AppActivityHandler(AppActivity activity1) {
        activity = activity1;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Read again on each message, so it uses whatever list is current.
        List<DownloadItem> apps = AppDataHolder.getInstance().selectedApps;
        int index = AppActivity.getRequestCount(activity);
        int count = AppActivity.getFileCount(activity);
        // With count 3, index 0 puts 1 and 3 into the button text and uninstalls the first app;
        // once the index reaches 3 the else branch runs.
        if (index < count) {
            AppActivity.getMenuTextA(activity).setText(activity.getString(R.string.ap_uninstalling, index + 1, count));
            AppActivity.uninstallAppStatic(activity, apps.get(index).identifier, index);
        } else {
            // Reloading empties selectedApps and drops uninstalled apps before the tab is redrawn.
            AppDataHolder.getInstance().load();
            AppCloseSelectionClickListener.leaveSelection(activity);
            // Selecting the current tab again redraws it from the reloaded lists.
            AppActivity.selectTabStatic(activity, AppActivity.getCurrentTab(activity));
        }
    }
}
