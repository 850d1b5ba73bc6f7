package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.MusicActivity;

/**
 * The list header's search button (h4): opens the search dialog (MusicPickCallback).
 */
public class MusicShareListener implements View.OnClickListener {
    final MusicActivity activity;

    public MusicShareListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MusicActivity.requestShowPickDialog(activity);
    }
}
