/*
 * Receives the old and new path from the rename dialog: every doc whose getPath equals the old
 * path gets newPath through setSubtitle, then the list is redrawn from AppDataHolder's docs.
 */
package org.velvatra.ui;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.DocActivity;

/**
 * Told by the rename dialog once the file was renamed on storage: every document at the old path
 * follows it to the new path and name, and the list is redrawn.
 */
public class DocRenameDialogListener implements RenameCallback
{
	private final DocActivity activity;

	public DocRenameDialogListener(DocActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onRenamed(String path, String newPath)
	{
		for (DownloadItem item : AppDataHolder.getInstance().docs)
		{
			if (item.getPath().equals(path))
			{
				item.setSubtitle(newPath);
			}
		}
		// The R.string.c1 toast shows even when no doc matched the old path.
		DocActivity.showToastStatic(this.activity, activity.getString(R.string.c1));
		DocActivity.getDocAdapter(this.activity).setItems(AppDataHolder.getInstance().docs);
	}
}
