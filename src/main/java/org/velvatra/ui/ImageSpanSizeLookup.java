/*
 * Installed by ImageGridAdapter when the list uses a GridLayoutManager. It keeps that manager so
 * it can read its span count.
 */
package org.velvatra.ui;

import android.support.v7.widget.GridLayoutManager;

class ImageSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final ImageGridAdapter adapter;
    final GridLayoutManager layoutManager;

    ImageSpanSizeLookup(ImageGridAdapter imageadapter, GridLayoutManager gridlayoutmanager) {
        super();
        adapter = imageadapter;
        layoutManager = gridlayoutmanager;
    }

    // Group headers span the whole row, images take a single cell
    @Override
    public int getSpanSize(int position) {
        // The span count is read on every call, so a change to it applies on the next layout. For
        // example, with 4 spans a header takes 4.
        return adapter.getItemViewType(position) == 0 ? layoutManager.getSpanCount() : 1;
    }
}
