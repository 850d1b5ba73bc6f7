package org.velvatra.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.file.explorer.manager.useful.R;

import java.util.List;

/**
 * Adapter for playlist recycler view
 */
class PlaylistAdapter extends BaseAdapter<BaseViewHolder> {
    final PlaylistPanel playlistPanel;
    private List<DownloadItem> items;

    PlaylistAdapter(PlaylistPanel playlistPanel) {
        this.playlistPanel = playlistPanel;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so no bind happens before setItems.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        PlaylistItemHolder playlistItemHolder = (PlaylistItemHolder) baseViewHolder;
        DownloadItem downloadItem = this.items.get(position);
        playlistItemHolder.thumbnail.setImageDrawable(downloadItem.icon);
        playlistItemHolder.titleText.setText(downloadItem.title);
        playlistItemHolder.pathText.setText(downloadItem.summary);
        // Holders are reused, so each bind sets both the more button and the check icon again.
        if (this.playlistPanel.selectionMode) {
            playlistItemHolder.moreButton.setVisibility(View.GONE);
            playlistItemHolder.checkIcon.setVisibility(View.VISIBLE);
            // The check state comes from selectedItems at bind time; every change must call
            // notifyDataSetChanged.
            if (this.playlistPanel.selectedItems.contains(downloadItem)) {
                playlistItemHolder.checkIcon.setImageResource(R.drawable.iy);
            } else {
                playlistItemHolder.checkIcon.setImageResource(R.drawable.ix);
            }
        } else {
            playlistItemHolder.moreButton.setVisibility(View.VISIBLE);
            playlistItemHolder.checkIcon.setVisibility(View.GONE);
        }
        // New listeners on each bind capture this row's item, because holders are recycled across
        // positions.
        playlistItemHolder.moreButton.setOnClickListener(new PlaylistItemClickListener(this, downloadItem, playlistItemHolder));
        playlistItemHolder.itemLayout.setOnClickListener(new PlaylistItemCheckListener(this, downloadItem));
        playlistItemHolder.itemLayout.setOnLongClickListener(new PlaylistItemLongClickListener(this, downloadItem));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PlaylistItemHolder(this, LayoutInflater.from(AppContext.getContext()).inflate(R.layout.bc, viewGroup, false));
    }

    public void setItems(List<DownloadItem> list) {
        // Keeps the caller's list by reference; later changes to that list need another notify.
        this.items = list;
        notifyDataSetChanged();
    }
}
