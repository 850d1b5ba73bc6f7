/*
 * Wraps the item menu's current song in a one-element list, because requestShareFiles takes a
 * list. When no song is set nothing is shared, but the menu is still hidden.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.MusicActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Item menu entry "Share": sends the menu's song to another app, then closes the menu.
 */
public class MusicShareListener implements View.OnClickListener {
    final MusicActivity activity;

    public MusicShareListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (MusicActivity.getSelectedItem(activity) != null) {
            List<ImageItem> items = new ArrayList<>();
            items.add(MusicActivity.getSelectedItem(activity));
            MusicActivity.requestShareFiles(activity, items);
        }
        MusicActivity.requestHideItemMenu(activity);
    }
}
