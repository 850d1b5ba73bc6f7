/*
 * Long-pressing a document row outside select mode starts a new selection holding only that row's
 * item. It then switches the activity to page 1, updates the count label and redraws the list so
 * the check icons appear.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.DocActivity;

class DocItemLongClickListener implements View.OnLongClickListener
{
    final DownloadItem item;

    final DocListAdapter adapter;

    DocItemLongClickListener(DocListAdapter adapter, DownloadItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v)
    {
        // 非选择模式下长按进入选择模式，并只选中当前条目
        if (!DocActivity.isSelectMode(this.adapter.activity))
        {
            DocActivity.setInSubPage(this.adapter.activity, true);
            DocActivity.getSelectedItems(this.adapter.activity).clear();
            DocActivity.getSelectedItems(this.adapter.activity).add(this.item);

            DocActivity.showPageStatic(this.adapter.activity, 1);
            DocActivity.getSelectedCountView(this.adapter.activity).setText(DocActivity.getSelectedItems(this.adapter.activity).size() + adapter.activity.getString(R.string.ip));
            this.adapter.notifyDataSetChanged();
        }
        // Returning true, even in select mode, marks the long press as consumed, so Android does
        // not also deliver it as a click.
        return true;
    }
}
