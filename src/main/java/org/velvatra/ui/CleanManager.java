/*
 * The shared instance sorts the files that the junk screen's scanner already found into groups on
 * a background thread, reporting each file through ScanCallback, and clean later deletes whatever
 * the groups mark as selected. scan only appends, so reset should run first to drop an earlier
 * scan's groups and cleaned total.
 */
package org.velvatra.ui;

import android.content.Context;
import android.os.Environment;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.JunkCleanActivity;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sorts what JunkScanner found into junk groups (app caches, temporary files, logs, leftover APKs,
 * empty folders) on a worker thread, and deletes the selected junk. The group list is one list
 * for the app's life, so JunkAdapter can keep showing it across rescans.
 */
public class CleanManager
{
	private static final CleanManager INSTANCE = new CleanManager();

	/**
	 * Copy-on-write, so the screen can iterate the groups while the sorting thread is still
	 * appending to them.
	 */
	private final List<JunkGroup> groups = new CopyOnWriteArrayList<>();
	private volatile boolean scanning;
	private long cleanedSize;

	public static CleanManager getInstance()
	{
		return INSTANCE;
	}

	public List<JunkGroup> getGroups()
	{
		return groups;
	}

	public boolean isScanning()
	{
		return scanning;
	}

	public boolean isEmpty()
	{
		return groups.isEmpty();
	}

	public long getCleanedSize()
	{
		return cleanedSize;
	}

	public void reset()
	{
		groups.clear();
		cleanedSize = 0L;
	}

	public void scan(final JunkCleanActivity activity, final ScanCallback callback)
	{
		scanning = true;
		final Context context = activity.getApplicationContext();
		// The file list and the mode are both read on the calling thread, before the worker
		// starts.
		final List<File> files = JunkCleanActivity.getScanner(activity).getFoundFiles();
		// Mode "1" makes every sorted file start selected; any other mode, or null, leaves them
		// unselected.
		final boolean select = "1".equals(JunkCleanActivity.getScanner(activity).getMode());
		new Thread("junk-sort")
		{
			@Override
			public void run()
			{
				JunkGroup[] byKind = new JunkGroup[KINDS.length];
				for (File file : files)
				{
					int kind = kindOf(file);
					if (kind < 0)
					{
						continue;
					}
					// Groups are made on first use, so a kind with no files gets no group, and
					// groups appear in the order their first file was met.
					if (byKind[kind] == null)
					{
						byKind[kind] = new JunkGroup(context.getString(KINDS[kind]));
						groups.add(byKind[kind]);
					}
					long size = file.isDirectory() ? 0L : file.length();
					byKind[kind].add(file, size, select);
					// Both callbacks run on this worker thread, not the UI thread.
					callback.onFileFound(size);
				}
				scanning = false;
				callback.onScanFinished();
			}
		}.start();
	}

	/**
	 * Indexed by kindOf's result: 0 cache, 1 temp, 2 log, 3 apk, 4 folder; reordering this array
	 * relabels the groups.
	 */
	private static final int[] KINDS = {R.string.junk_cache, R.string.junk_temp, R.string.junk_log, R.string.junk_apk, R.string.junk_empty};

	/**
	 * The index into KINDS of the junk a file is, or -1 when it is no junk: files below a
	 * "cache" folder of the storage, .tmp/.temp, .log and .apk files, and empty folders other than
	 * the storage root itself.
	 */
	static int kindOf(File file)
	{
		String name = file.getName().toLowerCase(Locale.US);
		File root = Environment.getExternalStorageDirectory();
		if (file.isDirectory())
		{
			// Any folder other than the storage root is kind 4; this method does not check whether
			// it is empty.
			return file.equals(root) ? -1 : 4;
		}
		File parent = file.getParentFile();
		// Walks up to but not including the storage root, and runs before the extension checks, so
		// root/Android/data/app/cache/a.tmp is kind 0, not 1.
		for (; parent != null && !parent.equals(root); parent = parent.getParentFile())
		{
			if ("cache".equalsIgnoreCase(parent.getName()))
			{
				return 0;
			}
		}
		if (name.endsWith(".tmp") || name.endsWith(".temp"))
		{
			return 1;
		}
		if (name.endsWith(".log"))
		{
			return 2;
		}
		return name.endsWith(".apk") ? 3 : -1;
	}

	/**
	 * Deletes every selected file and folder, adding up the size of what was deleted.
	 */
	public void clean()
	{
		for (JunkGroup group : groups)
		{
			for (File file : group.getSelectedFiles())
			{
				// The size is read before deleting, since a deleted file reports length 0; a
				// failed delete adds nothing.
				long size = file.isDirectory() ? 0L : file.length();
				if (FileDeleter.delete(file.getPath()))
				{
					cleanedSize += size;
				}
			}
		}
	}
}
