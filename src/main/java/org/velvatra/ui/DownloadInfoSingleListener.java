/*
 * Shows a FileInfoDialog for the single selected download item, then dismisses the popup.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.DownloadActivity;

public class DownloadInfoSingleListener implements View.OnClickListener
{
	private final DownloadActivity activity;

	public DownloadInfoSingleListener(DownloadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// Only a selection of exactly one item opens the dialog; zero or several selected items
		// just close the popup.
		if (DownloadActivity.getSelectedItems(this.activity).size() == 1)
		{
			FileInfoDialog fileInfoDialog = new FileInfoDialog();
			fileInfoDialog.setItem((DownloadItem) DownloadActivity.getSelectedItems(this.activity).get(0));
			fileInfoDialog.show(activity.getFragmentManager(), "");
		}
		DownloadActivity.dismissPopup(this.activity);
	}
}
