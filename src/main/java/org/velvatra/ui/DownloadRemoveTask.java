/*
 * Deletes the given items' files and drops each deleted item from the shared download list. It
 * then clears the selection and reloads the adapter.
 */
package org.velvatra.ui;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.DownloadActivity;

import java.util.List;

public class DownloadRemoveTask implements TaskCallback
{

	private final DownloadActivity activity;
	
	final List items;

	public DownloadRemoveTask(DownloadActivity activity, List items)
	{
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onDelete()
	{
		// 移除完成后再刷新
		int successful = 0;
		for (int i = 0; i < items.size(); i++)
		{
			DownloadItem item = (DownloadItem) items.get(i);
			// Failed deletions stay in the list. For example, three items with one failure give
			// successful = 2 and a "2" toast; zero successes show no toast at all.
			if (FileDeleter.delete(item.getPath()))
			{
				successful++;
				AppDataHolder.getInstance().downloadItems.remove(item);
			}
		}
		if (successful > 0)
		{
			DownloadActivity.showToast(activity, successful + activity.getString(R.string.ga));
		}
		// The selection is cleared even when deletions fail, which leaves the count label at 0.
		DownloadActivity.getSelectedItems(this.activity).clear();
		DownloadActivity.getSelectedCountView(this.activity).setText(DownloadActivity.getSelectedItems(this.activity).size() + activity.getString(R.string.ip));
		DownloadActivity.getAdapter(this.activity).setItems(AppDataHolder.getInstance().downloadItems);
	}
}
