/*
 * Thin bridge from JunkAdapter to the junk screen: it calls updateSizes and nothing else.
 */
package org.velvatra.ui;

import com.file.manager.activity.JunkCleanActivity;

/**
 * Told by JunkAdapter whenever a group or a file is checked or unchecked; the sizes follow.
 */
public class SelectionChangeListener
{
	private final JunkCleanActivity activity;

	public SelectionChangeListener(JunkCleanActivity activity)
	{
		this.activity = activity;
	}

	public void onSelectionChanged()
	{
		activity.updateSizes();
	}
}
