/*
 * Toggles one download entry in or out of the activity's selection when its row is tapped, but
 * only while edit mode is on; outside edit mode a tap does nothing.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.DownloadActivity;

class DownloadSelectClickListener implements View.OnClickListener {
    final DownloadAdapter adapter;
    final DownloadItem item;

    DownloadSelectClickListener(DownloadAdapter adapter, DownloadItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (DownloadActivity.isEditMode(adapter.activity)) {
            // The membership check decides the toggle: a selected item is removed and any other
            // item is added, so repeated taps alternate.
            if (DownloadActivity.getSelectedItems(adapter.activity).contains(item)) {
                DownloadActivity.getSelectedItems(adapter.activity).remove(item);
            } else {
                DownloadActivity.getSelectedItems(adapter.activity).add(item);
            }
            // Redraws every row so the check marks follow the changed selection.
            adapter.notifyDataSetChanged();
        }
    }
}
