/*
 * Finishes DownloadActivity when clicked, the same action that DownloadBackListener performs.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.DownloadActivity;

public class DownloadCloseListener implements View.OnClickListener
{
	private final DownloadActivity activity;

	public DownloadCloseListener(DownloadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		this.activity.finish();
	}
}
