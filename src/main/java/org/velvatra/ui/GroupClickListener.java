/*
 * Group click handler for the junk clean list that toggles a group's expanded state itself. The
 * optional fallback sees the click first and can claim it.
 */
package org.velvatra.ui;

import android.view.View;
import android.widget.ExpandableListView;

import com.file.manager.activity.JunkCleanActivity;

/**
 * A tap on a junk group expands it, or collapses it when it is open. A fallback listener, when
 * given, is asked first.
 */
public class GroupClickListener implements ExpandableListView.OnGroupClickListener
{
	private final JunkCleanActivity activity;
	private final ExpandableListView.OnGroupClickListener fallback;

	public GroupClickListener(JunkCleanActivity activity, ExpandableListView.OnGroupClickListener fallback)
	{
		this.activity = activity;
		this.fallback = fallback;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id)
	{
		if (fallback != null && fallback.onGroupClick(parent, view, groupPosition, id))
		{
			return true;
		}
		if (parent.isGroupExpanded(groupPosition))
		{
			parent.collapseGroup(groupPosition);
		}
		else
		{
			parent.expandGroup(groupPosition);
		}
		// Returning true tells ExpandableListView the click is handled, so its own expand or
		// collapse does not run again and undo this toggle.
		return true;
	}
}
