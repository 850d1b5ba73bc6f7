package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.MusicActivity;

/**
 * Item menu entry "Info": shows the menu's song in the info dialog, then closes the menu.
 */
public class MusicSettingsListener implements View.OnClickListener {
    final MusicActivity activity;

    public MusicSettingsListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MusicActivity.requestShowItemDialog(activity, MusicActivity.getSelectedItem(activity));
        MusicActivity.requestClearSelection(activity);
    }
}
