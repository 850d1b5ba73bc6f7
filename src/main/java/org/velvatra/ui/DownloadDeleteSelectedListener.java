/*
 * Hands every selected download to DownloadActivity.requestDelete as one list, then closes the
 * popup. Nothing is deleted in this class.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.DownloadActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the activity to delete every selected item.
 */
public class DownloadDeleteSelectedListener implements View.OnClickListener
{
	private final DownloadActivity activity;

	public DownloadDeleteSelectedListener(DownloadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if (DownloadActivity.getSelectedItems(this.activity).size() > 0)
		{
			// A new list is built, so later changes to the selection do not alter what
			// requestDelete receives.
			List downloadItems = new ArrayList<>();
			// The selection's size and entries are read again through the activity on each pass.
			// The copy keeps the order of the selection list.
			for (int i = 0; i < DownloadActivity.getSelectedItems(this.activity).size(); i++)
			{
				downloadItems.add(DownloadActivity.getSelectedItems(this.activity).get(i));
			}
			DownloadActivity.requestDelete(this.activity, downloadItems);
		}
		// The popup closes even when nothing is selected.
		DownloadActivity.dismissPopup(this.activity);
	}
}
