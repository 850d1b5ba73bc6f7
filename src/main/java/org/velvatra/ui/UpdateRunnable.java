/*
 * Self-rescheduling refresh on the junk screen's handler. Each run updates the size figures and
 * the adapter, then posts itself again only while the clean manager still reports a scan. The run
 * that finds the scan over still refreshes once.
 */
package org.velvatra.ui;

import com.file.manager.activity.JunkCleanActivity;

/**
 * Refreshes the sizes and the list while the scan runs, every 100 ms until it ends.
 */
public class UpdateRunnable implements Runnable
{
	private final JunkCleanActivity activity;

	public UpdateRunnable(JunkCleanActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.updateSizes();
		JunkCleanActivity.getJunkAdapter(activity).notifyDataSetChanged();
		if (JunkCleanActivity.getCleanManager(activity).isScanning())
		{
			activity.handler.postDelayed(this, 100L);
		}
	}
}
