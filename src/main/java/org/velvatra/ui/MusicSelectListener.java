/*
 * Asks the activity to enter selection mode, then hides the item menu. The item menu's song was
 * set when the menu was opened.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.MusicActivity;

/**
 * Item menu entry "Select": starts selection mode with the menu's song selected.
 */
public class MusicSelectListener implements View.OnClickListener {
    final MusicActivity activity;

    public MusicSelectListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MusicActivity.requestStartSelection(activity);
        MusicActivity.requestHideItemMenu(activity);
    }
}
