/*
 * Hides DownloadActivity's tip layout when run; as a Runnable it can be posted to run later
 * instead of being called directly.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.DownloadActivity;

public class DownloadHideRunnable implements Runnable
{
	private final DownloadActivity activity;

	public DownloadHideRunnable(DownloadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		DownloadActivity.getTipLayout(this.activity).setVisibility(View.GONE);
	}
}
