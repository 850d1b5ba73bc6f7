/*
 * Set as the apk page's listener, it mirrors that page's state onto AppActivity's shared header
 * and bottom bars.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.AppActivity;

import java.io.File;

/**
 * Hears the apk files page: its selection mode and size, which show in the selection header and
 * the apk bottom bar, and its item menu's info and install.
 */
public class AppApkPageListener implements FilePanelListener {
    final AppActivity activity;

    public AppApkPageListener(AppActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onSelectionModeChanged(boolean selectionMode) {
        // Header 1 shows while selecting, and header 0 otherwise.
        AppActivity.showHeaderStatic(activity, selectionMode ? 1 : 0);
        // The right bar shows and the bottom-left area hides in both modes.
        AppActivity.getRightBar(activity).setVisibility(View.VISIBLE);
        AppActivity.getBottomLeftLayout(activity).setVisibility(View.GONE);
    }

    @Override
    public void onCountChanged(int count) {
        // The header count uses the installed-apps page's routine, so both pages show it alike.
        AppInstalledPageListener.showCount(activity, count);
        // Both bar labels carry the selected count.
        AppActivity.getMenuTextB(activity).setText(activity.getString(R.string.ap_install_n, count));
        AppActivity.getMenuTextC(activity).setText(activity.getString(R.string.ap_share_n, count));
    }

    @Override
    public void onShowInfo(FileEntry entry) {
        FileInfoDialog dialog = new FileInfoDialog();
        dialog.setItem(entry);
        // Shown with an empty tag.
        dialog.show(activity.getFragmentManager(), "");
    }

    /** The item menu's install: the apk goes to the system's installer. */
    @Override
    public void onInstall(FileEntry entry) {
        FileOpener.open(activity, new File(entry.getPath()));
    }
}
