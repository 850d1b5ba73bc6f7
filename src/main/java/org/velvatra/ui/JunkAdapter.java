/*
 * Adapts a list of JunkGroup objects to a PinnedHeaderExpandableListView: each group is a header
 * row and each of its files is a child row. Group rows and the pinned header share one binding,
 * configureHeader, so both always show the same name, size and check state. A tap on a check image
 * flips the selection inside the JunkGroup itself. selectionChanged then redraws the list and
 * tells the optional SelectionChangeListener. The adapter keeps no selection of its own and reads
 * JunkGroup on every bind.
 */
package org.velvatra.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;
import com.file.manager.junkclean.PinnedHeaderExpandableListView;

import java.io.File;
import java.util.List;

/**
 * The junk list: a row per group with its size, its files under it. A group's or a file's check
 * toggles it for cleaning and the listener hears of it; the pinned header shows the open group.
 */
public class JunkAdapter extends BaseExpandableListAdapter implements PinnedHeaderExpandableListView.HeaderAdapter
{
	/**
	 * Kept by reference, not copied, so changes the caller makes to this list show after the next
	 * notifyDataSetChanged.
	 */
	private final List<JunkGroup> groups;
	private final Context context;
	private final PinnedHeaderExpandableListView listView;
	/**
	 * Optional; while it is null, a selection change only redraws the list.
	 */
	private SelectionChangeListener selectionChangeListener;

	public JunkAdapter(List<JunkGroup> groups, Context context, PinnedHeaderExpandableListView listView)
	{
		this.groups = groups;
		this.context = context;
		this.listView = listView;
	}

	public void setSelectionChangeListener(SelectionChangeListener listener)
	{
		this.selectionChangeListener = listener;
	}

	/**
	 * Clears the list view's own choice of rows; what is checked for cleaning stays.
	 */
	public void clearSelection()
	{
		listView.clearChoices();
		notifyDataSetChanged();
	}

	@Override
	public int getGroupCount()
	{
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition)
	{
		return groups.get(groupPosition).getFiles().size();
	}

	@Override
	public JunkGroup getGroup(int groupPosition)
	{
		return groups.get(groupPosition);
	}

	@Override
	public File getChild(int groupPosition, int childPosition)
	{
		return groups.get(groupPosition).getFiles().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition)
	{
		// Ids are plain positions, which is why hasStableIds reports false.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		return childPosition;
	}

	@Override
	public boolean hasStableIds()
	{
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
	{
		// Reuses the recycled row when one is given; configureHeader rebinds the text, the image
		// and the listener, so nothing stale survives reuse.
		View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.bj, parent, false);
		configureHeader(view, groupPosition);
		return view;
	}

	@Override
	public void configureHeader(View header, int groupPosition)
	{
		// The final local is captured by the click listener, so a tap acts on the group this row
		// was bound to.
		final JunkGroup group = groups.get(groupPosition);
		((TextView) header.findViewById(R.id.junk_name)).setText(group.getName());
		((TextView) header.findViewById(R.id.junk_size)).setText(ScreenUtils.formatSizeValue(group.getTotalSize()) + ScreenUtils.formatSizeUnit(group.getTotalSize()));
		// The tap selects every file when not all are selected, and otherwise clears them all;
		// e.g. 2 of 3 selected becomes 3 of 3, and 3 of 3 becomes 0.
		bindCheck(header, group.isAllSelected(), new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				group.setAllSelected(!group.isAllSelected());
				selectionChanged();
			}
		});
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
	{
		View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.junk_child, parent, false);
		// The file is captured the same way, so the tap toggles exactly the file shown in this
		// row.
		final JunkGroup group = groups.get(groupPosition);
		final File file = group.getFiles().get(childPosition);
		((TextView) view.findViewById(R.id.junk_name)).setText(file.getName());
		((TextView) view.findViewById(R.id.junk_size)).setText(ScreenUtils.formatSizeValue(file.length()) + ScreenUtils.formatSizeUnit(file.length()));
		// The size shown uses file.length(), read on each bind, which is 0 for a file that is
		// gone, so it can differ from the size stored in the group.
		bindCheck(view, group.isSelected(file), new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				group.setSelected(file, !group.isSelected(file));
				selectionChanged();
			}
		});
		return view;
	}

	/**
	 * Used by group rows and child rows alike: sets image iy when checked and ix when not, and
	 * replaces any listener left on a recycled check view.
	 */
	private static void bindCheck(View row, boolean checked, View.OnClickListener listener)
	{
		ImageView check = row.findViewById(R.id.junk_check);
		check.setImageResource(checked ? R.drawable.iy : R.drawable.ix);
		check.setOnClickListener(listener);
	}

	/**
	 * Redraws first so every visible check matches the new state, then notifies the listener if
	 * one is set.
	 */
	private void selectionChanged()
	{
		notifyDataSetChanged();
		if (selectionChangeListener != null)
		{
			selectionChangeListener.onSelectionChanged();
		}
	}
}
