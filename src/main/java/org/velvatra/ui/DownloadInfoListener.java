/*
 * Shows a FileInfoDialog for DownloadActivity's current item and then dismisses the popup.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.DownloadActivity;

public class DownloadInfoListener implements View.OnClickListener
{
	private final DownloadActivity activity;

	public DownloadInfoListener(DownloadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if (DownloadActivity.getCurrentItem(this.activity) != null)
		{
			FileInfoDialog fileInfoDialog = new FileInfoDialog();
			fileInfoDialog.setItem(DownloadActivity.getCurrentItem(this.activity));
			fileInfoDialog.show(activity.getFragmentManager(), "");
		}
		// Dismissal runs even when no current item is set, so the popup always closes.
		DownloadActivity.dismissPopup(this.activity);
	}
}
