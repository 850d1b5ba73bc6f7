/*
 * Keeps a running byte total on the activity and tells it when to draw the result, using only the
 * activity's static size accessors and showResult.
 */
package org.velvatra.ui;

import com.file.manager.activity.JunkCleanActivity;

/**
 * Hears CleanManager's scan from its worker thread: each junk file found adds to the found size,
 * and the end of the scan shows the result on the UI thread.
 */
public class ScanCallback
{
	private final JunkCleanActivity activity;

	public ScanCallback(JunkCleanActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Synchronized so that two calls on this same callback cannot both read the old total and lose
	 * one size in the read, add and write back.
	 */
	public synchronized void onFileFound(long size)
	{
		JunkCleanActivity.setCacheSize(activity, JunkCleanActivity.getCacheSize(activity) + size);
	}

	public void onScanFinished()
	{
		activity.showResult();
	}
}
