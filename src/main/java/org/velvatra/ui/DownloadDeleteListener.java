/*
 * Deletes the download the row menu was opened for. It wraps that item in a one-element list for
 * DownloadActivity.requestDelete, the same call the multi-select delete uses.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.DownloadActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the activity to delete the current item as a one-element list. The popup closes either way.
 */
public class DownloadDeleteListener implements View.OnClickListener
{
	private final DownloadActivity activity;

	public DownloadDeleteListener(DownloadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if (DownloadActivity.getCurrentItem(this.activity) != null)
		{

            List<DownloadItem> downloadItems = new ArrayList<>();
            downloadItems.add(DownloadActivity.getCurrentItem(this.activity));
            // A new list is made on each tap, so the activity can keep it without sharing it with
            // this listener.
            DownloadActivity.requestDelete(this.activity, downloadItems);
		}
		DownloadActivity.dismissPopup(this.activity);
	}
}
