/*
 * Opens the rename dialog for the single selected download item with its path and name, then
 * dismisses the popup.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.DownloadActivity;

public class DownloadRenameSingleListener implements View.OnClickListener
{
	private final DownloadActivity activity;

	public DownloadRenameSingleListener(DownloadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// Exactly one selected item is required; with zero or several the click only closes the
		// popup.
		if (DownloadActivity.getSelectedItems(this.activity).size() == 1)
		{
			DownloadActivity.showRenameDialog(this.activity, ((DownloadItem) DownloadActivity.getSelectedItems(this.activity).get(0)).getPath(),
					((DownloadItem) DownloadActivity.getSelectedItems(this.activity).get(0)).getName());
			
		}
		DownloadActivity.dismissPopup(this.activity);
	}
}
