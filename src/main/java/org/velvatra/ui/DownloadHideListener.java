package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.DownloadActivity;

/**
 * Hides the popup layer when its background is tapped. Nothing else on the screen changes.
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
		DownloadActivity.getPopupLayer(this.activity).setVisibility(View.GONE);
	}
}
