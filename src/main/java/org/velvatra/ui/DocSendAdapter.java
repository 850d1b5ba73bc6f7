/*
 * Shows the given download items as rows for the send-selection screen and keys selection by file
 * path in the activity's selected-paths collection. Rows are always in pick mode: the icon is
 * hidden and the check image is visible. Each row's click listener toggles the path and calls
 * notifyDataSetChanged, which rebinds the rows and refreshes the title count.
 */
package org.velvatra.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.DocSendSelectActivity;

import java.util.List;

public class DocSendAdapter extends BaseAdapter<BaseViewHolder>
{
	final DocSendSelectActivity activity;

	private List<DownloadItem> items;

	public DocSendAdapter(DocSendSelectActivity activity)
	{
		this.activity = activity;
	}

	public DocSendAdapter(DocSendSelectActivity activity, DocSendCancelListener test)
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
		DocSendViewHolder videoHolder = (DocSendViewHolder) holder;
		DownloadItem downloadItem = this.items.get(position);
		videoHolder.title.setText(downloadItem.getName());
		videoHolder.subtitle.setText(downloadItem.getSubtitle());

		// 选择个数
		DocSendSelectActivity.getTitleText(this.activity).setText("" + DocSendSelectActivity.getSelectedPaths(this.activity).size());

		videoHolder.icon.setVisibility(View.GONE);
		videoHolder.checkbox.setVisibility(View.VISIBLE);

		if (DocSendSelectActivity.getSelectedPaths(this.activity).contains(downloadItem.getPath()))
		{
			videoHolder.checkbox.setImageResource(R.drawable.iy);
		}
		else
		{
			videoHolder.checkbox.setImageResource(R.drawable.ix);
		}

		videoHolder.container.setOnClickListener(new DocSendItemClickListener(this, downloadItem, videoHolder));
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(activity).inflate(R.layout.bc, parent, false);
		return new DocSendViewHolder(this, view);
	}

	public void setItems(List<DownloadItem> items)
	{
		this.items = items;
		notifyDataSetChanged();
	}
}
