/*
 * Holds the main screen and the items to delete; onDelete deletes them all, then refreshes the
 * other views in a set order.
 */
package org.velvatra.ui;

import com.file.manager.activity.MainActivity;

import java.io.File;
import java.util.List;

/**
 * Runs once the delete of the tools page's selection is confirmed: deletes the chosen files (a
 * folder with what it holds), reads the shared store afresh into the home page's counts, leaves
 * selection mode and lists the folder again.
 */
public class DeleteConfirmListener implements TaskCallback {
    final MainActivity activity;
    final List<ScanItem> items;

    public DeleteConfirmListener(MainActivity activity1, List<ScanItem> items1) {
        activity = activity1;
        items = items1;
    }

    @Override
    public void onDelete() {
        for (ScanItem item : items) {
            delete(item.file);
        }
        MainActivity.getHomeView(activity).reload();
        ScanPage page = MainActivity.getScanPage(activity);
        page.exitSelection();
        MainActivity.showMainHeaderStatic(activity);
        page.onShown();
    }

    private static void delete(File file) {
        // listFiles returns null for a plain file or an unreadable folder, which is then deleted
        // directly; folders are emptied depth-first so they are empty when their own delete runs.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        FileDeleter.delete(file.getPath());
    }
}
