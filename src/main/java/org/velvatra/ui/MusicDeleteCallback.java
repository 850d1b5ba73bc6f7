/*
 * Receives a fixed list of songs. A song leaves the shared music list and the activity's selection
 * only when FileDeleter reports success, so songs that failed to delete stay listed and selected.
 */
package org.velvatra.ui;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.MusicActivity;

import java.util.List;

/**
 * Runs once the delete dialog is confirmed: deletes the given songs' files; each one gone from
 * storage leaves the list and the selection. The tip tells how many went; the count and the list
 * redraw.
 */
public class MusicDeleteCallback implements TaskCallback {
    final MusicActivity activity;
    final List<ImageItem> items;

    public MusicDeleteCallback(MusicActivity activity, List<ImageItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onDelete() {
        int deleted = 0;
        for (ImageItem item : items) {
            if (FileDeleter.delete(item.getPath())) {
                deleted++;
                AppDataHolder.getInstance().musicList.remove(item);
                MusicActivity.getSelectedList(activity).remove(item);
            }
        }
        // No tip when nothing was deleted; e.g. with 3 songs chosen and 2 deleted, the tip is "2"
        // followed by string ga.
        if (deleted > 0) {
            MusicActivity.requestShowTip(activity, deleted + activity.getString(R.string.ga));
        }
        // The count is refreshed even when nothing was deleted, so it always matches the
        // selection.
        MusicActivity.getCountText(activity).setText(MusicActivity.getSelectedList(activity).size() + activity.getString(R.string.ip));
        MusicActivity.getAdapter(activity).notifyDataSetChanged();
    }
}
