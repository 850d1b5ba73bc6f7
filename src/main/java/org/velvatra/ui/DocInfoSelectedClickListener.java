/*
 * Handles the selection panel's info entry, opening a FileInfoDialog for the single selected
 * document.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.DocActivity;

/**
 * Selection panel "info": shows the file info when exactly one document is selected.
 */
public class DocInfoSelectedClickListener implements View.OnClickListener
{
	private final DocActivity activity;

	public DocInfoSelectedClickListener(DocActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// With zero or several documents selected no dialog opens; the panel still closes, since
		// info takes one file.
		if (DocActivity.getSelectedItems(this.activity).size() == 1)
		{
			FileInfoDialog fileInfoDialog = new FileInfoDialog();
			fileInfoDialog.setItem((DownloadItem) DocActivity.getSelectedItems(this.activity).get(0));
			fileInfoDialog.show(activity.getFragmentManager(), "");
		}
		DocActivity.hidePopupStatic(this.activity);
	}
}
