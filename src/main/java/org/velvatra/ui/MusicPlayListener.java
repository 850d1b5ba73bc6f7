/*
 * The click handler plays the item menu's current song when one is set, then hides the menu. play
 * is static, so the list adapter and the selection menu reuse it.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.MusicActivity;

import java.io.File;

/**
 * Item menu entry "Play": hands the menu's song to a player app (the tip says so when none can
 * open it), then closes the menu.
 */
public class MusicPlayListener implements View.OnClickListener {
    final MusicActivity activity;

    public MusicPlayListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (MusicActivity.getSelectedItem(activity) != null) {
            play(activity, MusicActivity.getSelectedItem(activity));
        }
        MusicActivity.requestHideItemMenu(activity);
    }

    /** Opens the song with FileOpener, or shows the tip that no app can. */
    static void play(MusicActivity activity, ImageItem item) {
        File file = new File(item.getPath());
        // FileOpener decides whether any app can open the file, and open is given the application
        // context from AppContext rather than the activity.
        if (FileOpener.canOpen(file)) {
            FileOpener.open(AppContext.get(), file);
        } else {
            MusicActivity.requestShowTip(activity, activity.getString(R.string.cn));
        }
    }
}
