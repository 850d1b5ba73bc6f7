/*
 * Shows the one selected song in the info dialog. The cast is needed because the selected list is
 * read here without its element type.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.MusicActivity;

/**
 * Selection menu entry "Info": shows the one selected song in the info dialog.
 */
public class MusicSelectionInfoListener implements View.OnClickListener {
    final MusicActivity activity;

    public MusicSelectionInfoListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Acts only when exactly one song is selected; the menu closes either way.
        if (MusicActivity.getSelectedList(activity).size() == 1) {
            MusicActivity.requestShowInfoDialog(activity, (ImageItem) MusicActivity.getSelectedList(activity).get(0));
        }
        MusicActivity.getEmptyLayout(activity).setVisibility(View.GONE);
    }
}
