/*
 * Hides the activity's menu panel on click; DownloadShowBarListener makes it visible again and
 * recolors its options.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.DownloadActivity;

public class DownloadHideBarListener implements View.OnClickListener
{
	private final DownloadActivity activity;

	public DownloadHideBarListener(DownloadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		DownloadActivity.getMenuPanel(this.activity).setVisibility(View.GONE);
	}
}
