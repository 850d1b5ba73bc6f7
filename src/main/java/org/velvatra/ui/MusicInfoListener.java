/*
 * Hands the item menu's current song to requestShowInfoDialog, then hides the item menu through
 * requestHideItemMenu.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.MusicActivity;

/**
 * Item menu entry "Info": shows the menu's song in the info dialog, then closes the menu.
 */
public class MusicInfoListener implements View.OnClickListener {
    final MusicActivity activity;

    public MusicInfoListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MusicActivity.requestShowInfoDialog(activity, MusicActivity.getSelectedItem(activity));
        MusicActivity.requestHideItemMenu(activity);
    }
}
