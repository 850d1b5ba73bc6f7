/*
 * Handles the selection panel's open entry: the single selected document's path is opened through
 * FileOpener with the application context.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.DocActivity;

import java.io.File;

/**
 * Selection panel "open": opens the selected document when exactly one is selected.
 */
public class DocOpenSelectedClickListener implements View.OnClickListener
{
	private final DocActivity activity;

	public DocOpenSelectedClickListener(DocActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// Zero or several selected opens nothing, since one file is opened at a time; the panel
		// closes in every case.
		if (DocActivity.getSelectedItems(this.activity).size() == 1)
		{
			File file = new File(((DownloadItem) DocActivity.getSelectedItems(this.activity).get(0)).getPath());
			if (FileOpener.canOpen(file))
			{
				FileOpener.open(AppContext.getContext(), file);
			}
			else
			{
				DocActivity.showToastStatic(this.activity, activity.getString(R.string.cn));
			}
		}
		DocActivity.hidePopupStatic(this.activity);
	}
}
