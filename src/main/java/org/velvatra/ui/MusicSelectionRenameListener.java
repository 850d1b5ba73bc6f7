/*
 * Sends the only selected song to requestShowRenameDialog, the same call the item menu's rename
 * entry makes. The cast is needed because the list is read without its element type.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.MusicActivity;

/**
 * Selection menu entry "Rename": opens the rename dialog for the one selected song.
 */
public class MusicSelectionRenameListener implements View.OnClickListener {
    final MusicActivity activity;

    public MusicSelectionRenameListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Acts only when exactly one song is selected; the menu closes either way.
        if (MusicActivity.getSelectedList(activity).size() == 1) {
            MusicActivity.requestShowRenameDialog(activity, (ImageItem) MusicActivity.getSelectedList(activity).get(0));
        }
        MusicActivity.getEmptyLayout(activity).setVisibility(View.GONE);
    }
}
