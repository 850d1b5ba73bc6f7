/*
 * Toggles a row's file path in the send screen's selected paths when the row is tapped.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.DocSendSelectActivity;

class DocSendItemClickListener implements View.OnClickListener
{
    final DocSendViewHolder holder;

    final DocSendAdapter adapter;

    final DownloadItem item;

    DocSendItemClickListener(DocSendAdapter adapter, DownloadItem item, DocSendViewHolder holder)
    {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        // 点击条目，勾选或者取消勾选
        if (DocSendSelectActivity.getSelectedPaths(this.adapter.activity).contains(this.item.getPath()))
        {
            // The check image is swapped at once as feedback. The notifyDataSetChanged below then
            // rebinds every row, which redraws the image from the same path set and refreshes the
            // title count.
            this.holder.checkbox.setImageResource(R.drawable.ix);
            DocSendSelectActivity.getSelectedPaths(this.adapter.activity).remove(this.item.getPath());
        }
        else
        {
            this.holder.checkbox.setImageResource(R.drawable.iy);
            DocSendSelectActivity.getSelectedPaths(this.adapter.activity).add(this.item.getPath());
        }

        this.adapter.notifyDataSetChanged();
    }
}
