/*
 * Opens the rename dialog for DownloadActivity's current item, passing its path and name, then
 * dismisses the popup.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.DownloadActivity;

public class DownloadRenameListener implements View.OnClickListener
{

	private final DownloadActivity activity;

	public DownloadRenameListener(DownloadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// Without a current item no dialog appears, but the popup still closes.
		if (DownloadActivity.getCurrentItem(this.activity) != null)
		{
			DownloadActivity.showRenameDialog(this.activity, DownloadActivity.getCurrentItem(this.activity).getPath(), DownloadActivity.getCurrentItem(this.activity).getName());
		}

		DownloadActivity.dismissPopup(this.activity);
	}
}
