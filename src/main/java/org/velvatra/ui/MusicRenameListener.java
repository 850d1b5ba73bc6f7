/*
 * Opens the rename dialog only when the item menu has a current song. The menu is hidden in both
 * cases.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.MusicActivity;

/**
 * Item menu entry "Rename": opens the rename dialog for the menu's song, then closes the menu.
 */
public class MusicRenameListener implements View.OnClickListener {
    final MusicActivity activity;

    public MusicRenameListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (MusicActivity.getSelectedItem(activity) != null) {
            MusicActivity.requestShowRenameDialog(activity, MusicActivity.getSelectedItem(activity));
        }
        MusicActivity.requestHideItemMenu(activity);
    }
}
