/*
 * Click listener bound to one SearchResultActivity; any click on its view finishes that activity.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.SearchResultActivity;

/**
 * Closes the search results screen.
 */
public class SearchBackListener implements View.OnClickListener {
    final SearchResultActivity activity;

    public SearchBackListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
