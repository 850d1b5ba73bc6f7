/*
 * Finishes MusicActivity on click, which returns to whichever screen started it. It holds no state
 * beyond the activity.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.MusicActivity;

/**
 * The list header's back button (f3): closes the music screen.
 */
public class MusicListBackListener implements View.OnClickListener {
    final MusicActivity activity;

    public MusicListBackListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
