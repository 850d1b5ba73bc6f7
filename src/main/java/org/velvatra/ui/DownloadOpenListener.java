/*
 * Opens DownloadActivity's current item with FileOpener when FileOpener can handle the file, and
 * otherwise shows the R.string.cn toast. The popup is dismissed either way.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.DownloadActivity;

import java.io.File;

public class DownloadOpenListener implements View.OnClickListener
{
	private final DownloadActivity activity;

	public DownloadOpenListener(DownloadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// A null current item skips both opening and the toast, leaving only the dismissal.
		if (DownloadActivity.getCurrentItem(this.activity) != null)
		{
			File file = new File(DownloadActivity.getCurrentItem(this.activity).getPath());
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
