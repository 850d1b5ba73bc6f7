/*
 * Opens the one selected download item with FileOpener when FileOpener can handle the file, and
 * otherwise shows the R.string.cn toast. The popup always closes afterwards.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.DownloadActivity;

import java.io.File;

public class DownloadOpenSingleListener implements View.OnClickListener
{
	private final DownloadActivity activity;

	public DownloadOpenSingleListener(DownloadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// Zero or several selected items skip both opening and the toast, since no single file is
		// defined.
		if (DownloadActivity.getSelectedItems(this.activity).size() == 1)
		{
			File file = new File(((DownloadItem) DownloadActivity.getSelectedItems(this.activity).get(0)).getPath());
			if (FileOpener.canOpen(file))
			{
				FileOpener.open(AppContext.getContext(), file);
			}
			else
			{
				DownloadActivity.showToast(this.activity, activity.getString(R.string.cn));
			}
		}
		DownloadActivity.dismissPopup(this.activity);
	}
}
