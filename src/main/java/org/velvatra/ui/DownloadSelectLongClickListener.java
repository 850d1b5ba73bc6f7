/*
 * Long-pressing a download row outside edit mode turns edit mode on and starts a fresh selection
 * that holds only that row. In edit mode the press is consumed with no effect.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.DownloadActivity;

class DownloadSelectLongClickListener implements View.OnLongClickListener {
    final DownloadAdapter adapter;
    final DownloadItem item;

    DownloadSelectLongClickListener(DownloadAdapter adapter, DownloadItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View view) {
        if (!DownloadActivity.isEditMode(adapter.activity)) {
            DownloadActivity.setEditMode(adapter.activity, true);
            // Clearing first drops any selection left from an earlier edit session, so the new
            // selection starts at one item.
            DownloadActivity.getSelectedItems(adapter.activity).clear();
            DownloadActivity.getSelectedItems(adapter.activity).add(item);
            DownloadActivity.switchViewModeFor(adapter.activity, 1);
            adapter.notifyDataSetChanged();
        }

        // Returning true marks the long press as consumed, so no normal click follows it.
        return true;
    }
}
