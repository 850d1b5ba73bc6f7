/*
 * Wraps the item menu's current song in a one-element list, because the delete dialog takes a
 * list. The menu is hidden even when no song is set.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.MusicActivity;

import java.util.ArrayList;

/**
 * Item menu entry "Delete": asks before deleting the menu's song, then closes the menu.
 */
public class MusicDeleteListener implements View.OnClickListener {
    final MusicActivity activity;

    public MusicDeleteListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (MusicActivity.getSelectedItem(activity) != null) {
            ArrayList<ImageItem> items = new ArrayList<>();
            items.add(MusicActivity.getSelectedItem(activity));
            MusicActivity.requestShowDeleteDialog(activity, items);
        }
        MusicActivity.requestHideItemMenu(activity);
    }
}
