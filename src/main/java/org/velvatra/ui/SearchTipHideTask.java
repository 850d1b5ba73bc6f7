/*
 * Runnable that only sets the activity's tip layout to GONE, so running it again or after the tip
 * is already hidden changes nothing.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.SearchResultActivity;

/**
 * Hides the search screen's tip; posted two seconds after the tip shows.
 */
public class SearchTipHideTask implements Runnable {
    final SearchResultActivity activity;

    public SearchTipHideTask(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SearchResultActivity.getTipLayout(activity).setVisibility(View.GONE);
    }
}
