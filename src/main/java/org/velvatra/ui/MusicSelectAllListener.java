/*
 * Clears the selection first, so songs that were already selected are not added twice. It then
 * adds every song in the shared music list and refreshes the count text and the check images.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.MusicActivity;

/**
 * Selection menu entry "Select all": selects every song, shows the count and closes the menu.
 */
public class MusicSelectAllListener implements View.OnClickListener {
    final MusicActivity activity;

    public MusicSelectAllListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MusicActivity.getSelectedList(activity).clear();
        MusicActivity.getSelectedList(activity).addAll(AppDataHolder.getInstance().musicList);
        MusicActivity.getCountText(activity).setText(MusicActivity.getSelectedList(activity).size() + activity.getString(R.string.ip));
        MusicActivity.getAdapter(activity).notifyDataSetChanged();
        // Hiding the view from getEmptyLayout is how this menu is closed.
        MusicActivity.getEmptyLayout(activity).setVisibility(View.GONE);
    }
}
