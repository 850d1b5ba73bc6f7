/*
 * Reuses MusicPlayListener.play on the selection's only song, so the tip for when no app can open
 * the song works here too. The cast is needed because the list is read without its element type.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.MusicActivity;

/**
 * Selection menu entry "Open": hands the one selected song to a player app.
 */
public class MusicSelectionOpenListener implements View.OnClickListener {
    final MusicActivity activity;

    public MusicSelectionOpenListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Acts only when exactly one song is selected; the menu closes either way.
        if (MusicActivity.getSelectedList(activity).size() == 1) {
            MusicPlayListener.play(activity, (ImageItem) MusicActivity.getSelectedList(activity).get(0));
        }
        MusicActivity.getEmptyLayout(activity).setVisibility(View.GONE);
    }
}
