/*
 * Handles the item menu's info entry: it opens a FileInfoDialog for the current item through the
 * activity's fragment manager, with an empty tag, then closes the popup.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.DocActivity;

/**
 * Item menu "info": shows the file info of the current item.
 */
public class DocInfoClickListener implements View.OnClickListener
{
	private final DocActivity activity;

	public DocInfoClickListener(DocActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// No current item: only the popup closes.
		if (DocActivity.getCurrentItem(this.activity) != null)
		{
			FileInfoDialog fileInfoDialog = new FileInfoDialog();
			fileInfoDialog.setItem(DocActivity.getCurrentItem(this.activity));
			fileInfoDialog.show(activity.getFragmentManager(), "");
		}
		DocActivity.hidePopupStatic(this.activity);
	}
}
