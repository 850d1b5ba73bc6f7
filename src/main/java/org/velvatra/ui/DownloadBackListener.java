/*
 * Back-button handler that closes the download screen by finishing DownloadActivity and touches no
 * other state.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.DownloadActivity;

public class DownloadBackListener implements View.OnClickListener
{
	private final DownloadActivity activity;

	public DownloadBackListener(DownloadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		this.activity.finish();
	}
}
