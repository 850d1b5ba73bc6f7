/*
 * Binds each item of the apps list to a row holder, reading the owning AppListPanel's
 * selectionMode and selectedItems at bind time. Every bind also attaches fresh more, click and
 * long-click listeners that reach back into the panel through this adapter's panel field. Panel
 * state changes therefore show only after notifyDataSetChanged is called.
 */
package org.velvatra.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.file.explorer.manager.useful.R;

import java.util.List;

/**
 * Adapter for the installed-apps list
 */
class AppListAdapter extends BaseAdapter<BaseViewHolder> {
    /**
     * Shared with every row listener; they read and change the selection state through it.
     */
    final AppListPanel panel;
    /**
     * Set only through setItems; null until then.
     */
    private List<DownloadItem> items;

    AppListAdapter(AppListPanel panel) {
        this.panel = panel;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so no bind happens before setItems.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AppListItemHolder.
        AppListItemHolder itemHolder = (AppListItemHolder) baseViewHolder;
        DownloadItem downloadItem = this.items.get(position);
        // Icon, title and summary come straight from the item; the summary fills the row's path
        // text.
        itemHolder.thumbnail.setImageDrawable(downloadItem.icon);
        itemHolder.titleText.setText(downloadItem.title);
        itemHolder.pathText.setText(downloadItem.summary);
        // Holders are reused, so each bind sets both the more button and the check icon again.
        if (this.panel.selectionMode) {
            itemHolder.moreButton.setVisibility(View.GONE);
            itemHolder.checkIcon.setVisibility(View.VISIBLE);
            // The check state comes from selectedItems at bind time; every change must call
            // notifyDataSetChanged.
            if (this.panel.selectedItems.contains(downloadItem)) {
                itemHolder.checkIcon.setImageResource(R.drawable.iy);
            } else {
                itemHolder.checkIcon.setImageResource(R.drawable.ix);
            }
        } else {
            itemHolder.moreButton.setVisibility(View.VISIBLE);
            itemHolder.checkIcon.setVisibility(View.GONE);
        }
        // New listeners on each bind capture this row's item, because holders are recycled across
        // positions.
        itemHolder.moreButton.setOnClickListener(new AppListItemMoreClickListener(this, downloadItem, itemHolder));
        itemHolder.itemLayout.setOnClickListener(new AppListItemCheckListener(this, downloadItem));
        itemHolder.itemLayout.setOnLongClickListener(new AppListItemLongClickListener(this, downloadItem));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row is inflated from the same layout with the application context and not attached
        // to the parent, leaving that to the RecyclerView; the view type i is ignored.
        return new AppListItemHolder(this, LayoutInflater.from(AppContext.getContext()).inflate(R.layout.bc, viewGroup, false));
    }

    public void setItems(List<DownloadItem> list) {
        // Keeps the caller's list by reference; later changes to that list need another notify.
        this.items = list;
        notifyDataSetChanged();
    }
}
