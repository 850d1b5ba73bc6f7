/*
 * Draws a copy of one group's header over the top of the expandable list whenever the first
 * visible row is a child row, so the group those children belong to stays named while they scroll.
 * The screen supplies the header view with setHeaderView, and on every such draw the adapter, if
 * it implements HeaderAdapter, fills that view for the group.
 */
package com.file.manager.junkclean;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView that keeps the header of the open group pinned at its top while that
 * group's children scroll under it. The adapter fills the header through HeaderAdapter.
 */
public class PinnedHeaderExpandableListView extends ExpandableListView {
    /**
     * Called on each draw that shows the header, with the group of the topmost visible child row.
     */
    public interface HeaderAdapter {
        void configureHeader(View header, int groupPosition);
    }

    private View headerView;

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // A layout pass makes the list redraw, so the new header shows without waiting for a
        // scroll.
        requestLayout();
    }

    public void collapseAll() {
        ExpandableListAdapter adapter = getExpandableListAdapter();
        // The null check sits in the loop condition, so a list with no adapter yet does nothing.
        for (int i = 0; adapter != null && i < adapter.getGroupCount(); i++) {
            collapseGroup(i);
        }
    }

    /**
     * The header shows only while the top row is a child of an open group.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Converts the first visible flat row to a packed position, which tells whether it is a
        // group or a child row and which group it belongs to.
        long position = getExpandableListPosition(getFirstVisiblePosition());
        if (headerView == null || getPackedPositionType(position) != PACKED_POSITION_TYPE_CHILD
                || !(getExpandableListAdapter() instanceof HeaderAdapter)) {
            return;
        }
        ((HeaderAdapter) getExpandableListAdapter()).configureHeader(headerView, getPackedPositionGroup(position));
        // Width is forced to the list's width, and height is left unspecified so the header takes
        // the height its content needs.
        headerView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
        // Drawn after super.dispatchDraw, so the header covers the rows beneath it.
        drawChild(canvas, headerView, getDrawingTime());
    }
}
