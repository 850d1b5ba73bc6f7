/*
 * Handles a tap on a document row: in select mode it toggles that row's item in the activity's
 * shared selection, refreshes the selected-count label and redraws the list. Outside select mode
 * the tap does nothing.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.DocActivity;

class DocItemClickListener implements View.OnClickListener
{
    final DownloadItem item;

    final DocListAdapter adapter;

    DocItemClickListener(DocListAdapter adapter, DownloadItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v)
    {
        // 仅在选择模式下切换条目的选中状态
        if (DocActivity.isSelectMode(this.adapter.activity))
        {
            if (DocActivity.getSelectedItems(this.adapter.activity).contains(this.item))
            {
                DocActivity.getSelectedItems(this.adapter.activity).remove(this.item);
            }
            else
            {
                DocActivity.getSelectedItems(this.adapter.activity).add(this.item);
            }
            // The label is the count followed by the R.string.ip text; for example, three selected
            // items give "3" plus that text.
            DocActivity.getSelectedCountView(this.adapter.activity).setText(DocActivity.getSelectedItems(this.adapter.activity).size() + adapter.activity.getString(R.string.ip));
            this.adapter.notifyDataSetChanged();
        }
    }
}
