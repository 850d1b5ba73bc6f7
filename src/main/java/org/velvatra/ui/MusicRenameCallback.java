/*
 * Matches songs by exact path string equality, so every entry that shares the old path is renamed.
 * When no entry matches, nothing is renamed, but the tip and the redraw still happen.
 */
package org.velvatra.ui;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.MusicActivity;

/**
 * After the rename dialog renamed a song's file: every song at the old path follows the file to
 * its new path, the tip says so and the list redraws.
 */
public class MusicRenameCallback implements RenameCallback {
    final MusicActivity activity;

    public MusicRenameCallback(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRenamed(String path, String newPath) {
        for (ImageItem item : AppDataHolder.getInstance().musicList) {
            if (item.getPath().equals(path)) {
                item.rename(newPath);
            }
        }
        MusicActivity.requestShowTip(activity, activity.getString(R.string.c1));
        MusicActivity.getAdapter(activity).notifyDataSetChanged();
    }
}
