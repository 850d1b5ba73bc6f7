/*
 * Picks the page from the current tab, 0 for the first page and any other value for the second,
 * then empties its selection, rebinds its rows and reports a count of 0.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.AppActivity;

/**
 * Selection header "None": clears the selection of the page shown; selection mode stays.
 */
public class AppSelectNoneClickListener implements View.OnClickListener {
    final AppActivity activity;

    public AppSelectNoneClickListener(AppActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        if (AppActivity.getCurrentTab(activity) == 0) {
            AppActivity.getFirstPage(activity).selectedItems.clear();
            AppActivity.getFirstPage(activity).adapter.notifyDataSetChanged();
            // selectionMode is untouched, so the rows keep showing check icons, all unchecked.
            AppActivity.getFirstPage(activity).listener.onCountChanged(0);
        } else {
            AppActivity.getSecondPage(activity).selectedItems.clear();
            AppActivity.getSecondPage(activity).adapter.notifyDataSetChanged();
            AppActivity.getSecondPage(activity).listener.onCountChanged(0);
        }
    }
}
