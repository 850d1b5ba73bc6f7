/*
 * Makes one installer hand-off per selected apk, in selection order.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.AppActivity;

import java.io.File;

/**
 * Apk bar "Install": hands each selected apk to the system's installer.
 */
public class ApkInstallClickListener implements View.OnClickListener {
    final AppActivity activity;

    public ApkInstallClickListener(AppActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        // An empty selection starts nothing; with several apks, FileOpener.open is called for each
        // in turn.
        for (FileEntry entry : AppActivity.getSecondPage(activity).selectedItems) {
            FileOpener.open(activity, new File(entry.getPath()));
        }
    }
}
