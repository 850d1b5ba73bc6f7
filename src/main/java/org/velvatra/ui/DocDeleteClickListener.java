/*
 * Handles the item menu's delete entry: it wraps the item DocActivity marks as current in a fresh
 * list, since the delete dialog takes a list, and asks for confirmation.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.DocActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup action that asks the activity to delete the current item, passed as a one-element list.
 */
public class DocDeleteClickListener implements View.OnClickListener
{
	private final DocActivity activity;

	public DocDeleteClickListener(DocActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// No current item means no dialog.
		if (DocActivity.getCurrentItem(this.activity) != null)
		{
			List<DownloadItem> items = new ArrayList<>();
			items.add(DocActivity.getCurrentItem(this.activity));
			DocActivity.showDeleteDialogStatic(this.activity, items);
		}
		// The popup closes even when no item is current.
		DocActivity.hidePopupStatic(this.activity);
	}
}
