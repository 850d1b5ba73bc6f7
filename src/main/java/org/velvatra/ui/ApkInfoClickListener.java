/*
 * Delegates to the apps bar's info routine, so both bars show info the same way.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.AppActivity;

/**
 * Apk bar "Info": the file info of the first selected apk.
 */
public class ApkInfoClickListener implements View.OnClickListener {
    final AppActivity activity;

    public ApkInfoClickListener(AppActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        if (!AppActivity.getSecondPage(activity).selectedItems.isEmpty()) {
            // Only the first of several selected apks is shown; the rest are ignored.
            AppInfoClickListener.showInfo(activity, AppActivity.getSecondPage(activity).selectedItems.get(0));
        }
    }
}
