/*
 * Handles the selection panel's delete entry, passing the selection to DocActivity's delete
 * dialog.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.DocActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Selection panel "delete": asks to delete every selected document. The list handed on is a copy,
 * so later changes to the selection do not alter it.
 */
public class DocDeleteSelectedClickListener implements View.OnClickListener
{
	private final DocActivity activity;

	public DocDeleteSelectedClickListener(DocActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// An empty selection opens no dialog; the panel closes either way.
		if (DocActivity.getSelectedItems(this.activity).size() > 0)
		{
			List<DownloadItem> items = new ArrayList<DownloadItem>(DocActivity.getSelectedItems(this.activity));
			DocActivity.showDeleteDialogStatic(this.activity, items);
		}
		DocActivity.hidePopupStatic(this.activity);
	}
}
