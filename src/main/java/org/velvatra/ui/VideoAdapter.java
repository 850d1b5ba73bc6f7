/*
 * Feeds the video screen's RecyclerView a flat list in which section headers and videos are mixed,
 * choosing the row kind from each entry's isHeader flag. Rows are inflated per kind, then bound
 * from VideoActivity's selection state with listeners that call back into the activity. setItems
 * replaces the whole list. On a grid, headers are made to fill a row.
 */
package org.velvatra.ui;

import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.VideoActivity;

import java.util.List;

public class VideoAdapter extends BaseAdapter<BaseViewHolder>
{
    /**
     * Package-visible so the click listeners in this package can reach VideoActivity's selection
     * helpers through the adapter.
     */
    final VideoActivity activity;
    /**
     * Null until setItems is first called; getItemCount treats null as empty, while
     * getItemViewType and onBindViewHolder need the list to be set.
     */
    private List<ImageListItem> items;

    private VideoAdapter(VideoActivity activity)
    {
        this.activity = activity;
    }

    public VideoAdapter(VideoActivity activity, OpenSelectedFileListener openSelectedFileListener)
    {
        this(activity);
    }

    @Override
    public int getItemCount()
    {
        return items == null ? 0 : items.size();
    }

    // 0 is a section header, 1 is a video
    @Override
    public int getItemViewType(int position)
    {
        // The type chosen here decides both the span size and which layout onCreateViewHolder
        // inflates.
        if (items.get(position).isHeader)
        {
            return 0;
        }
        return 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Other layout managers get no lookup, so headers span a full row only on a grid.
        if (manager instanceof GridLayoutManager)
        {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this, gridLayoutManager));
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position)
    {
        if (holder instanceof HeaderViewHolder)
        {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            boolean selectionMode = VideoActivity.isSelectionMode(activity);
            if (selectionMode)
            {
                headerViewHolder.iconView.setVisibility(View.VISIBLE);
                // A header counts as selected when its shown text is in the selected paths, the
                // same key that HeaderClickListener toggles.
                if (VideoActivity.getSelectedPaths(activity).contains(items.get(position).value.toString()))
                {
                    headerViewHolder.iconView.setImageResource(R.drawable.iy);
                }
                else
                {
                    headerViewHolder.iconView.setImageResource(R.drawable.iw);
                }
            }
            else
            {
                headerViewHolder.iconView.setVisibility(View.GONE);
            }
            headerViewHolder.nameView.setText(items.get(position).value.toString());
            // A new listener is attached on every bind, replacing the one left from the row's
            // previous position when the row is recycled.
            headerViewHolder.container.setOnClickListener(new HeaderClickListener(this, headerViewHolder));
        }
        else
        {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            ImageItem item = (ImageItem) items.get(position).value;
            // The cache key is the file path. On a miss the thumbnail is built and stored; if
            // building returns null, the image view is left unchanged.
            Bitmap thumbnail = ThumbnailCache.getInstance().get(item.getPath());
            if (thumbnail != null)
            {
                itemViewHolder.thumbnailView.setImageBitmap(thumbnail);
            }
            else
            {
                thumbnail = VideoUtils.createThumbnail(item);
                if (thumbnail != null)
                {
                    ThumbnailCache.getInstance().put(item.getPath(), thumbnail);
                    itemViewHolder.thumbnailView.setImageBitmap(thumbnail);
                }
            }

            boolean selectionMode = VideoActivity.isSelectionMode(activity);
            if (selectionMode)
            {
                itemViewHolder.iconView.setVisibility(View.VISIBLE);
                // Unselected videos use icon ix while unselected headers use iw; both use iy when
                // selected.
                if (VideoActivity.getSelectedItems(activity).contains(item))
                {
                    itemViewHolder.iconView.setImageResource(R.drawable.iy);
                }
                else
                {
                    itemViewHolder.iconView.setImageResource(R.drawable.ix);
                }
            }
            else
            {
                // Outside selection mode the icon is GONE, so a recycled row does not show an
                // earlier selection mark.
                itemViewHolder.iconView.setVisibility(View.GONE);
            }
            itemViewHolder.nameView.setText(item.getName());
            itemViewHolder.container.setOnClickListener(new ItemClickListener(this, item));
            itemViewHolder.container.setOnLongClickListener(new ItemLongClickListener(this, item));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if (viewType == 0)
        {
            // Passing false to inflate applies the parent's layout params but leaves attaching the
            // row to the RecyclerView.
            View headerLayout = LayoutInflater.from(activity).inflate(R.layout.cs, parent, false);
            return new HeaderViewHolder(this, headerLayout);
        }
        else
        {
            View itemLayout = LayoutInflater.from(activity).inflate(R.layout.f7, parent, false);
            return new ItemViewHolder(this, itemLayout);
        }
    }

    public void setItems(List<ImageListItem> items)
    {
        // The list is kept by reference and the whole list redraws, with no per-item change
        // notices.
        this.items = items;
        notifyDataSetChanged();
    }
}
