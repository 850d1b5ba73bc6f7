/*
 * Shows file info for an app: a click takes the first page's selection and opens FileInfoDialog on
 * its first item, or shows the page's count-zero message when nothing is selected.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.AppActivity;

/**
 * Apps bar "Info": the file info of the first selected app's apk.
 */
public class AppInfoClickListener implements View.OnClickListener {
    final AppActivity activity;

    public AppInfoClickListener(AppActivity activity1) {
        activity = activity1;
    }

    /**
     * Shared entry: it fills a new FileInfoDialog with the item and shows it on the activity's
     * fragment manager under an empty tag.
     */
    static void showInfo(AppActivity activity, DownloadItem item) {
        FileInfoDialog dialog = new FileInfoDialog();
        dialog.setItem(item);
        dialog.show(activity.getFragmentManager(), "");
    }

    @Override
    public void onClick(View view) {
        AppListPanel page = AppActivity.getFirstPage(activity);
        if (page.selectedItems.isEmpty()) {
            page.showMessage(0);
        } else {
            showInfo(activity, page.selectedItems.get(0));
        }
    }
}
