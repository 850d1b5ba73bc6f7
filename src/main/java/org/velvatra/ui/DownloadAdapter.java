/*
 * Binds the download items to rows of the download screen and reflects DownloadActivity's edit
 * mode and selection on each row and on the activity's selected-count label. Listeners for the
 * menu button, tap and long press are built on each bind, so they always refer to the item now at
 * that position. All state lives in the activity and the adapter only reads it, so changes show
 * after notifyDataSetChanged or setItems.
 */
package org.velvatra.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.DownloadActivity;

import java.util.List;

/**
 * Adapter for the download list. In select mode, menuButton is hidden and checkIcon shows the
 * selection state.
 */
public class DownloadAdapter extends BaseAdapter<BaseViewHolder>
{
	final DownloadActivity activity;
	
	private List<DownloadItem> items;

	private DownloadAdapter(DownloadActivity activity)
	{
		this.activity = activity;
	}

    public DownloadAdapter(DownloadActivity activity, DownloadDeleteSelectedListener test)
    {
		this(activity);
	}

	@Override
	public int getItemCount()
	{
		return this.items == null ? 0 : this.items.size();
	}

	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position)
	{
		// The cast holds because onCreateViewHolder only returns DownloadViewHolder instances.
		DownloadViewHolder videoHolder = (DownloadViewHolder) holder;
		DownloadItem downloadItem = this.items.get(position);
        videoHolder.iconView.setImageResource(R.drawable.k0);
        videoHolder.titleView.setText(downloadItem.getName());
        videoHolder.subtitleView.setText(downloadItem.getSubtitle());

		if (DownloadActivity.isEditMode(this.activity))
		{
			videoHolder.menuButton.setVisibility(View.GONE);
			videoHolder.checkIcon.setVisibility(View.VISIBLE);
			if (DownloadActivity.getSelectedItems(this.activity).contains(downloadItem))
			{
				videoHolder.checkIcon.setImageResource(R.drawable.iy);
			}
			else
			{
				videoHolder.checkIcon.setImageResource(R.drawable.ix);
			}

			// The count label is updated from inside row binding, so it changes only when at least
			// one row is bound; an empty list leaves it as it was. For example, two selected items
			// give "2" plus the R.string.ip text.
			DownloadActivity.getSelectedCountView(this.activity).setVisibility(View.VISIBLE);
			DownloadActivity.getSelectedCountView(this.activity).setText(DownloadActivity.getSelectedItems(this.activity).size() + this.activity.getString(R.string.ip));
		}
		else
		{
			videoHolder.menuButton.setVisibility(View.VISIBLE);
			videoHolder.checkIcon.setVisibility(View.GONE);
			DownloadActivity.getSelectedCountView(this.activity).setVisibility(View.GONE);
		}

        videoHolder.menuButton.setOnClickListener(new DownloadItemMenuClickListener(this, downloadItem, videoHolder));
        videoHolder.itemLayout.setOnClickListener(new DownloadSelectClickListener(this, downloadItem));
        videoHolder.itemLayout.setOnLongClickListener(new DownloadSelectLongClickListener(this, downloadItem));
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.bc, parent, false);
		return new DownloadViewHolder(this, view);
	}

	public void setItems(List<DownloadItem> items)
	{
		this.items = items;
		notifyDataSetChanged();
	}
}
