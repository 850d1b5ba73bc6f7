/*
 * Built per bound row with its adapter, item and holder; a click marks that item as DocActivity's
 * current one, so the popup's actions act on it, then places the popup at the row's height.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.DocActivity;

/**
 * Tapping a row's checkbox makes its item current and opens the popup beside that row.
 */
class DocItemMenuClickListener implements View.OnClickListener
{
    final DocViewHolder holder;

    final DocListAdapter adapter;

    final DownloadItem item;

    DocItemMenuClickListener(DocListAdapter adapter, DownloadItem item, DocViewHolder holder)
    {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        DocActivity.setCurrentItem(this.adapter.activity, item);

        // The popup's vertical position is the row's decorated top, taken from the layout manager
        // by adapter position.
        int position = this.holder.getAdapterPosition();
        View view = DocActivity.getLayoutManager(this.adapter.activity).findViewByPosition(position);
        int top = DocActivity.getLayoutManager(this.adapter.activity).getDecoratedTop(view);

        // 按条目在列表中的顶部位置弹出
        DocActivity.showPopupStatic(this.adapter.activity, top);
    }
}
