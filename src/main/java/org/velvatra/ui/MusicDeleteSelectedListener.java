/*
 * Passes the activity's current selection to requestShowDeleteDialog. An empty selection is still
 * passed on, as an empty list.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.MusicActivity;

import java.util.ArrayList;

/**
 * The selection header's delete button (h5): asks before deleting the selected songs.
 */
public class MusicDeleteSelectedListener implements View.OnClickListener {
    final MusicActivity activity;

    public MusicDeleteSelectedListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A copy, so the dialog's callback deletes what was selected when it opened.
        MusicActivity.requestShowDeleteDialog(activity, new ArrayList<ImageItem>(MusicActivity.getSelectedList(activity)));
    }
}
