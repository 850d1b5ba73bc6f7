/*
 * Tells a GridLayoutManager how many columns each cell takes, by asking the adapter for the view
 * type at each position.
 */
package org.velvatra.ui;

import android.support.v7.widget.GridLayoutManager;

class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup
{
    final VideoAdapter adapter;
    final GridLayoutManager layoutManager;

    GridSpanSizeLookup(VideoAdapter adapter, GridLayoutManager layoutManager)
    {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    // Section headers span the whole row
    @Override
    public int getSpanSize(int position)
    {
        // With a span count of 3, a header (type 0) takes all 3 spans and so fills its own row,
        // while each video takes 1.
        return adapter.getItemViewType(position) == 0 ? layoutManager.getSpanCount() : 1;
    }
}
