/*
 * Stores one junk group's files in insertion order, with each file's size as it was measured when
 * added. Alongside these it keeps a running total and a separate set of selected files. Every
 * method is synchronized on the group, so one thread can add files while another reads, and the
 * list getters return copies.
 */
package org.velvatra.ui;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One kind of junk found by the scan: its files, their total size and the size of those selected
 * for cleaning.
 */
public class JunkGroup
{
	private final String name;
	/**
	 * LinkedHashMap keeps files in the order they were added, which is the order getFiles returns;
	 * totals use the stored sizes, not the current file lengths.
	 */
	private final Map<File, Long> files = new LinkedHashMap<>();
	private final Set<File> selected = new HashSet<>();
	private long totalSize;

	public JunkGroup(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public synchronized List<File> getFiles()
	{
		return new ArrayList<>(files.keySet());
	}

	public synchronized void add(File file, long size, boolean select)
	{
		files.put(file, size);
		totalSize += size;
		if (select)
		{
			selected.add(file);
		}
	}

	public synchronized long getTotalSize()
	{
		return totalSize;
	}

	/**
	 * Sums the stored sizes of the selected files; e.g. selected files of 100 and 250 bytes give
	 * 350.
	 */
	public synchronized long getSelectedSize()
	{
		long size = 0L;
		for (File file : selected)
		{
			size += files.get(file);
		}
		return size;
	}

	public synchronized boolean isSelected(File file)
	{
		return selected.contains(file);
	}

	public synchronized void setSelected(File file, boolean select)
	{
		if (select)
		{
			selected.add(file);
		}
		else
		{
			selected.remove(file);
		}
	}

	/**
	 * A group counts as selected when all of its files are, and an empty group never does.
	 */
	public synchronized boolean isAllSelected()
	{
		return !files.isEmpty() && selected.size() == files.size();
	}

	/**
	 * Clears first, so false leaves nothing selected and true leaves exactly the group's files
	 * selected.
	 */
	public synchronized void setAllSelected(boolean select)
	{
		selected.clear();
		if (select)
		{
			selected.addAll(files.keySet());
		}
	}

	public synchronized List<File> getSelectedFiles()
	{
		return new ArrayList<>(selected);
	}
}
