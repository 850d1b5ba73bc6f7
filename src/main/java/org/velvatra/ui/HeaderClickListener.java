/*
 * Handles a click on a section header. In selection mode it toggles that section in the activity's
 * selected paths, using the header's shown text as the key, and redraws the list. Outside
 * selection mode the click does nothing.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.VideoActivity;

class HeaderClickListener implements View.OnClickListener
{
    final VideoAdapter adapter;
    final HeaderViewHolder holder;

    HeaderClickListener(VideoAdapter adapter, HeaderViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        if (VideoActivity.isSelectionMode(adapter.activity))
        {
            VideoActivity.togglePath(adapter.activity, holder.nameView.getText().toString());
            adapter.notifyDataSetChanged();
        }
    }
}
