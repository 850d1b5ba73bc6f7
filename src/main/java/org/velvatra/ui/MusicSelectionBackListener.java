/*
 * Requests view mode 0 and then redraws all rows, because each row reads the selection mode only
 * when it is bound.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.MusicActivity;

/**
 * The selection header's back button (f5): returns to the list, like the back key.
 */
public class MusicSelectionBackListener implements View.OnClickListener {
    final MusicActivity activity;

    public MusicSelectionBackListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MusicActivity.requestSetViewMode(activity, 0);
        MusicActivity.getAdapter(activity).notifyDataSetChanged();
    }
}
