package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.DownloadActivity;

/**
 * Hides the tip view. Nothing else on the screen changes.
 */
public class DownloadHideListener implements View.OnClickListener
{
	private final DownloadActivity activity;

	public DownloadHideListener(DownloadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		DownloadActivity.getTipView(this.activity).setVisibility(View.GONE);
	}
}
