/*
 * Runs a recursive walk of external storage on a new thread and swaps the result into a shared
 * list under the scanner's lock. It then posts onScanComplete to the activity's UI thread.
 * getFoundFiles takes its copy under the same lock, so a reader never sees a half-filled list.
 */
package org.velvatra.ui;

import android.os.Environment;

import com.file.manager.activity.JunkCleanActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * First stage of the junk scan: walks the device's storage on a worker thread, collecting every
 * file and every empty folder, then tells the activity, which has CleanManager sort them into
 * junk groups. The mode says whether found junk starts selected ("1") or not ("0").
 */
public class JunkScanner
{
	private final JunkCleanActivity activity;
	private String mode = "1";
	private final List<File> found = new ArrayList<>();

	public JunkScanner(JunkCleanActivity activity)
	{
		this.activity = activity;
	}

	public void setMode(String mode)
	{
		this.mode = mode;
	}

	public String getMode()
	{
		return mode;
	}

	public synchronized List<File> getFoundFiles()
	{
		return new ArrayList<>(found);
	}

	public void start(String requestId)
	{
		// Each start call spawns its own thread; the request id only names that thread.
		new Thread("junk-scan-" + requestId)
		{
			@Override
			public void run()
			{
				// Filling a local list first lets the shared list be replaced in one short locked
				// step.
				List<File> files = new ArrayList<>();
				walk(Environment.getExternalStorageDirectory(), files);
				synchronized (JunkScanner.this)
				{
					found.clear();
					found.addAll(files);
				}
				activity.runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						activity.onScanComplete();
					}
				});
			}
		}.start();
	}

	private static void walk(File dir, List<File> files)
	{
		File[] children = dir.listFiles();
		// listFiles returns null for an unreadable path or a non-directory, and the walk skips it.
		if (children == null)
		{
			return;
		}
		// An empty folder has no files to record, so the folder itself is recorded.
		if (children.length == 0)
		{
			files.add(dir);
		}
		for (File child : children)
		{
			if (child.isDirectory())
			{
				walk(child, files);
			}
			else
			{
				files.add(child);
			}
		}
	}
}
