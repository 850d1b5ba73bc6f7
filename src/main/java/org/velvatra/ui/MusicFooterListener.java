package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.MusicActivity;

/**
 * Item menu entry "Rename": opens the rename dialog for the menu's song, then closes the menu.
 */
public class MusicFooterListener implements View.OnClickListener {
    final MusicActivity activity;

    public MusicFooterListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (MusicActivity.getSelectedItem(activity) != null) {
            MusicActivity.requestShowDetailDialog(activity, MusicActivity.getSelectedItem(activity));
        }
        MusicActivity.requestClearSelection(activity);
    }
}
