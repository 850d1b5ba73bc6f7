/*
 * Hides the view from getEmptyLayout, the same call each selection menu entry makes after it acts.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.MusicActivity;

/**
 * A tap on the selection menu's backdrop (h7) closes the menu.
 */
public class MusicSelectionMenuCloseListener implements View.OnClickListener {
    final MusicActivity activity;

    public MusicSelectionMenuCloseListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MusicActivity.getEmptyLayout(activity).setVisibility(View.GONE);
    }
}
