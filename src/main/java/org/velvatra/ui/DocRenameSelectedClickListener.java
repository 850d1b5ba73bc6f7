/*
 * Handles the selection panel's rename entry, passing the single selected document's path and name
 * to the rename dialog.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.DocActivity;

/**
 * Selection panel "rename": opens the rename dialog when exactly one document is selected.
 */
public class DocRenameSelectedClickListener implements View.OnClickListener
{
	private final DocActivity activity;

	public DocRenameSelectedClickListener(DocActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// Rename needs one file, so zero or several selected only close the panel.
		if (DocActivity.getSelectedItems(this.activity).size() == 1)
		{
			DownloadItem item = (DownloadItem) DocActivity.getSelectedItems(this.activity).get(0);
			DocActivity.showRenameDialogStatic(this.activity, item.getPath(), item.getName());
		}
		DocActivity.hidePopupStatic(this.activity);
	}
}
