/*
 * Starts selection mode on a long press of a video. It sets view mode 1, makes the pressed video
 * the only selected item, syncs its section, then redraws the list and title.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.VideoActivity;

class ItemLongClickListener implements View.OnLongClickListener
{
    final VideoAdapter adapter;
    final ImageItem item;

    ItemLongClickListener(VideoAdapter adapter, ImageItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v)
    {
        if (!VideoActivity.isSelectionMode(adapter.activity))
        {
            VideoActivity.setViewMode(adapter.activity, 1);
            VideoActivity.getSelectedItems(adapter.activity).clear();
            VideoActivity.getSelectedItems(adapter.activity).add(item);
            VideoActivity.syncSelection(adapter.activity, item.getSection());
            adapter.notifyDataSetChanged();
            VideoActivity.getTitleText(adapter.activity).setText(VideoActivity.getSelectedItems(adapter.activity).size() + adapter.activity.getString(R.string.ip));
        }
        // Returning true consumes the long press, so no ordinary click follows it, even when
        // selection mode was already on and nothing changed.
        return true;
    }
}
