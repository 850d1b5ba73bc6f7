/*
 * Runnable that sets MusicActivity's tip layout to GONE, so the tip also stops taking space in the
 * layout; it holds the activity until it runs.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.MusicActivity;

/**
 * Hides the music screen's tip; posted two seconds after the tip shows.
 */
public class MusicTipHideTask implements Runnable {
    final MusicActivity activity;

    public MusicTipHideTask(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MusicActivity.getTipLayout(activity).setVisibility(View.GONE);
    }
}
