/*
 * Runnable that moves the junk screen into its finished state; it touches views and the activity's
 * handler, so it has to run on the UI thread.
 */
package org.velvatra.ui;

import com.file.manager.activity.JunkCleanActivity;

/**
 * Ends the scan on the UI thread: stops the periodic updates, fills the button and shows the
 * final sizes and list.
 */
public class ScanCompleteRunnable implements Runnable
{
	private final JunkCleanActivity activity;

	public ScanCompleteRunnable(JunkCleanActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		// Both periodic tasks are removed first, so that no tick still queued can move the bar
		// back after it has been set to full below.
		activity.handler.removeCallbacks(activity.progressRunnable);
		activity.handler.removeCallbacks(activity.updateRunnable);
		// 1f is the full bar.
		activity.progress = 1f;
		JunkCleanActivity.getCleanButton(activity).setProgress(activity.progress);
		activity.updateSizes();
		JunkCleanActivity.getJunkAdapter(activity).notifyDataSetChanged();
	}
}
