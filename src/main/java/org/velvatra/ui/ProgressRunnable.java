/*
 * Runnable that advances JunkCleanActivity's progress by 0.01, shows it on the clean button and
 * reposts itself on the activity's handler.
 */
package org.velvatra.ui;

import com.file.manager.activity.JunkCleanActivity;

/**
 * Moves the clean button's progress on every 50 ms while the scan runs; it stops short of full,
 * which ScanCompleteRunnable sets when it removes this runnable.
 */
public class ProgressRunnable implements Runnable
{
	private final JunkCleanActivity activity;

	public ProgressRunnable(JunkCleanActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		// Capped at 0.9: from 0 it gets there after 90 runs, about 4.5 seconds.
		activity.progress = Math.min(0.9f, activity.progress + 0.01f);
		JunkCleanActivity.getCleanButton(activity).setProgress(activity.progress);
		activity.handler.postDelayed(this, 50L);
	}
}
