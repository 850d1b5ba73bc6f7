/*
 * Handles the item menu's rename entry: the current item is read once and its path and name go to
 * the rename dialog; with no current item only the popup closes.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.DocActivity;

/**
 * Item menu "rename": opens the rename dialog for the current item.
 */
public class DocRenameClickListener implements View.OnClickListener
{
	private final DocActivity activity;

	public DocRenameClickListener(DocActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		DownloadItem item = DocActivity.getCurrentItem(this.activity);
		if (item != null)
		{
			DocActivity.showRenameDialogStatic(this.activity, item.getPath(), item.getName());
		}
		DocActivity.hidePopupStatic(this.activity);
	}
}
