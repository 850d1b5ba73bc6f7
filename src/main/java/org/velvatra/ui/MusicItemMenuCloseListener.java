/*
 * Delegates to requestHideItemMenu, the same call every item menu entry makes after it acts.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.MusicActivity;

/**
 * A tap outside the item menu (gi) closes it and forgets its item.
 */
public class MusicItemMenuCloseListener implements View.OnClickListener {
    final MusicActivity activity;

    public MusicItemMenuCloseListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MusicActivity.requestHideItemMenu(activity);
    }
}
