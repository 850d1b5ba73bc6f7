/*
 * Selects every item in the shared download list, redraws the list and closes the popup.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.DownloadActivity;

public class DownloadSelectAllListener implements View.OnClickListener
{
	private final DownloadActivity activity;

	public DownloadSelectAllListener(DownloadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// Clearing first keeps items from being added twice. Edit mode is not switched on here,
		// and DownloadAdapter draws check icons only in edit mode.
		DownloadActivity.getSelectedItems(this.activity).clear();
		for (int i = 0; i < AppDataHolder.getInstance().downloadItems.size(); i++)
		{
			DownloadActivity.getSelectedItems(this.activity).add(AppDataHolder.getInstance().downloadItems.get(i));
		}
		DownloadActivity.getAdapter(this.activity).setItems(AppDataHolder.getInstance().downloadItems);
		DownloadActivity.dismissPopup(this.activity);
	}
}
