/*
 * After a rename, sets newPath as the subtitle of each shared download item whose path equals the
 * old path. It then shows the R.string.c1 toast and reloads the adapter.
 */
package org.velvatra.ui;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.DownloadActivity;

import java.util.List;

public class DownloadRenameCallback implements RenameCallback
{

	private final DownloadActivity activity;

	public DownloadRenameCallback(DownloadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onRenamed(String path, String newPath)
	{
		List<DownloadItem> list = AppDataHolder.getInstance().downloadItems;
		for (int i = 0; i < list.size(); i++)
		{
			// The loop has no break, so every item with a duplicate path is updated, and a rename
			// with no match still shows the toast.
			if (list.get(i).getPath().equals(path))
			{
				AppDataHolder.getInstance().downloadItems.get(i).setSubtitle(newPath);
			}
		}
		DownloadActivity.showToast(this.activity, activity.getString(R.string.c1));
		DownloadActivity.getAdapter(this.activity).setItems(AppDataHolder.getInstance().downloadItems);
	}
}
