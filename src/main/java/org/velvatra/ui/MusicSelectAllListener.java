package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.MusicActivity;

/**
 * Item menu entry "Select": starts selection mode with the menu's song selected.
 */
public class MusicSelectAllListener implements View.OnClickListener {
    final MusicActivity activity;

    public MusicSelectAllListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MusicActivity.requestStartSelection(activity);
        MusicActivity.requestClearSelection(activity);
    }
}
