/*
 * Each successfully deleted file is also removed from AppDataHolder's shared docs list, which the
 * adapter is then reset to.
 */
package org.velvatra.ui;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.DocActivity;

import java.util.List;

/**
 * Run when the delete dialog is confirmed: deletes the given documents' files, drops the deleted
 * ones from the shared list, clears the selection and redraws the list.
 */
public class DocDeleteConfirmListener implements TaskCallback
{
	private final DocActivity activity;

	final List<DownloadItem> items;

	public DocDeleteConfirmListener(DocActivity activity, List<DownloadItem> items)
	{
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onDelete()
	{
		int deleted = 0;
		for (DownloadItem item : this.items)
		{
			// A file that could not be deleted stays listed.
			if (FileDeleter.delete(item.getPath()))
			{
				deleted++;
				AppDataHolder.getInstance().docs.remove(item);
			}
		}
		if (deleted > 0)
		{
			// The count is put before the R.string.ga text, so 2 deleted gives "2" followed by
			// that text; with none deleted no toast shows.
			DocActivity.showToastStatic(this.activity, deleted + activity.getString(R.string.ga));
		}
		// The selection is always cleared, so the count view then shows 0 followed by the
		// R.string.ip text.
		DocActivity.getSelectedItems(this.activity).clear();
		DocActivity.getSelectedCountView(this.activity).setText(DocActivity.getSelectedItems(this.activity).size() + activity.getString(R.string.ip));
		DocActivity.getDocAdapter(this.activity).setItems(AppDataHolder.getInstance().docs);
	}
}
