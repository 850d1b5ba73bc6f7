package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.MusicActivity;

/**
 * The selection header's share button (h6): shares the selected songs.
 */
public class MusicPreviewListener implements View.OnClickListener {
    final MusicActivity activity;

    public MusicPreviewListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MusicActivity.requestSendFiles(activity, MusicActivity.getSelectedList(activity));
    }
}
