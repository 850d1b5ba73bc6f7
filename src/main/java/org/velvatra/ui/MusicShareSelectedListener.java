/*
 * Click handler for MusicActivity's selection header that reads the selected list at the moment of
 * the click and passes it, with the activity, to MusicActivity.requestShareFiles.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.MusicActivity;

/**
 * The selection header's share button (h6): shares the selected songs.
 */
public class MusicShareSelectedListener implements View.OnClickListener {
    final MusicActivity activity;

    public MusicShareSelectedListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MusicActivity.requestShareFiles(activity, MusicActivity.getSelectedList(activity));
    }
}
