/*
 * Supplies the rows of the panel's file list, reading selection state straight from the owning
 * FilePanel. Each bind shows either the more button or a check icon, depending on the panel's
 * selectionMode, and attaches fresh more-button, click and long-click listeners that hold this
 * adapter and the row's entry. Items arrive through setItems, which redraws the whole list.
 */
package org.velvatra.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.file.explorer.manager.useful.R;

import java.util.List;

/**
 * RecyclerView adapter for file list.
 */
class FileAdapter extends BaseAdapter<BaseViewHolder> {
    final FilePanel filePanel;
    private List<FileEntry> items;

    FileAdapter(FilePanel filePanel) {
        this.filePanel = filePanel;
    }

    @Override
    public int getItemCount() {
        // Until setItems is first called the list is null, so the adapter reports zero rows.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        FileItemHolder fileItemHolder = (FileItemHolder) baseViewHolder;
        FileEntry fileEntry = this.items.get(position);
        fileItemHolder.titleText.setText(fileEntry.getTitle());
        fileItemHolder.pathText.setText(fileEntry.getSubtitle());
        if (this.filePanel.selectionMode) {
            fileItemHolder.moreButton.setVisibility(View.GONE);
            fileItemHolder.checkIcon.setVisibility(View.VISIBLE);
            // Membership goes through the list's contains, so it relies on FileEntry equality;
            // selected and unselected rows get different drawables.
            if (this.filePanel.selectedItems.contains(fileEntry)) {
                fileItemHolder.checkIcon.setImageResource(R.drawable.iy);
            } else {
                fileItemHolder.checkIcon.setImageResource(R.drawable.ix);
            }
        } else {
            fileItemHolder.moreButton.setVisibility(View.VISIBLE);
            fileItemHolder.checkIcon.setVisibility(View.GONE);
        }
        fileItemHolder.moreButton.setOnClickListener(new FileItemMoreClickListener(this, fileEntry, fileItemHolder));
        fileItemHolder.itemLayout.setOnClickListener(new FileItemCheckListener(this, fileEntry));
        fileItemHolder.itemLayout.setOnLongClickListener(new FileItemLongClickListener(this, fileEntry));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FileItemHolder(this, LayoutInflater.from(AppContext.getContext()).inflate(R.layout.be, viewGroup, false));
    }

    public void setItems(List<FileEntry> list) {
        this.items = list;
        notifyDataSetChanged();
    }
}
