/*
 * Handles a tap on one video cell. In selection mode it toggles that video in the selection, syncs
 * its section, redraws the list and updates the count in the title. Otherwise it opens the video's
 * detail screen with the video's path and info.
 */
package org.velvatra.ui;

import android.content.Intent;
import android.view.View;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.VideoActivity;
import com.file.manager.activity.VideoDetailActivity;

class ItemClickListener implements View.OnClickListener
{
    final VideoAdapter adapter;
    final ImageItem item;

    ItemClickListener(VideoAdapter adapter, ImageItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v)
    {
        if (VideoActivity.isSelectionMode(adapter.activity))
        {
            // A second tap on a selected video removes it, so this path never adds the same item
            // to the list twice.
            if (VideoActivity.getSelectedItems(adapter.activity).contains(item))
            {
                VideoActivity.getSelectedItems(adapter.activity).remove(item);
            }
            else
            {
                VideoActivity.getSelectedItems(adapter.activity).add(item);
            }
            // This runs before notifyDataSetChanged so that whatever it updates for the section is
            // in place when the rows rebind.
            VideoActivity.syncSelection(adapter.activity, item.getSection());
            adapter.notifyDataSetChanged();
            // The title is the new selection size followed by the ip string; for example, after 3
            // videos are selected it starts with 3.
            VideoActivity.getTitleText(adapter.activity).setText(VideoActivity.getSelectedItems(adapter.activity).size() + adapter.activity.getString(R.string.ip));
        }
        else
        {
            // The path and info travel as extras under the IntentExtras keys.
            Intent intent = new Intent(AppContext.get(), VideoDetailActivity.class);
            intent.putExtra(IntentExtras.VIDEO_PATH, item.getPath());
            intent.putExtra(IntentExtras.VIDEO_TITLE, item.getInfo());
            adapter.activity.startActivity(intent);
        }
    }
}
