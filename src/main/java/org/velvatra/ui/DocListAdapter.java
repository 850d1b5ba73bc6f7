/*
 * Feeds a list of download items into document rows and mirrors the DocActivity selection state
 * onto them. Each bind reads the activity's select mode and selected items, so a change there
 * shows only after notifyDataSetChanged. The click and long-click listeners it attaches change
 * that state and then call notifyDataSetChanged.
 */
package org.velvatra.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.DocActivity;

import java.util.List;

public class DocListAdapter extends BaseAdapter<BaseViewHolder>
{ 
	final DocActivity activity;
	
	private List<DownloadItem> items;

	private DocListAdapter(DocActivity activity)
	{
		this.activity = activity;
	}

	public DocListAdapter(DocActivity activity, DocShareSelectedClickListener params)
	{
		this(activity);
	}

	@Override
	public int getItemCount()
	{
		// A list that was never set counts as empty, so the adapter can be attached before
		// setItems is called.
		return this.items == null ? 0 : this.items.size();
	}

	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position)
	{
		// The cast holds because onCreateViewHolder only creates DocViewHolder instances.
		DocViewHolder viewHolder = (DocViewHolder) holder;
		DownloadItem item = this.items.get(position);
		viewHolder.icon.setImageResource(R.drawable.k0);
		viewHolder.title.setText(item.getName());
		viewHolder.subtitle.setText(item.getSubtitle());

		if (DocActivity.isSelectMode(this.activity))
		{
			viewHolder.checkbox.setVisibility(View.GONE);
			viewHolder.checkIcon.setVisibility(View.VISIBLE);
			if (DocActivity.getSelectedItems(this.activity).contains(item))
			{
				viewHolder.checkIcon.setImageResource(R.drawable.iy);
			}
			else
			{
				viewHolder.checkIcon.setImageResource(R.drawable.ix);
			}
		}
		else
		{
			viewHolder.checkbox.setVisibility(View.VISIBLE);
			viewHolder.checkIcon.setVisibility(View.GONE);
		}

		// Listeners are rebuilt on each bind, so a recycled row acts on the item now at its
		// position and not on the one it showed before.
		viewHolder.checkbox.setOnClickListener(new DocItemMenuClickListener(this, item, viewHolder));
		viewHolder.container.setOnClickListener(new DocItemClickListener(this, item));
		viewHolder.container.setOnLongClickListener(new DocItemLongClickListener(this, item));
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.bc, parent, false);
		return new DocViewHolder(this, view);
	}

	public void setItems(List<DownloadItem> items)
	{
		// Keeps the caller's list reference; later changes to that list appear only after another
		// notifyDataSetChanged.
		this.items = items;
		notifyDataSetChanged();
	}
}
