/*
 * Handles the item menu's open entry: the current item's path becomes a File, FileOpener opens it
 * with the application context, and the popup closes afterwards.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.DocActivity;

import java.io.File;

/**
 * Item menu "open": opens the current item's file, or tells that no app can open it.
 */
public class DocOpenClickListener implements View.OnClickListener
{
	private final DocActivity activity;

	public DocOpenClickListener(DocActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if (DocActivity.getCurrentItem(this.activity) != null)
		{
			File file = new File(DocActivity.getCurrentItem(this.activity).getPath());
			if (FileOpener.canOpen(file))
			{
				FileOpener.open(AppContext.getContext(), file);
			}
			else
			{
				// Unopenable files get the in-layout toast with R.string.cn; with no current item
				// only the popup closes.
				DocActivity.showToastStatic(this.activity, activity.getString(R.string.cn));
			}
		}
		DocActivity.hidePopupStatic(this.activity);
	}
}
